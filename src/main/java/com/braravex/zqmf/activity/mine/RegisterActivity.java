/*
 * Drives sign-up by phone number and sign-in through QQ, Weibo or WeChat from one screen. For a
 * phone sign-up, the user first requests an SMS code, and a success starts a 60-second countdown
 * on the send button. check() then validates the form, and registerTask() posts the number, code
 * and hashed password; on success the user data is saved, JPush and MiPush aliases are set and the
 * caller's callback fires. A social button asks UMShareAPI for platform info, authListener copies
 * the returned fields into shared fields, and oauthLogin() posts them through initLoginParam().
 * The LoginCallback is found through the key that show() stores in the launch extras.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 注册Activity
 *
 */
public class RegisterActivity extends BasicActivity implements Handler.Callback, View.OnClickListener, View.OnFocusChangeListener {
    private CommonTopView topview;

    /**
     * Five input fields; each is registered with onFocusChange, which casts the view to
     * CleanEditText, so any other view given that listener would throw.
     */
    private CleanEditText nameEdit, pwdEdit, confirmPwdEdit, verifiEdit, confirm_yaoqing_edit;
    /**
     * Icons beside each field; their selected state follows focus, and isImgPwd's selected state
     * follows the isShowPwd flag.
     */
    private ImageView imgUser, imgPwd, imgPwdConfirm, imgCode, imgCodeYao, isImgPwd;
    private View lineUser, linePwd, linePwdConfirm, lineCode, lineCodeYao;
    private Button sendVerBtn;
    private TextView serviceText, abortText;
    /**
     * Only one countdown timer is kept; cancelTimer() cancels it and sets this back to null.
     */
    private Timer timer;
    /**
     * Seconds left before the code can be resent; each tick lowers it by one, and cancelTimer()
     * resets it to 60.
     */
    private int countDownTime = 60;
    private ImageView checkBox;
    /**
     * True means the terms are accepted; it starts ticked, and each checkbox tap flips it and
     * swaps the checkbox image.
     */
    private boolean checkFlag = true;
    /**
     * Holds the MD5 of the lowercased password set in registerTask(), so the success handler saves
     * the same hash that was sent.
     */
    private String pwd = "";

    /**
     * loginType and userWq are set by the social button that was tapped and later sent as
     * login_type and auth_type.
     */
    private String loginType = "";
    /**
     * Filled by authListener.onComplete and read by initLoginParam(); they keep the values of the
     * most recent authorization.
     */
    private String userToken, userId, nick_name, Gender, headimgurl, userWq;

    /**
     * Starts true; isShowPwd() flips it on each tap of the eye icon.
     */
    private boolean isShowPwd = true;
    private LoginActivity.LoginCallback callback;

    /**
     * Launches this screen with a LoginCallback; the callback is stored in ObjectSessionStore and
     * only its returned key string goes into the extras under "callback".
     */
    public static void show(Activity activity, LoginActivity.LoginCallback callback) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        Bundle bundle = new Bundle();
        // Stores the callback under a key because Intent extras cannot carry an arbitrary listener
        // object; onInitParams() reads it back with the same key.
        bundle.putString("callback", ObjectSessionStore.insertObject(callback));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected void onInitParams(Bundle bundle) {
        // Looks up the callback by the key that show() put in the extras; when the screen was
        // launched another way the callback can be null, and both success paths check for that.
        callback = (LoginActivity.LoginCallback) ObjectSessionStore.getObject(bundle.getString("callback"));
    }


    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout must be set before initview(), because every findViewById there reads from
        // it.
        setContentView(R.layout.register_layout);

        initview();

    }


    private void initview() {
        isImgPwd = (ImageView) findViewById(R.id.img_isPwd);
        isImgPwd.setOnClickListener(this);
        isImgPwd.setSelected(isShowPwd);
        imgUser = (ImageView) findViewById(R.id.phone_text);
        imgPwd = (ImageView) findViewById(R.id.pwd_text);
        imgPwdConfirm = (ImageView) findViewById(R.id.confirm_pwd_text);
        imgCode = (ImageView) findViewById(R.id.verifi);
        imgCodeYao = (ImageView) findViewById(R.id.confirm_yaoqing_text);
        lineUser = findViewById(R.id.line_name_edit);
        linePwd = findViewById(R.id.line_pwd_edit);
        linePwdConfirm = findViewById(R.id.line_confirm_pwd_edit);
        lineCode = findViewById(R.id.line_verifi_edit);
        lineCodeYao = findViewById(R.id.line_confirm_yaoqing_edit);
        abortText = (TextView) findViewById(R.id.login_text);
        abortText.setOnClickListener(this);
        nameEdit = (CleanEditText) findViewById(R.id.name_edit);
        pwdEdit = (CleanEditText) findViewById(R.id.pwd_edit);
        confirmPwdEdit = (CleanEditText) findViewById(R.id.confirm_pwd_edit);
        verifiEdit = (CleanEditText) findViewById(R.id.verifi_edit);
        confirm_yaoqing_edit = (CleanEditText) findViewById(R.id.confirm_yaoqing_edit);
        nameEdit.setOnFocusChangeListener(this);
        pwdEdit.setOnFocusChangeListener(this);
        confirmPwdEdit.setOnFocusChangeListener(this);
        verifiEdit.setOnFocusChangeListener(this);
        confirm_yaoqing_edit.setOnFocusChangeListener(this);
        sendVerBtn = (Button) findViewById(R.id.verification_text);
        sendVerBtn.setOnClickListener(this);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("注册");
        serviceText = (TextView) findViewById(R.id.service_text);
        checkBox = (ImageView) findViewById(R.id.checkbox_img);
        checkBox.setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        findViewById(R.id.btn_weibo).setOnClickListener(this);
        findViewById(R.id.btn_weixin).setOnClickListener(this);
        // Asks the social SDK to authorize before returning user info, so getPlatformInfo() in
        // onClick goes through the platform's authorization flow.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        initServiceText();

    }

    /**
     * Builds the agreement line so that its two phrases are underlined, colored and tappable, each
     * opening a different web page.
     */
    private void initServiceText() {
        String sr = "我接受足球魔方用户服务协议和免责声明";
        // Span positions come from indexOf on the same literal, so the phrase texts here must stay
        // substrings of sr; otherwise indexOf returns -1 and setSpan throws.
        int start = sr.indexOf("足球魔方用户服务协议");
        int start1 = sr.indexOf("免责声明");
        SpannableString spannableStr = new SpannableString(
                sr);
        spannableStr.setSpan(new UnderlineSpan(), start, start + "足球魔方用户服务协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new UnderlineSpan(), start1, start1 + "免责声明".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#5682D9")), start, start + "足球魔方用户服务协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#5682D9")), start1, start1 + "免责声明".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The empty string passed as jump_msg is only logged by the span classes; which page opens
        // depends on the span class alone.
        spannableStr.setSpan(new TVClickableSpan(this, ""), start, start + "足球魔方用户服务协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new TVClickableSpan2(this, ""), start1, start1 + "免责声明".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceText.setText(spannableStr);
        // Without LinkMovementMethod a TextView does not send taps to ClickableSpan, so neither
        // page would open.
        serviceText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 注册
     */
    private void registerTask() {
        // Shows the waiting tip; both the success and fail callbacks hide it.
        Tips.showWaitingTips(this);
        JSONObject j = new JSONObject();
        try {
            j.put("mobile", nameEdit.getText().toString());
            j.put("vcode", verifiEdit.getText().toString());
            // The password is lowercased before hashing, so "Abc123" and "abc123" produce the same
            // hash; the same value is saved locally on success.
            pwd = Md5.StringToMD5(pwdEdit.getText().toString().toLowerCase());
            j.put("passwd", pwd);
            j.put("in_code", confirm_yaoqing_edit.getText().toString());
            // Sends a per-device identifier from DeviceUuidFactory along with the form fields.
            j.put("idfa", new DeviceUuidFactory(this).getDeviceUuid().toString());
        } catch (Exception e) {

        }
        new VolleyTask(this, AppIntefaceUrlConfig.REGISTER_URL).initPOST(j, new DataTaskListener() {

            @Override
            public void success(String result) {
                // Any exception in this block skips the remaining saves and push setup, but the
                // code after the catch still hides the tip and finishes the screen.
                try {
                    JSONObject jso=new JSONObject(result);
                    PersonSharePreference.saveUserRole(jso.getString("role_name"));
                    PersonSharePreference.saveLoginName(nameEdit.getText().toString());
                    PersonSharePreference.saveUserPwd(pwd);
                    LoginUtil.saveUserData(RegisterActivity.this, jso, "", "");
                    //设置极光推送别名
                    Set<String> set = new HashSet<String>();
                    String UMENG_CHANNEL = StrUtil.getAppMetaData(RegisterActivity.this, "UMENG_CHANNEL");
                    set.add(UMENG_CHANNEL);
                    // Tags the device with the channel meta-data and the version name, with dots
                    // replaced by underscores, so "2.3.1" becomes "2_3_1".
                    set.add(Tools.getAppVersionName().replace(".", "_"));
                    // Binds the JPush alias to the returned user_id; the callback only logs the
                    // result code.
                    JPushInterface.setAliasAndTags(RegisterActivity.this, jso.getString("user_id"), set, new TagAliasCallback() {

                        @Override
                        public void gotResult(int arg0, String arg1, Set<String> arg2) {
                            Logger.i("info", "===arg0=" + arg0 + "-arg1" + "=" + arg1 + ";;arg0=" + arg0);
                        }
                    });
                    // The same user_id becomes the MiPush alias, and the channel value becomes a
                    // MiPush topic.
                    MiPushClient.setAlias(RegisterActivity.this, jso.getString("user_id"), null);
                    MiPushClient.subscribe(RegisterActivity.this, StrUtil.getAppMetaData(RegisterActivity.this, "UMENG_CHANNEL"), null);
                } catch (Exception e) {

                }
                Tips.hiddenWaitingTips(RegisterActivity.this);
                // The screen only closes, and the callback and sign-up analytics only run, when a
                // callback was passed in; without one the user stays on this screen.
                if (callback != null) {
                    SoftKeyboardUtil.hidenInputMethod(RegisterActivity.this);
                    // finish() runs before callback.success(), so the caller is notified after
                    // this screen has been asked to close.
                    finish();
                    callback.success();
                    Tools.signupEvent(RegisterActivity.this, nameEdit.getText().toString());
                    Tools.loginEvent(RegisterActivity.this, true, nameEdit.getText().toString());
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(RegisterActivity.this);
                // Shows the error message from the request in an alert; the form keeps its input
                // so the user can retry.
                Tips.showAlert(RegisterActivity.this, error.getMessage());
            }
        });

    }


    /**
     * Ticks every second after a one-second delay; the first tick shows 59, and on the sixtieth
     * tick the count reaches 0 and cancelTimer() resets the button.
     */
    private void timeFun() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the count and the button are only
                // changed on the UI thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        countDownTime--;
                        sendVerBtn.setBackgroundResource(R.color.white);
                        sendVerBtn.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.day_content_font3));
                        sendVerBtn.setText(Html.fromHtml("<font color = '#FF9600'>" + countDownTime + "</font>S后重新发送"));
                        // Keeps the button disabled for as long as the countdown runs;
                        // cancelTimer() turns it back on.
                        sendVerBtn.setClickable(false);
                        if (countDownTime <= 0) {
                            cancelTimer();
                        }
                    }


                });

            }

        }, 1000, 1000);

    }

    private void sendVeri() {
        JSONObject j = new JSONObject();
        try {
            j.put("mobile", nameEdit.getText().toString());
        } catch (Exception e) {

        }
        // The request runs with the extra true flag that VolleyTask's initPOST overload accepts;
        // only the mobile number is sent.
        new VolleyTask(RegisterActivity.this, AppIntefaceUrlConfig.SEND_MCODE_URL).initPOST(j, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    JSONObject j = new JSONObject(result);
                    String code = j.getString("msg_code");
                    // Only msg_code "9004" starts the countdown and shows the sent tip; any other
                    // code in a successful response does neither.
                    if (code.equals("9004")) {
                        timeFun();
                        Tips.showTips(RegisterActivity.this, "验证码已发送，请注意查收");
                    }
                } catch (Exception e) {
                    Tips.showAlert(RegisterActivity.this, "数据解析失败");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showAlert(RegisterActivity.this, error.getMessage());
                // A failed request re-enables the button that onClick disabled before calling
                // sendVeri().
                cancelTimer();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI, which the platform authorization started in
        // onClick needs to deliver its result to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs the checks in order and shows a tip for the first one that fails: terms ticked, a valid
     * mobile number, a password of at least six characters ("12345" fails, "123456" passes), then
     * a non-empty SMS code.
     */
    private boolean check() {
        boolean flag = false;
        if (!checkFlag) {
            Tips.showTips(RegisterActivity.this, "请勾选接受欢呼吧用户服务条款");
        } else if (!Tools.isMObilehone(nameEdit.getText().toString())) {
            Tips.showTips(RegisterActivity.this, "请输入正确的手机号");
        } else if (pwdEdit.getText().toString().length() < 6) {
            Tips.showTips(RegisterActivity.this, StrUtil.getResoucesStr(this, R.string.mf_user_pwd_error_msg));
        } else if (TextUtils.isEmpty(verifiEdit.getText().toString())) {
            Tips.showTips(RegisterActivity.this, "请输入短信验证码");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Each call flips isShowPwd and swaps the password field's input type; when the flag goes
     * false the field gets the visible-password variation, and when it goes true it gets the plain
     * text class with the password variation.
     */
    private void isShowPwd() {
        if (isShowPwd) {
            isShowPwd = false;
            pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            isShowPwd = true;
            pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        isImgPwd.setSelected(isShowPwd);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        pwdEdit.setSelection(pwdEdit.length());
    }

    @Override
    public void onClick(View v) {
        // Every tap on any registered view first passes Tools.isClickAllowed(); when that returns
        // false the click is dropped.
        if (!Tools.isClickAllowed()) {
            return;
        }
        // Views are matched first by reference in this chain, and then the switch below runs for
        // every click, so the social buttons and the eye icon are handled by view id.
        if (v== abortText) {
            if (check()) {
                registerTask();
            }
        } else if (v== sendVerBtn) {
            if (!Tools.isMObilehone(nameEdit.getText().toString())) {
                Tips.showTips(this, "请输入正确的手机号");
            } else {
                // Disables the send button before the request so repeated taps cannot send several
                // codes; sendVeri()'s fail path turns it back on.
                sendVerBtn.setClickable(false);
                sendVeri();
            }
        } else if (v==serviceText) {

        } else if (v== checkBox) {
            checkFlag = !checkFlag;
            if (checkFlag) {
                checkBox.setImageResource(R.drawable.checked_focus);
            } else {
                checkBox.setImageResource(R.drawable.checked_nomal);
            }
        }
        switch (v.getId()) {
            case R.id.btn_qq:
                // The waiting tip is shown before the QQ install check, and authListener hides it
                // when authorization ends.
                Tips.showWaitingTips(this);
                MobclickAgent.onEvent(this, "qq授权");
                loginType = "qq_num";
                userWq = "qq_num";
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    Tips.showWaitingTips(this);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    Tips.showTips("您的QQ版本过低或未安装QQ，需要安装QQ后才能使用！");
                }
                break;
            case R.id.btn_weibo:
                Tips.showWaitingTips(this);
                MobclickAgent.onEvent(this, "sina授权");
                loginType = "wb";
                userWq = "wb";
                // Weibo skips the install check that QQ and WeChat do and goes straight to
                // getPlatformInfo().
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;

            case R.id.btn_weixin:

                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    loginType = "wx";
                    userWq = "wb";
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    Tips.showTips("您的微信版本过低或未安装微信，需要安装微信后才能使用！");
                }
                break;

            case R.id.img_isPwd:
                isShowPwd();
                break;
        }
    }

    private void login(String avatar, String openid, String token, HashMap<String, Object> map) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = avatar;
    }

    /**
     * Restores the send button and stops the timer; it is safe to call more than once because the
     * timer is cancelled only when it is not null.
     */
    private void cancelTimer() {
        sendVerBtn.setClickable(true);
        countDownTime = 60;

        sendVerBtn.setBackgroundResource(R.drawable.register_code_bg);
        sendVerBtn.setText(R.string.magiv_regiter_getcode);
        sendVerBtn.setTextColor(ContextCompat.getColor(this, R.color.score_time));

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // Stops the countdown so no later tick reaches the views of a destroyed screen.
        cancelTimer();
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

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Every view registered with this listener in initview() is a CleanEditText, so the cast
        // holds for them; the clear button shows only while the field has focus.
        CleanEditText editText = (CleanEditText) v;
        editText.isShowClear(hasFocus);
        // Highlights the icon and underline that belong to the focused field and removes the
        // highlight when focus leaves.
        if (v == nameEdit) {
            imgUser.setSelected(hasFocus);
            lineUser.setSelected(hasFocus);
        } else if (v == pwdEdit) {
            imgPwd.setSelected(hasFocus);
            linePwd.setSelected(hasFocus);
        } else if (v == confirmPwdEdit) {
            imgPwdConfirm.setSelected(hasFocus);
            linePwdConfirm.setSelected(hasFocus);
        } else if (v == confirm_yaoqing_edit) {
            imgCodeYao.setSelected(hasFocus);
            lineCodeYao.setSelected(hasFocus);
        } else if (v == verifiEdit) {
            imgCode.setSelected(hasFocus);
            lineCode.setSelected(hasFocus);
        }
    }

    /**
     * Message what 2 starts oauthLogin(), and 3 to 5 show the auth cancel, error and complete
     * toasts; other values are ignored, and returning false lets the handler carry on with its own
     * handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                oauthLogin();
                break;
            case 3:
                Toast.makeText(RegisterActivity.this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(RegisterActivity.this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(RegisterActivity.this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    /**
     * Opens the user agreement page; its URL is read from PersonSharePreference under
     * "user_agreement_agreement_mobile" at tap time, so a later-saved URL is used.
     */
    class TVClickableSpan extends ClickableSpan {
        private Context context;
        private String jump_msg;

        public TVClickableSpan(Context context, String jump_msg) {
            this.context = context;
            this.jump_msg = jump_msg;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps ClickableSpan's default link drawing; the color set in initServiceText() comes
            // from a separate ForegroundColorSpan.
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Logger.i("info", "========jump_msg=" + jump_msg);
            MyWebViewActivity.show(RegisterActivity.this, PersonSharePreference.getStringMes("user_agreement_agreement_mobile"), "足球魔方用户服务协议");
        }
    }

    /**
     * Opens the disclaimer page, whose URL is read from PersonSharePreference at tap time under
     * the disclaimer key.
     */
    class TVClickableSpan2 extends ClickableSpan {
        private Context context;
        private String jump_msg;

        public TVClickableSpan2(Context context, String jump_msg) {
            this.context = context;
            this.jump_msg = jump_msg;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Logger.i("info", "========jump_msg=" + jump_msg);
            String stringMes = PersonSharePreference.getStringMes(PersonSharePreference.disclaimer);
            MyWebViewActivity.show(RegisterActivity.this, stringMes, "免责声明");
        }
    }

    /**
     * Receives the outcome of getPlatformInfo() for all three platforms; every callback hides the
     * waiting tip first.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Tips.hiddenWaitingTips(RegisterActivity.this);
            String strTemp = "";
            // Builds a log line of every returned key and value, with the access_token value
            // replaced by "***".
            for (String key : data.keySet()) {
                // the access token is not written to the log
                strTemp = strTemp + key + " : " + ("access_token".equals(key) ? "***" : data.get(key)) + "\n";
            }
            Logger.i("------temp---->" + strTemp + "---action--->" + action);
            // QQ and WeChat return the user id under "openid" while Weibo returns it under "uid";
            // only the QQ branch also saves the open id.
            if (SHARE_MEDIA.QQ.equals(platform)) {
                userToken = data.get("access_token");
                userId = data.get("openid");
                nick_name = data.get("screen_name");
                Gender = data.get("gender");
                headimgurl = data.get("profile_image_url");
                Logger.i("--userId--->" + userId + "---nick_name--->" + nick_name + "---gender--->" + Gender + "--headimageurl--->" + headimgurl);
                PersonSharePreference.saveUserOpenId(userId);
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                userToken = data.get("access_token");
                userId = data.get("openid");
                nick_name = data.get("screen_name");
                Gender = data.get("gender");
                headimgurl = data.get("profile_image_url");
                Logger.i("--userId--->" + userId + "---nick_name--->" + nick_name + "---gender--->" + Gender + "--headimageurl--->" + headimgurl);
            } else if (SHARE_MEDIA.SINA.equals(platform)) {
                userToken = data.get("access_token");
                userId = data.get("uid");
                nick_name = data.get("screen_name");
                Gender = data.get("gender");
                headimgurl = data.get("profile_image_url");
                Logger.i("--userId--->" + userId + "---nick_name--->" + nick_name + "---gender--->" + Gender + "--headimageurl--->" + headimgurl);
            }

            // Runs for any platform once the shared fields are filled; for a platform not matched
            // above, the fields keep their values from an earlier authorization.
            oauthLogin();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Tips.hiddenWaitingTips(RegisterActivity.this);
            Toast.makeText(RegisterActivity.this, "授权失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Tips.hiddenWaitingTips(RegisterActivity.this);
            Toast.makeText(RegisterActivity.this, "取消登录", Toast.LENGTH_LONG).show();
        }
    };

    private void oauthLogin() {
        // Posts the platform identity built by initLoginParam(), using the initPOST overload that
        // takes three true flags.
        new VolleyTask(this, AppIntefaceUrlConfig.GET_OAUTHLOGIN_URL).initPOST(initLoginParam(), true, true, true, new DataTaskListener() {
            @Override
            public void success(String info) {
                String msg = "";
                try {
                    JSONObject jsonObj = new JSONObject(info);
                    // The "data" field is read as a string and parsed again, so the user object
                    // must be present there; if it is missing, parsing throws and only the message
                    // tip is shown.
                    JSONObject jsonData = new JSONObject(jsonObj.optString("data"));
                    msg = jsonObj.optString("msg");
                    // Only msg_code "9004" saves the login and moves on; other codes just show the
                    // server's msg.
                    if (jsonObj.optString("msg_code").equals("9004")) {
                        PersonSharePreference.saveOauthType(userWq);
                        PersonSharePreference.saveLoginType(loginType);
                        LoginUtil.saveUserData(RegisterActivity.this, jsonData, "", "");
                        String binded = JsonUtility.optString(jsonData, "binded");
                        try {
                            //设置极光推送别名
                            String UMENG_CHANNEL = StrUtil.getAppMetaData(RegisterActivity.this, "UMENG_CHANNEL");
                            Set<String> set = new HashSet<String>();
                            set.add(UMENG_CHANNEL);
                            set.add(Tools.getAppVersionName().replace(".", "_"));
                            try{
                                Logger.i("info", "=====设置小米推送别名=" + jsonData.optString("user_id"));
                                MiPushClient.setAlias(RegisterActivity.this, jsonData.optString("user_id"), null);
                                MiPushClient.subscribe(RegisterActivity.this, UMENG_CHANNEL, null);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            JPushInterface.setAliasAndTags(RegisterActivity.this, jsonData.optString("user_id"), set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int arg0, String arg1, Set<String> arg2) {
                                    Logger.i("info", "===arg0=" + arg0 + "-arg1" + "=" + arg1 + ";;arg0=" + arg0);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }finally {
                            // The finally block runs even if the push setup throws; binded "0"
                            // sends the user to BindPhoneNumberActivity and closes this screen,
                            // and the return also skips the message tip below.
                            if ("0".equals(binded)) {
                                BindPhoneNumberActivity.showActivity(RegisterActivity.this, BindPhoneNumberActivity.PHONE_NUMBER_BIND);
                                RegisterActivity.this.finish();
                                return;
                            }
                            if (callback != null) {
                                callback.success();
                            }
                            Tools.signupEvent(RegisterActivity.this, loginType);
                            // Records the login event with the phone field's text, which can be
                            // empty on a social login.
                            Tools.loginEvent(RegisterActivity.this, true, nameEdit.getText().toString());
                            // Posts the login type on EventBus so that subscribers can react to
                            // the new user data.
                            EventBus.getDefault().post(new MyUserDataEventBean(loginType));

                            SoftKeyboardUtil.hidenInputMethod(RegisterActivity.this);
                            RegisterActivity.this.finish();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.showTips(RegisterActivity.this, msg);
            }

            @Override
            public void fail(VolleyTaskError error) {
                String code = error.getMsg_code();
                String message = error.getMessage();
                // Codes 0026 to 0030 each remove the stored platform authorization for userWq, and
                // 0027 also replaces the message shown; every failure then calls callback.onFail()
                // when a callback exists.
                if (code.equals("0030")) {
                    Tools.deletAuthorize(RegisterActivity.this, userWq);
                } else if (code.equals("0029")) {
                    Tools.deletAuthorize(RegisterActivity.this, userWq);
                } else if (code.equals("0028")) {
                    Tools.deletAuthorize(RegisterActivity.this, userWq);
                } else if (code.equals("0026")) {
                    Tools.deletAuthorize(RegisterActivity.this, userWq);
                } else if (code.equals("0027")) {
                    message = "服务器opend_id无效";
                    Tools.deletAuthorize(RegisterActivity.this, userWq);
                }
                if (callback != null) {
                    callback.onFail();
                }
                Tips.showTips(RegisterActivity.this, message);
            }
        });
    }

    /**
     * Builds the social-login request from the fields filled by authListener and also saves the
     * open id, token and gender locally as it goes.
     */
    private JSONObject initLoginParam() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("open_id", userId);
            PersonSharePreference.saveOpenId(userId);
            jsonObject.put("token", userToken);
            PersonSharePreference.saveToken(userToken);
            Logger.i("----userid-111-->" + PersonSharePreference.getOpenId());
            jsonObject.put("nick_name", nick_name);
            jsonObject.put("gender", Gender);
            PersonSharePreference.saveGender(Gender);
            jsonObject.put("headimgurl", headimgurl);
            jsonObject.put("auth_type", userWq);
            jsonObject.put("login_type", loginType);
            // Sends the same per-device identifier that registerTask() uses.
            jsonObject.put("idfa", new DeviceUuidFactory(this).getDeviceUuid().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
