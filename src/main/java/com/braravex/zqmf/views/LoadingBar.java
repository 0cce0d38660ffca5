/*
 * Overlay shown during a request: a white background, a centred spinner, and clickable so touches
 * stop here instead of reaching the views beneath.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 请求时盖在页面上的加载层：半透明底色，中间转圈，拦住下面的点击
 */
public class LoadingBar extends FrameLayout {
	private ProgressBar progressBar;

	public LoadingBar(Context context) {
		super(context);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setClickable(true);
		progressBar = new ProgressBar(context);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/**
	 * Hides the spinner and the overlay itself, letting touches reach the views below again.
	 */
	public void dismiss() {
		progressBar.setVisibility(GONE);
		setVisibility(GONE);
	}
}
