// Small replacement for the MPAndroidChart library, written for this app from its callers: the data of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    @SuppressWarnings("unchecked")
    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, (List<LineDataSet>) (List<?>) dataSets);
    }
}
