/*
 * Payment page shared by three purchase kinds chosen by type: 1 uses match data, 2 uses a box, and
 * any other value uses an id and a refresh callback. Launch extras go to CommonPayHelp, which
 * fills the price views. Picking a pay type in PayCouponPrice updates the helper, coupon picks
 * come back as broadcasts on the flag action, and the wallet toggle recomputes the balance. Buying
 * passes a double-tap guard first. A positive amount runs an external payment and submits on
 * success; when nothing is owed it submits directly.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.AccountSeletorCouponActivity;
import com.braravex.zqmf.activity.mine.IntelligenceClickDialog;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.branch.util.PayModeListener;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.PayCouponPrice;

import java.util.ArrayList;

/**
 * 通用支付页, 由 CommonPayHelp 计算和提交: 1 魔方, 2 盒子, 3 情报
 */
public class CommonPayActivity extends BasicActivity {

	// 回调不能放进 Intent, 打开页面时暂存在这里
	private static IntelligenceClickDialog.RefreshCallBack sRefreshCallBack;

	private CommonPayHelp payHelp = new CommonPayHelp();
	private int type;
	private CheckBoxAccessBean cbaBean;
	private MyMarketBean.BoxBean boxBean;
	private String matchId, gsmLeagueId, source, id;
	private EPInternalPriceBean mEPInternalPriceBean;
	private int page;

	/**
	 * Broadcast action shared with the coupon picker; the receiver is registered for it on the
	 * first coupon tap.
	 */
	private String flag = "0x001";
	private CouponRecevier mCouponRecevier;
	private PayCouponPrice priceView;
	private TextView tv_box_balance, tv_box_netprice, imgWallet;
	/**
	 * Time of the last buy tap, used by the double-tap guard.
	 */
	private long lastTime;

	/**
	 * Carries the match, league, source and price-bean extras that setMagicData passes on.
	 */
	public static void show(Activity activity, int type, CheckBoxAccessBean cbaBean, String matchId, String gsmLeagueId, String source, EPInternalPriceBean mEPInternalPriceBean) {
		Intent intent = new Intent(activity, CommonPayActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("cbaBean", cbaBean);
		intent.putExtra("matchId", matchId);
		intent.putExtra("gsmLeagueId", gsmLeagueId);
		intent.putExtra("source", source);
		intent.putExtra("epBean", mEPInternalPriceBean);
		activity.startActivity(intent);
	}

	/**
	 * Carries a box bean and a page number.
	 */
	public static void show(Activity activity, int type, MyMarketBean.BoxBean boxBean, CheckBoxAccessBean cbaBean, int page) {
		Intent intent = new Intent(activity, CommonPayActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("boxBean", boxBean);
		intent.putExtra("cbaBean", cbaBean);
		intent.putExtra("page", page);
		activity.startActivity(intent);
	}

	/**
	 * A later launch replaces the stored callback, and onDestroy of any instance clears it.
	 */
	public static void show(Activity activity, int type, CheckBoxAccessBean cbaBean, String id, IntelligenceClickDialog.RefreshCallBack refreshCallBack) {
		sRefreshCallBack = refreshCallBack;
		Intent intent = new Intent(activity, CommonPayActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("cbaBean", cbaBean);
		intent.putExtra("id", id);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle params) {
		// Extras missing for the launch variant used read as null, or as 0 for page and type.
		type = params.getInt("type");
		cbaBean = (CheckBoxAccessBean) params.getSerializable("cbaBean");
		boxBean = (MyMarketBean.BoxBean) params.getSerializable("boxBean");
		matchId = params.getString("matchId");
		gsmLeagueId = params.getString("gsmLeagueId");
		source = params.getString("source");
		mEPInternalPriceBean = (EPInternalPriceBean) params.getSerializable("epBean");
		page = params.getInt("page");
		id = params.getString("id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_magic_pay);
		tv_box_netprice = (TextView) findViewById(R.id.tv_box_netprice);
		tv_box_balance = (TextView) findViewById(R.id.tv_box_balance);
		imgWallet = (TextView) findViewById(R.id.img_is_wallet);
		priceView = (PayCouponPrice) findViewById(R.id.ll_coupon_price_pay);
		payHelp.setView((TextView) findViewById(R.id.tv_box_coupon_price), tv_box_netprice,
				(TextView) findViewById(R.id.tv_box_price), tv_box_balance,
				(TextView) findViewById(R.id.tv_box_vip_price), (TextView) findViewById(R.id.tv_box_sms),
				(TextView) findViewById(R.id.tv_activity_price), (TextView) findViewById(R.id.tv_activity_title),
				(TextView) findViewById(R.id.tv_box_vip_title),
				findViewById(R.id.layout_coupon), findViewById(R.id.layout_vip), findViewById(R.id.layout_activity), priceView,
				(TextView) findViewById(R.id.tv_box_3), findViewById(R.id.ll_is_wallet), imgWallet);
		// sRefreshCallBack is read here, so the show overload must set it before this page is
		// created.
		payHelp.setMagicData(matchId, gsmLeagueId, source, mEPInternalPriceBean, page, id, sRefreshCallBack);
		if (cbaBean != null) {
			((TextView) findViewById(R.id.tv_trian_title)).setText(cbaBean.getTitle());
			ArrayList<String> fee_content = cbaBean.getFee_content();
			LinearLayout llPayType = (LinearLayout) findViewById(R.id.ll_pay_type);
			// A null fee list leaves the pay-type area empty.
			if (fee_content != null) {
				for (String fee : fee_content) {
					View pays = LayoutInflater.from(this).inflate(R.layout.layout_pay_magic_type, null);
					((TextView) pays.findViewById(R.id.tv_magic_title)).setText(fee);
					llPayType.addView(pays);
				}
			}
		}
		payHelp.setData(this, type, cbaBean, boxBean);
		priceView.setCheckPayType(new PayCouponPrice.CheckPayType() {
			@Override
			public void onItemClick(int current, String payType) {
				// Selecting an item updates the helper's pay type and redraws the net price;
				// onOnlyCheck updates the type without redrawing.
				payHelp.setPayType(current);
				payHelp.showNetPrice();
			}

			@Override
			public void onOnlyCheck(int current) {
				payHelp.setPayType(current);
			}
		});
		findViewById(R.id.btn_box_buy).setOnClickListener(this);
		findViewById(R.id.img_box_close).setOnClickListener(this);
		findViewById(R.id.layout_coupon).setOnClickListener(this);
		findViewById(R.id.ll_is_wallet).setOnClickListener(this);
		findViewById(R.id.layout_balance).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_box_buy:
			// Tools.LongSpace decides whether enough time has passed since the last tap; lastTime
			// is refreshed either way, so rapid repeated taps keep being rejected.
			if (Tools.LongSpace(System.currentTimeMillis(), lastTime)) {
				lastTime = System.currentTimeMillis();
			} else {
				lastTime = System.currentTimeMillis();
				return;
			}
			double payPrice = priceView.returnCurrentValue(tv_box_balance, tv_box_netprice);
			if (payPrice > 0) {
				// The amount is passed as a string built from the double, so 12.5 becomes "12.5";
				// submit runs only in onSucces, and a failure does nothing.
				new PayModeListener(this).payStart(payPrice + "", priceView.getCurrent(), null, new PayModeListener.BuyCommodityCallBack<String>() {
					@Override
					public void onSucces(String s) {
						submit();
					}

					@Override
					public void onFail(String failMsg) {
					}
				});
			} else {
				// A zero or negative amount needs no external payment, so the purchase is
				// submitted at once.
				submit();
			}
			break;
		case R.id.img_box_close:
			finish();
			break;
		case R.id.layout_coupon:
			// Registered once per page instance and unregistered in onDestroy.
			if (mCouponRecevier == null) {
				mCouponRecevier = new CouponRecevier();
				registerReceiver(mCouponRecevier, new IntentFilter(flag));
			}
			// The coupon picker gets a different id and category code per type: league id with
			// "32", box owner id with "4", or the bean's user id with "16".
			if (type == 1) {
				AccountSeletorCouponActivity.show(this, flag, gsmLeagueId, "32", cbaBean.getPrice() + "", cbaBean.getCoupon_ids(), cbaBean.getOriginal_price());
			} else if (type == 2) {
				AccountSeletorCouponActivity.show(this, flag, boxBean.getUser_id(), "4", cbaBean.getPrice() + "", cbaBean.getCoupon_ids(), cbaBean.getOriginal_price());
			} else {
				AccountSeletorCouponActivity.show(this, flag, cbaBean.getUser_id(), "16", cbaBean.getPrice() + "", cbaBean.getCoupon_ids(), cbaBean.getOriginal_price());
			}
			break;
		case R.id.ll_is_wallet:
			imgWallet.setSelected(!imgWallet.isSelected());
			// The balance shows money plus wallet money while the wallet toggle is selected,
			// otherwise money plus 0.
			tv_box_balance.setText(Tools.getUserMoneyaddWalletMoney(cbaBean.getMoney(), imgWallet.isSelected() ? cbaBean.getWallet_money() : 0));
			break;
		case R.id.layout_balance:
			RechargeActivity.show(this);
			break;
		}
	}

	/**
	 * Same type split as the coupon picker: 1, 2, and every other value falls to postPlayer.
	 */
	private void submit() {
		if (type == 1) {
			payHelp.onSubmit();
		} else if (type == 2) {
			payHelp.buyBox();
		} else {
			payHelp.postPlayer();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static callback drops the reference held outside this instance.
		sRefreshCallBack = null;
		if (mCouponRecevier != null) {
			unregisterReceiver(mCouponRecevier);
		}
	}

	public class CouponRecevier extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The picked coupon is read from the "data" extra and handed to the helper.
			payHelp.showCoupon((AccountCouponBean) intent.getSerializableExtra("data"));
		}
	}
}
