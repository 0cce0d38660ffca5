/*
 * Starts a top-up payment for a price string and routes it by price_type: 1 goes to Alipay, either
 * as a web page built by the server (when the stored pay_type_alipay is "3") or as a server-signed
 * order handed to the Alipay SDK, and any other value goes to WeChat. payStart stores the caller's
 * callback and obj, and the results arrive later. For Alipay, a worker thread posts the SDK's
 * result map to mHandler, and status 9000 is then confirmed with the server through buyPropsTask.
 * For WeChat, a broadcast with action WXPAYFLAG reaches WxPayBackReceiver. Outcomes go to the
 * BuyCommodityCallBack and out as EventBus posts ("1"/"0" strings, VipReservationBean,
 * LuckDrawEventBean), and owners release the WeChat receiver with clearBroadcastReceiver.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.android.msp.PayResult;
import com.alipay.sdk.app.PayTask;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.CreateOrderBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayModeListener {

	private static final String PAY_TYPE_AIBE = "2";// 爱贝支付
	private static final String PAY_TYPE_YEE = "3";// 易付支付
	/**
	 * The what code for messages that carry the Alipay SDK's result map from the pay thread to
	 * mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * The handler shows messages with this code as a toast that contains msg.obj.
	 */
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * Broadcast action that WxPayBackReceiver listens for; the sender marks success by putting "1"
	 * in the "data" string extra.
	 */
	public static final String WXPAYFLAG = "0x902";
	/**
	 * Non-null only while a receiver is registered against mActivity; clearBroadcastReceiver
	 * unregisters it and sets it back to null.
	 */
	private WxPayBackReceiver wxPayBackReceiver;

	public Activity mActivity;
	IWXAPI msgApi = null;
	/**
	 * One PayReq is reused for every WeChat payment, and genPayReq overwrites all of its fields
	 * each time.
	 */
	PayReq req;
	private BuyCommodityCallBack buyCommodityCallBack;
	/**
	 * The value handed back to the caller by the dialog success path; the other success paths pass
	 * an empty string instead.
	 */
	private Object obj;
    /**
     * Starts as the server's order_sn and is replaced by out_trade_no from Alipay's result when
     * that key is present; buyPropsTask sends it as order_no.
     */
    private String out_trade_no="";
	private boolean mIsYeePay = false;//是否是易付支付跳转表示

	public PayModeListener(Activity mActivity) {
		this.mActivity = mActivity;
		msgApi = WXAPIFactory.createWXAPI(mActivity, null);// 通过WXAPIFactory工厂，获得IWXAPI的实例
		req = new PayReq();
	}

	/**
	 * Only an empty price or exactly "0" is rejected here, so a value such as "0.00" passes
	 * through to the server.
	 */
	public void payStart(String price, int price_type, Object obj, BuyCommodityCallBack<String> _buyCommodityCallBack) {
		if (TextUtils.isEmpty(price) || "0".equals(price)) {
			Tips.showTips("请输入正确的充值金额!");
			return;
		}
		buyCommodityCallBack = _buyCommodityCallBack;
		this.obj = obj;
		Log.i("info", "==price=" + price);
		// Stored pay_type_alipay "3" selects the web-page flow; "2" and every other value,
		// including a missing one, take the SDK order flow.
		if (price_type == 1) {// 支付宝
			Logger.i("info", "====btn_send=" + PersonSharePreference.getStringMes("pay_type_alipay"));
			if (PAY_TYPE_AIBE.equals(PersonSharePreference.getStringMes("pay_type_alipay"))) {
				requestCreateOrder(price);
			} else if (PAY_TYPE_YEE.equals(PersonSharePreference.getStringMes("pay_type_alipay"))) {// 易付的支付宝
				requestCreateOrderYee(price, price_type);
			} else {
				requestCreateOrder(price);
			}
		} else {// 微信
			// Checking for the WeChat client before registering means an early return leaves no
			// receiver behind.
			if (!Tools.isInstallWeiXin(mActivity)) {
				Tips.showTips(mActivity, "请先安装微信客户端");
				return;
			}
			// 先注销上一次注册的回调，避免重复回调
			clearBroadcastReceiver();
			// A new receiver is registered for each WeChat payment, so each result broadcast
			// reaches only the latest one.
			wxPayBackReceiver = new WxPayBackReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(WXPAYFLAG);
			mActivity.registerReceiver(wxPayBackReceiver, intentFilter);
			Logger.i("info", "====微信支付条件==" + PersonSharePreference.getStringMes("pay_type_weixin"));
			Logger.i("info", "====微信支付条件2222==" + PersonSharePreference.getStringMes("pay_type_weixin"));
			JSONObject json = new JSONObject();
			StringBuilder sb = new StringBuilder();
			try {
				json.put("nick_name", PersonSharePreference.getNickName());
				json.put("source", "android");
				json.put("body", "魔币");
				// total_fee is the parsed amount times 100, stored as a double, so a price of
				// "12.5" gives 1250.0.
				json.put("total_fee", StrUtil.toDouble(price) * 100);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// The waiting tip is hidden on both the success and the fail path of the request.
			Tips.showWaitingTips(mActivity);
			VolleyTask volleyTask = new VolleyTask(mActivity, AppIntefaceUrlConfig.WEIXIN_PAY);
			volleyTask.initPOST(json, true, new DataTaskListener() {
				@Override
				public void success(String data) {
					Logger.i("----weixin--data----->" + data);
					try {
						Tips.hiddenWaitingTips(mActivity);
						JSONObject json = new JSONObject(data);
						// The flow continues only when msg_code is "9004" and prepay_id is
						// non-empty; lastid is stored globally in AppConfig.trade_no.
						if (json.getString("msg_code").equals("9004")) {
							String prepayId = json.getString("prepay_id");
							if (!TextUtils.isEmpty(prepayId)) {
								AppConfig.trade_no = json.getString("lastid");
								String packageValue = json.getString("package");
								String sign = json.getString("sign");
								String timeStamp = json.getString("timestamp");
								String nonceStr = json.getString("noncestr");
								// req must be filled before sendReq; the WeChat app reports the
								// result later through the WXPAYFLAG broadcast, not through this
								// callback.
								genPayReq(prepayId, packageValue, sign, timeStamp, nonceStr);
								msgApi.registerApp("YOUR_WECHAT_APP_ID");
								msgApi.sendReq(req);
							} else {
								Tips.showTips(mActivity, "支付失败");
							}
						} else {
							Tips.showTips(mActivity, "支付失败");
						}
					} catch (JSONException e) {
						Tips.showTips(mActivity, "解析异常");
						e.printStackTrace();
					}
				}

				@Override
				public void fail(VolleyTaskError error) {
					Tips.showTips(mActivity, error.getMessage());
					Tips.hiddenWaitingTips(mActivity);
					error.printStackTrace();
				}
			});

		}
	}

	/**
	 * Copies the server's prepay fields and signature into the shared req as they are; nothing is
	 * signed on the client.
	 */
	private String genPayReq(String prepayid, String packageValue, String sign, String timeStamp, String nonceStr) {
		req.appId = "YOUR_WECHAT_APP_ID";
		req.partnerId = "YOUR_WECHAT_PARTNER_ID";
		req.prepayId = prepayid;
		req.packageValue = packageValue;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		Logger.i("---------prepayid------>" + prepayid);
		Logger.i("---------nonceStr------>" + req.nonceStr);
		Logger.i("---------timeStamp------>" + req.timeStamp);
		req.sign = sign;
		return req.sign;
	}

	/******************* 易付 支付宝支付开始 *********************/
	private void requestCreateOrderYee(String price, final int price_type) {
		// The server returns a payment page URL that is opened in a view activity, so this flow's
		// result never passes through mHandler.
		VolleyTask volley = new VolleyTask(mActivity, AppIntefaceUrlConfig.USERWEB_CREATEORDER_YEE);
		JSONObject json = new JSONObject();
		try {
			// user_id is sent only when logged in, and the order is created without it otherwise.
			if (PersonSharePreference.isLogInState(mActivity)) {
				json.put("user_id", PersonSharePreference.getUserLogInId());
			}
			json.put("amount", price);
			json.put("source", "android");
		} catch (Exception e) {
			e.printStackTrace();
		}
		volley.initPOST(json, false, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					String url = JsonUtility.optString(data, "url");
					if (price_type == 1) {
						mIsYeePay = true;
						Tools.actionViewActivity(mActivity, url, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips(mActivity, "数据解析错误");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(mActivity, error.getMessage());
			}
		});

	}

	private void requestCreateOrder(String price) {
		VolleyTask volley = new VolleyTask(mActivity, AppIntefaceUrlConfig.ALI_POST);
		JSONObject json = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(mActivity)) {
				json.put("user_id", PersonSharePreference.getUserLogInId());
			}
			json.put("amount", price);
			json.put("type", "ali");
			json.put("source", "android");
		} catch (Exception e) {
			e.printStackTrace();
		}
		volley.initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					CreateOrderBean bean = JsonUtility.convertJS2Obj(data, CreateOrderBean.class);
					String code = bean.getMsg_code();
					// Any code other than "9004" ends quietly; a null bean or data throws, and the
					// catch below shows a parse-error tip.
					if (code.equals("9004")) {
						final String payInfo = bean.getData().getOrder_sign();
						out_trade_no=bean.getData().getOrder_sn();
						// payV2 blocks until the user finishes in the Alipay UI, so it runs on a
						// new thread and hands its result map back through mHandler.
						Runnable payRunnable = new Runnable() {
							@Override
							public void run() {

								PayTask alipay = new PayTask(mActivity);
								Map<String, String> result = alipay.payV2(payInfo, true);
								Message msg = new Message();
								msg.what = SDK_PAY_FLAG;
								msg.obj = result;
								mHandler.sendMessage(msg);
							}
						};
						Thread payThread = new Thread(payRunnable);
						payThread.start();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips(mActivity, "数据解析错误");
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
	 * A Handler made with no arguments binds to the Looper of the thread that builds this object,
	 * so the toasts and callbacks here run on that thread, normally the main one.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				try {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					String resultStatus = payResult.getResultStatus();
					Logger.i("info","=111222==resultInfo="+resultInfo+"=payResult="+payResult.toString());
					Logger.i("info","=111222==payResult="+payResult+"=sdf---resultStatus="+resultStatus);
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
				        // When Alipay's result string parses and has out_trade_no, that value
				        // replaces the order_sn saved at order creation.
				        JSONObject json = payResult.string2JSON(resultInfo);
						if(json != null){
							try {
								if (!json.isNull("out_trade_no")) {
									out_trade_no=json.getString("out_trade_no");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						Logger.i("info","---json=="+out_trade_no+"---code=");
						// A status of 9000 alone does not report success; the caller is told only
						// after buyPropsTask's server request succeeds.
						buyPropsTask("", "", out_trade_no);
					} else {
						// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
						if (TextUtils.equals(resultStatus, "8000")) {
							// Status 8000 still falls through to the fail reporting below, but
							// without the plain "0" post.
							Toast.makeText(mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();
						} else {
							// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
							Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
							EventBus.getDefault().post("0");// 支付状态广播
						}
						EventBus.getDefault().post(new LuckDrawEventBean(1, "0"));// 支付状态广播
						if (buyCommodityCallBack != null) {
							buyCommodityCallBack.onFail("");
						}
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}

				break;
			}
			case SDK_CHECK_FLAG:
				Toast.makeText(mActivity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Tells the server about the paid order; user_id and order_no are sent only when logged in,
	 * and cost and title are not used.
	 */
	private void buyPropsTask(String cost, String title, String order_no) {
		VolleyTask volley = new VolleyTask(mActivity, AppIntefaceUrlConfig.MYMARKET_PAY_ANOMALY);
		JSONObject json = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(mActivity)) {
				json.put("user_id", PersonSharePreference.getUserLogInId());
				json.put("order_no", order_no);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Any successful response counts as success because the body is not read; a failed request
		// shows a tip but does not call onFail.
		volley.initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					EventBus.getDefault().post("1");// 支付状态广播
					EventBus.getDefault().post(new VipReservationBean());// 支付状态广播
					if (buyCommodityCallBack != null) {
						buyCommodityCallBack.onSucces("");
					}

					EventBus.getDefault().post(new LuckDrawEventBean(1, "1"));// 支付状态广播

				} catch (Exception e) {
					Tips.showTips(mActivity, "充值失败...");
					EventBus.getDefault().post("0");// 支付状态广播
					EventBus.getDefault().post(new LuckDrawEventBean(1, "0"));// 支付状态广播
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.showTips(mActivity, error.getMessage());
			}
		});
	}

	private void getCheckBuySucces(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.mydialog);
		builder.setTitle("提醒");
		builder.setMessage(msg);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				EventBus.getDefault().post("1");// 支付状态广播
				EventBus.getDefault().post(new VipReservationBean());// 支付状态广播
				if (buyCommodityCallBack != null) {
					buyCommodityCallBack.onSucces(obj);
				}
				EventBus.getDefault().post(new LuckDrawEventBean(1, "1"));// 支付状态广播
			}
		});
		builder.create().show();
	}

	private void getCheckBuyFail(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.mydialog);
		builder.setTitle("提醒");
		builder.setMessage(msg);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	public BuyCommodityCallBack getBuyCommodityCallBack() {
		return buyCommodityCallBack;
	}

	/**
	 * Returns this so the setter can be chained after the constructor.
	 */
	public PayModeListener setBuyCommodityCallBack(BuyCommodityCallBack buyCommodityCallBack) {
		this.buyCommodityCallBack = buyCommodityCallBack;
		return this;
	}

	/**
	 * T is the success payload type; onFail receives an empty string on every path shown here.
	 */
	public interface BuyCommodityCallBack<T> {
		void onSucces(T t); // 成功

		void onFail(String str); // 失败

	}

	/**
	 * Does nothing when no receiver is registered, so calling it twice or before any WeChat
	 * payment is harmless.
	 */
	public void clearBroadcastReceiver() {
		if (this.wxPayBackReceiver == null) {
			return;
		}
		this.mActivity.unregisterReceiver(this.wxPayBackReceiver);
		this.wxPayBackReceiver = null;
	}

	// 微信支付回调
	class WxPayBackReceiver extends BroadcastReceiver {
		/**
		 * A "data" extra of exactly "1" counts as success; any other value, including a missing
		 * extra, goes to onFail.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			Logger.i("info","==============WxPayBackReceiver=intent========"+intent.getStringExtra("data"));
			if ("1".equals(intent.getStringExtra("data"))) {
				if (buyCommodityCallBack != null) {
					buyCommodityCallBack.onSucces("");
				}
			} else {
				if (buyCommodityCallBack != null) {
					buyCommodityCallBack.onFail("");
				}
			}
		}
	}

}
