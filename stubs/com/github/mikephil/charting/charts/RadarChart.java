// Small replacement for the MPAndroidChart library, written for this app from its callers: a radar chart: a web with one spoke per x value and a ring per y label, one polygon per data set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class RadarChart extends Chart<RadarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = Utils.convertDpToPixel(2.5f), mInnerWebLineWidth = Utils.convertDpToPixel(1.5f);
    private int mWebColor = Color.rgb(122, 122, 122), mWebAlpha = 150;
    private float mCenterX, mCenterY, mRadius, mYMin, mYMax = 1;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Width of the spokes. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = Utils.convertDpToPixel(width);
    }

    /** Width of the rings. */
    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = Utils.convertDpToPixel(width);
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    private float step() {
        return 360f / Math.max(1, mData.getXValCount());
    }

    private float[] point(float xIndex, float dist) {
        // Spoke 0 is fixed at 270 degrees (12 o'clock), and each next spoke is step() degrees
        // further clockwise. Unlike MPAndroidChart, this stub has no rotation angle and does not
        // turn the web by touch.
        double a = Math.toRadians(270f + xIndex * step());
        return new float[]{mCenterX + (float) Math.cos(a) * dist, mCenterY + (float) Math.sin(a) * dist};
    }

    private float dist(float val) {
        return (val - mYMin) / (mYMax - mYMin) * mRadius * mPhaseY;
    }

    @Override
    protected void drawChart(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        float[] range = mYAxis.getRange(mData.getYMin(), mData.getYMax());
        mYMin = range[0];
        mYMax = range[1];
        int n = mData.getXValCount();
        mTextPaint.setTextSize(mXAxis.getTextSize());
        float labelWidth = 0;
        for (String s : mData.getXVals()) labelWidth = Math.max(labelWidth, mTextPaint.measureText(s));
        float space = Utils.convertDpToPixel(6f);
        mCenterX = r.centerX();
        mCenterY = r.centerY();
        mRadius = Math.min(r.width() / 2 - labelWidth - space, r.height() / 2 - mXAxis.getTextSize() - space);
        if (mRadius <= 0 || n == 0) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(mWebLineWidth);
        for (int i = 0; i < n; i++) {
            float[] p = point(i, mRadius);
            c.drawLine(mCenterX, mCenterY, p[0], p[1], mPaint);
        }
        mPaint.setStrokeWidth(mInnerWebLineWidth);
        int rings = mYAxis.getLabelCount() - 1;
        for (int k = 1; k <= rings; k++) {
            Path ring = new Path();
            for (int i = 0; i < n; i++) {
                float[] p = point(i, mRadius * k / rings);
                if (i == 0) ring.moveTo(p[0], p[1]);
                else ring.lineTo(p[0], p[1]);
            }
            ring.close();
            c.drawPath(ring, mPaint);
        }
        if (mYAxis.isEnabled()) {
            mTextPaint.setTextSize(mYAxis.getTextSize());
            mTextPaint.setColor(mYAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int k = 0; k <= rings; k++) {
                float[] p = point(0, mRadius * k / rings);
                c.drawText(mYAxis.getFormattedLabel(mYMin + (mYMax - mYMin) * k / rings), p[0] + space / 2, p[1], mTextPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < n; i++) {
                float[] p = point(i, mRadius + space);
                float cos = (p[0] - mCenterX) / (mRadius + space), sin = (p[1] - mCenterY) / (mRadius + space);
                mTextPaint.setTextAlign(cos > 0.1f ? Paint.Align.LEFT : cos < -0.1f ? Paint.Align.RIGHT : Paint.Align.CENTER);
                c.drawText(mData.getXVals().get(i), p[0], p[1] + mXAxis.getTextSize() * (sin + 1) / 2.5f, mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mData.getValueTextSize());
        mTextPaint.setColor(mData.getValueTextColor());
        for (int d = 0; d < mData.getDataSets().size(); d++) {
            RadarDataSet set = mData.getDataSetByIndex(d);
            Path poly = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = point(e.getXIndex(), dist(e.getVal()));
                if (j == 0) poly.moveTo(p[0], p[1]);
                else poly.lineTo(p[0], p[1]);
                if (mData.isDrawValuesEnabled()) c.drawText(set.formatValue(e.getVal(), e, d, mViewPortHandler), p[0], p[1] - space, mTextPaint);
            }
            poly.close();
            if (set.isDrawFilled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                c.drawPath(poly, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(poly, mPaint);
        }
        float[] pos = mHighlight == null ? null : getMarkerPosition(mHighlight);
        if (pos != null) {
            mPaint.setColor(mData.getDataSetByIndex(mHighlight.getDataSetIndex()).getColor());
            c.drawCircle(pos[0], pos[1], space, mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCenterX, dy = y - mCenterY;
        if (Math.hypot(dx, dy) > mRadius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - 270f + step() / 2;
        int xIndex = (int) (((angle % 360) + 360) % 360 / step());
        // The highlight always names data set 0, so the marker and its dot follow the first series
        // only. MPAndroidChart instead picks the data set whose value on the touched spoke lies
        // nearest the touch.
        return mData.getDataSets().isEmpty() ? null : new Highlight(xIndex, 0);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        Entry e = entryFor(h);
        return e == null ? null : point(e.getXIndex(), dist(e.getVal()));
    }
}
