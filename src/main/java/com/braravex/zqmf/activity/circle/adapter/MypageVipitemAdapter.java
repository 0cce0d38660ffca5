/*
 * Lists the text lines of a VIP privilege entry, one TextView per item from the
 * circle_myvipdetails_item_item layout. setData swaps in the caller's list and refreshes. getView
 * writes each bean's content into the row's titles view, and a row bound to a null bean keeps
 * whatever text its recycled view already held.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.MypageVipBean;

import java.util.ArrayList;

public class MypageVipitemAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<MypageVipBean.privilegedBean> list = new ArrayList<>();//列表数据
	private Activity context;

	public MypageVipitemAdapter(Activity context) {
		super();
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setData(ArrayList<MypageVipBean.privilegedBean> listBeans) {
		this.list = listBeans;
		notifyDataSetChanged();
	}

	private int selectedLable = -1;

	public void setLableStr(int lableStr) {
		selectedLable = lableStr;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, as set through setData, yields zero rows instead of failing.
		if (list == null)
			return 0;
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final MypageVipBean.privilegedBean bean = list.get(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.circle_myvipdetails_item_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (bean != null) {
			viewHolder.tv_title.setText(bean.getContent());
		}
		return convertView;
	}

	class ViewHolder {

		public ViewHolder(View convertView) {

			// The text view is looked up by the id titles, not tv_title.
			tv_title = (TextView) convertView.findViewById(R.id.titles);
		}

		TextView tv_title;

	}

}
