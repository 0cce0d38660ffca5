/*
 * Shows the user's cart of matches loaded from the server and lets the user pick entries to
 * forward to the confirmation screen. Each load POSTs the current page, keeps the server's
 * min_select/max_select limits, and fills the shared datas list that the adapter displays.
 * Clearing the cart posts to a separate endpoint, broadcasts a SaveBoxCartEventBean(0) and
 * switches to the empty state. The activity is registered on EventBus from onCreate until
 * onDestroy, and a GouCaiCallBackEventBean schedules a reload of page 1 one second later through
 * mHandler.
 */
package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.SendMesBoxStep1Activity;
import com.braravex.zqmf.activity.shidan.adapter.BillCartAdapter;
import com.braravex.zqmf.activity.shidan.bean.CartBean;
import com.braravex.zqmf.activity.shidan.bean.CartBean.CartItemBean;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.bean.eventbus.GouCaiCallBackEventBean;
import com.braravex.zqmf.bean.eventbus.SaveBoxCartEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyCancleConfirmDailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BillCartListActivity extends BaseLoadingActivity implements View.OnClickListener{

    private ListView refreshListView;
    private List<CartItemBean> datas;
    private BillCartAdapter mBillCartAdapter;
    private LinearLayout ll_back_list;
    private LinearLayout ll_clear_cart;
    private CommonTopView topView;
    /**
     * Page number sent with each cart request; page 1 replaces the list and any other page
     * appends, and only mHandler sets it (back to 1).
     */
    private int page = 1;
    /**
     * Origin tag from the launching screen; only the value "send_box" changes what the back button
     * does.
     */
    private String comFrom;
    /**
     * Selection limits from the last successful load; optInt yields 0 when a key is absent, and
     * both stay 0 until a load succeeds.
     */
    private int min_select;
    private int max_select;

    /**
     * Puts the origin under "com_from", the key onInitParams reads back into comFrom.
     */
    public static void show(Activity activity,String comFrom) {
        Intent intent = new Intent(activity, BillCartListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("com_from", comFrom);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onEvent to receive GouCaiCallBackEventBean; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.activity_selector_real;
    }

	@Override
	protected void onInitParams(Bundle params) {
		comFrom = params.getString("com_from");
	}

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_cart);
        initView();
    }

    private void initView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle("购彩篮");

        findViewById(R.id.ll_back_list).setOnClickListener(this);
        findViewById(R.id.ll_clear_cart).setOnClickListener(this);
		
		// Empty-state text and button; the button is handled by noDataClick.
		setNoDataMsg("您的购彩篮空空如也\n快去选择新的比赛吧", "添加赛事", null, R.drawable.no_cart_list);

        refreshListView = (ListView) findViewById(R.id.lv_alerts_circle_hot);
        datas = new ArrayList<CartItemBean>();

        topView.getRightTextView().setOnClickListener(this);

        // The adapter holds the same datas list, so every clear/addAll below must be followed by
        // notifyDataSetChanged; true here versus false on the confirmation screen.
        mBillCartAdapter = new BillCartAdapter(this, datas,true);

        refreshListView.setAdapter(mBillCartAdapter);

        findViewById(R.id.btn_next).setOnClickListener(this);

        loadData();
    }

    @Override
    public void loadData() {
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this,AppIntefaceUrlConfig.LAIBETAPI_GETCART);
        task.initPOST(json, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    Logger.i("info", "==LAIBETAPI_GETCART=data="+data);
                    JSONObject jsonObject = new JSONObject(data);

                    // The "cart" field is parsed again as a separate JSON document into CartBean,
                    // while the limits come from the top-level object.
                    CartBean cartBean = mapper.readValue(jsonObject.optString("cart"), CartBean.class);
                    min_select = jsonObject.optInt("min_select");
                    max_select = jsonObject.optInt("max_select");

                    // With no matches, only page 1 shows the empty state; on later pages the
                    // existing rows are left as they are.
                    if(cartBean!=null&&cartBean.getMatches()!=null&&cartBean.getMatches().size()>0){
                        Logger.i("info", "=======size="+cartBean.getMatches().size());

                        if(page==1){
                            datas.clear();
                        };
                        Logger.i("info", "=========get(0).getParam()="+cartBean.getMatches().get(0).getParam());
                        datas.addAll(cartBean.getMatches());
                        mBillCartAdapter.notifyDataSetChanged();
                        hideLoading();

                    }else{
                        if(page==1) {
                            showLoadingNoData();
                        }
                    }

                } catch (Exception e) {
                    // Any parse or mapping error switches the screen to the failure state.
                    e.printStackTrace();
                    showLoadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                showLoadingFail();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back_list) {
            // Opened from the send-box flow it just closes; otherwise it opens step 1 with 0
            // before closing.
            if ("send_box".equals(comFrom)){
                finish();
            }else{
                SendMesBoxStep1Activity.show(this, 0);
                finish();
            }
        } else if (id == R.id.btn_next) {//完成选择
            // getSelList returns null whenever validation fails (after showing a tip), so nothing
            // is opened in that case.
            List<CartItemBean> sellist = getSelList();
            if(sellist!=null){
                SelBillCartConfirmActivity.show(this,sellist);
            }

        } else if (id == R.id.ll_clear_cart) {// 清空购彩篮
			// clearCart runs only on confirm, and exceptions while starting the request are caught
			// so the dialog callback cannot crash.
			MyCancleConfirmDailog dialog = new MyCancleConfirmDailog(BillCartListActivity.this, "清空购彩篮您将失去当前所选比赛选项，\n是否清空？");
			dialog.setCanceledOnTouchOutside(false);
			dialog.setMyCCDailogListener(new MyCancleConfirmDailog.MyCCDailogListener() {
				@Override
				public void onConfirmClick() {
					try {
						clearCart();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				@Override
				public void onCancleClick() {}
			});
			dialog.showDialog();

        }

    }

	private void clearCart() {
		VolleyTask clearTask = new VolleyTask(this, AppIntefaceUrlConfig.LAIBETAPI_CLEARCART);
        // No body is sent; the server clears the whole cart.
        clearTask.initPOST(null, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
					
					// Tells other subscribers the cart now holds zero items before the local list
					// is emptied.
					EventBus.getDefault().post(new SaveBoxCartEventBean(0));
					
					if (mBillCartAdapter != null) {
						if (!datas.isEmpty()) {
							datas.clear();
						}

						mBillCartAdapter.notifyDataSetChanged();
						showLoadingNoData();
					}
					
					Tips.showTips(BillCartListActivity.this, "清空成功！");
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                showLoadingFail();
            }
        });
	}

    /**
     * Collects selected items in list order and returns null for an empty list (silently), for no
     * selection, or for a count outside min_select..max_select; e.g. with min 2 and max 5, one
     * selected shows the minimum tip, six shows the maximum tip, three returns the list.
     */
    private List<CartItemBean> getSelList(){
        if (datas == null || datas.size() <= 0) {
            return null;
        } else {
            List<CartItemBean> list = new ArrayList<CartItemBean>();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).is_Select()) {
                    list.add(datas.get(i));
                }
            }
			if(list != null && list.size() > 0){
				if(list.size()<min_select){
					Tips.showTips(this, "最少选择" + min_select + "单");
					return null;
				}
				if(list.size()>max_select){
					Tips.showTips(this, "最多选择" + max_select + "单");
					return null;
				}
				return list;
			}
			else{
				Tips.showTips(this, "请选择实单");
				return null;
			}
        }
    }
    
    /**
     * Created on the thread that builds the activity; every message, whatever its what value,
     * resets to page 1 and reloads.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            page=1;
            loadData();
        }
    };

    public void onEvent(GouCaiCallBackEventBean bean){
        // Delays the reload by 1000 ms; each event posts its own message, so two events within a
        // second cause two reloads.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void noDataClick(int flag) {
        // Flag 1 comes from the empty-state button set in initView and opens step 1 with 0.
        if (flag == 1) {
        	SendMesBoxStep1Activity.show(this, 0);
        }
    }

}
