/*
 * Lists the intelligence stations another user has joined, with paging and pull-to-refresh, and
 * opens a station's home page on tap. pageNo is the shared cursor. Pull-down and the loading
 * view's retry reset it to 1, only a non-empty page advances it, and getData reads it for the next
 * request. beans is the one backing list for both the adapter and the click lookup.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleAddAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * TA的情报站: 某用户加入的情报站, 点击进入情报站首页
 */
public class CircleqingbaozhanActivity extends BasicActivity {

    private CommonTopView topview;
    private LoadingView loadingview;
    private PullToRefreshListView listview;
    private CircleAddAdapter adapter;
    /**
     * Backing list shared with the adapter and the click handler; it is cleared only when page 1
     * comes back.
     */
    private List<CircleUserCBean> beans = new ArrayList<>();
    private String other_user_id;
    /**
     * Next page to request, 1-based; it is never decremented.
     */
    private int pageNo = 1;

    public static void show(Activity activity, String other_user_id) {
        Intent intent = new Intent(activity, CircleqingbaozhanActivity.class);
        Bundle b = new Bundle();
        b.putString("other_user_id", other_user_id);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        other_user_id = params.getString("other_user_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_qingbaozhan_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("TA的情报站");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty or failed state always restarts from the first page.
                pageNo = 1;
                getData();
            }
        });
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new CircleAddAdapter(beans, this, 0);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up leaves pageNo alone, so it asks for the page after the last non-empty
                // one.
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the pull-to-refresh list count header rows. With one header,
                // position 1 maps to beans index 0, and tapping the header gives -1, which the
                // bounds check below ignores.
                int index = position - listview.getRefreshableView().getHeaderViewsCount();
                if (index >= 0 && index < beans.size()) {
                    IntelligenceHomeActivity.show(CircleqingbaozhanActivity.this, 1, beans.get(index).getId());
                }
            }
        });
        getData();
    }

    private void getData() {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", other_user_id);
            params.put("page", pageNo);
            params.put("type", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_USER_CIRCLE).initPOST(params, false, new DataTaskListener() {
            @Override
            public void success(String result) {
                // Ends the refresh spinner before parsing, so a parse error cannot leave it
                // spinning.
                listview.onRefreshComplete();
                try {
                    List<CircleUserCBean> bs = new ObjectMapper().readValue(result,
                            new TypeReference<ArrayList<CircleUserCBean>>() {
                            });
                    // Page 1 replaces the list and later pages append. For example, a first
                    // response of 10 items clears the list, appends them and sets pageNo to 2. A
                    // later empty response for page 2 shows the no-more tip and keeps pageNo at 2,
                    // so the next pull-up asks for page 2 again.
                    if (pageNo == 1) {
                        beans.clear();
                    }
                    if (bs.size() > 0) {
                        beans.addAll(bs);
                        pageNo++;
                    } else if (pageNo != 1) {
                        Tips.showTips(CircleqingbaozhanActivity.this, R.string.common_nomore_data);
                    }
                    adapter.setList(beans);
                    // If the merged list is empty, the no-data state shows; otherwise the overlay
                    // is hidden so the list is visible.
                    if (beans.size() == 0) {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A malformed response shows the failure state even when rows from earlier
                    // pages are still loaded.
                    e.printStackTrace();
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request also shows the failure overlay, whatever rows already exist.
                listview.onRefreshComplete();
                loadingview.setVisibility(View.VISIBLE);
                loadingview.loadingFail();
            }
        });
    }
}
