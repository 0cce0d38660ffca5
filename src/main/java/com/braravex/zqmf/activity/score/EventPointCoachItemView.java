/*
 * Displays one row of a coach statistics block: a name, an optional second name, and win, draw and
 * lose counts, or, in the judge variant, a rate and a colored percentage. The layout is inflated
 * into this view, and initView caches its children once. The two setters then change only text,
 * color and row visibility on those cached views.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.StrUtil;

public class EventPointCoachItemView extends LinearLayout implements View.OnClickListener{
	
	private Context context;
	
	private TextView tv_coach_child_home,tv_coach_child_vs,tv_coach_child_away,tv_coach_child_win,
	tv_coach_child_draw,tv_coach_child_lose,tv_judge_rate,tv_judge_percent;
	private LinearLayout ll_coach_child,ll_coach_judge;
	

	public EventPointCoachItemView(Context context) {
		super(context);
		this.context = context;
		initView();
		
	}
	
	public EventPointCoachItemView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	

	private void initView() {
		// Because attachToRoot is true, inflate returns this view itself, so the lookups below
		// search the children just inflated into this row.
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_coach_child_item, this, true);
		tv_coach_child_home = (TextView) view.findViewById(R.id.tv_coach_child_home);
		tv_coach_child_vs = (TextView) view.findViewById(R.id.tv_coach_child_vs);
		tv_coach_child_away = (TextView) view.findViewById(R.id.tv_coach_child_away);
		
		tv_coach_child_win = (TextView) view.findViewById(R.id.tv_coach_child_win);
		tv_coach_child_draw = (TextView) view.findViewById(R.id.tv_coach_child_draw);
		tv_coach_child_lose = (TextView) view.findViewById(R.id.tv_coach_child_lose);
		ll_coach_child = (LinearLayout) view.findViewById(R.id.ll_coach_child);
		ll_coach_judge= (LinearLayout) view.findViewById(R.id.ll_coach_judge);
		tv_judge_rate = (TextView) view.findViewById(R.id.tv_judge_rate);
		tv_judge_percent = (TextView) view.findViewById(R.id.tv_judge_percent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Type 1 sets only home_name and hides ll_coach_child, so away_name is ignored. Type 2 shows
	 * ll_coach_child and fills away_name. Any other type leaves names and visibility as they were.
	 * The three counts are set in every case, and the visibility of ll_coach_judge is never
	 * changed here.
	 */
	public void setData(int type,String home_name,String away_name,String win_games,String draw_games,String lose_games) {
		switch (type) {
		case 1:
			tv_coach_child_home.setText(home_name);
			ll_coach_child.setVisibility(View.GONE);
			break;
		case 2:
			tv_coach_child_home.setText(home_name);
			ll_coach_child.setVisibility(View.VISIBLE);
			tv_coach_child_away.setText(away_name);
			break;
		default:
			break;
		}
		tv_coach_child_win.setText(win_games);
		tv_coach_child_draw.setText(draw_games);
		tv_coach_child_lose.setText(lose_games);
	}
	
	/**
	 * Always shows the judge row and hides ll_coach_child. Type 1 paints the percent red, type 2
	 * paints it blue, and other types keep the current color.
	 */
	public void setDataJudge(int type, String immediate_coach_percent,String win_games,String draw_games,String lose_games,String couch_percent){
		switch (type) {
		case 1:
			tv_judge_percent.setTextColor(getResources().getColor(R.color.event_point_red));
			break;
		case 2:
			tv_judge_percent.setTextColor(getResources().getColor(R.color.event_point_blue));
			break;
		}
		ll_coach_judge.setVisibility(View.VISIBLE);
		ll_coach_child.setVisibility(View.GONE);
		tv_judge_rate.setText(immediate_coach_percent);
		// When StrUtil.isNotEmpty rejects couch_percent, the text falls back to 0%; a value of 45
		// reads 45%.
		if (StrUtil.isNotEmpty(couch_percent)) {
			tv_judge_percent.setText(couch_percent + "%");
		}else {
			tv_judge_percent.setText("0%");
		}
		tv_coach_child_win.setText(win_games);
		tv_coach_child_draw.setText(draw_games);
		tv_coach_child_lose.setText(lose_games);
	}
}
