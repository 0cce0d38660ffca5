/*
 * Drives a recommendation screen: it posts the user id to an index endpoint, parses the reply with
 * Jackson into rdiBean, and fills three fixed views. It then rebuilds an ordered list of section
 * views inside ll_market_sort on an AsyncTask. temp_time gates reloads. getDataTask returns early
 * until five minutes have passed since the last completed section build. Pull-down, handler
 * message 111, EventBus events, login success and showing the fragment again clear temp_time. The
 * right button needs a login and then either opens a release dialog or an account dialog. A
 * separate daily flow (dayShow, getGain) may create and show an index dialog once per day.
 */
package com.braravex.zqmf.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.MarketScreenShowActivity;
import com.braravex.zqmf.activity.market.MyMarketActivity;
import com.braravex.zqmf.activity.market.view.MarketsStatus5View;
import com.braravex.zqmf.activity.market.view.RecommendMarketsAllView;
import com.braravex.zqmf.activity.market.view.RecommendMarketsBottomView;
import com.braravex.zqmf.activity.market.view.RecommendMarketsView;
import com.braravex.zqmf.activity.market.view.ShiDanRecommendView;
import com.braravex.zqmf.activity.market.view.TodayRecommendView;
import com.braravex.zqmf.activity.score.RDMarketsSearchActivity;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.bean.MarkdialogBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.bean.eventbus.MarketSortEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.EnumType;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MyIndexdailog;
import com.braravex.zqmf.views.Mydailog;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 推荐>专家 界面
 */
public class RecommendedMarketsFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Refilled with rdiBean after each full load; its ad loop starts in onResume and when the
     * fragment is shown, and stops when it is hidden.
     */
    private RecommendMarketsView marketsView;

    private RecommendMarketsBottomView marketsBottomView;

    /**
     * Pull-down clears temp_time and reloads. onRefreshComplete is called on request failure, on a
     * parse exception, and at the end of a completed section build.
     */
    private PullToRefreshScrollView scrollview;

    /**
     * ll_market_sort holds the sections built by executeAddViews. They are removed and re-added on
     * every full load.
     */
    private LinearLayout layout_search,ll_market_sort;

    private ImageView im_left, im_right, im_markloading, iv_setting;

    private MyIndexdailog indexdailog;

    private TextView tv_content, tv_close,tv_val;

    private ImageView iv_content_src, im_xinshou, iv_quickly;

    /**
     * The last parsed response. Every success replaces it, including data-only refreshes.
     * executeAddViews, getBeanData, isNotBlacklisted and sendListener all read it later.
     */
    private RDNewmarketsIndexBean rdiBean;

    /**
     * pageStartTime is set in onResume and when the fragment is shown. pageTime is the whole
     * seconds since then, added to the stored total in onPause and when hidden.
     */
    private long pageStartTime = 0, pageTime = 0;

    /**
     * Time of the previous left-button tap, passed to Tools.LongSpace with the current time. It is
     * rewritten on every tap, whether or not the action goes ahead.
     */
    private long last_time=0;

    /**
     * Compared with 1 in isShowXinshou to pick the guide image; it starts at 1.
     */
    private int xinshounum = 1;

    private LoginNewAccountdailog createdialog;

    private BoxReleaseDailog boxreleaseDailog;

    /**
     * Given to every RecommendMarketsAllView built in executeAddViews, so those views can post
     * message 111. That clears temp_time to pass the five-minute guard and requests a full,
     * uncached reload.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                Log.e("info", "====" + "handleMessage");
                Logger.i("----1111---234-->");
                temp_time = 0;
                getDataTask(false,false);
            }
        }
    };

    /**
     * Created by getdlaogView. It is dismissed by its buttons, by the five-second runnable, or in
     * onDestroy.
     */
    private Mydailog dialogs;


    /**
     * Create a new instance of RecommendedMarketsFragment2, providing "num"
     * as an argument.
     */
    public static RecommendedMarketsFragment2 newInstance(int num) {
        // The number is stored under the "position" key; no code in this class reads that argument
        // back.
        RecommendedMarketsFragment2 f = new RecommendedMarketsFragment2();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("position", num);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; EventBus routes posted objects to the onEvent
        // overloads below by parameter type.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView binds views and listeners before the root is returned, so every field used by
        // later callbacks is set by then.
        View convertView = inflater.inflate(R.layout.recommended_markets_view, null);
        initView(convertView);
        return convertView;
    }

    @SuppressLint("SimpleDateFormat")
    private void initView(View view) {
        scrollview = (PullToRefreshScrollView) view.findViewById(R.id.pull_scrollview);
        im_xinshou = (ImageView) view.findViewById(R.id.im_xinshou);
        layout_search = (LinearLayout) view.findViewById(R.id.layout_search);
        im_left = (ImageView) view.findViewById(R.id.im_left);
        im_right = (ImageView) view.findViewById(R.id.im_right);
        iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
        im_markloading = (ImageView) view.findViewById(R.id.im_markloading);
        ll_market_sort= (LinearLayout) view.findViewById(R.id.ll_market_sort);

        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RDMarketsSearchActivity.show(getActivity());
            }
        });

        // When logged in, the tap opens MyMarketActivity with 0 only if Tools.LongSpace(now,
        // last_time) returns true; otherwise the tap just records its time. When logged out, it
        // opens the login screen instead.
        im_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonSharePreference.isLogInState(getActivity())) {
                    if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                        return;
                    }

                    last_time = System.currentTimeMillis();

                    MyMarketActivity.show(getActivity(), 0);

                } else {

                    // The success callback only updates last_time; it does not open
                    // MyMarketActivity.
                    LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                last_time = System.currentTimeMillis();
                                return;
                            }

                            last_time = System.currentTimeMillis();

                        }

                        @Override
                        public void onFail() {

                        }
                    });

                }
            }
        });
        // The right button goes through this fragment's onClick, which asks for a login first and
        // then runs onClickLogic.
        im_right.setOnClickListener(this);

        msv_5 = (MarketsStatus5View) view.findViewById(R.id.msv_5);

        marketsView = (RecommendMarketsView) view.findViewById(R.id.marketsView);

        marketsBottomView = (RecommendMarketsBottomView) view.findViewById(R.id.marketsBottomView);

        // The guide image is set up before dayShow. dayShow may create indexdailog asynchronously,
        // so a guide tap before getGain succeeds finds indexdailog null and shows nothing.
        isShowXinshou();

        dayShow();

        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing temp_time lets a manual pull-down always reach the request, whatever
                // the five-minute guard says.
                temp_time=0;
                Log.e("testAdd", "onPullDownToRefresh ");
                getDataTask(false,false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketScreenShowActivity.show(getActivity());
            }
        });

    }

    /**
     * Receives rdiBean.getData().getOperations() on each full load.
     */
    MarketsStatus5View msv_5;
    /**
     * Output of getSortList, read by executeAddViews. It is either a reused list filled in order,
     * or the response's own config list when no order applies.
     */
    List<EPConfigBean.EventPointBasic> configs;

    /**
     * 给顶部view排序
     *
     * @param sort_posi
     * @param eventPointBasics
     */
    private void getSortList(int[] sort_posi, List<EPConfigBean.EventPointBasic> eventPointBasics) {
        // With a null list, configs keeps whatever the previous call left in it.
        if (eventPointBasics == null)
            return;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // With no order from the server, the order falls back to the id array saved as JSON
            // under "market_sort". The key filter from "market_sort_key" is applied only in this
            // branch. When the server sends an order, each item's display flag is used as
            // received.
            if (sort_posi == null || sort_posi.length <= 0) {
                String sort = PersonSharePreference.getStringMes("market_sort");
                if (!TextUtils.isEmpty(sort))
                    sort_posi = objectMapper.readValue(sort, int[].class);
                //sort不需要被选择的标题的筛选
                String sort_key = PersonSharePreference.getStringMes("market_sort_key");
                Logger.i("info", "======sort_key=" + sort_key);
                if (!TextUtils.isEmpty(sort_key)) {
                    // The display flags are rewritten from the key array. A JSON null array shows
                    // every item, and an empty array hides them all. Otherwise an item is shown
                    // only if its key is in the array. Example: with keys ["expert","oversea"], an
                    // item "recommend" ends at 0 after both checks. An item "oversea" is set to 0
                    // on the first check, then to 1 on the match, where the loop breaks.
                    String[] keys = objectMapper.readValue(sort_key, String[].class);
                    for (int i = 0; i < eventPointBasics.size(); i++) {
                        if (keys == null) {
                            eventPointBasics.get(i).setDisplay(1);
                        } else if (keys.length != 0) {
                            for (int j = 0; j < keys.length; j++) {
                                if (keys[j].equals(eventPointBasics.get(i).getKey())) {
                                    eventPointBasics.get(i).setDisplay(1);
                                    break;
                                } else {
                                    eventPointBasics.get(i).setDisplay(0);
                                }
                            }
                        } else {
                            eventPointBasics.get(i).setDisplay(0);
                        }
                    }
                }
            }
            for (int i = 0; i < eventPointBasics.size(); i++) {
                Logger.i("info", "======title=" + eventPointBasics.get(i).getName() + "==display=" + eventPointBasics.get(i).getDisplay());
            }
            // The list object is reused and cleared, so the result is rebuilt from scratch on
            // every call.
            if (configs == null) {
                configs = new ArrayList<>();
            } else {
                configs.clear();
            }
            // Each id in sort_posi, taken in order, adds the first item with that id whose display
            // is 1. Example: ids [3,1] with items id1 (display 1) and id3 (display 0) give just
            // [id1]. Ids with no match are skipped, a repeated id adds the same item twice, and
            // items whose id is not listed are left out.
            if (sort_posi != null && sort_posi.length > 0) {
                for (int i = 0; i < sort_posi.length; i++) {
                    int sort_p = sort_posi[i];
                    for (int j = 0; j < eventPointBasics.size(); j++) {
                        if (sort_p == eventPointBasics.get(j)
                                .getId() && 1 == eventPointBasics.get(j).getDisplay()) {
                            configs.add(eventPointBasics.get(j));
                            break;
                        }
                    }
                }
            } else {
                // configs becomes the same list object as the input, so items with display 0 are
                // kept.
                configs = eventPointBasics;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set only at the end of a completed section build. Zero means the next getDataTask call goes
     * ahead.
     */
    public long temp_time = 0;//上次刷新时间

    /**
     * Convenience overload for a full load that also updates the views.
     */
    private void getDataTask(boolean is_show_box,boolean is_cache) {
        getDataTask(is_show_box,is_cache,false);
    }

    /**
     * The waiting tip is shown only until the first section build completes.
     */
    private  boolean isFirstLoading=true;//首次加载标记

    private void getDataTask(boolean is_show_box, boolean is_cache, final boolean is_only_data_request) {
        Logger.i("--------进入-----》");
        // 距上次刷新不足5分钟时不重复请求
        if (System.currentTimeMillis() - temp_time < 300000L) {
            return;
        }
        if(isFirstLoading){
            Tips.showWaitingTips(getActivity());
        }
        // user_id and os are added only when a login id exists; otherwise an empty JSON object is
        // posted.
        JSONObject object = new JSONObject();
        try {
            String user_id = PersonSharePreference.getUserLogInId();
            if (user_id != null){
                object.put("user_id", user_id);
                object.put("os", 2);
            }
        } catch (Exception e) {
        }


        new VolleyTask(getActivity(), AppIntefaceUrlConfig.NEWMARKETINDEX)
                .initPOST(is_cache, object, true, new DataTaskListener() {
                    @Override
                    public void success(String result) {

                        try{
                            ObjectMapper objectMapper = new ObjectMapper();
                            // Unknown fields are ignored and empty strings read as null. Unknown
                            // enum values become null, so an extra or changed server field does
                            // not fail the whole parse.
                            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                            objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                            rdiBean = objectMapper.readValue(result, RDNewmarketsIndexBean.class);

                            // Data-only refreshes stop here. The loading image, notice and
                            // sections are left as they are. The waiting tip is hidden, but the
                            // pull-refresh indicator is not reset on this path.
                            if(is_only_data_request){
                                Tips.hiddenWaitingTips(getActivity());
                                return;
                            }

                            // Reached only on the full path: the loading image is hidden once real
                            // data is there.
                            im_markloading.setVisibility(View.GONE);

                            // is_show_box is true only from the login callback in onClick, so the
                            // right-button action runs once fresh data exists. It still passes
                            // through Tools.isClickAllowed.
                            if (is_show_box) {//发布之后查看推荐条件
                                onClickLogic(im_right);
                            }

                            //保存通知信息
                            if (rdiBean != null && rdiBean.getAppNotice() != null) {
                                PersonSharePreference.setMarketAppNotice(objectMapper.writeValueAsString(rdiBean.getAppNotice()));
                            } else {
                                PersonSharePreference.setMarketAppNotice("");
                            }

                            // The three fixed views are filled at once, and the sections are built
                            // afterwards on the AsyncTask. temp_time is only updated when that
                            // task finishes.
                            marketsView.setllData(getActivity(), rdiBean, null);
                            msv_5.setDataforView(getActivity(), rdiBean.getData().getOperations());
                            marketsBottomView.setData(getActivity(), rdiBean);

                            executeAddViews();
                        }catch (Exception e){
                            e.printStackTrace();
                            Tips.hiddenWaitingTips(getActivity());
                            scrollview.onRefreshComplete();
                        }

                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        Tips.hiddenWaitingTips(getActivity());

                        scrollview.onRefreshComplete();
                    }
                });
    }

    /**
     * dataList is shared by the task's steps. onPreExecute runs on the main thread and clears it
     * and the container. doInBackground fills it with one IInflateBean per section key, in order.
     * onPostExecute turns each bean into a view. getSortList and the display flags are written
     * from the background thread.
     */
    private void executeAddViews() {
        final  ArrayList<IInflateBean> dataList = new ArrayList<>();
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                dataList.clear();
                ll_market_sort.removeAllViews();
            }

            @Override
            protected Void doInBackground(Void... params) {

                // The payload has two shapes. If config is present, its entries are ordered and
                // filtered by getSortList. Otherwise the dictionary's order list is used directly,
                // with "rule" skipped.
                List<EPConfigBean.EventPointBasic> configList = rdiBean.getData().getConfig();
                if (configList != null) {//走新的接口
                    Logger.i("---title----3334--->" + rdiBean.getData().getConfig().size());
                    //给顶部view排序  和标题筛选
                    getSortList(rdiBean.getData().getOrder(), rdiBean.getData().getConfig());

                    for (int i = 0; i < configs.size(); i++) {
                        Logger.i("----title----333->" + configs.get(i).getKey());
                        // getBeanData returns null when a section has no data, and a bean with a
                        // null title for an unknown key; onPostExecute skips both.
                        IInflateBean bean = getBeanData(configs.get(i).getKey());
                        dataList.add(bean);
                    }
                } else  {
                    for (int i = 0; i < rdiBean.getData().getDictionary().getOrder().size(); i++) {
                        String data = rdiBean.getData().getDictionary().getOrder().get(i);

                        if ("rule".equals(data)) {
                            continue;
                        }
                        IInflateBean bean = getBeanData(data);
                        dataList.add(bean);
                    }
                }
                return  null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Cleared again on the main thread right before adding, so the container ends up
                // holding only this run's sections.
                ll_market_sort.removeAllViews();

                // If the fragment is detached, this returns before the tip is hidden and before
                // temp_time is set, so the guard stays open.
                if (getActivity() == null) {
                    return;
                }

                for (IInflateBean inflateBean : dataList
                        ) {
                    Logger.i("----title---111333->" + inflateBean);

                    if (inflateBean == null ||
                            inflateBean.title == null) {
                        continue;
                    }

                    // Routing is by title. "today_recommend" is dropped when getAndroidShow() is
                    // "0". "order_recommend" also needs the int preference "order_follow_white" to
                    // equal 1. Every other title becomes a generic view fed with msg, flag, type,
                    // rdiBean and the handler.
                    if (inflateBean.title.equals("today_recommend")) {
                        if ("0".equals(PersonSharePreference.getAndroidShow())) {
                            continue;
                        }
                        TodayRecommendView todayRecommend = new TodayRecommendView(getActivity());
                        todayRecommend.setData(rdiBean.getData().today_recommend);
                        ll_market_sort.addView(todayRecommend);
                    }else if (inflateBean.title.equals("order_recommend")) {//试单
                        if ("0".equals(PersonSharePreference.getAndroidShow()) || 1 != PersonSharePreference.getIntmes("order_follow_white")) {
                            continue;
                        }
                        ShiDanRecommendView ShiDanRecommend = new ShiDanRecommendView(getActivity());
                        ShiDanRecommend.setData(getActivity(), rdiBean.getData());
                        ll_market_sort.addView(ShiDanRecommend);
                    } else {
                        if (getActivity() == null) return;
                        RecommendMarketsAllView recommend = new RecommendMarketsAllView(getActivity());
                        recommend.inflateViewWithData(getActivity(), inflateBean.title, inflateBean.msg, inflateBean.flag, inflateBean.type, rdiBean, handler);
                        ll_market_sort.addView(recommend);
                    }
                }
                dataList.clear();

                Tips.hiddenWaitingTips(getActivity());
                scrollview.onRefreshComplete();
                // This is the only place temp_time gets a real timestamp, which starts the
                // five-minute window checked in getDataTask.
                temp_time = System.currentTimeMillis();
                isFirstLoading=false;


            }
        }.execute();
    }

    /**
     * Its parameters match the call made on RecommendMarketsAllView in executeAddViews: title,
     * msg, flag as isTrue, type, the response and the handler.
     */
    public interface IInflateViewData{
        void inflateViewWithData(Activity a, String title, String msg, boolean isTrue, int type, RDNewmarketsIndexBean indexBean,Handler handler);
    }
//校验数据生成父布局
    private IInflateBean getBeanData(String title){
        Logger.i("----title---222->" + title);
        IInflateBean bean = new IInflateBean();
        if (title.equals("expert")) {//专家推荐
            if (rdiBean.getData().getExpert() == null) {
                return null;
            }
            bean.title = rdiBean.getData().getDictionary().getExpert().getTitle();
            bean.msg = rdiBean.getData().getDictionary().getExpert().getMsg();
            bean.flag = true;
            bean.type = 1;
        } else if (title.equals("oversea")) {  //今日国外vs
            if (rdiBean.getData().getOversea() == null) {
                return null;
            }
            bean.title = rdiBean.getData().getDictionary().getOversea().getTitle();
            bean.msg = "";
            bean.flag = true;
            bean.type = 2;
        } else if (title.equals("recommend")) {
            //今日ES
            if (rdiBean.getData().getRecommend() == null) {
                return null;
            }
            bean.title = rdiBean.getData().getDictionary().getRecommend().getTitle();
            bean.msg = "";
            bean.flag = true;
            bean.type = 3;
        }else if (title.equals("today_recommend")) {
            if (rdiBean.getData().today_recommend == null) {
                return null;
            }
            bean.title = title;
        }else if (title.equals("buyShow")) {
            if (rdiBean.getData().getBuyShow() == null) {
                return null;
            }
            bean.title = rdiBean.getData().getDictionary().getBuyShow().getTitle();
            bean.msg = "";
            bean.flag = true;
            bean.type = 5;
        }else if (title.equals("order_recommend")) {//试单
            if (rdiBean.getData().order_recommend == null) {
                return null;
            }
            bean.title = title;
        }
        return bean;
    }

    /**
     * Plain holder passed from the background step to onPostExecute; title null means the entry is
     * skipped.
     */
    static class IInflateBean implements Serializable {
        public String title;
        public String msg;
        public boolean flag;
        public int type;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("info","====11111111111111111111111===RecommendedMarketsFragment2==onResume()====");

        // A load runs on resume only when the app tab index is 3, and then it may use the cache.
        // The analytics and the ad loop run for every index.
        if (AppMain.getApp().getApp_tab_index() == 3) {
            AppConfig.outSource = getActivity().getResources().getString(R.string.home_market);
            getDataTask(false,true);
        }
        AppConfig.bangDan = "";
        pageStartTime = System.currentTimeMillis();
        // The visit count here is stored under PAGE_TYPE.SCORE.
        PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.SCORE, PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.SCORE) + 1);
        MobclickAgent.onPageStart(getClass().getSimpleName());//统计页面
        MobclickAgent.onResume(getActivity());
        marketsView.startLoopAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Integer division drops the milliseconds: 2500 ms since pageStartTime adds 2 seconds to
        // the stored total.
        pageTime = (System.currentTimeMillis() - pageStartTime) / 1000;
        int time = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.RECOMMEND);
        PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.RECOMMEND, (int) pageTime + time);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the ad loop and adds the visible time to the stored total, the same way
        // onPause does.
        if (hidden) {
            marketsView.stopLoopAd();
            Logger.i("info","=====RecommendedMarketsFragment==hidden()=");

            pageTime = (System.currentTimeMillis() - pageStartTime) / 1000;
            int time = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.RECOMMEND);
            PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.RECOMMEND, (int) pageTime + time);
        } else {
          marketsView.startLoopAd();
            Logger.i("info","=====RecommendedMarketsFragment==show()=");

            pageStartTime = System.currentTimeMillis();
            PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.SCORE, PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.SCORE) + 1);
            // temp_time is cleared so the request is sent, but it is data-only. Only rdiBean is
            // replaced: the sections are not rebuilt and temp_time is not set again.
            temp_time=0;//修改恢复显示刷新时这个界面的保存时间为0
            getDataTask(false,false,true);
        }
    }

    public void onEvent(MarketSortEventBean bean) {
       // temp_time is not cleared here, so any reload this causes still faces the five-minute
       // guard.
       scrollview.setRefreshing();
    }

    public void onEvent(FirstLoginBean firstLoginBean) {
        Logger.i("------进入--------》"+firstLoginBean);
        // A null event is ignored; otherwise the guard is cleared before the refresh state is
        // shown.
        if (firstLoginBean != null) {
            temp_time=0;//修改恢复显示刷新时间为0
            scrollview.setRefreshing();
        }
    }

    public void onEvent(BuyVipStatusEventBean bean) {
        // Only status 1 clears the guard and shows the refresh state; any other status does
        // nothing.
        if(bean.getmStatus()==1){
            temp_time=0;//修改恢复显示刷新时间为0
            scrollview.setRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both dialogs are dismissed before unregistering, since each may still be open when the
        // fragment goes away.
        if (dialogs != null)
            dialogs.dismiss();
        if (indexdailog != null) {
            indexdailog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    private void isShowXinshou() {
        // A stored value of 0 shows the guide image and hides the loading image. Tapping the guide
        // saves 1, so later visits skip it.
        if (PersonSharePreference.firstmarkets280() == 0) {
            im_markloading.setVisibility(View.GONE);
            im_xinshou.setVisibility(View.VISIBLE);
        } else {
            im_xinshou.setVisibility(View.GONE);
        }
        if (xinshounum == 1) {
            im_xinshou.setImageResource(R.drawable.xsmarkets02);
        }
        im_xinshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSharePreference.savefirstmarkets280(1);
                im_xinshou.setVisibility(View.GONE);
                if (indexdailog != null) {
                    indexdailog.showUp();
                }
            }
        });
    }

    private String getTime() {
        // Today's date in the device's default time zone, in the same format dayShow parses and
        // getGain saves.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        return df.format(date);
    }

    private void dayShow() {
        //收益显示
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date maxLmt = null;
        Date minLmt = null;

        try {
            // The stored date and today are both parsed at day precision, so a stored day one
            // earlier than today gives a > b and triggers getGain. A stored value that cannot be
            // parsed throws, and no request is made.
            String time = PersonSharePreference.getMarketTime();
            minLmt = fmt.parse(time);
            maxLmt = fmt.parse(getTime());
            long a = maxLmt.getTime();
            long b = minLmt.getTime();

            if (a > b) {// 今天晚于上次保存的日期
                getGain();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getGain() {
        JSONObject json = new JSONObject();

        // Posts an empty JSON body. Only a reply whose msg_code equals "9004" creates and shows
        // indexdailog. The date is saved only when the guide has already been dismissed, so until
        // then the request repeats on each dayShow.
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MARKETINDEX).initPOST(json, true,
                new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            MarkdialogBean bean = objectMapper.readValue(result, MarkdialogBean.class);

                            String msg_code = bean.getMsg_code();
                            if ("9004".equals(msg_code)) {
                                indexdailog = new MyIndexdailog(getActivity(), 2);
                                if (PersonSharePreference.firstmarkets280() == 1) {
                                    indexdailog.showDialog(R.layout.pro_dialog_layout, 0, 0, true);
                                    PersonSharePreference.saveMarketTime(getTime());
                                } else {
                                    indexdailog.showDialog(R.layout.pro_dialog_layout, 0, 0, false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                    }
                });
    }

    /**
     * Builds the daily dialog and picks its text. User content is used when user_status is 1.
     * Otherwise, if index_status is 1, yp_index content is used when non-empty, then jc_index.
     * replaceFirst adds a line break after the first occurrence of that word. Each shown branch
     * starts the five-second auto-dismiss.
     */
    private void getdlaogView(final MarkdialogBean bean) {
        dialogs = new Mydailog(getActivity());
        dialogs.showDialog(R.layout.marketday_dialog2, 0, 0, false);
        iv_content_src = (ImageView) dialogs.findViewById(R.id.iv_content_src);
        tv_close = (TextView) dialogs.findViewById(R.id.tv_close);
        iv_quickly = (ImageView) dialogs.findViewById(R.id.iv_quickly);
        iv_quickly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap closes the dialog only after timeFun has run, and it cancels the pending
                // auto-dismiss first.
                if (dialogs != null && runnable != null && handlerPost != null) {
                    handlerPost.removeCallbacks(runnable);
                    dialogs.dismiss();
                }
            }
        });
        tv_val = (TextView) dialogs.findViewById(R.id.tv_val);
        tv_content = (TextView) dialogs.findViewById(R.id.tv_content);

        Logger.i("info", "======url=" + bean.getData().getIcon_market().getUrl_new());
        tv_close.setText(bean.getData().getIcon_market().getButton_txt());
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });

        // Nothing is filled or shown while the static is_show_img flag is true.
        if (!is_show_img) {
            Logger.i("inof", "======null!=glideDrawable=======");
            try {

                String text = "";
                    Logger.i("inof", "==========getUser_status=" + bean.getData().getUser_status() + "===getIndex_status=" + bean.getData().getIndex_status());
                if (bean.getData().getUser_status() == 1) {
                    text = bean.getData().getUser().getContent();
                    String newsstr = text.replaceFirst("市场", "市场\n");

                    tv_content.setText(newsstr);
                    tv_val.setText(bean.getData().getUser().getVal());
                    dialogs.show();
                    timeFun();
                } else if (bean.getData().getIndex_status() == 1) {
                    if (bean.getData().getYp_index().getContent().length() > 0) {
                        text = bean.getData().getYp_index().getContent();
                        String newsstr = text.replaceFirst("市场", "市场\n");

                        tv_content.setText(newsstr);
                        tv_val.setText(bean.getData().getYp_index().getVal());
                        dialogs.show();
                        timeFun();
                    } else if (bean.getData().getJc_index().getContent().length() > 0) {
                        text = bean.getData().getJc_index().getContent();
                        String newsstr = text.replaceFirst("市场", "市场\n");
                        tv_content.setText(newsstr);
                        tv_val.setText(bean.getData().getJc_index().getVal());
                        dialogs.show();
                        timeFun();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so every instance sees the same value; cancelImageload stores the negation of its
     * argument.
     */
    static boolean is_show_img = false;

    public void cancelImageload(boolean is_show) {
        is_show_img = !is_show;
        Logger.i("cancelImageload------------is_show_img-" + is_show_img);
        if (iv_content_src != null) {
            Logger.i("cancelImageload--------iv_content_src!=null----is_show_img-" + is_show_img);
        }
    }


    /**
     * 判断方案黑名单
     *
     * @return
     */
    private boolean isNotBlacklisted() {
        // Returns false, after showing the user's message, only when the user is marked black. A
        // missing bean, data or user counts as allowed.
        if (rdiBean != null) {
            RDNewmarketsIndexBean.RDNewmarketsBean data = rdiBean.getData();
            if (data != null) {
                RDNewmarketsIndexBean.userBean user = data.getUser();
                if (user != null && user.is_black()) {//黑名单，弹出提示框
                    Tips.showAlert(getActivity(), user.getIs_black_msg());
                    return false;
                }
            }
        }
        return true;
    }

    private void sendListener(){

        // The cache is cleared before the checks, so it is emptied even when no dialog opens.
        ApplyForNextActivity.clearCache();

        if (isNotBlacklisted()) {

            if (rdiBean != null && rdiBean.getData() != null && null != rdiBean.getData().getUser()) {

                // The only difference between the two dialogs is the boolean, which is true when
                // getexpert_vest() is "1".
                if (PersonSharePreference.getexpert_vest().equals("1")) {

                    boxreleaseDailog = new BoxReleaseDailog(
                            getActivity(), true, rdiBean.getData());

                } else {

                    boxreleaseDailog = new BoxReleaseDailog(
                            getActivity(), false, rdiBean.getData());
                }
                boxreleaseDailog.showDialog("");
            }
        }
    }

    private Handler handlerPost;

    /**
     * Each call creates a new Handler and schedules runnable once, 5000 ms later, to close
     * dialogs.
     */
    private void timeFun() {
        handlerPost = new Handler();
        handlerPost.postDelayed(runnable, 5000);// 打开定时器，执行操作
    }

    /**
     * Closes the dialog and removes any further copy of itself; exceptions are printed, not
     * thrown.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                dialogs.dismiss();
                handlerPost.removeCallbacks(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onClick(View v) {
        // When logged out, a successful login clears temp_time and starts a full reload with
        // is_show_box true. That reload then runs onClickLogic(im_right) after parsing.
        if (!PersonSharePreference.isLogInState(getActivity())) {

            LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    temp_time = 0;
                    Logger.i("----1111---234-->");
                    getDataTask(true, false);
                }

                @Override
                public void onFail() {

                }
            });
            return;
        }

        onClickLogic(v);
    }

    /**
     * @param view
     */
    public void onClickLogic(View view) {
        // im_left has its own listener set in initView, so its case here does nothing.
        switch (view.getId()) {
            case R.id.im_left:

                break;
            case R.id.im_right:
                // Tools.isClickAllowed must return true for the action to go ahead. Otherwise
                // the tap is ignored.
                if (!Tools.isClickAllowed())
                    break;

                // A verified account (value "1") goes to the blacklist check and release dialog;
                // any other value shows the account dialog instead.
                if (PersonSharePreference.getverify_account().equals("1")) {
                    sendListener();
                    return;
                }

                createdialog = new LoginNewAccountdailog(getActivity());
                createdialog.showDialog(getActivity(), 0, 0);

                break;

            default:
                break;
        }
    }
}
