/*
 * Lists RechargeBean records as rows of time, source and formatted money, using the same
 * account_detail_add_item layout and view ids as the add list. setList swaps the backing list and
 * calls notifyDataSetChanged, and getView recycles rows through a ViewHolder kept in the tag. The
 * money string is parsed as a double and formatted by Tools.resultMinToStr, with any failure
 * giving an empty amount.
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

public class AccountDetailIncomeAdapter extends BaseAdapter {
	/**
	 * Starts empty rather than null, so getCount returns 0 before setList is first called.
	 */
	private ArrayList<RechargeBean> list = new ArrayList<RechargeBean>();
	private LayoutInflater inflater;
	
	public AccountDetailIncomeAdapter(Context context){
		// 将布局文件解析出视图
		inflater = LayoutInflater.from(context);
	}
	
	public void setList(ArrayList<RechargeBean> list ){
		// Keeps the caller's list object, and notifyDataSetChanged makes the list bind its rows
		// again.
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
			// A null or non-numeric dtime makes Long.parseLong throw NumberFormatException, which
			// is not caught here. The newline in the pattern splits date and time onto two lines.
			String str =Tools.mathTimeToFormat(Long.parseLong(item.getDtime()), "yyyy-MM-dd \n HH:mm");
		
			// Unlike the source and amount, the formatted time is set directly without resultStr.
			holder.time_text.setText(str);
			holder.add_way_text.setText(resultStr(item.getSource()));
		// The catch takes any Exception, so a null money, which makes parseDouble throw
		// NullPointerException, or an error inside Tools.resultMinToStr also clears the amount.
		try {
			// A money value that does not parse leaves the amount empty.
			holder.amount_text.setText(Tools.resultMinToStr(Double.parseDouble(item.getMoney())));
		} catch (Exception e) {
			holder.amount_text.setText("");
		}
		
		return convertView;
	}
	
	/**
	 * Maps null or empty input to "" and returns any other string unchanged.
	 */
	private String resultStr(String str){
		if (TextUtils.isEmpty(str)) {
			return  "";
		}else {
			return str;
		}
	}
	/**
	 * Sets INVISIBLE, which keeps layout space, for null, empty or "0", and otherwise makes the
	 * view visible with the given text.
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
