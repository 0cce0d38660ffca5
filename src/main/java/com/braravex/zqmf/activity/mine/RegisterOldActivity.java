/*
 * Binds the currently logged-in third-party account to an existing account. The user enters an
 * account name and password, getverify() checks them with the server, and registerOld() posts the
 * binding. If the check reply has mobile_verify "0", a dialog shows the server's tip, and its
 * confirm button opens ModifyPhoneActivity instead of binding. After a successful bind the reply
 * is saved to preferences, and when show() supplied a callback the screen finishes and the
 * callback runs. The most recently set up instance is kept in the static instance field.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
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
import com.braravex.zqmf.views.ObjectSessionStore;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 绑定老帐号
 *
 */
public class RegisterOldActivity extends BasicActivity implements View.OnClickListener {

	private CleanEditText nameEdit;
	private CleanEditText pwdEdit;
	private Button login_text;
	private LoginActivity.LoginCallback callback;
	private CommonTopView topview;
	/**
	 * Assigned in setupViews; holds the most recently set up instance of this screen.
	 */
	public static RegisterOldActivity instance = null;

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// The callback is recovered from ObjectSessionStore using the key that show() put in the
		// extras.
		callback = (LoginActivity.LoginCallback) ObjectSessionStore.getObject(savedInstanceState.getString("callback"));
	}

	public static void show(Activity activity,LoginActivity.LoginCallback cb) {
		Intent intent = new Intent(activity, RegisterOldActivity.class);
		Bundle bundle = new Bundle();
		// Only the store key travels in the Intent, not the callback object.
		bundle.putString("callback", ObjectSessionStore.insertObject(cb));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.register_oldlayout);
		instance = this;
		initview();
	}

	private void initview() {		
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("绑定欢呼吧账号");
		nameEdit = (CleanEditText) findViewById(R.id.name_edit);
		pwdEdit = (CleanEditText) findViewById(R.id.pwd_edit);
		login_text = (Button) findViewById(R.id.login_text);
		login_text.setOnClickListener(this);
	}
	private int cursorPos;
	private boolean resetText;
	private String tmp;

	private TextWatcher watcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			if(resetText) {
				// avoid recursion
				resetText = false;
			} else {
				if (count >= 2) {// 表情符号的字符长度最小为2
					if (containsEmoji(s)) {// 检测删除表情符号
						resetText = true;
						nameEdit.setText(tmp);
						nameEdit.invalidate();// 刷新一下防止EditText还是显示刚刚编辑的文字
						Toast.makeText(RegisterOldActivity.this,
								"不支持表情输入", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
			// 避免内部递归
			if(!resetText) {
				cursorPos = nameEdit.getSelectionStart();
				tmp = s.toString().trim();
			}
		}

		public void afterTextChanged(Editable s) {
		}
	};

	// 检测是否包含表情
	public static boolean containsEmoji(CharSequence source) {
		int len = source.length();

		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);

			if (!isEmojiCharacter(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
				return true;
			}
		}
		return false;
	}

	// emoji表情判断
	private static boolean isEmojiCharacter(char codePoint) {
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
				|| (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	/**
	 * Checks the account name and then the password for emptiness, showing a tip and stopping at
	 * the first empty one.
	 */
	private boolean check() {
		if (TextUtils.isEmpty(nameEdit.getText().toString())) {
			Tips.showTips(this, "请输入帐号");
			return false;
		}else if(TextUtils.isEmpty(pwdEdit.getText().toString())){
			Tips.showTips(this, "请输入密码");
			return false;
		}
		return true;
	}	

	@Override
	public void onClick(View v) {
		if(v == login_text) {
			// Binding needs a server check first, and getverify decides whether to bind directly
			// or route the user to the phone screen.
			if(check()) { getverify();
			}
		}
	}



	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
	private String pwd= "";
	private void getverify() {
		JSONObject json = new JSONObject();
		try {
			json.put("username", nameEdit.getText().toString());
			// The password is lower-cased before MD5, as on the upgrade screen, so case
			// differences in the typed password do not change the digest.
			pwd=Md5.StringToMD5(pwdEdit.getText().toString().toLowerCase());
			json.put("password", pwd);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this,AppIntefaceUrlConfig.VALIDATEACCOUNTBOUND).initPOST(json,
				new DataTaskListener() {
					@Override
					public void success(String s) {						
						try {
							JSONObject jsobj = new JSONObject(s);
							// getString throws when mobile_verify is missing; the throw lands in
							// the catch and is only printed. An empty value binds directly.
							if(!TextUtils.isEmpty(jsobj.getString("mobile_verify"))){
								// The value "0" sends the user through the dialog to
								// ModifyPhoneActivity; any other value binds right away with the
								// returned uid and account type.
								if(jsobj.getString("mobile_verify").equals("0"))
								{
									// Declared final so the dialog's click listener can use them.
									final String uid =jsobj.getString("uid");
									final String account_type = jsobj.getString("account_type");
									String tip = jsobj.getString("tip");								 
									AlertDialog.Builder builder = new AlertDialog.Builder(RegisterOldActivity.this);
									builder.setTitle("提示");
									builder.setMessage(tip);
									builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,int which) {
											// Passes the uid and account type from the check reply
											// plus the literal 1.
											ModifyPhoneActivity.show(RegisterOldActivity.this, uid,account_type,1);
										}
									}).setNegativeButton("取消",new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,int which) {
											dialog.dismiss();
										}
									}).show();
								}else{
									registerOld(jsobj.getString("uid"),jsobj.getString("account_type"));
								}
							}	else {
								registerOld(jsobj.getString("uid"),jsobj.getString("account_type"));
							}								
						}
						catch(Exception e){
							e.printStackTrace();							
						}
					}

					@Override
					public void fail(VolleyTaskError e) {
						e.printStackTrace();
						Tips.showTips(RegisterOldActivity.this, e.getMessage());
					}
				});
	}
	private void registerOld(String uid,String accounttype) {	
		Tips.showWaitingTips(this);
		JSONObject json = new JSONObject();
		try {
			// The bind request combines the stored third-party id, token and login type with the
			// uid and account type from the check reply.
			json.put("third_uid", PersonSharePreference.getUserOpenId());
			json.put("token", PersonSharePreference.getToken());
			json.put("login_type",PersonSharePreference.getloginType());
			json.put("uid", uid);
			json.put("account_type",accounttype);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this,AppIntefaceUrlConfig.BINDEXISTUSER).initPOST(json,
				new DataTaskListener() {
					@Override
					public void success(String s) {
						try {	
							JSONObject jsObj =new JSONObject(s);
							PersonSharePreference.setLogInState(true);					
							// Unlike the upgrade screen, the uid from the reply replaces the
							// stored login id, and verify_account is taken from the reply rather
							// than set to a fixed value.
							PersonSharePreference.saveUserLogInId(jsObj.getString("uid"));
							PersonSharePreference.saveUserImgURL(jsObj.getString("avater"));
							PersonSharePreference.saveNickName(jsObj.getString("nick_name"));
							PersonSharePreference.saveUserRole(jsObj.getString("role_name"));
							PersonSharePreference.setverify_account(jsObj.getString("verify_account"));
							Tips.showTips(RegisterOldActivity.this, "绑定成功！");
						}catch(Exception e){
							e.printStackTrace();
						}
						// The keyboard is hidden, the waiting indicator hidden and the screen
						// finished only inside this branch, that is, only when a callback exists.
						if(callback!=null){	
							SoftKeyboardUtil.hidenInputMethod(RegisterOldActivity.this);
							Tips.hiddenWaitingTips(RegisterOldActivity.this);
							finish();
							callback.success();
						}
					}

					@Override
					public void fail(VolleyTaskError e) {
						e.printStackTrace();
						// A failure hides the indicator and shows the server message, and the
						// screen stays open for another try.
						Tips.hiddenWaitingTips(RegisterOldActivity.this);
						Tips.showTips(RegisterOldActivity.this,e.getMessage());
					}
				});
	}
}
