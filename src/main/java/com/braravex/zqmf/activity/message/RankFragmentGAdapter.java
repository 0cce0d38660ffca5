/*
 * Feeds a ListView with one row per group-stage group. Each row shows the group's title and fills
 * a container with one RankGroupView per team in that group. setData replaces the rows only when
 * it gets a non-empty list, so a null or empty update leaves the earlier rows on screen. Only the
 * first row shows the top header band, with the fixed stage label, so the header appears once
 * above all groups.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankPointGBean;
import com.braravex.zqmf.activity.message.bean.RankPointGroupBean;

import java.util.ArrayList;
import java.util.List;

public class RankFragmentGAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private String homeName,awayName;
	/**
	 * Starts empty so getCount returns 0 before any data arrives; setData then keeps a reference
	 * to the caller's list instead of copying it.
	 */
	private List<RankPointGroupBean> list = new ArrayList<RankPointGroupBean>();
	
	public RankFragmentGAdapter(Context context ,String home_name,String away_name){
		this.context = context;
		this.homeName = home_name;
		this.awayName = away_name;
		inflater = LayoutInflater.from(context);
	}
	
	public void setData(List<RankPointGroupBean> l){
		
		// Null or empty input is ignored without a refresh, so an empty later response cannot
		// blank out rows already shown.
		if(l!=null&&l.size()>0){
			list = l;
			notifyDataSetChanged();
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
		
		// Ids are plain positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A fresh row looks up its child views once and stores them in its tag; a recycled row
		// reuses that holder and skips findViewById.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.rank_fragment_pgroup_item, null);
			viewHolder.ll_rank_point_top = (LinearLayout)convertView.findViewById(R.id.ll_rank_point_top);
			viewHolder.ll_rank_point_rank = (LinearLayout)convertView.findViewById(R.id.ll_rank_point_rank);
			viewHolder.tv_rank_point_schedule = (TextView)convertView.findViewById(R.id.tv_rank_point_schedule);
			viewHolder.tv_rank_point_home = (TextView)convertView.findViewById(R.id.tv_rank_point_home);
			viewHolder.tv_rank_point_score = (TextView)convertView.findViewById(R.id.tv_rank_point_score);
			viewHolder.tv_rank_point_away = (TextView)convertView.findViewById(R.id.tv_rank_point_away);
			viewHolder.ll_rank_point_list = (LinearLayout)convertView.findViewById(R.id.ll_rank_point_list);
			viewHolder.ll_rank_point_group_list = (LinearLayout)convertView.findViewById(R.id.ll_rank_point_group_list);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		RankPointGroupBean bean = list.get(position);
		viewHolder.ll_rank_point_rank.setVisibility(View.VISIBLE);
		// Recycled rows may have been position 0 before, so the header is hidden explicitly for
		// every other position rather than left as it was.
		if(position==0){
			viewHolder.tv_rank_point_schedule.setText("小组赛");
			viewHolder.ll_rank_point_top.setVisibility(View.VISIBLE);
		}else{
			viewHolder.ll_rank_point_top.setVisibility(View.GONE);
		}
		viewHolder.tv_rank_point_home.setText(bean.title);
		// Team views are cleared first and rebuilt only when the group has teams.
		viewHolder.ll_rank_point_group_list.removeAllViews();
		if(bean.getData()!=null&&bean.getData().size()>0){
			for (int i = 0; i < bean.getData().size(); i++) {
				RankGroupView pointView = new RankGroupView(context);
				// Entries are cast to RankPointGBean, the type RankGroupView.setData takes.
				pointView.setData((RankPointGBean) bean.getData().get(i));
				viewHolder.ll_rank_point_group_list.addView(pointView);
			}
		}
		
		return convertView;
	}
	
	/**
	 * Holds the views found in rank_fragment_pgroup_item, kept as the row view's tag.
	 */
	class ViewHolder{
		LinearLayout ll_rank_point_rank;
		LinearLayout ll_rank_point_list;
		LinearLayout ll_rank_point_group_list;
		LinearLayout ll_rank_point_top;
		TextView tv_rank_point_schedule;
		TextView tv_rank_point_home;
		TextView tv_rank_point_score;
		TextView tv_rank_point_away;
	}

}
