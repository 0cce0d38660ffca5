/*
 * Lists the user's bet orders that can be published, page by page, in a pull-to-refresh list under
 * a text header. loadData posts the page number and user id, keeps the reply in myOrder, passes
 * its rule to the adapter, and replaces the list on page 1 or appends on later pages. The next
 * button opens ReleaseRealActivity with the orderSn the adapter reports. The screen registers on
 * EventBus in setupViews and unregisters in onDestroy; a posted BetOrderBean reloads page 1 at
 * once, while a ShiDanCallBackEventBean reloads it after a one-second delay through mHandler.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.adapter.SelectorRealAdapter;
import com.braravex.zqmf.activity.market.bean.BetOrderBean;
import com.braravex.zqmf.activity.market.bean.MyBetOrderBean;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.bean.eventbus.ShiDanCallBackEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择实单
 */
public class SelectorRealActivity extends BaseLoadingActivity implements View.OnClickListener {

    private CommonTopView topView;
    private PullToRefreshListView refreshListView;
    private SelectorRealAdapter mSelectorRealAdapter;
    private List<BetOrderBean> datas;
    /**
     * One-based page; raised before a pull-up load and lowered again when that load fails or
     * returns nothing, so it tracks the last page that loaded.
     */
    private int page = 1;
    private Button btn_next;
    private TextView mHeaderView;

    public static void show(Activity activity){
        activity.startActivity(new Intent(activity,SelectorRealActivity.class));
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selector_real);
        initView();
        // Registration is what delivers the onEvent calls below; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle(R.string.real_release);
        topView.setRightTextImg("",R.drawable.account_detail_explain);
        topView.setImageRigthRes(R.drawable.ic_real_add);

        // The no-data view's two buttons arrive in noDataClick as 1 (create) and 2 (refresh).
        setNoDataMsg("您还没有可发布实单\n快去创建新的实单吧",
                "创建实单","立即刷新",R.drawable.no_order_list,
                "实单同步会有1-2s延迟，请稍作等待后刷新");
        refreshListView = (PullToRefreshListView)findViewById(R.id.lv_alerts_circle_hot);
        ListView listView = refreshListView.getRefreshableView();
        listView.setDivider(ContextCompat.getDrawable(this,R.color.day_bg1));
        listView.setDividerHeight(DeviceUtil.dip2px(1));
        // The header is added before the adapter is set, which older ListView versions require.
        addHeaderView(listView);
        datas = new ArrayList<>();
        topView.getRightTextView().setOnClickListener(this);
        topView.getIv_right_menu().setOnClickListener(this);
        mSelectorRealAdapter = new SelectorRealAdapter(this, datas);
        refreshListView.setAdapter(mSelectorRealAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1, so the success branch clears the list before
                // adding.
                page = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                loadData();
            }
        });
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        // The cast requires the button's background to be a GradientDrawable; any other drawable
        // throws ClassCastException here.
        GradientDrawable gradientDrawable2 = (GradientDrawable) btn_next.getBackground();
        gradientDrawable2.setColor(getResources().getColor(R.color.day_search));
        mSelectorRealAdapter.setBtnCheck(btn_next);
        loadData();

    }

    private void addHeaderView(ListView listView) {
        mHeaderView = (TextView)LayoutInflater.from(this).inflate(R.layout.layout_selector_real_header,null);
        listView.addHeaderView(mHeaderView);
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.activity_selector_real;
    }

    @Override
    public void noDataClick(int i) {
        switch (i){
            case 1:
                // The no-data state is shown only after a page-1 reply has set myOrder, so its
                // jump is available for the create button.
                ClutterFunction.pageShow(this,myOrder.getJump(),"publish_order",0,"");
                break;
            case 2:
                // Refresh shows the loader and reloads from page 1.
                showLoading();
                page = 1;
                loadData();
                break;
        }
    }

    /**
     * Last parsed reply; null until the first success and kept even when its list is empty.
     */
    MyBetOrderBean myOrder;
    @Override
    public void loadData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",page);
            String userid = PersonSharePreference.getUserLogInId();
            // user_id is added only when a logged-in id is stored.
            if(!TextUtils.isEmpty(userid)){
                jsonObject.put("user_id",userid);
            }
        }catch (Exception e){
            e.printStackTrace();
            // A JSON error stops the refresh indicator, but the request below is still sent.
            refreshListView.onRefreshComplete();
        }

        new VolleyTask(this, AppIntefaceUrlConfig.LAIBET_ORDER).initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    myOrder = mapper.readValue(result,MyBetOrderBean.class);
                    // The rule and header text are updated on every successful reply, even one
                    // with an empty page.
                    mSelectorRealAdapter.skipRule(myOrder.getRule());
                    mHeaderView.setText(myOrder.getTop_banner());
                    List<BetOrderBean> betOrderBeanList = myOrder.getList();
                    if(betOrderBeanList != null && betOrderBeanList.size() > 0){
                        if(page == 1){
                            datas.clear();
                        }
                        datas.addAll(betOrderBeanList);
                        mSelectorRealAdapter.notifyDataSetChanged();
                        hideLoading();
                    }else{
                        // An empty page 1 shows the no-data state; an empty later page only rolls
                        // back, e.g. an empty page 3 sets page to 2 and keeps the items already
                        // shown.
                        if(page == 1){
                            showLoadingNoData();
                        }else{
                            page--;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Page 1 is never lowered, so the counter stays at or above 1.
                    if(page > 1){
                        page--;
                    }
                    showLoadingFail();
                }finally {
                    // The refresh indicator stops on both the success and the exception path.
                    refreshListView.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError taskError) {
                taskError.printStackTrace();
                if(page > 1){
                    page--;
                }
                // Same rollback as the parse-error path, followed by the fail state.
                refreshListView.onRefreshComplete();
                showLoadingFail();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_pptv:
                // Both top-bar actions do nothing until a reply has set myOrder.
                if(myOrder != null){
                    ClutterFunction.pageShow(this,myOrder.getJump(),"publish_order",0,"");
                }
                break;
            case R.id.tv_topRightText:
                if(myOrder != null){
                    ReleaseRealRuleActivity.show(this,myOrder.getRule());
                }
                break;

            case R.id.btn_next:
                // Opens the publish screen only when the adapter reports a non-empty orderSn.
                if(!TextUtils.isEmpty(mSelectorRealAdapter.getOrderSn())){
                    ReleaseRealActivity.show(this,mSelectorRealAdapter.getOrderSn());
                }
                break;
        }
    }

    /**
     * 有发布实单时刷新
     * @param betOrderBean
     */
    public void onEvent(BetOrderBean betOrderBean) {
        // ReleaseRealActivity posts an empty BetOrderBean after saving, which lands here and
        // reloads from page 1.
        page = 1;
        loadData();
    }

    /**
     * Called on a ShiDanCallBackEventBean; the reload waits on mHandler instead of calling
     * loadData at once.
     */
    public void onEvent(ShiDanCallBackEventBean event){
        //实单同步有延迟，等待1s后再刷新列表
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1),1000);
    }

    /**
     * Overrides dispatchMessage, so any message it receives, whatever its what value, resets to
     * page 1 and reloads; created with no looper argument, it runs on the thread that built the
     * activity.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            page=1;
            loadData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further onEvent calls once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }
}
