/*
 * Renders one upcoming-fixture row showing the date, the competition, a home/away marker, the two
 * sides in order and a day gap. EventPointFutrueChidView creates it and calls setData once.
 * setData receives the team whose schedule is being listed, and the fixture's homeaway value
 * decides whether that team lands in the first or the second name slot.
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
import com.braravex.zqmf.branch.util.Tools;

public class EventPointFCItemView extends LinearLayout {

    private Context context;
    private TextView tv_future_time, tv_future_match, tv_future_team, tv_future_team_name, tv_future_during, tv_future_team_other, tv_futr_team;

    public EventPointFCItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Both constructors end in initView, so the row has its child views whether it is built in
     * code or inflated from XML.
     */
    public EventPointFCItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.analysis_fragment_future_item, this, true);
        tv_future_time = (TextView) view.findViewById(R.id.tv_future_time);
        tv_future_match = (TextView) view.findViewById(R.id.tv_future_match);
        tv_future_team = (TextView) view.findViewById(R.id.tv_future_team);
        tv_future_team_name = (TextView) view.findViewById(R.id.tv_future_team_name);
        tv_future_during = (TextView) view.findViewById(R.id.tv_future_during);
        tv_future_team_other = (TextView) view.findViewById(R.id.tv_future_team_other);
        tv_futr_team = (TextView) view.findViewById(R.id.tv_futr_team);
    }

    public void setData(AnalysisMatch.AnalysisNextChild child, String teamName) {
        // The epoch-style time is shown as year-month-day through Tools.mathTime_s.
        tv_future_time.setText(Tools.mathTime_s(child.getTime(), "yyyy-MM-dd"));
        tv_future_match.setText(child.getLeague_name());
        String team = child.getHomeaway();
        // Both views are made visible on every call, whichever branch runs below.
        tv_futr_team.setVisibility(View.VISIBLE);
        tv_future_team_other.setVisibility(View.VISIBLE);
        // The comparison is exact and case-sensitive. With "away", the opponent from getVs_name
        // goes first and teamName second, highlighted in score_num. With "home", teamName goes
        // first and is the highlighted slot.
        if (!TextUtils.isEmpty(team) && team.equals("away")) {
            tv_future_team.setText("客");
            tv_future_team_name.setText(child.getVs_name());
            tv_future_team_other.setText(teamName);
            tv_future_team_other.setTextColor(context.getResources().getColor(R.color.score_num));
        } else if (!TextUtils.isEmpty(team) && team.equals("home")) {
            tv_future_team.setText("主");
            tv_future_team_name.setText(teamName);
            tv_future_team_other.setText(child.getVs_name());
            tv_future_team_name.setTextColor(context.getResources().getColor(R.color.score_num));
        } else {
            tv_future_team.setText("");
        }
        // The gap gets a day suffix, so a gap of 3 shows as "3天".
        tv_future_during.setText(child.getGap() + "天");
    }

}
