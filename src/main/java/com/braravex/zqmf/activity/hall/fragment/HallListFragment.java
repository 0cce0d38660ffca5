/*
 * Paged hall list for one content type, which newInstance passes in as the "type" argument. When
 * the lazy view is created, the fragment registers as a selector observer, builds the
 * pull-to-refresh list and loads page 1. Each load posts type and page to the INTELLIGENCE_MSG
 * endpoint and parses the reply as a JSON array of HallContentBean. It gives each bean a viewType
 * based on the list type and appends it, clearing the list first when page is 1. Selector
 * callbacks mark at most one bean as selected and hand it to HallListActivity, and
 * onDestroyViewLazy removes the observer again.
 */
package com.braravex.zqmf.activity.hall.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallContentAdapter;
import com.braravex.zqmf.activity.hall.HallListActivity;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @description:大厅列表
 */
public class HallListFragment extends LazyFragment implements HallSelectorCallBack.HallSeleotrCallBack {

    private Context mContext;
    /**
     * List type: 1, 2 or 3 per the switch comments below; it is also sent to the server and
     * compared against the selector callback's clickType.
     */
    private int type;
    private HallContentAdapter contentAdapter;

    /**
     * One list object shared with the adapter; it is cleared and appended in place, so
     * notifyDataSetChanged is enough to show changes.
     */
    private List<HallContentBean> hallContentBeens = new ArrayList<HallContentBean>();

    private PullToRefreshListView lv_alerts_circle_hot;
    /**
     * Reset to 1 by pull-down and retry, raised by pull-up, and lowered after a failed load above
     * page 1.
     */
    private int page = 1;//页码
    private LoadingView loadingView;

    public static HallListFragment newInstance(int Type) {
        HallListFragment fragment = new HallListFragment();
        Bundle args = new Bundle();
        args.putInt("type", Type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, type stays 0: the refresh listener is still attached, and the
            // viewType switch falls to default.
            type = bundle.getInt("type");
        }
        // The activity doubles as the adapter context and is later checked for being a
        // HallListActivity.
        mContext = getActivity();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hall_list);
        // Registration here pairs with the removal in onDestroyViewLazy, so callbacks stop once
        // the view is gone.
        HallSelectorCallBack.getInst().addUserLoginObserverAction(this);
        initView();
    }

    private void initView() {
        lv_alerts_circle_hot = (PullToRefreshListView) findViewById(R.id.lv_alerts_circle_hot);
        contentAdapter = new HallContentAdapter(mContext, type, hallContentBeens);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        lv_alerts_circle_hot.setAdapter(contentAdapter);
        // Type 2 has no listener, so it only ever loads page 1, either on first show or through
        // the retry view.
        if (type != 2) {//专家列表不刷新
            lv_alerts_circle_hot.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    page = 1;
                    getDataList();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // The page is increased before the request; a failed load-more undoes it, so
                    // the next pull asks for the same page again.
                    page += 1;
                    getDataList();
                }
            });
        }
        // Retry always restarts from page 1.
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getDataList();
            }
        });
        getDataList();
    }


    private void getDataList() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", type);
            jo.put("page", page);
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(mContext, AppIntefaceUrlConfig.INTELLIGENCE_MSG);
        task.initPOST(jo, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // A reply can arrive after the activity has finished; the early return skips
                    // all view updates, but the finally block still ends the refresh.
                    if (getActivity().isFinishing()) {
                        return;
                    }

                    Logger.i("android_xw", result);
                    ObjectMapper jackson = new ObjectMapper();
                    List<HallContentBean> item = jackson.readValue(result, new TypeReference<ArrayList<HallContentBean>>() {
                    });
                    // A page-1 reply replaces the list: after a pull-down over 20 rows, those 20
                    // are dropped before the new items are added.
                    if (page == 1) {
                        hallContentBeens.clear();
                        contentAdapter.notifyDataSetChanged();
                    }
                    if (item != null && item.size() > 0) {
                        for (HallContentBean bean : item) {
                            // For example, in list type 1 a bean whose type is 1 gets viewType 1
                            // (training card) and any other gets 2 (topic card); type 2 maps to 4
                            // and type 3 to 5, the same values EaseChatRowInfo switches on.
                            switch (type) {
                                case 1://比赛训练
                                    if (bean.type == 1) {
                                        bean.viewType = 1;
                                    } else {
                                        bean.viewType = 2;
                                    }
                                    break;
                                case 2://专家

                                    bean.viewType = 4;

                                    break;

                                case 3://对战
                                    bean.viewType = 5;

                                    break;

                                default:
                                    break;

                            }
                        }
                        loadingView.setVisibility(View.GONE);
                        hallContentBeens.addAll(item);
                        contentAdapter.notifyDataSetChanged();
                    } else {
                        // An empty reply shows the no-data view only if nothing is loaded;
                        // otherwise it shows the no-more-data tip and keeps the rows.
                        if (hallContentBeens.size() == 0) {
                            loadingView.showNoData();
                            loadingView.setVisibility(View.VISIBLE);
                        } else {
                            Tips.showTips(getActivity(), getString(R.string.common_nomore_data));
                        }
                    }


                } catch (Exception e) {
                    // A parse failure shows the no-data view even if earlier pages are still in
                    // the list.
                    e.printStackTrace();
                    loadingView.showNoData();
                } finally {
                    // This runs on every path, including the early return, so the pull indicator
                    // always stops.
                    lv_alerts_circle_hot.onRefreshComplete();
                }


            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure the fail view appears only for an empty list; rows already loaded
                // stay visible.
                if (hallContentBeens.size() == 0) {
                    loadingView.loadingFail();
                }
                if (page > 1) {
                    page -= 1;
                }
                lv_alerts_circle_hot.onRefreshComplete();

            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }

    /**
     * 点击第几项
     *
     * @param clickType
     * @param item
     */
    @Override
    public void onSeleotrCallBack(int clickType, int item) {
        try {
            // Only the fragment whose type matches clickType selects a row. For example, with type
            // 1, clickType 1, item 2 and five beans, index 2 is marked and passed to the activity
            // while indexes 0, 1, 3 and 4 are cleared. An item outside the list leaves every bean
            // cleared and nothing passed; any other clickType clears every bean.
            if (clickType == type) {
                for (int i = 0; i < hallContentBeens.size(); i++) {
                    if (i == item) {
                        HallContentBean hallContentBean = hallContentBeens.get(i);
                        hallContentBean.isSeletor = true;
                        //对哪个对象赋值
                        if (mContext instanceof HallListActivity) {
                            ((HallListActivity) mContext).setSelectorBean(hallContentBean);
                        }
                    } else {
                        HallContentBean hallContentBean = hallContentBeens.get(i);
                        hallContentBean.isSeletor = false;
                    }
                }

            } else {
                for (HallContentBean hallContentBean : hallContentBeens) {
                    hallContentBean.isSeletor = false;
                }
            }
            // The adapter gets back the same list object before the redraw.
            contentAdapter.setDataList(hallContentBeens);
            contentAdapter.notifyDataSetChanged();

        } catch (Exception e) {
        }
    }

}
