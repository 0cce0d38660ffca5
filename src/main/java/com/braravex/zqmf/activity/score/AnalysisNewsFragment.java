/*
 * Shows a football match's analysis screen: standings, league trend, recent form, head-to-head
 * history and upcoming fixtures. Once the lazily created view is set up, a delayed Runnable posts
 * the match id to an analysis endpoint. The JSON reply is parsed with Jackson into an
 * AnalysisMatch and each section is filled from it. The parsed lists stay in fields so that toggle
 * clicks and segmented radio buttons can re-filter them without another request. The boolean
 * flags, last_6_10 and history_10 hold the current filter state, which the click and radio
 * listeners share. lastFlag trims a recent-form list and writes the win/draw/loss tally,
 * classifying each score with scoreMatch.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisHistory;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisHistoryFrom;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisHistoryMatch;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisHistoryMatchChild;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisLast;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisLastChild;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisLastList;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisNext;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisNextChild;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisOdds;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisScore;
import com.braravex.zqmf.activity.score.odds.AnalysisFutureView;
import com.braravex.zqmf.activity.score.odds.AnalysisHistoryTeamView;
import com.braravex.zqmf.activity.score.odds.AnalysisHistoryView;
import com.braravex.zqmf.activity.score.odds.AnalysisLastTeamView;
import com.braravex.zqmf.activity.score.odds.AnalysisRankHeadView;
import com.braravex.zqmf.activity.score.odds.AnalysisRankView;
import com.braravex.zqmf.activity.score.odds.AnalysisRecentView;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分析里面的资讯
 *
 */
public class AnalysisNewsFragment extends LazyFragment implements View.OnClickListener{
    /**
     * Sent as the "id" field of the request body in getTask.
     */
    private String matchID;
    /**
     * Passed on to AnalysisFragmentActivity when a standings or trend header is clicked.
     */
    private String gsm_id;
    private AnalysisRecentView arv_recent_home;
    private AnalysisRecentView arv_recent_away;
    private LoadingView loadingview;
    /**
     * Home team's unfiltered recent matches from the last load; the other three home lists and the
     * four away_ lists below hold the league, home/away and league-plus-home/away subsets the
     * filters pick between.
     */
    private List<AnalysisLastChild> all;
    /**
     * Number of recent matches shown: 6 makes lastFlag keep only the first six entries, and the
     * value 10 set by the second radio button shows the whole list.
     */
    private int last_6_10 = 6;
    private List<AnalysisLastChild> league;
    private List<AnalysisLastChild> homeAway;
    private List<AnalysisLastChild> league_homeaway;
    private List<AnalysisLastChild> away_all;
    private List<AnalysisLastChild> away_league;
    private List<AnalysisLastChild> away_homeAway;
    private List<AnalysisLastChild> away_league_homeaway;
    private AnalysisRankView arv_jifen;
    private AnalysisScore analysisScore;
    private AnalysisOdds analysisOdds;
    private AnalysisRankView arv_panlu;
    private AnalysisHistory analysisHistory;
    /**
     * Head-to-head data with per-match lists; historyTotal holds the aggregate figures shown when
     * the "all" scope (history_10 == 100) is chosen.
     */
    private AnalysisHistoryFrom historyFrom;
    private AnalysisHistoryFrom historyTotal;
    private AnalysisRankHeadView analysis_headview_history;
    private AnalysisRankHeadView analysis_headview_match;
    private AnalysisRankHeadView analysis_headview_future;
    private LinearLayout ll_fragment_new_layout;
    private AnalysisHistoryTeamView aht_history;
    private AnalysisHistoryView arv_recent_history;
    private String homeName;
    private String awayName;
    private String homeNameId;
    private String awayNameId;
    private String league_name;
    private String is_league;
    private String season_id;
    private AnalysisLast analysisLast;
    private AnalysisLastTeamView analysis_result;
    private AnalysisLastTeamView analysis_result2;
    private AnalysisFutureView afv_future_home;
    private AnalysisFutureView afv_future_away;
    private AnalysisNext analysisNext;
    /**
     * Head-to-head match lists copied from historyFrom at load time; matchList returns one of
     * these by filter type 1 to 4.
     */
    private List<AnalysisHistoryMatchChild> fromChildAll;
    private List<AnalysisHistoryMatchChild> fromChildHome;
    private List<AnalysisHistoryMatchChild> fromChildLeague;
    private List<AnalysisHistoryMatchChild> fromChildLeagueHome;

    /**
     * Head-to-head scope: 10 shows the per-match list built from historyFrom, 100 hides it and
     * shows historyTotal figures instead.
     */
    private int history_10 = 10;
    /**
     * Posted with a delay from init so the first request runs after the view is built.
     */
    private Runnable load_data = new Runnable() {
        @Override
        public void run() {
            getTask();
        }
    };

    /**
     * The Bundle keys written here must match the ones onCreate reads back.
     */
    public static AnalysisNewsFragment newInstance(String matchID,String gsm_id,String league_name,String is_league,String season_id){
        AnalysisNewsFragment f = new AnalysisNewsFragment();
        Bundle b = new Bundle();
        b.putString("matchid", matchID);
        b.putString("gsm_id", gsm_id);
        b.putString("league_name", league_name);
        b.putString("is_league", is_league);
        b.putString("season_id", season_id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been created through newInstance; without arguments
        // getArguments() returns null and these reads throw.
        matchID = getArguments().getString("matchid");
        gsm_id = getArguments().getString("gsm_id");
        is_league = getArguments().getString("is_league");
        league_name = getArguments().getString("league_name");
        season_id=getArguments().getString("season_id");
    }

    /**
     * Overwrites the fields directly without touching the arguments Bundle, so onCreate would
     * restore the newInstance values if the fragment is recreated. The parameter order differs
     * from newInstance: season_id comes before is_league.
     */
    public void setMatchBean(String matchID,String gsm_id, String league_name,String season_id,String is_league) {
        this.matchID = matchID;
        this.gsm_id = gsm_id;
        this.league_name = league_name;
        this.is_league = is_league;
        this.season_id=season_id;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before init, because init looks up every view in it by id.
        setContentView(R.layout.analysis_fragment_new_layout);
        init();
    }

    /**
     * Binds all section views, gives every listener a code that selects its branch, and schedules
     * the first load. MyClickListener codes: 1 recent-form toggles, 2 head-to-head toggles, 10 and
     * 20 header clicks. MyRadioGroupListener positions: 1 standings, 2 trend, 3 recent-form count,
     * 4 head-to-head scope.
     */
    private void init() {
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ll_fragment_new_layout= (LinearLayout) findViewById(R.id.ll_fragment_new_layout);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the loading view repeats the whole request.
                getTask();
            }
        });
        arv_jifen = (AnalysisRankView) this.findViewById(R.id.arv_jifen);
        arv_jifen.setTitleName("积分排名");
        // Code 10 opens AnalysisFragmentActivity with type 2 for the standings section.
        arv_jifen.getHeadView().setOnClickListener(new MyClickListener(10));
        arv_jifen.getHeadView().getSegmented2().setOnCheckedChangeListener(new MyRadioGroupListener(1));
        arv_panlu = (AnalysisRankView) this.findViewById(R.id.arv_panlu);
        arv_panlu.setTitleName("联赛走势");
        arv_panlu.getHeadView().setOnClickListener(new MyClickListener(20));
        // Relabels the trend table's columns to win/push/loss and a win-rate column.
        arv_panlu.setY("赢");arv_panlu.setZ("走");arv_panlu.setS("输");arv_panlu.setRate("赢指率");arv_panlu.setLostVisible(View.GONE);
        arv_panlu.getHeadView().getSegmented2().setOnCheckedChangeListener(new MyRadioGroupListener(2));
        analysis_headview_match = (AnalysisRankHeadView) this.findViewById(R.id.analysis_headview_match);
        analysis_headview_match.setOnClickListener(this);
        analysis_headview_match.setMatchVisible(View.VISIBLE);
        analysis_headview_match.setRightIconVisible(View.GONE);
        // Both toggles share code 1; MyClickListener tells them apart by the clicked view's id.
        analysis_headview_match.getLLSs().setOnClickListener(new MyClickListener(1));
        analysis_headview_match.getLLZk().setOnClickListener(new MyClickListener(1));
        analysis_headview_match.getSegmented2().setOnCheckedChangeListener(new MyRadioGroupListener(3));
        analysis_headview_match.setTitleName("近期战绩");
        analysis_headview_match.setRightValue("近10场");
        analysis_result = (AnalysisLastTeamView) this.findViewById(R.id.analysis_result);
        analysis_result2 = (AnalysisLastTeamView) this.findViewById(R.id.analysis_result2);
        analysis_headview_history = (AnalysisRankHeadView) this.findViewById(R.id.analysis_headview_history);
        analysis_headview_history.setMatchVisible(View.VISIBLE);
        analysis_headview_history.setRightIconVisible(View.GONE);
        // Same toggle pattern as the recent-form header, using code 2 and the
        // history_ss/history_zk flags.
        analysis_headview_history.getLLSs().setOnClickListener(new MyClickListener(2));
        analysis_headview_history.getLLZk().setOnClickListener(new MyClickListener(2));
        analysis_headview_history.getSegmented2().setOnCheckedChangeListener(new MyRadioGroupListener(4));
        analysis_headview_history.setTitleName("历史交锋");
        analysis_headview_history.setLeftValue("近10场");
        aht_history = (AnalysisHistoryTeamView) this.findViewById(R.id.aht_history);
        analysis_headview_future = (AnalysisRankHeadView) this.findViewById(R.id.analysis_headview_future);
        analysis_headview_future.setTitleName("未来赛程");
        analysis_headview_future.setSegmentVisible(View.GONE);
        analysis_headview_future.setRightIconVisible(View.GONE);
        arv_recent_home = (AnalysisRecentView) this.findViewById(R.id.arv_recent_home);
        arv_recent_away = (AnalysisRecentView) this.findViewById(R.id.arv_recent_away);
        arv_recent_history = (AnalysisHistoryView) this.findViewById(R.id.arv_history);
        afv_future_home= (AnalysisFutureView) findViewById(R.id.afv_future_home);
        afv_future_away= (AnalysisFutureView) findViewById(R.id.afv_future_away);

        // A Handler made here runs load_data on this thread's looper 500 ms later, so the request
        // starts after layout rather than during view creation.
        new Handler().postDelayed(load_data, 500);

    }

    /**
     * Builds the body {"id": matchID}, posts it, and on success rebuilds every section from the
     * reply. It runs once from init and again on each loading-view retry; each run overwrites the
     * cached lists only for sections present in the new reply.
     */
    private void getTask() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",matchID);
        } catch (Exception e) {
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.ANALYSIS_MATCH2).initPOST(jsonObject,new DataTaskListener() {
            @Override
            public void success(String value) {
                try {
                    // Unknown properties are ignored, and empty strings, empty arrays and unknown
                    // enum values become null. Partial or loosely typed replies still parse, so
                    // every section below checks its own data for null.
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
                    AnalysisMatch analysisMatch = mapper.readValue(value,AnalysisMatch.class);

                    // readValue gives null only for a literal JSON null body, which is shown as
                    // "no data".
                    if(analysisMatch!=null){
                        ll_fragment_new_layout.setVisibility(View.VISIBLE);

                        analysisScore=analysisMatch.getScore();//积分排名
                        analysisLast= analysisMatch.getLast_match();//近期战绩
                        analysisNext=analysisMatch.getNext_match();//未来赛程
                        analysisOdds=analysisMatch.getOdds();//联赛走势
                        analysisHistory=analysisMatch.getHistory_match();//历史交锋

                        // Top-level names are the fallback; when a basic block exists its names
                        // replace them, and only it supplies the team ids used for the header
                        // click-through.
                        homeName=analysisMatch.getHome_name();
                        awayName=analysisMatch.getAway_name();

                        if(analysisMatch.getBasic()!=null){
                            homeName=analysisMatch.getBasic().getHome_name();
                            awayName=analysisMatch.getBasic().getAway_name();
                            homeNameId=analysisMatch.getBasic().getHome_id();
                            awayNameId=analysisMatch.getBasic().getAway_id();
                        }
                        // Blank strings stand in for missing names so the views below always
                        // receive non-null text.
                        if (homeName == null)
                            homeName = "";
                        if(awayName == null)
                            awayName = "";

                        arv_jifen.setHomeAway(homeName, awayName);
                        arv_panlu.setHomeAway(homeName, awayName);
                        analysis_result.setTeamName(homeName);
                        analysis_result2.setTeamName(awayName);
                        aht_history.setHomeAway(homeName,awayName);
                        arv_recent_home.setHomeAway(homeName,awayName,1);
                        arv_recent_away.setHomeAway(homeName,awayName,2);

                        // Each section is filled inside its own try so a failure in one does not
                        // abort the rest of the screen.
                        if (analysisScore!=null) {
                            try {
                                arv_jifen.setValue(analysisScore, 1,arv_jifen);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Replaces the value taken from getOdds() above; the trend view and radio
                        // listener position 2 use the getOdd() result.
                        analysisOdds=analysisMatch.getOdd();
                        if (analysisOdds != null) {
                            try {
                                arv_panlu.setValue(analysisOdds, 1,arv_panlu);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Home and away blocks are handled separately, and each makes the shared
                        // header visible only if its own data exists.
                        if(analysisLast!=null) {
                            AnalysisLastList homeResult=analysisLast.getHome();
                            if(homeResult!=null) {
                                analysis_headview_match.setVisibility(View.VISIBLE);
                                analysis_result.setVisibility(View.VISIBLE);
                                arv_recent_home.setVisibility(View.VISIBLE);

                                all = homeResult.getAll();
                                league = homeResult.getLeague();
                                homeAway = homeResult.getHomeaway();
                                league_homeaway = homeResult.getLeague_homeaway();

                                // The first display uses the unfiltered list with last_6_10 at its
                                // current value (6 on the first load). lastFlag also writes the
                                // home tally, so an empty list leaves the tally unset.
                                if (all != null && all.size() > 0) {
                                    arv_recent_home.setList(lastFlag(all, last_6_10, true));
                                    arv_recent_home.setTips(homeResult.getTips());
                                }
                                analysis_result.setLastTeamLabel(homeResult.getKeywords());
                            }

                            AnalysisLastList awayResult=analysisLast.getAway();
                            if(awayResult!=null) {
                                analysis_headview_match.setVisibility(View.VISIBLE);
                                analysis_result2.setVisibility(View.VISIBLE);
                                arv_recent_away.setVisibility(View.VISIBLE);

                                away_all = awayResult.getAll();
                                away_league = awayResult.getLeague();
                                away_homeAway = awayResult.getHomeaway();
                                away_league_homeaway = awayResult.getLeague_homeaway();

                                if (away_all != null && away_all.size() > 0) {
                                    arv_recent_away.setList(lastFlag(away_all, last_6_10, false));
                                    arv_recent_away.setTips(awayResult.getTips());
                                }
                                analysis_result2.setLastTeamLabel(awayResult.getKeywords());
                            }
                        }


                        // The future header becomes visible if either team has at least one
                        // upcoming fixture.
                        if(analysisNext!=null) {
                            List<AnalysisNextChild> futureHome=analysisNext.getHome();
                            List<AnalysisNextChild> futureAway=analysisNext.getAway();
                            if(futureHome!=null&&futureHome.size()>0){
                                analysis_headview_future.setVisibility(View.VISIBLE);
                                afv_future_home.setVisibility(View.VISIBLE);

                                afv_future_home.setList(futureHome);
                            }
                            if(futureAway!=null&&futureAway.size()>0) {
                                analysis_headview_future.setVisibility(View.VISIBLE);
                                afv_future_away.setVisibility(View.VISIBLE);

                                afv_future_away.setList(futureAway);
                            }
                        }
                        // Team names are set even when no fixtures arrived.
                        afv_future_home.setTeamName(homeName);
                        afv_future_away.setTeamName(awayName);


                        if(analysisHistory!=null) {
                            historyFrom=analysisHistory.getFrom();
                            historyTotal=analysisHistory.getTotal();

                            Logger.i("----historyFrom----->"+String.valueOf(historyFrom)+"----total--->"+String.valueOf(historyTotal));

                            // With per-match data, the full head-to-head block is shown using type
                            // 1 (unfiltered) for both views. Only totals hides the match list and
                            // calls no setValue here.
                            if(historyFrom!=null){

                                AnalysisHistoryMatch historyMatch=historyFrom.getMatch();
                                // If the match block is missing, the fromChild lists keep their
                                // previous values, which are null on the first load.
                                if(historyMatch!=null){
                                    fromChildAll=historyMatch.getAll();
                                    fromChildHome=historyMatch.getHomeaway();
                                    fromChildLeague=historyMatch.getLeague();
                                    fromChildLeagueHome=historyMatch.getLeague_homeaway();
                                }

                                analysis_headview_history.setVisibility(View.VISIBLE);
                                aht_history.setVisibility(View.VISIBLE);
                                arv_recent_history.setVisibility(View.VISIBLE);
                                aht_history.setValue(historyFrom,1);
                                arv_recent_history.setList(fromChildAll,homeName,awayName);
                            }else{
                                if(historyTotal!=null){
                                    analysis_headview_history.setVisibility(View.VISIBLE);
                                    aht_history.setVisibility(View.VISIBLE);
                                }
                            }

                            arv_recent_history.setTips(analysisHistory.getTips());
                        }


                        // The loading overlay is hidden only after every section has been filled
                        // without an uncaught exception.
                        loadingview.hiddenLoadingView();

                    }else{
                        loadingview.showNoData();
                    }

                }catch(Exception e){
                    // Any exception from parsing or filling hides the whole content and shows the
                    // failure state, from which the user can retry.
                    loadingview.loadingFail();
                    ll_fragment_new_layout.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Network or server errors leave the content as it was and show only the failure
                // state.
                loadingview.loadingFail();
            }
        });

    }

    //处理近期战绩
    private List<AnalysisLastChild> lastFlag(List<AnalysisLastChild> all, int last_6_10,boolean isHome) {
        List<AnalysisLastChild> result = new ArrayList<>();
        int s_num = 0,z_num = 0,y_num = 0;
        if (all != null && all.size() > 0) {
            if (last_6_10 == 6 && all.size() > 6) {
                result = all.subList(0, 6);
            } else {
                result = all;
            }
        }
        for (int i = 0; i < result.size(); i++) {
            AnalysisLastChild child = result.get(i);
            String score = child.getScore();
            String awayHome = child.getHomeaway();
            // Rows whose homeaway is neither "home" nor "away", or whose score cannot be split,
            // stay at -1 and are counted in no bucket.
            int flag = -1;
            if (!TextUtils.isEmpty(awayHome) && awayHome.equals("away")) {
                flag = scoreMatch(getActivity(), score, null, 2);
            } else if (!TextUtils.isEmpty(awayHome) && awayHome.equals("home")) {
                flag = scoreMatch(getActivity(), score, null, 1);
            }
            switch (flag) {
                case 0:
                    s_num += 1;
                    break;
                case 1:
                    z_num += 1;
                    break;
                case 3:
                    y_num += 1;
                    break;
            }
        }
        // isHome only picks which result view receives the tally; the rows themselves are not
        // changed.
        if(isHome) {
            analysis_result.setResult(y_num + "胜", z_num + "平", s_num + "负");//main team
        }else{
            analysis_result2.setResult(y_num + "胜", z_num + "平", s_num + "负");//away team
        }
        return result;
    }


    /**
     * With last_10_100 == 10 it shows the per-match list, updates the team summary for match_type,
     * and returns the matching cached list (1 all, 2 home/away, 3 league, 4 league plus
     * home/away). Any other value hides the list, shows totals for match_type and returns null. It
     * also returns null when there is no match block, and callers pass that null straight to
     * setList.
     */
    private List<AnalysisHistoryMatchChild> matchList(int last_10_100,int match_type){
        // historyFrom is set only by a successful load that carried per-match data, so it may
        // still be null here.
        AnalysisHistoryMatch historyMatch=historyFrom!=null?historyFrom.getMatch():null;

        if(last_10_100==10){
            arv_recent_history.setHistoryListVisible(View.VISIBLE);
            aht_history.setValue(historyFrom,match_type);

            if(historyMatch!=null){
                switch (match_type){
                    case 1:
                        return fromChildAll;
                    case 2:
                        return fromChildHome;
                    case 3:
                        return fromChildLeague;
                    case 4:
                        return fromChildLeagueHome;
                }
            }
        }else{
            arv_recent_history.setHistoryListVisible(View.GONE);
            aht_history.setValue(historyTotal,match_type);
        }

        return null;
    }


    /**
     * position fixes which section a radio group controls; radio_button1 and radio_button2 are the
     * two segments of each header.
     */
    class MyRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
        int position = -1;

        public MyRadioGroupListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (position) {
                case 1:
                    switch (checkedId) {
                        case R.id.radio_button1:
                            // Switches the standings between its two views using the data kept
                            // from the last load.
                            arv_jifen.setValue(analysisScore, 1);
                            break;
                        case R.id.radio_button2:
                            arv_jifen.setValue(analysisScore, 2);
                            break;
                    }
                    break;
                case 2:
                    switch (checkedId) {
                        case R.id.radio_button1:
                            arv_panlu.setValue(analysisOdds, 1);
                            break;
                        case R.id.radio_button2:
                            arv_panlu.setValue(analysisOdds, 2);
                            break;
                    }
                    break;
                case 3:
                    switch (checkedId) {
                        case R.id.radio_button1:
                            // First segment sets six rows. Each team's list is chosen from the
                            // saishi/zhuke flags: both give the league home/away subset, saishi
                            // alone the league subset, zhuke alone the home/away subset, neither
                            // the full list. An empty or null list is skipped, so the previous
                            // display and tally remain.
                            last_6_10 = 6;
                            if (saishi && zhuke) {
                                if (league_homeaway != null && league_homeaway.size() > 0) {
                                    arv_recent_home.setList(lastFlag(league_homeaway, last_6_10,true));
                                }
                            } else if (saishi && !zhuke) {
                                if (league != null && league.size() > 0) {
                                    arv_recent_home.setList(lastFlag(league, last_6_10,true));
                                }
                            } else if (zhuke && !saishi) {
                                if (homeAway != null && homeAway.size() > 0) {
                                    arv_recent_home.setList(lastFlag(homeAway, last_6_10,true));
                                }
                            } else {
                                if (all != null && all.size() > 0) {
                                    arv_recent_home.setList(lastFlag(all, last_6_10,true));
                                }
                            }
                            if (saishi && zhuke) {
                                if (away_league_homeaway != null && away_league_homeaway.size() > 0) {
                                    arv_recent_away.setList(lastFlag(away_league_homeaway, last_6_10,false));
                                }
                            } else if (saishi && !zhuke) {
                                if (away_league != null && away_league.size() > 0) {
                                    arv_recent_away.setList(lastFlag(away_league, last_6_10,false));
                                }
                            } else if (zhuke && !saishi) {
                                if (away_homeAway != null && away_homeAway.size() > 0) {
                                    arv_recent_away.setList(lastFlag(away_homeAway, last_6_10,false));
                                }
                            } else {
                                if (away_all != null && away_all.size() > 0) {
                                    arv_recent_away.setList(lastFlag(away_all, last_6_10,false));
                                }
                            }
                            break;
                        case R.id.radio_button2:
                            // Second segment sets ten rows, so lastFlag returns the whole list.
                            // These calls have no empty check, so a missing subset shows an empty
                            // list with a 0/0/0 tally.
                            last_6_10 = 10;
                            if (saishi && zhuke) {
                                arv_recent_home.setList(lastFlag(league_homeaway, last_6_10,true));
                            } else if (saishi && !zhuke) {
                                arv_recent_home.setList(lastFlag(league, last_6_10,true));
                            } else if (zhuke && !saishi) {
                                arv_recent_home.setList(lastFlag(homeAway, last_6_10,true));
                            } else {
                                arv_recent_home.setList(lastFlag(all, last_6_10,true));
                            }
                            if (saishi && zhuke) {
                                arv_recent_away.setList(lastFlag(away_league_homeaway, last_6_10,false));
                            } else if (saishi && !zhuke) {
                                arv_recent_away.setList(lastFlag(away_league, last_6_10,false));
                            } else if (zhuke && !saishi) {
                                arv_recent_away.setList(lastFlag(away_homeAway, last_6_10,false));
                            } else {
                                arv_recent_away.setList(lastFlag(away_all, last_6_10,false));
                            }
                            break;
                    }
                    break;
                case 4:
                    switch (checkedId) {
                        case R.id.radio_button1:
                            // Per-match scope: the filter type passed to matchList is 4 for both
                            // flags, 3 for history_ss alone, 2 for history_zk alone, and 1 for
                            // neither.
                            history_10 = 10;

                            arv_recent_history.setHistoryListVisible(View.VISIBLE);

                            if (history_ss && history_zk) {
                                arv_recent_history.setList(matchList(history_10,4),homeName, awayName);
                            } else if (history_ss && !history_zk) {
                                arv_recent_history.setList(matchList(history_10,3),homeName, awayName);
                            } else if (history_zk && !history_ss) {
                                arv_recent_history.setList(matchList(history_10,2),homeName, awayName);
                            } else {
                                arv_recent_history.setList(matchList(history_10,1),homeName, awayName);
                            }

                            break;
                        case R.id.radio_button2:
                            // Totals scope: only the team summary changes, with the same
                            // flag-to-type mapping; the hidden match list is left as it was.
                            history_10 = 100;

                            arv_recent_history.setHistoryListVisible(View.GONE);

                            if (history_zk && history_ss) {
                                aht_history.setValue(historyTotal, 4);
                            } else if (history_ss && !history_zk) {
                                aht_history.setValue(historyTotal, 3);
                            } else if (history_zk && !history_ss) {
                                aht_history.setValue(historyTotal, 2);
                            } else {
                                aht_history.setValue(historyTotal, 1);
                            }
                            break;
                    }
                    break;
            }
        }
    }

    //0:负 1:平 3:胜；-1:比分无法解析
    private int scoreMatch(Context mContext, String score, TextView formTV, int homeOrAway) {
        // split(":") never returns null; the length check rejects strings such as "21" or "2:1:0".
        if(score==null||score.split(":")==null||score.split(":").length!=2){
            return -1;
        }


        String[] scores = score.split(":");
        int s_score = 0, f_score = 1, y_score = 3;
        // homeOrAway 1 treats the first number as the team's goals and 2 treats the second. For
        // example "1:3" with 2 returns 3 (a win); any other homeOrAway returns -1.
        switch (homeOrAway) {
            case 1:
                if (StrUtil.toInt(scores[0]) > StrUtil.toInt(scores[1])) {
                    return y_score;
                } else if (StrUtil.toInt(scores[0]) < StrUtil.toInt(scores[1])) {
                    return s_score;
                } else {
                    return f_score;
                }
            case 2:
                if (StrUtil.toInt(scores[0]) > StrUtil.toInt(scores[1])) {
                    return s_score;
                } else if (StrUtil.toInt(scores[0]) < StrUtil.toInt(scores[1])) {
                    return y_score;
                } else {
                    return f_score;
                }
            default:
                return -1;
        }
    }


    /**
     * All four filters start off, so first displays are unfiltered. zhuke and saishi drive recent
     * form, and history_zk and history_ss drive head-to-head. They are not reset when data
     * reloads.
     */
    private boolean zhuke = false;
    private boolean saishi = false;
    private boolean history_zk = false;
    private boolean history_ss = false;
    @Override
    public void onClick(View v) {

    }

    /**
     * clickId selects the section: 1 recent-form toggles, 2 head-to-head toggles, 10 standings
     * header, 20 trend header. For 1 and 2 the clicked view's id tells the home/away toggle from
     * the competition toggle.
     */
    class MyClickListener implements View.OnClickListener {
        int clickId = -1;

        public MyClickListener(int clickId) {
            this.clickId = clickId;
        }

        @Override
        public void onClick(View v) {
            switch (clickId) {

                case 1://近期战绩
                    switch (v.getId()) {
                        case R.id.ll_analysis_zhuke:
                            // Flipping a toggle swaps its icon and rebuilds both teams' lists from
                            // the new flag pair, keeping the current last_6_10. There is no empty
                            // check here, so a null subset shows an empty list and a 0/0/0 tally.
                            if (zhuke) {
                                analysis_headview_match.getZk().setImageResource(R.drawable.select_outfocus);
                                zhuke = false;
                                if (saishi) {
                                    arv_recent_home.setList(lastFlag(league, last_6_10,true));
                                    arv_recent_away.setList(lastFlag(away_league, last_6_10,false));
                                } else {
                                    arv_recent_home.setList(lastFlag(all, last_6_10,true));
                                    arv_recent_away.setList(lastFlag(away_all, last_6_10,false));
                                }
                            } else {
                                analysis_headview_match.getZk().setImageResource(R.drawable.select_infocus);
                                zhuke = true;
                                if (saishi) {
                                    arv_recent_home.setList(lastFlag(league_homeaway, last_6_10,true));
                                    arv_recent_away.setList(lastFlag(away_league_homeaway, last_6_10,false));
                                } else {
                                    arv_recent_home.setList(lastFlag(homeAway, last_6_10,true));
                                    arv_recent_away.setList(lastFlag(away_homeAway, last_6_10,false));
                                }
                            }
                            break;
                        case R.id.ll_analysis_saishi:
                            if (saishi) {
                                analysis_headview_match.getSs().setImageResource(R.drawable.select_outfocus);
                                saishi = false;
                                if (zhuke) {
                                    arv_recent_home.setList(lastFlag(homeAway, last_6_10,true));
                                    arv_recent_away.setList(lastFlag(away_homeAway, last_6_10,false));
                                } else {
                                    arv_recent_home.setList(lastFlag(all, last_6_10,true));
                                    arv_recent_away.setList(lastFlag(away_all, last_6_10,false));
                                }
                            } else {
                                analysis_headview_match.getSs().setImageResource(R.drawable.select_infocus);
                                saishi = true;
                                if (zhuke) {
                                    arv_recent_home.setList(lastFlag(league_homeaway, last_6_10,true));
                                    arv_recent_away.setList(lastFlag(away_league_homeaway, last_6_10,false));
                                } else {
                                    arv_recent_home.setList(lastFlag(league, last_6_10,true));
                                    arv_recent_away.setList(lastFlag(away_league,last_6_10,false));
                                }
                            }
                            break;
                    }
                    break;
                case 2://历史交锋
                    switch (v.getId()) {
                        case R.id.ll_analysis_zhuke:
                            // Head-to-head toggles use the current history_10. At 100, matchList
                            // shows the totals for the new type and returns null, which is handed
                            // to setList while the list stays hidden.
                            if (history_zk) {
                                analysis_headview_history.getZk().setImageResource(R.drawable.select_outfocus);
                                history_zk = false;
                                if (history_ss) {
                                    arv_recent_history.setList(matchList(history_10,3),homeName, awayName);
                                } else {
                                    arv_recent_history.setList(matchList(history_10,1),homeName, awayName);
                                }
                            } else {
                                analysis_headview_history.getZk().setImageResource(R.drawable.select_infocus);
                                history_zk = true;
                                if (history_ss) {
                                    arv_recent_history.setList(matchList(history_10,4),homeName, awayName);
                                } else {
                                    arv_recent_history.setList(matchList(history_10,2), homeName, awayName);
                                }
                            }
                            break;
                        case R.id.ll_analysis_saishi:
                            if (history_ss) {
                                analysis_headview_history.getSs().setImageResource(R.drawable.select_outfocus);
                                history_ss = false;
                                if (history_zk) {
                                    arv_recent_history.setList(matchList(history_10,2), homeName, awayName);
                                } else {
                                    arv_recent_history.setList(matchList(history_10,1), homeName, awayName);
                                }
                            } else {
                                analysis_headview_history.getSs().setImageResource(R.drawable.select_infocus);
                                history_ss = true;
                                if (history_zk) {
                                    arv_recent_history.setList(matchList(history_10,4), homeName, awayName);
                                } else {
                                    arv_recent_history.setList(matchList(history_10,3),homeName, awayName);
                                }
                            }
                            break;
                    }
                    break;
                case 10:
                    // Standings header opens the detail screen with type 2; the team ids stay null
                    // if the last reply had no basic block.
                    AnalysisFragmentActivity.show(getActivity(),gsm_id, homeNameId,awayNameId,2,league_name, is_league,season_id);
                    break;
                case 20:
                    // Trend header opens the same screen with type 1.
                    AnalysisFragmentActivity.show(getActivity(), gsm_id,homeNameId,awayNameId, 1, league_name, is_league,season_id);
                    break;
            }
        }
    }
}
