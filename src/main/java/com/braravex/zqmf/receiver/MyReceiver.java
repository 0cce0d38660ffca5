/*
 * Receives JPush broadcasts and branches on the intent action. Custom messages, when the stored
 * switch is "1", raise the unread count and are reposted as local notifications. Received
 * notifications raise the same count. Their extras are parsed with Jackson into a PushMatchBean
 * and saved to CacheDB with fields chosen by push tag or type. Opened notifications start
 * MainActivity if a task of this package is running, and Launch1Activity otherwise, passing the
 * parsed bean. Other actions are only logged.
 */
package com.braravex.zqmf.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.activity.Launch1Activity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.NotificationHandler;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.db.CacheDB;

import java.util.List;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + printBundle(bundle));
		PushMatchBean pushMatchBean = null;
		// Registration ids are only logged, not stored.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle
					.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			Logger.d(
					TAG,
					"[MyReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString(JPushInterface.EXTRA_MESSAGE)
							+ "msg_id="
							+ bundle.getString(JPushInterface.EXTRA_MSG_ID));
			/*
			 * 添加对自定义透传消息的开关是否打开的处理
			 */
			String flag = PersonSharePreference.getAndroidCusMsg();
			// Any flag other than exactly "1", including null, drops the message without counting
			// or showing it.
			if (flag != null && flag.equals("1")) {
				PersonSharePreference
						.setIntMessCount(PersonSharePreference.getIntMessCount() + 1);
				processCustomMessage(context, bundle);
				Logger.d(
						TAG,
						"----title = 自定义消息" + "=="
								+ "extras="
								+ bundle.getString(JPushInterface.EXTRA_EXTRA));
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			Logger.d(TAG,
					"[MyReceiver] 接收到推送下来的通知的ID: "
							+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			PersonSharePreference
					.setIntMessCount(PersonSharePreference.getIntMessCount() + 1);
			String title = bundle
					.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String content = bundle.getString(JPushInterface.EXTRA_ALERT);
			Logger.d(TAG, "----title = " + title + "-extras=" + extras + "==="
					+ content);

			String notificationText = "";
			// The title is left out when empty or equal to the fixed string 足球魔方. For example,
			// title "Goal" with content "2-1" gives "Goal\n2-1", while an empty title gives just
			// "2-1".
			if (TextUtils.isEmpty(title) || "足球魔方".equals(title)) {
				notificationText = content;
			} else {
				notificationText = title + "\n" + content;
			}

			try {
				ObjectMapper objectMapper = new ObjectMapper();
				// Any exception from parsing or storing is caught below, so unparseable extras
				// save nothing for this notification.
				pushMatchBean = objectMapper.readValue(extras,
						PushMatchBean.class);
				CacheDB mCacheDB = new CacheDB(context);
				// An empty JSON object or a null bean falls to the else branch, which saves only
				// the text with type 99 and blank fields.
				if (!"{}".equals(extras) && pushMatchBean != null) {
					Logger.i("info",
							"=====3333333333=" + pushMatchBean.toString());
					// The checks run in order, so push_tag 6 wins even when push_type matches a
					// later branch; a bean with tag 6 and type 11 is stored as a tag-6 row.
					if (6 == pushMatchBean
							.getPush_tag()) {//比分推送
						// 推送比分
						mCacheDB.insertMesNew(notificationText, pushMatchBean.getPush_tag(),
								pushMatchBean.getMatch_status(),
								pushMatchBean.getLottery_id(),
								pushMatchBean.getPost_id(),
								pushMatchBean.getMatch_id(), 0, "",
								pushMatchBean.getHref(),
								pushMatchBean.getExpert_id(),
								pushMatchBean.getUser_id(), "");
					} else if (pushMatchBean.getPush_type() == 8) {
						// Type 8 stores the dealer id where other branches put the lottery id.
						mCacheDB.insertMesNew(notificationText, pushMatchBean.getPush_type(),
								pushMatchBean.getMatch_status(),
								pushMatchBean.getDealer_id(),
								pushMatchBean.getPost_id(),
								pushMatchBean.getMatch_id(), 0, "",
								pushMatchBean.getHref(),
								pushMatchBean.getExpert_id(),
								pushMatchBean.getUser_id(), "");

					} else if (pushMatchBean.getPush_type() <= 0) {
						// Zero or negative types are saved as type 99.
						mCacheDB.insertMesNew(notificationText, 99,
								pushMatchBean.getMatch_status(),
								pushMatchBean.getLottery_id(),
								pushMatchBean.getPost_id(),
								pushMatchBean.getMatch_id(), 0, "",
								pushMatchBean.getHref(),
								pushMatchBean.getExpert_id(),
								pushMatchBean.getUser_id(), "");
					} else if (pushMatchBean.getPush_type() == 11) {
						// 中奖推送
						mCacheDB.insertMesNew(pushMatchBean.getWin_content(),
								pushMatchBean.getPush_type(),
								pushMatchBean.getCreate_time(),
								pushMatchBean.getWin_cost(), "",
								pushMatchBean.getId(), 0, "", "", "",
								pushMatchBean.getUser_id(), "");

					} else {
						// Any other positive type is stored as-is with the standard match fields.
						mCacheDB.insertMesNew(notificationText, pushMatchBean.getPush_type(),
								pushMatchBean.getMatch_status(),
								pushMatchBean.getLottery_id(),
								pushMatchBean.getPost_id(),
								pushMatchBean.getMatch_id(), 0, "",
								pushMatchBean.getHref(),
								pushMatchBean.getExpert_id(),
								pushMatchBean.getUser_id(), "");
					}
				} else {
					mCacheDB.insertMesNew(notificationText, 99, "", "", "", "", 0, "", "", "",
							"", "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Logger.d(TAG, "-----string===" + extras);
			JPushInterface.reportNotificationOpened(context,
					bundle.getString(JPushInterface.EXTRA_MSG_ID));

			try {
				ObjectMapper objectMapper = new ObjectMapper();
				// Unlike the received branch, the bean is passed on even when extras was "{}"; a
				// parse exception skips starting any activity.
				PushMatchBean pushMatchBeanss = objectMapper.readValue(extras,
						PushMatchBean.class);
				// 判断app进程是否存活
				boolean alive = false;
				ActivityManager am = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);
				// Up to 100 tasks are checked; a match on either the top or the base activity's
				// package counts as alive.
				List<ActivityManager.RunningTaskInfo> rt = am.getRunningTasks(100);
				/*
				 * getRunningTasks() 在 API 21 中已过时，为兼容仍使用旧的 API
				 */
				for (ActivityManager.RunningTaskInfo rti : rt) {
					if (rti.topActivity.getPackageName().equals(
							"com.braravex.zqmf")
							|| rti.baseActivity.getPackageName().equals(
									"com.braravex.zqmf")) {
						alive = true;
						break;
					}
				}
				if (alive) {
					// app进程已经存活
					Intent mainIntent = new Intent(context, MainActivity.class);
					mainIntent.putExtra("push_bean", pushMatchBeanss);
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);// 关键的一句，将新的activity置为栈顶
					// NEW_TASK is required because a receiver's context is not an activity.
					// CLEAR_TOP removes activities above an existing MainActivity.
					context.startActivity(mainIntent);
				} else {
					// app进程未存活
					Intent launcherIntent = new Intent(context,
							Launch1Activity.class);
					launcherIntent.putExtra("push_bean", pushMatchBeanss);
					launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(launcherIntent);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Logger.d(TAG,
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
							+ bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else {
			Logger.d(TAG, "[MyReceiver] Unhandled intent - "
					+ intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// The notification id key is read with getInt; every other key goes through the generic
		// get.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ",EXTRA_NOTIFICATION_ID= value:"
						+ bundle.getInt(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

	// 将自定义消息显示为通知
	private void processCustomMessage(Context context, Bundle bundle) {
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		// Builds a local notification from the message text and the raw extras string via
		// NotificationHandler.
		NotificationHandler.getInstance(context).createSimpleNotification(
				context, message, extras, 1);
	}
}
