/*
 * Activity extending the Umeng WeChat callback activity, adding two handlers for requests arriving
 * from WeChat: one brings this app to the foreground, the other shows the request's extension
 * info.
 */
package com.braravex.zqmf.lite.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	
    /**
     * 微信请求消息时启动本应用
     * @param message
     */
    public void onGetMessageFromWXReq(WXMediaMessage  message) {  
        	// The package's own launcher intent is used, so the app opens at its normal entry
        	// activity.
        	Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        	startActivity(iLaunchMyself);
    }
    
    /**
     * 显示微信传来的扩展信息
     * @param message
     */
    public void onShowMessageFromWXReq(WXMediaMessage message){
        // Only WXAppExtendObject payloads carry extInfo; a null message or any other payload shows
        // nothing.
        if (message != null && message.mediaObject != null && message.mediaObject instanceof WXAppExtendObject) {
            Toast.makeText(WXEntryActivity.this, ((WXAppExtendObject)message.mediaObject).extInfo, Toast.LENGTH_SHORT).show();
        }
    }

}
