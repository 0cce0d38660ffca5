/*
 * A broadcast receiver for network changes. On each broadcast it posts the current network type as
 * an EventBus event, refreshes its cached connected flag, then passes that flag to activities
 * through AppActivities.noticeActivity. The cached flag is what currentNetworkIsConnected()
 * reports.
 */
package com.braravex.zqmf.branch.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braravex.zqmf.bean.eventbus.MyChangeNetworkMesEventBean;
import com.braravex.zqmf.branch.app.AppActivities;
import com.braravex.zqmf.branch.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * 监听网络监听通知广播
 *
 */

public class NetworkBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Captured when the receiver is created, so the flag is valid before the first broadcast
	 * arrives.
	 */
	private  boolean mNetworkLastIsConnected = NetworkManager.networkIsConnected();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.i("info", "==NetworkBroadcastReceiver.onReceive==");
		// The EventBus event goes out before the cached flag is refreshed.
		checkNetWork();
		mNetworkLastIsConnected = NetworkManager.networkIsConnected();
		
		// Sends the method name, its parameter types and its argument values as matching arrays.
		AppActivities.noticeActivity("netWorkStateChange", false,
				new Class<?>[] { boolean.class }, new Object[] { mNetworkLastIsConnected });
		
	}

	/** 查询网络 */
	public  boolean currentNetworkIsConnected() {
		return mNetworkLastIsConnected;
	}
	
	
	private void checkNetWork() {
		String netType = NetworkManager.GetNetworkType();
		Logger.i("info", "===网络连接异常=test="+netType);
		EventBus.getDefault().post(new MyChangeNetworkMesEventBean(netType));
	}
	
	

}
