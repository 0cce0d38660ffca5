/*
 * Renders a checkout panel: a price line plus up to five selectable payment rows, each a
 * PayCouponIcon keyed by a PAY_TYPE constant. onFinishInflate binds the rows, labels them from a
 * JSON bean held in preferences and wires clicks. Callers use setDefaultPayCheck(TextView,
 * TextView, boolean, double) to pick visible rows and a default selection from balance, amount
 * due, coupon state and a discount flag, then returnCurrentValue to show and return the amount
 * still to pay. Per-method "0" preference flags always hide a row, and checkViewLineShow keeps the
 * separators between rows in step with which rows are visible.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PayInfoAllBean;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

/**
 * 支付结算
 *
 */
public class PayCouponPrice extends LinearLayout implements View.OnClickListener {

    private TextView tvPayPrice;
    private PayCouponIcon payCouponZfb;
    private PayCouponIcon payCouponWx;
    private PayCouponIcon payBalance;

    private PayCouponIcon payUnion;
    private PayCouponIcon payCouponAdPay;

    /**
     * Ids shared by the row icons, the click switch and both CheckPayType callbacks; PAY_TYPE_NUll
     * means nothing is selected and, passed to setBtnCheck, unfocuses every row.
     */
    public static int PAY_TYPE_NUll = -1;
    public static int PAY_TYPE_ALI = 1;
    public static int PAY_TYPE_WX = 2;
    public static int PAY_TYPE_UNION = 3;
    public static int PAY_TYPE_BALANCE = 4;
    public static int PAY_TYPE_ANDROID_PAY = 5;

    private TextView tvPayPriceInfo;
    /**
     * Selected method, changed by both taps and programmatic defaults; it starts as the union type
     * before any default is applied.
     */
    private int current = PAY_TYPE_UNION;
    /**
     * Last method the user tapped. Only onClick writes it, so programmatic selection through
     * setCheckItem leaves it alone, and the non-discount coupon path uses it to restore the user's
     * choice.
     */
    private int mCheckPayType = PAY_TYPE_NUll;

    private View view1, view2, view3, view4;
    private Context context;
    private RelativeLayout layout_not_enough;

    public PayCouponPrice(Context context) {
        super(context);
        this.context = context;
    }

    public PayCouponPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PayCouponPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * onItemClick fires for user taps, with an empty payType string; onOnlyCheck fires when a
     * default is applied in code, letting the listener tell the two apart.
     */
    public interface CheckPayType {
        void onItemClick(int current, String payType);

        void onOnlyCheck(int current);
    }

    private CheckPayType checkPayType;

    public void setCheckPayType(CheckPayType checkPayType) {
        this.checkPayType = checkPayType;
    }

    PayInfoAllBean infoAllBean;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvPayPrice = (TextView) findViewById(R.id.tv_pay_price);
        tvPayPriceInfo = (TextView) findViewById(R.id.tvPayPriceInfo);
        payCouponZfb = (PayCouponIcon) findViewById(R.id.view_zfb);
        payUnion = (PayCouponIcon) findViewById(R.id.view_union);
        payBalance = (PayCouponIcon) findViewById(R.id.view_balance);
        payCouponWx = (PayCouponIcon) findViewById(R.id.view_wx);
        payCouponAdPay = (PayCouponIcon) findViewById(R.id.view_android_pay);
        layout_not_enough = (RelativeLayout) findViewById(R.id.layout_not_enough);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);

        // Row labels come from a JSON string stored under this preference key; a null bean or a
        // null section makes initPayViewInfo fall back to built-in label and description strings.
        String storedYHQ = PersonSharePreference
                .getStringMes("base_pay_info_desc_color");
        infoAllBean = JsonUtility.convertJS2Obj(storedYHQ,
                PayInfoAllBean.class);

        initPayViewInfo();

        payCouponZfb.setOnClickListener(this);
        payUnion.setOnClickListener(this);
        payBalance.setOnClickListener(this);
        payCouponWx.setOnClickListener(this);
        payCouponAdPay.setOnClickListener(this);

    }

    //设置支付图标信息位置
    private void initPayViewInfo() {
        // Only four rows are labelled here; the device-pay row gets its label and icon later, in
        // the getAndroidPayType callback.
        if (null != infoAllBean && null != infoAllBean.getAliZF()) {
            payCouponZfb.setViewInfo(infoAllBean.getAliZF(), R.drawable.pay_zhifubao, PAY_TYPE_ALI);
        } else {
            payCouponZfb.setViewInfo("支付宝", "使用支付宝支付", null, R.drawable.pay_zhifubao, PAY_TYPE_ALI);
        }
        if (null != infoAllBean && null != infoAllBean.getUnionZF()) {
            payUnion.setViewInfo(infoAllBean.getUnionZF(), R.drawable.pay_union, PAY_TYPE_UNION);
        } else {
            payUnion.setViewInfo("云闪付", "使用云闪付支付", null, R.drawable.pay_union, PAY_TYPE_UNION);
        }

        if (null != infoAllBean && null != infoAllBean.getBalanceZF()) {
            payBalance.setViewInfo(infoAllBean.getBalanceZF(), R.drawable.pay_balance, PAY_TYPE_BALANCE);
        } else {
            payBalance.setViewInfo("余额支付", "使用余额支付", null, R.drawable.pay_balance, PAY_TYPE_BALANCE);

        }
        if (null != infoAllBean && null != infoAllBean.getWeixinZF()) {
            payCouponWx.setViewInfo(infoAllBean.getWeixinZF(), R.drawable.pay_weixin, PAY_TYPE_WX);
        } else {
            payCouponWx.setViewInfo("微信", "使用微信支付", null, R.drawable.pay_weixin, PAY_TYPE_WX);

        }
    }

    /**
     * 银联
     */
    private synchronized boolean checkUnionVisible(int visibileStatus) {
        if ("0".equals(PersonSharePreference.getStringMes("pay_type_union"))) {
            payUnion.setVisibility(GONE);
            payCouponAdPay.setVisibility(GONE);
            return false;
        } else {
            payUnion.setVisibility(visibileStatus);
            if (visibileStatus == VISIBLE) {
                String desc = (null != infoAllBean && null != infoAllBean.getUnionZF())
                        ? infoAllBean.getUnionZF().getDesc() : "使用云闪付支付";
                getAndroidPayType(desc, visibileStatus);
            } else {
                payCouponAdPay.setVisibility(GONE);
            }
            return visibileStatus == VISIBLE ? true : false;
        }

    }

    /**
     * 支付宝，同时设置微信的显示状态
     */
    private synchronized boolean checkAliPayVisible(int visibileStatus) {
        boolean visible = false;
        if ("0".equals(PersonSharePreference.getStringMes("pay_type_alipay"))) {
            payCouponZfb.setVisibility(GONE);
        } else {
            payCouponZfb.setVisibility(visibileStatus);
            visible = visibileStatus == VISIBLE;
        }

        checkWxVisible(visibileStatus);
        return visible;
    }

    /**
     * 微信
     */
    private synchronized boolean checkWxVisible(int visibileStatus) {
        if ("0".equals(PersonSharePreference.getStringMes("pay_type_weixin"))) {
            payCouponWx.setVisibility(GONE);
            return false;
        } else {
            payCouponWx.setVisibility(visibileStatus);
            return visibileStatus == VISIBLE ? true : false;
        }

    }

    /**
     * Android 支付
     */
    private synchronized void getAndroidPayType(String desc, final int visibileStatus) {
        try {
            UPPayAssistEx.getSEPayInfo(context, new UPQuerySEPayInfoCallback() {

                @Override
                public void onResult(String seName, String seType, int cardNumbers, Bundle bankCards) {
                    Log.e("kaka", "onResult = " + "SEName=" + seName + ";" + "seType=" + seType + ";" + "cardNumbers=" + cardNumbers);
                    payCouponAdPay.setVisibility(visibileStatus);
                    if ("02".equals(seType)) {
                        payCouponAdPay.setViewInfo("Samsung Pay", desc, "", R.drawable.android_pay_samsung, PAY_TYPE_ANDROID_PAY);
                    } else if ("04".equals(seType)) {
                        payCouponAdPay.setViewInfo("Huawei Pay", desc, "", R.drawable.android_pay_huawei, PAY_TYPE_ANDROID_PAY, true);
                    } else if ("25".equals(seType)) {
                        payCouponAdPay.setViewInfo("Mi Pay", desc, "", R.drawable.android_pay_xiaomi, PAY_TYPE_ANDROID_PAY);
                    } else {
                        payCouponAdPay.setVisibility(GONE);
                    }

                    checkViewLineShow();
                }

                @Override
                public void onError(String seName, String seType, String errorCode, String errorDesc) {
                    Log.e("kaka", "onError+" + "SEName=" + seName + ";" + "seType=" + seType + ";" + "errorCode=" + errorCode + ";" + "errorDesc=" + errorDesc);
                    payCouponAdPay.setVisibility(GONE);
                    checkViewLineShow();
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置view横线显示或不显示
     */
    private synchronized void checkViewLineShow() {

        if (payUnion.getVisibility() == VISIBLE) {
            if (payCouponZfb.getVisibility() == VISIBLE) {
                view1.setVisibility(VISIBLE);
            } else {
                view1.setVisibility(GONE);
            }
        } else {
            view1.setVisibility(GONE);
        }

        if (payUnion.getVisibility() == VISIBLE ||
                payCouponZfb.getVisibility() == VISIBLE) {
            if (payBalance.getVisibility() == VISIBLE) {
                view2.setVisibility(VISIBLE);
            } else {
                view2.setVisibility(GONE);
            }
        } else {
            view2.setVisibility(GONE);
        }

        if (payUnion.getVisibility() == VISIBLE ||
                payCouponZfb.getVisibility() == VISIBLE || payBalance.getVisibility() == VISIBLE) {
            if (payCouponAdPay.getVisibility() == VISIBLE) {
                view4.setVisibility(VISIBLE);
            } else {
                view4.setVisibility(GONE);
            }
        } else {
            view4.setVisibility(GONE);
        }

        if (payUnion.getVisibility() == VISIBLE ||
                payCouponZfb.getVisibility() == VISIBLE || payBalance.getVisibility() == VISIBLE || payCouponAdPay.getVisibility() == VISIBLE) {
            if (payCouponWx.getVisibility() == VISIBLE) {
                view3.setVisibility(VISIBLE);
            } else {
                view3.setVisibility(GONE);
            }
        } else {
            view3.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View v) {
        Logger.i("------->" + v.getId() + "---->2131234919");
        // An id outside the switch leaves current unchanged, but the listener is still notified
        // with it.
        switch (v.getId()) {
            case R.id.view_zfb:
                current = PAY_TYPE_ALI;
                break;
            case R.id.view_wx:
                current = PAY_TYPE_WX;
                break;
            case R.id.view_union:
                current = PAY_TYPE_UNION;
                break;
            case R.id.view_balance:
                current = PAY_TYPE_BALANCE;
                break;
            case R.id.view_android_pay:
                current = PAY_TYPE_ANDROID_PAY;
                break;
            default:
                break;
        }
        mCheckPayType = current;
        setBtnCheck(current);
        if (checkPayType != null) {
            checkPayType.onItemClick(current, "");
        }
    }

    /**
     * 仅设置
     *
     * @param current
     */
    private void setCheckItem(int current) {
        this.current = current;
        setBtnCheck(this.current);
        if (checkPayType != null) {
            checkPayType.onOnlyCheck(this.current);
        }
    }

    private void setBtnCheck(int payType) {
        // Passing PAY_TYPE_NUll focuses none of the five rows.
        payCouponZfb.setFocused(PAY_TYPE_ALI == payType, payType);
        payCouponWx.setFocused(PAY_TYPE_WX == payType, payType);
        payUnion.setFocused(PAY_TYPE_UNION == payType, payType);
        payBalance.setFocused(PAY_TYPE_BALANCE == payType, payType);
        payCouponAdPay.setFocused(PAY_TYPE_ANDROID_PAY == payType, payType);
    }

    public void setPrice(double price) {
        tvPayPrice.setText(Tools.reserve2f(price));
    }

    public int getCurrent() {
        return current;
    }

    //计算最终支付值
    public double returnCurrentValue(TextView tvMYDiamond,
                                     TextView tvYFKYDiamond) {
        double result = 0;

        try {

            String sMYDiamond = tvMYDiamond.getText().toString();
            String sYFKYDiamond = tvYFKYDiamond.getText().toString();

            setVisibility(VISIBLE);
            // With the union discount flag set to 1, union and device pay charge the full amount
            // due and ignore the balance, so the not-enough banner is hidden. A negative amount is
            // shown as 0 but still returned.
            if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) {
                if (current == PAY_TYPE_UNION || current == PAY_TYPE_ANDROID_PAY) {
                    tvPayPriceInfo.setText("您需支付：");
                    layout_not_enough.setVisibility(GONE);
                    double price = StrUtil.toDouble(sYFKYDiamond);
                    setPrice(price > 0 ? price : 0);
                    result = price;
                } else {
                    result = getResultPrice(tvYFKYDiamond, sMYDiamond, sYFKYDiamond);
                }
            } else {
                result = getResultPrice(tvYFKYDiamond, sMYDiamond, sYFKYDiamond);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 获取最终支付值getResultPrice
    private double getResultPrice(TextView tvMYDiamond, String sMYDiamond, String sYFKYDiamond) {
        double result = 0;
        // Example: balance 30 against 50 due shows the not-enough banner and label; balance 80
        // against 50 due hides it.
        if (StrUtil.toDouble(sMYDiamond) < StrUtil.toDouble(sYFKYDiamond)) {
            tvPayPriceInfo.setText("余额不足还需支付：");
            layout_not_enough.setVisibility(VISIBLE);
        } else {
            layout_not_enough.setVisibility(GONE);
            tvPayPriceInfo.setText("应付款：");

        }
        tvMYDiamond.setTextColor(StrUtil.getResoucesColor(context, ThemeSwitchUtils.getFontColor2()));
        // A negative difference, meaning the balance covers the amount, is shown as 0 but still
        // returned. With balance selected the price shows the full amount-due text instead.
        double sub = StrUtil.sub(StrUtil.toDouble(sYFKYDiamond),
                StrUtil.toDouble(sMYDiamond));
        result = sub;
        if (current == PAY_TYPE_BALANCE) {
            tvPayPrice.setText(sYFKYDiamond);
        } else {
            setPrice(sub > 0 ? sub : 0);
        }

        Log.i("info", "====getResultPrice=result=" + result);
        setVisibility(VISIBLE);
        return result;
    }

    /**
     * 设置默认选中值
     */
    private void setDefaultPayCheck() {
        if (checkUnionVisible(VISIBLE)) {
            setCheckItem(PAY_TYPE_UNION);
        } else if (checkAliPayVisible(VISIBLE)) {
            setCheckItem(PAY_TYPE_ALI);
        } else {
            setCheckItem(PAY_TYPE_NUll);
        }
    }

    /**
     * Decides which rows are visible and which is selected from the balance text, the amount-due
     * text, whether a coupon is applied, and the coupon amount. It must run after onFinishInflate,
     * since it uses the bound row views, and it finishes by re-laying the separators.
     */
    public void setDefaultPayCheck(TextView tvMYDiamond, TextView
            tvYFKYDiamond, boolean isCouponSelected, double voucherAmountFirst) {
        try {
            String MYDiamond = tvMYDiamond.getText().toString();
            String YFKYDiamond = tvYFKYDiamond.getText().toString();
            if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) {
                // Balance short under the discount flag: hide balance and offer the wallet rows;
                // with a coupon, only ALI can become the default.
                if (StrUtil.toDouble(MYDiamond) < StrUtil.toDouble(YFKYDiamond)) {
                    payBalance.setVisibility(GONE);
                    checkAliPayVisible(VISIBLE);
                    if (isCouponSelected) {
                        if (checkAliPayVisible(VISIBLE)) {
                            setCheckItem(PAY_TYPE_ALI);
                        } else {
                            setCheckItem(PAY_TYPE_NUll);
                        }
                    } else {
                        setDefaultPayCheck();
                    }
                } else {
                    // Balance covers the amount: the wallet rows are hidden. With a coupon,
                    // balance is selected; without one, union is preferred if its flag allows it.
                    payBalance.setVisibility(VISIBLE);
                    checkAliPayVisible(GONE);
                    if (isCouponSelected) {
                        setCheckItem(PAY_TYPE_BALANCE);
                    } else {
                        if (checkUnionVisible(VISIBLE)) {
                            setCheckItem(PAY_TYPE_UNION);
                        } else {
                            setCheckItem(PAY_TYPE_BALANCE);
                        }
                    }
                }
                if (current == PAY_TYPE_UNION && !isCouponSelected) {
                    // 当前为银联且未使用优惠券时，余额加优惠券足够支付则显示余额支付
                    if (StrUtil.toDouble(MYDiamond) + voucherAmountFirst
                            >= StrUtil.toDouble(YFKYDiamond)) {
                        payBalance.setVisibility(VISIBLE);
                        checkAliPayVisible(GONE);
                    }
                }
            } else {
                if (StrUtil.toDouble(MYDiamond) < StrUtil.toDouble(YFKYDiamond)) {
                    payBalance.setVisibility(GONE);
                    checkAliPayVisible(VISIBLE);
                    if (isCouponSelected) {
                        // No earlier tap, or an earlier tap on balance (now hidden), falls back to
                        // the default order; any other earlier tap is re-shown and reselected.
                        if (mCheckPayType == PAY_TYPE_NUll) {
                            setDefaultPayCheck();
                        } else if (mCheckPayType == PAY_TYPE_BALANCE) {
                            setDefaultPayCheck();
                        } else {
                            checkUnionVisible(VISIBLE);
                            setCheckItem(mCheckPayType);
                        }
                    } else {
                        setDefaultPayCheck();
                    }
                } else {
                    // Balance covers the amount without the discount flag: balance is selected and
                    // becomes the only one of these rows shown, apart from the device-pay row if
                    // the union flag is "0".
                    payBalance.setVisibility(VISIBLE);
                    setCheckItem(PAY_TYPE_BALANCE);
                    checkAliPayVisible(GONE);
                    checkUnionVisible(GONE);
                }
            }
            checkViewLineShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
