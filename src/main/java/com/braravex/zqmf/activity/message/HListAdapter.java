/*
 * Lists title beans by their name_cn and colors each one by its checked flag. Taps are reported to
 * the caller's Handler with the tapped position as msg.what. The checked flag is only read here
 * and never changed.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.ATitleBean;

import java.util.ArrayList;

public class HListAdapter extends BaseAdapter {

	private ArrayList<ATitleBean> list = new ArrayList<ATitleBean>();
	private LayoutInflater inflater;
	private Context context;
	private Handler handler;

	public HListAdapter(Context context, Handler handler) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.handler = handler;
	}

	/**
	 * An empty list is ignored, so the adapter keeps showing the previous titles. A non-empty list
	 * is used as it is, not copied.
	 */
	public void setData(ArrayList<ATitleBean> list) {
		if (list.size() > 0) {
			this.list = list;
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

		final ATitleBean titleBean = list.get(position);
		// Inflated fresh on each call rather than reusing convertView.
		convertView = inflater.inflate(R.layout.msg_attention_hlistview_item,
				null);

		TextView textView = (TextView) convertView.findViewById(R.id.text);
		textView.setText(titleBean.getName_cn());
		if (titleBean.isChecked()) {
			textView.setTextColor(context.getResources().getColor(
					R.color.tabs_focus_color));
		} else {
			textView.setTextColor(context.getResources().getColor(
					R.color.tabs_unfocus_color));
		}

		// Only the text view takes the tap; dispatchMessage runs the handler's handleMessage at
		// once on this thread.
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = position;
				handler.dispatchMessage(msg);
			}
		});

		return convertView;
	}

}
