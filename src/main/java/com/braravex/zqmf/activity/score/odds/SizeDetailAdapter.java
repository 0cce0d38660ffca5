/*
 * Feeds the right-hand odds list. setIndex picks one SizeBean from the shared list and shows its
 * total entries, one row each with a time, a middle text and two numeric values. Each value is
 * coloured against the row below it, which compareValue treats as the earlier reading, so the
 * bottom row compares with itself and stays neutral. Hosts must call setIndex before the list is
 * shown, since list starts empty and getCount returns zero until then.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class SizeDetailAdapter extends BaseAdapter{
	
	
	/**
	 * The host's own list instance is stored, not copied, so host changes show up on the next
	 * setIndex.
	 */
	private ArrayList<SizeBean> dataList=new ArrayList<SizeBean>();
	
	private float initValue1,initValue2;
	private Context context;
	
	/**
	 * Rows of the currently selected bean; getCount, getItem and getView all read this list.
	 */
	private ArrayList<SizeBean.ChildBean> list = new ArrayList<SizeBean.ChildBean>();
	private LayoutInflater inflater;
	private long matchTime;
	
	
	public SizeDetailAdapter(Context context, long matchTime, ArrayList<SizeBean> list){
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.matchTime = matchTime;
		
		this.dataList = list;
		
	}
	
	
	public void setIndex(int index){
		
		// A bad index is swallowed, and the previous rows stay on screen; a bean with no initial
		// data still shows its rows, a bean with no total shows no rows.
		try {
			SizeBean bean = dataList.get(index);
			if (bean.getInitial() != null) {
				initValue1 = bean.getInitial().getO1();
				initValue2 = bean.getInitial().getO2();
			}
			
			this.list = bean.getTotal() != null ? bean.getTotal() : new ArrayList<SizeBean.ChildBean>();
			notifyDataSetChanged();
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
		// Row ids are just positions, so they are not stable across a change of company.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChildHolder childHolder=null;
		if(convertView==null){
			childHolder=new ChildHolder();
			convertView=inflater.inflate(R.layout.size_odds_view_item, null);
			childHolder.time=(TextView) convertView.findViewById(R.id.time);
			childHolder.text1=(TextView) convertView.findViewById(R.id.text1);
			childHolder.text2=(TextView) convertView.findViewById(R.id.text2);
			childHolder.text3=(TextView) convertView.findViewById(R.id.text3);
			convertView.setTag(childHolder);
		}else{
			childHolder=(ChildHolder) convertView.getTag();
		}
		SizeBean.ChildBean bean = list.get(position);
		// bean.getTime() must hold a numeric string, because Long.parseLong throws
		// NumberFormatException otherwise.
		childHolder.time.setText(Tools.getTimeForOdds(matchTime, Long.parseLong(bean.getTime())));
		childHolder.text2.setText(bean.getO3());
		
		// Example with three rows whose o1 values are 2.75, 2.50 and 2.50: row 0 compares 2.50 to
		// 2.75 and shows red with an up icon, row 1 compares 2.50 to 2.50 and is neutral, and row
		// 2 compares with itself and is always neutral.
		if(position == list.size()-1){
			compareValue(bean.getO1(),bean.getO1(), childHolder.text1);
			compareValue(bean.getO2(),bean.getO2(), childHolder.text3);
		}else{
			SizeBean.ChildBean nextBean = list.get(position+1);
			compareValue(nextBean.getO1(),bean.getO1(), childHolder.text1);
			compareValue(nextBean.getO2(),bean.getO2(), childHolder.text3);
		}
		
		return convertView;
	}

	
	
	/**
	 * value1 is the earlier value and value2 the current one. If value2 is higher it shows red with an up icon,
	 * if lower green with a down icon. For example, a change from 2.50 to 2.75 shows "2.75" in
	 * red.
	 */
	private void compareValue(float value1, float value2,TextView textview){
		// Uses exact float equality, so a change below the two shown decimals still picks a
		// colour. For example, 2.501 to 2.5 shows "2.50" in green with a down icon.
		if(value1==value2){
			textview.setText(""+String.format("%.2f", value2));
			textview.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null);
			textview.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
		}else if(value1 < value2){
			textview.setText(""+String.format("%.2f", value2));
			textview.setCompoundDrawablesWithIntrinsicBounds(null,null, context.getResources().getDrawable(R.drawable.icon_up), null);
			textview.setTextColor(context.getResources().getColor(R.color.red));
		}else{
			textview.setText(""+String.format("%.2f", value2));
			textview.setCompoundDrawablesWithIntrinsicBounds(null,null, context.getResources().getDrawable(R.drawable.icon_down), null);
			textview.setTextColor(context.getResources().getColor(R.color.odds_green));
		}
	}
	
	
	/**
	 * Stored in each row's tag, so recycled rows skip the findViewById calls.
	 */
	class ChildHolder{
		View lastLine;
		View line;
		TextView time;
		TextView text1;
		TextView text2;
		TextView text3;
	}

}
