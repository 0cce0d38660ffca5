/*
 * Shows a dialog that offers ways to create an account. showDialog builds the window, greets the
 * stored nickname and picks a themed background. It shows the old-user entry only when the stored
 * login-enter type is "2". Each register entry opens its screen with a callback that closes the
 * dialog on success. windowDeploy sets the window position before the dialog is shown.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.RegisterActivity2;
import com.braravex.zqmf.activity.mine.RegisterOldActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

public class LoginNewAccountdailog extends Dialog {

    /**
     * Saved at construction, but the click handlers use the context passed to showDialog instead.
     */
    private Context context;

    public LoginNewAccountdailog(Context context) {
        super(context);
        this.context = context;
    }

    private TextView tv_name, tv_createnew, tv_createold;
    private LinearLayout ll_null;
    private ImageView im_colse;


    /**
     * The context must be an Activity, because the register handlers cast it. Call this once per
     * instance, since requestWindowFeature only works before setContentView. x and y become window
     * offsets through windowDeploy.
     */
    public void showDialog(final Context context, int x, int y) {
        //去除原生自带的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_createaccounts_dialog);
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        im_colse = (ImageView) findViewById(R.id.im_colse);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_createnew = (TextView) findViewById(R.id.tv_createnew);
        tv_createold = (TextView) findViewById(R.id.tv_createold);
        // The background drawable is picked by ThemeSwitchUtils.getold() each time the dialog is
        // shown, so theme changes apply on the next showing.
        ll_null.setBackgroundResource(ThemeSwitchUtils.getold());
        tv_name.setText("你好，" + PersonSharePreference.getNickName() + "\n欢迎来到足球魔方");

        //  登录类型为 2 时显示老用户入口
        if (PersonSharePreference.getlogin_enter_type().equals("2")) {
            tv_createold.setVisibility(View.VISIBLE);
        } else {
            tv_createold.setVisibility(View.GONE);
        }
        im_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNewAccountdailog.this.dismiss();
            }
        });
        tv_createnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the dialog closes. onFail does nothing, so the dialog stays open
                // behind a failed or cancelled registration.
                RegisterActivity2.show((Activity) context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {

                        LoginNewAccountdailog.this.dismiss();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });
        tv_createold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RegisterOldActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        LoginNewAccountdailog.this.dismiss();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });

        // The window attributes are set before show(), so the first display already uses the
        // animation, transparency and offsets.
        windowDeploy(x, y);
        //点击外部区域不关闭
        setCanceledOnTouchOutside(false);
        show();
    }

    private Window window = null;

    /**
     * Writes x and y into the window's layout params as offsets. Calling it again after show()
     * moves the open dialog.
     */
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.translucent); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
    }
}
