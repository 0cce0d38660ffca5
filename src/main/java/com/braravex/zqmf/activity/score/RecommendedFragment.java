/*
 * Shows a paged list of recommendation rows for one match, under three tabs (indices 0, 1 and 2)
 * that each request a different ot_type. newInstance packs the match and lottery ids into
 * arguments, and onCreate reads them back and registers the fragment on EventBus. onCreateViewLazy
 * resets paging, builds the tabs and the RecyclerView, and posts a delayed first load. Every load
 * goes through getDataTask, whose success callback appends rows to listBeans and advances pageNO.
 * Tab clicks, reaching the list bottom and match-change events all reuse this path, sharing
 * pageNO, isCanLoading, isLoadingMore, isFirstLoading and listBeans.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommRecyclerAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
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
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 比分推荐数据
 */
public class RecommendedFragment extends LazyFragment {
    /**
     * onCreate reads a tab index from this key, but intTabsView replaces it with a choice based on
     * mLottery_id, so the argument does not pick the starting tab.
     */
    static final private String ARG_POSITION = "position";

    private LoadingView loadingview;
    private ArrayList<String> titles = new ArrayList<String>();
    private TabsView tabsview;
    private UserInfoAccountBean userInfoBean;
    /**
     * 请求比赛全部数据bean
     */
    private MatchBaseAllBean allbaseBean = new MatchBaseAllBean();
    private String match_id;
    /**
     * A non-empty value selects tab 0 and an empty one selects tab 1, both for the starting tab
     * and for the highlight set on the first successful response.
     */
    private String mLottery_id = "";
    /**
     * Stays true until the first response parses; while true, getDataTask shows the inline
     * loadingview rather than the waiting tips, and success fills in the tab titles.
     */
    private boolean isFirstLoading;
    private BoxReleaseDailog boxreleaseDailog;
    private LoginNewAccountdailog createdialog;
    private TextView tv_send_mes;
    private LinearLayout ll_send_mes;

    /**
     * Posted 500 ms after initView finishes, so the first request starts after the list and its
     * adapter exist.
     */
    private Runnable load_data = new Runnable() {
        public void run() {
            initData();
        }
    };
    /**
     * 页码
     */
    private int pageNO = 1;
    /**
     * Cleared when a page after the first comes back empty, which stops scroll-triggered loads;
     * tab switches, match changes and view creation set it again.
     */
    private boolean isCanLoading = true;
    /**
     * Set by the scroll listener before a next-page request and cleared in both callbacks, so
     * repeated scroll events cannot start a second request while one is pending.
     */
    private boolean isLoadingMore = false;
    private ClutterFunction cfc;
    private RecyclerView rv_box;
    private MyMarketRecommRecyclerAdapter adapternew;

    /**
     * Tab index that getDataTask maps to ot_type: 0 gives "0", 1 gives "1", any other value gives
     * "2".
     */
    private int position;

    /**
     * The bundle keys written here must match the ones onCreate reads.
     */
    public static RecommendedFragment newInstance(int position, String match_id, MatchBaseAllBean allbaseBean, String mLottery_id) {
        RecommendedFragment f = new RecommendedFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString("match_id", match_id);
        b.putSerializable("matchBaseAllBean", allbaseBean);
        b.putString("mLottery_id", mLottery_id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the two onEvent methods below receive the posted
        // events.
        EventBus.getDefault().register(this);
        position = getArguments().getInt(ARG_POSITION);
        match_id = getArguments().getString("match_id");
        mLottery_id = getArguments().getString("mLottery_id");
        allbaseBean = (MatchBaseAllBean) getArguments().getSerializable("matchBaseAllBean");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.recommend_frame_layout);
        // Resets paging so a rebuilt view starts again from page 1 and shows the full-screen
        // loader.
        isFirstLoading = true;
        pageNO = 1;
        isCanLoading = true;
        intTabsView();
        initView();
    }

    /**
     * 初始化 切换 view
     */
    private void intTabsView() {
        tabsview = (TabsView) findViewById(R.id.tabv_child_view);
        if (!TextUtils.isEmpty(mLottery_id)) {
            position = 0;//竞彩
        } else {
            position = 1;//亚盘
        }
        tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

            @Override
            public void onClick(int index) {
                // listBeans is only appended to on success, so without this clear the previous
                // tab's rows would stay above the new tab's rows.
                if (listBeans != null) {
                    listBeans.clear();
                }
                pageNO=1;
                isCanLoading = true;
                position = index;
                switch (index) {
                    case 0:
                        //竞彩
                        MobclickAgent.onEvent(getActivity(), "foot_tuijian_jincai");
                        break;
                    case 1:
                        //亚盘
                        MobclickAgent.onEvent(getActivity(), "foot_tuijian_yapan");

                        break;
                    case 2:
                        //大小球
                        MobclickAgent.onEvent(getActivity(), "foot_tuijian_dxq");
                        break;

                }
                getDataTask();
            }
        });
    }

    private void initView() {
        loadingview = (LoadingView) findViewById(R.id.loadingview_child);
        rv_box = (RecyclerView) findViewById(R.id.rv_box);
        ll_send_mes = (LinearLayout) findViewById(R.id.ll_send_mes);
        tv_send_mes = (TextView) findViewById(R.id.tv_send_mes);
        // The send button shows only while the match time is still after the server time.
        // server_time is multiplied by 1000 to match the parsed milliseconds; for example, a
        // server_time of 1000 becomes 1000000 ms.
        if (allbaseBean != null && allbaseBean.getData() != null && !TextUtils.isEmpty(allbaseBean.getData().getMatch_time())) {
            //  获取发送情报时候应该判断一下   当前时间是否大于 发送情报时间   如果不大于 就不显示 进入时间
            long long_match = Tools.getStringToLong(allbaseBean.getData().getMatch_time(), "yyyy-MM-dd HH:mm:ss");
            if (long_match > allbaseBean.getServer_time() * 1000L) {
                tv_send_mes.setVisibility(View.VISIBLE);
            } else {
                tv_send_mes.setVisibility(View.GONE);
            }
        } else {
            tv_send_mes.setVisibility(View.GONE);
        }

        tv_send_mes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // isClickAllowed returning false means this click came too soon after the
                // previous one, so it is ignored.
                if (!Tools.isClickAllowed()) {
                    return;
                }
                // A logged-out user goes through login first; in both branches the account dialog
                // opens only when verify_account is not "1".
                if (!PersonSharePreference.isLogInState(getActivity())) {
                    LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {

                        @Override
                        public void success() {
                            if (!PersonSharePreference.getverify_account().equals("1")) {
                                createdialog = new LoginNewAccountdailog(getActivity());
                                createdialog.showDialog(getActivity(), 0, 0);
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    if (!PersonSharePreference.getverify_account().equals("1")) {
                        createdialog = new LoginNewAccountdailog(getActivity());
                        createdialog.showDialog(getActivity(), 0, 0);
                    }
                }
            }
        });
        rv_box.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

                super.onScrollStateChanged(recyclerView, scrollState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads the next page only when the last laid-out child is the last adapter item
                // and its bottom edge sits exactly on the inner bottom of the list, no page is
                // loading and the last page has not been reached.
                View lastView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                // lastView is null when the layout manager has no children, for example before the
                // first page arrives, so no load is triggered.
                if (lastView != null) {
                    int bottom = lastView.getBottom();
                    //如果动到底部请求下一页数据


                    //最后个条目已经移到了最后了
                    if (isCanLoading && !isLoadingMore && bottom == recyclerView.getBottom() - recyclerView.getPaddingBottom()
                            && recyclerView.getLayoutManager().getPosition(lastView) == recyclerView.getLayoutManager().getItemCount() - 1) {
                        Logger.i("info", "----滑动到底部了");
                        isLoadingMore = true;
                        getDataTask();
                    }
                }
            }

        });
        // A vertical linear layout is what makes the last-child bottom check in onScrolled match
        // the visible end of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_box.setLayoutManager(layoutManager);
        rv_box.setHasFixedSize(true);
        cfc = new ClutterFunction(getActivity());
        adapternew = new MyMarketRecommRecyclerAdapter(getActivity());
        rv_box.setAdapter(adapternew);


        // The Handler is created on the thread running initView, so load_data runs there after 500
        // ms.
        new Handler().postDelayed(load_data, 500);
    }

    private void initData() {
        getDataTask();
    }

    /**
     * Builds the request from the current tab, page and match, and posts it; the callbacks update
     * the paging state and the list.
     */
    private void getDataTask() {
        // Only the first load uses the inline loadingview; later loads from tabs, scrolling or
        // events use the waiting tips.
        if (!isFirstLoading) {
            Tips.showWaitingTips(getActivity());
        } else {
            loadingview.setVisibility(View.VISIBLE);
        }
        final VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.SCORE_NEW_MATCH_JY);
        JSONObject json = new JSONObject();
        try {
            if (PersonSharePreference.isLogInState(getActivity())) {
                json.put("user_id", PersonSharePreference.getUserLogInId());
            }
            String ot_type = "";
            if (position == 0) {
                //竞彩
                ot_type = "0";
            } else if (position == 1) {
                ot_type = "1";
            } else {
                ot_type = "2";
            }
            if (!TextUtils.isEmpty(ot_type)) {
                json.put("ot_type", ot_type);
            }

            // pageNO only advances after a parsed response, so a failed request asks for the same
            // page again next time.
            json.put("page", pageNO);
            // Without a match id nothing is sent, and the paging state is left unchanged.
            if (TextUtils.isEmpty(match_id)) {
                return;
            }
            Logger.i("info", "------传过来得match_id=" + match_id);
            json.put("match_id", match_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        task.initPOST(json, true, new DataTaskListener() {

            @Override
            public void success(String json) {
                try {
                    // Cleared before parsing, so a parse error still allows a later scroll to
                    // retry.
                    isLoadingMore = false;
                    ObjectMapper mapper = new ObjectMapper();
                    loadingview.setVisibility(View.GONE);
                    ScoreDetailBean recommendedListBean = mapper.readValue(json, ScoreDetailBean.class);
                    Logger.i("info", "=======第一次加载  处理 切换标题=" + isFirstLoading);
                    // On the first response the three titles are read from preferences, and the
                    // tab chosen by mLottery_id is highlighted, mirroring intTabsView.
                    if (isFirstLoading) {
                        if (titles != null) {
                            titles.clear();
                        }
                        titles.add(PersonSharePreference.getStringMes(PersonSharePreference.jc));
                        titles.add(PersonSharePreference.getStringMes(PersonSharePreference.yp));
                        titles.add(PersonSharePreference.getStringMes(PersonSharePreference.dxq));
                        tabsview.setTitles(titles, false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
                        if (!TextUtils.isEmpty(mLottery_id)) {
                            tabsview.setActionTab(0, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
                        } else {

                            tabsview.setActionTab(1, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);

                        }
                    }
                    // The page's data is converted into box rows and appended, and the adapter is
                    // then given the whole accumulated list.
                    listBeans.addAll(cfc.getBoxListBean(cfc.getBoxIds(recommendedListBean.getData()), recommendedListBean.getData()));
                    adapternew.setList(listBeans, 0);
                    //如果没有更多
                    if (recommendedListBean.getData().size() < 1) {
                        if (pageNO != 1) {
                            isCanLoading = false;
                            Tips.showTips(getActivity(), R.string.common_nomore_data);
                        }
                    }

                    if (isFirstLoading) {
                        isFirstLoading = false;
                    }
                    if (listBeans != null && listBeans.size() > 0) {
                        ll_send_mes.setVisibility(View.GONE);
                    } else {
                        ll_send_mes.setVisibility(View.VISIBLE);
                    }
                    // For example, after page 1 succeeds pageNO becomes 2, so the next
                    // bottom-of-list scroll requests page 2.
                    pageNO++;
                    Tips.hiddenWaitingTips(getActivity());

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(getActivity());
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Clearing this flag on failure lets the next scroll to the bottom retry the same
                // page.
                isLoadingMore = false;
                loadingview.setVisibility(View.GONE);
                Tips.hiddenWaitingTips(getActivity());
            }
        });
    }

    /**
     * A match change from EventBus switches this fragment to the new match and restarts at page 1.
     * It clears listBeans first, so the old match's rows are not mixed with the new ones.
     */
    public void onEvent(MyScoreDetailEventBean myScoreDetailEventBean) {
        if (myScoreDetailEventBean != null) {
            match_id = myScoreDetailEventBean.getMatch_id();
            myScoreDetailEventBean.getMatch_time();

            pageNO = 1;
            // Clearing listBeans stops the old match's rows from being mixed with the new match's
            // rows.
            listBeans.clear();
            isCanLoading = true;
            getDataTask();
        }

    }

    /**
     * Rows gathered across all pages of the current tab and match; it is cleared on tab switch and
     * match change and handed whole to the adapter.
     */
    ArrayList<MyMarketBean.BoxBean> listBeans = new ArrayList<>();
    /**
     * Starts as a default instance; isNotBlacklisted reads its is_black flag and message.
     */
    private RDmarketsIndexBean.UserBean userbean = new RDmarketsIndexBean.UserBean();

    /**
     * Clears the ApplyForNextActivity cache, then runs the blacklist check, which shows an alert
     * when the user is blacklisted.
     */
    private void sendListener() {
        ApplyForNextActivity.clearCache();
        if (!isNotBlacklisted()) return;
    }

    /**
     * Returns false and shows the server-provided message when userbean is marked black; a null
     * userbean counts as not blacklisted.
     */
    private boolean isNotBlacklisted() {
        if (userbean != null && userbean.isIs_black()) {
            Tips.showAlert(getActivity(), userbean.getIs_black_msg());
            return false;
        }
        return true;
    }


    /**
     * A message-read event only redraws the existing rows through the adapter; any exception is
     * printed and ignored.
     */
    public void onEvent(BoxMesReadEventBean readEventBean) {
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
}
