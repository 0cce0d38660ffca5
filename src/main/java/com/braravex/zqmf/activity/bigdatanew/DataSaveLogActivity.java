/*
 * Shows the adjustment log of one model, passed as model_id, as an expandable list grouped by
 * date, with every group kept open. getinteData posts model_id and page to BIGDATA2_MODELSAVELOG.
 * Each successful reply is appended to marketbeanlist, then setListData regroups the whole
 * accumulated list and the result is pushed to the adapter. Pull-down, the refresh image and the
 * loading view's click each reset to page 1 and clear both lists before fetching; pull-up fetches
 * the next page while isCanLoading holds. A Handler passed to DataEvenAdapter sets the date in
 * tv_time, and updetime chooses between the date in the message and the first group's date.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataEvenAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSaveLogBean;
import com.braravex.zqmf.activity.bigdatanew.bean.SaveLogGroupBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataSaveLogActivity extends BasicActivity {


    private CommonTopView topview;
    /**
     * Date groups built by setListData from marketbeanlist; rebuilt in full after every successful
     * reply.
     */
    private ArrayList<SaveLogGroupBean> marketList = new ArrayList<SaveLogGroupBean>();
    /**
     * Every log entry loaded since the last reset, across pages, in arrival order.
     */
    private ArrayList<DataSaveLogBean.Log_infoBean> marketbeanlist = new ArrayList<DataSaveLogBean.Log_infoBean>();
    private long last_time = 0;
    /**
     * Set to false by an empty reply; while false, pull-up sends no request. Every reset sets it
     * back to true.
     */
    private boolean isCanLoading = true;
    /**
     * False right after a page-1 load, so tv_time shows the first group's date. Any scroll-state
     * change sets it true, so the date carried in the adapter's messages is shown instead.
     */
    private boolean updetime = true;
    private LoadingView loadingview;
    /**
     * 1-based page sent as "page"; pull-up raises it before fetching, and a failed fetch lowers it
     * again but never below 1.
     */
    private int pageNo = 1;
    private TextView tv_time;
    private String model_id;

    private static PullToRefreshFloatingGroupEListView listview_market;
    private static FloatingGroupExpandableListView expandableListview;
    private DataEvenAdapter marketAdapter;
    private static WrapperExpandableListAdapter wrapperAdapter;

    private ImageView refreshImg;

    /**
     * Passes model_id as an intent extra; the empty bundle added after it contributes no keys.
     */
    public static void show(Activity activity, String model_id) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, DataSaveLogActivity.class);
        intent.putExtra("model_id", model_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        model_id = savedInstanceState.getString("model_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bigdata_accord_match_layout);
        initview();

    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("模型调整记录");
        listview_market = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
        refreshImg = (ImageView) findViewById(R.id.refresh_image);
        tv_time = (TextView) findViewById(R.id.tv_time);
        loadingview = (LoadingView) findViewById(R.id.loadingview);

        refreshImg.setOnClickListener(myOnClickListener);

        expandableListview = listview_market.getRefreshableView();
        marketAdapter = new DataEvenAdapter(this, handler);
        wrapperAdapter = new WrapperExpandableListAdapter(marketAdapter);
        expandableListview.setAdapter(wrapperAdapter);


        // Retry from the no-data view uses the same full reset as pull-down.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View view) {
                pageNo = 1;
                marketList.clear();
                marketbeanlist.clear();
                isCanLoading = true;
                getinteData();
            }
        });

        listview_market.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Only the scroll state matters here: once the user scrolls, tv_time follows the
                // dates reported to the handler.
                updetime = true;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

        //消费分组点击，分组不会被折叠
        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        getinteData();
        initListener();
    }


    private void initListener() {
        listview_market.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {

                pageNo = 1;
                marketList.clear();
                marketbeanlist.clear();
                isCanLoading = true;
                getinteData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {

                // With paging stopped, only the pull indicator is released and no request is sent.
                if (isCanLoading) {

                    pageNo += 1;
                    getinteData();

                } else {
                    listview_market.onRefreshComplete();
                }


            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }


    public void getinteData() {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("model_id", model_id);
            jsonObject.put("page", pageNo);

        } catch (Exception e) {

        }
        DataTaskListener listener = new DataTaskListener() {
            @Override
            public void success(String content) {

                try {

                    DataSaveLogBean saveLogBean = new ObjectMapper().readValue(content, DataSaveLogBean.class);

                    // Appended before the empty checks; an empty page adds nothing, so the
                    // regrouping below still covers all earlier pages.
                    marketbeanlist.addAll(saveLogBean.getData().getLog_info());

                    // An empty first page shows the no-data view and stops paging; any non-empty
                    // page shows the list again.
                    if (saveLogBean.getData().getLog_info().size() < 1 && pageNo == 1) {

                        listview_market.setVisibility(View.GONE);
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                        isCanLoading = false;
                    } else if (saveLogBean.getData().getLog_info().size() > 0) {
                        listview_market.setVisibility(View.VISIBLE);
                        loadingview.setVisibility(View.GONE);
                    }

                    if (saveLogBean.getData().getLog_info().size() < 1 && pageNo != 1) {
                        Tips.showTips(DataSaveLogActivity.this, R.string.common_nomore_data);
                        listview_market.onRefreshComplete();
                        isCanLoading = false;
                    }

                    // The whole accumulated list is regrouped, not just this page, so a date that
                    // spans two pages ends up in a single group.
                    marketList = setListData(marketbeanlist);
                    // After a page-1 load, tv_time shows the first group's date until the user
                    // scrolls.
                    if (pageNo == 1) {

                        updetime = false;
                    }

                    marketAdapter.setList(marketList);

                    // Every group is expanded after each update; because group clicks are
                    // consumed, none can be collapsed.
                    for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                        expandableListview.expandGroup(i);// 将ExpandableListView以展开的方式呈现
                    }

                    Tips.hiddenWaitingTips(DataSaveLogActivity.this);
                    listview_market.onRefreshComplete();

                } catch (Exception e) {
                    Tips.showTips(DataSaveLogActivity.this, "数据解析错误");
                    Tips.hiddenWaitingTips(DataSaveLogActivity.this);
                    listview_market.onRefreshComplete();
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(DataSaveLogActivity.this, error.getMessage());
                refreshImg.clearAnimation();
                // Undoes the pull-up increment, and page 1 stays at 1. Example: pull-up moves the
                // page from 2 to 3, the fetch fails, and pageNo returns to 2, so the next pull-up
                // asks for 3 again.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                Tips.hiddenWaitingTips(DataSaveLogActivity.this);
                listview_market.onRefreshComplete();
            }
        };
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_MODELSAVELOG);
        volleyTask.initPOST(jsonObject, true, listener);
    }


    private View.OnClickListener myOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Spins the refresh image while the reload runs; the fail callback clears the
            // animation.
            Animation loadAnimation = AnimationUtils.loadAnimation(DataSaveLogActivity.this, R.anim.iv_rotate_main);
            refreshImg.startAnimation(loadAnimation);
            pageNo = 1;
            marketList.clear();
            marketbeanlist.clear();
            isCanLoading = true;
            listview_market.setSelection(0);
            getinteData();
        }
    };


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose arg1 is 66 change the date; any other message is ignored. When
            // updetime is true, msg.obj is read as a String.
            if (msg.arg1 == 66) {

                if (updetime) {
                    tv_time.setText(Tools.getStringToStr((String) msg.obj, "yyyy-MM-dd", "yyyy-MM-dd"));
                } else {
                    tv_time.setText(Tools.getStringToStr(marketList.get(0).getStr_date(), "yyyy-MM-dd", "yyyy-MM-dd"));
                }
            }
        }
    };


    /**
     * Groups log entries by the string Tools.getStringToStr makes from each new_time with the
     * yyyy-MM-dd patterns. The LinkedHashMap keeps keys in first-seen order and merges duplicates,
     * and its values are never read. Each key then scans all entries, so entries keep their input
     * order inside a group. Example: entries A and B on one day and C on the next give two groups,
     * [A, B] then [C]. An empty input gives an empty list.
     */
    private ArrayList<SaveLogGroupBean> setListData(ArrayList<DataSaveLogBean.Log_infoBean> infoBeans) {
        ArrayList<SaveLogGroupBean> list = new ArrayList<SaveLogGroupBean>();
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (DataSaveLogBean.Log_infoBean bean : infoBeans) {
            String new_time = bean.getNew_time();
            map.put(Tools.getStringToStr(new_time, "yyyy-MM-dd", "yyyy-MM-dd"), new_time);
        }
        for (String key : map.keySet()) {
            SaveLogGroupBean group = new SaveLogGroupBean();
            group.setStr_date(key);

            //把构造的二级数据封装为二级列表对象
            ArrayList<DataSaveLogBean.Log_infoBean> children = new ArrayList<DataSaveLogBean.Log_infoBean>();
            for (int j = 0; j < infoBeans.size(); j++) {
                DataSaveLogBean.Log_infoBean innerBean = infoBeans.get(j);

                String tmptime = Tools.getStringToStr(innerBean.getNew_time(), "yyyy-MM-dd", "yyyy-MM-dd");

                if (key.equals(tmptime)) {
                    //添加二级列表数据
                    children.add(innerBean);
                }

            }
            group.setData(children);
            list.add(group);
        }
        return list;
    }
}
