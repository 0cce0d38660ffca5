/*
 * Shows a purchase dialog for a package bought against a match, laid out from a
 * PayMagicDialogBean: fee description rows, the original price, either an activity discount or a
 * VIP discount, a coupon amount and a net price computed from them. Tapping the coupon row
 * registers a broadcast receiver and opens a coupon picker; the picked coupons come back as a
 * broadcast, and showCoupon recomputes the net price and stores the chosen coupon ids in the bean.
 * The buy button is throttled, and when the PayCouponPrice view returns a positive amount an
 * external payment runs first and onSubmit follows only on its success; otherwise onSubmit runs
 * directly. onSubmit posts the order, reports the purchase and dismisses, and dismiss unregisters
 * the receiver and clears the fee rows.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.mine.AccountSeletorCouponActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.bean.PayMagicDialogBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PayModeListener;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.PayCouponPrice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魔方套餐
 */
public class PayMagicDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor casts its context to Activity, so the dialog must be built with an Activity
     * or the cast throws ClassCastException.
     */
    private Activity mActivity;
    private ImageView viewAd;
    /**
     * Created anew on each coupon-row tap; dismiss unregisters the instance held here.
     */
    private CouponRecevier mCouponRecevier;
    /**
     * Broadcast action registered on the receiver's filter and also handed to the coupon picker,
     * so results the picker sends with this action reach this dialog.
     */
    private String flag = "0x001";
    private TextView imgWallet;
    private PayMagicDialogBean mBean;
    private LinearLayout llPayMagicType;
    private TextView tv_box_netprice, tv_box_price, tv_box_balance, tv_box_type, tv_box_sms, tv_box_vip_title, tv_activity_price, tv_activity_title, tv_box_vip_price, tv_box_coupon_price;
    private View adView;
    private View layout_vip, layout_coupon, layout_activity;
    private TextView tvTitle;
    private TextView tvBox;
    private Button btn_box_buy;
    private View layoutWallet;
    private PayCouponPrice priceView;
    /**
     * Original price minus bean price, clamped at zero.
     */
    private double vipCouponPrice;
    /**
     * Original price minus active_zk_price, clamped at zero; when positive, the activity discount
     * row is shown and the VIP row is hidden.
     */
    private double activityPrice;
    private String gsmLeagueId;
    private String source;
    private String matchId;
    /**
     * May be null; onSubmit then reports empty league and match names.
     */
    private EPInternalPriceBean mEPInternalPriceBean;

    /**
     * Only stores the arguments; views are looked up in onCreate, so setData must not be called
     * before the dialog is created.
     */
    public PayMagicDialog(Context context, PayMagicDialogBean mBean, String matchId, String gsmLeagueId, String source, EPInternalPriceBean mEPInternalPriceBean) {
        super(context, R.style.mydialog);
        this.mBean = mBean;
        this.mActivity = (Activity) context;
        this.matchId = matchId;
        this.gsmLeagueId = gsmLeagueId;
        this.source = source;
        this.mEPInternalPriceBean = mEPInternalPriceBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_magic_pay);
        layoutWallet = findViewById(R.id.ll_is_wallet);
        layoutWallet.setOnClickListener(this);
        imgWallet = (TextView) findViewById(R.id.img_is_wallet);
        tvTitle = (TextView) findViewById(R.id.tv_trian_title);
        adView = findViewById(R.id.rl_ad_view);
        llPayMagicType = (LinearLayout) findViewById(R.id.ll_pay_type);
        tv_box_netprice = (TextView) findViewById(R.id.tv_box_netprice);
        tv_box_price = (TextView) findViewById(R.id.tv_box_price);
        tv_box_balance = (TextView) findViewById(R.id.tv_box_balance);
        tv_box_type = (TextView) findViewById(R.id.tv_box_type);
        tv_box_sms = (TextView) findViewById(R.id.tv_box_sms);
        tv_box_vip_title = (TextView) findViewById(R.id.tv_box_vip_title);
        tv_activity_price = (TextView) findViewById(R.id.tv_activity_price);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_box_vip_price = (TextView) findViewById(R.id.tv_box_vip_price);
        layout_vip = findViewById(R.id.layout_vip);
        btn_box_buy = (Button) findViewById(R.id.btn_box_buy);
        btn_box_buy.setOnClickListener(this);
        layout_coupon = findViewById(R.id.layout_coupon);
        layout_activity = findViewById(R.id.layout_activity);
        tv_box_coupon_price = (TextView) findViewById(R.id.tv_box_coupon_price);
        viewAd = (ImageView) findViewById(R.id.adv_view);
        layout_coupon.setOnClickListener(this);
        findViewById(R.id.img_box_close).setOnClickListener(this);
        priceView = (PayCouponPrice) findViewById(R.id.ll_coupon_price_pay);
        tvBox = (TextView) findViewById(R.id.tv_box_3);
        setData();
        initAdvertising();

    }

    /**
     * Shows the ad banner only when the bean carries an advertise entry with is_show equal to 1
     * and the stored android-show preference is not "0"; in every other case the banner is hidden.
     */
    private void initAdvertising() {
        final CheckBoxAccessBean.Advertise advertise = mBean.getAdvertise();
        if (advertise != null && advertise.getIs_show() == 1 && !"0".equals(PersonSharePreference.getAndroidShow())) {
            int dp = DeviceUtil.getScreenDpWidth();
            // Width example: a 360dp-wide screen gives 360 - 320 + 30 = 70dp, converted to pixels
            // and passed with a 0.19 ratio.
            dp = dp - 320 + 30;
            Tools.setViewToImageRatio(viewAd, 0.19f, Tools.dpToPx(getContext().getResources(), dp));
            adView.setVisibility(View.VISIBLE);
            GlideImageUtil.getInstance().glideLoadImage(mActivity, advertise.getImg(), viewAd);
            viewAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the ad's jump url together with the logged-in user's id.
                    ClutterFunction.pageShow(mActivity, advertise.getJump_url(), "", 0, PersonSharePreference.getUserLogInId());
                }
            });
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when mBean is null; otherwise builds the fee rows, the balance and both
     * discounts, then hands off to showNetPrice for the rows that depend on them.
     */
    public void setData() {
        if (mBean != null) {
            ArrayList<String> fee_content = mBean.getFee_content();
            if (fee_content != null && fee_content.size() > 0) {
                for (int i = 0; i < fee_content.size(); i++) {
                    // Rows are appended on every call and inflated without a parent; dismiss
                    // removes them, so reopening does not duplicate them.
                    View pays = LayoutInflater.from(mActivity).inflate(R.layout.layout_pay_magic_type, null);
                    TextView tvWhatType = (TextView) pays.findViewById(R.id.tv_magic_title);
                    String temp = fee_content.get(i);
                    tvWhatType.setText(temp);
                    llPayMagicType.addView(pays);
                }
            }
            // The wallet toggle and the balance label both start from the saved "money_wallet_use"
            // flag.
            imgWallet.setSelected(PersonSharePreference.getFlag("money_wallet_use"));
            tvBox.setText(StrUtil.getResoucesStr(mActivity, PersonSharePreference.getFlag("money_wallet_use") ? R.string.app_my_money : R.string.app_my_balance));
            // Balance adds the wallet money only while the wallet toggle is selected, otherwise it
            // adds 0.
            tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(mBean.getMoney(), imgWallet.isSelected() ? mBean.getWallet_money() : 0));
            // Example: original 20 and price 15 give 5; a price of 25 gives -5, which the next
            // line clamps to 0.
            vipCouponPrice = mBean.getOriginal_price() - mBean.getPrice();
            vipCouponPrice = vipCouponPrice > 0 ? vipCouponPrice : 0;
            tvTitle.setText(mBean.getTitle());
            tv_box_price.setText(Tools.reserve2f(mBean.getOriginal_price()));
            // Example: original 20 and active_zk_price 12 give an activity discount of 8.
            activityPrice = mBean.getOriginal_price() - mBean.getActive_zk_price();
            activityPrice = activityPrice > 0 ? activityPrice : 0;
            showNetPrice();
        }
    }

    /**
     * Chooses which discount row appears: an activity discount hides the VIP row and makes the
     * coupon row show how many coupons are usable; without one, the coupon row shows the coupon
     * amount and the VIP row appears only when its discount is non-zero.
     */
    private void showNetPrice() {
        if (activityPrice > 0) {
            layout_activity.setVisibility(View.VISIBLE);
            tv_activity_price.setText(Tools.reserve2f(activityPrice));
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.money);
            tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            couponShowNumber(true, mBean.getCouponMoney());

            layout_vip.setVisibility(View.GONE);
        } else {
            layout_activity.setVisibility(View.GONE);
            couponShowNumber(false, mBean.getCouponMoney());
            layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
            tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
        }
        // With no coupon money the coupon row is hidden and each visible discount title gets the
        // ic_coupon_hui icon and a zero left margin; otherwise the activity title is indented by
        // 25dp.
        if (mBean.getCouponMoney() == 0) {
            layout_coupon.setVisibility(View.GONE);
            if (activityPrice > 0) {
                Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui);
                tv_activity_title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_activity_title.getLayoutParams();
                layoutParams.leftMargin = 0;
            }
            if (layout_vip.getVisibility() == View.VISIBLE) {
                Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui);
                tv_box_vip_title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_box_vip_title.getLayoutParams();
                layoutParams.leftMargin = 0;
            }
        } else {
            layout_coupon.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_activity_title.getLayoutParams();
            layoutParams.leftMargin = DeviceUtil.dip2px(25);
        }
        // Passes the original price, both discounts and the coupon money to
        // Tools.computeCouponPrice and shows the result to two decimals, then lets priceView read
        // the balance and net-price views; its return value is not used here.
        tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getOriginal_price(), vipCouponPrice, activityPrice, mBean.getCouponMoney())));
        priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
    }

    /**
     * True shows the usable-coupon count from the coupon_can_number format, without an icon and in
     * blue; false shows price to two decimals with the money icon on the right, so price matters
     * only in the false case.
     */
    private void couponShowNumber(boolean number, double price) {
        if (number) {
            tv_box_coupon_price.setText(String.format(mActivity.getString(R.string.coupon_can_number), mBean.getCoupon_num()));
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5682D9));
        } else {
            tv_box_coupon_price.setText(Tools.reserve2f(price));
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.money);
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.day_content_font2));
        }
    }

    /**
     * Time of the previous buy tap, compared by Tools.LongSpace to throttle repeated purchases.
     */
    private long lastTime;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_balance:
                RechargeActivity.show(mActivity);
                AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.home_magic);
                dismiss();
                break;
            case R.id.btn_box_buy:
                // Every tap records its time, but only a tap LongSpace accepts against the
                // previous one goes on; rapid repeats return early.
                if (Tools.LongSpace(System.currentTimeMillis(), lastTime)) {
                    lastTime = System.currentTimeMillis();
                } else {
                    lastTime = System.currentTimeMillis();
                    return;
                }
                // A positive amount goes through PayModeListener with priceView's current
                // selection and submits only on success; a failure does nothing and leaves the
                // dialog open, and zero or less submits at once.
                double payPrice = priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
                if (payPrice > 0) {
                    new PayModeListener(mActivity).payStart(payPrice + "", priceView.getCurrent(), null, new PayModeListener.BuyCommodityCallBack<String>() {
                        @Override
                        public void onSucces(String s) {
                            onSubmit();
                        }

                        @Override
                        public void onFail(String failMsg) {
                        }
                    });
                } else {
                    onSubmit();
                }
                break;
            case R.id.img_box_close:
                dismiss();
                break;
            case R.id.layout_coupon:
                // Registers the receiver for the flag action on the host activity, then opens the
                // picker with that action, the league id, "32", the price as text, the current
                // coupon ids and the original price.
                mCouponRecevier = new CouponRecevier();
                IntentFilter filter = new IntentFilter();
                filter.addAction(flag);
                mActivity.registerReceiver(mCouponRecevier, filter);
                AccountSeletorCouponActivity.show(mActivity, flag, gsmLeagueId, "32", mBean.getPrice() + "", mBean.getCoupon_ids(), mBean.getOriginal_price());
                break;
            case R.id.ll_is_wallet:
                // Flips the wallet toggle and recomputes the balance text.
                imgWallet.setSelected(!imgWallet.isSelected());
                tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(mBean.getMoney(), imgWallet.isSelected() ? mBean.getWallet_money() : 0));
                break;
        }
    }

    /**
     * Ignores a null result. A zero coupon total while the activity row is shown restores the
     * activity discount and excludes the VIP one; any other result marks the activity discount as
     * not usable and prices with the VIP discount and the coupon total.
     */
    private void showCoupon(AccountCouponBean mCouponBean) {
        if (mCouponBean != null) {
            if (mCouponBean.getAllCouponPrice() == 0 && layout_activity.getVisibility() == View.VISIBLE) {
                tv_activity_price.setText(Tools.reserve2f(activityPrice));
                Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.money);
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                // Count mode ignores the price argument, so the bean's coupon money being updated
                // only afterwards does not change what is shown.
                couponShowNumber(true, mBean.getCouponMoney());
                layout_vip.setVisibility(View.GONE);
                mBean.setCoupon_ids(mCouponBean.getCouponIds());
                // In this branch the coupon total is 0, so the bean's coupon money becomes 0.
                mBean.setCouponMoney(mCouponBean.getAllCouponPrice());
                tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getOriginal_price(), 0, activityPrice, 0)));
                priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
            } else {
                if (layout_activity.getVisibility() == View.VISIBLE) {
                    tv_activity_price.setText("不可用");
                    tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // Example: original 20, VIP discount 5 and coupons worth 3 call
                // computeCouponPrice(20, 5, 0, 3), leaving the activity discount out.
                tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getOriginal_price(), vipCouponPrice, 0, mCouponBean.getAllCouponPrice())));
                priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
                couponShowNumber(false, mCouponBean.getAllCouponPrice());
                mBean.setCoupon_ids(mCouponBean.getCouponIds());
                layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
                tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
            }
        }
    }

    /**
     * Builds the request body with match_id, is_wallet as 1 or 0 from the toggle, and coupon_ids,
     * then POSTs it to PAYCUBEFEE; a JSONException while building is only logged and the request
     * is still sent.
     */
    private void onSubmit() {
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("match_id", matchId);
            if (imgWallet.isSelected()) {
                mJson.put("is_wallet", 1);
            } else {
                mJson.put("is_wallet", 0);
            }
            JSONArray ids = new JSONArray();
            // With no coupon ids an empty array is sent.
            if (mBean.getCoupon_ids() != null) {
                for (String id : mBean.getCoupon_ids()) {
                    ids.put(id);
                }
            }
            mJson.put("coupon_ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyTask vtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.PAYCUBEFEE);
        vtask.initPOST(mJson, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                // Shows the server's msg and dismisses; a response that is not valid JSON shows
                // the exception message and dismisses instead.
                try {
                    JSONObject mJson = new JSONObject(result);
                    Tips.showTips(mActivity, mJson.optString("msg"));
                    dismiss();
                    boolean coupon_use = false;
                    double couponMoney = 0.0;
                    // A coupon counts as used, with the bean's coupon money, only when at least
                    // one coupon id is selected.
                    if (mBean.getCoupon_ids() != null && mBean.getCoupon_ids().size() > 0) {
                        coupon_use = true;
                        couponMoney = mBean.getCouponMoney();
                    }
                    if (mEPInternalPriceBean != null) {
                        // League name and a "home VS away" label come from the price bean.
                        Tools.mofangPay(mActivity, matchId, true, mBean.getPrice(), coupon_use, source, mEPInternalPriceBean.league_name, (mEPInternalPriceBean.home_name + "VS" + mEPInternalPriceBean.away_name), couponMoney);
                    } else {
                        Tools.mofangPay(mActivity, matchId, true, mBean.getPrice(), coupon_use, source, "", "", couponMoney);
                    }
                    Tools.consum(mActivity, mBean.getPrice(), mActivity.getResources().getString(R.string.mofang_pay), coupon_use, couponMoney);
                    EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                    HallSelectorCallBack.getInst().onLoginSuccess(0, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tips.showTips(mActivity, e.getMessage());
                    dismiss();
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request shows its error message and closes the dialog.
                Tips.showTips(mActivity, error.getMessage());
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mCouponRecevier != null) {
            mActivity.unregisterReceiver(mCouponRecevier);
        }
        if (llPayMagicType != null) {
            llPayMagicType.removeAllViews();
        }
    }

    /**
     * Receives the coupon picker's result.
     */
    public class CouponRecevier extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The local mBean is an AccountCouponBean read from the "data" Serializable extra and
            // shadows the dialog's field, so showCoupon gets the coupon result.
            AccountCouponBean mBean = (AccountCouponBean) intent.getSerializableExtra("data");
            showCoupon(mBean);
        }

    }
}
