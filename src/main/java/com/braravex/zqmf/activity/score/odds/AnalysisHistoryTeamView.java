/*
 * Shows a two-row table of win, draw, loss, goals-for and goals-against figures for the home and
 * away teams. Both constructors inflate `analysis_fragment_history_team` and cache the twelve
 * TextViews. `setHomeAway` fills the team names. `setValue` picks one of four breakdowns for each
 * side by `index`, then `setHistoryHome` and `setHistoryAway` write the five numbers of that
 * breakdown into the row for that side. A null source, a null side, a null breakdown or an index
 * outside 1–4 leaves the row showing its previous values.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.Logger;

public class AnalysisHistoryTeamView extends RelativeLayout {
	private Context context;

	private TextView tv_history_team_home;
	private TextView tv_history_team_away;

	/**
	 * Home row, filled by `setHistoryHome` in this order: win, draw, lose, goals for, goals
	 * against.
	 */
	private TextView tv_history_team_s1;
	private TextView tv_history_team_p1;
	private TextView tv_history_team_f1;
	private TextView tv_history_team_d1;
	private TextView tv_history_team_lose1;

	/**
	 * Away row, filled by `setHistoryAway` in the same order as the home row.
	 */
	private TextView tv_history_team_s2;
	private TextView tv_history_team_p2;
	private TextView tv_history_team_f2;
	private TextView tv_history_team_d2;
	private TextView tv_history_team_lose2;

	public AnalysisHistoryTeamView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	public AnalysisHistoryTeamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.analysis_fragment_history_team, this, true);
		tv_history_team_home = (TextView) v
				.findViewById(R.id.tv_history_team_home);
		tv_history_team_away = (TextView) v
				.findViewById(R.id.tv_history_team_away);

		tv_history_team_s1 = (TextView) v.findViewById(R.id.tv_history_team_s1);
		tv_history_team_p1 = (TextView) v.findViewById(R.id.tv_history_team_p1);
		tv_history_team_f1 = (TextView) v.findViewById(R.id.tv_history_team_f1);
		tv_history_team_d1 = (TextView) v.findViewById(R.id.tv_history_team_d1);
		tv_history_team_lose1 = (TextView) v
				.findViewById(R.id.tv_history_team_lose1);

		tv_history_team_s2 = (TextView) v.findViewById(R.id.tv_history_team_s2);
		tv_history_team_p2 = (TextView) v.findViewById(R.id.tv_history_team_p2);
		tv_history_team_f2 = (TextView) v.findViewById(R.id.tv_history_team_f2);
		tv_history_team_d2 = (TextView) v.findViewById(R.id.tv_history_team_d2);
		tv_history_team_lose2 = (TextView) v
				.findViewById(R.id.tv_history_team_lose2);
	}

	// 设置球队名称
	public void setHomeAway(String home, String away) {
		tv_history_team_home.setText(home);
		tv_history_team_away.setText(away);
	}

	/**
	 * `index` 1 uses `getAll`, 2 `getHomeaway`, 3 `getLeague` and 4 `getLeague_homeaway`, for both
	 * sides alike. For example, `index` 3 puts each team's league figures in its row. Each side is
	 * checked for null separately, so one row can update while the other keeps its old numbers.
	 */
	public void setValue(AnalysisMatch.AnalysisHistoryFrom historyFrom, int index) {
		if (historyFrom != null) {
			AnalysisMatch.AnalysisHistoryFromMore historyFromMoreHome = historyFrom.getHome();
			AnalysisMatch.AnalysisHistoryFromMore historyFromMoreAway = historyFrom.getAway();
			Logger.i("----historyFromMoreHome---->" + historyFromMoreHome);
			Logger.i("----historyFromMoreAway---->" + historyFromMoreAway);
			if (historyFromMoreHome != null) {
				switch (index) {
				case 1:
					setHistoryHome(historyFromMoreHome.getAll());
					break;
				case 2:
					setHistoryHome(historyFromMoreHome.getHomeaway());
					break;
				case 3:
					setHistoryHome(historyFromMoreHome.getLeague());
					break;
				case 4:
					setHistoryHome(historyFromMoreHome.getLeague_homeaway());
					break;
				}
			}
			if (historyFromMoreAway != null) {
				switch (index) {
				case 1:
					setHistoryAway(historyFromMoreAway.getAll());
					break;
				case 2:
					setHistoryAway(historyFromMoreAway.getHomeaway());
					break;
				case 3:
					setHistoryAway(historyFromMoreAway.getLeague());
					break;
				case 4:
					setHistoryAway(historyFromMoreAway.getLeague_homeaway());
					break;
				}
			}
		}
	}

	private void setHistoryHome(AnalysisMatch.AnalysisHistoryFromChild child) {
		if (child != null) {
			// Appending "" turns each value into a String before `setText`. If a getter returns an
			// int, `setText(int)` would otherwise treat it as a resource id instead of showing the
			// number.
			tv_history_team_s1.setText(child.getWin() + "");
			tv_history_team_p1.setText(child.getDraw() + "");
			tv_history_team_f1.setText(child.getLose() + "");
			tv_history_team_d1.setText(child.getGoals_pro() + "");
			tv_history_team_lose1.setText(child.getGoals_against() + "");
		}
	}

	private void setHistoryAway(AnalysisMatch.AnalysisHistoryFromChild child) {
		if (child != null) {
			tv_history_team_s2.setText(child.getWin() + "");
			tv_history_team_p2.setText(child.getDraw() + "");
			tv_history_team_f2.setText(child.getLose() + "");
			tv_history_team_d2.setText(child.getGoals_pro() + "");
			tv_history_team_lose2.setText(child.getGoals_against() + "");
		}
	}
}
