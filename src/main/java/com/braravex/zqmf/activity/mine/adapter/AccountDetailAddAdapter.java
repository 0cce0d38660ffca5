/*
 * Lists RechargeBean records as rows of time, source and money, built from the
 * account_detail_add_item layout. setList replaces the backing list and calls notifyDataSetChanged
 * so the list redraws. getView recycles rows through a ViewHolder in the tag, and each text passes
 * through resultStr so null shows as empty.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.RechargeBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class AccountDetailAddAdapter extends BaseAdapter {
	/**
	 * Starts empty rather than null, so getCount returns 0 before setList is first called.
	 */
	private ArrayList<RechargeBean> list = new ArrayList<RechargeBean>();
	private LayoutInflater inflater;
	
	public AccountDetailAddAdapter(Context context){
		// 将布局文件解析出视图
		inflater = LayoutInflater.from(context);
	}
	
	public void setList(ArrayList<RechargeBean> list ){
		// Stores the caller's list itself. Later changes to it show after the next notify.
		this.list=list;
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
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView= inflater.inflate(R.layout.account_detail_add_item, null);
			holder.time_text=(TextView) convertView.findViewById(R.id.time_text);
			holder.add_way_text=(TextView) convertView.findViewById(R.id.add_way_text);
			holder.amount_text=(TextView) convertView.findViewById(R.id.amount_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
			
			RechargeBean item = list.get(position);
			// dtime must be a whole-number string. A null or non-numeric value makes
			// Long.parseLong throw NumberFormatException, which getView does not catch. The
			// pattern's newline puts date and time on two lines.
			String str =Tools.mathTimeToFormat(Long.parseLong(item.getDtime()), "yyyy-MM-dd \n HH:mm");
		
			holder.time_text.setText(resultStr(str));
			holder.add_way_text.setText(resultStr(item.getSource()));
			holder.amount_text.setText(resultStr(item.getMoney()));

		
		return convertView;
	}
	
	/**
	 * Returns "" for null or empty input and the same string otherwise, so setText always gets
	 * non-null text.
	 */
	private String resultStr(String str){
		if (TextUtils.isEmpty(str)) {
			return  "";
		}else {
			return str;
		}
	}
	/**
	 * Hides the view with INVISIBLE, which keeps its space, when result is null, empty or exactly
	 * "0"; otherwise shows it with the text.
	 */
	private void setTextView(TextView tv, String result) {
		if(!TextUtils.isEmpty(result)){
			if("0".equals(result)){
				tv.setVisibility(View.INVISIBLE);
				
			}else{
				tv.setVisibility(View.VISIBLE);
				tv.setText(result);
			}
		}else{
			tv.setVisibility(View.INVISIBLE);
		}
	}
	
	class ViewHolder {
		TextView time_text,add_way_text,amount_text;

	}
	
	

}
