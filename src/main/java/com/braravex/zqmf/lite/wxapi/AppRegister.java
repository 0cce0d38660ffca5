/*
 * Broadcast receiver that, for every broadcast delivered to it, creates a WeChat API instance and
 * registers the app ID with it; the intent's contents are ignored.
 */
package com.braravex.zqmf.lite.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver
{
    /*
     * 向微信注册APP
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WX_APP_ID");
    }
}
