/*
 * A Dialog with a transparent window background, shown through showDialog with either a layout id
 * or a view and an x/y offset. The content is set first, and then the window is centered, moved by
 * the offset, made to cancel on an outside touch and shown.
 */
package com.braravex.zqmf.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 支持背景透明窗口：背景透明的布局 <br/>
 */

public class DataDialog extends Dialog {

	private Context context;

	/**
	 * Assigned only in windowDeploy.
	 */
	private Window window = null;

	public DataDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 展示dialog
	 */
	public void showDialog(int resId,int x, int y) {
		setContentView(resId);
		init( x,y);
	}

	/**
	 * 展示dialog
	 */
	public void showDialog(View view,int x, int y) {
		setContentView(view);
		init( x,y);
	}

	/**
	 * 设置初始化参数
	 */
	private void init(int x, int y) {
		windowDeploy( x,y);
		this.setCanceledOnTouchOutside(true);
		show();
	}


	/**
	 * 设置窗口属性
	 */
	public void windowDeploy(int x, int y) {
		window = getWindow(); // 得到对话框
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		// With CENTER gravity these are pixel offsets from the centered position, so x 0 and y 0
		// leave the dialog exactly centered.
		wl.x = x; // 设置弹出对话框的x坐标
		wl.y = y; // 设置弹出对话框的y坐标
		window.setAttributes(wl);
	}
}
