/*
 * Wraps an MPAndroidChart RadarChart inflated from a layout together with a TextView, setting up
 * web lines, axes, legend, a RadarMarkerView and a 1400 ms entry animation once at construction.
 * setData turns a list of rating items into one filled data set whose labels are the item titles
 * and whose values are parsed from their value strings. Values are not drawn on the chart itself;
 * the marker shows a point's value when it is highlighted.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelDetailBean;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

/**
 * 雷达图
 */
public class RadarChartView extends LinearLayout {

	private RadarChart mChart;
	private TextView tv;

	public RadarChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// mContext is set before initview because initChart passes it to the RadarMarkerView.
		mContext = context;
		initview();
	}

	public RadarChartView(android.content.Context context,
			android.util.AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		initview();
	}

	public RadarChartView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	private void initview() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.zqmf_radarchart_layout, this, true);
		mChart = (RadarChart) view.findViewById(R.id.chart1);
		tv = (TextView) view.findViewById(R.id.textView);
		initChart();

	}

	private Context mContext;

	private void initChart() {

		// Looked up again on this view, which relies on initview having inflated the layout first.
		mChart = (RadarChart) findViewById(R.id.chart1);
		mChart.setDescription("");

		mChart.setWebLineWidth(1.5f);
		mChart.setWebLineWidthInner(0.7f);
		mChart.setWebAlpha(100);

		// 创建一个自定义的MarkerView
		RadarMarkerView mv = new RadarMarkerView(mContext,
				R.layout.custom_marker_view);

		mChart.setMarkerView(mv);

		mChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad,
				Easing.EasingOption.EaseInOutQuad);

		XAxis xAxis = mChart.getXAxis();
		xAxis.setTextSize(9f);

		YAxis yAxis = mChart.getYAxis();
		// Five y labels, not forced to exact steps, with the axis floor fixed at 0 so each spoke
		// is measured from zero rather than from the smallest value.
		yAxis.setLabelCount(5, false);
		yAxis.setAxisMinValue(0f);
		yAxis.setTextSize(10f);
		yAxis.setStartAtZero(true);

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);
	}

	/**
	 * 绑定数据的方法
	 */
	public void setData(ArrayList<DataModelDetailBean.Rating_infoBean> list) {

		// 统计分析 信息
		String[] mParties = new String[list.size()];
		// Titles and value strings go into parallel arrays indexed like the list; an empty list
		// yields a data set with no entries.
		String[] mValues = new String[list.size()];

		for (int i = 0; i < list.size(); i++) {
			mParties[i] = list.get(i).getTitle();
			mValues[i] = list.get(i).getValue();
		}

		// X轴上需要显示的数据
		int cnt = mParties.length;

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();

		for (int i = 0; i < cnt; i++) {
			// Each entry's x index is its list position, pairing values with labels by order; for
			// example items ("Attack","80") and ("Defence","65") give entries (80,0) and (65,1),
			// labelled Attack and Defence.
			yVals1.add(new Entry((float) StrUtil.toDouble(mValues[i]), i));
		}

		ArrayList<String> xVals = new ArrayList<String>();

		for (int i = 0; i < cnt; i++) {
			// Because cnt equals mParties.length, i % mParties.length is always just i.
			xVals.add(mParties[i % mParties.length]);
		}

		RadarDataSet set1 = new RadarDataSet(yVals1, "模型评级");
		set1.setColor(getResources().getColor(R.color.event_point_red));
		set1.setFillColor(getResources().getColor(R.color.score_home_coach));
		set1.setDrawFilled(true);
		set1.setLineWidth(1f);

		ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
		sets.add(set1);

		RadarData data = new RadarData(xVals, sets);
		data.setValueTextSize(8f);
		// Point values are not drawn; RadarMarkerView shows a value only when a point is
		// highlighted.
		data.setDrawValues(false);

		mChart.setData(data);

		mChart.invalidate();

	}

}
