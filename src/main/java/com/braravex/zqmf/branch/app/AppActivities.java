/*
 * Tracks activities in static state driven by lifecycle callbacks. Creation appends to a list,
 * resume records the current activity, and destruction removes the activity and clears the current
 * one if it matches. noticeActivity uses this state to call a named public method reflectively on
 * the current activity or on every live one.
 */
package com.braravex.zqmf.branch.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 已打开的Activity列表, 由AppMain注册的生命周期回调维护
 */
public class AppActivities implements Application.ActivityLifecycleCallbacks {

	private static final List<Activity> activities = new ArrayList<Activity>();
	private static Activity currentActivity;

	/** 当前显示(最后一个恢复)的Activity */
	public static Activity getCurrentActivity() {
		// After the current activity is destroyed and before the next resume, currentActivity is
		// null, so the most recently created live activity stands in.
		if (currentActivity == null && !activities.isEmpty()) {
			return activities.get(activities.size() - 1);
		}
		return currentActivity;
	}

	/**
	 * 通知Activity: 调用其名为method的公开方法, 没有该方法的跳过
	 * @param onlyCurrent true 只通知当前Activity, false 通知全部
	 */
	public static void noticeActivity(String method, boolean onlyCurrent, Class<?>[] types, Object[] args) {
		// Iterates over a copy, so changes to activities during the loop do not affect it.
		List<Activity> list = new ArrayList<Activity>(activities);
		if (onlyCurrent) {
			list.clear();
			if (getCurrentActivity() != null) {
				list.add(getCurrentActivity());
			}
		}
		for (Activity activity : list) {
			try {
				// getMethod finds only public methods, inherited ones included, and needs exact
				// parameter types. For example, {String.class} matches refresh(String) but not
				// refresh(Object).
				Method m = activity.getClass().getMethod(method, types);
				m.invoke(activity, args);
			} catch (NoSuchMethodException e) {
				// 该页面不关心此通知
			} catch (Exception e) {
				// Exceptions thrown by the invoked method arrive wrapped in
				// InvocationTargetException. They are logged, and the loop continues with the next
				// activity.
				AppUtil.print(e);
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
		if (currentActivity == activity) {
			currentActivity = null;
		}
	}
}
