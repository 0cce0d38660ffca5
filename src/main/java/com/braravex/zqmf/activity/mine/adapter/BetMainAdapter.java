/*
 * Binds BetRecords rows into a ListView, showing each record's time, cost type, stake, win amount
 * and a status badge. The status string picks the badge and win-column styling. Because rows are
 * recycled, the default colour and background are reset before the status branch changes them.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BetRecords;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

public class BetMainAdapter extends BaseAdapter {
	private List<BetRecords> list=new ArrayList<BetRecords>();
	private LayoutInflater inflater;
	private Context context;
	public BetMainAdapter(Context context) {
		this.context=context;
		inflater=LayoutInflater.from(context);
	}
	/**
	 * A null or empty list is ignored and the current rows stay. Otherwise the caller's list is
	 * kept and the view rebinds.
	 */
	public void setData(List<BetRecords> list){
		if(list!=null&&list.size()>0){
			this.list=list;
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		return list!=null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list!=null&&position<list.size()?list.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup groupview) {
		ViewHolder holder;
		if(view==null){
			holder=new ViewHolder();
			view=inflater.inflate(R.layout.bet_main_item, null);
			holder.tv_bet_item_time=(TextView) view.findViewById(R.id.tv_bet_item_time);
			holder.tv_bet_item_name=(TextView) view.findViewById(R.id.tv_bet_item_name);
			holder.tv_bet_item_buy=(TextView) view.findViewById(R.id.tv_bet_item_buy);
			holder.tv_bet_item_win=(TextView) view.findViewById(R.id.tv_bet_item_win);
			holder.tv_bet_item_status=(TextView) view.findViewById(R.id.tv_bet_item_status);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}
		BetRecords item=list.get(position);
		holder.tv_bet_item_status.setText(item.status);
		holder.tv_bet_item_win.setText(item.win_cost);
		holder.tv_bet_item_buy.setText(item.cost);
		holder.tv_bet_item_name.setText(item.cost_type);
		holder.tv_bet_item_time.setText(item.create_time);
		// Resets the win colour and badge background to their defaults on every bind, so styling
		// set for a "赢" row is not kept when the recycled view shows another status.
		holder.tv_bet_item_win.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
		holder.tv_bet_item_status.setBackgroundResource(R.drawable.score_detail_analysis_lose);
		// For "未结算" the badge is hidden and the win column shows the status text in place of
		// win_cost.
		if(item.status!=null&&item.status.equals("未结算")){
			holder.tv_bet_item_status.setVisibility(View.GONE);
			holder.tv_bet_item_win.setText(item.status);
		}else if(item.status!=null&&item.status.equals("赢")){
			holder.tv_bet_item_status.setVisibility(View.VISIBLE);
			holder.tv_bet_item_win.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
			holder.tv_bet_item_status.setBackgroundResource(R.drawable.score_detail_analysis_red);
		}else if(item.status!=null&&item.status.equals("输")){
			// "输" and "走" show the badge with the default colour and background set above.
			holder.tv_bet_item_status.setVisibility(View.VISIBLE);
		}else if(item.status!=null&&item.status.equals("走")){
			holder.tv_bet_item_status.setVisibility(View.VISIBLE);
		}else{
			// Any other status, including null, hides the badge and writes "无" into the win
			// column.
			holder.tv_bet_item_status.setVisibility(View.GONE);
			holder.tv_bet_item_win.setText("无");
		}
		return view;
	}
	class ViewHolder{
		TextView tv_bet_item_time;
		TextView tv_bet_item_name;
		TextView tv_bet_item_buy;
		TextView tv_bet_item_win;
		TextView tv_bet_item_status;
	}
}
