/*
 * Builds the header of the over/under odds list: an area chart of one company's odds history, two
 * highlighted company labels and two summary lines. setData is the entry point. It stores the list
 * and match time, gives the chart its bounds and labels from SizeMaxBean, and fills the two labels
 * from Tools.getSizeMax. It then calls setMaxData to count how companies moved and drawAreaLine(0)
 * to plot the first entry. SizeOddsView calls drawAreaLine again with other indexes, and that
 * method reads the list and matchTime saved by setData, so setData must run first. Each SizeBean's
 * draw flag decides whether drawAreaLine plots anything.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.activity.score.bean.SizeMaxBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.MyBBStationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @类描述：大小球view
 */
public class SizeOddsHeadView extends LinearLayout {

    /**
     * Used to read string resources and cast to Activity when a company label is tapped, so those
     * taps need the view to be built with an Activity context.
     */
    private Context mContext;

    /**
     * This is the caller's own list object, not a copy: setMaxData sets entry 0's draw flag on it,
     * and drawAreaLine later indexes into it.
     */
    private ArrayList<SizeBean> list;

    /**
     * Subtracted from O1 and O2 before they are stacked onto the handicap in drawAreaLine; at 0.00
     * the offsets are unchanged.
     */
    private final float JULI_WOTER = 0.00f;// 垫的水

    /**
     * Set by setData and passed to the chart as the third time value each time a series is drawn.
     */
    private long matchTime = 0;

    private TextView tv_odds_bl;

    private TextView tv_odds_mes;

    private TextView tv_odds_mes1;

    MyBBStationView tv_common_odds_start;

    private TextView guest_high;

    private TextView home_high;

    private ImageView iv_company_item;

    private ImageView iv_away_company_item;

    private LinearLayout contentLayout, ll_size_odd, ll_size_odds_title, ll_size_odds_height;
    private AreaChartView areaview;


    private OddsReadNumberView orn_number;

    public SizeOddsHeadView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public SizeOddsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public SizeOddsHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    /**
     * Inflates with this view as the root, so the layout's children become children of this
     * LinearLayout and every findViewById below depends on ids in size_odds_view_head. The
     * MyBBStationView text is set once here, not on each data load.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.size_odds_view_head, this);
        areaview = (AreaChartView) v.findViewById(R.id.areachartview);
        contentLayout = (LinearLayout) v.findViewById(R.id.content_layout);
        tv_common_odds_start = (MyBBStationView) v.findViewById(R.id.tv_common_odds_start);
        home_high = (TextView) v.findViewById(R.id.home_high_text);
        guest_high = (TextView) v.findViewById(R.id.guest_low_text);
        iv_company_item = (ImageView) v.findViewById(R.id.iv_company_item);
        iv_away_company_item = (ImageView) v.findViewById(R.id.iv_away_company_item);
        tv_common_odds_start.setMyTextByType(mContext, 8, "1");
        tv_odds_bl = (TextView) v.findViewById(R.id.tv_odds_bl);
        tv_odds_mes = (TextView) v.findViewById(R.id.tv_odds_mes);
        tv_odds_mes1 = (TextView) v.findViewById(R.id.tv_odds_mes1);
        ll_size_odd = (LinearLayout) v.findViewById(R.id.ll_size_odd);
        ll_size_odds_title = (LinearLayout) v.findViewById(R.id.ll_size_odds_title);
        orn_number = (OddsReadNumberView) v.findViewById(R.id.orn_number);
        ll_size_odds_height = (LinearLayout) v.findViewById(R.id.ll_size_odds_height);
    }

    /**
     * 是否隐藏头布局图
     *
     * @param visibility 状态
     * @orderMsg
     */
    public void setHideView(int visibility) {
        // Shows or hides the three header sections together; contentLayout and the two summary
        // lines are not affected.
        ll_size_odd.setVisibility(visibility);
        ll_size_odds_title.setVisibility(visibility);
        ll_size_odds_height.setVisibility(visibility);
    }

    /**
     * @param analyze_count 分析资讯次数
     * @param match_id      赛事ID
     * @param scheduletype  赛程状态
     * @param maxBean       最大或者最小信息
     * @param longMatchTime 赛事的时间
     * @param list          数据源
     * @方法说明
     * @orderMsg
     */
    public void setData(String analyze_count, String match_id, String scheduletype, SizeMaxBean maxBean,
                        long longMatchTime, ArrayList<SizeBean> list) {
        // Both fields are kept because drawAreaLine runs again later for other rows without
        // receiving the list or time.
        this.matchTime = longMatchTime;
        this.list = list;
        orn_number.setViewData(2, analyze_count, match_id, longMatchTime, null, null, list, scheduletype);

        maxBean.getMax_03();
        maxBean.getMax_01();
        maxBean.getMin_03();
        maxBean.getMax_02();

        // The chart's max and min come from the _03 values of maxBean.
        areaview.setMaxValues(maxBean.getMax_03(), maxBean.getMin_03());

        // 设置几个球队
        String bigstr = mContext.getString(R.string.str_mes_odds_big);
        // The two series labels come from string resources, not from the odds data.
        String smallstrs = mContext.getString(R.string.str_mes_odds_small);
        areaview.setTeamValues(bigstr, smallstrs);
        // 最大最小图标
        final SizeBean.ChildBean childBean = Tools.getSizeMax(list, 1);
        // getSizeMax may return null. In that case the home label keeps its earlier text, color
        // and listener. Index 1 feeds the home label and index 2 feeds the guest label.
        if (childBean != null) {
            // The icon and click listener are added only when an href exists. Nothing here hides
            // the icon or removes a listener set by an earlier call.
            if (StrUtil.isNotEmpty(childBean.getHref())) {
                iv_company_item.setVisibility(VISIBLE);
                home_high.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the href through ClutterFunction.pageShow unless the stored flag
                        // equals "0"; the cast needs mContext to be an Activity.
                        if (!PersonSharePreference.getAndroidShow().equals("0")) {
                            ClutterFunction.pageShow((Activity) mContext,
                                    childBean.getHref(), "", 0, "");
                        }
                    }
                });
            }
            home_high.setText(childBean.getCompany());
            // The color changes only when tempColor is non-empty; otherwise the label keeps its
            // current color.
            if (StrUtil.isNotEmpty(childBean.getTempColor())) {
                home_high.setTextColor(StrUtil.strToColor(childBean.getTempColor()));
            }
        }

        final SizeBean.ChildBean childBean1 = Tools.getSizeMax(list, 2);
        if (childBean1 != null) {
            if (StrUtil.isNotEmpty(childBean1.getHref())) {
                iv_away_company_item.setVisibility(VISIBLE);
                guest_high.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!PersonSharePreference.getAndroidShow().equals("0")) {
                            ClutterFunction.pageShow((Activity) mContext,
                                    childBean1.getHref(), "", 0, "");
                        }
                    }
                });
            }

            guest_high.setText(childBean1.getCompany());
            if (StrUtil.isNotEmpty(childBean1.getTempColor())) {
                guest_high.setTextColor(StrUtil.strToColor(childBean1.getTempColor()));
            }
        }

        // Order matters: setMaxData marks entry 0 as drawn before drawAreaLine(0) checks that
        // flag. drawAreaLine reads list.get(0), so the list needs at least one entry; SizeOddsView
        // catches the exception an empty list causes and shows no data.
        setMaxData();
        drawAreaLine(0);
        contentLayout.setVisibility(VISIBLE);
    }

    /**
     * @方法说明 统计各公司盘口与水位的变化并显示提示
     * @orderMsg
     */
    private void setMaxData() {
        // With a null or empty list, both summary lines keep their previous text and visibility.
        if (list != null && list.size() > 0) {
            String name1 = "";
            String name2 = "";
            List<String> temp_03 = new ArrayList<>();
            int count1 = 0;
            int count2 = 0;
            for (int i = 0; i < list.size(); i++) {
                // Marking the first entry as drawn is what lets the drawAreaLine(0) call that
                // follows plot it.
                if (i == 0) {
                    SizeBean firstBean = list.get(i);
                    firstBean.setDraw(true);
                }
                SizeBean data = list.get(i);
                // 获取初始赔率
                SizeBean.ChildBean initialBean = data.getInitial();
                // Both initial and immediate must be non-null for every entry; a null one throws
                // here.
                float des = initialBean.getDes();
                // 获取即时赔率
                SizeBean.ChildBean immediateBean = data.getImmediate();
                float immediateDes = immediateBean.getDes();
                // Example: des 2.5 becoming 2.75 adds to count1, and 2.75 becoming 2.5 adds to
                // count2. If des is unchanged, O1 dropping from 0.95 to 0.90 adds to count1, and
                // O2 dropping adds to count2 as well, so one company can count toward both.
                if (des > immediateDes) {
                    count2++;
                } else if (des < immediateDes) {
                    count1++;
                } else {
                    float o1 = initialBean.getO1();
                    float o11 = immediateBean.getO1();
                    if (o11 < o1) {
                        count1++;
                    }
                    float o2 = initialBean.getO2();
                    float o21 = immediateBean.getO2();
                    if (o21 < o2) {
                        count2++;
                    }
                }
                // The immediate handicap string is collected for every company, including those
                // counted for neither side.
                temp_03.add(immediateBean.getO3());
            }
            name2 = "";
            name1 = "";
            if (!temp_03.isEmpty()) {
                // 取出现次数最多的即时盘口
                Set set = new HashSet(temp_03);
                Map map = new HashMap();
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    Object type = it.next();

                    map.put(Collections.frequency(temp_03, type), type);
                }
                // This takes the largest frequency key. Because temp_03 is non-empty, that key
                // exists in the map, so the lookup below finds a value.
                int maxcount = 0;
                Iterator it2 = map.keySet().iterator();
                while (it2.hasNext()) {
                    int num = (int) it2.next();
                    if (num >= maxcount) {
                        maxcount = num;
                    }
                }
                name2 = (String) map.get(maxcount);
            }

            String s3 = "";

            // A null or empty most-common handicap leaves out the "于..." fragment from both
            // sentences.
            if (!TextUtils.isEmpty(name2)) {
                s3 = "于" + name2;
            }

            // Example: 5 companies, count1 = 3 and name2 "2.5" give "● 5家机构中，有3家机构对" + the dq
            // string + "于2.5信心增强". Both sentences share the same handicap fragment s3.
            name1 = "●" + " " + list.size() + "家机构中，有" + count1 + "家机构对" + mContext.getString(R.string.str_mes_odds_dq)
                    + s3 + "信心增强";
            name2 = "●" + " " + list.size() + "家机构中，有" + count2 + "家机构对" + mContext.getString(R.string.str_mes_odds_xq)
                    + s3 + "信心增强";

            // Each line is shown only when its count is positive and set to GONE otherwise, so
            // text from an earlier load does not stay visible.
            if (count1 > 0) {
                tv_odds_mes.setVisibility(VISIBLE);
                setTextMes(name1, tv_odds_mes);
            } else {
                tv_odds_mes.setVisibility(GONE);
            }

            if (count2 > 0) {
                tv_odds_mes1.setVisibility(VISIBLE);
                setTextMes(name2, tv_odds_mes1);
            } else {
                tv_odds_mes1.setVisibility(GONE);
            }
        }
    }

    /**
     * Colors the last two characters of name1, so name1 needs at least two characters or substring
     * throws. The test passes only when those two characters are "增强", which is always the case
     * for the sentences built by setMaxData, so they end in red; any other ending turns green.
     */
    private void setTextMes(String name1, TextView mes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(name1);
        String lastStr = name1.substring(name1.length() - 2, name1.length());
        if ("增强".endsWith(lastStr)) {
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                    name1.length() - 2, name1.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.odds_green)),
                    name1.length() - 2, name1.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mes.setText(builder);
    }

    /**
     * @param position
     * @方法说明 画图
     * @orderMsg
     */
    public void drawAreaLine(int position) {

        // Plots the entry at position. When that entry's draw flag is false, the loop is skipped:
        // every list stays empty and every bound stays 0. This is how toggling a row off in
        // SizeOddsView clears the plot.
        List<Float> topvalues = new ArrayList<Float>();
        List<Float> bottomvalues = new ArrayList<Float>();
        List<Float> lines = new ArrayList<Float>();

        float topBottomMax = 0.00f;

        // position must be a valid index into the list saved by setData.
        SizeBean sizeOddBean = list.get(position);
        List<Long> longs = new ArrayList<Long>();

        float asiaMaxValue = 0.0f;
        float asiaMinValue = 0.0f;
        float topMaxValue = 0.0f;
        float bottomMaxValues = 0.0f;
        if (sizeOddBean.isDraw()) {
            long minTime = 0;
            long maxTime = 0;
            // Walks getTotal() from last to first, so all the series lists are filled in reverse
            // order of getTotal().
            for (int j = sizeOddBean.getTotal().size() - 1; j >= 0; j--) {
                SizeBean.ChildBean childBean = sizeOddBean.getTotal().get(j);
                float initdes = childBean.getDes();
                float initdes2 = Math.abs(initdes);

                lines.add(initdes2);
                // Example: des 2.5, O1 1.90 and O2 1.95 give a top value of 3.4, a bottom value of
                // 1.55 and a line value of 2.5.
                topvalues.add(childBean.getDes() + childBean.getO1() - 1 - JULI_WOTER);
                bottomvalues.add(childBean.getDes() - (childBean.getO2() - 1 - JULI_WOTER));
                longs.add(StrUtil.toLong(childBean.getTime()));

                maxTime = Math.max(maxTime, StrUtil.toLong(childBean.getTime()));
                // Zero counts as unset, so the first time value seeds the minimum; times parsed as
                // 0 or below never lower it.
                if (minTime <= 0) {
                    minTime = StrUtil.toLong(childBean.getTime());
                } else {
                    minTime = Math.min(minTime, StrUtil.toLong(childBean.getTime()));
                }

                asiaMaxValue = Math.max(asiaMaxValue, initdes2);
                // A running minimum of 0 is treated as unset, so the next point's handicap
                // replaces it.
                if (asiaMinValue <= 0) {
                    asiaMinValue = initdes2;
                } else {
                    asiaMinValue = Math.min(asiaMinValue, initdes2);
                }

                topMaxValue = Math.max(topMaxValue, childBean.getO1());
                bottomMaxValues = Math.max(bottomMaxValues, childBean.getO2());

            }
            // A single point is duplicated so the chart receives two identical points and can draw
            // a flat segment instead of a lone dot.
            if (lines.size() == 1) {
                longs.add(StrUtil.toLong(sizeOddBean.getTotal().get(0).getTime()));
                lines.add(lines.get(0));
                topvalues.add(topvalues.get(0));
                bottomvalues.add(bottomvalues.get(0));
            }

            // The time range is updated only when the entry is drawn; otherwise the chart keeps
            // its previous time range.
            areaview.setTimeValue(minTime, maxTime, matchTime);
        }

        // Padding example: O1 max 1.95 and O2 max 1.90 give 0.95, so handicaps from 2.5 to 2.75
        // set bounds of 3.7 and 1.55. For an undrawn entry the padding is -1, giving bounds of -1
        // and 1.
        topBottomMax = topMaxValue >= bottomMaxValues ? topMaxValue : bottomMaxValues;
        topBottomMax = topBottomMax - 1;
        // 设置最大值和最小值
        areaview.setValues(asiaMaxValue + topBottomMax, asiaMinValue - topBottomMax);

        // 设置时间
        areaview.setLongTimes(longs);

        // 设置初盘数据
        areaview.setAsianValue(Math.abs(sizeOddBean.getInitial().getDes()));
        // 设置初盘盘口标签
        areaview.setLeftLineTag(sizeOddBean.getInitial().getO3());
        // The top, bottom and line lists are aligned index by index with longs, since all four are
        // filled in the same loop.
        areaview.setTopBottomVaules(topvalues, bottomvalues);

        areaview.setColorValues(sizeOddBean.getColor());

        areaview.setLineValues(lines);
        // postInvalidate only requests a redraw and may be called from any thread.
        areaview.postInvalidate();

        areaview.setLongTimes(longs);

    }

}
