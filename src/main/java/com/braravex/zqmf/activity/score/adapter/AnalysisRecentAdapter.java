/*
 * Binds one team's recent matches to ListView rows. mark, passed to setList, selects whether the
 * list belongs to the analysed home team (1) or away team (2). For each record, getView places
 * that team's name and the opponent's name on the left or right according to the record's homeaway
 * value, then calls scoreMatch. scoreMatch parses the "a:b" score and colours the analysed team's
 * name red for a win, green for a loss or neutral for a draw. The handicap result is shown the
 * same way as in the head-to-head list.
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
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class AnalysisRecentAdapter extends BaseAdapter {

	private List<AnalysisMatch.AnalysisLastChild> recentBeans = new ArrayList<AnalysisMatch.AnalysisLastChild>();
	/**
	 * Shared across calls and reassigned by every getView, so it only refers to the row currently
	 * being bound.
	 */
	private ViewHolder holder = null;
	private Context context;
	// 标识展示哪支球队的近期战绩：1 为主队，2 为客队
	private int mark = 0;
	private ListView listView;
	private String homeName;
	private String awayName;

	public AnalysisRecentAdapter(Context context, ListView listView) {
		this.listView = listView;
		this.context = context;

	}

	/**
	 * Stores the list, both team names and mark together before redrawing, because getView reads
	 * all of them for every row.
	 */
	public void setList(List<AnalysisMatch.AnalysisLastChild> recentBeans, String homeName,
			String awayName, int mark) {
		this.recentBeans = recentBeans;
		this.homeName = homeName;
		this.awayName = awayName;
		this.mark = mark;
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.analysis_fragment_result_item, listView, false);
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
			holder = (ViewHolder) convertView.getTag();
		}

		AnalysisMatch.AnalysisLastChild analysisMatch = recentBeans.get(position);
		holder.tv_analysis_result_time.setText(Tools.mathTime_s(
				analysisMatch.getTime(), "yyyy-MM-dd"));
		holder.tv_analysis_result_match.setText(analysisMatch.getLeague_name());

		String homeaway = analysisMatch.getHomeaway();
		String score = analysisMatch.getScore();

		// Both name views are reset to the neutral colour first. scoreMatch recolours at most one
		// of them, so without this a recycled row would keep an old win or loss colour.
		holder.tv_analysis_result_home.setTextColor(context.getResources()
				.getColor(R.color.night_content_font2));
		holder.tv_analysis_result_team.setTextColor(context.getResources()
				.getColor(R.color.night_content_font2));
		// 主队的近期战绩
		if (mark == 1) {
			// In an away record the opponent goes on the left and the analysed team on the right,
			// so code 2 tells scoreMatch to read the score from the right-hand side's point of
			// view.
			if (!TextUtils.isEmpty(homeaway) && homeaway.equals("away")) {
				holder.tv_analysis_result_home.setText(analysisMatch
						.getVs_name());
				holder.tv_analysis_result_team.setText(homeName);
				scoreMatch(score, holder.tv_analysis_result_team, 2);
			} else if (!TextUtils.isEmpty(homeaway) && homeaway.equals("home")) {
				// In a home record the analysed team goes on the left, and code 1 reads the score
				// from its side.
				holder.tv_analysis_result_home.setText(homeName);
				holder.tv_analysis_result_team.setText(analysisMatch
						.getVs_name());
				scoreMatch(score, holder.tv_analysis_result_home, 1);
			} else {
				holder.tv_analysis_result_home.setText("");
				holder.tv_analysis_result_team.setText("");
			}
		} else if (mark == 2) {
			if (!TextUtils.isEmpty(homeaway) && homeaway.equals("away")) {
				holder.tv_analysis_result_home.setText(analysisMatch
						.getVs_name());
				holder.tv_analysis_result_team.setText(awayName);
				scoreMatch(score, holder.tv_analysis_result_team, 2);
			} else if (!TextUtils.isEmpty(homeaway) && homeaway.equals("home")) {
				holder.tv_analysis_result_home.setText(awayName);
				holder.tv_analysis_result_team.setText(analysisMatch
						.getVs_name());
				scoreMatch(score, holder.tv_analysis_result_home, 1);
			} else {
				holder.tv_analysis_result_home.setText("");
				holder.tv_analysis_result_team.setText("");
			}
		}
		// The raw score string is shown as it is, whatever the value of mark or homeaway.
		holder.tv_analysis_result_score.setText(score);

		// Same two-entry handicap layout as the head-to-head list. [0] goes to the rate view and
		// [1] to the result view, and a missing or wrong-length array clears both and sets a white
		// background.
		String[] oddResult = analysisMatch.getOdd_result();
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
			holder.tv_analysis_result_rate.setText("");
			holder.tv_analysis_result.setText("");
			holder.tv_analysis_result
					.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

	// 近期战绩-比分控制交战双方的对应颜色
	private void scoreMatch(String content, TextView textView, int code) {
		if (content != null && content.split(":") != null
				&& content.split(":").length == 2) {
			String[] scores = content.split(":");
			switch (code) {
			case 1:// 主队
				if (StrUtil.toInt(scores[0]) > StrUtil.toInt(scores[1])) {
					textView.setTextColor(context.getResources().getColor(
							R.color.text_red));
				} else if (StrUtil.toInt(scores[0]) < StrUtil
						.toInt(scores[1])) {
					textView.setTextColor(context.getResources().getColor(
							R.color.common_green));
				} else {
					textView.setTextColor(context.getResources().getColor(
							R.color.score_detail_ogzgs_bg));
				}
				break;

			case 2:// 客队
				if (StrUtil.toInt(scores[0]) > StrUtil.toInt(scores[1])) {
					textView.setTextColor(context.getResources().getColor(
							R.color.common_green));
				} else if (StrUtil.toInt(scores[0]) < StrUtil
						.toInt(scores[1])) {
					textView.setTextColor(context.getResources().getColor(
							R.color.text_red));
				} else {
					textView.setTextColor(context.getResources().getColor(
							R.color.score_detail_ogzgs_bg));
				}
				break;
			}

		}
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
