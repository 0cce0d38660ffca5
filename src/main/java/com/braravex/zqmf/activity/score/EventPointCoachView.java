/*
 * Builds the coach comparison panel from a team-name bean and a coach bean. Four
 * EventPointCoachItemView rows give each side's overall coaching record and each coach's record
 * against the opposing team. Three MyDynamicHightView bars show the coaches' head-to-head wins,
 * draws and losses. initView caches the child views once. setData needs both beans non-null, since
 * it dereferences them directly.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPCoachBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.MyDynamicHightView;

public class EventPointCoachView extends LinearLayout implements View.OnClickListener{
	
	private Context context;

	private EventPointCoachItemView evp_child1;
	private EventPointCoachItemView evp_child2;
	private EventPointCoachItemView evp_child3;
	private EventPointCoachItemView evp_child4;
	
	private MyDynamicHightView dynamic_height1,dynamic_height2,dynamic_height3;
	public EventPointCoachView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public EventPointCoachView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_coach_child, this, true);
		evp_child1 = (EventPointCoachItemView) view.findViewById(R.id.evp_child1);
		evp_child2 = (EventPointCoachItemView) view.findViewById(R.id.evp_child2);
		evp_child3 = (EventPointCoachItemView) view.findViewById(R.id.evp_child3);
		evp_child4 = (EventPointCoachItemView) view.findViewById(R.id.evp_child4);
		dynamic_height1 = (MyDynamicHightView) view.findViewById(R.id.dynamic_height1);
		dynamic_height2 = (MyDynamicHightView) view.findViewById(R.id.dynamic_height2);
		dynamic_height3 = (MyDynamicHightView) view.findViewById(R.id.dynamic_height3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	public void setData(EPTeamNameBean teamName,EPCoachBean coach) {
		// Rows 1 and 2 use type 1, which hides the second-name line, so the null second argument
		// is never displayed.
		evp_child1.setData(1, teamName.getHome_name(),null, coach.getHome_life_win_games(), coach.getHome_life_draw_games(), coach.getHome_life_lose_games());
		evp_child2.setData(1, teamName.getAway_name(),null, coach.getAway_life_win_games(), coach.getAway_life_draw_games(), coach.getAway_life_lose_games());
		// Rows 3 and 4 use type 2: the first name is a coach and the second is the team that coach
		// faced, so the home coach is paired with the away team name and the away coach with the
		// home team name.
		evp_child3.setData(2, coach.getHome_coach_name(), teamName.getAway_name(), coach.getHome_vs_win_games(), coach.getHome_vs_draw_games(), coach.getHome_vs_lose_games());
		evp_child4.setData(2, coach.getAway_coach_name(), teamName.getHome_name(), coach.getAway_vs_win_games(), coach.getAway_vs_draw_games(), coach.getAway_vs_lose_games());
		
		// Counts start at 0, so an empty string gives a bar value of 0. If a toInt call throws,
		// the catch keeps the counts already parsed and leaves that count and the later ones at 0.
		int wins  = 0;
		int draws  = 0;
		int lose  = 0;
		try {
			if (StrUtil.isNotEmpty(coach.getCoach_vs_win_games())) {
				wins = StrUtil.toInt(coach.getCoach_vs_win_games());
			}
			if (StrUtil.isNotEmpty(coach.getCoach_vs_draw_games())) {
				draws = StrUtil.toInt(coach.getCoach_vs_draw_games());
			}
			if (StrUtil.isNotEmpty(coach.getCoach_vs_lose_games())) {
				lose = StrUtil.toInt(coach.getCoach_vs_lose_games());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dynamic_height1.setLineColor(R.color.event_point_red, R.color.home_color);
		// Each bar gets the parsed number as its value but the raw string as its label text. All
		// three bars receive the same first argument, 20.
		dynamic_height1.setDataValue(20, wins, coach.getCoach_vs_win_games(), "主队");
		dynamic_height2.setLineColor(R.color.event_point_yellow, R.color.draw_color);
		dynamic_height2.setDataValue(20, draws, coach.getCoach_vs_draw_games(), "平");
		dynamic_height3.setLineColor(R.color.event_point_blue, R.color.away_color);
		dynamic_height3.setDataValue(20, lose, coach.getCoach_vs_lose_games(), "客队");
		
	}
}
