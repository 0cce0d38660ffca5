/*
 * Adapter for the right-hand list: it shows the odds rows of one company, chosen from the
 * AsianBean list by setIndex. Each row shows a time derived from the match time, a middle value as
 * given, and two odds values plus a win percentage. Each of those three values is compared with
 * the row after it to pick an up arrow, a down arrow or none, and a color. setIndex points the
 * adapter at the chosen company's own list rather than copying it.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class AsianDetailAdapter extends BaseAdapter {

	private float initValue1, initValue2;

	private Context context;
	private long matchTime;
	private LayoutInflater inflater;
	/**
	 * The host's list itself, not a copy; setIndex picks companies from it.
	 */
	private ArrayList<AsianBean> dataList = new ArrayList<AsianBean>();
	/**
	 * Rows now shown; it starts empty, so getCount is 0 until setIndex succeeds.
	 */
	private ArrayList<AsianBean.ChildBean> list = new ArrayList<AsianBean.ChildBean>();

	public AsianDetailAdapter(Context context, long matchTime,
			ArrayList<AsianBean> datas) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.matchTime = matchTime;
		dataList = datas;
	}

	/**
	 * An invalid index is caught and logged, leaving the previous rows in place; missing initial
	 * odds still show the company's rows.
	 */
	public void setIndex(int index) {
		try {

			AsianBean bean = dataList.get(index);
			if (bean.getInitial() != null) {
				initValue1 = bean.getInitial().getO1();
				initValue2 = bean.getInitial().getO2();
			}
			// The rows shown are this company's total list; a null total shows no rows.
			list = bean.getTotal() != null ? bean.getTotal() : new ArrayList<AsianBean.ChildBean>();

			// Refreshes the list here, so callers see the new rows without their own notify.
			this.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}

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
		// Rows have no stable ids; the position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChildHolder holder = null;
		// A row is inflated only when no recycled view is given; the holder keeps its five
		// TextViews so later bindings skip the lookups.
		if (convertView == null) {
			holder = new ChildHolder();
			convertView = inflater.inflate(R.layout.asian_odds_view_item, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.text1 = (TextView) convertView.findViewById(R.id.text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.text2);
			holder.text3 = (TextView) convertView.findViewById(R.id.text3);
			holder.percent = (TextView) convertView.findViewById(R.id.percent);
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}

		final AsianBean.ChildBean bean = list.get(position);

		// The row time must be a numeric string: it is parsed to a long and passed with the match
		// time to Tools.getTimeForOdds, and a non-numeric value throws here.
		holder.time
				.setText(Tools.getTimeForOdds(matchTime,
						Long.parseLong(bean.getTime())));
		holder.text2.setText(bean.getO3() + "");

		// 最后一项没有更早的数据可比较，与自身比较
		if (position == (list.size() - 1)) {
			// Comparing a value with itself always takes the equal branch: the plain number, no
			// arrow, the unfocused color.
			compareValue(bean.getO1(), bean.getO1(), holder.text1, false);
			compareValue(bean.getO2(), bean.getO2(), holder.text3, false);
			compareValue(bean.getWin_percent(), bean.getWin_percent(),
					holder.percent, true);
		} else {
			// Each row is compared with the following row; e.g. next O1 0.90 and this O1 0.95 show
			// "0.95" in red with the up icon.
			AsianBean.ChildBean nextBean = list.get(position + 1);
			compareValue(nextBean.getO1(), bean.getO1(), holder.text1, false);
			compareValue(nextBean.getO2(), bean.getO2(), holder.text3, false);
			compareValue(nextBean.getWin_percent(), bean.getWin_percent(),
					holder.percent, true);
		}

		return convertView;
	}

	/**
	 * 比较值
	 * 
	 * @param value1
	 *            上一个值
	 * @param value2
	 *            当前值
	 */
	private void compareValue(float value1, float value2, TextView text,
			boolean per) {
		// Every branch prints value2 to two decimals, with a percent sign when per is true (52.5
		// becomes "52.50%"); only the icon and color differ. Floats are compared exactly, so any
		// change counts as a rise or a fall.
		if (value1 == value2) {
			if (per) {
				text.setText(String.format("%.2f", value2) + "%");
			} else {
				text.setText("" + String.format("%.2f", value2));
			}
			// Cleared because a recycled row may still carry an arrow from an earlier binding.
			text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			text.setTextColor(context.getResources().getColor(
					R.color.tabs_unfocus_color));
		} else if (value1 < value2) {
			if (per) {
				text.setText(String.format("%.2f", value2) + "%");
			} else {
				text.setText("" + String.format("%.2f", value2));
			}

			text.setCompoundDrawablesWithIntrinsicBounds(null, null,
					context.getResources().getDrawable(R.drawable.icon_up),
					null);
			text.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			if (per) {
				text.setText(String.format("%.2f", value2) + "%");
			} else {
				text.setText("" + String.format("%.2f", value2));
			}

			// Fall: down icon at the right and green text.
			text.setCompoundDrawablesWithIntrinsicBounds(null, null,

			context.getResources().getDrawable(R.drawable.icon_down), null);
			text.setTextColor(context.getResources().getColor(
					R.color.odds_green));
		}
	}

	/**
	 * Per-row view cache, stored as the row view's tag.
	 */
	class ChildHolder {
		TextView time;
		TextView text1;
		TextView text2;
		TextView text3;
		TextView percent;
	}

}
