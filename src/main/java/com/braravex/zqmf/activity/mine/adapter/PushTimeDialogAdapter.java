/*
 * Feeds a ListView of TimeBean rows, each showing its time text and a checked or unchecked icon
 * taken from isChecked. Tapping a row builds a Message whose what field is the row position and
 * hands it to the supplied Handler. The list passed in is used directly and must not be null,
 * because getCount calls size on it.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

import java.util.List;

public class PushTimeDialogAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	private List<TimeBean> list;
	private Handler handler;

	public PushTimeDialogAdapter(Context context, final List<TimeBean> list,Handler handler) {
		super();
		inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.list = list;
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

		// A new row is inflated on every call and convertView is not reused, so no recycled view
		// carries over old state.
		View view = inflater.inflate(R.layout.push_time_item,null);

		TimeBean bean=list.get(position);
		
		TextView time = (TextView) view.findViewById(R.id.time);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		RelativeLayout rl_push_time_item = (RelativeLayout) view.findViewById(R.id.rl_push_time_item);
		time.setText(bean.getTime());

		if (bean.isChecked()) {
			image.setImageResource(R.drawable.select01);
		} else {
			image.setImageResource(R.drawable.select02);
		}
		rl_push_time_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Message msg=new Message();
				msg.what=position;
				// dispatchMessage runs the handler's handling at once on the calling thread
				// instead of queueing the message, so the receiver sees the tap before onClick
				// returns.
				handler.dispatchMessage(msg);
			}
		});
		return view;
	}

}
