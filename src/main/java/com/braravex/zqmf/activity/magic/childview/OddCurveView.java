/*
 * Builds a three-tab odds panel (European, Asian, over/under) from one OddsCurveAllBean and a
 * MatchBaseBean. setDataForView stores the data and wires the company RecyclerView and the two
 * ListViews with their header views. When largemaxarr is present and the European list is
 * non-empty, it selects tab 0 through logic and dataChanged. dataChanged picks the visible
 * section; on the European tab, europeDeal sets the chart range and marks the first company as
 * drawn, then drawLine builds the series. Row taps reach the Handler with the row position in
 * msg.what, which toggles that row's draw flag and redraws, while values and sel_map_time hold the
 * drawn series between drawLine calls.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.OddsCurveAllBean;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.OddsActivity;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.EuropeMaxBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.activity.score.odds.AsianOddsHeadView;
import com.braravex.zqmf.activity.score.odds.AsianOddsViewAdapter;
import com.braravex.zqmf.activity.score.odds.LineChartView2;
import com.braravex.zqmf.activity.score.odds.SizeOddsHeadView;
import com.braravex.zqmf.activity.score.odds.SizeOddsViewAdapter;
import com.braravex.zqmf.activity.score.view.DividerItemDecoration;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Must be created with an Activity context, since both click listeners in setDataForView cast
 * context to Activity.
 */
public class OddCurveView extends LinearLayout {

    private Context context;

    public OddCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OddCurveView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 主布局
     */
    private EventPointSubHeadView esv_shot_sub_head;// 头部
    private ChooseView choiceViews_op;// 选项卡
    private LinearLayout ll_odds_item;// 赔率item行

    private LinearLayout ll_score_new_odd;//按钮布局

    private RecyclerView rcv_odds_company;// 赔率公司列表

    private LineChartView2 lineChartView;// 线图

    private LinearLayout ll_odds_curve_other;//亚盘和大小界面
    private LinearLayout ll_odds_curve;//欧赔界面

    private ImageView iv_odd_detail;// 跳入赔率线箭头
    private ListView listview;// 亚盘列表
    private AsianOddsHeadView asianOddsView;// 亚盘头部
    private AsianOddsViewAdapter asianAdapter;// 亚盘适配器
    private ListView listview_size;// 大小球列表
    private SizeOddsHeadView sizeOddsHeadView;// 大小球头部
    private SizeOddsViewAdapter sizeAdapter;// 大小球适配器

    private MatchBaseBean baseBean;

    /**
     * European rows. Each row's draw flag marks the company whose curves are shown, and positions
     * in this list are the row positions the Handler receives in msg.what.
     */
    private ArrayList<EuropeBean> list;
    /**
     * Passed to LineChartView2.setTimeValue together with the time range of the drawn series.
     */
    private long matchTime;
    /**
     * Holds the per-outcome max/min odds and the color holders. When null, the European tab draws
     * nothing and the Handler ignores European taps.
     */
    private EuropeMaxBean maxBean;
    /**
     * Supplies the home, draw and away probabilities that europeDeal combines with maxBean to size
     * the chart.
     */
    private ScoreBean.GaussianBean gaussianben;

    /**
     * Built without a Looper argument, so it runs on the thread that creates the view. The
     * adapters receive it and send the tapped row position as msg.what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int pos = msg.what;
            // Switches on the selected tab field, not on anything in the message, so a tap is
            // applied to whichever section is showing.
            switch (type) {
                // drawLine reads maxBean, so the European case stops here without it.
                case 0:
                    // 欧赔
                    if (maxBean == null) {
                        break;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        EuropeBean childBean = list.get(i);
                        // Only the tapped row can turn on, and only if it was off; tapping the row
                        // already drawn leaves every row off. E.g. row 0 drawn: tap 0 gives all
                        // false, tap 2 gives only row 2 true.
                        if (i == pos && childBean.isDraw() == false) {

                            childBean.setDraw(true);
                        } else {
                            childBean.setDraw(false);
                        }
                    }
                    oddsRecyclerAdapter.notifyDataSetChanged();
                    // One call per outcome index 0, 1, 2, each adding or removing that outcome's
                    // key in values for the tapped row.
                    drawLine(msg.what, 0);
                    drawLine(msg.what, 1);
                    drawLine(msg.what, 2);

                    break;
                case 1:
                    // 亚盘
                    if (oddsCurveAllBean.getYp() != null && oddsCurveAllBean.getYp().getData() != null && oddsCurveAllBean.getYp().getData().size() > 0) {
                        // Same toggle rule as the European case; the head view then redraws its
                        // area chart for pos before the rows refresh.
                        for (int i = 0; i < oddsCurveAllBean.getYp().getData().size(); i++) {
                            AsianBean childBean = oddsCurveAllBean.getYp().getData().get(i);
                            if (i == pos && childBean.isDraw() == false) {

                                childBean.setDraw(true);
                            } else {
                                childBean.setDraw(false);
                            }
                        }
                        asianOddsView.drawAreaLine(pos);
                        asianAdapter.notifyDataSetChanged();
                    }

                    break;
                case 2:
                    // 大小
                    if (oddsCurveAllBean.getDxq() != null && oddsCurveAllBean.getDxq().getData() != null && oddsCurveAllBean.getDxq().getData().size() > 0) {
                        for (int i = 0; i < oddsCurveAllBean.getDxq().getData().size(); i++) {
                            SizeBean childBean = oddsCurveAllBean.getDxq().getData().get(i);
                            if (i == pos && childBean.isDraw() == false) {

                                childBean.setDraw(true);
                            } else {
                                childBean.setDraw(false);
                            }
                        }
                        sizeOddsHeadView.drawAreaLine(pos);
                        sizeAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    private OddsRecyclerAdapter oddsRecyclerAdapter;// 赔率公司适配器
    /**
     * 0 European, 1 Asian, 2 over/under, matching the order of the tab titles set in initView.
     */
    private int type = 0;// 标识欧赔，亚盘，大小的哪个选择项

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, index, params);
    }

    private void initView() {
        // sel_map_time has no initializer, and dataChanged clears it without a null check, so it
        // must exist before any tab click. values is already built by its field initializer when
        // this runs.
        sel_map_time = new HashMap<>();
        View view = LayoutInflater.from(context).inflate(R.layout.odds_curve_view, this, true);
        esv_shot_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        choiceViews_op = (ChooseView) view.findViewById(R.id.choiceViews_op);
        ll_odds_item = (LinearLayout) view.findViewById(R.id.ll_odds_item);
        ll_score_new_odd = (LinearLayout) view.findViewById(R.id.ll_score_new_odd);
        lineChartView = (LineChartView2) view.findViewById(R.id.lineview);
        rcv_odds_company = (RecyclerView) view.findViewById(R.id.rcv_odds_company);
        iv_odd_detail = (ImageView) view.findViewById(R.id.iv_odd_detail);
        ll_odds_curve = (LinearLayout) view.findViewById(R.id.ll_odds_curve);
        ll_odds_curve_other = (LinearLayout) view.findViewById(R.id.ll_odds_curve_other);

        listview = (ListView) view.findViewById(R.id.listview);
        asianOddsView = new AsianOddsHeadView(context);
        // The Asian and size adapters get the handler here, before any data; the European adapter
        // gets it later through setData.
        asianAdapter = new AsianOddsViewAdapter(getContext(), handler, 1);

        listview_size = (ListView) view.findViewById(R.id.listview_size);
        sizeOddsHeadView = new SizeOddsHeadView(context);
        sizeAdapter = new SizeOddsViewAdapter(getContext(), handler, 1);

        values.clear();

        ArrayList<String> arr = new ArrayList<>();
        arr.add("欧");
        arr.add("亚");
        arr.add("大小");
        // Tab index equals the type value used by dataChanged and the Handler.
        choiceViews_op.setTitles(arr);
        choiceViews_op.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int index) {
                dataChanged(index);
            }
        });

    }

    private OddsCurveAllBean oddsCurveAllBean;

    public void setDataForView(String headName, OddsCurveAllBean oddsCurveAllBean, MatchBaseBean baseBean) {
        this.oddsCurveAllBean = oddsCurveAllBean;//保存
        this.baseBean = baseBean;


        esv_shot_sub_head.setHeadName(headName, 6);

        // maxBean and gaussianben must be set before logic(), because dataChanged(0) calls
        // europeDeal, which reads both. A missing largemaxarr skips logic(), so no European curve
        // is drawn, while the other sections are still set up.
        list = oddsCurveAllBean.getData();
        matchTime = oddsCurveAllBean.getMatch_time();
        maxBean = oddsCurveAllBean.getLargemaxarr();
        gaussianben = oddsCurveAllBean.getGaussian_index();

        if (maxBean != null) {
            logic();
        }

        /**
         * 欧赔
         */
        oddsRecyclerAdapter = new OddsRecyclerAdapter(context);
        // Created after logic(), so dataChanged(0) has already set the draw flags on the rows this
        // adapter receives.
        rcv_odds_company.setAdapter(oddsRecyclerAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Each call of setDataForView adds another divider decoration here, and below another
        // header view to each ListView.
        rcv_odds_company.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        rcv_odds_company.setLayoutManager(layoutManager);
        // 用于自定义动画项
        rcv_odds_company.setItemAnimator(new DefaultItemAnimator());

        // 用来优化,每次数据改变不改变RecyclerView的大小
        rcv_odds_company.setHasFixedSize(true);
        rcv_odds_company.setFocusable(false);
        oddsRecyclerAdapter.setData(list, handler);

        // 欧赔头部
        ll_odds_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check on baseBean here, unlike the button below.
                OddsActivity.show((Activity) context, baseBean);
            }
        });

        ll_score_new_odd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseBean != null){
                    OddsActivity.show((Activity)context, baseBean);
                }
            }
        });

        /**
         * 大小球
         */
        // 头部添加
        listview_size.addHeaderView(sizeOddsHeadView);
        // 加下其他项
        listview_size.setAdapter(sizeAdapter);
        listview_size.setDividerHeight(0);
        listview_size.setFocusable(false);
        sizeOddsHeadView.setHideView(View.GONE);
        // 数据填充（头部数据把条目在传进来）

        if (oddsCurveAllBean.getDxq() != null && oddsCurveAllBean.getDxq().getData() != null) {
            sizeAdapter.setData(oddsCurveAllBean.getDxq().getData());
            Tools.setListViewHeightBasedOnChildren(listview_size);
            // baseBean is dereferenced without a check, so it must be non-null whenever over/under
            // data is present; the same holds for the Asian block below.
            sizeOddsHeadView.setData(oddsCurveAllBean.getDxq().getAnalyze_count(), baseBean.getGsm_match_id(), baseBean.getStatus(), oddsCurveAllBean.getDxq().getLargemaxarr(),
                    oddsCurveAllBean.getDxq().getMatch_time(), oddsCurveAllBean.getDxq().getData());
        }


        /**
         * 亚盘
         */
        // 头部添加
        listview.addHeaderView(asianOddsView);
        // 加下其他项
        listview.setAdapter(asianAdapter);
        listview.setDividerHeight(0);
        listview.setFocusable(false);
        asianOddsView.setHideView();
        // 数据填充（头部数据把条目在传进来）
        if (oddsCurveAllBean.getYp() != null && oddsCurveAllBean.getYp().getData() != null) {
            asianAdapter.setData(oddsCurveAllBean.getYp().getData());
            Tools.setListViewHeightBasedOnChildren(listview);
            asianOddsView.setInitData(oddsCurveAllBean.getYp().getData(), oddsCurveAllBean.getYp().getMatch_time(), baseBean.getHome_name(), baseBean.getAway_name());
            asianOddsView.setData(oddsCurveAllBean.getYp().getAnalyze_count(), baseBean.getGsm_match_id(), baseBean.getStatus(), oddsCurveAllBean
                    .getYp().getLargemaxarr());
        }

    }

    /**
     * Series per outcome: the outer key is the outcome index as a string ("0", "1", "2"), the
     * inner key the row color, the value the points, each float[3] holding o4, o5 and o6. Its size
     * is the number of outcome series currently drawn.
     */
    private Map<String, Map<String, ArrayList<float[]>>> values = new HashMap<>();
    /**
     * Time strings per outcome key, kept parallel to the points in values; drawLine scans them for
     * the X-axis range.
     */
    private Map<String, ArrayList<String>> sel_map_time;

    /**
     * 画线
     *
     * @param pos
     * @param type
     */

    private synchronized void drawLine(int pos, int type) {
        // this.list is also scanned below for the first drawn company. pos must be a valid index
        // into this.list, or get throws.
        EuropeBean bean = this.list.get(pos);
        // 0红 1黄 2蓝
        if (type == 0) {
            // Each call recolors the same bean, so after the 0, 1, 2 sequence the bean keeps the
            // blue color, while each inner map in values is keyed by the color set during its own
            // call.
            bean.setColor("#E34444");
            maxBean.getIm_o1().setMaxcolor(bean.getColor());
        } else if (type == 1) {
            bean.setColor("#F8B500");
            maxBean.getIm_o1().setMaxcolor(bean.getColor());
        } else {
            bean.setColor("#5A6FB1");
            maxBean.getIm_o1().setMaxcolor(bean.getColor());
        }
        // Not drawn: drop this outcome's series and times, so a deselect removes them from the
        // chart.
        if (bean.isDraw() == false) {
            values.remove(Integer.toString(type));
            if (sel_map_time != null) {
                sel_map_time.remove(Integer.toString(type));
            }
        } else {
            Logger.i("------bean----draw------>" + bean.getCompany());

            Map<String, ArrayList<float[]>> map = new HashMap<String, ArrayList<float[]>>();
            ArrayList<float[]> arr = new ArrayList<float[]>();
            ArrayList<String> arr_t = new ArrayList<>();
            // Walks getTotal from last to first, so points come out in the reverse of the stored
            // order.
            for (int i = bean.getTotal().size() - 1; i >= 0; i--) {
                EuropeBean.ChildBean childBean = bean.getTotal().get(i);
                float[] f = new float[3];
                f[0] = childBean.getO4();
                f[1] = childBean.getO5();
                f[2] = childBean.getO6();
                arr.add(f);

                arr_t.add(childBean.getTime());
            }

            // A single point is duplicated so the series has two points, e.g. one entry at time
            // "100" becomes [p, p] with times ["100", "100"].
            if (arr.size() == 1) {
                arr.add(arr.get(0));
                arr_t.add(arr_t.get(0));
            }
            map.put(bean.getColor(), arr);
            values.put(Integer.toString(type), map);

            if (sel_map_time != null) {
                sel_map_time.put(Integer.toString(type), arr_t);
            } else {
                sel_map_time = new HashMap<>();
                sel_map_time.put(Integer.toString(type), arr_t);
            }

        }

        // A caption is shown only while exactly one outcome series exists; with two or three it is
        // cleared.
        if (values.size() == 1) {
            // this.type here is the tab field, not the parameter, and picks o4, o5 or o6 by tab.
            // Each loop stops at the first drawn row; if none is drawn it ends on the last row.
            if (this.type == 0) {
                bean = null;
                for (int i = 0; i < this.list.size(); i++) {
                    bean = this.list.get(i);
                    if (bean.isDraw() == true) {
                        break;
                    }
                }
                // Two decimals, e.g. an initial value of 45.678 gives "45.68%".
                String text = String.format("%.2f", bean.getInitial().getO4()).toString();
                lineChartView.setLeftValues(text + "%");
            } else if (this.type == 1) {
                bean = null;
                for (int i = 0; i < this.list.size(); i++) {
                    bean = this.list.get(i);
                    if (bean.isDraw() == true) {
                        break;
                    }
                }
                String text = String.format("%.2f", bean.getInitial().getO5()).toString();
                lineChartView.setLeftValues(text + "%");
            } else {
                bean = null;
                for (int i = 0; i < this.list.size(); i++) {
                    bean = this.list.get(i);
                    if (bean.isDraw() == true) {
                        break;
                    }
                }
                String text = String.format("%.2f", bean.getInitial().getO6()).toString();
                lineChartView.setLeftValues(text + "%");
            }
        } else {
            lineChartView.setLeftValues("");
        }

        // 创建X轴时间
        if (sel_map_time != null) {
            long l_max = 0, l_min = 0;
            // l_max is the largest time over every series and l_min the smallest positive one.
            // Times "0", "300", "200": l_min goes 0, then 300 because l_min was not positive, then
            // 200; l_max is 300. Every string must parse as a long, or parseLong throws.
            for (String key : sel_map_time.keySet()) {
                ArrayList<String> arr_t = sel_map_time.get(key);

                for (int i = 0; i < arr_t.size(); i++) {
                    String time = arr_t.get(i);

                    l_max = Math.max(l_max, Long.parseLong(time));

                    if (l_min <= 0) {
                        l_min = Long.parseLong(time);
                    } else {
                        if (Long.parseLong(time) > 0) {
                            l_min = Math.min(l_min, Long.parseLong(time));
                        }
                    }
                }

            }

            Logger.i("info", "===drawLine===l_max=" + l_max + ";" + "l_min=" + l_min);
            lineChartView.setTimeValue(l_min, l_max, matchTime);
        }

        // 实线图
        Logger.i("info", "===drawLine===点击机构的然后画线=");
        // The chart receives the whole values and sel_map_time maps on each call, including series
        // for the other outcomes.
        lineChartView.setLinesValue(values);
        lineChartView.setLinesValueTimes(sel_map_time);
        lineChartView.postInvalidate();
    }

    /**
     * 具体逻辑
     */
    private void logic() {
        // Selects tab 0 only when there are European rows; list must be non-null here.
        if (list.size() > 0) {
            choiceViews_op.setActionTab(0);
            dataChanged(0);
        }
    }

    private void dataChanged(int index) {
        // Times are cleared on every tab switch, while values is cleared only on the European tab.
        sel_map_time.clear();
        // Set before branching; the Handler reads it later to pick which section a tap belongs to.
        type = index;
        if (type == 0) {
            // 欧赔
            iv_odd_detail.setVisibility(View.VISIBLE);
            ll_odds_curve.setVisibility(VISIBLE);
            ll_odds_item.setVisibility(View.VISIBLE);

            listview.setVisibility(View.GONE);
            listview_size.setVisibility(View.GONE);
            values.clear();
            // Returns with the European panel visible but no series when maxBean is null.
            if (maxBean == null) {
                return;
            }
            // Runs first so the draw flags are set before the loop looks for a drawn row.
            europeDeal();

            // 实线图
            for (int i = 0; i < list.size(); i++) {
                EuropeBean bean = this.list.get(i);
                // Only the first drawn row is plotted, for all three outcomes, then the loop
                // stops.
                if (bean.isDraw() == true) {
                    Logger.i("-------draw------>" + bean.getCompany() + i);
                    drawLine(i, 0);
                    drawLine(i, 1);
                    drawLine(i, 2);
                    break;
                }
            }
            lineChartView.postInvalidate();
        } else if (type == 1) {
            // 亚盘
            iv_odd_detail.setVisibility(View.GONE);
            ll_odds_curve.setVisibility(GONE);
            ll_odds_item.setVisibility(View.GONE);
            // The Asian list is shown only when it has rows; otherwise its visibility is left
            // unchanged.
            if (oddsCurveAllBean != null && oddsCurveAllBean.getYp() != null && oddsCurveAllBean.getYp().getData() != null && oddsCurveAllBean.getYp().getData().size() > 0) {
                listview.setVisibility(View.VISIBLE);
            }

            listview_size.setVisibility(View.GONE);

        } else {
            // 大小
            iv_odd_detail.setVisibility(View.GONE);
            ll_odds_curve.setVisibility(GONE);
            ll_odds_item.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            if (oddsCurveAllBean != null && oddsCurveAllBean.getDxq() != null && oddsCurveAllBean.getDxq().getData() != null && oddsCurveAllBean.getDxq().getData().size() > 0) {
                listview_size.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 欧赔相关
     */
    private void europeDeal() {
        // 取到线图最大值和最小值
        int max = getMax(gaussianben.getHome_win_probability(), maxBean.getMax_04(), gaussianben.getAway_win_probability(),
                maxBean.getMax_06(), gaussianben.getDraw_probability(), maxBean.getMax_05());
        // The range spans both the probabilities and the maxBean odds; getMax and getMin do the
        // arithmetic.
        int min = getMin(gaussianben.getHome_win_probability(), maxBean.getMin_04(), gaussianben.getAway_win_probability(),
                maxBean.getMin_06(), gaussianben.getDraw_probability(), maxBean.getMin_05());
        // 欧赔公司
        String company_name = "";
        // The first row's company is the one drawn by default; with an empty list the name stays
        // "" and the loop below does nothing.
        if (list != null && list.size() > 0) {
            company_name = list.get(0).getCompany();
        }
        Logger.i("----company----draw----->" + company_name);
        for (int i = 0; i < list.size(); i++) {
            EuropeBean childBean = list.get(i);
            // Every row is reset, then each row whose company equals the first one is set drawn,
            // so rows sharing that name are all drawn. That row's color goes to the im_o1, im_o3
            // and im_o2 holders.
            childBean.setDraw(false);
            if (childBean.getCompany().equals(company_name)) {
                maxBean.getIm_o1().setMaxcolor(childBean.getColor());
                childBean.setDraw(true);
            }
            if (childBean.getCompany().equals(company_name)) {
                maxBean.getIm_o3().setMaxcolor(childBean.getColor());
                childBean.setDraw(true);
            }
            if (childBean.getCompany().equals(company_name)) {
                maxBean.getIm_o2().setMaxcolor(childBean.getColor());
                childBean.setDraw(true);
            }
        }
        lineChartView.setValues(max, min);
    }

    /*
     * 取三个概率较大值
     */
    private int getMax(String home_win_probability, float max_04, String away_win_probability, float max_06, String draw_probability, float max_05) {
        // Per outcome, the larger of probability and maxBean value, times 100 and rounded up; the
        // result is the largest of the three. E.g. home 0.5 vs 0.375 gives 50, away 0.25 vs 0.625
        // gives 63, draw 0.125 vs 0.25 gives 25; result 63.
        int max_f = (int) Math.ceil(Math.max(StrUtil.toFloat(home_win_probability) * 100, max_04 * 100));
        int max_f_2 = (int) Math.ceil(Math.max(StrUtil.toFloat(away_win_probability) * 100, max_06 * 100));
        int max_f_3 = (int) Math.ceil(Math.max(StrUtil.toFloat(draw_probability) * 100, max_05 * 100));
        max_f = max_f > max_f_2 ? max_f : max_f_2;
        max_f = max_f > max_f_3 ? max_f : max_f_3;
        return max_f;
    }

    /**
     * 取三个概率的较低值
     */
    private int getMin(String home_win_probability, float min_04, String away_win_probability, float min_06, String draw_probability, float min_05) {

        int min_f = 0;
        // A probability of zero or less is ignored, so it cannot pull the minimum to 0; values are
        // floored. E.g. home 0 with min 0.375 gives 37, away 0.25 vs 0.5 gives 25, draw 0.125 vs
        // 0.25 gives 12; result 12.
        if (StrUtil.toFloat(home_win_probability) > 0) {
            min_f = (int) Math.floor(Math.min(StrUtil.toFloat(home_win_probability) * 100, min_04 * 100));
        } else {
            min_f = (int) Math.floor(min_04 * 100);
        }
        int min_f_2 = 0;
        if (StrUtil.toFloat(away_win_probability) > 0) {
            min_f_2 = (int) Math.floor(Math.min(StrUtil.toFloat(away_win_probability) * 100, min_06 * 100));
        } else {
            min_f_2 = (int) Math.floor(min_06 * 100);
        }

        int min_f_3 = 0;
        if (StrUtil.toFloat(draw_probability) > 0) {
            min_f_3 = (int) Math.floor(Math.min(StrUtil.toFloat(draw_probability) * 100, min_05 * 100));
        } else {
            min_f_3 = (int) Math.floor(min_05 * 100);
        }

        min_f = min_f < min_f_2 ? min_f : min_f_2;
        min_f = min_f < min_f_3 ? min_f : min_f_3;
        return min_f;
    }
}
