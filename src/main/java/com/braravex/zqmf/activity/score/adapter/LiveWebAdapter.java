/*
 * Feeds a ListView with comment rows built from web_comment_item, one row per entry in the held
 * LiveWebBean list. setData swaps in a new list and triggers a redraw, and getCount and getItem
 * read that list. getView inflates a row only when none is offered for reuse, keeps its two text
 * views in a ViewHolder tag, and on every call resets the name colour and both texts.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.LiveWebBean;

import java.util.ArrayList;
import java.util.List;

public class LiveWebAdapter extends BaseAdapter {

	/**
	 * Starts empty, so getCount returns 0 before any setData call. setData stores the caller's
	 * list reference rather than a copy, so later changes to that list appear on the next redraw.
	 */
	private List<LiveWebBean> list = new ArrayList<LiveWebBean>();

	private Context context;

	private LayoutInflater inflater;

	public LiveWebAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<LiveWebBean> list) {
		// A null or empty list is ignored, so the rows shown before stay in place and no refresh
		// is sent.
		if (list != null && list.size() > 0) {
			this.list = list;

			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {

		if (list != null) {
			return list.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {

		// A position at or past the end gives null instead of throwing.
		if (list != null && position < list.size()) {
			return list.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so the same item gets a different id if the list changes
		// order.
		return position;
	}

	/**
	 * Attached to each inflated row through setTag, so a reused row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {

		TextView tv_web_item_name;

		TextView tv_web_item_content;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		View view;

		// A null convertView means there is no row to recycle, so one is inflated and its holder
		// attached. Otherwise the holder is read back from the recycled row's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.web_comment_item, null);
			holder.tv_web_item_name = (TextView) view.findViewById(R.id.tv_web_item_name);
			holder.tv_web_item_content = (TextView) view.findViewById(R.id.tv_web_item_content);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		final LiveWebBean bean = list.get(position);

		// name colour cycles through five shades
		switch (position % 5) {
			// For example, position 7 gives 7 % 5 = 2 and takes live_font3, and position 10 wraps
			// back to live_font1. Every row sets a colour, so a recycled row never keeps the
			// previous one's.
			case 0:
				holder.tv_web_item_name.setTextColor(context.getResources().getColor(R.color.live_font1));
				break;
			case 1:
				holder.tv_web_item_name.setTextColor(context.getResources().getColor(R.color.live_font2));

				break;
			case 2:
				holder.tv_web_item_name.setTextColor(context.getResources().getColor(R.color.live_font3));

				break;
			case 3:
				holder.tv_web_item_name.setTextColor(context.getResources().getColor(R.color.live_font4));

				break;
			case 4:
				holder.tv_web_item_name.setTextColor(context.getResources().getColor(R.color.live_font5));

				break;

			// Unreachable for the non-negative positions a list passes in.
			default:
				break;
		}
		holder.tv_web_item_name.setText("苏亚雷斯");
		holder.tv_web_item_content.setText("你是巴萨球迷还是皇马球迷 or 其他球迷,sss");

		return view;
	}

}
