package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleganzhuActivity;
import com.braravex.zqmf.activity.circle.FocusView2;
import com.braravex.zqmf.activity.circle.MyCircleManageActivity;
import com.braravex.zqmf.activity.circle.MyFollowActivity;
import com.braravex.zqmf.activity.circle.bean.NewDetaBean;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.bean.InMineBean;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.adapter.MyNotInteractionAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MinenewsBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.receiver.UserMoneyTopCallBack;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Profile page shown as a list: fixed header and footer views around an adapter of menu rows. Type
 * 1 shows the logged-in user's own page and type 2 shows another user's page, chosen in
 * setShowView.
 */
public class MinemypageView extends RelativeLayout implements View.OnClickListener {

    /**
     * Set to true by the money-change callback and reset to false when a user-info request
     * finishes, whether it succeeded or failed. Static, so it is shared by every instance.
     */
    public static boolean isTrans;
    private Context mContext;
    private ListView listview;
    private MyNotInteractionAdapter hdnotAdapter;
    private RelativeLayout rl_votelayout;

    LinearLayout ll_account_detail;
    View view0, view3;
    private LinearLayout ll_guanzhu;
    public FocusView2 ll_gz;
    private LinearLayout ll_imicon;
    private RelativeLayout rl_exit, rl_vip_member;
    private TextView tv_mobi, tv_moquan, tv_modou, tv_ltouzyhu_title, tv_name;
    TwoSizeTextView tv_moquan_twosize, tv_mobi_twosize, tv_ltouzyhu_twosize;
    private TextView tv_guanzhu, tv_fensi, tv_qingbao, tv_new_notice, tv_new_notice_att;
    private TextView tv_vip_head_mark, tv_vip_head_desc, tv_vip_level, tv_vip_time, tv_mypage_new_tips;
    private ImageView iv_vip_mark;
    private ImageView vip_img;
    private ImageView im_icon_url;
    private String other_user_id;
    private Boolean isShow = true;
    private LinearLayout llNewVip;
    RelativeLayout my_account_rlayout;
    private LinearLayout ll_ltouzhu;
    private LinearLayout ll_mobi;
    private LinearLayout ll_modou;
    private LinearLayout ll_moquan;
    private LinearLayout ll_standing;
    private LoginNewAccountdailog createdialog;
    public boolean loginFlag = false;
    private Handler handler;
    /**
     * -1 until setShowView runs. onClick compares against 1 and 2, so clicks that depend on the
     * type do nothing before then.
     */
    private int type = -1;
    /**
     * Replaced by a newly parsed object after each successful user-info response. Starts as an
     * empty bean so getters can be called before the first response.
     */
    public UserInfoBean userInfoBean = new UserInfoBean();
    public NewDetaBean.NewsCommBean newbean = new NewDetaBean.NewsCommBean();

    public MinemypageView(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    public MinemypageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

    /**
     * Every view lookup below goes through listview because the header and footer are added to it,
     * so their children are only reachable after addHeaderView or addFooterView.
     */
    private void initview() {
        listview = (ListView) LayoutInflater.from(getContext()).inflate(
                R.layout.circle_mypage_layout, this, true).findViewById(
                R.id.listview);
        // The adapter takes an Activity, so this view must be inflated with an Activity context or
        // the cast fails at construction.
        hdnotAdapter = new MyNotInteractionAdapter((Activity) mContext);
        // Adds the header only while the list has at most two headers. The field lookups are
        // inside this block, so if it were skipped they would stay null.
        if (listview.getHeaderViewsCount() <= 2) {
            listview.addHeaderView(View.inflate(mContext,
                    R.layout.circle_mypage_heade_layout, null));
            rl_votelayout = (RelativeLayout) listview
                    .findViewById(R.id.rl_votelayouts);
            rl_votelayout.setOnClickListener(this);

            tv_name = (TextView) listview.findViewById(R.id.tv_name);
            im_icon_url = (ImageView) listview.findViewById(R.id.im_icon_url);
            ll_gz = (FocusView2) listview.findViewById(R.id.ll_gz);
            llNewVip = (LinearLayout) listview.findViewById(R.id.llNewVip);
            my_account_rlayout = (RelativeLayout) listview
                    .findViewById(R.id.my_account_rlayout);
            view0 = listview.findViewById(R.id.view0);
            view3 = listview.findViewById(R.id.view3);
            ll_account_detail = (LinearLayout) listview
                    .findViewById(R.id.ll_account_detail);
            tv_mobi_twosize = (TwoSizeTextView) listview
                    .findViewById(R.id.tv_mobi_twosize);
            tv_moquan_twosize = (TwoSizeTextView) listview
                    .findViewById(R.id.tv_moquan_twosize);
            tv_ltouzyhu_twosize = (TwoSizeTextView) listview
                    .findViewById(R.id.tv_ltouzyhu_twosize);
            tv_mobi = (TextView) listview.findViewById(R.id.tv_mobi);
            tv_modou = (TextView) listview.findViewById(R.id.tv_modou);
            tv_moquan = (TextView) listview.findViewById(R.id.tv_moquan);
            tv_ltouzyhu_title = (TextView) listview
                    .findViewById(R.id.tv_ltouzyhu_title);
            ll_mobi = (LinearLayout) listview.findViewById(R.id.ll_mobi);
            ll_modou = (LinearLayout) listview.findViewById(R.id.ll_modou);
            ll_moquan = (LinearLayout) listview.findViewById(R.id.ll_moquan);
            ll_ltouzhu = (LinearLayout) listview.findViewById(R.id.ll_ltouzhu);

            // Exceptions from the preference read are caught so that a bad stored value cannot
            // stop the rest of the header from being set up.
            try {
                String isshow = PersonSharePreference.getAndroidShow();
                // A stored value of "0" hides the bet entry. The bean entry stays hidden in both
                // branches.
                if ("0".equals(isshow)) {
                    ll_ltouzhu.setVisibility(View.GONE);
                    ll_modou.setVisibility(View.GONE);
                } else {
                    ll_ltouzhu.setVisibility(View.VISIBLE);
                    ll_modou.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ll_mobi.setOnClickListener(this);
            ll_modou.setOnClickListener(this);
            ll_moquan.setOnClickListener(this);
            ll_ltouzhu.setOnClickListener(this);
            ll_guanzhu = (LinearLayout) listview.findViewById(R.id.ll_guanzhu);
            ll_guanzhu.setOnClickListener(this);
            tv_guanzhu = (TextView) listview.findViewById(R.id.tv_guanzhu);
            tv_fensi = (TextView) listview.findViewById(R.id.tv_fensi);
            tv_qingbao = (TextView) listview.findViewById(R.id.tv_qingbao);
            tv_new_notice = (TextView) listview
                    .findViewById(R.id.tv_new_notice);
            tv_new_notice_att = (TextView) listview
                    .findViewById(R.id.tv_new_notice_att);
            vip_img = (ImageView) listview.findViewById(R.id.vip_img);

            ll_standing = (LinearLayout) listview
                    .findViewById(R.id.ll_standing);
            ll_standing.setOnClickListener(this);

            ll_imicon = (LinearLayout) listview.findViewById(R.id.ll_imicon);
            tv_vip_head_mark = (TextView) listview
                    .findViewById(R.id.tv_vip_head_mark);
            tv_vip_head_desc = (TextView) listview
                    .findViewById(R.id.tv_vip_head_desc);
            iv_vip_mark = (ImageView) listview.findViewById(R.id.iv_vip_mark);

            tv_vip_level = (TextView) listview.findViewById(R.id.tv_vip_level);
            tv_vip_time = (TextView) listview.findViewById(R.id.tv_vip_time);
            rl_vip_member = (RelativeLayout) listview
                    .findViewById(R.id.rl_vip_member);
            rl_vip_member.setOnClickListener(this);

            tv_mypage_new_tips = (TextView) listview
                    .findViewById(R.id.tv_mypage_new_tips);
            // Both branches hide the tip, so the stored flag does not change what is shown here.
            if (!PersonSharePreference.getFlag("vip_new_tips")) {
                tv_mypage_new_tips.setVisibility(View.GONE);
            } else {
                tv_mypage_new_tips.setVisibility(View.GONE);
            }
        }
        // Same guard as for the header. rl_exit is only found and wired inside this block.
        if (listview.getFooterViewsCount() <= 2) {
            listview.addFooterView(View.inflate(mContext,
                    R.layout.circle_mypage_footer_layout, null));
            rl_exit = (RelativeLayout) listview.findViewById(R.id.rl_exit);
            rl_exit.setOnClickListener(this);
        }
        // Set after the header and footer are added so the list is built with them in place.
        listview.setAdapter(hdnotAdapter);

        // Registered once per construction of this view. The callback only marks isTrans; it does
        // not update any text on screen.
        UserMoneyTopCallBack.getInst().addUserMoneyChangeAction(
                new UserMoneyTopCallBack.UserMoneyCallBack() {
                    @Override
                    public void onUserMoneyCallBack(String money) {
                        StrUtil.resultStr(money, "#0.00");
                        isTrans = true;
                    }
                });

    }

    /**
     * Call after construction and before relying on clicks. The handler may be null, and setnew
     * checks for that before sending.
     */
    public void setShowView(int type, String other_user_id, Handler handler) {
        this.other_user_id = other_user_id;
        this.type = type;
        this.handler = handler;
        // Own page: the follow button is hidden and the name and avatar come from locally saved
        // login data until the network result arrives.
        if (type == 1) {
            ll_gz.setVisibility(View.GONE);
            if (PersonSharePreference.isLogInState(mContext)) {
                tv_name.setText(PersonSharePreference.getNickName());
                if(mContext != null){
                    GlideImageUtil.getInstance().glideCircleLoadImage(mContext, PersonSharePreference.getUserImgURL(), im_icon_url, 4,
                            R.drawable.error_heard);
                }
            }

            // userInfoBean starts non-null, so the getmypagetiList branch is the normal path.
            if (userInfoBean == null)
                hdnotAdapter.setList(AppConfig.getMypage(mContext), null);
            else
                hdnotAdapter.setList(getmypagetiList(), userInfoBean);
            hdnotAdapter.setHandler(handler);
            // The cart count is requested only for the own page.
            getCartCount();
        } else if (type == 2) {
            rl_votelayout.setOnClickListener(null);
            ll_standing.setOnClickListener(null);
            my_account_rlayout.setVisibility(View.GONE);
            view0.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            ll_account_detail.setVisibility(View.GONE);
            // The request is asynchronous. setList below runs first with the current bean, and the
            // header fields are filled when the response arrives.
            getOterInfoData(other_user_id);
            hdnotAdapter.setList(getTapagetiList(), other_user_id, userInfoBean);
            rl_vip_member.setVisibility(View.GONE);
            View view4 = listview.findViewById(R.id.view4);
            view4.setVisibility(View.GONE);
        }
    }

    private ArrayList<MinenewsBean> getTapagetiList() {
        return AppConfig.getTapage(mContext);
    }

    /**
     * Also shows the logout footer, so this must run after initview has found rl_exit.
     */
    private ArrayList<MinenewsBean> getmypagetiList() {
        ArrayList<MinenewsBean> minelist = AppConfig.getMypage(mContext);
        String channelString = StrUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
        if (userInfoBean.getIs_qutouzhu_open() != null && userInfoBean.getIs_qutouzhu_open().equals("1")) {
            StrUtil.contains(AppConfig.strs_not_qtz_mes, channelString);
        }
        // The cart is shown only when at least one of these two stored flags equals 1.
        int order_Depict = PersonSharePreference.getIntmes("order_publish_white");
        int order_Follow = PersonSharePreference.getIntmes("order_follow_white");

        /**
         * 购物车
         */
        if (1 != order_Depict && 1 != order_Follow) {
            // 不显示购物车
            hdnotAdapter.setCartCount("0");
            hdnotAdapter.setMarketCount("0", "");
        }

        rl_exit.setVisibility(View.VISIBLE);
        return minelist;
    }

    /**
     * Loads another user's public profile. On success it replaces userInfoBean and wires the
     * follow button.
     */
    private void getOterInfoData(String other_user_id) {
        JSONObject json = new JSONObject();
        try {
            // If the JSON put fails, the request is still sent with whatever fields were already
            // added.
            json.put("others_user_id", other_user_id);
            json.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {

        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.CIRCLE_Comment_OTHERSHOME)
                .initPOST(json, new DataTaskListener() {

                    @Override
                    public void success(String result) {
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            userInfoBean = mapper.readValue(result,
                                    UserInfoBean.class);
                            tv_name.setText(userInfoBean.getNick_name());
                            tv_guanzhu.setText(userInfoBean.getGuanzhuNum());
                            tv_fensi.setText(userInfoBean.getFensiNum());
                            tv_qingbao.setText(userInfoBean.getZhanNum());
                            userInfoBean.getRole();
                            settqIcon();

                            String avatarUrl = userInfoBean.getAvater();

                            GlideImageUtil.getInstance().glideCircleLoadImage(mContext, avatarUrl, im_icon_url, 4,
                                    R.drawable.error_heard);
                            //--------------------关注功能-------------------------
                            setFocusState(userInfoBean.getIs_guanzhu());
                            ll_gz.setVisibility(View.VISIBLE);
                            // The click reads userInfoBean at click time, so it uses the follow
                            // state as updated by FocusMatch.
                            ll_gz.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (PersonSharePreference.isLogInState(mContext)) {
                                        // A user cannot follow themselves. This is checked against
                                        // the logged-in id both before the call and again after a
                                        // login that happens on click.
                                        if (!userInfoBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                                            // The current state decides the action: already
                                            // following (1) sends "del", otherwise "add".
                                            FocusMatch("" + userInfoBean.getUser_id(), userInfoBean.getIs_guanzhu() == 1 ? "del" : "add");
                                        } else {
                                            Tips.showTips((Activity) mContext, "不能关注自己！");
                                        }
                                    } else {
                                        // When logged out, the follow action is retried after a
                                        // successful login. A failed login does nothing.
                                        LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                            @Override
                                            public void success() {
                                                if (!userInfoBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                                                    FocusMatch("" + userInfoBean.getUser_id(), userInfoBean.getIs_guanzhu() == 1 ? "del" : "add");
                                                } else {
                                                    Tips.showTips((Activity) mContext, "不能关注自己！");
                                                }
                                            }

                                            @Override
                                            public void onFail() {

                                            }
                                        });
                                    }


                                }
                            });

                        } catch (Exception e) {
                            Tips.showTips((Activity) mContext, "数据解析错误");
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                        e.printStackTrace();
                        Tips.showTips((Activity) mContext, e.getMessage());
                    }
                });
    }

    /**
     * Sent without a body. Failures are ignored, so the adapter keeps its previous counts.
     */
    private void getCartCount() {
        new VolleyTask(mContext, AppIntefaceUrlConfig.LAIBETAPI_GETCARTCOUNT)
                .initPOST(null, false, new DataTaskListener() {

                    @Override
                    public void success(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            String count = json.optString("cart_count");
                            String left_can_follow_num = json.optString("left_can_follow_num");
                            String left_can_follow_content = json.optString("left_can_follow_content");
                            Logger.i("-----count----min---->" + count);
                            hdnotAdapter.setCartCount(count);
                            // The market count is replaced only when the server sends non-empty
                            // text. Otherwise the earlier value, which may be the zeros from
                            // getmypagetiList, is kept.
                            if (StrUtil.isNotEmpty(left_can_follow_content)) {
                                hdnotAdapter.setMarketCount(left_can_follow_num, left_can_follow_content);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                    }
                });
    }

    /**
     * Builds two icon rows: the privilege images from the server, and five fixed role badges.
     */
    private void settqIcon() {
        // The image row is cleared and rebuilt only when there is at least one image. An empty or
        // missing array leaves the previous images in place.
        if (null != userInfoBean.getSuper_icon()
                && userInfoBean.getSuper_icon().length > 0) {
            llNewVip.removeAllViews();
            for (String img : userInfoBean.getSuper_icon()) {
                ImageView iv = new ImageView(mContext);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int iconSize = getResources().getDimensionPixelSize(
                        R.dimen.dimen_20);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        iconSize, iconSize);
                layoutParams.rightMargin = getResources()
                        .getDimensionPixelSize(R.dimen.dimen_4);
                GlideImageUtil.getInstance().glideLoadImage(mContext, img, iv);
                llNewVip.addView(iv, layoutParams);
                llNewVip.invalidate();
            }
        }

        // The badge row is always cleared, so each call rebuilds exactly five image views.
        ll_imicon.removeAllViews();
        // LinkedHashMap keeps insertion order, which sets the default order of the badges. An
        // empty value is stored as "0".
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (!TextUtils.isEmpty(userInfoBean.getOpen_market())) {
            map.put("im_open", userInfoBean.getOpen_market());
        } else {
            map.put("im_open", "0");
        }
        if (!TextUtils.isEmpty(userInfoBean.getIs_vipmember())) {
            map.put("im_vip", userInfoBean.getIs_vipmember());
        } else {
            map.put("im_vip", "0");
        }

        if (!TextUtils.isEmpty(userInfoBean.getIs_jcd())) {
            map.put("im_jc", userInfoBean.getIs_jcd());
        } else {
            map.put("im_jc", "0");
        }
        if (!TextUtils.isEmpty(userInfoBean.getIs_trainer())) {
            map.put("im_tc", userInfoBean.getIs_trainer());
        } else {
            map.put("im_tc", "0");
        }
        if (!TextUtils.isEmpty(userInfoBean.getIs_qutouzhu())) {
            map.put("im_tz", userInfoBean.getIs_qutouzhu());
        } else {
            map.put("im_tz", "0");
        }

        // 已开启的标识排在前面
        Map<String, String> retMap = new LinkedHashMap<String, String>();

        // Two passes keep the relative order within each group. For example, vip=1, tz=1 and the
        // rest 0 gives the order im_vip, im_tz, im_open, im_jc, im_tc.
        for (String key : map.keySet()) {
            if (map.get(key).equals("1")) {
                retMap.put(key, map.get(key));
            }

        }
        for (String key : map.keySet()) {
            if (!map.get(key).equals("1")) {
                retMap.put(key, map.get(key));
            }

        }

        // A badge whose value is not "1" still gets an empty image view of the same size, so all
        // five slots take space.
        for (String key : retMap.keySet()) {
            ImageView im = new ImageView(mContext);
            int imagesize = getResources().getDimensionPixelSize(
                    R.dimen.dimen_16);

            if (key.equals("im_open")) {
                if (retMap.get(key).equals("1")) {
                    im.setImageResource(R.drawable.im_open1);
                }
            } else if (key.equals("im_vip")) {
                if (retMap.get(key).equals("1")) {
                    im.setImageResource(R.drawable.vip_icon1);
                }
            } else if (key.equals("im_jc")) {
                if (retMap.get(key).equals("1")) {
                    im.setImageResource(R.drawable.jinccai_icon1);
                }
            } else if (key.equals("im_tc")) {
                if (retMap.get(key).equals("1")) {
                    im.setImageResource(R.drawable.train_teacher1);
                }
            } else if (key.equals("im_tz")) {
                if (retMap.get(key).equals("1")) {
                    im.setImageResource(R.drawable.touzhu_icon1);
                }
            }

            ll_imicon.addView(im,imagesize, imagesize);
        }
    }


    /**
     * 关注或取消关注用户
     *
     * @param gz_user_id 被关注用户的ID
     * @param status     "add" 或 "del"
     */

    private void FocusMatch(String gz_user_id, final String status) {
        // Empty arguments are left out of the request body, not sent as empty strings.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gz_user_id)) {
                json.put("gz_user_id", gz_user_id);
            }
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                json.put("fans_id", user_id);
            }
            if (!TextUtils.isEmpty(status)) {
                json.put("status", status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU)
                .initPOST(json, true, new DataTaskListener() {

                    @Override
                    public void success(String result) {
                        try {

                            ObjectMapper mapper = new ObjectMapper();
                            String msg_code = mapper.readValue(result, BaseBean.class).getMsg_code();
                            // "9004" is the only code treated as success. Any other code shows a
                            // failure message and changes nothing locally.
                            if (msg_code.equals("9004")) {
                                if ("del".equals(status)) {
                                    Tips.showTips((Activity) mContext, "已取消关注");
                                    // setFocusState treats 2 like any value other than 1, that is,
                                    // not followed.
                                    setFocusState(2);
                                    userInfoBean.setIs_guanzhu(0);
                                    // On unfollow the fan count is lowered only when it is above
                                    // zero, so it never shows a negative number. For example, "0"
                                    // stays "0" and "5" becomes "4".
                                    if (StrUtil.toInt(userInfoBean.getFensiNum()) > 0) {
                                        tv_fensi.setText("" + (StrUtil.toInt(userInfoBean.getFensiNum()) - 1));
                                        userInfoBean.setFensiNum("" + (StrUtil.toInt(userInfoBean.getFensiNum()) - 1));
                                    }
                                } else {
                                    Tips.showTips((Activity) mContext, "已关注成功");
                                    setFocusState(1);
                                    userInfoBean.setIs_guanzhu(1);
                                    // On follow the count goes up by one. The text view and the
                                    // bean are both updated so the next click reads the new value.
                                    tv_fensi.setText("" + (StrUtil.toInt(userInfoBean.getFensiNum()) + 1));
                                    userInfoBean.setFensiNum("" + (StrUtil.toInt(userInfoBean.getFensiNum()) + 1));
                                }
                            } else {
                                if ("del".equals(status)) {
                                    Tips.showTips((Activity) mContext, "取消关注失败");
                                } else {
                                    Tips.showTips((Activity) mContext, "关注失败");
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A network failure is only logged. The button state is not changed.
                    @Override
                    public void fail(VolleyTaskError e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 1为已关注，其他为未关注
     *
     * @param is_guanzhu
     */
    private void setFocusState(int is_guanzhu) {
        if (is_guanzhu == 1) {
            ll_gz.setViewflag(false);
        } else {
            ll_gz.setViewflag(true);
        }

    }

    /**
     * Loads the logged-in user's own data, fills the header and saves many fields to preferences.
     */
    public void initUserInfoData() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.GET_UINFO_URL).initPOST(
                json, new DataTaskListener() {

                    @Override
                    public void success(String result) {
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            userInfoBean = mapper.readValue(result,
                                    UserInfoBean.class);
                            tv_name.setText(userInfoBean.getNick_name());
                            tv_guanzhu.setText(userInfoBean.getGuanzhuNum());
                            tv_fensi.setText(userInfoBean.getFensiNum());
                            tv_qingbao.setText(userInfoBean.getZhanNum());
                            String money = userInfoBean.getMoney();
                            String moneyWalle = userInfoBean.wallet_money;
                            // Missing balances count as zero so that the parse below does not
                            // throw.
                            if (TextUtils.isEmpty(money)) {
                                money = "0.00";
                            }
                            if (TextUtils.isEmpty(moneyWalle)) {
                                moneyWalle = "0.00";
                            }
                            try {
                                // Shows the sum of the two balances as one amount. For example,
                                // money "12.5" plus wallet "3" gives "15.5", formatted with
                                // "#0.00" as "15.50" and split at "." into the two text sizes.
                                float moneyValue = Float.parseFloat(money);
                                float walletValue = Float.parseFloat(moneyWalle);
                                String str = String.valueOf(moneyValue + walletValue);
                                str = StrUtil.resultStr(str, "#0.00");
                                tv_mobi_twosize.setSplitText(str, ".");
                            } catch (Exception e) {
                                e.printStackTrace();
                                tv_mobi_twosize.setSplitText("0.00", ".");
                            }
                            if (TextUtils.isEmpty(userInfoBean.beanMoney)) {
                                tv_modou.setText("0");
                            } else {
                                tv_modou.setText(userInfoBean.beanMoney);
                            }
                            String coupon_number = userInfoBean
                                    .getCoupon_number();
                            // The split text is set on "张", so that suffix is appended here.
                            tv_moquan_twosize.setSplitText(coupon_number + "张",
                                    "张");

                            if (userInfoBean.bet != null) {
                                UserInfoBean.Bet bet = userInfoBean.bet;
                                tv_ltouzyhu_title.setText(bet.title);
                                try {
                                    String isshow = PersonSharePreference
                                            .getAndroidShow();
                                    if ("0".equals(isshow)) {
                                        ll_ltouzhu.setVisibility(View.GONE);
                                    } else {
                                        // The server can hide the bet entry only when the local
                                        // show flag is not "0". The finally block below sets the
                                        // visibility again.
                                        ll_ltouzhu
                                                .setVisibility(1 == bet.can_show ? View.VISIBLE
                                                        : View.GONE);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Bet users see their total split at ".". Other users see the ad
                                // text with the scale part colored.
                                if (1 == bet.is_lai_user) {
                                    tv_ltouzyhu_twosize.setSplitText(bet.lai_total,
                                            ".");
                                } else {
                                    tv_ltouzyhu_twosize
                                            .setTextColorBig(getResources()
                                                    .getColor(
                                                            R.color.day_content_font1));
                                    SpannableStringBuilder builder = new SpannableStringBuilder(
                                            bet.ad + bet.scale);
                                    ForegroundColorSpan fcs = new ForegroundColorSpan(
                                            mContext.getResources().getColor(
                                                    R.color.score_yellow_bg));
                                    // Span ranges assume ad and scale are both non-null. For
                                    // example, an ad of length 4 and a scale of length 3 give a
                                    // size span over 0..4 and a color span over 4..7.
                                    builder.setSpan(
                                            new AbsoluteSizeSpan(Tools.dpToPx(getResources(),12)), 0, bet.ad.length(),

                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(
                                            fcs,
                                            bet.ad.length(),
                                            bet.ad.length()
                                                    + bet.scale.length(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv_ltouzyhu_twosize.setTextForBig(builder);
                                }

                            }

                            hdnotAdapter.setOnlineText(
                                    userInfoBean.work_oration_time,
                                    userInfoBean.holidays_oration_time);

                            String avatarUrl = userInfoBean.getAvater();

                            // The avatar is reloaded only when its URL differs from the saved one.
                            // setShowView already loaded the saved URL.
                            if (!PersonSharePreference.getUserImgURL().equals(
                                    avatarUrl)) {
                                GlideImageUtil.getInstance()
                                        .glideCircleLoadImage(mContext, avatarUrl, im_icon_url,
                                                4,
                                                R.drawable.error_heard);
                            }

                            // The icon rows use the bean just parsed, so this must run after the
                            // assignment above.
                            settqIcon();
                            PersonSharePreference.saveUserLevel(userInfoBean
                                    .getRole_name());
                            PersonSharePreference.saveUserMoney(userInfoBean
                                    .getMoney());
                            // Marks the session as logged in and saves the profile fields that
                            // other screens read from preferences.
                            PersonSharePreference.setLogInState(true);
                            PersonSharePreference
                                    .saveNickName(userInfoBean.getNick_name());
                            PersonSharePreference
                                    .saveUserLogInId(userInfoBean.getUser_id());
                            PersonSharePreference
                                    .saveUserImgURL(userInfoBean.getAvater());
                            PersonSharePreference
                                    .saveUserPhone(userInfoBean.getMobilephone());
                            PersonSharePreference
                                    .saveUserEmail(userInfoBean.getEmail());
                            PersonSharePreference
                                    .setverify_account(userInfoBean
                                            .getVerify_account());
                            PersonSharePreference
                                    .setexpert_vest(userInfoBean.getExpert_vest());

                            PersonSharePreference.saveWarning(userInfoBean
                                    .getVerify_text());

                            // The nick status is saved only when present, so an empty value keeps
                            // the stored one.
                            if (!TextUtils.isEmpty(userInfoBean.getNick_status())) {
                                PersonSharePreference.saveUserNickStatus(StrUtil.toInt(userInfoBean.getNick_status()));
                            }

                            PersonSharePreference.setIs_phone(userInfoBean.getIs_phone());

                            PersonSharePreference.setFlag("money_wallet_use", userInfoBean.getIs_wallet() == 1);

                            // Runs last so that the preferences are already updated before
                            // getNewCount requests new counts.
                            getUserTypeForHall(userInfoBean);

                            getNewCount();
                        } catch (Exception e) {
                            Tips.showTips((Activity) mContext, "数据解析错误");
                            e.printStackTrace();
                        } finally {
                            isTrans = false;
                            try {
                                String isshow = PersonSharePreference
                                        .getAndroidShow();
                                if ("0".equals(isshow)) {
                                    ll_ltouzhu.setVisibility(View.GONE);
                                } else {
                                    String umengChannel = StrUtil
                                            .getAppMetaData(mContext,
                                                    "UMENG_CHANNEL");
                                    // The "baidu" channel always hides the bet entry, whatever the
                                    // server sends.
                                    if (umengChannel.equals("baidu")) {
                                        ll_ltouzhu.setVisibility(View.GONE);
                                    } else {
                                        ll_ltouzhu
                                                .setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                        e.printStackTrace();
                        isTrans = false;
                        Tips.showTips((Activity) mContext, e.getMessage());
                    }
                });
    }

    /**
     * The first match wins: intelligence role, then trainer, then analyst. Otherwise an empty
     * string is saved, which clears any earlier type.
     */
    private void getUserTypeForHall(UserInfoBean bean) {
        String hallUserType = "";
        if (StrUtil.toInt(bean.getOversea_person_id()) > 0) {
            hallUserType = "情报师";
        } else if (1 == StrUtil.toInt(bean.getIs_trainer())) {
            hallUserType = "培训师";
        } else if (1 == StrUtil.toInt(bean.getOpen_market())) {
            hallUserType = "分析师";
        }

        PersonSharePreference.setStringMes("hall_user_type", hallUserType);
    }

    /**
     * Sends the last seen id for each message kind so the server can return only counts newer than
     * those ids.
     */
    public void getNewCount() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", PersonSharePreference.getUserLogInId());
            json.put("inter_last_id",
                    PersonSharePreference.getinter_user_max_id());
            json.put("cite_last_id",
                    PersonSharePreference.getcite_user_max_id());
            json.put("collect_last_id",
                    PersonSharePreference.getcollect_user_max_id());
            json.put("comment_last_id",
                    PersonSharePreference.getcomment_user_max_id());

            json.put("train_last_id",
                    PersonSharePreference.gettrain_reward_max_id());

        } catch (Exception e) {
        }
        new VolleyTask((Activity) mContext,
                AppIntefaceUrlConfig.CIRCLE_INTERACTIVEINFO).initPOST(json,
                true, new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        try {
                            ObjectMapper mapper = new ObjectMapper();

                            JSONObject jsonObject = new JSONObject(result);

                            String detaStr = jsonObject.optString("data");
                            newbean = mapper.readValue(detaStr, NewDetaBean.NewsCommBean.class);

                            try {

                                // The notice is stored only when present and parsed. A failure
                                // here is caught on its own so the counts below still update.
                                if (!jsonObject.isNull("appNotice")) {

                                    String appNotice = jsonObject.optString("appNotice");
                                    AppNotice notices = mapper.readValue(appNotice, AppNotice.class);
                                    if (notices != null)
                                        PersonSharePreference.setAppNotice(mapper.writeValueAsString(notices));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (StrUtil.getAppNoticeCount(3) > 0)
                                tv_new_notice.setVisibility(View.VISIBLE);
                            else
                                tv_new_notice.setVisibility(View.GONE);

                            if (StrUtil.getAppNoticeCount(4) > 0)
                                tv_new_notice_att.setVisibility(View.VISIBLE);
                            else
                                tv_new_notice_att.setVisibility(View.GONE);

                            // New counts are added to the stored unread totals, while the max ids
                            // overwrite the stored ones. For example, a stored 3 plus 2 new
                            // becomes 5.
                            PersonSharePreference.saveinter_new_num(StrUtil
                                    .toInt(newbean.getInter_new_num())
                                    + PersonSharePreference.getinter_new_num());
                            PersonSharePreference.saveinter_user_max_id(StrUtil
                                    .toInt(newbean.getInter_user_max_id()));
                            PersonSharePreference.savecite_new_num(StrUtil
                                    .toInt(newbean.getCite_new_num())
                                    + PersonSharePreference.getcite_new_num());
                            PersonSharePreference.savecite_user_max_id(StrUtil
                                    .toInt(newbean.getCite_user_max_id()));
                            PersonSharePreference
                                    .savecollect_new_num(StrUtil.toInt(newbean
                                            .getCollect_new_num())
                                            + PersonSharePreference
                                            .getcollect_new_num());
                            PersonSharePreference.savecollect_user_max_id(StrUtil
                                    .toInt(newbean.getCollect_user_max_id()));
                            PersonSharePreference
                                    .savecomment_new_num(StrUtil.toInt(newbean
                                            .getComment_new_num())
                                            + PersonSharePreference
                                            .getcomment_new_num());
                            PersonSharePreference
                                    .savecomment_user_max_id(StrUtil.toInt(newbean
                                            .getComment_user_max_id()));

                            PersonSharePreference
                                    .savetrain_new_num(StrUtil.toInt(newbean
                                            .getTrain_new_num())
                                            + PersonSharePreference
                                            .gettrain_new_num());
                            PersonSharePreference
                                    .savetrain_reward_max_id(StrUtil.toInt(newbean
                                            .getTrain_reward_max_id()));
                            setnew();
                        } catch (Exception e) {
                            Tips.showTips((Activity) mContext, "数据解析错误");
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                        e.printStackTrace();
                        Tips.showTips((Activity) mContext, e.getMessage());
                    }
                });
    }

    /**
     * Reads the database unread count and closes the database before using the value.
     */
    private void setnew() {
        CacheDB mf_db = new CacheDB(getContext());
        int unReadCount = mf_db.selectMesUnRead(0);
        mf_db.closeDB();
        Logger.i("===setnew===unReadCount=" + unReadCount);
        // The badge decision uses the five stored counts plus database unread messages. The saved
        // message count uses notice type 5 plus database unread only.
        int totalNewCount = PersonSharePreference.getinter_new_num()
                + PersonSharePreference.getcite_new_num()
                + PersonSharePreference.getcollect_new_num()
                + PersonSharePreference.getcomment_new_num()
                + PersonSharePreference.gettrain_new_num() + unReadCount;
        PersonSharePreference.setIntMessCount(StrUtil
                .getAppNoticeCount(5) + unReadCount);
        // 0x102 tells the handler there is something unread; 10 tells it there is nothing. Nothing
        // is sent when no handler was given.
        if (totalNewCount > 0 && null != handler) {
            Log.e("tag", "发送消息提示" + unReadCount);
            handler.sendEmptyMessage(0x102);
        } else if (null != handler) {
            handler.sendEmptyMessage(10);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ll_guanzhu) {
            if (type == 1){
                MyFollowActivity.show((Activity) mContext,
                        null, 0);
            }else if (type ==2){
                CircleganzhuActivity.show((Activity) mContext,
                        other_user_id);
            }

        } else if (v == ll_standing) {
            if (type == 1) {
                // Saves the current stand count before opening the management screen. The value
                // comes from the last loaded profile.
                CacheDB mf_db = new CacheDB(mContext);
                mf_db.updatecircle_newBan(
                        PersonSharePreference.getUserLogInId(),
                        userInfoBean.getZhanNum());
                mf_db.closeDB();
                MyCircleManageActivity.show((Activity) mContext);
            }
        } else if (v == rl_votelayout) {
            if (type == 1) {
                UserInfoActivity.show((Activity) mContext,
                        userInfoBean.getAvater(), userInfoBean.getEmail(),
                        userInfoBean.getMobilephone(), userInfoBean.getQq(),
                        userInfoBean.getSummary(), userInfoBean.getGood_league());
            }
        } else if (v == ll_mobi) {
            RechargeActivity.show((Activity) mContext);
            // Records where recharge was opened from.
            AppConfig.recharge = StrUtil
                    .getResoucesStr(mContext, R.string.home_mine);
        } else if (v == ll_modou) {
            MyWebViewForumActivity.show((Activity) mContext,
                    PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_exchange, "", "", "", "1", PersonSharePreference.getUserLogInId());
        } else if (v == ll_moquan) {
            AccountCouponActivity.show((Activity) mContext);

        } else if (v == ll_ltouzhu) {
            // Does nothing until a profile with a bet URL has loaded.
            if (null == userInfoBean || null == userInfoBean.bet
                    || null == userInfoBean.bet.url)
                return;
            ClutterFunction.pageShow((Activity) mContext, userInfoBean.bet.url,
                    "i_go_lai_bet", 0, PersonSharePreference.getUserLogInId());

        } else if (v == rl_exit) {
            // The dialog confirms logout. Cancel only closes it.
            loginFlag = false;
            final Dialog dialogLogout = new Dialog(getContext(),
                    R.style.mydialog);
            dialogLogout.setContentView(R.layout.dialog_logout);
            dialogLogout.findViewById(R.id.dialog_tv_ok).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Push aliases are cleared in their own try block, so a push SDK error
                            // does not stop the local logout below.
                            try{
                                //退出的时候取消别名
                                MiPushClient.unsetAlias(mContext, "", null);
                                JPushInterface.setAlias(mContext, "", new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int code, String s, Set<String> set) {
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            Tools.logoutEvent(mContext);
                            try {
                                isShow = true;
                                // User data is cleared before the events are posted, so listeners
                                // see the logged-out state.
                                LoginUtil.cleanUserData((Activity) mContext);
                                EventBus.getDefault().post(
                                        new FirstLoginBean(1));
                                EventBus.getDefault().post(
                                        new MyUserDataEventBean("", false));
                                Message msg = new Message();
                                msg.arg1 = 44;
                                // dispatchMessage runs the handler's code right away on this
                                // thread instead of queuing a message. It is skipped when no
                                // handler was given.
                                if (null != handler) {
                                    handler.dispatchMessage(msg);
                                }
                                dialogLogout.dismiss();
                                EventBus.getDefault().post(new InMineBean(2));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            dialogLogout.findViewById(R.id.dialog_tv_cancel)
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialogLogout.dismiss();
                        }
                    });
            dialogLogout.show();

        } else if (v == rl_vip_member) {
            ClutterFunction.pageShow((Activity) mContext,
                    PersonSharePreference.getStringMes("vip_member_url"));
            // Marks the VIP tip as seen and hides it.
            PersonSharePreference.setFlag("vip_new_tips", true);
            tv_mypage_new_tips.setVisibility(View.GONE);
        }
    }

    public RelativeLayout getTitleView() {
        return rl_votelayout;
    }
}
