/*
 * Loads one category of hall content from the INTELLIGENCE_MSG endpoint into a ListView and keeps
 * a single-row selection in step with the selector callback. The category comes from the "type"
 * argument set by newInstance. onCreateViewLazy inflates the layout, registers the fragment with
 * the HallSelectorCallBack singleton and calls initView, which binds the adapter and fires the
 * first request. getDataList posts type and page, parses the JSON array into HallContentBean
 * objects, sets each bean's viewType from the category and adds them to the list the adapter
 * reads. onSeleotrCallBack flips isSeletor flags on that same list, and onDestroyViewLazy undoes
 * the registration.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HallListNoRefreshFragment extends LazyFragment implements HallSelectorCallBack.HallSeleotrCallBack {

    /**
     * Category sent to the server and compared with callback types. It stays 0 when no argument is
     * present, and 0 matches no viewType case in getDataList.
     */
    private int type = 0;
    private Context mContext;
    private LoadingView loadingView;
    private ListView lv_alerts_circle_hot;
    /**
     * Backing list handed to the adapter by reference, so the rows change by clearing or adding
     * here and then calling notifyDataSetChanged.
     */
    private List<HallContentBean> hallContentBeens = new ArrayList<>();
    private HallContentAdapter contentAdapter;
    /**
     * Page sent with each request; while it is 1, the next successful response replaces the list
     * instead of appending to it.
     */
    private int page = 1;

    public static HallListNoRefreshFragment newInstance(int type) {
        HallListNoRefreshFragment tabFragment = new HallListNoRefreshFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Cached for the adapter, the request and the HallListActivity check in onSeleotrCallBack.
        mContext = getActivity();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hall_list_norefresh);
        // Registered here and removed in onDestroyViewLazy, so the registration follows the lazy
        // view's life rather than the fragment's.
        HallSelectorCallBack.getInst().addUserLoginObserverAction(this);
        initView();
    }

    private void initView() {
        lv_alerts_circle_hot = (ListView) findViewById(R.id.lv_alerts_circle_hot);
        // The adapter gets the same list instance that getDataList fills.
        contentAdapter = new HallContentAdapter(mContext, type, hallContentBeens);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        lv_alerts_circle_hot.setAdapter(contentAdapter);
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the loading view starts over at page 1, so its response clears
                // whatever is left before adding.
                page = 1;
                getDataList();
            }
        });
        getDataList();
    }

    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (Exception e) {

        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.INTELLIGENCE_MSG).initPOST(jsonObject,
                new DataTaskListener() {

                    @Override
                    public void success(String result) {
                        try {
                            // All list updates are skipped once the host activity is finishing.
                            // Any exception in this block, including a parse failure of result,
                            // ends in the catch, which shows the no-data state.
                            if (!getActivity().isFinishing()) {
                                Logger.i("android_xw", result);
                                ObjectMapper objectMapper = new ObjectMapper();
                                List<HallContentBean> list3 = objectMapper.readValue(result, new TypeReference<ArrayList<HallContentBean>>() {
                                });
                                // The first page clears the list before adding, so a retry does
                                // not duplicate rows.
                                if (page == 1) {
                                    hallContentBeens.clear();
                                }
                                if (list3 != null && list3.size() > 0) {
                                    for (HallContentBean bean : list3) {
                                        // viewType picks the row layout. For category 1, a bean
                                        // with type 1 gets viewType 1 and any other bean gets 2.
                                        // Category 2 gives 4 and category 3 gives 5. Any other
                                        // category leaves viewType as parsed.
                                        switch (type) {
                                            case 1:
                                                if (bean.type == 1) {
                                                    bean.viewType = 1;
                                                } else {
                                                    bean.viewType = 2;
                                                }
                                                break;
                                            case 2:
                                                bean.viewType = 4;
                                                break;
                                            case 3:
                                                bean.viewType = 5;
                                                break;
                                        }

                                    }
                                    loadingView.setVisibility(View.GONE);
                                    hallContentBeens.addAll(list3);
                                    contentAdapter.notifyDataSetChanged();

                                } else {
                                    // An empty or null response counts as no data only when
                                    // nothing is listed yet. With rows already shown, it only
                                    // shows the common_nomore_data tip and keeps them.
                                    if (hallContentBeens.size() == 0) {
                                        loadingView.showNoData();
                                        loadingView.setVisibility(View.VISIBLE);
                                    } else {
                                        Tips.showTips(getActivity(), getString(R.string.common_nomore_data));
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingView.showNoData();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError volleyTaskError) {
                        // A failed request shows the failure view only when the list is empty;
                        // existing rows stay and no message is shown.
                        if (hallContentBeens.size() == 0) {
                            loadingView.loadingFail();
                            loadingView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }

    /**
     * When callType equals this fragment's type, only the row at positon is flagged and its bean
     * is passed to HallListActivity if that is the host; otherwise every row here is cleared.
     * Example: a type 2 fragment receiving (2, 3) flags row 3 and clears the rest, while a type 1
     * fragment receiving the same call clears all its rows. A positon outside the list leaves
     * every row cleared.
     */
    @Override
    public void onSeleotrCallBack(int callType, int positon) {
        try {
            if (callType == type) {
                for (int i = 0; i < hallContentBeens.size(); i++) {
                    if (i == positon) {
                        HallContentBean bean = hallContentBeens.get(i);
                        bean.isSeletor = true;
                        if (mContext instanceof HallListActivity) {
                            ((HallListActivity) mContext).setSelectorBean(bean);
                        }
                    } else {
                        hallContentBeens.get(i).isSeletor = false;
                    }
                }
            } else {
                for (HallContentBean hallContentBean : hallContentBeens) {
                    hallContentBean.isSeletor = false;
                }
            }
            // Sets the same list on the adapter again before redrawing.
            contentAdapter.setDataList(hallContentBeens);
            contentAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }
}
