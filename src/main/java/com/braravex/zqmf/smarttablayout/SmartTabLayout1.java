/*
 * Subclass of SmartTabLayout that adds no behavior and passes its two constructors straight
 * through.
 */
package com.braravex.zqmf.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 比分页用的标签栏，同 SmartTabLayout
 */
public class SmartTabLayout1 extends SmartTabLayout {

	public SmartTabLayout1(Context context) {
		super(context);
	}

	public SmartTabLayout1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
