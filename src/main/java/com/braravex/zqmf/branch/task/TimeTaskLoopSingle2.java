/*
 * A lazily created shared timer built on Handler. It ticks once per second and counts refresh_time
 * down from max_time. When the count reaches zero it resets the count, calls the registered
 * TimeConnectCallBack, and keeps ticking until stopHandler() removes the posted runnable.
 */
package com.braravex.zqmf.branch.task;

import android.os.Handler;

/**
 * 定时刷新数据
 *
 */
public class TimeTaskLoopSingle2 {

	
	private static TimeTaskLoopSingle2 instance = null;

	/**
	 * Created on the first call and shared afterward.
	 */
	public static TimeTaskLoopSingle2 getInstance() {
	      if(instance==null){
	    	  instance=new TimeTaskLoopSingle2();
	      }
	      
	      return instance; 
	}
	
	/**
	 * Sets the interval and resets the countdown. With 8, the first callback comes at 7 seconds,
	 * because the first tick runs at once.
	 */
	public void startHandler(int max_time) {
		this.max_time = max_time;
		refresh_time = this.max_time;
		startHandler();
	}
	public void startHandler() {
		if (handler == null) {
			// Handler() binds to the Looper of the calling thread, so startHandler must first run
			// on a thread that has one.
			handler = new Handler();
		}
		handler.removeCallbacks(runnable);
		handler.post(runnable);
	}
	
	/**
	 * Requires an earlier startHandler, since handler may still be null. It also does not reset
	 * the countdown.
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
	 * With max_time at 1 or less, the countdown hits zero on every tick, so the callback fires
	 * every second.
	 */
	private int refresh_time = max_time;

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// One tick per second. After each callback the countdown restarts from max_time,
			// so the callback fires every max_time seconds.
			if (--refresh_time > 0) {
				handler.postDelayed(runnable, 1000);
			} else {
				refresh_time = max_time;

				if (myConnectCallBack != null) {
					myConnectCallBack.getTimeConnect();
				}

				// The next cycle starts one second later, and its first tick starts the countdown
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
	/**
	 * The loop reposts whatever this field holds, so replacing it changes what later ticks run.
	 */
	public void setRunnable(Runnable runnable) {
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
