/*
 * Answers connectivity questions using the platform ConnectivityManager taken from the application
 * context. It keeps at most one static NetworkBroadcastReceiver registered for connectivity
 * changes. Every method needs AppMain.getApp() to be set, which happens in the Application's
 * onCreate.
 */
package com.braravex.zqmf.branch.net;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braravex.zqmf.branch.app.AppMain;

/**
 * 网络状态管理
 */
public class NetworkManager {

	private static NetworkBroadcastReceiver mReceiver;

	private static NetworkInfo activeInfo() {
		ConnectivityManager cm = (ConnectivityManager) AppMain.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service is treated like having no network, so callers get false or "" instead
		// of an exception.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/** 网络是否连接 */
	public static boolean networkIsConnected() {
		NetworkInfo info = activeInfo();
		return info != null && info.isConnected();
	}

	/** 网络类型: WIFI, MOBILE 或 空串(无网络) */
	public static String GetNetworkType() {
		NetworkInfo info = activeInfo();
		if (info == null || !info.isConnected()) {
			return "";
		}
		// Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
	}

	public boolean isWIFI() {
		return "WIFI".equals(GetNetworkType());
	}

	/** 注册网络变化广播 */
	public static void registerReceiver() {
		// The static field makes repeated calls register only once. unregisterReceiver clears it,
		// so a later call can register again.
		if (mReceiver == null) {
			mReceiver = new NetworkBroadcastReceiver();
			AppMain.getApp().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}

	public static void unregisterReceiver() {
		if (mReceiver != null) {
			AppMain.getApp().unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}
}
