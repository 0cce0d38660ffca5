/*
 * Shows one filter group's items in a grid, each with its name and a background chosen by its
 * checked flag. A tap does not change the item itself. It sends the position and the opposite of
 * the current flag to the handler, whose code makes the change and triggers the redraw.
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
import com.braravex.zqmf.activity.message.bean.AFilterBean.ItemBean;

import java.util.ArrayList;

public class FilterAdapter extends BaseAdapter {

	private ArrayList<ItemBean> list = new ArrayList<ItemBean>();
	private LayoutInflater inflater;
	private Handler handler;

	public FilterAdapter(Context context, Handler handler) {
		inflater = LayoutInflater.from(context);
		this.handler = handler;
	}

	/**
	 * A null list is ignored and the current one is kept; otherwise the caller's list itself is
	 * used, not a copy.
	 */
	public void setDate(ArrayList<ItemBean> list) {
		if (list != null) {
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
		// A new view is inflated on every call, so convertView is not reused.
		convertView = inflater.inflate(R.layout.magic_filter_item, null);

		final ItemBean itemBean = list.get(position);

		TextView textView = (TextView) convertView.findViewById(R.id.content);
		textView.setText(itemBean.getName());
		if (itemBean.isChecked()) {
			convertView.setBackgroundResource(R.drawable.mdsx_bg1_2x);
		} else {
			convertView.setBackgroundResource(R.drawable.mdsx_bg2_2x);
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = position;
				// arg1 is the state wanted next: 1 when the item is currently unchecked, 0 when it
				// is checked. dispatchMessage then runs the handler's code at once on this thread.
				msg.arg1 = itemBean.isChecked() ? 0 : 1;
				handler.dispatchMessage(msg);
			}
		});
		return convertView;
	}

}
