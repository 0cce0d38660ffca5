// Small replacement for the MPAndroidChart library, written for this app from its callers: a y axis: range (fixed or from the data), label count and label text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#.##");
    private float mAxisMinValue = Float.NaN;
    private float mAxisMaxValue = Float.NaN;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mStartAtZero = true;
    private YAxisValueFormatter mValueFormatter;

    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaxValue = max;
    }

    /** The labels are spread evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public void setValueFormatter(YAxisValueFormatter f) {
        mValueFormatter = f;
    }

    public String getFormattedLabel(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value, this) : DEFAULT_FORMAT.format(value);
    }

    /** Axis range {min, max} for data from dataMin to dataMax: the fixed values, else the data's with 10 % space. */
    public float[] getRange(float dataMin, float dataMax) {
        float space = Math.abs(dataMax - dataMin) * 0.1f;
        float min = !Float.isNaN(mAxisMinValue) ? mAxisMinValue : mStartAtZero && dataMin >= 0 ? 0 : dataMin - space;
        float max = !Float.isNaN(mAxisMaxValue) ? mAxisMaxValue : mStartAtZero && dataMax <= 0 ? 0 : dataMax + space;
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }
}
