/*
 * Lists SpBean entries with their sp text, count, percentage of the total count with two decimals,
 * and ROI value and description, all coloured by the ROI colour. It reuses the league row layout
 * and view ids, so the league-named holder fields carry sp data here. setList sums the counts into
 * c_count, which getView then divides by for each row.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PHSpAdapter extends BaseAdapter {

	private Activity context;
	private ArrayList<PagerHomeUserBean.SpBean> listsp;

	private ViewHolder holder = null;
	private LayoutInflater inflater;
	private int type = 0;
	/**
	 * Total of all counts in listsp, reset and recomputed on every setList call.
	 */
	private int c_count = 0;

	/**
	 * Formats with at least one integer digit and exactly two decimals.
	 */
	DecimalFormat df = new DecimalFormat("#0.00");

	public PHSpAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setList(ArrayList<PagerHomeUserBean.SpBean> strings, int type) {
		this.type = type;
		this.listsp = strings;
		c_count = 0;
		// listsp is dereferenced here, so setList needs a non-null list although getCount handles
		// null.
		for (int i = 0; i < listsp.size(); i++) {
			c_count =c_count+listsp.get(i).getCount();
		}
		Logger.i("info", "====c_count="+c_count);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (listsp == null) {
			return 0;
		} else {
			return listsp.size();
		}
	}

	@Override
	public Object getItem(int pos) {
		return listsp.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup arg2) {

		// New rows are inflated and their six views cached in the tag; recycled rows reuse that
		// holder.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.ph_league_sp_item, null);
			holder.tv_league_name = (TextView) view.findViewById(R.id.tv_league_name);
			holder.tv_leag_count = (TextView) view.findViewById(R.id.tv_leag_count);
			holder.tv_league_percent = (TextView) view.findViewById(R.id.tv_league_percent);
			holder.tv_league_roi = (TextView) view.findViewById(R.id.tv_league_roi);
			holder.tv_league_roi_name = (TextView) view.findViewById(R.id.tv_league_roi_name);
			holder.ll_right_roi = (LinearLayout) view.findViewById(R.id.ll_right_roi);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		PagerHomeUserBean.SpBean bean = listsp.get(pos);
		// Example: counts 1 and 2 give c_count 3, so the rows show 33.33 and 66.67 after
		// DecimalFormat's default rounding.
		double ratio = (double) bean.getCount() / c_count;
		double percent = ratio * 100;
		// The sp text fills the view named for the league name.
		holder.tv_league_name.setText(bean.getSp());
		holder.tv_leag_count.setText(""+bean.getCount());
		holder.tv_league_percent.setText(df.format(percent));
		holder.tv_league_roi.setText(bean.getRoi().getRoi());
		holder.tv_league_roi_name.setText(bean.getRoi().getDesc());

		// One colour string drives both the right box background and the sp text colour.
		holder.ll_right_roi.setBackgroundColor(StrUtil.strToColor(bean.getRoi().getColor()));
		holder.tv_league_name.setTextColor(StrUtil.strToColor(bean.getRoi().getColor()));
		return view;

	}

	class ViewHolder {
		TextView tv_league_name;
		TextView tv_leag_count;
		TextView tv_league_percent;
		TextView tv_league_roi;
		TextView tv_league_roi_name;
		LinearLayout ll_right_roi;
	}

}
