/*
 * Centred dialog built from the caller's layout that ignores touches outside its window and can be
 * prepared without being shown.
 */
package com.braravex.zqmf.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.braravex.zqmf.R;

/**
 * 居中对话框，isShow 为 false 时只建好内容，由调用方稍后 show()
 */
public class Mydailog extends Dialog {

    public Mydailog(Context context) {
        super(context, R.style.mydialog);
    }

    public void showDialog(int layout, int x, int y, boolean isShow) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
        // Touches outside the window do not close it, so only the layout's own controls or the
        // back key can.
        setCanceledOnTouchOutside(false);
        // With isShow false, everything is prepared and the caller shows it later.
        if (isShow) {
            show();
        }
    }
}
