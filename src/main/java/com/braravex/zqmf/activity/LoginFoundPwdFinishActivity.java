/*
 * Finishes a password reset by collecting a new password twice and sending it to the server. The
 * phone number and verification code come in as intent extras and are read in onInitParams.
 * onClick validates the two fields and calls updatePwd, which posts the phone, the code and an MD5
 * hash of the lowercased password. On an accepted reply it saves that hash and the phone locally,
 * closes this screen and opens the login screen.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

public class LoginFoundPwdFinishActivity extends BasicActivity implements View.OnClickListener {
	
	private CommonTopView topview;
	private EditText newpwd_edit,confirm_pwd_edit;
	private View line_user_pwd,line_user_confirm_pwd;
	private Button finish_bt;
	/**
	 * phone and vcode are set once from the launching intent; newpwd and confirmpwd are re-read
	 * from the fields on every click.
	 */
	private String phone,vcode,newpwd,confirmpwd;
	private TextView tv_newpwd,tv_confirm_pwd;
	
	public static void  show() {
		
	}
	
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		
		// show(Activity, String, String) puts both extras; if the screen is started without them
		// these fields stay null.
		phone = getIntent().getStringExtra("phone");
		vcode = getIntent().getStringExtra("vcode");
		
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.login_layout_foundpwd_finish);
		initview();
	}

	@Override
	protected void backToParentActivity() {
		// Back closes this screen and starts the first reset step as a new activity instead of
		// relying on the back stack.
		finish();
		LoginFoundPwdActivity.show(this);
	}
	
	/**
	 * Launch helper used by the earlier step to pass the phone and code that onInitParams reads
	 * back under the same keys.
	 */
	public static void show(Activity context, String phone, String vcode) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(context, LoginFoundPwdFinishActivity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("vcode", vcode);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private void initview() {
		
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("忘记密码");
		
		newpwd_edit = (EditText) findViewById(R.id.newpwd_edit);
		
		confirm_pwd_edit = (EditText) findViewById(R.id.confirm_pwd_edit);
		
		finish_bt = (Button) findViewById(R.id.finish_bt);
		finish_bt.setOnClickListener(this);
		
		line_user_pwd = findViewById(R.id.line_user_newpwds);
		line_user_confirm_pwd = findViewById(R.id.line_user_confirm_pwds);
		
		tv_newpwd = (TextView) findViewById(R.id.tv_newpwd);
		tv_confirm_pwd = (TextView) findViewById(R.id.tv_confirm_pwd);
		
		// While a field has focus its label and underline take the selected color; losing focus
		// restores the default label and line colors.
		newpwd_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
				if (hasFocus) {
					tv_newpwd.setTextColor(getResources().getColor(R.color.btn_select_on));
					line_user_pwd.setBackgroundResource(R.color.btn_select_on);
				}else {
					tv_newpwd.setTextColor(getResources().getColor(R.color.login_color_input));
					line_user_pwd.setBackgroundResource(R.color.common_line_color);
				}
				
				
			}
		});
		
		confirm_pwd_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
				if (hasFocus) {
					tv_confirm_pwd.setTextColor(getResources().getColor(R.color.btn_select_on));
					line_user_confirm_pwd.setBackgroundResource(R.color.btn_select_on);
				}else {
					tv_confirm_pwd.setTextColor(getResources().getColor(R.color.login_color_input));
					line_user_confirm_pwd.setBackgroundResource(R.color.common_line_color);
				}
				
				
			}
		});
		
		
	}

	@Override
	public void onClick(View v) {
		
		// The text is read before checking the clicked view; finish_bt is the only view that
		// initview registers with this listener.
		newpwd = newpwd_edit.getText().toString();
		confirmpwd = confirm_pwd_edit.getText().toString();

		if (v == finish_bt) {
			// Checks run in order and only the first failure shows a tip: an empty new password,
			// then an empty confirmation, then fewer than 6 characters, then a mismatch. For
			// example "abc12"/"abc12" stops at the length check, while "abc123"/"abc124" stops at
			// the mismatch.
			if (newpwd.length() == 0) {
				Tips.showTips(LoginFoundPwdFinishActivity.this, "请输入新密码！");
			} else if (confirmpwd.length() == 0) {
				Tips.showTips(LoginFoundPwdFinishActivity.this, "请输入确认密码！");
			} else if (newpwd.length() < 6) {
				Tips.showTips(this, StrUtil.getResoucesStr(this, R.string.mf_user_pwd_error_msg));
			} else if (!newpwd.equals(confirmpwd)) {
				Tips.showTips(LoginFoundPwdFinishActivity.this, "两次输入的密码不对应");
			} else {
				updatePwd(newpwd,phone,vcode);
			}
		}
	}
	
	/**
	 * Shows a waiting tip that every reply branch below hides again.
	 */
	private void updatePwd(final String newpwd, final String phone, final String vcode) {
		
		Tips.showWaitingTips(this);
		
		JSONObject object = new JSONObject();
		try {
			
			object.put("phone", phone);
			object.put("vcode", vcode);
			// The text is lowercased before hashing, so "Secret1" and "secret1" send the same
			// value.
			object.put("password", Md5.StringToMD5(newpwd.toLowerCase()));
		} catch (Exception e) {
		}
		new VolleyTask(this, AppIntefaceUrlConfig.UP_PASSWORD).initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String string) {
				
				try {
					JSONObject jsonObject = new JSONObject(string);

					// The reset counts as accepted only when "res" is the string "true"; a missing
					// key or bad JSON throws and lands in the parse-failure branch.
					if (jsonObject.getString("res").equals("true")) {
						
						// The saved hash is computed the same way as the one sent, so the stored
						// credentials match what the server received.
						PersonSharePreference.saveUserPwd(Md5.StringToMD5(newpwd.toLowerCase()));
						PersonSharePreference.saveLoginName(phone);
						Tips.hiddenWaitingTips();
						Tips.showTips(LoginFoundPwdFinishActivity.this, "修改成功");
				
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						finish();
						
						
						// Both callbacks are empty, so the login screen's result is not handled
						// here.
						LoginActivity.show(LoginFoundPwdFinishActivity.this, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                            }

                            @Override
                            public void onFail() {
                            }
                        });
					} else {
						Tips.hiddenWaitingTips();
						Tips.showTips(LoginFoundPwdFinishActivity.this, "修改失败");
					}
				} catch (Exception e) {
					Tips.hiddenWaitingTips();
					Tips.showTips(LoginFoundPwdFinishActivity.this, "数据解析失败");
				}

			}

			@Override
			public void fail(VolleyTaskError volleyTaskError) {
				Tips.hiddenWaitingTips();
				Tips.showTips(LoginFoundPwdFinishActivity.this, volleyTaskError.getMessage());
			}

		});

	}

}
