/*
 * Shows a paged list of market headlines grouped under date headers in a pull-to-refresh
 * expandable list. Each request sends the current page number to the headline endpoint. On success
 * the returned items become post summaries, are appended to the accumulated list, and the whole
 * list is regrouped by calendar day. Items whose ids appear in a stored read map are then marked,
 * and the groups go to the adapter. Pull-down, the refresh image and the loading view's retry all
 * reset the page, both lists and the load-more flag before fetching; pull-up advances the page
 * only while more data is expected. The handler, which the adapter receives, updates the date
 * label above the list.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.MarketAdapter;
import com.braravex.zqmf.bean.CircleHomeBean.postsummaryBean;
import com.braravex.zqmf.bean.MarketGroupBean;
import com.braravex.zqmf.bean.MarketHeadLineBean;
import com.braravex.zqmf.bean.MarketHeadLineBean.StationHeadLine;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public class MarketHeadLineActivity extends BasicActivity {

    private CommonTopView topview;// 返回按钮和标题
    private static PullToRefreshFloatingGroupEListView listview_market;
    private ImageView refreshImg;
    private static FloatingGroupExpandableListView expandableListview;
    private MarketAdapter marketAdapter;
    private TextView tv_time;

    private long last_time = 0;
    private boolean isCanLoading = true;// 是否可以加载更多
    /**
     * 1-based page sent as the "page" parameter; pull-up raises it, and a failed request lowers it
     * again so that a retry asks for the same page.
     */
    private int pageNo = 1;

    private LoadingView loadingview;

    private static WrapperExpandableListAdapter wrapperAdapter;
    /**
     * Set true by any scroll-state change and set false after a first-page load. While false, the
     * date label shows the first group's date instead of the date carried in the message.
     */
    private boolean updetime = true;

    /**
     * Date groups rebuilt from marketbeanlist after every successful response; this is what the
     * adapter displays.
     */
    private ArrayList<MarketGroupBean> marketList = new ArrayList<>();
    /**
     * Every headline received since the last reset, across all loaded pages, in arrival order.
     */
    private ArrayList<postsummaryBean> marketbeanlist = new ArrayList<>();
    private int type = 1;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with arg1 equal to 66 touch the date label; the string is passed
            // through Tools.getStringToStr with yyyy-MM-dd as both input and output pattern.
            if (msg.arg1 == 66) {
                if (updetime) {
                    tv_time.setText(Tools.getStringToStr((String) msg.obj, "yyyy-MM-dd", "yyyy-MM-dd"));
                } else {
                    // Reads the first group, so marketList must hold at least one group whenever
                    // such a message arrives while updetime is false.
                    tv_time.setText(Tools.getStringToStr(marketList.get(0)
                            .getStr_date(), "yyyy-MM-dd", "yyyy-MM-dd"));
                }
            }
        }
    };

    /**
     * Starts the activity with an empty extras bundle, so no parameters are passed in.
     */
    public static void show(Activity context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MarketHeadLineActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.alerts_head_market_layout);
        initview();

    }

    /**
     * 初始化VIEW
     */
    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("市场头条");
        listview_market = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
        refreshImg = (ImageView) findViewById(R.id.refresh_image);
        tv_time = (TextView) findViewById(R.id.tv_time);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        refreshImg.setOnClickListener(myOnClickListener);
        expandableListview = listview_market.getRefreshableView();
        // The adapter gets the handler so it can post the date messages handled above. The list
        // holds the wrapper rather than the adapter itself, so group counts are later read from
        // the wrapper.
        marketAdapter = new MarketAdapter(MarketHeadLineActivity.this, handler);
        wrapperAdapter = new WrapperExpandableListAdapter(marketAdapter);
        expandableListview.setAdapter(wrapperAdapter);

        loadingview.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View v) {
                // Retry from the loading view restarts from page one with empty lists, the same as
                // a pull-down.
                pageNo = 1;
                marketList.clear();
                marketbeanlist.clear();
                isCanLoading = true;
                getinteData();
            }
        });

        listview_market.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Once the user scrolls, later date messages from the adapter set the label to
                // their own date.
                updetime = true;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // 分组不可折叠
                return true;
            }
        });

        // The first page is requested before the refresh listener is attached.
        getinteData();
        initListener();
    }

    /**
     * 监听
     */
    private void initListener() {
        listview_market
                .setOnRefreshListener(new OnRefreshListener2<FloatingGroupExpandableListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<FloatingGroupExpandableListView> arg0) {
                        pageNo = 1;
                        marketList.clear();
                        marketbeanlist.clear();
                        isCanLoading = true;
                        getinteData();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<FloatingGroupExpandableListView> arg0) {
                        // After an empty page isCanLoading is false, so pull-up only ends the
                        // refresh animation and sends no request.
                        if (isCanLoading) {
                            pageNo++;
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

    /**
     * 刷新图片点击事件
     */
    private OnClickListener myOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Spins the refresh image; both callbacks of getinteData clear the animation.
            Animation operatingAnim = AnimationUtils.loadAnimation(
                    MarketHeadLineActivity.this, R.anim.iv_rotate_main);
            refreshImg.startAnimation(operatingAnim);
            pageNo = 1;
            marketList.clear();
            marketbeanlist.clear();
            isCanLoading = true;
            getinteData();
        }
    };

    /**
     * 调用接口获取市场头条
     */
    public void getinteData() {
        // Both callbacks hide this waiting tip again, including when parsing throws.
        Tips.showWaitingTips(this);
        JSONObject params = new JSONObject();
        try {
            params.put("page", pageNo);
        } catch (Exception e) {

        }

        String url = AppIntefaceUrlConfig.MARKET_HEADLINE;
        VolleyTask task = new VolleyTask(this,url);
        // Posts {"page": pageNo} to the market headline URL. The callbacks run later, so they read
        // pageNo and the lists as they are when the response arrives.
        task.initPOST(params, true,new DataTaskListener() {

            @Override
            public void success(String response) {
                try {
                    refreshImg.clearAnimation();
                    ObjectMapper mapper = new ObjectMapper();
                    ArrayList<postsummaryBean> newList=new ArrayList<postsummaryBean>();
                    MarketHeadLineBean intelligence = mapper.readValue(response, MarketHeadLineBean.class);
                    Logger.i("-----intell--->" + intelligence.getData());
                    if (intelligence!=null&&intelligence.getData()!=null) {
                        ArrayList <StationHeadLine> list=intelligence.getData().getList();
                        Logger.i("---size--->"+list.size());
                        // Each headline becomes a post summary. Its q_id is the headline id joined
                        // with the logged-in user id (id 42 and user 7 give "427"), and this is
                        // the key looked up in the read map. The link travels in
                        // oversea_person_id.
                        for (StationHeadLine stationHeadLine : list) {
                            postsummaryBean postsummaryBean=new postsummaryBean();
                            postsummaryBean.setCreate_time(stationHeadLine.getCreate_time());
                            postsummaryBean.setId(stationHeadLine.getId());
                            postsummaryBean.setQ_id(stationHeadLine.getId()+ PersonSharePreference.getUserLogInId());
                            postsummaryBean.setSummary(stationHeadLine.getContent());
                            postsummaryBean.setOversea_person_id(stationHeadLine.getHref());
                            newList.add(postsummaryBean);
                        }
                    }
                    Logger.i("---marketList---->"+newList.size());

                    // 最新数据
                    marketbeanlist.addAll(newList);
                    if (newList.size() > 0) {
                        listview_market.setVisibility(View.VISIBLE);
                        loadingview.setVisibility(View.GONE);
                    }
                    // An empty first page replaces the list with the no-data view and stops
                    // load-more.
                    if (newList.size() < 1 && pageNo == 1) {
                        listview_market.setVisibility(View.GONE);
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                        isCanLoading = false;
                    }
                    // An empty later page keeps what is shown, shows a no-more-data tip and stops
                    // load-more until the next reset.
                    if (newList.size() < 1 && pageNo != 1) {
                        Tips.showTips(MarketHeadLineActivity.this,
                                R.string.common_nomore_data);
                        listview_market.onRefreshComplete();
                        isCanLoading = false;
                    }

                    // Regrouping the full accumulated list, rather than just the new page, keeps
                    // headlines from different pages that share a day in one group.
                    marketList = setListData(marketbeanlist);
                    if (pageNo == 1) {
                        updetime = false;
                    }

                    // 标记已读的头条
                    String string = PersonSharePreference.getCircleMarket();

                    // The stored read record is a JSON object whose keys are q_ids; only the keys
                    // are compared.
                    if (string != null && !string.equals("")) {

                        Map<String, String> map = mapper.readValue(string,
                                new TypeReference<Map<String, String>>() {
                                });

                        for (Iterator<Entry<String, String>> iterator = map
                                .entrySet().iterator(); iterator.hasNext(); ) {

                            String key = iterator.next().getKey();
                            Logger.i("-----keydddd---->" + key);
                        }

                        if (map != null) {
                            // For each displayed item the stored keys are scanned. On the first
                            // match is_read is set to the item's q_id, and unmatched items are
                            // left as they are. The cost is items times stored keys.
                            for (int i = 0; i < marketList.size(); i++) {
                                MarketGroupBean mgb = marketList.get(i);
                                List<postsummaryBean> list = mgb.getData();

                                for (int j = 0; j < list.size(); j++) {
                                    postsummaryBean listbean = list.get(j);

                                    Logger.i("======bbb=====>" + listbean.getQ_id());

                                    for (Iterator<Entry<String, String>> iterator = map
                                            .entrySet().iterator(); iterator
                                            .hasNext(); ) {
                                        Entry<String, String> entry = iterator
                                                .next();

                                        Logger.i("-----1111111---->" + entry.getKey());

                                        if (listbean.getQ_id() != null
                                                && listbean.getQ_id().equals(
                                                entry.getKey())) {
                                            Logger.i("-----id---->" + listbean.getQ_id());
                                            listbean.setIs_read(listbean.getQ_id());
                                            break;
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // Groups are expanded only after the adapter is updated, because regrouping
                    // can add new day groups that would otherwise stay collapsed.
                    marketAdapter.setList(marketList, 3);
                    for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                        expandableListview.expandGroup(i);
                    }

                    Tips.hiddenWaitingTips(MarketHeadLineActivity.this);
                    listview_market.onRefreshComplete();
                } catch (Exception e) {
                    Tips.showTips(MarketHeadLineActivity.this,
                            "数据解析错误");
                    Tips.hiddenWaitingTips(MarketHeadLineActivity.this);
                    listview_market.onRefreshComplete();

                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(MarketHeadLineActivity.this,
                        error.getMessage());
                refreshImg.clearAnimation();
                // Undoes the pull-up increment so the next pull-up asks for the failed page again;
                // page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                Tips.hiddenWaitingTips(MarketHeadLineActivity.this);
                listview_market.onRefreshComplete();
            }
        });
    }

    /**
     * Groups posts by the yyyy-MM-dd part of their create_time. A LinkedHashMap keyed by day keeps
     * days in first-seen order and drops repeats, then each day collects its posts in list order.
     * Example: posts on days A, B, A give group A (first and third post) and then group B. Runs in
     * days times posts.
     */
    private ArrayList<MarketGroupBean> setListData(
            ArrayList<postsummaryBean> marketList) {
        ArrayList<MarketGroupBean> list = new ArrayList<>();
        Map<String, String> dateslist = new LinkedHashMap<String, String>();
        for (postsummaryBean alertsDataBean : marketList) {
            String time = alertsDataBean.getCreate_time();// yyyy-MM-dd HH:mm:ss
            dateslist
                    .put(Tools.getStringToStr(time, "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd"), time);

        }
        for (String date_str : dateslist.keySet()) {
            MarketGroupBean mg = new MarketGroupBean();
            mg.setStr_date(date_str);
            ArrayList<postsummaryBean> al = new ArrayList<>();
            for (int i = 0; i < marketList.size(); i++) {
                postsummaryBean alertsDataBean = marketList.get(i);
                String time = Tools.getStringToStr(
                        alertsDataBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd");
                if (date_str.equals(time)) {
                    al.add(alertsDataBean);
                }
            }
            mg.setData(al);
            list.add(mg);
        }
        return list;
    }
}
