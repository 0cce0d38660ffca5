/*
 * Runs a capped series of retry ticks on an Android Handler: each tick reschedules itself from the
 * interval table and reports onCall, and the tick after the tenth cancels and reports onFinished
 * instead. The tick number is state shared by startCounting, doCancel and getConnectCount.
 */
package com.braravex.zqmf.socket;

import android.os.Handler;

import com.braravex.zqmf.branch.util.Logger;

/**
 * 计时器工具类
 */
public class CountUtils {

    //重连间隔时间
    private static final int[] mReconnectInterval = new int[]{5, 10, 15, 20, 25, 25, 25, 25,25,25};
    
    private static final String TAG = "WsClient";
    private CallBack callBack;
    private int connectCount = 1;
    
	//间隔基准时间（毫秒）
	private int period = 1 * 1000;
	
    public volatile boolean isCounting = false;

    public CountUtils(CallBack callBack) {
        this.callBack = callBack;
    }

	/**
	 * Binds to the constructing thread's Looper, where every tick runs.
	 */
	private Handler handler = new Handler();
	private Runnable reconnectRunnable = new Runnable() {

	    @Override
	    public void run() {
	        // Ticks 1 to 10 reschedule after 5 to 25 s; tick 11 cancels, which clears isCounting,
	        // so onCall is skipped.
	        if (connectCount > mReconnectInterval.length) {
	            doCancel();
	            if (callBack != null) {
	                callBack.onFinished();
	            }
	        } else {
	            handler.postDelayed(this, mReconnectInterval[connectCount - 1]* period);
	        }
	        // 需要在次开启下一个
	        if (callBack != null && isCounting) {
	            callBack.onCall();
	        }
	        connectCount++;
	    }
	};

    public synchronized void startCounting() {
        if(isCounting){
            return;
        }
        Logger.d(TAG, "WebSocket break line reconnection startCounting()");
        isCounting = true;
        handler.removeCallbacks(reconnectRunnable);
        handler.postDelayed(reconnectRunnable, connectCount * period);
    }
	
    public synchronized void doCancel() {
        if(!isCounting){
            return;
        }
        Logger.d(TAG, "WebSocket break line reconnection doCancel()");
        handler.removeCallbacksAndMessages(null);
        connectCount = 1;
        isCounting = false;
    }
    
    public synchronized int getConnectCount() {
        // Ticks already run: 0 before the first tick or right after doCancel, 3 after the third
        // tick.
        return connectCount -1 ;
    } 

	interface CallBack {

		/**
		 * 被调用
		 */
		void onCall();

		/**
		 * 注销了
		 */
		void onFinished();
	}
}
