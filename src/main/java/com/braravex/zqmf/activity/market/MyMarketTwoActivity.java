/*
 * Shows the signed-in user's market area under four top tabs: followed items, consumed boxes,
 * recommended boxes and orders. A tab choice sets custom_recomm, swaps which views are visible,
 * then loads data. The consume and recommend tabs load through initGetincomelist, paged per
 * sub-tab (jc, yp, dxq) inside a ViewPager. The follows tab loads through initAttentionData, and
 * the orders tab through initGetOrder. pageNO, all_recom, listBeans and kind are shared by every
 * loader: callers reset the page and clear the list for a fresh load, and each success appends
 * rows and advances the page. EventBus events and the header account fetch then update boxes in
 * place and decide what the apply button does.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForActivity;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.fragment.MarketOrderChildFragment;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.mine.SelfCardActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsSTeadyBean;
import com.braravex.zqmf.adapter.AlertsNewPagerAdapter;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.JazzyViewPager;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The activity is itself the listener for the top-bar and header clicks, the jc/yp/dxq ViewPager's
 * page changes, and the LoadingView's no-data buttons.
 */
public class MyMarketTwoActivity extends BasicActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, LoadingView.LoadingNoDataClickLinstener {

    private CommonTopView topView;
    private JazzyViewPager my_market_viewpager;
    /**
     * Pages for the jc, yp and dxq sub-tabs, inflated in initViewPager in that order, so page
     * index equals the ot_type sent to the server.
     */
    private ArrayList<View> views;
    /**
     * Pull-to-refresh wrappers. The ListView inside each is kept in the matching field on the next
     * line, which is where item clicks are attached.
     */
    private PullToRefreshListView lv_recommend_jc, lv_recommend_yp, lv_recommend_dxq;
    private PullToRefreshListView lv_recommend_my_attention;
    private ListView lv_jc, lv_yp, lv_dxq, attentionListView;
    private LinearLayout stickyLayout, ll_tab_jc_or_yp;

    private View v_recomm_my_market, v_recom_market_bottom;
    private RelativeLayout sticky_header;

    private TextView tv_recomm_my_market_money, tv_recomm_my_market_rate, tv_recomm_my_market_yp;
    private TextView tv_recomm_my_market_money_key, tv_recomm_my_market_rate_key, tv_recomm_my_market_yp_key;

    private TabsView tabsview_jy, tabsView, tabsview_order;
    private ImageView vipImg;
    /**
     * Next page to request, shared by every list. Fresh loads set it to 1 before fetching; a
     * successful response advances it.
     */
    private int pageNO = 1;

    /**
     * Latest consume or recommend response. noDataClick reads its links when the list is empty.
     */
    private MyMarketBean dataBean;
    /**
     * Latest follows response. noDataClick reads its link for the follows empty state.
     */
    private RDmarketsSTeadyBean myFocusBean;
    /**
     * Followed item last tapped. It is kept in a field so the login callback can still route to it
     * after sign-in.
     */
    private RDmarketsIndexBean.ListBean boxBean;
    /**
     * Follows rows accumulated across pages. Pull-down and tab switches clear it; pull-up appends.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();
    private MyMarketRecommAdapter recommenAdapter;
    private RDFreeboxAdapter attentionAdapter;

    private TextView title, fans, attention, mark_money;
    private ImageView header, im_vip, im_jc, im_open;
    private LoadingView loadingview;

    private ImageView recom_apply;
    /**
     * custom_recomm is the current top tab (0 follows, 1 consume, 2 recommend, 3 orders) and is
     * passed as the request type by pull listeners and onPageSelected. jc_yp is the current
     * sub-tab (0 jc, 1 yp, 2 dxq).
     */
    private int custom_recomm = 0, jc_yp = 0;
    /**
     * Starting tab taken from the launch extras; setfirstView and the tab highlight both read it.
     */
    private int number = 0;

    private UserInfoAccountBean userInfoBean;
    private LoginNewAccountdailog createdialog;
    private BoxReleaseDailog boxreleaseDailog;
    private JazzyViewPager my_market_order_viewpager;
    /**
     * Time of the last accepted or rejected item tap. It is shared by all lists so Tools.LongSpace
     * can drop taps that come too close together.
     */
    private long last_time = 0;
    /**
     * Box last tapped in a consume/recommend list. The read event and the JSONObject event update
     * this object in place.
     */
    private MyMarketBean.BoxBean box = null;

    /**
     * Launches the screen with number in the extras; see setfirstView for how each value maps to a
     * tab.
     */
    public static void show(Activity act, int number) {
        Intent intent = new Intent(act, MyMarketTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("number", number);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle parms) {
        // Bundle.getInt returns 0 for a missing key, so launching without the extra opens the
        // follows tab.
        number = parms.getInt("number");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus delivers posted objects to the onEvent overloads below by parameter type until
        // onDestroy unregisters.
        EventBus.getDefault().register(this); // 注册EventBus
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Order matters. initHeardView finds recom_apply, which is configured below. initView
        // finds the pagers that initViewPager fills. cfc must exist before any list response
        // arrives, and setfirstView runs last because it reads views from all of these.
        setContentView(R.layout.recommend_my_market);
        initHeardView();
        initView();
        cfc = new ClutterFunction(this);
        initViewPager(true);
        recom_apply.setVisibility(View.VISIBLE);
        recom_apply.setImageResource(R.drawable.recom_apply);
        // Padding is in raw pixels: 10 left and right, 5 top and bottom.
        recom_apply.setPadding(10, 5, 10, 5);
        recom_apply.setOnClickListener(this);
        setfirstView();
    }

    /**
     * Mirrors tab clicks 0 to 3 of tabsView. It does not hide the order tab bar or pager in
     * branches 0 to 2, because initView leaves both hidden on entry.
     */
    private void setfirstView() {
        // number picks the starting tab: 0 follows, 1 consume, 3 orders, and any other value
        // falls back to recommend with custom_recomm 2.
        if (number == 0) {
            v_recomm_my_market.setVisibility(View.GONE);
            v_recom_market_bottom.setVisibility(View.GONE);
            custom_recomm = 0;
            lv_recommend_my_attention.setVisibility(View.VISIBLE);
            tabsview_jy.setVisibility(View.GONE);
            ll_tab_jc_or_yp.setVisibility(View.GONE);
            pageNO = 1;
            listBeans.clear();
            // true puts the full-screen LoadingView in front while the first follows page loads.
            initAttentionData(true);
        } else if (number == 1) {
            v_recomm_my_market.setVisibility(View.VISIBLE);
            v_recom_market_bottom.setVisibility(View.VISIBLE);
            custom_recomm = 1;
            lv_recommend_my_attention.setVisibility(View.GONE);
            my_market_viewpager.setVisibility(View.VISIBLE);
            tabsview_jy.setVisibility(View.VISIBLE);
            ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
            Logger.i("----------------进入  我的消费----------------》");
            all_recom.clear();
            pageNO = 1;
            // jc_yp still holds its initial 0 here, so the consume tab opens on the jc sub-tab.
            initGetincomelist(1, jc_yp, true);
        } else if (number == 3) {
            v_recomm_my_market.setVisibility(View.VISIBLE);
            v_recom_market_bottom.setVisibility(View.VISIBLE);
            custom_recomm = 3;
            lv_recommend_my_attention.setVisibility(View.GONE);
            tabsview_jy.setVisibility(View.GONE);
            my_market_viewpager.setVisibility(View.GONE);
            tabsview_order.setVisibility(View.VISIBLE);
            my_market_order_viewpager.setVisibility(View.VISIBLE);
            ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
            // The orders tab only installs its fragment pager; no list request or loading view is
            // started here.
            initGetOrder();
        } else {
            v_recomm_my_market.setVisibility(View.VISIBLE);
            v_recom_market_bottom.setVisibility(View.VISIBLE);
            custom_recomm = 2;
            lv_recommend_my_attention.setVisibility(View.GONE);
            tabsview_jy.setVisibility(View.VISIBLE);
            my_market_viewpager.setVisibility(View.VISIBLE);
            ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
            Logger.i("----------------进入  我的推荐----------------》");
            all_recom.clear();
            pageNO = 1;
            initGetincomelist(2, jc_yp, true);
        }

    }

    /**
     * Builds two or three sub-tab pages. Each page's pull listener calls initGetincomelist with a
     * fixed ot_type (jc 0, yp 1, dxq 2) and the current custom_recomm. Pull-down restarts at page
     * 1 with an empty list; pull-up asks for the next page and appends to it. With isDXQ false,
     * lv_dxq stays null, and initGetincomelist checks for that.
     */
    private void initViewPager(boolean isDXQ) {
        views = new ArrayList<View>();
        views.add(LayoutInflater.from(this).inflate(R.layout.recomm_my_market_jc, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.recomm_my_market_yp, null));
        if (isDXQ) {
            views.add(LayoutInflater.from(this).inflate(R.layout.recomm_my_market_dxq, null));
        }
        AlertsNewPagerAdapter my_alertsnewpageradapter = new AlertsNewPagerAdapter(views, my_market_viewpager);
        my_market_viewpager.setAdapter(my_alertsnewpageradapter);
        my_market_viewpager.setOnPageChangeListener(MyMarketTwoActivity.this);
        // Reads the adapter back so each page's inflated view can be looked up by position 0, 1
        // and 2.
        AlertsNewPagerAdapter adapter = (AlertsNewPagerAdapter) my_market_viewpager.getAdapter();
        View jc = adapter.getItemAtPosition(0);
        View yp = adapter.getItemAtPosition(1);
        if (isDXQ) {
            View dxq = adapter.getItemAtPosition(2);
            lv_recommend_dxq = ((PullToRefreshListView) dxq.findViewById(R.id.lv_recomm_my_market_dxq));
            lv_dxq = lv_recommend_dxq.getRefreshableView();
            lv_recommend_dxq.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    all_recom.clear();
                    pageNO = 1;
                    // Pulls pass isShow false, so only the pull indicator shows progress, not the
                    // full LoadingView.
                    initGetincomelist(custom_recomm, 2, false);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // pageNO and all_recom are left as they are, so the next page is appended to
                    // what is already shown.
                    initGetincomelist(custom_recomm, 2, false);
                }
            });
        }

        lv_recommend_jc = ((PullToRefreshListView) jc.findViewById(R.id.lv_recomm_my_market_jc));
        lv_jc = lv_recommend_jc.getRefreshableView();

        lv_recommend_yp = ((PullToRefreshListView) yp.findViewById(R.id.lv_recomm_my_market_yp));
        lv_yp = lv_recommend_yp.getRefreshableView();
        lv_recommend_jc.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNO = 1;
                all_recom.clear();
                initGetincomelist(custom_recomm, 0, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initGetincomelist(custom_recomm, 0, false);
            }
        });
        lv_recommend_yp.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                all_recom.clear();
                pageNO = 1;
                initGetincomelist(custom_recomm, 1, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initGetincomelist(custom_recomm, 1, false);
            }
        });
        // One adapter serves all three sub-tab lists; initGetincomelist attaches it to whichever
        // list matches the requested ot_type.
        recommenAdapter = new MyMarketRecommAdapter(MyMarketTwoActivity.this);
    }

    private TextView rightTextView;

    /**
     * Sets up the top bar: title, and a right-hand text view with an icon that opens the user's
     * own homepage. It also finds the apply icon and starts the account fetch that fills the
     * profile header.
     */
    private void initHeardView() {
        topView = (CommonTopView) findViewById(R.id.topview);

        rightTextView = topView.getRightTextView();
        rightTextView.setOnClickListener(this);

        topView.setAppTitle(getString(R.string.my_marekt));
        topView.getRightTextView().setVisibility(View.VISIBLE);

        Drawable drawbleRight = getResources().getDrawable(R.drawable.recom_wo_2);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawbleRight.setBounds(0, 0, drawbleRight.getMinimumWidth(), drawbleRight.getMinimumHeight());
        // The first argument is the left slot, so the icon appears to the left of the right-hand
        // text.
        topView.getRightTextView().setCompoundDrawables(drawbleRight, null, null, null);
        topView.getRightTextView().setVisibility(View.VISIBLE);
        topView.getRightTextView().setOnClickListener(this);

        recom_apply = (ImageView) findViewById(R.id.iv_play_pptv);
        // Until this response arrives, userInfoBean is null. sendListener then treats the user as
        // not blocked and without a box, and goes to ApplyForActivity.
        initUserInfoData(true);
    }

    // 初始化控件
    private void initView() {
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        v_recomm_my_market = findViewById(R.id.v_recomm_my_market);
        v_recom_market_bottom = findViewById(R.id.v_recom_market_bottom);
        vipImg = (ImageView) findViewById(R.id.vip_img);
        // 默认隐藏
        v_recomm_my_market.setVisibility(View.GONE);
        v_recom_market_bottom.setVisibility(View.GONE);

        ll_tab_jc_or_yp = (LinearLayout) findViewById(R.id.ll_tab_jc_or_yp);
        // 可下拉刷新的列表
        lv_recommend_my_attention = (PullToRefreshListView) findViewById(R.id.lv_recommend_my_attention);
        attentionListView = lv_recommend_my_attention.getRefreshableView();

        sticky_header = (RelativeLayout) findViewById(R.id.sticky_header);
        sticky_header.setOnClickListener(this);
        my_market_viewpager = (JazzyViewPager) findViewById(R.id.my_market_viewpager);
        // BOTH enables pull-down to refresh and pull-up for the next page on the follows list.
        lv_recommend_my_attention.setMode(PullToRefreshBase.Mode.BOTH);
        my_market_order_viewpager = (JazzyViewPager) findViewById(R.id.my_market_order_viewpager);
        // Retry after a failed load. kind picks the loader: 1 reload consume, 2 reload recommend,
        // 3 reload follows. Both reset paging first. kind numbers follows as 3, whereas
        // custom_recomm numbers it 0.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                switch (kind) {
                    case 1:
                        all_recom.clear();
                        pageNO = 1;
                        initGetincomelist(1, jc_yp, true);
                        break;
                    case 2:
                        all_recom.clear();
                        pageNO = 1;
                        initGetincomelist(2, jc_yp, true);
                        break;
                    case 3:
                        pageNO = 1;
                        listBeans.clear();
                        initAttentionData(true);
                        break;
                }
            }
        });
        //我的关注
        attentionAdapter = new RDFreeboxAdapter(MyMarketTwoActivity.this);
        lv_recommend_my_attention.setAdapter(attentionAdapter);
        lv_recommend_my_attention.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listBeans.clear();
                pageNO = 1;
                initAttentionData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initAttentionData(false);
            }

        });

        // Taps on follows rows are handled by the listener that initAttentionData puts on
        // attentionListView; this one on the wrapper does nothing.
        lv_recommend_my_attention.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // 头部信息
        fans = (TextView) findViewById(R.id.tv_recom_new_header_fans);
        title = (TextView) findViewById(R.id.tv_recom_new_header_title);
        attention = (TextView) findViewById(R.id.tv_recom_new_header_attention);
        header = (ImageView) findViewById(R.id.iv_recomm_market_head);
        im_open = (ImageView) findViewById(R.id.im_open);
        im_vip = (ImageView) findViewById(R.id.im_vip);
        im_jc = (ImageView) findViewById(R.id.im_jc);
        mark_money = (TextView) findViewById(R.id.tv_recom_new_money);
        tabsView = (TabsView) findViewById(R.id.tabsview_mymarket);
        // Four titles from initTitles. Their order must match the click positions handled below
        // and the number values used by setfirstView.
        tabsView.setTitles(initTitles(), true, ThemeSwitchUtils.getscore_item_bg(), ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor3());
        tabsView.setActionTab(number, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor3());
        // Each case sets visibility, sets custom_recomm and starts a fresh load. Unlike
        // setfirstView, cases 0 to 2 also hide the order tab bar and pager, because the user may
        // arrive here from the orders tab.
        tabsView.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        v_recomm_my_market.setVisibility(View.GONE);
                        v_recom_market_bottom.setVisibility(View.GONE);
                        custom_recomm = 0;
                        lv_recommend_my_attention.setVisibility(View.VISIBLE);
                        tabsview_jy.setVisibility(View.GONE);
                        ll_tab_jc_or_yp.setVisibility(View.GONE);
                        pageNO = 1;
                        listBeans.clear();
                        tabsview_order.setVisibility(View.GONE);
                        my_market_order_viewpager.setVisibility(View.GONE);
                        initAttentionData(true);
                        break;
                    case 1:
                        v_recomm_my_market.setVisibility(View.VISIBLE);
                        v_recom_market_bottom.setVisibility(View.VISIBLE);
                        custom_recomm = 1;
                        lv_recommend_my_attention.setVisibility(View.GONE);
                        my_market_viewpager.setVisibility(View.VISIBLE);
                        tabsview_jy.setVisibility(View.VISIBLE);
                        ll_tab_jc_or_yp.setVisibility(View.VISIBLE);

                        Logger.i("----------------进入  我的消费----------------》");
                        all_recom.clear();
                        tabsview_order.setVisibility(View.GONE);
                        my_market_order_viewpager.setVisibility(View.GONE);
                        //推荐列表
                        pageNO = 1;
                        // jc_yp keeps whatever sub-tab was last chosen. Switching between consume
                        // and recommend therefore requests that same sub-tab.
                        initGetincomelist(1, jc_yp, true);
                        break;
                    case 2:
                        v_recomm_my_market.setVisibility(View.VISIBLE);
                        v_recom_market_bottom.setVisibility(View.VISIBLE);
                        custom_recomm = 2;
                        lv_recommend_my_attention.setVisibility(View.GONE);
                        tabsview_jy.setVisibility(View.VISIBLE);
                        my_market_viewpager.setVisibility(View.VISIBLE);
                        ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
                        Logger.i("----------------进入  我的推荐----------------》");
                        all_recom.clear();

                        tabsview_order.setVisibility(View.GONE);
                        my_market_order_viewpager.setVisibility(View.GONE);

                        //推荐列表
                        pageNO = 1;
                        initGetincomelist(2, jc_yp, true);
                        break;
                    case 3:
                        v_recomm_my_market.setVisibility(View.VISIBLE);
                        v_recom_market_bottom.setVisibility(View.VISIBLE);
                        custom_recomm = 3;
                        lv_recommend_my_attention.setVisibility(View.GONE);

                        tabsview_jy.setVisibility(View.GONE);
                        my_market_viewpager.setVisibility(View.GONE);
                        tabsview_order.setVisibility(View.VISIBLE);
                        my_market_order_viewpager.setVisibility(View.VISIBLE);
                        ll_tab_jc_or_yp.setVisibility(View.VISIBLE);

                        //我的订单
                        initGetOrder();
                        break;
                }
            }
        });
        stickyLayout = (LinearLayout) findViewById(R.id.sl_sticky);
        lv_recommend_my_attention.setVisibility(View.VISIBLE);
        tabsview_jy = (TabsView) findViewById(R.id.tabsview_jy);
        tabsview_jy.setVisibility(View.GONE);
        //我的订单
        tabsview_order = (TabsView) findViewById(R.id.tabsview_order);
        tabsview_order.setVisibility(View.GONE);
        // From here to the end of the method, this local list shadows the title TextView field.
        // The field was already assigned earlier.
        ArrayList<String> title = new ArrayList<String>();
        title.add("实单跟单");
        title.add("实单推荐");
        // The last argument is 4 scaled by screen density, i.e. 4dp expressed in pixels.
        tabsview_order.setTitles(title, false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1(), (int) (4 * DeviceUtil.getScreenDensity()));
        tabsview_order.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
        my_market_viewpager.setVisibility(View.GONE);
        my_market_order_viewpager.setVisibility(View.GONE);
        ll_tab_jc_or_yp.setVisibility(View.GONE);
        tabsview_order.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }
        });
        // Sub-tab clicks only record the choice and move the pager. The load itself happens in
        // onPageSelected. When custom_recomm is 0 or 3, clicks do nothing.
        tabsview_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                if (my_market_viewpager.getCurrentItem() == position) {
                    return;
                }
                // The consume and recommend branches are the same. The request type comes from
                // custom_recomm later, in onPageSelected.
                if (custom_recomm == 1) {
                    switch (position) {
                        case 0:
                            jc_yp = 0;
                            pageNO = 1;
                            all_recom.clear();
                            // The page that is already showing returns early above, so
                            // onPageSelected follows and reloads the list.
                            my_market_viewpager.setCurrentItem(0);
                            break;
                        case 1:
                            jc_yp = 1;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(1);
                            break;
                        case 2:
                            jc_yp = 2;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(2);
                            break;
                    }
                } else if (custom_recomm == 2) {
                    switch (position) {
                        case 0:
                            jc_yp = 0;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(0);
                            break;
                        case 1:
                            jc_yp = 1;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(1);
                            break;
                        case 2:
                            jc_yp = 2;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(2);
                            break;
                    }
                }

            }
        });
        // Summary values and labels. They are filled from the basic block of each
        // consume/recommend response.
        tv_recomm_my_market_rate = (TextView) findViewById(R.id.tv_recomm_my_market_rate);
        tv_recomm_my_market_money = (TextView) findViewById(R.id.tv_recomm_my_market_money);
        tv_recomm_my_market_yp = (TextView) findViewById(R.id.tv_recomm_my_market_yp);
        tv_recomm_my_market_rate_key = (TextView) findViewById(R.id.tv_recomm_my_market_rate_key);
        tv_recomm_my_market_money_key = (TextView) findViewById(R.id.tv_recomm_my_market_money_key);
        tv_recomm_my_market_yp_key = (TextView) findViewById(R.id.tv_recomm_my_market_yp_key);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sticky_header:
                SelfCardActivity.show(MyMarketTwoActivity.this);
                break;
            case R.id.iv_play_pptv:
                if (PersonSharePreference.getverify_account().equals("1")) {
                    sendListener();
                } else {
                    createdialog = new LoginNewAccountdailog(this);
                    createdialog.showDialog(this, 0, 0);
                }
                break;
            case R.id.tv_topRightText:
                PersonalHomePageActivity3.show(MyMarketTwoActivity.this, PersonSharePreference.getUserLogInId(), "", 0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; it pairs with the calls in onPause so each visit is timed.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Updates the top and step counts of the box last tapped, then redraws the list.
     * JSONObject.isNull is true for a missing key or a JSON null, so both keys must carry values
     * before anything changes.
     */
    public void onEvent(JSONObject json) {
        if (json != null) {
            if (json != null && !json.isNull("top_nums") && !json.isNull("step_nums")) {
                try {
                    box.setTop_num(StrUtil.toInt(json.getString("top_nums")));
                    box.setStep_num(StrUtil.toInt(json.getString("step_nums")));
                    recommenAdapter.setList(all_recom, custom_recomm);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        Logger.i("-----json--------->"+json);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order defines the tab positions: 0 subscribe/follows, 1 consume, 2 recommend, 3 orders.
     */
    private ArrayList<String> initTitles() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(getString(R.string.my_market_subscribe));
        list.add(getString(R.string.my_market_consume));
        list.add(getString(R.string.my_marekt_recommend));
        list.add(getString(R.string.my_market_order));
        return list;
    }

    /**
     * Sub-tab titles, rebuilt from the title block of every consume/recommend response.
     */
    ArrayList<String> titles = new ArrayList<String>();

    /**
     * Fills the order pager with two MarketOrderChildFragment instances, one per order sub-tab,
     * both created with no arguments.
     */
    private void initGetOrder() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new MarketOrderChildFragment());
        fragments.add(new MarketOrderChildFragment());
        CircleFragmentAdapter matchFragmentAdapter = new CircleFragmentAdapter(getSupportFragmentManager(), fragments);
        my_market_order_viewpager.setAdapter(matchFragmentAdapter);
    }

    /**
     * Set to the type and ot_type of the latest list response that parsed successfully.
     */
    private int type_1 = 0;
    private int ot_type_2 = 0;
    /**
     * Boxes accumulated across pages for the visible consume/recommend sub-tab. Only one sub-tab
     * list is visible at a time, so all three share this list. Every fresh load clears it.
     */
    ArrayList<MyMarketBean.BoxBean> all_recom = new ArrayList<>();

    /**
     * 我的消费/我的推荐列表
     *
     * @param type    1 消费, 2 推荐
     * @param ot_type 0 胜平负, 1 亚盘, 2 大小球
     */
    private void initGetincomelist(final int type, final int ot_type, boolean isShow) {
        Logger.i("----------------胜平负 -------亚盘----------------》" + ot_type);

        if (ot_type == 0) {
            lv_recommend_jc.setAdapter(recommenAdapter);
            lv_jc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // List positions are offset by one from all_recom: tapping the first box gives
                    // position 1, which reads all_recom.get(0).
                    box = all_recom.get(position - 1);

                    // A tap counts only when Tools.LongSpace accepts the gap since last_time. A
                    // rejected tap still refreshes last_time, so a burst of rapid taps keeps being
                    // dropped.
                    if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                        // Short-circuit order means the pre-box status is read only when box_types
                        // is "4". A type "4" box with status "1" opens SendMesBoxStep2Activity
                        // with the money parsed as int. Every other box goes to
                        // BoxItemClickListener.
                        if (!TextUtils.isEmpty(box.getBox_types()) && box.getBox_types().equals("4")&&box.getPre_box_status().equals("1")) {
                            SendMesBoxStep2Activity.show(MyMarketTwoActivity.this, 0, box.getMatch_id(), box.getBox_id(), StrUtil.toInt(box.getMoney()), box.getBox_type(), 1);
                        } else {
                            new BoxItemClickListener(box, MyMarketTwoActivity.this).checkItem();
                        }
                    } else {
                        last_time = System.currentTimeMillis();
                    }
                }
            });
        } else if (ot_type == 1) {
            lv_recommend_yp.setAdapter(recommenAdapter);
            lv_yp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    box = all_recom.get(position - 1);

                    if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(box.getBox_types()) && box.getBox_types().equals("4")&&box.getPre_box_status().equals("1")) {
                            SendMesBoxStep2Activity.show(MyMarketTwoActivity.this, 0, box.getMatch_id(), box.getBox_id(), StrUtil.toInt(box.getMoney()), box.getBox_type(), 1);
                        } else {
                            new BoxItemClickListener(box, MyMarketTwoActivity.this).checkItem();
                        }
                    } else {
                        last_time = System.currentTimeMillis();
                    }
                }
            });
        } else {
            // lv_dxq exists only when initViewPager ran with isDXQ true; without it, the dxq list
            // gets no adapter or tap handler.
            if (lv_dxq != null) {
                lv_recommend_dxq.setAdapter(recommenAdapter);

                lv_dxq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        box = all_recom.get(position - 1);
                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                            last_time = System.currentTimeMillis();
                            if (!TextUtils.isEmpty(box.getBox_types()) && box.getBox_types().equals("4")&&box.getPre_box_status().equals("1")) {
                                SendMesBoxStep2Activity.show(MyMarketTwoActivity.this, 0, box.getMatch_id(), box.getBox_id(), StrUtil.toInt(box.getMoney()), box.getBox_type(), 1);
                            } else {
                                new BoxItemClickListener(box, MyMarketTwoActivity.this).checkItem();
                            }
                        } else {
                            last_time = System.currentTimeMillis();
                        }
                    }
                });
            }
        }

        // Only tab switches, the first load and retries pass true; pulls rely on their own
        // indicator.
        if (isShow) {
            loadingview.setVisibility(View.VISIBLE);
            loadingview.loading();
        }
        String url = "";
        // type 1 requests the consume list, type 2 the recommend list.
        if (type == 1) {
            url = AppIntefaceUrlConfig.MYMARKET_NEW_CONSUME_LIST;
        } else if (type == 2) {
            url = AppIntefaceUrlConfig.MYMARKET_NEW_BOX_LIST;
        }

        VolleyTask maketTask = new VolleyTask(this, url);
        JSONObject minfo = new JSONObject();
        try {
            // user_id is sent only when logged in; page and ot_type are always sent.
            if (PersonSharePreference.isLogInState(this)) {
                minfo.put("user_id", PersonSharePreference.getUserLogInId());
            }

            minfo.put("page", pageNO);
            minfo.put("ot_type", ot_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        maketTask.initPOST(minfo, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // Any parse or field failure in this block lands in the catch, which shows the
                    // empty state for type.
                    ObjectMapper oc = new ObjectMapper();
                    dataBean = oc.readValue(response, MyMarketBean.class);
                    if (dataBean.getData() != null) {
                        if (dataBean.getData().getBasic() != null) {
                            MyMarketBean.CntBean cntBean = dataBean.getData().getBasic().getCnt();
                            MyMarketBean.MoneyBean moneyBean = dataBean.getData().getBasic().getMoney();
                            MyMarketBean.RateBean rateBean = dataBean.getData().getBasic().getRate();
                            // The summary is updated only when count, money and rate are all
                            // present; otherwise the previous values stay.
                            if (cntBean != null && moneyBean != null && rateBean != null) {
                                // A count value of "12" is shown as "12场" next to its
                                // server-provided label.
                                tv_recomm_my_market_yp.setText(cntBean.getV() + "场");
                                tv_recomm_my_market_yp_key.setText(cntBean.getK());
                                tv_recomm_my_market_rate.setText(rateBean.getV());
                                tv_recomm_my_market_rate_key.setText(rateBean.getK());
                                tv_recomm_my_market_money.setText(moneyBean.getV());
                                tv_recomm_my_market_money_key.setText(moneyBean.getK());
                            }
                        }

                        // Titles are added in jc, yp, dxq order to match the pager pages and
                        // ot_type values 0, 1, 2.
                        titles.clear();
                        titles.add(dataBean.getData().getTitle().getJc());
                        titles.add(dataBean.getData().getTitle().getYp());
                        titles.add(dataBean.getData().getTitle().getDxq());

                        tabsview_jy.setTitles(titles, false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1(), (int) (4 * DeviceUtil.getScreenDensity()));
                        // Highlights the sub-tab that this request was for.
                        tabsview_jy.setActionTab(ot_type, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
                    }

                    if (dataBean.getData() != null && dataBean.getData().getBox() != null) {
                        if (dataBean.getData().getBox().size() > 0) {
                            // The new page is passed through the cfc helpers and appended; earlier
                            // pages stay in the list.
                            all_recom.addAll(cfc.getBoxListBean(cfc.getBoxIds(dataBean.getData().getBox()), dataBean.getData().getBox()));
                            recommenAdapter.setList(all_recom, custom_recomm);
                        }
                    }

                    Logger.i("----------------all_recom--size-------------->" + all_recom.size());

                    // This tests the whole accumulated list, not just this page. If page 1 gave 10
                    // boxes and page 2 gives none, all_recom holds 10 and the loading view is
                    // simply hidden.
                    if (all_recom != null && all_recom.size() > 0) {
                        loadingview.hiddenLoadingView();
                    } else {
                        setLoadData(type);
                    }
                    type_1 = type;
                    ot_type_2 = ot_type;
                    Logger.i("-----list.size------->" + all_recom.size());
                    // Advances after every parsed response, including an empty page.
                    pageNO++;
                }catch (Exception e){
                    e.printStackTrace();
                    setLoadData(type);
                }finally {
                    // Runs on both success and parse failure, so the pull indicator of the list
                    // matching ot_type always stops.
                    if (ot_type == 0) {
                        lv_recommend_jc.onRefreshComplete();
                    } else if (ot_type == 1) {
                        lv_recommend_yp.onRefreshComplete();
                    } else if (ot_type == 2) {
                        lv_recommend_dxq.onRefreshComplete();
                    }
                }


            }

            @Override
            public void fail(VolleyTaskError e) {

                Logger.i("info", "======sss=" + e.getMessage());
                // Recording type in kind lets the retry button reload the same top tab. Paging is
                // not reset here; the retry handler resets it.
                kind = type;
                loadingview.loadingFail();
                if (ot_type == 0) {
                    lv_recommend_jc.onRefreshComplete();
                } else if (ot_type == 1) {
                    lv_recommend_yp.onRefreshComplete();
                } else if (ot_type == 2) {
                    lv_recommend_dxq.onRefreshComplete();
                }
            }
        });

    }

    /**
     * 我的关注
     */
    private void initAttentionData(boolean isShow) {
        attentionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same one-off offset as the box lists: position 1 is listBeans.get(0).
                boxBean = listBeans.get(position - 1);

                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    // Logged-in users go straight to the item: an expert whose is_expert is "1"
                    // opens the VIP details page by expert id, and anyone else opens the personal
                    // homepage with ot_type as text. Logged-out users log in first, and the
                    // callback applies the same routing to boxBean.
                    if (PersonSharePreference.isLogInState(MyMarketTwoActivity.this)) {
                        if (boxBean.getExpert() != null && boxBean.getExpert().getIs_expert().equals("1")) {
                            RDMarketsVipDetailsActivity.show(MyMarketTwoActivity.this, boxBean.getExpert().getExpert_id(), false);
                        } else {
                            PersonalHomePageActivity3.show(MyMarketTwoActivity.this, boxBean.getUser_id(), boxBean.getOt_type() + "", 0);
                        }
                    } else {
                        LoginActivity.show(MyMarketTwoActivity.this, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                if (boxBean.getExpert() != null && boxBean.getExpert().getIs_expert().equals("1")) {
                                    RDMarketsVipDetailsActivity.show(MyMarketTwoActivity.this, boxBean.getExpert().getExpert_id(), false);
                                } else {
                                    PersonalHomePageActivity3.show(MyMarketTwoActivity.this, boxBean.getUser_id(), boxBean.getOt_type() + "", 0);
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

        VolleyTask maketTask = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_NEW_ATTENTION);
        JSONObject minfo = new JSONObject();
        if (isShow) {
            loadingview.setVisibility(View.VISIBLE);
            loadingview.loading();
        }
        try {
            if (PersonSharePreference.isLogInState(this)) {
                minfo.put("user_id", PersonSharePreference.getUserLogInId());
            }

            minfo.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        maketTask.initPOST(minfo, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    ObjectMapper oc = new ObjectMapper();
                    myFocusBean = oc.readValue(response, RDmarketsSTeadyBean.class);
                    if (myFocusBean.getData() != null && myFocusBean.getData().size() > 0) {
                        listBeans.addAll(myFocusBean.getData());
                    }

                    // Every row, including rows from earlier pages, is flagged as followed,
                    // because this list holds the user's follows.
                    for (RDmarketsIndexBean.ListBean listBean : listBeans) {
                        listBean.setIs_focus(1);
                    }

                    Logger.i("----------------listBean--size-------------->" + listBeans.size());

                    // Unlike the box list, pageNO advances only when rows exist, so a refused
                    // pull-up asks for the same page again.
                    if (listBeans != null && listBeans.size() > 0) {
                        loadingview.hiddenLoadingView();
                        attentionAdapter.setList(listBeans, 11, 0);
                        pageNO++;
                    } else {
                        setLoadData(3);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    setLoadData(3);
                }finally {
                    // Runs on both success and parse failure so the follows pull indicator always
                    // stops.
                    lv_recommend_my_attention.onRefreshComplete();
                }


            }

            @Override
            public void fail(VolleyTaskError e) {
                // kind 3 makes the retry button reload follows.
                kind = 3;
                loadingview.loadingFail();
                lv_recommend_my_attention.onRefreshComplete();
            }
        });

    }

    /**
     * Created in setupViews before any request is sent; list responses use it to build box rows.
     */
    private ClutterFunction cfc;

    /**
     * Marks the box last tapped as read and redraws the rows; if no box has been tapped yet,
     * nothing changes.
     */
    public void onEvent(BoxMesReadEventBean boxMesReadEventBean) {
        try {
            if (box != null) {
                box.setIs_read(true);
                recommenAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * For every box whose id matches the event: status becomes "0", and no_reason becomes 0 when a
     * general reason is present or 1 when it is null or empty. box_type becomes 1 when either the
     * jc or jc_rq list holds more than one entry. For example, two jc entries set box_type 1,
     * while one entry each leaves it as it was.
     */
    public void onEvent(BoxMesFreEventBean boxMesFreEventBean) {
        if (boxMesFreEventBean != null) {
            try {
                // The loop variable shadows the box field, so this loop never changes which box
                // counts as last tapped.
                for (MyMarketBean.BoxBean box : all_recom) {
                    if (box.getBox_id().equals(boxMesFreEventBean.getBox_id())) {
                        box.setPre_box_status("0");
                        if (!TextUtils.isEmpty(boxMesFreEventBean.getGeneral_reason()) && boxMesFreEventBean.getGeneral_reason().length() > 0) {
                            box.setNo_reason(0);
                        } else {
                            box.setNo_reason(1);
                        }

                        if (boxMesFreEventBean.getJc().size() > 1 || boxMesFreEventBean.getJc_rq().size() > 1) {
                            box.setBox_type(1);
                        }
                    }
                }
                recommenAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets status "3" on every box whose id matches, not just the first, then redraws.
     */
    public void onEvent(BoxMesFreBuyEventBean boxMesFreBuyEventBean) {
        if (boxMesFreBuyEventBean != null) {
            try {
                for (MyMarketBean.BoxBean box : all_recom) {
                    if (box.getBox_id().equals(boxMesFreBuyEventBean.getBox_id())) {
                        box.setPre_box_status("3");
                    }
                }
                recommenAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Posts user_id when logged in and fills the profile header from the reply: avatar, nickname,
     * VIP badge, fans and follow counts as "label: count", and the combined balance. The parsed
     * bean is kept for sendListener and isNotBlacklisted.
     */
    private void initUserInfoData(boolean isShow) {
        VolleyTask vt = new VolleyTask(MyMarketTwoActivity.this, AppIntefaceUrlConfig.MYMARKET_NEW_GETUSERINFOACCOUNT);
        JSONObject jsonObject = new JSONObject();
        try {
            if (PersonSharePreference.isLogInState(MyMarketTwoActivity.this)) {
                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        vt.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    ObjectMapper oc = new ObjectMapper();
                    userInfoBean = oc.readValue(response, UserInfoAccountBean.class);

                    UserInfoAccountBean.InfoAc ac = userInfoBean.getData();
                    // Copies three flags from the nested data onto the top-level bean.
                    // sendListener reads is_box from the top level, while isNotBlacklisted reads
                    // the blocked flag from the nested data.
                    userInfoBean.setIs_open_market(ac.getIs_open_market());
                    userInfoBean.setIs_box(ac.getIs_box());
                    userInfoBean.setIs_black(ac.isIs_black());

                    Logger.i("---------------->" + userInfoBean);
                    Logger.i("-------ac--------->" + ac.getProfile_image_url());
                    GlideImageUtil.getInstance().glideLoadImage(MyMarketTwoActivity.this, ac.getProfile_image_url(), header);

                    title.setText(ac.getNick_name());
                    String strRole = ac.getRole();
                    // An empty role leaves the badge as the layout set it. Role "2" shows it; role
                    // "1" or "0" hides it.
                    if (StrUtil.isNotEmpty(strRole)) {
                        int role = StrUtil.toInt(strRole);
                        if (role > 1) 
                            vipImg.setVisibility(View.VISIBLE);
                        else
                            vipImg.setVisibility(View.GONE);
                    }

                    String string_fans = getResources().getString(R.string.my_market_new_header_fans);
                    String.format(string_fans, ac.getFans_count());

                    fans.setText(ac.getFans_desc() + ": " + ac.getFans_count());

                    String string_attention = getResources().getString(R.string.my_market_new_header_attention);
                    String.format(string_attention, ac.getFocus_count());

                    attention.setText(ac.getFocus_desc() + ": " + ac.getFocus_count());
                    //金额
                    String money = ac.getMoney();
                    // An empty balance counts as "0.00". It is added to the wallet amount through
                    // Tools.getUserMoneyaddWalletMoney, and a result of "" or "0" is shown as
                    // "0.00".
                    money = TextUtils.isEmpty(money) ? "0.00" : money;
                    double walletMoney = StrUtil.toDouble(ac.getWallet_money());
                    String userMoneyaddWalletMoney = Tools.getUserMoneyaddWalletMoney(StrUtil.toDouble(money), walletMoney);
                    if (!"".equals(userMoneyaddWalletMoney) && !"0".equals(userMoneyaddWalletMoney) ) {
                        mark_money.setText(userMoneyaddWalletMoney);
                    } else {
                        mark_money.setText("0.00");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed fetch is only logged: the header keeps its layout defaults and
                // userInfoBean keeps its earlier value.
                error.printStackTrace();
                String msg_code = error.getMsg_code();
            }
        });
    }

    /**
     * Starts the apply flow. ApplyForNextActivity's cache is cleared first. If the account has
     * is_box "1", the release dialog opens, in expert mode when expert_vest is "1"; otherwise
     * ApplyForActivity opens in mode 2.
     */
    private void sendListener() {
        ApplyForNextActivity.clearCache();
        // A blocked user sees an alert and nothing more.
        if (isNotBlacklisted()) {
            if (userInfoBean != null && "1".equals(userInfoBean.getIs_box())) {

                if (PersonSharePreference.getexpert_vest().equals("1")) {
                    boxreleaseDailog = new BoxReleaseDailog(MyMarketTwoActivity.this, true);
                } else {
                    boxreleaseDailog = new BoxReleaseDailog(MyMarketTwoActivity.this, false);
                }
                boxreleaseDailog.showDialog("");
            } else {
                ApplyForActivity.show(MyMarketTwoActivity.this, 2);
            }
        }

    }

    /**
     * 检查是否不能发布盘口
     *
     * @return 被拉黑时提示并返回 false
     */
    private boolean isNotBlacklisted() {
        // Returns true whenever the account data is not loaded yet, so the check passes before the
        // header fetch finishes.
        if (userInfoBean != null && userInfoBean.getData() != null && userInfoBean.getData().isIs_black()) {
            Tips.showAlert(MyMarketTwoActivity.this, userInfoBean.getData().getIs_black_msg());
            return false;
        }
        return true;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Runs for swipes and for setCurrentItem calls from the sub-tab bar. Each page highlights its
     * tab, clears the list, resets to page 1 and loads with the current custom_recomm and the
     * loading view shown.
     */
    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                tabsview_jy.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
                all_recom.clear();
                pageNO = 1;
                jc_yp = 0;
                initGetincomelist(custom_recomm, 0, true);
                break;
            case 1:
                all_recom.clear();
                jc_yp = 1;
                tabsview_jy.setActionTab(1, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
                pageNO = 1;
                initGetincomelist(custom_recomm, 1, true);
                break;
            case 2:
                all_recom.clear();
                jc_yp = 2;
                tabsview_jy.setActionTab(2, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
                pageNO = 1;
                initGetincomelist(custom_recomm, 2, true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Stores kind for the retry and no-data handlers, registers this activity for the empty-state
     * buttons, sets the image, text and buttons for kind, then shows the empty state. Any value
     * outside 1 to 3 shows whatever content was set before.
     */
    private void setLoadData(int kind) {
        this.kind = kind;
        // 无数据文案
        loadingview.setNoDataClickLisnter(this);
        switch (kind) {
            case 1:
                loadingview.setNoDataImageRes(R.drawable.ic_order_nodata);
                loadingview.setNoDataText(getString(R.string.market_consume));
                loadingview.setNoDataBtnText(getString(R.string.market_consume_left), getString(R.string.market_consume_right), 30);

                break;
            case 2:
                loadingview.setNoDataImageRes(R.drawable.ic_take_nodata);
                loadingview.setNoDataText(getString(R.string.market_recomm));
                // The recommend empty state has only a left button; null leaves out the right one.
                loadingview.setNoDataBtnText(getString(R.string.market_recomm_left), null, 30);
                break;
            case 3:
                loadingview.setNoDataImageRes(R.drawable.ic_analyst_nodata);
                loadingview.setNoDataText(getString(R.string.market_attention));
                loadingview.setNoDataBtnText(getString(R.string.market_attention_left), getString(R.string.market_attention_right), 10);
                break;
        }
        loadingview.showNoData();

    }

    /**
     * position selects the button and kind selects the empty state. Link buttons act only when the
     * matching link is non-empty. With kind 2, positions 1 and 3 both start the same apply flow as
     * the top apply icon.
     */
    @Override
    public void noDataClick(int position) {

        switch (position) {
            case 1:
                switch (kind) {
                    case 1:
                        Logger.i("-----dataBean--tuijian->" + dataBean);
                        // The consume empty state's first button opens the recommend link from the
                        // latest consume response.
                        if (dataBean != null && StrUtil.isNotEmpty(dataBean.getLink_tuijian())) {
                            ClutterFunction.pageShow(MyMarketTwoActivity.this, dataBean.getLink_tuijian(), "", 0, "", false);
                        }

                        break;
                    case 2:
                        // 我要推荐
                        if (PersonSharePreference.getverify_account().equals("1")) {
                            sendListener();
                        } else {
                            createdialog = new LoginNewAccountdailog(this);
                            createdialog.showDialog(this, 0, 0);
                        }
                        break;
                    case 3:
                        if (myFocusBean != null && StrUtil.isNotEmpty(myFocusBean.getLink())) {
                            ClutterFunction.pageShow(MyMarketTwoActivity.this, myFocusBean.getLink(), "", 0, "", false);
                        }

                        break;

                }
                break;
            case 2:
                switch (kind) {
                    case 1:
                       if (dataBean != null && StrUtil.isNotEmpty(dataBean.getLink_jinghua())) {
                           ClutterFunction.pageShow(MyMarketTwoActivity.this, dataBean.getLink_jinghua(), "", 0, "", false);
                       }
                       break;
                    case 3:
                        // The follows empty state's second button opens the forum page whose URL
                        // is stored in preferences.
                        MyWebViewForumActivity.show(MyMarketTwoActivity.this, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_great, "", "", "", "1", "");
                        break;
                }
                break;
            case 3:
                switch (kind) {
                    case 2:
                        if (PersonSharePreference.getverify_account().equals("1")) {
                            sendListener();
                        } else {
                            createdialog = new LoginNewAccountdailog(this);
                            createdialog.showDialog(this, 0, 0);
                        }

                        break;
                }
                break;
        }

    }

    /**
     * Starts at 3, so before any load fails or comes back empty, retry and no-data clicks act as
     * the follows tab. It numbers consume 1, recommend 2 and follows 3.
     */
    private int kind = 3;

}
