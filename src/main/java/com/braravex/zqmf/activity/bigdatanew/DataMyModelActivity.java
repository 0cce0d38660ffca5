/*
 * Lists the logged-in user's models in two tabs, favourites and created, loaded page by page from
 * BIGDATA2_MYMODEL. The mytype extra picks the opening tab. Tab clicks, pull-down and pull-up each
 * reset or advance pageNO and then call getMyModel, which posts user_id, page and type. Its
 * callback replaces the rows on a "down" load or appends them on an "up" load. It shows an empty
 * view or stops paging when a page is empty, and fills list_modelBeans, which item clicks index
 * into.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataModelAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTopRankBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DataMyModelActivity extends BasicActivity implements View.OnClickListener {

    private CommonTopView topview;

    private PullToRefreshListView listview;
    private TabsView tabsview_ms;

    private DataModelAdapter adapter;

    private TextView tv_number;

    /**
     * Set to false once a later page comes back empty; while false, pull-up fetches the current
     * page again instead of advancing. Tab clicks and pull-down set it back to true.
     */
    private boolean isCanLoading = true;
    private LoadingView loadingview;
    /**
     * 1-based page sent as "page"; pull-up raises it before calling getMyModel, and a failed
     * pull-up can lower it again.
     */
    private int pageNO = 1;
    /**
     * Request type sent to the server: 1 for the favourites tab, 2 for the created tab. The
     * success callback compares it with the type captured when the request was sent, to drop stale
     * replies.
     */
    private int type = 1;
    //记录最后一次点击的时间，用于防止用户快速点击
    private long last_time = 0;
    /**
     * Rows handed to the adapter, in server order across all loaded pages. They are cleared only
     * when a "down" reply arrives, so the old rows stay visible while a refresh is in flight.
     */
    private ArrayList<DataModelBean.Model_recommendBean> list_modelBeans = new ArrayList<DataModelBean.Model_recommendBean>();

    //0我的收藏   1我的创建
    private int mytype = 0;

    /**
     * Starts the screen with the tab index stored under "mytype", which also selects the
     * highlighted tab.
     */
    public static void show(Activity activity, int mype) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, DataMyModelActivity.class);
        bundle.putInt("mytype", mype);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // Maps the tab index to the request type: 0 gives 1, and any other value gives 2.
        mytype = savedInstanceState.getInt("mytype");

        if (mytype == 0) {
            type = 1;
        } else {
            type = 2;
        }
    }


    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bigdata_recommend_model_layout);

        initview();
        // Loads page 1 of the tab chosen by mytype as a replacing ("down") load.
        getMyModel("down");
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        listview = (PullToRefreshListView) findViewById(R.id.lv_pull_listview);
        tabsview_ms = (TabsView) findViewById(R.id.tabsviews_ms);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_number.setVisibility(View.VISIBLE);
        loadingview = (LoadingView) findViewById(R.id.loadingview);

        adapter = new DataModelAdapter(this);
        listview.setAdapter(adapter);

        topview.setAppTitle("我的模型");

        tabsview_ms.setVisibility(View.VISIBLE);
        // Titles come from initTitles1, so tab 0 is favourites and tab 1 is created, matching the
        // mytype values passed to setActionTab.
        tabsview_ms.setTitles(initTitles1(), false, R.color.yellow, R.color.yellow, R.color.common_title_color, (int) (DeviceUtil.getScreenDensity() * 4));
        tabsview_ms.setActionTab(mytype, R.color.yellow, R.color.common_title_color);
        tabsview_ms.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                // Each tab click restarts paging for that tab: page 1, scroll to top, paging
                // re-enabled, replacing load. Positions other than 0 and 1 do nothing.
                switch (position) {
                    case 0:
                        type = 1;
                        pageNO = 1;
                        listview.setSelection(0);
                        isCanLoading = true;
                        getMyModel("down");
                        break;
                    case 1:
                        type = 2;
                        pageNO = 1;
                        listview.setSelection(0);
                        isCanLoading = true;
                        getMyModel("down");
                        break;
                }
            }
        });

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Keeps the current tab and reloads from page 1; the rows are replaced once the
                // reply parses.
                pageNO = 1;
                listview.setSelection(0);
                isCanLoading = true;
                getMyModel("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Advances only while more pages are possible; otherwise the same page is
                // requested again, and after an empty page that adds no rows.
                if (isCanLoading) {
                    pageNO++;
                }


                getMyModel("up");
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter positions run one ahead of list_modelBeans, so position 1 opens element
                // 0.
                DataModelBean.Model_recommendBean modelBean = list_modelBeans.get(position - 1);
                // Opens the detail only when Tools.LongSpace accepts the gap since the previous
                // tap. last_time is refreshed on every tap either way, so each tap in a quick
                // series is measured from the one just before it.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    DataModelDetailActivity.show(DataMyModelActivity.this, modelBean.getId());
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

    }

    private ArrayList<String> initTitles1() {
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("我的收藏");
        titles.add("我的创建");

        return titles;
    }

    /**
     * up_down is "down" to replace the rows or "up" to append them. The tab, the page and whether
     * this call follows a page advance are captured here, because the fields can change before the
     * reply arrives.
     */
    public void getMyModel(final String up_down) {
        Tips.showWaitingTips(this);
        final int requestType = type;
        final int requestPage = pageNO;
        // For calls from onPullUpToRefresh, this is true exactly when that method raised pageNO,
        // since it raises the page only while isCanLoading holds.
        final boolean pageAdvanced = "up".equals(up_down) && isCanLoading;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("page", pageNO);
            jsonObject.put("type", type);//1我的收藏  2我的创建
        } catch (Exception e) {
            e.printStackTrace();
        }

        DataTaskListener listener = new DataTaskListener() {
            @Override
            public void success(String content) {
                // A reply for a tab the user has since left is dropped before any view or list is
                // touched.
                if (requestType != type) {
                    return;
                }
                try {
                    DataTopRankBean modelBean = new ObjectMapper().readValue(content, DataTopRankBean.class);
                    listview.setVisibility(View.VISIBLE);
                    loadingview.setVisibility(View.GONE);
                    Tips.hiddenWaitingTips(DataMyModelActivity.this);
                    listview.onRefreshComplete();

                    // On a replacing load, rows from earlier pages are discarded only here, after
                    // the new page has parsed.
                    if ("down".equals(up_down)) {
                        list_modelBeans.clear();
                    }

                    // type is still the tab the request was sent for; a reply for a tab the user
                    // has since left returned above.
                    if (type == 1) {
                        // An empty first page swaps the list for the no-data view; the next
                        // successful reply makes the list visible again at its top.
                        if (modelBean.getData().getCollect_info().size() < 1 && pageNO == 1) {
                            listview.setVisibility(View.GONE);
                            loadingview.setVisibility(View.VISIBLE);
                            loadingview.showNoData();
                        }

                        // An empty later page shows a tip and stops advancing pages until a tab
                        // click or pull-down resets paging.
                        if (modelBean.getData().getCollect_info().size() < 1 && pageNO != 1) {
                            Tips.showTips(DataMyModelActivity.this, R.string.common_nomore_data);
                            listview.onRefreshComplete();
                            isCanLoading = false;
                        }

                        tv_number.setText(modelBean.getData().getCount_end().getCollect_count());
                        list_modelBeans.addAll(modelBean.getData().getCollect_info());
                        adapter.setList(list_modelBeans, 0);
                    } else {
                        if (modelBean.getData().getCreate_info().size() < 1 && pageNO == 1) {
                            listview.setVisibility(View.GONE);
                            loadingview.setVisibility(View.VISIBLE);
                            loadingview.showNoData();
                        }

                        if (modelBean.getData().getCreate_info().size() < 1 && pageNO != 1) {
                            Tips.showTips(DataMyModelActivity.this, R.string.common_nomore_data);
                            listview.onRefreshComplete();
                            isCanLoading = false;
                        }

                        tv_number.setText(modelBean.getData().getCount_end().getCreate_count());
                        list_modelBeans.addAll(modelBean.getData().getCreate_info());
                        adapter.setList(list_modelBeans, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(DataMyModelActivity.this, e.getMessage());
                    Tips.hiddenWaitingTips(DataMyModelActivity.this);
                    listview.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Undoes the increment only if this call raised the page and nothing has reset it
                // since. Example: pageNO is 2, pull-up makes it 3, and the request fails on the
                // same tab with pageNO still 3, so it returns to 2. If the user pulled down in the
                // meantime, pageNO is 1 and stays 1.
                if (pageAdvanced && requestType == type && pageNO == requestPage) {
                    pageNO--;
                }
                Tips.hiddenWaitingTips(DataMyModelActivity.this);
                Tips.showTips(DataMyModelActivity.this, error.getMessage());
                listview.onRefreshComplete();
            }
        };

        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_MYMODEL);
        volleyTask.initPOST(jsonObject, true, listener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
