/*
 * Inflates a layout holding a pie chart and a separate container for a hand-built legend, and
 * fills both from lists of counted items. The chart is styled once at construction by initChart.
 * Each call to setRecomment1Data or setRecomment2Data sorts the items by count, largest first, and
 * keeps the top five; the second method also adds a combined "其他" row. Each call then rebuilds the
 * legend rows with formatted percentages and hands the same counts to the chart. The chart's
 * built-in legend, slice text and value text are switched off, so percentages appear only in the
 * legend rows.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PiechartView extends LinearLayout {
	private PieChart pc_recomment;
	private LinearLayout ll_legend_1;
	private Context mContext;
	/**
	 * At least one integer digit and exactly two decimals, e.g. 1/3*100 formats as "33.33"; used
	 * for every legend percentage.
	 */
	DecimalFormat df = new DecimalFormat("#0.00");

	public PiechartView(Context context) {
		super(context);
		initview();
	}
	public PiechartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}

	public PiechartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initview();
	}

	/**
	 * Inflates with attachToRoot true, so the found children belong to this view; every
	 * constructor calls this, so pc_recomment and ll_legend_1 are set before any data method runs.
	 */
	private void initview(){
		View view = LayoutInflater.from(getContext()).inflate(R.layout.zqmf_piechart_layout, this, true);
		pc_recomment=(PieChart)view.findViewById(R.id. pc_recomment);
		ll_legend_1 = (LinearLayout)view.
				findViewById(R.id.
						ll_legend_1);
		initChart(pc_recomment,true) ;
	}


	/**
	 * With isCenterShow true the pie is drawn as a ring, with the hole at 58 and a translucent
	 * ring out to 61 (percent of the chart radius) on a white background; with false those four
	 * settings are skipped.
	 */
	private void initChart(PieChart  mChart,boolean isCenterShow) {
		mChart.setUsePercentValues(true);
		mChart.setDescription("");
		mChart. setNoDataTextDescription("暂无数据");
		mChart.setDrawSliceText(false);

		mChart.setDrawHoleEnabled(isCenterShow);
		if (isCenterShow) {
			mChart.setTransparentCircleColor(getResources().getColor(ThemeSwitchUtils.getBgColor1()));
			mChart.setHoleRadius(58f);
			mChart.setBackgroundColor(Color.WHITE);
			mChart.setTransparentCircleRadius(61f);
		}

		mChart.setDrawCenterText(false);

		mChart.setRotationAngle(0);
		// disable rotation of the chart by touch
		mChart.setRotationEnabled(false);

		// add a selection listener
		mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

			@Override
			public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
				// A null entry is ignored; otherwise a selection only writes a log line and
				// changes no state.
				if (e == null)
					return;
				Logger.i( "VAL SELECTED",
						"Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
								+ ", DataSet index: " + dataSetIndex);
			}

			@Override
			public void onNothingSelected() {
				Logger.i( "PieChart", "nothing selected");
			}
		});

		// The library legend is disabled because ll_legend_1 holds the custom one, so the position
		// and spacing below take effect only if it is enabled again.
		Legend l = mChart.getLegend();
		l.setEnabled(false);
		l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
		l.setXOffset(10);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(4f);
	}
	
	
	
	
	
	
	
	
	/**
	 * Works on the caller's list in place: it is sorted, and small counts among its top five are
	 * overwritten. Legend percentages divide by the total of all items, including those past the
	 * fifth, while the pie holds only the top five, so its slices share the whole circle among
	 * them.
	 */
	public void setRecomment1Data(Context mContext,ArrayList<PagerHomeUserBean.LeagueBean> leagueBeans, int totalnum) {
		this.mContext=mContext;
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		// Sorts by count, largest first; equal counts compare as 0, so Collections.sort, being
		// stable, keeps their order, e.g. counts 3, 9, 5 become 9, 5, 3.
		Collections.sort(leagueBeans, new Comparator<PagerHomeUserBean.LeagueBean>() {
			public int compare(PagerHomeUserBean.LeagueBean one, PagerHomeUserBean.LeagueBean other) {
				return one.getCount() == other.getCount() ? 0 : Integer
						.valueOf(one.getCount()) < Integer.valueOf(other.getCount()) ? 1: -1;
			}
		});



		int zcount = 0;
		double count=0D;
		double all_count=0D;
		ArrayList<PagerHomeUserBean.LeagueBean> new_leagueBeans = new ArrayList<PagerHomeUserBean.LeagueBean>();
		ArrayList<PagerHomeUserBean.LeagueBean> old_leagueBeans = new ArrayList<PagerHomeUserBean.LeagueBean>();
		// Indices 0 to 4 go into new_leagueBeans with their sum in count, and every later count
		// goes into zcount; counts 10, 8, 6, 4, 2, 1, 1 give count 30 and zcount 2.
		for (int i = 0; i < leagueBeans.size(); i++) {
			if (i > 4) {
				zcount += leagueBeans.get(i).getCount();
			}else{
				new_leagueBeans.add(leagueBeans.get(i));
				count+=leagueBeans.get(i).getCount();
			}
		}
		if(leagueBeans.size()>4){
			PagerHomeUserBean.LeagueBean otehrleagueBean=new PagerHomeUserBean.LeagueBean();
			otehrleagueBean.setCount(zcount);
			otehrleagueBean.setLeague_name("其他");
		}
		// all_count ends equal to count, as both sum the same top five.
		for (int i = 0; i < new_leagueBeans.size(); i++) {
			all_count+=new_leagueBeans.get(i).getCount();
		}
		// Old legend rows are removed so a repeated call replaces them instead of appending.
		ll_legend_1.removeAllViews();
		for (int i = 0; i < new_leagueBeans.size(); i++) {
			new_leagueBeans.get(i).getLeague_name().equals("其他");
			xVals.add(new_leagueBeans.get(i % new_leagueBeans.size()).getLeague_name());
			String item_zz;
			LegendView legendView = new LegendView(mContext);
			// The denominator is the total over all items, and a zero total yields "0%" instead of
			// dividing; with the seven counts above, item 10 gets 10/32*100, shown as "31.25%".
			if((zcount+all_count)>0){
				 item_zz=df.format(new_leagueBeans.get(i).getCount()/(zcount+all_count) * 100) + "%";
			}else{
				 item_zz="0%";
			}
			Logger.i("info","==总数了-="+(zcount+all_count)+"===new_leagueBeans.get(i).getCount()="+new_leagueBeans.get(i).getCount()+";item_zz="+item_zz);
			// mp_color is indexed by position, so it needs at least as many entries as the rows
			// built here, up to five.
			legendView.setDataForView(AppConfig.mp_color[i], new_leagueBeans.get(i % new_leagueBeans.size()).getLeague_name()+"  "+item_zz);
			ll_legend_1.addView(legendView);
			// very small slices are raised to 1% of the total so they stay visible
			if (new_leagueBeans.get(i).getCount() / count * 100 < 1) {
				// The legend text was already built from the real count, so only the slice grows;
				// with a top-five sum of 500, an item of 3 is 0.6% and becomes ceil(5.0) = 5.
				new_leagueBeans.get(i).setCount((int) Math.ceil(count/100));
			}
			yVals1.add(new Entry(new_leagueBeans.get(i).getCount(), i));
		}

		PieDataSet  dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(2f);
		dataSet.setSelectionShift(4f);

		// add a lot of colors

		ArrayList<Integer> colors = new ArrayList<Integer>();

		// Colors follow mp_color in order, so slice i gets the same color as legend row i.
		for (int c : AppConfig.mp_color)
			colors.add(c);
		dataSet.setColors(colors);

		// xVals labels each Entry by its x-index; value text is off, so the formatter, size and
		// color set next are not drawn while setDrawValues(false) holds.
		PieData data = new PieData(xVals, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(10f);
		data.setValueTextColor(getResources().getColor(ThemeSwitchUtils.getBgColor1()));
		data.setDrawValues(false);
		pc_recomment.setData(data);

		// undo all highlights
		pc_recomment.highlightValues(null);
		// Clears any earlier highlight before animating the new data in over 900 ms on both axes.
		pc_recomment.animateXY(900, 900);
	}

	
	
	
	
	/**
	 * Follows setRecomment1Data, but with more than four items a "其他" entry holding the sum of
	 * items past the fifth becomes a sixth slice and legend row, and legend percentages divide by
	 * count, the sum of all rows including it.
	 */
	public void setRecomment2Data(Context mContext,ArrayList<PagerHomeUserBean.SpBean> leagueBeans, int totalnum) {
		this.mContext=mContext;
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		Collections.sort(leagueBeans, new Comparator<PagerHomeUserBean.SpBean>() {
			public int compare(PagerHomeUserBean.SpBean one, PagerHomeUserBean.SpBean other) {
				return one.getCount() == other.getCount() ? 0 : Integer
						.valueOf(one.getCount()) < Integer.valueOf(other.getCount()) ? 1: -1;
			}
		});

		// count ends as the total of every item, all_zcount as the total of the top five only,
		// which the minimum-slice rule below uses.
		int zcount = 0;
		double count = 0;
		double all_zcount = 0;
		ArrayList<PagerHomeUserBean.SpBean> new_leagueBeans = new ArrayList<PagerHomeUserBean.SpBean>();
		for (int i = 0; i < leagueBeans.size(); i++) {
			Logger.i("info","==="+leagueBeans.get(i).getSp()+"="+leagueBeans.get(i).getCount());
			if (i > 4) {
				zcount += leagueBeans.get(i).getCount();
			}else{
				new_leagueBeans.add(leagueBeans.get(i));
				all_zcount+=leagueBeans.get(i).getCount();
			}
		}
		// The test is size > 4, so exactly five items still get the extra row, with count 0.
		if(leagueBeans.size()>4){
			PagerHomeUserBean.SpBean otehrleagueBean=new PagerHomeUserBean.SpBean();
			otehrleagueBean.setCount(zcount);
			otehrleagueBean.setSp("其他");
			new_leagueBeans.add(otehrleagueBean);
		}
		for (int i = 0; i < new_leagueBeans.size(); i++) {
			count+=new_leagueBeans.get(i).getCount();
		}
		ll_legend_1.removeAllViews();
		for (int i = 0; i < new_leagueBeans.size(); i++) {
			xVals.add(new_leagueBeans.get(i % new_leagueBeans.size()).getSp());
			LegendView legendView = new LegendView(mContext);
			// Rows 40, 30, 20, 5, 3 plus "其他" 2 give count 100, so the first row shows "40.00%".
			String item_zz=df.format((new_leagueBeans.get(i).getCount() / count) * 100) + "%";
			Logger.i("info","==总数了-="+count+"===new_leagueBeans.get(i).getCount()="+new_leagueBeans.get(i).getCount()+";item_zz="+item_zz);
			legendView.setDataForView(AppConfig.mp_color[i], new_leagueBeans.get(i % new_leagueBeans.size()).getSp()+"  "+item_zz);
			ll_legend_1.addView(legendView);

			// Uses the top-five total: with all_zcount 98, a "其他" row of 2 (about 2.04%) stays,
			// while a row of 0 becomes ceil(0.98) = 1.
			if (new_leagueBeans.get(i).getCount() / all_zcount * 100 < 1) {
				new_leagueBeans.get(i).setCount((int) Math.ceil(all_zcount/100));
			}
			yVals1.add(new Entry(new_leagueBeans.get(i).getCount(), i));

		}
		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(2f);
		dataSet.setSelectionShift(5f);
		ArrayList<Integer> colors = new ArrayList<Integer>();

		for (int c : AppConfig.mp_color)
			colors.add(c);
		// mp_color supplies the first colors and twenty copies of mp_default_color follow; slice i
		// takes color i, with at most six slices here.
		for (int t = 0; t < 20; t++)
			colors.add(AppConfig.mp_default_color);
		dataSet.setColors(colors);
		PieData data = new PieData(xVals, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(10f);
		data.setValueTextColor(getResources().getColor(ThemeSwitchUtils.getBgColor1()));
		data.setDrawValues(false);
		pc_recomment.setData(data);
		pc_recomment.highlightValues(null);
		pc_recomment.animateXY(900, 900);
	}

}
