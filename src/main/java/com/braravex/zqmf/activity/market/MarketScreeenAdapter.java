/*
 * Backs a RecyclerView list of event-point settings, each row showing a name and a checkbox bound
 * to that entry's display flag. Checking or unchecking writes display 1 or 0 straight into the
 * bean, and onItemMove swaps entries in the same list the constructor received, so the caller's
 * list holds both the visibility and the order changes.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.onMoveAndSwipedListener;
import com.braravex.zqmf.activity.magic.onStateChangedListener;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.branch.util.Logger;

import java.util.Collections;
import java.util.List;

/**
 * 筛选页面adapter
 */
public class MarketScreeenAdapter extends RecyclerView.Adapter<MarketScreeenAdapter.ViewHolder> implements onMoveAndSwipedListener {
	private List<EPConfigBean.EventPointBasic> friends;
	private Activity activity;

	public MarketScreeenAdapter(Activity activity, List<EPConfigBean.EventPointBasic> friends ) {
		this.friends = friends;
		this.activity=activity;
	}


	@Override
	public MarketScreeenAdapter.ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
		Logger.i("info","====MagicScreeenAdapter=onCreateViewHolder=viewType="+viewType);
		View view = activity.getLayoutInflater().inflate(R.layout.market_screen_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MarketScreeenAdapter.ViewHolder holder, int position) {
		final EPConfigBean.EventPointBasic configBean = friends.get(position);
		holder.tv_title_name.setText(configBean.getName());
		// The listener is cleared before setChecked because a recycled holder still carries the
		// listener from its previous row; without this, setting the state would write into that
		// earlier bean.
		holder.cb_show.setOnCheckedChangeListener(null);
		// Only display 1 shows as checked; any other value shows unchecked.
		holder.cb_show.setChecked(1==configBean.getDisplay());
		holder.cb_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Logger.i("============isChecked="+isChecked);
				configBean.setDisplay(isChecked?1:0);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list shows as empty instead of failing.
		return friends != null ? friends.size() : 0;
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Swaps only the two positions: moving 0 to 2 exchanges the items at 0 and 2 and leaves
		// the item at 1 in place.
		Collections.swap(friends, fromPosition, toPosition);
		notifyItemMoved(fromPosition, toPosition);
		// Always reports the move as accepted.
		return true;
	}

	@Override
	public void onItemDismiss(int position) {
	}

	protected class ViewHolder extends RecyclerView.ViewHolder implements onStateChangedListener {
		private TextView tv_title_name;
		private CheckBox cb_show;

		public ViewHolder(View itemView) {
			super(itemView);
			tv_title_name = (TextView) itemView.findViewById(R.id.tv_title_name);
			cb_show = (CheckBox) itemView.findViewById(R.id.cb_show);
		}

		@Override
		public void onItemSelected() {
		}

		@Override
		public void onItemClear() {
		}
	}
}
