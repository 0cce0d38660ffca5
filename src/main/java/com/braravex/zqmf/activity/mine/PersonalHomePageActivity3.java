/*
 * Shows another user's market home page: a profile header loaded by one POST, up to three panels
 * picked by a segmented control, and a RecyclerView that shows either a box list or a follow-order
 * list depending on the selected tab. setupViews reads the intent extras and looks up the views,
 * then initview starts initUserData. The success callback of initUserData decides which panels and
 * tabs exist, sets radioType and type, and then calls initDataJcList or initGetincomelist. The
 * scroll listener, the network callbacks and the EventBus onEvent handlers all read and change the
 * same state: box_info, followOrder, pageNO, isCanLoading, type and radioType. EventBus
 * registration in setupViews is paired with unregistration in onDestroy.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketOrdersAdapter;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommendAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.EventItemBean;
import com.braravex.zqmf.bean.MarketNewUserInfoBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ExpandableTextView;
import com.braravex.zqmf.views.FocusView;
import com.braravex.zqmf.views.ProductVipShoopView;
import com.braravex.zqmf.views.SegmentedGroup;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Callers open the activity through the show overloads, which use startActivityForResult with
 * request code 1. The activity is its own click listener for the share button in the top bar and
 * for the avatar.
 */
public class PersonalHomePageActivity3 extends BasicActivity implements View.OnClickListener {

    /**
     * Holds the full profile response from initUserData, and initDataJcList passes it on to the
     * header view. It stays null until that first request succeeds.
     */
    MarketNewUserInfoBean infoBean;
    /**
     * Holds the data part of the profile. FocusMatch changes its is_focus value after a follow or
     * unfollow succeeds, so the next tap on the follow button reads the current state.
     */
    MarketNewUserInfoBean.KetUserInfoBean userinfo;
    private CommonTopView topView;
    /**
     * Passed to PersonDirectView when the expert panel is created.
     */
    private boolean isFromAlert = false;//是否是提醒跳入
    /**
     * Echoed back in the EventItemBean that FocusMatch posts, so the sending screen can find its
     * row. It is -1 when the extra is absent.
     */
    private int item_index = -1;
    private ImageView iv_user_icon;
    private TextView tv_user_name;
    private TextView tv_user_summary;
    private ExpandableTextView expand_text_view;
    private TextView tv_fans_count;
    private FocusView fv_gz;
    private TextView tv_good_league;
    private TabsView tabsview;
    private RelativeLayout ll_person_home_view;
    private View view_vip;
    private RecyclerView lvsv_recommended;
    private MyMarketRecommendAdapter adapter;
    private MyMarketOrdersAdapter orderAdapter;
    /**
     * The three share fields stay empty until the profile response fills them, so sharing before
     * that sends empty strings.
     */
    private String shareTitle = "";
    private String shareCount = "";
    private String shareUrl = "";
    /**
     * Selects the visible panel: 0, 1 or 2. It starts from the intent extra, is overwritten in
     * initUserData, and is finally stored by setTabLocation. It also picks the pagination branch
     * in the scroll listener and the URL in share.
     */
    private int radioType = 0;
    /**
     * When this is empty, initUserData and initDataJcList return before sending any request.
     */
    String person_user_id = "";

    /**
     * Every shorter overload delegates to the seven-argument show, filling defaults: "" for the
     * type, 0 for the item index, 0 for radioType and false for the flags that are left out.
     */
    public static void show(Activity activity, String person_user_id, boolean isFromAlert) {
        show(activity, person_user_id, "", 0, isFromAlert, 0, false);
    }

    public static void show(Activity activity, String person_user_id, boolean isFromAlert, boolean isFromTurntable) {
        show(activity, person_user_id, "", 0, isFromAlert, 0, isFromTurntable);
    }

    /**
     * Filled from the type_state extra. The values "0" to "3" force the initial list tab in
     * initUserData; an empty value lets the server's ct_ot_type decide.
     */
    private String tab_index = "";

    public static void show(Activity activity, String person_user_id, String type, int item_index) {
        show(activity, person_user_id, type, item_index, false, 0, false);
    }

    public static void show(Activity activity, String person_user_id, String type, int item_index, boolean isFromAlert, int radioType) {
        show(activity, person_user_id, type, item_index, isFromAlert, radioType, false);
    }

    /**
     * The extra keys written here must match the keys setupViews reads back.
     */
    public static void show(Activity activity, String person_user_id, String type, int item_index, boolean isFromAlert, int radioType, boolean isFromTurntable) {
        Intent intent = new Intent(activity, PersonalHomePageActivity3.class);
        intent.putExtra("person_user_id", person_user_id);
        intent.putExtra("type_state", type);
        intent.putExtra("item_index", item_index);
        intent.putExtra("isFromAlert", isFromAlert);
        intent.putExtra("radioType", radioType);
        intent.putExtra("isFromTurntable", isFromTurntable);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * One header instance is set on both adapters. Only the adapter currently attached to
     * lvsv_recommended shows it.
     */
    private PersonHomeHeardView person_home_view;

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }


    private CacheDB mCacheDb;


    @Override
    protected void setupViews(Bundle savedInstanceState) {
        mCacheDb = new CacheDB(this);
        // Registration happens before any request starts, so events posted while data loads are
        // still delivered. onDestroy undoes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.personal_home_page_layout3);
        // The extras must be read before initHeard, which reads radioType, and before initview,
        // which sends requests with person_user_id.
        if (getIntent() != null) {
            person_user_id = getIntent().getStringExtra("person_user_id");

            item_index = getIntent().getIntExtra("item_index", -1);
            tab_index = getIntent().getStringExtra("type_state");
            isFromAlert = getIntent().getBooleanExtra("isFromAlert", false);
            isFromTurntable = getIntent().getBooleanExtra("isFromTurntable", false);
            radioType = getIntent().getIntExtra("radioType", 0);
        }
        // Order matters: initview triggers initUserData, whose callback uses the views that the
        // two earlier calls look up.
        initHeard();
        initUserInfoView();
        initview();

    }

    private PersonalHomeIconView phi_personal_home;
    private PersonalHomeIconView phi_personal_home_honor;

    private void initHeard() {
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle("个人市场主页");
        topView.getRightTextView().setVisibility(View.VISIBLE);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set to
        // the drawable's minimum size first or the share icon would not appear.
        Drawable drawable = this.getResources().getDrawable(R.drawable.fenxiang_1x);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topView.getRightTextView().setCompoundDrawables(drawable, null, null, null);
        topView.getRightTextView().setOnClickListener(this);
        // When the page opens on panel 1 or 2, the share button is hidden. Tapping radio_button1
        // later shows it again.
        if (radioType > 0) {
            topView.getRightTextView().setVisibility(View.GONE);
        } else {
            topView.getRightTextView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only looks up views and attaches the avatar click. The views are filled later by
     * setDataForView and by the success callback of initUserData.
     */
    private void initUserInfoView() {
        iv_user_icon = (ImageView) findViewById(R.id.iv_user_icon);
        iv_user_icon.setOnClickListener(this);
        iv_activitys = (ImageView) findViewById(R.id.iv_activitys);
        tv_user_summary = (TextView) findViewById(R.id.tv_user_summary);
        expand_text_view = (ExpandableTextView) findViewById(R.id.expand_text_view);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_fans_count = (TextView) findViewById(R.id.tv_fans_count);
        fv_gz = (FocusView) findViewById(R.id.fv_gz);
        tv_good_league = (TextView) findViewById(R.id.tv_good_league);
        tv_fans_title = (TextView) findViewById(R.id.tv_fans_title);
        phi_personal_home = (PersonalHomeIconView) findViewById(R.id.phi_personal_home);
        phi_personal_home_honor = (PersonalHomeIconView) findViewById(R.id.phi_personal_home_honor);
        // Writes a static field in AppConfig, so the page opened most recently decides its value.
        AppConfig.outSource = getResources().getString(R.string.sc_homepage);
    }

    private RelativeLayout rl_vip, rl_intelligence;
    private ProductVipShoopView product_view_shoop;
    private SegmentedGroup sgg_button;
    private RadioButton radio_button1, radio_button2, radio_button3;
    private ImageView iv_activitys;
    private TextView tv_fans_title;


    /**
     * @param page 0标准用户 1三周用户 2专属用户
     */
    private void setTabLocation(int page, boolean isCheck) {
        // Records the page before changing any view, so pagination and share see the new panel
        // right away. Page 0 shows the header and the list tabs; 1 shows only the intelligence
        // area; 2 shows the VIP area and product_view_shoop. When isCheck is true, checking the
        // radio button fires the group listener, which calls back here with isCheck false, so the
        // calls stop after one round. Any other page value only updates radioType.
        this.radioType = page;
        Logger.i("-----radioType----->" + radioType);
        switch (page) {
            case 0:
                product_view_shoop.setVisibility(View.GONE);
                rl_vip.setVisibility(View.GONE);
                rl_intelligence.setVisibility(View.GONE);
                person_home_view.setVisibility(View.VISIBLE);
                ll_person_home_view.setVisibility(View.VISIBLE);
                tabsview.setVisibility(View.VISIBLE);
                if (isCheck)
                    radio_button1.setChecked(true);
                break;
            case 1:
                product_view_shoop.setVisibility(View.GONE);
                rl_vip.setVisibility(View.GONE);
                rl_intelligence.setVisibility(View.VISIBLE);
                person_home_view.setVisibility(View.GONE);
                ll_person_home_view.setVisibility(View.GONE);
                tabsview.setVisibility(View.GONE);
                if (isCheck)
                    radio_button2.setChecked(true);
                break;
            case 2:
                rl_vip.setVisibility(View.VISIBLE);
                rl_intelligence.setVisibility(View.GONE);
                person_home_view.setVisibility(View.GONE);
                ll_person_home_view.setVisibility(View.GONE);
                tabsview.setVisibility(View.GONE);
                product_view_shoop.setVisibility(View.VISIBLE);
                if (isCheck)
                    radio_button3.setChecked(true);
                break;
        }

    }

    private View view_person_home;

    private void setHeaderView(View view) {
        adapter.setHeaderView(view);
    }

    /**
     * Builds the list, its two adapters, the tab and segmented controls and the panel containers.
     * It calls initUserData only after every view field is assigned, because the success callback
     * of that request uses them.
     */
    private void initview() {
        person_home_view = new PersonHomeHeardView(this);
        ll_person_home_view = (RelativeLayout) findViewById(R.id.ll_person_home_view);
        view_person_home = findViewById(R.id.view_person_home);
        lvsv_recommended = (RecyclerView) view_person_home.findViewById(R.id.lvsv_recommended);
        lvsv_recommended.setLayoutManager(new LinearLayoutManager(this));
        // Loads the next page when scrolling stops with the last row visible. onScrolled keeps
        // lastVisibleIndex current, and the check compares it with the recommend adapter's item
        // count, which includes the header.
        lvsv_recommended.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.i("----index-111--->" + lastVisibleIndex + "---adapter--->" + adapter.getItemCount() + "--flag->" + (newState == RecyclerView.SCROLL_STATE_IDLE));
                // Example: a header plus 20 boxes gives a count of 21. The scroll stops with
                // position 20 visible, 20 + 1 == 21, so the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleIndex + 1) == adapter.getItemCount()) {
                    Logger.i("------radioType----->" + radioType);
                    // Panel 1 pages through the intelligence view's own counter and its own
                    // isCanLoading flag. Every other panel pages this activity's list, and only
                    // while the person-home area is visible and more data is expected.
                    if (radioType == 1) {
                        if (personHintelligenceView != null && personHintelligenceView.isCanLoading) {
                            personHintelligenceView.pageNO += 1;
                            personHintelligenceView.getDataTask(personHintelligenceView.pageNO);
                            Logger.i("------pageNo---44444->" + personHintelligenceView.pageNO);
                        }
                    } else {
                        Logger.i("------pageNo---33333->" + ll_person_home_view.getVisibility());
                        if (ll_person_home_view.getVisibility() == View.VISIBLE && isCanLoading) {
                            // The counter moves forward before getTask runs, and the fail callback
                            // of getTask moves it back, so a failed page can be requested again.
                            pageNO += 1;
                            getTask();
                            Logger.i("------pageNo---222->" + pageNO);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) lvsv_recommended.getLayoutManager();
                // The position counts the header row too, which is why it lines up with
                // adapter.getItemCount() in the idle check.
                lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                Logger.i("----index---->" + lastVisibleIndex);
            }

        });
        adapter = new MyMarketRecommendAdapter(this);
        setHeaderView(person_home_view);
        lvsv_recommended.setAdapter(adapter);
        lvsv_recommended.setFocusable(false);
        // The order adapter receives the same header instance. Only one of the two adapters is
        // attached at any time, so the header appears once.
        orderAdapter = new MyMarketOrdersAdapter(this, 3);
        orderAdapter.setHeaderView(person_home_view);
        adapter.setOnItemClickListener(new MyMarketRecommendAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, MyMarketBean.BoxBean item) {
                try {
                    // Debounce: when Tools.LongSpace reports that too little time has passed since
                    // last_time, the click is dropped. last_time is still refreshed, so a run of
                    // quick taps keeps being ignored.
                    if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                        return;
                    }
                    last_time = System.currentTimeMillis();
                    // A box with box_types "4" and pre_box_status "1" opens
                    // SendMesBoxStep2Activity directly. Every other box goes to
                    // BoxItemClickListener. Any exception, such as a null status, is caught and
                    // the click does nothing.
                    if (!TextUtils.isEmpty(item.getBox_types()) && item.getBox_types().equals("4") && item.getPre_box_status().equals("1")) {
                        SendMesBoxStep2Activity.show(PersonalHomePageActivity3.this, 0, item.getMatch_id(), item.getBox_id(), StrUtil.toInt(item.getMoney()), item.getBox_type(), 1);
                    } else {
                        BoxItemClickListener itemClick = new BoxItemClickListener(item, PersonalHomePageActivity3.this);
                        itemClick.checkItem();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        person_home_view.setActivity(PersonalHomePageActivity3.this);

        v_page_new = (RelativeLayout) findViewById(R.id.v_page_new);

        tabsview = (TabsView) findViewById(R.id.tabsview);
        v_page_sgg = findViewById(R.id.v_page_sgg);
        v_page_sggs = findViewById(R.id.v_page_sggs);
        sgg_button = (SegmentedGroup) v_page_sgg.findViewById(R.id.sgg_button);
        radio_button1 = (RadioButton) v_page_sgg.findViewById(R.id.radio_button1);
        radio_button2 = (RadioButton) v_page_sgg.findViewById(R.id.radio_button2);
        radio_button3 = (RadioButton) v_page_sgg.findViewById(R.id.radio_button3);

        rl_vip = (RelativeLayout) findViewById(R.id.rl_vip);
        rl_intelligence = (RelativeLayout) findViewById(R.id.rl_intelligence);

        product_view_shoop = (ProductVipShoopView) findViewById(R.id.product_view_shoop);
        person_intelligence = findViewById(R.id.view_intelligence);
        view_vip = findViewById(R.id.view_vip);
        // Runs only after every view above is assigned, because its callback touches them.
        initUserData();
        // Without the order_follow_white flag set to 1, initUserData adds no fourth tab, so a
        // requested tab "3" is changed to "0".
        if (PersonSharePreference.getIntmes("order_follow_white") != 1 && tab_index != null) {
            if (tab_index.equals("3")) {
                tab_index = "0";
            }

        }
        // Each tab click starts again from page 1. It also removes the header before swapping
        // adapters, so the header does not stay attached to the recommend adapter while the order
        // adapter is in use.
        tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                pageNO = 1;
                setHeaderView(null);
                type = position;
                // Tab 3 shows follow orders in orderAdapter. Tabs 0 to 2 attach the recommend
                // adapter with the header again, clear the loaded boxes, reset isCanLoading and
                // homeBean, and reload the detail for the new type.
                if (position == 3) {
                    lvsv_recommended.setAdapter(orderAdapter);
                    orderAdapter.setList(new ArrayList());
                    followOrder.clear();
                    initGetincomelist();
                } else {//其他还按原先的

                    lvsv_recommended.setAdapter(adapter);
                    setHeaderView(person_home_view);
                    box_info.clear();
                    isCanLoading = true;
                    homeBean = null;
                    adapter.setList(new ArrayList<MyMarketBean.BoxBean>(), 3);
                    initDataJcList(false);
                }

            }
        });
    }

    private View person_intelligence;
    private View v_page_sgg;
    private View v_page_sggs;
    private RelativeLayout v_page_new;

    /**
     * Fetches one more page of boxes for the current type and page number, and appends it to
     * box_info. It reads the target id from homeBean, so it relies on initDataJcList having
     * succeeded first; a null homeBean throws inside the try and the id is left out.
     */
    public void getTask() {
        Tips.showWaitingTips(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", PersonSharePreference.getUserLogInId());
            obj.put("ot_type", type);
            obj.put("target_user_id", homeBean.getData().getUser_id());
            obj.put("page", pageNO);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.USER_BOX_LIST);
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    ScoreDetailBean bean = mapper.readValue(data, ScoreDetailBean.class);
                    if ("9004".equals(bean.getMsg_code())) {
                        // A page with fewer than 10 items is treated as the last one. Example:
                        // page 3 returns 6 items, which shows the no-more-data tip and stops
                        // paging. A short first page stops paging without the tip.
                        if (bean.getData() != null && bean.getData().size() < 10 && pageNO != 1) {
                            Tips.showTips(PersonalHomePageActivity3.this, R.string.common_nomore_data);
                            isCanLoading = false;
                        }
                        if (bean.getData() != null && bean.getData().size() < 10 && pageNO == 1) {
                            isCanLoading = false;
                        }
                        // Appends instead of replacing, because box_info holds every page loaded
                        // since the last reset.
                        box_info.addAll(bean.getData());
                        adapter.setList(box_info, 3);
                        Tips.hiddenWaitingTips(PersonalHomePageActivity3.this);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Tips.showTips(PersonalHomePageActivity3.this, "数据加载失败");
                    Tips.hiddenWaitingTips(PersonalHomePageActivity3.this);
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                // Undoes the increment made by the scroll listener, but never goes below 1.
                if (pageNO > 1) {
                    pageNO--;
                }
                Tips.showTips(PersonalHomePageActivity3.this, err.getMessage());
                Tips.hiddenWaitingTips(PersonalHomePageActivity3.this);
            }
        });
    }

    /**
     * Loads the profile, then builds the whole page from it. The success callback sets the panels
     * and radioType, fills the header, picks the list type, builds the tab titles and finally
     * starts the first list load.
     */
    private void initUserData() {
        JSONObject obj = new JSONObject();
        try {
            String user_id = PersonSharePreference.getUserLogInId();
            // With no target user, this returns before any request is sent, and the page stays
            // empty.
            if (TextUtils.isEmpty(person_user_id)) return;
            obj.put("target_user_id", person_user_id);
            if (!TextUtils.isEmpty(user_id)) {
                obj.put("user_id", user_id);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_NEW_USERINFO);
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    infoBean = mapper.readValue(data, MarketNewUserInfoBean.class);
                    // The panel setup runs only when the response carries data. setDataForView
                    // below runs either way, and a null data part throws there, which the catch
                    // handles.
                    if (infoBean.getData() != null) {
                        if (infoBean.getData().isZkStatus()) {
                            iv_activitys.setVisibility(View.VISIBLE);
                        } else {
                            iv_activitys.setVisibility(View.GONE);
                        }

                        // With no expert id but an oversea person id, the page uses the second
                        // segmented layout. The radio fields are pointed at its buttons, and this
                        // must happen before the listener and the visibility checks below, which
                        // use those fields.
                        if (infoBean.getData().getExpert_id() <= 0 && infoBean.getData().getOversea_person_id() > 0) {
                            //没有专属 只有三周
                            radioType = 1;
                            sgg_button = (SegmentedGroup) v_page_sggs.findViewById(R.id.sgg_button);
                            radio_button1 = (RadioButton) v_page_sggs.findViewById(R.id.radio_button1);
                            radio_button2 = (RadioButton) v_page_sggs.findViewById(R.id.radio_button2);
                            radio_button3 = (RadioButton) v_page_sggs.findViewById(R.id.radio_button3);
                            v_page_sgg.setVisibility(View.GONE);
                            v_page_sggs.setVisibility(View.VISIBLE);
                        } else {
                            v_page_sgg.setVisibility(View.VISIBLE);
                            v_page_sggs.setVisibility(View.GONE);
                        }
                        // The listener is attached to whichever group was chosen above.
                        // personHDirectView exists only when expert_id is positive, which is also
                        // the only case in which radio_button3 is visible and can be checked.
                        sgg_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.radio_button1:
                                        setTabLocation(0, false);
                                        topView.getRightTextView().setVisibility(View.VISIBLE);
                                        break;
                                    case R.id.radio_button2:
                                        setTabLocation(1, false);
                                        break;
                                    case R.id.radio_button3:
                                        setTabLocation(2, false);
                                        personHDirectView.setScrollView();
                                        break;
                                }

                            }
                        });
                        // radioType is resolved in order: an expert id sets 2, an oversea id then
                        // sets 1, both ids together set 2 again, and isFromTurntable forces 0.
                        // Example: expert 5 and oversea 7 gives 2, then 1, then 2.
                        if (infoBean.getData().getExpert_id() <= 0) {
                            radio_button3.setVisibility(View.GONE);
                        } else {
                            radioType = 2;
                            radio_button3.setVisibility(View.VISIBLE);
                            personHDirectView = new PersonDirectView();
                            personHDirectView.setActivity(PersonalHomePageActivity3.this, infoBean.getData().getExpert_id() + "", isFromAlert, product_view_shoop, null);
                            personHDirectView.initView(view_vip);
                            personHDirectView.initData(true);
                        }


                        // Creates the intelligence panel only when an oversea id exists. The
                        // scroll listener uses it for panel 1, and onDestroy unregisters its
                        // adapter.
                        if (infoBean.getData().getOversea_person_id() <= 0) {
                            radio_button2.setVisibility(View.GONE);
                        } else {
                            radioType = 1;
                            radio_button2.setVisibility(View.VISIBLE);

                            personHintelligenceView = new PersonHintelligenceView(PersonalHomePageActivity3.this, infoBean.getData().getOversea_person_id() + "");
                            personHintelligenceView.initView(person_intelligence);
                        }
                        // When neither extra panel exists, the segmented bar is hidden and
                        // setTabLocation is not called. The default panel 0 views keep their
                        // layout visibility.
                        if (radio_button3.getVisibility() == View.GONE && radio_button2.getVisibility() == View.GONE) {
                            v_page_new.setVisibility(View.GONE);
                        } else {
                            v_page_new.setVisibility(View.VISIBLE);

                            if (radio_button3.getVisibility() == View.VISIBLE && radio_button2.getVisibility() == View.VISIBLE) {
                                radioType = 2;
                            }

                            // Coming from the turntable always opens the standard panel, whichever
                            // extra panels exist.
                            if (isFromTurntable) {
                                radioType = 0;
                            }

                            setTabLocation(radioType, true);
                        }
                    }
                    setDataForView(infoBean);

                    // An explicit tab_index wins. Values other than "0" to "3" leave type at its
                    // current value. Without a tab_index, the server's ct_ot_type is used, falling
                    // back to 0.
                    if (!tab_index.equals("")) {
                        if (tab_index.equals("0")) {
                            type = 0;
                        } else if (tab_index.equals("1")) {
                            type = 1;
                        } else if (tab_index.equals("2")) {
                            type = 2;
                        } else if (tab_index.equals("3")) {
                            type = 3;
                        }
                    } else {
                        if (!TextUtils.isEmpty(infoBean.getData().getCt_ot_type())) {
                            type = StrUtil.toInt(infoBean.getData().getCt_ot_type());
                        } else {
                            type = 0;
                        }
                    }

                    // These fields are read later by share. A missing share object throws here and
                    // skips everything below, including the first list load.
                    shareTitle = infoBean.getData().getShare().getShareTitle();
                    shareCount = infoBean.getData().getShare().getShareCount();
                    shareUrl = infoBean.getData().getShare().getShare();
                    share_oversea = infoBean.getData().getShare().getShare_oversea();
                    phi_personal_home.setValue(infoBean.getData());
                    // initUserData runs only once, from initview, so titles starts empty here. The
                    // first three tabs are always added.
                    titles.add(getJc());
                    titles.add(getYp());
                    titles.add(getDxq());
                    // The fourth tab, index 3, is added only when the android-show preference is
                    // not "0" and order_follow_white is 1. It maps to the follow-order list that
                    // type 3 selects.
                    if (!"0".equals(PersonSharePreference.getAndroidShow()) && PersonSharePreference.getIntmes("order_follow_white") == 1) {
                        titles.add(PersonSharePreference.getStringMes(PersonSharePreference.sd));
                    }
                    tabsview.setTitles(titles, false, R.color.score_yellow_bg, R.color.score_yellow_bg, ThemeSwitchUtils.getFontColor3());
                    tabsview.setActionTab(type, R.color.score_yellow_bg, ThemeSwitchUtils.getFontColor3());


                    // When the page opens on tab 3, it skips the box detail and goes straight to
                    // the order adapter, the same way a click on tab 3 does.
                    if (type == 3) {
                        lvsv_recommended.setAdapter(orderAdapter);
                        orderAdapter.setList(new ArrayList());
                        followOrder.clear();
                        initGetincomelist();
                    } else {
                        initDataJcList(false);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Without profile data the page cannot be built, so it shows the error text and
            // closes.
            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                try {
                    Tips.showTips(PersonalHomePageActivity3.this, err.getMessage());
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the header widgets from the profile and wires the follow button. Because is_focus is
     * read again on every tap, the button always works from the latest state.
     */
    private void setDataForView(MarketNewUserInfoBean infoBean) {
        userinfo = infoBean.getData();
        String head = userinfo.getFace_url();
        if (!TextUtils.isEmpty(head)) {
            // The avatar is loaded only when a URL is present; otherwise the layout's default
            // image stays.
            GlideImageUtil.getInstance().glideCircleLoadImage(this, head, iv_user_icon, 0, R.drawable.error_heard);
        }
        tv_user_name.setText(userinfo.getUser_name());
        tv_user_summary.setText("简介： " + userinfo.getSummary());
        expand_text_view.setText("简介： " + userinfo.getSummary());
        tv_good_league.setText(userinfo.getGood_league());
        try {
            StrUtil.toInt(userinfo.getStar().getV());
        } catch (Exception e) {
            e.printStackTrace();
        }
        phi_personal_home_honor.setValue(userinfo.getBadge().getV());
        phi_personal_home.setValue(userinfo.getIs_expert());
        tv_fans_title.setText(userinfo.getFans().getK() + "：");
        tv_fans_count.setText(userinfo.getFans().getV());

        // An is_focus of "3" hides the follow button but keeps its layout space. "1" shows the
        // followed state (setViewflag(false)), and any other value shows the not-followed state,
        // matching what FocusMatch sets after success.
        if ("3".equals(userinfo.getIs_focus())) fv_gz.setVisibility(View.INVISIBLE);
        else if ("1".equals(userinfo.getIs_focus())) fv_gz.setViewflag(false);
        else fv_gz.setViewflag(true);

        fv_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is kept in the add_del field so that the login callback below can
                // reuse it after a deferred login.
                if ("1".equals(userinfo.getIs_focus())) {
                    add_del = "del";
                } else {
                    add_del = "add";
                }
                if (PersonSharePreference.isLogInState(PersonalHomePageActivity3.this)) {
                    FocusMatch(person_user_id, add_del);
                } else {
                    LoginActivity.show(PersonalHomePageActivity3.this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            // The login success callback may not run on the UI thread, so the
                            // request is posted through runOnUiThread, since its success callback
                            // updates fv_gz.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FocusMatch(person_user_id, add_del);
                                }
                            });
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Holds the last follow action, "add" or "del", between the tap and a deferred login.
     */
    String add_del = "";
    private int type = 0;
    ArrayList<String> titles = new ArrayList<>();

    /**
     * Loads the header detail and the first box list for the current type, and appends the boxes
     * to box_info. Callers clear box_info beforehand when they switch tabs. The isPullRefresh
     * argument is not read.
     */
    private void initDataJcList(boolean isPullRefresh) {

        VolleyTask task = null;
        JSONObject obj = new JSONObject();
        Tips.showWaitingTips(this);
        try {
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                obj.put("user_id", user_id);

            }
            // With no target user, this returns before sending any request.
            if (TextUtils.isEmpty(person_user_id)) return;
            obj.put("target_user_id", person_user_id);

            // Types 0 and 1 are sent as strings; any other type is sent as a number.
            if (type == 0) {//竞彩
                obj.put("ot_type", "0");//获取竞彩详情参数
            } else if (type == 1) {//非竞彩
                obj.put("ot_type", "1");//获取非竞彩详情参数
            } else {
                obj.put("ot_type", type);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String intername_url = AppIntefaceUrlConfig.MYMARKET_NEW_USER_DETAIL;
        task = new VolleyTask(this, intername_url);
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Kept so that getTask can read the target id from it for later pages. Tab
                    // clicks reset it to null.
                    homeBean = mapper.readValue(data, PagerHomeUserBean.class);

                    if (null != homeBean) {
                        person_home_view.setDataForView(homeBean, type, infoBean);
                        // Even when the response holds no boxes, the adapter is still given
                        // box_info, so the list and the header refresh.
                        if (homeBean.getData().getBox_info().size() > 0) {
                            box_info.addAll(homeBean.getData().getBox_info());
                        }
                        adapter.setList(box_info, 3);
                        lvsv_recommended.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(PersonalHomePageActivity3.this);
                }

            }

            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                Tips.hiddenWaitingTips(PersonalHomePageActivity3.this);
            }
        });
    }

    /**
     * Posts a follow or unfollow request. Empty arguments are left out of the body instead of
     * being sent as empty strings.
     */
    private void FocusMatch(String gz_user_id, final String status) {

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
        JSONObject obj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gz_user_id)) {
                obj.put("gz_user_id", gz_user_id);
            }
            String fans_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(fans_id)) {
                obj.put("fans_id", fans_id);
            }

            if (!TextUtils.isEmpty(status)) {
                obj.put("status", status);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean bean = mapper.readValue(data, BaseBean.class);
                    EventItemBean evitemBean = new EventItemBean();
                    evitemBean.setItem_index(item_index);
                    // Only a msg_code of "9004" changes the button and userinfo. That branch also
                    // posts an EventItemBean carrying item_index and the new focus state, so other
                    // subscribers can update their copy.
                    if (bean.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                            fv_gz.setViewflag(true);
                            Tips.showTips(PersonalHomePageActivity3.this, "取消订阅");
                            userinfo.setIs_focus("0");
                            evitemBean.setIs_focuse(false);
                        } else {
                            fv_gz.setViewflag(false);
                            Tips.showTips(PersonalHomePageActivity3.this, "订阅成功");
                            userinfo.setIs_focus("1");
                            evitemBean.setIs_focuse(true);
                        }
                        Logger.i("info", "====EventItemBean=EventBus.getDefault().post(evitemBean)==");
                        EventBus.getDefault().post(evitemBean);
                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(PersonalHomePageActivity3.this, "已取消订阅");
                        } else {
                            Tips.showTips(PersonalHomePageActivity3.this, "取消订阅失败");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips("操作失败");
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                Tips.showTips("操作失败");
            }
        });
    }

    /**
     * Time of the last list-item click, used by the debounce in the recommend adapter's item
     * listener.
     */
    private long last_time = 0;

    private boolean isFromTurntable;

    /**
     * Handles the share button and the avatar. The share branch does not return, but the share
     * view is not the avatar, so at most one branch acts for a click.
     */
    @Override
    public void onClick(View v) {
        if (v == topView.getRightTextView()) {
            // From Marshmallow on, share first asks for external-storage write permission, because
            // it saves a screenshot there. Denial shows an explanation dialog instead of sharing.
            if (SDKUtil.hasMarshmallow()) {
                XPermissionUtils.requestPermissions(this, 10003,
                        new String[]{
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                        }, new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                share();
                            }

                            @Override
                            public void onPermissionDenied() {
                                XPermissionUtils.showAlertDialog(PersonalHomePageActivity3.this, getString(R.string.save_space));
                            }
                        });
            } else {
                share();
            }
        }
        // The avatar opens MinemypageActivity for the same target user, with mode 2.
        if (v.getId() == R.id.iv_user_icon) {
            MinemypageActivity.show(this, 2, person_user_id);
            return;
        }

    }

    MyMarketBean.BoxBean boxBean = null;
    private String share_oversea = "";


    /**
     * Builds the share payload from the profile's share fields. It also attaches a screenshot of
     * the window, passing the top bar height plus the status bar height to Tools.getViewBitmap,
     * saved as screen.png on the SD path. The image path is set only when saving succeeds.
     */
    private void share() {
        ShareDataBean shareData = new ShareDataBean();
        String screen_path = DeviceUtil.getSDPath() + "/screen.png";
        if (Tools.savePic(Tools.getViewBitmap(getWindow().getDecorView(), topView.getHeight() + DeviceUtil.getStatusBarHeight()), screen_path)) {
            shareData.setShare_image_path(screen_path);
        }
        shareData.setShare_text(shareCount);
        shareData.setShare_title(shareTitle);
        shareData.setShare_http_url(shareUrl);
        // The URL is resolved last and overwrites the earlier setting: share_oversea applies only
        // when it is non-empty and a non-standard panel is shown. Example: radioType 2 with
        // share_oversea set uses share_oversea; radioType 0 always uses shareUrl.
        if (!TextUtils.isEmpty(share_oversea)) {
            if (radioType == 0) {
                shareData.setShare_http_url(shareUrl);
            } else {
                shareData.setShare_http_url(share_oversea);
            }
        } else {
            shareData.setShare_http_url(shareUrl);
        }
        shareData.setShare_status_alerts_id("");
        shareData.setShare_status_match_id("");
        shareData.setShare_status_type("2");
        shareData.setShare_status_user_id(person_user_id);
        ShareActivity.show(this, shareData);
    }


    /**
     * Page analytics start here and end in onPause, keyed by the simple class name, so the two
     * calls stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private PersonDirectView personHDirectView;

    /**
     * Updated by onScrolled and compared in onScrollStateChanged to detect the end of the list.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    private PersonHintelligenceView personHintelligenceView;
    /**
     * Shared by getTask, initGetincomelist, the tab listener, the scroll listener and mHandler.
     * Every reset sets it back to 1.
     */
    private int pageNO = 1;//当前页数
    private boolean isCanLoading = true;

    /**
     * Null until initDataJcList succeeds; a tab switch resets it to null.
     */
    private PagerHomeUserBean homeBean;

    /**
     * Forwards any non-null JSONObject event to the header view.
     */
    public void onEvent(JSONObject object) {
        if (object != null) {
            person_home_view.update(object);
        }
    }

    /**
     * Only the "vip_refresh" string acts, and only when the expert panel was created, by reloading
     * it with initData(false).
     */
    public void onEvent(String eventStr) {
        if (eventStr != null) {
            if (eventStr.equals("vip_refresh")) {
                if (personHDirectView != null) {
                    personHDirectView.initData(false);
                }
            }
        }
    }

    /**
     * Every box loaded for the current tab, across pages. The EventBus handlers change items in
     * place and then refresh the adapter.
     */
    private ArrayList<MyMarketBean.BoxBean> box_info = new ArrayList<>();

    /**
     * Zeroes zk_money on every loaded box and hides the activity icon, which initUserData showed
     * based on zkStatus.
     */
    public void onEvent(LuckDrawEventBean event) {
        if (event != null)
            if (box_info != null) {
                for (MyMarketBean.BoxBean bean : box_info) {
                    bean.setZk_money("0");
                }
                adapter.setList(box_info, 3);
                iv_activitys.setVisibility(View.GONE);
            }
    }


    /**
     * Updates every loaded box whose id matches. It sets pre_box_status to "0", sets no_reason to
     * 0 when the event has a general reason and to 1 otherwise, and sets box_type to 1 when either
     * jc or jc_rq has more than one entry. An exception stops the loop and skips the adapter
     * refresh.
     */
    public void onEvent(final BoxMesFreEventBean obj) {
        if (obj == null) return;
        try {
            for (MyMarketBean.BoxBean bean : box_info) {
                if (bean.getBox_id().equals(obj.getBox_id())) {
                    bean.setPre_box_status("0");
                    if (!TextUtils.isEmpty(obj.getGeneral_reason()) && obj.getGeneral_reason().length() > 0) {
                        bean.setNo_reason(0);
                    } else {
                        bean.setNo_reason(1);
                    }
                    // Example: two entries in jc gives size 2 > 1, so box_type becomes 1. One
                    // entry in each list leaves box_type unchanged.
                    if (obj.getJc().size() > 1 || obj.getJc_rq().size() > 1) {//复式命中
                        bean.setBox_type(1);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Marks every matching loaded box with pre_box_status "3" and refreshes the list.
     */
    public void onEvent(final BoxMesFreBuyEventBean obj) {
        if (obj == null) return;
        try {
            for (MyMarketBean.BoxBean bean : box_info) {
                if (bean.getBox_id().equals(obj.getBox_id())) {
                    bean.setPre_box_status("3");
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it runs on the main looper. It overrides dispatchMessage, so any message, whatever its what
     * value, reloads follow orders from page 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pageNO = 1;
            // The reload happens only under the same preference conditions that add the fourth tab
            // in initUserData.
            if (!"0".equals(PersonSharePreference.getAndroidShow())) {
                if (PersonSharePreference.getIntmes("order_follow_white") == 1) {
                    initGetincomelist();
                }
            }


        }
    };


    public void onEvent(GenDanCallBackEventBean eventBean) {
        // Acts only while the follow-order tab is selected, and reloads one second after the
        // event.
        if (3 == type) {
            //延迟1秒刷新跟单列表
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
        }
    }

    /**
     * Loads one page of follow orders and appends it to followOrder. A first-page request clears
     * the list before sending, and a success moves pageNO to the next page. On failure pageNO is
     * unchanged, so the same page is requested again.
     */
    private void initGetincomelist() {
        if (pullFlag)
            Tips.showWaitingTips(this);
        String url = AppIntefaceUrlConfig.ORDER_RECOMMEND_PERSON;
        VolleyTask task = new VolleyTask(this, url);
        JSONObject obj = new JSONObject();
        try {
            if (PersonSharePreference.isLogInState(this)) {
                obj.put("user_id", PersonSharePreference.getUserLogInId());
            }
            obj.put("target_user_id", person_user_id);
            // Clearing here, before the request is sent, keeps a page-1 reload from adding a
            // second copy of rows already shown.
            if (1 == pageNO) {
                followOrder.clear();
            }
            obj.put("page", pageNO);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        task.initPOST(obj, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    MyOrderlBean lst = null;

                    lst = mapper.readValue(data, MyOrderlBean.class);

                    if (lst.getStatistics() != null) {
                        person_home_view.setData(lst.getStatistics());
                    }
                    // The statistics update the header even when the page holds no orders. The
                    // adapter is refreshed either way.
                    if (lst.getFollowOrder() != null && lst.getFollowOrder().size() > 0) {
                        followOrder.addAll(lst.getFollowOrder());
                    }
                    Logger.i("----------------all_recom--size-------------->" + followOrder.size());
                    orderAdapter.setList(followOrder);
                    // The counter moves only after a parsed response, so it always names the next
                    // page to fetch.
                    pageNO++;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(PersonalHomePageActivity3.this);
                }


            }

            // A failure only logs and hides the waiting tip, leaving the list and pageNO as they
            // were.
            @Override
            public void fail(VolleyTaskError err) {
                Logger.i("info", "======sss=" + err.getMessage());

                err.printStackTrace();
                Tips.hiddenWaitingTips(PersonalHomePageActivity3.this);
            }
        });
    }

    private boolean pullFlag = false;

    /**
     * Every follow order loaded since the last page-1 reset, shown by orderAdapter.
     */
    List<MyOrderlBean.OrderFollow> followOrder = new ArrayList<>();

    /**
     * Releases what this page registered elsewhere: the EventBus subscription, the intelligence
     * adapter held by the UserBuyInterllingenCallBack singleton, and the header reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The adapter exists only when the oversea panel was created, so both checks guard the
        // removal.
        if (personHintelligenceView != null && personHintelligenceView.newAdapter != null) {
            UserBuyInterllingenCallBack.getInst().removeBuyInterllAction(personHintelligenceView.newAdapter);
        }
        if (person_home_view != null) {
            person_home_view = null;
        }
        System.gc();

    }
}
