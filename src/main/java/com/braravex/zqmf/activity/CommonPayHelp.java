/*
 * Computes and shows the price breakdown for a paid item (base price, member discount, activity
 * discount and coupon), then sends the purchase to the server and reports it. setView must run
 * first, because setData writes into the views it stores. setData then fills the price fields and
 * the discount amounts that showNetPrice, showCoupon and the submit methods read. setMagicData
 * supplies the ids, page and callback used by onSubmit and postPlayer, and setPayType changes the
 * payment mode, which decides whether coupons and discounts apply. Each payment path ends by
 * finishing the host activity in most outcomes.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.IntelligenceClickDialog;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.views.PayCouponPrice;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魔方支付类
 */
public class CommonPayHelp {

    private String matchId;         /*比赛id*/


    private EPInternalPriceBean mEPInternalPriceBean;


    private String gsmLeagueId;    /*比赛赛事id*/
    private String source;         /*比赛来源*/


    private Activity mActivity;

    /**
     * Invoked with 0 by postPlayer only when the server reports a successful payment; it may stay
     * null.
     */
    private IntelligenceClickDialog.RefreshCallBack refreshCallBack;  /*点击回调*/

    private TextView tvBox, imgWallet;

    /**
     * Amount taken off by the activity: original price minus the activity price, clamped at 0 in
     * setData. Zero means no activity discount.
     */
    private double activityPrice;   //活动价格


    /**
     * Member discount amount: original price minus member price, clamped at 0 in setData.
     */
    private double vipCouponPrice;   //会员折扣价格


    /**
     * Pricing and coupon state from the server. showCoupon also writes the chosen coupon ids and
     * amount back into it, and the submit methods read them from here.
     */
    private CheckBoxAccessBean cbaBean;  //处理结果


    private TextView tv_box_price;// 支付通知费
    private TextView tv_box_netprice;// 实付金额
    private TextView tv_box_balance;//账户余额
    private TextView tv_box_coupon_price;// 优惠券价格

    private TextView tv_box_vip_price;// 会员折扣价格
    private TextView tv_box_sms;// 短信通知

    private TextView tv_activity_title, tv_activity_price;// 活动折扣价格
    private TextView tv_box_vip_title;

    private long lastTime;
    private View layoutWallet;

    private View layout_coupon;
    private View layout_vip;
    private View layout_activity;
    private PayCouponPrice priceView;

    /**
     * Stores every view this helper updates. It must be called before setData, showNetPrice or any
     * submit method, because all of them dereference these fields without null checks.
     */
    public void setView(TextView tv_box_coupon_price, TextView tv_box_netprice,
                        TextView tv_box_price, TextView tv_box_balance,
                        TextView tv_box_vip_price, TextView tv_box_sms,
                        TextView tv_activity_price, TextView tv_activity_title,
                        TextView tv_box_vip_title,
                        View layout_coupon, View layout_vip, View layout_activity, PayCouponPrice priceView,
                        TextView tvBox, View layoutWallet, TextView imgWallet) {
        this.tv_box_coupon_price = tv_box_coupon_price;
        this.tv_box_netprice = tv_box_netprice;
        this.tv_box_price = tv_box_price;
        this.tv_box_balance = tv_box_balance;
        this.tv_box_vip_price = tv_box_vip_price;
        this.imgWallet = imgWallet;
        this.tv_box_sms = tv_box_sms;
        this.tv_activity_price = tv_activity_price;
        this.tv_activity_title = tv_activity_title;
        this.tv_box_vip_title = tv_box_vip_title;
        this.layout_coupon = layout_coupon;
        this.layout_vip = layout_vip;
        this.layout_activity = layout_activity;
        this.priceView = priceView;
        this.tvBox = tvBox;
        this.layoutWallet = layoutWallet;
    }


    /**
     * Item being bought. It is read only by buyBox and by submitBoxMsg when pay_type is 2.
     */
    private MyMarketBean.BoxBean boxBean;

    /**
     * Stores the inputs, then derives both discounts and renders the initial breakdown. On a null
     * cbaBean it still records the activity, order type and item, but it touches no view.
     */
    public void setData(final Activity activity, final int order_type,
                        final CheckBoxAccessBean cbaBean, final MyMarketBean.BoxBean boxBean1) {

        this.cbaBean = cbaBean;
        this.boxBean = boxBean1;
        pay_type = order_type;
        mActivity = activity;

        if (cbaBean == null)//如果cbaBean为空 则不进行数据赋值
            return;

        // The wallet choice is persisted in preferences. The selector state set here later decides
        // is_wallet in both submit requests.
        imgWallet.setSelected(PersonSharePreference.getFlag("money_wallet_use"));//使用钱包
        tvBox.setText(StrUtil.getResoucesStr(activity, PersonSharePreference.getFlag("money_wallet_use") ? R.string.app_my_money : R.string.app_my_balance));

        // The balance shown includes the wallet money only while the wallet selector is on;
        // otherwise 0 is added.
        tv_box_balance.setText(
                Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(), imgWallet.isSelected() ? cbaBean.getWallet_money() : 0)
        );
        // Example: original 10 and price 8 give a discount of 2. Original 10 and price 12 would
        // give -2, which is clamped to 0 so the member row stays hidden.
        vipCouponPrice = cbaBean.getOriginal_price() - cbaBean.getPrice();
        vipCouponPrice = vipCouponPrice > 0 ? vipCouponPrice : 0;

        tv_box_price.setText(Tools.reserve2f(cbaBean.getOriginal_price()));

        // Example: original 10 and active_zk_price 7 give an activity discount of 3. Any
        // non-positive result becomes 0, which means no activity.
        activityPrice = cbaBean.getOriginal_price() - cbaBean.getActive_zk_price();
        activityPrice = activityPrice > 0 ? activityPrice : 0;
        showNetPrice();


        // Passes false because no coupon has been picked yet; showCoupon later passes true.
        priceView.setDefaultPayCheck(tv_box_balance, tv_box_netprice, false, cbaBean.getCouponMoney());
    }

    private String id;
    private int page;

    /**
     * Sets the context for onSubmit (matchId, source, price bean) and postPlayer (id, page,
     * refreshCallBack). Call it before either submit method.
     */
    public void setMagicData(String matchid, String gsm_league_id, String sourcei, EPInternalPriceBean mEPInternalPriceBean1, int page, String id, IntelligenceClickDialog.RefreshCallBack refreshCallBack1) {
        matchId = matchid;
        gsmLeagueId = gsm_league_id;
        source = sourcei;
        mEPInternalPriceBean = mEPInternalPriceBean1;
        this.page = page;
        this.id = id;
        refreshCallBack = refreshCallBack1;
    }

    /**
     * The order type from setData. Only the value 2 makes submitBoxMsg open the message detail
     * screen.
     */
    private int pay_type;
    private String flag = "0x001";
    /**
     * Current payment method. It starts as the union type, so the no-discount branch applies until
     * setPayType changes it while the preference flag is 1.
     */
    private int current = PayCouponPrice.PAY_TYPE_UNION;

    public void setPayType(int type) {
        current = type;
    }

    /**
     * Re-renders the payable amount for the current payment method. Call it again after setPayType
     * so the view matches what objSetCouponIds will send.
     */
    public void showNetPrice() {

        double couponMoney = cbaBean.getCouponMoney();  //优惠券金额
        // Base amount is the original price plus the member price from the bean; every discount is
        // subtracted from this sum.
        double price = StrUtil.add(cbaBean.getOriginal_price(), cbaBean.getVip_member_price());
        // When the preference flag is 1, union and Android Pay payments get no discounts: all
        // three discount rows are hidden and the full base amount is shown.
        if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) {
            if (PayCouponPrice.PAY_TYPE_UNION == current || PayCouponPrice.PAY_TYPE_ANDROID_PAY == current) {
                layout_activity.setVisibility(View.GONE);
                layout_vip.setVisibility(View.GONE);
                layout_coupon.setVisibility(View.GONE);
                tv_box_netprice.setText(Tools.reserve2f(price));
            } else {
                netPrice(couponMoney, price);
            }
        } else {
            netPrice(couponMoney, price);
        }

        // Runs on both branches so the price view always receives the latest balance and payable
        // text.
        priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
    }

    /**
     * Chooses between the activity and member discounts and shows the one that applies. The coupon
     * row is then shown or hidden by the coupon count, overriding any earlier state.
     */
    private void netPrice(double couponMoney, double price) {
        // When an activity discount applies, the member row is hidden and the coupon row shows how
        // many coupons are available instead of an amount.
        if (activityPrice > 0) {
            layout_activity.setVisibility(View.VISIBLE);
            tv_activity_price.setText(Tools.reserve2f(activityPrice));
            tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
            couponShowNumber(true, couponMoney);//优惠券显示
            layout_vip.setVisibility(View.GONE);
        } else {
            layout_activity.setVisibility(View.GONE);
            //优惠券
            couponShowNumber(false, couponMoney);

            // Example: a member discount of 0 hides the row. A discount of 2 shows it with a minus
            // sign before the formatted amount.
            layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
            tv_box_vip_price.setText("-" + Tools.reserve2f(vipCouponPrice));
        }


        // A zero coupon count hides the coupon row even though couponShowNumber has just set its
        // text.
        if (0 == cbaBean.getCoupon_num()) {  //优惠券
            layout_coupon.setVisibility(View.GONE);
        } else {
            layout_coupon.setVisibility(View.VISIBLE);
        }
        // Both discounts and the coupon amount are passed here, even when one row is hidden;
        // Tools.computeCouponPrice combines them.
        double netPrice = Tools.computeCouponPrice(
                price,
                vipCouponPrice,
                activityPrice,
                couponMoney);
        tv_box_netprice.setText(Tools.reserve2f(netPrice));
    }

    /**
     * 优惠券金额显示方式
     *
     * @param isActivity
     * @param couponMoney
     */
    private void couponShowNumber(boolean isActivity, double couponMoney) {
        // Coupon row has two display modes. In activity mode it shows the formatted
        // available-count text with no icon in a blue color. Otherwise it shows the amount with
        // the money icon.
        int couponSize = cbaBean.getCoupon_num();

        if (isActivity) {
            tv_box_coupon_price.setText(String.format(mActivity.getString(R.string.coupon_can_number), couponSize + ""));
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(mActivity, R.color.color_5682D9));
        } else {
            // A minus sign is added only for a nonzero amount, so an empty coupon is never shown
            // as a negative value.
            if (couponMoney == 0) {
                tv_box_coupon_price.setText(Tools.reserve2f(couponMoney));
            } else {
                tv_box_coupon_price.setText("-" + Tools.reserve2f(couponMoney));
            }
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(mActivity, R.color.day_content_font2));
        }

        Logger.i("-------price---->" + (cbaBean.getPrice() - vipCouponPrice));

    }

    /**
     * 购买之后上报用户消息
     */
    public void submitBoxMsg() {

        // The coupon text contains this marker only in count mode rather than amount mode, and
        // then the chosen coupon ids are dropped so none are reported.
        if (tv_box_coupon_price.getText().toString().contains("可用") && cbaBean.getCoupon_ids() != null) {
            cbaBean.getCoupon_ids().clear();
        }
        // Converts the wallet selector to the 1/0 flag the detail screen expects.
        int isWallet = (imgWallet.isSelected() ? 1 : 0);


        //上报用户数据
        if (pay_type == 2) {
            // Only order type 2 opens the message detail screen, with the box ids, the coupon ids
            // and the current payment method.
            MsgBoxDetailActivity.show(mActivity,
                    boxBean.getUser_id(),
                    boxBean.getBox_id(),
                    boxBean.getGamble_type() + "",
                    false,
                    cbaBean.getCoupon_ids(),
                    page, isWallet, current);
        }

        // Reads the amount back from the net price text, so that text must hold a plain formatted
        // number at this point.
        Tools.computeUserMoney(tv_box_netprice.getText().toString(), false);
        mActivity.finish();
    }

    /**
     * 盒子购买
     */
    public void buyBox() {

        // Any exception during reporting is printed and swallowed, so the activity may stay open
        // if one occurs before submitBoxMsg.
        try {

            boolean isUseCoupon = false;
            double couponMoney = 0;
            // A coupon counts as used only when at least one id is stored; its amount is then
            // taken from the bean, otherwise it stays 0.
            if (cbaBean.getCoupon_ids() != null && cbaBean.getCoupon_ids().size() > 0) {

                isUseCoupon = true;
                couponMoney = cbaBean.getCouponMoney();
            }

            // Reports the box purchase at the original price, with the match label built as home
            // name plus "VS" plus away name.
            Tools.boxPay(mActivity, boxBean.getBox_id(), true,
                    cbaBean.getOriginal_price(),
                    isUseCoupon, cbaBean.getType(),
                    boxBean.getMatch_id(), boxBean.getLeague_name(), boxBean.getHome_name()
                            + "VS"
                            + boxBean.getAway_name(), couponMoney);


            Tools.consum(mActivity, cbaBean.getOriginal_price(),
                    StrUtil.getResoucesStr(mActivity, R.string.sc_box), isUseCoupon, couponMoney);

            // This call finishes the activity, so the event posted next is sent while the activity
            // is finishing.
            submitBoxMsg();
            EventBus.getDefault().post(new LuckDrawEventBean(3, "1"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies the coupon choice from the coupon picker. A coupon and the activity discount are not
     * combined: a zero coupon total keeps the activity discount, and any nonzero total drops it. A
     * null argument changes nothing.
     */
    public void showCoupon(AccountCouponBean accountCouponBean) {
        double couponMoney = cbaBean.getCouponMoney();  //优惠券金额
        double price = StrUtil.add(cbaBean.getOriginal_price(), cbaBean.getVip_member_price());


        // vip等级折扣 + 活动折扣 + 优惠券折扣
        if (accountCouponBean != null) {
            // A zero total while the activity row is visible means no coupon was chosen, so the
            // activity price and the coupon count are restored. The payable amount is then
            // computed with the activity discount only.
            if (0 == accountCouponBean.getAllCouponPrice() && layout_activity.getVisibility() == View.VISIBLE) {
                tv_activity_price.setText(Tools.reserve2f(activityPrice));
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
                couponShowNumber(true, couponMoney);//优惠券显示
                layout_vip.setVisibility(View.GONE);
                //如果优惠券不可用 && 活动可用
                cbaBean.setCoupon_ids(accountCouponBean.getCouponIds());
                cbaBean.setCouponMoney(accountCouponBean.getAllCouponPrice());

                double netPrice = Tools.computeCouponPrice(
                        price,
                        0,
                        activityPrice,
                        0);

                tv_box_netprice.setText(Tools.reserve2f(netPrice));

                priceView.setDefaultPayCheck(tv_box_balance, tv_box_netprice, true, accountCouponBean.getAllCouponPrice());
                priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
                return;
            }

            // A coupon is in use, so a visible activity row is marked unavailable and its discount
            // is passed as 0 below.
            if (layout_activity.getVisibility() == View.VISIBLE) {
                tv_activity_price.setText("不可用");
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Example: base 10, member discount 2 and coupon 3 go to computeCouponPrice with the
            // activity discount set to 0.
            double netPrice = Tools.computeCouponPrice(
                    price,
                    vipCouponPrice,
                    0,
                    accountCouponBean.getAllCouponPrice());

            tv_box_netprice.setText(Tools.reserve2f(netPrice));

            priceView.setDefaultPayCheck(tv_box_balance, tv_box_netprice, true, accountCouponBean.getAllCouponPrice());

            priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);

            couponShowNumber(false, accountCouponBean.getAllCouponPrice());


            // Stores the chosen ids and total so that later submits and reports use them.
            cbaBean.setCoupon_ids(accountCouponBean.getCouponIds());
            cbaBean.setCouponMoney(accountCouponBean.getAllCouponPrice());

            // The member row comes back here because choosing a coupon replaces the activity
            // discount with the member discount.
            layout_vip.setVisibility(vipCouponPrice != 0 ? View.VISIBLE : View.GONE);
            tv_box_vip_price.setText("-" + Tools.reserve2f(vipCouponPrice));
        }

    }


    /**
     * Writes the coupon part of a payment request. With the flag set and a union or Android Pay
     * method, it sends isUseCoupon 0 and no coupon_ids key. Otherwise it sends coupon_ids as an
     * array, empty when there are no ids.
     */
    private void objSetCouponIds(JSONObject obj) throws JSONException {

        if (1 == PersonSharePreference.getIntmes("pay_union_is_discount")) {
            if (PayCouponPrice.PAY_TYPE_UNION == current || PayCouponPrice.PAY_TYPE_ANDROID_PAY == current) {

                obj.put("isUseCoupon", 0);

                return;
            } else {
                JSONArray ids = new JSONArray();
                if (cbaBean != null) {
                    if (cbaBean.getCoupon_ids() != null) {
                        for (String id : cbaBean.getCoupon_ids()) {
                            ids.put(id);
                        }
                    }
                }
                obj.put("coupon_ids", ids);
            }

        } else {
            JSONArray ids = new JSONArray();
            if (cbaBean != null) {
                if (cbaBean.getCoupon_ids() != null) {
                    for (String id : cbaBean.getCoupon_ids()) {
                        ids.put(id);
                    }
                }
            }
            obj.put("coupon_ids", ids);
        }
    }

    /**
     * 魔方支付
     */
    public void onSubmit() {

        // A JSON error while building the body is only printed, and the request is still sent with
        // whatever fields were added.
        JSONObject obj = new JSONObject();
        try {
            obj.put("match_id", matchId);
            if (imgWallet.isSelected()) {
                obj.put("is_wallet", 1);
            } else {
                obj.put("is_wallet", 0);
            }
            // Uses the current payment method, so setPayType must have been called before this if
            // the method changed.
            objSetCouponIds(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Success and failure both finish the activity, as does a response that is not valid JSON.
        VolleyTask mTask = new VolleyTask(mActivity, AppIntefaceUrlConfig.PAYCUBEFEE);
        mTask.initPOST(obj, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                JSONObject data = null, obj = null;
                try {
                    data = new JSONObject(result);
                    obj = data;

                    Tips.showTips(mActivity, obj.optString("msg"));

                    boolean isUseCoupon = false;
                    double couponMoney = 0;
                    // The server's msg is shown without checking any code; the purchase is then
                    // reported with the discounted price from the bean, not the original price.
                    if (cbaBean.getCoupon_ids() != null && cbaBean.getCoupon_ids().size() > 0) {

                        isUseCoupon = true;
                        couponMoney = cbaBean.getCouponMoney();
                    }

                    // Without a price bean, the league and match labels are sent as empty strings.
                    if (mEPInternalPriceBean != null) {
                        Tools.mofangPay(mActivity, matchId, true, cbaBean.getPrice(),
                                isUseCoupon, source, mEPInternalPriceBean.league_name, mEPInternalPriceBean.home_name + "" + "VS" + mEPInternalPriceBean.away_name, couponMoney);
                    } else {
                        Tools.mofangPay(mActivity, matchId, true, cbaBean.getPrice(),
                                isUseCoupon, source, "", "", couponMoney);
                    }


                    Tools.consum(mActivity, cbaBean.getPrice(),
                            mActivity.getResources().getString(R.string.mofang_pay), isUseCoupon, couponMoney);

                    // Event code 4 marks this payment; buyBox posts 3.
                    EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                    HallSelectorCallBack.getInst().onLoginSuccess(0, 0);
                    mActivity.finish();
                } catch (JSONException e) {
                    // An unparseable response is shown as the parse error message before the
                    // activity closes.
                    e.printStackTrace();
                    Tips.showTips(mActivity, e.getMessage());
                    mActivity.finish();
                }

            }

            @Override
            public void fail(VolleyTaskError errMsg) {
                // Unlike postPlayer, a network failure here also closes the activity.
                Tips.showTips(mActivity, errMsg.getMessage());
                mActivity.finish();
            }
        });
    }


    /**
     * Pays for the item with the id from setMagicData. The response is acted on only when msg_code
     * is 9004, and any other code leaves the activity open.
     */
    public void postPlayer() {  //智彩 id：智彩id
        JSONObject obj = new JSONObject();
        try {
            obj.put("oversea_info_id", id);
            // Same coupon clearing as in submitBoxMsg; it must run before objSetCouponIds so that
            // cleared ids are not sent.
            if (tv_box_coupon_price.getText().toString().contains("可用") && cbaBean.getCoupon_ids() != null) {
                cbaBean.getCoupon_ids().clear();
            }
            // Any exception while building the body is ignored, and the request is sent anyway.
            objSetCouponIds(obj);
            if (imgWallet.isSelected()) {
                obj.put("is_wallet", 1);
            } else {
                obj.put("is_wallet", 0);
            }
        } catch (Exception e) {
        }

        // Only msg_code 9004 shows the message and finishes the activity. Any other code, or a
        // parse error, leaves the screen as it is.
        VolleyTask mTask = new VolleyTask(mActivity, AppIntefaceUrlConfig.INTELL_PAY);
        mTask.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg_code = jsonObject.getString("msg_code");
                    if (msg_code.equals("9004")) {
                        String string = jsonObject.optString("msg");
                        Tips.showTips(mActivity, string);
                        //0 支付失败 1 支付成功
                        if (jsonObject.getString("pay_status") != null && jsonObject.getString("pay_status").equals("1")) {

                            // Runs only when pay_status is "1". The refresh callback is notified
                            // first, then the purchase is reported and listeners are told the id
                            // was bought.
                            if (refreshCallBack != null)
                                refreshCallBack.success(0);

                            boolean isUseCoupon = false;
                            double couponMoney = 0;
                            if (cbaBean.getCoupon_ids() != null && cbaBean.getCoupon_ids().size() > 0) {

                                isUseCoupon = true;
                                couponMoney = cbaBean.getCouponMoney();
                            }

                            Tools.intelligencePay(mActivity, id, mActivity.getResources().getString(R.string.intellgence_pay)
                                    , true, cbaBean.getPrice(), isUseCoupon, "", couponMoney);
                            Tools.consum(mActivity, cbaBean.getPrice(),
                                    mActivity.getResources().getString(R.string.intellgence_pay), isUseCoupon, couponMoney);
                            // This also finishes the activity, and for order type 2 it opens the
                            // detail screen. The finish call below then runs a second time.
                            submitBoxMsg();
                            UserBuyInterllingenCallBack.getInst().onUserChangeAction(id);
                        } else {
                            // When pay_status is not "1", a plain string event is posted for any
                            // subscriber listening for it.
                            EventBus.getDefault().post("closeIntell");
                        }
                        mActivity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError errMsg) {

                errMsg.printStackTrace();

                // A network failure only shows the message; the activity stays open so the user
                // can retry.
                Tips.showTips(mActivity, errMsg.getMessage());
            }
        });
    }

}
