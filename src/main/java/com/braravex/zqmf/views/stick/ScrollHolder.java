/*
 * Receives scroll events from list, scroll and recycler views; the first two also carry a page
 * position, and the recycler callback carries a downward-direction flag instead.
 */
package com.braravex.zqmf.views.stick;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ScrollView;

public interface ScrollHolder {

    public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

    public void onScrollViewScroll(ScrollView view, int x, int y, int oldx, int oldy, int pagePosition);

    public void onRecyclerViewScroll(RecyclerView view, int dx, int dy, boolean directionDown);

}
