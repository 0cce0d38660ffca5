/*
 * Receives WeChat SDK responses through handleIntent, from both onCreate and onNewIntent. For a
 * pay result with ERR_OK it sends AppConfig.trade_no to the server. It reports success (tip,
 * EventBus posts, recharge record, broadcast "1") only when the reply has msg_code "9004" and
 * status "1"; any other status reports failure with "0". The activity finishes right after
 * dispatching each pay response, and again in the server callback.
 */
package com.braravex.zqmf.lite.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;
	
	private TextView pay_result;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		pay_result=(TextView) findViewById(R.id.tv_wx_pay_result);
			
		// handleIntent parses the intent that started this activity and calls onReq or onResp on
		// this object.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent before it is handed to the SDK
		// again.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付结果
		if (resp.getType() == 5) {
		
			Logger.i("info", "===========WXPayEntryActivity=onResp========="+resp.errCode);
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				/**
				 * 回调服务器，更改订单状态
				 */
				VolleyTask task = new VolleyTask(WXPayEntryActivity.this, AppIntefaceUrlConfig.WEIXIN_PAY_SUCCESS);
				JSONObject jo = new JSONObject();
				try {
					// AppConfig.trade_no is a static value this class never sets; whatever it
					// holds when the result arrives is what the server is sent.
					jo.put("wx_trade_no", AppConfig.trade_no);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				task.initPOST(jo, true, new DataTaskListener() {
					@Override
					public void success(String success) {
						try {
							JSONObject jsonObject = new JSONObject(success);
							String code = jsonObject.getString("msg_code");
							// Replies with any other msg_code post nothing and only finish the
							// activity in finally.
							if (code.equals("9004")) {
								String status = jsonObject.getString("status");
								if (status != null && status.equals("1")) {
									Tips.showTips(
											WXPayEntryActivity.this,
											"支付成功");
									EventBus.getDefault().post("1");
									EventBus.getDefault().post(new VipReservationBean());
									// The amount recorded comes from static
									// AppConfig.wei_pay_money, which is also set outside this
									// class.
									Tools.rechargePay(
											WXPayEntryActivity.this,
											AppConfig.wei_pay_money, true,
											getResources().getString(
													R.string.recharge_weixin));
									EventBus.getDefault().post(new LuckDrawEventBean(1, "1"));
									sendBroadcastReceiver("1");
								} else {
									Tips.showTips(WXPayEntryActivity.this, "支付失败");
									EventBus.getDefault().post("0");
									EventBus.getDefault().post(new LuckDrawEventBean(1, "0"));
									sendBroadcastReceiver("0");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}finally{
							// finally closes the activity whether parsing succeeded or threw.
							WXPayEntryActivity.this.finish();
						}

					}

					@Override
					public void fail(VolleyTaskError fail) {
						// Server failures are only logged; no tip, event or broadcast follows.
						fail.printStackTrace();
					}
				});

				break;
			// Cancellation shows a tip only, with no EventBus post or broadcast.
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Tips.showTips(WXPayEntryActivity.this, "取消支付");
				break;
			case BaseResp.ErrCode.ERR_COMM:
				Tips.showTips(WXPayEntryActivity.this, "支付失败");
				EventBus.getDefault().post(new LuckDrawEventBean(1, "0"));
				break;

			default:
				break;
			}
			// Runs for every pay response, so the activity closes without waiting for the server
			// reply started in the ERR_OK case.
			finish();
		}
	}
	/**
	 * Broadcasts the result under extra key data with action 0x902; null or empty results send
	 * nothing.
	 */
	private void sendBroadcastReceiver(String result){
		if (TextUtils.isEmpty(result)) {
			return;
		}
		Intent i = new Intent();
		i.putExtra("data",result);
		i.setAction("0x902"); //发送广播
		sendBroadcast(i);
	}
}
