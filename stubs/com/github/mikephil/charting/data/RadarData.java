// Small replacement for the MPAndroidChart library, written for this app from its callers: the data of a radar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData extends ChartData<RadarDataSet> {
    @SuppressWarnings("unchecked")
    public RadarData(List<String> xVals, List<IRadarDataSet> dataSets) {
        super(xVals, (List<RadarDataSet>) (List<?>) dataSets);
    }
}
