/*
 * Callbacks for scroll events from ScrollView or list pages, each tagged with its page position,
 * plus a scroll adjustment based on header height.
 */
package com.braravex.zqmf.views;

import android.widget.AbsListView;
import android.widget.ScrollView;

public interface ScrollTabHolder {
	void onScrollViewScroll(ScrollView view, int x, int y, int oldx, int oldy, int pagePosition);
	void adjustScroll(int scrollHeight, int headerHeight);
	void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);
}
