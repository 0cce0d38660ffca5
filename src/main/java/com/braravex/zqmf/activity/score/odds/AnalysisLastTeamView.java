/*
 * Shows one team's header: its name, three result texts and up to two extra labels. Both
 * constructors inflate `analysis_fragment_team` into this layout and cache its TextViews. Callers
 * fill it through `setTeamName`, `setResult` and `setLastTeamLabel`. Labels are only ever made
 * visible here, never hidden.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class AnalysisLastTeamView extends RelativeLayout {
	private Context context;

	private TextView tv_analysis_team_result;
	private TextView tv_analysis_team_result2;
	private TextView tv_analysis_team_result3;
	private TextView tv_fragment_team;

	private TextView tv_fragment_team1;
	private TextView tv_fragment_team2;

	public AnalysisLastTeamView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	public AnalysisLastTeamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.analysis_fragment_team, this, true);

		tv_fragment_team = (TextView) v.findViewById(R.id.tv_fragment_team);
		tv_analysis_team_result = (TextView) v
				.findViewById(R.id.tv_analysis_team_result);
		tv_analysis_team_result2 = (TextView) v
				.findViewById(R.id.tv_analysis_team_result2);
		tv_analysis_team_result3 = (TextView) v
				.findViewById(R.id.tv_analysis_team_result3);

		tv_fragment_team1 = (TextView) v.findViewById(R.id.tv_fragment_team1);
		tv_fragment_team2 = (TextView) v.findViewById(R.id.tv_fragment_team2);
	}

	public void setTeamName(String teamName) {
		tv_fragment_team.setText(teamName);
	}

	
	/**
	 * The win, draw and lose texts go, in that order, to the first, second and third result views.
	 */
	public void setResult(String win, String draw, String lose) {
		tv_analysis_team_result.setText(win);
		tv_analysis_team_result2.setText(draw);
		tv_analysis_team_result3.setText(lose);
	}
	
	/**
	 * One label fills only the first label view. Two or more fill the first two and ignore the
	 * rest, and an empty entry leaves its view as it was. For example, `{"", "B"}` shows only "B"
	 * in the second view.
	 */
	public void setLastTeamLabel(String[] labels){
		if(labels!=null&&labels.length>0){
			if(labels.length == 1){
				if(!TextUtils.isEmpty(labels[0])){
					tv_fragment_team1.setText(labels[0]);
					tv_fragment_team1.setVisibility(View.VISIBLE);
				}
			}else{
				if(!TextUtils.isEmpty(labels[0])){
					tv_fragment_team1.setText(labels[0]);
					tv_fragment_team1.setVisibility(View.VISIBLE);
				}
				if(!TextUtils.isEmpty(labels[1])){
					tv_fragment_team2.setText(labels[1]);
					tv_fragment_team2.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
