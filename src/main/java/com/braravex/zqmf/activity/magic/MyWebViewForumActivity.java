/*
 * Hosts forum H5 pages in a full-screen WebView and adds device, version, login and signed jump
 * parameters to the launch URL before loading it. The show overloads pack their arguments into the
 * Intent. onCreate then tints the status bar, configures the WebView in initView, wires the
 * loading and error views, and builds and loads the URL in initData. A TimeTaskSingle timer is
 * started on each page start and reports back through mHandlerTimer, which shows the error view
 * and stops loading if progress is still below 100. Page script calls the object exposed as
 * "native" to open native screens, share, log in or pay. Native code answers by loading
 * javascript: URLs, and EventBus events and activity results feed back the same way.
 */
package com.braravex.zqmf.activity.magic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.GameWebViewActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.SystemBarTintManager;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.bean.SerializableMap;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.WebViewEventBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.bean.eventbus.ResumeLoginEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.app.AppUtil;
import com.braravex.zqmf.branch.task.TimeTaskSingle;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.UnionPayUtil;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.photoviews.ViewPagerActivity;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐藏title的webview，直接加载响应的url,title需要在js中加 增加足球论坛的功能
 */
@SuppressLint("JavascriptInterface")

public class MyWebViewForumActivity extends Activity{
	/**
	 * Message what-code that the bridge's share call posts to myHandler, which then runs the
	 * permission check and share().
	 */
	private static final int MSG_SHARE = 0x03;
	private String match_id ;
	
	private String url;
	private String forumType;
	private String dealerId;
	private String isAppHome;
	private String forumId;
	/**
	 * When it wraps a non-null map, that map replaces the tag-based jumpInfo in initData and has
	 * user_id written into it before serialization.
	 */
	private SerializableMap h5JumpInfo;
	
	/**
	 * Chooses the jumpInfo template in getJumpInfo. It is -1 when the Intent lacks it, which
	 * matches no template and yields an empty jumpInfo.
	 */
	private int tag;
	
	private String link_id = "";
	private LinearLayout ll_error;
	private LinearLayout ll_loading_top;
	private ProgressBar pb_loadling;
	private TextView tv_refresh;
	private TextView tv_back;

	private WebView web_myview;
	/**
	 * Pending single-Uri callback from the openFileChooser variants. onActivityResult delivers to
	 * it and clears it, and it takes precedence over filePathCall there.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Pending multi-Uri callback from onShowFileChooser. It is cleared after delivery so a later
	 * result cannot reach a stale callback.
	 */
	private ValueCallback<Uri[]> filePathCall;
	/**
	 * Request code shared by all four chooser paths. onActivityResult tells them apart only by
	 * which callback field is non-null.
	 */
	public final static int FILECHOOSER_RESULTCODE = 1;//本地图片
	
	/**
	 * Page-type values for tag. Types 1 to 10 map to jumpType 1 to 9 in getJumpInfo, because
	 * h5_type_forum_zan and h5_type_forum_login build the same JSON.
	 */
	public static int h5_type_createforum = 1;
	public static int h5_type_join_forum = 2;
	public static int h5_type_forum_me = 3;
	public static int h5_type_forum_zan = 4;
	public static int h5_type_forum_login = 5;
	public static int h5_type_forum_topiclist = 6;
	public static int h5_type_forum_topic = 7;
	public static int h5_type_forum_exchange = 8;
	public static int h5_type_forum_intro = 9;
	public static int h5_type_forum_great = 10;
	
	/**
	 * 
	 * @param act
	 * @param load_url
	 * @param webview_title
	 * @param tag           页面类型，取值见 h5_type_* 常量
	 * @param match_id      创建赛事需要
	 * @param forumType     创建赛事需要
	 * @param dealerId      入住论坛、场馆简介需要
	 * @param isAppHome     1是 首页 0是其他
	 * @param forumId       我的总论坛需要
	 * @param link_id       话题详情需要
	 * @param h5jumpInfo    参数值map，非空时替代按 tag 拼出的参数
	 */
	public static void show(Activity act,String load_url,String webview_title,int tag,String match_id,String forumType,String dealerId,String isAppHome,String forumId,String link_id,Map<String,String> h5jumpInfo) {
		// The map is wrapped in SerializableMap even when null, so the receiver must check
		// getMap() rather than the extra itself to tell whether a map was passed.
		Intent intent = new Intent(act, MyWebViewForumActivity.class);
		intent.putExtra("load_url", load_url);
		intent.putExtra("webview_title", webview_title);
		intent.putExtra("tag", tag);
		intent.putExtra("match_id", match_id);//创建赛事需要
		intent.putExtra("forumType", forumType);//创建赛事需要
		
		intent.putExtra("dealerId", dealerId);
		intent.putExtra("isAppHome", isAppHome);
		intent.putExtra("forumId", forumId);
		intent.putExtra("link_id", link_id);
		intent.putExtra("h5JumpInfo", new SerializableMap(h5jumpInfo));
		act.startActivity(intent);
	}
	/**
	 * Overloads forward with an empty title and, where they lack one, an empty link_id and a null
	 * map, so initData falls back to getJumpInfo.
	 */
	public static void show(Activity act,String load_url,int tag,String match_id,String forumType,String dealerId,String isAppHome,String forumId) {
		MyWebViewForumActivity.show(act, load_url,"",tag,match_id,forumType,dealerId,isAppHome,forumId,"",null);
	}
	
	public static void show(Activity act,String load_url,int tag,String match_id,String forumType,String dealerId,String isAppHome,String forumId,String link_id) {
		MyWebViewForumActivity.show(act, load_url  ,"",tag,match_id,forumType,dealerId,isAppHome,forumId,link_id,null);
	}
	
	public static void show(Activity act,String load_url,int tag,String match_id,String forumType,String dealerId,String isAppHome,String forumId,String link_id,Map<String,String> h5JumpInfo) {
		MyWebViewForumActivity.show(act, load_url ,"",tag,match_id,forumType,dealerId,isAppHome,forumId,link_id,h5JumpInfo);
	}
	
	
	/**
	 * Serializes the h5JumpInfo map into the jumpInfo JSON that is both sent and signed in
	 * initData.
	 */
	protected  ObjectMapper mapper = new ObjectMapper();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBarColor();//状态栏颜色
		setContentView(R.layout.activity_my_webview_notitle_layout);
		
		// The WebView must be found before initView configures it. initView and initProgressbar
		// must finish before initData calls loadUrl, because progress callbacks read the loading
		// views.
		web_myview= (WebView) findViewById(R.id.webview);
		// Registration lets the onEvent methods receive login and VIP events. onDestroy
		// unregisters so the bus does not keep the finished activity.
		EventBus.getDefault().register(this);
		initView();
		initProgressbar();
		initData();
	}
	
	private void initProgressbar() {
		ll_loading_top = (LinearLayout)findViewById(R.id.ll_loading_top);
		pb_loadling = (ProgressBar)findViewById(R.id.pb_loadling);
		ll_error = (LinearLayout)findViewById(R.id.ll_error);
		tv_refresh = (TextView)findViewById(R.id.tv_refresh);
		tv_back = (TextView)findViewById(R.id.tv_back);
		// Refresh reloads and restarts the timeout timer through startLoading.
		tv_refresh.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				startLoading();
			}});
		tv_back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				finish();
			}});
		// Tapping the error layout reloads directly. The timer is still restarted, because
		// onPageStarted starts it again for the reloaded page.
		ll_error.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				web_myview.reload();		
				ll_error.setVisibility(View.GONE);
			}});
		
		// The bar starts visible so onProgressChanged keeps updating it until progress reaches 100
		// or the page calls closeProgress.
		ll_loading_top.setVisibility(View.VISIBLE);
	}

	private void initTaskCallBack() {
		// The singleton keeps one callback. It only posts an empty message so the progress check
		// in mHandlerTimer runs on the thread that owns that Handler.
		TimeTaskSingle.getInstance().setMyTaskCallBack(new TimeTaskSingle.MyTaskCallBack() {
			
			@Override
			public void taskCallBack() {
				Message msg = new Message();
				mHandlerTimer.sendMessage(msg);
			}
		});
	}
	
	
	
	/**
	 * Any message shows the error layout. The handler is also used to post UI runnables and is
	 * cleared in onDestroy.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
				ll_error.setVisibility(View.VISIBLE);
		};
	};
	
	// 加载超时检查：未加载完则显示错误页并停止加载
	private Handler mHandlerTimer = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// The check runs when the timer fires. For example, a progress of 60 shows the error
			// view and stops loading, while 100 only stops the timer.
			int webviewPro=web_myview.getProgress();
			if(webviewPro<100)
			{
				Message message=new Message();
				message.what=1;
				mHandler.sendMessage(message);
				stopLoading();
			}
			if(webviewPro==100)
			{
				System.out.println("======> 未超时");
				TimeTaskSingle.getInstance().stopHandler();
			}
		};
	};
	
	/**
	 * Used by the refresh button. It reloads the current page, hides the error view and rearms the
	 * timer with 20000.
	 */
	private void startLoading()
	{
		Log.i("info", "==============startLoading()===");
		if(web_myview!=null)
		{
			web_myview.reload();		
			ll_error.setVisibility(View.GONE);
		}
		TimeTaskSingle.getInstance().startHandler(20000);
	}
	
	/**
	 * Called on timeout. It halts the WebView and the timer so the check does not fire again for
	 * the same load.
	 */
	private void stopLoading()
	{
		Log.i("info", "==============stopLoading()===");
		if(web_myview!=null)
		{
			web_myview.stopLoading();
		}
		TimeTaskSingle.getInstance().stopHandler();
	}
	
	@SuppressLint({ "JavascriptInterface" })
	private void initView(){
		// The bridge is added before the first load so the launch page can call it.
		// shouldOverrideUrlLoading later adds or removes it per URL.
		web_myview.addJavascriptInterface(getHtmlObject(), "native");
		WebSettings webseting = web_myview.getSettings();
		webseting.setSupportZoom(true);// 是否可以缩放通过网页上的缩放控件,默认true
		
		web_myview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Progress is mirrored into the bar only while the loading layout is still
				// visible.
				if (pb_loadling != null && ll_loading_top.getVisibility()==View.VISIBLE) {
					pb_loadling.setProgress(progress);
				}
				// Reaching 100 ends the timeout for this load. Otherwise mHandlerTimer would later
				// treat the page as stalled.
				if (progress == 100) {
					TimeTaskSingle.getInstance().stopHandler();
					if (ll_loading_top != null && ll_loading_top.getVisibility()==View.VISIBLE) {

						// Hiding is posted through mHandler rather than done inline, so the
						// visibility change runs as a separate message on the Handler's thread.
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								ll_loading_top.setVisibility(View.GONE);

							}
						});
					}
					
					
					// Each time a load completes, the device pay type is queried and handed to the
					// page's unionToH5AdPay.
					toH5AdPay();
				}
			}
			// For 3.0+ Devices (Start)
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
			}
			// For Lollipop 5.0+ Devices
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				filePathCall = filePathCallback;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("*/*");
				startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), FILECHOOSER_RESULTCODE);
				return true;
			}	
			//For Android 4.1+
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("image/*");
					startActivityForResult(Intent.createChooser(i, "file Browser"), FILECHOOSER_RESULTCODE);
				}
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i, "file Browser"), FILECHOOSER_RESULTCODE);
			}
		});
					
		//禁止长按
		web_myview.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// Returning true consumes the long press, so the WebView's default text
						// selection and context menu never start.
						return true;
				}
		});
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
			// Pages loaded from file URLs may not read content from other origins.
			webseting.setAllowUniversalAccessFromFileURLs(false);
		   }
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			web_myview.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		
		web_myview.setWebViewClient(new WebViewClient() {
			// Logs every navigation and toggles the bridge before the next page loads.
			public boolean shouldOverrideUrlLoading(WebView view, String turl) {
				Logger.i("---forum Url------>"+turl);
				// native 接口只给本应用的页面, 对将要打开的页生效
				if (Tools.isAppUrl(turl)) {
					web_myview.addJavascriptInterface(getHtmlObject(), "native");
				} else {
					web_myview.removeJavascriptInterface("native");
				}
				// Returning false lets the WebView load the URL itself instead of handing it to
				// another app.
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The timer restarts for every page start, including links followed inside the
				// WebView, so each page gets its own timeout.
				TimeTaskSingle.getInstance().startHandler(20000);
			}
			
			@Override
			public void onPageCommitVisible(WebView view, String url) {
				super.onPageCommitVisible(view, url);
			}

		});
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			// Images load automatically from KitKat on and are deferred on older versions.
			web_myview.getSettings().setLoadsImagesAutomatically(true);
		}else{
			web_myview.getSettings().setLoadsImagesAutomatically(false);
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			// Mixed-content mode is set three times in initView. The call at the end of the method
			// is the one left in effect.
			web_myview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
			// Remote debugging of page content is turned on only when the app is built debuggable.
			web_myview.setWebContentsDebuggingEnabled(true);
		}
		
		webseting.setDomStorageEnabled(true); // 开启DOM存储
		webseting.setJavaScriptEnabled(true);// 是否允许执行js,默认为false。
		webseting.setSupportZoom(true);// 是否可以缩放通过网页上的缩放控件,默认true
		
		webseting.setDatabaseEnabled(true);   //设置数据库缓存路径  
		// The web database lives in the app's private "database" directory.
		webseting.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		webseting.setUseWideViewPort(true);  
		webseting.setLoadWithOverviewMode(true); 	
		//WEBVIEW 缓存设置
		webseting.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
		web_myview.getSettings().setAllowFileAccess(true); 
		web_myview.getSettings().setAppCacheEnabled(true);
		// As the last mixed-content call in initView, this decides the mode in effect once setup
		// ends.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			web_myview.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
	}
	

	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Records this screen's class name and resume time in static AppMain fields that other
		// code reads.
		AppMain.currentStopActivity = AppUtil.getClassName(this);
		AppMain.tempStopTime = System.currentTimeMillis();
	}
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Only the translucent-status bit is changed. OR sets it and AND with its complement
		// clears it, leaving the other window flags intact.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	
	private void initStatusBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.app_top_title);
	}
	
	
	private void initData() {
		// The timer callback is registered before loading, so the timer started by onPageStarted
		// reports to this activity.
		initTaskCallBack();
		if (getIntent() != null) {
			url = getIntent().getStringExtra("load_url");
			String webview_title = getIntent().getStringExtra("webview_title");
			tag = getIntent().getIntExtra("tag", -1);
			match_id = getIntent().getStringExtra("match_id");
			forumType = getIntent().getStringExtra("forumType");
			
			dealerId = getIntent().getStringExtra("dealerId");
			isAppHome = getIntent().getStringExtra("isAppHome");
			forumId = getIntent().getStringExtra("forumId");
			link_id = getIntent().getStringExtra("link_id");
			h5JumpInfo = (SerializableMap) getIntent().getSerializableExtra("h5JumpInfo");
			
			// With no URL nothing is loaded, and the loading bar stays as initProgressbar left it.
			if(TextUtils.isEmpty(url))
			{
				return;
			}
			DeviceUuidFactory duFactory=new DeviceUuidFactory(this);
			String strIfa=duFactory.getDeviceUuid().toString();
			// The scheme follows the configured base URL rather than the page being loaded.
			String requestType="http";
			if(AppIntefaceUrlConfig.ZQMFURL.startsWith("https://")){
				requestType="https";
			}
			
			sb = new StringBuffer();
			// For a url without "?platform=mofang", the suffix starts
			// "?platform=mofang&requestType=https&versionNum=…&form=android…". A url that already
			// contains it gets the rest appended directly with "&".
			if(!url.contains("?platform=mofang")){
				sb.append("?platform=mofang");
			}
			sb.append("&requestType="+requestType);
			sb.append("&versionNum="+Tools.getAppVersionName());
			sb.append("&form=android");
			sb.append("&iostype="+AppConfig.ANDROID_VERSON_TYPE_NOW);
			sb.append("&idfa="+strIfa);
			sb.append("&market="+StrUtil.getAppMetaData(this, "UMENG_CHANNEL"));
			
			// 登录凭证只带给本应用的页面
			boolean appPage=Tools.isAppUrl(url);
			String tokenStr = PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
			// A missing token is sent as an empty mf_token, but only on app pages.
			if(tokenStr==null){
				tokenStr="";
			}
			if(appPage){
				sb.append("&mf_token="+tokenStr);
			}
			
			String loginToken=PersonSharePreference.getWinytoken();
			if(appPage && !TextUtils.isEmpty(loginToken))
			{
				sb.append("&loginToken="+loginToken);	
			}
			String str=PersonSharePreference.getstr();
			String newSign=null;
			// A passed map is used as-is, plus user_id. If serialization throws, jumpInfo and
			// newSign are both left out while the other parameters remain.
			if(h5JumpInfo != null && h5JumpInfo.getMap() != null){
				try {
					String userid = PersonSharePreference.getUserLogInId();
					h5JumpInfo.getMap().put("user_id", userid);
					String jsonStr = mapper.writeValueAsString(h5JumpInfo.getMap());
					sb.append("&jumpInfo="+Uri.encode(jsonStr));
					// The signature is the MD5 of the JSON text with the stored getstr() value on
					// both sides. The page can check it only if it sees the same unencoded JSON.
					newSign =Md5.md5((str+jsonStr+str).getBytes());
					sb.append("&newSign="+Uri.encode(newSign));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// getJumpInfo is called twice, once for the parameter and once for the signature.
				// Both calls read the same fields, so the signed text matches the sent text.
				sb.append("&jumpInfo="+Uri.encode(getJumpInfo()));
				newSign =Md5.md5((str+getJumpInfo()+str).getBytes());
				sb.append("&newSign="+Uri.encode(newSign));
			}
			
			// The full suffix is appended once, so url now holds the exact address handed to
			// loadUrl.
			url+=sb.toString();
			
			Logger.i("info","=====url loaded");
			web_myview.loadUrl(url);
		}
	}
	
	/**
	 * Builds the jumpInfo JSON by string concatenation from tag and the Intent fields. For
	 * example, tag 7 with link_id "42" gives
	 * {"user_id":"<id>","tId":"42","isWK":"0","jumpType":"6"}. A null field becomes the text
	 * "null", and a tag outside 1 to 10 returns "".
	 */
	private String getJumpInfo(){
		String jumpInfo="";
		String userid = PersonSharePreference.getUserLogInId();
		Logger.i("info","====onPageFinished=tag="+tag+";userid="+userid+";forumId="+forumId+";did"+dealerId);
		if( tag == h5_type_createforum){
			jumpInfo="{\"user_id\":\""+userid+"\",\"mid\":\""+match_id+"\",\"forumType\":\""+forumType+"\",\"isWK\":\"0\",\"jumpType\":\"1\"}";
		}else if(tag == h5_type_join_forum ){
			jumpInfo="{\"user_id\":\""+userid+"\",\"mid\":\""+match_id+"\",\"did\":\""+dealerId+"\",\"isWK\":\"0\",\"jumpType\":\"2\"}";
		}else if(tag == h5_type_forum_me ){
			jumpInfo="{\"user_id\":\""+userid+"\",\"fId\":\""+forumId+"\",\"isWK\":\"0\",\"jumpType\":\"3\"}";
		}else if(tag == h5_type_forum_zan){
			jumpInfo="{\"user_id\":\""+userid+"\",\"isApp\":\""+isAppHome+"\",\"isWK\":\"0\",\"jumpType\":\"4\"}";
		}else if(tag == h5_type_forum_login){
			jumpInfo="{\"user_id\":\""+userid+"\",\"isApp\":\""+isAppHome+"\",\"isWK\":\"0\",\"jumpType\":\"4\"}";
		}else if(tag == h5_type_forum_topiclist){
			jumpInfo="{\"user_id\":\""+userid+"\",\"isWK\":\"0\",\"jumpType\":\"5\"}";
		}else if(tag == h5_type_forum_topic){
			jumpInfo="{\"user_id\":\""+userid+"\",\"tId\":\""+link_id+"\",\"isWK\":\"0\",\"jumpType\":\"6\"}";
		}else if(tag == h5_type_forum_exchange){
			jumpInfo="{\"user_id\":\""+userid+"\",\"isApp\":\""+isAppHome+"\",\"isWK\":\"0\",\"jumpType\":\"7\"}";
		}else if(tag == h5_type_forum_intro){
			jumpInfo="{\"user_id\":\""+userid+"\",\"isApp\":\""+isAppHome+"\",\"dId\":\""+dealerId+"\",\"isWK\":\"0\",\"jumpType\":\"8\"}";
		}else if(tag == h5_type_forum_great){
			jumpInfo="{\"user_id\":\""+userid+"\",\"isWK\":\"0\",\"jumpType\":\"9\"}";
		}
		
		Logger.i("info","====jumpInfo="+jumpInfo);
		return jumpInfo;
	}
	
	
	/**
	 * Holds the query suffix. initData replaces it with a fresh buffer before use, so the initial
	 * one is never filled.
	 */
	private StringBuffer sb=new StringBuffer();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only one chooser callback is pending at a time. If neither is set, the chooser part is
		// skipped and processing continues to the pay-result check.
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage && null == filePathCall) return;
			if(mUploadMessage != null){
				// A cancelled pick or a null Intent delivers null, which lets the WebView end the
				// upload request.
				Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            	mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}else if(filePathCall != null){
				Uri[] results = null;
				try {
					// With no data, getDataString fails and the exception is swallowed. results
					// stays null, so the page sees the selection as cancelled.
					results = new Uri[]{Uri.parse(data.getDataString())};
				} catch (Exception e) {
					//未选择文件时返回 null
				}
				
				if (filePathCall != null) {
					filePathCall.onReceiveValue(results);
				}
				filePathCall = null;
			}
		}
		// Pay results are handled independently of requestCode, for any returning Intent whose
		// extras carry a non-empty pay_result.
		if(data != null && data.getExtras() != null && !TextUtils.isEmpty(data.getExtras().getString("pay_result"))){
			String str = "";
			String pay_result = data.getExtras().getString("pay_result");
			/*****************************************************
			 * 
			 * 处理银联手机支付控件返回的支付结果
			 * 
			 *****************************************************/
            /*pay_result  1、success	支付成功
            		2、fail	支付失败
            		3、cancel	取消支付
            */
            if(pay_result.equalsIgnoreCase("success")) {
            	str = "支付成功！";
            }else if(pay_result.equalsIgnoreCase("fail")){
            	str = "支付失败！";
            }else if(pay_result.equalsIgnoreCase("cancel")){
            	str = "用户取消了支付";
            }
            Logger.i("info","==unionpay="+str);
            // The page receives the raw pay_result value. str is built only for the log.
            String jsStr = "javascript: payUnionCallback('"+pay_result+"')";
            web_myview.loadUrl(jsStr);
		}
	}
	
	
	
	

	/**
	 * Runs share requests posted from the JS bridge on the Handler's thread, so permission dialogs
	 * and the screenshot happen there.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
            case MSG_SHARE:
            			if(SDKUtil.hasMarshmallow())
            			{
	            			// From Marshmallow on, write access to external storage is requested
	            			// under code 10001 before saving the screenshot. If it is denied, an
	            			// explanatory dialog appears instead.
	            			XPermissionUtils.requestPermissions(MyWebViewForumActivity.this, 10001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
								
								@Override
								public void onPermissionGranted() {
									share(msg);
								}
								
								@Override
								public void onPermissionDenied() {
									XPermissionUtils.showAlertDialog(MyWebViewForumActivity.this, getString(R.string.save_space));
								 }
							});
            			
            			}else{
            				share(msg);
            			}
                    break;
            
			}
			super.handleMessage(msg);
		}
	};
	
	
	/**
	 * 截屏并打开分享页
	 * @param msg
	 */
	private void share(Message msg) {
		// shareArgs is the JSON string the page passed to the bridge's share method.
		Bundle bundle = msg.getData();
		String shareArgs = bundle.getString("shareArgs");
		
		// The screenshot overwrites the same screen.png on every share.
		String screenImgUrl = DeviceUtil.getSDPath() + "/screen.png"; 
		
		ShareDataBean shareData=new ShareDataBean();
		try {
			JSONObject json=new JSONObject(shareArgs);
			
				// The screenshot is taken only after shareArgs parses as JSON. It is cropped by
				// the status-bar height, and its path is set only if saving succeeds.
				if(Tools.savePic(Tools.getViewBitmap(getWindow().getDecorView(),DeviceUtil.getStatusBarHeight()), screenImgUrl))
				{
					shareData.setShare_image_path(screenImgUrl);
				}
			
			shareData.setShare_title(json.getString("title"));
			shareData.setShare_text(json.getString("content"));
			
			shareData.setShare_image_url(json.getString("img"));
			shareData.setShare_http_url(json.getString("url"));
			
			// Fixed status fields identify a forum share as type "4" with no alert, match or user
			// id.
			shareData.setShare_status_alerts_id("");
			shareData.setShare_status_match_id("");
			shareData.setShare_status_type("4");
			shareData.setShare_status_user_id("");
			
		} catch (JSONException e) {
		}
		
		
		// The share screen opens even when parsing failed, with whatever fields had been set
		// before the exception.
		ShareActivity.show(MyWebViewForumActivity.this, shareData);
	}

	private long last_time=0;
	
	@JavascriptInterface    
    private Object getHtmlObject() {  
	  // Methods of this object are callable from page script as native.<name>. The WebView invokes
	  // them off the UI thread, so UI work is posted to a Handler or started through activity
	  // methods.
	  Object insertObj= new Object() {    
       	   @JavascriptInterface
	   		 public void backToHistory() {
       		   // Lets the page close this screen.
       		   MyWebViewForumActivity.this.finish();
		   }
          @JavascriptInterface
		   public void goGame(String paramString) {
		         	// Tools.isClickAllowed() gates most bridge calls. When it returns false, the
		         	// call is dropped.
		         	if ( !Tools.isClickAllowed()) {
		         		return;
		            }
		        	if (StrUtil.isNotEmpty(paramString)) {
		        		try {
							Logger.i( "--------param----->"+ paramString);
						
		        		// Expects {"title":…, "jump_url":…}. A missing key throws JSONException,
		        		// which is only printed, and no game screen opens.
		        		JSONObject localJSONObject = new JSONObject(paramString);
					
		        		
		        		 String str1 = localJSONObject.getString("title");
					      String str2 = localJSONObject.getString("jump_url");
					      Logger.i( "------title---->"+ str1+"---jumpUrl--->"+str2);
		        		GameWebViewActivity.show(MyWebViewForumActivity.this, str1, str2);
		        		} catch (JSONException e) {
						e.printStackTrace();
		        		}
		         						
		        	}
			   }  
          @JavascriptInterface  
          public void matchDetail(String paramString) {
        	  Logger.i( "------match_id--->"+ paramString);
        	  // The page passes the match id directly, not as JSON.
        	  ScoreDetailActivity3.show(MyWebViewForumActivity.this, paramString,"","",0);
          }   

          @JavascriptInterface  
          public void showImg(String paramString) {
            	  Logger.i( "-----imageurl----->"+ paramString);
            	  if ( !Tools.isClickAllowed()) {
          	         		return;
          	            }
            	  if (StrUtil.isNotEmpty(paramString))
          			{
          				// A single image is shown as a one-item gallery starting at index 0.
          				Intent intent = new Intent(MyWebViewForumActivity.this,ViewPagerActivity.class);
          				Bundle bundle = new Bundle();
          				String[] images = new String[1];
          				images[0]=paramString;
          				bundle.putStringArray("images", images);
          				bundle.putInt("currentIndex", 0);
          				intent.putExtras(bundle);
          				startActivity(intent);
          			}
          }  

          @JavascriptInterface  
          public void share(String paramString) {
        	  if ( !Tools.isClickAllowed()) {
      	         		return;
      	            }
        	  Logger.i( "ssssssssss", "ssssssssshareArgs" + paramString);
                 // The argument string is forwarded unparsed. share() parses it after myHandler
                 // handles the message.
                 Bundle bundle = new Bundle();
                 bundle.putString("shareArgs", paramString);
         
                 Message msg = new Message();
                 msg.what = MSG_SHARE;
                 msg.setData(bundle);
                 myHandler.sendMessage(msg);
            
          }  

          @JavascriptInterface  
          public void gonativeme(String own_id) {
        	  Logger.i( "ssssssssss","-----own_id--->"+ own_id); 
        	  if ( !Tools.isClickAllowed()) {
     	         		return;
     	            }
        	  // Opens the given user's page with mode 2.
        	  MinemypageActivity.show(MyWebViewForumActivity.this,2,own_id);
          } 
          
          @JavascriptInterface
          public void goPay() {
        	  if ( !Tools.isClickAllowed()) {
    	         		return;
    	            }
        	  RechargeActivity.show(MyWebViewForumActivity.this);
        	  // The string is stored in a static field after the recharge screen is started.
        	  AppConfig.recharge=StrUtil.getResoucesStr(MyWebViewForumActivity.this,R.string.sc_fortune);
          }

		/**
		 * 登录
		 */
		@JavascriptInterface
		public void login(final String login_type) {
			if ( !Tools.isClickAllowed()) {
	         		return;
	            }
			Logger.i("info", "=====login_type="+login_type);
			// On success the page receives the forum token through loginSucc. The square and
			// exchange login types also get a page-specific callback with the user id and
			// isAppHome. onFail does nothing.
			LoginActivity.show(MyWebViewForumActivity.this, new LoginActivity.LoginCallback() {
				
				@Override
				public void success() {
					String tokenStr = PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
					Logger.i("info", "======LoginActivity.show==loginSucc");
					String jsStr = "javascript:loginSucc('"+tokenStr+"')";
					web_myview.loadUrl(jsStr);
					
					
					String userid = PersonSharePreference.getUserLogInId();
					if("square".equals(login_type)){
						String jsStr_square = "javascript:setSquareParam('"+userid+"','"+isAppHome+"')";
						web_myview.loadUrl(jsStr_square);
					}else if("exchange".equals(login_type)){
						String jsStr_exchange = "javascript:setExchangeHome('"+userid+"','"+isAppHome+"','0');";
						web_myview.loadUrl(jsStr_exchange);
					}
					
				}
				
				@Override
				public void onFail() {
				}
			});
		}
		
		/**
		 * 广告跳转
		 */
		@JavascriptInterface
		public void adJump(final String jumpJson) {
			Logger.i("info", "=====adJump=jumpJson="+jumpJson);
			if ( !Tools.isClickAllowed()) {
	         		return;
	            }
			
				// The raw JSON is handed to ClutterFunction.pageShow, which decides the target
				// screen.
				ClutterFunction.pageShow(MyWebViewForumActivity.this, jumpJson, "", 0,"");
		}
		
		/**
		 * 加载进度框取消
		 */
		@JavascriptInterface
		public void closeProgress() {
			Logger.i("info", "=====closeProgress=+=");
			// Hides the loading layout at the page's request, so the page can end the loading
			// state itself.
			mHandler.post(new Runnable () {  
	            @Override  
	            public void run () {       
	            	ll_loading_top.setVisibility(View.GONE);
	            }  
	        });  
			
		}
		
		
		/**
		 * 消费成功通知
		 */
		@JavascriptInterface
		public void expenseSucc(String status) {
			Logger.i("info", "=====expenseSucc=status="+status);
			// Only status "1" is broadcast, as a LuckDrawEventBean of type 2.
			if("1".equals(status)){
				EventBus.getDefault().post(new LuckDrawEventBean(2, status));
			}
		}
		

		/**
		 * 银联支付
		 */
		@JavascriptInterface
		public void payUnion(String jumpJson) {
			Logger.i("info", "=====payUnion=jumpJson="+jumpJson);
			// Empty input is rejected before the click check, so it does not count as a click.
			if(!StrUtil.isNotEmpty(jumpJson)){
				return;
			}
			if ( !Tools.isClickAllowed()) {
	         		return;
	            }
			String price = JsonUtility.optString(jumpJson, "price");
			String payTypeStr = JsonUtility.optString(jumpJson, "payType");
			// payType "-1" creates an order directly. Any other value first queries the device pay
			// type through toAdPay.
			if("-1".equals(payTypeStr)){
				UnionPayUtil.getInstance().setmContext(MyWebViewForumActivity.this).requestCreateOrder(price);
				return;
			}else{
				toAdPay(price);
			}
		}
		
		
		};
		
		  return insertObj;
    }


	/**
	 * The device pay-type query is asynchronous. The order is created in onResult with the
	 * returned seType, and on error a message is shown and no order is created.
	 */
	private  void toAdPay(final String price) {
		try {
			UPPayAssistEx.getSEPayInfo(MyWebViewForumActivity.this, new UPQuerySEPayInfoCallback() {
				
				@Override
				public void onResult(String SEName, String seType, int cardNumbers, Bundle extra) {
					Log.e("kaka", "onResult = SEName="+SEName+";seType="+seType+";cardNumbers="+cardNumbers);
					UnionPayUtil.getInstance().setmContext(MyWebViewForumActivity.this).requestCreateOrder(price, seType);
				}
				
				@Override
				public void onError(String SEName, String seType, String errorCode,
									String errorDesc) {
					Log.e("kaka", "onError+SEName="+SEName+";seType="+seType+";errorCode="+errorCode+";errorDesc="+errorDesc);
					String error = "获取手机Pay出错!";
					// Known error codes get specific messages. Any other code keeps the generic
					// one.
					if("01".equals(errorCode)){
						error = "未安装手机Pay 或 TSM控件版本低 或 硬件不支持";
					}else if("02".equals(errorCode)){
						error = "未开通手机Pay 或 没有绑定卡片";
					}else if("04".equals(errorCode)){
						error = "检测未安装TSM控件";
					}
					Tips.showTips(MyWebViewForumActivity.this, error);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This variant only reports seType to the page and ignores errors. It runs after every
	 * completed load.
	 */
	private void toH5AdPay() {
		try {
			UPPayAssistEx.getSEPayInfo(MyWebViewForumActivity.this, new UPQuerySEPayInfoCallback() {
				
				@Override
				public void onResult(String SEName, String seType, int cardNumbers, Bundle extra) {
					Log.e("kaka", "onResult = SEName="+SEName+";seType="+seType+";cardNumbers="+cardNumbers);
					if(web_myview != null){
						// Checked because the callback can arrive after onDestroy has run.
						web_myview.loadUrl("javascript: unionToH5AdPay('"+seType+"')");
					}
				}
				
				@Override
				public void onError(String SEName, String seType, String errorCode,
									String errorDesc) {
					Log.e("kaka", "onError+SEName="+SEName+";seType="+seType+";errorCode="+errorCode+";errorDesc="+errorDesc);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Re-sends the forum token to the page after another screen reports a login resume, but only
	 * if the user is logged in.
	 */
	public void onEvent(ResumeLoginEventBean event) {
		if (PersonSharePreference.isLogInState(MyWebViewForumActivity.this)) {
			String tokenStr = PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
			Logger.i("info", "======LoginActivity.show==loginSucc");
			String jsStr = "javascript:loginSucc('"+tokenStr+"')";
			web_myview.loadUrl(jsStr);
		}
	}
	
	
	public void onEvent(WebViewEventBean<BuyVipStatusEventBean> event) {
		// Events that arrive while the activity is closing are ignored, so no script is loaded
		// into a WebView being torn down.
		if(this.isFinishing() || this.isDestroyed()){
			return;
		}
		Logger.i("fhp", getClass().getName() + " -> onEvent() :" +
				event.toString());
		if(event.getData() != null && (event.getData() instanceof BuyVipStatusEventBean) &&
				event.getData().getmStatus() == 1){
				String jsStr = "javascript: setAppCallBack('introRefresh')";
				web_myview.loadUrl(jsStr);
		}
	}
	

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes the activity instead of stepping back through WebView history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onDestroy() {
		try{
			if(web_myview!=null)
			{
				// The cache is cleared before destroy, because the clear calls need a live
				// WebView.
				clearWebViewCache();
				
				// The WebView is detached from its parent and emptied before destroy(), so the
				// layout no longer holds it.
				ViewGroup parent = (ViewGroup) web_myview.getParent(); 
				if (parent != null) { 
					parent.removeView(web_myview); 
					} 
				web_myview.removeAllViews(); 
				web_myview.destroy();
				
				
			}
			if(this.mHandler!=null)
			{	
				// Drops pending error messages and posted runnables so none run against destroyed
				// views.
				mHandler.removeCallbacksAndMessages(null);
			}
			// The singleton timer would otherwise keep calling into this activity's mHandlerTimer
			// after destruction.
			TimeTaskSingle.getInstance().setMyTaskCallBack(null);
			EventBus.getDefault().unregister(MyWebViewForumActivity.this);
			super.onDestroy();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears the WebView's cache, form data, history, find matches and SSL choices. It then
	 * deletes the two WebView databases and the "cache" and cacheDir/webviewCache directories. Any
	 * exception is printed and stops the remaining steps.
	 */
	public void clearWebViewCache(){
		try {
			//清理Webview缓存数据库  
				if(web_myview!=null)
				{
					web_myview.clearCache(true);
					web_myview.clearFormData();
					web_myview.clearHistory();
					web_myview.clearMatches();
					web_myview.clearSslPreferences();
				}	
				this.deleteDatabase("webview.db");
				this.deleteDatabase("webviewCache.db");
			String appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		    File appCachefile = new File(appCacheDir);
		    Logger.i("info","appCacheDir path="+appCachefile.getAbsolutePath());
		    String webviewCacheDir = this.getCacheDir().getAbsolutePath()+"/webviewCache";
		    File webviewCacheDirFile = new File(webviewCacheDir);
		    Logger.i("info","webviewCacheDir path="+webviewCacheDirFile.getAbsolutePath());
		    //删除webview 缓存目录
		    if(webviewCacheDirFile.exists()){
		        deleteFile(webviewCacheDirFile);
		    }
		    //删除应用 cache 目录
		    if(appCachefile.exists()){
		        deleteFile(appCachefile);
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 递归删除 文件/文件夹
	 * 
	 * @param file
	 */
	public void deleteFile(File file) {
		Logger.i("info","delete file path="+file.getAbsolutePath());
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				// Children are deleted first, because a directory can be removed only when empty.
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					this.deleteFile(files[i]);
				}
			}
			// This runs for both branches, removing a directory once its children are gone.
			file.delete();
		} else {
			Logger.i("info","delete file no exists " +file.getAbsolutePath());
		}
	}
}
