/*
 * List adapter for search history that shows each string of the inherited list in its row's
 * tv_name. Rows are recycled through a tag-held ViewHolder.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.MyBaseAdapter;

/**
 * 搜索历史列表，每行一个关键字（tv_name）
 */
public class SerchHistoryAdapter extends MyBaseAdapter<String> {

	public SerchHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// A new row gets a holder stored as its tag, so recycled rows skip findViewById.
			convertView = mInflater.inflate(R.layout.recommended_search_history_item, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder from the branch above.
			holder = (ViewHolder) convertView.getTag();
		}
		// The row text is the string at this position in the list held by MyBaseAdapter.
		holder.tv_name.setText(mList.get(position));
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
	}
}
