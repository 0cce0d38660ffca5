/*
 * Shows a pull-to-refresh list of matches grouped by day, fetching the first page of score data
 * from the server and redrawing on the main thread. getDataTask builds a JSON request from
 * per-menu settings held by AppMain and posts it with VolleyTask. The parsed reply is turned into
 * ScoreBean rows kept in allScoreList and listInterest, then message 12 has the handler regroup
 * them with setListData2, fill the adapter and expand every group. A Timer started by logicalFun
 * ticks every 30 seconds and, once a request has ended and no fling is pausing it, asks the
 * handler to show the list as refreshing. stopTimer cancels and drops that timer, so logicalFun
 * must be called again to resume.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.adapter.MatchListNewAdapter;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.bean.ScoreNew;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener1;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 即时-赛事
 */
public class UnderWayView3 extends LinearLayout implements View.OnClickListener{
    public FloatingGroupExpandableListView expandableListview;
    public MatchListNewAdapter matchListAdapter;
    public WrapperExpandableListAdapter wrapperAdapter;
    private LayoutInflater inflater;
    /**
     * Flat list of every match row held by the view; pulldown requests clear it before adding,
     * other requests append, and each message 12 regroups it from scratch.
     */
    public ArrayList<ScoreBean> allScoreList;
    /**
     * Passed with the groups to the adapter's setList and cleared together with allScoreList on
     * every path that clears either.
     */
    public List<String> listInterest;
    public LoadingView loadingview;
    private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
    /**
     * Next page number; starts at 1 and grows by one after each successful reply, so after the
     * first success a pull-up sends page 2, which getDataTask turns away.
     */
    private int pageNO = 1;
    private boolean isScoreDisplay = false;
    /**
     * Last list handed to getDataTask; the refresh and retry paths pass it back on each new
     * request.
     */
    private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<>();
    /**
     * Sent as is_star in each request and given to each MatchListNewAdapter built here.
     */
    private static final int score_type= 1;
    /**
     * 第一进入
     */
    public int firstEnter = 0;
    /**
     * Created with the view so logicalFun can schedule on it at once; stopTimer sets it to null,
     * and logicalFun then builds a new one.
     */
    Timer mTimer = new Timer();
    private Context context;
    /**
     * Counts timer ticks that passed the pause and request checks; a tick that finds it at 2
     * triggers a refresh and resets it.
     */
    private int timer_count = 0;

    /**
     * Each constructor stores the context and builds the view; this one and the context-only one
     * leave gsm_id null.
     */
    public UnderWayView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initview(context);
    }

    /**
     * gsm_id set here becomes the league_id filter on every request made by this view that
     * is given no league filter of its own.
     */
    public UnderWayView3(Context context, String gsm_id) {
        super(context);
        this.context=context;
        this.gsm_id=gsm_id;
        initview(context);
    }

    public UnderWayView3(Context context) {
        super(context);
        this.context=context;
        initview(context);
    }

    /**
     * Applies a new league filter: resets the page, clears the held rows, and requests with page
     * 0, so no page key is sent, and pulldown true, so the reply replaces the rows. The filter is
     * kept in league_ids and reused by later pulls and retries.
     */
    public  void TeamScreen(int num, String league_ids, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        pageNO = 1;
        this.league_ids = league_ids;
        allScoreList.clear();
        listInterest.clear();
        getDataTask(num, 0, league_ids, true, guanggaoBeans);
    }

    /**
     * The time argument is only logged. The task runs at once, then every 30 seconds. Tracing the
     * count: the tick at 0 s moves it from 0 to 1 and the tick at 30 s to 2. At 60 s it is 2, so a
     * refresh is sent and the count restarts at 0, then becomes 1. Refreshes thus come on every
     * second counted tick, about once a minute while nothing blocks.
     */
    public void logicalFun(final String time) {
        this.timer_count = 0;
        // A cancelled Timer can't take new tasks, so after stopTimer a fresh one is needed here.
        if (mTimer == null) {
            Logger.i("==logicalFun()=mTimer ==555555555555");
            mTimer = new Timer();
        } else {
            Logger.i("==logicalFun()=mTimer !=666666666666666666666666666");
        }

        Logger.i("----edn---time---->" + time);
        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Logger.i("info", "====Timer===isPause=" + isPause + ";timer_count=" + timer_count);
                                // Paused ticks return without counting, so the gap between
                                // refreshes grows by the time spent flinging.
                                if (!isPause) {
                                    // isRequestEnd starts false and is set true when a request
                                    // returns or fails. So no automatic refresh happens until at
                                    // least one request has ended.
                                    if (!isRequestEnd) {
                                        return;
                                    }
                                    // The Timer thread must not touch views, so it only posts
                                    // message 0 for the handler to act on.
                                    if (timer_count == 2) {
                                        handler.sendEmptyMessage(0);
                                        timer_count = 0;
                                    }
                                    timer_count++;
                                }
                            }
                        }, 0, 30 * 1000
        );
    }

    /**
     * Cancels all tasks on the timer and drops it; ticks stop until logicalFun is called again,
     * and the count starts over.
     */
    public  void stopTimer() {
        Logger.i("-----gsm_id----7777---->" + gsm_id);
        try {
            if (mTimer != null) {
                mTimer.cancel();
                timer_count = 0;
                mTimer = null;
                Logger.i("==stopTimer()=mTimer!=null");
            } else {
                Logger.i("==stopTimer()=mTimer==null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String gsm_id;//选条用到
    /**
     * Set by pauseTimer from scroll states and read by the timer task on the timer's own thread.
     */
    private boolean isPause;

    /**
     * Created while the view is built, so messages are handled on that thread's looper. Message 0
     * comes from the timer, 12 after a reply has been stored, and 1 whenever a request ends or its
     * JSON fails to build.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 limits pulling to the top, closes any open indicator, then shows
                    // the list as refreshing; the next scroll-state change sets the mode back to
                    // BOTH.
                    pels_teamlist_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    pels_teamlist_pull.onRefreshComplete();
                    pels_teamlist_pull.setRefreshing(true);
                    break;
                case 12://成功
                    // Regrouping the whole flat list each time keeps the groups right after both
                    // appends and replacements.
                    ArrayList<ScoreGroupBean> newAllScoreData = setListData2(allScoreList);
                    matchListAdapter.setList(newAllScoreData,listInterest);

                    // An empty result shows the no-data message, whose click asks for the data
                    // again.
                    if (allScoreList.size() == 0) {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                    // Every group is opened because group clicks are consumed below, so groups
                    // could not be opened by tapping.
                    for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                        expandableListview.expandGroup(i);
                    }
                    break;
                case 1:
                    pels_teamlist_pull.onRefreshComplete();
                    break;

                default:
                    break;
            }
        }

    };
    /**
     * Empties the held rows and the old adapter, then builds a new adapter and wrapper with no
     * data and attaches them, so the list shows nothing until the next reply arrives.
     */
    public  void setReAdapter() {
        try {
            listInterest.clear();
            allScoreList.clear();
            matchListAdapter.setList(null,null);
            matchListAdapter = new MatchListNewAdapter(null, context, true, score_type);
            wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
            wrapperAdapter.setAdapter(matchListAdapter);
            expandableListview.setAdapter(wrapperAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only sets the flag read by the timer task; the timer keeps ticking while paused.
     */
    public  void pauseTimer(final boolean isPause) {
        Logger.i("info", "===pauseTimerpauseTimerpauseTimer===isPause=" + isPause);
        this.isPause = isPause;
    }

    /**
     * League filter from the last TeamScreen call; sent as league_id by every refresh and retry,
     * and used ahead of gsm_id when not empty.
     */
    private String league_ids = "";

    /**
     * 初始化View
     */
    private void initview(Context context) {
        isScoreDisplay = PersonSharePreference.getScoreDisplay();

        allScoreList = new ArrayList<ScoreBean>();
        listInterest = new ArrayList<String>();

        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.underway_fragment, this);

        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_live_nodata);
        loadingview.setNoDataText("您设置的联赛暂未公布新赛程,敬请期待");
        // A click on the no-data view shows loading and asks again for menu 1 with no page;
        // pulldown false means any rows still held are kept and the reply is added to them.
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
            @Override
            public void noDataClick(int position) {
                loadingview.loading();
                getDataTask(1, 0, league_ids, false, guanggaoBeans);
            }
        });
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View v) {
                getDataTask(1, 0, league_ids, false, guanggaoBeans);
            }
        });
        pels_teamlist_pull=(PullToRefreshFloatingGroupEListView)findViewById(R.id.pels_teamlist_pull);
        // The inner list is taken from the pull-to-refresh wrapper, and its rows come through the
        // wrapper adapter around matchListAdapter.
        expandableListview = pels_teamlist_pull.getRefreshableView();
        matchListAdapter = new MatchListNewAdapter(null, context, true, score_type);
        wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
        expandableListview.setAdapter(wrapperAdapter);

        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // The adapter is read from the list rather than the field, so it is the one the
                // clicked row was drawn from, even after setReAdapter swaps adapters.
                MatchListNewAdapter adapter = ((MatchListNewAdapter) ((WrapperExpandableListAdapter) parent
                        .getExpandableListAdapter()).getWrappedAdapter());
                ScoreBean scoreBean = (ScoreBean) adapter.getChild(groupPosition, childPosition);

                // Status 1, 2 and 3 become the labels not started, finished and in progress; any
                // other value leaves the label empty.
                String status_str = "";
                if (scoreBean.getStatus().equals("1")) {
                    status_str = "未开赛";
                } else if (scoreBean.getStatus().equals("2")) {
                    status_str = "已完成";
                } else if (scoreBean.getStatus().equals("3")) {
                    status_str = "进行中";
                }
                Tools.analysisScore(context, context.getResources().getString(R.string.score_other), status_str,
                        scoreBean.getMatch_time(), scoreBean.getScore(), scoreBean.getLeague_name(), scoreBean.getGsm_match_id(),
                        scoreBean.getHome_name() + "VS" + scoreBean.getAway_name());

                // The context is cast to Activity, so this view must be built with an Activity
                // context for a child click to open the detail screen.
                ScoreDetailActivity3.show((Activity) context, scoreBean.getGsm_match_id(), scoreBean.getStatus(), scoreBean.getLottery_id(),
                        scoreBean.getHome_name(), scoreBean.getAway_name(), scoreBean.getIs_mf(), scoreBean.getMinute(), 0,
                        scoreBean.getIs_line_up());

                return false;
            }
        });

        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Returning true consumes the click, so tapping a group never collapses it.
                return true;
            }
        });
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Pull-down restarts at page 1 and replaces the rows. Pull-up sends the current pageNO and
        // appends, but after the first successful reply that value is above 1 and getDataTask
        // turns it away.
        pels_teamlist_pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                pageNO = 1;
                getDataTask(1, pageNO, league_ids, true, guanggaoBeans);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                getDataTask(1, pageNO, league_ids, false, guanggaoBeans);
            }
        });
        pels_teamlist_pull.setOnScrollListener(new AbsListView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll-state change restores pulling from both ends, undoing the top-only
                // mode set by message 0.
                pels_teamlist_pull.setMode(PullToRefreshBase.Mode.BOTH);
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        pauseTimer(false);
                        break;
                    // A fling pauses the timer and zeroes the count, so once the list is idle
                    // again a refresh needs three more counted ticks.
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        pauseTimer(true);
                        timer_count = 0;
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });
    }

    private boolean isRequestEnd;
    /**
     * 请求比分数据，只请求第一页
     */
    public void getDataTask(int num, final int page, String league_id, final boolean pulldown,
                            ArrayList<ScoreBean.guanggaoBean> guanggaobeans) {
        // Only the first page is loaded: a page above 1 just closes the indicator and returns,
        // leaving isRequestEnd and the rows as they were.
        if (page > 1) {
            pels_teamlist_pull.onRefreshComplete();
            return;
        }
        guanggaoBeans = guanggaobeans;
        // Cleared here and set again in both callbacks, so timer ticks are skipped while this
        // request is in flight.
        isRequestEnd = false;
        JSONObject json = new JSONObject();
        try {
            json.put("is_star", score_type);
            // page and type are sent only when positive, so calls with page 0 leave out the page
            // key.
            if (page > 0) {
                json.put("page", page);
            }
            if (num > 0) {
                json.put("type", num);
            }
            String userId = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(userId)) {
                json.put("user_id", userId);
            }
            // menu, lottery and gsm_match_ids come from per-index lists held by AppMain, looked up
            // with num.
            String menu = AppMain.getApp().getMenu().get(num);
            if (!TextUtils.isEmpty(menu)) {
                json.put("menu", menu);
            }

            String lottery = AppMain.getApp().getLottery().get(num);
            // When menu is "1", a lottery of "2" is sent as hot=1 instead of as lottery; otherwise
            // any non-empty lottery is sent as it is.
            if (menu != null && menu.equals("1")) {
                if (lottery.equals("2")) {
                    json.put("hot", "1");
                } else {
                    if (!TextUtils.isEmpty(lottery)) {
                        json.put("lottery", lottery);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(lottery)) {
                    json.put("lottery", lottery);
                }
            }

            AppMain.getApp().getSxleague_id().get(num);
            // The league filter sent to the server is the league_id argument when one is given,
            // else gsm_id from the constructor.
            if (StrUtil.isNotEmpty(league_id)) {
                json.put("league_id", league_id);
            } else if (StrUtil.isNotEmpty(gsm_id)) {
                json.put("league_id", gsm_id);
            }

            String gsm_match_ids = AppMain.getApp().getGsm_match_ids().get(num);
            if (!TextUtils.isEmpty(gsm_match_ids)) {
                json.put("gsm_match_ids", gsm_match_ids);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        }

        final VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_SCORE_URL);
        task.initPOST(json, new DataTaskListener1() {
            @Override
            public void success(byte[] data) {
                Logger.i("-------data------>" + data);
                try {
                    ScoreNew.Score modelList = ScoreNew.Score.parseFrom(data);
                    // Only message code 9004 counts as success; any other code is handed to
                    // tokenErrorLogin as a string.
                    if (modelList != null && modelList.getMsgCode() == 9004) {
                        ScoreAllBean newAllBean = new ScoreAllBean();
                        AppConfig appConfig = new AppConfig();
                        newAllBean = appConfig.getAllBean(newAllBean, modelList);

                        // pulldown decides between replacing and appending: true clears both lists
                        // before the new data is added.
                        if (pulldown) {
                            allScoreList.clear();
                            listInterest.clear();
                        }

                        Logger.i("-------page----->" + page + "-----firsEnter---->" + firstEnter + "-----pageNo---->" + pageNO);
                        allScoreList.addAll(newAllBean.getData());
                        listInterest.addAll(newAllBean.getInterest());

                        // pageNO grows on each success, including replies to requests sent with
                        // page 0.
                        pageNO++;
                        handler.sendEmptyMessage(12);
                    } else {
                        task.tokenErrorLogin(modelList.getMsgCode() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                } finally {
                    isRequestEnd = true;
                    Logger.i("info", "---还是走了啊");
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // On a network failure the request is marked ended, and the indicator and the
                // loading view are updated.
                isRequestEnd = true;
                handler.sendEmptyMessage(1);
                loadingview.loadingFail();
            }


        }, false, true);
    }

    /**
     * Reacts only when the source is the loading view, and retries the way its click listeners do:
     * loading state, menu 1, no page, rows appended.
     */
    @Override
    public void onClick(View v) {
        if (v == loadingview) {
            loadingview.loading();
            getDataTask(1, 0, league_ids, false, guanggaoBeans);
        }
    }

    /**
     * 拼装数据
     */
    private ArrayList<ScoreGroupBean> setListData2(ArrayList<ScoreBean> alllist) {
        long ctime = System.currentTimeMillis();//计算程序运行时间
        ArrayList<ScoreGroupBean> list = new ArrayList<>();
        ScoreGroupBean groupdata = null;
        try {
            String groupDate = "";
            ArrayList<ScoreBean> listChild = null;
            for (ScoreBean bean : alllist) {
                String time = bean.getMatch_time();
                String date = Tools.getStringToStr(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String datetime = Tools.getStringToStr(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                // A row on the same day as the one before joins the open group; otherwise the open
                // group is closed and a new one begins with this row.
                if (groupDate.equals(date)) {
                    listChild.add(bean);
                } else {
                    if (listChild != null && groupdata != null) {
                        groupdata.setData(listChild);
                        list.add(groupdata);
                    }
                    listChild = new ArrayList<>();
                    groupdata = new ScoreGroupBean();
                    groupdata.setStr_date(date);
                    groupdata.setFull_time(datetime);
                    groupdata.setRound(bean.getRound());
                    listChild.add(bean);
                }
                groupDate = date;
            }
            // The loop closes a group only when the day changes, so the last open group is added
            // here.
            if (listChild != null && groupdata != null) {
                groupdata.setData(listChild);
                list.add(groupdata);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.i("-------time=-------->" + (System.currentTimeMillis() - ctime));
        return list;
    }

}
