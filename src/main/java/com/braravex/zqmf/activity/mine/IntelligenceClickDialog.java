/*
 * Runs a purchase dialog for one paid item. setData fills it from a CheckBoxAccessBean and works
 * out the VIP and activity discounts, and showNetPrice decides which discount rows show and what
 * the net price is. Picking a coupon opens a selector screen, whose result comes back by broadcast
 * to CouponRecevier, which reprices through showCoupon. Confirming either starts an external
 * payment for the amount still owed or goes straight to postPlayer, which posts the order. The
 * dialog registers for balance updates in onCreate and unregisters in dismiss.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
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
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.receiver.UserMoneyTopCallBack;
import com.braravex.zqmf.views.PayCouponPrice;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 情报购买
 */
public class IntelligenceClickDialog extends Dialog implements View.OnClickListener, UserMoneyTopCallBack.UserMoneyCallBack {
	private TextView tv_box_netprice, tv_box_price, tv_box_balance, tv_box_type, tv_box_name, tv_box_sms;
	//确定按钮
	private Button btn_box_buy;
	private ImageView adv_view;
	//优惠券的支付
	private View layout_coupon;
	/**
	 * Activity discount: the original price minus active_zk_price, floored at 0. When it is
	 * positive, the activity row shows and the VIP row is hidden.
	 */
	private double activityPrice;
	/**
	 * VIP discount: the original price minus the member price, floored at 0. For example, an
	 * original of 100 and a price of 80 gives 20, and a price of 120 gives 0.
	 */
	private double vipCouponPrice;
	private PayCouponPrice priceView;
	private TextView tv_trian_cancel, tv_trian_ok;
	private TextView tvBox, imgWallet;
	private View layoutAd, layoutWallet;
	private Activity mActivity;
	/**
	 * Id of the item being bought. It is sent as oversea_info_id and passed to the purchase
	 * listeners after payment.
	 */
	private String id;
	//标记
	private String flag = "0x001";
	//接收优惠券数据的监听
	private CouponRecevier mCouponRecevier;
	/**
	 * Data passed to setData. It is also changed here to hold the currently chosen coupon ids and
	 * coupon total, which postPlayer reads.
	 */
	private CheckBoxAccessBean cbaBean;
	/**
	 * Optional handler from the caller. It receives an empty message 0 after a successful
	 * purchase.
	 */
	private Handler handler;
	private TextView tv_box_coupon_price;

	/**
	 * The context is cast to Activity, so the dialog must be built with an activity. That activity
	 * registers receivers, runs payments and is finished by some buttons.
	 */
	public IntelligenceClickDialog(Context context) {
		super(context, R.style.mydialog);
		mActivity = (Activity) context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_intell_buy);
		setCanceledOnTouchOutside(false);
		// Outside touches are ignored and the key listener consumes the first back press, so the
		// dialog normally closes only through its own buttons.
		setOnKeyListener(keylistener);
		layoutAd = findViewById(R.id.rl_ad_view);
		layoutWallet = findViewById(R.id.ll_is_wallet);
		layoutWallet.setOnClickListener(this);
		imgWallet = (TextView) findViewById(R.id.img_is_wallet);
		imgWallet.setText(PersonSharePreference.getStringMes(PersonSharePreference.fiexd_buy_agree_des));
		tv_box_netprice = (TextView) findViewById(R.id.tv_box_netprice);
		tv_box_price = (TextView) findViewById(R.id.tv_box_price);
		tv_box_balance = (TextView) findViewById(R.id.tv_box_balance);
		tv_box_type = (TextView) findViewById(R.id.tv_box_type);
		tv_box_name = (TextView) findViewById(R.id.tv_box_name);
		tv_box_sms = (TextView) findViewById(R.id.tv_box_sms);
		tv_box_vip_title = (TextView) findViewById(R.id.tv_box_vip_title);
		tv_activity_price = (TextView) findViewById(R.id.tv_activity_price);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_box_vip_price = (TextView) findViewById(R.id.tv_box_vip_price);
		layout_vip = findViewById(R.id.layout_vip);
		btn_box_buy = (Button) findViewById(R.id.btn_box_buy);
		adv_view = (ImageView) findViewById(R.id.adv_view);
		btn_box_buy.setOnClickListener(this);
		layout_coupon = findViewById(R.id.layout_coupon);
		layout_activity = findViewById(R.id.layout_activity);
		tv_box_coupon_price = (TextView) findViewById(R.id.tv_box_coupon_price);
		layout_coupon.setOnClickListener(this);
		findViewById(R.id.img_box_close).setOnClickListener(this);
		// Registers for balance pushes. dismiss removes the registration, so each onCreate should
		// be followed by a dismiss to avoid a stale listener.
		UserMoneyTopCallBack.getInst().addUserMoneyChangeAction(this);
		tv_trian_cancel = (TextView) findViewById(R.id.tv_trian_cancel);
		tv_trian_cancel.setOnClickListener(this);
		tv_trian_ok = (TextView) findViewById(R.id.tv_trian_ok);
		tv_trian_ok.setOnClickListener(this);
		priceView = (PayCouponPrice) findViewById(R.id.ll_coupon_price_pay);
		tvBox = (TextView) findViewById(R.id.tv_box_3);
		initAdvertising();
	}

	private void initAdvertising() {
		int marginValues = 30;
		// Banner width in dp is the screen width minus 310 plus the 30 margin. For example, a 360
		// dp screen gives 80 dp, which is converted to pixels and used to size the image at ratio
		// 0.19.
		int widthValues = DeviceUtil.getScreenDpWidth() - 310;
		widthValues += marginValues;
		Tools.setViewToImageRatio(adv_view, 0.19f,
				Tools.dpToPx(getContext().getResources(),
						widthValues));
	}

	/**
	 * A null bean returns without touching the views. The views are found in onCreate, so this
	 * must be called after the dialog has been shown.
	 */
	public void setData(MyMarketBean.BoxBean box, CheckBoxAccessBean bean, String id, Handler handler) {
		if (null == bean) {
			return;
		}
		this.cbaBean = bean;
		this.id = id;
		this.handler = handler;
		vipCouponPrice = bean.getOriginal_price() - bean.getPrice();
		vipCouponPrice = vipCouponPrice > 0 ? vipCouponPrice : 0;
		//原价
		tv_box_price.setText(Tools.reserve2f(bean.getOriginal_price()));
		//业务名称
		tv_box_type.setText(bean.getType());
		// The wallet toggle is restored from the saved money_wallet_use flag. The same flag
		// chooses the balance label and decides whether wallet money is added to the shown
		// balance.
		imgWallet.setSelected(PersonSharePreference.getFlag("money_wallet_use"));
		tvBox.setText(StrUtil.getResoucesStr(mActivity, PersonSharePreference.getFlag("money_wallet_use") ? R.string.app_my_money : R.string.app_my_balance));
		//标题
		tv_box_name.setText(bean.getTitle());
		//余额
		tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(bean.getMoney(), imgWallet.isSelected() ? bean.getWallet_money() : 0));
		if (bean.getStatus() == 3) {
			// 状态为3时置灰购买按钮
			btn_box_buy.setSelected(true);
			btn_box_buy.setClickable(false);
		} else {
			btn_box_buy.setSelected(false);
			btn_box_buy.setClickable(true);
		}
		activityPrice = bean.getOriginal_price() - bean.getActive_zk_price();
		activityPrice = activityPrice > 0 ? activityPrice : 0;
		showNetPrice();

		// The banner shows only when an advertise block exists with is_show equal to 1 and the
		// saved android-show value is not "0". Tapping it opens the jump URL for the logged-in
		// user.
		if (bean.getAdvertise() != null && bean.getAdvertise().getIs_show() == 1 && !"0".equals(PersonSharePreference.getAndroidShow())) {
			layoutAd.setVisibility(View.VISIBLE);
			GlideImageUtil.getInstance().glideLoadImage(mActivity, bean.getAdvertise().getImg(), adv_view);
			adv_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClutterFunction.pageShow(mActivity, bean.getAdvertise().getJump_url(), "", 0, PersonSharePreference.getUserLogInId());
				}
			});
		} else {
			layoutAd.setVisibility(View.GONE);
		}
	}

	private TextView tv_activity_title, tv_box_vip_title, tv_activity_price, tv_box_vip_price;
	private View layout_vip, layout_activity;

	/**
	 * The activity and VIP rows never show together. A positive activity discount shows its row
	 * and switches the coupon label to the usable-count form. Otherwise the VIP row shows only
	 * when its discount is non-zero, and the coupon label shows the coupon amount. When there is
	 * no coupon money, the coupon row is hidden, and the visible discount title gets a coupon icon
	 * with its left margin cleared.
	 */
	private void showNetPrice() {
		//活动
		if (activityPrice > 0) {
			layout_activity.setVisibility(View.VISIBLE);
			tv_activity_price.setText(Tools.reserve2f(activityPrice));
			Drawable d = ContextCompat.getDrawable(mActivity, R.drawable.money);
			tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
			couponShowNumber(true, cbaBean.getCouponMoney());
			layout_vip.setVisibility(View.GONE);
		} else {
			layout_activity.setVisibility(View.GONE);
			couponShowNumber(false, cbaBean.getCouponMoney());
			layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
			tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
		}
		if (cbaBean.getCouponMoney() == 0) {
			layout_coupon.setVisibility(View.GONE);
			if (activityPrice > 0) {
				Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui);
				tv_activity_title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) tv_activity_title.getLayoutParams();
				lp1.leftMargin = 0;
			}
			if (layout_vip.getVisibility() == View.VISIBLE) {
				Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui);
				tv_box_vip_title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) tv_box_vip_title.getLayoutParams();
				lp2.leftMargin = 0;
			}
		} else {
			layout_coupon.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) tv_activity_title.getLayoutParams();
			lp1.leftMargin = DeviceUtil.dip2px(25);
		}
		// The net price combines the original price with all three discounts. returnCurrentValue
		// then refreshes the payment view against the shown balance and this price.
		tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), vipCouponPrice, activityPrice, cbaBean.getCouponMoney())));
		priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
	}

	//优惠券选中后显示可用多少张
	private void couponShowNumber(boolean isAvtiocity, double couponPrice) {
		if (isAvtiocity) {
			tv_box_coupon_price.setText(String.format(mActivity.getString(R.string.coupon_can_number), cbaBean.getCoupon_num()));
			tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5682D9));
		} else {
			tv_box_coupon_price.setText(Tools.reserve2f(couponPrice));
			Drawable d = ContextCompat.getDrawable(mActivity, R.drawable.money);
			tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
			tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.day_content_font2));
		}
	}

	private void submitBoxMsg() {
		// When the coupon label holds text containing 可用 (the count form), the id list is emptied
		// so no coupon is counted. The shown net price is then charged against the local balance.
		if (tv_box_coupon_price.getText().toString().contains("可用") && cbaBean.getCoupon_ids() != null) {
			cbaBean.getCoupon_ids().clear();
		}
		Tools.computeUserMoney(tv_box_netprice.getText().toString(), false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_box_close:
				dismiss();
				break;
			case R.id.layout_balance:
				// 余额
				this.dismiss();
				mActivity.finish();
				RechargeActivity.show(mActivity);
				AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.sc_intelligence);
				break;
			case R.id.layout_coupon:
				mCouponRecevier = new CouponRecevier();
				IntentFilter filter = new IntentFilter();
				filter.addAction(flag);
				mActivity.registerReceiver(mCouponRecevier, filter);
				// The receiver on the flag action is registered before the selector opens, so its
				// result broadcast reaches showCoupon. The selector is passed type 16, the member
				// price, the current ids and the original price.
				AccountSeletorCouponActivity.show(mActivity, flag, cbaBean.getUser_id(),
						16 + "", cbaBean.getPrice() + "", cbaBean.getCoupon_ids(), cbaBean.getOriginal_price());
				break;
			case R.id.ll_is_wallet:
				// Toggling the wallet only recomputes the shown balance (money plus wallet money
				// when selected). Its state is sent as is_wallet when the order is posted.
				imgWallet.setSelected(!imgWallet.isSelected());
				tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(), imgWallet.isSelected() ? cbaBean.getWallet_money() : 0));
				break;
			// Cancel also finishes the host activity, unlike the close icon, which only dismisses
			// the dialog.
			case R.id.tv_trian_cancel:
				dismiss();
				mActivity.finish();
				break;
			case R.id.tv_trian_ok:
				// The return is taken when isClickAllowed() is false, so the payment steps run
				// only when it returns true.
				if (!Tools.isClickAllowed()) {
					return;
				}
				// realPay is what returnCurrentValue reports for the current balance and net
				// price. When it is positive, an external payment runs first and postPlayer
				// follows only on success, and a failed payment does nothing here. Otherwise the
				// order is posted at once.
				double realPay = priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
				if (realPay > 0) {
					new PayModeListener(mActivity).payStart(realPay + "", priceView.getCurrent(), null, new PayModeListener.BuyCommodityCallBack<String>() {
						@Override
						public void onSucces(String info) {
							postPlayer();
						}

						@Override
						public void onFail(String message) {

						}
					});
				} else {
					postPlayer();
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Builds the order body: the item id, the coupon ids (emptied when the label is in count
	 * form), and is_wallet as 1 or 0 from the wallet toggle. A JSON error is swallowed and the
	 * request is still sent.
	 */
	public void postPlayer() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("oversea_info_id", id);
			if (tv_box_coupon_price.getText().toString().contains("可用") && cbaBean.getCoupon_ids() != null) {
				cbaBean.getCoupon_ids().clear();
			}
			JSONArray jsonArrayCoupon = new JSONArray();
			ArrayList<String> array = cbaBean.getCoupon_ids();
			if (array != null) {
				for (String coupon : array) {
					jsonArrayCoupon.put(coupon);
				}
			}
			if (imgWallet.isSelected()) {
				//是否使用钱包
				jsonObject.put("is_wallet", 1);
			} else {
				jsonObject.put("is_wallet", 0);
			}
			jsonObject.put("coupon_ids", jsonArrayCoupon);
		} catch (Exception e) {
		}
		VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.INTELL_PAY);
		task.initPOST(jsonObject, true, new DataTaskListener() {
			@Override
			public void success(String results) {
				try {
					JSONObject msg = new JSONObject(results);
					// Only msg_code 9004 is handled, and its msg is shown as a tip. pay_status "1"
					// notifies the handler and callback, records the payment and consumption,
					// updates the local balance, closes the dialog and broadcasts the item id. Any
					// other status closes the dialog and finishes the host. A missing key throws
					// and is only logged.
					if (msg.getString("msg_code").equals("9004")) {
						String tips = msg.optString("msg");
						Tips.showTips(mActivity, tips);
						if (null != msg.getString("pay_status") && msg.getString("pay_status").equals("1")) {
							if (null != handler) {
								handler.sendEmptyMessage(0);
							}
							if (null != refreshCallBack) {
								refreshCallBack.success(0);
							}
							boolean isCoupon = false;
							double realPrice = 0;
							// The purchase counts as using a coupon only if ids remain after
							// clearing. In that case the stored coupon total is reported as the
							// coupon amount, otherwise 0.
							if (null != cbaBean.getCoupon_ids() && cbaBean.getCoupon_ids().size() > 0) {
								isCoupon = true;
								realPrice = cbaBean.getCouponMoney();
							}
							Tools.intelligencePay(mActivity, id, mActivity.getResources().getString(R.string.intellgence_pay), true, cbaBean.getPrice(), isCoupon, "", realPrice);
							Tools.consum(mActivity, cbaBean.getPrice(), mActivity.getResources().getString(R.string.intellgence_pay), isCoupon, realPrice);
							submitBoxMsg();
							dismiss();
							UserBuyInterllingenCallBack.getInst().onUserChangeAction(id);
						} else {
							dismiss();
							mActivity.finish();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(mActivity, error.getMessage());
			}
		});
	}

	/**
	 * 显示选择的优惠券
	 */
	private void showCoupon(AccountCouponBean bean) {
		// A null bean is ignored. A zero coupon total while the activity row is visible keeps
		// activity pricing and ignores coupons. Any other bean drops the activity discount,
		// marking that row 不可用 if it is shown. The price is then worked out from the VIP discount
		// and the coupon total, and both are stored back into cbaBean for the order. For example,
		// original 100, VIP 20 and coupons 10 prices as (100, 20, 0, 10).
		if (null != bean) {
			if (bean.getAllCouponPrice() == 0 && layout_activity.getVisibility() == View.VISIBLE) {
				tv_activity_price.setText(Tools.reserve2f(activityPrice));
				Drawable d = ContextCompat.getDrawable(mActivity, R.drawable.money);
				tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
				couponShowNumber(true, cbaBean.getCouponMoney());
				layout_vip.setVisibility(View.GONE);
				cbaBean.setCoupon_ids(bean.getCouponIds());
				tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), 0, activityPrice, 0)));
				priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
			} else {
				if (layout_activity.getVisibility() == View.VISIBLE) {
					tv_activity_price.setText("不可用");
					tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), vipCouponPrice, 0, bean.getAllCouponPrice())));
				priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
				couponShowNumber(false, bean.getAllCouponPrice());
				cbaBean.setCoupon_ids(bean.getCouponIds());
				cbaBean.setCouponMoney(bean.getAllCouponPrice());
				layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
				tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
			}
		}
	}

	/**
	 * Returns true only for a back event with repeat count 0, which consumes it. Repeated back
	 * events and all other keys return false and get default handling.
	 */
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回键
				// 只拦截连续按键中的第一次动作
				return event.getRepeatCount() == 0;
			}
			return false;
		}
	};

	@Override
	public void onUserMoneyCallBack(String money) {
		String newMoney = money;
		if (imgWallet.isSelected()) {
			newMoney = Tools.getUserMoneyaddWalletMoney(StrUtil.toDouble(money), cbaBean.getWallet_money());
		}
		tv_box_balance.setText(newMoney);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (mCouponRecevier != null) {
			mActivity.unregisterReceiver(mCouponRecevier);
		}
		UserMoneyTopCallBack.getInst().removeUserMoneyChangeAction(this);
	}

	/**
	 * 接受从其它页面传过来的数据
	 */
	class CouponRecevier extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra gives null, which showCoupon ignores.
			AccountCouponBean bean = (AccountCouponBean) intent.getSerializableExtra("data");//优惠券
			showCoupon(bean);
		}
	}

	/**
	 * Optional listener. It receives success(0) after a purchase comes back with pay_status "1".
	 */
	private RefreshCallBack refreshCallBack;

	public void setRefeshCallBack(RefreshCallBack callBack) {
		this.refreshCallBack = callBack;
	}

	public interface RefreshCallBack {
		void success(int index);
	}
}
