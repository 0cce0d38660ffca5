/*
 * Shows the signed-in user's market page: a header with avatar, nickname, a role-based badge, fan
 * and follow counts and balance, above a tab strip tied to a pager of market fragments. setupViews
 * sets up the top bar and starts the account request, then finds the views and moves to the
 * starting page given by the number extra. The pager adapter is built only when the account
 * response parses, so the fragments receive that parsed UserInfoAccountBean. The apply image
 * checks the verify_account preference and the blacklist flag before opening the release dialog.
 * Three onEvent handlers change entries of all_recom and then refresh recommenAdapter.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.fragment.MarketAttentionFragment;
import com.braravex.zqmf.activity.market.fragment.MarketConsumeFragment;
import com.braravex.zqmf.activity.market.fragment.MarketOrderChildFragment;
import com.braravex.zqmf.activity.market.fragment.MarketOrderFragment;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.mine.SelfCardActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.swipemenu.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @Description:我的市场
 */
public class MyMarketActivity extends BasicActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private NoScrollViewPager my_market_viewpager;
    private CommonTopView topView;
    private TextView rightTextView;
    private TabsView tabsView;
    private RelativeLayout sticky_header;
    private LinearLayout stickyLayout;
    private ImageView recom_apply;
    private int pageNO = 1;
    private ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();
    private RDmarketsIndexBean.ListBean boxBean;
    /**
     * Set to 2 only in setfirstView, when the starting page is 2.
     */
    private int custom_recomm = 0;
    private ClutterFunction cfc;
    private BoxReleaseDailog boxreleaseDailog;
    private MyMarketRecommAdapter recommenAdapter;
    /**
     * Starting page index, read from the number extra by onInitParams. setfirstView, initViewPager
     * and the tab strip's first highlighted tab all use it.
     */
    private int number;
    private LoginNewAccountdailog createdialog;
    /**
     * Null until the account request succeeds. The consume fragments and the release dialog
     * receive it, and isNotBlacklisted checks it, treating null as not blocked.
     */
    private UserInfoAccountBean userInfoBean;
    private ImageView header, im_open, im_vip, im_jc, vipImg;
    private TextView title, fans, attention, mark_money;
    private View v_recomm_my_market;
    private int jc_yp = 0;
    private long last_time = 0L;

    /**
     * Starts this screen with index stored under the number extra, which onInitParams reads back
     * to choose the first page and highlighted tab.
     */
    public static void show(Activity activity, int index) {
        Intent intent = new Intent(activity, MyMarketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("number", index);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        number = bundle.getInt("number");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // initView finds the pager and header views that the account callback fills, and
        // setfirstView needs the pager found by initView, so setfirstView must stay after
        // initView.
        setContentView(R.layout.recomm_my_market);
        initHeardView();
        initView();
        cfc = new ClutterFunction(this);
        recom_apply.setVisibility(View.VISIBLE);
        recom_apply.setImageResource(R.drawable.recom_apply);
        // setPadding takes raw pixels, so this spacing does not scale with screen density.
        recom_apply.setPadding(10, 5, 10, 5);
        recom_apply.setOnClickListener(this);
        setfirstView();
    }

    /**
     * Moves the pager to number only for 0, 1 or 2; any other value, including 3, leaves the
     * current item unchanged here. initViewPager applies number again once the adapter exists.
     */
    private void setfirstView() {
        if (number == 0) {
            my_market_viewpager.setCurrentItem(0);
        } else if (number == 1) {
            my_market_viewpager.setCurrentItem(1);
        } else if (number == 2) {
            custom_recomm = 2;
            my_market_viewpager.setCurrentItem(2);
        }
    }

    /**
     * Runs only from the account success callback, after userInfoBean is parsed; both consume
     * pages get that bean, with 1 and 2 as first argument. The fourth page depends only on
     * order_follow_white being 1, while initTitles also requires getAndroidShow() to differ from
     * "0" before adding the fourth tab title.
     */
    private void initViewPager(boolean show) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MarketAttentionFragment.newInstance());
        fragments.add(MarketConsumeFragment.newInstance(1, userInfoBean));
        fragments.add(MarketConsumeFragment.newInstance(2, userInfoBean));
        if (PersonSharePreference.getIntmes("order_follow_white") == 1) {
            fragments.add(MarketOrderFragment.newInstance());
        }
        CircleFragmentAdapter adapter = new CircleFragmentAdapter(getSupportFragmentManager(),
                fragments);
        my_market_viewpager.setAdapter(adapter);
        my_market_viewpager.setCurrentItem(number);
        // The offscreen limit equals the fragment count (3 or 4), so once built every page stays
        // created and switching tabs does not rebuild them.
        my_market_viewpager.setOffscreenPageLimit(fragments.size());
        // recommenAdapter exists only from here on; an onEvent handler running before this hits a
        // null adapter and ends in its catch block.
        recommenAdapter = new MyMarketRecommAdapter(this);

    }


    private void initHeardView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        rightTextView = topView.getRightTextView();
        rightTextView.setOnClickListener(this);
        topView.setAppTitle(getString(R.string.my_marekt));
        topView.getRightTextView().setVisibility(View.VISIBLE);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first; without this the icon would not be drawn.
        Drawable myDrawable = getResources().getDrawable(R.drawable.recom_wo_2);
        myDrawable.setBounds(0, 0, myDrawable.getMinimumWidth(), myDrawable.getMinimumHeight());
        topView.getRightTextView().setCompoundDrawables(myDrawable, null, null, null);
        topView.getRightTextView().setVisibility(View.VISIBLE);
        topView.getRightTextView().setOnClickListener(this);
        recom_apply = (ImageView) findViewById(R.id.iv_play_pptv);

        // The account request starts here, so each setupViews sends it once.
        initUserInfoData(true);
    }

    private void initView() {
        v_recomm_my_market = findViewById(R.id.v_recomm_my_market);
        vipImg = (ImageView) findViewById(R.id.vip_img);
        v_recomm_my_market.setVisibility(View.GONE);
        sticky_header = (RelativeLayout) findViewById(R.id.sticky_header);
        sticky_header.setOnClickListener(this);
        my_market_viewpager = (NoScrollViewPager) findViewById(R.id.my_market_viewpager);
        fans = (TextView) findViewById(R.id.tv_recom_new_header_fans);
        title = (TextView) findViewById(R.id.tv_recom_new_header_title);
        attention = (TextView) findViewById(R.id.tv_recom_new_header_attention);
        header = (ImageView) findViewById(R.id.iv_recomm_market_head);
        im_open = (ImageView) findViewById(R.id.im_open);
        im_vip = (ImageView) findViewById(R.id.im_vip);
        im_jc = (ImageView) findViewById(R.id.im_jc);
        mark_money = (TextView) findViewById(R.id.tv_recom_new_money);
        tabsView = (TabsView) findViewById(R.id.tabsview_mymarket);
        tabsView.setTitles(initTitles(), true, ThemeSwitchUtils.getscore_item_bg(), ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor3());
        tabsView.setActionTab(number, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor3());
        // Maps a tapped index straight to the same pager page; indexes outside 0 to 3 do nothing.
        tabsView.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        my_market_viewpager.setCurrentItem(0);
                        break;
                    case 1:
                        my_market_viewpager.setCurrentItem(1);
                        break;
                    case 2:
                        my_market_viewpager.setCurrentItem(2);
                        break;
                    case 3:
                        my_market_viewpager.setCurrentItem(3);
                        break;
                }
            }
        });
        stickyLayout = (LinearLayout) findViewById(R.id.sl_sticky);

    }

    @Override
    public void onClick(View v) {
        // The top-right text opens the logged-in user's home page, the sticky header opens
        // SelfCardActivity, and the apply image goes through sendListener or the login dialog.
        switch (v.getId()) {
            case R.id.tv_topRightText:
                PersonalHomePageActivity3.show(this, PersonSharePreference.getUserLogInId(), "", 0);
                break;
            case R.id.sticky_header:
                SelfCardActivity.show(this);
                break;
            case R.id.iv_play_pptv:
                // Only the exact string "1" counts as set; any other value opens
                // LoginNewAccountdailog instead of the release dialog.
                if (PersonSharePreference.getverify_account().equals("1")) {
                    //已设置定位号
                    sendListener();
                } else {
                    //未设置
                    createdialog = new LoginNewAccountdailog(this);
                    createdialog.showDialog(this, 0, 0);
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause in onPause, using the simple class name as page name,
        // so the Umeng analytics page time covers exactly the visible period.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        switch (arg0) {
            case 3:
                break;
        }
    }

    /**
     * Three titles are fixed. A fourth is added only when getAndroidShow() is not "0" and
     * order_follow_white is 1; for example "0" gives three titles even if the preference is 1.
     */
    private ArrayList<String> initTitles() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.my_market_subscribe));
        list.add(getString(R.string.my_market_consume));
        list.add(getString(R.string.my_marekt_recommend));
        if (!"0".equals(PersonSharePreference.getAndroidShow())
                && PersonSharePreference.getIntmes("order_follow_white") == 1) {
            list.add(getString(R.string.my_market_order));
        }
        return list;
    }

    private void initGetOrder() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MarketOrderChildFragment());
        fragments.add(new MarketOrderChildFragment());
    }

    /**
     * 注册更新已读状态
     *
     * @param eventBean
     */
    public void onEvent(BoxMesReadEventBean eventBean) {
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
     * 当月取消/申请免单成功
     *
     * @param eventBean
     */
    public void onEvent(BoxMesFreEventBean eventBean) {
        if (null != eventBean) {
            try {
                for (MyMarketBean.BoxBean box : all_recom) {
                    if (box.getBox_id().equals(eventBean.getBox_id())) {
                        box.setPre_box_status("0");
                        if (!TextUtils.isEmpty(eventBean.getGeneral_reason()) && eventBean.getGeneral_reason().length() > 0) {
                            box.setNo_reason(0);
                        } else {
                            box.setNo_reason(1);
                        }
                        if (eventBean.getJc().size() > 1 || eventBean.getJc_rq().size() > 1) {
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
     * 当月购买免单成功
     *
     * @param eventBean
     */
    public void onEvent(BoxMesFreBuyEventBean eventBean) {
        if (null != eventBean) {
            try {
                for (MyMarketBean.BoxBean box : all_recom) {
                    if (box.getBox_id().equals(eventBean.getBox_id())) {
                        box.setPre_box_status("3");
                    }
                }
                recommenAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private MyMarketBean.BoxBean box = null;

    /**
     * The event handlers search this list by box_id, change the matching entries in place and then
     * refresh recommenAdapter.
     */
    ArrayList<MyMarketBean.BoxBean> all_recom = new ArrayList<>();

    /**
     * 获取用户的信息和账户信息
     */
    private void initUserInfoData(final boolean isRequest) {
        VolleyTask vt = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_NEW_GETUSERINFOACCOUNT);
        JSONObject jsonObject = new JSONObject();
        try {
            if (PersonSharePreference.isLogInState(this)) {
                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        vt.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String datas) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    // If readValue throws, the catch below skips everything after it, including
                    // initViewPager, so the pager stays without an adapter.
                    userInfoBean = objectMapper.readValue(datas, UserInfoAccountBean.class);
                    UserInfoAccountBean.InfoAc userInfoAc = userInfoBean.getData();
                    userInfoBean.setIs_open_market(userInfoAc.getIs_open_market());
                    userInfoBean.setIs_box(userInfoAc.getIs_box());
                    userInfoBean.setIs_black(userInfoAc.isIs_black());
                    Logger.i("---------------->" + userInfoBean);
                    Logger.i("-------ac--------->" + userInfoAc.getProfile_image_url());

                    initViewPager(true);

                    //关注，粉丝，彩金
					/*
					 * 头像
					 */
                    GlideImageUtil.getInstance().glideLoadImage(MyMarketActivity.this,
                            userInfoAc.getProfile_image_url(), header);
					/*
					 * 用户名
					 */
                    title.setText(userInfoAc.getNick_name());

                    String role = userInfoAc.getRole();
                    // An empty role leaves the badge as the layout set it; a role of "2" shows it,
                    // while "1" or "0" hides it.
                    if (StrUtil.isNotEmpty(role)) {
                        if (StrUtil.toInt(role) > 1) {
                            vipImg.setVisibility(View.VISIBLE);
                        } else {
                            vipImg.setVisibility(View.GONE);
                        }
                    }

					/*
					 * 粉丝 约定的字tips在开始就资源文件已定义,此处无需在做变更操作
					 */
                    String fansStr = String.format(getResources().getString(
                            R.string.my_market_new_header_fans), userInfoAc.getFans_count());
                    // Shows the server's label and the count, e.g. label Fans with count 12 gives
                    // "Fans: 12".
                    fans.setText(userInfoAc.getFans_desc() + ": " + userInfoAc.getFans_count());
                    /*
                     * 关注
					 */
                    String attenStr = String.format(getResources().getString(
                            R.string.my_market_new_header_attention), userInfoAc.getFocus_count());

                    attention.setText(userInfoAc.getFocus_desc() + ": " + userInfoAc.getFocus_count());

				/*
				 * 彩金
				 * */
                    String money = userInfoAc.getMoney();
                    // Null or empty money becomes "0.00", and "0" also shows "0.00". Any other
                    // value goes through StrUtil.resultStr with the two-decimal pattern #0.00.
                    if (TextUtils.isEmpty(money)) {
                        money = "0.00";
                    }
                    if ("".equals(money) || "0".equals(money)) {
                        mark_money.setText("0.00");
                    } else {
                        mark_money.setText(StrUtil.resultStr(money, "#0.00"));
                    }

                    if (isRequest) {
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError msg) {
                msg.printStackTrace();
                msg.getMsg_code();
            }
        });
    }


    /**
     * Clears the ApplyForNextActivity cache on every attempt, even when the account then proves
     * blocked. The dialog's flag is true only when expert_vest is exactly "1". It gets
     * userInfoBean, which is still null if the account request has not succeeded.
     */
    private void sendListener() {
        ApplyForNextActivity.clearCache();
        // A banned account sees the server's message instead of the dialog.
        if (isNotBlacklisted()) {
            if (PersonSharePreference.getexpert_vest().equals("1")) {
                //内嵌
                boxreleaseDailog = new BoxReleaseDailog(MyMarketActivity.this, true, userInfoBean);
            } else {
                //外链
                boxreleaseDailog = new BoxReleaseDailog(MyMarketActivity.this, false, userInfoBean);
            }
            boxreleaseDailog.showDialog("");
        }
    }
    
    /**
     * Returns false only when the bean, its data and the is_black flag are all present and true,
     * after showing is_black_msg; a missing bean or data counts as not blacklisted.
     */
    private boolean isNotBlacklisted() {
        //判断是否封号
        if (null != userInfoBean && null != userInfoBean.getData() && userInfoBean.getData().isIs_black()) {
            Tips.showAlert(this, userInfoBean.getData().getIs_black_msg());
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 20 with RESULT_OK is handled: RESULT_OK is passed on to this screen's
        // caller and the screen closes. Every result still reaches the superclass afterwards.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
