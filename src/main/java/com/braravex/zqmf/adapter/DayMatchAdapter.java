/*
 * Lists match days, each row showing the weekday, the month-day date and the day's match count,
 * with a selected day drawn in a highlight color. Selection lives on the beans themselves through
 * their is_select flag: setSelectTrue marks one index and clears the rest, setSelectAllFalse
 * clears all, and getView picks the text colors from that flag. getDateIndex finds the row for a
 * date string so a caller can select it. The list is supplied whole through setList.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.DayMatchBean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class DayMatchAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater inflater;
	private List<DayMatchBean.DayCountBean> Attlist;
	public DayMatchAdapter(Context mContext) {
		inflater = LayoutInflater.from(mContext);
		this.mContext=mContext;
		Attlist = new ArrayList<DayMatchBean.DayCountBean>();
	}

	public void setList(List<DayMatchBean.DayCountBean> list){
		this.Attlist=list;
		this.notifyDataSetChanged();
	}

	/**
	 * Walks every item, so a position inside the list ends with only that item flagged and a
	 * position outside it clears them all. With a null or empty list nothing changes and no redraw
	 * is requested.
	 */
	public void setSelectTrue(int position){
		if(Attlist!=null&&Attlist.size()>0){
			for(int i=0;i<Attlist.size();i++){
				if(i==position){
					Attlist.get(i).setIs_select(true);
				}else{
					Attlist.get(i).setIs_select(false);
				}
			}
			notifyDataSetChanged();
		}
	}

	public void setSelectAllFalse(){
		if(Attlist!=null&&Attlist.size()>0){
			for(int i=0;i<Attlist.size();i++){
				Attlist.get(i).setIs_select(false);
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Returns the first index whose day, rewritten through the same yyyy-MM-dd pattern, equals
	 * date; -1 when the list is null or empty and -2 when no day matches. date must be non-null
	 * because equals is called on it.
	 */
	public int getDateIndex(String date){
		if(Attlist!=null&&Attlist.size()>0){
			for(int i=0;i<Attlist.size();i++){
				String ds=Tools.getStringToStr(Attlist.get(i).getDay(), "yyyy-MM-dd", "yyyy-MM-dd");
				if(date.equals(ds)){
					return i;
				}
			}
			notifyDataSetChanged();
		}else{
			return -1;
		}
		return -2;
	}
	@Override
	public int getCount() {
		if(Attlist==null){
			return 0;
		}
		return Attlist.size();
	}

	@Override
	public Object getItem(int position) {
		return Attlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.score_detail_view_date, null);
			holder.tv_match_week = (TextView) convertView.findViewById(R.id.tv_match_week);
			holder.tv_match_date = (TextView) convertView.findViewById(R.id.tv_match_date);
			holder.tv_match_count = (TextView) convertView.findViewById(R.id.tv_match_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Exceptions while parsing the day or setting the texts are caught and printed, so they
		// stop only the remaining steps for this row and are not passed on to the caller.
		try{
			DayMatchBean.DayCountBean info = Attlist.get(position);
			if(info!=null){
				if(!TextUtils.isEmpty(info.getDay())){
					Long times=Tools.getStringToLong(info.getDay(),"yyyy-MM-dd");
					String weekStr = Tools.getWeekStr(times);
					holder.tv_match_week.setText(weekStr);
					holder.tv_match_date.setText(Tools.getStringToStr(info.getDay(),"yyyy-MM-dd" ,"MM-dd"));
				}
				// A count of 3 shows as (3); zero or less shows (/).
				if(info.getCount()>0){
					holder.tv_match_count.setText("("+info.getCount()+")");
				}else{
					holder.tv_match_count.setText("(/)");
				}
				if(info.isIs_select()){
					holder.tv_match_week.setTextColor(mContext.getResources().getColor(R.color.score_num));
					holder.tv_match_date.setTextColor(mContext.getResources().getColor(R.color.score_num));
					holder.tv_match_count.setTextColor(mContext.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
				}else{
					holder.tv_match_week.setTextColor(mContext.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
					holder.tv_match_date.setTextColor(mContext.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
					holder.tv_match_count.setTextColor(mContext.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
				}
			}

		}catch(Exception e){e.printStackTrace();}

		return convertView;
	}
	
	class ViewHolder {		
		TextView tv_match_week,tv_match_date,tv_match_count;

	}
}
