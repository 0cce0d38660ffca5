/*
 * Shows a paged list of discovery activities, requested 10 rows per page from the ACTIVI_NAVLIST
 * endpoint. Pull-down resets to page 1 and clears the list. Pull-up advances pageNO only while
 * isCanLoading holds. getNavList always reads pageNO, so callers set it first. A failed request
 * steps pageNO back. Tapping a row opens its href through ClutterFunction.pageShow, gated by
 * last_time and Tools.LongSpace.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.adapter.NavListAdapter;
import com.braravex.zqmf.activity.score.bean.NavListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发现活动列表界面
 */
public class NavListActivity extends BasicActivity {
    private PullToRefreshListView listview;
    private CommonTopView topview;
    /**
     * Items from every loaded page. The adapter is given this list after each response.
     */
    private List<NavListBean.ListNavbean> listNavbeans = new ArrayList<NavListBean.ListNavbean>();
    private NavListAdapter navlistAdapter;
    private int pageNO = 1;
    private LoadingView loadingview;
    /**
     * Set false when a page beyond the first comes back empty. From then on pull-up re-requests
     * the same page until a pull-down resets it.
     */
    private boolean isCanLoading = true;
    /**
     * Time of the previous row tap, used to ignore taps that come too close together.
     */
    private long last_time = 0;

    public static void show(Activity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, NavListActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.odds_read_listview);
        topview = (CommonTopView) this.findViewById(R.id.topview);
        listview = (PullToRefreshListView) this.findViewById(R.id.lv_oddsread_listview);
        loadingview = (LoadingView) this.findViewById(R.id.loadingview);
        navlistAdapter = new NavListAdapter(NavListActivity.this);
        topview.setAppTitle("发现活动");
        listview.setAdapter(navlistAdapter);
        // The first page is requested before the refresh listener is registered.
        getNavList();
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                                          @Override
                                          public void onPullDownToRefresh(PullToRefreshBase<ListView> listPullToRefreshListV) {
                                              pageNO = 1;

                                              listNavbeans.clear();
                                              // Jumps back to the top, because the cleared list is
                                              // refilled from page 1.
                                              listview.setSelection(0);
                                              isCanLoading = true;
                                              getNavList();
                                          }

                                          @Override
                                          public void onPullUpToRefresh(PullToRefreshBase<ListView> listPullToRefreshListV) {
                                              // Example: on page 3 with isCanLoading true, a
                                              // pull-up requests page 4. If page 4 is empty, later
                                              // pull-ups keep requesting 4.
                                              if (isCanLoading)
                                                  pageNO++;
                                              getNavList();
                                          }
                                      }

        );
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()

                                        {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // List positions are one ahead of listNavbeans
                                                // indexes, so position 1 maps to index 0.
                                                NavListBean.ListNavbean listNavbean = listNavbeans.get(position - 1);
                                                // A page opens only when Tools.LongSpace accepts the
                                                // gap since the last tap. last_time is updated
                                                // either way, so a burst of taps keeps pushing the
                                                // timestamp forward.
                                                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                                    last_time = System.currentTimeMillis();

                                                    ClutterFunction.pageShow(NavListActivity.this, listNavbean.getHref(), listNavbean.getTitle(), 0, PersonSharePreference.getUserLogInId());
                                                } else {
                                                    last_time = System.currentTimeMillis();
                                                }

                                            }
                                        }

        );
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    /**
     * 请求导航列表
     */
    public void getNavList() {
        Tips.showWaitingTips(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("page", pageNO);
            // "row_count" is sent as the string "10" while "page" is sent as a number.
            obj.put("row_count", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }

        new VolleyTask(this, AppIntefaceUrlConfig.ACTIVI_NAVLIST).initPOST(obj, true, new DataTaskListener() {

            @Override
            public void success(String json) {

                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    NavListBean navListBean = objectMapper.readValue(json, NavListBean.class);
                    // Only an empty first page replaces the list with the no-data view. An empty
                    // later page just shows a no-more-data tip and stops further paging.
                    if (navListBean.getData().size() < 1 && pageNO == 1) {
                        listview.setVisibility(View.GONE);
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    }
                    if (navListBean.getData().size() < 1 && pageNO != 1) {
                        Tips.showTips(NavListActivity.this, R.string.common_nomore_data);
                        listview.onRefreshComplete();
                        isCanLoading = false;
                    }

                    // Appending still runs for an empty page, which adds nothing but refreshes the
                    // adapter.
                    listNavbeans.addAll(navListBean.getData());
                    navlistAdapter.setList(listNavbeans);
                    listview.onRefreshComplete();
                    Tips.hiddenWaitingTips(NavListActivity.this);
                } catch (Exception e) {
                    // A parse failure also stops the refresh spinner and hides the waiting tip.
                    e.printStackTrace();
                    listview.onRefreshComplete();
                    Tips.hiddenWaitingTips(NavListActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                volleyTaskError.printStackTrace();
                // Undoes the pull-up increment so the page is retried next time. Example: pageNO 3
                // after a failed pull-up drops back to 2. It is skipped when isCanLoading is
                // false, because pageNO was not advanced then.
                if (pageNO > 1 && isCanLoading) {
                    pageNO--;
                }
                Tips.hiddenWaitingTips(NavListActivity.this);
                Tips.showTips(NavListActivity.this, volleyTaskError.getMessage());
                listview.onRefreshComplete();
            }
        });
    }
}
