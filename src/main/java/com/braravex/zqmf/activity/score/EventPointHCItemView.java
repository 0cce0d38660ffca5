/*
 * Renders one past-match row: date, competition, home name, score, away name, and a result badge
 * with a rate text. setData reads an AnalysisHistoryMatchChild. getOdd_result drives the badge and
 * the rate, while getFs_A and getFs_B drive the colour of one of the two names, chosen by whether
 * home_id matches team A's id. The name that is not compared gets the theme font colour from
 * ThemeSwitchUtils.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

public class EventPointHCItemView extends LinearLayout {

    private Context context;
    TextView tv_analysis_result_time, tv_analysis_result_match, tv_analysis_result_home, tv_analysis_result_team, tv_analysis_result_score, tv_analysis_result_rate, tv_analysis_result;

    public EventPointHCItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointHCItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.analysis_fragment_history_item, this, true);
        tv_analysis_result_time = (TextView) view.findViewById(R.id.tv_analysis_result_time);
        tv_analysis_result_match = (TextView) view.findViewById(R.id.tv_analysis_result_match);
        tv_analysis_result_home = (TextView) view.findViewById(R.id.tv_analysis_result_home);
        tv_analysis_result_team = (TextView) view.findViewById(R.id.tv_analysis_result_team);
        tv_analysis_result_score = (TextView) view.findViewById(R.id.tv_analysis_result_score);
        tv_analysis_result_rate = (TextView) view.findViewById(R.id.tv_analysis_result_rate);
        tv_analysis_result = (TextView) view.findViewById(R.id.tv_analysis_result);
    }

    public void setData(AnalysisMatch.AnalysisHistoryMatchChild hchild, String home_id, String id) {
        // The time is shown in the short yy/MM/dd form through Tools.mathTime_s.
        tv_analysis_result_time.setText(Tools.mathTime_s(hchild.getTime(), "yy/MM/dd"));
        tv_analysis_result_match.setText(hchild.getCompetition_title());
        tv_analysis_result_home.setText(hchild.getHome_name());
        // The ids do not match their content: ..._team shows the score string and ..._score shows
        // the away name, and the colouring below relies on ..._score holding the away name.
        tv_analysis_result_team.setText(hchild.getScore());
        tv_analysis_result_score.setText(hchild.getAway_name());
        String[] result = hchild.getOdd_result();
        // With fewer than two entries, only the badge background is set to the theme default, and
        // the badge text and rate are not written.
        if (result == null || result.length < 2) {
            tv_analysis_result.setBackgroundResource(ThemeSwitchUtils.getscore_item_bg());
        } else {
            // result[0] is written first but is replaced by result[2] when there are three
            // entries, and is hidden otherwise. For example {"x","赢","y"} shows "y", while
            // {"x","赢"} leaves the rate view GONE.
            tv_analysis_result_rate.setText(result[0]);
            // The markers 赢, 走 and 输 pick a badge drawable and give the rate the colour score_num,
            // score_yellow_bg or common_green. Any other marker uses the theme background and
            // leaves the rate colour unchanged.
            if (result[1].equals("赢")) {
                tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis);
                tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.score_num));
            } else if (result[1].equals("走")) {
                tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis_yellow);
                tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
            } else if (result[1].equals("输")) {
                tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis_blue);
                tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.common_green));
            } else {
                tv_analysis_result.setBackgroundResource(ThemeSwitchUtils.getscore_item_bg());
            }
            tv_analysis_result.setText(result[1]);
            if (result.length == 3) {
                tv_analysis_result_rate.setText(result[2]);
                tv_analysis_result_rate.setVisibility(View.VISIBLE);
            } else {
                tv_analysis_result_rate.setVisibility(View.GONE);
            }
        }
        // Fs_A and Fs_B are taken as team A's and team B's scores, and StrUtil.toInt turns each
        // into a number for comparison.
        String home_score = hchild.getFs_A();
        String away_score = hchild.getFs_B();
        // When home_id equals team A's id, the home-name view is coloured from A's side: ahead
        // gives score_num, behind gives common_green and level gives score_yellow_bg. For example
        // "2" against "1" gives score_num. A null home_id goes to the else branch.
        if (home_id != null && home_id.equals(hchild.getTeam_A_id())) {
            // If either score string is empty, the compared name keeps its current colour.
            if (!TextUtils.isEmpty(home_score) && !TextUtils.isEmpty(away_score)) {
                if (StrUtil.toInt(home_score) > StrUtil.toInt(away_score)) {
                    tv_analysis_result_home.setTextColor(context.getResources().getColor(R.color.score_num));
                } else if (StrUtil.toInt(home_score) < StrUtil.toInt(away_score)) {
                    tv_analysis_result_home.setTextColor(context.getResources().getColor(R.color.common_green));
                } else {
                    tv_analysis_result_home.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
                }
            }
            tv_analysis_result_score.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
        } else {
            // Otherwise the away-name view is coloured with the comparison reversed: A ahead gives
            // common_green, B ahead gives score_num and level gives score_yellow_bg.
            if (!TextUtils.isEmpty(home_score) && !TextUtils.isEmpty(away_score)) {
                if (StrUtil.toInt(home_score) > StrUtil.toInt(away_score)) {
                    tv_analysis_result_score.setTextColor(context.getResources().getColor(R.color.common_green));
                } else if (StrUtil.toInt(home_score) < StrUtil.toInt(away_score)) {
                    tv_analysis_result_score.setTextColor(context.getResources().getColor(R.color.score_num));
                } else {
                    tv_analysis_result_score.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
                }
            }
            tv_analysis_result_home.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
        }

    }
}
