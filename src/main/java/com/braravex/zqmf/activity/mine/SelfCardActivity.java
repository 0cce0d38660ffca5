/*
 * Shows the logged-in user's profile card and lets them edit their introduction and preferred
 * leagues. Setup binds the views, then posts the user id to the profile endpoint. The success
 * callback fills in the name, fan count, combined balance, avatar and VIP badge. It also stores
 * the loaded introduction and league text in fields, and only after that attaches the save button
 * listener. A save click validates both fields, compares them with the stored values, and if
 * something changed posts them to the edit endpoint while a waiting tip is shown.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * @function 编辑个人卡片
 */
public class SelfCardActivity extends BasicActivity implements View.OnClickListener {

    private CommonTopView topview;
    private ImageView headimg, vipImg;
    private TextView nameText, fansText, moneyText;
    private Button abortBtn;
    private EditText adeptEdit, introduceEdit;

    /**
     * Text as last loaded from the server; the save click compares the edited fields against these
     * to detect an unchanged form. Both stay null until the profile request succeeds.
     */
    private String summary, adeptStr;

    /**
     * Starts this screen from the given activity with no extras, which is why onInitParams has
     * nothing to read.
     */
    public static void show(Activity context) {
        Intent intent = new Intent(context, SelfCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.self_card_layout);
        initview();
        // Views must be bound before the request starts, since its callback writes into them.
        getTask();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        // The right-hand text is made visible and given the money icon with an empty label;
        // onClick matches this same view by identity to open recharge.
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.money_2x);
        topview.setAppTitle("修改个人信息");
        topview.getRightTextView().setOnClickListener(this);

        headimg = (ImageView) findViewById(R.id.image);
        vipImg = (ImageView) findViewById(R.id.vip_img);
        nameText = (TextView) findViewById(R.id.name);
        fansText = (TextView) findViewById(R.id.fans);
        moneyText = (TextView) findViewById(R.id.money);

        abortBtn = (Button) findViewById(R.id.abort_btn);
        adeptEdit = (EditText) findViewById(R.id.adept_edit);
        introduceEdit = (EditText) findViewById(R.id.introduce_edit);
    }

    private void getTask() {

        JSONObject jsonObject = new JSONObject();
        try {
            // An exception from put is swallowed, so the request is still sent even if the id
            // could not be added.
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }

        VolleyTask volleyTask = new VolleyTask(SelfCardActivity.this, AppIntefaceUrlConfig.EDIT_USERINFO);
        volleyTask.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    nameText.setText(jsonObject.optString("nick_name"));
                    String fansCount = jsonObject.optString("fans_count");
                    // StrUtil.toInt converts the count text and the label shows that integer, e.g.
                    // "12" becomes 粉丝数：12人.
                    int fansNumb = StrUtil.toInt(fansCount);
                    fansText.setText("粉丝数：" + fansNumb + "人");
                    summary = jsonObject.optString("summary");
                    introduceEdit.setText(summary);
                    adeptStr = jsonObject.optString("good_league");
                    adeptEdit.setText(adeptStr);

                    String money = jsonObject.optString("money");
                    String wallet_money = jsonObject.optString("wallet_money");
                    // Both amounts are converted to doubles and merged by Tools into one display
                    // string; an empty or "0" result is shown as 0.00.
                    money = Tools.getUserMoneyaddWalletMoney(StrUtil.toDouble(money), StrUtil.toDouble(wallet_money));
                    if ("".equals(money) || "0".equals(money))
                        moneyText.setText("0.00");
                    else
                        moneyText.setText(money);

                    jsonObject.optString("profile_image_url");
                    // The avatar is loaded from the image URL kept in preferences, with the moren
                    // drawable as placeholder.
                    GlideImageUtil.getInstance().glideLoadImage(SelfCardActivity.this, PersonSharePreference.getUserImgURL(), headimg, R.drawable.moren);

                    int role = StrUtil.toInt(jsonObject.optString("role"));
                    // Roles above 1 show the VIP badge; a role of 1 or below hides it.
                    if (role > 1)
                        vipImg.setVisibility(View.VISIBLE);
                    else
                        vipImg.setVisibility(View.GONE);

                    // The save listener is attached only at the end of a successful parse, so by
                    // the time a click can run, summary and adeptStr have been assigned.
                    abortBtn.setOnClickListener(SelfCardActivity.this);

                } catch (Exception e) {
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure only a tip is shown, and the save button gets no listener.
                Tips.showTips(SelfCardActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Formats a numeric string with a DecimalFormat pattern, e.g. "3.14159" with "0.00" gives
     * "3.14"; empty or unparsable input yields "0.00".
     */
    private String resultStr(String result, String pattern) {
        if (TextUtils.isEmpty(result))
            return "0.00";
        try {
            double d1 = Double.parseDouble(result);
            DecimalFormat df = new DecimalFormat(pattern);// 格式化,保留具体的小数位
            result = df.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
            result = "0.00";
        }

        return result;
    }

    private void editTask() {
        // The waiting tip is hidden in both callbacks: after the message is shown on success, and
        // before the error is shown on failure.
        Tips.showWaitingTips(SelfCardActivity.this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            // The current edit box text is sent, not the stored fields.
            jsonObject.put("summary", introduceEdit.getText().toString());
            jsonObject.put("good_league", adeptEdit.getText().toString());
        } catch (Exception e) {
        }

        VolleyTask volleyTask = new VolleyTask(SelfCardActivity.this, AppIntefaceUrlConfig.DOEDIT_USERINFO);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The server's msg text is shown as is; summary and adeptStr are not updated
                    // here, so a later save is still compared against the values first loaded.
                    Tips.showTips(SelfCardActivity.this, jsonObject.optString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.hiddenWaitingTips(SelfCardActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(SelfCardActivity.this);
                Tips.showTips(SelfCardActivity.this, error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity: the top-right text logs an analytics event and opens
        // recharge, and the save button runs validation.
        if (v == topview.getRightTextView()) {
            MobclickAgent.onEvent(this, "foot_chongzhi");
            RechargeActivity.show(this);
        } else if (v == abortBtn) {
            String introduceStr = introduceEdit.getText().toString();
            // Checks run in order and stop at the first failure: introduction present,
            // introduction at most 50 by StrUtil's length measure, leagues present, leagues at
            // most 10.
            if (introduceEdit.getText().length() < 1) {
                Tips.showTips(SelfCardActivity.this, "请填写个人介绍");
                return;
            }

            double introLength = StrUtil.getStringLength(introduceEdit.getText().toString());
            if (introLength > 50) {
                Tips.showTips(SelfCardActivity.this, "个人介绍不能超过50个字!");
                return;
            }

            String adeptStr = adeptEdit.getText().toString();
            if (adeptEdit.getText().length() < 1) {
                Tips.showTips(SelfCardActivity.this, "请填写擅长联赛");
                return;
            }

            double adeptLength = StrUtil.getStringLength(adeptEdit.getText().toString());
            if (adeptLength > 10) {
                Tips.showTips(SelfCardActivity.this, "擅长联赛不能超过10个字");
                return;
            }

            // The local adeptStr shadows the field, so this.adeptStr is the loaded value; the
            // request is skipped only when both texts equal what was loaded.
            if (this.adeptStr.equals(adeptStr) && summary.equals(introduceStr)) {
                Tips.showTips(SelfCardActivity.this, "信息没有修改...");
                return;
            }

            editTask();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, keyed by the class simple
        // name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this); // 统计时长
    }

}
