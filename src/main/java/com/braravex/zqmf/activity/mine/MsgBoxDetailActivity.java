/*
 * Shows the detail of one box for a football match and lets the user act on it. A `show` overload
 * packs the extras, `onInitParams` reads them, and `setupViews` builds the layout before
 * `initview` wires the views and starts two requests. `getTask` posts the box, wallet, coupon and
 * page options and parses the reply into the shared `bean` field. It then fills the match, odds,
 * author, scratch-card, follow and share sections, and the share fields it sets are read later by
 * `share`. `getStepNumberTask` and `setStepTopTask` keep the praise and disdain counts. The
 * scratch-card listener and `scratchCard` share the `firstScratch` flag so that one scratch
 * request goes out per load.
 */
package com.braravex.zqmf.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.LoginActivity.LoginCallback;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.circle.CirclejubaoActivity;
import com.braravex.zqmf.activity.circle.FocusView2;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean.BoxBean;
import com.braravex.zqmf.activity.mine.adapter.MsgBoxDetailAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.MsgBoxDetailBean;
import com.braravex.zqmf.bean.MsgBoxDetailBean.GoodLuck;
import com.braravex.zqmf.bean.MsgBoxDetailBean.MatchInfo;
import com.braravex.zqmf.bean.MsgBoxDetailBean.Qt_box;
import com.braravex.zqmf.bean.MsgBoxDetailBean.Youli;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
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
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.views.AutoScaleTextView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyBBStationView;
import com.braravex.zqmf.views.PayCouponPrice;
import com.braravex.zqmf.views.ScratchView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements `OnClickListener` for the share button, the scratch-card skip button and the praise
 * and disdain layouts; `onClick` tells them apart by view id or by identity.
 */
public class MsgBoxDetailActivity extends BasicActivity implements OnClickListener {

    /**
     * Set from the launch extras and reset by `onNewIntent`; `boxID` and `boxType` go into every
     * detail request, and `boxType` picks one of three odds layouts ("1", "4" or any other value).
     */
    private String userID;
    private String boxID;
    private String boxType;

    private CommonTopView topview;
    private LoadingView loadingview;
    private ImageView im_left, im_right, im_icon_url, im_jubao;
    private TextView weekText, typeText, nickname, leftnameText, rightnameText, resultsText, isJCText, userMore, baseText, oddsText, number1, number3, praiseText,
            disdainText, tv_time, tv_gongsi, tv_fanscount, tv_bet_show_note, tv_bet_go, tv_home_rank, tv_away_rank, tv_detail_reward, tv_detail_rtip, tv_detail_skip,
            tv_new_detail_reason;
    private MyBBStationView tv_common_odds_start;
    private AutoScaleTextView number2;
    private ImageView image1, image2, image3, iv_role_1, iv_role_2, iv_role_3, iv_role_4, iv_role_5;
    private View view_number1, view_number2, view_number3, v_box_detail;
    private LinearLayout leftLayout, rightLayout, praiseLayout, disdainLayout;
    private ListView listview;
    private ScrollView scrollView;
    private MsgBoxDetailAdapter adapter;
    /**
     * Parsed detail of the current box. It is null until the first successful `getTask` and is
     * replaced on every later load, so click handlers read whatever the latest load produced.
     */
    private MsgBoxDetailBean bean;
    private TextView tv_match_time;
    private FrameLayout fl_box_detail;
    private ScratchView scratch_view;
    private RelativeLayout rl_gome;
    public FocusView2 ll_gz;

    /**
     * Local cache that records boxes this user has opened; created in `setupViews`, before any
     * request can return.
     */
    CacheDB cacheDb;

    /**
     * Share texts start empty and are filled only when the match info carries share data, so
     * `share` can send empty strings if the reply had none.
     */
    private String shareTitle = "", shareCount = "", shareUrl = "", expert_name = "";
    /**
     * Coupon ids from the launch extras; sent as the `coupon_ids` array unless the discount rule
     * in `getTask` sends `isUseCoupon` instead.
     */
    private List<String> coupon_ids;
    /**
     * Read from the body of a failed detail request; a non-empty value switches the failure path
     * to the join dialog.
     */
    private String expert_id;
    /**
     * Page number from the extras; `getTask` sends it only when it is not 0.
     */
    private int page;
    /**
     * Box author id, copied from the reply when share data is present and passed to the share
     * screen.
     */
    private String person_user_id;
    private int is_wallet;//是否使用零钱支付，1-使用；0-不使用；
    /**
     * Any positive value makes `getTask` send `is_oversea` as 1; 0 leaves the key out.
     */
    private int is_oversea;//是否是海外支付
    /**
     * Compared with the `PayCouponPrice` pay-type constants to decide whether coupons are sent.
     */
    private int payType;
    /**
     * Becomes true on the first scratch progress above 4 percent and stays true after the request
     * ends, so each load of this screen posts at most one scratch request.
     */
    private boolean firstScratch = false;


    /**
     * The short overloads read the stored "money_wallet_use" flag and turn it into 1 or 0 for
     * `is_wallet`. For example, a stored true flag opens the screen with `is_wallet` 1, no coupons
     * and page 0.
     */
    public static void show(Activity activity, String userID, String boxID, String boxType) {
        show(activity, userID, boxID, boxType, false, null, 0, PersonSharePreference.getFlag("money_wallet_use") ? 1 : 0);
    }

    public static void show(Activity activity, String userID, String boxID, String boxType, int page) {
        show(activity, userID, boxID, boxType, false, null, page, PersonSharePreference.getFlag("money_wallet_use") ? 1 : 0);
    }

    public static void show(Activity activity, String userID, String boxID, String boxType, boolean isFinish) {
        show(activity, userID, boxID, boxType, isFinish, null, 0, PersonSharePreference.getFlag("money_wallet_use") ? 1 : 0);
    }

    /**
     * Forwards with `is_oversea` 0 to the ten-argument form. That form stores no "pay_type", so
     * `onInitParams` reads the `Bundle` default of 0.
     */
    public static void show(Activity activity, String userID, String boxID, String boxType, boolean isFinish, ArrayList<String> coupon_ids, int page, String expert_name) {
        show(activity, userID, boxID, boxType, isFinish, coupon_ids, page, expert_name, PersonSharePreference.getFlag("money_wallet_use") ? 1 : 0, 0);
    }

    /**
     * Forwards with an empty expert name and `is_oversea` 0.
     */
    public static void show(Activity activity, String userID, String boxID, String boxType, boolean isFinish, ArrayList<String> coupon_ids, int page, int is_wallet) {
        show(activity, userID, boxID, boxType, isFinish, coupon_ids, page, "", is_wallet, 0);
    }

    public static void show(Activity activity, String userID, String boxID, String boxType, boolean isFinish, ArrayList<String> coupon_ids, int page, int is_wallet, int is_oversea) {
        show(activity, userID, boxID, boxType, isFinish, coupon_ids, page, "", is_wallet, 0, is_oversea);
    }

    /**
     * Writes every key that `onInitParams` reads, including "pay_type". When `isFinish` is true
     * the calling activity closes right after the start, so going back skips it.
     */
    public static void show(Activity activity, String userID, String boxID, String boxType, boolean isFinish, ArrayList<String> coupon_ids, int page, String expert_name, int is_wallet, int is_oversea, int payType) {

        Intent intent = new Intent(activity, MsgBoxDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userID);
        bundle.putString("box_id", boxID);
        bundle.putString("box_type", boxType);
        bundle.putBoolean("isFinish", isFinish);
        bundle.putSerializable("coupon_ids", coupon_ids);
        bundle.putInt("pageNo", page);
        bundle.putString("expert_name", expert_name);
        bundle.putInt("is_wallet", is_wallet);
        bundle.putInt("is_oversea", is_oversea);
        bundle.putInt("pay_type", payType);


        intent.putExtras(bundle);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * Same as the eleven-argument form but without "pay_type"; the opened screen then reads a pay
     * type of 0.
     */
    public static void show(Activity activity, String userID, String boxID, String boxType, boolean isFinish, ArrayList<String> coupon_ids, int page, String expert_name, int is_wallet, int is_oversea) {

        Intent intent = new Intent(activity, MsgBoxDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userID);
        bundle.putString("box_id", boxID);
        bundle.putString("box_type", boxType);
        bundle.putBoolean("isFinish", isFinish);
        bundle.putSerializable("coupon_ids", coupon_ids);
        bundle.putInt("pageNo", page);
        bundle.putString("expert_name", expert_name);
        bundle.putInt("is_wallet", is_wallet);
        bundle.putInt("is_oversea", is_oversea);


        intent.putExtras(bundle);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    protected void onInitParams(Bundle extras) {
        // Missing int extras read as 0, so a launch without "pageNo" or "is_wallet" sends no page
        // and `is_wallet` 0.
        userID = extras.getString("user_id");
        boxID = extras.getString("box_id");
        boxType = extras.getString("box_type");
        // The list was stored with `putSerializable`; it may be null, and `getTask` then sends an
        // empty array.
        coupon_ids = extras.getStringArrayList("coupon_ids");
        page = extras.getInt("pageNo");
        expert_name = extras.getString("expert_name");
        is_wallet = extras.getInt("is_wallet");
        is_oversea = extras.getInt("is_oversea");
        payType = extras.getInt("pay_type");

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Created before the layout so that `getTask`'s success callback can always write to it.
        cacheDb = new CacheDB(this);

        setContentView(R.layout.msgbox_newdetail_layout);
        initview();

    }

    /**
     * Binds every view and its listeners, then starts both requests last. By the time a callback
     * fires, every field it touches has been assigned.
     */
    private void initview() {
        leftLayout = (LinearLayout) findViewById(R.id.left_layout);
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        listview = (ListView) findViewById(R.id.listview);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("情报箱详情");
        topview.getRightTextView().setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.msg_scrollview);
        // Starts the page at the top when it opens.
        scrollView.smoothScrollTo(0, 0);
        // Keeps the embedded list from taking focus, which would otherwise scroll the outer scroll
        // view down to the list.
        listview.setFocusable(false);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // A tap on the loading view's retry state re-runs the detail request with the same
        // parameters.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View v) {
                getTask();
            }
        });


        // The report icon reuses the view with id `iv_play_pptv`. Its click passes `bean`, which
        // is still null if the detail has not loaded yet.
        im_jubao = (ImageView) findViewById(R.id.iv_play_pptv);

        im_jubao.setVisibility(View.VISIBLE);
        im_jubao.setImageResource(R.drawable.jubao);
        im_jubao.setPadding(10, 5, 10, 5);
        im_jubao.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                CirclejubaoActivity.show(MsgBoxDetailActivity.this, boxID, bean, 3);
            }
        });

        weekText = (TextView) findViewById(R.id.week_text);
        typeText = (TextView) findViewById(R.id.type);
        nickname = (TextView) findViewById(R.id.nickname);
        leftnameText = (TextView) findViewById(R.id.team_leftname);
        rightnameText = (TextView) findViewById(R.id.team_rightename);
        resultsText = (TextView) findViewById(R.id.team_results);
        isJCText = (TextView) findViewById(R.id.isjincai);
        userMore = (TextView) findViewById(R.id.user_moremsg);
        baseText = (TextView) findViewById(R.id.base_text);
        oddsText = (TextView) findViewById(R.id.odds_text);

        tv_common_odds_start = (MyBBStationView) findViewById(R.id.tv_common_odds_start);
        number1 = (TextView) findViewById(R.id.number1);
        number2 = (AutoScaleTextView) findViewById(R.id.number2);
        number3 = (TextView) findViewById(R.id.number3);

        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        view_number1 = findViewById(R.id.view_number1);
        view_number2 = findViewById(R.id.view_number2);
        view_number3 = findViewById(R.id.view_number3);
        im_icon_url = (ImageView) findViewById(R.id.im_icon_url);
        tv_fanscount = (TextView) findViewById(R.id.tv_fanscount);
        iv_role_1 = (ImageView) findViewById(R.id.iv_role_1);
        iv_role_2 = (ImageView) findViewById(R.id.iv_role_2);
        iv_role_3 = (ImageView) findViewById(R.id.iv_role_3);
        iv_role_4 = (ImageView) findViewById(R.id.iv_role_4);
        iv_role_5 = (ImageView) findViewById(R.id.iv_role_5);
        ll_gz = (FocusView2) findViewById(R.id.ll_gz);
        tv_bet_show_note = (TextView) findViewById(R.id.tv_bet_show_notes);
        tv_bet_go = (TextView) findViewById(R.id.tv_bet_gos);
        tv_home_rank = (TextView) findViewById(R.id.tv_home_rank);
        tv_away_rank = (TextView) findViewById(R.id.tv_away_rank);
        tv_detail_reward = (TextView) findViewById(R.id.tv_detail_reward);
        tv_detail_rtip = (TextView) findViewById(R.id.tv_detail_rtip);
        tv_detail_skip = (TextView) findViewById(R.id.tv_detail_skip);
        tv_detail_skip.setOnClickListener(this);
        v_box_detail = findViewById(R.id.v_box_detail);
        fl_box_detail = (FrameLayout) findViewById(R.id.fl_box_detail);
        tv_new_detail_reason = (TextView) findViewById(R.id.tv_new_detail_reason);

        // Opens the box author's page. The null check keeps a tap before the first load from doing
        // anything.
        im_icon_url.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (bean != null) {
                        MinemypageActivity.show(MsgBoxDetailActivity.this, 2, bean.getBox_user_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the match score page using the ids from the loaded match info. It then sets
        // `AppConfig.outSource` so the score page can tell where it was opened from.
        rl_gome = (RelativeLayout) findViewById(R.id.rl_gome);
        rl_gome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (bean != null) {
                        if (bean.getMatchinfo() != null) {
                            ScoreDetailActivity3.show(MsgBoxDetailActivity.this, bean.getMatchinfo().getMatch_id(),
                                    bean.getMatchinfo().getStatus(), bean.getMatchinfo().getLottery_id(), bean.getMatchinfo().getHome_team_id(),
                                    bean.getMatchinfo().getAway_team_id(), bean.getMatchinfo().getIs_mf());
                            AppConfig.outSource = getResources().getString(R.string.sc_box_detail);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        im_left = (ImageView) findViewById(R.id.im_left);
        im_right = (ImageView) findViewById(R.id.im_right);

        praiseLayout = (LinearLayout) findViewById(R.id.praise_layout);
        praiseLayout.setOnClickListener(this);
        praiseText = (TextView) findViewById(R.id.praise_text);
        disdainLayout = (LinearLayout) findViewById(R.id.disdain_layout);
        disdainLayout.setOnClickListener(this);
        disdainText = (TextView) findViewById(R.id.disdain_text);
        tv_match_time = (TextView) findViewById(R.id.tv_match_time);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_gongsi = (TextView) findViewById(R.id.tv_gongsi);
        adapter = new MsgBoxDetailAdapter(this);
        listview.setAdapter(adapter);
        // Turns the tapped entry of the author's other boxes into a `BoxBean` and lets
        // `BoxItemClickListener` check access. A logged-out user must log in first, and the same
        // check runs only if login succeeds. `position` indexes `bean.getQt_box()`, the same list
        // the adapter was given.
        listview.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                MsgBoxDetailBean.Qt_box item = bean.getQt_box().get(position);
                final BoxBean boxBean = new BoxBean();
                boxBean.setBox_id(item.getBox_id());
                boxBean.setUser_id(item.getUser_id());
                boxBean.setHome_name(item.getJc_home_team_name());
                boxBean.setAway_name(item.getJc_away_team_name());
                boxBean.setGamble_type(item.getBox_type());
                boxBean.setLeague_name(item.getJc_league_name_short());
                boxBean.setMatch_id(item.getMatch_id());
                boxBean.setMoney(item.getPrice());
                if (PersonSharePreference.isLogInState(MsgBoxDetailActivity.this)) {
                    BoxItemClickListener boxItemClickListener = new BoxItemClickListener(boxBean, MsgBoxDetailActivity.this);
                    boxItemClickListener.checkItem();
                } else {
                    LoginActivity.show(MsgBoxDetailActivity.this, new LoginCallback() {
                        @Override
                        public void success() {
                            BoxItemClickListener boxItemClickListener = new BoxItemClickListener(boxBean, MsgBoxDetailActivity.this);
                            boxItemClickListener.checkItem();
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            }
        });

        scratch_view = (ScratchView) findViewById(R.id.scratch_view);

        // Scratch progress drives two thresholds. Above 4 percent the server is told once that the
        // card was scratched; above 40 percent the overlay is cleared and removed. For example,
        // updates of 3, 6 and 45 send one request at 6 and hide the card at 45.
        scratch_view.setEraseStatusListener(new ScratchView.EraseStatusListener() {

            @Override
            public void onProgress(int percent) {
                Logger.i("------percent---->" + percent + "---first--->" + firstScratch);
                if (percent > 4 && !firstScratch) {
                    // Set before the request is sent, so progress updates that arrive while it is
                    // in flight do not send it again.
                    firstScratch = true;
                    scratchCard(boxID);
                }
                // The null check matters after `onDestroy`, which clears `scratch_view`.
                if (percent > 40 && scratch_view != null) {
                    scratch_view.stopErase();
                    scratch_view.clear();
                    scratch_view.setVisibility(View.GONE);

                    // Detaching the listener stops later progress events from running this code on
                    // a view that is already gone.
                    scratch_view.setEraseStatusListener(null);
                }
            }

            @Override
            public void onCompleted(View view) {
            }
        });

        // The two requests are independent: the detail fills most of the screen, and the step
        // request fills only the praise and disdain counts.
        getTask();
        getStepNumberTask();

    }

    /*
    刮刮卡操作
     */
    private void scratchCard(String box_id) {
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.BOX_DETAIL_SCRATCH);
        JSONObject param = new JSONObject();
        try {
            param.put("box_id", box_id);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        task.initPOST(param, true, new DataTaskListener() {

            @Override
            public void success(String content) {
                firstScratch = true;
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                firstScratch = true;
                Tips.showTips(MsgBoxDetailActivity.this,
                        error.getMessage());
            }
        });
    }

    /**
     * Asks the server whether the logged-in user may open another box. Status 1 asks for payment,
     * status 2 opens the box at once, status 3 offers a recharge, and any other status shows the
     * server message. A null box returns at once.
     */
    private void initPriceStateData(final Qt_box box) {
        if (box == null) {
            return;
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_CHECKBOXACCESS);
        JSONObject param = new JSONObject();
        try {
            // When logged out no keys are added, and the request goes out with an empty body.
            if (PersonSharePreference.isLogInState(this)) {
                param.put("user_id", PersonSharePreference.getUserLogInId());
                param.put("box_id", box.getBox_id());
                // The box type is sent as a string under "d", the same key `getTask` uses.
                param.put("d", box.getBox_type() + "");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        task.initPOST(param, true, new DataTaskListener() {

            @Override
            public void success(String content) {
                try {
                    CheckBoxAccessBean bean = new ObjectMapper().readValue(content, CheckBoxAccessBean.class);
                    // Jackson maps the whole reply into `CheckBoxAccessBean`. A parse failure is
                    // caught below and shows nothing to the user.
                    if (bean.getStatus() == 1) {

                        final CheckBoxAccessBean info = bean;

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                MsgBoxDetailActivity.this);
                        alertDialog.setTitle("提示");
                        alertDialog
                                .setMessage(bean.getMsg());
                        alertDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        // On confirmation it records a pay event with the coupon
                                        // amount, records the spend, and then opens the target box
                                        // in a new detail screen without closing this one.
                                        Tools.boxPay(MsgBoxDetailActivity.this, box.getBox_id(), true, info.getOriginal_price(),
                                                false, info.getType(), box.getMatch_id(), box.getJc_league_name_short(), box.getJc_home_team_name()
                                                        + "VS" + box.getJc_away_team_name(), info.getCouponMoney());
                                        Tools.consum(MsgBoxDetailActivity.this, info.getOriginal_price(),
                                                getResources().getString(R.string.sc_box), false, info.getCouponMoney());

                                        show(MsgBoxDetailActivity.this,
                                                box.getUser_id(), box.getBox_id(), box.getBox_type() + "");
                                    }
                                });
                        alertDialog.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                }).show();
                        // Runs as soon as the dialog is shown, before the user chooses, and
                        // records the pay event with the confirmed flag false and no coupon
                        // amount.
                        Tools.boxPay(MsgBoxDetailActivity.this, box.getBox_id(), false, info.getOriginal_price(),
                                false, info.getType(), box.getMatch_id(), box.getJc_league_name_short(), box.getJc_home_team_name()
                                        + "VS" + box.getJc_away_team_name(), 0.0);
                    } else if (bean.getStatus() == 2) {
                        // Access is already granted: opens the target box and finishes this
                        // screen, because `isFinish` is true.
                        show(MsgBoxDetailActivity.this,
                                box.getUser_id(), box.getBox_id(), box.getBox_type() + "", true);
                    } else if (bean.getStatus() == 3) {
                        // 魔币不够
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                MsgBoxDetailActivity.this);
                        alertDialog.setTitle("提示");
                        alertDialog
                                .setMessage(bean.getMsg());
                        alertDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // Logs a recharge analytics event, opens the recharge
                                        // screen and stores which feature led there in
                                        // `AppConfig.recharge`.
                                        MobclickAgent.onEvent(MsgBoxDetailActivity.this,
                                                "foot_chongzhi");
                                        RechargeActivity.show(MsgBoxDetailActivity.this);
                                        AppConfig.recharge = StrUtil
                                                .getResoucesStr(MsgBoxDetailActivity.this, R.string.sc_box);
                                    }
                                });
                        alertDialog.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                    }
                                }).show();
                    } else {
                        Tips.showTips(MsgBoxDetailActivity.this,
                                bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(MsgBoxDetailActivity.this,
                        error.getMessage());
            }
        });

    }

    /**
     * Loads the box detail and renders it. Only a reply with msg_code "9004" and status "1" is
     * rendered. Any other successful reply leaves the loading view shown, and a failed request
     * goes to `fail`, which shows a dialog or a message and finishes the screen.
     */
    private void getTask() {
        final String user_id = PersonSharePreference.getUserLogInId();
        // Shows the loading state before the request; it is hidden only at the end of a full
        // render.
        loadingview.loading();
        JSONObject param = new JSONObject();
        try {
            param.put("box_id", boxID);
            param.put("user_id", user_id);
            param.put("d", boxType);
            param.put("isdouble", 0);
            param.put("is_wallet", is_wallet);
            // Normalises the flag; for example, an `is_oversea` of 2 is still sent as 1.
            if (is_oversea > 0) {
                param.put("is_oversea", 1);
            }
            // Coupon rule: when the stored "pay_union_is_discount" value is 1 and the pay type is
            // union or Android Pay, only `isUseCoupon` 0 is sent. Any other combination sends
            // `coupon_ids`. For example, flag 1 with another pay type sends the ids, and flag 0
            // sends them for every pay type.
            if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) {
                if (PayCouponPrice.PAY_TYPE_UNION == payType || PayCouponPrice.PAY_TYPE_ANDROID_PAY == payType) {
                    param.put("isUseCoupon", 0);
                } else {
                    JSONArray array = new JSONArray();
                    // A null coupon list still sends an empty array, so the key is always present
                    // in this branch.
                    if (coupon_ids != null) {
                        for (String s : coupon_ids) {
                            array.put(s);
                        }
                    }
                    param.put("coupon_ids", array);
                }
            } else {
                JSONArray array = new JSONArray();
                if (coupon_ids != null) {
                    for (String s : coupon_ids) {
                        array.put(s);
                    }
                }
                param.put("coupon_ids", array);
            }
            Logger.i("sssssssss", "dddddddddddpage" + page);
            // Page 0 means the caller gave no page, so the key is left out.
            if (page != 0) {
                param.put("page", page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.BOX_DETAIL);
        task.initPOST(param, true, new DataTaskListener() {

            @Override
            public void success(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    Logger.i("info", "=====" + object.toString());
                    String msg_code = object.optString("msg_code");
                    if (msg_code.equals("9004") && "1".equals(object.optString("status"))) {
                        // 数据库中添加--boxid、user_id
                        cacheDb.insertBoxMes(boxID, user_id);
                        cacheDb.closeDB();
                        EventBus.getDefault().post(new BoxMesReadEventBean(boxID));
                        JSONObject dataObject = object.getJSONObject("data");
                        ObjectMapper objectMapper = new ObjectMapper();
                        // Replaces the shared `bean` on every successful load, including reloads
                        // after a follow change.
                        bean = objectMapper.readValue(dataObject.toString(), MsgBoxDetailBean.class);
                        MatchInfo matchInfo = bean.getMatchinfo();

                        GoodLuck good_luck = bean.getGood_luck();

                        // The scratch-card block is shown only when `good_luck` exists, is flagged
                        // to show and the stored Android-show value is not "0"; in that case the
                        // bet buttons are left as they are. Otherwise the card is hidden and the
                        // bet-button rule applies.
                        if (good_luck != null && good_luck.isShow() && !"0".equals(PersonSharePreference.getAndroidShow())) {
                            v_box_detail.setVisibility(View.VISIBLE);
                            fl_box_detail.setVisibility(View.VISIBLE);
                            scratch_view.setValue(good_luck.getMask_prompt_title(), good_luck.getMask_prompt());
                            // 奖励文案
                            if (StrUtil.isNotEmpty(good_luck.getPrize_txt())) {
                                tv_detail_reward.setText(good_luck.getPrize_txt());
                            } else {
                                tv_detail_reward.setVisibility(View.GONE);
                            }
                            // 提示文案
                            if (StrUtil.isNotEmpty(good_luck.getPrompt())) {
                                tv_detail_rtip.setText(good_luck.getPrompt());
                            } else {
                                tv_detail_rtip.setVisibility(View.GONE);
                            }
                            //按钮
                            GradientDrawable skipBackground = (GradientDrawable) tv_detail_skip.getBackground();
                            if (good_luck.getWin() != null && good_luck.getWin().equals("1")) {
                                skipBackground.setColor(getResources().getColor(R.color.shap_new_red));
                            } else {
                                skipBackground.setColor(getResources().getColor(R.color.common_button));
                            }
                            tv_detail_skip.setText(good_luck.getButton().getTxt());

                            // An already scratched card skips the overlay and shows the result
                            // directly.
                            if (good_luck.is_shaved()) {
                                scratch_view.setVisibility(View.GONE);
                            } else {
                                scratch_view.setVisibility(View.VISIBLE);
                            }

                        } else {
                            v_box_detail.setVisibility(View.GONE);
                            fl_box_detail.setVisibility(View.GONE);

                            // The bet note and bet button appear together, only when the reply
                            // flag is exactly "1" and the stored Android-show value is not "0".
                            if (!TextUtils.isEmpty(bean.getIs_show_touzhu_button()) && bean.getIs_show_touzhu_button().equals("1") && !"0".equals(PersonSharePreference.getAndroidShow())) {
                                tv_bet_show_note.setVisibility(View.VISIBLE);
                                tv_bet_go.setText(bean.getTo_bet_des());
                                tv_bet_go.setVisibility(View.VISIBLE);
                                tv_bet_show_note.setText(bean.getQutouzhu_msg());
                            } else {
                                tv_bet_show_note.setVisibility(View.GONE);
                                tv_bet_go.setVisibility(View.GONE);
                            }


                        }
                        // The listener is set even when the button is hidden. With no jump-link
                        // info the `put` calls throw and are caught, and the null check below then
                        // skips navigation.
                        tv_bet_go.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("link_type", bean.getJump_link_info().getLink_type());
                                    object.put("post_id", bean.getJump_link_info().getCai_type());
                                    object.put("link_id2", bean.getJump_link_info().getBet_option());
                                    object.put("title", bean.getJump_link_info().getTitle());
                                    object.put("jumpUrl", bean.getJump_link_info().getJumpUrl());
                                    object.put("partner_id", bean.getJump_link_info().getPartner_id());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                String info = object.toString();
                                if (bean.getJump_link_info() != null) {
                                    ClutterFunction.pageShow(MsgBoxDetailActivity.this, info, "足球魔方", StrUtil.toInt(bean.getJump_link_info().getFrom_type()), PersonSharePreference.getUserLogInId());
                                }
                            }
                        });

                        // From here the render reads `matchInfo` fields directly. A missing field
                        // throws, the catch below logs it, and the loading view stays on screen.
                        nickname.setText(bean.getNickname());
                        weekText.setText(matchInfo.getJc_weekday());
                        typeText.setText(matchInfo.getJc_league_name_short());
                        tv_home_rank.setText(matchInfo.getHome_team_rank());
                        tv_away_rank.setText(matchInfo.getAway_team_rank());
                        // The reason heading is reset to visible on each load, because a previous
                        // load may have hidden it.
                        tv_new_detail_reason.setVisibility(View.VISIBLE);
                        // An empty reason hides both the text and its title. A reason marked
                        // `isNo_reason` is centred and loses its heading.
                        if (!"".equals(matchInfo.getInfo_box_reason())) {
                            baseText.setText(matchInfo.getInfo_box_reason());
                            if (matchInfo.isNo_reason()) {
                                baseText.setGravity(Gravity.CENTER_HORIZONTAL);
                                tv_new_detail_reason.setVisibility(View.GONE);
                            }
                        } else {
                            baseText.setVisibility(View.GONE);
                            findViewById(R.id.base_title).setVisibility(View.GONE);
                        }
                        // Same rule for the odds reason: an empty string hides the text and its
                        // title.
                        if (!"".equals(matchInfo.getOdds_reason())) {
                            oddsText.setVisibility(View.VISIBLE);
                            oddsText.setText(matchInfo.getOdds_reason());
                        } else {
                            oddsText.setVisibility(View.GONE);
                            findViewById(R.id.odds_title).setVisibility(View.GONE);
                        }
                        // An empty list hides the "more boxes" header. Otherwise
                        // `setListViewHeightBasedOnChildren` sizes the list to all its rows,
                        // because a list inside a scroll view does not scroll on its own.
                        if (bean.getQt_box().size() < 1) {
                            userMore.setVisibility(View.GONE);
                        } else {
                            userMore.setText(bean.getNickname() + " 的更多情报箱");
                            adapter.setData(bean.getQt_box());
                            Tools.setListViewHeightBasedOnChildren(listview);
                        }
                        // Reformats the creation time from a seconds-precision pattern to minutes,
                        // dropping the seconds.
                        tv_time.setText(Tools.getStringToStr(matchInfo.getCreate_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
                        // The bookmaker is shown only when present. It is underlined and clickable
                        // when an odds link exists, and flags 0 removes any underline left by an
                        // earlier load.
                        if (!TextUtils.isEmpty(matchInfo.getBookmaker())) {
                            tv_gongsi.setVisibility(View.VISIBLE);
                            tv_gongsi.setText(matchInfo.getBookmaker());
                            if (!TextUtils.isEmpty(matchInfo.getOdds_link())) {
                                tv_gongsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tv_gongsi.getPaint().setAntiAlias(true);//抗锯齿
                                tv_gongsi.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The link opens only when isClickAllowed returns true.
                                        if (Tools.isClickAllowed()) {
                                            ClutterFunction.pageShow(MsgBoxDetailActivity.this, matchInfo.getOdds_link(), "", 0, "", false);
                                        }

                                    }
                                });
                            } else {
                                tv_gongsi.getPaint().setFlags(0);
                                tv_gongsi.getPaint().setAntiAlias(true);//抗锯齿
                            }

                        } else {
                            tv_gongsi.setVisibility(View.GONE);
                        }
                        // Type "1" shows the `yp` home and away odds with two decimals around the
                        // handicap. A side is highlighted when its handicap field is non-empty.
                        // For example, a home value of 0.9 is shown as "0.90".
                        if (boxType.equals("1")) {
                            number2.setBackgroundColor(getResources().getColor(R.color.odds_tab_unselect));
                            isJCText.setText(getYp());
                            number1.setText(String.format("%.2f", matchInfo.getYp_home()).toString());
                            number2.setText(matchInfo.getYp_handicap() + "");
                            number3.setText(String.format("%.2f", matchInfo.getYp_away()).toString());
                            tv_common_odds_start.setMyTextByType(MsgBoxDetailActivity.this, 11, boxType);

                            if (!matchInfo.getHandicap_shang().equals("")) {
                                number1.setTextColor(getResources().getColor(R.color.person_home_text_red));
                                image1.setVisibility(View.VISIBLE);
                                view_number1.setVisibility(View.VISIBLE);
                            }
                            if (!matchInfo.getHandicap_xia().equals("")) {
                                number3.setTextColor(getResources().getColor(R.color.person_home_text_red));
                                image3.setVisibility(View.VISIBLE);
                                view_number3.setVisibility(View.VISIBLE);
                            }

                        } else if (boxType.equals("4")) {
                            number2.setBackgroundColor(getResources().getColor(R.color.odds_tab_unselect));
                            isJCText.setText(getDxq());
                            number1.setText(getString(R.string.str_mes_odds_big) + String.format("%.2f", Float.parseFloat(matchInfo.getDxq_home())).toString());
                            number2.setText(matchInfo.getDxq_handicap() + "");
                            number3.setText(getString(R.string.str_mes_odds_small) + String.format("%.2f", Float.parseFloat(matchInfo.getDxq_away())).toString());
                            tv_common_odds_start.setMyTextByType(MsgBoxDetailActivity.this, 11, boxType);
                            if (matchInfo.getOption().equals("1")) {
                                number1.setTextColor(getResources().getColor(R.color.person_home_text_red));
                                image1.setVisibility(View.VISIBLE);
                                view_number1.setVisibility(View.VISIBLE);
                            }
                            if (matchInfo.getOption().equals("2")) {
                                number3.setTextColor(getResources().getColor(R.color.person_home_text_red));
                                image3.setVisibility(View.VISIBLE);
                                view_number3.setVisibility(View.VISIBLE);
                            }

                        } else {
                            number1.setText(String.format("%.2f", matchInfo.getJc_win()).toString());
                            number2.setText(matchInfo.getJc_draw() + "");
                            number3.setText(String.format("%.2f", matchInfo.getJc_lose()).toString());
                            tv_common_odds_start.setMyTextByType(MsgBoxDetailActivity.this, 11, "0");
                            if (matchInfo.getPreview_jc_win().equals("1")) {
                                number1.setTextColor(getResources().getColor(R.color.person_home_text_red));
                                image1.setVisibility(View.VISIBLE);
                                view_number1.setVisibility(View.VISIBLE);
                            }
                            if (matchInfo.getPreview_jc_draw().equals("1")) {
                                number2.setTextColor(getResources().getColor(R.color.person_home_text_red));
                                image2.setVisibility(View.VISIBLE);
                                view_number2.setVisibility(View.VISIBLE);
                            }
                            if (matchInfo.getPreview_jc_lose().equals("1")) {
                                number3.setTextColor(getResources().getColor(R.color.person_home_text_red));
                                image3.setVisibility(View.VISIBLE);
                                view_number3.setVisibility(View.VISIBLE);
                            }
                            // A non-empty `jc_rq` is appended in parentheses; for example, "-1"
                            // gives the `jc` label followed by "(-1)".
                            if (!"".equals(matchInfo.getJc_rq())) {
                                isJCText.setText(getJc() + "(" + matchInfo.getJc_rq() + ")");
                            } else {
                                isJCText.setText(getJc());
                            }
                        }


                        String matchstart_time = Tools.getStringToStr(matchInfo.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
                        tv_match_time.setText(matchstart_time);
                        // The score is padded with two spaces on each side; an empty score is
                        // shown as " vs ".
                        String resultString = "  " + matchInfo.getScore() + "  ";
                        if (TextUtils.isEmpty(matchInfo.getScore())) {
                            resultString = " vs ";
                        }
                        leftnameText.setText(matchInfo.getJc_home_team_name());
                        resultsText.setText(resultString);
                        rightnameText.setText(matchInfo.getJc_away_team_name());

                        String img_url = bean.getUser_avatar();
                        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(MsgBoxDetailActivity.this, img_url, im_icon_url);
                        tv_fanscount.setText("粉丝数：" + bean.getFanscount());
                        // Shows the share button only when the reply carries share data, and
                        // copies the texts that `share` will send.
                        if (bean.getMatchinfo().getShare() != null) {
                            topview.getRightTextView().setVisibility(View.VISIBLE);
                            Drawable shareIcon = MsgBoxDetailActivity.this.getResources().getDrawable(R.drawable.fenxiang_1x);
                            shareIcon.setBounds(0, 0, shareIcon.getMinimumWidth(), shareIcon.getMinimumHeight());
                            topview.getRightTextView().setCompoundDrawables(shareIcon, null, null, null);
                            shareTitle = bean.getMatchinfo().getShare().getShareTitle();
                            shareCount = bean.getMatchinfo().getShare().getShareCount();
                            shareUrl = bean.getMatchinfo().getShare().getShare();
                            person_user_id = bean.getBox_user_id();
                        }

                        String image1_url = matchInfo.getHome_img();
                        String image2_url = matchInfo.getAway_img();
                        // Team logos fall back to the error icon when loading fails.
                        GlideImageUtil.getInstance().glideLoadImage(MsgBoxDetailActivity.this, image1_url, im_left, R.drawable.team_error_icon);
                        GlideImageUtil.getInstance().glideLoadImage(MsgBoxDetailActivity.this, image2_url, im_right, R.drawable.team_error_icon);


                        // Each of the five honour badges is shown only when its counter is above
                        // 0, and is hidden otherwise so a reload clears earlier badges.
                        if (bean.getUser_honor().getTalent() > 0) {
                            iv_role_1.setVisibility(View.VISIBLE);
                        } else {
                            iv_role_1.setVisibility(View.GONE);
                        }
                        if (bean.getUser_honor().getLongred() > 0) {
                            iv_role_2.setVisibility(View.VISIBLE);
                        } else {
                            iv_role_2.setVisibility(View.GONE);
                        }
                        if (bean.getUser_honor().getSteady() > 0) {
                            iv_role_3.setVisibility(View.VISIBLE);
                        } else {
                            iv_role_3.setVisibility(View.GONE);
                        }
                        if (bean.getUser_honor().getLongwin() > 0) {
                            iv_role_4.setVisibility(View.VISIBLE);
                        } else {
                            iv_role_4.setVisibility(View.GONE);
                        }
                        if (bean.getUser_honor().getExpert() > 0) {
                            iv_role_5.setVisibility(View.VISIBLE);
                        } else {
                            iv_role_5.setVisibility(View.GONE);
                        }
                        // A `is_focus` value of 1 means already followed, so a tap sends "del"; 0
                        // means not followed, so a tap sends "add"; 3 hides the control. Any other
                        // value leaves the control as the previous load set it.
                        if (bean.getIs_focus() == 1) {
                            ll_gz.setVisibility(View.VISIBLE);
                            ll_gz.setViewflag(false);
                            ll_gz.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FocusMatch(bean.getBox_user_id() + "", "del");

                                }
                            });
                        } else if (bean.getIs_focus() == 0) {
                            ll_gz.setVisibility(View.VISIBLE);
                            ll_gz.setViewflag(true);
                            ll_gz.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FocusMatch(bean.getBox_user_id() + "", "add");
                                }
                            });
                        } else if (bean.getIs_focus() == 3) {
                            ll_gz.setVisibility(View.GONE);
                        }

                        // Reached only after the whole render succeeds, so an exception above
                        // leaves the loading view shown.
                        loadingview.hiddenLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure body with an "expert_id" turns into a join dialog. Without one, the
            // message is shown and the screen finishes. If parsing fails, `expert_id` keeps the
            // value from any earlier failure.
            @Override
            public void fail(VolleyTaskError error) {
                try {
                    JSONObject object = new JSONObject(error.getContent());
                    expert_id = object.getString("expert_id");
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(expert_id)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            MsgBoxDetailActivity.this);
                    // The dialog cannot be dismissed by touching outside it, and both buttons
                    // finish this screen. "Join" opens the expert pay screen in mode 2 for the
                    // stored expert.
                    alertDialog.setCancelable(false);
                    alertDialog
                            .setMessage(error.getMessage());
                    alertDialog.setPositiveButton("立即加入",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    finish();
                                    PayDetailActivity.show(MsgBoxDetailActivity.this, 2,
                                            expert_id, expert_name, null);

                                }
                            });
                    alertDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {


                                    finish();
                                    arg0.dismiss();
                                }
                            }).show();

                } else {
                    // Code "0012" also posts a `BoxMesFreBuyEventBean` for this box before the
                    // screen closes.
                    if (error.getMsg_code().equals("0012")) {
                        EventBus.getDefault().post(new BoxMesFreBuyEventBean(boxID));
                    }
                    Tips.showTips(MsgBoxDetailActivity.this, error.getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * Follows or unfollows the box author. Empty arguments are left out of the request. On code
     * "9004" the follow control is flipped and the detail is reloaded, so the next tap is wired to
     * the opposite action. Other codes show a failure message that matches the action.
     */
    private void FocusMatch(String gz_user_id, String status) {
        JSONObject param = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gz_user_id)) {
                param.put("gz_user_id", gz_user_id);
            }
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                param.put("fans_id", user_id);
            }
            if (!TextUtils.isEmpty(status)) {
                param.put("status", status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String content) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean baseBean = mapper.readValue(content, BaseBean.class);
                    if (baseBean.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                            Tips.showTips(MsgBoxDetailActivity.this, getResources().getString(R.string.focus_sucess_cancel));
                            // `true` is the flag `getTask` uses for a not-followed author, so the
                            // control matches the new state before the reload confirms it.
                            ll_gz.setViewflag(true);
                            getTask();
                        } else {
                            Tips.showTips(MsgBoxDetailActivity.this, getResources().getString(R.string.focus_sucess));
                            ll_gz.setViewflag(false);
                            getTask();
                        }


                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(MsgBoxDetailActivity.this, getResources().getString(R.string.focus_fail_cancel));
                        } else {
                            Tips.showTips(MsgBoxDetailActivity.this, getResources().getString(R.string.focus_fail));
                        }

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
     * Adds one view per factor: the two home lists go to the left column with a pink tint, and the
     * two away lists go to the right with a blue tint. Each list has its own icon. Views are
     * appended without clearing, so a second call would duplicate them.
     */
    private void expertViewPoint(MsgBoxDetailBean.Qb_data qb_data) {
        for (int i = 0; i < qb_data.getZhuyouli().size(); i++) {
            Youli youili = qb_data.getZhuyouli().get(i);
            MsgBoxDetailView v = new MsgBoxDetailView(MsgBoxDetailActivity.this);
            v.setColor("#F6DCDD");
            v.setValue(youili.getName_str(), youili.getFactor_content(),
                    youili.getP_tag_name(), youili.getTag_name(), R.drawable.zhuyouli_2x);
            leftLayout.addView(v);
        }
        for (int i = 0; i < qb_data.getZhubuli().size(); i++) {
            Youli youili = qb_data.getZhubuli().get(i);
            MsgBoxDetailView v = new MsgBoxDetailView(MsgBoxDetailActivity.this);
            v.setColor("#F6DCDD");
            v.setValue(youili.getName_str(), youili.getFactor_content(),
                    youili.getP_tag_name(), youili.getTag_name(), R.drawable.zhubuli_2x);
            leftLayout.addView(v);
        }
        for (int i = 0; i < qb_data.getKeyouli().size(); i++) {
            Youli youili = qb_data.getKeyouli().get(i);
            MsgBoxDetailView v = new MsgBoxDetailView(MsgBoxDetailActivity.this);
            v.setColor("#DDEBF6");
            v.setValue(youili.getName_str(), youili.getFactor_content(),
                    youili.getP_tag_name(), youili.getTag_name(), R.drawable.keyouli_2x);
            rightLayout.addView(v);
        }
        for (int j = 0; j < qb_data.getKebuli().size(); j++) {
            Youli youili = qb_data.getKebuli().get(j);
            MsgBoxDetailView v = new MsgBoxDetailView(MsgBoxDetailActivity.this);
            v.setColor("#DDEBF6");
            v.setValue(youili.getName_str(), youili.getFactor_content(),
                    youili.getP_tag_name(), youili.getTag_name(), R.drawable.kebuli_2x);
            rightLayout.addView(v);
        }
    }

    /**
     * Reads the praise and disdain counts from the top level of the reply. Parse errors and
     * request failures are ignored, so the counts keep their layout text.
     */
    private void getStepNumberTask() {
        JSONObject param = new JSONObject();
        try {
            param.put("box_id", boxID);
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_GETTOP).initPOST(param, new DataTaskListener() {

            @Override
            public void success(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    praiseText.setText(object.getString("top_nums"));
                    disdainText.setText(object.getString("step_nums"));
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(VolleyTaskError error) {

            }
        });
    }

    /**
     * Sends "top" for praise or "step" for disdain. The waiting indicator is hidden in both
     * callbacks. On success the counts come from the nested "data" object, which is posted on
     * EventBus with the box id added. The message stays at the default success text if parsing
     * stops early.
     */
    private void setStepTopTask(String type) {
        Tips.showWaitingTips(this);
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("box_id", boxID);
            param.put("type", type);
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_SETTOP).initPOST(param, true, new DataTaskListener() {

            @Override
            public void success(String content) {
                Tips.hiddenWaitingTips(MsgBoxDetailActivity.this);
                String msg = "操作成功";
                try {
                    JSONObject object = new JSONObject(content);
                    JSONObject data = new JSONObject(object.getString("data"));
                    praiseText.setText(data.getString("top_nums"));
                    disdainText.setText(data.getString("step_nums"));
                    data.put("box_id", boxID);
                    // Subscribers receive a plain `JSONObject` holding the new counts and
                    // "box_id"; they can use that id to update their own copy of this box.
                    EventBus.getDefault().post(data);
                    msg = object.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.showTips(MsgBoxDetailActivity.this, msg);

            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(MsgBoxDetailActivity.this);
                Tips.showTips(MsgBoxDetailActivity.this, error.getMessage());

            }
        });
    }


    @Override
    public void onClick(View v) {

        // There is no `else` before the next check, so a skip tap also reaches the login branch
        // below. `onClickFun` ignores the skip view, so the only extra effect is a login prompt
        // for a logged-out user.
        if (v.getId() == R.id.tv_detail_skip) {
            if (bean != null && bean.getGood_luck() != null) {
                ClutterFunction.pageShow(this, bean.getGood_luck().getButton().getHref(), "", 0, "", false);
            }
        }
        if (v == topview.getRightTextView()) {
            // From Android 6.0 on, writing the screenshot needs runtime storage permission
            // (request code 10001). A denial shares nothing, and older versions share at once.
            if (SDKUtil.hasMarshmallow()) {
                XPermissionUtils.requestPermissions(MsgBoxDetailActivity.this, 10001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // 允许权限，有关操作
                        share();
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
            } else {
                share();
            }
        } else {
            // Praise and disdain require login; after a successful login the same click is
            // replayed through `onClickFun`.
            if (!PersonSharePreference.isLogInState(this)) {
                LoginActivity.show(this, new LoginCallback() {

                    @Override
                    public void success() {
                        onClickFun(v);
                    }

                    @Override
                    public void onFail() {
                        XPermissionUtils.showAlertDialog(MsgBoxDetailActivity.this, getString(R.string.save_space));
                    }
                });

            } else {
                onClickFun(v);
            }
        }
    }

    /**
     * Saves a screenshot of the window to "screen.png" on the storage path, passing the combined
     * height of the top bar and the status bar to the capture. The image path is attached only if
     * saving succeeds, so sharing still goes ahead with text alone. The texts come from the last
     * successful `getTask`.
     */
    private void share() {
        ShareDataBean shareDataBean = new ShareDataBean();
        String path = DeviceUtil.getSDPath() + "/screen.png";
        Bitmap bitmap = Tools.getViewBitmap(getWindow().getDecorView(), topview.getHeight() + DeviceUtil.getStatusBarHeight());
        if (Tools.savePic(bitmap, path)) {
            shareDataBean.setShare_image_path(path);
        }
        shareDataBean.setShare_text(shareCount);
        shareDataBean.setShare_title(shareTitle);
        shareDataBean.setShare_http_url(shareUrl);
        shareDataBean.setShare_status_alerts_id("");
        shareDataBean.setShare_status_match_id("");
        shareDataBean.setShare_status_type("2");
        shareDataBean.setShare_status_user_id(person_user_id);
        ShareActivity.show(MsgBoxDetailActivity.this, shareDataBean);
    }

    /**
     * Maps the two layouts to their request types; any other view does nothing.
     */
    private void onClickFun(View v) {
        if (v == disdainLayout) {
            setStepTopTask("step");

        } else if (v == praiseLayout) {
            setStepTopTask("top");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that late scratch progress callbacks, which check for null, do nothing after
        // the screen is destroyed.
        scratch_view = null;

    }

    /**
     * Only the user, box and type are replaced before the reload. Coupons, page, wallet, oversea
     * and pay-type values keep the ones from the first launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        userID = intent.getStringExtra("user_id");
        boxID = intent.getStringExtra("box_id");
        boxType = intent.getStringExtra("box_type");
        getTask();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics run in pairs: start and resume here, end and pause in `onPause`.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
