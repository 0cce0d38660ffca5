/*
 * Shows one web page passed in by show(). Setup runs in order: header, WebView and clients,
 * progress dialog, then the load. Only http and https links load inside the WebView; any other
 * scheme is handed to an app that can view it as a browsable link. The activity finishes as soon
 * as it stops, so leaving it for another app or the home screen closes it. The back key walks the
 * page history first.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.CommonTopView;

public class MyYeePayWebViewActivity extends BasicActivity {
	private CommonTopView topview;
	private WebView web_myview;
	private ProgressDialog dialog;

	public static void show(Activity activity, String myloadurl, String title) {
		Intent intent = new Intent(activity, MyYeePayWebViewActivity.class);
		intent.putExtra("load_url", myloadurl);
		intent.putExtra("webview_title", title);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// initData() uses the views and dialog set up by the three calls before it, so it must
		// come last.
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
		dialog = new ProgressDialog(MyYeePayWebViewActivity.this);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(true);
		// 取消属性， 后面的参数表示这些属性将被清理掉
		dialog.getWindow().clearFlags(6);
	}

	private void init() {
		web_myview = (WebView) findViewById(R.id.web_myview);
		WebSettings webSettings = web_myview.getSettings();
		//启用javascript
		webSettings.setJavaScriptEnabled(true);
		// 设置WebView支持放大、缩小
		webSettings.setSupportZoom(true);

		web_myview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only a full 100 dismisses the dialog; the checks keep early or repeated
				// callbacks harmless.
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
				// Returning false lets the WebView load web links itself.
				if (url.startsWith("http:") || url.startsWith("https:")) {
					return false;
				}
				try {
					// For any other scheme, the URL becomes an ACTION_VIEW Intent. The BROWSABLE
					// category, together with the cleared component and selector, leaves only
					// activities that accept links from a browser, chosen by the system.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					intent.setSelector(null);
					startActivity(intent);
					return true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;

			}
		});
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// LOAD_DEFAULT here is replaced by LOAD_NO_CACHE in initData() after the first load has
		// begun.
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// Database and app-cache storage share a "webcache" folder under the private files
		// directory.
		String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
		Logger.i("cacheDirPath=" + cacheDirPath);
		webSettings.setDatabasePath(cacheDirPath);
		webSettings.setAppCachePath(cacheDirPath);
		webSettings.setAppCacheEnabled(true);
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
		web_myview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
	}


	@Override
	protected void onStop() {
		super.onStop();
		// finish() here ends the activity whenever it leaves the screen, for example when the
		// startActivity call above opens another app. Returning then lands on the screen that
		// launched this one.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history while any remains, then falls through to the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && web_myview.canGoBack()) {
			web_myview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
