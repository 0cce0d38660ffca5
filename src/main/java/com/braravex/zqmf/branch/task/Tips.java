/*
 * Static helper for app-wide feedback that holds three pieces of shared UI state: one reused
 * Toast, one waiting ProgressDialog with the AsyncTask linked to it, and the last AlertDialog
 * built. The many overloads fill in defaults and pass to three workers: the four-argument
 * showTips, the four-argument showWaitingTips and showButtonDialog. Each worker swaps a null
 * Activity for AppActivities.getCurrentActivity() and posts its UI work with runOnUiThread. A
 * waiting dialog stores its task in currentTask when it is created, and the back key cancels that
 * task and hides the dialog. hiddenWaitingTips clears the dialog and the task together.
 */
package com.braravex.zqmf.branch.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.app.AppActivities;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.app.AppUtil;

/**
 * 通用提示组件
 * 
 * @description 负责全局对话框显示,Toast显示
 */
public class Tips
{
	/** TAG */
	private static String TAG = "FootballCube";

	/** 等待对话框句柄 */
	private static ProgressDialog waittingDialog;

	/** 提示图层Toast句柄 */
	private static Toast tip_layer;

	/** 当前执行的任务 */
	public static AsyncTask<String, Integer, String> currentTask;

	/**
	 * 显示提示消息
	 * 
	 * @param resourceID
	 */
	public static void showTips(int resourceID)
	{
		// The resource is turned into a string at once, and a null owner means the tip shows on
		// whatever activity is current.
		showTips(AppActivities.getCurrentActivity(), AppUtil.getString(resourceID), Toast.LENGTH_SHORT, null);
	}

	/**
	 * 显示提示消息
	 * 
	 * @param context
	 *            显示上下文
	 * 
	 * @param resourceID
	 */
	public static void showTips(Activity context, int resourceID)
	{
		showTips(context, AppUtil.getString(resourceID), Toast.LENGTH_SHORT, null);
	}

	/**
	 * 显示提示信息
	 * 
	 * @param tipContext
	 */
	public static void showTips(String tipContext)
	{
		showTips(AppActivities.getCurrentActivity(), tipContext, Toast.LENGTH_SHORT, null);
	}

	/**
	 * 显示提示信息
	 * 
	 * @param context
	 *            显示上下文
	 * 
	 * @param tipContext
	 */
	public static void showTips(Activity context, String tipContext)
	{
		showTips(context, tipContext, Toast.LENGTH_SHORT, null);
	}

	/**
	 * 显示提示信息
	 * 
	 * @param context
	 * @param tipContext
	 * @param currentActivity
	 *            当前对话框所属的Activity,如果不为空在当前Activity打开的情况下才显示
	 */
	public static void showTips(Activity context, String tipContext, Activity currentActivity)
	{
		showTips(context, tipContext, Toast.LENGTH_SHORT, currentActivity);
	}

	/**
	 * 显示长提示信息
	 * 
	 * @param context
	 * @param resourceID
	 */
	public static void showLongTips(Activity context, int resourceID)
	{
		showTips(context, AppUtil.getString(resourceID), Toast.LENGTH_LONG, null);
	}

	/**
	 * 显示长提示信息
	 * 
	 * @param context
	 * @param tipContext
	 *            显示上下文
	 */
	public static void showLongTips(final Activity context, String tipContext)
	{
		showTips(context, tipContext, Toast.LENGTH_LONG, null);
	}

	/**
	 * 显示消息提示
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param tipContext
	 * 
	 * @param duration
	 * 
	 * @param currentActivity
	 *            当前对话框所属的Activity,如果不为空在当前Activity打开的情况下才显示
	 * 
	 */
	public static synchronized void showTips(Activity context, final String tipContext, final int duration,
			final Activity currentActivity)
	{
		// 获取当前激活的Activity,用来统一上下文
		
		Activity rootCurrentActivity = AppActivities.getCurrentActivity();
		
		// A null context falls back to the current activity; if there is none, the next check
		// returns without showing anything.
		if (context == null)
		{
			if (rootCurrentActivity != null)
			{
				context = rootCurrentActivity;
			} else
			{
				context = null;
			}
		}
		
		// Null or empty text is dropped silently, and so is a call with no activity available.
		if (context == null || tipContext == null || tipContext.length() < 1)
		{
			return;
		}
		
		// A given owner must be the same object as the resolved context, or nothing shows; e.g.
		// owner A with context null while B is current resolves context to B, so the tip is
		// skipped.
		if (currentActivity != null)
		{
			if (!currentActivity.equals(context))
			{
				return;
			}
		}
		
		// The Toast is touched only on the UI thread, so callers may run on a background thread
		// such as an AsyncTask.
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				try
				{
					// One Toast is created lazily with the application context and then reused, so
					// a new tip replaces the text on screen instead of queueing behind it.
					if (tip_layer == null)
					{
						// The short duration here is only a start value; setDuration below applies
						// the caller's duration on every show.
						tip_layer = Toast.makeText(AppMain.getApp(), "", Toast.LENGTH_SHORT);
						tip_layer.setGravity(Gravity.CENTER, 0, 0);
					}
					
					tip_layer.setText(tipContext);
					tip_layer.setDuration(duration);
					tip_layer.show();
				} catch (WindowManager.BadTokenException e)
				{
					// Display errors are printed and swallowed so a tip never throws back into the
					// caller.
					e.printStackTrace();
				} catch (IllegalStateException e)
				{
					e.printStackTrace();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 隐藏提示信息
	 */
	public static synchronized void hiddenTips()
	{
		// The current activity is used only to reach the UI thread; with none current, a visible
		// tip is left alone.
		Activity context = AppActivities.getCurrentActivity();
		if (context == null)
		{
			return;
		}
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Null when no tip has been shown yet, so there is nothing to cancel.
				if (tip_layer != null)
				{
					try
					{
						tip_layer.cancel();
					} catch (Exception e)
					{
						AppUtil.print(e);
					}
				}
				
			}
		});
	}

	/**
	 * 显示处理中,显示式无返回按钮框
	 */
	public static void showWaitingTips()
	{
		// With all nulls the default message is shown and no task is linked, so the back key
		// cancels nothing.
		showWaitingTips(null, null, null);
	}

	/**
	 * 显示处理中,显示式无返回按钮框
	 * 
	 * @param context
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 */
	public static void showWaitingTips(Activity context)
	{
		showWaitingTips(context, null, null, null);
	}

	/**
	 * 显示处理中,显示时可杀死任务
	 * 
	 * @param asyncTask
	 *            当杀死任务时将会取消该任务
	 */
	public static void showWaitingTips(AsyncTask<String, Integer, String> asyncTask)
	{
		// The task is stored only if this call creates the dialog, not if one is already showing.
		showWaitingTips(AppActivities.getCurrentActivity(), null, asyncTask, null);
	}

	/**
	 * 显示处理中,显示时可杀死任务
	 * 
	 * @param context
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * 
	 * @param asyncTask
	 *            当杀死任务时将会取消该任务
	 */
	public static void showWaitingTips(Activity context, AsyncTask<String, Integer, String> asyncTask)
	{
		showWaitingTips(context, null, asyncTask, null);
	}

	/**
	 * 显示处理中对话框,显示时不可杀死任务
	 * 
	 * @param context
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * 
	 * @param msg
	 *            显示的消息
	 */
	public static void showWaitingTips(Activity context, String msg)
	{
		showWaitingTips(context, msg, null, null);
	}

	/**
	 * 显示处理中,显示时可杀死任务
	 * 
	 * @param context
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * @param msg
	 *            显示消息
	 * @param asyncTask
	 *            当杀死任务时将会取消该任务
	 */
	public static void showWaitingTips(Activity context, String msg, AsyncTask<String, Integer, String> asyncTask)
	{
		showWaitingTips(context, msg, asyncTask, null);
	}

	/**
	 * 显示处理中对话框,显示时可杀死任务
	 * 
	 * @param currentActivity
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * 
	 * @param msg
	 *            显示的消息内容
	 * @param asyncTask
	 *            关联的任务
	 * @param keyListener
	 *            对话框按键监听
	 * 
	 * 
	 */
	public static synchronized void showWaitingTips(Activity currentActivity, final String msg,
			final AsyncTask<String, Integer, String> asyncTask, final DialogInterface.OnKeyListener keyListener)
	{
		// 获取当前激活的Activity,用来统一上下文
		final Activity rootCurrentActivity = AppActivities.getCurrentActivity();
		
		// Same fallback as showTips: a null activity becomes the current one, or the method
		// returns.
		if (currentActivity == null)
		{
			if (rootCurrentActivity != null)
			{
				currentActivity = rootCurrentActivity;
			} else
			{
				currentActivity = null;
			}
		}
		
		if (currentActivity == null)
		{
			return;
		}
		
		// Only the posting of the runnable is guarded here; exceptions thrown inside run are not
		// caught by this block.
		try
		{
			final Activity activity = currentActivity;
			currentActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					String message = null;
					// A null or empty msg gets the default waiting text.
					if (msg == null || msg.length() < 1)
					{
						message = "处理中请等待…";
					} else
					{
						message = msg;
					}
					
					// If a dialog is already visible, only its message changes, so the new
					// asyncTask and keyListener are ignored and currentTask keeps the earlier
					// task.
					if (waittingDialog != null && waittingDialog.isShowing())
					{
						waittingDialog.setMessage(message);
					} else
					{
						// The task is bound only when a new dialog is made, so stopCurrentTask
						// always targets the task tied to the dialog on screen.
						currentTask = asyncTask;
						waittingDialog = ProgressDialog.show(activity, null, message, true);
						// The standard progress content is replaced by the dialog_wait layout,
						// centred at wrap-content size.
						View waitLayout = activity.getLayoutInflater().inflate(R.layout.dialog_wait, null);
						
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.gravity = Gravity.CENTER;
						waittingDialog.setContentView(waitLayout, params);
						
						// Recording the owner lets hiddenWaitingTips(Activity) close the dialog
						// only for the activity that opened it.
						waittingDialog.setOwnerActivity(activity);
						if (keyListener != null)
						{
							waittingDialog.setOnKeyListener(keyListener);
						} else
						{
							// With no caller listener, back cancels the linked task and then
							// dismisses; returning false leaves the dialog's own key handling to
							// run as well.
							waittingDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
							{
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
								{
									if (keyCode == KeyEvent.KEYCODE_BACK)
									{
										stopCurrentTask();
										hiddenWaitingTips();
									}
									
									return false;
								}
							});
						}
					}
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏处理中
	 */
	public static synchronized void hiddenWaitingTips()
	{
		// Both fields are cleared after dismissal so the next showWaitingTips builds a fresh
		// dialog and binds its own task; the task itself is not cancelled here.
		if (waittingDialog != null)
		{
			waittingDialog.dismiss();
			waittingDialog = null;
			
			currentTask = null;
		}
	}

	/**
	 * 隐藏处理中
	 * 
	 * @param context
	 */
	public static synchronized void hiddenWaitingTips(Activity context)
	{
		if (waittingDialog != null)
		{
			// This is a reference check, so a dialog owned by a different activity stays open, and
			// a null context matches only a dialog with no owner.
			if (context == waittingDialog.getOwnerActivity())
			{
				waittingDialog.dismiss();
				waittingDialog = null;
				currentTask = null;
			}
		}
	}

	/**
	 * 终止当前任务
	 */
	public static synchronized void stopCurrentTask()
	{
		// cancel(true) allows the running thread to be interrupted; errors are logged, and the
		// field is cleared so a second call does nothing.
		if (currentTask != null)
		{
			try
			{
				currentTask.cancel(true);
			} catch (Exception e)
			{
				AppUtil.print(e);
			}
			currentTask = null;
		}
	}

	/**
	 * 通用Alert框
	 */
	private static AlertDialog mGlobalAlertDialogHandle;

	/**
	 * 显示警告框
	 * 
	 * @param messge
	 */
	public static void showAlert(String messge)
	{
		// Only a message is given, so the title and button use the defaults in showButtonDialog.
		showAlert(AppActivities.getCurrentActivity(), null, messge, null, null, null);
	}

	/**
	 * 显示警告框
	 * 
	 * @param currentActivity
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * @param messge
	 */
	public static void showAlert(Activity currentActivity, String messge)
	{
		showAlert(currentActivity, null, messge, null, null, null);
	}

	/**
	 * 显示警告框
	 * 
	 * @param currentActivity
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * @param messge
	 * @param listener
	 */
	public static void showAlert(Activity currentActivity, String messge, DialogInterface.OnClickListener listener)
	{
		showAlert(currentActivity, null, messge, null, listener, null);
	}

	/**
	 * 显示警告框
	 * 
	 * @param currentActivity
	 * @param title
	 * @param messge
	 * @param alert_button_texts
	 * @param listener
	 * @param keyListener
	 */
	public static void showAlert(Activity currentActivity, String title, String messge, String alert_button_texts,
			DialogInterface.OnClickListener listener, DialogInterface.OnKeyListener keyListener)
	{
		// false makes a single-button alert, and alert_button_texts becomes the label of the
		// positive button.
		showButtonDialog(currentActivity, false, title, messge, alert_button_texts, null, listener, keyListener);
	}

	/**
	 * 显示确认框
	 * 
	 * @param message
	 * @param listener
	 */
	public static void showConfirm(String message, DialogInterface.OnClickListener listener)
	{
		showConfirm(AppActivities.getCurrentActivity(), null, message, null, null, listener, null);
	}

	/**
	 * 显示确认框
	 * 
	 * @param currentActivity
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * @param message
	 */
	public static void showConfirm(Activity currentActivity, String message,
			DialogInterface.OnClickListener listener)
	{
		showConfirm(currentActivity, null, message, null, null, listener, null);
	}

	/**
	 * 显示警告框
	 * 
	 * @param currentActivity
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * @param message
	 * @param listener
	 * @param keyListener
	 */
	public static void showAlert(Activity currentActivity, String message, DialogInterface.OnClickListener listener,
			DialogInterface.OnKeyListener keyListener)
	{
		showButtonDialog(currentActivity, false, null, message, null, null, listener, keyListener);
	}

	/**
	 * 显示确认框
	 * 
	 * @param currentActivity
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * @param title
	 * @param message
	 * @param listener
	 */
	public static void showConfirm(Activity currentActivity, String title, String message,
			DialogInterface.OnClickListener listener)
	{
		showConfirm(currentActivity, title, message, null, null, listener, null);
	}

	/**
	 * 显示确认框
	 * 
	 * @param currentActivity
	 *            显示的上下文,如果未null则采用当前激活的Activity为上下文
	 * @param title
	 * @param message
	 * @param confirm_button_texts
	 * @param cancel_button_texts
	 * @param listener
	 * @param keyListener
	 */
	public static void showConfirm(Activity currentActivity, String title, String message,
			String confirm_button_texts, String cancel_button_texts, DialogInterface.OnClickListener listener,
			DialogInterface.OnKeyListener keyListener)
	{
		// true adds a negative button; both buttons share one listener, which can tell them apart
		// by its which argument.
		showButtonDialog(currentActivity, true, title, message, confirm_button_texts, cancel_button_texts, listener,
				keyListener);
	}

	/**
	 * Alert框是否显示
	 * 
	 * @return
	 */
	public static synchronized boolean isAlertShowing()
	{
		// Only the most recently built alert is tracked, so an earlier one still on screen is not
		// reported.
		if (mGlobalAlertDialogHandle != null)
		{
			try
			{
				return mGlobalAlertDialogHandle.isShowing();
			} catch (Exception e)
			{
				AppUtil.print(e);
				return false;
			}
		} else
		{
			return false;
		}
	}

	/**
	 * 等待框是否显示
	 * 
	 * @return
	 */
	public static synchronized boolean isWatingDialogShowing()
	{
		// False both when no waiting dialog exists and when the check itself fails.
		if (waittingDialog != null)
		{
			try
			{
				return waittingDialog.isShowing();
			} catch (Exception e)
			{
				AppUtil.print(e);
				return false;
			}
		} else
		{
			return false;
		}
	}

	/**
	 * 显示按钮框
	 * 
	 * @param context
	 *            显示的上下文
	 * @param isConfirmDialog
	 *            是否是确认框
	 * @param title
	 *            标题
	 * @param message
	 *            内容
	 * @param sure_button_text
	 *            确定按钮字符串
	 * @param cancel_button_text
	 *            取消按钮字符串
	 * @param clickListener
	 *            点击监听器
	 * @param keyListener
	 *            按键监听器
	 */
	private static synchronized void showButtonDialog(Activity context, final boolean isConfirmDialog, String title,
			String message, String sure_button_text, String cancel_button_text,
			final DialogInterface.OnClickListener clickListener, final DialogInterface.OnKeyListener keyListener)
	{
		// 获取当前激活的Activity,用来统一上下文
		final Activity rootCurrentActivity = AppActivities.getCurrentActivity();
		
		// A null context falls back to the current activity; with none, no dialog is shown.
		if (context == null)
		{
			if (rootCurrentActivity != null)
			{
				context = rootCurrentActivity;
			} else
			{
				context = null;
			}
		}
		if (context == null)
		{
			return;
		}
		
		// A dialog with no message is never shown.
		if (message == null || message.length() < 1)
		{
			return;
		}
		
		// Dialogs are not attached to an activity that is finishing, whose window may already be
		// going away.
		if (context.isFinishing())
		{
			return;
		}
		
		// Copies go into final locals so the anonymous Runnable can capture them.
		final Activity activity = context;
		final String content = message;
		final String title_text;
		final String cancel_button_t_text;
		final String sure_button_t_text;
		
		title_text = title;
		sure_button_t_text = sure_button_text;
		cancel_button_t_text = cancel_button_text;
		
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				String alert_title_text = title_text;
				String alert_sure_button_t_text = sure_button_t_text;
				String alert_cancel_button_t_text = cancel_button_t_text;
				
				// A missing title gets a default chosen by dialog kind.
				if (alert_title_text == null || alert_title_text.length() < 1)
				{
					if (isConfirmDialog)
					{
						alert_title_text = "处理中请等待…";
					} else
					{
						alert_title_text = "信息提示";
					}
				}
				
				// A missing positive label defaults to the confirm text.
				if (alert_sure_button_t_text == null || alert_sure_button_t_text.length() < 1)
				{
					alert_sure_button_t_text = "确定";
				}
				
				AlertDialog.Builder v_builder = new AlertDialog.Builder(activity);
				v_builder.setTitle(alert_title_text);
				v_builder.setMessage(content);
				v_builder.setPositiveButton(alert_sure_button_t_text, clickListener);
				if (isConfirmDialog)
				{
					String cancel_text;
					if (alert_cancel_button_t_text == null || alert_cancel_button_t_text.length() < 1)
					{
						cancel_text = "取消";
					} else
					{
						cancel_text = alert_cancel_button_t_text;
					}
					
					// The negative button uses the same listener as the positive one.
					v_builder.setNegativeButton(cancel_text, clickListener);
				}
				
				// Each call builds a new dialog and overwrites the handle; an alert shown earlier
				// is not dismissed.
				mGlobalAlertDialogHandle = v_builder.create();
				// Touching outside does not close the dialog, so the user must press a button or a
				// handled key.
				mGlobalAlertDialogHandle.setCanceledOnTouchOutside(false);
				mGlobalAlertDialogHandle.setOnKeyListener(keyListener);
				mGlobalAlertDialogHandle.show();
			}
		});
	}
}
