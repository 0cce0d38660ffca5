/*
 * Builds and posts a custom-layout status-bar notification from a push message, and stores a text
 * summary of it. An '@'-separated message picks one of several RemoteViews layouts and fills its
 * fields. Optional JSON extras are parsed with Jackson into a PushMatchBean, which decides which
 * activity the notification opens. createSimpleNotification drives the whole flow. buildMessage
 * turns the split fields into summary text, and saveData writes that text through CacheDB, reading
 * the pushBean field set earlier in the same call, so saveData must run after parsing. One shared
 * instance and NotificationManager live in static fields, and notification ids cycle from 1 to 20.
 */
package com.braravex.zqmf.branch.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.Launch1Activity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.bean.eventbus.PushCustomEventBean;
import com.braravex.zqmf.db.CacheDB;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

/**
 * 
 * 通知处理类
 *
 */
public class NotificationHandler {
	
	/**
	 * Created lazily by getInstance, together with mNotificationManager, so the manager is only
	 * non-null once getInstance has run at least once.
	 */
	private static NotificationHandler nHandler;
	private static NotificationManager mNotificationManager;
	/**
	 * Parsed extras of the current createSimpleNotification call. It is reset to null at the start
	 * of each call and read afterwards by saveData to choose what row to store.
	 */
	private PushMatchBean pushBean; //推送消息封装
	
	/**
	 * Holds the last id used. It starts at 0, so the first notification gets 1; ids then run 1 to
	 * 20 and wrap to 1, so the 21st notification reuses id 1 and replaces the first if it is still
	 * shown.
	 */
	private static int notificationId = 0;
	
	private NotificationHandler() {
		
	}

	/**
	 * The NotificationManager comes from the application context, and later calls ignore their
	 * context argument here, because the manager is only fetched on the first call.
	 */
	public static NotificationHandler getInstance(Context context) {
		if (nHandler == null) {
			 nHandler = new NotificationHandler();
			 mNotificationManager = (NotificationManager) context.getApplicationContext()
						.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return nHandler;
	}
	
	
	/**
	 * 
	 *创建简单的通知
	 */
	@SuppressLint("NewApi")
	public void createSimpleNotification(Context context, String message, String extras, int count) {

		// MainActivity is the default target and is only replaced once extras parse. The steps run
		// in order: pick the target intent, build the content view from the message, save the
		// summary, advance the id, wrap the intent, then post.
		Intent notifyIntent = new Intent(context, MainActivity.class);
		pushBean = null;
		
		
		// With empty extras, the intent stays a bare MainActivity intent with no extras.
		if(!TextUtils.isEmpty(extras)) // 如果json 不为空
		{
			// If readValue throws, control jumps to the outer catch, so pushBean stays null and
			// notifyIntent stays the plain MainActivity intent.
			ObjectMapper  json =  new ObjectMapper ();
			try
			{
				
				// pushBean is a field that is cleared at the start of each call, so when the content
				// is empty or fails to parse, saveData sees no bean.
				pushBean = json.readValue(extras, PushMatchBean.class);	
				if(pushBean!=null&&!TextUtils.isEmpty(pushBean.getCustom_msg())) //自定义消息
				{
					
					// A non-empty custom message is posted to the default EventBus with the bean's
					// system time and time difference, in addition to the notification built
					// below.
					EventBus.getDefault().post(new PushCustomEventBean(pushBean.getCustom_msg() , 
							pushBean.getSys_time(),pushBean.getTime_diff()));
					
				}
				
				
				// A failure while inspecting running tasks is caught here, so pushBean keeps its
				// parsed value for saveData, but notifyIntent stays without the push_bean extra.
				try
				{
				
				//记录当前应用是否已经在运行
				@SuppressWarnings("deprecation")
				ActivityManager am =
						(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				boolean appIsRunning = false;
				// Scans up to 100 running tasks. A task counts as this app's if its top or base
				// activity has the package name in the string, and the first match stops the scan.
				for (Iterator<ActivityManager.RunningTaskInfo> i =
						am.getRunningTasks(100).iterator(); i.hasNext();) {
					ActivityManager.RunningTaskInfo runningTaskInfo = i.next();
					//判断该应用的栈顶Activity是否属于某个程序的Activity
					if ((runningTaskInfo.topActivity.getPackageName().equals("com.braravex.zqmf") ||
							runningTaskInfo.baseActivity.getPackageName().equals("com.braravex.zqmf"))) {
						    appIsRunning = true;
					    break;
					}
				}
				
				if(appIsRunning)//判断是否是打开状态
				{
					// When the app is running, the bean travels as the push_bean extra into
					// MainActivity. CLEAR_TOP removes activities above an existing MainActivity in
					// its task.
					notifyIntent.putExtra("push_bean", pushBean);
				    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
				else
				{
					
					// Otherwise the notification opens Launch1Activity in a new task, carrying the
					// same push_bean extra.
					Intent intent = new Intent(context,Launch1Activity.class);
					intent.putExtra("push_bean", pushBean);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //启动一个新的任务
					notifyIntent = intent;
				}
				
					
				}
				catch(Exception e)
				{
					
					e.printStackTrace();
				}
		
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			
		}
		
		
		// Fallback layout. It stays in use when the message is empty, when the type is unknown, or
		// when a typed message has the wrong field count; in those cases no fields are filled.
		RemoteViews content = new RemoteViews(context.getPackageName(),
				R.layout.jpush_item);
		
		if(!TextUtils.isEmpty(message))
		{
			// Fields are split on '@' after trimming, and only 9 or 13 fields reach the typed
			// branches. For example "2@A@B@L@1@0@x@35@1" gives 9 fields: type 2, host A, guest B,
			// league L, scores 1 and 0, minute 35 and side 1. String.split drops trailing empty
			// strings, so the last field of a 9- or 13-field result is never empty.
			String[]  contentTextArr = message.trim().split("@");
			String userId = PersonSharePreference.getUserLogInId();
			if(contentTextArr!=null&&(contentTextArr.length==9||contentTextArr.length==13)) 
			{
				
				Logger.i("--------length------------>" + contentTextArr.length);
				
				String pushContext = null;
				
				int pushType=0;
				try {
					// If field 0 fails to parse, pushType stays 0. That falls to the default case,
					// so the content keeps the bare fallback layout and pushContext stays null.
					pushType=StrUtil.toInt(contentTextArr[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// A type whose field count does not match its case (for example type 6 with 9
				// fields) leaves pushContext null and the fallback layout in place.
				switch (pushType) {
				case 1:
					if (contentTextArr.length == 9) {
						pushContext = buildMessage(contentTextArr, pushType);
						// 赛事提醒
						content = new RemoteViews(context.getPackageName(),
								R.layout.jpush_kaisai_item_new);
						content.setTextViewText(R.id.tv_jpush_host_team,
								contentTextArr[1]);
						content.setTextViewText(R.id.tv_jpush_guest_team,
								contentTextArr[2]);
						content.setTextViewText(R.id.tv_jpush_matchs,
								contentTextArr[3]);
						content.setTextViewText(R.id.tv_jpush_start_time,
								contentTextArr[7]);

						// Field 8 carries the remaining time with a unit suffix: "30m" is shown as
						// "30分钟" and "2h" as "2小时". Any other suffix leaves the left-time view
						// untouched.
						String time = contentTextArr[8];
						if (!TextUtils.isEmpty(time)) {
							String type = time.substring(time.length() - 1,
									time.length());
							String leftTime = time.substring(0,
									time.length() - 1);

							if (type.equals("m")) {
								content.setTextViewText(R.id.tv_jpush_left_time,
										leftTime + "分钟");
							} else if (type.equals("h")) {
								// 转换成小时
								content.setTextViewText(R.id.tv_jpush_left_time,
										leftTime + "小时");
							}

						}

						content.setTextViewText(R.id.tv_jpush_current_time,
								Tools.getNowTime("HH:mm"));
					}
					break;
				case 2:// 进球
				case 3:// 红牌
				case 4:// 进球无效
					if (contentTextArr.length == 9) {
						// 赛事 进球 红牌 ，进球无效处理
						pushContext = buildMessage(contentTextArr, pushType);
						content = new RemoteViews(context.getPackageName(),
								R.layout.jpush_event_item_new);
						content.setTextViewText(R.id.tv_jpush_host_team,
								contentTextArr[1]);
						content.setTextViewText(R.id.tv_jpush_guest_team,
								contentTextArr[2]);
						content.setTextViewText(R.id.tv_jpush_matchs,
								contentTextArr[3]);
						content.setTextViewText(R.id.tv_jpush_host_score,
								contentTextArr[4]);
						content.setTextViewText(R.id.tv_jpush_guest_score,
								contentTextArr[5]);
						content.setTextViewText(R.id.tv_jpush_current_mm,
								contentTextArr[7]);

						// All four side markers are hidden first. Only the side named in field 8
						// is then shown, "1" for host and "2" for guest; any other value leaves
						// both hidden.
						content.setViewVisibility(R.id.tv_jpush_host_content,
								View.INVISIBLE);
						content.setViewVisibility(R.id.tv_jpush_guest_content,
								View.INVISIBLE);
						content.setViewVisibility(R.id.iv_jpush_host_icon,
								View.INVISIBLE);
						content.setViewVisibility(R.id.iv_jpush_guest_icon,
								View.INVISIBLE);

						// Both scores are reset to dark blue. On a goal, only the scoring side's
						// score is switched to deep red below.
						content.setTextColor(R.id.tv_jpush_host_score, context
								.getResources().getColor(R.color.common_dark_blue));
						content.setTextColor(R.id.tv_jpush_guest_score,
								context.getResources().getColor(
										R.color.common_dark_blue));

						if (pushType == 2) {
							// 进球
							if (contentTextArr[8].equals("1")) {
								// 主
								content.setImageViewResource(
										R.id.iv_jpush_host_icon,
										R.drawable.jpush_jin);
								content.setViewVisibility(
										R.id.tv_jpush_host_content, View.VISIBLE);
								content.setViewVisibility(
										R.id.iv_jpush_host_icon, View.VISIBLE);
								content.setTextViewText(
										R.id.tv_jpush_host_content, "进球");
								content.setTextColor(
										R.id.tv_jpush_host_score,
										context.getResources().getColor(
												R.color.common_deep_red));
							} else if (contentTextArr[8].equals("2")) {
								// 客
								content.setImageViewResource(
										R.id.iv_jpush_guest_icon,
										R.drawable.jpush_jin);
								content.setViewVisibility(
										R.id.tv_jpush_guest_content,
										View.VISIBLE);
								content.setViewVisibility(
										R.id.iv_jpush_guest_icon, View.VISIBLE);
								content.setTextViewText(
										R.id.tv_jpush_guest_content, "进球");
								content.setTextColor(
										R.id.tv_jpush_guest_score, context
												.getResources().getColor(
														R.color.common_deep_red));
							}

						} else if (pushType == 3) {
							// 红牌
							if (contentTextArr[8].equals("1")) {
								// 主
								content.setViewVisibility(
										R.id.iv_jpush_host_icon, View.VISIBLE);
								content.setImageViewResource(
										R.id.iv_jpush_host_icon,
										R.drawable.jpush_red);
								content.setViewVisibility(
										R.id.tv_jpush_host_content, View.VISIBLE);
								content.setTextViewText(
										R.id.tv_jpush_host_content, "红牌");
							} else if (contentTextArr[8].equals("2")) {
								// 客
								content.setViewVisibility(
										R.id.iv_jpush_guest_icon, View.VISIBLE);
								content.setImageViewResource(
										R.id.iv_jpush_guest_icon,
										R.drawable.jpush_red);
								content.setViewVisibility(
										R.id.tv_jpush_guest_content,
										View.VISIBLE);
								content.setTextViewText(
										R.id.tv_jpush_guest_content, "红牌");
							}
						} else if (pushType == 4) {
							// 进球无效
							if (contentTextArr[8].equals("1")) {
								// 主
								content.setViewVisibility(
										R.id.tv_jpush_host_content, View.VISIBLE);
								content.setTextViewText(
										R.id.tv_jpush_host_content, "进球无效");
							} else if (contentTextArr[8].equals("2")) {
								// 客
								content.setViewVisibility(
										R.id.tv_jpush_guest_content,
										View.VISIBLE);
								content.setTextViewText(
										R.id.tv_jpush_guest_content, "进球无效");
							}
						}

						content.setTextViewText(R.id.tv_jpush_current_time,
								Tools.getNowTime("HH:mm"));
					}
					break;
				case 5:// 小球
					if (contentTextArr.length == 9) {
						pushContext = buildMessage(contentTextArr, pushType);
						content = new RemoteViews(context.getPackageName(),
								R.layout.jpush_small_ball_item_new);
						content.setTextViewText(R.id.tv_jpush_host_team,
								contentTextArr[1]);
						content.setTextViewText(R.id.tv_jpush_guest_team,
								contentTextArr[2]);
						content.setTextViewText(R.id.tv_jpush_matchs,
								contentTextArr[3]);
						content.setTextViewText(R.id.tv_jpush_host_score,
								contentTextArr[4]);
						content.setTextViewText(R.id.tv_jpush_guest_score,
								contentTextArr[5]);
						content.setTextViewText(R.id.tv_jpush_content,
								contentTextArr[8]);

						content.setTextViewText(R.id.tv_jpush_current_time,
								Tools.getNowTime("HH:mm"));
					}
					break;
				case 6:// 大小球 亚盘 竞彩 大小球指数
					if (contentTextArr.length == 13) {
						pushContext = buildMessage(contentTextArr, pushType);
						content = new RemoteViews(context.getPackageName(),
								R.layout.jpush_large_ball_item_new);
						content.setTextViewText(R.id.tv_jpush_host_team,
								contentTextArr[1]);
						content.setTextViewText(R.id.tv_jpush_guest_team,
								contentTextArr[2]);
						content.setTextViewText(R.id.tv_jpush_matchs,
								contentTextArr[3]);
						content.setTextViewText(R.id.tv_jpush_host_score,
								contentTextArr[4]);
						content.setTextViewText(R.id.tv_jpush_guest_score,
								contentTextArr[5]);
						// 大小球
						content.setTextViewText(R.id.tv_jpush_size_ball,
								contentTextArr[6]);
						// 赢
						content.setTextViewText(R.id.tv_jpush_win,
								contentTextArr[7]);
						// 竞彩
						if (StrUtil.isNotEmpty(contentTextArr[8])) {
							content.setTextViewText(R.id.tv_jpush_jing,
									contentTextArr[8]);
						} else {
							// An empty field 8 hides both the value view and its companion label
							// with GONE, so the row leaves no gap.
							content.setViewVisibility(R.id.tv_jpush_jing,
									View.GONE);// this setting will collapse the
												// view
							content.setViewVisibility(R.id.tv_jpush_jing1,
									View.GONE);// this setting will collapse the
												// view
						}

						// 竞彩 其他
						if (StrUtil.isNotEmpty(contentTextArr[9])
								&& StrUtil.isNotEmpty(contentTextArr[10])) {
							// Needs both fields 9 and 10. Field 9 is wrapped into the label, so
							// "-1" gives "竞(-1):", and field 10 fills the value view.
							content.setTextViewText(R.id.tv_jpush_jing_other,
									"竞("+contentTextArr[9]+"):");
							content.setTextViewText(R.id.tv_jpush_guest_size,
									contentTextArr[10]);
						} else {
							content.setViewVisibility(R.id.tv_jpush_jing_other,
									View.GONE);// this setting will collapse the
												// view
							content.setViewVisibility(R.id.tv_jpush_guest_size,
									View.GONE);// this setting will collapse the
												// view
						}

						// 大小
						if (StrUtil.isNotEmpty(contentTextArr[11])
								&& StrUtil.isNotEmpty(contentTextArr[12])) {

							// The label text is read from PersonSharePreference under the dxq key,
							// followed by ":" and field 11. Field 12 is shown in parentheses next
							// to it.
							content.setTextViewText(R.id.tv_jpush_size_times,
									PersonSharePreference.getStringMes(PersonSharePreference.dxq) + ":"
											+ contentTextArr[11]);
							content.setTextViewText(R.id.tv_jpush_if_size, "("
									+ contentTextArr[12] + ")");
						} else {
							content.setViewVisibility(R.id.tv_jpush_size_times,
									View.GONE);// this setting will collapse the
												// view
							content.setViewVisibility(R.id.tv_jpush_if_size,
									View.GONE);// this setting will collapse the
												// view
						}

						content.setTextViewText(R.id.tv_jpush_current_time,
								Tools.getNowTime("HH:mm"));
					}
					break;

				default:
					break;
				
				
				}
				// Runs for every 9- or 13-field message, but pushContext is still null for unknown
				// types or mismatched counts, and saveData then writes nothing.
				saveData(context, pushContext, userId, extras);
			}
			else{
				// 默认处理
				content.setTextViewText(R.id.tv_jpush_current_time,
						Tools.getNowTime("HH:mm"));
				String pushContext = null;
				// A single field is shown whole and saved as the summary.
				if(contentTextArr!=null&&contentTextArr.length==1) {
					content.setTextViewText(R.id.tv_jpush_contents,
							contentTextArr[0]);
					pushContext = buildMessage(contentTextArr, 0);
				}
				
				// For three fields, field 0 is parsed as a subtype. The title is set only when it
				// is 0, while field 2 is always the body; a parse failure leaves -1, so only the
				// title is skipped.
				if(contentTextArr!=null&&contentTextArr.length==3) {
					int type=-1;
					try {
						type=StrUtil.toInt(contentTextArr[0]);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(type==0) {
						content.setTextViewText(R.id.tv_jpush_title,
								contentTextArr[1]);
					}
					content.setTextViewText(R.id.tv_jpush_contents,
							contentTextArr[2]);
					 pushContext = buildMessage(contentTextArr, 0);
				}
				
				// Two fields, or more than three (9 and 13 never reach this branch), are shown
				// joined with no separator, so "a@b" displays as "ab".
				if(contentTextArr!=null&&(contentTextArr.length==2||contentTextArr.length>3)) {
					pushContext = buildMessage(contentTextArr, 0);
					content.setTextViewText(R.id.tv_jpush_contents,
							pushContext);
				}
				Logger.i("info","=========saveData=========");
				saveData(context, pushContext, userId, extras);
			}
			
		}
		
		
		// Wraps from 20 back to 1. As a result, at most twenty notifications from this class are
		// shown at once.
		if (notificationId == 20) {
			notificationId = 1;
		} else {
			notificationId++;
		}

		// Adds MainActivity's declared parent activities ahead of the target intent, so Back walks
		// up through them. The request code is notificationId, and FLAG_UPDATE_CURRENT makes a
		// reused id carry the newest extras.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(MainActivity.class);
		stackBuilder.addNextIntent(notifyIntent);
		PendingIntent notifyPendingIntent = stackBuilder.getPendingIntent(
				notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder nb = null;// 构建一个Notification实例
		
		content.setImageViewResource(R.id.iv_jpush_logo,
				R.drawable.ic_launcher);
		try {
			String MiuiStr=Tools.getMiuiStr();
			// When Tools.getMiuiStr returns v8 in any case, the root layout gets a transparent
			// background. Any exception here is only logged, and the notification still posts.
			if(MiuiStr!=null&&MiuiStr.equalsIgnoreCase("v8")){
				content.setInt(R.id.rl_jpush_event, "setBackgroundColor", android.R.color.transparent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This builder's result is used only below API 26. From API 26 on, the notification must
		// be built with a channel id instead.
		nb = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentIntent(notifyPendingIntent)
				.setContent(content);
		Notification notification;
		// Recreates the channel on every call. Android keeps an existing channel's importance when
		// the same id is created again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			// 通知渠道的id
			String id = "channel";
			// 用户可以看到的通知渠道的名字.
			CharSequence name = "name";
			int importance = NotificationManager.IMPORTANCE_LOW;
			NotificationChannel mChannel = new NotificationChannel(id, name, importance);
			//最后在notificationmanager中创建该通知渠道
			mNotificationManager.createNotificationChannel(mChannel);
			notification = new Notification.Builder(context,id)
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentIntent(notifyPendingIntent)
					.setContent(content)
					.build();

		}else {
			notification = nb.build();
		}
		// Sound and vibration come from the system defaults. Assigning FLAG_AUTO_CANCEL replaces
		// any flags the builder set, so the notification is removed when tapped.
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |=Notification.DEFAULT_SOUND;
		notification.flags=Notification.FLAG_AUTO_CANCEL;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// From API 16 the same RemoteViews also serves as the expanded view. contentView is
			// set again directly, after build().
			notification.bigContentView = content;
		}
		notification.contentView = content;

		// Once the ids have wrapped, posting under a reused id replaces the earlier notification
		// that had that id.
		mNotificationManager.notify(notificationId, notification);
		
		
	}


	/**
	 * Writes nothing when there is no summary or no logged-in user id. Branches are tried in
	 * order: no usable extras, push tag 6, win content, href, and finally the plain push type.
	 */
	private void saveData(Context context,String pushContext,String userId,String extras) {
		if (pushContext == null||userId==null) {
			return;
		}
		CacheDB db = new CacheDB(context);

		// Extras of exactly "{}" are handled like missing extras, even when they parse into a
		// bean. This row is stored as type 99 with blank fields and no user id.
		if ("{}".equals(extras) || pushBean == null) { // 处理消息
																		// 没有跳转的
			db.insertMesNew(pushContext, 99, "", "",
					"", "", 0, "", "", "","","");
		} else {
			// Push tag 6 is the only branch that stores the expert id.
			if (6 == pushBean.getPush_tag()) {

				db.insertMesNew(pushContext, pushBean.getPush_tag(),
						pushBean.getMatch_status(), pushBean.getLottery_id(),
						pushBean.getPost_id(), pushBean.getMatch_id(), 0,
						userId, pushBean.getHref(),
						pushBean.getExpert_id(), pushBean.getUser_id(),"");

			}else if(!TextUtils.isEmpty(pushBean.getWin_content()))
			{
			    // Non-empty win content replaces the summary text. It is stored as type 11, with
			    // create time and win cost in the slots the other branches use for match status
			    // and lottery id.
			    db.insertMesNew(pushBean.getWin_content(), 11,
			    		pushBean.getCreate_time(), pushBean.getWin_cost(), "",
			    			pushBean.getId(), 0, userId, "", "",pushBean.getUser_id(),"");
			    
			}else if (!TextUtils.isEmpty(pushBean.getHref())) {
				int pushType;
				// A push type of 0 is stored as 99 in this branch only. The final branch stores
				// the push type as it is, including 0.
				if(pushBean.getPush_type()!=0) {
					pushType = pushBean.getPush_type();
				}else {
					pushType = 99;
				}
				Logger.i("info", "====pushType="+pushType );
				db.insertMesNew(pushContext, pushType,
						pushBean.getMatch_status(), pushBean.getLottery_id(),
						pushBean.getPost_id(), pushBean.getMatch_id(), 0,
						userId, pushBean.getHref(), "",pushBean.getUser_id(),"");

			} else {
				db.insertMesNew(pushContext, pushBean.getPush_type(),
						pushBean.getMatch_status(), pushBean.getLottery_id(),
						pushBean.getPost_id(), pushBean.getMatch_id(), 0,
						userId, pushBean.getHref(), "",pushBean.getUser_id(),"");
			}

		}
	}

	/**
	 * Returns the plain-text summary for a split message. Callers pass type 0 for any field count,
	 * types 1 to 5 only with 9 fields, and type 6 only with 13. A type outside 0 to 6 returns an
	 * empty string.
	 */
	private String buildMessage(String[] contentTextArr, int pushType) {
		StringBuffer message = new StringBuffer();
		switch (pushType) {
		case 0:
			// 默认消息
			if (contentTextArr != null && contentTextArr.length == 3) {
				// Three fields drop the leading subtype and join fields 1 and 2. Any other count
				// joins every field with no separator.
				message.append(contentTextArr[1]);
				message.append(contentTextArr[2]);
			} else {
				for (int index = 0; index < contentTextArr.length; index++) {
					message.append(contentTextArr[index]);
				}
			}
			break;
		case 1:
			// 赛事提醒
			message.append(contentTextArr[3]);
			message.append(" ");
			message.append(contentTextArr[1]);
			message.append(" ");
			message.append("vs");
			message.append(" ");
			message.append(contentTextArr[2]);
			message.append(" 距离");
			message.append(contentTextArr[7]);
			message.append("的比赛还有");
			// Field 8 is the last of nine split fields, so it is non-empty and the substring calls
			// are in range. "15m" becomes "15分钟", and "15s" is appended unchanged.
			String timeStr = contentTextArr[8];
			if (timeStr != null) {
				String type = timeStr.substring(timeStr.length() - 1,
						timeStr.length());
				String leftTime = timeStr.substring(0, timeStr.length() - 1);

				if (type.equals("m")) {
					timeStr = leftTime + "分钟";

				} else if (type.equals("h")) {
					timeStr = leftTime + "小时";

				}
			}
			message.append(timeStr);
			break;
		case 2:
			// 进球
		case 3:
			// 红牌
		case 4:
			// 进球无效
			message.append(contentTextArr[3]);
			message.append(" ");
			message.append(contentTextArr[1]);
			message.append(" ");
			message.append(contentTextArr[4]);
			message.append(":");
			message.append(contentTextArr[5]);
			message.append(" ");
			message.append(contentTextArr[2]);
			message.append("; ");

			// 8为送出变动的球队

			String charTeam = contentTextArr[8];
			if (charTeam.equals("1")) {
				message.append(contentTextArr[1]);
			} else if (charTeam.equals("2")) {
				message.append(contentTextArr[2]);
			}
			message.append("第");
			// 比赛时间
			message.append(contentTextArr[7]);
			message.append("分钟");

			// 打印类型
			if (pushType == 2) {
				message.append("进球");
			} else if (pushType == 3) {
				message.append("红牌");
			} else if (pushType == 4) {
				message.append("进球无效");
			}

			break;
		case 5:
			// 小球
			message.append(contentTextArr[3]);
			message.append(" ");
			message.append(contentTextArr[1]);
			message.append(" ");
			message.append(contentTextArr[4]);
			message.append(":");
			message.append(contentTextArr[5]);
			message.append(" ");
			message.append(contentTextArr[2]);
			message.append("; ");
			// Field 8 is appended verbatim, with no label.
			message.append(contentTextArr[8]);
			break;

		case 6:
			// 大小球 亚盘 竞彩
			message.append(contentTextArr[3]);
			message.append(" ");
			message.append(contentTextArr[1]);
			message.append(" ");
			message.append(contentTextArr[4]);
			message.append(":");
			message.append(contentTextArr[5]);
			message.append(" ");
			message.append(contentTextArr[2]);
			message.append("; ");
			// The labels come from PersonSharePreference under the keys yp, jc and dxq. Field 6 is
			// followed by field 7 in parentheses, and each part ends with "; ".
			message.append(PersonSharePreference.getStringMes(PersonSharePreference.yp)+": ");
			message.append(contentTextArr[6]);
			message.append("(");
			message.append(contentTextArr[7]);
			message.append("); ");

			if (StrUtil.isNotEmpty(contentTextArr[8])) {
				message.append(PersonSharePreference.getStringMes(PersonSharePreference.jc)+": ");
				message.append(contentTextArr[8]);
				message.append("; ");
			}

			if (StrUtil.isNotEmpty(contentTextArr[9])
					&& StrUtil.isNotEmpty(contentTextArr[10])) {
				message.append(PersonSharePreference.getStringMes(PersonSharePreference.jc)+"让球");
				message.append("(");
				message.append(contentTextArr[9]);
				message.append(")");
				message.append(": ");
				message.append(contentTextArr[10]);
				message.append("; ");
			}
			// Only field 11 is checked here. Field 12 is the last of thirteen split fields, so it
			// is never empty.
			if(StrUtil.isNotEmpty(contentTextArr[11])){
				message.append(PersonSharePreference.getStringMes(PersonSharePreference.dxq)+": ");
				message.append(contentTextArr[11]);
				message.append("(");
				message.append(contentTextArr[12]);
				message.append(")");
			}
			break;

		}
		return message.toString();
	}

}
