/*
 * Binds past head-to-head matches to ListView rows, showing date, competition, both team names,
 * the score and a two-part handicap result. setList stores the list together with the home and
 * away names of the match being analysed. getView then uses homeName to decide which side of each
 * past match was that team, and colours that side's name by win, loss or draw. The holder here is
 * local to each getView call and is saved in the row's tag for reuse.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事分析-交锋记录
 */
public class AnalysisHistoryAdapter extends BaseAdapter {

	// 将变化数据填充item的bean数据源
	private List<AnalysisMatch.AnalysisHistoryMatchChild> recentBeans = new ArrayList<AnalysisMatch.AnalysisHistoryMatchChild>();
	/**
	 * Used only as the parent when inflating rows, so layout parameters resolve correctly.
	 */
	private ListView listView;
	private Context context;
	/**
	 * Compared with each record's home name in getView, so setList must be called with a non-null
	 * homeName before any row is drawn, or equals throws a NullPointerException.
	 */
	private String homeName;
	private String awayName;

	public AnalysisHistoryAdapter(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
	}

	/**
	 * Replaces the list and both names together, then triggers a redraw. A null list gives zero
	 * rows.
	 */
	public void setList(List<AnalysisMatch.AnalysisHistoryMatchChild> recentBeans,
			String homeName, String awayName) {
		this.recentBeans = recentBeans;
		this.homeName = homeName;
		this.awayName = awayName;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (recentBeans == null) {
			return 0;
		}
		return recentBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return recentBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.analysis_fragment_history_item, listView, false);
			holder.tv_analysis_result_time = (TextView) convertView
					.findViewById(R.id.tv_analysis_result_time);
			holder.tv_analysis_result_match = (TextView) convertView
					.findViewById(R.id.tv_analysis_result_match);
			holder.tv_analysis_result_home = (TextView) convertView
					.findViewById(R.id.tv_analysis_result_home);
			holder.tv_analysis_result_team = (TextView) convertView
					.findViewById(R.id.tv_analysis_result_team);
			holder.tv_analysis_result_score = (TextView) convertView
					.findViewById(R.id.tv_analysis_result_score);
			holder.tv_analysis_result_rate = (TextView) convertView
					.findViewById(R.id.tv_analysis_result_rate);
			holder.tv_analysis_result = (TextView) convertView
					.findViewById(R.id.tv_analysis_result);
			convertView.setTag(holder);
		} else {
			Logger.i("------view----11111--->");
			holder = (ViewHolder) convertView.getTag();
		}
		AnalysisMatch.AnalysisHistoryMatchChild match = recentBeans.get(position);
		holder.tv_analysis_result_time.setText(Tools.mathTime_s(
				match.getTime(), "yyyy-MM-dd"));
		holder.tv_analysis_result_match.setText(match.getCompetition_title());
		// The view named team shows the score string and the view named score shows the away name,
		// so the row reads home, score, away.
		holder.tv_analysis_result_home.setText(match.getHome_name());
		holder.tv_analysis_result_team.setText(match.getScore());
		holder.tv_analysis_result_score.setText(match.getAway_name());

		// Expects exactly two entries: [0] is the handicap text and [1] is the outcome text. 赢, 走
		// and 输 all get the score_detail_analysis background, and any other outcome gets white.
		// Any other array length takes the clearing branch below.
		String[] oddResult = match.getOdd_result();
		if (oddResult != null && 2 == oddResult.length) {
			holder.tv_analysis_result_rate.setText(oddResult[0]);
			if (oddResult[1].equals("赢")) {
				holder.tv_analysis_result
						.setBackgroundResource(R.drawable.score_detail_analysis);
			} else if (oddResult[1].equals("走")) {
				holder.tv_analysis_result
						.setBackgroundResource(R.drawable.score_detail_analysis);
			} else if (oddResult[1].equals("输")) {
				holder.tv_analysis_result
						.setBackgroundResource(R.drawable.score_detail_analysis);
			} else {
				holder.tv_analysis_result
						.setBackgroundResource(R.color.white);
			}
			holder.tv_analysis_result.setText(oddResult[1]);
		} else {
			// Here the rate and result text are cleared, so a recycled row does not show the
			// previous row's values.
			holder.tv_analysis_result_rate.setText("");
			holder.tv_analysis_result.setText("");
			holder.tv_analysis_result
					.setBackgroundResource(R.color.white);
		}

		// 比分控制交战双方的对应颜色
		String scoreHome = match.getFs_A();
		// fs_A and fs_B are the home and away goals of the past match. They are compared
		// numerically through StrUtil.toInt, not as strings.
		String scoreAway = match.getFs_B();
		// When the analysed home team was also home in this record, its name is on the left and
		// coloured from its own point of view. For example, fs_A "2" and fs_B "1" turn it text_red
		// for a win, "0" and "3" give common_green, and equal scores give score_detail_ogzgs_bg.
		if (homeName.equals(match.getHome_name())) {

			// With either score empty, the name's colour is not touched at all here.
			if (!TextUtils.isEmpty(scoreHome) && !TextUtils.isEmpty(scoreAway)) {
				if (StrUtil.toInt(scoreHome) > StrUtil.toInt(scoreAway)) {
					holder.tv_analysis_result_home.setTextColor(context
							.getResources().getColor(R.color.text_red));
				} else if (StrUtil.toInt(scoreHome) < StrUtil
						.toInt(scoreAway)) {
					holder.tv_analysis_result_home.setTextColor(context
							.getResources().getColor(R.color.common_green));
				} else {
					holder.tv_analysis_result_home
							.setTextColor(context
									.getResources()
									.getColor(R.color.score_detail_ogzgs_bg));
				}
			}
			// The other side's name is always reset to the neutral colour, so a recycled row drops
			// the highlight it showed for a previous record.
			holder.tv_analysis_result_score.setTextColor(context.getResources()
					.getColor(R.color.night_content_font2));
		} else {
			// Otherwise the analysed team is taken to be the away side, shown in the right-hand
			// view, and the comparison is inverted. With fs_A "2" and fs_B "1" it lost, so that
			// name turns common_green, while "1" and "2" turn it text_red.
			if (!TextUtils.isEmpty(scoreHome) && !TextUtils.isEmpty(scoreAway)) {
				if (StrUtil.toInt(scoreHome) > StrUtil.toInt(scoreAway)) {
					holder.tv_analysis_result_score.setTextColor(context
							.getResources().getColor(R.color.common_green));
				} else if (StrUtil.toInt(scoreHome) < StrUtil
						.toInt(scoreAway)) {
					holder.tv_analysis_result_score.setTextColor(context
							.getResources().getColor(R.color.text_red));
				} else {
					holder.tv_analysis_result_score
							.setTextColor(context
									.getResources()
									.getColor(R.color.score_detail_ogzgs_bg));
				}
			}
			holder.tv_analysis_result_home.setTextColor(context.getResources()
					.getColor(R.color.night_content_font2));
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_analysis_result_time;
		TextView tv_analysis_result_match;
		TextView tv_analysis_result_home;
		TextView tv_analysis_result_team;
		TextView tv_analysis_result_score;
		TextView tv_analysis_result_rate;
		TextView tv_analysis_result;

	}

}
