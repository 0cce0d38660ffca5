/*
 * Draws a span's characters over a rounded rectangle in a background colour, using a second colour
 * for the text. getSize reports the text width so layout reserves that space, and draw then paints
 * the box followed by the text at the given baseline.
 */
package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景
 */

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Corner radius in pixels, used for both x and y and shared by every instance.
     */
    private static int CORNER_RADIUS = 8;// 圆角弧度
    private int backgroundColor = 0;
    private int textColor = 0;

    /**
     * Takes colour resource ids and resolves them to colour values once, at construction.
     */
    public RoundedBackgroundSpan(Context context,int backgroundColor,int textColor) {
        super();
        this.backgroundColor = context.getResources().getColor(backgroundColor);
        this.textColor = context.getResources().getColor(textColor);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        // The box starts at the line top and is as tall as the font (bottom minus top), so extra
        // line spacing is left outside it.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        //背景颜色
        RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), top + metrics.bottom - metrics.top);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        //文字颜色
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line's height comes from the paint's own metrics.
        return Math.round(paint.measureText(text, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
