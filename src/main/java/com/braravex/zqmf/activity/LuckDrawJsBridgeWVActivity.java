/*
 * Hosts a JsBridge web page and connects it to native screens. show starts the activity with a
 * URL, a type flag and a jumpInfo map. initData appends device, version, token and signed jumpInfo
 * parameters to that URL and loads it. Handlers registered in init let page scripts open native
 * pages, close the activity, send analytics events or ask for app details. Some handlers keep
 * their CallBackFunction in a field so that a later EventBus event or onResume can answer the page
 * after the native screen returns.
 */
package com.braravex.zqmf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.CirclemyVip2DetailsActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.mine.AccountCouponActivity;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.activity.mine.MyOrderVipActivity;
import com.braravex.zqmf.activity.mine.PayDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.train.TrainTaActivity;
import com.braravex.zqmf.bean.SerializableMap;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.bean.eventbus.ResumeLoginEventBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LuckDrawJsBridgeWVActivity extends BasicActivity {
	/**
	 * Jump parameters from the intent, read only in the non-type-1 branch of initData. initData
	 * adds user_id into this map in place, and loginCallBackJson adds both user_id and jumpType.
	 */
	SerializableMap serializableMap;
	private BridgeWebView web_myview;
	/**
	 * Request code used by pickFile and matched again in onActivityResult.
	 */
	int RESULT_CODE = 0;
	/**
	 * Taken from the type_mark extra. A value of 1 selects the branch of initData that builds a
	 * fresh query; any other value appends to a query the URL already has.
	 */
	private int type = 0;
	/**
	 * Pending bridge callbacks. Each is stored when its handler runs and answered later from
	 * onEvent or onResume, so each field holds only the most recent request.
	 */
	private CallBackFunction topPayBackFunction,toTrainerViewBackFunction,toMarketViewBackFunction,toLoginLBackFunction;
	/**
	 * File chooser callback, held between pickFile and onActivityResult.
	 */
	ValueCallback<Uri> mUploadMessage;
	/**
	 * Raw payload of the last toLoginView call, replayed through loginCallBackJson once login
	 * succeeds.
	 */
	private String toLoginBackData = "";
	/**
	 * Set by toDreamGameView from the payload's from key, and set to "1" by toLectureView. When it
	 * equals "1", onResume asks the page to run getShopInfo.
	 */
	private String from = "";
	/**
	 * Set in onEvent when a type-2 event arrives while a toTrainerView callback is pending;
	 * onResume then answers that callback.
	 */
	private boolean is_refresh = false;
	
	/**
	 * Starts this activity with the URL, the type flag and a Serializable wrapper of jumpInfo.
	 * initData and onInitParams read these back under the same extra keys.
	 */
	public static void show(Activity activity, int type,String url,
			Map<String, String> jumpInfo) {
		Intent intent = new Intent(activity, LuckDrawJsBridgeWVActivity.class);
		intent.putExtra("load_url", url);
		intent.putExtra("type_mark", type);
		intent.putExtra("jumpInfo", new SerializableMap(jumpInfo));
		activity.startActivity(intent);
	}
	
	/**
	 * Uses type 0, so the URL must already carry a query string, because initData appends its
	 * parameters with &.
	 */
	public static void show(Activity activity ,String url,Map<String, String> jumpInfo) {
		show(activity, 0 , url, jumpInfo);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// Defaults to 0 when the extra is absent.
		type = getIntent().getIntExtra("type_mark", 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registering lets EventBus deliver LuckDrawEventBean and ResumeLoginEventBean to the
		// onEvent methods below. onDestroy undoes this.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_js_bridge_wv_layout);
		// init must run first, because initData calls loadUrl on web_myview, which init looks up
		// and fills with handlers.
		init();
		initData();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		web_myview = (BridgeWebView) findViewById(R.id.web_myview);
		// the shared layout lays the loading view over the page; this page never hides it
		findViewById(R.id.loadingView).setVisibility(View.GONE);
		// BridgeWebViewClient routes the page's bridge messages to the handlers registered below.
		web_myview.setWebViewClient(new MyWebViewClient(web_myview));
		// Receives bridge messages sent without a handler name.
		web_myview.setDefaultHandler(new myHadlerCallBack());

		// Remote debugging is turned on only for debuggable builds on API 19 and up, where this
		// static setter exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			web_myview.setWebContentsDebuggingEnabled(true);
		}

		WebSettings mWebSettings = web_myview.getSettings();
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setSupportZoom(true);

		mWebSettings.setDatabaseEnabled(true);
		// Private app directory, used a few lines down as the WebView database path.
		final String dir = this.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();

		// 自适应屏幕
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setDatabasePath(dir);
		String appCacheDir = this.getApplicationContext().getCacheDir()
				.getAbsolutePath();
		mWebSettings.setAppCachePath(appCacheDir);
		mWebSettings.setAllowFileAccess(true);
		mWebSettings.setAppCacheEnabled(true);

		// Implements the openFileChooser overloads that older WebViews call for file inputs. All
		// three store the callback and open the image picker.
		web_myview.setWebChromeClient(new WebChromeClient() {
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				pickFile();
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType) {
				openFileChooser(uploadMsg);
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				openFileChooser(uploadMsg);
			}

		});

		// Opens the recharge screen and keeps the callback, which is answered when a
		// LuckDrawEventBean of type 1 arrives.
		web_myview.registerHandler("toPayView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "11111111111111111111handler = 这是html返回给java的数据 = " + s );
						RechargeActivity.show(LuckDrawJsBridgeWVActivity.this);
						topPayBackFunction = function;
					}
				});
		// Expects JSON with type, expert_id, expert_name and expert_period_id. The pay detail
		// screen opens only when expert_id is non-empty. Malformed JSON is printed and ignored,
		// and the page never gets a reply.
		web_myview.registerHandler("toPayFinancial",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "111111113333handletoPayFinancial = 这是html返回给java的数据 = " + s );
						
						try {
							JSONObject jsonObject = new JSONObject(s);
							int expert_type = jsonObject.optInt("type");
							String expert_id = jsonObject.optString("expert_id");
							String expert_name = jsonObject.optString("expert_name");
							String expert_period_id = jsonObject.optString("expert_period_id");
							if(!TextUtils.isEmpty(expert_id)){
								PayDetailActivity.show(LuckDrawJsBridgeWVActivity.this, expert_type, expert_id, expert_name,  expert_period_id, null);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				});
		// Both backToCube and backToHistory only close the activity.
		web_myview.registerHandler("backToCube",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===backToCube = " + s );
						finish();
					}
				});
		web_myview.registerHandler("backToHistory",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===backToHistory = " + s );
						finish();
					}
				});
		web_myview.registerHandler("startCustomerService",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===startCustomerService = " + s );
						Tools.skipCustomerWebView(LuckDrawJsBridgeWVActivity.this);
					}
				});
		web_myview.registerHandler("toMyOrderView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toMyOrderView = 我的订购" + s );
						MyOrderVipActivity.show(LuckDrawJsBridgeWVActivity.this);
					}
				});
		web_myview.registerHandler("toMyCouponView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toMyCouponView = 我的优惠券" + s );
						AccountCouponActivity.show(LuckDrawJsBridgeWVActivity.this);
					}
				});
		// The callback is stored before parsing, so it is kept even when the JSON is bad or
		// trainerId is empty. It is answered from onResume after a type-2 event.
		web_myview.registerHandler("toTrainerView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toTrainerView = 培训师主页=" + s );
						try {
							toTrainerViewBackFunction = function;
							JSONObject jsonObject = new JSONObject(s);
							String trainerId = jsonObject.optString("trainerId");
							if(!TextUtils.isEmpty(trainerId)){
								TrainTaActivity.show(LuckDrawJsBridgeWVActivity.this, trainerId);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		// Same pattern with marketId, but the stored callback is answered directly in onEvent on a
		// type-3 event.
		web_myview.registerHandler("toMarketView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toMarketView = 个人市场主页=" + s );
						try {
							toMarketViewBackFunction = function;
							JSONObject jsonObject = new JSONObject(s);
							String marketId = jsonObject.optString("marketId");
							 if(!TextUtils.isEmpty(marketId)){
								 PersonalHomePageActivity3.show(LuckDrawJsBridgeWVActivity.this, marketId, false, true);
							 }
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		// Only logs the payload.
		web_myview.registerHandler("toForumDetailView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toForumDetailView = 培训班详情=" + s );
					}
				});
		// When topicId is non-empty, opens the forum web view at the stored forum_h5_url in topic
		// mode for the logged-in user.
		web_myview.registerHandler("toTopicDetailView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toTopicDetailView = 到话题详情=" + s );
						try {
							JSONObject jsonObject = new JSONObject(s);
							String topicId = jsonObject.optString("topicId");
							if(!android.text.TextUtils.isEmpty(topicId)){
								MyWebViewForumActivity.show(LuckDrawJsBridgeWVActivity.this, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
										MyWebViewForumActivity.h5_type_forum_topic, "", "", "", "1", PersonSharePreference.getUserLogInId(), topicId);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		// Needs both boxId and box_type. user_id comes from preferences, not from the payload.
		web_myview.registerHandler("toInfoBoxView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toInfoBoxView = 到情报箱详情=" + s );
						try {
							JSONObject jsonObject = new JSONObject(s);
							String user_id = PersonSharePreference.getUserLogInId();
							String boxId = jsonObject.optString("boxId");
							String box_type = jsonObject.optString("box_type");
							if(!TextUtils.isEmpty(boxId) && !TextUtils.isEmpty(box_type)){
								MsgBoxDetailActivity.show(LuckDrawJsBridgeWVActivity.this, user_id, boxId, box_type);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		// Opens the game page even when title or jump_url is empty, since optString returns "" for
		// missing keys.
		web_myview.registerHandler("toDreamGameView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toDreamGameView = 足球经理游戏=" + s );
						try {
							JSONObject jsonObject = new JSONObject(s);
							String title = jsonObject.optString("title");
							String jump_url = jsonObject.optString("jump_url");
							Logger.i("------title---->"+title+"---jumpUrl--->"+jump_url);
							// Records from, so onResume requests getShopInfo when the game page
							// returns with "1".
							from = jsonObject.optString("from");
							GameWebViewActivity.show(LuckDrawJsBridgeWVActivity.this, title, jump_url);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		web_myview.registerHandler("toVipDetailView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toVipDetailView = 至尊会员详情=" + s );
						try {
							JSONObject jsonObject = new JSONObject(s);
							String id = jsonObject.optString("type");
							String extention = jsonObject.optString("extention");
							if(!TextUtils.isEmpty(id) && !TextUtils.isEmpty(extention)){
								CirclemyVip2DetailsActivity.show(LuckDrawJsBridgeWVActivity.this, id, extention);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		// A non-empty payload goes to ClutterFunction.pageShow. An empty payload opens the forum
		// page instead and sets from to "1", so onResume refreshes shop info.
		web_myview.registerHandler("toLectureView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===搭配json 到所有协议界面 ==" + s ) ;
						if (Tools.isClickAllowed()) {
							if(!TextUtils.isEmpty(s)){
								ClutterFunction.pageShow(LuckDrawJsBridgeWVActivity.this, s, "", 0, "");
							}else{
								from = "1";
								MyWebViewForumActivity.show(LuckDrawJsBridgeWVActivity.this, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
										MyWebViewForumActivity.h5_type_forum_zan, "", "", "", "1", PersonSharePreference.getUserLogInId());
							}
						}
					}
				});
		// Like toLectureView but without the empty-payload fallback. Nothing happens when the
		// payload is empty or Tools.isClickAllowed() refuses.
		web_myview.registerHandler("toAnyWhere",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===搭配json 到所有协议界面 ==" + s );
						if (Tools.isClickAllowed()) {
							if(!TextUtils.isEmpty(s)){
								ClutterFunction.pageShow(LuckDrawJsBridgeWVActivity.this, s, "", 0, "");
							} 
						}
					}
				});
		// Replies with a JSON string holding platform, versionNum, form, iostype and idfa, where
		// idfa is the DeviceUuidFactory UUID. No reply is sent when Tools.isClickAllowed()
		// refuses.
		web_myview.registerHandler("getAPPDetail",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===搭配json 到所有协议界面 ==" + s ) ;
						if (Tools.isClickAllowed()) {
							String idfa = new DeviceUuidFactory(LuckDrawJsBridgeWVActivity.this).getDeviceUuid().toString();
							String jsonString = "{\"platform\": \"mofang\""+","
									+"\"versionNum\": \""+ Tools.getAppVersionName()+"\""+","
									+"\"form\": \"android\","+
									"\"iostype\": \""+ AppConfig.ANDROID_VERSON_TYPE_NOW+"\","+
									"\"idfa\": \""+idfa+"\"}";
							function.onCallBack(jsonString);
						}
					}
				});
		// Forwards the raw payload to MobclickAgent as the event id.
		web_myview.registerHandler("sendUMEvent",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "=======sendUMEvent ==" + s ) ; 
						if (Tools.isClickAllowed()) {
							MobclickAgent.onEvent(LuckDrawJsBridgeWVActivity.this, s);
						}
					}
				});
		// Keeps the callback and payload, then opens login. Success only sets loginBack; the reply
		// itself is sent from onResume when this activity comes back.
		web_myview.registerHandler("toLoginView",
				new BridgeHandler() {
					@Override
					public void handler(final String s,
							final CallBackFunction function) {
						Logger.i("info", "222222222222222222===toLoginView = 到登录页面=" + s );
						try {
							toLoginLBackFunction = function;
							toLoginBackData = s;						
							LoginActivity.show(LuckDrawJsBridgeWVActivity.this, new LoginActivity.LoginCallback() {
								
								@Override
								public void success() {
									loginBack = true;
									Logger.i("info", "2222222222333333===toLoginView = 到登录页面="+  s);
								}
								@Override
								public void onFail() {
									loginBack = false;
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	/**
	 * False until the first onResume finishes, so updateShopMT is skipped on the first resume and
	 * called on every later one.
	 */
	boolean is_first = false;
	
	/**
	 * Builds the toLoginView reply from device and version fields, mf_token, a jumpInfo string and
	 * a sign over it. jumpType comes from the payload and defaults to "1" when the payload is
	 * empty. For example, an empty payload with no serializableMap and user "42" gives jumpInfo
	 * {"user_id":"42","jumpType":"1"}. Any exception yields an empty string.
	 */
	private String loginCallBackJson(String data){
		try {
			Logger.i("info", "==============loginCallBackJson======" + data);
			if(TextUtils.isEmpty(data)){
				data = "{\"jumpType\":\"1\"}";
			}
			JSONObject jsonObject = new JSONObject(data);
			String jumpType = jsonObject.optString("jumpType");
			JSONObject json = new JSONObject();
			String idfa = new DeviceUuidFactory(this).getDeviceUuid().toString();
			json.put("form", "android");
			json.put("idfa", idfa);
			json.put("iostype", AppConfig.ANDROID_VERSON_TYPE_NOW);
			json.put("platform", "mofang");
			json.put("versionNum", Tools.getAppVersionName());
			json.put("mf_token", PersonSharePreference
					.getStringMes(PersonSharePreference.forum_mf_token));
			String str = PersonSharePreference.getstr();
			String jumpInfo = "";
			// Reuses the intent's jump parameters, overwriting user_id and jumpType with the
			// current values.
			if (serializableMap != null && serializableMap.getMap() != null) {
				String user_id = PersonSharePreference.getUserLogInId();
				serializableMap.getMap().put("user_id", user_id);
				serializableMap.getMap().put("jumpType", jumpType);
				jumpInfo = mapper
						.writeValueAsString(serializableMap.getMap());
			} else {
				jumpInfo = getJumpInfo(jumpType);
			}
			 
			json.put("jumpInfo", jumpInfo);
			// The sign wraps jumpInfo between two copies of str, the same layout initData uses.
			json.put("sign",
					Md5.md5((str + jumpInfo + str).getBytes()));
			Logger.i("info", "======jsonObject.toString()====" + json.toString() );
			 return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	} 

	/**
	 * Builds the final URL and loads it. Type 1 appends a fresh query starting with ?. Other types
	 * append with &, so the caller's URL must already contain a query. Both branches add a
	 * jumpInfo JSON and a signature computed from it.
	 */
	private void initData() {
		String url = getIntent().getStringExtra("load_url");
		if (type == 1) {
			String idfa = new DeviceUuidFactory(this).getDeviceUuid().toString();
			// requestType is "https" or "http", following the scheme of
			// AppIntefaceUrlConfig.ZQMFURL.
			String protocoStr = AppIntefaceUrlConfig.ZQMFURL.startsWith("https://") ? "https"
					: "http";
			StringBuffer urlBuffer = new StringBuffer();
			urlBuffer.append("?platform=mofang");
			urlBuffer.append("&requestType=" + protocoStr);
			urlBuffer.append("&versionNum=" + Tools.getAppVersionName()
					+ "&form=android" + "&iostype="
					+ AppConfig.ANDROID_VERSON_TYPE_NOW);
			urlBuffer.append("&idfa=" + idfa);
			String mf_token = PersonSharePreference
					.getStringMes(PersonSharePreference.forum_mf_token);
			// A null token becomes empty, because string concatenation would otherwise put the
			// text null into the URL.
			if (mf_token == null) {
				mf_token = "";
			}
			urlBuffer.append("&mf_token=" + mf_token);
			String str = PersonSharePreference.getstr();
			String loginToken = PersonSharePreference.getWinytoken();
			// loginToken is added only when present.
			if (!TextUtils.isEmpty(loginToken)) {
				urlBuffer.append("&loginToken=" + loginToken);
			}
			// In type 1, jumpInfo is fixed apart from isDudit and user_id. Its signature goes
			// under newSign and is URL-encoded, while the other branch uses sign.
			Map<String, String> jumpInfoMap = new HashMap<String, String>();
			jumpInfoMap.put("isApp", "1");
			jumpInfoMap.put("isWK", "0");
			jumpInfoMap.put("jumpType", "4");
			jumpInfoMap.put("isDudit", PersonSharePreference.getAndroidShow());

			if (jumpInfoMap != null) {
				try {
					String user_id = PersonSharePreference.getUserLogInId();
					jumpInfoMap.put("user_id", user_id);
					String jumpInfo = mapper.writeValueAsString(jumpInfoMap);
					urlBuffer.append("&jumpInfo="
							+ Uri.encode(jumpInfo));
					urlBuffer.append("&newSign=" + Uri.encode(
							Md5.md5((str + jumpInfo + str).getBytes())));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			url = url + urlBuffer.toString();
			Logger.i("info", "=====url=" + url);
		} else {
			// Only this branch reads the jumpInfo extra. For type 1, serializableMap therefore
			// stays null, and loginCallBackJson falls back to getJumpInfo.
			serializableMap = (SerializableMap) getIntent().getSerializableExtra("jumpInfo");
			 
			String idfa = new DeviceUuidFactory(this).getDeviceUuid().toString();
			url = url + "&mf_token="
					+ PersonSharePreference
							.getStringMes(PersonSharePreference.forum_mf_token);
			url = url + "&versionNum=" + Tools.getAppVersionName()
					+ "&form=android" + "&iostype="
					+ AppConfig.ANDROID_VERSON_TYPE_NOW;
			url = url + "&idfa=" + idfa;  
			String str = PersonSharePreference.getstr();
			if (serializableMap != null && serializableMap.getMap() != null) {
				try {
					String user_id = PersonSharePreference.getUserLogInId();
					serializableMap.getMap().put("user_id", user_id);
					String jumpInfo = mapper
							.writeValueAsString(serializableMap.getMap());
					Logger.i("info", "=====" + jumpInfo);
					// The sign is computed over the unencoded JSON, while the URL carries the
					// encoded form.
					String sign = Md5.md5((str + jumpInfo + str).getBytes());
					url = url + "&jumpInfo="
							+ Uri.encode(jumpInfo);
					url = url + "&sign=" + sign;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Without a map, jumpInfo defaults to jumpType 1 for the current user. The same
				// string is both signed and sent.
				String sign = Md5.md5((str +getJumpInfo("")+ str).getBytes());
				url = url + "&jumpInfo=" + Uri.encode(getJumpInfo(""));
				url = url + "&sign=" + sign;
			}
			Logger.i("info", "===url=" + url);
		}
		web_myview.loadUrl(url);
	}
	
	/**
	 * Builds the jumpInfo JSON by string concatenation, with an empty jumpType becoming "1". For
	 * example, user "42" and jumpType "3" give {"user_id":"42","jumpType":"3"}.
	 */
	private String getJumpInfo(String jumpType){
		String user_id = PersonSharePreference.getUserLogInId();
		String jumpInfo = "";
		if(!TextUtils.isEmpty(jumpType)){
			jumpInfo = "{\"user_id\":\"" + user_id +"\",\"jumpType\":\""+jumpType+"\"}";
		}else{
			jumpInfo = "{\"user_id\":\"" + user_id +"\",\"jumpType\":\"1\"}";
		}
		return jumpInfo;
	}

	/**
	 * EventBus calls this by method name and parameter type. Types 1 and 3 answer the pay and
	 * market callbacks with {"status":"<status>"}. Type 2 only sets is_refresh, leaving the
	 * trainer reply to onResume.
	 */
	public void onEvent(LuckDrawEventBean eventBean) {
		Logger.i("info", "=====eventBean="+eventBean.getLuckDrawType()+"=="+eventBean.getStatus());
		switch (eventBean.getLuckDrawType()) {
		case 1:
			if(topPayBackFunction != null){
				topPayBackFunction.onCallBack("{\"status\":\""+eventBean.getStatus()+"\"}");
			}
			break;
		case 2:
			if(toTrainerViewBackFunction != null){
				is_refresh = true;
			}else{
				is_refresh = false;
				Logger.i("info", "=====toTrainerViewBackFunction==null==is_refresh=" + is_refresh);
			}
			break;
		case 3:
			if(toMarketViewBackFunction != null){
				toMarketViewBackFunction.onCallBack("{\"status\":\""+eventBean.getStatus()+"\"}");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Set by the LoginActivity callback and read in onResume to decide whether to answer
	 * toLoginView.
	 */
	private boolean loginBack;
	/**
	 * After a login, pushes the current mf_token to the page through its setToken handler. Nothing
	 * is sent while logged out.
	 */
	public void onEvent(ResumeLoginEventBean eventBean) {
		if (PersonSharePreference.isLogInState(this)) {
			final String mf_token = PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
			Logger.i("info", "======LoginActivity.show==loginSucc=");
			web_myview.callHandler("setToken", mf_token, new CallBackFunction() {
				@Override
				public void onCallBack(String data) {
					Log.i("info", "============getUserInfo============");
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The trainer reply always reports status 1, not the event's status.
		if(is_refresh){
			toTrainerViewBackFunction.onCallBack("{\"status\":\"1\"}");
		}
		
		// onResume runs on the UI thread, so runOnUiThread runs this at once instead of posting
		// it.
		runOnUiThread(new Runnable() {
			public void run() {
				Logger.i("info", "=======toLoginLBackFunction====");
				if (toLoginLBackFunction != null) {
					Logger.i("info", "=======toLoginLBackFunction===="+loginBack);
					if(loginBack){
						toLoginLBackFunction.onCallBack(loginCallBackJson(toLoginBackData)); 
					}
				}
			}
		});
		
		// Because the Runnable runs at once, is_first is still false here on the first resume.
		// updateShopMT therefore fires only when the user returns to this screen.
		runOnUiThread(new Runnable() {
			@SuppressWarnings("static-access")
			public void run() {
				if(is_first){
					web_myview.callHandler("updateShopMT", "", new CallBackFunction() {
										@Override
										public void onCallBack(String data) {
											Log.i("info", "============updateShopMT============");
										}
									});
				}
			}
		});
		is_first = true;
		// Asks the page to refresh shop info after returning from the toLectureView fallback, or
		// from toDreamGameView with from "1".
		if("1".equals(from)){
			web_myview.callHandler("getShopInfo", "", new CallBackFunction() {
				@Override
				public void onCallBack(String data) {
					Log.i("info", "============getShopInfo============");
				}
			});
		}
	}

	/**
	 * Adds nothing to BridgeWebViewClient.
	 */
	class MyWebViewClient extends BridgeWebViewClient {

		public MyWebViewClient(BridgeWebView webView) {
			super(webView);
		}
	}

	/**
	 * Shows the payload as a toast only when the page expects a reply; the callback itself is
	 * never called.
	 */
	class myHadlerCallBack extends DefaultHandler {
		@Override
		public void handler(String s, CallBackFunction callBackFunction) {
			if (callBackFunction != null)
				Toast.makeText(LuckDrawJsBridgeWVActivity.this, s,
						Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Lets the user pick one image. The result arrives in onActivityResult under RESULT_CODE.
	 */
	public void pickFile() {
		Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
		chooserIntent.setType("image/*");
		startActivityForResult(chooserIntent, RESULT_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESULT_CODE && mUploadMessage != null) {
			// A cancel or missing data delivers null, so the file input still gets an answer.
			// Clearing the field afterwards keeps the same callback from being answered twice.
			Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only delegates to the default key handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate, so events stop reaching this activity once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}
}
