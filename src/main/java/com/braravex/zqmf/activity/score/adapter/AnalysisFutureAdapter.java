/*
 * Binds a list of upcoming-match entries to rows of a ListView. setList swaps in a new list and
 * asks the view to redraw, and getCount treats a null list as empty. getView either inflates a new
 * row or reuses a recycled one, then fills its five text fields from the entry at that position.
 * The holder is kept in a field, reassigned on every getView call, and each row carries its own
 * holder in its tag.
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
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class AnalysisFutureAdapter extends BaseAdapter {

	private List<AnalysisMatch.AnalysisNextChild> recentBeans = new ArrayList<AnalysisMatch.AnalysisNextChild>();
	private ListView listView;
	private Context context;
	/**
	 * Points at the holder of whichever row getView handled last, so it is only meaningful inside
	 * a single getView call.
	 */
	private ViewHolder holder = null;

	public AnalysisFutureAdapter(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
	}

	/**
	 * Stores the given list reference as it is. Passing null is allowed, since getCount then
	 * reports 0 and no rows are drawn.
	 */
	public void setList(List<AnalysisMatch.AnalysisNextChild> recentBeans) {
		this.recentBeans = recentBeans;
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
			// Inflating against the ListView with attachToRoot false lets the row's layout
			// parameters resolve, while leaving the ListView to add the row itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.analysis_fragment_future_item, listView, false);
			holder.tv_future_time = (TextView) convertView
					.findViewById(R.id.tv_future_time);
			holder.tv_future_match = (TextView) convertView
					.findViewById(R.id.tv_future_match);
			holder.tv_future_team = (TextView) convertView
					.findViewById(R.id.tv_future_team);
			holder.tv_future_team_name = (TextView) convertView
					.findViewById(R.id.tv_future_team_name);
			holder.tv_future_during = (TextView) convertView
					.findViewById(R.id.tv_future_during);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AnalysisMatch.AnalysisNextChild analysisMatch = recentBeans.get(position);
		holder.tv_future_time.setText(Tools.mathTime_s(
				analysisMatch.getTime(), "yyyy-MM-dd"));
		holder.tv_future_match.setText(analysisMatch.getLeague_name());
		String homeaway = analysisMatch.getHomeaway();
		// "away" shows 客 and "home" shows 主. Anything else, including null or empty, blanks the
		// field so a recycled row cannot keep the previous row's marker.
		if (!TextUtils.isEmpty(homeaway) && homeaway.equals("away")) {
			holder.tv_future_team.setText("客");
		} else if (!TextUtils.isEmpty(homeaway) && homeaway.equals("home")) {
			holder.tv_future_team.setText("主");
		} else {
			holder.tv_future_team.setText("");
		}

		holder.tv_future_team_name.setText(analysisMatch.getVs_name());
		// Appending an empty string turns the gap into text, so setText gets a CharSequence rather
		// than a number that TextView would look up as a string resource id.
		holder.tv_future_during.setText(analysisMatch.getGap() + "");
		return convertView;
	}

	class ViewHolder {
		TextView tv_future_time;
		TextView tv_future_match;
		TextView tv_future_team;
		TextView tv_future_team_name;
		TextView tv_future_during;
	}
}
