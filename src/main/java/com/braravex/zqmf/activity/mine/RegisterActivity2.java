/*
 * Drives an account upgrade screen: the user enters a mobile number, the password twice, an SMS
 * code and optionally a new nickname, and the form is posted and the reply saved to preferences.
 * Sending the code starts a 60-second countdown on a Timer that posts each tick to the UI thread
 * and keeps the send button unclickable until cancelTimer resets it. Submitting runs check()
 * before registerTask(). On success the stored login state and push alias/tags are updated, and if
 * show() passed a LoginCallback the screen finishes and the callback is invoked. A TextWatcher on
 * the number field rolls back edits that contain characters flagged by containsEmoji.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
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
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RegisterActivity2 extends BasicActivity implements View.OnClickListener {
	private TextView abortText;
	private CleanEditText nameEdit;
	private CleanEditText pwdEdit;
	private CleanEditText confirmPwdEdit;
	private CleanEditText verifiEdit;
	private Button sendVerBtn;
	/**
	 * Seconds left on the SMS countdown; decremented once per timer tick and put back to 60 by
	 * cancelTimer.
	 */
	private int countDownTime = 60;
	private TextView countDownText;
	/**
	 * Non-null only while a countdown runs; cancelTimer cancels it and clears the field.
	 */
	private Timer timer;
	private LoginActivity.LoginCallback callback;
	private CommonTopView topview;
	private TextView serviceText;//服务协议
	private ImageView checkBox;
	/**
	 * Terms-accepted state, starting as true; the checkbox toggles it and check() refuses to
	 * submit while it is false.
	 */
	private boolean checkFlag = true;
	private TextView onlinone_text;
	private TextView name_text;
	private CleanEditText naickname_edit;
	private TextView undoBtn;
	
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// The bundle carries only a key, and the callback object itself is looked up in
		// ObjectSessionStore under the key that show() stored.
		callback = (LoginActivity.LoginCallback) ObjectSessionStore.getObject(savedInstanceState.getString("callback"));
	}

	public static void show(Activity activity,LoginActivity.LoginCallback cb) {
		Intent intent = new Intent(activity, RegisterActivity2.class);
		Bundle bundle = new Bundle();
		// The callback goes into ObjectSessionStore and only its key travels in the Intent extras.
		bundle.putString("callback", ObjectSessionStore.insertObject(cb));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.register_layout2);
		initview();
	}

	private void initview() {		
		abortText = (TextView) findViewById(R.id.login_text);
		abortText.setOnClickListener(this);
		nameEdit = (CleanEditText) findViewById(R.id.name_edit);
		pwdEdit = (CleanEditText) findViewById(R.id.pwd_edit);
		confirmPwdEdit = (CleanEditText) findViewById(R.id.confirm_pwd_edit);
		verifiEdit = (CleanEditText) findViewById(R.id.verifi_edit);
		sendVerBtn = (Button) findViewById(R.id.verification_text);
		sendVerBtn.setOnClickListener(this);
		countDownText = (TextView) findViewById(R.id.count_down_text);
		topview =(CommonTopView)findViewById(R.id.topview);
		topview.setAppTitle("升级账号");
		serviceText = (TextView) findViewById(R.id.service_text);
		serviceText.setOnClickListener(this);
		checkBox =(ImageView)findViewById(R.id.checkbox_img);
		checkBox.setOnClickListener(this);
		onlinone_text = (TextView) findViewById(R.id.onlinone_text);
		onlinone_text.setVisibility(View.GONE);
		name_text =(TextView)findViewById(R.id.name_text);	
		/**
		 * 0表示用户未补充昵称
		 */
		if(PersonSharePreference.getUserNickStatus() == 0)
		{
			// Only when the nickname status is 0 does tapping the nickname label swap in the
			// editable nickname field, and only then is the extra hint text shown.
			name_text.setOnClickListener(this);
			onlinone_text.setVisibility(View.VISIBLE);
		}
		naickname_edit =(CleanEditText)findViewById(R.id.naickname_edit);
		nameEdit.addTextChangedListener(watcher);
		undoBtn = (TextView) findViewById(R.id.quxiao_text);
		undoBtn.setOnClickListener(this);
		name_text.setText( PersonSharePreference.getNickName());
	}
	private int cursorPos;
	/**
	 * Set just before the watcher rewrites the field itself, so the callbacks fired by that
	 * setText skip saving and checking; onTextChanged clears it again.
	 */
	private boolean resetText;
	/**
	 * Trimmed text as it was before the latest edit, restored into the field when an edit is
	 * rejected.
	 */
	private String tmp;

	private TextWatcher watcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			if(resetText) {
				// avoid recursion
				resetText = false;
			} else {
				// A character outside the Basic Multilingual Plane takes two chars (a surrogate
				// pair), so edits that add fewer than two chars are not checked; when checked, the
				// whole text s is scanned, not only the inserted part.
				if (count >= 2) {// 表情符号的字符长度最小为2
					if (containsEmoji(s)) {// 检测删除表情符号
						
						resetText = true;
						// Restoring the saved text fires the watcher again; because resetText is
						// true, that pass neither overwrites tmp nor shows a second toast.
						nameEdit.setText(tmp);
						nameEdit.invalidate();// 刷新一下防止EditText还是显示刚刚编辑的文字
						Toast.makeText(RegisterActivity2.this,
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
		// Returns true as soon as any char falls outside what isEmojiCharacter accepts. For "a😀"
		// the emoji is the surrogate pair 0xD83D 0xDE00, and 0xD83D lies between 0xD7FF and
		// 0xE000, so the result is true. Empty input returns false.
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
		// Accepts NUL, tab, newline, carriage return and the non-surrogate ranges. Other control
		// chars below 0x20, the surrogates 0xD800–0xDFFF, and 0xFFFE–0xFFFF return false.
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
				|| (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	private String pwd= "" ;
	private  String confirmPwd = "" ;

	private void registerTask() {	
		Tips.showWaitingTips(this);
		JSONObject json = new JSONObject();
		try {	
			String nickname = "";
			// A typed nickname takes precedence; an empty field falls back to the stored nickname,
			// so nick_name is sent either way.
			if(naickname_edit.getText().toString().length()>0)
			{
				nickname = naickname_edit.getText().toString();
			}else{
				nickname = PersonSharePreference.getNickName();
			}	
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("nick_name",nickname);
			json.put("mobile", nameEdit.getText().toString());
			json.put("vcode",verifiEdit.getText().toString());
			// Passwords are lower-cased before hashing, so "AbC123" and "abc123" send the same MD5
			// digest; the hash stays in pwd so it can be saved after success.
			pwd= Md5.StringToMD5(pwdEdit.getText().toString().toLowerCase());
			confirmPwd = Md5.StringToMD5(confirmPwdEdit.getText().toString().toLowerCase());
			json.put("passwd", pwd);
			json.put("checkpass", confirmPwd);
		} catch (Exception e) {
		}
		new VolleyTask(this,AppIntefaceUrlConfig.REGISTER_VERIFYACCOUNT).initPOST(json, 
				new DataTaskListener() {
					@Override
					public void success(String s) {
						try {
							JSONObject jsobj =new JSONObject(s);
							PersonSharePreference.setLogInState(true);
							PersonSharePreference.saveUserImgURL(jsobj.getString("avater"));	
							PersonSharePreference.saveNickName(jsobj.getString("nick_name"));
							PersonSharePreference.saveUserRole(jsobj.getString("role_name"));	
							PersonSharePreference.saveUserPhone(nameEdit.getText().toString());
							PersonSharePreference.saveLoginName(nameEdit.getText().toString());	
							// Marks the account as verified locally with the fixed value "1"; from
							// the reply only the avatar, nickname, role and user_id are read.
							PersonSharePreference.setverify_account("1");
							PersonSharePreference.saveUserPwd(pwd);
							//jpush add
							try {
								Set<String> tags = new HashSet<String>();
								// Push tags are the channel name from manifest metadata and the
								// app version with dots replaced by underscores, e.g. "2.3.1"
								// becomes "2_3_1"; the alias is the server's user_id.
								tags.add(StrUtil.getAppMetaData(RegisterActivity2.this,"UMENG_CHANNEL"));
								tags.add(Tools.getAppVersionName().replace(".", "_"));
								JPushInterface.setAliasAndTags(RegisterActivity2.this, jsobj.getString("user_id"), tags, new TagAliasCallback(){

									@Override
									public void gotResult(int arg0, String arg1,
											Set<String> arg2) {
										 Logger.i("info","===arg0="+arg0+"-arg1="+arg1+";;arg0="+arg0);
									}
									
								});
								//小米设置别名,自己根据自己生成的id
								MiPushClient.setAlias(RegisterActivity2.this, jsobj.getString("user_id"), null);
								 //设置channel
							    MiPushClient.subscribe(RegisterActivity2.this, StrUtil.getAppMetaData(RegisterActivity2.this,"UMENG_CHANNEL"), null);  
							    
							} catch (Exception e2) {
							}
						} catch (Exception e) {
						}
						// This runs after both try blocks, so the waiting indicator is hidden even
						// when parsing or push setup throws.
						Tips.hiddenWaitingTips(RegisterActivity2.this);
						// Hiding the keyboard, finishing and reporting success happen only when a
						// callback was recovered in onInitParams.
						if(callback!=null){							
							SoftKeyboardUtil.hidenInputMethod(RegisterActivity2.this);
							finish();
							callback.success();
						}
					}

					@Override
					public void fail(VolleyTaskError e) {
						e.printStackTrace();
						Tips.hiddenWaitingTips(RegisterActivity2.this);
						Tips.showAlert(RegisterActivity2.this,e.getMessage());
					}
				});
	}

	private void timeFun() {
		timer = new Timer();
		// The first tick comes after one second and then every second; each tick hops to the UI
		// thread because views may only be touched there.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				RegisterActivity2.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						countDownTime--;
						countDownText.setText("倒计时"+countDownTime+"S");
						sendVerBtn.setClickable(false);
						// At zero cancelTimer stops the timer and re-enables the button. Starting
						// from 60, the 60th tick shows "倒计时0S" and the text then goes straight
						// back to "倒计时60S".
						if(countDownTime<=0){	
							cancelTimer();
						}	
					}
				});
			}
		}, 1000, 1000);
	}	

	private void sendVeri() {
		JSONObject json = new JSONObject();
		try {
			
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("phone", nameEdit.getText().toString());
			json.put("type", 4);	
			
		} catch (Exception e) {
		}
		new VolleyTask(this,AppIntefaceUrlConfig.SEND_MCODEA_URL).initPOST(json,true,
				new DataTaskListener() {
					@Override
					public void success(String s) {						
						try {
							JSONObject jsobj = new JSONObject(s);
							// Only msg_code "9004" shows the sent notice; any other code shows
							// nothing, and a reply that cannot be parsed shows an alert.
							if(jsobj.getString("msg_code").equals("9004"))
								Tips.showTips(RegisterActivity2.this, "验证码已发送，请注意查收");
						}
						catch(Exception e){ 
							Tips.showAlert(RegisterActivity2.this, "数据解析失败");
						}
					}

					@Override
					public void fail(VolleyTaskError e) {
						e.printStackTrace();
						Tips.showAlert(RegisterActivity2.this, e.getMessage());
						// A failed send stops the countdown so the user can request a code again
						// right away.
						cancelTimer();
					}
				});		
	}	

	/**
	 * Checks run in a fixed order and stop at the first failure with a tip: terms accepted, mobile
	 * format, password of at least 6 chars, both passwords equal, SMS code non-empty.
	 */
	private boolean check(){
		if(!checkFlag){
			Tips.showTips(this, "请勾选接受欢呼吧用户服务条款");
			return false;
		}
		if (!Tools.isMObilehone(nameEdit.getText().toString())){
			Tips.showTips(this,"请输入正确的手机号");
			return false;
		}
		else if(pwdEdit.getText().toString().length()<6){
			Tips.showTips(RegisterActivity2.this,StrUtil.getResoucesStr(this,R.string.mf_user_pwd_error_msg));
			return false;
		}
		else if(!pwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())){
			Tips.showTips(RegisterActivity2.this,"两次输入的密码不对应");
			return false;
		}
		else if(TextUtils.isEmpty(verifiEdit.getText().toString())){
			Tips.showTips(RegisterActivity2.this,"请输入短信验证码");
			return false;
		}
		return true;
	}	
	@Override
	public void onClick(View v) {
		if(v == abortText) { 
			// abortText is the submit control (R.id.login_text); nothing is posted unless every
			// check passes.
			if(check()){ registerTask();
			}			
		}else if (v == sendVerBtn){
			if(!Tools.isMObilehone(nameEdit.getText().toString()))
				Tips.showTips(RegisterActivity2.this,"请输入正确的手机号");
			else {
				// Disabled here because the timer's first tick, which also disables it, arrives
				// only after one second; the countdown starts before the request is sent.
				sendVerBtn.setClickable(false);
				timeFun();
				sendVeri();
			}
		}else if (v == serviceText){
			MyWebViewActivity.show(this, "http://www.sports-app.example/zucai/tk.php","欢呼吧用户服务条款");
		}else if (v == checkBox){
			// Only the image changes here; checkFlag is the value check() reads.
			checkFlag = !checkFlag;
			 if(checkFlag){
				 checkBox.setImageResource(R.drawable.checked_focus);
			 }else{
				 checkBox.setImageResource(R.drawable.checked_nomal);
			 }
		}
		else if (v == name_text) {
			naickname_edit.setVisibility(View.VISIBLE);
			name_text.setVisibility(View.GONE);
			// Prefills the editable field with the current nickname, so registerTask sends it
			// unchanged unless the user edits it.
			naickname_edit.setText(PersonSharePreference.getNickName());
		}else if(v == undoBtn){
			finish();
		}

	}

	/**
	 * Also called when no timer exists; the null check skips cancel() while the button and text
	 * are still reset.
	 */
	private void cancelTimer(){
		sendVerBtn.setClickable(true);
		countDownTime = 60;
		countDownText.setText("倒计时"+countDownTime+"S");
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Cancels the timer so no further ticks are posted once the screen is destroyed.
		cancelTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page start here pairs with the page end in onPause, both named by the simple class
		// name.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
}
