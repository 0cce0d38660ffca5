/*
 * Receives JPush SDK callbacks and turns them into app behaviour. Custom messages become local
 * notifications when a stored flag allows. Arriving notifications are parsed from their JSON
 * extras into a PushMatchBean and saved as a row in CacheDB. Opened notifications launch either
 * MainActivity or Launch1Activity, depending on whether the app already has a running task.
 * Allowed custom messages and arriving notifications both bump the same counter kept in
 * PersonSharePreference, and tag, alias and mobile-number results go to TagAliasOperatorHelper
 * before the SDK default runs.
 */
package com.braravex.zqmf.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.activity.Launch1Activity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.NotificationHandler;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.db.CacheDB;

import java.util.List;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    public PushMessageReceiver() {
        super();
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] "+ customMessage);

        // Custom messages are handled only when the stored flag is exactly "1"; a null or any
        // other value drops the message without counting or showing it.
        String flag = PersonSharePreference.getAndroidCusMsg();
        if (flag != null && flag.equals("1")) {
            // This is the same counter that onNotifyMessageArrived increments, so it counts both
            // kinds of incoming message.
            int count = PersonSharePreference.getIntMessCount();
            PersonSharePreference.setIntMessCount(count+1);

            processCustomMessage(context,customMessage);
            String extras = customMessage.extra;
            Logger.d(TAG,"----title = "+"自定义消息"+"==extras="+extras);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);

        String str = notificationMessage.notificationExtras;
        Logger.d(TAG,"-----string==="+str);
        // The open is reported to JPush before parsing, so it is recorded even if the extras fail
        // to parse and nothing is launched.
        JPushInterface.reportNotificationOpened(context, notificationMessage.msgId);


        try {
            ObjectMapper mapper = new ObjectMapper();
            // Any parse failure or other exception lands in the catch below, so no activity is
            // started for that tap.
            PushMatchBean bean = mapper.readValue(str, PushMatchBean.class);

            boolean isApp = false;
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Scans up to 100 running tasks; a task counts as the app's if either its top or its
            // base activity belongs to the app's package.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.topActivity.getPackageName()
                        .equals("com.braravex.zqmf")
                        || task.baseActivity.getPackageName().equals(
                        "com.braravex.zqmf")) {
                    isApp = true;
                    break;
                }
            }

            // With the app running, MainActivity is brought forward with CLEAR_TOP, dropping
            // activities above it; otherwise the app starts from Launch1Activity. NEW_TASK is
            // needed because the receiver's context is not an activity. In both cases the bean
            // travels as the push_bean extra.
            if(isApp){
                Intent intent = new Intent(context,MainActivity.class);
                intent.putExtra("push_bean",bean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            }else{
                Intent intent = new Intent(context,Launch1Activity.class);
                intent.putExtra("push_bean",bean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }catch (Exception e){
                e.printStackTrace();
            }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // Only the three values below are told apart, and each of them just logs.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {

        Log.e(TAG, "[onNotifyMessageArrived] "+ notificationMessage);
        Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
        Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationMessage.notificationId);
        String extras = notificationMessage.notificationExtras;

        // The message is counted before parsing, so a notification whose extras fail to parse is
        // still counted but not stored.
        int count = PersonSharePreference.getIntMessCount();
        PersonSharePreference.setIntMessCount(count+1);

        String title = notificationMessage.notificationTitle;
        String content = notificationMessage.notificationContent;
        Logger.d(TAG,"----title = "+title+"-extras="+ extras +"==="+content);

        String notificationText;
        // The title goes on its own line before the content unless it is empty or equals the fixed
        // title string. For example, title "Goal" with content "2-1" stores "Goal\n2-1".
        if(!TextUtils.isEmpty(title) && !"足球魔方".equals(title)){
            notificationText = title + "\n"+content;
        }else{
            notificationText  = content;
        }

        try {
            ObjectMapper mapper = new ObjectMapper();
            PushMatchBean bean = mapper.readValue(extras, PushMatchBean.class);
            CacheDB db = new CacheDB(context);
            // Extras of "{}" or a null parse result are stored as type 99 with empty fields and no
            // bean data.
            if( "{}".equals(extras) || bean == null){
                db.insertMesNew(notificationText,99,"","","","",0,"","","","","");
            }else{
                Logger.i("info","=====3333333333="+ bean.toString());
                // Branch order matters. push_tag 6 wins over any push_type. Type 8 then stores
                // dealer_id in the slot where other branches put lottery_id, and a type of 0 or
                // below is stored as 99. Type 11 stores win_content, create_time and win_cost in
                // place of the text, status and lottery fields. Every other type is stored under
                // its own value.
                if(6 == bean.getPush_tag()){
                    db.insertMesNew(notificationText,bean.getPush_tag(),bean.getMatch_status(),bean.getLottery_id(),bean.getPost_id(),bean.getMatch_id(),0,"",bean.getHref(),bean.getExpert_id(),bean.getUser_id(),"");
                }else if( 8 == bean.getPush_type() ){
                    db.insertMesNew(notificationText,bean.getPush_type(),bean.getMatch_status(),bean.getDealer_id(),bean.getPost_id(),bean.getMatch_id(),0,"",bean.getHref(),bean.getExpert_id(),bean.getUser_id(),"");
                }else if( 0 >= bean.getPush_type()){
                    db.insertMesNew(notificationText,99,bean.getMatch_status(),bean.getLottery_id(),bean.getPost_id(),bean.getMatch_id(),0,"",bean.getHref(),bean.getExpert_id(),bean.getUser_id(),"");
                }else if(11 == bean.getPush_type()){
                    db.insertMesNew(bean.getWin_content(), 11, bean.getCreate_time(), bean.getWin_cost(), "", bean.getId(),0, "", "", "", bean.getUser_id(), "");
                }else{
                    db.insertMesNew(notificationText,bean.getPush_type(),bean.getMatch_status(),bean.getLottery_id(),bean.getPost_id(),bean.getMatch_id(),0,"",bean.getHref(),bean.getExpert_id(),bean.getUser_id(),"");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each tag, alias and mobile-number result is forwarded to the shared
        // TagAliasOperatorHelper first, then passed on to the SDK's default handling.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    // shows the custom message as a local notification
    private void processCustomMessage(Context context, CustomMessage message) {

        String content = message.message;
        String extras = message.extra;
        // The message body becomes the notification text, and the raw extras string is passed
        // along unparsed.
        NotificationHandler.getInstance(context).createSimpleNotification(context, content, extras,1);
    }
}
