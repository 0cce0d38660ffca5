/*
 * Runs the first step of password recovery: the user enters a phone number, requests a
 * verification code, then submits the phone and code to the server for checking. Clicks on the
 * send link validate the phone, start a one-second countdown and post the phone. Clicks on the
 * next button validate both fields and post them; a "true" result closes this screen and opens the
 * finish screen with both values. The countdown state (countDownTime and timer) is shared by the
 * timer task and cancelTimer, which restores the send link when the countdown ends, sending fails
 * or the check succeeds.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LoginFoundPwdActivity extends BasicActivity implements View.OnClickListener {

	/**
	 * Seconds left before another code may be requested; the UI-thread tick decrements it and
	 * cancelTimer resets it to 120.
	 */
	private int countDownTime = 120; // 120s倒计时
	private String phone;
	private CommonTopView topview;
	private View line_user_phone, line_user_verify;
	private TextView sedverify_tv, tv_user_phone, tv_user_verify;
	private EditText phone_edit, verify_edit;
	private Button next_bt;
	private String vcode;
	private Timer timer;
	private TextView pourtime_edit;

	/**
	 * Starts this screen with an empty extras bundle, so onInitParams has nothing to read.
	 */
	public static void show(Activity ctx) {
		Intent intent = new Intent(ctx, LoginFoundPwdActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		ctx.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.login_layout_foundpwd);
		initview();
	}

	/**
	 * Closes this screen and reopens login with callbacks that do nothing.
	 */
	@Override
	protected void backToParentActivity() {
		finish();
		LoginActivity.show(this, new LoginActivity.LoginCallback() {

            @Override
            public void success() {

            }

            @Override
            public void onFail() {

            }
        });
	}

	private void initview() {

		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("忘记密码");
		
		tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
		tv_user_verify = (TextView) findViewById(R.id.tv_user_verify);
		line_user_phone = findViewById(R.id.line_user_phone);
		line_user_verify = findViewById(R.id.line_user_verify);

		sedverify_tv = (TextView) findViewById(R.id.sedverify_tv);
		sedverify_tv.setOnClickListener(this);

		phone_edit = (EditText) findViewById(R.id.phone_edit);

		verify_edit = (EditText) findViewById(R.id.verify_edit);

		pourtime_edit = (TextView) findViewById(R.id.pourtime_edit);
		
		next_bt = (Button) findViewById(R.id.next_bt);
		next_bt.setOnClickListener(this);
		
		// Focus colours the matching label and underline with the highlight colour, and blur
		// restores the normal colours; the code field below does the same.
		phone_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tv_user_phone.setTextColor(getResources().getColor(R.color.btn_select_on));
					line_user_phone.setBackgroundResource(R.color.btn_select_on);
				}else {
					tv_user_phone.setTextColor(getResources().getColor(R.color.login_color_input));
					line_user_phone.setBackgroundResource(R.color.common_line_color);
				}
			}
		});
		
		verify_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tv_user_verify.setTextColor(getResources().getColor(R.color.btn_select_on));
					line_user_verify.setBackgroundResource(R.color.btn_select_on);
				}else {
					tv_user_verify.setTextColor(getResources().getColor(R.color.login_color_input));
					line_user_verify.setBackgroundResource(R.color.common_line_color);
				}
			}
		});

		initLoginMes();

	}

	/**
	 * Pre-fills the phone field only when the stored login name is exactly 11 characters, all
	 * digits. For example "13800000000" is filled in, while "user01" clears the field. An empty
	 * name leaves the field untouched.
	 */
	private void initLoginMes() {
		String loginName = PersonSharePreference.getLoginName();
		if (!TextUtils.isEmpty(loginName)) {
			boolean isPhone = false;
			if(loginName.length() == 11) {
				for(int i = 0; i < loginName.length(); i++) {
					if(!Character.isDigit(loginName.charAt(i))) {
						isPhone = false;
						break;
					}else {
						isPhone = true;
					}
				}
			}
			if(isPhone){
				phone_edit.setText(loginName);
			}else {
				phone_edit.setText(null);
			}
		}
	}

	@Override
	public void onClick(View v) {

		// Both fields are read on every click, so sentphone, which uses the phone field, always
		// sends the current input.
		phone = phone_edit.getText().toString();
		vcode = verify_edit.getText().toString();
		if (v == sedverify_tv) {
			if (phone.length() == 0) {
				Tips.showTips(LoginFoundPwdActivity.this, "请输入手机号！");
			} else if (!Tools.isMObilehone(phone)) {
				Tips.showTips(LoginFoundPwdActivity.this, "请输入正确的手机号！");
			} else {
				// The link is disabled and the countdown started before the request, which is why
				// the request's fail handler must call cancelTimer to allow a retry.
				sedverify_tv.setText("正在发送");
				sedverify_tv.setBackgroundColor(getResources().getColor(R.color.grey_line_color));
				timeFun();
				sedverify_tv.setEnabled(false);
				sentphone();
			}
		}else if(v == next_bt) {
			// Checks run in order: empty phone, then empty code, then phone format, and only the
			// first failure is shown.
			if (phone.length() == 0) {
				Tips.showTips(LoginFoundPwdActivity.this, "请输入手机号！");
			}else if(vcode.length() == 0) {
				Tips.showTips(LoginFoundPwdActivity.this, "请输入验证码！");
			}else if (!Tools.isMObilehone(phone)) {
				Tips.showTips(LoginFoundPwdActivity.this, "请输入正确的手机号！");
			}else {
				checkphone(phone,vcode);
			}
		}
	}

	private void sentphone() {

		JSONObject object = new JSONObject();

		try {

			object.put("phone", phone);

		} catch (Exception e) {
		}

		// On success the waiting tip is hidden and the response parsed. Only res equal to "true"
		// shows the sent message; any other res shows nothing. A body that is not JSON, or has no
		// res, makes the org.json call throw, and "数据错误" is shown.
		new VolleyTask(this, AppIntefaceUrlConfig.SENT_PHONE).initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String string) {

				Logger.i("info", "sentphone===data=" + string);

				Tips.hiddenWaitingTips(LoginFoundPwdActivity.this);
				try {

					JSONObject jsonObject = new JSONObject(string);

					if (jsonObject.getString("res").equals("true")) {

						Tips.showTips(LoginFoundPwdActivity.this, "验证码已发送，请注意查收");

					}

				} catch (Exception e) {

					Tips.showTips("数据错误");

				}

			}

			@Override
			public void fail(VolleyTaskError volleyTaskError) {
				volleyTaskError.printStackTrace();
				Tips.hiddenWaitingTips(LoginFoundPwdActivity.this);
				Tips.showTips(LoginFoundPwdActivity.this, volleyTaskError.getMessage());
				// Resets the countdown and re-enables the link so the user can request again.
				cancelTimer();
			}

		});

	}
	
	/**
	 * The parameters are final so the listener can pass them on to the finish screen.
	 */
	private void checkphone(final String phone, final String vcode) {

		JSONObject object = new JSONObject();

		try {

			object.put("phone", phone);
			object.put("vcode", vcode);
			

		} catch (Exception e) {
		}

		new VolleyTask(this, AppIntefaceUrlConfig.CHECK_PHONE).initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String string) {

				Tips.hiddenWaitingTips(LoginFoundPwdActivity.this);

				try {

					JSONObject jsonObject = new JSONObject(string);

					if (jsonObject.getString("res").equals("true")) {

						// The timer is stopped before finishing so it stops posting updates to
						// this screen's views.
						cancelTimer();
						
						finish();

						LoginFoundPwdFinishActivity.show(LoginFoundPwdActivity.this, phone, vcode);

					}

				} catch (Exception e) {

					Tips.showTips("数据错误");

				}

			}

			@Override
			public void fail(VolleyTaskError volleyTaskError) {
				Tips.hiddenWaitingTips(LoginFoundPwdActivity.this);
				// A failed check leaves the countdown running, so the user can correct the code
				// without requesting a new one.
				Tips.showTips(LoginFoundPwdActivity.this, volleyTaskError.getMessage());
			}

		});

	}

	/**
	 * Ticks every second after a one-second delay on the Timer's own thread and hands each tick to
	 * the UI thread. The first tick shows 119, and after 120 ticks the value reaches 0 and
	 * cancelTimer resets it. The send link stays disabled while running, which keeps a second
	 * Timer from being created.
	 */
	private void timeFun() {

		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {

				runOnUiThread(new Runnable() { // UI thread

					@Override
					public void run() {
						countDownTime--;

						pourtime_edit.setText("倒计时" + countDownTime + "秒");

						sedverify_tv.setClickable(false);

						if (countDownTime <= 0) {
							cancelTimer();
						}

					}
				});

			}
		}, 1000, 1000);

	}

	/**
	 * Can run more than once; the null check skips the cancel when no timer is active, and the
	 * displayed text is reset either way.
	 */
	private void cancelTimer() {
		sedverify_tv.setClickable(true);
		countDownTime = 120;
		pourtime_edit.setText("倒计时" + countDownTime + "秒");
		sedverify_tv.setText("发送验证码");
		sedverify_tv.setBackgroundColor(getResources().getColor(R.color.btn_select_on));
		sedverify_tv.setEnabled(true);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
