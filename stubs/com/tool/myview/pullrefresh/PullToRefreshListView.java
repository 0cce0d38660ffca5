// Small replacement written for this app: the pull-to-refresh layout (PullToRefreshBase) around a ListView;
// its pull header is the list's header row 0.
package com.tool.myview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // the pull header is the list's own row 0, as the callers' click positions expect
        ListView listView = new ListView(context, attrs);
        mHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        listView.addHeaderView(mHeader, null, false);
        return listView;
    }
}
