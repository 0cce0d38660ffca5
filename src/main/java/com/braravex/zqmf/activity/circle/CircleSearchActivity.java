/*
 * Searches stations by the text in the search box and shows the matches in a grid that loads more
 * pages on pull-up, together with the server's total count. An optional "lable" extra prefills the
 * box, and setupViews runs the first search right away. Each new search (find button, Enter key or
 * retry) clears results and resets pageNo to 1 before calling getFindStation. Each successful call
 * appends to results, and pageNo advances after each parsed response. A pull-up calls
 * getFindStation without resetting, so the next page is requested.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleAddAdapter;
import com.braravex.zqmf.activity.circle.adapter.CircleFoundAdapter;
import com.braravex.zqmf.activity.circle.adapter.CircleSearchAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.activity.circle.bean.StationSearchBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshGridView;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 情报站搜索界面
 */
public class CircleSearchActivity extends BasicActivity implements View.OnClickListener {

    private CommonTopView topview;
    private CircleFoundAdapter adapter_found;
    private ImageView bt_circle_search_find;
    private CircleAddAdapter addAdapter;
    private CircleSearchAdapter adapter_search;
    private PullToRefreshListView lv_alerts_circle_hot;
    private ListView listView;
    private PullToRefreshGridView circle_search_gridview;
    private GridView circle_found_gridview;
    private LoadingView loadingview;
    private TextView tv_circle_search_count;
    private LinearLayout ll_circle_found_content;
    private RelativeLayout rl_circle_find_gridview;
    private EditText et_circle_search_name;
    /**
     * Backs the pull-to-refresh list; its click handler maps the tapped row onto this list.
     */
    private List<CircleUserCBean> squareBeans = new ArrayList<>();
    /**
     * The next page to request: it starts at 1, is reset to 1 by every new search, and is advanced
     * only in the success callback.
     */
    private int pageNo = 1;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, CircleSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The key "lable" must match the one read in onInitParams.
     */
    public static void show(Activity activity, String name) {
        Intent intent = new Intent(activity, CircleSearchActivity.class);
        intent.putExtra("lable", name);
        activity.startActivity(intent);
    }

    /**
     * Results accumulated across pages; the same list instance is handed to adapter_search,
     * including after each append.
     */
    private ArrayList<StationSearchBean.Items> results = new ArrayList<StationSearchBean.Items>();
    private String name = null;

    ArrayList<LableBean> list = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same reset sequence as the Enter-key handler: clear results, show the grid, return
            // to page 1, then search with the loading overlay.
            case R.id.bt_circle_search_find:
                topview.setAppTitle("寻找情报站");
                results.clear();
                ll_circle_found_content.setVisibility(View.GONE);
                rl_circle_find_gridview.setVisibility(View.VISIBLE);
                pageNo = 1;
                getFindStation(true);
                break;
        }
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Read from getIntent() rather than the bundle; it is null when launched through
        // show(Activity).
        name = getIntent().getStringExtra("lable");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.alerts_circle_found);
        initHeader();
        initView();

        // The grid is made visible before the first search, whether or not a label was passed; the
        // search uses whatever text the box holds.
        ll_circle_found_content.setVisibility(View.GONE);
        rl_circle_find_gridview.setVisibility(View.VISIBLE);
        if (name != null && !name.equals("")) {
            et_circle_search_name.setText(name);
        }
        getFindStation(true);
    }

    private void initView() {
        bt_circle_search_find = (ImageView) findViewById(R.id.bt_circle_search_find);
        bt_circle_search_find.setOnClickListener(this);
        et_circle_search_name = (EditText) findViewById(R.id.et_circle_search_name);


        et_circle_search_name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode,
                                 KeyEvent event) {
                // Only the ACTION_DOWN of Enter triggers a search, so a single key press does not
                // search twice. Returning false leaves the event unconsumed for the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    topview.setAppTitle("寻找情报站");
                    results.clear();
                    ll_circle_found_content.setVisibility(View.GONE);
                    rl_circle_find_gridview.setVisibility(View.VISIBLE);
                    pageNo = 1;
                    getFindStation(true);
                }
                return false;
            }
        });

        //查找
        circle_found_gridview = (GridView) findViewById(R.id.circle_found_gridview);
        tv_circle_search_count = (TextView) findViewById(R.id.tv_circle_search_count);
        ll_circle_found_content = (LinearLayout) findViewById(R.id.ll_circle_found_content);
        rl_circle_find_gridview = (RelativeLayout) findViewById(R.id.rl_circle_find_gridview);
        adapter_found = new CircleFoundAdapter(CircleSearchActivity.this, list, new Handler());
        circle_found_gridview.setAdapter(adapter_found);

        //搜索
        lv_alerts_circle_hot = (PullToRefreshListView) findViewById(R.id.lv_alerts_circle_hot);
        listView = lv_alerts_circle_hot.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is shifted down by one, so row 1 maps to squareBeans[0].
                CircleUserCBean lableBean = squareBeans.get(position-1);
                IntelligenceHomeActivity.show(CircleSearchActivity.this, 1, lableBean.getId());
            }
        });
        addAdapter = new CircleAddAdapter(squareBeans, CircleSearchActivity.this, 0);
        lv_alerts_circle_hot.setAdapter(addAdapter);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.search_nodata);
        loadingview.setNoDataImageRes(R.drawable.ic_serach_nodata);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                // Retry after a failure clears results and reloads page 1.
                results.clear();
                pageNo = 1;
                getFindStation(true);
            }
        });

        circle_search_gridview = (PullToRefreshGridView) findViewById(R.id.circle_search_gridview);
        // Only pull-up is enabled, which matches the empty pull-down callback; pull-up is
        // load-more.
        circle_search_gridview.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        adapter_search = new CircleSearchAdapter(CircleSearchActivity.this, results);
        circle_search_gridview.setAdapter(adapter_search);
        //item监听
        circle_search_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The grid position indexes results directly, with no shift, unlike the list
                // above.
                StationSearchBean.Items items = results.get(position);
                try {
                    // The string id is converted with StrUtil.toInt; any exception is only logged
                    // and nothing opens.
                    IntelligenceHomeActivity.show(CircleSearchActivity.this, 2, StrUtil.toInt(items.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        circle_search_gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // A load-more request: isShow is false, so no overlay appears, and pageNo was
                // already advanced by the previous success.
                getFindStation(false);
            }
        });
    }

    /*搜索*/
    private void getFindStation(boolean isShow) {
        JSONObject json1 = new JSONObject();
        try {
            // The request body holds the current box text as "con" and the page number as "page".
            json1.put("con", et_circle_search_name.getText().toString());
            json1.put("page", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The full loading overlay appears only for fresh searches, not for pull-up loads.
        if (isShow) loadingview.loading();
        VolleyTask task = new VolleyTask(CircleSearchActivity.this, AppIntefaceUrlConfig.CIRCLE_STATION_SEARCH);
        task.initPOST(json1, false, new DataTaskListener() {
            @Override
            public void success(String arg0) {
                // The overlay is hidden first; the branches below may show it again with the
                // no-data or fail state.
                loadingview.setVisibility(View.GONE);
                StationSearchBean station = null;
                try {
                    if (arg0 != null) {
                        ObjectMapper mapper = new ObjectMapper();
                        // Jackson maps the body into StationSearchBean; malformed JSON throws and
                        // lands in the catch, which shows the fail state.
                        station = mapper.readValue(arg0, StationSearchBean.class);
                        Logger.i("-----searchBean--------->" + station);
                        if (station != null) {
                            if (station.getResult() != null &&
                                    station.getResult().getItems() != null) {
                                // The label shows the server's total, not results.size().
                                tv_circle_search_count.setText(station.getResult().getTotal() + "个情报站");
                                Logger.i("-----lists--------->" + station.getResult().getItems().size());
                                results.addAll(station.getResult().getItems());
                                adapter_search.setData(results);
                                // No-data appears only on page 1 with nothing accumulated; for
                                // example, page 3 returning zero items just hides the loader.
                                if (pageNo == 1 && results.size() == 0) {
                                    loadingview.showNoData();
                                } else {
                                    loadingview.hiddenLoadingView();
                                }
                            }
                            // pageNo advances whenever the bean parses, even if its result or
                            // items are null.
                            pageNo++;
                        }
                    } else {
                        // A null body shows a tip and leaves pageNo unchanged.
                        Tips.showTips(CircleSearchActivity.this, "暂无数据");
                    }
                } catch (Exception e) {
                    loadingview.loadingFail();
                    e.printStackTrace();
                } finally {
                    // Runs on every success path, including exceptions, so the pull-up indicator
                    // always stops.
                    circle_search_gridview.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                // pageNo is not advanced here, so the next pull-up or retry requests the same page
                // again.
                circle_search_gridview.onRefreshComplete();
                loadingview.loadingFail();
            }
        });
    }

    /**
     * Called before initView in setupViews, so topview is bound before any handler that sets its
     * title.
     */
    private void initHeader() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("寻找情报站");
    }

}
