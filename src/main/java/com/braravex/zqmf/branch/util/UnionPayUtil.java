/*
 * Starts a UnionPay payment by POSTing the amount to the server, reading a transaction number and
 * environment from the reply, and passing them to the UPPayAssistEx SDK. One shared instance holds
 * an Activity set through setmContext. That call must come before requestCreateOrder, because
 * every waiting tip, message and SDK call uses that Activity. A waiting tip is shown before the
 * request and hidden on both the success and the failure path.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import org.json.JSONObject;

/**
 * 银联帮助类
 */
public class UnionPayUtil {

    private Activity mContext;

    /**
     * Lazily created in the synchronized getInstance and kept for the process lifetime together
     * with the last Activity passed in.
     */
    private static UnionPayUtil instance;

    public static synchronized UnionPayUtil getInstance() {
        if (instance == null)
            instance = new UnionPayUtil();
        return instance;
    }

    /**
     * Returns the singleton so calls chain as
     * getInstance().setmContext(activity).requestCreateOrder(amount).
     */
    public UnionPayUtil setmContext(Activity mContext) {
        this.mContext = mContext;
        return instance;
    }

    public void requestCreateOrder(String amount) {
        // "-1" selects the older startPay path that needs only the order number.
        requestCreateOrder(amount, "-1");
    }

    /**
     * 向服务器获取订单号
     */
    public void requestCreateOrder(String amount, final String unionPayType) {
        Tips.showWaitingTips(mContext);
        VolleyTask volleyTask = new VolleyTask(mContext, AppIntefaceUrlConfig.UNION_PASSPORT_PAY_APP);
        JSONObject params = new JSONObject();
        // If building params throws, the error is only printed and the request is still sent with
        // whatever fields were set.
        try {
            params.put("user_id", PersonSharePreference.getUserLogInId());
            params.put("amount", amount);
            params.put("type", "Union");
            params.put("source", "android");//来源--> android
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTask.initPOST(params, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // The server reply must carry "tn" and "env". Both are read through
                    // JsonUtility before the SDK is launched.
                    String orderNumber = JsonUtility.optString(result, "tn");
                    String env = JsonUtility.optString(result, "env");
                    // Any value other than "-1" is passed to startSEPay as the phone-Pay type, for
                    // example a type chosen from a getSEPayInfo result.
                    if ("-1".equals(unionPayType))
                        UPPayAssistEx.startPay(mContext, null, null, orderNumber, env);//旧版（只需传参订单号）
                    else
                        UPPayAssistEx.startSEPay(mContext, null, null, orderNumber, env, unionPayType);//新版（传参手机pay的类型）
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(mContext, "数据解析错误");
                } finally {
                    // Runs whether the launch succeeds or parsing throws, so the waiting tip never
                    // stays on screen after a reply.
                    Tips.hiddenWaitingTips(mContext);
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                Tips.hiddenWaitingTips(mContext);
                Tips.showTips(mContext, e.getMessage());
            }
        });
    }

    /**
     * 查询当前设备的手机Pay信息，出错时提示用户
     */
    private String getAndroidPayType() {
        // The query runs asynchronously. Its result is only logged or shown as a tip, and this
        // method returns before either callback fires.
        UPPayAssistEx.getSEPayInfo(mContext, new UPQuerySEPayInfoCallback() {

            @Override
            public void onResult(String SEName, String SEType, int cardNumbers, Bundle bundle) {
                Log.e("kaka", "onResult = SEName=" + SEName + ";seType=" + SEType + ";cardNumbers=" + cardNumbers);
            }

            @Override
            public void onError(String SEName, String SEType, String errorCode, String errorDesc) {
                String eStr = "获取手机Pay出错!";
                // Codes 01, 02 and 04 get specific messages. Any other code keeps the generic
                // message.
                if ("01".equals(errorCode)) {
                    eStr = "未安装手机Pay 或 TSM控件版本低 或 硬件不支持";

                } else if ("02".equals(errorCode)) {
                    eStr = "未开通手机Pay 或 没有绑定卡片";

                } else if ("04".equals(errorCode)) {
                    eStr = "检测未安装TSM控件";

                }
                Log.e("kaka", "onError+SEName=" + SEName + ";seType=" + SEType + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);
                Tips.showTips(mContext, eStr);
            }

        });
        return "";
    }
}
