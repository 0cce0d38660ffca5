/*
 * Confirmation dialog for buying a training session from the training hall. It shows the expert,
 * the base price, any activity discount, the coupon saving, the net price and the balance, then
 * posts the purchase. onCreate binds the views, fills them through setData, subscribes to balance
 * updates and loads the ad banner. setData computes activityPrice and passes the coupon amount to
 * showNetPrice, which calls couponShowNumber. A coupon chosen in AccountSeletorCouponActivity
 * returns as a broadcast on the action in flag; CouponRecevier passes it to showCoupon, which
 * updates mBean's coupon ids for postPlayer. dismiss unregisters the receiver and the balance
 * subscription.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.AccountSeletorCouponActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.train.bean.TraindcheckBean;
import com.braravex.zqmf.bean.eventbus.TrainEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.UserMoneyTopCallBack;
import com.braravex.zqmf.views.AdvertView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 训练大厅列表点击确定dialog
 */
public class TrainClickDialog extends Dialog implements View.OnClickListener,UserMoneyTopCallBack.UserMoneyCallBack {

    /**
     * The constructor casts the given Context to Activity, so the dialog must be created with an
     * Activity or it throws ClassCastException.
     */
    private Activity mActivity;
    private TraindcheckBean mBean;
    private String floor;
    private String mMatchID;
    private TextView tv_trian_name, tv_activity_price, tv_trian_moods, tv_activity_title, tv_trian_content,
            tv_box_price, tv_box_coupon_price, tv_box_netprice, tv_box_balance;
    private View layoutWallet,layout_coupon;
    /**
     * Broadcast action used both to register CouponRecevier and as the argument passed to the
     * coupon selector, so the selector's reply reaches this dialog.
     */
    private String flag="0x001";
    private TextView imgWallet;
    /**
     * Time of the last tap on the confirm button, used by onClick to ignore rapid repeat taps.
     */
    private long last_time;

    public TrainClickDialog(Context context, TraindcheckBean mBean, String floor, String matchId) {
        super(context, R.style.mydialog);
        this.mActivity = (Activity) context;
        this.mBean = mBean;
        this.floor = floor;
        this.mMatchID = matchId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before any findViewById call, because every lookup below needs
        // the inflated layout.
        setContentView(R.layout.dialog_train_click);
        super.onCreate(savedInstanceState);
        layoutWallet = findViewById(R.id.ll_is_wallet);
        layoutWallet.setOnClickListener(this);
        // This is the same view id as layoutWallet, so both fields point to one view; it starts
        // selected and each tap flips that state.
        imgWallet = (TextView) findViewById(R.id.ll_is_wallet);
        imgWallet.setSelected(true);

        layout_coupon = findViewById(R.id.layout_coupon);
        layout_activity =findViewById(R.id.layout_activity);
        layout_coupon.setOnClickListener(this);
        findViewById(R.id.tv_trian_ok).setOnClickListener(this);
        findViewById(R.id.tv_trian_cancel).setOnClickListener(this);
        tv_trian_title = (TextView) findViewById(R.id.tv_trian_title);
        img_trian_icon = (ImageView) findViewById(R.id.img_trian_icon);
        tv_trian_name = (TextView) findViewById(R.id.tv_trian_name);
        tv_activity_price = (TextView) findViewById(R.id.tv_activity_price);
        tv_trian_moods = (TextView) findViewById(R.id.tv_trian_moods);
        tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
        tv_trian_content = (TextView) findViewById(R.id.tv_trian_content);
        tv_box_price = (TextView) findViewById(R.id.tv_box_price);
        tv_box_coupon_price = (TextView) findViewById(R.id.tv_box_coupon_price);
        tv_box_netprice = (TextView) findViewById(R.id.tv_box_netprice);
        tv_box_balance = (TextView) findViewById(R.id.tv_box_balance);
        // setData writes into the TextViews bound above, so it must run after them or it hits null
        // fields.
        setData();
        // Paired with the removal in dismiss so the shared callback holder stops holding this
        // dialog once it closes.
        UserMoneyTopCallBack.getInst().addUserMoneyChangeAction(this);
        initAdvertising();
    }
    /**
     * 广告图处理
     */
    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams)adv_view.getLayout().getLayoutParams();
        // The banner's layout height is set to 79dp before setViewToImageRatio resizes the view
        // with ratio 0.19.
        layoutParams.height = DeviceUtil.dip2px(79);
        adv_view.setImageUrl(mActivity, 29, 0, "32");
        Tools.setViewToImageRatio(adv_view, 0.19f);
    }

    private AdvertView adv_view;
    private TextView tv_trian_title;
    private ImageView img_trian_icon;
    private View layout_activity;

    /**
     * Does nothing when mBean is null, leaving every field at its layout default.
     */
    public void setData() {
        if (mBean != null) {
            tv_trian_name.setText(mBean.getNick_name());
            tv_trian_content.setText(mBean.getContent());
            tv_box_price.setText(Tools.reserve2f(mBean.getPlayer_cost()));
            tv_box_balance.setText(Tools.reserve2f(mBean.getMoney()));//默认拿form传过来的用户余额
            tv_trian_moods.setText(String.format(mActivity.getString(R.string.coupon_trian_moods),mBean.getInteract_player()));
            tv_trian_title.setText(mBean.getMatch());
            GlideImageUtil.getInstance().glideCircleLoadImage(mActivity,mBean.getUser_img(),img_trian_icon,5,R.drawable.alerts_default);
            try {
                // Activity discount is base cost minus the activity price, clamped at zero; cost
                // 10 with activity price 8 gives 2, and activity price 12 gives -2, then 0.
                activityPrice = mBean.getPlayer_cost()- mBean.getActive_zk_price();//活动折扣金额
                activityPrice = activityPrice>0?activityPrice:0;
                // The coupon amount is used as an absolute value, so "-5" becomes 5; if it is null
                // or not numeric the empty catch skips showNetPrice and the price rows stay as the
                // layout defines them.
                showNetPrice(Math.abs(Double.parseDouble(mBean.getCoupon_money())));

            } catch (Exception e) {
            }
        }
    }
    /**
     * 实际支付的价格包含优惠
     *
     */
    private void showNetPrice(double coupon_money) {
        // A positive discount shows the activity row and makes couponShowNumber show the coupon
        // count instead of an amount.
        if (activityPrice>0){//显示活动折扣信息
            layout_activity.setVisibility(View.VISIBLE);
            tv_activity_price.setText(Tools.reserve2f(activityPrice));
            tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(mActivity,R.drawable.money),null);
            couponShowNumber(true,coupon_money);
        }else {
            layout_activity.setVisibility(View.GONE);
            couponShowNumber(false,coupon_money);
        }
        // With no coupon saving the coupon row is hidden and the coupon icon moves onto the
        // activity title, whose left margin is cleared to keep it aligned.
        if (coupon_money == 0) {
            layout_coupon.setVisibility(View.GONE);
            tv_activity_title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity,R.drawable.ic_coupon_hui),null,null,null);
            ((LinearLayout.LayoutParams)tv_activity_title.getLayoutParams()).leftMargin=0;//清除掉padding
        }else{
            layout_coupon.setVisibility(View.VISIBLE);
        }

        /*实际金额*/
        tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getPlayer_cost(),0,activityPrice, coupon_money)));
    }
    /**
     * 显示优惠券和活动的numbr
     *
     */
    private void couponShowNumber(boolean activity, double coupon_money) {
        // With an activity, the label shows the coupon count from coupon_can_number in blue with
        // no icon; without one it shows the coupon amount with the money icon.
        if (activity){//显示活动折扣信息
            tv_box_coupon_price.setText(String.format(mActivity.getString(R.string.coupon_can_number),mBean.getCoupon_num()));//有活动不显示可叠加的
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(),R.color.color_5682D9));
        }else {//当前的金额
            tv_box_coupon_price.setText(Tools.reserve2f(coupon_money));
            tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(mActivity,R.drawable.money),null);
            tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(),R.color.day_content_font2));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_trian_ok:
                // When LongSpace rejects the interval the timestamp still moves forward, so a
                // burst of quick taps keeps being dropped until the user pauses.
                if(!Tools.LongSpace(System.currentTimeMillis(),last_time)){
                    last_time =System.currentTimeMillis();
                    return;
                }
                last_time =System.currentTimeMillis();
                postPlayer();
                break;
            case R.id.tv_trian_cancel:
                dismiss();
                break;
            case R.id.layout_balance:
                RechargeActivity.show(mActivity);
                AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.sc_fortune);
                break;
            // A new receiver is registered on flag before opening the selector, which gets the
            // user id, the base cost as text, the currently selected coupon ids and the base cost
            // as a number.
            case R.id.layout_coupon:
                mCouponRecevier = new CouponRecevier();
                IntentFilter filter = new IntentFilter();
                filter.addAction(flag);
                mActivity.registerReceiver(mCouponRecevier, filter);
                AccountSeletorCouponActivity.show(mActivity,flag, mBean.getUser_id(), "1", mBean.getPlayer_cost()+"", mBean.getCoupon_ids(), mBean.getPlayer_cost());
                break;
            case R.id.ll_is_wallet:
                imgWallet.setSelected(!imgWallet.isSelected());
                break;
            default:
                break;
        }
    }

    /** 购买过程 **/
    public void postPlayer() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("user_id", PersonSharePreference.getUserLogInId());// 用户id
            jsonRequest.put("dealer_id", mBean.getDealer_id());// 专家id
            jsonRequest.put("floor", floor);// 层
            jsonRequest.put("player_cost", mBean.getPlayer_cost());// 实际购买价格
            jsonRequest.put("match_id", mMatchID);// 比赛id
            // When the coupon label contains "可用", mBean's coupon list is cleared in place, so the
            // request carries an empty coupon array and later reads of mBean see it empty.
            if (tv_box_coupon_price.getText().toString().contains("可用") && mBean.getCoupon_ids() != null) {
                mBean.getCoupon_ids().clear();// 不用优惠券
            }
            JSONArray coupons = new JSONArray();
            ArrayList<String> coupon_ids = mBean.getCoupon_ids();
            if (coupon_ids != null){
                for (String id : coupon_ids) {
                    coupons.put(id);
                }
            }
            // Any exception while building the body is swallowed and the request is still sent
            // with whatever fields were already put.
            jsonRequest.put("coupon_ids",
                    coupons);//优惠券id
        } catch (Exception e) {
        }
        new VolleyTask(mActivity, AppIntefaceUrlConfig.TRAIN_POSTPLAYER).initPOST(jsonRequest, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    String msg_code=json.getString("msg_code");
                    // Only msg_code "9004" counts as success; any other code produces no visible
                    // response.
                    if (msg_code.equals("9004")){
                        if(mListener!=null){
                            mListener.Buytrainsuccess();
                        }
                        String msg =json.optString("msg");
                        Tips.showTips(mActivity,msg);
                        // On success the listener is notified, the message shown, TrainActivity
                        // opened, TrainEventBean posted and the dialog dismissed, in that order.
                        TrainActivity.show(mActivity, mBean.getDealer_id(), mMatchID, 0);// 开始训练
                        EventBus.getDefault().post(new TrainEventBean());
                        dismiss();
                        // The balance is reduced locally by the net price text currently
                        // displayed, so it matches what the user saw rather than a value returned
                        // by the server.
                        Tools.computeUserMoney(tv_box_netprice.getText().toString(),false);//直接本地计算当前刷新金额
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Failures only show the error message; the dialog stays open so the user can
                // retry.
                Tips.showTips(mActivity, error.getMessage());
            }
        });
    }
    private CouponRecevier mCouponRecevier;
    /**
     * Set in setData and reused by showNetPrice and showCoupon as the activity discount amount.
     */
    private double activityPrice;
    private void showCoupon(AccountCouponBean data) {
        if (data!=null){
            // Coupons and the activity discount are exclusive: if the chosen coupons total zero
            // and the activity row is visible, only the activity discount is applied; otherwise
            // the coupon total replaces it, e.g. cost 10, discount 2, coupons 3 computes the net
            // from (10, 0, 0, 3) and marks the activity "不可用".
            if (data.getAllCouponPrice()==0 && layout_activity.getVisibility()==View.VISIBLE){
                //优惠券不可用,活动可用
                tv_activity_price.setText(Tools.reserve2f(activityPrice));
                tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity,R.drawable.money), null);
                couponShowNumber(true,data.getAllCouponPrice());
                // The selected ids are stored on mBean so postPlayer sends them.
                mBean.setCoupon_ids(data.getCouponIds());
                //如果优惠券优惠金额为零,实际支付金额就只能是活动可优惠的金额
                tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getPlayer_cost(),0,activityPrice,0)));

            }else {
                if (layout_activity.getVisibility()==View.VISIBLE){
                    tv_activity_price.setText("不可用");//显示
                    tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                //优惠券可用,不叠加活动
                tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(mBean.getPlayer_cost(),0,0,data.getAllCouponPrice())));
                couponShowNumber(false,data.getAllCouponPrice());
                mBean.setCoupon_ids(data.getCouponIds());
            }
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // The receiver exists only if the coupon row was tapped; without this check
        // unregisterReceiver would get null.
        if (mCouponRecevier != null) {
            mActivity.unregisterReceiver(mCouponRecevier);
        }
        UserMoneyTopCallBack.getInst().removeUserMoneyChangeAction(this);
    }

    /**
     * 优惠券这里就是接收者
     */
    class CouponRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "data" extra yields null, which showCoupon ignores.
            AccountCouponBean bean = (AccountCouponBean) intent.getSerializableExtra("data");
            showCoupon(bean);
        }
    }

    @Override
    public void onUserMoneyCallBack(String s) {
        // The balance string is shown as given, without the Tools.reserve2f formatting that
        // setData applies.
        tv_box_balance.setText(s);
    }

    private BuytrainSuccess mListener;
    /**
     * Implemented by the caller to learn that a purchase succeeded; called before the dialog opens
     * TrainActivity and dismisses.
     */
    public interface BuytrainSuccess{
        void Buytrainsuccess();
    }

    /**
     * Optional; postPlayer checks for null before calling the listener.
     */
    public void setBuyTrainsuccess(BuytrainSuccess mBuytrainSuccess) {
        this.mListener = mBuytrainSuccess;
    }
}
