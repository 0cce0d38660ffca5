/*
 * Draws one bar whose height is value divided by max, with the value text above it and an optional
 * name below. The setters store data and invalidate, and onDraw works out all the geometry from
 * the current view size on each pass.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 柱状条：柱高为 value / max，柱顶写数值文字，柱下写名称
 */
public class MyDynamicHightView extends View {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int lineColor = Color.RED;
	private int textColor = Color.GRAY;
	private double max, value;
	private String valueText, name;
	/**
	 * Caps in pixels, converted from dp by setMaxWidth_Height; 0 means no cap.
	 */
	private int maxWidth, maxHeight;

	public MyDynamicHightView(Context context) {
		super(context);
	}

	public MyDynamicHightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 柱子颜色和文字颜色（颜色资源） */
	public void setLineColor(int lineColorRes, int textColorRes) {
		lineColor = getResources().getColor(lineColorRes);
		textColor = getResources().getColor(textColorRes);
		invalidate();
	}

	/** 柱子的最大宽度和高度（dp） */
	public void setMaxWidth_Height(int width, int height) {
		float density = getResources().getDisplayMetrics().density;
		maxWidth = (int) (width * density);
		maxHeight = (int) (height * density);
		invalidate();
	}

	public void setDataValue(double max, double value, String valueText, String name) {
		this.max = max;
		this.value = value;
		this.valueText = valueText;
		this.name = name;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With text height h = 11sp * 1.4, a view with a name gets bottom = height - h and a bar
		// area of bottom - h, which leaves room for the value text. For example, value 30 with max
		// 60 fills half of that area.
		paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 11);
		paint.setTextAlign(Paint.Align.CENTER);
		float textH = paint.getTextSize() * 1.4f;
		float bottom = getHeight() - (name == null ? 0 : textH);
		float area = bottom - textH;
		if (maxHeight > 0) {
			area = Math.min(area, maxHeight);
		}
		// The ratio is clamped to 1, so a value above max fills the area but never exceeds it; a
		// max of 0 or less draws no bar.
		float barH = max > 0 ? (float) (area * Math.min(1, value / max)) : 0;
		// Without a width cap, the bar takes half the view's width.
		float barW = maxWidth > 0 ? Math.min(maxWidth, getWidth()) : getWidth() / 2f;
		float cx = getWidth() / 2f;
		paint.setColor(lineColor);
		canvas.drawRect(cx - barW / 2, bottom - barH, cx + barW / 2, bottom, paint);
		paint.setColor(textColor);
		if (valueText != null) {
			canvas.drawText(valueText, cx, bottom - barH - paint.getTextSize() * 0.4f, paint);
		}
		if (name != null) {
			canvas.drawText(name, cx, getHeight() - paint.getTextSize() * 0.3f, paint);
		}
	}
}
