/*
 * Hosts a JsBridge web page and gives it native handlers for login tokens, app and device details,
 * passed-in order data, Alipay payment, closing the screen, and success events posted to EventBus.
 * Callers start it through show(), which puts the page URL and, optionally, a list_datas string
 * into the intent. onCreate keeps list_datas in datas, while setupViews builds the WebView, then
 * loads the URL and registers the handlers. Replies that cannot be sent at once are held in
 * fields: laiTouZhufunction for the login-token reply, aliPyaFunction for the payment reply and
 * mUploadMessage for the file picker. Payment runs on a worker thread and reports back to the main
 * thread through mHandler, and each onResume asks the page to refresh.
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
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;
import android.view.View;

import com.alipay.android.msp.PayResult;
import com.alipay.sdk.app.PayTask;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.SerializableMap;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.bean.eventbus.GouCaiCallBackEventBean;
import com.braravex.zqmf.bean.eventbus.ShiDanCallBackEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class LaiTouZhuJsBridgeWVActivity extends BasicActivity {

    /**
     * Bridge view found in init(); every JS handler is registered on it and refreshH5() calls into
     * it, so it must be set before either runs.
     */
    private BridgeWebView web_myview;

    /**
     * Starts the page with only a URL; list_datas stays absent, so getGendanInfo and getGoucaiInfo
     * will answer the page with null.
     */
    public static void show(Activity activity, String loadUrl) {
        Intent intent = new Intent(activity, LaiTouZhuJsBridgeWVActivity.class);
        intent.putExtra("load_url", loadUrl);
        // jumpInfo is always an empty map here; initData reads it back into serializableMap.
        intent.putExtra("jumpInfo",new SerializableMap(new HashMap<String, String>()));
        activity.startActivity(intent);

    }
    /**
     * Same as the one-argument show() but also passes listDatas, which onCreate stores in datas
     * and the two info handlers return unchanged to the page.
     */
    public static void show(Activity activity, String loadUrl,String listDatas) {
        Intent intent = new Intent(activity, LaiTouZhuJsBridgeWVActivity.class);
        intent.putExtra("load_url", loadUrl);
        intent.putExtra("jumpInfo",new SerializableMap(new HashMap<String, String>()));
        intent.putExtra("list_datas",listDatas);
        activity.startActivity(intent);
    }
    SerializableMap serializableMap;

    private String datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() !=null){
            // Read after super.onCreate; the info handlers read datas only when the page calls
            // them, so the value is in place by then.
            datas = getIntent().getStringExtra("list_datas");
            Logger.i("info","=====获取到的datas="+datas);
        }
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_js_bridge_wv_layout);
        initHeard();
        init();
        initData();
    }
    /**
     * Builds the bridge view: custom client, a default handler for messages that name no handler,
     * web settings and a chrome client that routes file inputs to pickFile().
     */
    private void init() {
        web_myview = (BridgeWebView) findViewById(R.id.web_myview);
        // the shared layout lays the loading view over the page; this page never hides it
        findViewById(R.id.loadingView).setVisibility(View.GONE);
        web_myview.setWebViewClient(new MyWebViewClient(web_myview));

        web_myview.setDefaultHandler(new myHadlerCallBack());
        // setWebContentsDebuggingEnabled exists only from KitKat (API 19), and it is turned on
        // here only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            web_myview.setWebContentsDebuggingEnabled(true);
        }

        WebSettings settings = web_myview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDatabaseEnabled(true);
        // Gives WebView database storage a private app directory; it goes with setDatabaseEnabled
        // above.
        settings.setDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // App cache lives in the app cache directory and only works together with
        // setAppCacheEnabled below.
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // 网页中的文件选择交给本地图片选择
        web_myview.setWebChromeClient(new WebChromeClient() {
            // Older WebView releases look these openFileChooser overloads up by name, with three,
            // two or one argument; all of them funnel into the one-argument form.
            // onShowFileChooser is not overridden.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                openFileChooser(filePathCallback);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                openFileChooser(filePathCallback);
            }

            // Keeps the page's callback so onActivityResult can hand it the chosen image, then
            // opens the picker.
            public void openFileChooser(ValueCallback<Uri> uploadFiles) {
                mUploadMessage = uploadFiles;
                pickFile();
            }

        });
    }


    /**
     * Adds nothing to BridgeWebViewClient; the base client handles the bridge's URL traffic
     * between page and native code.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    /**
     * Registers every named handler the page can call. Each handler runs when the page calls it by
     * name, so handlers that reply use the CallBackFunction they receive, or keep it in a field
     * for a later reply.
     */
    private void registerH5Event() {
        //登录
        web_myview.registerHandler("loginApp", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                Logger.i("info", "======走了=loginApp===");
                try {
                    if(!PersonSharePreference.isLogInState(LaiTouZhuJsBridgeWVActivity.this)){
                        LoginActivity.show(LaiTouZhuJsBridgeWVActivity.this, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                // The token is pasted into a JSON string, e.g. token abc gives
                                // {"token":"abc"}.
                                String jToken =  "{\"token\":\"" + PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token) +"\"}";
                                Logger.i("info", "=======loginApp==jToken");
                                function.onCallBack(jToken);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }else{
                        Logger.i("info", "======走了=loginApp===");
                        String jToken =  "{\"token\":\"" + PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token) +"\"}";
                        function.onCallBack(jToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //打开到所有协议界面--功能比较多
        web_myview.registerHandler("toAnyWhere", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i("info", "222222222222222222===搭配json 到所有协议界面 ==" + data);
                // When Tools.isClickAllowed() is false the request is dropped with no reply; an
                // empty payload is also ignored.
                if (!Tools.isClickAllowed()) {
                    return;
                }
                if(!TextUtils.isEmpty(data)){
                    // The raw JSON from the page is handed to ClutterFunction.pageShow, which
                    // picks the screen to open.
                    ClutterFunction.pageShow(LaiTouZhuJsBridgeWVActivity.this, data,"",0,"");
                }
            }
        });
        //获取应用信息（平台、版本、设备标识）
        web_myview.registerHandler("getAPPDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i("info", "222222222222222222===搭配json 到所有协议界面 ==" + data);
                // Gated the same way as toAnyWhere, so a blocked call gets no callback at all.
                if (!Tools.isClickAllowed()) {
                    return;
                }
                DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(LaiTouZhuJsBridgeWVActivity.this);
                UUID uuid = deviceUuidFactory.getDeviceUuid();
                String deviceId = uuid.toString();
                // Built by string concatenation: fixed platform and form values, the app version
                // name, AppConfig.ANDROID_VERSON_TYPE_NOW and the device UUID from
                // DeviceUuidFactory sent as idfa.
                String json_datas = "{\"platform\": \"mofang\",\"versionNum\": \"" + (Tools.getAppVersionName()) + "\",\"form\": \""+"android"+"\",\"iostype\": \"" + AppConfig.ANDROID_VERSON_TYPE_NOW + "\",\"idfa\": \"" + deviceId + "\"}";

                function.onCallBack(json_datas);
            }
        });


        //获取跟单信息
        web_myview.registerHandler("getGendanInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Logger.i("info", "=========getGendanInfo======datas=" +datas);
                    // Returns the list_datas extra unchanged; getGoucaiInfo below returns the same
                    // string.
                    function.onCallBack(datas);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        //获取购彩详情
        web_myview.registerHandler("getGoucaiInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Logger.i("info", "=======getGoucaiInfo====="+datas);
                function.onCallBack(datas);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //到登录页面---授权
        web_myview.registerHandler("authLaitouzhu", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction laiTouZhufunction) {
                Logger.i("info", "222222222222222222===authLaitouzhu = 到登录页面=" + data);

                try {
                    // The callback is kept in a field because the reply comes later from
                    // laiTouZhuLogin's network callback; a second call before the reply replaces
                    // it, so only the latest page request is answered.
                    LaiTouZhuJsBridgeWVActivity.this.laiTouZhufunction = laiTouZhufunction;

                    if(!PersonSharePreference.isLogInState(LaiTouZhuJsBridgeWVActivity.this)){
                        LoginActivity.show(LaiTouZhuJsBridgeWVActivity.this, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                Logger.i("info", "2222222222333333===toLoginView = 到登录页面=" + data);
                                laiTouZhuLogin();
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }else{
                        laiTouZhuLogin();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //拉起支付宝sdk支付
        web_myview.registerHandler("rechargeAliPay", new BridgeHandler() {
            @Override
            public void handler(String data,final CallBackFunction function) {
                try {

                    Logger.i("info", "==33333333333=shidanSuccess ==" + data);

                    // The payload must be JSON; its sign field is passed to the SDK as the order
                    // string. Non-JSON input throws, the catch logs it and the page gets no reply.
                    JSONObject jo = new JSONObject(data);
                    final String payInfo = jo.optString("sign");
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Stored here, before payV2, so mHandler can reply when the result
                            // message arrives; a later payment replaces the stored callback.
                            aliPyaFunction = function;
                            PayTask  alipay = new PayTask(LaiTouZhuJsBridgeWVActivity.this);
                            // payV2 blocks until the payment flow ends, which is why it runs on
                            // its own thread; its result map is sent to mHandler to be handled on
                            // the main thread.
                            Map<String, String> result = alipay.payV2(payInfo,true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        //出发销毁界面
        web_myview.registerHandler("backApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {

                    Logger.i("info", "222222222222222222===backApp ==" + data);
                    // Closes this screen; the page gets no reply.
                    LaiTouZhuJsBridgeWVActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        //出发跟单成功
        web_myview.registerHandler("gendanSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {

                    Logger.i("info", "222222222222222222===gendanSuccess ==" + data);
                    // Only tells EventBus subscribers elsewhere in the app; the payload is logged,
                    // and no reply goes to the page. goucaiSuccess and shidanSuccess follow the
                    // same pattern with their own event types.
                    EventBus.getDefault().post(new GenDanCallBackEventBean());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        //出发购彩成功
        web_myview.registerHandler("goucaiSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Logger.i("info", "222222222222222222===goucaiSuccess ==" + data);
                    EventBus.getDefault().post(new GouCaiCallBackEventBean());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        //出发石蛋跟单成功
        web_myview.registerHandler("shidanSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Logger.i("info", "222222222222222222===shidanSuccess ==" + data);
                    EventBus.getDefault().post(new ShiDanCallBackEventBean());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        web_myview.registerHandler("getRealOrderInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
    }

    /**
     * Calls the page's refreshH5 handler with an empty payload; the page's reply is only logged.
     */
    private void refreshH5() {
        web_myview.callHandler("refreshH5", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i("info", "============refreshH5============");
            }
        });
    }

    /**
     * Loads the launch URL, then registers the handlers.
     */
    private void initData() {


        Intent intent = getIntent();
        String load_url = intent.getStringExtra("load_url");
        // jumpInfo is always an empty SerializableMap when the activity is started through show().
        serializableMap = (SerializableMap) intent.getSerializableExtra("jumpInfo");

        Logger.i("info", "===url=" + load_url);
        web_myview.loadUrl(load_url);

        registerH5Event();

    }

    /**
     * Reply callback for the latest authLaitouzhu request, used by laiTouZhuLogin's success path.
     */
    CallBackFunction laiTouZhufunction;

    /**
     * Posts {"channel":""} to the login API, reads token from the JSON response and answers the
     * stored callback with {"token":"..."}. A response with no token field gives an empty string;
     * a network failure sends no reply.
     */
    private void laiTouZhuLogin() {
        JSONObject url_Json = new JSONObject();
        try {
            url_Json.put("channel", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(LaiTouZhuJsBridgeWVActivity.this, AppIntefaceUrlConfig.LAIBETAPI_LOGIN).initPOST(url_Json, false, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    try {
                        JSONObject jo = new JSONObject(data);
                        String token = jo.optString("token");

                        String jToken =  "{\"token\":\"" + token +"\"}";
                        laiTouZhufunction.onCallBack(jToken);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                }
            }

            @Override
            public void fail(VolleyTaskError error) {

            }
        });
    }

    /**
     * Runs on every resume, including the first and each return from login, payment or the picker,
     * so the page can reload its state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshH5();
    }

    ValueCallback<Uri> mUploadMessage;

    /**
     * 从本地选取图片
     */
    public void pickFile() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        // RESULT_CODE (0) is the request code that onActivityResult matches against.
        startActivityForResult(chooserIntent, RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE && mUploadMessage != null) {
            // A cancel or a missing intent gives null, which tells the WebView no file was chosen.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared so the WebView callback is answered at most once.
            mUploadMessage = null;
        }
    }

    int RESULT_CODE = 0;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    public static final String TAG = "alipay-sdk";
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        Logger.i("info", "=111222==resultInfo=" + resultInfo + "=payResult=" + payResult.toString());
                        Logger.i("info", "=111222==payResult=" + payResult + "=sdf---resultStatus=" + resultStatus);
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(LaiTouZhuJsBridgeWVActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                            // out_trade_no is parsed from resultInfo only to be logged; if it is
                            // missing, getString throws and the catch replies with status 0.
                            JSONObject json = payResult.string2JSON(resultInfo);
                            String tcode = json.getString("out_trade_no");
                            Logger.i("info", "---json==---code=" + tcode);

                            // The page sees status 1 only on this branch; pending, failed and
                            // error cases all reply with status 0.
                            aliPyaFunction.onCallBack("{\"status\": \"1\"}");
                        } else {
                            // “8000” 代表支付结果还在等待确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(LaiTouZhuJsBridgeWVActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值判断为支付失败
                                Toast.makeText(LaiTouZhuJsBridgeWVActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                            aliPyaFunction.onCallBack("{\"status\": \"0\"}");

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        aliPyaFunction.onCallBack("{\"status\": \"0\"}");

                    }


                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows msg.obj in a toast and replies to the page with status 0.
                    Toast.makeText(LaiTouZhuJsBridgeWVActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    aliPyaFunction.onCallBack("{\"status\": \"0\"}");
                    break;
                }
                default:
                    break;
            }
        }
    };
    CallBackFunction aliPyaFunction;

    //默认处理：弹出网页传来的数据
    class myHadlerCallBack extends DefaultHandler {

        @Override
        public void handler(String data, CallBackFunction function) {

            if (function != null) {
                Toast.makeText(LaiTouZhuJsBridgeWVActivity.this, data, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 物理返回键，交由父类处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initHeard() {

    }


    private void initProgressbar() {

    }


}
