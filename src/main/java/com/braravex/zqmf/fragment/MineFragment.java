/*
 * Builds the "mine" tab screen and switches it between a logged-in view, which shows the personal
 * page, and a logged-out view, which wires the login and register buttons. Login state is read
 * from PersonSharePreference on creation, on resume and whenever the tab is shown again, and each
 * check ends in setLoginState. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, so the onEvent methods can fire while no view exists. Three Handlers carry work back
 * to the thread that built the fragment: one for login, one handed to the personal page for
 * logout, chat and notice-dot messages, and one for the unread-message dot.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.MyFollowActivity;
import com.braravex.zqmf.activity.mine.MinemypageView;
import com.braravex.zqmf.activity.mine.MinemypagenewsActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.RegisterActivity;
import com.braravex.zqmf.activity.mine.SettingActivity;
import com.braravex.zqmf.bean.DayNight;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.bean.eventbus.CustomerEventBean;
import com.braravex.zqmf.bean.eventbus.WarmTipEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 我的
 */
public class MineFragment extends Fragment implements View.OnClickListener {


    private View view;

    private MinemypageView pageview;
    private CommonTopView topview;
    public static final int CHAT_WHAT = 0X101;
    public static final int MESSAGE_NOTICE_WHAT = 0X102;
    public static final int MESSAGE_CANCEL = 10;
    private RelativeLayout loginLayout;
    private LoadingView loadingview;
    private Button loginBtn, registerBtn;
    private ImageView iv_red_received_mes;
    private RelativeLayout rl_warm_tips;
    private TextView tv_warm_tip;

    /**
     * Any message, whatever its what value, switches to the logged-in state; posting it queues the
     * switch instead of running it inside the caller.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setLoginState(true);
        }
    };
    /**
     * Handed to the personal page through setShowView, so that view can report back here; arg1 is
     * tested before what, so a message with arg1 44 always logs out whatever its what.
     */
    private Handler handleexit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 44) {
                setLoginState(false);
            } else if (msg.what == CHAT_WHAT) {
                // Logged in opens the customer web chat; otherwise the login screen opens and a
                // successful login only refreshes this page, without opening the chat.
                if (PersonSharePreference.isLogInState(getActivity())) {
                    customerChatView();
                } else {
                    LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            setLoginState(true);

                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }

            } else if (msg.what == MESSAGE_NOTICE_WHAT) {
                topview.showNoticeRed(View.VISIBLE);
            } else if (msg.what == MESSAGE_CANCEL) {
                topview.showNoticeRed(View.GONE);
            }
        }

    };
    private ImageView recom_apply;
    private RelativeLayout rl_xinshou;
    private ImageView im_0, im_1, im_1left, im_1right, im_2;
    /**
     * Shared by all five guide-overlay images: any tap stores the guide as seen and hides the
     * overlay, and only im_1 also opens the follow list.
     */
    private View.OnClickListener MyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == im_1) {

                PersonSharePreference.savefirstwo(1);

                MyFollowActivity.show(getActivity(), null, 0);

                rl_xinshou.setVisibility(View.GONE);
            } else {
                PersonSharePreference.savefirstwo(1);

                rl_xinshou.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Runs on the thread that built the fragment, so an event posted from another thread can still
     * touch the red-dot view; the count comes from preferences, not from the message, e.g. a
     * stored count of 3 shows the dot and 0 hides it.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //若数量不为0就显示
            int intmes = PersonSharePreference.getIntmes(PersonSharePreference.customer_mes_un_readnumber);
            Logger.i("inf", "========CustomerEventBean==un_readnum=" + intmes);
            setIsRecNewMes(intmes > 0);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root.
        view = inflater.inflate(R.layout.mine_fragment_layout, null);
        initview();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    //跳转到在线客服
    private void customerChatView() {
        Tools.skipCustomerWebView(getActivity());
    }

    private void initHeardView() {
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.seting);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.show(getActivity());
            }
        });
        topview.setImageRigthRes(R.drawable.tixing3);
        topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinemypagenewsActivity.show(getActivity(), 0);

            }
        });
        // 充值
        topview.getLeftText().setVisibility(View.VISIBLE);
        topview.setLeftTextImg("", R.drawable.money_2x);
        topview.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "foot_chongzhi");
                RechargeActivity.show(getActivity());
                AppConfig.recharge = StrUtil.getResoucesStr(getActivity(), R.string.home_mine);
            }
        });

        rl_xinshou = (RelativeLayout) view.findViewById(R.id.rl_xinshou);
        im_0 = (ImageView) view.findViewById(R.id.im_0);
        im_1 = (ImageView) view.findViewById(R.id.im_1);
        im_1left = (ImageView) view.findViewById(R.id.im_1left);
        im_1right = (ImageView) view.findViewById(R.id.im_1right);
        im_2 = (ImageView) view.findViewById(R.id.im_2);

    }

    /**
     * topview must be found before initHeardView, which uses it, and initData runs last because
     * setLoginState needs pageview, the buttons and the loading view.
     */
    private void initview() {
        pageview = (MinemypageView) view.findViewById(R.id.person_page_view);
        topview = (CommonTopView) view.findViewById(R.id.topview);
        topview.setAppTitle(R.string.title_my_text);
        topview.getLeftText().setVisibility(View.VISIBLE);
        initHeardView();

        loginLayout = (RelativeLayout) view.findViewById(R.id.login_layout);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loginBtn = (Button) view.findViewById(R.id.login_btn);
        registerBtn = (Button) view.findViewById(R.id.register_btn);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                setLoginState(PersonSharePreference.isLogInState(getActivity()));
            }
        });
        //显示消息（首页底部提醒的）
        iv_red_received_mes = (ImageView) view.findViewById(R.id.iv_red_received_mes);
        //风险提示
        tv_warm_tip = (TextView) view.findViewById(R.id.tv_warm_tip);
        rl_warm_tips = (RelativeLayout) view.findViewById(R.id.rl_warm_tips);

        initData();
    }

    /**
     * Logged in posts to handle, so setLoginState(true) runs on a later loop pass and the loading
     * view stays up; logged out switches at once and hides the loading view.
     */
    private void initData() {
        if (PersonSharePreference.isLogInState(getActivity())) {
            Logger.i("--------------如果已登录---------->");
            handle.sendEmptyMessage(0);
        } else {
            setLoginState(false);
            loadingview.setVisibility(View.GONE);
        }
    }


    /**
     * 监听昼夜切换
     */
    public void onEvent(DayNight dayNight) {
        Logger.i("-------dayNight---->" + dayNight);
        if (dayNight == null) {
            return;
        }
        // Only a night event acts; the stored night-mode flag picks the theme, and the 100 ms
        // delay lets this event return before the activity is recreated.
        if (!dayNight.isDay) {
            if (PersonSharePreference.getNightDay()) {
                getActivity().setTheme(R.style.BaseTheme_Night);
            } else {
                getActivity().setTheme(R.style.BaseTheme_DayLight);
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getActivity().recreate();
                }
            }, 100);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loadingview:
                loadingview.loading();
                setLoginState(PersonSharePreference.isLogInState(getActivity()));
                break;
            case R.id.login_btn:
                // On success the loading view is shown and the logged-in switch is queued through
                // handle, the same path initData uses.
                LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        loadingview.loading();
                        Logger.i("--------------login_btn---------->");
                        handle.sendEmptyMessage(0);
                    }

                    @Override
                    public void onFail() {
                    }
                });

                break;
            case R.id.register_btn:
                RegisterActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        loadingview.loading();
                        handle.sendEmptyMessage(0);
                    }

                    @Override
                    public void onFail() {
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Logged in clears the button listeners so the hidden login and register buttons stop
     * reacting; logged out sets them back to this fragment's onClick.
     */
    private void setLoginState(boolean b) {
        if (b) {// 登录
            Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip, true);
            pageview.setVisibility(View.VISIBLE);
            loginBtn.setOnClickListener(null);
            registerBtn.setOnClickListener(null);

            // Mode 1 with no data, passing handleexit so the personal page can send logout and
            // chat requests back.
            pageview.setShowView(1, null, handleexit);
        } else {// 未登录
            pageview.setVisibility(View.GONE);
            loginBtn.setOnClickListener(this);
            registerBtn.setOnClickListener(this);
        }
    }

    /**
     * 设置是否有新的消息
     *
     * @param isRec true 若有新的消息，显示
     *              false 没有新的消息，不显示
     */
    public void setIsRecNewMes(boolean isRec) {
        // The null check covers events that arrive after onCreate registration but before
        // onCreateView has found this view.
        if (iv_red_received_mes != null) {
            if (isRec) {
                iv_red_received_mes.setVisibility(View.VISIBLE);
            } else {
                iv_red_received_mes.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 监听自定义消息
     */
    public void onEvent(CustomerEventBean eventBean) {
        Logger.i("inf", "========CustomerEventBean=" + eventBean.getMesCount());
        // The event's count is only logged; the value shown is reread from preferences inside
        // myHandler.
        myHandler.sendEmptyMessage(1);
    }

    /**
     * 监听风险提示事件
     */
    public void onEvent(WarmTipEventBean eventBean) {
        Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip, true);
    }

    //收到vip_refresh时刷新用户信息
    public void onEvent(String str) {
        // Only the exact string "vip_refresh" reloads user info; any other string posted on the
        // bus is ignored.
        if (str != null && str.equals("vip_refresh")) {
            if (pageview != null) {
                pageview.initUserInfoData();
            }
        }
    }

    //若购买vip成功
    public void onEvent(BuyVipStatusEventBean eventBean) {
        //如果下单并成功
        if (eventBean.getmStatus() == 1) {
            pageview.initUserInfoData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("info", "-----=mainFragment=onResume()==========");
        SoftKeyboardUtil.hidenInputMethod(getActivity());
        // Acts only when the user is logged in and the app's tab index is 4; any other tab index
        // takes the logged-out branch even for a logged-in user.
        if (PersonSharePreference.isLogInState(getActivity()) && AppMain.getApp().getApp_tab_index() == 4) {
            AppConfig.outSource = getActivity().getResources().getString(R.string.home_mine);
            Logger.i("info", "-----=mainFragment=onResume()1111111111111111rrrrrr=" + PersonSharePreference.isLogInState(getActivity()));
            setLoginState(true);
            // onHiddenChanged sets loginFlag after loading user info, so the next resume skips a
            // second load and clears the flag, making the skip one-time.
            if (!pageview.loginFlag) {
                pageview.initUserInfoData();
            } else {
                pageview.loginFlag = false;
            }
            // The guide-overlay images get their listener only on this logged-in path.
            im_0.setOnClickListener(MyOnClickListener);
            im_1.setOnClickListener(MyOnClickListener);
            im_1left.setOnClickListener(MyOnClickListener);
            im_1right.setOnClickListener(MyOnClickListener);
            im_2.setOnClickListener(MyOnClickListener);

        } else {
            setLoginState(false);
        }
        // Page start and resume here pair with page end and pause in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.i("info", "==========MineFrag======onHiddenChanged=====rrrrrr=======hidden=" + hidden);
        if (hidden) {
            return;
        }

        // A shown tab refreshes the unread count first, then redoes the login check through
        // initData.
        if (PersonSharePreference.isLogInState(getActivity())) {
            pageview.getNewCount();
        }
        initData();
        // An empty stored balance means user info was never loaded, so it is loaded now and
        // loginFlag keeps the following onResume from loading it again.
        if (!StrUtil.isNotEmpty(PersonSharePreference.getUserMoney())) {
            if (PersonSharePreference.isLogInState(getActivity())) {
                pageview.initUserInfoData();
                pageview.loginFlag = true;
            }
        }
        if (MinemypageView.isTrans) {
            pageview.initUserInfoData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }
}
