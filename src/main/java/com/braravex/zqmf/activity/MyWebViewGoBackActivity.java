/*
 * Shows one web page inside the app, started through show() with a URL and a title. Setup follows
 * a fixed order: header, WebView and clients, progress dialog, then the load in initData(). Every
 * clicked link, whatever its scheme, is loaded in this same WebView with no special handling for
 * mail, phone or SMS links. Each link and each key press is logged. The back key walks the page
 * history before leaving.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.CommonTopView;

public class MyWebViewGoBackActivity extends BasicActivity {
	private CommonTopView topview;
	private WebView web_myview;
	private ProgressDialog dialog;

	/**
	 * The extras use the keys "load_url" and "webview_title", which initData() reads back.
	 */
	public static void show(Activity activity, String myloadurl, String title) {
		Intent intent = new Intent(activity, MyWebViewGoBackActivity.class);
		intent.putExtra("load_url", myloadurl);
		intent.putExtra("webview_title", title);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// initData() depends on topview, web_myview and dialog, so it has to be called last.
		setContentView(R.layout.activity_my_webview_layout);
		initHeard();
		init();
		initProgressbar();
		initData();
	}

	private void initHeard() {
		topview = (CommonTopView) findViewById(R.id.topview);
	}

	private void initProgressbar() {
		dialog = new ProgressDialog(MyWebViewGoBackActivity.this);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(true);
		// 取消属性， 后面的参数表示这些属性将被清理掉
		dialog.getWindow().clearFlags(6);
	}

	private void init() {
		web_myview = (WebView) findViewById(R.id.web_myview);
		WebSettings webSettings = web_myview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);

		web_myview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The dialog closes only when progress reaches exactly 100. The null and isShowing
				// checks make early or repeated callbacks harmless.
				if (newProgress == 100 && dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

			}

		});
		web_myview.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.i("info", "===执行了=" + url);
				// Any URL is loaded in place, and true is returned so that the WebView does not
				// also handle the link itself.
				view.loadUrl(url);
				return true;

			}
		});

		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
	}

	private void initData() {
		String loadurl = getIntent().getStringExtra("load_url");
		String title = getIntent().getStringExtra("webview_title");
		topview.setAppTitle(title);
		web_myview.loadUrl(loadurl);
		dialog.setMessage("加载中...");
		dialog.show();
		// This cache mode is set only after loadUrl has already been called.
		web_myview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.i("info", "==keyCode=" + keyCode + ";=web_myview.canGoBack()=" + web_myview.canGoBack());
		// Back steps through the history while any remains, then falls through to the default
		// handling, which closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && web_myview.canGoBack()) {
			web_myview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
