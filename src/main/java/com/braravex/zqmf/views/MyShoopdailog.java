/*
 * Centred dialog with a transparent window background whose content is the caller's layout.
 * showDialog sets the content, offsets the window, and shows it at once.
 */
package com.braravex.zqmf.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.braravex.zqmf.R;

/**
 * 居中弹出的对话框，内容为调用方给的布局
 */
public class MyShoopdailog extends Dialog {

    public MyShoopdailog(Context context) {
        super(context, R.style.mydialog);
    }

    public void showDialog(int layout, int x, int y) {
        //去除原生自带的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // With CENTER gravity, x and y shift the window away from the centre, in pixels.
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
        show();
    }
}
