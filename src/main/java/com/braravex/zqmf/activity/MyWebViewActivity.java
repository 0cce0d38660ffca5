/*
 * Shows one web page inside the app. show() packs a URL and a title into an Intent, and
 * setupViews() then binds the header, configures the WebView and its clients, builds the progress
 * dialog, and finally starts the load. The dialog opens when loading begins and is dismissed by
 * the chrome client once progress reaches 100. Clicked links stay in this WebView, except mailto,
 * tel and smsto links, which go to other apps. Back presses walk the WebView history before
 * leaving the screen.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.CommonTopView;

public class MyWebViewActivity extends BasicActivity {
	private CommonTopView topview;
	private WebView web_myview;
	private ProgressDialog dialog;

	/**
	 * The extras use the keys "load_url" and "webview_title", which initData() reads back.
	 */
	public static void show(Activity activity, String myloadurl, String title) {
		Intent intent = new Intent(activity, MyWebViewActivity.class);
		intent.putExtra("load_url", myloadurl);
		intent.putExtra("webview_title", title);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// Order matters here: initData() uses topview, web_myview and dialog, so the three init
		// calls must run before it.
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
		dialog = new ProgressDialog(MyWebViewActivity.this);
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
				// Only a full 100 closes the dialog. The null and isShowing checks make early or
				// repeated callbacks harmless.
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
				if (url.startsWith("mailto:")) {
					MailTo mailTo = MailTo.parse(url);
					Intent i = newEmailIntent(MyWebViewActivity.this, mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
					startActivity(i);
					view.reload();
					return true;
				} else if (url.startsWith("tel:") || url.startsWith("smsto:")) {
					// Phone and SMS links are passed to Tools.actionViewActivity so that another
					// app handles them.
					Tools.actionViewActivity(MyWebViewActivity.this, url, null);
					return true;
				} else {
					// Every other URL is loaded in this same WebView, so the user stays in the
					// activity and its back history grows.
					view.loadUrl(url);
					return true;
				}
			}
		});
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// initData() sets this no-cache mode again after the load starts.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// Database and app-cache storage both point at a "webcache" folder under the app's private
		// files directory.
		String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
		Logger.i("cacheDirPath=" + cacheDirPath);
		webSettings.setDatabasePath(cacheDirPath);
		webSettings.setAppCachePath(cacheDirPath);
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
	}

	/**
	 * 调取邮箱
	 */
	private Intent newEmailIntent(Context context, String address, String subject, String body, String cc) {
		// The recipient is wrapped in a one-element array because EXTRA_EMAIL takes a list. The
		// message/rfc822 type asks for apps that handle mail messages.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
		intent.putExtra(Intent.EXTRA_TEXT, body);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_CC, cc);
		intent.setType("message/rfc822");
		return intent;
	}

	private void initData() {
		String loadurl = getIntent().getStringExtra("load_url");
		String title = getIntent().getStringExtra("webview_title");
		topview.setAppTitle(title);
		// Both values come from the extras written by show().
		web_myview.loadUrl(loadurl);
		dialog.setMessage("加载中...");
		// The dialog is shown after loadUrl is called; the chrome client dismisses it at 100
		// percent progress.
		dialog.show();
		web_myview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView has pages behind it, back steps through them. Once none remain, the
		// key falls through to the default handling, which closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && web_myview.canGoBack()) {
			web_myview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
