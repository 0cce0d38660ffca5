// Small replacement for the MPAndroidChart library, written for this app from its callers: the type of a line chart's data set (LineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
