/*
 * Backs an expandable list in which each group is a day of matches and each child is one match. A
 * group header shows the formatted date, its weekday and the number of children. A child row shows
 * the league, market tags, match number and time, team ranks and names, and a featured icon.
 * setList swaps the whole group list and refreshes, and a null list is treated as empty in the
 * constructors and in setList.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MesBoxGroupBean;
import com.braravex.zqmf.bean.SendMesBoxListBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class SendMesBoxStep1Adapter extends BaseExpandableListAdapter {
	
	/**
	 * A single holder field is shared by all getChildView calls and reassigned on each one.
	 * Nothing else reads it.
	 */
	ViewHolder holder;
	private LayoutInflater inflater;
	private ArrayList<MesBoxGroupBean> list = new ArrayList<>();
	private int _type;
	private Activity activity;
	private Context context;
	private AnimationDrawable animationDrawable;
	private List<String> strs;

	/**
	 * A null group list becomes an empty one, so getGroupCount returns 0 instead of throwing.
	 */
	public SendMesBoxStep1Adapter(ArrayList<MesBoxGroupBean> group, Context mContext, int type) {
		if (group != null) {
			list = group;
		} else {
			list = new ArrayList<>();
		}

		this.context = mContext;
		inflater = (LayoutInflater) mContext.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		_type = type;
	}

	public SendMesBoxStep1Adapter(ArrayList<MesBoxGroupBean> group, Context context, Activity activity, int _type) {
		if (group != null) {
			list = group;
		} else {
			list = new ArrayList<>();
		}
		this.context = context;
		this.activity = activity;
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this._type = _type;
	}

	/**
	 * strs is replaced only when the new list is non-null; passing null keeps the previous list.
	 */
	public void setList(ArrayList<MesBoxGroupBean> group,List<String> mStrs) {
		if(mStrs!=null){
			this.strs=mStrs;
		}
		setList(group);
	}

	public void setList(ArrayList<MesBoxGroupBean> group) {

		if (group != null) {
			list = group;
		} else {
			list = new ArrayList<>();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}


	@Override
	public int getChildrenCount(int groupPosition) {
		// This assumes every group's data list is non-null. The header text also calls this method
		// to show the count.
		return list.get(groupPosition).getData().size();
	}


	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}


	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getData().get(childPosition);
	}


	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}


	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}


	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they change whenever the list is replaced.
		return false;
	}


	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.match_group_item, parent,
					false);
			holder.tv_group_name = (TextView) convertView
					.findViewById(R.id.tv_match_group_name);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		MesBoxGroupBean group = list.get(groupPosition);
		// str_date is parsed with "yyyy-MM-dd" into milliseconds, and Tools then builds the day
		// text and weekday from that value. For a group with 3 children the header ends in "(3)".
		long mills = Tools.getStringToLong(group.getStr_date(),"yyyy-MM-dd");
		String time= Tools.mathTimeToWeekdays(mills);
		String showStr = time + " " + Tools.getWeekStr(mills) + "("+ getChildrenCount(groupPosition)+")";
		holder.tv_group_name.setText(showStr);
		
		return convertView;
	}


	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the root layout parameters from the XML are not
			// applied.
			convertView = inflater.inflate(R.layout.send_mesbox_step1_item, null);

			holder.tv_league_name = (TextView) convertView.findViewById(R.id.tv_league_name);
			holder.tv_match_type = (TextView) convertView.findViewById(R.id.tv_match_type);
			holder.tv_time_sort = (TextView) convertView.findViewById(R.id.tv_time_sort);
			holder.tv_match_home_sort = (TextView) convertView.findViewById(R.id.tv_match_home_sort);
			holder.tv_match_away_sort = (TextView) convertView.findViewById(R.id.tv_match_away_sort);
			holder.tv_match_home_name = (TextView) convertView.findViewById(R.id.tv_match_home_name);
			holder.tv_match_away_name = (TextView) convertView.findViewById(R.id.tv_match_away_name);
			holder.iv_essence = (ImageView) convertView.findViewById(R.id.iv_essence);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Any exception while binding is only printed. The row keeps whatever the recycled view
		// last showed for fields not yet set.
		try
		{
			SendMesBoxListBean.MesBoxBean mActualMatchInfoBean = list.get(groupPosition).getData().get(childPosition);
			
			// An is_screen of "2" shows the featured icon. INVISIBLE keeps its space, so the row
			// layout does not shift.
			if ("2".equals(mActualMatchInfoBean.getIs_screen())){
				holder.iv_essence.setVisibility(View.VISIBLE);
			}else{
				holder.iv_essence.setVisibility(View.INVISIBLE);
			}
			//----------------------更新界面---开始------------------------------------//
			String league_name = mActualMatchInfoBean.getLeague_name();
			holder.tv_league_name.setText(league_name);
			
			// Tags are joined with a space only after the first one. For example, is_jc 1, is_yp 0
			// and is_dxq 2 give "[竞] [进球]", and all zeros give an empty string.
			String match_types = "";
			int is_jc = mActualMatchInfoBean.getIs_jc();
			if (0 < is_jc){
				match_types += "[竞]";
			}
			int is_yp = mActualMatchInfoBean.getIs_yp();
			if (0 < is_yp){
				match_types += (match_types.length() > 0)?" [亚]":"[亚]";
			}
			int is_dxq = mActualMatchInfoBean.getIs_dxq();
			if (0 < is_dxq){
				match_types += (match_types.length() > 0)?" [进球]":"[进球]";
			}
			holder.tv_match_type.setText(match_types);
			
			// The match number is joined straight onto the time text with no separator. The time
			// is parsed and formatted with the same pattern.
			String time_sort = mActualMatchInfoBean.getMatch_number() + Tools.getStringToStr(mActualMatchInfoBean.getMatch_time(),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
			holder.tv_time_sort.setText(time_sort);
			
			holder.tv_match_home_sort.setText(mActualMatchInfoBean.getHome_league_rank());
			
			holder.tv_match_away_sort.setText(mActualMatchInfoBean.getAway_league_rank());
			
			String home_team_name = mActualMatchInfoBean.getHome_name();
			holder.tv_match_home_name.setText(home_team_name);
			
			String away_team_name = mActualMatchInfoBean.getAway_name();
			holder.tv_match_away_name.setText(away_team_name);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	
	class ViewHolder {
		TextView tv_league_name;
		TextView tv_match_type;
		TextView tv_time_sort;
		TextView tv_match_away_name;
		TextView tv_match_away_sort;
		TextView tv_match_home_name;
		TextView tv_match_home_sort;
		ImageView iv_essence;
	}
	
	class GroupViewHolder {
		TextView tv_group_name;
	}

}
