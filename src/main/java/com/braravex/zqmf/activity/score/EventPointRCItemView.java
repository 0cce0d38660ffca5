/*
 * Fills one row of a past-match table with the date, league, both team names, the score and an
 * odds-result badge. The caller passes index 1 or 2 to pick which name stands for our side:
 * home_team for recent matches, other_team for head-to-head. homeaway then decides whether that
 * name goes in the left slot or the right slot. scoreMatch colours only our side's name, judging
 * the score from that side's point of view. odd_result drives the badge's text and background.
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
import com.braravex.zqmf.branch.util.Tools;

public class EventPointRCItemView extends LinearLayout {
    private Context context;

    TextView tv_analysis_result_time, tv_analysis_result_match, tv_analysis_result_home,
            tv_analysis_result_team, tv_analysis_result_score, tv_analysis_result_rate, tv_analysis_result;

    public EventPointRCItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointRCItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mview = inflater.inflate(R.layout.analysis_fragment_history_item, this, true);
        tv_analysis_result_time = (TextView) mview.findViewById(R.id.tv_analysis_result_time);
        tv_analysis_result_match = (TextView) mview.findViewById(R.id.tv_analysis_result_match);
        tv_analysis_result_home = (TextView) mview.findViewById(R.id.tv_analysis_result_home);
        tv_analysis_result_team = (TextView) mview.findViewById(R.id.tv_analysis_result_team);
        tv_analysis_result_score = (TextView) mview.findViewById(R.id.tv_analysis_result_score);
        tv_analysis_result_rate = (TextView) mview.findViewById(R.id.tv_analysis_result_rate);
        tv_analysis_result = (TextView) mview.findViewById(R.id.tv_analysis_result);
    }

    /**
     * @param index      近期1   交锋2
     * @param result     子对象实体
     * @param home_team  近期使用的球队名 1
     * @param other_team 交锋使用的球队名 2
     */
    public void setData(int index, AnalysisMatch.AnalysisLastChild result, String home_team, String other_team) {
        tv_analysis_result_time.setText(Tools.mathTime_s(result.getTime(), "yyyy-MM-dd"));
        tv_analysis_result_match.setText(result.getLeague_name());
        String homeaway = result.getHomeaway();
        String score = result.getScore();
        // Both names are reset to the neutral colour first. scoreMatch recolours at most one of
        // them, so the other keeps this colour.
        tv_analysis_result_home.setTextColor(context.getResources().getColor(R.color.night_content_font2));
        tv_analysis_result_team.setTextColor(context.getResources().getColor(R.color.night_content_font2));
        // An index other than 1 or 2 skips the whole name block and leaves both name texts as they
        // were.
        if (index == 1) {
            //近期
            if (!TextUtils.isEmpty(homeaway) && homeaway.equals("away")) {
                //客
                tv_analysis_result_home.setText(result.getVs_name());
                tv_analysis_result_team.setText(home_team);
                // Our side sits in the right slot here, so it is judged as the away side (index
                // 2).
                scoreMatch(score, tv_analysis_result_team, 2);
            } else if (!TextUtils.isEmpty(homeaway) && homeaway.equals("home")) {
                //主
                tv_analysis_result_home.setText(home_team);
                tv_analysis_result_team.setText(result.getVs_name());
                // Our side sits in the left slot and is judged as the home side (index 1).
                scoreMatch(score, tv_analysis_result_home, 1);
            } else {
                //中
                tv_analysis_result_home.setText("");
                tv_analysis_result_team.setText("");
            }
        } else if (index == 2) {
            // Same layout as the recent-match branch, but our side's name comes from other_team.
            if (!TextUtils.isEmpty(homeaway) && homeaway.equals("away")) {
                //客
                tv_analysis_result_home.setText(result.getVs_name());
                tv_analysis_result_team.setText(other_team);
                scoreMatch(score, tv_analysis_result_team, 2);
            } else if (!TextUtils.isEmpty(homeaway) && homeaway.equals("home")) {
                //主
                tv_analysis_result_home.setText(other_team);
                tv_analysis_result_team.setText(result.getVs_name());
                scoreMatch(score, tv_analysis_result_home, 1);
            } else {
                //中
                tv_analysis_result_home.setText("");
            }
        }
        // The raw score string is shown even when scoreMatch returned early because it did not
        // split into two parts.
        tv_analysis_result_score.setText(score);

        String[] odd_result = result.getOdd_result();
        // The badge is filled only when there are exactly two entries: [0] goes to the rate text
        // and [1] picks the colour. A null array or any other length gives a white background.
        if (null != odd_result && odd_result.length == 2) {
            tv_analysis_result_rate.setText(odd_result[0]);
            // Win uses the default badge, push uses yellow and loss uses blue. Any other word
            // falls back to white but is still shown as the badge text.
            if (odd_result[1].equals("赢")) {
                tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis);
            } else if (odd_result[1].equals("走")) {
                tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis_yellow);
            } else if (odd_result[1].equals("输")) {
                tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis_blue);
            } else {
                tv_analysis_result.setBackgroundResource(R.color.white);
            }
            tv_analysis_result.setText(odd_result[1]);
        } else {
            tv_analysis_result.setBackgroundResource(R.color.white);
        }
    }

    /**
     * @param content 比分，格式 "主:客"
     * @param view    要着色的球队名
     * @param index   1 主队   2 客队
     */
    private void scoreMatch(String content, TextView view, int index) {
        // Returns without colouring when content is null or does not split on ":" into exactly two
        // parts, e.g. "2:1:0" or "-".
        if (null == content || null == content.split(":") || content.split(":").length != 2)
            return;

        String[] value = content.split(":");
        // Example with score "2:1": index 1 (home) turns the name red as a win, and index 2 (away)
        // turns it green as a loss. "1:1" gives the draw colour either way. Any other index
        // changes nothing.
        switch (index) {
            case 1:
                //主队
                if (StrUtil.toInt(value[0]) > StrUtil.toInt(value[1])) {
                    //胜
                    view.setTextColor(context.getResources().getColor(R.color.text_red));
                } else if (StrUtil.toInt(value[0]) < StrUtil.toInt(value[1])) {
                    //负
                    view.setTextColor(context.getResources().getColor(R.color.common_green));
                } else {
                    //平
                    view.setTextColor(context.getResources().getColor(R.color.score_detail_ogzgs_bg));
                }
                break;
            // The comparison is mirrored for the away side, because value[0] is still the home
            // goals.
            case 2:
                if (StrUtil.toInt(value[0]) > StrUtil.toInt(value[1])) {
                    //负
                    view.setTextColor(context.getResources().getColor(R.color.common_green));
                } else if (StrUtil.toInt(value[0]) < StrUtil.toInt(value[1])) {
                    //胜
                    view.setTextColor(context.getResources().getColor(R.color.text_red));
                } else {
                    //平
                    view.setTextColor(context.getResources().getColor(R.color.score_detail_ogzgs_bg));
                }
                break;
        }
    }
}
