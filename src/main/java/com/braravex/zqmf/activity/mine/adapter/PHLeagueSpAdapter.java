/*
 * Lists leagues with each one's count, its share of the total as a percentage with two decimals,
 * and an ROI value and description. The ROI colour tints both the row's right box and the league
 * name. setList stores the list and sums every league's count into c_count, which getView divides
 * by, so the sum is always current for the list being drawn.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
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
import java.util.List;

/**
 *  联赛的适配器
 * 
 */
public class PHLeagueSpAdapter extends BaseAdapter {

	private Context context;
	private List<PagerHomeUserBean.LeagueBean> leagueList;

	private ViewHolder holder = null;
	private LayoutInflater inflater;
	private int type = 0;
   /**
    * Sum of counts over the current list, reset to zero and recomputed on every setList.
    */
   private int c_count = 0;
	/**
	 * #0.00 keeps at least one integer digit and exactly two decimals, so 0.5 prints as 0.50.
	 */
	DecimalFormat df = new DecimalFormat("#0.00");
	public PHLeagueSpAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setList(ArrayList<PagerHomeUserBean.LeagueBean> strings, int type) {
		this.type = type;
		this.leagueList = strings;
		c_count = 0;
		// The loop reads the list directly, so setList needs a non-null list even though getCount
		// tolerates null.
		for (int i = 0; i <leagueList.size(); i++) {
			c_count= c_count+  leagueList.get(i).getCount();
		}
		Logger.i("info","===c_count="+c_count);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (leagueList == null) {
			return 0;
		} else {
			return leagueList.size();
		}
	}

	@Override
	public Object getItem(int pos) {
		return leagueList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup arg2) {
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
		PagerHomeUserBean.LeagueBean bean=  leagueList.get(pos);
		// The cast avoids integer division. Example: counts 3, 1 and 4 give c_count 8, so the
		// first row is 3/8 = 0.375, shown as 37.50.
		double ratio = (double) bean.getCount() / c_count;
		double percent = ratio * 100;
        holder.tv_league_name.setText(bean.getLeague_name());
        holder.tv_leag_count.setText(""+bean.getCount());
        holder.tv_league_percent.setText(df.format(percent));
		holder.tv_league_roi.setText(bean.getRoi().getRoi());
		holder.tv_league_roi_name.setText(bean.getRoi().getDesc());

		// The ROI colour string is converted once per use by StrUtil.strToColor and applied to the
		// box background and the name text.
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
