/*
 * The same indicator as ScrollPoints1, exposing only the inflation constructor.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 轮播指示点，与 ScrollPoints1 相同
 */
public class ScrollPoints extends ScrollPoints1 {
	public ScrollPoints(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
