/*
 * Shows a dialog whose WebView loads a fixed page, plus a button that records a flag through
 * PersonSharePreference and closes the dialog. The WebView is set up in onCreate after
 * setContentView, since its views only exist from then on. A waiting indicator is shown on the
 * Activity until a page finishes loading. The back key is swallowed, so back does not close the
 * dialog.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class TipsDialog extends Dialog implements View.OnClickListener {
	private WebView wv_recommend_tip;
	private String webUrl;
	private Button bt_tips;
	/**
	 * The Activity used for the waiting indicator and for the files directory that holds the web
	 * cache; it must be set before the dialog is shown.
	 */
	private Activity context;

	private boolean flags = false;

	public TipsDialog(Activity context) {
		super(context);
		this.context = context;
		webUrl = "http://app.example/app/Alerts/ContentById/id/8140";
	}

	public TipsDialog(Activity context, int theme) {
		super(context, theme);
		this.context = context;
		webUrl = "http://app.example/app/Alerts/ContentById/id/8140";
	}

	/**
	 * This constructor takes the Activity from the given context and uses the same URL.
	 */
	public TipsDialog(Context context, String popedom,
			OnCustomDialogListener customDialogListener) {
		super(context);
		if (context instanceof Activity) {
			this.context = (Activity) context;
		}
		webUrl = "http://app.example/app/Alerts/ContentById/id/8140";
	}

	public interface OnCustomDialogListener {
		void back(String result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipsdialog);
		init();
	}

	// 初始化WebView和Button
	private void init() {
		wv_recommend_tip = (WebView) findViewById(R.id.wv_recommend_tip);
		bt_tips = (Button) findViewById(R.id.bt_res_tip);
		bt_tips.setOnClickListener(this);
		wv_recommend_tip.loadUrl(webUrl);
		// Paired with hiddenWaitingTips in onPageFinished, which takes the indicator down once the
		// page has loaded.
		Tips.showWaitingTips(context);

		// 设置WebView属性，能够执行Javascript脚本
		WebSettings webSetting = wv_recommend_tip.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setSupportZoom(true);
		wv_recommend_tip.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
			}
		});
		wv_recommend_tip.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps every navigation inside this
				// WebView instead of handing it to another app.
				view.loadUrl(url);// 如果需要打开别的链接，仍然在本WebView中打开
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Tips.hiddenWaitingTips(context);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

			}

		});

		// 设置缓存模式
		webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 开启DOM storage API 功能
		webSetting.setDomStorageEnabled(true);
		// 开启database storage API 功能
		webSetting.setDatabaseEnabled(true);
		// The database and the app cache share one directory under the app's private files folder.
		String cacheDirPath = context.getFilesDir().getAbsolutePath()
				+ "/webcache";
		Logger.i("cacheDirPath=" + cacheDirPath);
		webSetting.setDatabasePath(cacheDirPath);
		webSetting.setAppCachePath(cacheDirPath);
		webSetting.setAppCacheEnabled(true);

		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super keeps Dialog's default back handling, which would
		// cancel the dialog, from running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_res_tip) {
			// Stores true before dismissing, so the choice outlasts the dialog.
			PersonSharePreference.savePriceZg(true);
			dismiss();
		}

	}

}
