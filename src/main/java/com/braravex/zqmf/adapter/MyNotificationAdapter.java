/*
 * Backs a list of notification categories, where each row shows an icon resource and a name, and,
 * when the item carries a nested message bean, also the latest message text and an unread badge.
 * setList swaps in a new list and refreshes. getItem and getView both clamp an index past the end
 * to the last element, so a stale position still binds a row. Rows keep their looked-up child
 * views in a holder stored as the view's tag, so recycled views skip the lookups.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PushMesTypeBean;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

public class MyNotificationAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<PushMesTypeBean> pmtList;
	private Context mContext;

	public MyNotificationAdapter(Context mContext) {
		this.inflater = LayoutInflater.from(mContext);
		pmtList = new ArrayList<PushMesTypeBean>();
		this.mContext = mContext;
	}

	/**
	 * Keeps the caller's list object itself. A null list is accepted, and getCount then reports 0
	 * rows.
	 */
	public void setList(ArrayList<PushMesTypeBean> pmtList) {
		this.pmtList = pmtList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (pmtList == null) {
			return 0;
		}
		return pmtList.size();
	}

	@Override
	public Object getItem(int i) {
		int pos = i;
		// Clamping example: with 3 items and i = 5, pos becomes 2. On an empty list no clamping
		// happens, and the index is used unchanged.
		if (pmtList != null && pmtList.size() > 0) {
			if (pmtList.size() <= i) {
				pos = pmtList.size() - 1;
			}
		}
		return pmtList.get(pos);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View arg1, ViewGroup arg2) {
		ViewHolder holder;
		View v;
		if (arg1 == null) {
			holder = new ViewHolder();
			// Inflated with no parent, so the layout root is not attached here.
			v = inflater.inflate(R.layout.circle_mynotification_item, null);
			holder.im_icon_url = (ImageView) v
					.findViewById(R.id.im_icon_url);
			holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
			holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
			holder.tv_new = (NumberView) v.findViewById(R.id.tv_new);
			v.setTag(holder);
		} else {
			v = arg1;
			holder = (ViewHolder) arg1.getTag();
		}

		int pos = i;

		if (pmtList != null && pmtList.size() > 0) {
			if (pmtList.size() <= i) {
				pos = pmtList.size() - 1;
			}
		}

		PushMesTypeBean pushMesTypeBean = pmtList.get(pos);
		holder.im_icon_url.setImageResource(pushMesTypeBean.getN_icon());
		holder.tv_title.setText(pushMesTypeBean.getN_name());
		// Without a nested message bean, both the content line and the badge are hidden. Setting
		// every visibility on each bind also clears state left on a recycled row.
		if (pushMesTypeBean.getPmc_bean() == null) {
			holder.tv_content.setVisibility(View.GONE);
			holder.tv_new.setVisibility(View.GONE);
		} else {
			holder.tv_content.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(pushMesTypeBean.getPmc_bean().getContent())) {
				holder.tv_content.setText("最新一条消息内容:"
						+ pushMesTypeBean.getPmc_bean().getContent());
			} else {
				holder.tv_content.setText("无新消息");
			}

			// The badge appears only for a positive count. A zero or negative count hides it.
			if (pushMesTypeBean.getPmc_bean().getCount() > 0) {
				holder.tv_new.setVisibility(View.VISIBLE);
				holder.tv_new.setNumberView(pushMesTypeBean.getPmc_bean()
						.getCount(), true);
			} else {
				holder.tv_new.setVisibility(View.GONE);
			}
		}

		return v;
	}

	class ViewHolder {
		ImageView im_icon_url;
		TextView tv_title;
		TextView tv_content;
		NumberView tv_new;

	}

}
