/*
 * Shows a paged, pull-to-refresh list of boxes for a target user, split into three tabs selected
 * by ot_type 0, 1 or 2. show() packs the user id, tab and user-info bean into the intent, and
 * onInitParams() reads them back under the same keys. setupViews() wires the tabs, the loading
 * view and the pull gestures so that each resets or advances pageNO and then calls getTask(),
 * which posts the query and merges the parsed boxes into latest_boxBean for the adapter. A clicked
 * box is kept in boxBean, and EventBus events received while registered update that same object in
 * place and redraw the list.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.bean.MarketNewUserInfoBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserboxlistActivity extends BasicActivity {


    /**
     * Selects the tab (0, 1 or 2) and is sent as ot_type in every request, so changing it must be
     * followed by a reload from page 1.
     */
    private int ot_type;
    /**
     * Read from the launching intent and sent unchanged with every page request.
     */
    private String target_user_id;

    private boolean isFirstLoading = true;

    private MyMarketRecommAdapter adapter;
    private PullToRefreshListView listview;

    /**
     * Cleared when an "up" load returns an empty page past page 1, which stops later pull-ups from
     * advancing pageNO; every reset to page 1 sets it back to true.
     */
    private boolean isCanLoading = true;
    /**
     * One-based page sent to the server; a value of 1 marks a fresh load, which is when an empty
     * result shows the no-data view instead of a tip.
     */
    private int pageNO = 1;
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;

    private CommonTopView topview;
    private TabsView tabsview_jy;

    /**
     * Time of the last item click, compared through Tools.LongSpace to decide whether a new click
     * is acted on.
     */
    private long last_time = 0;
    private MarketNewUserInfoBean marketInfoBean;
    /**
     * The last clicked box; it is the same object held in latest_boxBean, so the event handlers
     * change the visible list entry by mutating it.
     */
    MyMarketBean.BoxBean boxBean = null;
    /**
     * Tab labels, rebuilt from scratch on each successful response.
     */
    ArrayList<String> titles = new ArrayList<String>();


    private ClutterFunction cfc;

    /**
     * Header view that shows the box count of the current tab, taken from marketInfoBean.
     */
    private PersonalHomeHeardBoxCountView ph_boxcount_view;

    private LinearLayout ll_phomebox_count;

    /**
     * Backing list for the adapter; "down" loads clear it and every successful load appends the
     * parsed page.
     */
    ArrayList<MyMarketBean.BoxBean> latest_boxBean = new ArrayList<MyMarketBean.BoxBean>();
    private LoadingView loadingview;


    /**
     * Fills the count header for the current ot_type from the matching box_cnt field and hides the
     * header if any step throws, for example when marketInfoBean or its data is null. The returned
     * title is the same fixed string for every tab, and an ot_type outside 0 to 2 leaves the
     * header unchanged.
     */
    private String getTitles() {
        if (ot_type == 0) {
            try {
                ph_boxcount_view.setVisibility(View.VISIBLE);
                ph_boxcount_view.setDataView(marketInfoBean.getData().getBox_cnt().getJc(), 1);
            } catch (Exception e) {
                e.printStackTrace();
                ph_boxcount_view.setVisibility(View.GONE);
            }

        } else if (ot_type == 1) {
            try {
                ph_boxcount_view.setVisibility(View.VISIBLE);
                ph_boxcount_view.setDataView(marketInfoBean.getData().getBox_cnt().getYp(), 0);
            } catch (Exception e) {
                e.printStackTrace();
                ph_boxcount_view.setVisibility(View.GONE);
            }

        } else if (ot_type == 2) {
            try {
                ph_boxcount_view.setVisibility(View.VISIBLE);
                ph_boxcount_view.setDataView(marketInfoBean.getData().getBox_cnt().getDxq(), 2);
            } catch (Exception e) {
                e.printStackTrace();
                ph_boxcount_view.setVisibility(View.GONE);
            }

        }
        return "Ta的推荐";
    }


    /**
     * Keys written here must match those read in onInitParams; marketInfoBean travels as a
     * Serializable extra.
     */
    public static void show(Activity act, String target_user_id, int ot_type, MarketNewUserInfoBean marketInfoBean) {
        Bundle bd = new Bundle();
        Intent it = new Intent(act, UserboxlistActivity.class);
        Logger.i("info", "====sdfsdf=" + ot_type);
        bd.putString("target_user_id", target_user_id);
        bd.putInt("ot_type", ot_type);
        bd.putSerializable("market_userinfo_bean", marketInfoBean);
        it.putExtras(bd);
        act.startActivity(it);
    }

    @Override
    protected void onInitParams(Bundle bd) {
        target_user_id = bd.getString("target_user_id");
        ot_type = bd.getInt("ot_type");
        marketInfoBean = (MarketNewUserInfoBean) bd.getSerializable("market_userinfo_bean");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        setContentView(R.layout.recommended_markets_listview);
        // Registration here is paired with unregister in onDestroy, so the onEvent handlers only
        // run while this screen exists.
        EventBus.getDefault().register(this);

        topview = (CommonTopView) findViewById(R.id.topview);
        ll_phomebox_count = (LinearLayout) findViewById(R.id.ll_phomebox_count);

        ph_boxcount_view = (PersonalHomeHeardBoxCountView) findViewById(R.id.ph_boxcount_view);

        listview = (PullToRefreshListView) findViewById(R.id.lv_pull_listview);

        ll_phomebox_count.setVisibility(View.VISIBLE);


        cfc = new ClutterFunction(this);
        // Must come after ph_boxcount_view is found, because getTitles() writes to that view.
        topview.setAppTitle(getTitles());

        adapter = new MyMarketRecommAdapter(UserboxlistActivity.this);
        listview.setAdapter(adapter);

        tabsview_jy = (TabsView) findViewById(R.id.tabsviews_jy);
        tabsview_jy.setVisibility(View.VISIBLE);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // Retry from the loading or no-data view, which restarts from page 1 and re-enables
        // paging.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                pageNO = 1;
                listview.setSelection(0);
                isCanLoading = true;
                getTask("down");
            }
        });
        // Each tab repeats the same reset: set ot_type, refresh the header, re-enable paging, hide
        // the loading view and reload page 1 as "down" so the old tab's items are cleared.
        tabsview_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        //竞彩
                        ot_type = 0;
                        topview.setAppTitle(getTitles());
                        isCanLoading = true;
                        listview.setSelection(0);
                        loadingview.setVisibility(View.GONE);
                        pageNO = 1;
                        getTask("down");
                        break;
                    case 1:
                        //盈盘
                        ot_type = 1;
                        topview.setAppTitle(getTitles());
                        isCanLoading = true;
                        listview.setSelection(0);
                        loadingview.setVisibility(View.GONE);
                        pageNO = 1;
                        getTask("down");
                        break;
                    case 2:
                        //大小球
                        ot_type = 2;
                        topview.setAppTitle(getTitles());
                        isCanLoading = true;
                        listview.setSelection(0);
                        loadingview.setVisibility(View.GONE);
                        pageNO = 1;
                        getTask("down");
                        break;
                }
            }
        });
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNO = 1;
                listview.setSelection(0);
                getTask("down");

                isCanLoading = true;

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Once isCanLoading is false the page is not advanced, but a request for the
                // current page is still sent.
                if (isCanLoading) {
                    pageNO++;
                }
                getTask("up");

            }

        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions here are one higher than indexes in latest_boxBean, so position 1
                // maps to index 0.
                boxBean = latest_boxBean.get(i - 1);
                Logger.i("------------------boxBean--------------->" + boxBean);
                // When Tools.LongSpace rejects the click, last_time is still updated and the click
                // is dropped.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    // Boxes whose box_types is "4" and whose pre_box_status is "1" open
                    // SendMesBoxStep2Activity with the box's match, id, money and type; every
                    // other box goes to BoxItemClickListener.
                    if (!TextUtils.isEmpty(boxBean.getBox_types()) && boxBean.getBox_types().equals("4") && boxBean.getPre_box_status().equals("1")) {
                        SendMesBoxStep2Activity.show(UserboxlistActivity.this, 0, boxBean.getMatch_id(), boxBean.getBox_id(), StrUtil.toInt(boxBean.getMoney()), boxBean.getBox_type(), 1);
                    } else {
                        new BoxItemClickListener(boxBean, UserboxlistActivity.this).checkItem();
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });


        getTask("down");
    }


    /**
     * Posts user, tab, target and page as JSON, and up_down decides whether the result replaces
     * the list ("down") or is appended ("up"). Each path in both callbacks hides the waiting tip
     * and ends the pull refresh.
     */
    public void getTask(final String up_down) {
        Tips.showWaitingTips(this);
        // Captured before the request so that a failure can undo the pageNO++ from
        // onPullUpToRefresh. For example, page 2 pulled up becomes 3, and a failed request returns
        // it to 2, while "down" calls never roll back.
        final boolean pageAdvanced = "up".equals(up_down) && isCanLoading;
        JSONObject jo = new JSONObject();
        try {
            jo.put("user_id", PersonSharePreference.getUserLogInId());
            jo.put("ot_type", ot_type);
            jo.put("target_user_id", target_user_id);
            jo.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.USER_BOX_LIST).initPOST(jo, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    if ("down".equals(up_down)) {
                        // The clear happens before parsing, so a "down" load that then fails to
                        // parse leaves the list empty.
                        latest_boxBean.clear();
                    }
                    ObjectMapper mapper = new ObjectMapper();
                    ScoreDetailBean scoreDetailBean = mapper.readValue(result, ScoreDetailBean.class);
                    listview.setVisibility(View.VISIBLE);
                    // Only msg_code "9004" is handled as a usable response; any other code only
                    // ends the waiting tip and refresh and shows the current list.
                    if ("9004".equals(scoreDetailBean.getMsg_code())) {
                        // An empty first page hides the list and shows the no-data view, while an
                        // empty later page only shows a tip and turns paging off. Processing
                        // continues in both cases, so tabs are still rebuilt and nothing is
                        // appended.
                        if (scoreDetailBean.getData().size() < 1 && pageNO == 1) {
                            listview.setVisibility(View.GONE);

                            loadingview.setVisibility(View.VISIBLE);
                            loadingview.showNoData();
                        }
                        if (scoreDetailBean.getData().size() < 1 && pageNO != 1) {
                            Tips.showTips(UserboxlistActivity.this, R.string.common_nomore_data);
                            listview.onRefreshComplete();

                            isCanLoading = false;
                        }
                        // Tab titles are rebuilt on every successful response, so titles always
                        // holds three entries.
                        titles.clear();
                        titles.add(getJc());
                        titles.add(getYp());
                        titles.add(getDxq());
                        tabsview_jy.setTitles(titles, false, R.color.yellow, R.color.yellow, R.color.white, (int) (DeviceUtil.getScreenDensity() * 4));
                        tabsview_jy.setActionTab(ot_type, R.color.yellow, R.color.white);

                        Tips.hiddenWaitingTips(UserboxlistActivity.this);
                        listview.onRefreshComplete();
                        // The response data is turned into BoxBean items through ClutterFunction,
                        // first building an id string and then the bean list from it.
                        String jc_ids = cfc.getBoxIds(scoreDetailBean.getData());
                        ArrayList<MyMarketBean.BoxBean> data = cfc.getBoxListBean(jc_ids, scoreDetailBean.getData());

                        latest_boxBean.addAll(data);
                        adapter.setList(latest_boxBean, 0);

                    } else {
                        Tips.hiddenWaitingTips(UserboxlistActivity.this);
                        listview.onRefreshComplete();
                        adapter.setList(latest_boxBean, 0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The pageNO > 1 check keeps the page from dropping below 1 when the rollback
                    // runs.
                    if (pageAdvanced && pageNO > 1) {
                        pageNO--;
                    }
                    // Redraws with whatever latest_boxBean now holds, which is empty after a
                    // failed "down" load.
                    adapter.setList(latest_boxBean, 0);
                    Tips.showTips(UserboxlistActivity.this, "数据加载失败");
                    Tips.hiddenWaitingTips(UserboxlistActivity.this);
                    listview.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                if (pageAdvanced && pageNO > 1) {
                    pageNO--;
                }
                Tips.showTips(UserboxlistActivity.this, error.getMessage());
                Tips.hiddenWaitingTips(UserboxlistActivity.this);
                listview.onRefreshComplete();
            }
        });

    }


    /**
     * Marks the last clicked box as read and redraws with mode 2 rather than the 0 used after
     * loading. If no box was clicked yet, the exception is caught and nothing changes.
     */
    public void onEvent(BoxMesReadEventBean boxMesReadEventBean) {
        try {
            Logger.i("------------------boxBean--------------->" + boxMesReadEventBean + "--->" + boxBean);
            boxBean.setIs_read(true);
            adapter.setList(latest_boxBean, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies top_nums and step_nums into the last clicked box, and only when both keys are present
     * and non-null. The strings are converted with StrUtil.toInt before the list is redrawn.
     */
    public void onEvent(JSONObject obj) {
        if (obj != null) {
            if (!obj.isNull("top_nums") && !obj.isNull("step_nums")) {
                try {
                    boxBean.setTop_num(StrUtil.toInt(obj.getString("top_nums")));
                    boxBean.setStep_num(StrUtil.toInt(obj.getString("step_nums")));
                    adapter.setList(latest_boxBean, 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.i("-----json--------->" + obj);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this);


    }
}
