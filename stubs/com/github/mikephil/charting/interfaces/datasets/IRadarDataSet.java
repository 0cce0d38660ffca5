// Small replacement for the MPAndroidChart library, written for this app from its callers: the type of a radar chart's data set (RadarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
}
