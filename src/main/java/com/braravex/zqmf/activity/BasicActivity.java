/*
 * Base page. onCreate hands subclasses a non-null Bundle of launch extras in onInitParams before
 * setupViews builds the UI, so the views can rely on parameters already read. Results from child
 * pages reach onBasicActivityResult only when RESULT_OK comes with a non-null Intent, again as a
 * non-null Bundle. The back key is consumed and routed to gobackButtonClick, which subclasses
 * override. It also forwards permission results to XPermissionUtils and exposes play names stored
 * in PersonSharePreference.
 */
package com.braravex.zqmf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 页面基类: onCreate 中先 onInitParams(启动参数) 再 setupViews; 返回键走 gobackButtonClick
 */
public class BasicActivity extends FragmentActivity implements View.OnClickListener {

	protected ObjectMapper mapper = Tools.getMapper();
	/** 跟单/实单页签名 */
	protected String sd = PersonSharePreference.getStringMes(PersonSharePreference.sd);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle params = getIntent().getExtras();
		// An empty Bundle replaces missing extras, so subclasses can call getters without null
		// checks.
		onInitParams(params != null ? params : new Bundle());
		setupViews(savedInstanceState);
	}

	/** 读取启动参数 */
	protected void onInitParams(Bundle params) {
	}

	/** 初始化界面 */
	protected void setupViews(Bundle savedInstanceState) {
	}

	/** 返回按钮/返回键 */
	protected void gobackButtonClick() {
		backToParentActivity();
	}

	protected void backToParentActivity() {
		finish();
	}

	/** 带结果关闭页面, 上一页在 onBasicActivityResult 中收到 bundle */
	protected void BasicActivityFinish(int requestCode, Bundle bundle) {
		// Always sends RESULT_OK with an Intent, even when bundle is null, so the parent's
		// onActivityResult still dispatches it.
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	protected void onBasicActivityResult(int requestCode, Bundle bundle) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and those without data are dropped and never reach
		// onBasicActivityResult.
		if (resultCode == RESULT_OK && data != null) {
			Bundle bundle = data.getExtras();
			onBasicActivityResult(requestCode, bundle != null ? bundle : new Bundle());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gobackButtonClick();
			// Returning true consumes the key, so the page closes on back only through
			// gobackButtonClick.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
	}

	/** 关闭软键盘 */
	public void closeInput() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 打开软键盘 */
	public void openInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput hides the keyboard when it is already showing instead of always opening
		// it.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/** 玩法名称(固定配置 getFiexd 保存) */
	protected String getJc() {
		return PersonSharePreference.getStringMes(PersonSharePreference.jc);
	}

	protected String getYp() {
		return PersonSharePreference.getStringMes(PersonSharePreference.yp);
	}

	protected String getDxq() {
		return PersonSharePreference.getStringMes(PersonSharePreference.dxq);
	}
}
