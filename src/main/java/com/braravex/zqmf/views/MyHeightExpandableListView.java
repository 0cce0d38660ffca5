/*
 * ExpandableListView that measures to the height of all its rows for use inside a scrolling
 * parent. The shifted MAX_VALUE is the largest size a measure spec holds, its top two bits being
 * the mode.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌在滚动视图中的 ExpandableListView：高度展开为全部条目的高度
 */
public class MyHeightExpandableListView extends ExpandableListView {

	public MyHeightExpandableListView(Context context) {
		super(context);
	}

	public MyHeightExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
