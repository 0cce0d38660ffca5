/*
 * Holds the tag data and the positions to show as selected, and gives TagFlowLayout one view per
 * position; the layout sets mLayout when handed this adapter, so any later selection change
 * rebuilds its views.
 */
package com.braravex.zqmf.views.flowlayout.tag;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的适配器：提供标签视图和默认选中项
 */
public abstract class TagAdapter<T> {
	private List<T> mTagDatas;
	Set<Integer> mSelectedPositions = new HashSet<Integer>();
	TagFlowLayout mLayout;

	public TagAdapter(List<T> datas) {
		mTagDatas = datas;
	}

	public int getCount() {
		// A null list counts as empty, so the layout builds no tags; getItem has no such guard.
		return mTagDatas == null ? 0 : mTagDatas.size();
	}

	public T getItem(int position) {
		return mTagDatas.get(position);
	}

	/**
	 * Replaces the selection rather than merging; before setAdapter, mLayout is null and the
	 * positions only apply at the layout's first build.
	 */
	public void setSelectedList(List<Integer> positions) {
		mSelectedPositions.clear();
		mSelectedPositions.addAll(positions);
		if (mLayout != null) {
			mLayout.changeAdapter();
		}
	}

	public abstract View getView(FlowLayout parent, int position, T t);
}
