/*
 * Radio group that, after inflation, restyles its RadioButton children into one joined strip. Each
 * gets a bordered background that fills with the tint colour when checked, loses the default radio
 * circle, and has text that turns white when checked and stays the tint colour otherwise.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 分段选择按钮组：子 RadioButton 连成一排，两端圆角，选中项填充
 */
public class SegmentedGroup extends RadioGroup {
	private int tintColor = Color.rgb(242, 80, 80);

	public SegmentedGroup(Context context) {
		super(context);
	}

	public SegmentedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int count = getChildCount();
		// 4dp corner radius, applied only to the outer corners of the first and last children.
		float r = getResources().getDisplayMetrics().density * 4;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (!(child instanceof RadioButton)) {
				continue;
			}
			// First and last are judged by index among all children, so a child that is not a
			// RadioButton at either end leaves the end button with square corners.
			float left = i == 0 ? r : 0, right = i == count - 1 ? r : 0;
			// GradientDrawable radii run top-left, top-right, bottom-right, bottom-left, each as
			// an x,y pair.
			float[] radii = {left, left, right, right, right, right, left, left};
			StateListDrawable bg = new StateListDrawable();
			bg.addState(new int[]{android.R.attr.state_checked}, segment(radii, tintColor));
			// The empty state set matches every state, so it must be added after the checked one
			// or it would always win.
			bg.addState(new int[]{}, segment(radii, Color.TRANSPARENT));
			RadioButton button = (RadioButton) child;
			button.setBackgroundDrawable(bg);
			button.setButtonDrawable(null);
			button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
					new int[]{Color.WHITE, tintColor}));
		}
	}

	private GradientDrawable segment(float[] radii, int fill) {
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadii(radii);
		d.setColor(fill);
		// A 1dp border in the tint colour for both states keeps unchecked segments outlined.
		d.setStroke((int) getResources().getDisplayMetrics().density, tintColor);
		return d;
	}
}
