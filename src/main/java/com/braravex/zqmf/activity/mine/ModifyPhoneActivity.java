/*
 * Lets the user bind a phone number to an account or remove it. Both actions are confirmed by a
 * verification code requested from the server. The selected tab sets type (2 bind, 3 remove); type
 * goes out with the code request and later decides which endpoint the confirm button calls. A
 * successful code request starts a 60-second countdown on a Timer, which keeps the send button
 * disabled until cancelTimer resets it. userType decides whether requests carry the passed-in uid
 * or the logged-in id, and with userType 1 a successful bind also runs registerOld. Success paths
 * update PersonSharePreference, post a VipReservationBean on EventBus and finish.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.TabsView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ModifyPhoneActivity extends BasicActivity implements
		View.OnClickListener {

	private EditText phoneEdit;
	private TextView phoneText;

	private EditText verifiEdit;
	private TextView verifiName;

	private Button sendVerBtn;
	private Button abortBtn;

	private View line1;
	private View line2;

	private TextView countDownText;
	/**
	 * Seconds left in the countdown. It drops by one on each timer tick and only cancelTimer puts
	 * it back to 60.
	 */
	private int countDownTime = 60;

	/**
	 * Non-null only while a countdown runs. timeFun replaces it and cancelTimer cancels and clears
	 * it.
	 */
	private Timer timer;
	/**
	 * Prefill for the phone field, read from the "phone" extra. It is null when the screen is
	 * opened through the uid overload, which does not set that key.
	 */
	private String phoneNumber = "";

	/**
	 * uid 和三方类型
	 */
	private String uid = "";
	private String account_type = "";
	private TabsView tabsviews;
	private int type = 2;// 2绑定手机号。3移除手机号
	private int userType = 0;// 0当前登录用户。1旧账号登录用户

	/**
	 * Opens the screen for the logged-in user with the phone field prefilled. No "userType" extra
	 * is set, so onInitParams reads 0. The request code 312 lets the caller match the result.
	 */
	public static void show(Activity activity, String number) {
		Intent i = new Intent(activity, ModifyPhoneActivity.class);
		Bundle b = new Bundle();
		b.putString("phone", number);
		i.putExtras(b);
		activity.startActivityForResult(i, 312);
	}

	// uid account_type userType
	public static void show(Activity activity, String uid, String account_type,
			int userType) {
		// Entry for binding on behalf of a given uid and account type. Passing userType 1 sends
		// the uid in every request and makes a successful bind call registerOld.
		Intent i = new Intent(activity, ModifyPhoneActivity.class);
		Bundle b = new Bundle();
		b.putString("uid", uid);
		b.putString("account_type", account_type);
		b.putInt("userType", userType);
		i.putExtras(b);
		activity.startActivityForResult(i, 312);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		// Missing keys give null strings and 0 for userType, so each show overload leaves empty
		// the fields that the other one sets.
		phoneNumber = bundle.getString("phone");
		uid = bundle.getString("uid");
		account_type = bundle.getString("account_type");
		userType = bundle.getInt("userType");
	}

	@Override
	protected void setupViews(Bundle bundle) {
		setContentView(R.layout.modify_phone_layout);

		initview();
	}

	private void initview() {
		((CommonTopView) findViewById(R.id.topview)).setAppTitle("手机号验证");

		phoneEdit = (EditText) findViewById(R.id.name_edits);
		phoneText = (TextView) findViewById(R.id.phone_text);

		verifiEdit = (EditText) findViewById(R.id.verifi_edits);
		sendVerBtn = (Button) findViewById(R.id.verification_text);
		verifiName = (TextView) findViewById(R.id.verifi);
		countDownText = (TextView) findViewById(R.id.count_down_texts);

		abortBtn = (Button) findViewById(R.id.login_text);

		line1 = findViewById(R.id.line1);
		line2 = findViewById(R.id.line2);

		phoneEdit.setText(phoneNumber);

		sendVerBtn.setOnClickListener(this);
		abortBtn.setOnClickListener(this);

		tabsviews = (TabsView) findViewById(R.id.tabsviews);
		tabsviews.setVisibility(View.VISIBLE);
		// Two tabs come from initTitles. The last argument is 4 scaled by screen density, e.g. 12
		// pixels at density 3.
		tabsviews.setTitles(initTitles(), false, R.color.yellow, R.color.yellow,
				R.color.white, (int) (4 * DeviceUtil.getScreenDensity()));
		// Tab 0 starts active, which matches the initial type of 2.
		tabsviews.setActionTab(0, R.color.yellow, R.color.white);
		tabsviews.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int position) {
				// Only changes type. The new value takes effect on the next code request or
				// confirm click.
				switch (position) {
				case 0:
					type = 2;
					break;
				case 1:
					type = 3;
					break;
				default:
					break;
				}
			}
		});

		phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The focused field's label and underline take the highlight colour. On losing
				// focus both go back to the theme's font colour.
				if (hasFocus) {
					phoneText.setTextColor(getResources().getColor(
							R.color.btn_select_on));
					line1.setBackgroundResource(R.color.btn_select_on);
				} else {
					phoneText.setTextColor(getResources().getColor(
							ThemeSwitchUtils.getFontColor1()));
					line1.setBackgroundResource(ThemeSwitchUtils
							.getFontColor1());
				}
			}
		});

		// Same highlighting as the phone row, applied to the code label and its underline.
		verifiEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					verifiName.setTextColor(getResources().getColor(
							R.color.btn_select_on));
					line2.setBackgroundResource(R.color.btn_select_on);
				} else {
					verifiName.setTextColor(getResources().getColor(
							ThemeSwitchUtils.getFontColor1()));
					line2.setBackgroundResource(ThemeSwitchUtils
							.getFontColor1());
				}
			}
		});

	}

	private ArrayList<String> initTitles() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("绑定");
		list.add("移除");
		return list;
	}

	/**
	 * 发送验证码
	 */
	private void sendVeri() {
		JSONObject json = new JSONObject();
		try {
			// userType 1 sends the uid from the extras instead of the stored login id. removePhone
			// and modifyPhoneNumberTask make the same choice.
			if (userType == 1) {
				json.put("user_id", uid);
			} else {
				json.put("user_id", PersonSharePreference.getUserLogInId());
			}
			json.put("phone", phoneEdit.getText().toString());
			// type tells the server whether the code is for binding (2) or removing (3).
			json.put("type", type);
		} catch (Exception e) {
		}

		new VolleyTask(this, AppIntefaceUrlConfig.SEND_MCODEA_URL).initPOST(
				json, true, new DataTaskListener() {

					@Override
					public void success(String data) {
						String tips = "验证码已发送，请注意查收";
						// If the body can't be parsed or has no "msg", the default text is shown.
						// The countdown starts only when msg_code is "9004"; a body with msg but
						// no msg_code shows the message without starting it.
						try {
							JSONObject object = new JSONObject(data);
							tips = object.getString("msg");
							String msg_code = object.getString("msg_code");
							if (msg_code.equals("9004")) {
								timeFun();
							}
						} catch (Exception e) {
						}

						Tips.showTips(ModifyPhoneActivity.this, tips);
					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						Tips.showTips(ModifyPhoneActivity.this,
								error.getMessage());
						// Resets the countdown and re-enables the send button so the user can ask
						// again.
						cancelTimer();
					}
				});
	}

	/**
	 * 移除手机号
	 */
	private void removePhone() {
		// The waiting tip is hidden at the end of both callbacks.
		Tips.showWaitingTips();
		JSONObject json = new JSONObject();
		try {
			if (userType == 1) {
				json.put("user_id", uid);
			} else {
				json.put("user_id", PersonSharePreference.getUserLogInId());
			}
			json.put("phone", phoneEdit.getText().toString());
			json.put("vcode", verifiEdit.getText().toString());
		} catch (Exception e) {
		}
		new VolleyTask(this, AppIntefaceUrlConfig.REMOVE_PHONE).initPOST(json,
				true, new DataTaskListener() {

					@Override
					public void success(String data) {
						String tips;
						try {
							JSONObject object = new JSONObject(data);
							tips = object.getString("msg");
							String msg_code = object.getString("msg_code");
							// On "9004" the stored phone is cleared, the keyboard hidden and the
							// screen finished, then listeners of VipReservationBean are notified.
							if (msg_code.equals("9004")) {
								cancelTimer();
								PersonSharePreference.saveUserPhone("");
								SoftKeyboardUtil
										.hidenInputMethod(ModifyPhoneActivity.this);
								finish();
								EventBus.getDefault().post(
										new VipReservationBean());
							}
						} catch (Exception e) {
							// A parse failure replaces the server message. For any other msg_code
							// the server's msg is shown and the screen stays open.
							tips = "数据有误";
						}

						Tips.showTips(tips);
						Tips.hiddenWaitingTips();
					}

					@Override
					public void fail(VolleyTaskError error) {
						Tips.showTips(error.getMessage());
						Tips.hiddenWaitingTips();
					}
				});
	}

	/**
	 * 用于修改手机号
	 */
	private void modifyPhoneNumberTask() {
		Tips.showWaitingTips();
		JSONObject json = new JSONObject();

		try {

			if (userType == 1) {
				json.put("user_id", uid);
			} else {
				json.put("user_id", PersonSharePreference.getUserLogInId());
			}
			json.put("phone", phoneEdit.getText().toString());
			json.put("vcode", verifiEdit.getText().toString());
		} catch (Exception e) {
		}

		new VolleyTask(this, AppIntefaceUrlConfig.UPDIND_PHONE).initPOST(json,
				true, new DataTaskListener() {

					@Override
					public void success(String data) {
						String tips;
						try {
							JSONObject object = new JSONObject(data);
							tips = object.getString("msg");
							String msg_code = object.getString("msg_code");
							// On "9004" the entered number becomes the stored phone before
							// branching. A userType 1 user still has to be bound to the existing
							// account through registerOld, which closes the screen itself when it
							// succeeds.
							if (msg_code.equals("9004")) {
								cancelTimer();

								PersonSharePreference
										.saveUserPhone(phoneEdit.getText()
												.toString());
								if (userType == 1) {
									registerOld();
								} else {
									SoftKeyboardUtil
											.hidenInputMethod(ModifyPhoneActivity.this);
									EventBus.getDefault().post(
											new VipReservationBean());
									finish();
								}
							}
						} catch (Exception e) {
							tips = "数据有误";
						}

						Tips.showTips(tips);
						Tips.hiddenWaitingTips();
					}

					@Override
					public void fail(VolleyTaskError error) {
						Tips.showTips(error.getMessage());
						Tips.hiddenWaitingTips();
					}
				});
	}

	/**
	 * 旧账号用户绑定手机号后 调用
	 */
	private void registerOld() {

		Tips.showWaitingTips(this);
		JSONObject json = new JSONObject();
		try {
			// Sends the stored third-party login identity together with the uid and account type
			// from the extras.
			json.put("third_uid", PersonSharePreference.getUserOpenId());
			json.put("token", PersonSharePreference.getToken());
			json.put("login_type", PersonSharePreference.getloginType());
			json.put("uid", uid);
			json.put("account_type", account_type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.BINDEXISTUSER).initPOST(json,

		new DataTaskListener() {

			@Override
			public void success(String rep) {
				try {
					// All five fields are read before anything is saved. A missing key throws into
					// the catch and leaves the stored login unchanged.
					JSONObject json = new JSONObject(rep);
					String userId = json.getString("uid");
					String avater = json.getString("avater");
					String nickName = json.getString("nick_name");
					String roleName = json.getString("role_name");
					String verifyAccount = json.getString("verify_account");
					// Switches the local login over to the account returned by the server.
					PersonSharePreference.setLogInState(true);
					PersonSharePreference.saveUserLogInId(userId);
					PersonSharePreference.saveUserImgURL(avater);
					PersonSharePreference.saveNickName(nickName);
					PersonSharePreference.saveUserRole(roleName);
					PersonSharePreference.setverify_account(verifyAccount);
					Tips.showTips(ModifyPhoneActivity.this, "绑定成功！");

					EventBus.getDefault().post(new VipReservationBean());
					// Closes the RegisterOldActivity screen as well, when that static
					// instance is still set.
					if (RegisterOldActivity.instance != null) {
						RegisterOldActivity.instance.finish();
					}
					SoftKeyboardUtil
							.hidenInputMethod(ModifyPhoneActivity.this);
					finish();

				} catch (Exception e) {
					e.printStackTrace();
					Tips.hiddenWaitingTips(ModifyPhoneActivity.this);
					Tips.showTips(ModifyPhoneActivity.this, "数据有误");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				// On success the waiting tip is not hidden here; only the failure paths hide it.
				Tips.hiddenWaitingTips(ModifyPhoneActivity.this);
				Tips.showTips(ModifyPhoneActivity.this, error.getMessage());
			}
		});
	}

	/**
	 * Disables the send button, then ticks every second after a one-second delay. Any previous
	 * timer is cancelled first so only one countdown runs.
	 */
	private void timeFun() {

		sendVerBtn.setClickable(false);

		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Timer callbacks run on a background thread, so the view update is posted to the
				// UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Example: the first tick shows "倒计时59S". The sixtieth tick reaches 0, and
						// cancelTimer puts the label back to 60 and re-enables the button.
						countDownTime--;
						countDownText.setText("倒计时" + countDownTime + "S");
						if (countDownTime <= 0) {
							cancelTimer();
						}
					}
				});
			}
		}, 1000, 1000);

	}

	@Override
	public void onClick(View v) {
		// Both buttons check that the phone is non-empty and passes Tools.isMObilehone before any
		// request is made.
		if (v == sendVerBtn) {
			String phone = phoneEdit.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				Tips.showTips("请输入手机号码！");
				return;
			}
			if (!Tools.isMObilehone(phone)) {
				Tips.showTips("请输入正确的手机号码！");
				return;
			}
			sendVeri();
		} else if (v == abortBtn) {
			String phone = phoneEdit.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				Tips.showTips("请输入手机号码！");
				return;
			}
			if (!Tools.isMObilehone(phone)) {
				Tips.showTips("请输入正确的手机号码！");
				return;
			}
			// Confirm also needs a non-empty code. Type 2 binds the number and any other value
			// removes it.
			if (TextUtils.isEmpty(verifiEdit.getText().toString())) {
				Tips.showTips("请输入验证码");
				return;
			}

			if (type == 2) {
				modifyPhoneNumberTask();
			} else {
				removePhone();
			}
		}

	}

	/**
	 * Works whether or not a countdown is running, since the timer is only cancelled when present.
	 */
	private void cancelTimer() {
		sendVerBtn.setClickable(true);
		countDownTime = 60;
		countDownText.setText("倒计时" + countDownTime + "S");

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so that no tick runs after the activity is destroyed.
		cancelTimer();
	}

}
