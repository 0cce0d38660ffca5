/*
 * Shows the finished matches of the score screen in a pull-to-refresh expandable list, grouped by
 * match date. Every load goes through getDataTask, which posts a JSON body to SCORE_SCORE_URL,
 * with filters read from AppMain for the given type, and parses the byte response with
 * ScoreNew.Score.parseFrom. Results are appended to allScoreList and listInterest. The handler
 * then rebuilds the date groups, feeds them to the adapter and stops the refresh indicator. pageNO
 * is shared by the pull-down, pull-up, filter and retry paths: it resets to 1 on pull-down and in
 * TeamScreen, and it advances after each page that has data.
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
import android.widget.ExpandableListAdapter;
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

import org.json.JSONObject;

public class FinishedView extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * Flat list of every match loaded so far across pages; the handler regroups it by date after
     * each load.
     */
    public ArrayList<ScoreBean> allScoreList;
    private LoadingView loadingview;
    private boolean isScoreDisplay = false;
    private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
    private LayoutInflater inflater;
    /**
     * Next page to request. It starts at 1 and is advanced in the success callback after a page
     * with data.
     */
    private int pageNO = 1;
    private static final int score_type = 2;
    private String score_date;
    /**
     * Ad list last passed to getDataTask; each call replaces it with its argument.
     */
    private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<>();
    public List<String> listInterest;
    public WrapperExpandableListAdapter wrapperAdapter;
    public MatchListNewAdapter matchListAdapter;
    public FloatingGroupExpandableListView expandableListview;
    /**
     * A Handler built with no Looper argument binds to the thread that constructs the view.
     * Message 0 rebuilds the list and message 1 ends the refresh, and both run on that thread even
     * though the network callback sends them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //清除已记录展示状态的广告ID
                    for (Map.Entry<String, Boolean> entry : AppMain.getApp().getScoreguanggao_show().entrySet()) {
                        // Every shown-ad key is checked against every loaded row, so this pass
                        // grows with both counts.
                        for (ScoreBean scoreBean : allScoreList) {
                            if (scoreBean.getAdvertise() != null && scoreBean.getAdvertise().getAdvertise_id().equals(entry.getKey())) {
                                scoreBean.getAdvertise().setAdvertise_id("");
                            }
                        }
                    }
                    // Groups are rebuilt from the whole list each time, so appending a page
                    // re-creates every group instead of extending the last one.
                    ArrayList<ScoreGroupBean> list = setListData(allScoreList);
                    matchListAdapter.setList(list, listInterest);
                    // An empty list after a load switches to the loading view's no-data state
                    // instead of the list.
                    if (allScoreList.size() == 0) {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                    // Every group is expanded after each rebuild; because the group-click listener
                    // consumes taps, users cannot collapse them.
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

    public FinishedView(Context context) {
        super(context);
        this.context = context;
        initview(context);

    }

    public FinishedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    private void initview(final Context context) {

        isScoreDisplay = PersonSharePreference.getScoreDisplay();
        // The date is captured once here for logging and the retry listeners; getDataTask reads
        // the date it sends from AppMain again.
        score_date = AppMain.getApp().getScore_date();
        Logger.i("info", "==init=score_date=" + score_date);
        allScoreList = new ArrayList<>();
        listInterest = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.finished_fragment, this, true);
        loadingview = (LoadingView) v.findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_live_nodata);
        loadingview.setNoDataText(R.string.score_no_data_match);
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
            @Override
            public void noDataClick(int i) {
                loadingview.loading();
                // A retry from the no-data state shows the spinner and requests the current pageNO
                // again with isPullDown 0.
                getDataTask(2, pageNO, league_ids, score_date, 0, guanggaoBeans);
            }
        });
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask(2, pageNO, league_ids, score_date, 0, guanggaoBeans);
            }
        });
        pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) v.findViewById(R.id.pels_teamlist_pull);
        expandableListview = pels_teamlist_pull.getRefreshableView();

        // The adapter starts with no data. The list only sees the wrapper, so code that needs
        // match data must unwrap it, as onChildClick does.
        matchListAdapter = new MatchListNewAdapter(null, context, 2);
        wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
        expandableListview.setAdapter(wrapperAdapter);

        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ExpandableListAdapter expandableListAdapter = parent.getExpandableListAdapter();
                // initview and setReAdapter both install this wrapper-around-MatchListNewAdapter
                // pair, which these two casts rely on.
                MatchListNewAdapter adapter = (MatchListNewAdapter) ((WrapperExpandableListAdapter) expandableListAdapter).getWrappedAdapter();
                ScoreBean data = (ScoreBean) adapter.getChild(groupPosition, childPosition);

                //data.getGsm_match_id()比赛ID,data.getStatus()比赛状态,data.getLottery_id()彩果ID,
                //data.getHome_name()主队名,data.getAway_name()客队名,data.getMinute()分钟数
                //data.getLeague_name()联赛名称,data.getMatch_time()比赛开始时间,data.getIs_mf()是否支持积分
                Tools.analysisScore(context, context.getResources().getString(R.string.score_all),
                        context.getResources().getString(R.string.score_finished), data.getMatch_time(), data.getScore(), data.getLeague_name(), data.getGsm_match_id(), data.getHome_name() + "VS" + data.getAway_name());

                // The cast needs the view to have been created with an Activity context; any other
                // context throws ClassCastException here.
                ScoreDetailActivity3.show((Activity) context, data.getGsm_match_id(), data.getStatus(),
                        data.getLottery_id(), data.getHome_name(), data.getAway_name(), data.getIs_mf(), data.getMinute(), 0);


                return false;
            }
        });

        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a date header does not collapse
                // its group.
                return true;
            }
        });

        initListener();
    }

    /**
     * 重新设置适配器
     */
    public void setReAdapter() {
        try {
            listInterest.clear();
            allScoreList.clear();
            // The old adapter is emptied before being replaced. The public matchListAdapter and
            // wrapperAdapter fields then point at the new pair, so references taken earlier refer
            // to the discarded objects.
            matchListAdapter.setList(null, null);
            matchListAdapter = new MatchListNewAdapter(null, context, 2);
            wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
            wrapperAdapter.setAdapter(matchListAdapter);
            expandableListview.setAdapter(wrapperAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        pels_teamlist_pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                // Pull-down starts over: pageNO goes back to 1, the loaded lists are cleared, and
                // a DaysMatchEventBean is posted on the default EventBus before page 1 is
                // requested.
                pageNO = 1;
                allScoreList.clear();
                listInterest.clear();
                EventBus.getDefault().post(new DaysMatchEventBean());
                Logger.i("info", "==down=score_date=" + score_date);
                getDataTask(2, pageNO, league_ids, score_date, 0, guanggaoBeans);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                Logger.i("info", "==up1111=score_date=" + score_date);
                // Pull-up passes isPullDown 1, the only value that shows the no-more-data tip when
                // a page comes back empty.
                getDataTask(2, pageNO, league_ids, score_date, 1, guanggaoBeans);
            }
        });
    }

    /**
     * 请求比分列表数据
     */
    public void getDataTask(int type, int page, String leagueIds, String score_date, final int isPullDown, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
        // Stored so that later retries and refreshes reuse the latest ad list.
        this.guanggaoBeans = guanggaoBeans;
        JSONObject jsonObject = new JSONObject();
        try {
            // page and type go into the body only when positive; the listeners pass pageNO, which
            // starts at 1 and only grows.
            if (page > 0) {
                jsonObject.put("page", page);
            }
            if (type > 0) {
                jsonObject.put("type", type);
            }
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                jsonObject.put("user_id", user_id);
            }
            // The date sent is the one AppMain holds when the request is built.
            String score_date2 = AppMain.getApp().getScore_date();
            if (!TextUtils.isEmpty(score_date2)) {
                jsonObject.put("date", score_date2);
            }
            // menu, lottery, gsm_match_ids and league_id are looked up by type in collections held
            // by AppMain, so each list type keeps its own filters.
            String menu = AppMain.getApp().getMenu().get(type);
            if (!TextUtils.isEmpty(menu)) {
                jsonObject.put("menu", menu);
            }
            String lottery = AppMain.getApp().getLottery().get(type);
            // When menu is "1", a lottery of "2" sends hot=1 instead of a lottery field; in every
            // other case a non-empty lottery is sent as lottery.
            if (menu != null && menu.equals("1")) {
                if (lottery.equals("2")) {
                    jsonObject.put("hot", "1");
                } else if (!TextUtils.isEmpty(lottery)) {
                    jsonObject.put("lottery", lottery);
                }
            } else {
                if (!TextUtils.isEmpty(lottery)) {
                    jsonObject.put("lottery", lottery);
                }
            }
            String gsm_match_ids = AppMain.getApp().getGsm_match_ids().get(type);
            if (!TextUtils.isEmpty(gsm_match_ids)) {
                jsonObject.put("gsm_match_ids", gsm_match_ids);
            }
            String sxleague_id = AppMain.getApp().getSxleague_id().get(type);
            if (!TextUtils.isEmpty(sxleague_id)) {
                jsonObject.put("league_id", sxleague_id);
            }
        } catch (Exception e) {
            // If building the body fails, the refresh indicator is stopped, but the request below
            // is still sent with whatever fields were already added.
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        }

        final VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_SCORE_URL);
        // Copied to a final local so the callback can tell whether this response is for the first
        // page.
        final int finalPage = page;
        task.initPOST(jsonObject, new DataTaskListener1() {
            @Override
            public void success(byte[] data) {
                try {
                    // A first-page response replaces the loaded data instead of appending to it;
                    // this also covers a retry of page 1.
                    if (finalPage == 1) {
                        allScoreList.clear();
                        listInterest.clear();
                    }
                    ScoreNew.Score score = ScoreNew.Score.parseFrom(data);
                    int msgCode = score.getMsgCode();
                    // Only msgCode 9004 takes the data path; any other code goes to
                    // tokenErrorLogin and adds nothing.
                    if (score != null && msgCode == 9004) {
                        ScoreAllBean allBean = new ScoreAllBean();
                        // AppConfig.getAllBean turns the parsed response into the ScoreAllBean
                        // whose data and interest lists are appended below.
                        ScoreAllBean bean = new AppConfig().getAllBean(allBean, score);
                        allScoreList.addAll(bean.getData());
                        listInterest.addAll(bean.getInterest());
                        if (bean != null) {
                            handler.sendEmptyMessage(0);
                        }

                        // Example: page 1 returns rows and pageNO becomes 2. A pull-up then asks
                        // for page 2; if that page is empty, the tip shows and pageNO stays at 2.
                        if (isPullDown == 1) {
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                Tips.showTips((Activity) context, R.string.common_nomore_data);
                            } else {
                                pageNO++;
                            }
                        } else {
                            // Any load other than a pull-up moves pageNO forward when the page
                            // has data.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                pageNO++;
                            }
                        }
                    } else {
                        task.tokenErrorLogin(Integer.toString(msgCode));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or conversion failure shows the no-data state.
                    loadingview.showNoData();
                } finally {
                    // Runs for every success outcome, including the early return and a caught
                    // exception, so message 1 always ends the pull-to-refresh spinner.
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
                loadingview.loadingFail();
            }
        }, false, true);
    }

    /**
     * Splits the flat list into groups of consecutive matches that share a yyyy-MM-dd date,
     * keeping input order without sorting; dates A, A, B, A give three groups, A(2), B(1), A(1).
     * Each group's full time comes from its first match. On an exception, the groups already added
     * are returned and the rest are dropped.
     */
    private ArrayList<ScoreGroupBean> setListData(ArrayList<ScoreBean> list) {
        long stime = System.currentTimeMillis();
        ArrayList<ScoreGroupBean> groupList = new ArrayList<ScoreGroupBean>();
        try {
            String last_time = "";
            ArrayList<ScoreBean> temp = null;
            ScoreGroupBean groupBean = null;
            Iterator<ScoreBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                ScoreBean data = iterator.next();
                String match_time = data.getMatch_time();
                String str_date = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String str_time = Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                // A match with the same date as the previous one joins the open group; otherwise
                // the open group is stored and a new one starts with this match.
                if (last_time.equals(str_date)) {
                    temp.add(data);
                } else {
                    if (groupBean != null) {
                        groupBean.setData(temp);
                        groupList.add(groupBean);
                    }
                    temp = new ArrayList<ScoreBean>();
                    groupBean = new ScoreGroupBean();
                    groupBean.setStr_date(str_date);
                    groupBean.setFull_time(str_time);
                    temp.add(data);
                }
                last_time = str_date;
            }
            // The last open group is stored only here, after the loop ends.
            if (groupBean != null) {
                groupBean.setData(temp);
                groupList.add(groupBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.i("-------time=-------->" + (System.currentTimeMillis() - stime));
        return groupList;
    }

    /**
     * League filter set by TeamScreen and reused by the refresh and retry listeners.
     */
    private String league_ids = "";

    /**
     * Applies a new filter: it resets paging and clears the loaded data, then requests page 1 with
     * isPullDown 3, which advances pageNO after a page with data but never shows the pull-up tip.
     */
    public void TeamScreen(int type, String leagueIds, String score_date, ArrayList<ScoreBean.guanggaoBean> list) {
        pageNO = 1;
        league_ids = leagueIds;
        allScoreList.clear();
        listInterest.clear();
        getDataTask(type, pageNO, leagueIds, score_date, 3, list);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the loading view trigger a retry, which shows the spinner and requests
        // the current page again.
        if (v == loadingview) {
            loadingview.loading();
            getDataTask(2, pageNO, league_ids, score_date, 3, guanggaoBeans);
        }
    }

}
