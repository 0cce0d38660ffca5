/*
 * Shows a paged list of match entries loaded from the MAGIC_INDEX POST endpoint, narrowed by a day
 * value and by the ct/lg filter strings. initview wires the views and requests page 1. getDataTask
 * sends pageNO, datetime, ctStr and lgStr. On a page-1 reply it reads the head block into the date
 * title and the day list, then appends the data items to list and hands list to the adapter.
 * Scrolling to the last row fetches the next page while isCanLoading holds; the prev/next day
 * buttons and the filter EventBus event reset state and reload from page 1. Visit counts and dwell
 * seconds are summed in preferences across resume/pause and hide/show.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.magic.MagicFilterActivity;
import com.braravex.zqmf.activity.magic.MagicScreenShowActivity;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.adapter.MagicClubAdapter;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.bean.SimpleBean;
import com.braravex.zqmf.bean.eventbus.SelectMagicEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.EnumType;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView2;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the previous-day and next-day texts; other listeners are
 * anonymous classes set up in initview.
 */
public class MagicClubFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance; onResume resets it to -1, and in this class it is
     * otherwise only logged.
     */
    public static int markCurrentClick = -1; //点击条目的标记

    private View view;             //父View
    private CommonTopView2 topview;    //头部view
    private LoadingView loadingview;
    private AdvertView adv_view;

    public MagicClubAdapter adapter;
    private ListView listview;
    /**
     * Tools.LongSpace compares the current time with this value to drop taps that come too close
     * together.
     */
    private long last_time = 0;//防止快速点击
    /**
     * Page 1 replaces the list contents, and higher pages append to it; a reply of fewer than 10
     * items stops further paging.
     */
    private int pageNO = 1;//页码,每页10
    /**
     * Index of the last row on screen, set in onScroll as first + visible - 1, e.g. first 5 and 6
     * visible gives 10.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    private TextView upPageText;  //上一页
    private TextView timeText;   //日期时间
    private TextView nextPageText; //下一页
    private TextView emptyText;

    /**
     * Set from a titleList value by loadingData and sent as the "datetime" request field.
     */
    private String datetime = ""; //搜索日期时间
    /**
     * Filled from head.match_day on page-1 replies; loadingData reads index 0 for the previous day
     * and index 1 for the next.
     */
    private ArrayList<SimpleBean> titleList = new ArrayList<>();// 日期集合

    private ArrayList<MagicIndexBean> list = new ArrayList<>();

    private RelativeLayout rl_xinshou_bottom;             //新手提示控件
    /**
     * True only when the last reply held at least 10 items, which gates load-more in
     * onScrollStateChanged.
     */
    private boolean isCanLoading;
    /**
     * While true, getDataTask shows no waiting dialog, so the first request shows only the loading
     * view.
     */
    private boolean isFirstLoading = true;     //是否第一次加载数据
    private boolean isScrollToFirst = false;   //搜索数据后,是否滚动到listview顶部

    /**
     * Filter strings sent as "ct" and "lg"; onEvent copies them from AppMain, and loadingData
     * clears them.
     */
    private String ctStr = "";
    private String lgStr = "";
    private long pageStartTime = 0;
    /**
     * Seconds of the latest visible span, added to the cached total in onPause and on hide.
     */
    private int pageTime = 0;//记录停留时间

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps filter events arriving for the
        // whole fragment lifetime, even while its view is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, and it is detached from its old
        // parent first because a view can have only one parent. initview still runs each time, so
        // paging state resets and page 1 is fetched again.
        if (view == null) {
            view = inflater.inflate(R.layout.gift_main_fragment, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        initview(view);
        return view;
    }

    /**
     * 初始化顶部View
     */
    private void initHeardView(View mainView) {
        topview = (CommonTopView2) mainView.findViewById(R.id.topview);

        topview.getAppTitle().setBackgroundResource(R.drawable.title_zuqiumofangx);
        topview.getLeftText().setVisibility(View.GONE);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        String metaValue = StrUtil.getAppMetaData(getActivity(), "UMENG_CHANNEL");
        if (StrUtil.contains(AppConfig.strs_not_voide_mes, metaValue)) {
            topview.getLeftText().setVisibility(View.GONE);
        }

        topview.setRightTextImg("", R.drawable.saixuan);  //最右边筛选
        topview.setImageRigthRes(R.drawable.seting);  // 设置 icon

        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到筛选界面
                MagicFilterActivity.show(getActivity(), AppMain.getApp().getMagicDate());
            }
        });

        topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 帮助界面
                MagicScreenShowActivity.show(getActivity());
            }
        });

    }

    /**
     * 初始化广告位设置
     */
    private void initAdvertising(View view) {
        adv_view = (AdvertView) view.findViewById(R.id.adv_view);
        // onHiddenChanged repeats this call whenever the fragment is shown again.
        adv_view.setImageUrl(getActivity(), 2, 0);
    }

    private void initview(View view) {
        initHeardView(view);
        initAdvertising(view);
        //广告控件默认隐藏
        StrUtil.hideView(adv_view);

        // Resets paging and lists because initview reruns on every onCreateView for the retained
        // view.
        pageNO = 1;
        titleList.clear();
        list.clear();
        isFirstLoading = true;
        isScrollToFirst = false;

        listview = (ListView) view.findViewById(R.id.listview);
        adapter = new MagicClubAdapter(getActivity());
        listview.setAdapter(adapter);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.magic_nodata_tv);
        loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);

        // Retrying from the loading view restarts at page 1 and keeps the current day and filters.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                pageNO = 1;
                getDataTask(pageNO);
            }
        });
        upPageText = (TextView) view.findViewById(R.id.up_page);
        upPageText.setOnClickListener(this);

        timeText = (TextView) view.findViewById(R.id.time_text);
        nextPageText = (TextView) view.findViewById(R.id.next_page);
        nextPageText.setOnClickListener(this);
        emptyText = (TextView) view.findViewById(R.id.empty_text);


        rl_xinshou_bottom = (RelativeLayout) view.findViewById(R.id.rl_xinshou_bottom);
        rl_xinshou_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing 1 makes firstmag() nonzero, so later successful loads keep the hint
                // hidden.
                rl_xinshou_bottom.setVisibility(View.GONE);
                PersonSharePreference.savefirstmag(1);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                // A tap that comes too soon is ignored, but its time is still stored, so a burst
                // of taps keeps pushing the window forward.
                if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    return;
                }
                last_time = System.currentTimeMillis();

                Logger.i("-------------post---->" + markCurrentClick + "--->" + position);

                // The position indexes this fragment's own list, the same list passed to the
                // adapter through setData.
                MagicIndexBean bean = list.get(position);
                // Logs an analytics entry with the match time, league, id and a "Home VS Away"
                // label before opening the detail screen.
                Tools.analysisScore(getActivity(), getActivity().getResources().getString(R.string.home_magic), "",
                        bean.getMatch_time(), "", bean.getLeague_name(),
                        bean.getGsm_match_id(),
                        bean.getHome_team_name() + "VS" +
                                bean.getAway_team_name());

                ScoreDetailActivity3.show(getActivity(),
                        bean.getGsm_id(),
                        "1", bean.getJc_match_id(),
                        bean.getHome_fav(), bean.getAway_fav(),
                        "1", "", 0, bean.getIs_line_up());
            }
        });


        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // With 20 rows this is 19, and load-more fires only when lastVisibleIndex equals
                // it exactly.
                int itemsLastIndex = adapter.getCount() - 1;    //数据集最后一项的索引
                // Loads the next page only when scrolling stops with the last adapter row visible;
                // pageNO is bumped before the request, and a failed request rolls it back.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisibleIndex == itemsLastIndex && isCanLoading) {
                    //加载更多功能的代码
                    pageNO = pageNO + 1;
                    getDataTask(pageNO);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // The parameter shadows the field, so the field is written through the outer
                // instance.
                MagicClubFragment.this.visibleItemCount = visibleItemCount;
                lastVisibleIndex = firstVisibleItem + MagicClubFragment.this.visibleItemCount - 1;
            }
        });
        getDataTask(pageNO);

    }


    /**
     * 数据加载方法
     */
    private void getDataTask(final int pageNO) {
        // Every request after the first shows a waiting dialog, and both callbacks hide it.
        if (!isFirstLoading) {
            Tips.showWaitingTips(getActivity());
        }

        JSONObject param = new JSONObject();
        // JSONObject.put declares JSONException, so the puts sit in a try.
        try {

            param.put("page", pageNO);
            param.put("datetime", datetime);
            param.put("ct", ctStr);
            param.put("lg", lgStr);

        } catch (Exception e) {
        }


        //访问网络数据
        VolleyTask volley_task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_INDEX);
        volley_task.initPOST(param, true, new DataTaskListener() {

            @Override
            public void success(final String resultstr) {
                if (isFirstLoading) {
                    isFirstLoading = false;
                }

                ArrayList<MagicIndexBean> tempList = new ArrayList<MagicIndexBean>();

                try {
                    JSONObject resultObject = new JSONObject(resultstr);
                    // Only page-1 replies carry the header that is used: its title goes to
                    // timeText, and each match_day entry is a two-element array read as key (0)
                    // and value (1). titleList is appended to here, so callers clear it before
                    // reloading.
                    if (pageNO == 1) {
                        list.clear();
                        JSONObject headObject = new JSONObject(resultObject.getString("head"));
                        timeText.setText(headObject.getString("title"));

                        JSONArray array = headObject.getJSONArray("match_day");
                        for (int i = 0; i < array.length(); i++) {
                            SimpleBean bean = new SimpleBean();
                            JSONArray jsonData = (JSONArray) array.get(i);
                            bean.setKey(jsonData.getString(0));
                            bean.setValue(jsonData.getString(1));
                            titleList.add(bean);
                        }

                    }

                    ObjectMapper mapper = new ObjectMapper();
                    String dataJsonStr = resultObject.getString("data");

                    // The TypeReference keeps the element type, so Jackson builds MagicIndexBean
                    // objects and not plain maps.
                    tempList = mapper.readValue(dataJsonStr, new TypeReference<ArrayList<MagicIndexBean>>() {
                    });

                    AppNotice appNotice = null;
                    // The notice is parsed in its own try so that a bad notice cannot fail the
                    // page; a parsed notice is written back to JSON and cached in preferences.
                    try {
                        if (!resultObject.isNull("appNotice")) {
                            String appNoticestr = resultObject.getString("appNotice");
                            appNotice = mapper.readValue(appNoticestr, AppNotice.class);
                            // 缓存公告栏
                            if (appNotice != null) {
                                appNoticestr = mapper.writeValueAsString(appNotice);
                                PersonSharePreference.setAppNotice(appNoticestr);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // For example, 10 items keeps paging on and 7 turns it off; an empty reply
                    // also turns it off and shows a "no more data" tip.
                    if (tempList.size() < 10) {
                        isCanLoading = false;
                    } else {
                        isCanLoading = true;
                    }
                    if (tempList.size() <= 0) {
                        Tips.showTips(getActivity(), R.string.common_nomore_data);
                    }

                    //走马灯判断
                    if (null != appNotice) { //允许走马灯
                        try {
                            // Only when a notice is present is the page passed through
                            // StrUtil.getMagicClubList; if that throws, the unchanged page is
                            // kept.
                            tempList = StrUtil.getMagicClubList(tempList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // The new page is appended, and the whole accumulated list is given to the
                    // adapter.
                    list.addAll(tempList);
                    adapter.setData(list);

                    // An empty accumulated list switches the loading view to its no-data state;
                    // otherwise the loading view is hidden.
                    if (list.size() < 1) {
                        loadingview.showNoData();
                        emptyText.setVisibility(View.GONE);

                    } else {
                        loadingview.hiddenLoadingView();
                        emptyText.setVisibility(View.GONE);
                    }

                    // A filter or day change asks for one jump to the top, and the flag is cleared
                    // so later pages do not scroll.
                    if (isScrollToFirst) {
                        isScrollToFirst = false;
                        listview.setSelection(0);
                    }

                    // The beginner hint stays visible until it is tapped, which saves 1 through
                    // savefirstmag.
                    if (PersonSharePreference.firstmag() == 0) {
                        rl_xinshou_bottom.setVisibility(View.VISIBLE);
                    } else {
                        rl_xinshou_bottom.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any parse failure, such as a missing head or data field, shows a failure tip
                    // and the failed state; finally hides the waiting dialog in both cases.
                    Tips.showTips(getActivity(), "数据加载失败");
                    loadingview.loadingFail();
                } finally {
                    Tips.hiddenWaitingTips(getActivity());
                }
            }

            @Override
            public void fail(VolleyTaskError message) {
                // Undoes the increment made before a load-more request; the parameter shadows the
                // field, so the field is decremented explicitly. A failed page 1 is never
                // decremented.
                if (pageNO > 1) {
                    MagicClubFragment.this.pageNO--;
                }
                loadingview.loadingFail();
                Tips.hiddenWaitingTips(getActivity());
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.i("info", "====" + "11111111111111111111111" + "=魔方 主页 onResume（）=====");
        // Starts the dwell timer and bumps the visit count that onPause and onHiddenChanged pair
        // with.
        pageStartTime = System.currentTimeMillis();     //记录开始的时间
        int cacheCount = PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.MAGIC);
        PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.MAGIC, cacheCount + 1);
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());

        markCurrentClick = -1;
        // outSource is set only when the app's current tab index is 1.
        if (AppMain.getApp().getApp_tab_index() == 1) {
            AppConfig.outSource = getActivity().getResources().getString(R.string.home_magic);
        }

    }


    /**
     * @param event 筛选点击的时候的结果
     */
    public void onEvent(SelectMagicEventBean event) {
        // greenrobot EventBus calls this by its onEvent name, on the posting thread. The new
        // filters are taken from AppMain while the current day is kept, and the lists are reset so
        // that page 1 rebuilds them.
        ctStr = AppMain.getApp().getCtStr();
        lgStr = AppMain.getApp().getLgStr();
        isScrollToFirst = true;
        isFirstLoading = false;
        list.clear();
        titleList.clear();
        pageNO = 1;
        getDataTask(pageNO);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Integer division truncates, e.g. 2500 ms counts as 2 seconds, and the result is added to
        // the stored total.
        pageTime = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
        int cacheTime = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.MAGIC);
        PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.MAGIC, cacheTime + pageTime);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not call onPause or onResume, so the hidden branch closes the dwell
        // timer and the shown branch restarts it and bumps the visit count.
        if (hidden) {
            Logger.i("info", "=====MagicClubFragment==hidden()=");
            pageTime = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
            int cacheTime = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.MAGIC);
            PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.MAGIC, cacheTime + pageTime);
        } else {
            Logger.i("info", "=====MagicClubFragment==show()=");
            adv_view.setImageUrl(getActivity(), 2, 0);
            //广告控件默认隐藏
            StrUtil.hideView(adv_view);
            pageStartTime = System.currentTimeMillis();     //记录开始的时间
            int cacheCount = PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.MAGIC);
            PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.MAGIC, cacheCount + 1);
        }
    }


    @Override
    public void onClick(View v) {
        // Clears the chosen day both here and in AppMain before reloading page 1.
        if (v == loadingview) {
            datetime = "";
            AppMain.getApp().setMagicDate("");
            loadingview.loading();
            pageNO = 1;
            getDataTask(pageNO);
        } else if (v == upPageText) {
            // Index 0 of titleList is the previous day and index 1 the next day, as read by
            // loadingData.
            loadingData(0);
        } else if (v == nextPageText) {
            loadingData(1);
        }
    }

    private void loadingData(int position) {
        // If titleList has no entry at that index, nothing happens, e.g. a previous-day tap before
        // any page-1 header has loaded.
        if (null != titleList && titleList.size() > position) {

            pageNO = 1;
            isScrollToFirst = true;
            isFirstLoading = false;
            datetime = titleList.get(position).getValue();
            AppMain.getApp().setMagicDate(datetime);
            list.clear();
            titleList.clear();
            // Switching days drops the ct/lg filters both locally and in AppMain, so the filter
            // screen opens without them.
            ctStr = "";
            lgStr = "";
            AppMain.getApp().setCtStr(ctStr);
            AppMain.getApp().setLgStr(lgStr);
            getDataTask(pageNO);
        }
    }

}
