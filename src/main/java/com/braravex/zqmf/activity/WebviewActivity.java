/*
 * Shows a web page or an HTML string in a WebView under a common title bar, with an optional share
 * action in the bar's right text view. The show overloads pack the title, URL or content, a
 * visibility flag and optional share fields into a Bundle. onInitParams reads them back under the
 * same keys, and setupViews then configures the bar and, when there is something to load, the
 * WebView. Pages can call into the app through a JavaScript object named native to open the forum
 * or a game page. Tapping share builds a ShareDataBean from the extras and opens ShareActivity,
 * going through LoginActivity first when nobody is logged in.
 */
package com.braravex.zqmf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the addJavascriptInterface call in initWebView.
 */
@SuppressLint("JavascriptInterface")
public class WebviewActivity extends BasicActivity implements View.OnClickListener{
	
	private WebView webview;
	private String title;
	private String weburl;
	private String webContent;
	
	/**
	 * Starts as true but is overwritten in onInitParams; every show overload writes this key.
	 */
	private boolean isShow = true;
	
	private CommonTopView topview;
	/**
	 * The share fields are set only by the seven-argument show. The other overloads leave them
	 * null.
	 */
	private String shareContent;
	private String shareTitle;
	private String shareImage;
	private String shareurl;
	
	/**
	 * Core launcher. Every shorter overload except the share one delegates here, passing an empty
	 * webContent when only a URL is given.
	 */
	public static void show(Activity activity, String title, String weburl,String webContent, boolean isShow) {
		Intent it = new Intent(activity, WebviewActivity.class);
		Bundle extra = new Bundle();
		extra.putString("title", title);
		extra.putString("weburl", weburl);
		extra.putString("webContent", webContent);
		extra.putBoolean("isShow", isShow);
		
		it.putExtras(extra);
		activity.startActivity(it);
	}
	
	public static void show(Activity activity, String title, String weburl) {
		show(activity, title, weburl, "", true);
	}
	
	/**
	 * The argument order differs here: webContent comes before weburl, the reverse of the
	 * five-argument form, and the call swaps them back.
	 */
	public static void show(Activity activity, String title,String webContent, String weburl) {
		show(activity, title, weburl, webContent, true);
	}
	
	public static void show(Activity activity, String title, String weburl, boolean isShow) {
		show(activity, title, weburl, "", isShow);
	}
	
	/**
	 * Share-enabled launcher. It always sets isShow to true and sets no webContent, so the page
	 * must come from weburl. The sharetitle, sharecontent and shareImg values decide in setupViews
	 * whether the share icon is installed.
	 */
	public static void show(Activity activity, String title, String sharetitle, String sharecontent,String shareImg, String shareurl,String weburl) {
		Intent it = new Intent(activity, WebviewActivity.class);
		Bundle extra = new Bundle();
		extra.putString("title", title);
		extra.putString("weburl", weburl);
		extra.putBoolean("isShow", true);
		extra.putString("share_content", sharecontent);
		extra.putString("share_title", sharetitle);
		extra.putString("share_image", shareImg);
		extra.putString("shareurl", shareurl);
		
		it.putExtras(extra);
		activity.startActivity(it);
	}
	
	
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// The keys mirror those written by the show methods. A string key that was never written
		// yields null.
		title = savedInstanceState.getString("title");
		weburl = savedInstanceState.getString("weburl");
		webContent = savedInstanceState.getString("webContent");
		isShow = savedInstanceState.getBoolean("isShow");
		shareContent = savedInstanceState.getString("share_content");
		shareTitle = savedInstanceState.getString("share_title");
		shareImage = savedInstanceState.getString("share_image");
		shareurl = savedInstanceState.getString("shareurl");
	}
	
	@Override
	protected void setupViews(Bundle savedInstanceState) {
		
		setContentView(R.layout.webview_layout);
		
		webview = (WebView) findViewById(R.id.webview);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(title);
		// The icon and click listener are attached only when title, content and image are all
		// non-empty; shareurl is not checked. Bounds are set from the drawable's minimum size
		// because setCompoundDrawables draws nothing without bounds, unlike the
		// WithIntrinsicBounds variant.
		if (StrUtil.isNotEmpty(shareTitle)&&StrUtil.isNotEmpty(shareContent)&&StrUtil.isNotEmpty(shareImage)) {
			Drawable dloc = getResources().getDrawable(R.drawable.fenxiang_1x);
			dloc.setBounds(0, 0, dloc.getMinimumWidth(),dloc.getMinimumHeight());
			topview.getRightTextView().setCompoundDrawables(dloc,null,null,null);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			topview.getRightTextView().setOnClickListener(this);
		}
		// Visibility is reset here and then decided only by isShow, so the block above affects
		// just the icon and listener. For example, launched through the three-string show, isShow
		// is true and the view appears without this class's listener.
		topview.getRightTextView().setVisibility(View.GONE);

		if(isShow){
			topview.getRightTextView().setVisibility(View.VISIBLE);
		} else {
			topview.getRightTextView().setVisibility(View.GONE);
		}
		
		// With neither a URL nor HTML content, a tip is shown and the WebView is left
		// unconfigured. The title bar still shows.
		if (TextUtils.isEmpty(weburl) && TextUtils.isEmpty(webContent)) {
			Tips.showTips(this, "网页加载有误");
			return;
		}
		initWebView();
	}
	
	private void initWebView(){
		// The waiting tip stays up until the chrome client reports progress 100.
		Tips.showWaitingTips(this);
		
		// The URL wins when both are given. The HTML string is loaded only when weburl is empty.
		if(TextUtils.isEmpty(weburl)){
			webview.loadData(webContent, "", "utf-8");
		}else{
			webview.loadUrl(weburl);
		}
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		
		webview.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only the final progress value hides the tip. Intermediate values are ignored.
				if(newProgress==100){
					Tips.hiddenWaitingTips(WebviewActivity.this);
				}
			}
		});
		
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Delegates to the default, so links keep loading inside this WebView instead of
				// being handed to another app.
				return super.shouldOverrideUrlLoading(view, request);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			}
		});
		
		// Exposes the object from getHtmlObject to page scripts as native. From API 17, only its
		// @JavascriptInterface methods are callable.
		webview.addJavascriptInterface(getHtmlObject(), "native");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Blocks HTTP subresources on HTTPS pages. The setting exists only from Lollipop,
			// hence the version check.
			webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
		//设置 缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		// 开启 database storage API 功能
		webSettings.setDatabaseEnabled(true);
		// Database and app-cache files share one webcache folder under the app's private files
		// directory.
		String cacheDirPath = getFilesDir().getAbsolutePath()+"/webcache";
		
		Logger.i("cacheDirPath="+cacheDirPath);
		
		// 设置  database 缓存路径
		webSettings.setDatabasePath(cacheDirPath);
		// 设置  Application Caches 缓存目录
		webSettings.setAppCachePath(cacheDirPath);
		// 开启 Application Caches 功能
		webSettings.setAppCacheEnabled(true);
		
		// A wide viewport with overview mode lays the page out at its viewport width and zooms out
		// to fit the screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
	}
	
	@JavascriptInterface
	private Object getHtmlObject() {
		// The annotated public methods of this anonymous object become callable from page
		// JavaScript. They run on a WebView background thread, not the UI thread.
		Object insertObj = new Object() {
			@JavascriptInterface
			public void jumpToLectureHall() {
				Logger.i("--------jumpToLectureHall------>");
				// Opens the forum with a URL and the login id read from PersonSharePreference. The
				// remaining arguments are passed as literals.
				MyWebViewForumActivity.show(WebviewActivity.this,PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), 4,"","","","1",PersonSharePreference.getUserLogInId());
			}
			@JavascriptInterface
			public void goGame(String jsonString) {
				// Expects a JSON string with title and jump_url. A malformed string or a missing
				// key raises JSONException, which is printed, and no page opens.
				if (StrUtil.isNotEmpty(jsonString)) {
					try {
						Logger.i("--------param----->"+jsonString);
						JSONObject jsonObject = new JSONObject(jsonString);
						String title = jsonObject.getString("title");
						String jumpUrl = jsonObject.getString("jump_url");
						Logger.i("------title---->"+title+"---jumpUrl--->"+jumpUrl);
						GameWebViewActivity.show(WebviewActivity.this,title, jumpUrl);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		return insertObj;
	} 
	
	/**
	 * Posts an empty JSON body to the activity-share endpoint and fills a ShareDataBean from the
	 * response's data object, with status type "4" and the other status ids blank, then opens
	 * ShareActivity. A parse error and a request failure each show a different tip.
	 */
	private void shareTask(){
		new VolleyTask(this,AppIntefaceUrlConfig.APP_ACTIVITY_SHARE).initPOST(new JSONObject(), true, new DataTaskListener() {
			@Override
			public void success(String dataStr) {
				try {
					JSONObject jsonObject = new JSONObject(dataStr).getJSONObject("data");
					ShareDataBean shareDataBean = new ShareDataBean();
					shareDataBean.setShare_title(jsonObject.getString("title"));
					shareDataBean.setShare_text(jsonObject.getString("content"));
					shareDataBean.setShare_image_url(jsonObject.getString("img"));
					shareDataBean.setShare_http_url(jsonObject.getString("url"));
					shareDataBean.setShare_status_alerts_id("");
					shareDataBean.setShare_status_match_id("");
					shareDataBean.setShare_status_type("4");
					shareDataBean.setShare_status_user_id("");
					
					ShareActivity.show(WebviewActivity.this, shareDataBean);
				} catch (Exception e) {
					Tips.showTips("数据解析失败");
				}
			}
			@Override
			public void fail(VolleyTaskError statusCode) {
				Tips.showTips("数据获取失败,无法分享");
			}	});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webview.loadData("about:blank", "text/html", "utf-8");
	}
	
	@Override
	public void onClick(View view) {
		// Handles taps only on the view whose id is tv_topRightText.
		if (view.getId() == R.id.tv_topRightText) {
			// The bean is final so the login callback below can capture it. Every status field is
			// blank here, unlike the type "4" used in shareTask.
			final ShareDataBean shareDataBean = new ShareDataBean();
			shareDataBean.setShare_http_url(shareurl);
			shareDataBean.setShare_title(shareTitle);
			shareDataBean.setShare_text(shareContent);
			shareDataBean.setShare_image_url(shareImage);
			Logger.i("-----title--->"+shareTitle+"---content--->"+shareContent+"---img---->"+shareImage+"---shareurl--->"+shareurl);
			shareDataBean.setShare_status_alerts_id("");
			shareDataBean.setShare_status_match_id("");
			shareDataBean.setShare_status_type("");
			shareDataBean.setShare_status_user_id("");
			
			// Logged-in users go straight to the share panel. Otherwise LoginActivity is shown and
			// the panel opens only from its success callback, while onFail does nothing.
			if (PersonSharePreference.isLogInState(this)) {
				ShareActivity.show(this, shareDataBean);
			}else{
				LoginActivity.show(this, new LoginActivity.LoginCallback() {
					
					@Override
					public void success() {
						ShareActivity.show(WebviewActivity.this, shareDataBean);
					}
					
					@Override
					public void onFail() {
					}
				});
			}
		}
	}
}
