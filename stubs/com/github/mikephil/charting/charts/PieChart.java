// Small replacement for the MPAndroidChart library, written for this app from its callers: a pie chart: one slice per entry by its share of the sum, an optional hole, value and x-label texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    /**
     * mDrawCenterText and mRotationEnabled are only stored. This stub never draws a centre text
     * and never turns the pie by a touch drag, while MPAndroidChart does both when they are
     * enabled.
     */
    private boolean mUsePercentValues, mDrawSliceText = true, mDrawHole = true, mDrawCenterText = true, mRotationEnabled = true;
    private int mHoleColor = Color.WHITE, mTransparentCircleColor = Color.WHITE;
    private float mHoleRadius = 50f, mTransparentCircleRadius = 55f, mRotationAngle = 270f;
    private float mCenterX, mCenterY, mRadius;
    private final RectF mOval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Value texts show each slice's percent of the sum instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Start angle and sweep of slice j when fully shown. */
    private float[] slice(PieDataSet set, int j) {
        float sum = set.getYValueSum(), start = mRotationAngle;
        for (int i = 0; i < j; i++) start += set.getEntryForIndex(i).getVal() / sum * 360f;
        return new float[]{start, set.getEntryForIndex(j).getVal() / sum * 360f};
    }

    @Override
    protected void drawChart(Canvas c) {
        PieDataSet set = mData.getDataSetByIndex(0);
        RectF r = mViewPortHandler.getContentRect();
        mCenterX = r.centerX();
        mCenterY = r.centerY();
        mRadius = Math.min(r.width(), r.height()) / 2 - set.getSelectionShift();
        float sum = set.getYValueSum(), rad = mRadius * mPhaseY;
        if (rad <= 0 || sum <= 0) return;
        mPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < set.getEntryCount(); j++) {
            float[] s = slice(set, j);
            float start = mRotationAngle + (s[0] - mRotationAngle) * mPhaseX, sweep = s[1] * mPhaseX;
            Entry e = set.getEntryForIndex(j);
            float shift = mHighlight != null && mHighlight.getXIndex() == e.getXIndex() ? set.getSelectionShift() : 0;
            double mid = Math.toRadians(start + sweep / 2);
            float dx = (float) Math.cos(mid) * shift, dy = (float) Math.sin(mid) * shift;
            mOval.set(mCenterX - rad + dx, mCenterY - rad + dy, mCenterX + rad + dx, mCenterY + rad + dy);
            float gap = (float) Math.toDegrees(set.getSliceSpace() / rad);
            mPaint.setColor(set.getColor(j));
            if (sweep > gap) c.drawArc(mOval, start + gap / 2, sweep - gap, true, mPaint);
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(100);
            c.drawCircle(mCenterX, mCenterY, rad * mTransparentCircleRadius / 100, mPaint);
            mPaint.setColor(mHoleColor);
            c.drawCircle(mCenterX, mCenterY, rad * mHoleRadius / 100, mPaint);
        }
        if (!mData.isDrawValuesEnabled() && !mDrawSliceText) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mData.getValueTextSize());
        mTextPaint.setColor(mData.getValueTextColor());
        float textRadius = mDrawHole ? rad * (1 + mHoleRadius / 100) / 2 : rad * 0.7f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            float[] s = slice(set, j);
            double mid = Math.toRadians(mRotationAngle + (s[0] - mRotationAngle + s[1] / 2) * mPhaseX);
            float x = mCenterX + (float) Math.cos(mid) * textRadius, y = mCenterY + (float) Math.sin(mid) * textRadius;
            Entry e = set.getEntryForIndex(j);
            if (mData.isDrawValuesEnabled()) {
                c.drawText(set.formatValue(mUsePercentValues ? e.getVal() / sum * 100 : e.getVal(), e, 0, mViewPortHandler), x, y, mTextPaint);
                y += mTextPaint.getTextSize() * 1.2f;
            }
            if (mDrawSliceText && e.getXIndex() < mData.getXValCount()) c.drawText(mData.getXVals().get(e.getXIndex()), x, y, mTextPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCenterX, dy = y - mCenterY, dist = (float) Math.hypot(dx, dy);
        if (dist > mRadius || (mDrawHole && dist < mRadius * mHoleRadius / 100)) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        PieDataSet set = mData.getDataSetByIndex(0);
        for (int j = 0; j < set.getEntryCount(); j++) {
            float[] s = slice(set, j);
            if (((angle - s[0]) % 360 + 360) % 360 < s[1]) return new Highlight(set.getEntryForIndex(j).getXIndex(), 0);
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = mData.getDataSetByIndex(0);
        for (int j = 0; j < set.getEntryCount(); j++) {
            if (set.getEntryForIndex(j).getXIndex() != h.getXIndex()) continue;
            float[] s = slice(set, j);
            double mid = Math.toRadians(s[0] + s[1] / 2);
            return new float[]{mCenterX + (float) Math.cos(mid) * mRadius * 0.75f, mCenterY + (float) Math.sin(mid) * mRadius * 0.75f};
        }
        return null;
    }
}
