/*
 * Shows FilterBean entries as selectable chips and reports taps to the Handler passed in, without
 * changing any selection itself. Each chip is styled as selected or not from isChecked. A tap
 * builds a Message whose what is the position and whose arg1 is the opposite of the current state.
 * The adapter never alters isChecked, so a chip's look changes only when data is bound again.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.FilterBean;

import java.util.ArrayList;

public class MagicFilterAdapter extends BaseAdapter{
	private Context mcontext; 
	private ArrayList<FilterBean> list = new ArrayList<FilterBean>();
	private LayoutInflater inflater;
	private Handler handler;

	public MagicFilterAdapter(Context mcontext,Handler handler) {
		inflater = LayoutInflater.from(mcontext);
		this.mcontext=mcontext;
		this.handler=handler;
	}

	/**
	 * A null list is ignored; otherwise the list is kept by reference and the chips are redrawn.
	 */
	public void setDate(ArrayList<FilterBean> list){
		if(list!=null){
			this.list=list;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		convertView=inflater.inflate(R.layout.magic_filter_item, null);
		final FilterBean bean=list.get(position);
		TextView tv=(TextView) convertView.findViewById(R.id.content);
		tv.setText(bean.getName());
		try{
			if (bean.isChecked()) {
				tv.setBackgroundResource(R.drawable.shape_magic_18_sel);
				tv.setTextColor(mcontext.getResources().getColor(R.color.white));
			}else {
				tv.setBackgroundResource(R.drawable.shape_magic_18_un_sel);
				tv.setTextColor(mcontext.getResources().getColor(R.color.tabs_score_color));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// what: item位置, arg1: 点击后的选中状态
				Message msg=new Message();
				msg.what=position;
				msg.arg1=bean.isChecked()?0:1;
				// dispatchMessage runs the handler's message handling immediately on the calling
				// thread instead of queueing the message.
				handler.dispatchMessage(msg);
			}
		});
		return convertView;
	}

}
