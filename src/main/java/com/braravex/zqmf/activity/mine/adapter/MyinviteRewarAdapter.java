/*
 * Fills ListView rows of invite rewards with nickname, money, source, status and a creation time
 * split over two lines. setList keeps the caller's list by reference and redraws; with no list set
 * the count is zero.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.MyinviteRewardBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MyinviteRewarAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MyinviteRewardBean.listBean> launchBeans;
	private MyinviteRewardBean.listBean bean;

	/**
	 * Shared across calls and reassigned in every getView, so it only refers to the row being
	 * bound at that moment.
	 */
	private ViewHolder holder = null;
	private LayoutInflater inflater;

	public MyinviteRewarAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setList(ArrayList<MyinviteRewardBean.listBean> listBeen) {
		launchBeans = listBeen;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (launchBeans == null) {
			return 0;
		} else {
			return launchBeans.size();
		}
	}

	@Override
	public Object getItem(int pos) {
		return launchBeans.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup arg2) {
		// Only a new row is inflated and searched for its five views; recycled rows take the
		// holder stored in their tag.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.circle_myinviteaward_item, null);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.tv_many = (TextView) view.findViewById(R.id.tv_many);
			holder.tv_rewar = (TextView) view.findViewById(R.id.tv_rewar);
			holder.tv_status= (TextView) view.findViewById(R.id.tv_status);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The bean field is overwritten for each row and holds no state between calls.
		bean = launchBeans.get(pos);
		holder.tv_name.setText(bean.getNick_name());
		holder.tv_many.setText(bean.getMoney());
		holder.tv_rewar.setText(bean.getSource());
		holder.tv_name.setText(bean.getNick_name());
		holder.tv_status.setText(bean.getStatus());
		// The newline in the output pattern puts the date on one line and hours and minutes on the
		// next; seconds are dropped.
		holder.tv_time.setText(Tools.getStringToStr(bean.getCreate_time(),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd\nHH:mm"));
		return view;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_time;
		TextView tv_many;
		TextView tv_rewar;
		TextView tv_status;

	}

}
