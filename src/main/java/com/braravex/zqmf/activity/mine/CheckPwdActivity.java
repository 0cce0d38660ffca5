/*
 * Asks the signed-in user to re-enter the login password before the bound phone number is changed.
 * The confirm button is enabled only while the field has text, and the eye icon flips between
 * masked and visible input. On confirm, the user id and an MD5 hash of the lowercased password are
 * posted to CHECK_PWD. The server message is shown, and only msg_code 9004 opens
 * BindPhoneNumberActivity in update mode and finishes this screen.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CleanEditText;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * 验证登录密码
 * 
 */
public class CheckPwdActivity extends BasicActivity implements View.OnClickListener {
	private CommonTopView topview;
	private CleanEditText pwd_edit;
	private Button btnConfirm;
	private ImageView imgPwd;
	/**
	 * true means the text is masked; it starts true and mirrors imgIsPwd's selected state.
	 */
	private boolean isShowPwd = true;
	private ImageView imgIsPwd;
	private View line_pwd_edit;
	/**
	 * Defaults to update mode; onInitParams replaces it from the mbType extra.
	 */
	private int mbType = BindPhoneNumberActivity.PHONE_NUMBER_UPDATE;

	/**
	 * 验证登录密码
	 */
	public static void showActivity(Activity activity, int mbType) {
		// Passes the mode in the mbType extra, which onInitParams reads back.
		Intent intent = new Intent(activity, CheckPwdActivity.class);
		Bundle arg = new Bundle();
		arg.putInt("mbType", mbType);
		intent.putExtras(arg);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle parms) {
		if (parms != null) {
			// getInt returns 0 when the key is missing, so a bundle without mbType replaces the
			// default with 0.
			mbType = parms.getInt("mbType");
		}
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_check_pwd);
		initView();
		initData();
	}

	private void initView() {
		topview = (CommonTopView) findViewById(R.id.topview);
		pwd_edit = (CleanEditText) findViewById(R.id.pwd_edit);
		btnConfirm = (Button) findViewById(R.id.btnConfirm);
		imgPwd = (ImageView) findViewById(R.id.imgPwd);
		imgIsPwd = (ImageView) findViewById(R.id.imgIsPwd);
		line_pwd_edit = findViewById(R.id.line_pwd_edit);
		btnConfirm.setOnClickListener(this);
		imgIsPwd.setOnClickListener(this);
		imgIsPwd.setSelected(isShowPwd);

		// 设置密码
		pwd_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Highlights the icon, clear button and underline only while the field has focus.
				imgPwd.setSelected(hasFocus);
				pwd_edit.isShowClear(hasFocus);
				if (hasFocus) {
					line_pwd_edit.setBackgroundResource(R.color.score_time);
				} else {
					line_pwd_edit.setBackgroundResource(R.color.common_line_color);
				}
			}

		});
		// Re-evaluates the confirm button on each text change.
		pwd_edit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {

			@Override
			public void isInputData() {
				isInputUserNameAndPwd();
			}
		});

	}

	private void initData() {
		topview.setAppTitle("身份验证");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnConfirm:
			if (!checkInputSubmit()) {
				return;
			}
			checkPwd();
			break;
		case R.id.imgIsPwd: // 设置密码是否可见
			isShowPwd();
			break;
		}
	}
	// ********************交互效果************************************

	/** 是否显示设置密码 */
	private void isShowPwd() {
		// Flips the mask flag and the input type together so the icon state always matches the
		// field.
		if (isShowPwd) {
			isShowPwd = false;
			pwd_edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			isShowPwd = true;
			pwd_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		imgIsPwd.setSelected(isShowPwd);
		// Keeps the cursor at the end of the text after the input type change.
		pwd_edit.setSelection(pwd_edit.length());

	}

	/** 验证提交信息 */
	private boolean checkInputSubmit() {

		// 判断密码是否为空
		if (TextUtils.isEmpty(pwd_edit.getText().toString())) {
			Tips.showTips("请输入密码");
			return false;
		}
		return true;
	}

	/**
	 * 验证密码是否正确
	 * */
	private void checkPwd() {

		// The waiting tip is hidden in both the success and fail callbacks.
		Tips.showWaitingTips();
		JSONObject obj = new JSONObject();
		try {
			obj.put("user_id", PersonSharePreference.getUserLogInId());
			// The password is lowercased before hashing, so inputs that differ only in letter case
			// produce the same hash.
			obj.put("passwd", Md5.StringToMD5(pwd_edit.getText().toString().toLowerCase()));
		} catch (Exception e) {
		}
		new VolleyTask(this, AppIntefaceUrlConfig.CHECK_PWD).initPOST(obj, true, new DataTaskListener() {

			@Override
			public void success(String string) {
				Tips.hiddenWaitingTips();
				try {
					JSONObject dataObj = new JSONObject(string);
					// A missing msg or msg_code throws, and the catch shows 数据有误 instead.
					String msg = dataObj.getString("msg");
					Tips.showTips(CheckPwdActivity.this, msg);
					String retCode = dataObj.getString("msg_code");
					// Only code 9004 moves on; any other code leaves the user on this screen to
					// retry.
					if (retCode.equals("9004")) {
						BindPhoneNumberActivity.showActivity(CheckPwdActivity.this, BindPhoneNumberActivity.PHONE_NUMBER_UPDATE);
						// Hides the keyboard before finishing so it does not stay open over the
						// next screen.
						SoftKeyboardUtil.hidenInputMethod(CheckPwdActivity.this);
						finish();
					}

				} catch (Exception e) {
					Tips.showTips(CheckPwdActivity.this, "数据有误");
				}
			}

			@Override
			public void fail(VolleyTaskError e) {
				Tips.hiddenWaitingTips();
				Tips.showTips(e.getMessage());

			}
		});
	}

	/** 有输入时才可点击确认按钮 */
	private void isInputUserNameAndPwd() {
		if (pwd_edit.length() > 0) {
			btnConfirm.setEnabled(true);
		} else {
			btnConfirm.setEnabled(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
