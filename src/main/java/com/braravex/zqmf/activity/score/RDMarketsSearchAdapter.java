/*
 * List adapter that shows the nick name of each ContactslistBean.AttlistBean in a one-TextView
 * row, reusing rows through a ViewHolder stored in the view tag.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ContactslistBean;

import java.util.ArrayList;

public class RDMarketsSearchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<ContactslistBean.AttlistBean> Attlist;

	public RDMarketsSearchAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		Attlist = new ArrayList<ContactslistBean.AttlistBean>();
	}

	/**
	 * Replaces the backing list by reference and redraws; getCount treats a null list as empty.
	 */
	public void setList(ArrayList<ContactslistBean.AttlistBean> list) {
		this.Attlist = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return Attlist == null ? 0 : Attlist.size();
	}

	@Override
	public Object getItem(int position) {
		return Attlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder hold = null;
		// Only a new row inflates the layout and looks up tv_name; recycled rows reuse the holder
		// from their tag, avoiding repeated findViewById calls.
		if (convertView == null) {
			hold = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.recommended_search_history_item, null);
			hold.nick_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(hold);

		} else {
			hold = (ViewHolder) convertView.getTag();

		}
		ContactslistBean.AttlistBean m = Attlist.get(position);
		hold.nick_name.setText(m.getNick_name());
		return convertView;
	}

	class ViewHolder {
		TextView nick_name;
	}

}
