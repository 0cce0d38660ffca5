/*
 * A lazily created shared one-second ticker using Handler. Each tick decrements refresh_time. When
 * it reaches zero, the ticker restores max_time, notifies the registered callback and continues.
 * startHandler(int) sets the period, and stopHandler() stops the loop.
 */
package com.braravex.zqmf.branch.task;

import android.os.Handler;

/**
 * 定时刷新数据---就是开启一个定时器，定时执行设置的任务(循环执行)
 * 可以设置定时执行的间隔(单位秒)
 *
 */
public class TimeTaskLoopSingle3 {

	
	private static TimeTaskLoopSingle3 instance = null;

	/**
	 * The instance is made on first use and returned afterward.
	 */
	public static TimeTaskLoopSingle3 getInstance() {
	      if(instance==null){
	    	  instance=new TimeTaskLoopSingle3();
	      }
	      
	      return instance; 
	}
	
	/**
	 * The interval is in seconds. With 8, the callback fires at 7 seconds, then at 15, 23 and so
	 * on.
	 */
	public void startHandler(int max_time) {
		this.max_time = max_time;
		refresh_time = this.max_time;
		startHandler();
	}
	/**
	 * Unlike startHandler(int), this keeps the current countdown value and only restarts posting.
	 */
	public void startHandler() {
		if (handler == null) {
			// Handler() attaches to the calling thread's Looper.
			handler = new Handler();
		}
		handler.removeCallbacks(runnable);
		handler.post(runnable);
	}
	
	/**
	 * handler must already exist, so call startHandler first.
	 */
	public void reStartHandler(){
		handler.removeCallbacks(runnable);
		handler.post(runnable);
	}
	
	public void stopHandler() {
		if (handler != null) {
			handler.removeCallbacks(runnable);
		}
	}

	Handler handler;

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	
	private int max_time = 8;//8秒循环执行
	/**
	 * A max_time of 1 or less makes every tick fire the callback.
	 */
	private int refresh_time = max_time;

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// One tick per second. With max_time 8, the callback fires once every 8 seconds.
			if (--refresh_time > 0) {
				handler.postDelayed(runnable, 1000);
			} else {
				refresh_time = max_time;

				if (myConnectCallBack != null) {
					myConnectCallBack.getTimeConnect();
				}

				// The next cycle is posted one second later, and its first tick starts the countdown
				// again.
				handler.postDelayed(runnable, 1000);
			}

		}

	};
	
	public interface TimeConnectCallBack{
		public void getTimeConnect();
	}
	
	public Runnable getRunnable() {
		return runnable;
	}
	public void setRunnable(Runnable runnable) {
		// Replacing the runnable changes what gets reposted and what stopHandler removes.
		this.runnable = runnable;
	}

	private TimeConnectCallBack myConnectCallBack;
	
	
	public TimeConnectCallBack getMyConnectCallBack() {
		return myConnectCallBack;
	}
	public void setMyConnectCallBack(TimeConnectCallBack myConnectCallBack) {
		this.myConnectCallBack = myConnectCallBack;
	}


	

}
