/*
 * Shows the recommendation lists for one match in tabs and fills them page by page from the
 * server. The static show methods put the match id, the team names or a serialized match bean, and
 * a lottery id into the launch Intent. onInitParams reads them back and registers with EventBus.
 * setupViews sets the title, the tabs and the list, then schedules the first refresh 500 ms later.
 * initData uses stored preference flags to choose between the order-follow list and the box list,
 * whose request type depends on the tab. Each successful response appends rows and advances
 * pageNO, and the tab clicks, EventBus events and login callback all reset the same shared paging
 * state (pageNO, position, isFirstLoading, isCanLoading, isLoadingMore) before reloading.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.GetRequstSingle;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketOrdersAdapter;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommRecyclerAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailOrderFollowBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecommendBoxActivity extends BasicActivity {

    private TabsView tabsview;
    private CommonTopView topview;
    /**
     * Index of the selected tab. When the order-follow tab is present (AndroidShow is not "0" and
     * order_follow_white is 1), index 0 is that tab and 1 to 3 are the three recommendation types;
     * otherwise 0 to 2 are the three types.
     */
    private int position;
    private LoadingView loadingview;
    private String match_id;
    private RecyclerView rv_box;
    /**
     * Stays true until the first successful response. While it is true, responses rebuild the tab
     * titles and getDataTask shows the full loading view instead of the small waiting tip.
     */
    private boolean isFirstLoading;
    private MyMarketRecommRecyclerAdapter adapternew;
    private String homename;
    private String awayname;
    private ArrayList<String> titles=new ArrayList<>();
    private static final String ARG_POSITION = "position";
    private LinearLayout ll_send_mes;
    /**
     * When non-empty, intTabsView forces tab 0 and setTabTitles highlights tab 0 instead of
     * position.
     */
    private String mLottery_id = "";
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    /**
     * Cleared once a later page comes back short, which stops scroll-triggered loading. It is set
     * true again whenever the list is reset.
     */
    private boolean isCanLoading = true;
    /**
     * Set before a scroll-triggered request and cleared in both success and fail, so only one
     * load-more request runs at a time.
     */
    private boolean isLoadingMore = false;
    private TextView tv_send_mes;
    private MatchBaseAllBean allbaseBean = new MatchBaseAllBean();
    /**
     * Posted with a 500 ms delay at the end of initView to run the first refresh.
     */
    private Runnable load_data = new Runnable() {
        @Override
        public void run() {
            initData(true);
        }
    };

    /**
     * Next page to request. It starts at 1, goes up by one after each successful response, and
     * goes back to 1 whenever the lists are cleared.
     */
    private int pageNO = 1;
    ArrayList<MyMarketBean.BoxBean> listBeans = new ArrayList<>();
    List<MyOrderlBean.OrderFollow> mOrderFollow = new ArrayList<>(); //跟单大厅
    private MyMarketOrdersAdapter mMyMarketOrdersAdapter;
    private ClutterFunction cfc;
    private UserInfoAccountBean userInfoBean;
    private RDmarketsIndexBean.UserBean userbean = new RDmarketsIndexBean.UserBean();
    private BoxReleaseDailog boxreleaseDailog;
    private LoginNewAccountdailog createdialog;


    /**
     * Launch with team names. setupViews builds the title from them, and since no match bean is
     * passed, the send button stays hidden.
     */
    public static void show(Activity activity, int position, String match_id,String homename,String awayname, String lottery_id) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, RecommendBoxActivity.class);
        bundle.putInt(ARG_POSITION, position);
        bundle.putString("match_id", match_id);
        bundle.putString("homename", homename);
        bundle.putString("awayname", awayname);
        bundle.putString("mLottery_id", lottery_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Launch with a serialized match bean. The title, with the score once the status is not "1",
     * and the send button's visibility both come from it.
     */
    public static void show(Activity activity, int position, String match_id, MatchBaseAllBean allbase, String lottery_id) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, RecommendBoxActivity.class);
        bundle.putInt(ARG_POSITION, position);
        bundle.putString("match_id", match_id);
        bundle.putSerializable("matchBaseAllBean",allbase);
        bundle.putString("mLottery_id", lottery_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Pairs with the unregister in onDestroy and lets the three onEvent methods receive posts.
        EventBus.getDefault().register(this);
        position = bundle.getInt(ARG_POSITION);
        match_id = bundle.getString("match_id");
        mLottery_id = bundle.getString("mLottery_id");
        homename=bundle.getString("homename");
        awayname=bundle.getString("awayname");
        // Bundle.getSerializable returns null when the key is absent, so after the name-based show
        // this replaces the default bean with null.
        allbaseBean=(MatchBaseAllBean)bundle.getSerializable("matchBaseAllBean");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recommend_box_layout);
        topview = (CommonTopView) findViewById(R.id.topview);


        try {

            Logger.i("-----id----->"+homename+"----allbase---->"+allbaseBean);
            // Team names take priority. Otherwise a status of "1" gives "home VS away", and any
            // other status gives "home score away". An exception, for example from a null
            // getData(), is caught, and the title is left unset.
            if (!TextUtils.isEmpty(homename)){
                String title = homename + " VS " + awayname;
                topview.setAppTitle(title);
            }else {
                if (allbaseBean!=null){
                    if (allbaseBean.getData().getStatus().equals("1")){
                        String title = allbaseBean.getData().getHome_name() + " VS "
                                + allbaseBean.getData().getAway_name();
                        topview.setAppTitle(title);
                    }else {
                        String score = allbaseBean.getData().getHome_name()+" " + allbaseBean.getData().getScore() +
                                " " + allbaseBean.getData().getAway_name();

                        topview.setAppTitle(score);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset before the tabs and list are set up so that the first response fills in the tab
        // titles.
        isFirstLoading = true;
        pageNO = 1;
        intTabsView();
        initView();

    }

    private void intTabsView() {
        tabsview = (TabsView) findViewById(R.id.tabv_child_view);
        // A lottery id always opens the first tab, whatever position was passed in.
        if (!TextUtils.isEmpty(mLottery_id)){
            position = 0;
        }

        tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int index) {
                // Any tab click clears both lists, rewinds paging and reloads with the new index.
                // The analytics index shifts by one when the order-follow tab is first, so the
                // same three event names follow the three types. The order-follow tab itself logs
                // no event.
                if (listBeans != null) {
                    listBeans.clear();
                }
                if (mOrderFollow != null) {
                    mOrderFollow.clear();
                }

                pageNO = 1;
                position = index;
                isCanLoading = true;
                if(PersonSharePreference.getIntmes("order_follow_white")==1){
                    switch (index) {
                        case 1:  //竞猜
                            MobclickAgent.onEvent(RecommendBoxActivity.this, "foot_tuijian_jincai");
                            break;
                        case 2: //亚盘
                            MobclickAgent.onEvent(RecommendBoxActivity.this, "foot_tuijian_yapan");
                            break;
                        case 3:    //大小球
                            MobclickAgent.onEvent(RecommendBoxActivity.this, "foot_tuijian_dxq");
                            break;
                    }
                }
                else {
                    switch (index) {
                        case 0:  //竞猜
                            MobclickAgent.onEvent(RecommendBoxActivity.this, "foot_tuijian_jincai");
                            break;
                        case 1: //亚盘
                            MobclickAgent.onEvent(RecommendBoxActivity.this, "foot_tuijian_yapan");
                            break;
                        case 2:    //大小球
                            MobclickAgent.onEvent(RecommendBoxActivity.this, "foot_tuijian_dxq");
                            break;
                    }
                }
                initData(true);
            }
        });


    }

    private void initView() {
        loadingview = (LoadingView) findViewById(R.id.loadingview_child);
        rv_box = (RecyclerView) findViewById(R.id.rv_box);
        ll_send_mes = (LinearLayout) findViewById(R.id.ll_send_mes);
        tv_send_mes = (TextView) findViewById(R.id.tv_send_mes);
        // The send button is shown only when match_time, parsed as yyyy-MM-dd HH:mm:ss, is later
        // than the server time. The server time is given in seconds and multiplied by 1000 to
        // compare in milliseconds. A missing bean, data or time hides the button.
        if (allbaseBean!=null){
            if (allbaseBean.getData()!=null){
                if (!TextUtils.isEmpty(allbaseBean.getData().getMatch_time())){
                    long match_startTime = Tools.getStringToLong(allbaseBean.getData().getMatch_time(),"yyyy-MM-dd HH:mm:ss");
                    long current_time = allbaseBean.getServer_time() * 1000L;
                    if(match_startTime > current_time){
                        tv_send_mes.setVisibility(View.VISIBLE);
                    }else {
                        tv_send_mes.setVisibility(View.GONE);
                    }
                }else {
                    tv_send_mes.setVisibility(View.GONE);
                }
            }else {
                tv_send_mes.setVisibility(View.GONE);
            }
        }else {
            tv_send_mes.setVisibility(View.GONE);
        }
        // 发布喊单文章
        tv_send_mes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when Tools.isClickAllowed returns true.
                if(!Tools.isClickAllowed()){
                    return;
                }

                // A logged-out user goes to the login screen. After login and getFiexd succeed,
                // the list resets to tab 0 and reloads, and no dialog opens. A logged-in user with
                // verify_account "1" gets the user-info request, which leads to the release
                // dialog. Anyone else sees the account dialog.
                if(!PersonSharePreference.isLogInState(RecommendBoxActivity.this)){
                    LoginActivity.show(RecommendBoxActivity.this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            GetRequstSingle.getInstance().getFiexd(RecommendBoxActivity.this,new GetRequstSingle.GetFixedCallback() {
                                @Override
                                public void success() {
                                    position = 0;
                                    pageNO = 1;
                                    listBeans.clear();
                                    mOrderFollow.clear();
                                    isCanLoading = true;
                                    isFirstLoading = true;
                                    initData(true);
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }else {

                    if (PersonSharePreference.getverify_account().equals("1")){
                        initUserInfoData();
                    }else {
                        createdialog = new LoginNewAccountdailog(RecommendBoxActivity.this);
                        createdialog.showDialog(RecommendBoxActivity.this,0,0);
                    }

                }
            }
        });
        rv_box.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Takes the last laid-out child. Loading more starts only when the bottom of that
                // child lies exactly on the list's inner bottom edge and it is the adapter's last
                // item. For example, with 20 items the last child must be at position 19 = 20 - 1.
                View lastchaild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if(lastchaild != null) {
                    int lastchaildbottom = lastchaild.getBottom();
                    int reycleBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPosition = recyclerView.getLayoutManager().getPosition(lastchaild);
                    if(isCanLoading && !isLoadingMore && lastchaildbottom == reycleBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1)
                    {
                        //执行加载操作
                        Logger.i("info", "----滑动到底部了");
                        isLoadingMore = true;
                        // Passing false keeps the current adapter, so the next page is appended to
                        // what is already shown.
                        initData(false);

                    }
                }

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_box.setLayoutManager(linearLayoutManager);
        rv_box.setHasFixedSize(true);
        cfc = new ClutterFunction(this);
        // Both adapters are built once. A refreshing request decides which one is attached to
        // rv_box.
        adapternew = new MyMarketRecommRecyclerAdapter(this);
        mMyMarketOrdersAdapter = new MyMarketOrdersAdapter(this, 4);


        final Handler mHandler = new Handler();
        mHandler.postDelayed(load_data, 500);

    }

    /**
     * 数据请求
     */
    private void initData(boolean isRefresh) {

        // With AndroidShow "0" the box list is always used. Otherwise the order-follow list is
        // used only when order_follow_white is 1 and tab 0 is selected.
        if ("0".equals(PersonSharePreference.getAndroidShow())) {
            getDataTask(isRefresh);  //常规比赛

        } else {
            if(PersonSharePreference.getIntmes("order_follow_white")==1){
                if (position == 0) {
                    getOrderFollow(isRefresh);    //跟单大厅
                } else {
                    getDataTask(isRefresh);   //比赛
                }
            }
            else {
                getDataTask(isRefresh);    //常规比赛
            }
        }
    }

    //获取跟单大厅
    private void getOrderFollow(final boolean refresh) {
        // Loads one page of the order-follow list for match_id. A refresh attaches the orders
        // adapter before sending, and a load-more keeps the adapter already attached.
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.LAIBETORDER_ORDERBYMATCHID);
        JSONObject obj = new JSONObject();
        if (refresh) {
            rv_box.setAdapter(mMyMarketOrdersAdapter);
        }
        try {
            obj.put("match_id", match_id);
            obj.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String msg) {
                try {
                    isLoadingMore = false;
                    ScoreDetailOrderFollowBean orderFollowBean = mapper.readValue(msg, ScoreDetailOrderFollowBean.class);
                    Logger.i("info", "=======第一次加载  处理 切换标题=" + isFirstLoading);
                    // The tab titles are rebuilt only from the first response, so later pages and
                    // tab switches keep the tab set.
                    if (isFirstLoading) {
                        setTabTitles(orderFollowBean.getTitle());
                    }
                    mOrderFollow.addAll(orderFollowBean.getData());
                    mMyMarketOrdersAdapter.setList(mOrderFollow);

                    if (mOrderFollow == null || mOrderFollow.size() <= 0) {
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);

                    }
                    // Fewer than 10 rows ends paging, but only for pages after the first. A short
                    // first page leaves isCanLoading true.
                    if (orderFollowBean.getData().size() < 10) {
                        if (pageNO != 1) {
                            isCanLoading = false;
                        }
                    }

                    if (isFirstLoading) {
                        isFirstLoading = false;
                    }

                    ll_send_mes.setVisibility(View.GONE);

                    // Advanced only on success, so after a failure the next scroll asks for the
                    // same page again.
                    pageNO++;
                    Tips.hiddenWaitingTips(RecommendBoxActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void fail(VolleyTaskError error) {
                isLoadingMore = false;
                // On failure, rows already shown stay visible, and only an empty list switches to
                // the no-data view.
                if (mOrderFollow.size() > 0) {
                    loadingview.setVisibility(View.GONE);
                } else {
                    loadingview.showNoData();
                }
            }
        });
    }

    private void getDataTask(boolean isrefresh) {

        // The first load uses the full-screen loading view, and later loads use the small waiting
        // tip.
        if (!isFirstLoading) {
            Tips.showWaitingTips(this);
        } else {
            loadingview.setVisibility(View.VISIBLE);
        }

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.SCORE_NEW_MATCH_JY);
        JSONObject obj = new JSONObject();

        try {
            if (PersonSharePreference.isLogInState(this)) {
                obj.put("user_id", PersonSharePreference.getUserLogInId());
            }
            String ot_type = "";
            // Maps the tab to ot_type. With the order-follow tab present, position 2 sends "1".
            // Without it, position 1 sends "1". Any position not listed, such as 0 when the
            // order-follow tab is present, sends "2".
            if ("0".equals(PersonSharePreference.getAndroidShow())) { //无跟单大厅   竞猜  亚盘   大小球
                if (isrefresh) rv_box.setAdapter(adapternew);
                if (position == 0) {
                    ot_type = "0";
                } else if (position == 1) {
                    ot_type = "1";
                } else {
                    ot_type = "2";
                }


            } else {   // 有跟单大厅
                if (PersonSharePreference.getIntmes("order_follow_white") == 1) {   //包含跟单大厅
                    if (isrefresh){
                        rv_box.setAdapter(adapternew);
                    }
                    if (position == 1) {          //竞猜
                        ot_type = "0";
                    } else if (position == 2) {   //亚盘
                        ot_type = "1";
                    } else {              //大小球
                        ot_type = "2";
                    }
                } else {     //排除跟单大厅
                    if (isrefresh){
                        rv_box.setAdapter(adapternew);
                    }
                    if (position == 0) {          //竞猜
                        ot_type = "0";
                    } else if (position == 1) {   //亚盘
                        ot_type = "1";
                    } else {              //大小球
                        ot_type = "2";
                    }
                }
            }
            if (!TextUtils.isEmpty(ot_type))
                obj.put("ot_type", ot_type);

            obj.put("page", pageNO);
            // With no match id, the method returns here and no request is sent.
            if (TextUtils.isEmpty(match_id)) {
                return;
            }
            Logger.i("info", "------传过来得match_id=" + match_id);
            obj.put("match_id", match_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String msg) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    loadingview.setVisibility(View.GONE);

                    isLoadingMore = false;
                    ScoreDetailBean scoreDetailTitlesBean = objectMapper.readValue(msg, ScoreDetailBean.class);

                    if (isFirstLoading) {
                        setTabTitles(scoreDetailTitlesBean.getTitle());
                    }
                    // Rows for the page are built by ClutterFunction from the data and the box ids
                    // taken from it, then appended to the rows already shown.
                    listBeans.addAll(cfc.getBoxListBean(cfc.getBoxIds(scoreDetailTitlesBean.getData()), scoreDetailTitlesBean.getData()));

                    adapternew.setList(listBeans, 0);

                    // Only an empty page after the first one ends paging and shows the
                    // no-more-data tip.
                    if (scoreDetailTitlesBean.getData().size() < 1) {
                        if (pageNO != 1) {
                            isCanLoading = false;
                            Tips.showTips(RecommendBoxActivity.this, R.string.common_nomore_data);
                        }
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                    }
                    // The send message area appears only when the box list has no rows.
                    if (listBeans != null && listBeans.size() > 0) {

                        ll_send_mes.setVisibility(View.GONE);

                    } else {

                        ll_send_mes.setVisibility(View.VISIBLE);

                    }
                    pageNO++;

                    // The waiting tip is hidden on success, on a parse error and on failure.
                    Tips.hiddenWaitingTips(RecommendBoxActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(RecommendBoxActivity.this);
                }


            }

            @Override
            public void fail(VolleyTaskError error) {
                isLoadingMore = false;
                Tips.hiddenWaitingTips(RecommendBoxActivity.this);
                if (listBeans.size() > 0) {
                    loadingview.setVisibility(View.GONE);
                } else {
                    loadingview.showNoData();
                }
            }
        });
    }

    /**
     * 设置tab 文案
     */
    private void setTabTitles(ScoreDetailBean.TitleBean mTitle) {
        // Lists the order-follow title first only when both preference flags allow it, then the
        // three type titles. This gives 4 or 3 tabs, matching the meaning of position used in
        // initData and getDataTask.
        if (titles != null) {
            titles.clear();
        }

        if (!"0".equals(PersonSharePreference.getAndroidShow())) {
            if(PersonSharePreference.getIntmes("order_follow_white")==1){
                titles.add(sd);   //跟单大厅
            }
        }
        titles.add(getJc());
        titles.add(getYp());
        titles.add(getDxq());
        tabsview.setTitles(titles,false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);

        // A lottery id keeps tab 0 highlighted, matching the position forced in intTabsView.
        if (!TextUtils.isEmpty(mLottery_id)){
            tabsview.setActionTab(0, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
        }else {
            tabsview.setActionTab(position, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);

        }

    }


    /**
     * 切换match_id ，刷新数据
     */
    public void onEvent(MyScoreDetailEventBean bean) {
        // A match switch changes match_id, rewinds paging, clears both lists and reloads the
        // current tab. isFirstLoading is left as it is, so the existing tab titles stay.
        if (bean != null) {
            match_id = bean.getMatch_id();
            bean.getMatch_time();
            pageNO = 1;
            listBeans.clear();
            mOrderFollow.clear();
            isCanLoading = true;
            initData(true);
        }
    }

    /**
     * Fetches the account for the logged-in user. On success the response is kept for the release
     * dialog, and sendListener runs. A failure shows no dialog.
     */
    private void initUserInfoData() {
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_NEW_GETUSERINFOACCOUNT);
        JSONObject obj = new JSONObject();
        try {
            if (PersonSharePreference.isLogInState(this)){
                obj.put("user_id",PersonSharePreference.getUserLogInId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String msg) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    userInfoBean = objectMapper.readValue(msg, UserInfoAccountBean.class);
                    // Copies the blacklist, box and status flags used by isNotBlacklisted; the status
                    // is kept from before when the response has none.
                    userbean.setIs_black(userInfoBean.getData().isIs_black());
                    userbean.setIs_box(userInfoBean.getData().getIs_box());
                    if (userInfoBean.getData().getUser_status() != null) {
                        userbean.setUser_status(userInfoBean.getData().getUser_status());
                    }
                    sendListener();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                error.getMsg_code();

            }
        });
    }

    /**
     * Clears the ApplyForNextActivity cache, then opens the release dialog unless the account is
     * blacklisted. An expert_vest value of "1" passes true to the dialog.
     */
    private void sendListener(){
        ApplyForNextActivity.clearCache();
        if(isNotBlacklisted() ){

            if (PersonSharePreference.getexpert_vest().equals("1")){
                boxreleaseDailog =new BoxReleaseDailog(RecommendBoxActivity.this,true,userInfoBean);
            }else {
                boxreleaseDailog = new BoxReleaseDailog(RecommendBoxActivity.this,false,userInfoBean);
            }
            boxreleaseDailog.showDialog("");
        }


    }

    /**
     * For a blacklisted account, shows its is_black_msg in an alert and returns false.
     */
    private boolean isNotBlacklisted(){
        if (userbean!=null&&userbean.isIs_black()){
            Tips.showAlert(this, userbean.getIs_black_msg());
            return false;
        }

        return true;
    }

    /**
     * Redraws the box list when a box message is marked read.
     */
    public void onEvent(BoxMesReadEventBean bean) {
        try {
            adapternew.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * 发起跟单后回调
     */
    public void onEvent(GenDanCallBackEventBean bean) {
        // After an order-follow action, reloads only when the order-follow tab exists and is
        // selected. The reload goes through mHandler with a 1000 ms delay.
        if(!"0".equals(PersonSharePreference.getAndroidShow())) {     //包含跟单大厅
            if(PersonSharePreference.getIntmes("order_follow_white") == 1){  //用户有权限跟单大厅
                if(position == 0) {  //选中的tab是跟单大厅
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
                }
            }
        }
    }

    /**
     * Handles every message the same way, whatever its what value, by reloading page 1 of the
     * order-follow list. Because it is built with no Looper argument, it uses the looper of the
     * thread that creates the activity.
     */
    private  Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pageNO = 1;
            mOrderFollow.clear();
            isCanLoading = true;
            getOrderFollow(true);
        }
    };
}
