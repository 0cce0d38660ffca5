/*
 * Full-size overlay with a centered spinner that consumes taps; hide walks the activity's content
 * root and removes every LoadingView child, so any number added there are cleared together.
 */
package com.braravex.commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 请求时盖在页面内容上的加载提示
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // 挡住下面页面的点击
        setClickable(true);
    }

    /** 移除页面上的加载提示 */
    public static void hide(Context context) {
        // The context must be an Activity or this cast fails.
        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Iterating from the last index down keeps the remaining indices valid as children are
        // removed.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof LoadingView) {
                viewGroup.removeView(child);
            }
        }
    }
}
