/*
 * Lists the users that another user follows, page by page, with pull-to-refresh, and loads the
 * first page when the screen opens. show() passes that user's id. getData posts it together with
 * the viewer's login id and the page number, then merges the rows into beans and hands them to the
 * adapter. A tap on a row opens the personal page of that row's user. A tap on the loading view
 * retries from page 1.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleguanzhuAdapter;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsSTeadyBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * TA的关注: 某用户关注的人, 可在行内关注/取消关注
 */
public class CircleganzhuActivity extends BasicActivity {

    private CommonTopView topview;
    private LoadingView loadingview;
    private PullToRefreshListView listview;
    private CircleguanzhuAdapter adapter;
    /**
     * The activity's own copy of the rows; it is given to the adapter after each load and read
     * when a row is tapped.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> beans = new ArrayList<>();
    private String other_user_id;
    /**
     * Next page to request; it goes up only after a non-empty page.
     */
    private int pageNO = 1;

    public static void show(Activity activity, String other_user_id) {
        Intent intent = new Intent(activity, CircleganzhuActivity.class);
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
        setContentView(R.layout.circle_ganzhu_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("TA的关注");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from the first page.
                pageNO = 1;
                getData();
            }
        });
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new CircleguanzhuAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNO = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include the list's header views. Example: with one header, position 3
                // gives index 2. The bounds check ignores taps on headers or footers.
                int index = position - listview.getRefreshableView().getHeaderViewsCount();
                if (index >= 0 && index < beans.size()) {
                    PersonalHomePageActivity3.show(CircleganzhuActivity.this, beans.get(index).getUser_id(), "", 0);
                }
            }
        });
        // Loads page 1 as soon as the views are ready.
        getData();
    }

    private void getData() {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", other_user_id);
            // user_id is the user whose follows are listed; login_id is the current viewer.
            params.put("login_id", PersonSharePreference.getUserLogInId());
            params.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_HEATTENTION).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                listview.onRefreshComplete();
                try {
                    RDmarketsSTeadyBean bean = new ObjectMapper().readValue(result, RDmarketsSTeadyBean.class);
                    ArrayList<RDmarketsIndexBean.ListBean> data = bean.getData();
                    if (pageNO == 1) {
                        beans.clear();
                    }
                    if (data != null && data.size() > 0) {
                        beans.addAll(data);
                        pageNO++;
                    } else if (pageNO != 1) {
                        Tips.showTips(CircleganzhuActivity.this, R.string.common_nomore_data);
                    }
                    adapter.setList(beans, 0);
                    if (beans.size() == 0) {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A parse failure shows the failure state, which offers a retry through the
                    // loading view's click.
                    e.printStackTrace();
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.loadingFail();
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
