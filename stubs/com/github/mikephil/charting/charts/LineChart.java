// Small replacement for the MPAndroidChart library, written for this app from its callers: a line chart: y labels and grid on the left axis, x labels from the data, lines through the entries,
// a window of at most the visible x range that can be dragged or moved.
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
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * This axis is only handed out for settings and is never drawn, whereas the library draws a
     * right axis unless it is disabled.
     */
    private final YAxis mAxisRight = new YAxis();
    /**
     * The flag from setHighlightPerDragEnabled is stored but never read; in the library it makes a
     * drag highlight the value under the finger.
     */
    private boolean mDrawBorders, mDragEnabled = true, mDrawGridBackground = true, mHighlightPerDragEnabled = true;
    /**
     * The pinch zoom, x and y scaling and double-tap zoom flags are stored but never read, as this
     * chart has no zoom gesture; in the library they turn those gestures on.
     */
    private boolean mPinchZoom, mScaleXEnabled = true, mScaleYEnabled = true, mDoubleTapToZoomEnabled = true;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private float mVisibleXRange = Float.MAX_VALUE;
    private float mXStart;
    private float mYMin, mYMax = 1;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** At most this many x steps are in view at once. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRange = range;
        moveViewToX(mXStart);
    }

    /** Puts x at the left edge, as far as the data reaches. */
    public void moveViewToX(float x) {
        mXStart = Math.max(0, Math.min(x, xCount() - 1 - range()));
        invalidate();
    }

    public float getYChartMax() {
        calcYRange();
        return mYMax;
    }

    public float getYMax() {
        return mData == null ? 0 : mData.getYMax();
    }

    private int xCount() {
        return mData == null ? 0 : mData.getXValCount();
    }

    private float range() {
        return Math.max(1, Math.min(mVisibleXRange, xCount() - 1));
    }

    private void calcYRange() {
        float[] r = mData == null ? mAxisLeft.getRange(0, 0) : mAxisLeft.getRange(mData.getYMin(), mData.getYMax());
        mYMin = r[0];
        mYMax = r[1];
    }

    private float xPos(float xIndex) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (xIndex - mXStart) * r.width() / range();
    }

    private float yPos(float val) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (val - mYMin) / (mYMax - mYMin) * r.height();
    }

    @Override
    protected void calcOffsets(RectF r) {
        calcYRange();
        mTextPaint.setTextSize(mAxisLeft.getTextSize());
        float labelWidth = 0;
        int n = mAxisLeft.getLabelCount();
        for (int i = 0; i < n; i++) labelWidth = Math.max(labelWidth, mTextPaint.measureText(mAxisLeft.getFormattedLabel(mYMin + (mYMax - mYMin) * i / (n - 1))));
        float space = Utils.convertDpToPixel(10f);
        r.left += mAxisLeft.isEnabled() ? labelWidth + space : space;
        r.right -= space;
        float xLabels = mXAxis.isEnabled() ? mXAxis.getTextSize() * 1.5f : 0;
        r.top += space + (mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabels : 0);
        r.bottom -= space / 2 + (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabels : 0);
    }

    @Override
    protected void drawChart(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(mGridBackgroundColor);
            c.drawRect(r, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mPaint.setColor(Color.LTGRAY);
        mTextPaint.setTextSize(mAxisLeft.getTextSize());
        mTextPaint.setColor(mAxisLeft.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        int n = mAxisLeft.getLabelCount();
        for (int i = 0; i < n; i++) {
            float v = mYMin + (mYMax - mYMin) * i / (n - 1), y = yPos(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) c.drawLine(r.left, y, r.right, y, mPaint);
            if (mAxisLeft.isEnabled()) c.drawText(mAxisLeft.getFormattedLabel(v), r.left - Utils.convertDpToPixel(5f), y + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) c.drawLine(r.left, r.top, r.left, r.bottom, mPaint);
        if (mDrawBorders) c.drawRect(r, mPaint);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            float axisY = bottom ? r.bottom : r.top;
            if (mXAxis.isDrawAxisLineEnabled()) c.drawLine(r.left, axisY, r.right, axisY, mPaint);
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float labelWidth = mXAxis.getSpaceBetweenLabels() * mTextPaint.measureText("h");
            for (String s : mData.getXVals()) labelWidth = Math.max(labelWidth, mTextPaint.measureText(s) + mXAxis.getSpaceBetweenLabels() * mTextPaint.measureText("h"));
            int step = Math.max(1, (int) Math.ceil(labelWidth / (r.width() / range())));
            float textY = bottom ? r.bottom + mXAxis.getTextSize() * 1.3f : r.top - mXAxis.getTextSize() * 0.4f;
            for (int i = (int) Math.ceil(mXStart); i <= mXStart + range() && i < xCount(); i++) {
                if (i % step != 0) continue;
                if (mXAxis.isDrawGridLinesEnabled()) c.drawLine(xPos(i), r.top, xPos(i), r.bottom, mPaint);
                c.drawText(mData.getXVals().get(i), xPos(i), textY, mTextPaint);
            }
        }
        c.save();
        c.clipRect(r.left - Utils.convertDpToPixel(6f), 0, r.right + Utils.convertDpToPixel(6f), getHeight());
        mTextPaint.setTextSize(mData.getValueTextSize());
        mTextPaint.setColor(mData.getValueTextColor());
        for (int d = 0; d < mData.getDataSets().size(); d++) {
            LineDataSet set = mData.getDataSetByIndex(d);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            Path line = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) line.moveTo(xPos(e.getXIndex()), yPos(e.getVal() * mPhaseY));
                else line.lineTo(xPos(e.getXIndex()), yPos(e.getVal() * mPhaseY));
            }
            if (set.isDrawFilled() && count > 0) {
                Path fill = new Path(line);
                fill.lineTo(xPos(set.getEntryForIndex(count - 1).getXIndex()), r.bottom);
                fill.lineTo(xPos(set.getEntryForIndex(0).getXIndex()), r.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = xPos(e.getXIndex()), y = yPos(e.getVal() * mPhaseY);
                mPaint.setColor(set.getCircleColor());
                c.drawCircle(x, y, set.getCircleSize(), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    c.drawCircle(x, y, set.getCircleSize() / 2, mPaint);
                }
                if (mData.isDrawValuesEnabled() && mData.getValueTextSize() > 0)
                    c.drawText(set.formatValue(e.getVal(), e, d, mViewPortHandler), x, y - set.getCircleSize() - Utils.convertDpToPixel(4f), mTextPaint);
            }
        }
        c.restore();
        float[] pos = mHighlight == null ? null : getMarkerPosition(mHighlight);
        if (pos != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mPaint.setColor(mData.getDataSetByIndex(mHighlight.getDataSetIndex()).getHighLightColor());
            c.drawLine(pos[0], r.top, pos[0], r.bottom, mPaint);
            c.drawLine(r.left, pos[1], r.right, pos[1], mPaint);
        }
    }

    @Override
    protected void onDrag(float dx) {
        if (!mDragEnabled) return;
        moveViewToX(mXStart - dx * range() / mViewPortHandler.getContentRect().width());
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        if (!r.contains(x, y)) return null;
        int xIndex = Math.round(mXStart + (x - r.left) * range() / r.width());
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSets().size(); d++) {
            Entry e = mData.getDataSetByIndex(d).getEntryForXIndex(xIndex);
            if (e != null && Math.abs(yPos(e.getVal()) - y) < bestDist) {
                bestDist = Math.abs(yPos(e.getVal()) - y);
                best = d;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        Entry e = entryFor(h);
        RectF r = mViewPortHandler.getContentRect();
        if (e == null || xPos(e.getXIndex()) < r.left - 1 || xPos(e.getXIndex()) > r.right + 1) return null;
        return new float[]{xPos(e.getXIndex()), yPos(e.getVal() * mPhaseY)};
    }
}
