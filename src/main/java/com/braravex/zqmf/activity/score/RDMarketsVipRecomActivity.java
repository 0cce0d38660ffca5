/*
 * Shows one expert's VIP recommendations for a single period. show packs the title, block id,
 * expert id and type into extras, which onInitParams reads back. setupViews builds the layout and
 * calls getvip, which posts block_id and expert_id to the VIP recommend endpoint. On a "9004"
 * reply it fills the statistics text views, the rate-change line and the win/loss chart, and
 * appends the recommended boxes to the list. Row taps either start the send-message step or a
 * BoxItemClickListener flow. A BoxMesReadEventBean arriving through EventBus, registered in
 * onCreate and unregistered in onDestroy, marks the last tapped box as read.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.bean.VipRecomBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ProductVipRecently5View;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

public class RDMarketsVipRecomActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Title text from the caller; with type 1 it is wrapped in brackets, otherwise shown as is.
     */
    private String titldirector;
    /**
     * Sent as block_id in the request; RDMarketsVipRecordActivity passes a record id here.
     */
    private String block_id;
    private String expert_id;
    /**
     * Time of the last row tap, compared with the current time to filter rapid repeated taps.
     */
    private long last_time = 0;
    private ClutterFunction cfc;
    private MyMarketRecommAdapter recommAdapter;
    private ListView listview;
    /**
     * 1 selects the current-period layout; any other value, such as the 2 passed from the record
     * screen, selects the history layout.
     */
    private int type;
    private LinearLayout ll_tishi;
    private TextView tv_nomange;
    private CommonTopView topview;
    private TextView tv_tishi;
    private TextView tv_box_num, tv_jiesuan, tv_jiesuan1, tv_jiesuan_num, tv_replyrate, tv_reply_desc, tv_grow, tv_number;
    private RelativeLayout rl_title;
    /**
     * Row most recently tapped; onEvent marks this bean as read, so it stays null until the first
     * tap.
     */
    private MyMarketBean.BoxBean boxbean;
    /**
     * Backing list shared with recommAdapter, so a list position indexes it directly.
     */
    ArrayList<MyMarketBean.BoxBean> boxBeans = new ArrayList<MyMarketBean.BoxBean>();
    private ProductVipRecently5View pvr5_view;
    /**
     * Passed to BoxItemClickListener on taps and overwritten with the expert name from each
     * successful response.
     */
    private String expert_name;


    /**
     * The extras keys written here must match those read in onInitParams; expert_name is not
     * written, so getString returns null for it until getvip fills the field.
     */
    public static void show(Activity activity, String titldirector, String block_id, String expert_id, int type) {
        Bundle bundle = new Bundle();
        Intent i = new Intent(activity, RDMarketsVipRecomActivity.class);
        bundle.putString("titldirector", titldirector);
        bundle.putString("block_id", block_id);
        bundle.putString("expert_id", expert_id);
        bundle.putInt("type", type);
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        titldirector = bundle.getString("titldirector");
        block_id = bundle.getString("block_id");
        expert_id = bundle.getString("expert_id");
        // getInt returns 0 when the key is missing, which falls into the non-1 layout branch.
        type = bundle.getInt("type");
        expert_name = bundle.getString("expert_name");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before getvip's success callback, which builds the box beans through it.
        cfc = new ClutterFunction(this);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recommended_vip_recorddetails);
        topview = (CommonTopView) findViewById(R.id.topview);
        tv_tishi = (TextView) findViewById(R.id.tv_expert_disc);
        tv_box_num = (TextView) findViewById(R.id.tv_box_num);
        tv_jiesuan = (TextView) findViewById(R.id.tv_jiesuan);
        tv_jiesuan1 = (TextView) findViewById(R.id.tv_jiesuan1);
        tv_jiesuan_num = (TextView) findViewById(R.id.tv_jiesuan_num);
        tv_replyrate = (TextView) findViewById(R.id.tv_replyrate);
        tv_reply_desc = (TextView) findViewById(R.id.tv_reply_desc);
        tv_grow = (TextView) findViewById(R.id.tv_grow);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_nomange = (TextView) findViewById(R.id.tv_nomange);
        ll_tishi = (LinearLayout) findViewById(R.id.ll_tishi);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        pvr5_view = (ProductVipRecently5View) findViewById(R.id.pvr5_view);
        listview = (ListView) findViewById(R.id.listview);
        recommAdapter = new MyMarketRecommAdapter(this);
        listview.setAdapter(recommAdapter);
        // For example titldirector "A" gives the title "【A】本期推荐"; the else branch instead reveals
        // the growth line and title row and hides the tip layout.
        if (type == 1) {
            topview.setAppTitle("【" + titldirector + "】本期推荐");
        } else {
            topview.setAppTitle(titldirector);
            tv_grow.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.VISIBLE);
            ll_tishi.setVisibility(View.GONE);
        }
        // Runs after the adapter is attached, so the success callback can hand the list straight
        // to it.
        getvip();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                boxbean = boxBeans.get(i);
                //添加防抖动
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    // Both branches refresh last_time, so a rejected tap also restarts the wait
                    // before the next tap is accepted.
                    last_time = System.currentTimeMillis();
                    // Only a box with box_types "4" and pre_box_status "1" goes to the step-2
                    // message screen, with money converted by StrUtil.toInt; every other box goes
                    // through BoxItemClickListener.
                    if (!TextUtils.isEmpty(boxbean.getBox_types()) && boxbean.getBox_types().equals("4") && boxbean.getPre_box_status().equals("1")) {
                        SendMesBoxStep2Activity.show(RDMarketsVipRecomActivity.this, 0, boxbean.getMatch_id(), boxbean.getBox_id(), StrUtil.toInt(boxbean.getMoney()), boxbean.getBox_type(), 1);
                    } else {
                        BoxItemClickListener listener = new BoxItemClickListener(boxbean, RDMarketsVipRecomActivity.this);
                        listener.setExpertName(expert_name);
                        listener.checkItem();
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
    }


    /**
     * Fetches this period's data once per call; each success appends to boxBeans rather than
     * replacing it.
     */
    public void getvip() {
        Tips.showWaitingTips(this);
        JSONObject json = new JSONObject();
        try {
            // A JSONException from put is only printed, and the request is still sent with
            // whatever fields were added.
            json.put("block_id", block_id);
            json.put("expert_id", expert_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask getVipsListTask = new VolleyTask(this, AppIntefaceUrlConfig.VIP_RECOMMEND);
        getVipsListTask.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String s) {


                VipRecomBean bean;
                try {
                    // Jackson maps the whole response body into VipRecomBean; a parse failure
                    // lands in the catch below.
                    bean = new ObjectMapper().readValue(s, VipRecomBean.class);
                    // "9004" is handled as the success code; any other code leaves the screen
                    // unchanged.
                    if ("9004".equals(bean.getMsg_code())) {
                        Tips.hiddenWaitingTips(RDMarketsVipRecomActivity.this);
                        if (bean.getData().getRecommend() != null) {
                            // ClutterFunction turns the recommend data into box beans, first
                            // extracting their ids, then the result is appended and the adapter is
                            // refreshed with mode 3.
                            ArrayList<MyMarketBean.BoxBean> newBoxBeans = cfc.getBoxListBean(cfc.getBoxIds(bean.getData().getRecommend()), bean.getData().getRecommend());
                            boxBeans.addAll(newBoxBeans);
                            recommAdapter.setList(boxBeans,3);
                        } else {
                            // A null recommend list hides the list and shows the no-data message
                            // instead.
                            listview.setVisibility(View.GONE);
                            tv_nomange.setVisibility(View.VISIBLE);
                        }
                        expert_name = bean.getData().getExpert_name();
                        if (!TextUtils.isEmpty(bean.getData().getTishi())) {
                            tv_tishi.setText(bean.getData().getTishi());
                        } else {
                            // Falls back to a fixed "no tip" text when the tip is null or empty.
                            tv_tishi.setText("暂无提示");
                        }
                        tv_box_num.setText(bean.getData().getBox_num());
                        tv_jiesuan_num.setText(bean.getData().getJiesuan_num());
                        tv_replyrate.setText(bean.getData().getReplyrate() + "%");
                        tv_reply_desc.setText(bean.getData().getReply_desc());
                        // A null, empty or non-numeric replyrate throws NumberFormatException
                        // here; the catch then shows the load-failure toast, while the views set
                        // above keep their new text.
                        float replyRate = Float.parseFloat(bean.getData().getReplyrate());
                        float previousReplyRate = 0;
                        // With no previous rate the change is measured from 0, so the whole
                        // current rate counts as growth.
                        if (!TextUtils.isEmpty(bean.getData().getUpon_replyrate())) {
                            previousReplyRate = Float.parseFloat(bean.getData().getUpon_replyrate());
                        }
                        // The float difference is rounded half-up to two decimals, for example
                        // 62.5 − 58.125 = 4.375 gives 4.38, and 50 − 52.25 gives −2.25, shown as a
                        // 2.25% drop.
                        BigDecimal b = new BigDecimal(replyRate - previousReplyRate);
                        float cha = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        // A change of exactly 0 is worded as growth.
                        if (cha >= 0) {
                            tv_grow.setText("相比上期增长" + cha + "%");
                        } else {
                            tv_grow.setText("相比上期下降" + Math.abs(cha) + "%");
                        }
                        tv_number.setText(bean.getData().getTotal_rate());
                        // The five counts are converted with StrUtil.toInt before they are drawn
                        // in the win/loss chart.
                        pvr5_view.setDataForView(StrUtil.toInt(bean.getData().getWin_num()), StrUtil.toInt(bean.getData().getWin_ban_num()), StrUtil.toInt(bean.getData().getZou_num()), StrUtil.toInt(bean.getData().getLose_num()), StrUtil.toInt(bean.getData().getLose_ban_num()));//输赢图

                    }
                } catch (Exception e) {
                    // Any failure while parsing or binding ends here, showing a toast and hiding
                    // the waiting indicator.
                    e.printStackTrace();
                    Tips.showTips(RDMarketsVipRecomActivity.this, "数据加载失败");
                    Tips.hiddenWaitingTips(RDMarketsVipRecomActivity.this);
                }

            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                Tips.hiddenWaitingTips(RDMarketsVipRecomActivity.this);
                Tips.showTips(RDMarketsVipRecomActivity.this, e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * greenrobot EventBus delivers BoxMesReadEventBean here by the onEvent method name. If no row
     * has been tapped, boxbean is null and the resulting exception is caught and printed.
     */
    public void onEvent(BoxMesReadEventBean eventBean){
        try {
            boxbean.setIs_read(true);
            recommAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();

        }
    }
}
