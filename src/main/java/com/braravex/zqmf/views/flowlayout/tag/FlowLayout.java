/*
 * Serves as the parent type that TagFlowLayout extends and that TagAdapter.getView receives,
 * forwarding both constructors to the shared flow layout unchanged.
 */
package com.braravex.zqmf.views.flowlayout.tag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流式布局的基类，同 com.braravex.zqmf.views.FlowLayout
 */
public class FlowLayout extends com.braravex.zqmf.views.FlowLayout {
	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
