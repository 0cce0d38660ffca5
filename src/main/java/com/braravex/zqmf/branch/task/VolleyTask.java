/*
 * Sends HTTP requests to one URL through OkGo and hands the results to listener callbacks. Each
 * POST builds a JSON payload of app, device and session fields, signs it with MD5, and sends
 * payload and digest as the form fields "data" and "sign". String responses have any BOM removed
 * and are parsed as JSON, then routed by their result code to the listener's success or fail. Some
 * codes clear the login and post EventBus events. One VolleyTaskError instance carries code,
 * message and body into every failure callback of the task.
 */
package com.braravex.zqmf.branch.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.market.bean.InMineBean;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.task.extend.MyByteCallback;
import com.braravex.zqmf.branch.task.extend.MyStringCallback;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.views.RemoteDialog;
import com.braravex.commonlib.net.okgo.HttpRequestBase;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class VolleyTask extends HttpRequestBase {
    private final static String TAG = "OkHttp";
    private final static String CHARSET = "utf-8";
    private static final String Authorization = "";
    /**
     * Holds the "msg" of the latest string response, so later requests on the same instance
     * overwrite it.
     */
    String msg;
    /**
     * Created once per task; initParams writes "data" and "sign" into this same object on every
     * POST made through the instance.
     */
    HttpParams params;
    /**
     * Shared by every callback of this task, so fields set by an earlier response stay until
     * overwritten; onError, for example, sets message and content but leaves msg_code as it was.
     */
    private VolleyTaskError vtError;
    private Context mContext;
    private String url = "";

    /**
     * The context serves as the OkGo tag and as the source of error strings, and the logout paths
     * cast it to Activity, so those paths need an Activity context.
     */
    public VolleyTask(Context context, String url) {
        super(context);
        this.mContext = context;
        this.url = url;
        this.params = new HttpParams();
        vtError = new VolleyTaskError();
    }

    /**
     * Fills the caller's JSON, or a new one when it is null, with common fields, then signs and
     * stores it. The fields sit inside one try, so if a lookup throws partway, the fields already
     * added are still serialized and signed.
     */
    private void initParams(JSONObject json) {
        if (params != null) {
            try {
                if (json == null)
                    json = new JSONObject();
                //版本号
                String versionNum = Tools.getAppVersionName();
                json.put("versionNum", versionNum);

                //userId
                String userId = PersonSharePreference.getUserLogInId();
                // login_id and both tokens are added only when the stored value is non-empty, so a
                // logged-out request leaves them out instead of sending blanks.
                if (!TextUtils.isEmpty(userId)) {
                    json.put("login_id", userId);
                }

                //mf_token
                String mf_token = PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
                if (!TextUtils.isEmpty(mf_token)) {
                    json.put("mf_token", mf_token);
                }

                //winy_token
                String winy_token = PersonSharePreference.getWinytoken();
                if (!TextUtils.isEmpty(winy_token)) {
                    json.put("winy_token", winy_token);
                }
                //platform
                json.put("platform", "android");

                //market
                String channelCode = StrUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
                // The channel code is read from the UMENG_CHANNEL manifest metadata.
                json.put("market", channelCode);

                //android_type
                json.put("android_type", AppConfig.ANDROID_VERSON_TYPE_NOW);

                //phone_type
                json.put("phone_type", DeviceUtil.getDeviceModel());
                //OSMainVers
                json.put("os_version", DeviceUtil.getOSMainVersion());
                //deviceid
                String deviceid = new DeviceUuidFactory(mContext).getDeviceUuid().toString();
                // The device UUID is sent under the key "idfa".
                json.put("idfa", deviceid);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Signs exactly the string that is sent, so the digest matches the "data" field character
        // for character.
        String sourceStr = json.toString();
        String str = PersonSharePreference.getstr();
        // The stored string wraps the payload on both sides before hashing: with S as that string
        // and payload {"a":1}, the digest is md5 of S{"a":1}S.
        String sign = Md5.md5((str + sourceStr + str).getBytes());

        params.put("data", sourceStr);
        params.put("sign", sign);
    }

    /**
     * post param
     *
     * @param jsonObject 参数
     * @param handler    回调
     */
    public void initPOST(JSONObject jsonObject, DataTaskListener handler) {
        initPOST(jsonObject, false, handler);
    }

    /**
     * post param
     *
     * @param jsonObject      参数
     * @param isNeedAll       是否需要解析全部data
     * @param handler         回调
     * @param hasCache        是否有缓存
     * @param isLoading       是否显示加载动画
     * @param isBackground    加载动画是否能后台
     * @param loadClickListener 后台点击回调
     */
    public void initPOST(JSONObject jsonObject, boolean isNeedAll, DataTaskListener handler, boolean hasCache, boolean isLoading, boolean isBackground, LoadClickListener loadClickListener) {
        // The loading indicator starts before the request is built and is dismissed in the
        // finally blocks of onSuccess and onError.
        setShowLoadingProgress(isLoading, isBackground);
        startLoadingProgress();
        // Parameters are built only after the indicator has started, so an exception thrown inside
        // initParams leaves the indicator running.
        initParams(jsonObject);
        OkGo.<String>post(url)
                .tag(mContext)
                .params(params)
                .cacheMode(hasCache ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(hasCache ? Md5.md5(url.getBytes()) : "")
                .execute(new MyStringCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject objData = null;
                        try {
                            String response1 = response.body();
                            // Removes U+FEFF byte-order marks, which would otherwise make the
                            // JSONObject parse fail.
                            response1 = response1.replace("\uFEFF", "");
                            objData = new JSONObject(response1);
                            msg = objData.optString("msg");
                            // POST responses carry their result in "msg_code" and succeed on
                            // "9004"; the GET path uses "code" and "200" instead.
                            String code = objData.optString("msg_code");
                            vtError.setContent(response1);
                            vtError.setMsg_code(code);
                            vtError.setMessage(msg);

                            if (!TextUtils.isEmpty(response1) && code.equals("9004")) {
                                String success;
                                // With isNeedAll false, the handler receives only the "data" field
                                // as a string (optString gives "" when it is absent); with true,
                                // it receives the whole cleaned body.
                                if (!isNeedAll) {
                                    success = objData.optString("data");
                                } else {
                                    success = response1;
                                }
                                handler.success(success);
                                // The click listener is attached only after a successful response,
                                // and only when the indicator cannot go to the background.
                                if (loadClickListener != null && !isBackground)
                                    setLoadingClick(loadClickListener);
                            } else {
                                // On "99999", a logged-in user's data is cleared, three events are
                                // posted and a dialog shows the server message. The handler is
                                // told of the failure whether or not the user was logged in.
                                if (code.equals("99999")) {
                                    if (PersonSharePreference.isLogInState(mContext)) {
                                        LoginUtil.cleanUserData((Activity) mContext);
                                        EventBus.getDefault().post(new FirstLoginBean(1));
                                        EventBus.getDefault().post(new MyUserDataEventBean("", false));
                                        EventBus.getDefault().post(new InMineBean(2));
                                        new RemoteDialog(mContext, msg).show();
                                    }
                                    // Clears the message before fail, so the handler gets the code
                                    // and body but no text.
                                    vtError.setMessage(null);
                                    handler.fail(vtError);
                                } else {
                                    // Any other code falls back to the generic error text when the
                                    // server sent none, then goes to tokenErrorLogin, which acts
                                    // only on "6001".
                                    if (TextUtils.isEmpty(msg))
                                        vtError.setMessage(mContext.getString(R.string.common_text_error));
                                    handler.fail(vtError);
                                    tokenErrorLogin(vtError.getMsg_code());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions thrown by the handler's own success or fail arrive here
                            // too; objData is set by then, so failUnread does not report them
                            // again.
                            failUnread(objData, handler);
                        }finally {
                            // Runs on every path through onSuccess, so the indicator closes even
                            // when parsing or the handler throws.
                            dismissLoadingprogress();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // This override only defers to the superclass, so any cached body gets no
                        // code parsing or handler call here.
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (vtError != null && mContext != null) {
                                vtError.setMessage(mContext.getString(R.string.common_text_error));
                                // If reading the exception throws, the catch below only prints it
                                // and the handler is not called.
                                vtError.setContent(response.getException().getMessage());
                                handler.fail(vtError);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dismissLoadingprogress();
                        }
                    }
                });
    }

    /**
     * Only a body that did not parse (objData still null) reaches the catch before the handler
     * was told, so only then is it told of the failure.
     */
    private void failUnread(JSONObject objData, DataTaskListener handler) {
        try {
            if (objData == null) {
                vtError.setMessage(mContext.getString(R.string.common_text_error));
                handler.fail(vtError);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Each short overload fills the unused options with defaults: no cache, no indicator, no
     * background, no click listener.
     */
    public void initPOST(JSONObject jsonObject, boolean isNeedAll, DataTaskListener handler) {
        initPOST(jsonObject, isNeedAll, handler, false, false, false, null);
    }

    public void initPOST(JSONObject jsonObject, boolean showLoadingProgress, boolean isBackground, DataTaskListener handler) {
        initPOST(jsonObject, false, handler, false, showLoadingProgress, isBackground, null);
    }

    public void initPOST(JSONObject jsonObject, boolean showLoadingProgress, boolean isBackground, LoadClickListener loadClickListener, DataTaskListener handler) {
        initPOST(jsonObject, false, handler, false, showLoadingProgress, isBackground, loadClickListener);
    }

    public void initPOST(JSONObject jsonObject, boolean isNeedAll, boolean showLoadingProgress, boolean isBackground, DataTaskListener handler) {
        initPOST(jsonObject, isNeedAll, handler, false, showLoadingProgress, isBackground, null);
    }

    public void initPOST(JSONObject jsonObject, boolean isNeedAll, boolean showLoadingProgress, boolean isBackground, LoadClickListener loadClickListener, DataTaskListener handler) {
        initPOST(jsonObject, isNeedAll, handler, false, showLoadingProgress, isBackground, loadClickListener);
    }

    /**
     * hasCache comes first so this signature stays distinct from the other (JSONObject, boolean,
     * DataTaskListener) overload.
     */
    public void initPOST(boolean hasCache, JSONObject jsonObject, boolean isNeedAll, DataTaskListener handler) {
        initPOST(jsonObject, isNeedAll, handler, hasCache, false, false, null);
    }

    /**
     * Byte-array variant: signed the same way, but the raw body goes straight to the handler with
     * no code parsing, and no loading indicator is started or dismissed.
     */
    public void initPOST(JSONObject jsonObject, DataTaskListener1 handler, boolean isLoading, boolean isBackground) {
        initParams(jsonObject);
        OkGo.<byte[]>post(url).tag(mContext).params(params).execute(new MyByteCallback(mContext) {
            @Override
            public void onSuccess(Response<byte[]> response) {
                try {
                    // A null body is dropped without calling the handler at all.
                    if (response.body() != null) {
                        handler.success(response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<byte[]> response) {
                super.onError(response);
                try {
                    if (vtError != null && mContext != null) {
                        vtError.setMessage(mContext.getString(R.string.common_text_error));
                        vtError.setContent(response.getException().getMessage());
                        handler.fail(vtError);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initPOST(JSONObject jsonObject, DataTaskListener1 handler) {
        initPOST(jsonObject, handler, false, false);
    }

    public void initPOST(JSONObject jsonObject, DataTaskListener1 handler, boolean showLoadingProgress) {
        initPOST(jsonObject, handler, false, showLoadingProgress);
    }

    //登录失效的情况下
    public void tokenErrorLogin(String msg_code) {
        try {
            Logger.i("info", "====msgCode=" + msg_code);
            if ("6001".equals(msg_code)) {
                // Clears the user data through the call that keeps the password, unlike the
                // "99999" path.
                LoginUtil.cleanUserDataNoPwd((Activity) mContext);
                Intent intent = new Intent(mContext, MainActivity.class);
                // NEW_TASK with CLEAR_TOP brings MainActivity forward and finishes any activities
                // stacked above an existing instance, before the login screen opens on top with
                // the "token_error" tag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                //跳转到其他的解析(mine页面刷新数据，)
                EventBus.getDefault().post(new InMineBean(2));
                // Both login callbacks are empty, so the result of the login screen does not reach
                // this task.
                LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void onFail() {
                    }
                }, "token_error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain GET with its own client and a 6000 ms connect timeout. It sends no signed params,
     * shows no indicator, and passes the raw body to success without code parsing.
     */
    public void initGet(DataTaskListener handler) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(6000L, TimeUnit.MILLISECONDS);
        OkGo.<String>get(url)
                .tag(mContext)
                .client(builder.build())
                .execute(new MyStringCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                handler.success(response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Uses the app_error string and the response body as content, unlike the
                        // other error paths, which use common_text_error and the exception
                        // message.
                        vtError.setMessage(mContext.getString(R.string.app_error));
                        vtError.setContent(response.body());
                        handler.fail(vtError);
                    }
                });
    }

    /**
     * get param
     *
     * @param isNeedAll 是否需要解析全部data
     * @param handler   回调
     * @param hasCache  是否有缓存
     * @param showLoadingProgress 是否需要显示加载动画
     * @param backGround        可否后台
     * @param loadClickListener 后台点击回调
     */
    public void initGET(boolean isNeedAll, DataTaskListener handler,boolean hasCache,boolean showLoadingProgress,boolean backGround,LoadClickListener loadClickListener) {
        setShowLoadingProgress(showLoadingProgress, backGround);
        startLoadingProgress();
        OkGo.<String>get(url).tag(mContext).cacheMode(hasCache ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE).cacheKey(hasCache?Md5.md5(url.getBytes()):"").execute(new MyStringCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject objData = null;
                try {
                    String response1 = response.body();
                    response1 = response1.replace("\uFEFF", "");
                    objData = new JSONObject(response1);
                    msg = objData.optString("msg");
                    String code = objData.optString("code");
                    vtError.setContent(response1);
                    vtError.setMsg_code(code);
                    vtError.setMessage(msg);

                    if (!TextUtils.isEmpty(response1) && code.equals("200")) {
                        String success;
                        if (!isNeedAll) {
                            success = objData.optString("data");
                        } else {
                            success = response1;
                        }
                        handler.success(success);
                        if (loadClickListener != null && !backGround)
                            setLoadingClick(loadClickListener);
                    } else {
                        // Same "99999" handling as the POST path: clear a logged-in session, post
                        // events, show the dialog, then fail with no message.
                        if (code.equals("99999")) {
                            if (PersonSharePreference.isLogInState(mContext)) {
                                LoginUtil.cleanUserData((Activity) mContext);
                                EventBus.getDefault().post(new FirstLoginBean(1));
                                EventBus.getDefault().post(new MyUserDataEventBean("", false));
                                EventBus.getDefault().post(new InMineBean(2));
                                new RemoteDialog(mContext, msg).show();
                            }
                            vtError.setMessage(null);
                            handler.fail(vtError);
                        } else {
                            if (TextUtils.isEmpty(msg))
                                vtError.setMessage(mContext.getString(R.string.common_text_error));
                            handler.fail(vtError);
                            // Failed GETs also pass through tokenErrorLogin, so a "code" of "6001"
                            // forces a new login just as a POST "msg_code" of "6001" does.
                            tokenErrorLogin(vtError.getMsg_code());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reports the failure only when the body never parsed; once objData is set,
                    // the handler has already been told.
                    failUnread(objData, handler);
                }finally {
                    dismissLoadingprogress();
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    if (vtError != null && mContext != null) {
                        vtError.setMessage(mContext.getString(R.string.common_text_error));
                        vtError.setContent(response.getException().getMessage());
                        handler.fail(vtError);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismissLoadingprogress();
                }
            }
        });
    }

    /**
     * Defaults: no cache, no indicator, no background mode, no click listener.
     */
    public void initGET(boolean isNeedAll, DataTaskListener handler) {
        initGET(isNeedAll, handler, false, false, false, null);
    }

}
