/*
 * Shows the detail screen for one football match. setupViews reads the launch extras and binds the
 * views, then initData posts the match id to the score-detail endpoint. Its success callback
 * parses the JSON with Jackson and spreads the result over the header, the bottom menu, the side
 * match list, the tabs and the ad banner. The three ViewPager tabs are built from the parsed bean,
 * so setViewPagerData runs only after a load with is_match_list or isByLoadMatchList set. EventBus
 * events and onResume start reloads, and each successful load rewrites mMatchID, mStatus,
 * mLottery_id, is_mf and minute, which later reloads, tabs and the bottom menu read.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.childview.ExpandableExampleFragment_bf;
import com.braravex.zqmf.activity.score.LiveFragmentNew1;
import com.braravex.zqmf.activity.score.ScoreDetailBottomMenuView;
import com.braravex.zqmf.activity.score.ScoreStatusTopView;
import com.braravex.zqmf.activity.score.ScoreTeamDetailsActivity;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.view.LiveChatBottomView;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.FmChangeTabEventBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.ScoreCommentEventBean;
import com.braravex.zqmf.bean.eventbus.ScoreLiveStatisticsEventBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.AppBarStateChangeListener;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MatchTeamStatusView;
import com.braravex.zqmf.views.MatchlivesView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 赛事详情新版页面
 */
public class ScoreDetailActivity3 extends BasicActivity implements View.OnClickListener {
    //头部视图
    private CommonTopView topView;
    /**
     * The data part of the last parsed response. It is null until the first successful load, so
     * the click handlers and setTabBarImg test it before use.
     */
    private MatchBaseBean  baseBean;
    /**
     * The whole parsed response. It is passed to the tab fragments, the bottom menu and
     * SelMatchEventBean.
     */
    MatchBaseAllBean        allbaseBean;
    /**
     * Set only by MagicHandler from messages sent by the tab 0 fragment. While it is null, the
     * share button shows a tip instead of opening ShareActivity.
     */
    private ShareDataBean shareBean = null;
    private long last_time = 0;
    /**
     * Makes sstv_top_view.setAnimation run only on the first load whose response has a non-null
     * stronger_team.
     */
    private boolean firstEnter = true;
    //加载动画
    private LoadingView         loadingView;
    private ViewPager           view_pager;
    private AppBarLayout        mAppBarLayout;
    private MatchTeamStatusView match_team_view;//悬浮的头部信息view
    public  ScoreDetailBottomMenuView   sdb_vew;//底部menu 包括预测按钮等
    /**
     * The last position reported by onPageSelected. onClick uses it to pick share (0) or publish
     * (1) for the top right button; other values do nothing there.
     */
    private int         currentPage         = 0;
    public  ScoreStatusTopView     sstv_top_view;
    public  LiveChatBottomView     mLiveChatBottomView;
    private SmartTabLayout         smart_tab;
    private Activity               mContext;
    /**
     * Rebuilt on every successful load. The fragments on tabs 0 and 1 receive the instance that
     * exists when they are created.
     */
    private EPInternalPriceBean    mEPInternalPriceBean;
    private TextView               tvLive;//赛事直播按钮
    /**
     * When true, the next onResume sets it back to false and returns before any reload check.
     */
    private boolean                isToAiBall          = false;


    //磨方相关
    private int                  is_redirect_magic;
    private ImageView            view0;//布局背景颜色渐变
    private ImageView            view00;//布局背景颜色渐变
    private ImageView            im_teamleft;//左侧布局
    private DrawerLayout         drawerLayout;
    private RelativeLayout       drawer_right;
    private MatchlivesView       match_lives;//场次左侧view
    /**
     * Rebuilt by setTabBarImg with three titles; its size is the adapter's page count.
     */
    private List<String>         tablist;
    /**
     * Starts as the "match_id" extra. After a load, it is replaced by the response's gsm_match_id
     * when that is non-empty, and all later reloads use the replaced value.
     */
    private String               mMatchID            = "";
    private String               mStatus             = "";
    private String               mLottery_id         = "";
    /**
     * The value 13 makes the tab check in initData open tab 2.
     */
    private int                  mPush_type          = 0;
    private LoginNewAccountdailog createdialog;
    /**
     * The "1" default is overwritten in setupViews by getStringExtra, which gives null when the
     * extra is absent. After each load, the response's is_zqmf replaces it.
     */
    private String               is_mf               = "1";
    private RelativeLayout       rl_xinshou;
    private RelativeLayout       rl_xinshou_bottom;
    /**
     * Cleared in the finally of the success callback only, so a failed request leaves it true and
     * onResume keeps skipping its refresh.
     */
    private Boolean              is_frist            = true;
    /**
     * Filled from the response. An empty value makes the right menu open the drawer; otherwise the
     * menu opens this value as a page.
     */
    private String               lecture;
    private String               home_team;
    private String               away_team;
    private String               minute;
    private String               isLineup;
    //广告位--------------------------------
    private AdvertView           adv_view;

    /**
     * The order matters. topView must be bound by initHeardView before initNeckView attaches its
     * menu listener, and the views used by the load callback are bound before initData starts the
     * first request.
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. The onEvent methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);
        setContentView(R.layout.score_detail_layout3);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        AppMain.getApp().setIs_refresh_scroe(false);
        mContext = this;
        initHeardView();
        // An absent string extra reads as null and an absent int extra reads as its default 0, so
        // callers that use the shorter show overloads leave those fields null.
        if (getIntent() != null) {
            mMatchID  = getIntent().getStringExtra("match_id");
            mStatus = getIntent().getStringExtra("status");
            mLottery_id = getIntent().getStringExtra("lottery_id");
            mPush_type  = getIntent().getIntExtra("push_type", 0);
            is_mf = getIntent().getStringExtra("is_mf");
            home_team = getIntent().getStringExtra("homeTeammane");
            away_team = getIntent().getStringExtra("awayTeamname");
            is_redirect_magic =  getIntent().getIntExtra("magic", 0);
            minute = getIntent().getStringExtra("minute");
            isLineup = getIntent().getStringExtra("isLineup");
            Logger.i("info","===push=mMatchID"+mMatchID+";mStatus="+mStatus+";mPush_type="+mPush_type+";mLottery_id="+mLottery_id+"===is_redirect_magic="+is_redirect_magic);
        }
        initNeckView();
        initAdvertising();
        initView();
        initAppBarLayoutLinstener();
        // The web view inside the status header may be absent, so it is set up only when present.
        if(sstv_top_view.game_webview!=null){
            sstv_top_view.game_webview.initGameWebview(sstv_top_view.progressBar);
        }
        // The first load rebuilds the side list and tabs (is_match_list) and picks the start tab
        // (is_check_tab), but posts no SelMatchEventBean.
        initData(mMatchID, false, true, true);
    }



    /**
     * Shows the floating team header only when the app bar is fully collapsed and hides it when
     * fully expanded. Intermediate states leave its visibility as it was.
     */
    private void initAppBarLayoutLinstener() {
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (match_team_view != null) {
                    if (state == State.EXPANDED) {
                        //展开状态
                        match_team_view.setVisibility(View.GONE);
                    } else if (state == State.COLLAPSED) {
                        //折叠状态
                        match_team_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * 初始化头部视图
     */
    private void initHeardView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        sstv_top_view = (ScoreStatusTopView) findViewById(R.id.sstv_top_view);
        match_team_view = (MatchTeamStatusView) findViewById(R.id.match_team_view);
        // Needs topView, so it runs after the findViewById above.
        setShareState();
    }

    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
    }

    /**
     * 初始化分享按钮
     */
    private void setShareState() {

        Drawable searchDrawable = getResources().getDrawable(R.drawable.fenxiang_1x);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        topView.getRightTextView().setCompoundDrawables(searchDrawable, null, null, null);
        topView.getRightTextView().setVisibility(View.VISIBLE);
        // The click reaches this activity's onClick under the tv_topRightText case.
        topView.getRightTextView().setOnClickListener(this);
    }

    /**
     * Both branches show the menu icon. Only the image differs: the drawer icon when lecture is
     * empty, and the lecture icon otherwise.
     */
    private void setRightMenu(){
        if(TextUtils.isEmpty(lecture)){
            topView.getIv_right_menu().setVisibility(View.VISIBLE);
            topView.getIv_right_menu().setImageResource(R.drawable.xuanchang);
        }else{
            topView.getIv_right_menu().setVisibility(View.VISIBLE);
            topView.getIv_right_menu().setImageResource(R.drawable.icon_go_api);
        }


    }
    /**
     * Binds the drawer and the two guide overlays. Tapping the bottom overlay swaps to rl_xinshou,
     * and tapping rl_xinshou hides it and stores 1 through savefirstscoredetails279.
     */
    private void initNeckView(){
        view0 = (ImageView) findViewById(R.id.view0);
        view00 = (ImageView) findViewById(R.id.view00);
        im_teamleft = (ImageView) findViewById(R.id.im_teamleft);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawerlayout);
        drawer_right = (RelativeLayout) findViewById(R.id.drawer_right);
        rl_xinshou_bottom = (RelativeLayout) findViewById(R.id.rl_xinshou_bottom);
        // The listener reads rl_xinshou only when clicked, after the assignment below has run, so
        // binding it first still works.
        rl_xinshou_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_xinshou_bottom.setVisibility(View.GONE);
                rl_xinshou.setVisibility(View.VISIBLE);
            }
        });
        rl_xinshou = (RelativeLayout) findViewById(R.id.rl_xinshou);
        rl_xinshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_xinshou.setVisibility(View.GONE);
                PersonSharePreference.savefirstscoredetails279(1);
            }
        });

        // Re-reads lecture at click time, so the action follows the latest loaded response.
        // Exceptions from the drawer or the page launch are only printed.
        topView.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(TextUtils.isEmpty(lecture)){
                        drawerLayout.openDrawer(drawer_right);
                    }else{
                        ClutterFunction.pageShow(mContext,lecture,"",0,"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Returns unless Tools.isClickAllowed() is true, so every click handled below goes
        // through this time check first.
        if (!Tools.isClickAllowed())
            return;
        switch (v.getId()) {
            case R.id.tv_topRightText://分享
            {
                //分享
                if (currentPage == 0) {
                    // A logged-out user is sent to login with empty callbacks, so sharing does not
                    // resume after login; a second tap is needed.
                    if (PersonSharePreference.isLogInState(this)) {
                        if(shareBean != null){
                            ShareActivity.show(this,shareBean);
                        }else{
                            Tips.showTips("暂无数据!");
                        }
                    } else {
                        LoginActivity.show(this, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                } else if (currentPage == 1) {
                    //去发布。
                    new PublishInfoBox(this, baseBean).executeBox(this);
                }
            }
            break;
            case R.id.tvLive://赛事直播
            {
                // Does nothing until a response with a non-empty live link has loaded.
                // setTabBarImg hides the button in that case anyway.
                if (baseBean == null || baseBean.getLiveEntrance() == null ||  TextUtils.isEmpty(baseBean.getLiveEntrance().getLink())) {
                    return;
                }
                ClutterFunction.pageShow(mContext, baseBean.getLiveEntrance().getLink(),"",0,"");
            }
            break;
            default:
                break;
        }
    }

    /**
     * 初始化主体视图
     */
    private void initView() {
        mLiveChatBottomView = (LiveChatBottomView) findViewById(R.id.layout_live_chat_bottom);

        sdb_vew = (ScoreDetailBottomMenuView) findViewById(R.id.sdb_view);
        loadingView = (LoadingView) findViewById(R.id.loadingview);
        // Retry from the failure view repeats the full first load.
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                initData(mMatchID, false, true, true);
            }
        });
        // The offscreen limit of 4 is larger than the three tabs, so every created fragment stays
        // alive while swiping.
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        smart_tab = (SmartTabLayout) findViewById(R.id.smart_tab);
        tvLive = (TextView) findViewById(R.id.tvLive);
        //设置缓存页面个数
        view_pager.setOffscreenPageLimit(4);
        match_lives = (MatchlivesView)findViewById(R.id.match_lives);
        // Picking a match in the drawer reloads with is_event true and is_match_list false. The
        // tabs are not rebuilt; the existing fragments learn of the new match through
        // SelMatchEventBean, and the start tab is chosen again.
        match_lives.setTabsOnClickLinstener(new MatchlivesView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(String match_id,String status, String lottery_id, String minute) {
                initData(match_id, true, false, true);
                drawerLayout.closeDrawer(drawer_right);
            }
        });
        tvLive.setOnClickListener(this);

    }


    /**
     * Creates a new adapter on every call, after setTabBarImg has rebuilt tablist, so the count
     * and titles match the labels given to smart_tab.
     */
    private void setViewPagerData() {
        setTabBarImg();
        //给ViewPager设置适配器
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tablist.size();
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
            }

            @Override
            public Fragment getItem(int position) {
                // With three titles, the modulo maps positions 0 to 2 to themselves; any other
                // result falls through to null.
                switch (position%tablist.size()) {
                    case 0:
                    {
                        // FragmentPagerAdapter calls getItem only when the FragmentManager has no
                        // fragment for the position, so these analytics events count fragment
                        // creations, not tab views.
                        MobclickAgent.onEvent(mContext, "foot_saishiyaodian");
                        ExpandableExampleFragment_bf expandableExampleFragment_gy = ExpandableExampleFragment_bf.newInstance(position,allbaseBean,mEPInternalPriceBean);
                        // Only the tab 0 fragment gets the handler, and its messages are the only
                        // source of shareBean.
                        expandableExampleFragment_gy.setHandler(magicHandler);
                        return expandableExampleFragment_gy;
                    }
                    case 1:
                    {
                        MobclickAgent.onEvent(mContext, "foot_shendufenxi");
                        return ExpandableExampleFragment_bf.newInstance(position,allbaseBean,mEPInternalPriceBean);
                    }
                    case 2:
                    {
                        MobclickAgent.onEvent(mContext, "foot_zhibochangliao");
                        // The live fragment gets the match id, status and minute current when it
                        // is created; later loads do not pass new values to it here.
                        return LiveFragmentNew1.newInstance(position, mMatchID,mStatus,minute);
                    }
                }
                return null;
            }
        });

        // smart_tab takes over the pager's page-change callbacks, so the listener below is
        // registered through it.
        smart_tab.setViewPager(view_pager, tablist);
        smart_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.i("info", "=====onPageScrolled==" + position);
            }

            @Override
            public void onPageSelected(int position) {
                Logger.i("info", "===push==setOnPageChangeListener="+"position="+position+"==view+show="+topView.getRightTextView().getVisibility());
                currentPage = position;

                // The top right button is hidden on position 2. On positions 0 and 1 it is shown
                // with the share or publish icon set below.
                topView.getRightTextView().setVisibility((position==2||position==3)?View.GONE:View.VISIBLE);

                Drawable searchDrawable = null;
                // No drawable is chosen for position 2, so the previous icon stays, which does not
                // matter because the button is hidden there.
                if(position==0){
                    searchDrawable = getResources().getDrawable(R.drawable.fenxiang_1x);
                }else if(position==1){
                    searchDrawable = getResources().getDrawable(R.drawable.score_fabu);
                }
                if(searchDrawable!=null){
                    searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
                    topView.getRightTextView().setCompoundDrawables(searchDrawable, null, null, null);
                }
                //切换tabbar css
                EventBus.getDefault().post(new FmChangeTabEventBean(position));
                // The menu is made visible first, so the GONE check in showSdbView never matches
                // when called right after this; mLiveChatBottomView keeps its state.
                sdb_vew.setVisibility(View.VISIBLE);
                // Leaving tab 0 for tab 1 or 2 stops any playing video.
                switch (position){//0:赛事要点 1:数据分析 2:赛事统计
                    case 0:
                        showSdbView();
                        break;
                    case 1:
                        JCVideoPlayer.releaseAllVideos();
                        showSdbView();
                        break;
                    case 2:
                        JCVideoPlayer.releaseAllVideos();
                        showSdbView();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.i("info", "=====onPageScrollStateChanged==" + state);
            }
        });
    }

    /**
     * Shows sdb_vew and hides the live chat bar, but only when sdb_vew is currently GONE.
     */
    private void showSdbView(){
        if(sdb_vew.getVisibility()== View.GONE){
            sdb_vew.setVisibility(View.VISIBLE);
            mLiveChatBottomView.setVisibility(View.GONE);
        }
    }




    /**
     * The live button appears only when the response has a non-empty live link, and it uses the
     * entrance's txt as its label.
     */
    private void setTabBarImg() {
        //初始化tab
        tablist = new ArrayList<String>();
        tablist.add("赛事要点");
        tablist.add("数据分析");
        tablist.add("赛事统计");
        if (baseBean != null && baseBean.getLiveEntrance() != null && !TextUtils.isEmpty(baseBean.getLiveEntrance().getLink())) {
            tvLive.setText(baseBean.getLiveEntrance().getTxt());
            tvLive.setVisibility(View.VISIBLE);
        } else {
            tvLive.setVisibility(View.GONE);
        }
    }
    /**
     * Created during field initialisation on the main thread, so the handler is bound to the main
     * looper.
     */
    private MagicHandler magicHandler = new MagicHandler();
    class MagicHandler extends Handler{

        @Override
        public void dispatchMessage(Message msg) {
            // dispatchMessage is overridden, so every message sent to this handler replaces
            // shareBean with msg.obj. A non-ShareDataBean object would throw ClassCastException.
            shareBean = (ShareDataBean) msg.obj;
        }
    }

    /**
     * Sends only the match id, so setupViews reads status, lottery id, is_mf, minute and isLineup
     * as null, and push_type and magic as 0.
     */
    public static void show(Activity context, String matchId) {
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", matchId);
        // NEW_TASK allows starting from a non-Activity context flow. CLEAR_TOP finishes any
        // activities above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Adds status, lottery id and is_mf. minute, isLineup and magic are not sent, so the tab check
     * sees no lineup flag.
     */
    public static void show(Activity context, String matchId, String status, String lottery_id, String home_team, String away_team, String is_mf) {
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("status", status);
        intent.putExtra("lottery_id", lottery_id);
        intent.putExtra("homeTeamID", home_team);
        intent.putExtra("awayTeamID", away_team);
        intent.putExtra("awayTeamID", away_team);
        intent.putExtra("is_mf", is_mf);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Used for push entries; a push_tpy of 13 makes the first tab check open tab 2.
     */
    public static void show(Activity context, String matchId, String status, String lottery_id, int push_tpy) {
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("status", status);
        intent.putExtra("lottery_id", lottery_id);
        intent.putExtra("push_type", push_tpy);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Adds minute and the magic value; 10 makes setBottomMenu request training data once.
     */
    public static void show(Activity context, String matchId, String status, String lottery_id, String home_team, String away_team, String is_mf,String minute, int is_redirect_magic) {
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("status", status);
        intent.putExtra("lottery_id", lottery_id);
        intent.putExtra("homeTeammane", home_team);
        intent.putExtra("awayTeamname", away_team);
        intent.putExtra("is_mf", is_mf);
        intent.putExtra("minute", minute);
        intent.putExtra("magic", is_redirect_magic);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Adds isLineup. A non-empty value other than "0", with a status other than "3", makes the tab
     * check open tab 2.
     */
    public static void show(Activity context, String matchId, String status, String lottery_id, String home_team, String away_team, String is_mf,String minute, int is_redirect_magic,String isLineup) {
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("status", status);
        intent.putExtra("lottery_id", lottery_id);
        intent.putExtra("homeTeammane", home_team);
        intent.putExtra("awayTeamname", away_team);
        intent.putExtra("is_mf", is_mf);
        intent.putExtra("minute", minute);
        intent.putExtra("isLineup", isLineup);
        intent.putExtra("magic", is_redirect_magic);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 初始化界面数据
     *
     * @param is_event true 要发送选中赛事通知 false 代表使用原始通知
     */
    private void initData(String matchId, boolean is_event, boolean is_match_list, boolean is_check_tab) {
        // Delegates with isByLoadMatchList false.
        initData( matchId,  is_event,  is_match_list,  is_check_tab , false);
    }

    /**
     *
     * @param isByLoadMatchList 是否通过点击左侧列表跳转
     */
    private void initData(String matchId, boolean is_event, boolean is_match_list, boolean is_check_tab, boolean isByLoadMatchList) {
        // The three flags decide what a successful load refreshes. is_event posts
        // SelMatchEventBean, is_match_list refreshes the side list and rebuilds the tabs, and
        // is_check_tab reselects the tab. isByLoadMatchList is tested first, so when it is set the
        // side list refreshes but the tabs are not rebuilt.
        Logger.i("info", "===push==ismf====="+is_mf+"==initData=0000000rightview=show="+topView.getRightTextView().getVisibility());
        // An empty or null id returns before any request, leaving the loading view as it was.
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        // Any exception while building the body is only printed, and the request is still sent
        // with whatever keys were put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("match_id", matchId);
            jsonObject.put("type", new JSONArray("[\"17\",\"33\",\"34\"]"));
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.SCORE_DETAIL_URL);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    // The loading view is hidden before parsing, so a parse failure below switches
                    // it to the failure view in the catch.
                    loadingView.hiddenLoadingView();
                    // The mapper ignores unknown JSON properties and reads empty strings and
                    // unknown enum values as null, so schema drift on the server does not fail the
                    // parse.
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    allbaseBean = mapper.readValue(json, MatchBaseAllBean.class);
                    // A response without data leaves baseBean null; the next line then throws, and
                    // the catch shows the failure view.
                    baseBean = allbaseBean.getData();
                    lecture = baseBean.getLecture();
                    // Runs after lecture is updated, so the menu icon matches this response.
                    setRightMenu();
                    minute = baseBean.getMinute();
                    home_team = baseBean.getHome_name();
                    away_team = baseBean.getAway_name();

                    topView.setAppTitle(baseBean.getLeague_name());
                    sstv_top_view.setData(mContext,baseBean,baseBean.getStatus());
                    mEPInternalPriceBean = new EPInternalPriceBean( baseBean.getMofang_fee(),
                                                                    baseBean.getMagiccube_fee_text(),
                                                                    baseBean.getMagiccube_click_open(),
                                                                    baseBean.getMagiccube_alert_text(),
                                                                    baseBean.getGsm_match_id(),
                                                                    baseBean.getGsm_league_id(),
                                                                    baseBean.getLeague_name(),
                                                                    baseBean.getHome_name(),
                                                                    baseBean.getAway_name(),
                                                                    baseBean.getIs_exit_coupon());
                    // Replaced on every load. The listener reads baseBean at click time, so it
                    // opens the team from the latest response.
                    im_teamleft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ScoreTeamDetailsActivity.show(ScoreDetailActivity3.this, baseBean.getHome_team_id(), baseBean.getHome_name(), baseBean.getHome_img(), baseBean.getSeason_id());
                            rl_xinshou.setVisibility(View.GONE);
                            PersonSharePreference.savefirstscoredetails279(1);
                        }
                    });
                    mStatus = baseBean.getStatus();
                    minute = baseBean.getMinute();
                    // Keeps the requested id when the response has no gsm_match_id. Otherwise
                    // reloads, the bottom menu and the side list use the gsm id from here on.
                    if (!TextUtils.isEmpty(baseBean.getGsm_match_id())) {
                        mMatchID = baseBean.getGsm_match_id();
                    }
                    mLottery_id = baseBean.getLottery_id();
                    is_mf = baseBean.getIs_zqmf();
                    home_team = baseBean.getHome_name();
                    away_team = baseBean.getAway_name();
                    if (isByLoadMatchList) {
                        match_lives.setMatchId(ScoreDetailActivity3.this, mMatchID, baseBean.getMatch_time());
                    } else if (is_match_list) {
                        match_lives.setMatchId(ScoreDetailActivity3.this, mMatchID, baseBean.getMatch_time());
                        setViewPagerData();
                    }
                    match_team_view.setDataForView(ScoreDetailActivity3.this,baseBean);
                    setBottomMenu();
                    if (is_event)
                        EventBus.getDefault().post(new SelMatchEventBean(allbaseBean));


                    mLiveChatBottomView.setMatchBean(baseBean);

                    // Tab choice. push_type 13 gives tab 2. Status "1" with isLineup "1" gives tab
                    // 2. Status "3" or "2" gives tab 2. Status "1" with no lineup flag and is_zqmf
                    // "1" gives tab 0. Any other non-empty status gives tab 1, and an empty status
                    // also gives tab 1.
                    if (is_check_tab) {
                        if (13 == mPush_type) {
                            view_pager.setCurrentItem(2);
                        } else {
                            if (!TextUtils.isEmpty(mStatus)) {
                                if (! mStatus.equals("3") && StrUtil.isNotEmpty(isLineup) && !isLineup.equals("0")) {
                                    view_pager.setCurrentItem(2);
                                } else {
                                    if ("3".equals(mStatus) || "2".equals(mStatus)) {
                                        view_pager.setCurrentItem(2);
                                    } else {
                                        if (baseBean.getIs_zqmf() != null && baseBean.getIs_zqmf().equals("1")) {
                                            view_pager.setCurrentItem(0);//魔方
                                        } else {
                                            view_pager.setCurrentItem(1);//数据分析
                                        }
                                    }
                                }
                            } else {
                                view_pager.setCurrentItem(1);
                            }
                        }
                    }
                    // A null banner list throws here, after most views are already updated, and
                    // the catch then shows the failure view.
                    List<BanBean> banner = baseBean.getBanner();
                    Map<Integer,BanBean> map = new HashMap<>();
                    for (int i = 0; i < banner.size(); i++) {
                        BanBean banBean = banner.get(i);
                        // Only a banner with flag 17 fills the top ad view. The map is keyed by
                        // flag, so a later banner with the same flag replaces an earlier one.
                        if(17 == banBean.getFlag()){//详情页顶部
                            adv_view.setImageBean(ScoreDetailActivity3.this, 17, 4, banBean);
                            StrUtil.hideView(adv_view);
                        }
                        map.put(banBean.getFlag(),banBean);
                    }
                    //向全局设置赛事详情页是否有广告的标识
                    AppMain.getApp().setScore_detial_ad_map(map);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingView.loadingFail();
                } finally {
                    // Runs for both parsed and failed responses inside success, but not when the
                    // request itself fails.
                    is_frist = false;
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // A request failure only shows the retry view; is_frist is left unchanged.
                loadingView.loadingFail();
            }
        });
    }
    /**
     * 初始化底部menu 包括预测
     */
    private void setBottomMenu() {
        // Called after each successful load with the values just copied from the response.
        sdb_vew.setData(this, allbaseBean, mStatus, mMatchID, mLottery_id, is_mf);
    // Checked after setData. Resetting the value to 0 makes the training-data request happen on
    // the first load only.
    if(is_redirect_magic == 10) {
        sdb_vew.getTrainData(mMatchID,true);
        is_redirect_magic=0;
    }
        // The jinghua_count string is converted with StrUtil.toInt, and any value above 0 starts
        // the menu animation.
        if (StrUtil.toInt(baseBean.getJinghua_count()) > 0) {
            sdb_vew.setAnimation();
        }
        //判断下赛事战况显示那方车队的文字+球衣跳动
        String stronger_team = baseBean.getStronger_team();
        // Maps "home" to 1, "away" to 2 and "draw" to 0. Any other string keeps 0, and a null
        // value skips the animation without clearing firstEnter.
        int postion = 0;
        if (stronger_team != null) {
            if (stronger_team.equals("home")) {
                postion = 1;//home
            } else if (stronger_team.equals("away")) {
                postion = 2;//away
            } else if (stronger_team.equals("draw")) {
                postion = 0;  //draw
            }
            if(firstEnter){
                sstv_top_view.setAnimation(postion);
                firstEnter = false;
            }
        }
    }

    public void onEvent(ScoreCommentEventBean bean) {

    }

    /**
     * Reloads without posting an event, rebuilding the tabs or changing the selected tab.
     */
    public void onEvent(ScoreLiveStatisticsEventBean bean) {
        initData(mMatchID, false, false, false);
    }


    /**
     * 幸运大转盘消息
     *
     * @param bean
     */
    public void onEvent(LuckDrawEventBean bean) {
        // Acts only for luck-draw types 2 and 4. The refresh is posted to the UI thread because
        // EventBus calls onEvent on the thread that posted.
        if (bean != null && (2 == bean.getLuckDrawType() || 4 == bean.getLuckDrawType())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdb_vew.RefreshTrai();
                }
            });
        }
    }


    /**
     * 添加订阅
     *
     * @param eventBean
     */
    public void onEvent(MyScoreDetailEventBean eventBean) {
        // Only stores the event; onResume applies it the next time the screen comes back.
        Logger.i("info", "=============onEvent(MyScoreDetailEventBean eventBean)====获到 需要更新的数据" + eventBean.getMatch_id());
        this.eventBean = eventBean;
    }

    /**
     * Pending match switch from MyScoreDetailEventBean. It is consumed and cleared by onResume.
     */
    private MyScoreDetailEventBean eventBean;


    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }


    @Override
    protected void onRestart() {

        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video playback whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
     // Returns before the reload checks, but after the analytics calls above have run.
     if (isToAiBall) {
            isToAiBall = false;
            return;
        }

        // A pending event switches the match. Its id, status, lottery id, push type and is_mf
        // replace the current ones, then a reload posts SelMatchEventBean and reselects the tab.
        if (eventBean != null) {
            mMatchID = eventBean.getMatch_id();
            mStatus = eventBean.getmStatus();
            mLottery_id  = eventBean.getmLottery_id();
            mPush_type =  eventBean.getmPush_type();
            is_mf =  eventBean.getIs_mf();
            initData(mMatchID, true, false, true);
            Logger.i("info", "===push==onResume() 。mLottery_id==" + mLottery_id);
            eventBean = null;
        }else {
            // With no pending event and after the first load has completed, each resume reloads
            // the current match quietly, except when mStatus is "2".
            if (!is_frist) {//第一次不进
                if (!"2".equals(mStatus))
                    initData(mMatchID, false, false, false);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {

        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Resets the shared AppConfig.tempData to 0 as this screen is destroyed.
        AppConfig.tempData = 0;
        // Unregistering here pairs with the registration in setupViews, so the bus stops
        // delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void finish() {

        super.finish();
    }

}
