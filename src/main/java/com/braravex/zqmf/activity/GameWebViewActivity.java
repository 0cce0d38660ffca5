/*
 * Web page under a title bar, with JavaScript and DOM storage on and links opened inside the same
 * WebView. Back, from the key or from the title's left text, steps back through web history first.
 * Only when there is no history left does it close, returning from_webview with RESULT_OK when
 * that extra was given.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.views.CommonTopView;

/**
 * 网页游戏页面: 标题 + 游戏链接; 从带 from_webview 的广告打开时关闭后把 from_webview 回传给上一页
 */
public class GameWebViewActivity extends BasicActivity {

	public static final int REQUEST_CODE = 190;

	private CommonTopView topview;
	private WebView web_myview;
	private String title;
	private String url;
	private String from_webview;

	public static void show(Activity activity, String title, String url) {
		Intent intent = new Intent(activity, GameWebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	public static void showActivityForResult(Activity activity, String title, String url, String from_webview) {
		Intent intent = new Intent(activity, GameWebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("from_webview", from_webview);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	protected void onInitParams(Bundle params) {
		title = params.getString("title");
		url = params.getString("url");
		from_webview = params.getString("from_webview");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_webview_layout);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(title);
		topview.getLeftText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gobackButtonClick();
			}
		});
		web_myview = (WebView) findViewById(R.id.web_myview);
		WebSettings settings = web_myview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// A wide viewport with overview mode fits the page width to the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		web_myview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading here and returning true keeps every link inside this WebView instead of
				// an external browser.
				view.loadUrl(url);
				return true;
			}
		});
		web_myview.loadUrl(url);
	}

	@Override
	protected void gobackButtonClick() {
		if (web_myview != null && web_myview.canGoBack()) {
			web_myview.goBack();
			return;
		}
		// from_webview is null for show() launches, which just finish with no result.
		if (from_webview != null) {
			Bundle bundle = new Bundle();
			bundle.putString("from_webview", from_webview);
			BasicActivityFinish(REQUEST_CODE, bundle);
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (web_myview != null) {
			// Releases the WebView's resources once the page is gone.
			web_myview.destroy();
		}
	}
}
