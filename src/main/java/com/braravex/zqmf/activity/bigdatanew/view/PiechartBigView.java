/*
 * Shows a pie chart of league counts inside an inflated layout. Construction inflates the layout
 * and configures the chart once; `setRecomment1Data` then builds the slice data. It keeps the
 * first five leagues as slices and sums the counts of any further leagues into a separate total.
 * That total is used only as part of the denominator for the percentage labels. The slice palette
 * is chosen by a special case for a single league with a count of one.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.content.Context;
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
import com.braravex.zqmf.bean.PagerHomeUserBean.LeagueBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.views.LegendView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PiechartBigView extends LinearLayout {

    /**
     * Assigned on each `setRecomment1Data` call and used there to build the per-league
     * `LegendView` instances.
     */
    private Context mContext;
    private PieChart pc_recomment;


    public PiechartBigView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initview();
    }

    /**
     * Formats percentages with two decimals and at least one integer digit, so 25 becomes "25.00"
     * and 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    public PiechartBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public PiechartBigView(Context context) {
        super(context);
        initview();
    }

    /**
     * Called by every constructor, so the chart is configured before any data is set. Passing
     * `true` attaches the inflated layout to this view, which makes `pc_recomment` one of its
     * descendants.
     */
    private void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bigdata_piechart_layout, PiechartBigView.this, true);

        pc_recomment = (PieChart) view.findViewById(R.id.pc_recomment);
        initChart(pc_recomment, true);
    }

    /**
     *
     * @param pc
     * (饼状图的控件)
     * @param drawHole
     * (是否转圈圈)
     */
    private void initChart(PieChart pc, boolean drawHole) {
        // With percent values on, the chart converts raw slice values into shares of their sum, so
        // entries can carry raw counts.
        pc.setUsePercentValues(true);

        pc.setDescription("");

        pc.setNoDataText("");
        pc.setNoDataTextDescription("暂无数据");
        pc.setDrawSliceText(false);
        // Hole and ring radii are percentages of the chart radius, with the ring kept just outside
        // the hole.
        pc.setDrawHoleEnabled(drawHole);
        // The transparent ring takes its colour from the current theme background. Radii are set
        // only when the hole is drawn.
        if (drawHole) {
            pc.setTransparentCircleColor(getResources().getColor(ThemeSwitchUtils.getBgColor1()));
            pc.setHoleRadius(58f);
            pc.setTransparentCircleRadius(61f);
        }
        pc.setDrawCenterText(false);
        pc.setRotationAngle(0);

        pc.setRotationEnabled(false);
        // Selection callbacks only log; they change nothing in the chart or the view.
        pc.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (e == null)
                    return;
                Logger.i("VAL SELECTED",
                        "Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
                                + ", DataSet index: " + dataSetIndex);
            }

            @Override
            public void onNothingSelected() {
                Logger.i("PieChart", "nothing selected");
            }
        });

        // The legend is disabled, so position, offset and spacing are configured but not drawn
        // unless it is enabled again.
        Legend l = pc.getLegend();
        l.setEnabled(false);
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        l.setXOffset(10f);

        l.setXEntrySpace(7f);
        l.setYEntrySpace(4f);
    }
    /**
     *
     * @param mContext         上下文
     * @param leagueBeans         联赛数据列表
     */
    public void setRecomment1Data(Context mContext, ArrayList<LeagueBean> leagueBeans) {
        // `leagueBeans` must be non-null; each kept bean needs a non-null league name because it
        // is compared with `equals`.
        this.mContext=mContext;
        ArrayList<LeagueBean> new_leagueBeans = new ArrayList<LeagueBean>();
        ArrayList<Entry> colls = new ArrayList<Entry>();
        // Holds the summed counts of all leagues after the fifth; it stays 0 when there are five
        // or fewer.
        int MORE_COUNT = 0;
        // Indices 0 to 4 are kept as slices and later indices are only summed. With 7 leagues,
        // entries 5 and 6 add to `MORE_COUNT`.
        for (int i = 0; i < leagueBeans.size(); i++) {
            if (i > 4) {// 前五项之外的数量合计
                MORE_COUNT += leagueBeans.get(i).getCount();
            } else {
                new_leagueBeans.add(leagueBeans.get(i));
            }
        }
        if (leagueBeans.size() > 4) {
            LeagueBean otherBean = new LeagueBean();
            otherBean.setCount(MORE_COUNT);
            otherBean.setLeague_name("其他");
        }


        // Sum of the kept slices' counts only; the folded counts are added separately when
        // percentages are computed.
        double zz = 0;
        for (int i = 0; i < new_leagueBeans.size(); i++) {
            zz += (double) new_leagueBeans.get(i).getCount();
        }

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < new_leagueBeans.size(); i++) {
            if(new_leagueBeans.get(i).getLeague_name().equals("其他")){

            }
            // Each entry holds the raw count with x index `i`, matching the position of its name
            // in `xVals`.
            float mult = (float) (new_leagueBeans.get(i).getCount());
            colls.add(new Entry(mult, i));
            xVals.add(new_leagueBeans
                    .get(i % new_leagueBeans.size()).getLeague_name());

            LegendView lv = new LegendView(mContext);
            String item_zz = "0%";
            // The denominator includes the folded leagues, so the labels are shares of the whole
            // list. With kept counts 5, 3 and 2 and `MORE_COUNT` 10, the first label is 5/20*100 =
            // "25.00%". The `> 0` guard leaves "0%" when every count is zero.
            double zzout=zz+MORE_COUNT;
            if (zzout > 0) {
                item_zz = df.format(((double) new_leagueBeans.get(i).getCount() / zzout) * 100)+ "%";
            }

            Logger.i("info", "==总数了-=" + zzout + "===new_leagueBeans.get(i).getCount()="
                    + new_leagueBeans.get(i).getCount() + ";item_zz=" + item_zz);
            // A single league with a count of 1 takes the `bigmpdefout_color` palette and other
            // data takes `bigmp_color`. Both are indexed by `i` up to 4, so each array needs at
            // least five entries.
            if(new_leagueBeans.size()==1&&new_leagueBeans.get(0).getCount()==1){
                lv.setDataForView(AppConfig.bigmpdefout_color[i],
                        new_leagueBeans.get(i
                                % new_leagueBeans.size()).getLeague_name()
                                + "  " + item_zz);
            }else{
                lv.setDataForView(AppConfig.bigmp_color[i],
                        new_leagueBeans.get(i
                                % new_leagueBeans.size()).getLeague_name()
                                + "  " + item_zz);
            }

        }
        // Slices get a 2-unit gap, and a selected slice shifts out by 4.
        PieDataSet dataSet = new PieDataSet(colls, "");
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(4f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Uses the same condition as the legend labels, so slice colours come from the same
        // palette as the legend entries.
        if(new_leagueBeans.size()==1&&new_leagueBeans.get(0).getCount()==1){
            for (int c : AppConfig.bigmpdefout_color) {
                colors.add(c);
            }
        }else{
            for (int c : AppConfig.bigmp_color) {
                colors.add(c);
            }
        }

        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(getResources().getColor(ThemeSwitchUtils.getBgColor1()));
        // Value drawing is off, so the formatter, size and colour set above take effect only if
        // drawing is turned back on.
        data.setDrawValues(false);

        pc_recomment.setData(data);
        // Clearing highlights drops any selection left from previous data before the 900 ms
        // animation on both axes.
        pc_recomment.highlightValues(null);
        pc_recomment.animateXY(900, 900);
    }

}
