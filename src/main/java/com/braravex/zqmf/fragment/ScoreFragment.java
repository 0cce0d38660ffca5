/*
 * Drives a score screen with two modes, chosen by a header toggle. One mode shows match lists by
 * status (in progress, finished, not started, followed) under a horizontal date strip and a date
 * popup. The other is a pager with one UnderWayView3 page per saved league. The fields radioType
 * and match_state, together with flags and filters held in PersonSharePreference and the AppMain
 * singleton, decide what onResume, the tab clicks and the date choices reload. VolleyTask requests
 * fetch the follow count, the league stars and the per-day match counts, and Jackson parses each
 * reply. Push events and lines read from the socket both store text in content and post to
 * mHandler, which builds a custom toast, may play a sound or vibrate, and refreshes the
 * in-progress list.
 */
package com.braravex.zqmf.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ScoreScreenActivity2;
import com.braravex.zqmf.activity.ScoreScreenActivity3;
import com.braravex.zqmf.activity.bigdatanew.DataModelActivity;
import com.braravex.zqmf.activity.mine.SettingActivity2;
import com.braravex.zqmf.activity.score.AttentionView;
import com.braravex.zqmf.activity.score.FinishedView;
import com.braravex.zqmf.activity.score.NotStartView;
import com.braravex.zqmf.activity.score.UnderWayView;
import com.braravex.zqmf.activity.score.UnderWayView3;
import com.braravex.zqmf.adapter.DayMatchAdapter;
import com.braravex.zqmf.bean.DayMatchBean;
import com.braravex.zqmf.bean.DayNight;
import com.braravex.zqmf.bean.MyFocusListBean;
import com.braravex.zqmf.bean.SaveScoreScreenBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreScreenBean;
import com.braravex.zqmf.bean.TotalBean;
import com.braravex.zqmf.bean.eventbus.DaysMatchEventBean;
import com.braravex.zqmf.bean.eventbus.PushCustomEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.EnumType;
import com.braravex.zqmf.smarttablayout.SmartTabLayout1;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.CustomViewPager;
import com.braravex.zqmf.views.MyHorizontalListView;
import com.braravex.zqmf.views.NumberView;
import com.braravex.zqmf.views.SelectListPopupWindow;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 比分主界面
 */

public class ScoreFragment extends Fragment implements OnClickListener {

    /**
     * Public and static, so every instance of this fragment shares this one reference and other
     * classes can reach it; initview reassigns it whenever a view is inflated.
     */
    public static FinishedView finishedView;
    private CommonTopView topview;
    private RelativeLayout rl_score_fragment;
    private ImageView recom_apply;// 头部筛选图片
    private SelectListPopupWindow menuWindow;
    private View view;
    /**
     * Set in onResume; onPause subtracts it from the current time to get the seconds the page
     * stayed visible.
     */
    private long pageStartTime = 0;
    /**
     * Whole seconds of the last visible interval, for example 90900 ms becomes 90, which onPause
     * adds to the stored page total.
     */
    private int pageTime = 0;
    private AdvertView adv_view;// 广告位view
    private LinearLayout ll_state;
    private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<>();
    /**
     * 0 means the status-list mode and 1 means the league pager mode; radioTypeClick1,
     * radioTypeClick2 and the header listener set it, and onResume, the filter icon and
     * startUnderWayViewTimer branch on it.
     */
    private int radioType = 0;// 区分现在的比分种类
    /**
     * Snapshot of getScoreDisplay taken at the end of onResume; onEvent(DayNight) compares it with
     * the live preference so adapters are rebuilt only when that display setting has changed.
     */
    private boolean isScoreDisplay = false;

    private ImageView iv_ms_bigdata_enter;//大数据入口

    private UnderWayView underWayView;
    private NotStartView notStartView;
    private AttentionView attentionView;
    private UnderWayView3 underway_view3;
    private TextView underwayText;
    private TextView finishedText;
    private TextView notstartText;
    private TextView attentionText;
    private View underwayLine;
    private View finishedLine;
    private View notstartLine;
    private View attentionLine;
    private Map<String, String> match_Datas = new LinkedHashMap<>();
    /**
     * 0 in progress, 1 finished, 2 not started, 3 followed; AppMain's screen_type is always stored
     * as this value plus one, so it ranges from 1 to 4.
     */
    private int match_state = 0;

    //联赛星
    private SmartTabLayout1 smart_tab;
    private CustomViewPager vp_underway;
    private MyHorizontalListView hls_match_date;// 日期
    private DayMatchAdapter dayMatchAdapter;
    private List<DayMatchBean.DayCountBean> dayMatchList;
    private LinearLayout ll_score_fragment_league;// 联赛星的linearLayout

    /**
     * Set to 1 after a login started from the league toggle and back to 0 when getLeagueStar
     * returns; while it is 1, onResume does not fall back to the status mode.
     */
    private int marks = 0;//是否在获取联赛星 0 为不在

    /**
     * 我的关注总数
     */
    private NumberView tv_focus_count;

    private int monthOfYear;
    private int year;
    private int dayOfMonth;
    private int hourOfDay;
    private int minute;
    private long timeinMillis;

    /**
     * Starts at 1 and is never changed here, so the first-use guide image and its dismissal click
     * always take their first-step branch.
     */
    private int xinshounum = 1;
    /**
     * Index of the pager page last selected through the tab strip.
     */
    private int pos = 0;
    private Button btn_sent;
    private ImageView im_xinshou;
    private RelativeLayout rl_xinshou_set;
    private ImageView im_0;
    private ImageView im_1;
    private ImageView im_2;
    private ImageView im_3;

    /**
     * Registers with EventBus here, and onDestroy (not onDestroyView) unregisters. The SoundPool
     * created here plays the sounds in playVoide. Setting is_refresh_scroe to true sends the first
     * onResume down the branch that reapplies saved filters and reloads the visible list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 注册
        EventBus.getDefault().register(this);
        // At most two streams play at once, on the system audio stream.
        pool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        view = inflater.inflate(R.layout.fragment_match_all, null);
        initview(view);

        // Forces the next onResume into its full reload branch.
        AppMain.getApp().setIs_refresh_scroe(true);
        initSocketView(view);
        return view;
    }

    /**
     * Runs on every return to the screen and on every show through onHiddenChanged. It picks what
     * to reload from radioType, match_state and the shared is_refresh_scroe flag, then syncs the
     * date strip, the red notice dot and the display snapshot.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Tab index 0 means this screen is the current tab, so only then is the analytics source
        // label set and the follow count refetched.
        if (AppMain.getApp().getApp_tab_index() == 0) {
            AppConfig.outSource = getActivity().getResources().getString(R.string.home_score);
            initData();
        }
        // Start of the visible interval that onPause converts to seconds.
        pageStartTime = System.currentTimeMillis();
        //当前为页面时，页面缓存次数加一
        PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.SCORE, (PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.SCORE) + 1));
        /**开启重连*/
        if (!CONNECT) {
            // Re-arms the static flag that closeConnect clears in onPause; the heartbeat and
            // socket read loops keep running only while it is true.
            CONNECT = true;
        }

        Logger.i("------radilType----222222----->" + radioType + "------gsmid---->" + PersonSharePreference.getScoreSetting() +
                "----refresh---->" + AppMain.getApp().isIs_refresh_scroe());
        /**
         * 进入这个页面的时候，判断联赛有没有设置
         */
        if (AppMain.getApp().isIs_refresh_scroe()) {

            // Copies a remembered filter into AppMain before any list reloads, so the reload uses
            // it.
            initHaveScreen();

            if (radioType == 0) {

                // A logged-in user with no saved league ids gets the stars fetched with mark 2,
                // which saves them and rebuilds the pager tabs.
                if (PersonSharePreference.isLogInState(getActivity()) && !StrUtil.isNotEmpty(PersonSharePreference.getScoreSetting())) {//还没有设置联赛星
                    getLeagueStar(2);
                }
                if (!PersonSharePreference.isLogInState(getActivity())) {//未登录
                    String settin = PersonSharePreference.getScoreSetting();
                    if (StrUtil.isNotEmpty(settin) && PersonSharePreference.isLogInState(getActivity())) {
                        String[] split = settin.split(",");
                        topview.getSegmentGroup("联赛(" + split.length + ")");
                    } else {
                        topview.getSegmentGroup("未设置");
                    }
                }

                // Reloads only the list that matches match_state; TeamScreen gets match_state plus
                // one as its first argument, and only the in-progress list restarts its refresh
                // timer.
                if (AppMain.getApp().getApp_tab_index() == 0) {
                    switch (match_state) {
                        case 0:// 进行中的比赛
                            underWayView.TeamScreen(1, "", guanggaoBeans);
                            startUnderWayViewTimer();
                            break;
                        case 1:// 已完场比赛
                            finishedView.TeamScreen(2, "", AppMain.getApp().getScore_date(), guanggaoBeans);
                            break;
                        case 2:// 未开赛比赛
                            notStartView.TeamScreen(3, "", guanggaoBeans);
                            break;
                        case 3:
                            attentionView.TeamScreen(4, "", guanggaoBeans);
                            break;
                    }
                }
            } else {
                /**
                 * 判断联赛星有没有设置过
                 */
                String settin = PersonSharePreference.getScoreSetting();
                // League mode with saved ids shows their count, so "12,34,56" splits into 3 and
                // the label reads 联赛(3); the stars are then refetched with mark 2 to rebuild the
                // tabs.
                if (StrUtil.isNotEmpty(settin) && PersonSharePreference.isLogInState(getActivity())) {
                    String[] split = settin.split(",");
                    topview.getSegmentGroup("联赛(" + split.length + ")");
                    getLeagueStar(2);
                } else {
                    // With no saved ids, the screen falls back to the status mode unless a fetch
                    // started by a login is still pending.
                    if (marks != 1) {
                        topview.getSegmentGroup("未设置");
                        radioTypeClick1();
                    }
                }
            }
        } else {

            // With the refresh flag off, league mode whose saved ids have become empty drops its
            // pages and returns to the status mode.
            if (radioType == 1 && !StrUtil.isNotEmpty(PersonSharePreference.getScoreSetting())) {
                topview.getSegmentGroup("未设置");

                if (vp_underway != null && smart_tab != null) {
                    // An empty adapter and an empty title list remove the old pages from the pager
                    // and the tab strip.
                    vpAdapter = new MyPagerAdapter(new ArrayList<View>(), new ArrayList<String>());
                    vp_underway.setAdapter(vpAdapter);
                    smart_tab.setViewPager(vp_underway, new ArrayList<String>());
                }

                radioTypeClick1();
            } else {
                // Otherwise the flag is re-derived from the mode: league mode keeps it false and
                // the status mode sets it true, so the next resume reloads again.
                if (radioType == 1) {
                    AppMain.getApp().setIs_refresh_scroe(false);
                } else {
                    AppMain.getApp().setIs_refresh_scroe(true);
                }
            }
        }
        // The followed list needs a login, so a guest left on that tab is moved back to today's
        // in-progress list, with the strip, the popup and the count badge reset.
        if (radioType == 0 && !PersonSharePreference.isLogInState(getActivity())) {
            if (match_state == 3) {
                tv_focus_count.setVisibility(View.GONE);
                topview.getSegmentGroup("未设置");
                dayMatchAdapter.setSelectTrue(date_match_index);
                checkSelectionFromeoffSet(date_match_index);
                menuWindow.setSelelectValue(date_match_index);
                underwayMatch();
            }
        }
        // The date strip is hidden while getScoreDisplay is true; otherwise it is shown only in
        // the status mode and left as it is in league mode.
        if (PersonSharePreference.getScoreDisplay()) {
            hls_match_date.setVisibility(View.GONE);
        } else {
            if (radioType == 0) {
                hls_match_date.setVisibility(View.VISIBLE);
            }
        }
        // Once a logged-in user has saved league ids, the dismissal of the red dot is stored with
        // saveScoreSettingRed and the dot is hidden; in every other case it is shown.
        if (PersonSharePreference.isLogInState(getActivity()) && StrUtil.isNotEmpty(PersonSharePreference.getScoreSetting())) {
            PersonSharePreference.saveScoreSettingRed("true");
            topview.setNoticeRed(View.GONE);
        } else {
            topview.setNoticeRed(View.VISIBLE);
        }
        isScoreDisplay = PersonSharePreference.getScoreDisplay();

        // Page tracking starts here and ends with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());

    }

    /***
     * 首页比分拿来筛选的东西
     */
    private void initHaveScreen() {

        // Applies or discards a remembered filter from PersonSharePreference. It returns early
        // when no bean is saved or when its remember or menu value is empty.
        Logger.i("info", "===initHaveScreen=执行了一遍=");
        SaveScoreScreenBean scoreScreenBean = PersonSharePreference.getScreenScoreBean();
        if (scoreScreenBean == null) {
            return;
        }
        if (TextUtils.isEmpty(scoreScreenBean.getRemember())) {
            return;
        }
        if (TextUtils.isEmpty(scoreScreenBean.getMenu())) {
            return;
        }

        // When Tools.changeGameDay returns true, a remembered filter is discarded: the league-id
        // entries for keys 1 to 3 are emptied and the saved bean is removed.
        if (Tools.changeGameDay()) {
            if ("1".equals(scoreScreenBean.getRemember())) {
                for (int i = 1; i <= 3; i++) {
                    AppMain.getApp().getSxleague_id().put(i, "");
                }
                PersonSharePreference.cleanScreenBean();
                return;
            }
        }
        Logger.i("info", "===scoreScreenBean.getRemember()=" + scoreScreenBean.getRemember());
        // Only remember "1" with a menu other than "3" is applied, by copying lottery, menu and
        // league id into keys 1, 2 and 3, the screen_type numbers of the first three states.
        if ("1".equals(scoreScreenBean.getRemember())) {
            if (!"3".equals(scoreScreenBean.getMenu())) {
                for (int i = 1; i <= 3; i++) {
                    AppMain.getApp().getLottery().put(i, scoreScreenBean.getLottery());
                    AppMain.getApp().getMenu().put(i, scoreScreenBean.getMenu());
                    AppMain.getApp().getSxleague_id().put(i, scoreScreenBean.getLeague_id());
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; events posted after this no longer reach
        // the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles any String posted on EventBus, on the main thread. It refetches the followed ids,
     * then adjusts the badge by one: "focus_mothod_1" with the prefix removed equals "1" and adds
     * one, while any other text subtracts one. For example, a badge of 4 becomes 5 or 3.
     */
    public void onEventMainThread(String msg) {

        //更新我的关注
        initFocusData();

        try {
            Logger.i("info", "==========onEventMainThread=" + msg);
            int num = -1;
            if ("1".equals(msg.replace("focus_mothod_", "")))
                num = 1;
            String values = null;
            if (!TextUtils.isEmpty(tv_focus_count.getS_number())) {
                values = tv_focus_count.getS_number().toString().trim();
            }
            // An empty badge counts as 0, so a first unfollow gives -1, and that shows as a
            // visible badge because only exactly 0 hides it.
            int focusCount = StrUtil.toInt(TextUtils.isEmpty(values) ? "0" : values);
            focusCount += num;

            // Even when hidden, the badge still stores the new number so the next event reads 0
            // and not the old value.
            if (focusCount == 0) {
                tv_focus_count.setVisibility(View.GONE);
                tv_focus_count.setNumberView(StrUtil.toInt(focusCount + ""), false);
            } else {
                tv_focus_count.setVisibility(View.VISIBLE);
                tv_focus_count.setNumberView(StrUtil.toInt(focusCount + ""), false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 通过EventBus实现日夜模式更换时实时刷新列表；
     */
    public void onEvent(DayNight dayNight) {
        // EventBus calls this on the posting thread. Only a day-mode event where getScoreDisplay
        // differs from the onResume snapshot rebuilds the adapters of all four status lists and of
        // the pager pages.
        if (dayNight == null) {
            return;
        }
        if (dayNight.isDay) {
            if (isScoreDisplay != PersonSharePreference.getScoreDisplay()) {

                underWayView.setReAdapter();

                if (underway_view3 != null) {

                    underway_view3.setReAdapter();


                    // Every pager page is cast to UnderWayView3, which setTabData guarantees; each
                    // page rebuilds its adapter and shows its loading view until data returns.
                    if (vpAdapter != null) {

                        List<View> list = vpAdapter.mListViews;
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                UnderWayView3 underWayView3 = (UnderWayView3) list.get(i);
                                underWayView3.setReAdapter();
                                underWayView3.loadingview.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    // Only the current page reloads its first page of data and restarts its
                    // refresh timer with no league id.
                    underway_view3.getDataTask(1, 1, "", false, guanggaoBeans);
                    underway_view3.logicalFun("");
                }
                attentionView.setReAdapter();
                notStartView.setReAdapter();
                finishedView.setReAdapter();
            }
        }
    }

    /**
     * Drops stale pushes: with sysTime 1000 and a current time of 1045 seconds the gap is 45,
     * which is at most the default of 60 used when timeDiff is empty, so the toast is posted.
     */
    public void onEvent(final PushCustomEventBean bean) {

        // Shared field that the socket reader also writes; mHandler shows whichever text was
        // stored last.
        content = bean.getCustomMsg();
        long l_sysTime = StrUtil.toLong(bean.getSysTime());
        long nowTime = System.currentTimeMillis() / 1000;
        long spacetime = nowTime - l_sysTime;
        String time_diff = bean.getTimeDiff();
        int i_time_diff = StrUtil.toInt((TextUtils.isEmpty(time_diff)) ? "60" : time_diff);

        Logger.i("info", "=====================content=" + content + "==l_sysTime=" + l_sysTime + "=nowTime=" + nowTime + "=spacetime=" + spacetime);
        if (spacetime <= i_time_diff) {
            // mHandler runs on the looper it was created with, so the toast and the list refresh
            // run there whatever thread posted the event.
            mHandler.sendMessage(mHandler.obtainMessage());
        }
    }

    public void onEvent(final DaysMatchEventBean bean) {

        Logger.i("info", "====DaysMatchEventBean==null == dayMatchList=" + (dayMatchList == null));
        // Reloads the date strip only when no day counts are loaded yet.
        if (dayMatchList == null || dayMatchList.size() <= 0) {
            initMatchCountData();
        }
    }

    /**
     * Fetches the ids of followed matches for the logged-in user; with no user id it returns
     * before any request is sent.
     */
    private void initFocusData() {
        JSONObject object = new JSONObject();
        try {
            String user_id = PersonSharePreference.getUserLogInId();
            if (TextUtils.isEmpty(user_id)) {
                return;
            }
            object.put("user_id", user_id);
        } catch (Exception e) {
        }

        new VolleyTask(getActivity(), AppIntefaceUrlConfig.INTEREST_IDS).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    MyFocusListBean mfb = objectMapper.readValue(result, MyFocusListBean.class);
                    // An empty or missing list leaves the ids already stored in AppMain unchanged.
                    if (mfb.getData() != null && mfb.getData().size() > 0) {
                        AppMain.getApp().setFocus_id(mfb.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });

    }

    /**
     * Adds the visible seconds to the stored page total, closes the socket and stops the timers of
     * the status list and of the current pager page.
     */
    @Override
    public void onPause() {
        super.onPause();
        //结束时的系统时间
        pageTime = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
        //总时间
        int pageCacheTime = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.SCORE);
        PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.SCORE, (pageCacheTime + pageTime));
        closeConnect();
        stopUnderWayViewTimer();
        stopUnderWayViewTimer2();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());

    }

    /**
     * Showing and hiding a fragment does not call onPause or onResume, so they are called here by
     * hand; on show, the advert reloads before the full resume logic runs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.i("info", "=====ScoreFragment==hidden()=");
            onPause();
        } else {
            Logger.i("info", "=====ScoreFragment==show()=");
            adv_view.setImageUrl(getActivity(), 1, 0);
            StrUtil.hideView(adv_view);
            onResume();
        }
    }

    /**
     * 暂停页面Timer
     */
    public void stopUnderWayViewTimer() {
        // Stops only the status list's timer; pager pages are stopped by stopUnderWayViewTimer2 or
        // stopUnderWayView3.
        if (underWayView != null) {
            underWayView.stopTimer();
        } else {
            Logger.i("==underWayView=null=111=");
        }

    }

    public void stopUnderWayViewTimer2() {
        // Stops only the pager page currently tracked in underway_view3.
        if (underway_view3 != null) {

            Logger.i("==22222222222222222222222=");

            underway_view3.stopTimer();
        } else {
            Logger.i("==underWayView=null=22222222222222222222=");
        }
    }

    /**
     * Stops the status list, every pager page, and then the tracked page once more, so no refresh
     * timer on this screen keeps running.
     */
    public void stopUnderWayViewTimerAll() {
        if (underWayView != null) {
            underWayView.stopTimer();
        } else {
            Logger.i("==underWayView=null=111111111111111111=");
        }

        stopUnderWayView3();
        if (underway_view3 != null) {
            underway_view3.stopTimer();
        } else {
            Logger.i("==underWayView=null=22222222222222222=");
        }
    }

    /**
     * 开启页面Timer
     */
    public void startUnderWayViewTimer() {
        Logger.i("==underWayView=null=3333333333---type---" + radioType + "---under_view3---->" + underway_view3);
        // logicalFun("") starts refreshing on the status list in status mode, or on the current
        // pager page in league mode; a null view is skipped.
        if (radioType == 0) {
            if (underWayView != null) {
                underWayView.logicalFun("");
            }
        } else {
            if (underway_view3 != null) {
                underway_view3.logicalFun("");
            }
        }
    }


    /**
     * 标题部分
     */
    private void initHeardView(View view) {

        // Builds the header. When the star_league_display preference is "1", it shows the mode
        // toggle and loads the league label; otherwise it shows a plain title. It then wires the
        // calendar, filter and settings buttons.
        topview = (CommonTopView) view.findViewById(R.id.topview);

        if (PersonSharePreference.getStringMes(PersonSharePreference.star_league_display) != null && PersonSharePreference.getStringMes(PersonSharePreference.star_league_display).equals("1")) {

            topview.getSegmentGroup("未设置");
            if (PersonSharePreference.isLogInState(getActivity())) {
                // Mark 0 only refreshes the saved ids and the label, with no tab rebuild or mode
                // switch.
                getLeagueStar(0);
            } else {

                if (!StrUtil.isNotEmpty(PersonSharePreference.getScoreSettingRed())) {
                    topview.setNoticeRed(View.VISIBLE);
                }
            }
            topview.getSegmentGroup("").setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, final int checkedId) {

                    switch (checkedId) {
                        case R.id.radio_button1:
                            // Re-tapping the status button while already in the status mode does
                            // nothing.
                            if (radioType != 0) {
                                radioTypeClick1();
                            }
                            break;
                        case R.id.radio_button2:
                            radioType = 1;
                            if (PersonSharePreference.isLogInState(getActivity())) {
                                radioTypeClick2();
                            } else {
                                // After a successful login, marks keeps onResume from reverting
                                // the mode, and getLeagueStar(1) then enters league mode with
                                // rebuilt tabs.
                                LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                                    @Override
                                    public void success() {

                                        marks = 1;

                                        getLeagueStar(1);
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            }
                            break;
                    }
                }
            });
        } else {

            topview.setAppTitle("比分");
        }
        //标题左边默认显示
        topview.getLeftText().setVisibility(View.VISIBLE);
        //左边显示内容
        topview.setLeftTextImg("", R.drawable.rili);
        // The calendar button opens the date popup through initSelectListListener.
        topview.getLeftText().setOnClickListener(new myDateOnclicklister());

        recom_apply = (ImageView) view.findViewById(R.id.iv_play_pptv);
        recom_apply.setVisibility(View.VISIBLE);
        recom_apply.setImageResource(R.drawable.saixuan);
        recom_apply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the league filter screen in league mode and the status filter screen in
                // the status mode.
                if (radioType == 1) {
                    ScoreScreenActivity3.show(getActivity());
                } else {
                    ScoreScreenActivity2.show(getActivity());
                }

            }
        });
        topview.getRightTextView().setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.seting_1);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topview.getRightTextView().setCompoundDrawables(drawable, null, null, null);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //首页功能
                rl_xinshou_set.setVisibility(View.GONE);
                SettingActivity2.show(getActivity(), 1);
            }
        });
    }

    /**
     * 获取联赛星
     */
    public void getLeagueStar(final int mark) {

        // Fetches the user's league stars. Mark 0 only refreshes the saved ids, names and label.
        // Mark 1 then enters league mode with rebuilt tabs. Mark 2 rebuilds the tabs.
        JSONObject obj = new JSONObject();
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.KEYNOTE_GET_STAR).initPOST(obj, new DataTaskListener() {
            @Override
            public void success(String result) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    // The reply body is parsed as a JSON array of league entries, not as a wrapped
                    // object.
                    List<ScoreScreenBean.ScoreScreenBeandata> scoreScreenBeandata = objectMapper.readValue(result, new TypeReference<List<ScoreScreenBean.ScoreScreenBeandata>>() {
                    });
                    if (scoreScreenBeandata != null && scoreScreenBeandata.size() > 0) {
                        // 然后解析获取到的ID
                        getDataShowSel(scoreScreenBeandata);
                        //设置联赛前的数量
                        topview.getSegmentGroup("联赛(" + scoreScreenBeandata.size() + ")");

                    } else {
                        topview.getSegmentGroup("未设置");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {

                    // The finally block runs even after a parse error, so marks is reset and the
                    // follow-up for the mark still happens.
                    marks = 0;
                    // The red dot is shown only if it was never dismissed and no league ids are
                    // saved.
                    if (!StrUtil.isNotEmpty(PersonSharePreference.getScoreSettingRed()) &&
                            !StrUtil.isNotEmpty(PersonSharePreference.getScoreSetting())) {
                        topview.setNoticeRed(View.VISIBLE);
                    }

                    if (PersonSharePreference.isLogInState(getActivity())
                            && StrUtil.isNotEmpty(PersonSharePreference.getScoreSetting())) {
                        PersonSharePreference.saveScoreSettingRed("true");
                        topview.setNoticeRed(View.GONE);
                    }

                    if (mark == 1) {
                        radioTypeClick2(1);
                    } else if (mark == 2) {
                        setTabData();
                    }

                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                marks = 0;
                // A failed request clears the saved ids and names, so with mark 1 radioTypeClick2
                // sees no ids and opens the league filter screen for a logged-in user.
                PersonSharePreference.saveScoreSetting("");
                PersonSharePreference.saveScoreSettingV("");
                if (mark == 1) {
                    radioTypeClick2();
                }
            }
        });
    }

    private void radioTypeClick1() {


        // Switches to the status mode: checks the first toggle button, restores the filter icon
        // and turns the refresh flag back on.
        radioType = 0;
        topview.setRadioButtonCheck();
        recom_apply.setImageResource(R.drawable.saixuan);
        AppMain.getApp().setIs_refresh_scroe(true);

        Logger.i("-------match_state---->" + match_state);

        // The followed tab has no calendar, filter or settings button, so those stay hidden there.
        if (match_state != 3) {
            topview.getLeftText().setVisibility(View.VISIBLE);
            recom_apply.setVisibility(View.VISIBLE);
            topview.getRightTextView().setVisibility(View.VISIBLE);
        } else {
            topview.getRightTextView().setVisibility(View.GONE);
            topview.getLeftText().setVisibility(View.GONE);
            recom_apply.setVisibility(View.GONE);
        }
        rl_score_fragment.setVisibility(View.VISIBLE);
        ll_state.setVisibility(View.VISIBLE);
        ll_score_fragment_league.setVisibility(View.GONE);
        if (PersonSharePreference.getScoreDisplay()) {
            hls_match_date.setVisibility(View.GONE);
        } else {
            hls_match_date.setVisibility(View.VISIBLE);
        }
        // Reloads the list for match_state, as onResume does.
        switch (match_state) {
            case 0:// 进行中的比赛
                underWayView.TeamScreen(1, "", guanggaoBeans);
                startUnderWayViewTimer();
                break;
            case 1:// 已完场比赛
                finishedView.TeamScreen(2, "", AppMain.getApp().getScore_date(), guanggaoBeans);
                break;
            case 2:// 未开赛比赛
                notStartView.TeamScreen(3, "", guanggaoBeans);
                break;
            case 3:
                attentionView.TeamScreen(4, "", guanggaoBeans);
                break;
        }
        // The pages are hidden in this mode, so all of their timers are stopped.
        stopUnderWayView3();
    }

    private void radioTypeClick2() {
        // Enters league mode without rebuilding the tabs.
        radioTypeClick2(0);
    }

    /**
     * With rebuildTabs 1 the pages are rebuilt from the saved ids before the current page's timer
     * starts.
     */
    private void radioTypeClick2(int rebuildTabs) {

        Logger.i("----radio_type----222--->");

        radioType = 1;
        AppMain.getApp().setIs_refresh_scroe(false);
        topview.getLeftText().setVisibility(View.GONE);
        recom_apply.setVisibility(View.VISIBLE);
        recom_apply.setImageResource(R.drawable.seting);
        topview.getRightTextView().setVisibility(View.VISIBLE);

        // Hides the status lists and the date strip and shows the league pager.
        rl_score_fragment.setVisibility(View.GONE);
        ll_state.setVisibility(View.GONE);
        ll_score_fragment_league.setVisibility(View.VISIBLE);


        hls_match_date.setVisibility(View.GONE);

        stopUnderWayViewTimer();
        // A logged-in user with no saved ids is sent to the league filter screen, and no page
        // timer is started.
        if (!StrUtil.isNotEmpty(PersonSharePreference.getScoreSetting()) && PersonSharePreference.isLogInState(getActivity())) {
            ScoreScreenActivity3.show(getActivity());
        } else {
            if (rebuildTabs == 1) {
                setTabData();
            }
            startUnderWayViewTimer();
        }

    }

    private void initAdvertising(View v) {
        // Binds the advert view and starts loading its content.
        adv_view = (AdvertView) v.findViewById(R.id.adv_view);
        //加载数据
        adv_view.setImageUrl(getActivity(), 1, 0);
    }

    /**
     * Binds every view and listener. initPopupwindowDate runs before initMatchCountData because
     * the day-count reply fills and selects items in the popup. setTabData needs the pager and the
     * tab strip bound first.
     */
    private void initview(View v) {

        im_xinshou = (ImageView) v.findViewById(R.id.im_xinshou);
        rl_xinshou_set = (RelativeLayout) v.findViewById(R.id.rl_xinshou_set);
        im_0 = (ImageView) v.findViewById(R.id.im_0);
        im_1 = (ImageView) v.findViewById(R.id.im_1);
        im_2 = (ImageView) v.findViewById(R.id.im_2);
        im_3 = (ImageView) v.findViewById(R.id.im_3);
        im_0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_xinshou_set.setVisibility(View.GONE);
            }
        });
        im_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_xinshou_set.setVisibility(View.GONE);
            }
        });
        im_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_xinshou_set.setVisibility(View.GONE);
            }
        });
        im_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity2.show(getActivity(), 1);
                rl_xinshou_set.setVisibility(View.GONE);
            }
        });
        // The guide image shows while firstscore280 is 0; tapping it stores 1, so it stays hidden
        // afterwards.
        if (PersonSharePreference.firstscore280() == 0) {
            im_xinshou.setVisibility(View.VISIBLE);
        } else {
            im_xinshou.setVisibility(View.GONE);
        }
        if (xinshounum == 1) {
            im_xinshou.setImageResource(R.drawable.xsscore01);
        }
        im_xinshou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (xinshounum == 1) {
                    PersonSharePreference.savefirstscore280(1);
                    im_xinshou.setVisibility(View.GONE);
                }
            }
        });
        initHeardView(v);
        //广告位的控制
        initAdvertising(v);
        StrUtil.hideView(adv_view);
        iv_ms_bigdata_enter = (ImageView) v.findViewById(R.id.iv_ms_bigdata_enter);
        iv_ms_bigdata_enter.setOnClickListener(this);

        hls_match_date = (MyHorizontalListView) v.findViewById(R.id.hls_match_date);

        // Every new view starts on the in-progress state.
        match_state = 0;
        underwayText = (TextView) v.findViewById(R.id.underway_text);
        underwayText.setOnClickListener(this);
        finishedText = (TextView) v.findViewById(R.id.finished_text);
        finishedText.setOnClickListener(this);
        notstartText = (TextView) v.findViewById(R.id.notstart_text);
        notstartText.setOnClickListener(this);


        attentionText = (TextView) v.findViewById(R.id.attention_text);
        attentionText.setOnClickListener(this);
        tv_focus_count = (NumberView) v.findViewById(R.id.tv_focus_count);
        underwayLine = v.findViewById(R.id.underway_line);
        finishedLine = v.findViewById(R.id.finished_line);
        notstartLine = v.findViewById(R.id.notstart_line);


        attentionLine = v.findViewById(R.id.attention_line);
        underWayView = (UnderWayView) v.findViewById(R.id.underway_view);
        finishedView = (FinishedView) v.findViewById(R.id.finished_view);
        notStartView = (NotStartView) v.findViewById(R.id.notstart_view);


        attentionView = (AttentionView) v.findViewById(R.id.attention_view);
        ll_state = (LinearLayout) v.findViewById(R.id.ll_state);
        rl_score_fragment = (RelativeLayout) v.findViewById(R.id.rl_score_fragment);
        smart_tab = (SmartTabLayout1) v.findViewById(R.id.smart_tab);
        ll_score_fragment_league = (LinearLayout) v.findViewById(R.id.ll_score_fragment_league);
        vp_underway = (CustomViewPager) v.findViewById(R.id.vp_underway);
        // Swiping is turned off, so pages change only through the tab strip.
        vp_underway.setPagingEnabled(false);
        setTabData();

        initPopupwindowDate();
        initMatchCountData();

        // Compares the tapped day with today's index: equal loads the in-progress list, earlier
        // loads finished matches for that day, and later loads not-started matches for it; for
        // example, with today at 3, tapping 1 stores that day's date and shows finished matches.
        hls_match_date.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // Runs first so that the list loaded below either reapplies the remembered filter
                // or starts with cleared filter maps.
                checkDateChangeSaveScreen();

                dayMatchAdapter.setSelectTrue(position);//设置改变的position
                checkSelectionFromeoffSet(position);
                menuWindow.setSelelectValue(position);

                DayMatchBean.DayCountBean daycntBean = (DayMatchBean.DayCountBean) dayMatchAdapter.getItem(position);
                Logger.i("info", "====hls_match_date==daycntBean=" + daycntBean.getDay());
                /**
                 * 今天的
                 */
                if (position == date_match_index) {//当前选择index == date_match_position;当前日期
                    underwayMatch();
                } else if (position < date_match_index) {//当前选择index < date_match_position 之前的
                    AppMain.getApp().setScore_date(daycntBean.getDay());
                    finishedMatch();
                } else {//当前选择index > date_match_position 之后的
                    AppMain.getApp().setNotStartScoreDate(daycntBean.getDay());
                    notstartMatch();
                }

                // Keeps screen_type equal to the new match_state plus one.
                AppMain.getApp().setScreen_type(match_state + 1);
            }

        });
    }

    /**
     * Pages built by the last successful setTabData.
     */
    List<View> list_view;
    /**
     * Stays null until setTabData succeeds; stopUnderWayView3 and onEvent(DayNight) check it
     * before use.
     */
    MyPagerAdapter vpAdapter = null;

    /**
     * Builds one UnderWayView3 page per saved league. The saved names and ids are parallel comma
     * lists, so names "A,B" with ids "11,22" give page A for league 11 and page B for league 22.
     * With no saved names, nothing changes.
     */
    private void setTabData() {
        List<String> list = new ArrayList<>();
        String setting = PersonSharePreference.getScoreSettingV();
        if (StrUtil.isNotEmpty(setting)) {
            String[] split = setting.split(",");
            for (String str : split) {
                list.add(str);
            }
            Logger.i("------settabData----refresh--->" + list);

            // If there are fewer ids than names, indexing throws; the catch leaves the pager's
            // adapter unchanged, though list_view has already been replaced.
            try {
                list_view = new ArrayList<View>();
                setting = PersonSharePreference.getScoreSetting();
                String[] split_id = setting.split(",");
                for (int i = 0; i < list.size(); i++) {

                    UnderWayView3 underWayView = new UnderWayView3(getActivity(), split_id[i]);
                    // Only the first page loads data and starts its timer now; the other pages
                    // load when they are first selected.
                    if (i == 0) {
                        underway_view3 = underWayView;
                        underWayView.getDataTask(1, 1, "", false, guanggaoBeans);
                        underWayView.logicalFun(split_id[0]);
                    }
                    list_view.add(underWayView);
                }

                vpAdapter = new MyPagerAdapter(list_view, list);
                vp_underway.setAdapter(vpAdapter);

                // Setting the offscreen limit to the page count keeps every page attached, so the
                // adapter never has to remove and re-add a page.
                vp_underway.setOffscreenPageLimit(list.size());

                smart_tab.setViewPager(vp_underway, list);
                smart_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i2) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // Stops every page's timer, takes the adapter's primary item as the
                        // current page, loads its data if it has none, and restarts its refresh.
                        pos = position;
                        stopUnderWayView3();
                        try {
                            underway_view3 = vpAdapter.getPrimaryItem();
                            if (underway_view3.allScoreList == null || underway_view3.allScoreList.size() <= 0) {
                                underway_view3.getDataTask(1, 1, "", false, guanggaoBeans);
                            }
                            underway_view3.logicalFun("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Serves a fixed list of prebuilt page views. Each view is its own page key, so
     * isViewFromObject compares identity, and instantiateItem and destroyItem only add the view to
     * the container or remove it.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;
        private UnderWayView3 mCurrentView;
        private List<String> msg;

        public MyPagerAdapter(List<View> mListViews, List<String> m) {
            this.mListViews = mListViews;
            msg = m;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            // Records the page the pager treats as current; the cast requires every page to be an
            // UnderWayView3.
            mCurrentView = (UnderWayView3) object;
        }

        public UnderWayView3 getPrimaryItem() {

            return mCurrentView;
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {

            // Returns null, so no adapter state is saved or restored.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

    private void stopUnderWayView3() {
        // Stops the timer of every page the adapter holds; with no adapter it does nothing.
        if (vpAdapter != null) {

            List<View> list = vpAdapter.mListViews;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    UnderWayView3 underWayView3 = (UnderWayView3) list.get(i);
                    underWayView3.stopTimer();
                }
            }
        }
    }

    /**
     * 在比分改变日期时候，判断一下是否保存了筛选
     */
    private void checkDateChangeSaveScreen() {
        // A remembered filter is reapplied. Otherwise the shared filter state in AppMain is
        // emptied (ag0, type, gsm_match_ids and sxleague_id), so a new date starts unfiltered.
        SaveScoreScreenBean scoreScreenBean = PersonSharePreference.getScreenScoreBean();
        if (scoreScreenBean != null && "1".equals(scoreScreenBean.getRemember())) {
            //保存了筛选
            initHaveScreen();
        } else {
            AppMain.getApp().getAg0().clear();
            AppMain.getApp().setType("");
            AppMain.getApp().getGsm_match_ids().clear();
            AppMain.getApp().getSxleague_id().clear();
        }
    }

    /**
     * 切换显示的列表、下划线和标签文字颜色
     */
    private void setViewState(View v, TextView tv, View line) {

        // Each list, underline and label is matched by view id; passing the attention views, for
        // example, shows only the followed list, shows only its line and colors only its label
        // yellow.
        underWayView.setVisibility(R.id.underway_view == v.getId() ? View.VISIBLE : View.GONE);
        finishedView.setVisibility(R.id.finished_view == v.getId() ? View.VISIBLE : View.GONE);
        notStartView.setVisibility(R.id.notstart_view == v.getId() ? View.VISIBLE : View.GONE);
        attentionView.setVisibility(R.id.attention_view == v.getId() ? View.VISIBLE : View.GONE);

        underwayLine.setVisibility(R.id.underway_line == line.getId() ? View.VISIBLE : View.GONE);
        finishedLine.setVisibility(R.id.finished_line == line.getId() ? View.VISIBLE : View.GONE);
        notstartLine.setVisibility(R.id.notstart_line == line.getId() ? View.VISIBLE : View.GONE);
        attentionLine.setVisibility(R.id.attention_line == line.getId() ? View.VISIBLE : View.GONE);


        underwayText.setTextColor(R.id.underway_text == tv.getId() ? getResources().getColor(R.color.yellow) : getResources().getColor(R.color.tabs_score_color));
        finishedText.setTextColor(R.id.finished_text == tv.getId() ? getResources().getColor(R.color.yellow) : getResources().getColor(R.color.tabs_score_color));
        notstartText.setTextColor(R.id.notstart_text == tv.getId() ? getResources().getColor(R.color.yellow) : getResources().getColor(R.color.tabs_score_color));
        attentionText.setTextColor(R.id.attention_text == tv.getId() ? getResources().getColor(R.color.yellow) : getResources().getColor(R.color.tabs_score_color));
    }

    private void initPopupwindowDate() {
        // Only logs when no popup exists; a new popup is built on every call either way.
        if (menuWindow == null) {

            Log.i("info", "-------menuWindow == null----");
        }
        menuWindow = new SelectListPopupWindow(getActivity(), menuWindowListen, 0);
    }

    private void initpwDate() {
        // One label per day, made of the date, a tab and the weekday, in the same order as the
        // strip, so popup index i and strip position i refer to the same day.
        String[] pwDate = new String[dayMatchList.size()];
        for (int i = 0; i < dayMatchList.size(); i++) {
            String str = Tools.getStringToStr(dayMatchList.get(i).getDay(), "yyyy-MM-dd", "yyyy-MM-dd") + "\t" + Tools.getWeekStr(Tools.getStringToLong(dayMatchList.get(i).getDay(), "yyyy-MM-dd"));
            pwDate[i] = str;
        }
        menuWindow.initDataList(pwDate);
    }

    private void initSelectListListener() {
        // Shows the popup centered at the bottom, anchored on the fragment's root view.
        menuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Handles the date popup's buttons. The today button only logs before the popup is dismissed.
     * OK on the followed tab reloads that list for the chosen date and returns. Otherwise the
     * date's strip index is compared with today's, as in a strip tap.
     */
    private View.OnClickListener menuWindowListen = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

            switch (arg0.getId()) {
                case R.id.btn_select_today:
                    Logger.i("info", "选择的当前时间=" + Tools.mathLongTimeToFormat(System.currentTimeMillis(), "yyyy-MM-dd"));
                    break;
                case R.id.btn_select_ok:
                    checkDateChangeSaveScreen();
                    String nowSelectList = menuWindow.getNowSelectList();
                    int index = dayMatchAdapter.getDateIndex(nowSelectList);

                    if (match_state == 3) {
                        AppMain.getApp().setAttentionScoreDate(nowSelectList);
                        attentionView.getDataTask(1, 3, guanggaoBeans, nowSelectList);
                        menuWindow.dismiss();
                        return;
                    }
                    // A blank bean stays in place when getItem throws, so the logging and the
                    // finished branch read a blank day instead of crashing.
                    DayMatchBean.DayCountBean daycntBean = new DayMatchBean.DayCountBean();
                    try {
                        daycntBean = (DayMatchBean.DayCountBean) dayMatchAdapter.getItem(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dayMatchAdapter.setSelectTrue(index);
                    checkSelectionFromeoffSet(index);
                    Logger.i("info", "选择的时间=" + nowSelectList + "===date_match_index=" + date_match_index + ";index=" + index + "---->" + daycntBean.getDay());
                    /**
                     * 如果点击的时间等于今天，根据当前状态来刷新列表
                     */
                    if (index == date_match_index) {//当前选择index == date_match_position;当前日期
                        AppMain.getApp().setScreen_type(1);
                        underwayMatch();
                    } else if (index < date_match_index) {//当前选择index < date_match_position 之前的

                        AppMain.getApp().setScreen_type(2);
                        AppMain.getApp().setScore_date(daycntBean.getDay());
                        finishedMatch();
                    } else {//当前选择index > date_match_position 之后的

                        AppMain.getApp().setScreen_type(3);
                        // The not-started branch stores the popup's selected text itself, not the
                        // day taken from the adapter item.
                        AppMain.getApp().setNotStartScoreDate(nowSelectList);
                        notstartMatch();
                    }

                    break;
                default:
                    break;
            }
            menuWindow.dismiss();
        }
    };

    /**
     * Opens the big-data screen for its icon. For the four status labels, each branch acts only
     * when the state changes. Screen_type is then set from match_state, which for a guest tapping
     * Followed is still the old state.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ms_bigdata_enter) {
            DataModelActivity.show(getActivity());
        }
        Logger.i("info", "---!!!--match_state=" + match_state);
        if (v == underwayText) {
            if (match_state != 0) {// 进行中的比赛
                dayMatchAdapter.setSelectTrue(date_match_index);
                checkSelectionFromeoffSet(date_match_index);
                menuWindow.setSelelectValue(date_match_index);
                underwayMatch();
            }
        } else if (v == finishedText) {
            if (match_state != 1) {// 已完场比赛
                // Finished and not-started tabs clear the strip selection (-1), recenter the strip
                // on today and clear the stored date, so their lists load without a fixed day.
                dayMatchAdapter.setSelectTrue(-1);
                checkSelectionFromeoffSet(date_match_index);
                AppMain.getApp().setScore_date("");
                finishedMatch();
            }
        } else if (v == notstartText) {
            if (match_state != 2) {// 未开赛比赛
                dayMatchAdapter.setSelectTrue(-1);
                checkSelectionFromeoffSet(date_match_index);
                AppMain.getApp().setNotStartScoreDate("");
                notstartMatch();
            }
        } else if (v == attentionText) {
            // The followed list has no date strip, so it is hidden even when the tab was already
            // selected.
            hls_match_date.setVisibility(View.GONE);
            if (match_state != 3) {// 我的关注的比赛

                AppMain.getApp().setIs_refresh_scroe(false);
                if (PersonSharePreference.isLogInState(getActivity())) {
                    recom_apply.setVisibility(View.GONE);
                    topview.getRightTextView().setVisibility(View.GONE);
                    topview.getLeftText().setVisibility(View.VISIBLE);
                    match_state = 3;
                    setViewState(attentionView, attentionText, attentionLine);
                    attentionView.getDataTask(1, 3, guanggaoBeans, AppMain.getApp().getAttentionScoreDate());
                    stopUnderWayViewTimer();
                } else {
                    // The followed list needs a login; after success, the switch runs on the UI
                    // thread and the league stars are refreshed with mark 0.
                    LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recom_apply.setVisibility(View.GONE);
                                    topview.getRightTextView().setVisibility(View.GONE);
                                    topview.getLeftText().setVisibility(View.GONE);
                                    match_state = 3;
                                    setViewState(attentionView, attentionText, attentionLine);
                                    attentionView.getDataTask(1, 3, guanggaoBeans, AppMain.getApp().getAttentionScoreDate());
                                    stopUnderWayViewTimer();
                                    getLeagueStar(0);
                                }
                            });
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

            }
        }
        AppMain.getApp().setScreen_type(match_state + 1);
    }

    private void underwayMatch() {

        // In-progress, finished and not-started all follow the same sequence: set the strip's
        // visibility, set match_state, restore the header buttons and the calendar listener,
        // reapply the remembered filter, switch the visible list, then load.
        if (PersonSharePreference.getScoreDisplay()) {
            hls_match_date.setVisibility(View.GONE);
        } else {
            hls_match_date.setVisibility(View.VISIBLE);
        }

        match_state = 0;
        recom_apply.setVisibility(View.VISIBLE);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getLeftText().setVisibility(View.VISIBLE);
        topview.getLeftText().setOnClickListener(new myDateOnclicklister());
        initHaveScreen();
        setViewState(underWayView, underwayText, underwayLine);

        // Only the in-progress list restarts its refresh timer; finished and not-started stop it.
        underWayView.getDataTask(1, 1, "", true, guanggaoBeans);
        startUnderWayViewTimer();
    }

    private void finishedMatch() {

        if (PersonSharePreference.getScoreDisplay()) {
            hls_match_date.setVisibility(View.GONE);
        } else {
            hls_match_date.setVisibility(View.VISIBLE);
        }

        match_state = 1;
        recom_apply.setVisibility(View.VISIBLE);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getLeftText().setVisibility(View.VISIBLE);
        topview.setLeftTextImg("", R.drawable.rili);
        topview.getLeftText().setOnClickListener(new myDateOnclicklister());
        initHaveScreen();
        setViewState(finishedView, finishedText, finishedLine);
        finishedView.getDataTask(2, 1, "", "", 3, guanggaoBeans);
        stopUnderWayViewTimer();
    }

    private void notstartMatch() {
        if (PersonSharePreference.getScoreDisplay()) {
            hls_match_date.setVisibility(View.GONE);
        } else {
            hls_match_date.setVisibility(View.VISIBLE);
        }

        match_state = 2;
        recom_apply.setVisibility(View.VISIBLE);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getLeftText().setVisibility(View.VISIBLE);
        topview.setLeftTextImg("", R.drawable.rili);
        topview.getLeftText().setOnClickListener(new myDateOnclicklister());
        initHaveScreen();

        setViewState(notStartView, notstartText, notstartLine);
        notStartView.dataFilterTask(3, 1, "", "", 3, guanggaoBeans);
        stopUnderWayViewTimer();
    }

    /**
     * Loads the total of followed matches for the logged-in user; an empty or "0" total hides the
     * badge, and a guest sends no request.
     */
    private void initData() {

        JSONObject object = new JSONObject();
        try {
            String user_id = PersonSharePreference.getUserLogInId();
            if (TextUtils.isEmpty(user_id)) {
                return;
            }
            object.put("user_id", user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new VolleyTask(getActivity(), AppIntefaceUrlConfig.USER_INTEREST_TOTAL).initPOST(object, true, new DataTaskListener() {

            @Override
            public void success(String result) {

                try {
                    ObjectMapper objectMapper = new ObjectMapper();

                    TotalBean totalBean = objectMapper.readValue(result, TotalBean.class);

                    String count = totalBean.getData();

                    Logger.i("info", "-----" + result + "===count =" + count);

                    if (TextUtils.isEmpty(count) || "0".equals(count)) {
                        tv_focus_count.setVisibility(View.GONE);
                        return;
                    }

                    tv_focus_count.setVisibility(View.VISIBLE);
                    tv_focus_count.setNumberView(StrUtil.toInt(count), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });

    }

    /***
     * 与服务器进行联系
     */

    private static final int PORT = 10086;//服务器端口
    /**
     * Read once when the class loads, from the system property SCORE_SOCKET_HOST, with a built-in
     * default when the property is unset.
     */
    private static final String HOST = System.getProperty("SCORE_SOCKET_HOST", "203.0.113.10");//服务器地址, 系统属性 SCORE_SOCKET_HOST 可改
    /**
     * Static, so every instance and the heartbeat and reader threads share it; closeConnect sets
     * it false and onResume sets it true.
     */
    private static boolean CONNECT = true;//是否需要保持与服务器的连接
    private static final int WAIT_TIME = 5000;//重连时间

    private TextView tv_test;
    private Socket socket = null;
    private BufferedReader in = null;
    private PrintWriter out = null;
    /**
     * Last message text, written by the socket reader and by push events and read by mHandler to
     * build the toast.
     */
    private String content = "";
    /**
     * Position of the day whose is_today is 1; it stays at its previous value, 0 at first, until
     * day counts arrive.
     */
    private int date_match_index = 0;//当前日期在 dayMatchList 中的index

    private void initMatchCountData() {
        // A new empty adapter is set right away, so the strip is blank until the reply arrives.
        dayMatchAdapter = new DayMatchAdapter(getActivity());
        hls_match_date.setAdapter(dayMatchAdapter);
        JSONObject obj = new JSONObject();
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.SCORE_DAYS_MATCH).initPOST(obj, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    DayMatchBean dayMatchBean = objectMapper.readValue(result, DayMatchBean.class);
                    dayMatchList = dayMatchBean.getData();
                    initpwDate();
                    // Every day is unselected, and the last day marked as today becomes
                    // date_match_index, which is then selected in the strip and the popup.
                    for (int i = 0; i < dayMatchList.size(); i++) {
                        if (dayMatchList.get(i).getIs_today() == 1) {
                            dayMatchList.get(i).setIs_select(false);
                            date_match_index = i;
                        } else {
                            dayMatchList.get(i).setIs_select(false);
                        }
                    }
                    dayMatchAdapter.setList(dayMatchList);
                    dayMatchAdapter.setSelectTrue(date_match_index);
                    Logger.i("info", "===initMatchCountData==date_match_index=" + date_match_index);
                    checkSelectionFromeoffSet(date_match_index);
                    menuWindow.setSelelectValue(date_match_index);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();

            }
        });

    }

    private void checkSelectionFromeoffSet(int index) {
        // Centers the item on screen assuming a 60dp item width: a 1080-pixel screen at density 3
        // gives 540 minus 90, an offset of 450 pixels.
        int halfScreenWidth = DeviceUtil.getScreenPixelsWidth() / 2;
        int halfItemWidth = DeviceUtil.dip2px(60) / 2;
        hls_match_date.setSelectionFromOffset(index, halfScreenWidth - halfItemWidth);
    }

    private void initSocketView(View v) {
        tv_test = (TextView) v.findViewById(R.id.tv_test);
        btn_sent = (Button) v.findViewById(R.id.btn_sent);
        btn_sent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Traced through ShowToast, this sample splits on "@" into a title, an unused
                // second field, minute 0, two team names, current values ending in score 0:1 and
                // previous values ending in 0:0; the away score rises, so the toast names the
                // second team with a goal, type 1.
                ShowToast("意甲@1836173@0@那不勒斯,巴勒莫@1,2,0,0,0:1@1,2,0,0,0:0");
            }
        });
    }


    /**
     * 获取当前运行的activity名字
     *
     * @param context
     * @return
     */
    private String getRunningActivityName(Context context) {
        // Cuts the text between the last '.' and the first '@' of the context's toString, so
        // "x.y.MainActivity@1a2b" gives "MainActivity"; a null context or a missing '@' gives "".
        try {
            if (context != null) {

                String contextString = context.toString();
                return contextString.substring(contextString.lastIndexOf(".") + 1, contextString.indexOf("@"));
            } else {
                return "";
            }

        } catch (Exception e) {
            return "";
        }

    }

    /**
     * 设置我的发送的消息对象
     */

    private void sendMes() {

        // Builds an identification line, "myname#" followed by the user id, or by the device IMEI
        // for a guest.
        Logger.i("info", "=======+socket.isConnected()=" + socket.isConnected());
        String string = "";
        if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId())) {
            string = "myname#" + PersonSharePreference.getUserLogInId();
        } else {
            string = "myname#" + DeviceUtil.getImeiID();
        }
        // The PrintWriter flushes on println, so the line is sent at once while the socket is
        // connected and its output is open.
        if (socket.isConnected() && !socket.isOutputShutdown()) {
            out.println(string + "\r\n");
        }

    }


    /**
     * Heartbeat for the socket, run on its own thread: every 5 seconds while CONNECT is true, it
     * sends one urgent byte, and an IOException from that send triggers reconnect.
     */
    public class IsAgainConnect implements Runnable {

        /**
         * 在新线程中开始重连检测
         */
        public void initiate() {
            Thread pThread = new Thread(this);
            pThread.start();
        }

        @Override
        public void run() {
            reunion();
        }

        /**
         * 重新连接
         */
        private void reunion() {

            Logger.i("info", "====是否执行重连CONNECT=" + CONNECT);
            while (CONNECT) {
                // Once CONNECT becomes false, the loop ends after at most one more wait, and the
                // thread finishes.
                holdTime(5000);
            }
        }

        /**
         * 间隔重新连接
         *
         * @param time
         */
        private void holdTime(int time) {
            try {
                Logger.i("info", "====IsAgainConnect等待时间==" + time);
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (CONNECT) {
                sendTestData();
            }
        }

        /**
         * 发送测试数据
         */
        private void sendTestData() {
            try {
                if (socket != null) {
                    // Any data is fine here; only an IOException matters, since it shows the
                    // connection is unusable.
                    socket.sendUrgentData(0xFF);
                }

            } catch (IOException e) {
                Logger.i("info", "==sendTestData--执行了重新==");
                reconnect();


            }
        }

        /**
         * 重新连接
         */
        private void reconnect() {
            try {
                // Looper.prepare is called before Looper.loop, and only once on a given thread, or
                // it throws; the next attempt after a failure gets a fresh thread through
                // initiate.
                Looper.prepare();

                socket = new Socket(HOST, PORT);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                out = new PrintWriter((new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()))), true);
                if (!socket.isClosed() && !socket.isConnected()) {
                    sendMes();
                }
                // Each successful connect starts its own reader thread on the new socket.
                new Thread(new SeverReadThread()).start();
                Logger.i("info", "已重新与服务器连接!-------------");
            } catch (Exception e) {
                Logger.i("info", "与服务器连接异常!");
                initiate();
            }

            Looper.loop();
        }

    }


    /**
     * 关闭连接
     */
    public void closeConnect() {
        // Clears CONNECT before closing, so the reader and heartbeat loops stop; with no socket,
        // the flag stays as it was.
        if (socket != null) {
            if (!socket.isClosed()) {
                try {
                    CONNECT = false;
                    socket.close();
                    Logger.i("info", "==断开连接==closeConnect==socket.isConnected()=" + socket.isConnected() + ";=socket.close()=" + socket.isClosed());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger.i("info", "---closeConnect--socket====null");

        }
    }

    /**
     * 设置Handler
     */
    public Handler mHandler = new Handler() {
        // Uses the looper of the thread that created the fragment. When the score prompt
        // preference is off, the toast always shows; when it is on, it shows only if this app's
        // package and MainActivity are on top, or either is unknown. The in-progress list
        // refreshes in every case.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String topPackageName = DeviceUtil.getTopPackageName();
            String runningActivityName = getRunningActivityName(getActivity());
            if (!PersonSharePreference.isScorePrompt()) {
                ShowToast(content);
            } else {
                if (("com.braravex.zqmf".equals(topPackageName) || "".equals(topPackageName)) && ("MainActivity".equals(runningActivityName) || "".equals(runningActivityName))) {
                    ShowToast(content);
                }
            }
            underWayView.TeamScreen(1, "", guanggaoBeans);
        }


    };

    /**
     * 服务器读线程
     */
    class SeverReadThread implements Runnable {

        /**
         * Reads lines while CONNECT is true; readLine blocks until a line, the end of the stream
         * or an error. Each line goes to content and to mHandler, null only logs, and any
         * exception ends the thread.
         */
        public void run() {
            try {
                Logger.i("info", "=====SeverReadThread --执行了 ====");
                while (CONNECT) {


                    if (!socket.isClosed() && socket.isConnected() && !socket.isInputShutdown()) {
                        if (in != null && (content = in.readLine()) != null) {
                            Logger.i("info", "=====socket收到消息===" + content);
                            content += "\n";
                            mHandler.sendMessage(mHandler.obtainMessage());
                        } else {
                            Logger.i("info", "=====socket收到消息==---没有啊=");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * 客户端异步
     */
    class ClientThread implements Runnable {

        /**
         * Opens the socket, sets up the streams and starts a reader; an IOException is only
         * printed, with no retry from here.
         */
        public void run() {
            Logger.i("info", "ClientThread----链接socket");
            try {
                socket = new Socket(HOST, PORT);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                out = new PrintWriter((new BufferedWriter((new OutputStreamWriter(socket.getOutputStream())))), true);
                if (!socket.isClosed() && !socket.isConnected()) {
                    sendMes();
                }
                new Thread(new SeverReadThread()).start();//重开线程进行读取

            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Turns a message made of "@"-separated fields into a custom toast. Fields 4 and 5 hold the
     * current and previous values: four counts and then a home:away score. Their differences
     * choose the team, the text, the icon and the type (-1 none, 0 red card, 1 goal, 2 disallowed
     * goal). A malformed message returns before any toast appears.
     */
    private void ShowToast(String arg) {
        Logger.i("info", "====ShowToast()=111==arg=" + arg);
        LayoutInflater inflater = LayoutInflater.from(AppMain.getApp());
        Toast toast = new Toast(AppMain.getApp());
        View view = inflater.inflate(R.layout.toast_alert, null);

        TextView tv_match_title = (TextView) view.findViewById(R.id.tv_match_title);
        TextView tv_match_time = (TextView) view.findViewById(R.id.tv_match_time);
        TextView tv_home_id = (TextView) view.findViewById(R.id.tv_home_id);
        TextView tv_match_score = (TextView) view.findViewById(R.id.tv_match_score);
        TextView tv_away_id = (TextView) view.findViewById(R.id.tv_away_id);
        TextView tv_show_team_name = (TextView) view.findViewById(R.id.tv_show_team_name);
        TextView tv_team_state = (TextView) view.findViewById(R.id.tv_team_state);
        ImageView iv_team_state = (ImageView) view.findViewById(R.id.iv_team_state);

        int type = -1;
        try {
            arg.replace("\n", "");
            // trim drops the newline that SeverReadThread appends, so the last field parses
            // cleanly.
            String[] split = arg.trim().split("@");
            String matchtitle = split[0];
            String time = split[2];
            String team = split[3];
            String score = split[4];
            String last_score = split[5];
            String[] team_names = team.split(",");
            String[] first_yellowred_counts = score.split(",");
            String[] last_yellowred_counts = last_score.split(",");
            String[] live_final_score = first_yellowred_counts[4].split(":");
            String[] last_live_final_score = last_yellowred_counts[4].split(":");

            String showteam = "";
            String teamstate = "";
            int iconid = 0;
            setTVData(tv_match_title, matchtitle);
            setTVData(tv_match_time, time + "′");
            setTVData(tv_home_id, team_names[0]);
            setTVData(tv_away_id, team_names[1]);
            setTVData(tv_match_score, first_yellowred_counts[4]);

            // Counts 0 and 1 are compared for the second team and counts 2 and 3 for the first
            // team; each is turned into an int by StrUtil.toInt.
            int away_y = StrUtil.toInt(first_yellowred_counts[0]);
            int away_r = StrUtil.toInt(first_yellowred_counts[1]);
            int home_r = StrUtil.toInt(first_yellowred_counts[2]);
            int home_y = StrUtil.toInt(first_yellowred_counts[3]);
            int away_y_o = StrUtil.toInt(last_yellowred_counts[0]);
            int away_r_o = StrUtil.toInt(last_yellowred_counts[1]);
            int home_r_o = StrUtil.toInt(last_yellowred_counts[2]);
            int home_y_o = StrUtil.toInt(last_yellowred_counts[3]);
            int home_score = StrUtil.toInt(live_final_score[0]);
            int away_score = StrUtil.toInt(live_final_score[1]);
            int home_score_o = StrUtil.toInt(last_live_final_score[0]);
            int away_score_o = StrUtil.toInt(last_live_final_score[1]);

            Logger.i("info", "away_y=" + away_y + ";away_y_o=" + away_y_o + "\n away_r=" + away_r + ";away_r_o = " + away_r_o + "\n home_r=" + home_r + ";home_r_o = " + home_r_o + "\n home_y=" + home_y + ";home_y_o = " + home_y_o + "\n home_score=" + home_score + ";home_score_o = " + home_score_o + "\n away_score=" + away_score + ";away_score_o = " + away_score_o);
            // The checks run in order and later matches overwrite earlier ones, so score changes
            // win over cards, a lowered score wins over a goal, and within each pair the later
            // check wins.
            if (away_y > away_y_o) {
                showteam = team_names[1];
                teamstate = "黄牌";
                iconid = R.drawable.sjicon08;

            }
            if (away_r > away_r_o) {
                showteam = team_names[1];
                teamstate = "红牌";
                iconid = R.drawable.sjicon07;
                type = 0;
            }
            if (home_y > home_y_o) {
                showteam = team_names[0];
                teamstate = "黄牌";
                iconid = R.drawable.sjicon08;

            }
            if (home_r > home_r_o) {
                showteam = team_names[0];
                teamstate = "红牌";
                type = 0;
                iconid = R.drawable.sjicon07;
            }
            if (home_score > home_score_o) {
                showteam = team_names[0];
                teamstate = "进球";
                iconid = R.drawable.sjicon01;
                type = 1;
            }
            if (away_score > away_score_o) {
                showteam = team_names[1];
                teamstate = "进球";
                iconid = R.drawable.sjicon01;
                type = 1;
            }
            if (home_score < home_score_o) {
                showteam = team_names[0];
                teamstate = "进球无效";
                iconid = R.drawable.sjicon00;
                type = 2;
            }
            if (away_score < away_score_o) {
                showteam = team_names[1];
                teamstate = "进球无效";
                iconid = R.drawable.sjicon00;
                type = 2;
            }
            // If nothing changed, the team and state are blank and type stays -1, so the toast
            // still shows but there is no sound or vibration.
            setTVData(tv_show_team_name, showteam);
            setTVData(tv_team_state, teamstate);
            try {
                iv_team_state.setImageResource(iconid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            return;
        }
        try {

            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
            playVoide(type);
            isVibration(type);
        } catch (Exception e) {

        }

    }

    private void setTVData(TextView tv, String str) {
        // Null and empty both clear the text, so a reused view never keeps an old value.
        if (!TextUtils.isEmpty(str)) {
            tv.setText(str);
        } else {
            tv.setText("");
        }
    }

    SoundPool pool = null;
    /**
     * Sample id from the latest load, which the load-complete listener plays.
     */
    int sourceid = 0;

    /**
     * Red cards and disallowed goals both load the hp sound and goals load jq, each only if its
     * voice preference is on; the sample is loaded again on every call and plays once loading
     * completes.
     */
    private void playVoide(int type) {

        if (type < 0) {
            return;
        }
        if (type == 0) {//红牌
            if (!PersonSharePreference.isRedVoicePrompt()) {
                return;
            }
            // Each load replaces the listener below and overwrites sourceid.
            sourceid = pool.load(getActivity(), R.raw.hp, 0);
        } else if (type == 2) {
            if (!PersonSharePreference.isDisallowedGoalVoicePrompt()) {
                return;
            }
            sourceid = pool.load(getActivity(), R.raw.hp, 0);
        } else {
            if (!PersonSharePreference.isGoalVoicePrompt()) {
                return;
            }
            sourceid = pool.load(getActivity(), R.raw.jq, 0);
        }

        pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                soundPool.play(sourceid, 1, 1, 0, 0, 1);
            }
        });
    }

    /**
     * All three event types use the same pattern: wait 100 ms, vibrate 1000 ms, pause 100 ms,
     * vibrate 1000 ms, with -1 meaning no repeat. Only the preference checked differs by type.
     */
    private void isVibration(int type) {
        if (type < 0) {
            return;
        }
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (type == 0) {//红牌
            if (!PersonSharePreference.isRedVibrationPrompt()) {
                return;
            }
            vibrator.vibrate(new long[]{100, 1000, 100, 1000}, -1);
        } else {
            if (type == 2) {//无效进球
                if (!PersonSharePreference.isDisallowedGoalVibrationPrompt()) {
                    return;
                }
                vibrator.vibrate(new long[]{100, 1000, 100, 1000}, -1);
            } else {
                //正常进球
                if (!PersonSharePreference.isGoalVibrationPrompt()) {
                    return;
                }
                vibrator.vibrate(new long[]{100, 1000, 100, 1000}, -1);
            }
        }
    }

    /**
     * 保存获取到的联赛星的ID和名称
     */

    private void getDataShowSel(List<ScoreScreenBean.ScoreScreenBeandata> datas) {
        if (datas == null && datas.size() <= 0) {
            return;
        }
        // 然后解析获取到的ID

        String id = "";
        String name = "";
        // Joins ids and names with a trailing comma, which is cut off before saving: ids 5 and 9
        // give "5,9," and then "5,9".
        for (int i = 0; i < datas.size(); i++) {
            ScoreScreenBean.ScoreScreenBeandata league = datas.get(i);
            id += league.getLeague_id() + ",";
            name += league.getLeague_name() + ",";

        }
        // Both joined strings are saved together, keeping ids and names parallel for setTabData.
        if (StrUtil.isNotEmpty(id) && StrUtil.isNotEmpty(name)) {

            PersonSharePreference.saveScoreSetting(id.substring(0, id.length() - 1));
            PersonSharePreference.saveScoreSettingV(name.substring(0, name.length() - 1));
        }

    }

    /**
     * Shared by the calendar button and the three status switches to open the date popup.
     */
    private class myDateOnclicklister implements OnClickListener {

        @Override
        public void onClick(View v) {
            initSelectListListener();
        }

    }
}
