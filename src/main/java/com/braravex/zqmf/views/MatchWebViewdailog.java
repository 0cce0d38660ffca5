/*
 * Shows a full-width dialog anchored to the bottom of the screen, with content given as a layout
 * id or as a View. windowDeploy sets the animation, transparency, position and width, and asks for
 * the soft keyboard. Only the layout-id overload removes the title bar and calls show().
 */
package com.braravex.zqmf.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.braravex.zqmf.R;

public class MatchWebViewdailog extends Dialog {

    private Context context;

    public MatchWebViewdailog(Context context) {
        super(context);
        this.context = context;
    }

    public void showDialog(int layout, int x, int y, String name) {

        //去除原生自带的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, which is why it runs first.
        setContentView(layout);
        windowDeploy(x, y);
        //点击外部区域不关闭
        setCanceledOnTouchOutside(false);
        show();

    }

    /**
     * This overload neither removes the title nor shows the dialog, so the caller must call
     * show().
     */
    public void showDialog(View layout, int x, int y, String name) {

        setContentView(layout);
        windowDeploy(x, y);
        //点击外部区域不关闭
        setCanceledOnTouchOutside(false);

    }


    private Window window = null;

    /**
     * With BOTTOM gravity, y is measured upward from the bottom edge. MATCH_PARENT width stretches
     * the dialog across the screen.
     */
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.AnimaOddDialog); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.x = x;
        wl.y = y;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        //弹出软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state. If the keyboard is already showing,
        // this call hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
