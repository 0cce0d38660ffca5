/*
 * Fills ListView rows of the invite list with each invited user's avatar through GlideImageUtil,
 * nickname, creation time without seconds, and money. setList keeps the caller's list by reference
 * and redraws, and until it is called the adapter reports zero rows.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.MyinviteBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MyinviteAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MyinviteBean.listBean> launchBeans;
	private MyinviteBean.listBean bean;

	/**
	 * A single shared field, reassigned on every getView call, so it only points at the row
	 * currently being bound.
	 */
	private ViewHolder holder = null;
	private LayoutInflater inflater;

	public MyinviteAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setList(ArrayList<MyinviteBean.listBean> listBeen) {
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
		// A new row is inflated and its four views looked up once, then stored as the tag;
		// recycled rows get their holder back from that tag.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.circle_myinvite_item, null);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.tv_many = (TextView) view.findViewById(R.id.tv_many);
			holder.im_icon_url = (ImageView) view.findViewById(R.id.im_icon_url);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// bean is also a field and is overwritten on each call; nothing else reads it between
		// calls.
		bean = launchBeans.get(pos);
		GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context,bean.getUser_img(),holder.im_icon_url);
		holder.tv_name.setText(bean.getNick_name());
		// The output pattern drops the seconds of the stored time.
		holder.tv_time.setText(Tools.getStringToStr(bean.getCreate_time(),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
		holder.tv_many.setText(bean.getMoney());
		return view;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_time;
		TextView tv_many;
		ImageView im_icon_url;

	}

}
