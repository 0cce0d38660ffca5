/*
 * Adds a strip as tall as the status bar at the top of the activity's decor view, so a colour or
 * drawable can show behind a translucent status bar. The constructor builds and inserts the strip,
 * hidden at first. The two setters only change that strip, so they depend on the constructor
 * having run.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏时在 DecorView 顶部加一条状态栏高度的着色 View, 垫在内容之下(内容用 fitsSystemWindows 让出状态栏)
 */
public class SystemBarTintManager {

	private View mStatusBarTintView;

	public SystemBarTintManager(Activity activity) {
		ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
		int height = 0;
		// The platform dimen is looked up by name; if it is not found the id is 0, the height
		// stays 0 and the strip takes no space.
		int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resId > 0) {
			height = activity.getResources().getDimensionPixelSize(resId);
		}
		mStatusBarTintView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
		params.gravity = Gravity.TOP;
		mStatusBarTintView.setLayoutParams(params);
		mStatusBarTintView.setVisibility(View.GONE);
		// Index 0 makes the strip the first child, so it is drawn beneath the content that is
		// already attached.
		decorViewGroup.addView(mStatusBarTintView, 0);
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setStatusBarTintResource(int res) {
		mStatusBarTintView.setBackgroundResource(res);
	}
}
