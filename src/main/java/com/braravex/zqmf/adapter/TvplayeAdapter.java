/*
 * Lists the stream sources of a match, one row per zhiboBean. Each row shows the source name, and
 * when the author is not empty, the author and a second label beside it. setData replaces the list
 * and redraws, and a null list gives zero rows.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;

import java.util.ArrayList;

public class TvplayeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Activity context;
	private ArrayList<MatchBaseBean.zhiboBean> zhiboBeans = new ArrayList<>();

	public TvplayeAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		notifyDataSetChanged();
	}

	public void setData(ArrayList<MatchBaseBean.zhiboBean> zhiboBeans) {
		// Only the reference is kept, so later changes the caller makes to the same list appear on
		// the next redraw.
		this.zhiboBeans = zhiboBeans;
		notifyDataSetChanged();
	}

	/**
	 * The position is not stored; this only redraws.
	 */
	public void setSelectedPosition(int position) {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Guards against a null passed to setData; getItem and getView have no such guard.
		if (zhiboBeans == null) {
			return 0;
		} else {
			return zhiboBeans.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return zhiboBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final MatchBaseBean.zhiboBean mzhiboBean = zhiboBeans.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tv_play_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_name.setText(mzhiboBean.getSource());
		// Both author views are switched together in both branches, so a recycled row hides them
		// again when the new item has no author.
		if (!TextUtils.isEmpty(mzhiboBean.getAuthor())) {
			holder.tv_author.setVisibility(View.VISIBLE);
			holder.tv_author.setText(mzhiboBean.getAuthor());
			holder.tv_author_fenxiang.setVisibility(View.VISIBLE);
		} else {
			holder.tv_author.setVisibility(View.GONE);
			holder.tv_author_fenxiang.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		private TextView tv_name,tv_author,tv_author_fenxiang;

		public ViewHolder(View view) {
			tv_name = (TextView) view.findViewById(R.id.tv_name);
			tv_author = (TextView) view.findViewById(R.id.tv_author);
			tv_author_fenxiang = (TextView) view.findViewById(R.id.tv_author_fenxiang);
		}
	}
}
