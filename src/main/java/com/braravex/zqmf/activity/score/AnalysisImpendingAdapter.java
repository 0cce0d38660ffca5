/*
 * Backs a list of upcoming matches from AnalysisBean rows, each showing a home and an away
 * kick-off time, team name and bracketed mark. setData swaps in the caller's list and asks the
 * list view to redraw. getView builds every row from its bean.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisBean;

import java.util.ArrayList;

/**
 * 比分分析中即将交手的数据使用的适配器
 * 
 */
public class AnalysisImpendingAdapter extends BaseAdapter {

	/**
	 * Starts empty, so getCount is 0 until setData supplies rows.
	 */
	private ArrayList<AnalysisBean> list = new ArrayList<AnalysisBean>();
	private LayoutInflater inflater;

	public AnalysisImpendingAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 设置列表数据
	 * 
	 */
	public void setData(ArrayList<AnalysisBean> list) {
		// An empty list is ignored, so rows from an earlier call stay on screen.
		if (list.size() < 1) {
			return;
		}
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnalysisBean bean = list.get(position);
		// convertView is ignored and a new row is inflated on each call; with a null root, the
		// layout params of the row's own root are not applied.
		convertView = inflater.inflate(R.layout.analysis_impending_item, null);
		TextView home_time = (TextView) convertView.findViewById(R.id.home_time);
		TextView away_time = ((TextView)convertView.findViewById(R.id.away_time));
		home_time.setText(bean.getHome_time());
		away_time.setText(bean.getAway_time());

		// Name and mark are shown only when both are non-empty: name "A" with mark "3" gives "A"
		// and "(3)", while an empty mark blanks both.
		if ("".equals(bean.getHome_name()) || "".equals(bean.getHome_mark())) {
			((TextView) convertView.findViewById(R.id.home_name)).setText("");
			((TextView) convertView.findViewById(R.id.home_remark)).setText("");
		} else {
			((TextView) convertView.findViewById(R.id.home_name)).setText(bean
					.getHome_name());
			((TextView) convertView.findViewById(R.id.home_remark))
					.setText("(" + bean.getHome_mark() + ")");
		}

		if ("".equals(bean.getAway_name()) || "".equals(bean.getAway_mark())) {
			((TextView) convertView.findViewById(R.id.away_name)).setText("");
			((TextView) convertView.findViewById(R.id.away_remark)).setText("");
		} else {
			((TextView) convertView.findViewById(R.id.away_name)).setText(bean
					.getAway_name());
			((TextView) convertView.findViewById(R.id.away_remark))
					.setText("(" + bean.getAway_mark() + ")");
		}
		return convertView;
	}
}
