// Small replacement written for this app: the pull-to-refresh layout (PullToRefreshBase) around a FloatingGroupExpandableListView.
package com.tool.myview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.views.FloatingGroupExpandableListView;

public class PullToRefreshFloatingGroupEListView extends PullToRefreshBase<FloatingGroupExpandableListView> {

    public PullToRefreshFloatingGroupEListView(Context context) {
        super(context);
    }

    public PullToRefreshFloatingGroupEListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected FloatingGroupExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new FloatingGroupExpandableListView(context, attrs);
    }
}
