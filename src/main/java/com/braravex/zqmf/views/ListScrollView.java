/*
 * Plain ScrollView with no behaviour of its own, used as the outer scroller around fully expanded
 * lists.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 包住展开列表的 ScrollView
 */
public class ListScrollView extends ScrollView {

	public ListScrollView(Context context) {
		super(context);
	}

	public ListScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
