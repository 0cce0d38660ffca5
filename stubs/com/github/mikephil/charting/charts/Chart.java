// Small replacement for the MPAndroidChart library, written for this app from its callers: the base of the charts: data, no-data text, description, legend, animation phases, tap selection and marker.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected String mNoDataTextDescription;
    protected boolean mTouchEnabled = true;
    protected MarkerView mMarkerView;
    protected final Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    protected float mPhaseX = 1f, mPhaseY = 1f;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTouchX;
    private boolean mMoved;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** Selects the first given value; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        // The library keeps the whole array and marks every listed value; here only the first is
        // kept.
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void animateX(int durationMillis) {
        animatePhase(true, durationMillis, null);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateXY(durationMillisX, durationMillisY, null, null);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        animatePhase(true, durationMillisX, easingX);
        animatePhase(false, durationMillisY, easingY);
    }

    private void animatePhase(final boolean x, int durationMillis, final Easing.EasingOption easing) {
        if (x) mPhaseX = 0f; else mPhaseY = 0f;
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.setInterpolator(t -> Easing.ease(easing, t));
        a.addUpdateListener(an -> {
            if (x) mPhaseX = (Float) an.getAnimatedValue(); else mPhaseY = (Float) an.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    /** Reduces the content area r by what the chart needs around the data (labels). */
    protected void calcOffsets(RectF r) {
    }

    protected abstract void drawChart(Canvas c);

    /** The value at a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a selected value goes, or null when it is not in view. */
    protected abstract float[] getMarkerPosition(Highlight h);

    /** Reacts to a horizontal drag by dx pixels. */
    protected void onDrag(float dx) {
    }

    @Override
    protected void onDraw(Canvas c) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.GRAY);
            mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
            c.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            if (!TextUtils.isEmpty(mNoDataTextDescription))
                c.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + mTextPaint.getTextSize() * 1.5f, mTextPaint);
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        r.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        drawLegend(c, r);
        calcOffsets(r);
        drawChart(c);
        if (!TextUtils.isEmpty(mDescription)) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(Utils.convertDpToPixel(9f));
            c.drawText(mDescription, getWidth() - getPaddingRight() - Utils.convertDpToPixel(10f), getHeight() - getPaddingBottom() - Utils.convertDpToPixel(5f), mTextPaint);
        }
        float[] pos = mHighlight == null || mMarkerView == null ? null : getMarkerPosition(mHighlight);
        Entry e = pos == null ? null : entryFor(mHighlight);
        if (e != null) {
            mMarkerView.refreshContent(e, mHighlight);
            mMarkerView.draw(c, pos[0], pos[1]);
        }
    }

    /** Draws the legend beside or under the content area r and takes its room from r. */
    private void drawLegend(Canvas c, RectF r) {
        if (!mLegend.isEnabled()) return;
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float box = mLegend.getTextSize(), w = 0;
        int n = mData.getDataSets().size();
        for (DataSet<?> set : mData.getDataSets()) w = Math.max(w, mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel()));
        w += box + mLegend.getXEntrySpace();
        float h = n * box + (n - 1) * mLegend.getYEntrySpace();
        float x, y;
        switch (mLegend.getPosition()) {
            case RIGHT_OF_CHART:
                x = r.right - w - mLegend.getXOffset();
                y = r.top + mLegend.getXOffset();
                r.right = x - mLegend.getXOffset();
                break;
            case LEFT_OF_CHART:
                x = r.left + mLegend.getXOffset();
                y = r.top + mLegend.getXOffset();
                r.left = x + w + mLegend.getXOffset();
                break;
            // Any position besides the two side ones stacks the entries downward at the
            // bottom-left; the library puts a below-chart legend's entries side by side in a row.
            default:
                x = r.left + mLegend.getXOffset();
                y = r.bottom - h - mLegend.getXOffset();
                r.bottom = y - mLegend.getXOffset();
        }
        for (DataSet<?> set : mData.getDataSets()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            c.drawRect(x, y, x + box, y + box, mPaint);
            if (set.getLabel() != null) c.drawText(set.getLabel(), x + box + mLegend.getXEntrySpace(), y + box * 0.85f, mTextPaint);
            y += box + mLegend.getYEntrySpace();
        }
    }

    protected Entry entryFor(Highlight h) {
        if (h.getDataSetIndex() >= mData.getDataSets().size()) return null;
        return mData.getDataSetByIndex(h.getDataSetIndex()).getEntryForXIndex(h.getXIndex());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMoved || Math.abs(ev.getX() - mTouchX) > Utils.convertDpToPixel(8f)) {
                    mMoved = true;
                    onDrag(ev.getX() - mTouchX);
                    mTouchX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) select(getHighlightByTouchPoint(ev.getX(), ev.getY()));
                break;
        }
        return true;
    }

    /** Tapping a value selects it, tapping it again or beside the data clears the selection. */
    private void select(Highlight h) {
        Entry e = h == null ? null : entryFor(h);
        if (e == null || (mHighlight != null && mHighlight.getXIndex() == h.getXIndex() && mHighlight.getDataSetIndex() == h.getDataSetIndex())) {
            mHighlight = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mHighlight = h;
            if (mSelectionListener != null) mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
        }
        invalidate();
    }
}
