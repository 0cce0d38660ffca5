/*
 * Signs a user in either with a typed user name and password or through a third-party account
 * authorized by the Umeng share SDK, then stores the returned user data and either opens phone
 * binding or reports back to the caller. Callers start it through a static show method, which
 * parks a LoginCallback in ObjectSessionStore and sends only its key in the bundle; onInitParams
 * reads that key back along with com_from and mark. Password login runs loginTask, while a
 * platform button calls getPlatformInfo, whose authListener fills the shared token and profile
 * fields that oauthLogin then posts. On success both paths set push aliases and tags, refetch the
 * profile through getUserInfoData when mark is 0, and then open BindPhoneNumberActivity or notify
 * the callback and post EventBus events before finishing.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.BindPhoneNumberActivity;
import com.braravex.zqmf.activity.mine.RegisterActivity;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.bean.eventbus.BindPhoneEventBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CleanEditText;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ObjectSessionStore;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/** 登录页面 **/
public class LoginActivity extends BasicActivity implements Handler.Callback, View.OnClickListener {

	/**
	 * What-codes dispatched by handleMessage; MSG_LOGIN starts oauthLogin, MSG_USERID_FOUND does
	 * nothing and the others only show a toast.
	 */
	public static final int MSG_USERID_FOUND = 1;
	public static final int MSG_LOGIN = 2;
	public static final int MSG_AUTH_CANCEL = 3;
	public static final int MSG_AUTH_ERROR = 4;
	public static final int MSG_AUTH_COMPLETE = 5;

	private CleanEditText nameEdit, pwdEdit;
	private Button loginBtn;
	private TextView tvErrorHint;
	private CommonTopView topview;
	/**
	 * userToken, userId, nick_name, Gender and headimgurl are filled by authListener.onComplete
	 * and read by initLoginParam; pwd holds the password value loginTask sends, which is later
	 * handed to LoginUtil.saveUserData.
	 */
	private String userToken, userId, pwd, nick_name, Gender,headimgurl;
	/**
	 * The caller's callback, recovered from ObjectSessionStore; every use is null-checked.
	 */
	private LoginCallback callback;
	private ImageView tv_user_name, tv_user_pwd;
	private View line_user_name, line_user_pwd;
	/**
	 * oauthType is sent as auth_type and passed to Tools.deletAuthorize on certain errors;
	 * loginType is sent as login_type and is also the analytics label and the MyUserDataEventBean
	 * tag after a third-party login.
	 */
	private String oauthType;
	private String loginType = "";
	/**
	 * When this is token_error the password field gets a placeholder and loginTask sends the
	 * stored password; the first edit of the password field switches it to change_pwd.
	 */
	private String com_from;
	/**
	 * Delegates with mark 0, so a successful login also refetches the profile.
	 */
	public static void show(Activity a, LoginCallback callback) {
		show(a, callback,0);
	}

	/**
	 * Passes com_from along with the callback key but puts no mark extra.
	 */
	public static void show(Activity a, LoginCallback callback, String com_from) {
		Bundle bundle = new Bundle();
		String key = ObjectSessionStore.insertObject(callback);
		bundle.putString("callback", key);
		bundle.putString("com_from", com_from);
		Intent intent = new Intent(a, LoginActivity.class);
		intent.putExtras(bundle);
		a.startActivity(intent);
	}
	
	private int mark = 0;

	/**
	 * A nonzero mark makes both success paths skip getUserInfoData.
	 */
	public static void show(Activity a, LoginCallback callback, int mark) {
		Bundle bundle = new Bundle();
		String key = ObjectSessionStore.insertObject(callback);
		bundle.putString("callback", key);
		if (a == null)
			return;
		Intent intent = new Intent(a, LoginActivity.class);
		intent.putExtra("mark", mark);
		intent.putExtras(bundle);
		a.startActivity(intent);
	}

	/**
	 * Starts with no callback key, no com_from and no mark.
	 */
	public static void show(Activity a) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(a, LoginActivity.class);
		intent.putExtras(bundle);
		a.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// Only the string key travels in the bundle; the callback object itself is looked up in
		// ObjectSessionStore.
		callback = (LoginCallback) ObjectSessionStore.getObject(savedInstanceState
				.getString("callback"));
		com_from = savedInstanceState.getString("com_from");
		mark = savedInstanceState.getInt("mark");
		Logger.i("info", "====com_from="+com_from);

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.login_layout);
		// Paired with unregister in onDestroy; while registered, onEvent(BindPhoneEventBean) can
		// close this page.
		EventBus.getDefault().register(this);
		initview();
	}

	@Override
	protected void gobackButtonClick() {
		// Reports a failed login to the caller before closing; the close button in the top bar
		// routes here as well.
		if (callback != null)
			callback.onFail();
		super.gobackButtonClick();
	}

	/** 初始化View **/
	private void initview() {
		nameEdit = (CleanEditText) findViewById(R.id.name_edit);
		pwdEdit = (CleanEditText) findViewById(R.id.pwd_edit);
		findViewById(R.id.btn_qq).setOnClickListener(this);
		findViewById(R.id.btn_weibo).setOnClickListener(this);
		findViewById(R.id.btn_weixin).setOnClickListener(this);
		tvErrorHint = (TextView) findViewById(R.id.tv_error_hint);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(R.string.activity_title_third_login);
		topview.setRightTextViewText(R.string.magiv_register);
		topview.getLeftText().setVisibility(View.GONE);
		topview.setRightTextImg("", R.drawable.top_close);
		topview.getRightTextView().setOnClickListener(new View.OnClickListener() {// 右边关闭事件

					@Override
					public void onClick(View v) {
						gobackButtonClick();
					}
				});
		loginBtn = (Button) findViewById(R.id.loginText);
		findViewById(R.id.tv_find_pwd).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		// Stays disabled until isInputUserNameAndPwd sees text in both fields.
		loginBtn.setEnabled(false);
		loginBtn.setSelected(false);
		tv_user_name = (ImageView) findViewById(R.id.tv_user_name);
		tv_user_pwd = (ImageView) findViewById(R.id.tv_user_pwd);
		line_user_name = findViewById(R.id.line_user_name);
		line_user_pwd = findViewById(R.id.line_user_pwd);
		// Focus toggles the field icon, the clear button and the underline color; the password
		// field below does the same.
		nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				tv_user_name.setSelected(hasFocus);
				nameEdit.isShowClear(hasFocus);
				if (hasFocus) {
					line_user_name.setBackgroundResource(R.color.score_time);
				} else {
					line_user_name.setBackgroundResource(R.color.common_line_color);
				}

			}
		});
		pwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				tv_user_pwd.setSelected(hasFocus);
				pwdEdit.isShowClear(hasFocus);
				if (hasFocus) {
					line_user_pwd.setBackgroundResource(R.color.score_time);
				} else {
					line_user_pwd.setBackgroundResource(R.color.common_line_color);
				}
			}
		});
		// Called before the password change listener is registered below, so the placeholder is
		// set while that listener is not yet attached.
		initPwd();
		nameEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {

			@Override
			public void isInputData() {
				tvErrorHint.setVisibility(View.GONE);
				isInputUserNameAndPwd();
			}
		});

		pwdEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {

			@Override
			public void isInputData() {
				tvErrorHint.setVisibility(View.GONE);
				isInputUserNameAndPwd();
				// After the first password edit loginTask hashes the typed text instead of sending
				// the stored password.
				if(!TextUtils.isEmpty(com_from)&&com_from.equals("token_error")){
					com_from="change_pwd";
				}
				Logger.i("info", "===isInputUserNameAndPwd=name>0===pwd>0=com_from="+com_from);
			}
		});
		initLoginMes();
		// Requests authorization on each getPlatformInfo call instead of reusing an earlier grant.
		UMShareConfig config = new UMShareConfig();
		config.isNeedAuthOnGetUserInfo(true);
		UMShareAPI.get(this).setShareConfig(config);
	}

	
	/**
	 * Receives the getPlatformInfo result for all three platform buttons; each outcome first hides
	 * any waiting tip.
	 */
	UMAuthListener authListener = new UMAuthListener() {

		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {
			Tips.hiddenWaitingTips(LoginActivity.this);
			String temp = "";

			// Builds a key : value dump of all returned fields, used only for the log line.
			for (String key : data.keySet()) {
				temp += (key + " : " + data.get(key) + "\n");
			}
			Logger.i("------temp---->" + temp + "---action--->" + action);
			// Platforms name their fields differently: SINA reads uid and userName where QQ and
			// WEIXIN read openid and screen_name. Only the QQ id is also saved with
			// saveUserOpenId.
			if (SHARE_MEDIA.QQ.equals(platform)) {
				userToken = data.get("access_token");
				userId = data.get("openid");
				nick_name = data.get("screen_name");
				Gender = data.get("gender");
				headimgurl=data.get("profile_image_url");
				Logger.i("--userId--->" + userId + "---nick_name--->" + nick_name + "---gender--->"
						+ Gender+"--headimageurl--->"+headimgurl);
				PersonSharePreference.saveUserOpenId(userId);
			} else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
				userToken = data.get("access_token");
				userId = data.get("openid");
				nick_name = data.get("screen_name");
				Gender = data.get("gender");
				headimgurl=data.get("profile_image_url");
				Logger.i("--userId--->" + userId + "---nick_name--->" + nick_name + "---gender--->"
				                    + Gender+"--headimageurl--->"+headimgurl);
			} else if (SHARE_MEDIA.SINA.equals(platform)) {
				userToken = data.get("access_token");
				userId = data.get("uid");
				nick_name = data.get("userName");
				Gender = data.get("gender");
				headimgurl=data.get("profile_image_url");
				Logger.i("--userId--->" + userId + "---nick_name--->" + nick_name + "---gender--->"
						+ Gender+"--headimageurl--->"+headimgurl);
			}
			// Runs for any platform, so one matching no branch posts whatever values the fields
			// already hold.
			oauthLogin();
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {

			Tips.hiddenWaitingTips(LoginActivity.this);
			Toast.makeText(LoginActivity.this, "授权失败" + t.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Tips.hiddenWaitingTips(LoginActivity.this);
			Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_LONG).show();
		}
	};
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result so the share SDK can finish an authorization that returns through
		// this activity and call authListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/** 用户名和密码都有输入时才可点击登录 **/
	private void isInputUserNameAndPwd() {
		// For example, name abc with an empty password leaves the button disabled and unselected;
		// typing one password character enables it.
		if (nameEdit.length() > 0 && pwdEdit.length() > 0) {
			loginBtn.setEnabled(true);
			loginBtn.setSelected(true);
		} else {
			loginBtn.setEnabled(false);
			loginBtn.setSelected(false);
		}
	}

	/** 初始化输入框里保存的用户名 **/
	private void initLoginMes() {
		String loginName = PersonSharePreference.getLoginName();
		// Prefills the last saved login name; nothing is set when none is stored.
		if (!TextUtils.isEmpty(loginName)) {
			nameEdit.setText(loginName);
		}
	}
	/** 初始化密码 **/
	private void initPwd() {
		Logger.i("info", "====initLoginMes=com_from="+com_from);
		if(!TextUtils.isEmpty(com_from)&&com_from.equals("token_error")){
			pwdEdit.setText("******");
		}
	}

	private void login(final String token, final String name, final String password,
			HashMap<String, Object> map) {
		Message m = new Message();
		m.what = MSG_LOGIN;
		m.obj = token;
	}

	@Override
	public void onClick(View v) {
		// Every click goes through Tools.isClickAllowed first; a refused click does nothing.
		if (!Tools.isClickAllowed()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_qq:
			Log.i("android_xw", "进来了QQ授权");
			MobclickAgent.onEvent(LoginActivity.this, "qq授权");
			loginType = "qq_num";
			oauthType = "qq_num";
			// QQ and WEIXIN are checked for installation and show a tip instead of authorizing;
			// SINA is started without that check.
			if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
				Tips.showWaitingTips(LoginActivity.this);
				UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
			} else {
				Tips.showTips("您的QQ版本过低或未安装QQ，需要安装QQ后才能使用！");
			}
			break;
		case R.id.btn_weibo:
			Tips.showWaitingTips(LoginActivity.this);
			MobclickAgent.onEvent(LoginActivity.this, "sina授权");
			loginType = "wb";
			oauthType = "wb";
			UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
			break;
		case R.id.btn_weixin:
			MobclickAgent.onEvent(LoginActivity.this, "wx授权");
			if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
				loginType = "wx";
				oauthType = "wb";
				UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
			} else {
				Tips.showTips("您的微信版本过低或未安装微信，需要安装微信后才能使用！");
			}
			
			break;

		case R.id.loginText:// 登录
			// loginTask runs only when check returns true.
			if (check())
				loginTask();
			break;
		case R.id.tv_find_pwd:// 忘记密码
			// The page closes right after opening password recovery, and the callback is not told
			// of any outcome.
			LoginFoundPwdActivity.show(this);
			finish();
			break;
		case R.id.tv_register:// 注册
			// Registration gets its own callback that closes this page and forwards success or
			// failure to the original caller.
			RegisterActivity.show(this, new LoginCallback() {
				@Override
				public void success() {
					finish();
					if (callback != null)
						callback.success();
				}

				@Override
				public void onFail() {
					finish();
					if (callback != null)
						callback.onFail();
				}
			});
			break;
		default:
			break;
		}
	}

	/** 登录验证 **/
	private boolean check() {
		String name = nameEdit.getText().toString();
		String password = pwdEdit.getText().toString();
		if (TextUtils.isEmpty(name) && name.length() < 6) {
			Tips.showTips(LoginActivity.this, "请输入正确的用户名！");
			return false;
		}
		if (TextUtils.isEmpty(password) && password.length() < 6) {
			Tips.showTips(LoginActivity.this, "请输入正确的密码！");
			return false;
		}
		return true;

	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returns false in every case, so a Handler using this callback would still run its own
		// handleMessage.
		switch (msg.what) {
		case MSG_USERID_FOUND:
			break;
		case MSG_LOGIN:
			oauthLogin();
			break;
		case MSG_AUTH_CANCEL:
			Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
			break;
		case MSG_AUTH_ERROR:
			Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
			break;
		case MSG_AUTH_COMPLETE:
			Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		return false;
	}

	/** 登录 **/
	private void loginTask() {
		JSONObject param = new JSONObject();
		try {
			param.put("username", nameEdit.getText().toString());
			Logger.i("info", "===com_from="+com_from);
			// In token_error mode the field holds only the placeholder, so the stored password is
			// sent unchanged; otherwise the typed text is lowercased and then passed to
			// Md5.StringToMD5, so Secret and secret send the same value.
			if("token_error".equals(com_from)){
				pwd=PersonSharePreference.getUserPwd();
				param.put("passwd",pwd);
			}else{
				pwd = Md5.StringToMD5(pwdEdit.getText().toString().toLowerCase());
				param.put("passwd", pwd);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		new VolleyTask(LoginActivity.this, AppIntefaceUrlConfig.USERWEB_URL).initPOST(param, true, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					JSONObject data = new JSONObject(result);
					// A binded value of 0 sends the user to phone binding instead of returning to
					// the caller.
					String binded=JsonUtility.optString(data, "binded");
					// Stores the session with the typed name and the same password value that was
					// sent.
					LoginUtil.saveUserData(LoginActivity.this, data, nameEdit.getText().toString(), pwd);
					String cid=StrUtil.getAppMetaData(LoginActivity.this, "UMENG_CHANNEL");
					try {
						// JPush tags are the UMENG_CHANNEL meta-data value and the version name
						// with dots replaced by underscores, e.g. 2.3.1 becomes 2_3_1; the alias
						// is the returned user_id. A failure here is only printed.
						Set<String> tags = new HashSet<String>();
						tags.add(cid);
						tags.add(Tools.getAppVersionName().replace(".", "_"));
						JPushInterface.setAliasAndTags(LoginActivity.this, data.optString("user_id"), tags, new TagAliasCallback() {
							@Override
							public void gotResult(int arg0, String arg1, Set<String> arg2) {
								Logger.i("info", "===arg0=" + arg0 + "-arg1=" + arg1 + ";;" + "arg0=" + arg0);
							}
						});
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					//小米推送-增加设置别名
					try {
						// Mi push gets the same alias, subscribes to the channel and to the
						// version name with its dots kept; errors are only printed so login still
						// completes.
						Logger.i("info", "=====设置小米推送别名="+data.optString("user_id"));
						MiPushClient.setAlias(LoginActivity.this,data.optString("user_id"), null);
						MiPushClient.subscribe(LoginActivity.this, cid, null);
						MiPushClient.subscribe(LoginActivity.this, Tools.getAppVersionName(), null);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				
					Tips.hiddenWaitingTips();
					Tips.showTips(LoginActivity.this, "登录成功");
					// 统计登录事件
					Tools.loginEvent(LoginActivity.this, false, nameEdit.getText().toString());
					// Hides the error hint left by an earlier failed attempt.
					showErrorHint(true, "");
					// 重新获取用户信息
					if (mark == 0)
						getUserInfoData();
					// 手机号是否绑定判断
					if("0".equals(binded)){
						// Unbound accounts open phone binding and close this page without calling
						// callback.success or posting the login events.
						BindPhoneNumberActivity.showActivity(LoginActivity.this, BindPhoneNumberActivity.PHONE_NUMBER_BIND);
						finish();
						
					}else{
						if (callback != null){
							callback.success();
						}
						
						// The finally block closes the page even when an event post or the
						// keyboard call throws.
						try {
							EventBus.getDefault().post(new MyUserDataEventBean("pt"));
							// 登陆成功后关闭软键盘
							SoftKeyboardUtil.hidenInputMethod(LoginActivity.this);
							EventBus.getDefault().post(new FirstLoginBean(1));
						} finally {
							finish();
						}
					}
				} catch (Exception e) {
					// Any exception in the success handler counts as a failed login: the callback
					// gets onFail and the message shows in the hint.
					if (callback != null)
						callback.onFail();
					Tips.hiddenWaitingTips();
					Tips.showTips(LoginActivity.this, e.getMessage());
					showErrorHint(false, e.getMessage());
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				if (callback != null)
					callback.onFail();
				Tips.hiddenWaitingTips();
				Tips.showTips(LoginActivity.this, error.getMessage());
				showErrorHint(false, error.getMessage());
			}
		});
	}


	/** 显示错误提示 **/
	private void showErrorHint(boolean isSuccess, String msg) {
		// On failure the hint shows msg and the password underline turns red; on success the hint
		// is hidden and the underline is left as it is.
		tvErrorHint.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
		tvErrorHint.setText(msg);
		if (!isSuccess)
			line_user_pwd.setBackgroundResource(R.color.new_red);
	}

	
	/**第三方登录**/
	private void oauthLogin() {
		// initLoginParam runs as the request is built, so it reads the fields authListener has
		// just set.
		new VolleyTask(LoginActivity.this, AppIntefaceUrlConfig.GET_OAUTHLOGIN_URL).initPOST(initLoginParam(), true, true, true,
				new DataTaskListener() {
					@Override
					public void success(String result) {
						String msgtip = "";
						try {
							JSONObject obj = new JSONObject(result);
							// A missing or malformed data field throws here, before msgtip is
							// assigned, so the catch path ends with an empty tip.
							JSONObject data = new JSONObject(obj.optString("data"));
							msgtip = obj.optString("msg");
							// Only msg_code 9004 is handled as a completed login; for any other
							// code the server msg is just shown.
							if (obj.optString("msg_code").equals("9004")) {
								PersonSharePreference.saveOauthType(oauthType);
								PersonSharePreference.saveLoginType(loginType);
								// Saved with an empty name and password, since a third-party login
								// supplies neither.
								LoginUtil.saveUserData(LoginActivity.this, data, "", "");
								String binded = JsonUtility.optString(data, "binded");
								try {
									String cid = StrUtil.getAppMetaData(LoginActivity.this, "UMENG_CHANNEL");
									Set<String> tags = new HashSet<String>();
									tags.add(cid);
									// Same tag rules as the password path; here Mi push subscribes
									// only to the channel.
									tags.add(Tools.getAppVersionName().replace(".", "_"));
									try {
										//小米推送-增加设置别名
										Logger.i("info", "=====设置小米推送别名=" + data.optString("user_id"));
										MiPushClient.setAlias(LoginActivity.this, data.optString("user_id"), null);
										MiPushClient.subscribe(LoginActivity.this, cid, null);
									} catch (Exception e1) {
										e1.printStackTrace();
									}
									JPushInterface.setAliasAndTags(LoginActivity.this, data.optString("user_id"), tags,
											new TagAliasCallback() {
												@Override
												public void gotResult(int arg0, String arg1, Set<String> arg2) {
													Logger.i("info", "===arg0=" + arg0 + "-arg1=" + arg1 + ";;" + "arg0=" + arg0);
												}
											});
								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									// 统计登录事件
									Tools.loginEvent(LoginActivity.this, false, loginType);
									// 重新获取用户信息
									if (mark == 0)
										getUserInfoData();
									// 手机号是否绑定判断
									if ("0".equals(binded)) {
										// Reached from the finally block whether or not push setup
										// threw; this return leaves the listener early, so the
										// msgtip at the end is shown only on the non-binding path.
										BindPhoneNumberActivity.showActivity(LoginActivity.this, BindPhoneNumberActivity.PHONE_NUMBER_BIND);
										finish();
										return;
									} else {
										if (callback != null)
											callback.success();
										EventBus.getDefault().post(new MyUserDataEventBean(loginType));
										// 登陆成功后关闭软键盘
										SoftKeyboardUtil.hidenInputMethod(LoginActivity.this);
										EventBus.getDefault().post(new FirstLoginBean(1));
										finish();
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						Tips.showTips(LoginActivity.this, msgtip);
					}

					@Override
					public void fail(VolleyTaskError error) {
						String msgtip = error.getMessage();
						String sta = error.getMsg_code();
						// Each code from 0026 to 0030 drops the stored platform authorization
						// through Tools.deletAuthorize, and 0027 also replaces the server message;
						// every failure then notifies the callback and shows the tip.
						if (sta.equals("0030")) {
							Tools.deletAuthorize(LoginActivity.this, oauthType);
						} else if (sta.equals("0029")) {
							Tools.deletAuthorize(LoginActivity.this, oauthType);
						} else if (sta.equals("0028")) {
							Tools.deletAuthorize(LoginActivity.this, oauthType);
						} else if (sta.equals("0026")) {
							Tools.deletAuthorize(LoginActivity.this, oauthType);
						} else if (sta.equals("0027")) {
							/** 服务器opend_id无效 **/
							msgtip = "服务器opend_id无效";
							Tools.deletAuthorize(LoginActivity.this, oauthType);
						}
						if (callback != null)
							callback.onFail();
						Tips.showTips(LoginActivity.this, msgtip);
					}
				});
	}

	/**
	 * Also persists the open id, token and gender; a failed put is printed and the partly filled
	 * object is still returned.
	 */
	private JSONObject initLoginParam() {// 第三方登录参数
		JSONObject param = new JSONObject();
		try {
			param.put("open_id", userId);
			PersonSharePreference.saveOpenId(userId);
			param.put("token", userToken);
			PersonSharePreference.saveToken(userToken);
			Logger.i("-----openId-1111------>"+PersonSharePreference.getOpenId());
			param.put("nick_name", nick_name);
			param.put("gender", Gender);
			PersonSharePreference.saveGender(Gender);
			param.put("headimgurl",headimgurl);
			param.put("auth_type", oauthType);
			param.put("login_type", loginType);
			DeviceUuidFactory factory = new DeviceUuidFactory(this);
			// idfa carries the device UUID from DeviceUuidFactory.
			param.put("idfa", factory.getDeviceUuid().toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return param;
	}

	/** 查询用户中心信息 **/
	public void getUserInfoData() {
		JSONObject param = new JSONObject();
		try {
			// Reads the id from PersonSharePreference; both login paths call this only after
			// LoginUtil.saveUserData has run.
			param.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e1) {
		}
		new VolleyTask(LoginActivity.this, AppIntefaceUrlConfig.GET_UINFO_URL).initPOST(param, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					// Jackson maps the whole response onto UserInfoBean; an exception shows a
					// parse error tip, and any fields already saved before it stay saved.
					ObjectMapper om = new ObjectMapper();

					UserInfoBean bean = om.readValue(result, UserInfoBean.class);
					PersonSharePreference.saveUserLevel(bean.getRole_name());
					PersonSharePreference.saveUserMoney(bean.getMoney());
					PersonSharePreference.setLogInState(true);
					PersonSharePreference.saveNickName(bean.getNick_name());
					PersonSharePreference.saveUserLogInId(bean.getUser_id());
					PersonSharePreference.saveUserImgURL(bean.getAvater());
					PersonSharePreference.saveUserPhone(bean.getMobilephone());
					PersonSharePreference.saveUserEmail(bean.getEmail());
					PersonSharePreference.setverify_account(bean.getVerify_account());
					PersonSharePreference.setexpert_vest(bean.getExpert_vest());
					PersonSharePreference.saveWarning(bean.getVerify_text());
					// nick_status is converted only when non-empty, so an absent value keeps the
					// stored status.
					if (!TextUtils.isEmpty(bean.getNick_status()))
						PersonSharePreference.saveUserNickStatus(StrUtil.toInt(bean.getNick_status()));

					PersonSharePreference.setIs_phone(bean.getIs_phone());
					// Stores true only when is_wallet equals 1; for example 0 or 2 store false.
					PersonSharePreference.setFlag("money_wallet_use", bean.getIs_wallet() == 1 ? true : false);
				} catch (Exception e) {
					Tips.showTips(LoginActivity.this, "数据解析错误");
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(LoginActivity.this, error.getMessage());
			}
		});
	}

	@Override
	protected void onResume() {
		// Paired with MobclickAgent.onPause below for Umeng page time tracking.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	/**
	 * success follows a login that needs no phone binding; onFail follows closing the page, a
	 * request or parsing failure, or a failed registration.
	 */
	public interface LoginCallback {
		public void success();

		public void onFail();
	}

	/** 绑定手机号返回成功 **/
	public void onEvent(BindPhoneEventBean bean) {
		// EventBus calls this by method name because of the register in setupViews; it closes the
		// page when phone binding reports success.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so EventBus keeps no reference to the destroyed activity, then releases the
		// share SDK instance.
		EventBus.getDefault().unregister(this);
		UMShareAPI.get(this).release();
	}
}
