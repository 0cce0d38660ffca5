/*
 * Shows a paged, pull-to-refresh list of CircleUserCBean rows fetched from the user-circle
 * endpoint. A row can be swiped to remove it through a second endpoint, or tapped to open a detail
 * screen. The beans list feeds CircleAddAdapter, and pageNo acts as the cursor: getData posts the
 * current page, appends the result and advances pageNo. The first load, onRefresh and onEvent all
 * start again from page 1. Every network outcome ends in onLoad so the pull header and footer
 * stop. The fragment registers on the default EventBus when its view is created and unregisters in
 * onDestroy.
 */
package com.braravex.zqmf.activity.circle.fragment;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceActivity;
import com.braravex.zqmf.activity.circle.IntelligenceHomeActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleAddAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.tool.myview.swipemenu.PullToRefreshSwipeMenuListView;
import com.tool.myview.swipemenu.RefreshTime;
import com.tool.myview.swipemenu.SwipeMenu;
import com.tool.myview.swipemenu.SwipeMenuCreator;
import com.tool.myview.swipemenu.SwipeMenuItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleAddFragment extends BaseLoadingFragment implements
        View.OnClickListener, PullToRefreshSwipeMenuListView.IXListViewListener {

    private PullToRefreshSwipeMenuListView mListView;
    private CircleAddAdapter addAdapter;
    /**
     * Passed to the adapter at construction and again through each setList call after it changes.
     */
    private List<CircleUserCBean> beans = new ArrayList<CircleUserCBean>();
    /**
     * Next page to request, starting at 1. It only grows after a response that returned rows, and
     * onRefresh and onEvent reset it to 1.
     */
    private int pageNo = 1;
    private ListView listView;
    private ProgressBar xlistview_footer_progressbar;
    private TextView xlistview_foot;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.alerts_circle_add_fragment);
        // Registration here is paired with the unregister in onDestroy; without that pairing the
        // bus would keep delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
        initView();
        initData();

    }

    /**
     * Reloads with the loading overlay but does not reset pageNo, so after earlier pages have
     * loaded it requests the next page, not the first.
     */
    @Override
    public void loadData() {
        initData();

    }

    private void initData() {
        getData(true);
    }

    private void initView() {
        mListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.swipelistView);
        xlistview_foot = (TextView) mListView.findViewById(R.id.xlistview_footer_hint_textview);
        xlistview_footer_progressbar = (ProgressBar) mListView.findViewById(R.id.xlistview_footer_progressbar);
        addAdapter = new CircleAddAdapter(beans, getActivity(), 1);
        mListView.setAdapter(addAdapter);
        // Both pull-to-refresh and load-more are enabled; they reach onRefresh and onLoadMore
        // through the listener set on the next line.
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Builds one red 90dp item titled 退出 for each row, so the only index the click
            // listener below can receive is 0.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                // set item width
                deleteItem.setWidth(dp2px(90));
                //设置item的title
                deleteItem.setTitle("退出");
                //设置title的大小
                deleteItem.setTitleSize(18);
                //设置title的颜色
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Here position indexes beans directly, unlike the row click below, which
                // subtracts one.
                CircleUserCBean bean = beans.get(position);
                switch (index) {
                    case 0:
                        // delete
                        deleteData(true, bean.getId(), position);
                        break;
                }
            }
        });

        mListView.setOnSwipeListener(new PullToRefreshSwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before indexing beans, so list
                // position 1 maps to beans[0].
                CircleUserCBean bean = beans.get(position - 1);
                IntelligenceHomeActivity.show(getActivity(), 1, bean.getId());
                // Stores the row's station_posts_num in the local cache, keyed by the logged-in
                // user and the row id as a string. The database is closed before the adapter is
                // notified, so rows are redrawn after the write.
                CacheDB db=new CacheDB(getActivity());
                db.updateaddcircle_newBan(PersonSharePreference.getUserLogInId(), "" + bean.getId(),
                        bean.getStation_posts_num());
                db.closeDB();
                addAdapter.notifyDataSetChanged();
            }
        });

        // Sets the empty-state text, button label and image; a tap on that button arrives in
        // noDataClick.
        setNoDataMsg(getString(R.string.add_internal_nodata_tv),
                getString(R.string.add_internal_nodata_btn), null,
                R.drawable.ic_inmanager_nodata);
    }

    /**
     * Posts user_id, the current pageNo and type 1, then merges the returned JSON array into
     * beans. isShow decides whether the full loading overlay appears; refresh and load-more pass
     * false.
     */
    private void getData(final boolean isShow) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", PersonSharePreference.getUserLogInId());
            params.put("page", pageNo);
            params.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow) {
            showLoading();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.ALERTS_CIRCLE_USER_CIRCLE)
                .initPOST(params, false, new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        onLoad();
                        Logger.i("-------content----->" + result);
                        ObjectMapper mapper = new ObjectMapper();
                        try {
                            List<CircleUserCBean> bs = mapper.readValue(result,
                                    new TypeReference<ArrayList<CircleUserCBean>>() {
                                    });
                            // Page 1 replaces the list: the footer is shown again and old rows are
                            // dropped before the new rows are appended.
                            if (pageNo == 1) {
                                mListView.setFootViewVisible(true);
                                beans.clear();
                                addAdapter.setList(beans);
                            }
                            // A page shorter than 10 rows is taken as the last one and hides the
                            // load-more footer. For example, 10 rows on page 1 keep the footer and
                            // move pageNo to 2. Then 4 rows on page 2 bring beans to 14, move
                            // pageNo to 3 and hide the footer.
                            if (bs.size() == 0 || bs.size() < 10) {
                                mListView.setFootViewVisible(false);
                            }
                            // pageNo only advances when rows arrived, so an empty page is
                            // requested again by the next load-more.
                            if (bs.size() > 0) {
                                beans.addAll(bs);
                                addAdapter.setList(beans);
                                pageNo++;
                                hideLoading();
                            }

                            // An empty page counts as no data only on page 1; an empty later page
                            // leaves the current rows and overlay as they are.
                            if (bs.size() <= 0 && pageNo == 1) {
                                showLoadingNoData();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadingNoData();
                            onLoad();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                        showLoadingFail();
                        onLoad();
                    }
                });
    }


    /**
     * Posts the keys stauts, station_id, mamage_id and user_id to the delete-join endpoint, with
     * both ids set to the logged-in user. position is the row index to drop locally when the
     * server agrees.
     */
    private void deleteData(boolean isShow, int id, int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("stauts", 2);
            params.put("station_id", id);
            params.put("mamage_id", PersonSharePreference.getUserLogInId());
            params.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isShow) {
            Tips.showWaitingTips(getActivity());
        }

        new VolleyTask(getActivity(), AppIntefaceUrlConfig.CIRCLE_STATION_DELETEJOIN)
                .initPOST(params, true, new DataTaskListener() {

                    @Override
                    public void success(String result) {
                        onLoad();
                        Logger.i("-------content----->" + result);
                        Tips.hiddenWaitingTips(getActivity());
                        ObjectMapper mapper = new ObjectMapper();
                        try {
                            BaseBean base = mapper.readValue(result,
                                    BaseBean.class);
                            // Only a msg_code of "9004" removes the row; any other code shows the
                            // server message and keeps the list. A null msg_code throws here, and
                            // the catch only prints it, so no tip appears.
                            if (base.getMsg_code().equals("9004")) {
                                beans.remove(position);
                                addAdapter.setList(beans);
                                Tips.showTips(getActivity(), "删除成功");
                                // Removing the last row switches to the no-data view; otherwise
                                // the overlay is hidden.
                                if (beans.size() == 0) {
                                    showLoadingNoData();
                                } else {
                                    hideLoading();
                                }
                            } else {
                                Tips.showTips(getActivity(), base.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                        // On failure the error text is shown and the waiting tip hidden; the list
                        // is left unchanged.
                        Tips.showTips(getActivity(), e.getMessage());
                        Tips.hiddenWaitingTips(getActivity());
                    }
                });
    }

    /**
     * Called on every outcome of both requests so the pull header and load-more footer stop
     * spinning. It also updates the last-refresh label from RefreshTime.
     */
    private void onLoad() {
        mListView.setRefreshTime(RefreshTime.getRefreshTime(getActivity()
                .getApplicationContext()));
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    /**
     * Clears the rows and resets pageNo first, so the request is for page 1. The footer stays
     * hidden until that page's success shows it again.
     */
    @Override
    public void onRefresh() {
        beans.clear();
        pageNo = 1;
        mListView.setFootViewVisible(false);
        getData(false);
    }

    /**
     * Requests pageNo as left by the last success, which is already one past the last page shown.
     */
    @Override
    public void onLoadMore() {
        getData(false);
    }

    private void delete(ApplicationInfo item) {
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result; e.g. 90 at density
     * 2.0 gives 180.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * EventBus calls this for each BaseBean posted on the default bus while the fragment is
     * registered. It restarts from page 1 with the loading overlay, and a successful page 1 then
     * clears the old rows.
     */
    public void onEvent(BaseBean baseBean) {
        this.pageNo = 1;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tapping the empty-state button opens IntelligenceActivity.
     */
    @Override
    public void noDataClick(int seq) {
        IntelligenceActivity.show(getActivity());
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.alerts_circle_add_fragment;
    }
}
