/*
 * Builds one of three comparison panels, chosen by the type passed to setDataForView: coach win
 * rates (1), handicap win rates (2) or recent form (3). Each panel sets two arc gauges and an
 * optional tips block, and places its detail rows in ll_score_new_rate, which is then handed to
 * the expand view. Each call first empties that container, so repeating a call replaces the rows
 * instead of stacking them. The recent-form panel keeps six lists in fields that its tab listener
 * reads only when a tab is tapped. Only the handicap panel wires the click that opens the analysis
 * screen.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisLast;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisLastChild;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisLastList;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisOdds;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisOddsChild;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisOddsList;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.Analyze;
import com.braravex.zqmf.activity.score.bean.EPCoachBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.ArcProgress;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练、赢指率、近期战绩
 */
public class EventPointRateView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private EventPointSubHeadView subHeadView;
    private ArcProgress progress_left;
    private ArcProgress progress_right;
    private LinearLayout ll_score_new_rate;
    private LinearLayout ll_score_new_rateall;
    private EventPointExpandView expandView;
    /**
     * Type from the latest setDataForView call. onClick acts only when it is 2.
     */
    private int type;
    private TextView tv_rank_tips;
    private TextView tv_rate_home;
    private TextView tv_rate_away;
    /**
     * These six fields are filled only by the type 3 path: the homeaway, league and all lists for
     * each side. The tab listener reads them at tap time.
     */
    private List<AnalysisLastChild> homeList;
    private List<AnalysisLastChild> awayList;
    private List<AnalysisLastChild> homeLList;
    private List<AnalysisLastChild> awayLList;
    private List<AnalysisLastChild> allHomeList;
    private List<AnalysisLastChild> allAwayList;
    /**
     * Stored by setDataForView and read by onClick.
     */
    private MatchBaseBean baseBean;

    public EventPointRateView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointRateView(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_league_rate, this, true);
        subHeadView = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        progress_left = (ArcProgress) view.findViewById(R.id.progress_left);
        progress_right = (ArcProgress) view.findViewById(R.id.progress_right);
        expandView = (EventPointExpandView) view.findViewById(R.id.epv_rate_expand);
        tv_rank_tips = (TextView) view.findViewById(R.id.tv_rank_tips);
        tv_rate_home = (TextView) view.findViewById(R.id.tv_rate_home);
        tv_rate_away = (TextView) view.findViewById(R.id.tv_rate_away);
        ll_score_new_rate = (LinearLayout) view.findViewById(R.id.ll_score_new_rate);
        // No click listener is set here. ll_score_new_rateall gets one only in the type 2 path.
        ll_score_new_rateall = (LinearLayout) view.findViewById(R.id.ll_score_new_rateall);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_score_new_rateall:
                // Both the type check and the null check must pass. The call passes 1 as the fifth
                // argument and needs an Activity context for the cast.
                if (type == 2)
                    if (baseBean != null)
                        AnalysisFragmentActivity.show((Activity) context, baseBean.getGsm_match_id(),
                                baseBean.getHome_team_id(), baseBean.getAway_team_id(), 1, baseBean.getLeague_name(),
                                baseBean.getIs_league(), baseBean.getGsm_league_id());
                break;
        }
    }

    public void setDataForView(int type, String title, final EPTeamNameBean teamBean, Object object,MatchBaseBean baseBean) {
        this.baseBean=baseBean;
        this.type = type;
        subHeadView.setHeadName(title);
        // Removes rows left by an earlier call. Each of the three cases below adds exactly one
        // view back; any other type leaves the container empty.
        ll_score_new_rate.removeAllViews();
        switch (type) {
            case 1: {
                // object must be an EPCoachBean here, or the cast throws. The same rule applies to
                // AnalysisOdds in case 2 and AnalysisLast in case 3.
                EPCoachBean coachBean = (EPCoachBean) object;
                progress_left.setBottomText("胜率");
                progress_right.setBottomText("胜率");
                tv_rate_home.setVisibility(View.VISIBLE);
                tv_rate_away.setVisibility(View.VISIBLE);
                tv_rate_away.setText(coachBean.getAway_coach_name());
                tv_rate_home.setText(coachBean.getHome_coach_name());
                String home_win = coachBean.getHome_life_win_games_per();
                String away_win = coachBean.getAway_life_win_games_per();
                Logger.i("--------home------>" + home_win + "----away---->" + away_win);
                // An empty percentage leaves that gauge at whatever value it already had.
                if (StrUtil.isNotEmpty(home_win)) {
                    progress_left.setProgress(StrUtil.toInt(home_win));
                }
                if (StrUtil.isNotEmpty(away_win)) {
                    progress_right.setProgress(StrUtil.toInt(away_win));
                }

                setTips(coachBean.getTips());
                EventPointCoachView coachView = new EventPointCoachView(context);
                coachView.setData(teamBean, coachBean);
                ll_score_new_rate.addView(coachView);
                expandView.setChildView(ll_score_new_rate);
                break;
            }
            case 2: {
                // This is the only place the panel's click listener is set. It stays set if this
                // view is later reused with another type, but onClick's type check then ignores
                // the taps.
                ll_score_new_rateall.setOnClickListener(this);
                AnalysisOdds analysisOdds = (AnalysisOdds) object;
                AnalysisOddsList analysisOddsList = analysisOdds.getTotal();
                progress_left.setBottomText("赢指率");
                progress_right.setBottomText("赢指率");
                if (analysisOddsList != null) {
                    // These locals shadow the fields of the same name, so the fields are not
                    // touched in this path.
                    List<AnalysisOddsChild> homeList = analysisOddsList.getHome();
                    List<AnalysisOddsChild> awayList = analysisOddsList.getAway();
                    if (homeList != null && homeList.size() > 0) {
                        AnalysisOddsChild child = homeList.get(0);
                        if (child != null) {
                            String win_percent = child.getWin_percent();
                            if (win_percent != null) {
                                try {
                                    // The percentage may be fractional and is rounded to the
                                    // nearest whole number, so "66.7" gives 67 and "66.5" also
                                    // gives 67. A string that fails to parse is caught, and the
                                    // gauge keeps its earlier value.
                                    int lPercent = (int) Math.round(Double.parseDouble(win_percent));
                                    progress_left.setProgress(lPercent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (awayList != null && awayList.size() > 0) {
                        AnalysisOddsChild child = awayList.get(0);
                        if (child != null) {
                            String win_percent = child.getWin_percent();
                            if (win_percent != null) {
                                try {
                                    int rPercent = (int) Math.round(Double.parseDouble(win_percent));
                                    progress_right.setProgress(rPercent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                setTips(analysisOdds.getTips());
                EventPointRankChildView childView = new EventPointRankChildView(context);
                // Replaces the header set at the top of the method with the two-argument form,
                // passing 6.
                subHeadView.setHeadName(title, 6);
                tv_rate_home.setVisibility(GONE);
                tv_rate_away.setVisibility(GONE);
                // The column labels and the rate label are set on the child view before setValue
                // hands it the data.
                childView.setLostVisible(View.GONE, 1);
                childView.setY("赢");
                childView.setZ("走");
                childView.setS("输");
                childView.setRate("赢指率");
                childView.setHomeAway(teamBean);
                //无盘口数据时补空数据
                if (analysisOdds.getForm() == null) {
                    AnalysisOddsList list = new AnalysisOddsList();
                    List<AnalysisOddsChild> ls = new ArrayList<AnalysisOddsChild>();
                    AnalysisOddsChild child1 = new AnalysisOddsChild("");
                    ls.add(child1);
                    ls.add(child1);
                    list.setAway(ls);
                    list.setHome(ls);
                    analysisOdds.setForm(list);
                }
                if (analysisOdds.getTotal() == null) {
                    AnalysisOddsList list = new AnalysisOddsList();
                    List<AnalysisOddsChild> ls = new ArrayList<AnalysisOddsChild>();
                    AnalysisOddsChild child1 = new AnalysisOddsChild("");
                    ls.add(child1);
                    ls.add(child1);
                    list.setAway(ls);
                    list.setHome(ls);
                    analysisOdds.setTotal(list);
                }
                childView.setValue(analysisOdds, 1);
                ll_score_new_rate.addView(childView);
                expandView.setChildView(ll_score_new_rate);
                break;
            }
            case 3:
                Logger.i("------------rateveiw-------->");
                // Inflated without a parent, so the root's layout attributes from the XML are not
                // applied. The view is attached to ll_score_new_rate further down.
                View lastmatch = LayoutInflater.from(context).inflate(R.layout.score_new_last_match, null);
                final TextView tv_recent_home = (TextView) lastmatch.findViewById(R.id.tv_recent_home);
                final TextView tv_recent_away = (TextView) lastmatch.findViewById(R.id.tv_recent_away);
                final EventPointListHisChidView evp_homechild = (EventPointListHisChidView) lastmatch.findViewById(R.id.evp_homechild);
                final EventPointListHisChidView evp_awaychild = (EventPointListHisChidView) lastmatch.findViewById(R.id.evp_awaychild);
                final ChooseView chooseView = (ChooseView) lastmatch.findViewById(R.id.evp_recent);
                final AnalysisLast analysisLast = (AnalysisLast) object;
                // Tab order matters: position 0 shows the all lists, 1 the homeaway lists and 2
                // the league lists, as matched in the listener below.
                ArrayList<String> titles = new ArrayList<String>();
                titles.add("全部");
                titles.add("同主客");
                titles.add("同赛事");
                chooseView.setTitles(titles);
                chooseView.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
                    @Override
                    public void onClick(int posstion) {
                        // Reads the fields, not locals, so it shows whatever the latest type 3
                        // call stored. If home was null in that call, the fields keep values from
                        // an earlier call, or stay null.
                        switch (posstion) {
                            case 0:
                                evp_homechild.setValue(1, allHomeList, teamBean);
                                evp_awaychild.setValue(2, allAwayList, teamBean);
                                break;
                            case 1:
                                evp_homechild.setValue(1, homeList, teamBean);
                                evp_awaychild.setValue(2, awayList, teamBean);
                                break;
                            case 2:
                                evp_homechild.setValue(1, homeLList, teamBean);
                                evp_awaychild.setValue(2, awayLList, teamBean);
                                break;
                        }
                    }
                });
                // Each side's gauge takes its bottom text and percentage from the analyze block.
                // Any exception while setting them is caught and skips the rest of the block, so a
                // failure on the home side leaves the away gauge unset.
                if (analysisLast.getAnalyze() != null) {
                    Analyze homeA = analysisLast.getAnalyze().getHome();
                    Analyze awayA = analysisLast.getAnalyze().getAway();
                    try {
                        if (homeA != null) {
                            progress_left.setBottomText(homeA.getTitle());
                            progress_left.setProgress(StrUtil.toInt(homeA.getPercent()));
                        }
                        if (awayA != null) {
                            progress_right.setBottomText(awayA.getTitle());
                            progress_right.setProgress(StrUtil.toInt(awayA.getPercent()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                tv_rate_away.setVisibility(GONE);
                tv_rate_home.setVisibility(GONE);
                // teamBean must be non-null here, since both team names are read from it.
                tv_recent_home.setText(teamBean.getHome_name());
                tv_recent_away.setText(teamBean.getAway_name());
                setTips(analysisLast.getTips());

                AnalysisLastList home = analysisLast.getHome();
                AnalysisLastList away = analysisLast.getAway();
                // The fields are refreshed only when home is present. The panel then opens on the
                // all tab's lists, matching position 0.
                if (home != null) {
                    this.homeList = home.getHomeaway();
                    this.awayList = away.getHomeaway();
                    this.homeLList = home.getLeague();
                    this.awayLList = away.getLeague();
                    this.allHomeList = home.getAll();
                    this.allAwayList = away.getAll();
                    evp_homechild.setValue(1, allHomeList, teamBean);
                    evp_awaychild.setValue(2, allAwayList, teamBean);
                }
                ll_score_new_rate.addView(lastmatch);
                expandView.setChildView(ll_score_new_rate);
                break;
        }
    }

    /**
     * Joins the lines with a newline between entries and none after the last, so {"a","b"} shows
     * "a\nb". A null or empty array hides the tips text.
     */
    private void setTips(String[] tips) {
        if (tips != null && tips.length > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tips.length; i++) {
                if (i == (tips.length - 1)) {
                    sb.append(tips[i]);
                } else {
                    sb.append(tips[i]);
                    sb.append("\n");
                }
            }
            tv_rank_tips.setVisibility(VISIBLE);
            tv_rank_tips.setText(sb);
        } else {
            tv_rank_tips.setVisibility(GONE);
        }
    }
}
