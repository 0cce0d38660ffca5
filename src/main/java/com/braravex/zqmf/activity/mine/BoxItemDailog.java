/*
 * Shows a pay sheet for one box. setData fills the price rows from a CheckBoxAccessBean, and
 * showNetPrice picks between activity, VIP and coupon discounts to set the net price, which is
 * then handed with the balance view to PayCouponPrice. Tapping buy either starts an external
 * payment for the amount priceView returns and calls buyBox on success, or calls buyBox directly
 * when that amount is not above zero. Choosing coupons opens AccountSeletorCouponActivity, and the
 * sheet reprices through showCoupon when a broadcast with the action in flag arrives. onCreate
 * registers for balance updates and dismiss unregisters them along with the coupon receiver; the
 * views exist only after onCreate, so setData must come after it.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PayModeListener;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.receiver.UserMoneyTopCallBack;
import com.braravex.zqmf.views.PayCouponPrice;

import de.greenrobot.event.EventBus;

/**
 * 竞彩支付弹出视图类
 */
public class BoxItemDailog extends Dialog implements View.OnClickListener, UserMoneyTopCallBack.UserMoneyCallBack {
	private TextView tv_box_type, tv_box_name, tv_box_sms, tv_activity_price,
			tv_box_balance, tv_activity_title, tv_box_vip_price,
			tv_box_vip_title, tv_box_price, tv_box_netprice, tv_box_coupon_price;
	/**
	 * Box being bought; it supplies the user, box, match and team values sent on purchase.
	 */
	private MyMarketBean.BoxBean boxBean;
	/**
	 * Prices, coupons and balances for the box; setData reads it without a null check, so it must
	 * be non-null whenever boxBean is.
	 */
	private CheckBoxAccessBean cbaBean;
	private View layout_coupon, layout_vip, layout_activity, layoutWallet;
	private PayCouponPrice priceView;
	private ImageView adv_view;
	/**
	 * Passed unchanged to MsgBoxDetailActivity.show.
	 */
	private int page;
	/**
	 * Broadcast action the coupon receiver listens for; the same string is handed to the coupon
	 * selector so its reply can be matched.
	 */
	private String flag = "0x001";
	private Activity mActivity;
	private View line_2;
	private Button btn_box_buy;
	private TextView tvBox, imgWallet , tvBuyFail;

	/**
	 * The context is cast to Activity, so passing any other Context throws ClassCastException.
	 */
	public BoxItemDailog(Context mActivity) {
		super(mActivity, R.style.mydialog);
		this.mActivity = (Activity) mActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_mybox_buy);

		layoutWallet = findViewById(R.id.ll_is_wallet);
		layoutWallet.setOnClickListener(this);
		imgWallet = (TextView) findViewById(R.id.img_is_wallet);
		imgWallet.setText(PersonSharePreference.getStringMes(PersonSharePreference.fiexd_buy_agree_des));
		tvBuyFail = (TextView) findViewById(R.id.tv_box_fail);
		tvBuyFail.setText(PersonSharePreference.getStringMes(PersonSharePreference.fiexd_buy_faile_des));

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
		line_2 = findViewById(R.id.line_2);
		btn_box_buy.setOnClickListener(this);

		layout_coupon = findViewById(R.id.layout_coupon);
		layout_activity = findViewById(R.id.layout_activity);
		tv_box_coupon_price = (TextView) findViewById(R.id.tv_box_coupon_price);
		layout_coupon.setOnClickListener(this);
		findViewById(R.id.img_box_close).setOnClickListener(this);
		// Paired with removeUserMoneyChangeAction in dismiss; onUserMoneyCallBack reads cbaBean
		// when the wallet is selected, so setData should run before a balance update arrives.
		UserMoneyTopCallBack.getInst().addUserMoneyChangeAction(this);
		priceView = (PayCouponPrice) findViewById(R.id.ll_coupon_price_pay);
		tvBox = (TextView) findViewById(R.id.tv_box_3);

		initAdvertising();

	}

	/**
	 * 广告
	 */
	private void initAdvertising() {
		// 广告
		final String unitaryImg = PersonSharePreference.getStringMes(PersonSharePreference.unitary);
		final String unitary_href = PersonSharePreference.getStringMes(PersonSharePreference.unitary_href);
		String isShow = PersonSharePreference.getStringMes(PersonSharePreference.unitary_is_show);

		Tools.setViewToImageRatio(adv_view, 0.19f);
		// The ad shows only when unitary_is_show is exactly "1" and getAndroidShow is not "0";
		// otherwise both the image and its divider are hidden.
		if (isShow.equals("1") && !("0".equals(PersonSharePreference.getAndroidShow()))) {
			adv_view.setVisibility(View.VISIBLE);
			line_2.setVisibility(View.VISIBLE);
			GlideImageUtil.getInstance().glideLoadImage(mActivity, unitaryImg, adv_view);
		} else {
			adv_view.setVisibility(View.GONE);
			line_2.setVisibility(View.GONE);
		}
		adv_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logs the click, opens the stored unitary_href link, then closes the sheet.
				AdLogUtil.getInstance().addAdLog(mActivity, "pay_box_alert_money", "", "", "");
				ClutterFunction.pageShow(mActivity, unitary_href, "", 0, PersonSharePreference.getUserLogInId());
				dismiss();
			}
		});

	}

	/**
	 * Discounts off the original price, each clamped at zero: activityPrice = original −
	 * active_zk_price, vipCouponPrice = original − price. Example: original 10, active_zk_price 7,
	 * price 12 gives activityPrice 3 and vipCouponPrice 0.
	 */
	private double activityPrice, vipCouponPrice;

	public void setData(final MyMarketBean.BoxBean boxBean, CheckBoxAccessBean cbaBean, int page) {
		// A null boxBean leaves the dialog untouched.
		if (boxBean != null) {
			this.cbaBean = cbaBean;
			this.boxBean = boxBean;
			this.page = page;
			vipCouponPrice = cbaBean.getOriginal_price() - cbaBean.getPrice();
			vipCouponPrice = vipCouponPrice > 0 ? vipCouponPrice : 0;
			tv_box_name.setText(cbaBean.getMatch());
			tv_box_price.setText(Tools.reserve2f(cbaBean.getOriginal_price()));
			tv_box_type.setText(cbaBean.getType());
			// Only this line touches the SMS row, so once shown it stays visible on later calls.
			if (boxBean.getBox_types() != null && boxBean.getBox_types().equals("4")) {
				tv_box_sms.setVisibility(View.VISIBLE);
			}
			// Restores the last wallet choice from the saved money_wallet_use flag; the label
			// switches between the money and balance strings to match.
			imgWallet.setSelected(PersonSharePreference.getFlag("money_wallet_use"));
			tvBox.setText(StrUtil.getResoucesStr(mActivity,
					PersonSharePreference.getFlag("money_wallet_use") ? R.string.app_my_money : R.string.app_my_balance));
			activityPrice = cbaBean.getOriginal_price() - cbaBean.getActive_zk_price();
			activityPrice = activityPrice > 0 ? activityPrice : 0;
			// Wallet money joins the balance only while the wallet option is selected.
			tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(), imgWallet.isSelected() ? cbaBean.getWallet_money() : 0));
			showNetPrice();
		}
	}

	private void showNetPrice() {
		// With an activity discount, the activity row shows, the VIP row hides and the coupon row
		// shows the coupon count; without one, the coupon row shows the coupon amount and the VIP
		// row shows only for a non-zero discount.
		if (activityPrice > 0) {
			layout_activity.setVisibility(View.VISIBLE);
			tv_activity_price.setText(Tools.reserve2f(activityPrice));
			tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
			couponShowNumber(true, cbaBean.getCouponMoney());
			layout_vip.setVisibility(View.GONE);
		} else {
			layout_activity.setVisibility(View.GONE);
			couponShowNumber(false, cbaBean.getCouponMoney());
			layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
			tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));

		}
		// With no coupon money, the coupon row hides and the coupon icon moves onto whichever
		// discount title is showing, with its left margin removed; otherwise the activity title is
		// indented 25dp.
		if (cbaBean.getCouponMoney() == 0) {
			layout_coupon.setVisibility(View.GONE);
			if (activityPrice > 0) {
				Drawable couponIcon = ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui);
				tv_activity_title.setCompoundDrawablesWithIntrinsicBounds(couponIcon, null, null, null);
				((LinearLayout.LayoutParams) tv_activity_title.getLayoutParams()).leftMargin = 0;
			}

			if (layout_vip.getVisibility() == View.VISIBLE) {
				Drawable couponIcon = ContextCompat.getDrawable(mActivity, R.drawable.ic_coupon_hui);
				tv_box_vip_title.setCompoundDrawablesWithIntrinsicBounds(couponIcon, null, null, null);
				((LinearLayout.LayoutParams) tv_box_vip_title.getLayoutParams()).leftMargin = 0;
			}

		} else {
			layout_coupon.setVisibility(View.VISIBLE);
			((LinearLayout.LayoutParams) tv_activity_title.getLayoutParams()).leftMargin = DeviceUtil.dip2px(25);
		}
		// The net price comes from Tools.computeCouponPrice using the original price and all three
		// discounts, is formatted to two decimals, and is then given to priceView with the balance
		// view.
		tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), vipCouponPrice, activityPrice, cbaBean.getCouponMoney())));

		priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
		Logger.i("--------money_wallet----->" + PersonSharePreference.getFlag("money_wallet_use"));
	}

	/**
	 * true shows the usable-coupon count in color_5682D9 without an icon; false shows the amount
	 * with the money icon in day_content_font2.
	 */
	private void couponShowNumber(boolean isNumber, double coupon) {
		if (isNumber) {
			tv_box_coupon_price.setText(String.format(mActivity.getString(R.string.coupon_can_number), cbaBean.getCoupon_num()));
			tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5682D9));
		} else {
			tv_box_coupon_price.setText(Tools.reserve2f(coupon));
			tv_box_coupon_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
			tv_box_coupon_price.setTextColor(ContextCompat.getColor(getContext(), R.color.day_content_font2));
		}
	}

	/**
	 * 提交盒子消息
	 */
	private void submitBoxMsg() {
		// When the coupon row text contains 可用, the chosen coupon ids are cleared so none are
		// sent.
		if (tv_box_coupon_price.getText().toString().contains("可用") && cbaBean.getCoupon_ids() != null) {
			cbaBean.getCoupon_ids().clear();
		}
		// 1 tells the detail screen the wallet was selected, 0 that it was not.
		int value = imgWallet.isSelected() ? 1 : 0;
		MsgBoxDetailActivity.show(mActivity, boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getGamble_type() + "", false, cbaBean.getCoupon_ids(), page, value);
		Tools.computeUserMoney(tv_box_netprice.getText().toString(), false);
		dismiss();
	}

	/**
	 * 购买盒子
	 */
	private void buyBox() {
		// Any exception is only printed, so steps after the failing one are skipped. submitBoxMsg
		// runs first, so coupon ids it cleared make isIsCoupon false below.
		try {
			submitBoxMsg();
			boolean isIsCoupon = false;
			double couponPrive = 0;
			if (cbaBean.getCoupon_ids() != null && cbaBean.getCoupon_ids().size() > 0) {
				isIsCoupon = true;
				couponPrive = cbaBean.getCouponMoney();
			}
			// Coupon money is reported only when at least one coupon id remains.
			Tools.boxPay(mActivity, boxBean.getBox_id(), true, cbaBean.getOriginal_price(), isIsCoupon, cbaBean.getType(), boxBean.getMatch_id(),
					boxBean.getLeague_name(), boxBean.getHome_name() + "VS" + boxBean.getAway_name(), couponPrive);
			Tools.consum(mActivity, cbaBean.getOriginal_price(), StrUtil.getResoucesStr(mActivity, R.string.sc_box), isIsCoupon, couponPrive);
			// 体彩盒子购买成功
			EventBus.getDefault().post(new LuckDrawEventBean(3, "1"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_box_buy:
			// Returns early when Tools.isClickAllowed reports false.
			if (!Tools.isClickAllowed()) {
				return;
			}
			// The returned value is the amount left to pay externally. Above zero it goes through
			// PayModeListener and buyBox runs only on success (onFail does nothing); otherwise
			// buyBox runs at once.
			final double value = priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
			if (value > 0) {
				new PayModeListener(mActivity).payStart(value + "", priceView.getCurrent(), null, new PayModeListener.BuyCommodityCallBack<String>() {
					@Override
					public void onSucces(String id) {
						buyBox();
					}

					@Override
					public void onFail(String msg) {
					}
				});
			} else {
				buyBox();
			}
			break;
		case R.id.img_box_close:
			dismiss();
			break;
		case R.id.layout_balance:// 余额布局点击
			RechargeActivity.show(mActivity);
			AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.sc_box);
			break;
		case R.id.layout_coupon:
			// 注册广播
			mCouponRecevier = new CouponRecevier();
			IntentFilter filter = new IntentFilter();
			filter.addAction(flag);
			mActivity.registerReceiver(mCouponRecevier, filter);
			AccountSeletorCouponActivity.show(mActivity, flag, boxBean.getUser_id(), "4", cbaBean.getPrice() + "", cbaBean.getCoupon_ids(), cbaBean.getOriginal_price());
			break;
		case R.id.ll_is_wallet:
			// Toggles wallet use and recomputes the balance; selecting the wallet hides the
			// buy-failure text.
			imgWallet.setSelected(!imgWallet.isSelected());
			if (imgWallet.isSelected()) {
				tvBuyFail.setVisibility(View.INVISIBLE);
			}
			tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(), imgWallet.isSelected() ? cbaBean.getWallet_money() : 0));
			break;
		}
	}

	private CouponRecevier mCouponRecevier;

	class CouponRecevier extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The selector's choice arrives as a Serializable extra named data; a missing extra
			// gives null, which showCoupon ignores.
			AccountCouponBean bean = (AccountCouponBean) intent.getSerializableExtra("data");
			showCoupon(bean);
		}
	}

	private void showCoupon(AccountCouponBean bean) {
		// When the chosen coupons add up to zero and the activity row is showing, pricing reverts
		// to the activity discount alone. Otherwise the activity row reads 不可用 and the net price
		// uses the VIP discount plus the coupon total, for example computeCouponPrice(10, 2, 0.0,
		// 3) for original 10, VIP 2 and coupons 3.
		if (bean != null) {
			// 所有优惠券无效,显示活动价格
			if (bean.getAllCouponPrice() == 0 && layout_activity.getVisibility() == View.VISIBLE) {
				tv_activity_price.setText(Tools.reserve2f(activityPrice));
				tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.money), null);
				couponShowNumber(true, cbaBean.getCouponMoney());
				layout_vip.setVisibility(View.GONE);
				// The returned ids are kept in this branch too, so buyBox sees them.
				cbaBean.setCoupon_ids(bean.getCouponIds());
				tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), 0.0, activityPrice, 0.0)));
				priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
				return;
			}

			if (layout_activity.getVisibility() == View.VISIBLE) {
				tv_activity_price.setText("不可用");
				tv_activity_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}

			tv_box_netprice.setText(Tools.reserve2f(Tools.computeCouponPrice(cbaBean.getOriginal_price(), vipCouponPrice, 0.0, bean.getAllCouponPrice())));
			couponShowNumber(false, bean.getAllCouponPrice());
			cbaBean.setCoupon_ids(bean.getCouponIds());
			layout_vip.setVisibility(vipCouponPrice == 0 ? View.GONE : View.VISIBLE);
			tv_box_vip_price.setText(Tools.reserve2f(vipCouponPrice));
			priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
		}
	}

	@Override
	public void onUserMoneyCallBack(String money) {
		// When the wallet is selected, wallet money is added to the reported balance before
		// display.
		money = imgWallet.isSelected() ? Tools.getUserMoneyaddWalletMoney(StrUtil.toDouble(money), cbaBean.getWallet_money()) : money;
		tv_box_balance.setText(money);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Unregisters only when a coupon receiver was created, since unregistering a receiver that
		// was never registered throws IllegalArgumentException.
		if (mCouponRecevier != null) {
			mActivity.unregisterReceiver(mCouponRecevier);
		}
		UserMoneyTopCallBack.getInst().removeUserMoneyChangeAction(this);

	}
}
