/*
 * Feeds a list widget from a list of box beans that callers hand over through setList, which
 * stores the list and a type value and asks the widget to redraw. getCount and getItem read that
 * list and treat a null list as empty, and getView inflates the order item layout, reusing a
 * recycled row when one is given.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;

import java.util.ArrayList;

public class MyMarketOrderAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Null until setList runs; until then getCount returns 0 and getItem returns null.
	 */
	private ArrayList<MyMarketBean.BoxBean> ListBeans;
	private int type = 0;
	private long last_time = 0;

	private ViewHolder holder = null;

	private Context context;

	public MyMarketOrderAdapter(Context context) {
		super();
		inflater = LayoutInflater.from(context);
		this.context = context;

	}

	public void setList(ArrayList<MyMarketBean.BoxBean> list, int type) {
		// Keeps the caller's list object itself, so later changes the caller makes to it appear on
		// the next redraw.
		this.ListBeans = list;
		this.type = type;
		notifyDataSetChanged();
	}
	public void setList(ArrayList<MyMarketBean.BoxBean> list, int type,
			ArrayList<MyMarketBean.BoxBean> first_box_list) {
		this.ListBeans = list;
		this.type = type;
		notifyDataSetChanged();
	}

	public void setmaps(ArrayList<MyMarketBean.BoxBean> list) {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (ListBeans == null) {
			return 0;
		}
		return ListBeans.size();
	}

	@Override
	public Object getItem(int position) {
		if (ListBeans == null) {
			return null;
		}
		// A position outside the list throws IndexOutOfBoundsException from ArrayList.
		return ListBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.my_market_order_item, null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	class ViewHolder {
	}
}
