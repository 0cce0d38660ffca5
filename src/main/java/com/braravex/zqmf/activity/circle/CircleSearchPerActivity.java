/*
 * Searches the members of one station by keyword and shows the results page by page in a
 * pull-to-refresh list. show() passes the station id, and onInitParams reads it back. The search
 * button stores the keyword, resets the page to 1 and calls getData; pull-down reloads page 1, and
 * pull-up asks for the current pageNo. getData posts the user, page, station and keyword. On
 * success it replaces the list for page 1 or appends for later pages, then shows or hides the
 * empty state.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleManageSAAdapter;
import com.braravex.zqmf.activity.circle.bean.StationUserBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索情报站成员(按昵称), 点头像进入个人主页
 */
public class CircleSearchPerActivity extends BasicActivity {

    private CommonTopView topview;
    private EditText et_search_per;
    private TextView tv_search_per;
    private LoadingView loadingview;
    private PullToRefreshListView listview;
    private CircleManageSAAdapter adapter;
    /**
     * Backing list handed to the adapter; getData clears it on page 1 and appends to it on later
     * pages.
     */
    private List<StationUserBean.Data> beans = new ArrayList<>();
    private int station_id;
    /**
     * Next page to request. It is set to 1 before a new search or a pull-down, and it goes up only
     * after a non-empty page, so an empty page is asked for again on the next pull-up.
     */
    private int pageNo = 1;
    /**
     * Last searched keyword; pull refreshes reuse it, so pulling before any search sends an empty
     * keyword.
     */
    private String keyword = "";

    public static void show(Activity activity, int station_id) {
        Intent intent = new Intent(activity, CircleSearchPerActivity.class);
        intent.putExtra("station_id", station_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        // Falls back to 0 when the extra is missing.
        station_id = params.getInt("station_id", 0);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_search_per_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("搜索成员");
        et_search_per = (EditText) findViewById(R.id.et_search_per);
        tv_search_per = (TextView) findViewById(R.id.tv_search_per);
        tv_search_per.setOnClickListener(this);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // No request is made when the screen opens, so the list and the empty state stay hidden
        // until the first search.
        loadingview.setVisibility(View.GONE);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new CircleManageSAAdapter(beans, this, null);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tv_search_per) {
            // The text is trimmed, so input made only of spaces counts as empty and is rejected.
            keyword = et_search_per.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                Tips.showTips(this, "请输入搜索内容");
                return;
            }
            SoftKeyboardUtil.hidenInputMethod(this);
            pageNo = 1;
            getData();
        }
    }

    private void getData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", PersonSharePreference.getUserLogInId());
            obj.put("page", pageNo);
            obj.put("station_id", station_id);
            obj.put("keyword", keyword);
        } catch (Exception e) {
            // A failure to build the JSON is only logged; the request is still sent with whatever
            // fields were set.
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_ONE_STATION_USER).initPOST(obj, false, new DataTaskListener() {
            @Override
            public void success(String content) {
                // The spinner is stopped before parsing, so it ends even if parsing throws.
                listview.onRefreshComplete();
                try {
                    StationUserBean dataBean = new ObjectMapper().readValue(content, StationUserBean.class);
                    // Example: with pageNo 1 the list is cleared, 20 rows are appended and pageNo
                    // becomes 2; the next pull-up then requests page 2 and appends its rows.
                    if (pageNo == 1) {
                        beans.clear();
                    }
                    if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                        beans.addAll(dataBean.getData());
                        pageNo++;
                    }
                    adapter.setList(beans, 0);
                    if (beans.size() == 0) {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A parse failure shows the no-data state rather than the failure state.
                    e.printStackTrace();
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                listview.onRefreshComplete();
                loadingview.setVisibility(View.VISIBLE);
                loadingview.loadingFail();
            }
        });
    }
}
