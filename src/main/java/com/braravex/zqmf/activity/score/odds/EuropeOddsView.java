/*
 * Shows European odds for one match: getDataTask posts the match id, parses the company list, an
 * extremes summary, optional tips and a Gaussian bean, then fills the adapter and the list header.
 * The selected outcome held in type (home win, draw, away win) drives every header refresh: logic
 * picks the starting outcome, and initOwnFlatLose highlights its tab and calls dataChanged.
 * dataChanged marks the max, min and swing companies for drawing, sets chart bounds, labels and
 * the rise/fall summary, and redraws their lines. Messages posted to the handler toggle one
 * company's draw flag and call drawLine, which keeps values and sel_map_time keyed by list index
 * and pushes both to the chart, while addSkip attaches link clicks to the three header labels for
 * the current outcome.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.EuropeMaxBean;
import com.braravex.zqmf.activity.score.bean.EuropeOddDivergentBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyBBStationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 欧赔
 */
public class EuropeOddsView extends LinearLayout implements View.OnClickListener {

    /**
     * Chart inside the list header; drawLine and dataChanged feed it lines, bounds, time ranges
     * and the selected outcome index.
     */
    private LineChartView lineChartView;
    private ListView listview;
    private EuropeOddsViewAdapter adapter;
    private LoadingView loadingview;
    private LinearLayout contentLayout;
    private RelativeLayout winLayout, flatLayout, loseLayout;
    private ImageView iv_company_item, iv_low_company_item, iv_range_company_item;
    private TextView highText, lowText, scopeText, leftStrong, rightStrong, tv_odds_mes, tv_odds_bl;
    private MyBBStationView tv_common_odds_start;
    /**
     * Company rows from the last successful load; positions in this list are the keys used by
     * values, sel_map_time and the handler's msg.what.
     */
    private ArrayList<EuropeBean> list = new ArrayList<EuropeBean>();

    /**
     * mContext is set before initview because initview's click listener casts it to Activity.
     */
    public EuropeOddsView(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    public EuropeOddsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview();
    }

    //用来定义线条颜色集合
    private Map<Integer, Map<String, ArrayList<float[]>>> values = new HashMap<>();
    /**
     * List index of each drawn company mapped to its time strings, parallel to values; drawLine
     * reads min and max times from it.
     */
    private Map<Integer, ArrayList<String>> sel_map_time;
    private long matchTime;
    private String matchID, status;
    /**
     * Per-outcome extremes (max/min company and swing company); the mark methods write company
     * colours into it, which dataChanged then reads for the header label colours.
     */
    private EuropeMaxBean maxBean;
    private OddsReadNumberView orn_number;
    private int type = 0; //0 主胜    1 平局  2客胜
    //欧赔分析返回
    EuropeOddDivergentBean europeOddDivergentBean;
    private Context mContext;

    /**
     * Inflates the body and a separate header, wires the three outcome tabs to onClick, and gives
     * the adapter the handler it posts toggle messages to.
     */
    private void initview() {
        sel_map_time = new HashMap<>();
        values.clear();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.europe_odds_view, this);
        listview = (ListView) v.findViewById(R.id.listview);
        // The header is inflated without a parent and added to the list, so all chart and summary
        // views come from headView, not from v.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.europe_odds_view_head, null);
        listview.addHeaderView(headView);
        lineChartView = (LineChartView) headView.findViewById(R.id.lineview);
        loadingview = (LoadingView) v.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.magic_detail_no_data);
        loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);
        // The retry button reruns getDataTask, which only fetches while list is still empty.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View viewBtn) {
                getDataTask();
            }
        });
        contentLayout = (LinearLayout) headView.findViewById(R.id.content_layout);
        winLayout = (RelativeLayout) headView.findViewById(R.id.own_layout);
        flatLayout = (RelativeLayout) headView.findViewById(R.id.flat_layout);
        loseLayout = (RelativeLayout) headView.findViewById(R.id.lose_layout);
        iv_company_item = (ImageView) headView.findViewById(R.id.iv_company_item);
        iv_low_company_item = (ImageView) headView.findViewById(R.id.iv_low_company_item);
        iv_range_company_item = (ImageView) headView.findViewById(R.id.iv_range_company_item);
        tv_odds_bl = (TextView) headView.findViewById(R.id.tv_odds_bl);
        orn_number = (OddsReadNumberView) headView.findViewById(R.id.orn_number);
        winLayout.setOnClickListener(this);
        flatLayout.setOnClickListener(this);
        loseLayout.setOnClickListener(this);

        // The handler field is already assigned here, since field initializers run before the
        // constructor body that calls initview.
        adapter = new EuropeOddsViewAdapter(getContext(), handler);
        listview.setAdapter(adapter);
        listview.setDividerHeight(0);
        listview.setFocusable(false);

        highText = (TextView) headView.findViewById(R.id.high_text);
        lowText = (TextView) headView.findViewById(R.id.low_text);
        scopeText = (TextView) headView.findViewById(R.id.scope_text);
        leftStrong = (TextView) headView.findViewById(R.id.left_strong_text);
        rightStrong = (TextView) headView.findViewById(R.id.right_strong_text);
        tv_odds_mes = (TextView) headView.findViewById(R.id.tv_odds_mes);

        tv_common_odds_start = (MyBBStationView) headView.findViewById(R.id.tv_common_odds_start);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //头部占 position 0，机构从 1 开始
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("index------->" + position);
                // The header takes position 0, so position 1 maps to list index 0; a tap on the
                // header gives p = -1 and is ignored.
                int p = position - 1;
                if (p < 0) {
                    return;
                }
                AllOddsDetailActivity.show((Activity) mContext, list, 0, matchTime, matchID, status, false, p);
            }
        });

        tv_common_odds_start.setMyTextByType(mContext, 8, "1");

    }

    /**
     * Must be called before getDataTask, since matchID goes into the request body and status is
     * passed on to the detail screen.
     */
    public void setMatchID(String matchID, String status) {
        this.matchID = matchID;
        this.status = status;
    }

    /**
     * Loads odds once: a non-empty list returns at once, so repeated calls after a successful load
     * do nothing.
     */
    public void getDataTask() {
        if (list.size() > 0) return;
        loadingview.loading();
        JSONObject object = new JSONObject();
        try {
            object.put("matchid", matchID);
            object.put("ot", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.SCORE_ERUOPE_ODDS).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {

                    ObjectMapper mapper = new ObjectMapper();

                    JSONObject obj = new JSONObject(data);
                    // list is replaced by the parsed array; a null or empty result shows the
                    // no-data state and stops before any header work.
                    list = mapper.readValue(obj.optString("data"), new TypeReference<ArrayList<EuropeBean>>() {
                    });
                    //集合为空，显示没有数据
                    if (list == null || list.size() == 0) {
                        loadingview.showNoData();
                        return;
                    } else {
                        loadingview.hiddenLoadingView();
                    }
                    // getLong throws when match_time is missing, which lands in the outer catch
                    // and shows the no-data state.
                    matchTime = obj.getLong("match_time");
                    adapter.setData(list);
                    // maxBean must be set before logic and addSkip, which both dereference it for
                    // every company.
                    maxBean = mapper.readValue(obj.optString("largemaxarr"), EuropeMaxBean.class);

                    String numberStr = obj.optString("analyze_count");
                    orn_number.setViewData(0,numberStr,matchID,matchTime,list,null,null,status);

                    String tips = obj.optString("tips");
                    if (!TextUtils.isEmpty(tips)) {
                        // The tips string is itself JSON, parsed into the per-outcome tip lists
                        // that dataChanged picks from.
                        europeOddDivergentBean = mapper.readValue(tips, EuropeOddDivergentBean.class);
                    }
                    // Parsed in its own try, so a bad gaussian_index is only logged and the
                    // remaining steps still run with gaussianben unchanged.
                    try {
                        gaussianben = mapper.readValue(obj.optString("gaussian_index"), ScoreBean.GaussianBean.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Rise/fall counts must be filled before logic, because logic leads to
                    // dataChanged, which builds the summary text from them.
                    setVDLdata();

                    logic();
                    addSkip();
                    loadingview.hiddenLoadingView();
                    contentLayout.setVisibility(VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError taskError) {
                taskError.printStackTrace();
                loadingview.loadingFail();
            }
        });
    }


    /**
     * 添加额外的网站跳转需求
     */
    private void addSkip() {
        // Start from a blank state: icons hidden and listeners removed, so a label with no
        // matching company or no href stays inert.
        iv_company_item.setVisibility(View.GONE);
        iv_low_company_item.setVisibility(View.GONE);
        iv_range_company_item.setVisibility(View.GONE);
        highText.setOnClickListener(null);
        lowText.setOnClickListener(null);
        scopeText.setOnClickListener(null);

        for (int i = 0; i < list.size(); i++) {
            final EuropeBean companyBean = list.get(i);
            // The else-if chain means one company fills at most one of the three roles per pass;
            // if the same company is both max and swing, only the high label gets its link.
            if (type == 0) {
                if (companyBean.getCompany().equals(maxBean.getIm_o1().get_max_com())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_company_item.setVisibility(View.VISIBLE);
                        highText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link opens only when PersonSharePreference.getAndroidShow()
                                // is something other than "0"; the icon still shows either way.
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }

                } else if (companyBean.getCompany().equals(maxBean.getIm_o1().get_min_com())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_low_company_item.setVisibility(View.VISIBLE);
                        lowText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }
                } else if (companyBean.getCompany().equals(maxBean.getO4_swing().getCom())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_range_company_item.setVisibility(View.VISIBLE);
                        scopeText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }
                }
            } else if (type == 1) {
                if (companyBean.getCompany().equals(maxBean.getIm_o2().get_max_com())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_company_item.setVisibility(View.VISIBLE);
                        highText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }

                } else if (companyBean.getCompany().equals(maxBean.getIm_o2().get_min_com())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_low_company_item.setVisibility(View.VISIBLE);
                        lowText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }
                } else if (companyBean.getCompany().equals(maxBean.getO5_swing().getCom())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_range_company_item.setVisibility(View.VISIBLE);
                        scopeText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }
                }
            } else {
                if (companyBean.getCompany().equals(maxBean.getIm_o3().get_max_com())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_company_item.setVisibility(View.VISIBLE);
                        highText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }

                } else if (companyBean.getCompany().equals(maxBean.getIm_o3().get_min_com())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_low_company_item.setVisibility(View.VISIBLE);
                        lowText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }
                } else if (companyBean.getCompany().equals(maxBean.getO6_swing().getCom())) {
                    if (StrUtil.isNotEmpty(companyBean.getHref())) {
                        iv_range_company_item.setVisibility(View.VISIBLE);
                        scopeText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PersonSharePreference.getAndroidShow().equals("0")) {
                                    ClutterFunction.pageShow((Activity) mContext, companyBean.getHref(), "", 0, "");
                                }
                            }
                        });
                    }
                }
            }


        }
    }

    /**
     * Chooses the starting outcome from the first company's immediate O1 and O3: for example O1
     * 1.8 and O3 4.2 gives type 0 with the left marker, while O1 4.2 and O3 1.8 gives type 2 with
     * the right marker; equal values pick type 0. Draw (type 1) is never chosen here.
     */
    private void logic() {
        if (list.size() > 0) {
            EuropeBean.ChildBean b = list.get(0).getImmediate();
            if (b.getO1() <= b.getO3()) {
                type = 0;
                leftStrong.setVisibility(VISIBLE);
                rightStrong.setVisibility(GONE);
                // initOwnFlatLose runs dataChanged, so this call builds the whole header for the
                // chosen outcome.
                initOwnFlatLose(winLayout);
            } else {
                type = 2;
                initOwnFlatLose(loseLayout);
                leftStrong.setVisibility(GONE);
                rightStrong.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 主胜逻辑判断
     */
    private void winLogic() {
        // Flags are cleared first so lines chosen by hand under another outcome do not carry over.
        for (int i = 0; i < list.size(); i++) {
            EuropeBean b = list.get(i);
            b.setDraw(false);
            if (b.getCompany().equals(maxBean.getIm_o1().get_max_com())) {
                maxBean.getIm_o1().setMaxcolor(b.getColor());
                b.setDraw(true);
            }
            if (b.getCompany().equals(maxBean.getIm_o1().get_min_com())) {
                maxBean.getIm_o1().setMincolor(b.getColor());
                b.setDraw(true);
            }
            if (b.getCompany().equals(maxBean.getO4_swing().getCom())) {
                maxBean.getO4_swing().setColor(b.getColor());
                b.setDraw(true);
            }
        }
    }


    /**
     * 客胜逻辑判断
     */
    private void loseLogic() {
        for (int i = 0; i < list.size(); i++) {
            EuropeBean b = list.get(i);
            b.setDraw(false);
            if (b.getCompany().equals(maxBean.getIm_o3().get_max_com())) {
                maxBean.getIm_o3().setMaxcolor(b.getColor());
                b.setDraw(true);
            }
            if (b.getCompany().equals(maxBean.getIm_o3().get_min_com())) {
                maxBean.getIm_o3().setMincolor(b.getColor());
                b.setDraw(true);
            }
            if (b.getCompany().equals(maxBean.getO6_swing().getCom())) {
                maxBean.getO6_swing().setColor(b.getColor());
                b.setDraw(true);
            }
        }
    }

    /**
     * 平局逻辑判断
     */
    private void flatLogic() {
        for (int i = 0; i < list.size(); i++) {
            EuropeBean b = list.get(i);
            b.setDraw(false);

            if (b.getCompany().equals(maxBean.getIm_o2().get_max_com())) {
                maxBean.getIm_o2().setMaxcolor(b.getColor());
                b.setDraw(true);
            }
            if (b.getCompany().equals(maxBean.getIm_o2().get_min_com())) {
                maxBean.getIm_o2().setMincolor(b.getColor());
                b.setDraw(true);

            }
            if (b.getCompany().equals(maxBean.getO5_swing().getCom())) {
                maxBean.getO5_swing().setColor(b.getColor());
                b.setDraw(true);
            }
        }
    }

    /**
     * msg.what is read as an index into list; the handler flips that company's draw flag,
     * refreshes the rows, then adds or removes its chart line.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            //切换该机构的选中状态
            int index = msg.what;
            list.get(index).setDraw(!list.get(index).isDraw());
            adapter.notifyDataSetChanged();

            drawLine(msg.what);
        }
    };

    /**
     * Adds or removes the line for list[index] according to its current draw flag, then recomputes
     * the chart's label and time range from everything still drawn.
     */
    private void drawLine(int index) {
        EuropeBean b = list.get(index);
        if (!b.isDraw()) {//删除
            values.remove(Integer.valueOf(index));
            if (sel_map_time != null) sel_map_time.remove(Integer.valueOf(index));
        } else {//添加
            Map<String, ArrayList<float[]>> linevalues = new HashMap<>();

            ArrayList<float[]> value = new ArrayList<>();
            ArrayList<String> time_yi = new ArrayList<>();

            // Walks getTotal() from its last element to its first, so the last stored entry
            // becomes the first chart point; each point carries the O4, O5 and O6 values.
            for (int i = b.getTotal().size() - 1; i >= 0; i--) {
                EuropeBean.ChildBean c_bean = b.getTotal().get(i);
                value.add(new float[]{c_bean.getO4(), c_bean.getO5(), c_bean.getO6()});
                time_yi.add(c_bean.getTime());
            }
            //只有一个点时，复制一份以便连成线
            if (value.size() == 1) {
                value.add(value.get(0));
                time_yi.add(time_yi.get(0));
            }
            // The inner map keys the points by the company's colour string, so the chart colours
            // each line like its row.
            linevalues.put(b.getColor(), value);
            values.put(index, linevalues);

            if (sel_map_time != null) {
                sel_map_time.put(index, time_yi);
            } else {
                sel_map_time = new HashMap<>();
                sel_map_time.put(index, time_yi);
            }
        }

        // With exactly one line drawn, the left label shows the first drawn company's initial
        // value for the current outcome, e.g. 45.5 becomes "45.50%"; with none or several it is
        // blanked.
        if (values.size() == 1) {
            EuropeBean temp_b = null;
            for (int i = 0; i < list.size(); i++) {
                temp_b = list.get(i);
                if (temp_b.isDraw()) {
                    break;
                }
            }
            if (type == 0) {
                String v = String.format("%.2f", temp_b.getInitial().getO4()).toString();
                lineChartView.setLeftValues(v + "%");
            } else if (type == 1) {
                String v = String.format("%.2f", temp_b.getInitial().getO5()).toString();
                lineChartView.setLeftValues(v + "%");
            } else {
                String v = String.format("%.2f", temp_b.getInitial().getO6()).toString();
                lineChartView.setLeftValues(v + "%");
            }
        } else {
            lineChartView.setLeftValues("");
        }
        // Scans every drawn company's times: l_max is the largest, l_min the smallest positive
        // one. Example times "0","1000","900": l_max 1000; l_min goes 0, then 1000 (replaces the
        // non-positive start), then 900.
        if (sel_map_time != null) {
            long l_max = 0;
            long l_min = 0;
            for (Integer key : sel_map_time.keySet()) {
                ArrayList<String> list = sel_map_time.get(key);
                for (int i = 0; i < list.size(); i++) {
                    String value = list.get(i);
                    // Each time string must be numeric, since Long.parseLong throws otherwise.
                    l_max = Math.max(l_max, Long.parseLong(value));
                    if (l_min <= 0) {
                        l_min = Long.parseLong(value);
                    } else if (Long.parseLong(value) > 0)
                        l_min = Math.min(l_min, Long.parseLong(value));

                }
            }
            Logger.i("info", "===drawLine===l_max=" + l_max + ";l_min=" + l_min);
            lineChartView.setTimeValue(l_min, l_max, matchTime);
        }

        Logger.i("info", "===drawLine===点击机构的然后画线=");

        // values and sel_map_time are handed over by reference, so the chart and this view share
        // the same maps.
        lineChartView.setLinesValue(values);
        lineChartView.setLinesValueTimes(sel_map_time);
        lineChartView.postInvalidate();
    }

    private List<String> my_tips;
    private ScoreBean.GaussianBean gaussianben;

    /**
     * Index 0 counts companies whose immediate value is above the initial value, index 1 those
     * below; equal values are counted in neither. Nothing in this class resets these arrays.
     */
    int[] vt_count = {0, 0};//主
    int[] dw_count = {0, 0};//平
    int[] lt_count = {0, 0};//客

    /**
     * 统计各机构初始与即时的涨跌数量
     */
    private void setVDLdata() {
        for (int i = 0; i < list.size(); i++) {
            EuropeBean b = list.get(i);
            EuropeBean.ChildBean initial = b.getInitial();//初始
            EuropeBean.ChildBean immediate = b.getImmediate();//及时

            if (initial.getO4() < immediate.getO4()) {
                vt_count[0] += 1;
            } else if (initial.getO4() > immediate.getO4()) {
                vt_count[1] += 1;
            }

            if (initial.getO5() < immediate.getO5()) {
                dw_count[0] += 1;
            } else if (initial.getO5() > immediate.getO5()) {
                dw_count[1] += 1;
            }

            if (initial.getO6() < immediate.getO6()) {
                lt_count[0] += 1;
            } else if (initial.getO6() > immediate.getO6()) {
                lt_count[1] += 1;
            }

        }
    }

    /**
     * Rebuilds the header for the current type: clears both line maps, marks the extreme
     * companies, sets chart bounds and Gaussian line, fills the three labels, redraws marked
     * lines, and writes the summary and tips. maxBean and gaussianben must already be set.
     */
    private void dataChanged() {
        sel_map_time.clear();

        String txt;
        // Each branch reads the matching outcome's side of maxBean and gaussianben and the
        // matching counter pair.
        if (type == 0) {
            if (europeOddDivergentBean != null) {
                my_tips = europeOddDivergentBean.getHome();
            }
            values.clear();


            // Must run before the label colours are read below, because it is what writes those
            // colours into maxBean.
            winLogic();

            Logger.i("=====maxBean.getMax_04()==" + Math.ceil(maxBean.getMax_04()));
            setMax_min(gaussianben.getHome_win_probability(), maxBean.getMax_04(), maxBean.getMin_04());
            lineChartView.setGSLine(gaussianben.getOdds_display(), StrUtil.toFloat(gaussianben.getHome_win_probability()) * 100, gaussianben.getGaussian_color(), gaussianben.getName());

            highText.setText(maxBean.getIm_o1().get_max_com());
            highText.setTextColor(Color.parseColor(maxBean.getIm_o1().getMaxcolor()));
            lowText.setText(maxBean.getIm_o1().get_min_com());
            lowText.setTextColor(Color.parseColor(maxBean.getIm_o1().getMincolor()));
            scopeText.setText(maxBean.getO4_swing().getCom());
            scopeText.setTextColor(Color.parseColor(maxBean.getO4_swing().getColor()));


            // A tie counts as rising; e.g. 10 companies with vt_count {6, 3} gives "●
            // 10家机构中，6家机构主胜信心增强".
            if (vt_count[0] >= vt_count[1]) {
                txt = "● " + list.size() + "家机构中，" + vt_count[0] + "家机构主胜信心增强";
            } else {
                txt = "● " + list.size() + "家机构中，" + vt_count[1] + "家机构主胜信心下降";
            }

        } else if (type == 1) {
            if (europeOddDivergentBean != null) {
                my_tips = europeOddDivergentBean.getDraw();
            }
            values.clear();

            flatLogic();

            lineChartView.setGSLine(gaussianben.getOdds_display(), StrUtil.toFloat(gaussianben.getDraw_probability()) * 100, gaussianben.getGaussian_color(), gaussianben.getName());
            setMax_min(gaussianben.getDraw_probability(), maxBean.getMax_05(), maxBean.getMin_05());


            highText.setText(maxBean.getIm_o2().get_max_com());
            highText.setTextColor(Color.parseColor(maxBean.getIm_o2().getMaxcolor()));
            lowText.setText(maxBean.getIm_o2().get_min_com());
            lowText.setTextColor(Color.parseColor(maxBean.getIm_o2().getMincolor()));
            scopeText.setText(maxBean.getO5_swing().getCom());
            scopeText.setTextColor(Color.parseColor(maxBean.getO5_swing().getColor()));


            if (dw_count[0] >= dw_count[1]) {
                txt = "● " + list.size() + "家机构中，" + dw_count[0] + "家机构平局信心增强";
            } else {
                txt = "● " + list.size() + "家机构中，" + dw_count[1] + "家机构平局信心下降";
            }

        } else {//2.客胜
            if (europeOddDivergentBean != null) {
                my_tips = europeOddDivergentBean.getAway();
            }
            values.clear();

            loseLogic();

            setMax_min(gaussianben.getAway_win_probability(), maxBean.getMax_06(), maxBean.getMin_06());

            lineChartView.setGSLine(gaussianben.getOdds_display(), StrUtil.toFloat(gaussianben.getAway_win_probability()) * 100, gaussianben.getGaussian_color(), gaussianben.getName());

            highText.setText(maxBean.getIm_o3().get_max_com());
            highText.setTextColor(Color.parseColor(maxBean.getIm_o3().getMaxcolor()));
            lowText.setText(maxBean.getIm_o3().get_min_com());
            lowText.setTextColor(Color.parseColor(maxBean.getIm_o3().getMincolor()));
            scopeText.setText(maxBean.getO6_swing().getCom());
            scopeText.setTextColor(Color.parseColor(maxBean.getO6_swing().getColor()));


            if (lt_count[0] >= lt_count[1]) {
                txt = "● " + list.size() + "家机构中，" + lt_count[0] + "家机构客胜信心增强";
            } else {
                txt = "● " + list.size() + "家机构中，" + lt_count[1] + "家机构客胜信心下降";
            }

        }
        // values was cleared above, so every company still marked (the three extremes) is redrawn
        // from scratch; drawLine also resets the chart's left label and time range.
        for (int i = 0; i < list.size(); i++) {
            EuropeBean b = list.get(i);
            if (b.isDraw()) {
                //设置曲线
                drawLine(i);
            }
        }

        lineChartView.setIndex(type);
        lineChartView.postInvalidate();


        SpannableStringBuilder builder = new SpannableStringBuilder(txt);
        // Both summary forms end in a two-character word; if it equals 增强 it is coloured red,
        // otherwise green.
        String lastStr = txt.substring(txt.length() - 2, txt.length());

        if ("增强".endsWith(lastStr)) {
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), txt.length() - 2, txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置末尾两个字的文字颜色
        } else {
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.odds_green)), txt.length() - 2, txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        tv_odds_mes.setText(builder);
        //欧赔分析
        if (my_tips != null && my_tips.size() > 0) {
            String info = "";
            for (int i = 0; i < my_tips.size(); i++) {
                if (i == my_tips.size() - 1) {
                    info += "● " + my_tips.get(i);
                } else {
                    info += "● " + my_tips.get(i) + "\n";

                }
            }
            if (!TextUtils.isEmpty(info)) {
                tv_odds_bl.setVisibility(VISIBLE);
                tv_odds_bl.setText(info);
            } else {
                tv_odds_bl.setVisibility(GONE);
            }
        } else {
            tv_odds_bl.setVisibility(GONE);
        }


    }

    /**
     * Sets the chart's vertical bounds in percent from the model probability p and the outcome's
     * extremes. Example p "0.5", o_max 0.75, o_min 0.25: max_line = ceil(max(50, 75)) = 75,
     * min_line = floor(min(50, 25)) = 25.
     */
    private void setMax_min(String p, float o_max, float o_min) {

        int max_line = (int) (Math.ceil(Math.max(StrUtil.toFloat(p) * 100, o_max * 100)));
        int min_line;
        //如果算法概率大于0
        if (StrUtil.toFloat(p) > 0) {
            min_line = (int) (Math.floor(Math.min(StrUtil.toFloat(p) * 100, o_min * 100)));
        } else {
            min_line = (int) (Math.floor(o_min * 100));
        }

        lineChartView.setValues(max_line, min_line);

    }


    @Override
    public void onClick(View v) {
        // Each tab sets type first, since initOwnFlatLose and addSkip both read it; the adapter
        // refresh picks up the draw flags reset by dataChanged.
        switch (v.getId()) {
            case R.id.own_layout:
                //点击主胜
                type = 0;
                initOwnFlatLose(winLayout);
                adapter.notifyDataSetChanged();
                addSkip();
                break;
            case R.id.flat_layout:
                //点击平局
                type = 1;
                initOwnFlatLose(flatLayout);
                adapter.notifyDataSetChanged();
                addSkip();
                break;
            case R.id.lose_layout:
                //点击客胜
                type = 2;
                initOwnFlatLose(loseLayout);
                adapter.notifyDataSetChanged();
                addSkip();
                break;
        }
    }

    /**
     * Puts every tab on the base background, highlights the chosen one with the night or day
     * colour, then rebuilds the header through dataChanged.
     */
    private void initOwnFlatLose(View view) {
        //设置点击的颜色值
        winLayout.setBackgroundResource(ThemeSwitchUtils.getBgColor3());
        flatLayout.setBackgroundResource(ThemeSwitchUtils.getBgColor3());
        loseLayout.setBackgroundResource(ThemeSwitchUtils.getBgColor3());
        if (PersonSharePreference.getNightDay()) {
            view.setBackgroundColor(getResources().getColor(ThemeSwitchUtils.getBgColor2()));
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
        }

        dataChanged();
    }

}
