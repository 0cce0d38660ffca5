/*
 * Loads one followed order's detail by order_id and shows its bet type, note count, multiple, pass
 * method and unit price. On confirm it requests an inner order number and passes a JSON payload to
 * ClutterFunction.pageShow. detailBean, set by the detail request, feeds the display, getGenDans
 * and the jump target, so confirm needs that request to have succeeded. The screen registers with
 * EventBus in onCreate, unregisters in onDestroy, and closes when a GenDanCallBackEventBean
 * arrives.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.H5GenDanBean;
import com.braravex.zqmf.activity.market.bean.MyOrderDetailBean;
import com.braravex.zqmf.activity.market.view.MarketsOrderHeadView;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class OrderFollowConfirmActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Read from the order_id extra; it is the only field sent with the detail request.
     */
    private String order_id;
    private MarketsOrderHeadView order_middle_head;
    private TextView tv_order_middle_type, tv_order_middle_note, tv_order_middle_times, tv_order_middle_method, tv_order_middle_money, tv_order_middle_confirm;
    private CommonTopView topView;
    /**
     * Null until the detail response parses; confirm reads it again for the payload and jump
     * target.
     */
    private MyOrderDetailBean detailBean;
    private LinearLayout ll_order_follow_times;

    public static void show(Activity activity, String order_id) {
        Intent intent = new Intent(activity, OrderFollowConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so onEvent can close the screen at any
        // point between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        order_id = bundle.getString("order_id");
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.order_follow_middle);
        initView();
        initData();
    }

    private void initView() {
        order_middle_head = (MarketsOrderHeadView) findViewById(R.id.order_middle_head);
        tv_order_middle_type = (TextView) findViewById(R.id.tv_order_middle_type);
        tv_order_middle_note = (TextView) findViewById(R.id.tv_order_middle_note);
        tv_order_middle_times = (TextView) findViewById(R.id.tv_order_middle_times);
        tv_order_middle_method = (TextView) findViewById(R.id.tv_order_middle_method);
        tv_order_middle_money = (TextView) findViewById(R.id.tv_order_middle_money);
        tv_order_middle_confirm = (TextView) findViewById(R.id.tv_order_middle_confirm);
        tv_order_middle_confirm.setOnClickListener(this);
        topView = (CommonTopView) findViewById(R.id.topview);
        ll_order_follow_times = (LinearLayout) findViewById(R.id.ll_order_follow_times);
    }

    private void initData() {
        topView.setAppTitle("跟单投注");
        initGetincomelist();
    }

    /**
     * Posts the order_id and fills the views from the parsed MyOrderDetailBean; on failure the
     * error's message is shown as a tip.
     */
    private void initGetincomelist() {
        // The waiting indicator is hidden in both the success and the failure path.
        Tips.showWaitingTips(this);
        VolleyTask vt = new VolleyTask(this, AppIntefaceUrlConfig.ORDER_FOLLOW_BET);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        vt.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String datas) {
                try {
                    final ObjectMapper objectmapper = new ObjectMapper();
                    detailBean = objectmapper.readValue(datas,
                            MyOrderDetailBean.class);
                    if (detailBean != null) {
                        tv_order_middle_type.setText(detailBean.getOrder_type());
                        // Appends 注 to the bet count, e.g. 3 shows "3注".
                        tv_order_middle_note.setText(detailBean.getBet_num() + "注");
                        // The multiple row shows only when is_optimized is 0 or negative, e.g. 0
                        // with multiple 5 shows "5倍"; any positive value hides the row.
                        if (detailBean.getIs_optimized() <= 0) {
                            tv_order_middle_times.setText(detailBean.getMultiple_num() + "倍");
                            ll_order_follow_times.setVisibility(View.VISIBLE);
                        } else {
                            ll_order_follow_times.setVisibility(View.GONE);
                        }
                        tv_order_middle_method.setText(detailBean.getPass_the_betting());
                        tv_order_middle_money.setText(detailBean.getEach_price() + "元");
                        order_middle_head.setData(OrderFollowConfirmActivity.this, detailBean.getProfile_image_url(), detailBean.getTitle(), detailBean.getDescription());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(OrderFollowConfirmActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError msg) {
                Logger.i("info", "======sss=" + msg.getMessage());
                msg.printStackTrace();
                Tips.hiddenWaitingTips(OrderFollowConfirmActivity.this);
                Tips.showTips(OrderFollowConfirmActivity.this, msg.getMessage());
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_middle_confirm:
                createInnerOrder();
                break;
        }
    }

    /**
     * Asks for an inner order number with an empty selected field, then builds the payload with it
     * and jumps to detailBean's target. If detailBean is null because the detail request has not
     * succeeded, the exception is caught and nothing opens; fail only prints.
     */
    private void createInnerOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("selected", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask vt = new VolleyTask(this, AppIntefaceUrlConfig.LAIBETAPI_CREATEINNERORDER);
        vt.initPOST(jsonObject, false, new DataTaskListener() {
            @Override
            public void success(String s) {
                String inner_order_sn = "";
                try {
                    JSONObject jsonObject2 = new JSONObject(s);
                    // optString gives an empty string when inner_order_sn is missing, so the
                    // payload is still built.
                    inner_order_sn = jsonObject2.optString("inner_order_sn");
                    String datas = getGenDans(inner_order_sn);
                    Logger.i("info", "============datas=" + datas);

                    // pageShow gets the jump value, the fixed tag order_detail, 0 and the JSON
                    // from getGenDans.
                    ClutterFunction.pageShow(OrderFollowConfirmActivity.this, detailBean.getJump(), "order_detail", 0, datas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                volleyTaskError.printStackTrace();
            }
        });
    }

    /**
     * Copies seven values from detailBean into H5GenDanBean, adds is_optimized and returns the
     * Jackson JSON string. Any exception, including a null detailBean, makes it return an empty
     * string.
     */
    private String getGenDans(String inner_order_sn) {
        try {
            ObjectMapper objectmapper = new ObjectMapper();
            String plan_id = detailBean.getPlan_id();
            String pass_the_betting = detailBean.getPass_the_betting();
            String multiple_num = detailBean.getMultiple_num();
            String bet_num = detailBean.getBet_num();
            String each_price = detailBean.getEach_price();
            String left_follow_num = detailBean.getLeft_follow_num();
            H5GenDanBean h5dan = new H5GenDanBean(plan_id, pass_the_betting, multiple_num, bet_num, each_price, left_follow_num, inner_order_sn);
            h5dan.setIs_optimized(detailBean.getIs_optimized());
            return objectmapper.writeValueAsString(h5dan);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * EventBus delivers this by its onEvent naming; the screen closes when the follow flow reports
     * back.
     */
    public void onEvent(GenDanCallBackEventBean eventBean) {
        OrderFollowConfirmActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
