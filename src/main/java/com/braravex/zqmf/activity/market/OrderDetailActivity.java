/*
 * Shows one market order fetched by its id and lets the user follow its author, buy or re-buy it,
 * share it, or share a screenshot of it. The id arrives in the launch extras under "order_id".
 * onInitParams stores it, and setupViews binds the views and then posts the id to the order-detail
 * endpoint. The parsed MyOrderDetailBean is kept in detailBean, and the share, follow and buy
 * branches of onClick read it. setLockorLinear swaps the match list in ll_order_detail_chuan with
 * the lock panel rl_detail_item_lock; the load callback, the screenshot flow, the upload callback
 * and the dialog handler all call it. The activity registers with EventBus in onCreate, closes
 * itself whenever a GenDanCallBackEventBean is posted, and unregisters in onDestroy.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.market.bean.MyOrderDetailBean;
import com.braravex.zqmf.activity.market.view.MarketsOrderItemView;
import com.braravex.zqmf.activity.mine.PersonalHomeIconView;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.ImageUtils;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BetAccountdailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FocusView;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Order returned by the detail request. It stays null until the first successful parse; the
     * share, follow and buy branches check for null first. It is also changed in place: is_focus
     * after a follow call, and an empty price or bonus is replaced with "0".
     */
    private MyOrderDetailBean detailBean;
    private ImageView iv_recomm_market_head;
    private TextView tv_detail_item_lock, tv_order_nick_name, tv_order_detail_title,
            tv_order_headline, tv_order_money, tv_order_detail_expect, tv_order_yl_money,
            tv_order_expected_bonus, tv_order_touzhu, tv_order_scheme_number, tv_order_touzhu_time,
            tv_order_commission, tv_order_each, tv_order_analysis, tv_order_cai_type, tv_order_fans,
            tv_order_detail_share, tv_order_method, order_detail_optimized, tv_marekt_order_tag,
            tv_order_detail_nodata;
    /**
     * Container that holds one MarketsOrderItemView per match; it is bound in setupViews before
     * initView runs, and setLockorLinear shows it or the lock panel, never both.
     */
    private LinearLayout ll_order_detail_chuan;
    /**
     * id is the order id read from the launch bundle and sent as order_id; imgUrl holds the "data"
     * string returned by the screenshot upload and passed to the share dialog.
     */
    private String id, imgUrl;
    private CommonTopView commonTopView;
    private RelativeLayout rl_detail_item_lock, rl_order_type;
    private PersonalHomeIconView phi_personal_home_honor;
    private View v_line;
    /**
     * One share payload reused across clicks: it is filled from the order's share parameters on
     * each top-share tap, and share() adds the saved screenshot path only when saving succeeds, so
     * a path from an earlier tap stays unless overwritten.
     */
    ShareDataBean bean = new ShareDataBean();
    /**
     * Follow toggle: setViewflag(true) is used when the viewer does not follow the author and
     * false when they do; it is made invisible when the order is the viewer's own.
     */
    private FocusView ll_gz;

    /**
     * Starts this screen for one order; the id travels as the "order_id" extra that onInitParams
     * reads back, so the two keys must stay equal.
     */
    public static void show(Activity acty, String id) {
        Intent intent = new Intent(acty, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", id);
        intent.putExtras(bundle);
        acty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive GenDanCallBackEventBean posts; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // If the extra is absent this is null, and org.json's put with a null value drops the key,
        // so the detail request then goes out without an order_id field.
        id = bundle.getString("order_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceStates) {
        // The layout must be set before any findViewById. initData is called last because its
        // response callback writes into every view bound here and in initView.
        setContentView(R.layout.order_detail);
        ll_order_detail_chuan = findViewById(R.id.ll_order_detail_chuan);
        initView();
        initData();
    }

    private void initView() {
        iv_recomm_market_head = (ImageView) findViewById(R.id.iv_recomm_market_head);
        ll_gz = findViewById(R.id.ll_gz);
        ll_gz.setOnClickListener(this);
        commonTopView = (CommonTopView) findViewById(R.id.topview);
        commonTopView.setAppTitle("订单详情");
        // The share icon gets explicit bounds from its minimum size because setCompoundDrawables,
        // unlike the WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.fenxiang_1x);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        commonTopView.getRightTextView().setCompoundDrawables(drawable, null, null, null);
        // The top bar's right text acts as the share button; onClick matches it by
        // R.id.tv_topRightText.
        commonTopView.getRightTextView().setOnClickListener(this);
        tv_order_nick_name = (TextView) findViewById(R.id.tv_order_nick_name);
        phi_personal_home_honor = (PersonalHomeIconView) findViewById(R.id.phi_personal_home_honor);
        tv_order_fans = (TextView) findViewById(R.id.tv_order_fans);
        tv_marekt_order_tag = (TextView) findViewById(R.id.tv_marekt_order_tag);
        tv_order_detail_title = (TextView) findViewById(R.id.tv_order_detail_title);
        rl_order_type = (RelativeLayout) findViewById(R.id.rl_order_type);
        rl_order_type.setOnClickListener(this);//单关or多关说明
        tv_order_cai_type = (TextView) findViewById(R.id.tv_order_cai_type);
        tv_order_headline = (TextView) findViewById(R.id.tv_order_headline);
        tv_order_money = (TextView) findViewById(R.id.tv_order_money);
        tv_order_expected_bonus = (TextView) findViewById(R.id.tv_order_expected_bonus);
        tv_order_touzhu = (TextView) findViewById(R.id.tv_order_touzhu);
        tv_order_scheme_number = (TextView) findViewById(R.id.tv_order_scheme_number);
        tv_order_touzhu_time = (TextView) findViewById(R.id.tv_order_touzhu_time);
        tv_order_commission = (TextView) findViewById(R.id.tv_order_commission);
        tv_order_each = (TextView) findViewById(R.id.tv_order_each);
        tv_order_analysis = (TextView) findViewById(R.id.tv_order_analysis);
        tv_order_detail_share = (TextView) findViewById(R.id.tv_order_detail_share);
        // Bottom action button; the load callback later sets its label and colour from the order,
        // and clears this listener for a revoked order or for another user's order past its
        // deadline.
        tv_order_detail_share.setOnClickListener(this);
        tv_order_detail_nodata = (TextView) findViewById(R.id.tv_order_detail_nodata);
        rl_detail_item_lock = (RelativeLayout) findViewById(R.id.rl_detail_item_lock);
        tv_detail_item_lock = (TextView) findViewById(R.id.tv_detail_item_lock);
        tv_order_detail_expect = (TextView) findViewById(R.id.tv_order_detail_expect);
        tv_order_method = (TextView) findViewById(R.id.tv_order_method);
        tv_order_yl_money = (TextView) findViewById(R.id.tv_order_yl_money);
        order_detail_optimized = (TextView) findViewById(R.id.order_detail_optimized);
        // Opens the order's jump target through ClutterFunction.pageShow; it is only visible when
        // the order has an optimized plan text.
        order_detail_optimized.setOnClickListener(this);
        v_line = findViewById(R.id.v_line);
    }

    private void initData() {
        // Only the detail request runs at start and nothing is cached, so the screen stays
        // unfilled until the response arrives.
        initGetincomelist();

    }

    @Override
    public void onClick(View v) {
        // The share, follow and bottom-button branches need login. When the user is logged out
        // they open LoginActivity and repeat the same steps in its success callback, so a change
        // to one copy must be made in both. A failed login does nothing.
        switch (v.getId()) {
            case R.id.order_detail_optimized:
                // When Tools.isClickAllowed returns false the tap is ignored.
                if (!Tools.isClickAllowed()) {
                    break;
                }
                //优化方案
                ClutterFunction.pageShow(OrderDetailActivity.this, detailBean.getJump(), "order_detail", 0, "");
                break;
            case R.id.tv_order_detail_share://跟单或者分享
                if (!Tools.isClickAllowed()) {
                    break;
                }
                if (detailBean != null) {
                    // Acts on the same follow_or_share code that set the button's label in the
                    // load callback. 1 shares a screenshot, 2 and 3 open the follow confirmation,
                    // and 4 does nothing. Other codes hide the button, so they never reach here.
                    switch (detailBean.getFollow_or_share()) {
                        case 1://分享截图
                            try {
                                if (PersonSharePreference.isLogInState(this)) {
                                    // The deadline is a seconds timestamp multiplied by 1000 for
                                    // Tools.headLineTime; for example "1234" becomes 1234000 ms.
                                    // The load callback treats a non-empty result as not yet past
                                    // the deadline; here that case covers the match list with the
                                    // lock panel before the snapshot. An empty or non-numeric
                                    // deadline makes parseLong throw, and the catch below then
                                    // only prints it.
                                    String headLine = Tools.headLineTime(Long.parseLong(detailBean.getDeadline()) * 1000);//当前截图页面时间
                                    if (Tools.isClickAllowed()) {
                                        if (StrUtil.isNotEmpty(headLine)) {
                                            setLockorLinear(true, "");
                                        }
                                        // The window is captured with the status bar,
                                        // base64-encoded and uploaded; uploadImag swaps the match
                                        // list back when the upload finishes.
                                        Bitmap bitmap = ImageUtils.snapShotWithStatusBar(this);
                                        String base64img = Tools.bitmapToBase64(bitmap);
                                        uploadImag(base64img);
                                    }
                                } else {
                                    // After login the same snapshot steps run in the callback,
                                    // with their own catch so a failure there is only printed.
                                    LoginActivity.show(this, new LoginActivity.LoginCallback() {
                                        @Override
                                        public void success() {
                                            try {
                                                String headLine = Tools.headLineTime(Long.parseLong(detailBean.getDeadline()) * 1000);//当前截图页面时间
                                                if (Tools.isClickAllowed()) {
                                                    if (StrUtil.isNotEmpty(headLine)) {
                                                        setLockorLinear(true, "");
                                                    }
                                                    uploadImag(Tools.bitmapToBase64(ImageUtils.snapShotWithStatusBar(OrderDetailActivity.this)));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFail() {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // Code 4 is shown with the order_headline label and the day_search colour,
                        // and a tap does nothing.
                        case 4://不能操作
                            break;
                        case 2://重新购买
                        case 3://立即购买
                            if (PersonSharePreference.isLogInState(this)) {
                                // Buying again (2) and buying now (3) both open the same
                                // confirmation screen, keyed by the order's id.
                                OrderFollowConfirmActivity.show(this, detailBean.getId());
                            } else {
                                LoginActivity.show(this, new LoginActivity.LoginCallback() {
                                    @Override
                                    public void success() {
                                        OrderFollowConfirmActivity.show(OrderDetailActivity.this, detailBean.getId());
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            }
                            break;
                    }
                }
                break;
            case R.id.tv_topRightText://顶部分享
                // Share text, title, url and image url come from the order's shareparam; with no
                // shareparam nothing happens. With an image url, ShareActivity opens directly.
                // With an empty one, share() saves the visible screen as the image, and on
                // Marshmallow and later READ_EXTERNAL_STORAGE is requested first.
                if (PersonSharePreference.isLogInState(this)) {
                    //分享
                    if (detailBean != null) {
                        if (detailBean.getShareparam() != null) {
                            bean.setShare_text(detailBean.getShareparam().getSummary());
                            bean.setShare_title(detailBean.getShareparam().getTitle());
                            bean.setShare_http_url(detailBean.getShareparam().getUrl());
                            bean.setShare_image_url(detailBean.getShareparam().getImg());
                            // The double negation reads as "the share image url is empty".
                            if (!StrUtil.isNotEmpty(detailBean.getShareparam().getImg())) {
                                if (SDKUtil.hasMarshmallow()) {
                                    // On API 23 and later the storage permission is asked for at
                                    // run time; if it is denied the save_space message is shown
                                    // and nothing is shared.
                                    XPermissionUtils.requestPermissions(OrderDetailActivity.this, 10003, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                                            new XPermissionUtils.OnPermissionListener() {
                                                @Override
                                                public void onPermissionGranted() {
                                                    share();
                                                }

                                                @Override
                                                public void onPermissionDenied() {
                                                    XPermissionUtils.showAlertDialog(OrderDetailActivity.this, getString(R.string.save_space));
                                                }
                                            });
                                } else {
                                    share();
                                }
                            } else {
                                ShareActivity.show(this, bean);
                            }
                        }
                    }
                } else {
                    // The logged-out path repeats the same shareparam copy and permission logic
                    // once login succeeds.
                    LoginActivity.show(this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            //分享
                            if (detailBean != null) {
                                if (detailBean.getShareparam() != null) {
                                    bean.setShare_text(detailBean.getShareparam().getSummary());
                                    bean.setShare_title(detailBean.getShareparam().getTitle());
                                    bean.setShare_http_url(detailBean.getShareparam().getUrl());
                                    bean.setShare_image_url(detailBean.getShareparam().getImg());
                                    if (!StrUtil.isNotEmpty(detailBean.getShareparam().getImg())) {
                                        if (SDKUtil.hasMarshmallow()) {
                                            XPermissionUtils.requestPermissions(OrderDetailActivity.this, 10003, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                                                    new XPermissionUtils.OnPermissionListener() {
                                                        @Override
                                                        public void onPermissionGranted() {
                                                            share();
                                                        }

                                                        @Override
                                                        public void onPermissionDenied() {
                                                            XPermissionUtils.showAlertDialog(OrderDetailActivity.this, getString(R.string.save_space));
                                                        }
                                                    });
                                        } else {
                                            share();
                                        }

                                    } else {
                                        ShareActivity.show(OrderDetailActivity.this, bean);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
            // An is_focus of "1" means the viewer already follows the author, so the tap sends
            // "del". Any other value sends "add", including "3" for the viewer's own order, whose
            // toggle is hidden.
            case R.id.ll_gz://关注
                if (PersonSharePreference.isLogInState(this)) {
                    //关注
                    if (detailBean != null) {
                        if ("1".equals(detailBean.getIs_focus())) {
                            // This writes the add_del field. FocusMatch reads its own final
                            // parameter of the same name, which shadows the field inside that
                            // method.
                            add_del = "del";
                        } else {
                            add_del = "add";
                        }
                        // FocusMatch updates detailBean's is_focus only when the call succeeds, so
                        // the next tap sends the opposite status.
                        FocusMatch(detailBean.getUser_id(), add_del);
                    }
                } else {
                    LoginActivity.show(this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            // 关注
                            if (detailBean != null) {
                                if ("1".equals(detailBean.getIs_focus())) {
                                    add_del = "del";
                                } else {
                                    add_del = "add";
                                }
                                FocusMatch(detailBean.getUser_id(), add_del);
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * 公用设置锁定是否显示
     *
     * @param lock
     */
    private void setLockorLinear(boolean lock, String value) {
        // With lock true, the match list is hidden and the lock panel shows value, or
        // order_detail_headline when value is empty; the optimized-plan link and its divider are
        // hidden too. With lock false, only the two panels swap back. The link and divider keep
        // their last visibility, so after a screenshot unlock they stay hidden.
        if (lock) {
            rl_detail_item_lock.setVisibility(View.VISIBLE);
            ll_order_detail_chuan.setVisibility(View.GONE);
            if (StrUtil.isNotEmpty(value)) {
                tv_detail_item_lock.setText(value);
            } else {
                tv_detail_item_lock.setText(getResources().getString(R.string.order_detail_headline));
            }
            order_detail_optimized.setVisibility(View.GONE);// 优化方案
            v_line.setVisibility(View.GONE);
        } else {
            rl_detail_item_lock.setVisibility(View.GONE);
            ll_order_detail_chuan.setVisibility(View.VISIBLE);
        }
    }

    private void share() {
        // Saves to the fixed name screen.png under DeviceUtil.getSDPath, so each share overwrites
        // the previous image. The decor view is passed to Tools.getViewBitmap with the top bar
        // height plus the status bar height as its second argument.
        String sharpic = DeviceUtil.getSDPath() + "/screen" + ".png";//截图保存的路径
        Bitmap sharead = Tools.getViewBitmap(getWindow().getDecorView(), commonTopView.getHeight() + DeviceUtil.getStatusBarHeight());
        boolean b = Tools.savePic(sharead, sharpic);
        // If saving fails, the image path keeps its earlier value, and ShareActivity still opens
        // with the other share fields.
        if (b) {
            bean.setShare_image_path(sharpic);
        }
        ShareActivity.show(OrderDetailActivity.this, bean);
    }

    /**
     * 上传图片
     */
    private void uploadImag(String imgs) {
        // The waiting tip is hidden on each outcome below: success with the expected code, another
        // code, a JSON parse error, and a request failure.
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // The base64 text is URL-encoded before going into the "img" field; for example "a+b="
            // becomes "a%2Bb%3D". This single-argument URLEncoder.encode uses the platform default
            // charset.
            jsonObject.put("img", URLEncoder.encode(imgs));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_IMG_UPLOAD).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String jsonData) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonData);
                    String msg_code = jsonObject1.getString("msg_code");
                    // Only msg_code "9004" reads "data" as the image url and opens
                    // BetAccountdailog with the order title plus "晒单", the post id, that url and
                    // this activity's handler. Any other code or a parse error shows the
                    // upload-failed tip.
                    if ("9004".equals(msg_code)) {
                        Tips.hiddenWaitingTips(OrderDetailActivity.this);
                        imgUrl = jsonObject1.getString("data");
                        if (imgUrl != null) {
                            new BetAccountdailog(OrderDetailActivity.this, detailBean.getTitle() + "晒单", "" + detailBean.getPost_id(), imgUrl, handler).showDialog(OrderDetailActivity.this, 0, 0);
                        }
                    } else {
                        Tips.hiddenWaitingTips(OrderDetailActivity.this);
                        Tips.showTips(OrderDetailActivity.this, "上传图片失败，请删掉重新删除");
                    }
                } catch (JSONException e) {
                    Tips.hiddenWaitingTips(OrderDetailActivity.this);
                    Tips.showTips(OrderDetailActivity.this, "上传图片失败，请删掉重新删除");
                    e.printStackTrace();
                } finally {
                    // The finally block swaps the match list back on every success-callback
                    // outcome, so the lock panel raised before the snapshot does not stay up after
                    // a response.
                    setLockorLinear(false, "");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(OrderDetailActivity.this);
                Tips.showTips(error.getMessage());

                // A failed upload also restores the match list and shows the error's message.
                setLockorLinear(false, "");
            }
        });
    }

    /**
     * 加载数据
     */
    private void initGetincomelist() {
        // Posts order_id to ORDER_DETAIL and maps the whole response body onto MyOrderDetailBean
        // with Jackson. Any exception, whether in parsing or while filling views, is caught and
        // printed, and views after the failing step stay unfilled. The waiting tip is hidden in
        // finally and in fail.
        Tips.showWaitingTips(OrderDetailActivity.this);
        String url = AppIntefaceUrlConfig.ORDER_DETAIL;
        VolleyTask volleyTask = new VolleyTask(this, url);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTask.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String jsonData) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    // detailBean is replaced before any view is filled, so the click handlers use
                    // this bean even if a later step throws.
                    detailBean = objectMapper.readValue(jsonData, MyOrderDetailBean.class);
                    if (detailBean != null) {
                        // 关注状态（3：自己，1：已关注，其他：未关注）
                        if ("3".equals(detailBean.getIs_focus())) {
                            // INVISIBLE rather than GONE keeps the toggle's space in the layout
                            // for the viewer's own order.
                            ll_gz.setVisibility(View.INVISIBLE);
                        } else if ("1".equals(detailBean.getIs_focus())) {
                            ll_gz.setViewflag(false);
                        } else {
                            ll_gz.setViewflag(true);
                        }
                        GlideImageUtil.getInstance().glideCircleLoadImage(OrderDetailActivity.this,
                                detailBean.getProfile_image_url(), iv_recomm_market_head, 4, R.drawable.error_heard);
                        tv_order_nick_name.setText(detailBean.getNick_name());
                        // An is_show_match of 1 or 2 hides the matches behind the lock panel, with
                        // order_detail_headline text for 1 and order_balance_headline text for 2.
                        // Any other value lists the matches, or shows the no-data text when the
                        // list is null or empty.
                        if (detailBean.getIs_show_match() != 1 && detailBean.getIs_show_match() != 2) {
                            if (detailBean.getMatch() != null && detailBean.getMatch().size() > 0) {
                                setLockorLinear(false, "");
                                // removeAllViews keeps a second load from adding duplicate rows;
                                // each row gets its match and the whole order.
                                ll_order_detail_chuan.removeAllViews();
                                for (MyOrderDetailBean.OrderMatch order : detailBean.getMatch()) {
                                    MarketsOrderItemView mov = new MarketsOrderItemView(OrderDetailActivity.this);
                                    mov.setData(order, detailBean);
                                    ll_order_detail_chuan.addView(mov);
                                }
                            } else {
                                // setLockorLinear is not called on this path, so both panels keep
                                // their current visibility.
                                tv_order_detail_nodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (detailBean.getIs_show_match() == 1) {
                                setLockorLinear(true, getResources().getString(R.string.order_detail_headline));
                            } else {
                                setLockorLinear(true, getResources().getString(R.string.order_balance_headline));
                            }
                        }
                        // The optimized-plan link is shown only when is_optimized is above 0, the
                        // matches are shown, and optimized_txt is non-empty. Whenever is_optimized
                        // is above 0 the multiple line tv_order_method is hidden; otherwise it is
                        // shown and the link and divider are hidden.
                        if (detailBean.getIs_optimized() > 0) {
                            if (detailBean.getIs_show_match() != 1 && detailBean.getIs_show_match() != 2) {
                                order_detail_optimized.setVisibility(View.VISIBLE);// 优化方案
                                if (!StrUtil.isNotEmpty(detailBean.getOptimized_txt())) {
                                    order_detail_optimized.setVisibility(View.GONE);
                                }
                                order_detail_optimized.setText(detailBean.getOptimized_txt());
                                v_line.setVisibility(View.VISIBLE);
                            } else {
                                order_detail_optimized.setVisibility(View.GONE);
                                v_line.setVisibility(View.GONE);
                            }
                            tv_order_method.setVisibility(View.GONE);
                        } else {
                            order_detail_optimized.setVisibility(View.GONE);
                            v_line.setVisibility(View.GONE);
                            tv_order_method.setVisibility(View.VISIBLE);
                        }
                        // The honour badge view is filled only when the order carries a badge, and
                        // stays INVISIBLE, keeping its space, otherwise.
                        if (detailBean.getBadge() != null) {
                            phi_personal_home_honor.setVisibility(View.VISIBLE);
                            phi_personal_home_honor.setValue(detailBean.getBadge());
                        } else {
                            phi_personal_home_honor.setVisibility(View.INVISIBLE);
                        }
                        tv_order_fans.setText("粉丝数:" + detailBean.getFens_num());
                        if (StrUtil.isNotEmpty(detailBean.getSecret_type_content())) {
                            tv_marekt_order_tag.setText(detailBean.getSecret_type_content());//标签
                            tv_marekt_order_tag.setVisibility(View.VISIBLE);
                        } else {
                            tv_marekt_order_tag.setVisibility(View.GONE);
                        }
                        // The tag's background is recoloured in place: a secret_type of "2" gets
                        // color_E33C1C, and anything else, including null, gets score_yellow_bg.
                        // The cast needs the layout to give this view a GradientDrawable
                        // background; otherwise it throws and the rest of the screen stays
                        // unfilled.
                        GradientDrawable backgr = (GradientDrawable) tv_marekt_order_tag.getBackground();//标签背景
                        if (detailBean.getSecret_type() != null && detailBean.getSecret_type().equals("2")) {
                            backgr.setColor(getResources().getColor(R.color.color_E33C1C));
                        } else {
                            backgr.setColor(getResources().getColor(R.color.score_yellow_bg));
                        }
                        tv_order_detail_title.setText(detailBean.getTitle());//标题
                        tv_order_cai_type.setText(detailBean.getOrder_type());//彩种类型
                        // The action button's background drawable is recoloured below by the
                        // deadline check, the action code and the order status, in that order, so
                        // the last matching rule sets the colour.
                        GradientDrawable gradientDrawable = (GradientDrawable) tv_order_detail_share.getBackground();//跟单分享的背景
                        if (StrUtil.isNotEmpty(detailBean.getDeadline())) {
                            // The deadline is in seconds, as in onClick. An empty result from
                            // headLineTime is shown as already past the deadline.
                            String headline = Tools.headLineTime(Long.parseLong(detailBean.getDeadline()) * 1000);//调比较时间是否已截止的function
                            if (StrUtil.isNotEmpty(headline)) {
                                tv_order_headline.setText(headline + "截止");
                            } else {
                                tv_order_headline.setText("已截止");
                                // Past the deadline, the button is disabled only when the viewer
                                // is not the order's owner. A listener removed here is not
                                // restored by the switch below, even though the switch may
                                // recolour the button.
                                if (!PersonSharePreference.getUserLogInId().equals(detailBean.getUser_id())) {//非自己的单子且当前时间已截止
                                    tv_order_detail_share.setOnClickListener(null);
                                    gradientDrawable.setColor(getResources().getColor(R.color.day_search));
                                }
                            }
                        }
                        // An empty price or bonus is written back into detailBean as "0", so the
                        // labels read "0元" rather than a bare "元".
                        if (!StrUtil.isNotEmpty(detailBean.getEach_price())) {
                            detailBean.setEach_price("0");
                        }
                        tv_order_money.setText(detailBean.getEach_price() + "元");//单价
                        if (!StrUtil.isNotEmpty(detailBean.getBonus_money())) {
                            detailBean.setBonus_money("0");
                        }

                        // A result_enum of "1" shows the won amount, "2" shows the not-won text,
                        // and both hide the expected-bonus line. Any other value, including null,
                        // fills the expected bonus.
                        if (detailBean.getResult_enum() != null && detailBean.getResult_enum().equals("1"))//中奖
                        {
                            tv_order_detail_expect.setText("中奖: " + detailBean.getBonus_money() + "元");
                            tv_order_detail_expect.setTextColor(getResources().getColor(R.color.color_E33C1C));
                            tv_order_expected_bonus.setVisibility(View.GONE);
                        } else if (detailBean.getResult_enum() != null && detailBean.getResult_enum().equals("2"))//没有中奖
                        {
                            tv_order_detail_expect.setText("未中奖");
                            tv_order_detail_expect.setTextColor(getResources().getColor(R.color.color_E33C1C));
                            tv_order_expected_bonus.setVisibility(View.GONE);
                        } else {
                            // A minimum of exactly zero shows only the maximum: min "0.00", max
                            // "88" gives "88元". Otherwise both are shown: min "5", max "88" gives
                            // "5-88元".
                            if (detailBean.getExpected_return_multiple_min_bonus() != null && Double.parseDouble(detailBean.getExpected_return_multiple_min_bonus()) == 0.00) {
                                tv_order_expected_bonus.setText(detailBean.getExpected_return_multiple_max_bonus() + "元");//预计奖金
                            } else {
                                tv_order_expected_bonus.setText(detailBean.getExpected_return_multiple_min_bonus() + "-" + detailBean.getExpected_return_multiple_max_bonus() + "元");//预计奖金
                            }
                        }
                        tv_order_touzhu.setText(detailBean.getPass_the_betting());//投注内容
                        // The multiple line is set only for a positive multiple_num, e.g. "2"
                        // gives "方案: 2倍"; otherwise it keeps its earlier text.
                        if (detailBean.getMultiple_num() != null && Double.parseDouble(detailBean.getMultiple_num()) > 0.00) {
                            tv_order_method.setText("方案: " + detailBean.getMultiple_num() + "倍");//方案
                        }
                        tv_order_scheme_number.setText(detailBean.getNumber_planning());//方案编号
                        // created_time is formatted by Tools.timeStamp2Date with the given
                        // date-time pattern.
                        tv_order_touzhu_time.setText(Tools.timeStamp2Date(detailBean.getCreated_time(), "yyyy-MM-dd HH:mm:ss"));//投注时间
                        // A share percent of exactly "0" shows 免费 and clears the explanation line.
                        // Any other value, e.g. "10", shows "10%" and bonus_share_percent_content.
                        if (detailBean.getBonus_share_percent() != null && detailBean.getBonus_share_percent().equals("0")) {
                            tv_order_yl_money.setText("");
                            tv_order_commission.setText("免费");
                        } else {
                            tv_order_commission.setText(detailBean.getBonus_share_percent() + "%");//佣金比例
                            tv_order_yl_money.setText(detailBean.getBonus_share_percent_content());
                        }
                        tv_order_each.setText(detailBean.getLeft_follow_num());//跟单人数
                        if (StrUtil.isNotEmpty(detailBean.getDescription())) {
                            tv_order_analysis.setText(detailBean.getDescription());//解析
                        }
                        tv_order_detail_share.setVisibility(View.VISIBLE);
                        // Codes 1 to 3 use common_button and code 4 uses day_search; each sets its
                        // own label. This switch decides the colour over the deadline check above.
                        switch (detailBean.getFollow_or_share()) {
                            case 1://分享
                                tv_order_detail_share.setText(getResources().getString(R.string.order_detail_share));
                                gradientDrawable.setColor(getResources().getColor(R.color.common_button));
                                break;
                            case 2://重新购买
                                tv_order_detail_share.setText(getResources().getString(R.string.order_again_follow));
                                gradientDrawable.setColor(getResources().getColor(R.color.common_button));
                                break;
                            case 3://跟单
                                tv_order_detail_share.setText(getResources().getString(R.string.orders_immed));
                                gradientDrawable.setColor(getResources().getColor(R.color.common_button));
                                break;
                            case 4://截止不能操作
                                tv_order_detail_share.setText(getResources().getString(R.string.order_headline));
                                gradientDrawable.setColor(getResources().getColor(R.color.day_search));
                                break;
                            // Codes other than 1 to 4 hide the button, so onClick never sees them.
                            default:
                                tv_order_detail_share.setVisibility(View.GONE);
                                break;
                        }

                        //撤单
                        if (detailBean.getOrder_status() == 4) {
                            tv_order_detail_share.setText(getResources().getString(R.string.order_revoke));
                            tv_order_detail_share.setOnClickListener(null);
                            gradientDrawable.setColor(getResources().getColor(R.color.day_search));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(OrderDetailActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(OrderDetailActivity.this);
                Logger.i("info", "======sss=" + error.getMessage());
                error.printStackTrace();
            }
        });
    }


    /**
     * Last status chosen by the follow toggle, "add" or "del"; it is set on each tap before
     * FocusMatch is called.
     */
    private String add_del = "";

    /**
     * 关注这个人 添加关注
     */
    private void FocusMatch(String GZ_user_Id, final String add_del) {
        JSONObject dataJsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(GZ_user_Id)) {
                dataJsonObject.put("gz_user_id", GZ_user_Id);//被关注人id
            }
            String user_LogInId = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_LogInId)) {
                dataJsonObject.put("fans_id", user_LogInId);//关注人id
            }
            if (!TextUtils.isEmpty(add_del)) {
                dataJsonObject.put("status", add_del);//add是关注  del是取消关注
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask loginVolleyTask = new VolleyTask(OrderDetailActivity.this, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
        loginVolleyTask.initPOST(dataJsonObject, true, new DataTaskListener() {
            @Override
            public void success(String jsonData) {
                try {

                    ObjectMapper objectMapper = new ObjectMapper();
                    BaseBean bean = objectMapper.readValue(jsonData, BaseBean.class);
                    String msg_code = bean.getMsg_code();
                    // Jackson maps the body onto BaseBean; a parse error or missing msg_code lands
                    // in the catch and shows 操作失败.
                    if (msg_code.equals("9004")) {
                        if ("del".equals(add_del)) {//删除
                            ll_gz.setViewflag(true);
                            Tips.showTips(OrderDetailActivity.this, "取消订阅");
                            detailBean.setIs_focus("0");
                        } else {//添加
                            ll_gz.setViewflag(false);
                            Tips.showTips(OrderDetailActivity.this, "订阅成功");
                            detailBean.setIs_focus("1");
                        }
                        Logger.i("info", "====EventItemBean=EventBus.getDefault().post(evitemBean)==");
                    } else {
                        if ("del".equals(add_del)) {//删除
                            Tips.showTips(OrderDetailActivity.this, "已取消订阅");
                        } else {//添加
                            Tips.showTips(OrderDetailActivity.this, "取消订阅失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips("操作失败");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips("操作失败");
            }
        });
    }

    /**
     * The Handler's no-argument constructor binds it to the looper of the thread that builds the
     * activity. BetAccountdailog receives it, and a message with what 1 swaps the match list back;
     * other messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                setLockorLinear(false, "");
            }
        }
    };

    /**
     * greenrobot EventBus 2 delivers events to methods named onEvent by parameter type. Any posted
     * GenDanCallBackEventBean closes this screen, whatever it contains.
     */
    public void onEvent(GenDanCallBackEventBean bean) {
        OrderDetailActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus keeps a reference to this destroyed activity and would
        // still deliver events to it.
        EventBus.getDefault().unregister(this);
    }
}
