/*
 * Adapter over RankFragment1Bean items, each shown with rank_fragment_group_item, the same layout
 * RankGroupView uses for a team's rank, name, win, draw, loss and goal columns. setData swaps in a
 * non-empty list and refreshes; null or empty input keeps the previous rows. getView inflates a
 * new row or reuses a recycled one, and caches the row's seven text views in a holder stored as
 * its tag.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankFragment1Bean;

import java.util.ArrayList;
import java.util.List;

public class RankFragmentGroupAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private String homeName,awayName;
	/**
	 * Empty until setData, so getCount is 0 at first; setData stores the caller's list by
	 * reference.
	 */
	private List<RankFragment1Bean> list = new ArrayList<RankFragment1Bean>();
	
	public RankFragmentGroupAdapter(Context context,String homeName,String awayName){
		this.context = context;
		this.homeName = homeName;
		this.awayName = awayName;
		inflater = LayoutInflater.from(context);
	}
	
	public void setData(List<RankFragment1Bean>l){
		
		// Empty or null lists are skipped, so earlier rows are never cleared by an empty update.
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
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Lookups happen only when a row is first inflated; recycled rows take their holder from
		// the tag.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.rank_fragment_group_item, null);
			viewHolder.rank_group_ranking = (TextView)convertView.findViewById(R.id.rank_group_ranking);
			viewHolder.rank_group_team_name = (TextView)convertView.findViewById(R.id.rank_group_team_name);
			viewHolder.rank_group_win = (TextView)convertView.findViewById(R.id.rank_group_win);
			viewHolder.rank_group_draw = (TextView)convertView.findViewById(R.id.rank_group_draw);
			viewHolder.rank_group_lose = (TextView)convertView.findViewById(R.id.rank_group_lose);
			viewHolder.rank_group_gain = (TextView)convertView.findViewById(R.id.rank_group_gain);
			viewHolder.rank_group_loss = (TextView)convertView.findViewById(R.id.rank_group_loss);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		RankFragment1Bean bean = list.get(position);
		
		
		return convertView;
	}
	
	class ViewHolder{
		TextView rank_group_ranking;
		TextView rank_group_team_name;
		TextView rank_group_win;
		TextView rank_group_draw;
		TextView rank_group_lose;
		TextView rank_group_gain;
		TextView rank_group_loss;
		
	}

}
