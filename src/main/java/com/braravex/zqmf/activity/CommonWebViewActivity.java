/*
 * Hosts a JsBridge web view that loads a link taken from the intent, either a plain url extra or
 * an advert bean's jump link, after appending device, version and signed jump-info parameters,
 * plus login tokens for links that Tools.isAppUrl accepts. The static show overloads pack the
 * extras and onInitParams reads them into fields. setupViews then runs init, which configures the
 * view and registers the bridge handlers, and afterwards initData, which builds and loads the
 * link. Pages call native code through named handlers, and native results go back to the page
 * through callHandler. File-chooser picks and UnionPay payment results both return through
 * onActivityResult.
 */
package com.braravex.zqmf.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.WebViewEventBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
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
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常规webview跳转
 *
 */
public class CommonWebViewActivity extends BasicActivity {

	private static final String TAG = CommonWebViewActivity.class.getSimpleName();
	private static final String PARAMS_IS_PAY_SUCCESS_FINISH_CURRENT = "params_is_pay_success_finish_current";
	/**
	 * Pending upload callback from the older openFileChooser path. It is set by the chrome client,
	 * answered and cleared in onActivityResult, and it takes priority over filePathCall there.
	 */
	ValueCallback<Uri> mUploadMessage;
	/**
	 * Pending callback from onShowFileChooser. It is answered with a one-element array, or with
	 * null when parsing the result fails, and is then cleared.
	 */
	ValueCallback<Uri[]> filePathCall;
	/**
	 * Request code used by pickFile and checked in onActivityResult to tell file picks apart from
	 * other results.
	 */
	int REQUEST_CODE = 10001;

	private BridgeWebView web_myview;
	private CommonTopView topview;
	private String title;

	/**
	 * Advert bean from the intent. When it is present, its jump link wins over the url extra, and
	 * its jump-info map is what gets signed.
	 */
	private AdvertJTBean protoBean = null;

	private String url = ""; // 跳转链接
	private LoadingView mLoadingView;
	private ImageView ivClose;
	/**
	 * When true, a getMemberSuccess call from the page closes this screen.
	 */
	private boolean mIsPaySuccessFinish = false;

	/**
	 * Controls whether ivClose is shown. It is read in initData.
	 */
	private boolean isShowClose = false;

	/**
	 * Opens the screen for an advert bean. initData later takes the link from the bean's jump url.
	 */
	public static void show(Activity context, AdvertJTBean data) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("protoBean", data);
		context.startActivity(intent);
	}

	public static void show(Activity context, String webUrl) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("url", webUrl);
		context.startActivity(intent);
	}

	public static void show(Activity context, String webUrl, boolean isShowClose) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("url", webUrl);
        intent.putExtra("isShowClose", isShowClose);
		context.startActivity(intent);
	}

    /**
     *
     * @param context
     * @param webUrl 跳转链接
     * @param isShowClose 是否显示关闭
     * @param isPaySuccessFinish 支付成功时，是否关闭当前界面
     */
    public static void show(Activity context, String webUrl, boolean isShowClose, boolean isPaySuccessFinish) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", webUrl);
        intent.putExtra("isShowClose", isShowClose);
        intent.putExtra(PARAMS_IS_PAY_SUCCESS_FINISH_CURRENT, isPaySuccessFinish);
        context.startActivity(intent);
    }

	public static void show(Activity context, String activityTitle, String webUrl) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("url", webUrl);
		intent.putExtra("title", activityTitle);
		context.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		protoBean = (AdvertJTBean) getIntent().getSerializableExtra("protoBean");
		title = getIntent().getStringExtra("title");
		isShowClose = getIntent().getBooleanExtra("isShowClose", false);
		mIsPaySuccessFinish = getIntent().getBooleanExtra(PARAMS_IS_PAY_SUCCESS_FINISH_CURRENT, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {

		setContentView(R.layout.activity_js_bridge_wv_layout);

		// init must come first, because initData loads the url into the web view and sets up
		// ivClose, both of which init looks up.
		init();

		initData();
	}

	private void init() {

		mLoadingView = (LoadingView) findViewById(R.id.loadingView);
		topview = (CommonTopView) findViewById(R.id.topview);
		// The top bar is made visible only for a non-empty title; otherwise it keeps its layout
		// visibility.
		if (null != title && !title.equals("")) {
			topview.setVisibility(View.VISIBLE);
			topview.setAppTitle(title);
		}

		web_myview = (BridgeWebView) this.findViewById(R.id.web_myview);
		ivClose = (ImageView) this.findViewById(R.id.ivClose);
		web_myview.setWebViewClient(new MyWebViewClient(web_myview));
		web_myview.setDefaultHandler(new myHadlerCallBack());

		// Remote debugging of web contents is turned on only for debuggable builds on API 19 and
		// above.
		if (Build.VERSION.SDK_INT >= 19
				&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			web_myview.setWebContentsDebuggingEnabled(true);
		}

		WebSettings settings = web_myview.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setDatabaseEnabled(true);
		String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		settings.setDatabasePath(dir);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true); // 缓存APP

		// On API 21 and above, insecure subresources are blocked on secure pages.
		if (Build.VERSION.SDK_INT >= 21) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		web_myview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Hides the loading view once progress reaches 100. This is the only place
				// showLoading is called in this class.
				if (newProgress >= 100) {
					showLoading(false);
				}
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				openFileChooser(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				openFileChooser(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				pickFile();
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				// Returning true tells the WebView that the callback will be answered later, which
				// happens in onActivityResult.
				filePathCall = filePathCallback;
				pickFile();
				return true;
			}
		});

		/**
		 * 结束界面响应事件
		 */
		web_myview.registerHandler("backToHistory", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {

				Logger.i("fhp", "222222222222222222===backToHistory = " + data);
				finish();
			}

		});

		web_myview.registerHandler("startCustomerService", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {

				Logger.i("info", "222222222222222222===startCustomerService = " + data);

				Tools.skipCustomerWebView(CommonWebViewActivity.this);
			}
		});

		// Opens a native page described by the data string. The call is skipped on empty data or
		// when Tools.isClickAllowed refuses a rapid repeat click.
		web_myview.registerHandler("toAnyWhere", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				Logger.i("info", "222222222222222222===搭配json 到所有协议界面 ==" + data);

				if (Tools.isClickAllowed()) {
					if (!TextUtils.isEmpty(data)) {
						ClutterFunction.pageShow(CommonWebViewActivity.this, data, "", 0, "");
					}
				}
			}
		});

		web_myview.registerHandler("callUpService", new BridgeHandler() {
			@Override
			public void handler(String params, CallBackFunction function) {
				Logger.i("info", "222222222222222222===callUpService ==" + params);

				// Expects JSON such as {"phoneNumber":"123"}. ACTION_DIAL only opens the dialer
				// with the number filled in. Missing keys do nothing, and malformed JSON is
				// printed and ignored.
				if(StrUtil.isNotEmpty(params)){

					try {
						JSONObject json = new JSONObject(params);
						if(json != null && !json.isNull("phoneNumber")){

							Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + json.getString("phoneNumber")));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});

		web_myview.registerHandler("sendMosaicGold", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				Logger.i("info", "222222222222222222===sendMosaicGold ==" + data);
				if(StrUtil.isNotEmpty(data)){
					try {
						JSONObject json = new JSONObject(data);
						// Only a non-null jump_url triggers pageShow, which is passed the
						// logged-in user id.
						if (!json.isNull("jump_url")) {
							ClutterFunction.pageShow(CommonWebViewActivity.this, json.get("jump_url").toString(), "i_go_lai_bet", 0, PersonSharePreference.getUserLogInId());
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		});

		//分享
		web_myview.registerHandler("share", new BridgeHandler() {
			@Override
			public void handler(final String data, CallBackFunction function) {
				Logger.i(TAG, TAG + " -->> registerHandler(share) : params =" + data);

				// On API 23 and above, storage write permission is requested first, because share
				// saves a screenshot file. If permission is denied, an alert is shown instead of
				// sharing.
				if(StrUtil.isNotEmpty(data)){
					if (Tools.isClickAllowed()) {
						if(SDKUtil.hasMarshmallow()){
							XPermissionUtils.requestPermissions(CommonWebViewActivity.this, 10001,
									new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									new XPermissionUtils.OnPermissionListener() {
										@Override
										public void onPermissionGranted() {
											share(data);
										}

										@Override
										public void onPermissionDenied() {
											XPermissionUtils.showAlertDialog(CommonWebViewActivity.this, getString(R.string.save_space));
										}
									});
						}else{
							share(data);
						}
					}
				}
			}
		});

		web_myview.registerHandler("getMemberSuccess", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {

				Logger.i("fhp", "======getMemberSuccess===");

				// Broadcasts a membership-bought event with status 1 to every EventBus subscriber.
				BuyVipStatusEventBean event = new BuyVipStatusEventBean(1);
				EventBus.getDefault().post(event);

				// Only pages opened from a bean whose from_webview is "lectureH5" also get a
				// second event. It wraps the first one and carries the two class names passed to
				// WebViewEventBean.
				if (protoBean != null && "lectureH5".equals(protoBean.getFrom_webview())) {
					Logger.i("fhp", "======刷新互动===");

					WebViewEventBean<BuyVipStatusEventBean> event2 = new WebViewEventBean<BuyVipStatusEventBean>(GameWebViewActivity.class.getName(), MyWebViewForumActivity.class.getSimpleName());
					event2.setData(event);

					EventBus.getDefault().post(event2);
				}

				if(mIsPaySuccessFinish) {
				    finish();
                }
			}
		});

		web_myview.registerHandler("payUnion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Reads price and payType from the JSON data. A payType of "-1" creates an order
                // straight away. Any other value, including a missing one, first queries the
                // phone's SE pay info through toAdPay.
                if(StrUtil.isNotEmpty(data)){
                    if(Tools.isClickAllowed()){
                        Log.i("kaka","==payUnion=data="+data);
						String price=JsonUtility.optString(data,"price");
						String payType=JsonUtility.optString(data,"payType");
						if("-1".equals(payType)){
							UnionPayUtil.getInstance().setmContext(CommonWebViewActivity.this).requestCreateOrder(price);
						}else {
							toAdPay(price);
						}
                    }
                }
            }
        });

		// Sends goVipDetail to the page with empty data. Whatever the page returns is handed to
		// ClutterFunction.vipCenterJumpToOther.
		web_myview.callHandler("goVipDetail", "", new CallBackFunction() {
			@Override
			public void onCallBack(String data) {
				Logger.i("info", "======goVipDetail==data=" + data);

				ClutterFunction.vipCenterJumpToOther(CommonWebViewActivity.this, data);
			}
		});

		// Queries SE pay info at startup so the page can learn the device's SE type.
		toH5AdPay();

		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

    /**
     * Asks the UnionPay SDK for the phone's SE pay info, then creates an order for the price using
     * the SE type it reports.
     */
    private void toAdPay(final String str) {
        try {
            UPPayAssistEx.getSEPayInfo(CommonWebViewActivity.this, new UPQuerySEPayInfoCallback() {

                @Override
                public void onResult(String SEName, String SEType, int cardNumbers, Bundle extraData) {
                    Log.e("kaka", "onResult = SEName=" + SEName + ";seType=" + SEType + ";cardNumbers=" + cardNumbers);
                    UnionPayUtil.getInstance().setmContext(CommonWebViewActivity.this).requestCreateOrder(str, SEType);
                }

                @Override
                public void onError(String SEName, String SEType, String errorCode, String errorDesc) {
                    Log.e("kaka", "onError+SEName=" + SEName + ";seType=" + SEType + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);

                    String msg = "获取手机Pay出错!";
                    // Error codes "01", "02" and "04" each select their own message. Any other
                    // code keeps the generic text set just above.
                    if ("01".equals(errorCode)) {
                        msg = "未安装手机Pay 或 TSM控件版本低 或 硬件不支持";
                    } else if ("02".equals(errorCode)) {
                        msg = "未开通手机Pay 或 没有绑定卡片";
                    } else if ("04".equals(errorCode)) {
                        msg = "检测未安装TSM控件";
                    }

                    Tips.showTips(CommonWebViewActivity.this, msg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	/**
	 * Same query as toAdPay, but on success the SE type is sent to the page through
	 * unionToH5AdPay, and errors are only logged.
	 */
	private void toH5AdPay() {
		try {
			UPPayAssistEx.getSEPayInfo(CommonWebViewActivity.this, new UPQuerySEPayInfoCallback() {

				@Override
				public void onResult(String SEName, String SEType, int cardNumbers, Bundle extraData) {
					Log.e("kaka", "onResult = SEName=" + SEName + ";seType=" + SEType + ";cardNumbers=" + cardNumbers);

					// The result arrives asynchronously, so the view is checked for null before
					// use.
					if(null!=web_myview){
						web_myview.callHandler("unionToH5AdPay", SEType, new CallBackFunction() {

							@Override
							public void onCallBack(String data) {
								Logger.i("info", "======goVipDetail==data=" + data);
							}

						});
					}
				}

				@Override
				public void onError(String SEName, String SEType, String errorCode, String errorDesc) {
					Log.e("kaka", "onError+SEName=" + SEName + ";seType=" + SEType + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves a screenshot of the window to screen.png under the SD path, fills a ShareDataBean from
	 * the JSON keys title, content, img and url, and opens ShareActivity.
	 */
	private void share(String data){
		String filePath = DeviceUtil.getSDPath() + "/screen.png";

		ShareDataBean shareData = new ShareDataBean();

		try {
			JSONObject json = new JSONObject(data);
			// The second argument passed to the capture helper is the top bar height plus the
			// status bar height.
			Bitmap mShareBmp = Tools.getViewBitmap(getWindow().getDecorView(), topview.getHeight()+DeviceUtil.getStatusBarHeight());
			// The image path is set only when saving succeeds, so a failed save shares without a
			// local image.
			if (Tools.savePic(mShareBmp, filePath)) {
				shareData.setShare_image_path(filePath);
			}
			shareData.setShare_title(json.getString("title"));
			shareData.setShare_text(json.getString("content"));
			shareData.setShare_image_url(json.getString("img"));
			shareData.setShare_http_url(json.getString("url"));
			shareData.setShare_status_alerts_id("");
			shareData.setShare_status_match_id("");
			shareData.setShare_status_type("4");
			shareData.setShare_status_user_id("");
		} catch (Exception e) {

		}
		// ShareActivity opens even if parsing failed. For example, JSON lacking "content" leaves
		// only the image path and title set, because getString throws at that key and the empty
		// catch skips the rest.
		ShareActivity.show(CommonWebViewActivity.this, shareData);
	}

	/**
	 * 处理文件选择结果和银联支付结果
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// File-chooser results are routed to whichever callback is pending.
		if (requestCode == REQUEST_CODE) {
			// If nothing is pending, the method returns here, so a pay_result in this same result
			// is not forwarded.
			if (mUploadMessage == null && filePathCall == null)
				return;
			if(mUploadMessage != null) {
				// A cancelled pick or a null intent delivers null, which still answers the
				// WebView's request.
				Uri result = data == null || resultCode != RESULT_OK ? null
						: data.getData();
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}else{
				if(filePathCall != null) {
					Uri[] results = null;
					try{
						// A null data intent makes getDataString throw, so results stays null and
						// the callback receives null.
						results = new Uri[]{Uri.parse(data.getDataString())};
					}catch (Exception e) {
					}
					if(filePathCall != null) {
						filePathCall.onReceiveValue(results);
					}
					filePathCall = null;
				}
			}
		}

		//银联支付结果回传给H5
		if (data == null || data.getExtras() == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
			return;
		}
		String str = "";
		String payResult = data.getExtras().getString("pay_result");
		// The matching is case-insensitive. The text chosen here is only logged; the raw payResult
		// is what the page receives.
		if ( payResult.equalsIgnoreCase("success")) {
			str = "支付成功！";
		}
		else if ( payResult.equalsIgnoreCase("fail")) {
			str = "支付失败！";
		} else if ( payResult.equalsIgnoreCase("cancel")) {
			str = "用户取消了支付";
		}
		Logger.i("info", "==unionpay="+str);

		web_myview.callHandler("payUnionCallback", payResult, new CallBackFunction() {

			@Override
			public void onCallBack(String data) {
				Logger.i("info", "======goVipDetail==data=" + data);
			}

		});

	}

	/**
	 * 显示数据
	 */
	private void initData() {

		ivClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);

		String url = getIntent().getStringExtra("url");

		// Falls back to the bean's other jump url getter when jump_url is null.
		if(protoBean != null && protoBean.getJump_url() == null){
			protoBean.setJump_url(protoBean.getJumpUrl());
		}

		// Closes the screen when neither the bean's link nor the url extra is non-empty.
		if (!((protoBean != null && StrUtil.isNotEmpty(protoBean.getJump_url())) || StrUtil.isNotEmpty(url))) {
			finish();
			return;
		}

		if (protoBean != null) {
			url = protoBean.getJump_url(); // 若protoBean不为空则以protoBean为准
		} else { // 若url为空，直接返回，无需往下走
			if(!StrUtil.isNotEmpty(url)){
				return;
			}
		}

		if (!StrUtil.isNotEmpty(url)) {
			finish();
			return;
		}

		DeviceUuidFactory factory = new DeviceUuidFactory(CommonWebViewActivity.this);
		String idfa = factory.getDeviceUuid().toString();
		// The scheme reported to the page follows the app's base interface url, not the page link.
		String requestType = AppIntefaceUrlConfig.ZQMFURL.startsWith("https://") ? "https" : "http";
		StringBuffer params = new StringBuffer();

		// Picks "&" or "?" depending on whether the link already has a query. A link with no query
		// gets "?platform=mofang", and every later parameter starts with "&".
		if (StrUtil.isUrlHaveQuestionMark(url)) {
			params.append("&platform=mofang");
		} else {
			params.append("?platform=mofang");
		}
		params.append("&requestType=" + requestType);
		params.append("&versionNum=" + Tools.getAppVersionName());
		params.append("&form=android");
		params.append("&iostype=" + AppConfig.ANDROID_VERSON_TYPE_NOW);
		params.append("&idfa=" + idfa);
		// 登录凭证只带给本应用的页面
		boolean appPage = Tools.isAppUrl(url);
		String token = PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
		if (appPage) {
			params.append("&mf_token=" + (token == null ? "" : token));
		}
		String secret = PersonSharePreference.getstr();
		String winyToken = PersonSharePreference.getWinytoken();
		if (appPage && !TextUtils.isEmpty(winyToken)) {
			params.append("&loginToken=" + winyToken);
		}

		Map<String, String> map = null;
		if (protoBean != null) {
			map = protoBean.getJumpInfo();
		}

		// Without a bean jump-info map, a default map is used: isApp 1, isWK 0, jumpType 4.
		if (map == null) {
			map = new HashMap<>();
			map.put("isApp", "1");
			map.put("isWK", "0");
			map.put("jumpType", "4");
		}
		if (map != null) {
			try {
				if (PersonSharePreference.getAndroidShow() != null) {
					// isDudit is inverted from the stored show flag. "1" gives "0", any other
					// stored value gives "1", and a null flag leaves the key out.
					map.put("isDudit", PersonSharePreference.getAndroidShow().equals("1") ? "0" : "1");
				}
				map.put("user_id", PersonSharePreference.getUserLogInId());
				// The map is serialized to JSON, URL-encoded into jumpInfo, and signed as the MD5
				// of the stored string wrapped around both ends of that JSON. If serialization
				// fails, both parameters are skipped and the page still loads.
				String jsonString = mapper.writeValueAsString(map);
				params.append("&jumpInfo=" + Uri.encode(jsonString));
				params.append("&newSign=" + Uri.encode(Md5.md5((secret + jsonString + secret).getBytes())));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		String fullUrl = url + params.toString();

		// 只记录基础链接，参数中可能含登录凭证
		Logger.i("info", "=====url=" + url);
		web_myview.loadUrl(fullUrl);
	}

	/**
	 * Builds a JSON string by concatenation. For example, user id 42 and jumpType "3" give
	 * {"user_id":"42","jumpType":"3"}. An empty or null jumpType becomes "1".
	 */
	private String getJumpInfo(String jumpType) {
		String userid = PersonSharePreference.getUserLogInId();
		String url = "";
		if (!TextUtils.isEmpty(jumpType)) {
			url = "{\"user_id\":\"" + userid + "\",\"jumpType\":\"" + jumpType + "\"}";
		} else {
			url = "{\"user_id\":\"" + userid + "\",\"jumpType\":\"" + "1" + "\"}";
		}
		return url;
	}

	/**
	 * 选择文件
	 */
	public void pickFile() {
		// Asks for any MIME type. The pick returns to onActivityResult under REQUEST_CODE.
		Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
		chooserIntent.setType("*/*");
		startActivityForResult(chooserIntent, REQUEST_CODE);
	}

	/**
	 * Adds nothing of its own; it only passes the web view to BridgeWebViewClient.
	 */
	class MyWebViewClient extends BridgeWebViewClient {
		public MyWebViewClient(BridgeWebView webView) {
			super(webView);
		}
	}

	/**
	 * Handles bridge messages that name no registered handler by toasting their data, but only
	 * when the page supplied a callback.
	 */
	class myHadlerCallBack extends DefaultHandler {

		@Override
		public void handler(String data, CallBackFunction function) {

			if (function != null) {
				Toast.makeText(CommonWebViewActivity.this, data, Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity rather than stepping back through the web view's history, and
		// the event still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示加载更新或停止加载更新动画
	 *
	 * @param isLoading
	 *            true：显示刷新动画
	 *            false：停止刷新动画
	 */
	public void showLoading(boolean isLoading) {
		// Does nothing before init has found the loading view.
		if (mLoadingView != null) {
			if (isLoading) { // 显示动画
				mLoadingView.loading();
			} else { // 停止动画
				mLoadingView.hiddenLoadingView();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
