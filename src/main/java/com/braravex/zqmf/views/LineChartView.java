/*
 * Hosts a line chart of ROI values. initLineChart fixes the chart's look once at construction, and
 * setLineChartData sizes the left axis from the data and plots one point per entry. The y-axis
 * bounds come from a sorted copy, while the x labels and points follow the caller's list order,
 * each point placed at its list index. After loading, the chart shows at most eight points at a
 * time and is scrolled to the end of the series.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LineChartView extends LinearLayout {
    private LineChart lc_roi;
    private Context mContext;

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initview();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

    public LineChartView(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    private void initview() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.zqmf_linechart_layout, this, true);
        lc_roi = (LineChart) mView.findViewById(R.id.lc_roi);
        // Called from every constructor, so styling is in place before any data arrives.
        initLineChart(lc_roi);
    }


    /**
     * 初始化ROI走势图
     */
    private void initLineChart(LineChart lineChart) {
        // 设置markerView，不显示边界
        lineChart.setMarkerView(new RadarMarkerView(mContext, R.layout.custom_marker_view));
        lineChart.setDrawBorders(false);

        lineChart.setDescription("");
        lineChart.setNoDataText("");
        lineChart.setNoDataTextDescription("暂无数据");

        // 是否可以触摸
        lineChart.setTouchEnabled(true);

        // 是否可以拖拽
        lineChart.setDragEnabled(true);

        ///不绘制网格背景
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        // 拖拽时是否高亮
        lineChart.setHighlightPerDragEnabled(true);
        // 是否支持手势缩放
        lineChart.setPinchZoom(false);
        // Pinch, axis scaling and double-tap zoom are all off, so the chart can't be zoomed;
        // dragging only matters once setLineChartData narrows the visible x range.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        ///取消双击缩放功能
        lineChart.setDoubleTapToZoomEnabled(false);
        //设置背景色
        lineChart.setBackgroundColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

        ///关闭表格说明
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        //不显示竖直身网格
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getResources().getColor(R.color.color_fd6e62));
        YAxis rightAxis = lineChart.getAxisRight();
        // 不显示右侧y轴
        rightAxis.setEnabled(false);
    }

    public void setLineChartData(ArrayList<PagerHomeUserBean.RoiDataValuseBean> roiData) {

        // The list must hold at least one entry, since the first and last items of the sorted copy
        // set the axis bounds. Sorting a clone leaves roiData in its original order, which the x
        // labels and points below depend on.
        ArrayList<PagerHomeUserBean.RoiDataValuseBean> sortlist = (ArrayList<PagerHomeUserBean.RoiDataValuseBean>) roiData.clone();

        // Sorts descending by ROI: equal values compare as 0, otherwise the larger ROI sorts
        // first, so index 0 holds the maximum.
        Collections.sort(sortlist, new Comparator<PagerHomeUserBean.RoiDataValuseBean>() {
            @Override
            public int compare(PagerHomeUserBean.RoiDataValuseBean o1, PagerHomeUserBean.RoiDataValuseBean o2) {
                if (o1.getRoi() == (o2.getRoi())) {
                    return 0;
                }
                return o1.getRoi() < o2.getRoi() ? 1 : -1;
            }
        });

        double maxRoi = sortlist.get(0).getRoi();

        double minRoi = sortlist.get(sortlist.size() - 1).getRoi();

        // Bounds are widened to whole numbers. Example: ROI from -0.6 to 2.3 gives minv -1 and
        // maxv 3. When every ROI is equal, including the case of a single entry, minv becomes 0
        // instead of the shared value.
        int maxv = (int) Math.ceil(maxRoi);
        int minv = (int) Math.floor(minRoi >= maxRoi ? 0 : minRoi);

        Logger.i("----minv--->" + minv + "----maxv----->" + maxv);

        YAxis leftAxis = lc_roi.getAxisLeft();
        leftAxis.setAxisMinValue(minv);
        // Headroom uses integer division: maxv 3 gives 3 + 0 = 3, and maxv 5 gives 5 + 1 = 6. With
        // setLabelCount(4, true), exactly four labels are spread evenly from minv to that top.
        leftAxis.setAxisMaxValue(maxv + maxv / 4);
        leftAxis.setLabelCount(4,true);
        leftAxis.setDrawAxisLine(true);

        // Axis labels show the value times 100 with no decimals, so 0.25 becomes "25".
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat decimalFormat = new DecimalFormat("##");
                return decimalFormat.format(value * 100);
            }
        });

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < roiData.size(); i++) {

            xVals.add(roiData.get(i).getCount() + "");

        }
        ArrayList<Entry> yVals = new ArrayList<com.github.mikephil.charting.data.Entry>();

        // Entry(value, i) puts each ROI at x index i, so the count labels built above and the
        // points line up one to one.
        for (int i = 0; i < roiData.size(); i++) {

            float value = (float) roiData.get(i).getRoi();

            yVals.add(new Entry(value, i));

        }

        ///设置数据
        com.github.mikephil.charting.data.LineDataSet lineDataSet = new LineDataSet(yVals, "DataSet 1");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.color_fd6e62));
        lineDataSet.setCircleColor(getResources().getColor(R.color.color_fd6e62));

        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleSize(3f);
        lineDataSet.setFillAlpha(65);
        lineDataSet.setFillColor(getResources().getColor(R.color.color_fd6e62));
        lineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        lineDataSet.setDrawCircleHole(false);
        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> sets = new ArrayList<ILineDataSet>();
        // The "%" pattern multiplies by 100 itself, so 0.256 is shown as 25.6%.
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat decimalFormat = new DecimalFormat("##.#%");
                return decimalFormat.format(value);
            }
        });
        sets.add(lineDataSet);

        LineData data = new LineData(xVals, sets);

        data.setValueTextColor( getResources().getColor(R.color.day_content_font1));
        data.setValueTextSize(0f);
        //设置数据
        lc_roi.setData(data);
        // animateX runs over 1500 ms; the view then keeps at most eight x positions on screen, and
        // moveViewToX(size) scrolls to the right end so the latest entries are visible first.
        lc_roi.animateX(1500);
        lc_roi.setVisibleXRangeMaximum(8);
        Logger.i("info","====lc_roi.getYChartMax()="+lc_roi.getYChartMax());
        Logger.i("info","====lc_roi.getYMax()="+lc_roi.getYMax());

        lc_roi.moveViewToX(roiData.size());
    }



}
