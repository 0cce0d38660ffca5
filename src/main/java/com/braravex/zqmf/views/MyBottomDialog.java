/*
 * A bottom-anchored input dialog with a title, an edit box and cancel and submit buttons.
 * showDialog sets the layout, positions the window through windowDeploy, shows the dialog and then
 * binds the views and their click handlers. Submit is throttled by Tools.LongSpace and rejects
 * empty text. It then passes the text to MyDialogButtonClick.onConfirm, hides the keyboard and
 * dismisses. Cancel clears the text, hides the keyboard, calls onCancle and dismisses.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

/**
 * 底部输入弹出框，带取消和确定按钮
 */

public class MyBottomDialog extends Dialog{

	private TextView tv_cancel,tv_nametiele,tv_submet;
	private Window window = null;
	private EditText content_edit;
	private String match_id;

	private String ot_type;

	private String bid;
	private long last_time=0;
	private Context context;

	// 点击事件接口
	public MyDialogButtonClick myDialogButtonClick;
	
	public MyBottomDialog(Context context) {
		super(context);
		// Must be requested before setContentView, which showDialog calls later.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		this.context=context;
	}
	/**
	 * 初始化并显示Dialog
	 */
	public void showDialog(int x, int y, String title, String submit_text, String edit_hint_text, String edit_content) {
		setContentView(R.layout.odds_open_dialog);
		windowDeploy(x, y);
		setCanceledOnTouchOutside(false); // Sets whether this dialog is
											// canceled when touched outside the
											// window's bounds. If setting to
											// true, the dialog is set to be
											// cancelable if not already set.
		show();
		/**
		 * 设置取消按钮的点击事件
		 */
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_nametiele=(TextView) findViewById(R.id.tv_nametiele);
		tv_submet=(TextView) findViewById(R.id.tv_submet);
		content_edit=(EditText) findViewById(R.id.content_edit);
		content_edit.setFocusable(true);
		content_edit.setFocusableInTouchMode(true);
		content_edit.requestFocus();
		content_edit.requestFocusFromTouch();
		tv_submet.setText(submit_text);
		// Given content takes priority over the hint; the hint is set only when no content is
		// given.
		if (!TextUtils.isEmpty(edit_content)){
			content_edit.setText(edit_content);
		}else{
			if (!TextUtils.isEmpty(edit_hint_text)) {
				content_edit.setHint(edit_hint_text);
			}
		}
		tv_nametiele.setText(title);
		// The title background must be a GradientDrawable; its fill colour follows the current
		// theme from ThemeSwitchUtils.
		GradientDrawable xmlgDrawable=(GradientDrawable) tv_nametiele.getBackground();
		xmlgDrawable.setColor(context.getResources().getColor(
				ThemeSwitchUtils.getscore_item_bg()));
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				content_edit.setText("");
				window = getWindow();
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(content_edit.getWindowToken(), 0);
				if (myDialogButtonClick!=null) {
					myDialogButtonClick.onCancle();
				}
				dismiss();
			}

		});
		/**
		 * 设置确定按钮的点击事件
		 */
		tv_submet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A tap too soon after the previous one is ignored but still restarts the
				// interval.
				if (!Tools.LongSpace(System.currentTimeMillis(),last_time)) {
					last_time=System.currentTimeMillis();
					return;
				}
				last_time=System.currentTimeMillis();
				// Only the raw length is checked, so text made only of spaces is accepted.
				if (content_edit.getText().toString().length()>0) {
					
				}else{
					Tips.showTips((Activity)context, "内容不能为空！");
					return;
				}

				if (myDialogButtonClick!=null) {
					// onConfirm receives the text before it is cleared below.
					myDialogButtonClick.onConfirm(content_edit.getText().toString());
				}
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(content_edit.getWindowToken(), 0);
				content_edit.setText("");
				dismiss();
			}
		});
	}

	/**
	 * Runs before show, so the animation, bottom gravity and full width apply when the window
	 * appears. The keyboard is requested both by the soft-input mode and by toggleSoftInput.
	 */
	public void windowDeploy(int x, int y) {
		window = getWindow(); // 得到对话框
		window.setWindowAnimations(R.style.AnimaOddDialog); // 设置窗口弹出动画
		window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
		WindowManager.LayoutParams wl = window.getAttributes();
		// 根据x，y坐标设置窗口需要显示的位置
		wl.gravity = Gravity.BOTTOM; // 设置重力
		wl.x = x; // x小于0左移，大于0右移
		wl.y = y; // y小于0上移，大于0下移
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(wl);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the current keyboard state rather than forcing it open.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * The listener is optional; both buttons check it for null before calling it.
	 */
	public void setMyDialogButtonClick(MyDialogButtonClick myDialogButtonClick) {
		this.myDialogButtonClick = myDialogButtonClick;
	}

	/* 点击事件的回调接口 */
	public interface MyDialogButtonClick {
		public void onConfirm(String text); // 确定按钮被点击了的时候回调此方法

		public void onCancle(); // 取消按钮被点击了的时候回调此方法
	}
}
