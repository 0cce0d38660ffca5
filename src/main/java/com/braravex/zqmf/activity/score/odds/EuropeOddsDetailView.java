/*
 * Shows a match's detailed European odds as two lists: companies on the left and the selected
 * company's odds history on the right. setDataForView must be called first. It stores the
 * activity, match data and handler, then uses the given company list or, when that list is null or
 * empty, fetches one with getDataTask. initCompanyList builds the left items, clamps the selected
 * index, fills both adapters and reports the chosen company's bid, name and index through the
 * handler. Clicking a company repeats that selection work for the new position.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.CompanyBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.bean.eventbus.OddsBidCompanyEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyBBStationView;

import java.util.ArrayList;

import org.json.JSONObject;

public class EuropeOddsDetailView extends LinearLayout {
    private Activity mActivity;
    private LoadingView loadingView;
    private ListView leftListview, rightListview;
    private ArrayList<EuropeBean> dataList = new ArrayList<EuropeBean>();
    private String matchId;
    /**
     * Index of the selected company; initCompanyList resets it to 0 when it is past the end of the
     * list, and each company click replaces it.
     */
    private int mindex = 0;

    private MyBBStationView tv_common_odds_start;
    private LinearLayout ll_righttop;
    private TextView tvOddsTips;

    /**
     * 设置比赛开始时间
     * 用作显示详细赔率时间显示相对比赛开始时间
     */
    private long matchTime;
    /**
     * 公司列表
     */
    private ArrayList<CompanyBean> companyList = new ArrayList<CompanyBean>();
    private CompanyAdapter leftAdapter;
    private EuropeDetailAdapter rightAdapter;
    /**
     * Optional; when set, it receives an OddsBidCompanyEventBean in msg.obj for each selection.
     * Delivery goes through dispatchMessage, so it is handled at once on the calling thread rather
     * than queued.
     */
    private Handler mHandler;
    private Context mContext;

    public EuropeOddsDetailView(Context context) {
        super(context);
        mContext = context;
        this.initview();
    }

    public EuropeOddsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.initview();

    }

    /**
     * Inflates the layout straight into this view as its root, then finds the two lists and the
     * top-right link area.
     */
    private void initview() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.all_odds_detail_item, this);
        leftListview = (ListView) view.findViewById(R.id.left_listview);
        rightListview = (ListView) view.findViewById(R.id.right_listview);
        tv_common_odds_start = (MyBBStationView) view.findViewById(R.id.tv_common_odds_start);
        ll_righttop = (LinearLayout) view.findViewById(R.id.ll_righttop);
        tvOddsTips = (TextView) view.findViewById(R.id.tvOddsTips);
    }

    /**
     * Entry point. index picks the company selected first, matchTime labels the history rows, and
     * a non-empty dataList is used as the same object the caller passed.
     */
    public void setDataForView(Activity mActivity, ArrayList<EuropeBean> dataList, String matchId, final int index, long matchTime, final Handler mHandler) {
        this.mActivity = mActivity;
        this.dataList = dataList;
        this.matchId = matchId;
        this.mindex = index;
        this.matchTime = matchTime;
        this.mHandler = mHandler;
        // Must run before getDataTask, which calls loadingView directly; a loading view is found
        // only when the activity is an AllOddsDetailActivity.
        getLoadingView();
        Logger.i("info", "====dataList=" + (dataList != null ? dataList.size() : 0) + "==index=" + index);
        if (dataList != null && dataList.size() > 0) {
            if (loadingView != null) {
                loadingView.hiddenLoadingView();
            }
            //数据处理
            initCompanyList();
        } else {
            // No list was given, so one is requested; initCompanyList then runs from the response
            // instead of from here.
            getDataTask();
        }
        tv_common_odds_start.setMyTextByType(mActivity, 9, "1");
    }


    /**
     * Called on every selection so the link area always matches the selected company. With an
     * empty href the area is hidden and its text cleared; otherwise a click opens href unless
     * PersonSharePreference.getAndroidShow() returns "0".
     */
    private void setHrefClick(final String href, String tvDesc) {
        if (StrUtil.isNotEmpty(href)) {
            ll_righttop.setVisibility(View.VISIBLE);
            tvOddsTips.setText(tvDesc);
            ll_righttop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PersonSharePreference.getAndroidShow().equals("0")) {
                        ClutterFunction.pageShow(mActivity, href, "", 0, "");
                    }
                }
            });
        } else {
            ll_righttop.setVisibility(View.GONE);
            tvOddsTips.setText("");
        }
    }

    /**
     * 获取列表数据
     */
    public void getDataTask() {
        // Shows the loading state before the request; the success or failure handler replaces it.
        loadingView.loading();
        JSONObject params = new JSONObject();
        try {
            params.put("matchid", matchId);
            params.put("ot", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.SCORE_ERUOPE_ODDS);
        task.initPOST(params, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    JSONObject jsonObject = new JSONObject(result);
                    // The data field is read as text, and Jackson maps it into a new list that
                    // replaces dataList.
                    dataList = objectMapper.readValue(jsonObject.optString("data"),
                            new TypeReference<ArrayList<EuropeBean>>() {
                            });

                    // An empty list still reaches initCompanyList below, where dataList.get(0)
                    // throws; the catch then shows the no-data state again.
                    if (dataList != null && dataList.size() > 0) {
                        loadingView.hiddenLoadingView();
                    } else {
                        loadingView.showNoData();
                    }
                    // matchTime is read before initCompanyList, because the right adapter uses it for
                    // relative row times. If match_time is missing, getLong throws, and the catch
                    // block shows the no-data state.
                    matchTime = jsonObject.getLong("match_time");
                    initCompanyList();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingView.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // A failed request shows the load-failure state and leaves dataList unchanged.
                loadingView.loadingFail();
            }
        });
    }


    private void getLoadingView() {
        // For any other activity, loadingView keeps its previous value, which is null the first
        // time.
        if (mActivity instanceof AllOddsDetailActivity) {
            loadingView = ((AllOddsDetailActivity) mActivity).getLoadingView();
        }
    }

    /**
     * 注要逻辑实现
     */
    private void initCompanyList() {
        //初化化数据
        companyList.clear();
        // Copies each company's display fields into a new CompanyBean marked unselected, so the
        // left list's selection flags live apart from dataList.
        for (int i = 0; i < dataList.size(); i++) {
            CompanyBean cnbean = new CompanyBean();
            cnbean.setChoose(false);
            cnbean.setCompany(dataList.get(i).getCompany());
            cnbean.setColor(dataList.get(i).getColor());
            cnbean.setHref(dataList.get(i).getHref());
            cnbean.setIs_discount(dataList.get(i).getIs_discount());
            cnbean.setDiscount_txt(dataList.get(i).getDiscount_txt());
            cnbean.setDesc(dataList.get(i).getDesc());
            companyList.add(cnbean);
        }

        // A new adapter is made on every call, so a reload starts the left list afresh.
        leftAdapter = new CompanyAdapter(mActivity);
        leftListview.setAdapter(leftAdapter);
        // Clamps the selection: with 4 companies and mindex 6, the first company is chosen. An
        // empty list also gives 0, and the reads below then fail on the missing element 0.
        if (companyList.size() == 0 || companyList.size() <= mindex) {
            mindex = 0;
        }
        //修改CompanyBean的值
        Logger.i("info", "=====cnameText=data=" + dataList.get(mindex).getCompany());
        companyList.get(mindex).setChoose(true);
        setHrefClick(companyList.get(mindex).getHref(), companyList.get(mindex).getDesc());
        Logger.i("info", "====companyList=" + companyList.size() + "==index=" + mindex);
        leftAdapter.setData(companyList);
        leftListview.setSelection(mindex);

        // The right adapter shares dataList and takes the current matchTime, so matchTime must
        // already be set when this line runs.
        rightAdapter = new EuropeDetailAdapter(mActivity, matchTime, dataList);
        rightListview.setAdapter(rightAdapter);
        //处理数据
        rightAdapter.setIndex(mindex);


        if (mHandler != null) {
            // Reports the first selection, so the owner knows which company is shown before any
            // click.
            Message msg = new Message();
            msg.obj = new OddsBidCompanyEventBean(dataList.get(mindex).getBid(),
                    dataList.get(mindex).getCompany(), mindex);
            mHandler.dispatchMessage(msg);
        }


        //公司列表点击事件
        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Any exception here, such as a position outside companyList, is only printed;
                // whatever steps already ran stay applied.
                try {
                    // Clears every flag before setting the clicked one, so only the clicked
                    // company is marked.
                    for (int i = 0; i < companyList.size(); i++) {
                        companyList.get(i).setChoose(false);
                    }
                    companyList.get(position).setChoose(true);
                    leftAdapter.notifyDataSetChanged();
                    // Switches the right list to the clicked company's history; setIndex already
                    // refreshes the list, and the next line refreshes it again.
                    rightAdapter.setIndex(position);
                    rightAdapter.notifyDataSetChanged();
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = new OddsBidCompanyEventBean(dataList.get(position).getBid(),
                                dataList.get(position).getCompany(), position);
                        mHandler.dispatchMessage(msg);
                    }
                    setHrefClick(companyList.get(position).getHref(), companyList.get(position).getDesc());
                    int pastindex = mindex;
                    // Stored so a later initCompanyList call, such as one after a reload, keeps
                    // this company selected.
                    mindex = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

}
