/*
 * ScrollView that, after normal drawing, draws again at the top the last direct child of its
 * content tagged "sticky" that has scrolled past the top, so it appears pinned.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 吸顶 ScrollView：tag 为 "sticky" 的子视图滚过顶部后停在顶部
 */
public class StickyScrollView extends ScrollView {

	public StickyScrollView(Context context) {
		super(context);
	}

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
			return;
		}
		ViewGroup content = (ViewGroup) getChildAt(0);
		View sticky = null;
		// Top of the next visible sticky child below the scroll position; it pushes the pinned one
		// up as it arrives.
		int nextTop = Integer.MAX_VALUE;
		// Children are scanned in layout order and the scan stops at the first one still below the
		// top, so tagged children are taken to be stacked top to bottom.
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			if (!"sticky".equals(v.getTag()) || v.getVisibility() != VISIBLE) {
				continue;
			}
			if (v.getTop() <= getScrollY()) {
				sticky = v;
			} else {
				nextTop = Math.min(nextTop, v.getTop());
				break;
			}
		}
		if (sticky == null) {
			return;
		}
		// For example, with scrollY 500, a pinned height of 80 and the next sticky top at 550: top
		// = min(500, 470) = 470, so the pinned view has slid up by 30.
		int top = Math.min(getScrollY(), nextTop - sticky.getHeight());
		canvas.save();
		canvas.translate(sticky.getLeft(), top);
		sticky.draw(canvas);
		canvas.restore();
	}
}
