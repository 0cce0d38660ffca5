/*
 * Confirmation screen for the cart entries chosen on the list screen, shown in the adapter's false
 * mode. It receives the list as a Serializable extra and requests header data and a jump target
 * from the mid-page endpoint. Pressing next, once that data holds a non-empty jump, posts the
 * selected uuids to create an inner order. The response's order number is combined with each
 * item's jc_id and param into a JSON string passed with the jump to ClutterFunction.pageShow. The
 * screen closes when a GouCaiCallBackEventBean arrives.
 */
package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.view.MarketsOrderHeadView;
import com.braravex.zqmf.activity.shidan.adapter.BillCartAdapter;
import com.braravex.zqmf.activity.shidan.bean.CartBean;
import com.braravex.zqmf.activity.shidan.bean.CartMidPageBean;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.bean.eventbus.GouCaiCallBackEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelBillCartConfirmActivity extends BaseLoadingActivity implements View.OnClickListener {

    private ListView refreshListView;
    private List<CartBean.CartItemBean> datas;
    private BillCartAdapter mBillCartAdapter;
    private CommonTopView topView;
    private MarketsOrderHeadView market_order_head;
    /**
     * Null until the mid-page request succeeds; it gates the next button and supplies the jump
     * target.
     */
    CartMidPageBean cartMidPageBean;

    public static void show(Activity activity,List<CartBean.CartItemBean> list) {
        Intent intent = new Intent(activity, SelBillCartConfirmActivity.class);
        // The list travels as a Serializable extra, so it and its items must be serializable for
        // the intent to be delivered.
        intent.putExtra("list_datas", (Serializable)list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.activity_selector_real;
    }

	@Override
	protected void onInitParams(Bundle params) {
	}

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_cart_confirm);
        initView();
    }

    private void initView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle("投注确认");

        market_order_head = (MarketsOrderHeadView)findViewById(R.id.market_order_head);

        // The same list instance is handed to the adapter and later read by createInnerOrder and
        // getSelCheck.
        datas = (List<CartBean.CartItemBean>) getIntent().getSerializableExtra("list_datas");
        Logger.i("info","===="+datas.size()+"==="+datas.get(0).getHome_name());
        refreshListView = (ListView) findViewById(R.id.lv_alerts_circle_hot);

        mBillCartAdapter = new BillCartAdapter(this, datas,false);

        refreshListView.setAdapter(mBillCartAdapter);


        findViewById(R.id.btn_next).setOnClickListener(this);

        loadData();

        // The loading state is hidden right after the request starts, so the list shows without
        // waiting for the header.
        hideLoading();
    }

    @Override
    public void loadData() {
        if(datas!=null){
            mBillCartAdapter.notifyDataSetChanged();
        }

        JSONObject json = new JSONObject();
        try {
            // The mid-page request sends an empty string for "selected", while createInnerOrder
            // sends the uuid array.
            json.put("selected", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this,AppIntefaceUrlConfig.LAIBETAPI_GETCARTMIDPAGE);
        task.initPOST(json,false, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    // On a mapping error the exception is only logged, cartMidPageBean can stay
                    // null and the next button then does nothing.
                    cartMidPageBean = mapper.readValue(data, CartMidPageBean.class);
                    market_order_head.setData(SelBillCartConfirmActivity.this,cartMidPageBean.getHead().getProfile_image_url(),cartMidPageBean.getHead().getTitle(),cartMidPageBean.getHead().getDescription());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError err) {

                err.printStackTrace();
            }
        });
    }


    /**
     * Sends every item's uuid in display order as a JSON array under "selected".
     */
    private void createInnerOrder(){
        JSONObject json = new JSONObject();
        try {
            List<String> list = new ArrayList<String>();
            for(int i=0;i<datas.size();i++){
                list.add(datas.get(i).getUuid());
            }
            json.put("selected", new JSONArray(list));
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this,AppIntefaceUrlConfig.LAIBETAPI_CREATEINNERORDER);
        task.initPOST(json,false, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    JSONObject jsondata = new JSONObject(data);
                    // optString gives an empty string when the field is missing, and that value is
                    // still passed on.
                    String inner_order_sn = jsondata.optString("inner_order_sn");
                    String str = getSelCheck(inner_order_sn);
                    ClutterFunction.pageShow(SelBillCartConfirmActivity.this,cartMidPageBean.getJump(),"buy_cart",0,str);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError err) {

                err.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {//完成选择
			// Taps are ignored until mid-page data with a non-empty jump has arrived.
			if(cartMidPageBean != null && !TextUtils.isEmpty(cartMidPageBean.getJump())) {
				createInnerOrder();
			}
        }

    }

    /**
     * Maps each jc_id to its param; e.g. items (A,p1),(B,p2) and order X give
     * {"orderInfo":{"A":"p1","B":"p2"},"inner_order_sn":"X"}, with HashMap key order unspecified,
     * a repeated jc_id keeping its last param, and "" returned on null datas or an error.
     */
    private String getSelCheck(String str_inner_order_sn){
        String str = "";
        try {
            if(datas!=null){
                Map<String, String> map2 = new HashMap<>();
                for(int i=0;i< datas.size();i++){
                    CartBean.CartItemBean  cartItem = datas.get(i);
                    map2.put(cartItem.getJc_id(), cartItem.getParam());
                }

                Map<String, Object> map = new HashMap<>();
                map.put("orderInfo", map2);
                map.put("inner_order_sn", str_inner_order_sn);

                str = mapper.writeValueAsString(map);
                Logger.i("info","====getSelCheck=str="+str);

            }
        }catch (Exception e){
            e.printStackTrace();

        }
        return str;

    }


    /**
     * The same event that makes the list screen reload closes this one.
     */
    public void onEvent(GouCaiCallBackEventBean bean){
        finish();
    }

    @Override
    public void noDataClick(int flag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
