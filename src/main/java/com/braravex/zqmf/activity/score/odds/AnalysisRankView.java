/*
 * Shows a side-by-side standings table for a home and an away team as an Android compound view.
 * Each team gets two rows, and the data comes from either score-standings or odds beans. The
 * constructors inflate the layout and cache every cell. After that, a setValue overload picks the
 * form split (type 1) or the total split (type 2), fills each team's two rows, and hides a team's
 * block when its first row looks empty. It then colours the row 1 cells by comparing home against
 * away. The tip list is cleared and rebuilt on each setValue call, while hidden blocks stay hidden
 * until a caller makes them visible again.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisOddsChild;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisOddsList;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisScoreTeam;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.List;

/**
 * 比分，欧赔---积分榜
 */
public class AnalysisRankView extends RelativeLayout {
    /**
     * Kept from the constructor so setValue can inflate tip rows and setTextColor can read colour
     * resources.
     */
    private Context context;
    /**
     * Holds the return value of inflate with attachToRoot true, which is this view itself; every
     * findViewById lookup in the class runs through it, including the tips container fetched later
     * in setValue.
     */
    private View view;
    /**
     * Header cells plus four rows of seven cells each: home rows 1 and 2 use the tv_z_ prefix and
     * away rows 1 and 2 use tv_f_. Within a row the order is label, rank, won, drawn, lost, fourth
     * stat column, goals against, and the row fillers write them in that order.
     */
    private TextView tv_analysis_zk,//全
            tv_analysis_pm,//排名
            tv_analysis_s,//赢
            tv_analysis_p,//平
            tv_analysis_f,//负
            tv_analysis_d,//得/胜率
            tv_analysis_lose,//失球
            //主队第一行
            tv_z_z1,
            tv_z_pm1,
            tv_z_s1,
            tv_z_p1,
            tv_z_f1,
            tv_z_d1,
            tv_z_lose1,
            //主队第二行
            tv_z_z2,
            tv_z_pm2,
            tv_z_s2,
            tv_z_p2,
            tv_z_f2,
            tv_z_d2,
            tv_z_lose2,
            //客队第一行
            tv_f_z1,
            tv_f_pm1,
            tv_f_s1,
            tv_f_p1,
            tv_f_f1,
            tv_f_d1,
            tv_f_lose1,
            //客队第二行
            tv_f_z2,
            tv_f_pm2,
            tv_f_s2,
            tv_f_p2,
            tv_f_f2,
            tv_f_d2,
            tv_f_lose2;

    /**
     * Team-name labels and the single tip label; nothing in this class sets tv_fragment_rank_tip
     * back to VISIBLE once setValue hides it.
     */
    private TextView tv_analysis_home,
            tv_analysis_away,
            tv_fragment_rank_tip;
    /**
     * Not looked up in init; each setValue call fetches it again before clearing and refilling it.
     */
    private LinearLayout ll_fragment_rank_tips;
    /**
     * Blocks holding each team's two rows; setValue hides a block when its first row looks empty,
     * and the odds overload hides the whole passed-in view once both blocks are GONE.
     */
    private RelativeLayout rl_analysis_rank_home, rl_analysis_rank_away;
    private AnalysisRankHeadView analysis_headview;

    /**
     * Both constructors store the context before init, because later calls use it for inflating
     * and colour lookups; the two-argument form is the one used when the view is declared in a
     * layout file.
     */
    public AnalysisRankView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public AnalysisRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the layout's children are added to this RelativeLayout, so the
        // returned view is this instance.
        view = LayoutInflater.from(context).inflate(R.layout.analysis_fragment_rank, this, true);
        analysis_headview = (AnalysisRankHeadView) view.findViewById(R.id.analysis_headview);
        tv_analysis_zk = (TextView) view.findViewById(R.id.tv_analysis_zk);
        tv_analysis_pm = (TextView) view.findViewById(R.id.tv_analysis_pm);
        tv_analysis_s = (TextView) view.findViewById(R.id.tv_analysis_s);
        tv_analysis_p = (TextView) view.findViewById(R.id.tv_analysis_p);
        tv_analysis_f = (TextView) view.findViewById(R.id.tv_analysis_f);
        tv_analysis_d = (TextView) view.findViewById(R.id.tv_analysis_d);
        tv_analysis_lose = (TextView) view.findViewById(R.id.tv_analysis_lose);

        // Every id must exist in the layout; a missing one leaves its field null and the first
        // setter that touches it throws NullPointerException.
        tv_z_z1 = (TextView) view.findViewById(R.id.tv_z_z1);
        tv_z_pm1 = (TextView) view.findViewById(R.id.tv_z_pm1);
        tv_z_s1 = (TextView) view.findViewById(R.id.tv_z_s1);
        tv_z_p1 = (TextView) view.findViewById(R.id.tv_z_p1);
        tv_z_f1 = (TextView) view.findViewById(R.id.tv_z_f1);
        tv_z_d1 = (TextView) view.findViewById(R.id.tv_z_d1);
        tv_z_lose1 = (TextView) view.findViewById(R.id.tv_z_lose1);

        tv_z_z2 = (TextView) view.findViewById(R.id.tv_z_z2);
        tv_z_pm2 = (TextView) view.findViewById(R.id.tv_z_pm2);
        tv_z_s2 = (TextView) view.findViewById(R.id.tv_z_s2);
        tv_z_p2 = (TextView) view.findViewById(R.id.tv_z_p2);
        tv_z_f2 = (TextView) view.findViewById(R.id.tv_z_f2);
        tv_z_d2 = (TextView) view.findViewById(R.id.tv_z_d2);
        tv_z_lose2 = (TextView) view.findViewById(R.id.tv_z_lose2);

        tv_f_z1 = (TextView) view.findViewById(R.id.tv_f_z1);
        tv_f_pm1 = (TextView) view.findViewById(R.id.tv_f_pm1);
        tv_f_s1 = (TextView) view.findViewById(R.id.tv_f_s1);
        tv_f_p1 = (TextView) view.findViewById(R.id.tv_f_p1);
        tv_f_f1 = (TextView) view.findViewById(R.id.tv_f_f1);
        tv_f_d1 = (TextView) view.findViewById(R.id.tv_f_d1);
        tv_f_lose1 = (TextView) view.findViewById(R.id.tv_f_lose1);

        tv_f_z2 = (TextView) view.findViewById(R.id.tv_f_z2);
        tv_f_pm2 = (TextView) view.findViewById(R.id.tv_f_pm2);
        tv_f_s2 = (TextView) view.findViewById(R.id.tv_f_s2);
        tv_f_p2 = (TextView) view.findViewById(R.id.tv_f_p2);
        tv_f_f2 = (TextView) view.findViewById(R.id.tv_f_f2);
        tv_f_d2 = (TextView) view.findViewById(R.id.tv_f_d2);
        tv_f_lose2 = (TextView) view.findViewById(R.id.tv_f_lose2);

        tv_analysis_home = (TextView) view.findViewById(R.id.tv_analysis_home);
        tv_analysis_away = (TextView) view.findViewById(R.id.tv_analysis_away);
        tv_fragment_rank_tip = (TextView) view.findViewById(R.id.tv_fragment_rank_tip);

        rl_analysis_rank_home = (RelativeLayout) view.findViewById(R.id.rl_analysis_rank_home);
        rl_analysis_rank_away = (RelativeLayout) view.findViewById(R.id.rl_analysis_rank_away);
    }

    /**
     * Takes an Android visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * head view only.
     */
    public void setMatchVisible(int visible) {
        analysis_headview.setVisibility(visible);
    }

    public void setTitleName(String name) {
        analysis_headview.setTitleName(name);
    }

    /**
     * Gives callers the head view so they can configure more than the title.
     */
    public AnalysisRankHeadView getHeadView() {
        return this.analysis_headview;
    }

    /**
     * Takes a String, so it overloads rather than overrides View.setY(float); it replaces the
     * header text of the won column.
     */
    public void setY(String y) {
        tv_analysis_s.setText(y);
    }

    /**
     * Replaces the header text of the drawn column.
     */
    public void setZ(String z) {
        tv_analysis_p.setText(z);
    }

    /**
     * Replaces the header text of the lost column, held in tv_analysis_f.
     */
    public void setS(String s) {
        tv_analysis_f.setText(s);
    }

    /**
     * Header of the fourth stat column, which the score data fills with goals_pro and the odds
     * data with a win percentage.
     */
    public void setRate(String rate) {
        tv_analysis_d.setText(rate);
    }

    /**
     * Toggles the goals-against header and all four goals-against cells together so the columns
     * stay aligned; the odds row fillers write an empty string into those cells.
     */
    public void setLostVisible(int visible) {
        tv_analysis_lose.setVisibility(visible);
        tv_z_lose1.setVisibility(visible);
        tv_z_lose2.setVisibility(visible);
        tv_f_lose1.setVisibility(visible);
        tv_f_lose2.setVisibility(visible);
    }

    /**
     * Fills the table from score standings: type 1 reads the form split, type 2 the total split,
     * and any other type only rebuilds the tips. Each side must hold exactly two entries, the
     * first shown in row 1 and the second in row 2. A list of any other size leaves that side's
     * cells as an earlier call left them. The optional analysisRankView is the view made visible
     * here.
     */
    public void setValue(final AnalysisMatch.AnalysisScore s, int type, final AnalysisRankView analysisRankView) {
        ll_fragment_rank_tips = (LinearLayout) view.findViewById(R.id.ll_fragment_rank_tips);
        // s must not be null, since both getters run before any check.
        AnalysisMatch.AnalysisScoreChild total = s.getTotal(),
                form = s.getForm();
        String[] tips = s.getTips();
        // Clearing first stops tips from an earlier call piling up when setValue runs again.
        ll_fragment_rank_tips.removeAllViews();
        if (tips != null && tips.length > 0) {
            for (int i = 0; i < tips.length; i++) {
                String tip = tips[i];
                // Null or empty entries are skipped, so tips ["a", "", "b"] yields two tip rows.
                if (!TextUtils.isEmpty(tip)) {
                    // Inflated with a null parent, so layout_* attributes on the tip layout's root
                    // are dropped and addView applies the LinearLayout's default params.
                    View view = LayoutInflater.from(context).inflate(R.layout.analysis_fragment_rank_tips, null);
                    TextView tv_rank_tip = (TextView) view.findViewById(R.id.tv_rank_tip);
                    tv_rank_tip.setText(tip);
                    ll_fragment_rank_tips.addView(view);
                }
            }
        } else {
            // Only the single label is hidden here; unlike in the odds overload, the tips
            // container's visibility is left as it was.
            tv_fragment_rank_tip.setVisibility(View.GONE);
        }
        switch (type) {
            case 1://主客
                if (form != null) {
                    if (analysisRankView != null) {
                        // The view is shown only when form data exists; with form null its
                        // visibility is left unchanged.
                        analysisRankView.setVisibility(View.VISIBLE);
                    }
                    List<AnalysisScoreTeam> homes = form.getHome();
                    List<AnalysisScoreTeam> aways = form.getAway();
                    AnalysisScoreTeam home1 = null,
                            home2 = null, away1 = null, away2 = null;
                    // Requires exactly two entries; with one or three the whole home side is
                    // skipped.
                    if (homes != null && homes.size() == 2) {
                        home1 = homes.get(0);
                        home2 = homes.get(1);
                        // A home first row whose rank, matches lost and goals against are all null
                        // counts as empty, and its block is hidden while the rows are still filled
                        // below. Nothing here sets the block back to VISIBLE, so a reused view
                        // needs setRelativeHome(View.VISIBLE) before a call with real data.
                        if (home1 != null &&
                                home1.getRank() == null &&
                                home1.getMatches_lost() == null &&
                                home1.getGoals_against() == null) {
                            setRelativeHome(View.GONE);
                        }
                        setHomeTeam1(home1);
                        setHomeTeam2(home2);
                    }
                    if (aways != null && aways.size() == 2) {
                        away1 = aways.get(0);
                        away2 = aways.get(1);
                        // The away emptiness test checks only rank and goals against, not matches
                        // lost as the home test does.
                        if (away1 != null &&
                                away1.getRank() == null &&
                                away1.getGoals_against() == null) {
                            setRelativeAway(View.GONE);
                        }
                        setAwayTeam1(away1);
                        setAwayTeam2(away2);
                    }

                    // Only row 1 of each side is compared and coloured; row 2 keeps whatever
                    // colour it already had.
                    if (home1 != null && away1 != null) {
                        // setTextColor gives the larger number day_content_font1 in every column,
                        // rank included; for example, home rank "3" and away rank "7" highlights
                        // the away rank cell.
                        setTextColor(tv_z_pm1, tv_f_pm1, home1.getRank(), away1.getRank());
                        setTextColor(tv_z_s1, tv_f_s1, home1.getMatches_won(), away1.getMatches_won());
                        setTextColor(tv_z_p1, tv_f_p1, home1.getMatches_draw(), away1.getMatches_draw());
                        setTextColor(tv_z_f1, tv_f_f1, home1.getMatches_lost(), away1.getMatches_lost());
                        setTextColor(tv_z_d1, tv_f_d1, home1.getGoals_pro(), away1.getGoals_pro());
                        setTextColor(tv_z_lose1, tv_f_lose1, home1.getGoals_against(), away1.getGoals_against());
                    }
                }
                break;
            case 2://全
                // In the total case the view is shown even when total is null.
                if (analysisRankView != null) {
                    analysisRankView.setVisibility(View.VISIBLE);
                }
                if (total != null) {
                    List<AnalysisScoreTeam> homes = total.getHome();
                    List<AnalysisScoreTeam> aways = total.getAway();
                    AnalysisScoreTeam home1 = null,
                            home2 = null, away1 = null, away2 = null;
                    if (homes != null && homes.size() == 2) {
                        home1 = homes.get(0);
                        home2 = homes.get(1);
                        // Here the home emptiness test uses rank and matches lost; goals against
                        // is not checked.
                        if (home1 != null &&
                                home1.getRank() == null &&
                                home1.getMatches_lost() == null) {
                            setRelativeHome(View.GONE);
                        }
                        setHomeTeam1(home1);
                        setHomeTeam2(home2);
                    }
                    if (aways != null && aways.size() == 2) {
                        away1 = aways.get(0);
                        away2 = aways.get(1);
                        if (away1 != null &&
                                away1.getRank() == null &&
                                away1.getMatches_lost() == null) {
                            setRelativeAway(View.GONE);
                        }
                        setAwayTeam1(away1);
                        setAwayTeam2(away2);
                    }

                    if (home1 != null && away1 != null) {
                        setTextColor(tv_z_pm1, tv_f_pm1, home1.getRank(), away1.getRank());
                        setTextColor(tv_z_s1, tv_f_s1, home1.getMatches_won(), away1.getMatches_won());
                        setTextColor(tv_z_p1, tv_f_p1, home1.getMatches_draw(), away1.getMatches_draw());
                        setTextColor(tv_z_f1, tv_f_f1, home1.getMatches_lost(), away1.getMatches_lost());
                        setTextColor(tv_z_d1, tv_f_d1, home1.getGoals_pro(), away1.getGoals_pro());
                        setTextColor(tv_z_lose1, tv_f_lose1, home1.getGoals_against(), away1.getGoals_against());
                    }
                }
            default:
                break;
        }
    }

    /**
     * Same as the three-argument form, with no outer view to show.
     */
    public void setValue(final AnalysisMatch.AnalysisScore s, int type) {
        setValue(s, type, null);
    }

    /**
     * Colours one home/away pair of cells by comparing their values.
     */
    private void setTextColor(TextView homeTextView, TextView awayTextView, String homeText, String awayText) {
        // Both strings go through StrUtil.toInt for each comparison. Any exception is caught and
        // printed, leaving both colours unchanged, and equal values render both cells in
        // night_content_font2.
        try {
            if (StrUtil.toInt(homeText) > StrUtil.toInt(awayText)) {
                // For homeText "12" and awayText "9", home gets day_content_font1 and away
                // night_content_font2.
                homeTextView.setTextColor(context.getResources().getColor(R.color.day_content_font1));
                awayTextView.setTextColor(context.getResources().getColor(R.color.night_content_font2));
            } else if (StrUtil.toInt(homeText) < StrUtil.toInt(awayText)) {
                awayTextView.setTextColor(context.getResources().getColor(R.color.day_content_font1));
                homeTextView.setTextColor(context.getResources().getColor(R.color.night_content_font2));
            } else {
                awayTextView.setTextColor(context.getResources().getColor(R.color.night_content_font2));
                homeTextView.setTextColor(context.getResources().getColor(R.color.night_content_font2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decimal variant used for win-percentage strings. Both values must be non-empty, or neither
     * colour changes. A non-numeric value makes parseDouble throw NumberFormatException, which is
     * caught here and also leaves the colours as they were.
     */
    private void setTextColorDouble(TextView homeTextView, TextView awayTextView, String homeText, String awayText) {
        try {
            if (!TextUtils.isEmpty(homeText) && !TextUtils.isEmpty(awayText)) {
                // For "52.5" against "40", home is highlighted and away dimmed.
                if (Double.parseDouble(homeText) > Double.parseDouble(awayText)) {
                    homeTextView.setTextColor(context.getResources().getColor(R.color.day_content_font1));
                    awayTextView.setTextColor(context.getResources().getColor(R.color.night_content_font2));
                } else if (Double.parseDouble(homeText) < Double.parseDouble(awayText)) {
                    awayTextView.setTextColor(context.getResources().getColor(R.color.day_content_font1));
                    homeTextView.setTextColor(context.getResources().getColor(R.color.night_content_font2));
                } else {
                    awayTextView.setTextColor(context.getResources().getColor(R.color.night_content_font2));
                    homeTextView.setTextColor(context.getResources().getColor(R.color.night_content_font2));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument leaves that label unchanged, so the odds overload can set each team name
     * separately by passing null for the other.
     */
    public void setHomeAway(String home, String away) {
        if (home != null) {
            tv_analysis_home.setText(home);
        }
        if (away != null) {
            tv_analysis_away.setText(away);
        }
    }

    /**
     * Odds variant with the same tip and type handling. Each side's block is hidden when its first
     * row has rank and fail both equal to 0. The passed view is hidden once both blocks are GONE,
     * and type 1 also sets the team-name labels from the first entries.
     */
    public void setValue(final AnalysisMatch.AnalysisOdds o, int type, final AnalysisRankView analysisRankView) {
        // As in the score overload, o must not be null.
        ll_fragment_rank_tips = (LinearLayout) view.findViewById(R.id.ll_fragment_rank_tips);
        AnalysisOddsList total = o.getTotal(),
                form = o.getForm();
        String[] tips = o.getTips();
        ll_fragment_rank_tips.removeAllViews();
        if (tips != null && tips.length > 0) {
            // Restores the container in case an earlier call with no tips hid it.
            ll_fragment_rank_tips.setVisibility(View.VISIBLE);
            for (int i = 0; i < tips.length; i++) {
                String tip = tips[i];
                if (!TextUtils.isEmpty(tip)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.analysis_fragment_rank_tips, null);
                    TextView tv_rank_tip = (TextView) view.findViewById(R.id.tv_rank_tip);
                    tv_rank_tip.setText(tip);
                    ll_fragment_rank_tips.addView(view);
                }
            }
        } else {
            // Unlike the score overload, the tip container itself is also hidden. A later call
            // with tips sets it back to VISIBLE.
            ll_fragment_rank_tips.setVisibility(View.GONE);
            tv_fragment_rank_tip.setVisibility(View.GONE);
        }


        switch (type) {
            case 1://主客
                if (form != null) {
                    List<AnalysisOddsChild> homes = form.getHome();
                    List<AnalysisOddsChild> aways = form.getAway();

                    // Made visible first, then possibly hidden again below once both blocks have
                    // been checked.
                    if (analysisRankView != null) {
                        analysisRankView.setVisibility(View.VISIBLE);
                    }
                    AnalysisOddsChild home1 = null,
                            home2 = null, away1 = null, away2 = null;
                    if (homes != null && homes.size() == 2) {
                        home1 = homes.get(0);
                        home2 = homes.get(1);
                        // Rank and fail are numeric here, so the emptiness test compares against
                        // 0; a first row with rank 0 and fail 0 hides the home block.
                        if (home1 != null && home1.getRank() == 0 && home1.getFail() == 0) {
                            setRelativeHome(View.GONE);
                        }
                        if (home1 != null) {
                            // The home label takes the first entry's team name; passing null keeps
                            // the away label as it is.
                            setHomeAway(home1.getTeam_name(), null);
                        }
                        setHomeTeam1(home1);
                        setHomeTeam2(home2);
                    }
                    if (aways != null && aways.size() == 2) {
                        away1 = aways.get(0);
                        away2 = aways.get(1);
                        if (away1 != null && away1.getRank() == 0 && away1.getFail() == 0) {
                            setRelativeAway(View.GONE);
                        }
                        if (away1 != null) {
                            setHomeAway(null, away1.getTeam_name());
                        }
                        setAwayTeam1(away1);
                        setAwayTeam2(away2);
                    }

                    // Reads the current visibility of both blocks, so a block hidden by an earlier
                    // call also counts; when both are GONE the whole passed view disappears.
                    if (analysisRankView != null && rl_analysis_rank_home.getVisibility() == View.GONE && rl_analysis_rank_away.getVisibility() == View.GONE) {
                        analysisRankView.setVisibility(View.GONE);
                    }

                    if (home1 != null && away1 != null) {
                        // Numeric fields are turned into strings with + "" to reuse the integer
                        // comparison; rank 4 becomes "4".
                        setTextColor(tv_z_pm1, tv_f_pm1, home1.getRank() + "", away1.getRank() + "");
                        setTextColor(tv_z_s1, tv_f_s1, home1.getWin() + "", away1.getWin() + "");
                        setTextColor(tv_z_p1, tv_f_p1, home1.getDraw() + "", away1.getDraw() + "");
                        setTextColor(tv_z_f1, tv_f_f1, home1.getFail() + "", away1.getFail() + "");
                        // The win percent stays a string and is compared as a decimal; the
                        // goals-against pair is not coloured because odds rows leave that cell
                        // empty.
                        setTextColorDouble(tv_z_d1, tv_f_d1, home1.getWin_percent(), away1.getWin_percent());
                    }
                }
                break;
            case 2://全
                // Unlike the score overload, the view is shown only when total exists.
                if (total != null) {
                    if (analysisRankView != null) {
                        analysisRankView.setVisibility(View.VISIBLE);
                    }
                    List<AnalysisOddsChild> homes = total.getHome();
                    List<AnalysisOddsChild> aways = total.getAway();
                    AnalysisOddsChild home1 = null,
                            home2 = null, away1 = null, away2 = null;
                    if (homes != null && homes.size() == 2) {
                        home1 = homes.get(0);
                        home2 = homes.get(1);
                        if (home1 != null &&
                                home1.getRank() == 0 &&
                                home1.getFail() == 0) {
                            setRelativeHome(View.GONE);
                        }
                        setHomeTeam1(home1);
                        setHomeTeam2(home2);
                    }
                    if (aways != null && aways.size() == 2) {
                        away1 = aways.get(0);
                        away2 = aways.get(1);
                        if (away1 != null && away1.getRank() == 0 && away1.getFail() == 0) {
                            setRelativeAway(View.GONE);
                        }
                        setAwayTeam1(away1);
                        setAwayTeam2(away2);
                    }

                    // Same both-blocks-hidden check as in the form case.
                    if (analysisRankView != null && rl_analysis_rank_home.getVisibility() == View.GONE && rl_analysis_rank_away.getVisibility() == View.GONE) {
                        analysisRankView.setVisibility(View.GONE);
                    }
                    if (home1 != null && away1 != null) {
                        setTextColor(tv_z_pm1, tv_f_pm1, home1.getRank() + "", away1.getRank() + "");
                        setTextColor(tv_z_s1, tv_f_s1, home1.getWin() + "", away1.getWin() + "");
                        setTextColor(tv_z_p1, tv_f_p1, home1.getDraw() + "", away1.getDraw() + "");
                        setTextColor(tv_z_f1, tv_f_f1, home1.getFail() + "", away1.getFail() + "");
                        setTextColorDouble(tv_z_d1, tv_f_d1, home1.getWin_percent(), away1.getWin_percent());
                    }
                }
            default:
                break;
        }
    }

    /**
     * Convenience overload with no outer view to toggle.
     */
    public void setValue(final AnalysisMatch.AnalysisOdds o, int type) {
        setValue(o, type, null);
    }

    /**
     * 主队第一行 (全)
     */
    private void setHomeTeam1(AnalysisMatch.AnalysisScoreTeam team) {
        // A null team leaves row 1 as previously filled. The rank is joined with "" for display,
        // so a null rank shows the text "null" through Java string conversion.
        if (team != null) {
            tv_z_z1.setText("全");
            tv_z_pm1.setText(team.getRank() + "");
            tv_z_s1.setText(team.getMatches_won());
            tv_z_p1.setText(team.getMatches_draw());
            tv_z_f1.setText(team.getMatches_lost());
            tv_z_d1.setText(team.getGoals_pro());
            tv_z_lose1.setText(team.getGoals_against());
        }
    }

    /**
     * Odds row 1 converts the counts to text and shows the win percent with a % suffix, or "0%"
     * when empty; "52.5" becomes "52.5%". The goals-against cell is cleared because odds data
     * carries no such value.
     */
    private void setHomeTeam1(AnalysisMatch.AnalysisOddsChild team) {
        if (team != null) {
            tv_z_z1.setText("全");
            tv_z_pm1.setText(team.getRank() + "");
            tv_z_s1.setText(team.getWin() + "");
            tv_z_p1.setText(team.getDraw() + "");
            tv_z_f1.setText(team.getFail() + "");
            if (!TextUtils.isEmpty(team.getWin_percent())) {
                tv_z_d1.setText(team.getWin_percent() + "%");
            } else {
                tv_z_d1.setText("0%");
            }
            tv_z_lose1.setText("");
        }
    }

    /**
     * 主队第二行（主）
     */
    private void setHomeTeam2(AnalysisMatch.AnalysisScoreTeam team) {
        // Home row 2 is labelled 主 and shows the second list entry.
        if (team != null) {
            tv_z_z2.setText("主");
            tv_z_pm2.setText(team.getRank() + "");
            tv_z_s2.setText(team.getMatches_won());
            tv_z_p2.setText(team.getMatches_draw());
            tv_z_f2.setText(team.getMatches_lost());
            tv_z_d2.setText(team.getGoals_pro());
            tv_z_lose2.setText(team.getGoals_against());
        }
    }

    /**
     * Same conversions as odds row 1, written into home row 2 with label 主.
     */
    private void setHomeTeam2(AnalysisMatch.AnalysisOddsChild team) {
        if (team != null) {
            tv_z_z2.setText("主");
            tv_z_pm2.setText(team.getRank() + "");
            tv_z_s2.setText(team.getWin() + "");
            tv_z_p2.setText(team.getDraw() + "");
            tv_z_f2.setText(team.getFail() + "");
            if (!TextUtils.isEmpty(team.getWin_percent())) {
                tv_z_d2.setText(team.getWin_percent() + "%");
            } else {
                tv_z_d2.setText("0%");
            }
            tv_z_lose2.setText("");
        }
    }

    /**
     * 客队第一行
     */
    private void setAwayTeam1(AnalysisMatch.AnalysisScoreTeam team) {
        // Away row 1 uses the tv_f_ cells with label 全, mirroring the home filler.
        if (team != null) {
            tv_f_z1.setText("全");
            tv_f_pm1.setText(team.getRank() + "");
            tv_f_s1.setText(team.getMatches_won());
            tv_f_p1.setText(team.getMatches_draw());
            tv_f_f1.setText(team.getMatches_lost());
            tv_f_d1.setText(team.getGoals_pro());
            tv_f_lose1.setText(team.getGoals_against());
        }
    }

    /**
     * Away odds row 1: percent suffix or "0%", and the goals-against cell cleared.
     */
    private void setAwayTeam1(AnalysisMatch.AnalysisOddsChild team) {
        if (team != null) {
            tv_f_z1.setText("全");
            tv_f_pm1.setText(team.getRank() + "");
            tv_f_s1.setText(team.getWin() + "");
            tv_f_p1.setText(team.getDraw() + "");
            tv_f_f1.setText(team.getFail() + "");
            if (!TextUtils.isEmpty(team.getWin_percent())) {
                tv_f_d1.setText(team.getWin_percent() + "%");
            } else {
                tv_f_d1.setText("0%");
            }
            tv_f_lose1.setText("");
        }
    }

    /**
     * 客队第二行
     */
    private void setAwayTeam2(AnalysisMatch.AnalysisScoreTeam team) {
        // Away row 2 is labelled 客 and shows the second away entry.
        if (team != null) {
            tv_f_z2.setText("客");
            tv_f_pm2.setText(team.getRank() + "");
            tv_f_s2.setText(team.getMatches_won());
            tv_f_p2.setText(team.getMatches_draw());
            tv_f_f2.setText(team.getMatches_lost());
            tv_f_d2.setText(team.getGoals_pro());
            tv_f_lose2.setText(team.getGoals_against());
        }
    }

    /**
     * Away odds row 2, with the same percent handling and an empty goals-against cell.
     */
    private void setAwayTeam2(AnalysisMatch.AnalysisOddsChild team) {
        if (team != null) {
            tv_f_z2.setText("客");
            tv_f_pm2.setText(team.getRank() + "");
            tv_f_s2.setText(team.getWin() + "");
            tv_f_p2.setText(team.getDraw() + "");
            tv_f_f2.setText(team.getFail() + "");
            if (!TextUtils.isEmpty(team.getWin_percent())) {
                tv_f_d2.setText(team.getWin_percent() + "%");
            } else {
                tv_f_d2.setText("0%");
            }
            tv_f_lose2.setText("");
        }
    }

    /**
     * Takes a visibility constant; setValue only ever passes View.GONE, so restoring the block is
     * left to callers.
     */
    public void setRelativeHome(int visiable) {
        rl_analysis_rank_home.setVisibility(visiable);
    }

    /**
     * Same as setRelativeHome, for the away block.
     */
    public void setRelativeAway(int visiable) {
        rl_analysis_rank_away.setVisibility(visiable);
    }
}
