/*
 * Gives the shared flow layout a second class name in this package, adding no behaviour of its
 * own; both constructors only forward to the base class.
 */
package com.braravex.zqmf.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局，同 com.braravex.zqmf.views.FlowLayout
 */
public class FlowLayout extends com.braravex.zqmf.views.FlowLayout {
	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
