/*
 * A title-less dialog holding a supplied view, centred over a transparent window background and
 * cancelled by touches outside it.
 */
package com.braravex.zqmf.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

public class ScoreDetailDialog extends Dialog {

	private Window window = null;
	private Context context;
	
	public ScoreDetailDialog(Context context, View view) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		this.context = context;
	}

	/** 设置window属性 */
	public void windowDeploy(int x, int y) {
		window = getWindow();
		window.getAttributes();

		window.setGravity(Gravity.CENTER);

		window.setBackgroundDrawableResource(android.R.color.transparent);
	}

	/** 弹出自定义Dialog */
	public void showDialog(int x, int y, boolean isFocus) {
		windowDeploy(x, y);
		setCanceledOnTouchOutside(true); // 设置窗口外边点击可取消
		// With isFocus false the window is configured but the dialog is not shown.
		if (isFocus) {
			show();
		}
	}
	public void showDialog(int layoutID,int x, int y) {
		// The layout resource replaces the view given to the constructor before the dialog shows.
		setContentView(layoutID);
		windowDeploy(x, y);
		setCanceledOnTouchOutside(true); // 设置窗口外边点击可取消
		
		show();
	}
	
	

}
