/*
 * Draws a 270-degree gauge open at the bottom: a gray track, a red arc covering progress percent
 * of it, the percentage centered, and a caption near the bottom. All geometry scales from the view
 * width, and each setter calls invalidate to redraw.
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
 * 圆弧进度：底部开口的 270° 圆弧，中间显示百分比，下方显示说明文字
 */
public class ArcProgress extends View {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF rect = new RectF();
	private int progress;
	private String bottomText = "";

	public ArcProgress(Context context) {
		this(context, null);
	}

	public ArcProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setProgress(int progress) {
		// Clamped to the range 0 to 100, so 150 draws as 100 and -5 draws as 0.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public void setBottomText(String bottomText) {
		this.bottomText = bottomText;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is one twelfth of the width, and insetting the oval by it keeps the rounded
		// stroke inside the view.
		float stroke = getWidth() / 12f;
		rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.rgb(221, 221, 221));
		// Starting at 135 degrees (lower left) and sweeping 270 ends at 45 degrees (lower right),
		// which leaves the bottom quarter open; progress 40 sweeps 108 degrees.
		canvas.drawArc(rect, 135, 270, false, paint);
		paint.setColor(Color.rgb(242, 80, 80));
		canvas.drawArc(rect, 135, 270f * progress / 100, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(getWidth() / 5f);
		// The baseline is shifted down by a third of the text size so the digits sit near the
		// vertical center.
		canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
		paint.setColor(Color.GRAY);
		paint.setTextSize(getWidth() / 9f);
		canvas.drawText(bottomText == null ? "" : bottomText, getWidth() / 2f, getHeight() - stroke, paint);
	}
}
