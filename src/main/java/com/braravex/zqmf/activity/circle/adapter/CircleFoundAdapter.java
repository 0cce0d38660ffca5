/*
 * Fills a grid of LableBean entries, one text per alerts_circle_found_grid_item cell. With type 1
 * each cell shows the model title on a framed background. Otherwise a cell shows the tag name,
 * falling back to the nick name when the tag name is null.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.LableBean;

import java.util.ArrayList;

public class CircleFoundAdapter extends BaseAdapter {
	/**
	 * getCount calls size on this list without a check, so the constructor must be given a
	 * non-null list.
	 */
	private ArrayList<LableBean> list = new ArrayList<LableBean>();
	private LayoutInflater inflater;
	private Handler handler;
	private int type = 0;
	public CircleFoundAdapter(Context context, ArrayList<LableBean> list,
							  Handler handler) {
		inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.list = list;
	}

	/**
	 * A null list is ignored: the old data stays and no redraw happens.
	 */
	public void setData(ArrayList<LableBean> list) {
		if (list != null) {
			this.list = list;
			notifyDataSetChanged();
		}
	}
	/**
	 * The type is stored even when the list is null, but then no redraw is triggered, so it only
	 * shows up at the next refresh.
	 */
	public void setData(ArrayList<LableBean> list,int type) {
		this.type= type;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.alerts_circle_found_grid_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		LableBean moreSelectBean = list.get(position);
		// With type 1 every cell gets the icon_big_frame background. The else branch does not
		// reset it, so the type is meant to stay fixed for an adapter.
		if(type==1){
			holder.ll_null.setBackgroundResource(R.drawable.icon_big_frame);
			holder.name.setText(moreSelectBean.getModel_title());
		}else{
			// Uses the nick name only when the tag name is null. An empty tag name is still shown
			// as is.
			if(moreSelectBean.getTag_name()==null){
				holder.name.setText(moreSelectBean.getNick_name());
			}else {
				holder.name.setText(moreSelectBean.getTag_name());
			}

		}

		return convertView;
	}

	class ViewHolder {
		TextView name;
		LinearLayout ll_null;

		public ViewHolder(View view) {
			name = (TextView) view.findViewById(R.id.content);
			ll_null=(LinearLayout)view.findViewById(R.id.ll_null);
		}
	}

}
