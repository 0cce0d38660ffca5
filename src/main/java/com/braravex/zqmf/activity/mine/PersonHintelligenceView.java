/*
 * Loads a paged list of intelligence items for one target user (person_id) into a RecyclerView
 * whose first row is a PersonHIHeadView header. initView wires the adapter, a scroll listener and
 * an item click listener, then fetches page 1. Reaching the bottom while isCanLoading is true
 * bumps pageNO and fetches the next page. getDataTask posts to APP_INTELLIGENCE and appends
 * results to mBeans, the list shared with the adapter, clearing it first when the page is 1.
 * Tapping an item opens it through Tools.intelligenceSkip, with a login step first for logged-out
 * users; a successful login reloads from page 1 through the handler.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleIndexRecyclerAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.adapter.BaseRecyclerAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonHintelligenceView implements View.OnClickListener{
    private Activity activity;
    private View view;
    public RecyclerView listView;
    private List<CircleIntelligenceBean> mBeans;
    private String person_id;
    public CircleIndexRecyclerAdapter newAdapter;
    private PersonHIHeadView personHIHeadView;
    /**
     * Set to false once page 1 comes back empty or any page returns ten or fewer items. The scroll
     * listener fetches more only while this is true.
     */
    public boolean isCanLoading = true;//是否可以加载 上拉加载
    /**
     * Number of the last page requested. It starts at 1 and is stepped back by one when a later
     * page fails.
     */
    public int pageNO = 1;

    private CircleHomeBean.HomeBean homeBean = new CircleHomeBean.HomeBean();
    /**
     * Adapter position of the last visible row, refreshed on every scroll so the idle check can
     * tell whether the end of the list is showing.
     */
    private int lastVisibleIndex = 0;
    /**
     * Time of the last handled click in milliseconds, compared with the current time through
     * Tools.LongSpace before a click is acted on.
     */
    private long last_time = 0L;

    public PersonHintelligenceView(Activity context,String person_id){
        this.activity = context;
        this.person_id = person_id;

    }

    /**
     * view must contain a RecyclerView with id lvsv_recommended. The header is set on the adapter
     * before the adapter is attached to the list, and the first page is requested last.
     */
    public void initView(View view){
        personHIHeadView = new PersonHIHeadView(activity);
        Logger.i("--------进入------11111111--》");
        listView = (RecyclerView)view.findViewById(R.id.lvsv_recommended);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        mBeans = new ArrayList<>();
        newAdapter = new CircleIndexRecyclerAdapter(activity, mBeans);
        newAdapter.setHeaderView(personHIHeadView);
        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.i("----index-111--->"+lastVisibleIndex+"---adapter--->"+newAdapter.getItemCount()+"--flag->"+(newState == RecyclerView.SCROLL_STATE_IDLE));
                //上拉加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleIndex + 1) == newAdapter .getItemCount()) {
                if(isCanLoading){
                        pageNO++;
                        getDataTask(pageNO);
                        Logger.i("------pageNo---44444->"+pageNO);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleIndex = ((LinearLayoutManager) listView.getLayoutManager()).findLastVisibleItemPosition();
                Logger.i("----index---->"+lastVisibleIndex);
            }
        });
        newAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(RecyclerView.Adapter adapter, Object obj, int position) {
                // Position 0 is the header row, so clicks on it are ignored and item positions map
                // to mBeans at position - 1.
                if (position == 0) {
                    return;
                }
                // When Tools.LongSpace returns false for now and last_time, the click is dropped,
                // but last_time is still moved to now.
                if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    return;
                }
                last_time = System.currentTimeMillis();
                final CircleIntelligenceBean mCircleIntelligenceBean = mBeans.get(position - 1);
                final CircleIntelligenceMsgBean msgBean = mCircleIntelligenceBean.getInfo();
                // A logged-out user is sent to login first. On success the item is opened, and
                // message 1 reloads the list from page 1.
                if (!PersonSharePreference.isLogInState(activity)) {
                    LoginActivity.show(activity, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            if (msgBean != null) {
                                Tools.intelligenceSkip(activity, msgBean, mCircleIntelligenceBean);
                            }
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    if (msgBean != null) {
                        Tools.intelligenceSkip(activity, msgBean, mCircleIntelligenceBean);
                    }
                }
            }
        });
        listView.setAdapter(newAdapter);
        getDataTask(pageNO);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The pageNO parameter shadows the field. The request and the clear-on-page-1 check use the
     * value passed in, while the failure path adjusts the field. A waiting tip is shown here and
     * hidden both in the success finally block and in the fail callback.
     */
    public void  getDataTask(final  int  pageNO){
        Tips.showWaitingTips(activity);
        final JSONObject paramJsonBody = new JSONObject();
        try {
            paramJsonBody.put("user_id", PersonSharePreference.getUserLogInId());
            paramJsonBody.put("page",pageNO);
            paramJsonBody.put("type",2);
            paramJsonBody.put("target_user_id", person_id);
        } catch(Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(activity, AppIntefaceUrlConfig.APP_INTELLIGENCE).initPOST(paramJsonBody, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    if(pageNO==1){
                        mBeans.clear();
                    }
                    Logger.i("info","======data="+data);
                    // Only msg_code 9004 is treated as success. Any other code leaves mBeans and
                    // the adapter as they are, apart from the page-1 clear above.
                    if("9004".equals(JsonUtility.optString(data,"msg_code"))){// success
                        homeBean = new ObjectMapper().readValue(JsonUtility.optString(data, "data"), CircleHomeBean.HomeBean.class);

                        if(pageNO ==1&&(homeBean == null || homeBean.getIntelligence().size() == 0)){
                            isCanLoading = false;
                        }else {
                            // A page of ten or fewer items is taken as the last one, so a full
                            // page of exactly ten also stops further loading.
                            if(homeBean.getIntelligence() != null && homeBean.getIntelligence().size() <= 10){
                                isCanLoading = false;
                            }
                            if(homeBean.getIntelligence() != null){
                                mBeans.addAll(homeBean.getIntelligence());
                            }
                            newAdapter.notifyDataSetChanged();
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(activity);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Stepping the field back undoes the scroll listener's increment, so the next
                // scroll to the bottom asks for the same page again. Page 1 is not stepped back.
                if (pageNO > 1) {
                    PersonHintelligenceView.this.pageNO--;
                }
                Tips.hiddenWaitingTips(activity);
                Tips.showTips(activity, error.getMessage());
            }
        });
    }
    /**
     * The no-argument Handler is bound to the looper of the thread that builds this object.
     * Message 1 arrives after a login succeeds and restarts paging at page 1 with a cleared list.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                pageNO= 1;
                mBeans.clear();
                getDataTask(pageNO);
            }
        }
    };
}
