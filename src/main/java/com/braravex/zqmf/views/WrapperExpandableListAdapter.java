/*
 * Expandable-list adapter that forwards every query and view request to a wrapped adapter. It
 * re-broadcasts the wrapped adapter's change and invalidation events to its own observers, so a
 * list bound to the wrapper refreshes when the wrapped data changes. setAdapter swaps the wrapped
 * adapter at runtime.
 */
package com.braravex.zqmf.views;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * 包装 FloatingGroupExpandableListView 所用的分组适配器，把调用和数据变化转给被包装的适配器
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

	private BaseExpandableListAdapter mWrappedAdapter;
	/**
	 * Carries events from the wrapped adapter to this adapter's observers; a single kept instance
	 * is what lets setAdapter unregister it later.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}

		@Override
		public void onInvalidated() {
			notifyDataSetInvalidated();
		}
	};

	public WrapperExpandableListAdapter(BaseExpandableListAdapter adapter) {
		setAdapter(adapter);
	}

	public void setAdapter(BaseExpandableListAdapter adapter) {
		// The old adapter is detached first, so its later changes no longer reach this wrapper's
		// observers.
		if (mWrappedAdapter != null) {
			mWrappedAdapter.unregisterDataSetObserver(mObserver);
		}
		mWrappedAdapter = adapter;
		mWrappedAdapter.registerDataSetObserver(mObserver);
		// Observers of the wrapper are told at once, because every count and view now comes from
		// the new adapter.
		notifyDataSetChanged();
	}

	public BaseExpandableListAdapter getWrappedAdapter() {
		return mWrappedAdapter;
	}

	@Override
	public int getGroupCount() {
		return mWrappedAdapter.getGroupCount();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mWrappedAdapter.getChildrenCount(groupPosition);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mWrappedAdapter.getGroup(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mWrappedAdapter.getChild(groupPosition, childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return mWrappedAdapter.getGroupId(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return mWrappedAdapter.getChildId(groupPosition, childPosition);
	}

	@Override
	public boolean hasStableIds() {
		// Stable ids and the group and child view types are forwarded too, so recycling and
		// id-based state behave as if the list held the wrapped adapter directly.
		return mWrappedAdapter.hasStableIds();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return mWrappedAdapter.getGroupView(groupPosition, isExpanded, convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return mWrappedAdapter.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return mWrappedAdapter.isChildSelectable(groupPosition, childPosition);
	}

	@Override
	public int getGroupTypeCount() {
		return mWrappedAdapter.getGroupTypeCount();
	}

	@Override
	public int getGroupType(int groupPosition) {
		return mWrappedAdapter.getGroupType(groupPosition);
	}

	@Override
	public int getChildTypeCount() {
		return mWrappedAdapter.getChildTypeCount();
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		return mWrappedAdapter.getChildType(groupPosition, childPosition);
	}
}
