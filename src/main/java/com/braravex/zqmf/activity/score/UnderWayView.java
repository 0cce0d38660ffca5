/*
 * A LinearLayout that shows in-progress matches in a pull-to-refresh expandable list with floating
 * group headers, grouped by calendar day. getDataTask builds a JSON POST from per-type values held
 * by AppMain, parses the byte reply with ScoreNew.Score.parseFrom, and either replaces or extends
 * allScoreList and listInterest. It then posts message 12, and the handler regroups the data with
 * setListData2 and rebinds the adapter. A shared TimeTaskLoopSingle2 tick posts message 0 to
 * refresh from the top, but only while isPause is false and isRequestEnd is true. Scroll state
 * drives isPause, and pageNO counts pages for pull-up loading.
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
import com.braravex.zqmf.bean.eventbus.DaysMatchEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener1;
import com.braravex.zqmf.branch.task.TimeTaskLoopSingle2;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UnderWayView extends LinearLayout implements View.OnClickListener {

    /**
     * Chunk size for logging the reply text. With 2000, a 4500-character string is logged as
     * characters 0–2000, 2000–4000 and 4000–4500.
     */
    private static int LOG_MAXLENGTH = 2000;
    public FloatingGroupExpandableListView expandableListview;
    private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
    private LoadingView loadingview;
    private LayoutInflater inflater;
    private Context context;
    public MatchListNewAdapter matchListAdapter;
    /**
     * Fixed type 1, sent as "type" and used as the key into AppMain's menu, lottery, league and
     * match-id lookups.
     */
    private static final int score_type = 1;
    /**
     * The next page to request. It goes up by one after each parsed reply and is reset to 1 by
     * pull-down and by TeamScreen.
     */
    private int pageNO = 1;
    private boolean isScoreDisplay = false;
    public ArrayList<ScoreBean> allScoreList;
    public List<String> listInterest;
    private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<ScoreBean.guanggaoBean>();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so the
     * adapter and view changes below run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Timer tick: forces pull-from-start mode, closes any open refresh, then shows
                    // the refreshing state so the list refreshes from the top.
                    pels_teamlist_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    pels_teamlist_pull.onRefreshComplete();
                    pels_teamlist_pull.setRefreshing(true);
                    break;
                case 1:
                    // Sent when a request ends or fails, to close the pull-to-refresh header.
                    pels_teamlist_pull.onRefreshComplete();
                    break;
                case 12:
                    // Blanks the advertise id on every bean whose id is a key in AppMain's
                    // scoreguanggao_show map; the map's Boolean values are not read. For example,
                    // a key "7" clears the id of each bean that carries ad "7".
                    Iterator<java.util.Map.Entry<String, Boolean>> it = AppMain.getApp().getScoreguanggao_show().entrySet().iterator();
                    while (it.hasNext()) {
                        java.util.Map.Entry<String, Boolean> entry = it.next();
                        for (ScoreBean mb : allScoreList) {
                            if (mb.getAdvertise() != null && mb.getAdvertise().getAdvertise_id().equals(entry.getKey())) {
                                mb.getAdvertise().setAdvertise_id("");
                            }
                        }
                    }
                    // The whole list is regrouped, not just the new page, because appended matches
                    // may belong to the day group that was last before.
                    ArrayList<ScoreGroupBean> listDatas = setListData2(allScoreList);
                    matchListAdapter.setList(listDatas, listInterest);
                    if (allScoreList.size() == 0) {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                    // Every group is expanded after each rebind; because group clicks are
                    // consumed, groups stay open.
                    for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                        expandableListview.expandGroup(i);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    public WrapperExpandableListAdapter wrapperAdapter;
    /**
     * Starts false, so timer ticks do nothing until a request has finished.
     */
    private boolean isRequestEnd;
    /**
     * The last league filter passed to TeamScreen, reused by the retry and reload paths.
     */
    private String league_ids = "";

    public UnderWayView(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public UnderWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    /**
     * Registers the tick callback on the shared timer and starts it with 30. Each tick posts
     * message 0 only when scrolling is not paused and no request is in flight.
     */
    public void logicalFun(String param) {
        Logger.i("info", "====Timer===1111111111=");
        TimeTaskLoopSingle2.getInstance().setMyConnectCallBack(new TimeTaskLoopSingle2.TimeConnectCallBack() {
            @Override
            public void getTimeConnect() {
                Logger.i("info", "====TimeTaskLoopSingle=callBack==60---=" + (isPause == false && isRequestEnd == true));
                if (isPause == false && isRequestEnd == true) {
                    handler.sendEmptyMessage(0);
                }
            }

        });
        TimeTaskLoopSingle2.getInstance().startHandler(30);
    }

    public void stopTimer() {
        TimeTaskLoopSingle2.getInstance().stopHandler();
    }

    /**
     * Empties both lists and installs a new MatchListNewAdapter inside a new wrapper. The child
     * click handler reads the adapter from the list, so it follows the replacement. Any exception
     * is only printed.
     */
    public void setReAdapter() {
        try {
            listInterest.clear();
            allScoreList.clear();
            matchListAdapter.setList(null, null);
            matchListAdapter = new MatchListNewAdapter(null, context, score_type);
            wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
            wrapperAdapter.setAdapter(matchListAdapter);
            expandableListview.setAdapter(wrapperAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isPause;

    /**
     * Called from scroll state changes. True makes timer ticks skip refreshing.
     */
    public void pauseTimer(boolean b) {
        Logger.i("info", "===pauseTimerpauseTimerpauseTimer===isPause=" + b);
        isPause = b;
    }

    /**
     * Inflates the layout with this view as root, wires the loading view's retry actions, list
     * clicks and refresh listeners, then starts the timer. No data is requested here.
     */
    private void initview(Context context) {

        isScoreDisplay = PersonSharePreference.getScoreDisplay();
        allScoreList = new ArrayList<ScoreBean>();
        listInterest = new ArrayList<String>();
        inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.underway_fragment, this);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_live_nodata);
        loadingview.setNoDataText(R.string.no_data);
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {

            @Override
            public void noDataClick(int which) {
                loadingview.loading();
                // Retry sends type 1 and page 0. Page 0 puts no "page" key, and ispullDown false
                // means the results are appended.
                getDataTask(1, 0, league_ids, false, guanggaoBeans);
            }
        });
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View view) {
                getDataTask(1, 0, league_ids, false, guanggaoBeans);
            }
        });
        pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
        expandableListview = pels_teamlist_pull.getRefreshableView();
        matchListAdapter = new MatchListNewAdapter(null, context, score_type);
        wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
        expandableListview.setAdapter(wrapperAdapter);

        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Reads the adapter through the list's current wrapper so that it matches what
                // setReAdapter installed.
                @SuppressWarnings("rawtypes")
                WrapperExpandableListAdapter wapterAdpater = (WrapperExpandableListAdapter) parent.getExpandableListAdapter();
                MatchListNewAdapter matchListAdapter = (MatchListNewAdapter) wapterAdpater.getWrappedAdapter();
                ScoreBean bean = (ScoreBean) matchListAdapter.getChild(groupPosition, childPosition);
                Tools.analysisScore(context, context.getResources().getString(R.string.score_all), context.getResources().getString(R.string.score_continue), bean.getMatch_time(), bean.getScore(), bean.getLeague_name(), bean.getGsm_match_id(), bean.getHome_name() + "VS" + bean.getAway_name());
                // The cast requires the view to be built with an Activity context. Returning false
                // leaves the click to the list's default handling.
                ScoreDetailActivity3.show((Activity) context, bean.getGsm_match_id(), bean.getStatus(), bean.getLottery_id(), bean.getHome_name(), bean.getAway_name(), bean.getIs_mf(), bean.getMinute(), 0);
                return false;
            }
        });
        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes every group click, so users cannot collapse a day.
                return true;
            }
        });
        initListener();
        logicalFun("");
    }

    private void initListener() {
        // Set a listener to be invoked when the list should be refreshed.
        pels_teamlist_pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {

            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                // Pull-down restarts at page 1 and posts a DaysMatchEventBean. ispullDown true
                // makes the success path clear both lists before adding.
                pageNO = 1;
                EventBus.getDefault().post(new DaysMatchEventBean());
                getDataTask(score_type, pageNO, league_ids, true, guanggaoBeans);
            }

            // 上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                // Pull-up requests the current pageNO and appends the results, since ispullDown is
                // false.
                getDataTask(score_type, pageNO, league_ids, false, guanggaoBeans);
            }
        });
        pels_teamlist_pull.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change re-enables both pull directions. The timer path narrows
                // the mode to pull-from-start before it refreshes.
                pels_teamlist_pull.setMode(PullToRefreshBase.Mode.BOTH);
                switch (scrollState) {
                    // Idle resumes timer refreshes and a fling pauses them. Touch scrolling leaves
                    // the current setting as it is.
                    case SCROLL_STATE_IDLE:
                        // 开启定时器
                        pauseTimer(false);
                        break;
                    case SCROLL_STATE_FLING:
                        // 停止定时器
                        pauseTimer(true);
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });
    }

    /**
     * Stores guanggaoBeans, marks the request in flight, and puts each key only when its value is
     * present: "page" for pageNo > 0, "type" for type > 0. For example, type 1 and page 0 send
     * "type" but no "page". The league_ids argument is not read here; "league_id" comes from
     * AppMain.
     */
    public void getDataTask(int type, int pageNo, String league_ids, final boolean ispullDown, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        Logger.i("-------onresume----->" + matchListAdapter);
        this.guanggaoBeans = guanggaoBeans;
        // Marks a request as in flight, so timer ticks skip refreshing until the success or fail
        // path sets this back.
        isRequestEnd = false;
        JSONObject json = new JSONObject();
        try {
            if (pageNo > 0) {
                json.put("page", pageNo);
            }
            if (type > 0) {
                json.put("type", type);
            }
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                json.put("user_id", user_id);
            }
            // Menu, lottery, league and match-id values are looked up by type from AppMain.
            String menu = AppMain.getApp().getMenu().get(type);
            if (!TextUtils.isEmpty(menu)) {
                json.put("menu", menu);
            }
            String lottery = AppMain.getApp().getLottery().get(type);
            // When menu is "1" and lottery is "2", "hot" = "1" is sent in place of "lottery".
            // Otherwise a non-empty lottery is sent as "lottery".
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
            String league_id = AppMain.getApp().getSxleague_id().get(type);
            if (!TextUtils.isEmpty(league_id)) {
                json.put("league_id", league_id);
            }
            String gsm_match_ids = AppMain.getApp().getGsm_match_ids().get(type);
            if (!TextUtils.isEmpty(gsm_match_ids)) {
                json.put("gsm_match_ids", gsm_match_ids);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building only closes the refresh header. The request below is
            // still sent with the keys put so far.
            handler.sendEmptyMessage(1);
        }
        new VolleyTask(context, AppIntefaceUrlConfig.SCORE_SCORE_URL).initPOST(json, new DataTaskListener1() {
            @Override
            public void success(byte[] data) {
                Logger.i("-------data------>" + data.length);
                // The byte array is logged in its Arrays.toString form, in at most 100 chunks of
                // LOG_MAXLENGTH characters.
                String str1 = Arrays.toString(data);
                int strLength = str1.length();
                int start = 0;
                int end = LOG_MAXLENGTH;
                for (int i = 0; i < 100; i++) {
                    // 剩下的文本还是大于规定长度
                    if (strLength > end) {
                        Logger.e("shitou___", str1.substring(start, end));
                        start = end;
                        end = end + LOG_MAXLENGTH;
                    } else {
                        Logger.e("shitou___", str1.substring(start, strLength));
                        break;
                    }
                }
                ScoreNew.Score score = null;
                try {
                    score = ScoreNew.Score.parseFrom(data);
                    // Only a reply whose msgCode equals 9004 updates the lists. Any other code
                    // leaves them unchanged, but the finally block still ends the request.
                    if (score != null && score.getMsgCode() == 9004) {
                        ScoreAllBean bean = new ScoreAllBean();
                        bean = new AppConfig().getAllBean(bean, score);
                        if (ispullDown) {
                            allScoreList.clear();
                            listInterest.clear();
                        }
                        allScoreList.addAll(bean.getData());
                        listInterest.addAll(bean.getInterest());
                        // List changes are made on the callback thread; the regrouping and adapter
                        // update are handed to the handler.
                        handler.sendEmptyMessage(12);
                        // The page advances only after a reply was accepted.
                        pageNO++;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 请求失败 显示无数据视图
                    loadingview.showNoData();
                } finally {
                    // Runs on every success path, including a parse exception, so timer ticks can
                    // refresh again and the header closes.
                    isRequestEnd = true;
                    Logger.i("info", "---还是走了啊");
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // The failure path also clears the in-flight flag so the timer is not blocked,
                // then shows the load-failure state.
                isRequestEnd = true;
                handler.sendEmptyMessage(1);
                loadingview.loadingFail();
            }
        }, false, true);
    }

    /**
     * Groups by day with a LinkedHashMap keyed by "yyyy-MM-dd", so days keep their first-seen
     * order and same-day matches join one group even when they are not adjacent. This rescans
     * every match for each day. For example, days A, A, B, A give groups A (three matches) and B.
     */
    private ArrayList<ScoreGroupBean> setListData1(ArrayList<ScoreBean> all) {
        ArrayList<ScoreGroupBean> groupList = new ArrayList<ScoreGroupBean>();
        Map<String, String> weekMap = new LinkedHashMap<String, String>();
        try {
            for (ScoreBean temp : all) {
                String time = temp.getMatch_time();
                time = Tools.getStringToStr(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                weekMap.put(time, temp.getMatch_time());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScoreGroupBean set;
        for (String time : weekMap.keySet()) {
            set = new ScoreGroupBean();
            set.setStr_date(time);
            ArrayList<ScoreBean> subset = new ArrayList<ScoreBean>();
            ScoreBean temp;
            for (int i = 0; i < all.size(); i++) {
                temp = all.get(i);
                if (time.equals(Tools.getStringToStr((temp.getMatch_time()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))) {
                    subset.add(temp);
                }
            }
            set.setData(subset);
            groupList.add(set);
        }
        return groupList;
    }

    /**
     * Groups only runs of adjacent matches on the same day, so the input should already be in date
     * order. For example, days A, A, B, A give three groups: A, B, A. Each group's full time is
     * taken from its first match. An exception stops the loop and returns the groups closed up to
     * that point.
     */
    private ArrayList<ScoreGroupBean> setListData2(ArrayList<ScoreBean> all) {
        long time1 = System.currentTimeMillis();
        ArrayList<ScoreGroupBean> setList = new ArrayList<ScoreGroupBean>();
        String match_time;
        String str_date = "", time_before = "";
        ScoreGroupBean set = null;
        ArrayList<ScoreBean> subSet = null;
        try {
            for (ScoreBean score : all) {
                match_time = score.getMatch_time();
                str_date = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String dayTime = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                if (time_before.equals(str_date)) {
                    subSet.add(score);
                } else {
                    // A group is added only when the next day begins; the final open group is
                    // added after the loop.
                    if (set != null) {
                        set.setData(subSet);
                        setList.add(set);
                    }
                    subSet = new ArrayList<ScoreBean>();
                    set = new ScoreGroupBean();
                    set.setStr_date(str_date);
                    set.setFull_time(dayTime);
                    subSet.add(score);
                }
                time_before = str_date;
            }
            if (set != null) {
                set.setData(subSet);
                setList.add(set);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.i("-------time=-------->" + (System.currentTimeMillis() - time1));
        return setList;
    }

    /**
     * Null or empty input gives an empty list; a single match becomes one group dated by its day.
     */
    private ArrayList<ScoreGroupBean> setListDataLine(ArrayList<ScoreBean> datas) {
        ArrayList<ScoreGroupBean> groupList = new ArrayList<ScoreGroupBean>();
        ScoreGroupBean set;
        if (datas == null || datas.size() == 0) {
            return groupList;
        } else {
            if (datas.size() >= 2) {
                for (int i = 0; i < datas.size();) {
                    String date = Tools.getStringToStr(datas.get(i).getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                    i++;
                    if (i < datas.size()) {
                        date.equals(Tools.getStringToStr(datas.get(i).getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    }
                }
            } else {
                set = new ScoreGroupBean();
                set.setStr_date(Tools.getStringToStr(datas.get(0).getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                set.setData(datas);
                groupList.add(set);
            }
        }
        return groupList;
    }

    /**
     * Applies a league filter: it resets to page 1, empties both lists at once, and loads with
     * pull-down semantics for the given type.
     */
    public void TeamScreen(int type, String league_ids, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        this.pageNO = 1;
        this.league_ids = league_ids;
        allScoreList.clear();
        listInterest.clear();
        getDataTask(type, 1, league_ids, true, guanggaoBeans);
    }

    @Override
    public void onClick(View v) {
        if (v == loadingview) {
            loadingview.loading();
            getDataTask(1, pageNO, league_ids, true, guanggaoBeans);
        }
    }
}
