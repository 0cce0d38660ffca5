/*
 * Adds nothing to HorizontalListView; it only passes its two constructor forms through.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 横向列表，同 HorizontalListView
 */
public class MyHorizontalListView extends HorizontalListView {

	public MyHorizontalListView(Context context) {
		super(context);
	}

	public MyHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
