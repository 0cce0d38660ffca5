/*
 * Shows a web cover page at launch, then moves on to MainActivity with the launch data passed
 * through unchanged. show puts the URL, version flags and message, a PushMatchBean, the ad title,
 * image and link, and the page type and argument into the Intent. onInitParams copies all of these
 * except the URL into fields. setupViews loads the URL and registers a JavaScript object named
 * wst, whose closeCoverView calls intentToMain. intentToMain records the first entry, forwards the
 * fields under MainActivity's keys and finishes this activity.
 */
package com.braravex.zqmf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;

@SuppressLint("JavascriptInterface")
public class WelcomWebViewActivity extends BasicActivity {

	private WebView web_myview;
	private ProgressDialog dialog;
	private String versionMes = "";
	private String page_type = "";
	private String page_arg = "";
	private boolean[] isNewVer;
	private PushMatchBean pushBean;
	private String adsTitle;
	private String adsImgPath;
	private String adsHref;
	public static boolean fin = false;

	/**
	 * Every value travels as an Intent extra. pushBean is read back with getSerializableExtra, so
	 * it must be Serializable.
	 */
	public static void show(Activity activity, String loadUrl, boolean[] isNewVer, String versionMes, PushMatchBean pushBean, String adsTitle, String adsImgPath, String adsHref,String page_type,String page_arg) {
		Intent it = new Intent(activity, WelcomWebViewActivity.class);
		it.putExtra("load_url", loadUrl);
		it.putExtra("pushBean", pushBean);
		it.putExtra("isNewVer", isNewVer);
		it.putExtra("versionMes", versionMes);
		it.putExtra("adsTitle", adsTitle);
		it.putExtra("adsImgPath", adsImgPath);
		it.putExtra("adsHref", adsHref);
		it.putExtra("page_type", page_type);
		it.putExtra("page_arg", page_arg);
		activity.startActivity(it);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// Reads from getIntent rather than the bundle argument. The load URL is left for initData.
		isNewVer = getIntent().getBooleanArrayExtra("isNewVer");
		versionMes = getIntent().getStringExtra("versionMes");
		pushBean = (PushMatchBean) getIntent().getSerializableExtra("pushBean");
		adsTitle = getIntent().getStringExtra("adsTitle");
		adsImgPath = getIntent().getStringExtra("adsImgPath");
		adsHref = getIntent().getStringExtra("adsHref");
		page_type = getIntent().getStringExtra("page_type");
		page_arg = getIntent().getStringExtra("page_arg");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_welcom_webview_layout);
		init();
		initData();
	}

	private void init() {
		web_myview = (WebView) findViewById(R.id.welcom_myview);
		// JavaScript must be enabled for the page to call the wst object that initData registers.
		WebSettings settings = web_myview.getSettings();
		// 开启javascript
		settings.setJavaScriptEnabled(true);
		// 设置可以支持缩放
		settings.setSupportZoom(true);
	}

	private void initData() {

		// The cover page URL is taken straight from the Intent here instead of from a field.
		String url = getIntent().getStringExtra("load_url");
		web_myview.loadUrl(url);
		web_myview.addJavascriptInterface(new WebAppInterface(), "wst");

	}

	/**
	 * The parameters shadow the fields of the same names, and callers pass those fields. Two keys
	 * change on the way: isNewVer becomes is_new_ver and pushBean becomes push_bean.
	 * savefirstEnter(1) is stored before MainActivity starts, and finish takes this cover page off
	 * the back stack.
	 */
	private void intentToMain(boolean[] isNewVer,String versionMes,PushMatchBean pushBean,String adsTitle, String adsImgPath, String adsHref,String page_type,String page_arg) {
		Intent it = new Intent(this, MainActivity.class);
		PersonSharePreference.savefirstEnter(1);
		it.putExtra("is_new_ver", isNewVer);
		it.putExtra("push_bean", pushBean);
		it.putExtra("adsTitle", adsTitle);
		it.putExtra("adsImgPath", adsImgPath);
		it.putExtra("adsHref", adsHref);
		it.putExtra("versionMes", versionMes);
		it.putExtra("page_type", page_type);
		it.putExtra("page_arg", page_arg);
		startActivity(it);
		finish();
	}

	/**
	 * A public inner class, so its method can reach the activity's fields. Its single annotated
	 * method is what the page can call.
	 */
	public class WebAppInterface {
		@JavascriptInterface
		public void closeCoverView(int gonum) {
			// Codes 200, 201, 202 and any other value all lead to the same intentToMain call, so
			// the number matters only to the page. The call runs on the WebView's JavaScript
			// thread.
			switch (gonum) {
			case 200:
				intentToMain(isNewVer,versionMes,pushBean,adsTitle,adsImgPath,adsHref,page_type,page_arg);
				break;
			case 201:
				intentToMain(isNewVer,versionMes,pushBean,adsTitle,adsImgPath,adsHref,page_type,page_arg);
				break;
			case 202:
				intentToMain(isNewVer,versionMes,pushBean,adsTitle,adsImgPath,adsHref,page_type,page_arg);
				break;

			default:
				intentToMain(isNewVer,versionMes,pushBean,adsTitle,adsImgPath,adsHref,page_type,page_arg);
				break;
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		// The null check covers destruction before init assigned the view. removeAllViews detaches
		// child views before destroy frees the WebView.
		if (web_myview != null) {
			web_myview.removeAllViews();
			web_myview.destroy();
		}
	}

}
