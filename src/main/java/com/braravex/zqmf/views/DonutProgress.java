/*
 * Draws a ring in the largest square that fits at the view's top-left corner. It shows a gray
 * track, a red arc for progress running clockwise from twelve o'clock, an orange arc for
 * progressCenter starting where the red ends, and progress as a percentage in the middle.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：外环为 progress，紧接其后的一段为 progressCenter，中间显示 progress 百分比
 */
public class DonutProgress extends View {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF rect = new RectF();
	private int progress;
	private int progressCenter;

	public DonutProgress(Context context) {
		this(context, null);
	}

	public DonutProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setProgress(int progress) {
		// Used as given; each unit is 3.6 degrees, so 100 closes the circle.
		this.progress = progress;
		invalidate();
	}

	public void setProgressCenter(int progressCenter) {
		this.progressCenter = progressCenter;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 10f;
		// Inset by half the stroke, because the stroke straddles the oval's edge, so the ring
		// stays inside the square.
		rect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.rgb(221, 221, 221));
		canvas.drawArc(rect, 0, 360, false, paint);
		paint.setColor(Color.rgb(242, 80, 80));
		canvas.drawArc(rect, -90, 3.6f * progress, false, paint);
		paint.setColor(Color.rgb(246, 181, 57));
		// Example: progress 30 and progressCenter 20 draw red from -90 to 18 degrees, then orange
		// from 18 degrees for 72 degrees.
		canvas.drawArc(rect, -90 + 3.6f * progress, 3.6f * progressCenter, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.rgb(242, 80, 80));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(size / 5f);
		canvas.drawText(progress + "%", size / 2, size / 2 + paint.getTextSize() / 3, paint);
	}
}
