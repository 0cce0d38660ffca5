/*
 * Shows the logged-in user's circles, requested with type 2, in a pull-to-refresh list one page at
 * a time. getData posts user_id, the current pageNo and type, then appends each non-empty page to
 * beans and advances pageNo. Pull-down and the String EventBus event start again from page 1,
 * while pull-up and the base class's loadData continue from the current page. beans is the same
 * list the adapter was built with, so clearing or appending it changes the rows once the adapter
 * is notified. Tapping a row branches on the circle's review status, and the empty-state button
 * opens circle creation.
 */
package com.braravex.zqmf.activity.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.CreateCircleActivity;
import com.braravex.zqmf.activity.circle.IntelligenceHomeActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleManageAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 情报站管理页面
 *
 */
public class CircleManagerFragment extends BaseLoadingFragment implements View.OnClickListener {

    private CircleManageAdapter manageAdapter;
    private View header;
    /**
     * Backing list shared with manageAdapter from its construction on; every page is appended
     * here, and pull-down or an event empties it before page 1 is fetched again.
     */
    private List<CircleUserCBean> beans = new ArrayList<CircleUserCBean>();
    /**
     * Page number the next request sends; starts at 1 and is advanced only after a non-empty page
     * arrives, so an empty or failed page is asked for again on the next pull-up.
     */
    private int pageNo = 1;
    private ListView listView;
    private PullToRefreshListView lv_alerts_circle_manage;//下拉刷新listview

    private ImageView iv_circle_header_head;
    private TextView tv_circle_header_name, tv_circle_header_des, tv_circle_header_condition, tv_circle_header_sum, tv_circle_header_current,
            tv_circle_header_percent;
    private ProgressBar pb_circle_header_progress;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.alerts_circle_manage_fragment);
        header = inflater.inflate(R.layout.alerts_circle_manage_header, null);
        // Undone in onDestroy; while registered, onEvent receives posted String events.
        EventBus.getDefault().register(this);

        initHeaderView(header);
        initView();

        getData(true);
    }


    private void initHeaderView(android.view.View view) {
        iv_circle_header_head = (ImageView) view.findViewById(R.id.iv_circle_header_head);
        tv_circle_header_name = (TextView) view.findViewById(R.id.tv_circle_header_name);
        tv_circle_header_des = (TextView) view.findViewById(R.id.tv_circle_header_des);
        tv_circle_header_condition = (TextView) view.findViewById(R.id.tv_circle_header_condition);
        tv_circle_header_current = (TextView) view.findViewById(R.id.tv_circle_header_current);
        tv_circle_header_sum = (TextView) view.findViewById(R.id.tv_circle_header_sum);
        pb_circle_header_progress = (ProgressBar) view.findViewById(R.id.pb_circle_header_progress);
        tv_circle_header_percent = (TextView) view.findViewById(R.id.tv_circle_header_percent);
    }

    private void initView() {
        lv_alerts_circle_manage = (PullToRefreshListView) findViewById(R.id.lv_alerts_circle_manage);
        listView = lv_alerts_circle_manage.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The list is read as having one row ahead of the first bean, so row position 1
                // maps to beans index 0.
                CircleUserCBean bean = beans.get(position - 1);
                if (bean.getStatus().equals("1")) {//审核成功
                    CacheDB db = new CacheDB(getActivity());
                    // For an approved circle, its station_posts_num is written to the local cache
                    // for this user and circle, the database is closed and the list is redrawn,
                    // then the home screen is opened with 2 and the circle id.
                    db.updateaddcircle_newBan(PersonSharePreference.getUserLogInId(), bean.getId() + "", bean.getStation_posts_num());
                    db.closeDB();
                    manageAdapter.notifyDataSetChanged();
                    IntelligenceHomeActivity.show(getActivity(), 2, bean.getId());
                } else if (bean.getStatus().equals("2")) {//审核失败
                    Tips.showTips(getActivity(), "审核失败，请重新建站");
                } else if (bean.getStatus().equals("0")) {//正在审核中
                    Tips.showTips(getActivity(), "正在审核中");
                } else {   //重新创建
                    Tips.showTips(getActivity(), "审核未通过，请重新创建");
                }
            }

        });

        this.setNoDataMsg(getString(R.string.new_internal_nodata_tv), getString(R.string.new_internal_nodata_btn), null, R.drawable.ic_manager_nodata);
        manageAdapter = new CircleManageAdapter(beans, getActivity(), 0);
        lv_alerts_circle_manage.setAdapter(manageAdapter);
        lv_alerts_circle_manage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing and notifying first keeps old rows off screen while page 1 reloads;
                // getData(false) does not show the loading view.
                beans.clear();
                manageAdapter.notifyDataSetChanged();
                pageNo = 1;
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sends pageNo as it stands, which is already one past the last non-empty page
                // received.
                getData(false);
            }
        });
    }


    @Override
    public void loadData() {
        // Reloads with the loading view but without resetting pageNo or beans, so it continues
        // from the next page.
        getData(true);
    }

    /**
     * 获取网络数据
     */
    private void getData(boolean b) {

        // A JSONException here leaves the body partly filled, and the request is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", PersonSharePreference.getUserLogInId());
            obj.put("page", pageNo);
            obj.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (b) {
            showLoading();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.ALERTS_CIRCLE_USER_CIRCLE).initPOST(obj, false, new DataTaskListener() {

            @Override
            public void success(String content) {
                Logger.i("-------content----->" + content);
                ObjectMapper mapper = new ObjectMapper();
                try {
                    // The response is read as a bare JSON array of circle beans; anything else
                    // lands in the catch and shows the empty state.
                    List<CircleUserCBean> list = mapper.readValue(content, new TypeReference<ArrayList<CircleUserCBean>>() {
                    });
                    // Worked case: page 1 returns 10 circles, so beans holds 10 and pageNo becomes
                    // 2; a later pull-up that returns an empty array leaves pageNo at 2 and, since
                    // it is not 1, keeps the existing rows instead of showing the empty state.
                    if (list.size() > 0) {
                        beans.addAll(list);
                        manageAdapter.setList(beans);
                        pageNo++;
                        hideLoading();
                    }
                    if (list == null || list.size() <= 0) {
                        if (pageNo == 1) {
                            showLoadingNoData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingNoData();
                } finally {
                    // Runs after success, empty pages and parse failures alike, so the pull
                    // indicator is stopped in each case.
                    lv_alerts_circle_manage.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // A network failure shows the failure view however many rows are already loaded.
                showLoadingFail();
                lv_alerts_circle_manage.onRefreshComplete();
            }
        });
    }

    public void onEvent(String event) {//收到事件后从第一页重新获取数据
        // The event's content is ignored; any posted String reloads.
        beans.clear();
        manageAdapter.notifyDataSetChanged();
        pageNo = 1;
        getData(true);
    }

    private List<CircleUserCBean> getList() {
        beans.add(new CircleUserCBean());
        beans.add(new CircleUserCBean());
        beans.add(new CircleUserCBean());
        beans.add(new CircleUserCBean());
        beans.add(new CircleUserCBean());
        beans.add(new CircleUserCBean());
        return beans;
    }


    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void noDataClick(int what) {
        // The empty-state button opens circle creation; what is not used.
        CreateCircleActivity.show(getActivity());
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.alerts_circle_manage_fragment;
    }

}
