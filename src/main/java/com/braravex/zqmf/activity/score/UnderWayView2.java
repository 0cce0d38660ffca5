/*
 * A self-inflating list view that loads match scores with POST requests, groups them by day and by
 * whether the status is "2", and shows them with every group expanded. Pull-down, the retry view
 * and TeamScreen all go through getDataTask, which clears the lists for page 1 and appends
 * otherwise. A background Timer ticks every 30 seconds and counts ticks only while isPause is
 * false and isRequestEnd is true. Every second counted tick, it posts to the Handler, which ends
 * the current refresh and starts a new one on the list. The scroll listener sets isPause, and
 * getDataTask clears isRequestEnd until its callback runs.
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

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.adapter.MatchListNewAdapter;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UnderWayView2 extends LinearLayout implements View.OnClickListener{

    private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
    public FloatingGroupExpandableListView expandableListview;
    private LoadingView loadingview;
    private Context context;
    public ArrayList<ScoreGroupBean> allScoreList;
    public List<String> listInterest;
    public MatchListNewAdapter matchListAdapter;
    public WrapperExpandableListAdapter wrapperAdapter;
    /**
     * Next page to request: reset to 1 for a fresh load, set to the requested page on success and
     * then incremented, so a pull-up asks for the following page.
     */
    private int pageNO = 1;
    private LayoutInflater inflater;
    private boolean isScoreDisplay = false;
    private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<ScoreBean.guanggaoBean>();
    private String gsm_id;
    /**
     * Set to null by stopTimer, because a cancelled Timer cannot take new tasks; logicalFun
     * creates a new one when it finds null.
     */
    Timer mTimer = new Timer();

    /**
     * isPause is driven by scrolling (set on fling, cleared on idle); isRequestEnd is false while
     * a request is in flight.
     */
    private boolean isPause, isRequestEnd;
    /**
     * Counts eligible timer ticks: it is read and written on the timer thread and also reset on
     * the UI side by stopTimer and fling scrolling.
     */
    private int timer_count = 0;

    public UnderWayView2(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public UnderWayView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    public UnderWayView2(Context context, String gsm_id) {
        super(context);
        this.context = context;
        this.gsm_id = gsm_id;
        initview(context);
    }

    /**
     * The default constructor binds this Handler to the looper of the thread that builds the view,
     * so the timer thread hands refresh work to it instead of touching views itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pels_teamlist_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pels_teamlist_pull.onRefreshComplete();
            pels_teamlist_pull.setRefreshing(true);
        }
    };

    // 联赛筛选的league_id
    private String league_ids = "";

    /**
     * Each call schedules another repeating task on the current timer; calling it twice without
     * stopTimer leaves two tasks sharing timer_count.
     */
    public void logicalFun(final String leagueIds) {
        timer_count = 0;
        if (mTimer == null) {
            Logger.i("==logicalFun()=mTimer ==null");
            mTimer = new Timer();
        } else {
            Logger.i("==logicalFun()=mTimer !=null");
        }
        mTimer.schedule(new TimerTask() {

            public void run() {
                Logger.i("info", "====Timer===isPause=" + isPause + ";timer_count=" + timer_count);

                // isRequestEnd starts false and only becomes true when a request finishes,
                // successfully or not, so nothing fires until one request has completed.
                if (!isPause && isRequestEnd) {
                    // Worked trace with nothing blocking: tick at 0s makes the count 1, at 30s 2,
                    // at 60s it fires and resets, then counts to 1; it fires again at 120s, so
                    // refreshes come every 60 seconds.
                    if (timer_count == 2) {
                        handler.sendEmptyMessage(0); // 在主线程触发刷新
                        timer_count = 0;
                    }
                    timer_count++;

                }
            }

        }, 0, 30 * 1000); // 调度任务
    }

    /**
     * Cancels all scheduled tasks and drops the timer so that a later logicalFun starts from a new
     * Timer with a zero count.
     */
    public void stopTimer() {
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

    /**
     * Empties the shared lists, detaches them from the old adapter, then builds a new adapter and
     * wrapper and installs them, leaving the list blank until the next successful load.
     */
    public void setReAdapter() {
        try {
            listInterest.clear();
            allScoreList.clear();
            matchListAdapter.setList(null, null);
            matchListAdapter = new MatchListNewAdapter(null, context, 1);
            wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
            wrapperAdapter.setAdapter(matchListAdapter);
            expandableListview.setAdapter(wrapperAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the flag; the timer task reads it on its next tick.
     */
    public void pauseTimer(boolean isPause) {
        Logger.i("info", "===pauseTimerpauseTimerpauseTimer===isPause=" + isPause);
        this.isPause = isPause;
    }

    /**
     * Runs from every constructor: builds the lists before the layout so that callbacks never see
     * null, wires the list and retry view, and starts the refresh timer.
     */
    private void initview(Context context) {
        isScoreDisplay = PersonSharePreference.getScoreDisplay();// 获取比分显示类型
        allScoreList = new ArrayList<ScoreGroupBean>();
        listInterest = new ArrayList<String>();
        inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout directly to this LinearLayout, so
        // later findViewById calls on this view find its children.
        View view = inflater.inflate(R.layout.underway_fragment, this);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        // The retry view reloads the current pageNO with the stored league_ids and ad list.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            public void onClick(View view) {
                getDataTask(1, pageNO, league_ids, true, guanggaoBeans);
            }
        });
        pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
        expandableListview = pels_teamlist_pull.getRefreshableView();
        pels_teamlist_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        matchListAdapter = new MatchListNewAdapter(null, context, 1);
        wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
        expandableListview.setAdapter(wrapperAdapter);
        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                    long id) {
                MatchListNewAdapter ada = (MatchListNewAdapter) ((WrapperExpandableListAdapter) parent
                        .getExpandableListAdapter()).getWrappedAdapter();
                ScoreBean item = (ScoreBean) ada.getChild(groupPosition, childPosition);

                // Matches whose is_virtual is "1" are not opened; a null flag counts as a real
                // match.
                if (item.getIs_virtual() == null || !item.getIs_virtual().equals("1")) {
                    ScoreDetailActivity3.show((Activity) context, item.getGsm_match_id(), item.getStatus(),
                            item.getLottery_id(), item.getHome_name(), item.getAway_name(), item.getIs_mf(),
                            item.getMinute(), 0);
                }
                // Returning false leaves the click unhandled as far as the list is concerned, so
                // its default child-click behaviour still runs.
                return false;
            }
        });

        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks stops groups from collapsing; this is why the success
                // handler expands every group itself.
                return true;
            }
        });

        initListener();
        // Starts the timer immediately, but no refresh is counted until the first request has
        // ended and set isRequestEnd.
        logicalFun("");
    }

    private void initListener() {
        pels_teamlist_pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {

            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                // Pull-down always restarts from page 1, which makes the success handler clear the
                // old data.
                pageNO = 1;
                getDataTask(1, pageNO, league_ids, true, guanggaoBeans);
            }

            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                // Pull-up asks for pageNO, which already points past the last page loaded.
                getDataTask(1, pageNO, league_ids, false, guanggaoBeans);
            }

        });

        pels_teamlist_pull.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The mode is reset to pull-from-start on every scroll state change, as the
                // Handler also does before refreshing.
                pels_teamlist_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        pauseTimer(false);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        // Flinging pauses auto-refresh and restarts the tick count, so the next
                        // refresh needs two more counted ticks after scrolling settles.
                        pauseTimer(true);
                        timer_count = 0;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Builds the request body from the arguments and from per-type values held by AppMain, posts
     * it, and on reply rebuilds or extends allScoreList; the callbacks are the only places that
     * set isRequestEnd back to true.
     */
    public void getDataTask(final int type, final int page, final String league_ids, final boolean is_tost,
            ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        Logger.i("-------onresume----->" + matchListAdapter);
        this.guanggaoBeans = guanggaoBeans;
        // Cleared before sending so that the timer cannot start a second refresh while this one is
        // in flight.
        isRequestEnd = false;
        JSONObject jsonObject = new JSONObject();
        final int selectpage = page;

        try {
            // Page and type are only sent when positive; zero or negative values leave the keys
            // out.
            if (page > 0) {
                jsonObject.put("page", page);
            }
            if (type > 0) {
                jsonObject.put("type", type);
            }

            // Added unconditionally; with org.json a null gsm_id puts no key.
            jsonObject.put("gsm_id", gsm_id);

            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                jsonObject.put("user_id", user_id);
            }

            String menu = AppMain.getApp().getMenu().get(type);
            if (!TextUtils.isEmpty(menu)) {
                jsonObject.put("menu", menu);
            }
            String lottery = AppMain.getApp().getLottery().get(type);
            // With menu "1", a lottery of "2" is sent as hot=1 and any other non-empty lottery as
            // lottery; with any other menu, a non-empty lottery is sent as is. Example: menu "1",
            // lottery "2" gives {"menu":"1","hot":"1"}.
            if (menu != null && menu.equals("1")) {
                if ("2".equals(lottery)) {
                    jsonObject.put("hot", "1");
                } else if (!TextUtils.isEmpty(lottery)) {
                    jsonObject.put("lottery", lottery);
                }
            } else if (!TextUtils.isEmpty(lottery)) {
                jsonObject.put("lottery", lottery);
            }

            String league_id = AppMain.getApp().getSxleague_id().get(type);
            if (!TextUtils.isEmpty(league_id)) {
                jsonObject.put("league_id", league_id);
            }

            String gsm_match_ids = AppMain.getApp().getGsm_match_ids().get(type);
            if (!TextUtils.isEmpty(gsm_match_ids)) {
                jsonObject.put("gsm_match_ids", gsm_match_ids);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            pels_teamlist_pull.onRefreshComplete();
        }

        // The callbacks capture selectpage, so a reply is applied to the page it asked for even if
        // pageNO changed meanwhile.
        new VolleyTask(context, AppIntefaceUrlConfig.SCORE_EURO).initPOST(jsonObject, true, new DataTaskListener() {
            public void success(String data) {
                Logger.i("-------data------>" + data);
                try {
                    // Page 1 replaces the data and later pages append to it.
                    if (selectpage == 1) {
                        allScoreList.clear();
                        listInterest.clear();
                    }

                    // Set before parsing so that if parsing fails pageNO stays at the failed page
                    // and the next pull-up retries it.
                    pageNO = selectpage;
                    ObjectMapper mapper = new ObjectMapper();
                    ScoreAllBean allBean = mapper.readValue(data, ScoreAllBean.class);

                    ArrayList<ScoreGroupBean> scoreGroupBeans = new ArrayList<ScoreGroupBean>();
                    if (allBean.getData() != null) {
                        scoreGroupBeans = setListData2(allBean.getData());
                    }
                    if (allBean.getInterest() != null) {
                        listInterest.addAll(allBean.getInterest());
                    }

                    allScoreList.addAll(scoreGroupBeans);
                    // Checked after appending, so an empty later page keeps earlier rows visible
                    // and only a wholly empty list shows the no-data state.
                    if (allScoreList == null || allScoreList.size() == 0) {
                        loadingview.setVisibility(VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(GONE);
                    }

                    matchListAdapter.setList(allScoreList, listInterest);

                    // Groups cannot be expanded by tapping, so each one is expanded here after
                    // every load.
                    for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                        expandableListview.expandGroup(i);
                    }

                    // For example, after a successful page 1 pageNO becomes 2, so the next pull-up
                    // requests page 2.
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                } finally {
                    // Runs whether parsing succeeds or throws, so the timer can resume and the
                    // pull indicator always closes.
                    isRequestEnd = true;
                    Logger.i("info", "---还是走了啊");
                    pels_teamlist_pull.onRefreshComplete();
                }
            }

            // isRequestEnd is also set on this path, so the timer keeps refreshing after a failed
            // request.
            public void fail(VolleyTaskError errorMsg) {
                // Stops the indicator and shows the no-data state but leaves the rows already
                // loaded and pageNO as they were.
                errorMsg.printStackTrace();
                isRequestEnd = true;
                pels_teamlist_pull.onRefreshComplete();
                loadingview.showNoData();
            }
        });

    }

    /**
     * 直播，未完成，完成比赛内部数据组装
     * 
     * @param list
     *            每一天的比赛数据
     * @return 按日期分组的数据
     */
    private ArrayList<ScoreGroupBean> setListData1(ArrayList<ScoreBean> list) {
        // The LinkedHashMap keeps days in order of first appearance, and only its keys are used;
        // the stored times are never read.
        ArrayList<ScoreGroupBean> tlist = new ArrayList<ScoreGroupBean>();
        Map<String, String> map = new LinkedHashMap<String, String>();
        try {
            for (ScoreBean score : list) {
                String match_time = score.getMatch_time(); // yyyy-MM-dd HH:mm:ss

                String key = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                map.put(key, match_time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each day scans the whole input again, so the cost is days times matches, and matches
        // keep their input order inside a group.
        for (String key : map.keySet()) {
            ScoreGroupBean scoregroup = new ScoreGroupBean();
            scoregroup.setStr_date(key);
            // 按日期封装数据
            ArrayList<ScoreBean> data = new ArrayList<ScoreBean>();
            for (int i = 0; i < list.size(); i++) {
                ScoreBean temp = list.get(i);
                String temp_key = Tools.getStringToStr(temp.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if (key.equals(temp_key)) {
                    data.add(temp);
                }
            }
            scoregroup.setData(data);
            tlist.add(scoregroup);
        }

        return tlist;

    }

    /**
     * 全部，按日期和是否进行中(状态2)分组
     * 
     * @param list
     * @return 分组后的数据
     */
    private ArrayList<ScoreGroupBean> setListData2(ArrayList<ScoreBean> list) {
        // Groups by day and splits each day in two: matches with status "2" and all others, in
        // order of first appearance.
        ArrayList<ScoreGroupBean> tlist = new ArrayList<ScoreGroupBean>();
        Map<String, String> map = new LinkedHashMap<String, String>();
        try {
            for (ScoreBean score : list) {
                String match_time = score.getMatch_time();

                String key = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

                String value = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                // Example: A (day D, status "2"), B (day D, status "0") and C (day D, status "2")
                // give keys D2 and D1, so the groups are [A, C] then [B].
                if ("2".equals(score.getStatus())) {
                    key = key + "2";
                } else {
                    key = key + "1";
                }
                map.put(key, value);
            }

            for (String key : map.keySet()) { // key为日期加状态后缀
                ScoreGroupBean scoregroup = new ScoreGroupBean();
                // The group label is the bare day, so one day may label two consecutive groups.
                scoregroup.setStr_date(map.get(key)); // 得到日期
                // 按日期封装数据
                ArrayList<ScoreBean> data = new ArrayList<ScoreBean>();
                for (int i = 0; i < list.size(); i++) {
                    ScoreBean temp = list.get(i);
                    String temp_key = Tools.getStringToStr(temp.getMatch_time(), "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd");
                    if ("2".equals(temp.getStatus())) {
                        temp_key = temp_key + "2";
                    } else {
                        temp_key = temp_key + "1";
                    }
                    if (key.equals(temp_key)) {
                        data.add(temp);
                    }
                }
                scoregroup.setData(data);
                tlist.add(scoregroup);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tlist;

    }

    /**
     * 单一日期数据组装
     * 
     * @param list
     * @return 分组后的数据
     */
    private ArrayList<ScoreGroupBean> setListDataLine(ArrayList<ScoreBean> list) {
        ArrayList<ScoreGroupBean> tlist = new ArrayList<ScoreGroupBean>();

        String date1 = "";
        String date2 = "";
        // A null or empty input gives an empty result.
        if (list == null || list.size() == 0) {
            return tlist;
        } else if (list.size() < 2) {
            ScoreGroupBean scoregroup = new ScoreGroupBean();
            scoregroup.setStr_date(Tools.getStringToStr(list.get(0).getMatch_time(), "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"));
            // With a single match, its own list becomes the group data and the group is labelled
            // with that match's day.
            scoregroup.setData(list);
            tlist.add(scoregroup);
            return tlist;
        }

        ScoreGroupBean scoregroup = new ScoreGroupBean();
        for (int i = 0; i < list.size(); i++) {
            date1 = Tools.getStringToStr(list.get(i).getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (i + 1 < list.size()) {
                date2 = Tools.getStringToStr(list.get(i + 1).getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if (date1.equals(date2)) { // 比赛时间只比较到天

                }
            }

        }

        return tlist;
    }

    /**
     * Applies a new league filter: it resets paging, stores league_ids for later retries and
     * refreshes, empties the lists and reloads page 1 for the given type.
     */
    public void TeamScreen(int type, String league_ids, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        pageNO = 1;
        this.league_ids = league_ids;
        allScoreList.clear();
        listInterest.clear();
        getDataTask(type, pageNO, league_ids, true, guanggaoBeans);
    }

    /**
     * Only reacts to the loading view: it shows its loading state and reloads the current pageNO.
     */
    public void onClick(View v) {
        if (v == loadingview) {
            loadingview.loading();
            getDataTask(1, pageNO, league_ids, true, guanggaoBeans);
        }
    }

}
