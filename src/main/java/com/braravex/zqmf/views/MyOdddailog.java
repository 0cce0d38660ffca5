/*
 * Dialog docked to the bottom of the screen for posting an opinion on a match's odds. showDialog
 * sets the layout, wires cancel and submit, docks the window at full width with the keyboard
 * requested, and shows it. Submit rejects blank text and passes the content, with matchId, ot_type
 * and bid, to addAnalyze, which posts it and dismisses on success.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 赔率详情页底部弹出的发表意见（预测评论）输入框
 */
public class MyOdddailog extends Dialog {

    private Activity context;

    public MyOdddailog(Activity context) {
        super(context, R.style.mydialog);
        this.context = context;
    }

    /**
     * company is only shown as the title; matchId, ot_type and bid are captured by the submit
     * listener.
     */
    public void showDialog(int layout, int x, int y, final String matchId, final String ot_type, final String bid, String company) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        final EditText content_edit = (EditText) findViewById(R.id.content_edit);
        ((TextView) findViewById(R.id.tv_nametiele)).setText(company);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_submet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = content_edit.getText().toString();
                // Whitespace-only input counts as empty: a prompt is shown and nothing is sent.
                if (TextUtils.isEmpty(content.trim())) {
                    Tips.showTips(context, "请输入内容");
                    return;
                }
                addAnalyze(matchId, ot_type, bid, content);
            }
        });
        Window window = getWindow();
        // The window settings are applied before show, so the first display already uses the
        // bottom gravity, the full width and the animation style.
        window.setWindowAnimations(R.style.AnimaOddDialog);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.x = x;
        wl.y = y;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Asks for the soft keyboard to open when the window gets focus, so the user can type at
        // once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setCanceledOnTouchOutside(true);
        show();
    }

    private void addAnalyze(String matchId, String ot_type, String bid, String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());
            object.put("match_id", matchId);
            object.put("ot_type", ot_type);
            object.put("bid", bid);
            // The content is URL-encoded as UTF-8 before going into the JSON, so the server
            // receives percent-encoded text; for example, a space becomes +.
            object.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The waiting tip is hidden on both success and failure.
        Tips.showWaitingTips(context);
        new VolleyTask(context, AppIntefaceUrlConfig.ODDS_ADDANALYZE).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                Tips.hiddenWaitingTips(context);
                try {
                    Tips.showTips(context, new JSONObject(data).optString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog closes after any successful response, whatever msg says. On failure
                // it stays open with the text intact, so it can be submitted again.
                dismiss();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(context);
                Tips.showTips(context, error.getMessage());
            }
        });
    }
}
