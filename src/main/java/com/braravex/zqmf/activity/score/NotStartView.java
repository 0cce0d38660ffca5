/*
 * Shows the not-yet-started matches for one score type in an expandable list with pull-to-refresh.
 * Matches are fetched page by page and grouped by match day. Every fetch goes through getDataTask,
 * which builds a JSON request from per-type filters held by AppMain. Its callback parses the reply
 * bytes with ScoreNew.Score.parseFrom, appends the matches to allScoreList and listInterest, then
 * posts message 0 to the handler. The handler blanks adverts that were already shown, regroups the
 * whole list, hands it to the adapter and expands every group; message 1 ends the refresh
 * indicator. pageNO, allScoreList and listInterest are shared by the listeners, the request
 * callback and the handler.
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
import com.braravex.zqmf.branch.task.Tips;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NotStartView extends LinearLayout implements View.OnClickListener {
    private LoadingView loadingview;
    private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
    public FloatingGroupExpandableListView expandableListview;
    public WrapperExpandableListAdapter wrapperAdapter;
    public MatchListNewAdapter matchListAdapter;
    private LayoutInflater inflater;
    /**
     * Request type for this view. It is sent as "type" and is also the key into AppMain's per-type
     * menu, lottery, league and match-id maps.
     */
    private static final int score_type = 3;
    /**
     * Next page to request. It starts at 1, is set back to 1 by pull-down, TeamScreen and
     * dataFilterTask, and goes up by one after each reply that carries matches.
     */
    private int pageNO = 1;
    private String scoreDate = "";
    /**
     * Advert list of the latest request: getDataTask replaces it with the list it is given, and
     * the retry and refresh listeners pass it back in.
     */
    private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new  ArrayList<ScoreBean.guanggaoBean>();;
    public List<String> listInterest;
    /**
     * Every match loaded so far, across all pages; the handler regroups all of it on each update,
     * not just the newest page.
     */
    public ArrayList<ScoreBean> allScoreList;
    private Context context;
    private boolean isScoreDisplay = false;

    /**
     * Built without an explicit Looper, so messages run on the thread that created the view.
     * Message 0 rebuilds the list from allScoreList; message 1 stops the refresh indicator.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 隐藏已展示过得广告
                    Map<String, Boolean> map = AppMain.getApp()
                            .getScoreguanggao_show();
                    // For each key in the app-wide shown-advert map, every match whose advert id
                    // equals that key gets its advert id set to empty, whatever the Boolean value
                    // is.
                    Set s = map.entrySet();
                    Iterator it = s.iterator();
                    while (it.hasNext()) {
                        @SuppressWarnings("rawtypes")
						Map.Entry m = (Map.Entry) it.next();
                        for (ScoreBean entity : allScoreList) {
                            if (entity.getAdvertise() != null && entity
                                    .getAdvertise().getAdvertise_id()
                                    .equals(m.getKey())) {
                                entity.getAdvertise().setAdvertise_id("");
                            }
                        }
                    }

                    // Regrouping the full list means a new page whose first matches share the last
                    // day of the previous page joins that existing group.
                    ArrayList<ScoreGroupBean> allAdaScoreList = setListData(allScoreList);

                    matchListAdapter.setList(allAdaScoreList, listInterest);
                    // An empty list switches the loading view to the no-match text; otherwise it
                    // is hidden.
                    if (allScoreList.size() == 0) {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.setNoDataText(R.string.score_no_data_match);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                    // All groups are expanded after each update, and because the group click
                    // listener consumes taps, they stay open.
                    for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                        expandableListview.expandGroup(i);
                    }
                    break;
                case 1:
                    // Sent once each request ends, on success, on parse failure and on network
                    // failure, so the pull indicator never stays spinning.
                    pels_teamlist_pull.onRefreshComplete();
                    break;
            }
        }
    };

    public NotStartView(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public NotStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    private void initview(Context context) {
        isScoreDisplay = PersonSharePreference.getScoreDisplay();
        // The starting date is taken from AppMain's shared not-started date.
        scoreDate = AppMain.getApp().getNotStartScoreDate();
        allScoreList = new ArrayList<ScoreBean>();
        listInterest = new ArrayList<String>();
        inflater = LayoutInflater.from(context);
        // The layout is inflated with this LinearLayout as its root, so the lookups below find
        // views inside it.
        View view = inflater.inflate(R.layout.finished_fragment, this);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_live_nodata);
        loadingview.setNoDataText(R.string.no_data);
        // A tap on the no-data state shows loading and requests the current pageNO again, with
        // isPullDown 0 (no "no more data" tip).
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
            @Override
            public void noDataClick(int state) {
                loadingview.loading();
                getDataTask(score_type, pageNO, league_ids, scoreDate, 0, guanggaoBeans);
            }
        });
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask(score_type, pageNO, league_ids, scoreDate, 0, guanggaoBeans);
            }
        });
        pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
        expandableListview = pels_teamlist_pull.getRefreshableView();
        pels_teamlist_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // The adapter starts with no list; the handler fills it through setList after each reply.
        matchListAdapter = new MatchListNewAdapter(null, context, score_type);
        wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
        expandableListview.setAdapter(wrapperAdapter);
        expandableListview
                .setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent,
                                                View v, int groupPosition, int childPosition,
                                                long id) {
                        WrapperExpandableListAdapter adapter = (WrapperExpandableListAdapter) parent
                                .getExpandableListAdapter();
                        MatchListNewAdapter ada = (MatchListNewAdapter) adapter
                                .getWrappedAdapter();

                        ScoreBean scoreBean = (ScoreBean) ada.getChild(
                                groupPosition, childPosition);
                        // Records the tapped match (labels, time, score, league, id and "home VS
                        // away") through Tools.analysisScore before opening the detail screen.
                        Tools.analysisScore(context, context.getResources().getString(
                                R.string.score_all), context.getResources().getString(
                                R.string.score_nostart), scoreBean.getMatch_time(), scoreBean
                                .getScore(), scoreBean.getLeague_name(), scoreBean
                                .getGsm_match_id(), scoreBean.getHome_name() + "VS" + scoreBean.getAway_name());

                        // Casts the view's context to Activity, so this view must be created with
                        // an Activity context.
                        ScoreDetailActivity3.show((Activity) context,
                                scoreBean.getGsm_match_id(), scoreBean.getStatus(), scoreBean.getLottery_id(), scoreBean.getHome_name(),
                                scoreBean.getAway_name(), scoreBean.getIs_mf(), scoreBean.getMinute(), 0, scoreBean.getIs_line_up()
                        );

                        return false;
                    }
                });
        expandableListview
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {
                        // Returning true consumes the group click, so tapping a day header neither
                        // collapses nor expands it.
                        return true;
                    }
                });
        initListener();
    }

    /**
     * Empties both lists and the old adapter, then builds a fresh adapter and wrapper and sets
     * them on the list; the public adapter fields then refer to the new objects. Any exception is
     * printed and ignored.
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

    private void initListener() {
        pels_teamlist_pull
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                        // Pull-down starts over: page 1, cleared lists, a DaysMatchEventBean
                        // posted on the default EventBus, then a fresh request.
                        pageNO = 1;
                        allScoreList.clear();
                        listInterest.clear();
                        EventBus.getDefault().post(new DaysMatchEventBean());
                        getDataTask(score_type, pageNO, league_ids, scoreDate, 0, guanggaoBeans);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                        // Pull-up asks for the current pageNO with isPullDown 1, the only value
                        // that shows the "no more data" tip when a reply is empty.
                        getDataTask(score_type, pageNO, league_ids, scoreDate, 1, guanggaoBeans);
                    }

                });
    }

    public void dataFilterTask(int type, int pageNO, String league_ids, String date,
                               int isPullDown, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        // Only the field is set to 1; the request uses the pageNO argument. After a successful
        // reply with data the field therefore becomes 2, whatever page was asked for.
        this.pageNO = 1;
        getDataTask(type, pageNO, league_ids, date, isPullDown, guanggaoBeans);
    }

    private void getDataTask(final int type, final int page, String league_id, String date,
                             final int isPullDown, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        // Resets the no-data text because the handler may have left the no-match text from an
        // earlier empty result.
        loadingview.setNoDataText(R.string.no_data);
        this.guanggaoBeans = guanggaoBeans;
        JSONObject jobject = new JSONObject();
        try {
            pels_teamlist_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // page and type are sent only when positive.
            if (page > 0) {
                jobject.put("page", page);
            }
            if (type > 0) {
                jobject.put("type", type);
            }
            String userId = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(userId)) {
                jobject.put("user_id", userId);
            }
            // Per-type menu from AppMain, keyed by type; it also decides below how lottery is
            // sent.
            String menu = AppMain.getApp().getMenu().get(type);
            if (!TextUtils.isEmpty(menu)) {
                jobject.put("menu", menu);
            }
            // The date argument is replaced by AppMain's current not-started date, and is sent
            // only when non-empty.
            date = AppMain.getApp().getNotStartScoreDate();
            if (!TextUtils.isEmpty(date)) {
                jobject.put("date", date);
            }

            String lottery = AppMain.getApp().getLottery().get(type);
            // When menu is "1", a lottery value of "2" becomes hot=1 rather than a lottery
            // filter. In all other cases a non-empty value is sent as lottery.
            if (menu != null && menu.equals("1")) {
                if ("2".equals(lottery)) {
                    jobject.put("hot", "1");
                } else if (!TextUtils.isEmpty(lottery)) {
                    jobject.put("lottery", lottery);
                }
            } else {
                if (!TextUtils.isEmpty(lottery)) {
                    jobject.put("lottery", lottery);
                }
            }

            // The league filter sent is AppMain's per-type value, not the league_id argument.
            String sxleague = AppMain.getApp().getSxleague_id().get(type);
            if (!TextUtils.isEmpty(sxleague)) {
                jobject.put("league_id", sxleague);
            }

            String sxGsm_match_ids = AppMain.getApp().getGsm_match_ids().get(type);
            if (!TextUtils.isEmpty(sxGsm_match_ids)) {
                jobject.put("gsm_match_ids", sxGsm_match_ids);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If building the request throws, the refresh indicator is stopped, but the request
            // below is still sent with the keys put so far.
            handler.sendEmptyMessage(1);
        }
        final VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_SCORE_URL);
        task.initPOST(jobject, new DataTaskListener1() {
            @Override
            public void success(byte[] result) {
                try {
                    ScoreNew.Score score;
                    ScoreAllBean bean;
                    try {
                        // Page 1 clears the lists before parsing, so a first page replaces the
                        // shown data while later pages append to it.
                        if (page == 1) {
                            allScoreList.clear();
                            listInterest.clear();
                        }
                        score = ScoreNew.Score.parseFrom(result);
                        if (score != null
                                && score.getMsgCode() == 9004) {
                            bean = new ScoreAllBean();
                            bean = new AppConfig().getAllBean(bean, score);
                            allScoreList.addAll(bean.getData());
                            listInterest.addAll(bean.getInterest());
                            if (bean != null) {
                                // The handler is signalled before pageNO changes; it re-reads the
                                // whole list, so the order does not affect what is shown.
                                handler.sendEmptyMessage(0);
                            }
                            if (isPullDown == 1
                                    && (bean.getData() == null || bean.getData().size() == 0)) {
                                Tips.showTips((Activity) context,
                                        R.string.common_nomore_data);
                            } else if (bean.getData() != null && bean.getData().size() > 0) {
                                // The page advances on every successful reply that has data. A
                                // page-1 reply with data therefore leaves pageNO at 2.
                                pageNO += 1;
                            }
                        } else {
                            task.tokenErrorLogin(Integer.toString(score.getMsgCode()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse or handling error shows the no-data state; the finally block
                        // still stops the refresh indicator.
                        loadingview.showNoData();
                    }
                } finally {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                handler.sendEmptyMessage(1);
                // Network failure stops the refresh indicator and switches the loading view to its
                // failed state.
                loadingview.loadingFail();
            }
        }, false, true);
    }

    /**
     * 从服务拉取的数据根据时间进行分组
     */
    private ArrayList<ScoreGroupBean> setListData(ArrayList<ScoreBean> listScore) {
        // startTime is used only for the elapsed-milliseconds log at the end.
        long startTime = System.currentTimeMillis();
        ArrayList<ScoreGroupBean> groupList = new ArrayList<>();
        try {
            ScoreGroupBean groupBean = null;
            ArrayList<ScoreBean> list = null;
            String date1 = "";
            // Only consecutive matches with the same day are merged. Days A, A, B, A give three
            // groups, A(2), B(1), A(1), so the list must already be in time order to get one group
            // per day.
            for (ScoreBean team : listScore) {
                String middTime = team.getMatch_time();
                // date2 is the day part used as the group key; full_time is the whole timestamp
                // reformatted, stored from the first match of each group.
                String date2 = Tools.getStringToStr(middTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String full_time = Tools.getStringToStr(middTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                if (date1.equals(date2)) {
                    list.add(team);
                } else {
                    // A change of day closes the previous group and adds it before opening the
                    // next one.
                    if (groupBean != null) {
                        groupBean.setData(list);
                        groupList.add(groupBean);
                    }
                    list = new ArrayList<>();
                    groupBean = new ScoreGroupBean();
                    groupBean.setStr_date(date2);
                    groupBean.setFull_time(full_time);
                    list.add(team);
                }
                date1 = date2;
            }
            // Adds the last open group; an empty input returns an empty list.
            if (groupBean != null) {
                groupBean.setData(list);
                groupList.add(groupBean);
            }
        } catch (Exception e) {
            // On an exception the groups completed so far are returned and the group being built
            // is dropped.
            e.printStackTrace();
        }
        Logger.i("-------time=-------->" + (System.currentTimeMillis() - startTime));
        return groupList;
    }

    /**
     * The score_type parameter shadows the constant. pageNO is reset, the league filter is kept
     * for later retries, and the lists are cleared before page 1 is requested with isPullDown 3.
     */
    public void TeamScreen(final int score_type, String league_ids, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        this.pageNO = 1;
        this.league_ids = league_ids;
        allScoreList.clear();
        listInterest.clear();
        getDataTask(score_type, 1, league_ids, AppMain.getApp()
                .getNotStartScoreDate(), 3, guanggaoBeans);
    }

    /**
     * Last league filter given to TeamScreen; the listeners pass it to getDataTask, whose request
     * takes league_id from AppMain instead.
     */
    private String league_ids = "";

    @Override
    public void onClick(View v) {
        // Only clicks on the loading view refetch, using the current pageNO and the shared
        // not-started date.
        if (v == loadingview) {
            loadingview.loading();
            getDataTask(score_type, pageNO, league_ids, AppMain.getApp().getNotStartScoreDate(), 3, guanggaoBeans);
        }

    }

}
