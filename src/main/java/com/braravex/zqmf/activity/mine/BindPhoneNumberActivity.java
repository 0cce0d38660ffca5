/*
 * Binds a phone number to the logged-in account or replaces the stored one, depending on mbType.
 * The user types a phone number, an SMS verification code and a password. Each field's focus
 * listener highlights its icon and underline, and each text change decides whether the confirm
 * button is enabled. The verification button posts a send-code request; on success it starts a
 * one-second countdown that keeps the button disabled, and cancelTimer restores the button.
 * Confirm validates the input, posts it to the bind or remove endpoint, updates
 * PersonSharePreference, posts EventBus events and finishes, while backToParentActivity in bind
 * mode asks before clearing the user's login data.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.eventbus.BindPhoneEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CleanEditText;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyCancleConfirmDailog;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class BindPhoneNumberActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    /**
     * nameEdit's text is validated as a mobile number and sent as "phone", verifiEdit's text is
     * sent as "vcode", and pwd_edit's text is hashed and sent as "passwd".
     */
    private CleanEditText nameEdit, verifiEdit, pwd_edit;
    private Button btnVerification,  btnConfirm;
    /**
     * These icons' selected state follows the focus of their matching field; imgIsPwd instead
     * mirrors isShowPwd.
     */
    private ImageView phone_text, imgPwd, imgIsPwd, verifi;
    /**
     * The line_* views are underlines recoloured on focus. llBindTips is visible only in bind
     * mode, and llUpPhone, with tvOldPhone, only in update mode.
     */
    private View line_name_edit,line_verifi_edit, line_pwd_edit, llBindTips,llUpPhone;
    private TextView tvOldPhone;
    /**
     * Null whenever no countdown is running; cancelTimer sets it back to null after cancelling.
     */
    private Timer timer;
    /**
     * 绑定
     */
    public final static int PHONE_NUMBER_BIND = 2;
    /**
     * 更换手机
     */
    public final static int PHONE_NUMBER_UPDATE = 3;
    /**
     * Decides the title, which sections are visible, which endpoint confirm calls, how back
     * behaves, and the "type" sent with the code request.
     */
    private int mbType = PHONE_NUMBER_BIND;
    /**
     * Toggled by imgIsPwd through isShowPwd() and copied into imgIsPwd's selected state after each
     * toggle.
     */
    private boolean isShowPwd = true;

    /**
     * @param context activity
     * @param mbType  PHONE_NUMBER_BIND 绑定，PHONE_NUMBER_UPDATE 更换手机
     */
    public static void showActivity(Activity context, int mbType) {
        // The mode travels as an int extra under the key "mbType".
        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
        Bundle b = new Bundle();
        b.putInt("mbType", mbType);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Restores mbType from the saved state when one exists; when savedInstanceState is null,
     * mbType keeps its default PHONE_NUMBER_BIND.
     */
    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mbType = savedInstanceState.getInt("mbType");
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone_number);
        // initView must run before initData, because initData uses topview, llUpPhone, llBindTips
        // and tvOldPhone, which stay null until findViewById assigns them.
        initView();
        initData();
    }

    private void initView() {
        topview = (CommonTopView) findViewById(R.id.topview);
        nameEdit = (CleanEditText) findViewById(R.id.name_edit);
        verifiEdit = (CleanEditText) findViewById(R.id.verifi_edit);
        pwd_edit = (CleanEditText) findViewById(R.id.pwd_edit);
        btnVerification = (Button) findViewById(R.id.btnVerification);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        phone_text = (ImageView) findViewById(R.id.phone_text);
        imgPwd = (ImageView) findViewById(R.id.imgPwd);
        imgIsPwd = (ImageView) findViewById(R.id.imgIsPwd);
        verifi = (ImageView) findViewById(R.id.verifi);

        line_name_edit = findViewById(R.id.line_name_edit);
        line_verifi_edit = findViewById(R.id.line_verifi_edit);
        line_pwd_edit = findViewById(R.id.line_pwd_edit);

        llBindTips = findViewById(R.id.llBindTips);
        llUpPhone = findViewById(R.id.llUpPhone);
        tvOldPhone = (TextView) findViewById(R.id.tvOldPhone);

        btnVerification.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        imgIsPwd.setOnClickListener(this);
        // Sets the icon's initial state from isShowPwd so it is correct before the first tap.
        imgIsPwd.setSelected(isShowPwd);

        // 手机号
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phone_text.setSelected(hasFocus);
                nameEdit.isShowClear(hasFocus);
                if (hasFocus) {
                    line_name_edit.setBackgroundResource(R.color.score_time);
                } else {
                    line_name_edit.setBackgroundResource(R.color.common_line_color);
                }
            }
        });

        // 验证码
        verifiEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                verifi.setSelected(hasFocus);
                verifiEdit.isShowClear(hasFocus);
                if (hasFocus) {
                    line_verifi_edit.setBackgroundResource(R.color.score_time);
                } else {
                    line_verifi_edit.setBackgroundResource(R.color.common_line_color);
                }
            }
        });
        // 密码
        pwd_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                imgPwd.setSelected(hasFocus);
                pwd_edit.isShowClear(hasFocus);
                if (hasFocus) {
                    line_pwd_edit.setBackgroundResource(R.color.score_time);
                } else {
                    line_pwd_edit.setBackgroundResource(R.color.common_line_color);
                }
            }
        });

        // Any change in any of the three fields re-checks all three, so the button state always
        // reflects the current contents of every field.
        nameEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {
            @Override
            public void isInputData() {
                isInputUserNameAndPwd();
            }
        });
        verifiEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {
            @Override
            public void isInputData() {
                isInputUserNameAndPwd();
            }
        });
        pwd_edit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {
            @Override
            public void isInputData() {
                isInputUserNameAndPwd();
            }
        });
    }

    private void initData() {
        // Any mode other than PHONE_NUMBER_BIND gets the update title and layout, while the old
        // number below is filled only for PHONE_NUMBER_UPDATE.
        topview.setAppTitle(mbType == PHONE_NUMBER_BIND ? "绑定手机号" : "更换手机号");
        llUpPhone.setVisibility(mbType == PHONE_NUMBER_BIND ? View.GONE : View.VISIBLE);
        llBindTips.setVisibility(mbType == PHONE_NUMBER_BIND ? View.VISIBLE : View.GONE);
        if (mbType == PHONE_NUMBER_UPDATE) {
            // Reads the number that the success handlers store through saveUserPhone.
            String phone = PersonSharePreference.getUserPhone();
            tvOldPhone.setText(phone);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerification://获取验证码
                sendVeri();
                break;
            case R.id.btnConfirm://确定
                // Nothing is sent unless checkInputSubmit passes; bind mode calls
                // modifyPhoneNumberTask, and every other mode calls removePhone.
                if (checkInputSubmit()) {
                    if (mbType == PHONE_NUMBER_BIND) {
                        modifyPhoneNumberTask();
                    } else {
                        removePhone();
                    }
                }
                break;
            case R.id.imgIsPwd://是否显示密码
                isShowPwd();
                break;
        }
    }

    /**
     * 切换密码明文/密文显示
     */
    private void isShowPwd() {
        // When the flag is true it becomes false and the visible-password variation is applied;
        // otherwise it becomes true and a plain text class with the password variation is applied.
        if (isShowPwd) {
            isShowPwd = false;
            pwd_edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            isShowPwd = true;
            pwd_edit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        imgIsPwd.setSelected(isShowPwd);
        // Moves the caret back to the end of the text after the input type has been replaced.
        pwd_edit.setSelection(pwd_edit.length());
    }

    /**
     * Checks run in order, and the first failure shows its tip and returns false. The code is only
     * checked for being non-empty. The password needs at least six characters, so "abc12" is
     * rejected and "abc123" passes.
     */
    private boolean checkInputSubmit() {
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Tips.showTips(this, "请输入手机号码！");
            return false;
        }

        if (!Tools.isMObilehone(name)) {
            Tips.showTips(this, "请输入正确的手机号码！");
            return false;
        }

        if (TextUtils.isEmpty(verifiEdit.getText().toString())) {
            Tips.showTips(this, "请输入验证码");
            return false;
        }

        if (pwd_edit.getText().toString().length() < 6) {
            Tips.showTips(this, "请输入密码,密码不小于6位");
            return false;
        }

        return true;
    }

    /**
     * 倒计时
     */
    private void timeFun() {
        // Cancels any running countdown first; otherwise two timers would decrement the same
        // counter and it would fall twice a second.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // TimerTask runs off the UI thread, so each tick posts its work to runOnUiThread, and
        // countDownTime changes only there. With a delay and period of 1000 ms, the first tick
        // shows 59S one second after sending, and the sixtieth tick reaches 0 and calls
        // cancelTimer.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDownTime--;
                        btnVerification.setBackgroundResource(R.color.white);
                        btnVerification.setTextColor(ContextCompat.getColor(BindPhoneNumberActivity.this,R.color.day_content_font3));
                        btnVerification.setText(Html.fromHtml("<font color = '#FF9600'>"+ countDownTime
                                + "S</font>后重新发送"));
                        // Set again on every tick, so the button stays unclickable for the whole
                        // countdown.
                        btnVerification.setClickable(false);
                        if (countDownTime <= 0) {
                            cancelTimer();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Restores the button's background, text, colour and clickability and resets the counter to
     * 60. The timer is null-checked, so calling it with no countdown running, as the send-failure
     * path may do, only resets the button.
     */
    private void cancelTimer() {
        btnVerification.setClickable(true);
        countDownTime = 60;
        btnVerification.setBackgroundResource(R.drawable.register_code_bg);
        btnVerification.setText(R.string.magiv_regiter_getcode);
        btnVerification.setTextColor(ContextCompat.getColor(this,R.color.score_time));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Seconds left in the countdown; 60 whenever no countdown runs.
     */
    private int countDownTime = 60;

    /**
     * 发送验证码
     */
    private void sendVeri() {
        JSONObject p = new JSONObject();
        try {
            p.put("user_id", PersonSharePreference.getUserLogInId());
            // The number comes straight from the field, so in update mode the code is requested
            // for the newly typed number.
            p.put("phone", nameEdit.getText().toString());//可能更换手机号码
            p.put("type", mbType);
        } catch (Exception e) {
        }

        new VolleyTask(this, AppIntefaceUrlConfig.SEND_MCODEA_URL).initPOST(p, true,
                new DataTaskListener() {

                    @Override
                    public void fail(VolleyTaskError error) {
                        // A failed request returns the button to its clickable state.
                        error.printStackTrace();
                        Tips.showTips(BindPhoneNumberActivity.this, error.getMessage());
                        cancelTimer();
                    }

                    @Override
                    public void success(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // Only msg_code "9004" starts the countdown and shows the sent tip;
                            // other codes show nothing. A missing key makes getString throw, which
                            // ends in the parse-failure tip.
                            if (json.getString("msg_code").equals("9004")) {
                                //发送成功 并开始倒计时。
                                timeFun();
                                Tips.showTips(BindPhoneNumberActivity.this, "验证码已发送，请注意查收");
                            }
                        } catch (Exception e) {
                            Tips.showTips(BindPhoneNumberActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * 修改绑定
     */
    private void modifyPhoneNumberTask() {
        // The waiting tip is hidden in both fail and success before anything else is shown.
        Tips.showWaitingTips();
        JSONObject p = new JSONObject();
        try {
            p.put("user_id", PersonSharePreference.getUserLogInId());
            p.put("phone", nameEdit.getText().toString());
            p.put("vcode", verifiEdit.getText().toString());
            // The password is lowercased before hashing, so "AbC123" and "abc123" send the same
            // hash.
            p.put("passwd", Md5.StringToMD5(pwd_edit.getText().toString().toLowerCase()));
        } catch (Exception e) {
        }

        new VolleyTask(this, AppIntefaceUrlConfig.UPDIND_PHONE)
                .initPOST(p, true, new DataTaskListener() {

                    @Override
                    public void fail(VolleyTaskError error) {
                        Tips.hiddenWaitingTips();
                        Tips.showTips(BindPhoneNumberActivity.this, error.getMessage());
                    }

                    @Override
                    public void success(String s) {
                        Tips.hiddenWaitingTips();
                        try {
                            JSONObject json = new JSONObject(s);
                            String str = json.getString("msg");
                            // The server's msg is shown for every msg_code, before the success
                            // check.
                            Tips.showTips(BindPhoneNumberActivity.this, str);
                            // On "9004", the countdown stops, the bind flag is stored as "1", the
                            // raw typed number is saved, the keyboard is hidden,
                            // VipReservationBean and BindPhoneEventBean are posted, and the screen
                            // closes.
                            if (json.getString("msg_code").equals("9004")) {
                                cancelTimer();
                                PersonSharePreference.setStringMes("user_bind_phone_number", "1");
                                PersonSharePreference.saveUserPhone(nameEdit.getText().toString());
                                SoftKeyboardUtil.hidenInputMethod(BindPhoneNumberActivity.this);
                                EventBus.getDefault().post(new VipReservationBean());
                                EventBus.getDefault().post(new BindPhoneEventBean());
                                finish();
                            }
                        } catch (Exception e) {
                            Tips.showTips(BindPhoneNumberActivity.this, "数据有误");
                        }
                    }
                });
    }

    /**
     * 解绑
     */
    private void removePhone() {
        Tips.showWaitingTips();
        JSONObject p = new JSONObject();
        try {
            p.put("user_id", PersonSharePreference.getUserLogInId());
            p.put("phone", nameEdit.getText().toString());
            p.put("vcode", verifiEdit.getText().toString());
            // Same payload and hashing as the bind request; only the endpoint differs.
            p.put("passwd", Md5.StringToMD5(pwd_edit.getText().toString().toLowerCase()));
        } catch (Exception e) {
        }

        new VolleyTask(this, AppIntefaceUrlConfig.REMOVE_PHONE)
                .initPOST(p, true, new DataTaskListener() {

                    @Override
                    public void fail(VolleyTaskError error) {
                        Tips.hiddenWaitingTips();
                        Tips.showTips(BindPhoneNumberActivity.this, error.getMessage());
                    }

                    @Override
                    public void success(String s) {
                        Tips.hiddenWaitingTips();
                        try {
                            JSONObject json = new JSONObject(s);
                            String str = json.getString("msg");
                            // On "9004" the flag "1" is stored as in the bind path, but only
                            // VipReservationBean is posted, not BindPhoneEventBean.
                            if (json.getString("msg_code").equals("9004")) {
                                PersonSharePreference.setStringMes("user_bind_phone_number", "1");
                                cancelTimer();
                                // Saves the number after StrUtil.getPhoneHide, whereas the bind
                                // path saves the number as typed.
                                PersonSharePreference.saveUserPhone(StrUtil.getPhoneHide(nameEdit.getText().toString()));
                                SoftKeyboardUtil.hidenInputMethod(BindPhoneNumberActivity.this);
                                EventBus.getDefault().post(new VipReservationBean());
                                finish();
                            }
                            // Runs for every msg_code, including after finish() on success, so the
                            // server message is still shown.
                            Tips.showTips(BindPhoneNumberActivity.this, str);

                        } catch (Exception e) {
                            Tips.showTips(BindPhoneNumberActivity.this, "数据有误");
                        }
                    }
                });
    }

    /**
     * 验证是否输入用户名和密码
     */
    private void isInputUserNameAndPwd() {
        // Only enables the button when all three fields are non-empty; format and length rules are
        // left to checkInputSubmit.
        if (nameEdit.length() > 0
                && verifiEdit.length() > 0
                && pwd_edit.length() > 0) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    @Override
    protected void backToParentActivity() {
        // In bind mode, leaving requires confirmation through a dialog that cannot be dismissed by
        // tapping outside.
        if (mbType == PHONE_NUMBER_BIND) {
            MyCancleConfirmDailog dailog = new MyCancleConfirmDailog(this, "根据公安要求第三方授权需要绑定手机号才可以登录，返回将无法登录，是否继续");
            dailog.setCanceledOnTouchOutside(false);
            dailog.setMyCCDailogListener(new MyCancleConfirmDailog.MyCCDailogListener() {
                @Override
                public void onConfirmClick() {
                    try {
                        // Unsets the MiPush alias, sets the JPush alias with an empty callback,
                        // then clears user data with LoginUtil.cleanUserData.
                        MiPushClient.unsetAlias(BindPhoneNumberActivity.this, "", null);
                        JPushInterface.setAlias(BindPhoneNumberActivity.this, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        LoginUtil.cleanUserData(BindPhoneNumberActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // In finally, so the activity closes even if clearing the aliases or user
                        // data throws.
                        finish();
                    }
                }

                // Cancelling leaves the user on this screen.
                @Override
                public void onCancleClick() {

                }
            });
            dailog.showDialog();

        } else {
            // Any mode other than bind uses the base class's back behaviour.
            super.backToParentActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further ticks are posted to the destroyed activity.
        cancelTimer();
    }
}
