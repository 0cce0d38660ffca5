/*
 * A shared one-shot timer. startHandler(delayMillis) cancels any pending run, then posts the
 * runnable once after the delay. When it runs, the runnable calls MyTaskCallBack.taskCallBack() if
 * one is set and does not repost, so each start gives at most one callback.
 */
package com.braravex.zqmf.branch.task;

import android.os.Handler;

/**
 * 
 * 定时任务-- 就是开启一个定时器，任务只执行一次
 *
 */
public class TimeTaskSingle {

	private static TimeTaskSingle instance = null;

	/**
	 * Created lazily on the first call.
	 */
	public static TimeTaskSingle getInstance() {
	      if(instance==null){
	    	  instance=new TimeTaskSingle();
	      }
	      
	      return instance; 
	}
	
	public void startHandler(int delayMillis) {

		if (handler == null) {
			// Handler() uses the calling thread's Looper.
			handler = new Handler();
		}
		// Milliseconds here, unlike the looping timers. The value is stored so that startHandler()
		// reuses the last delay.
		this.max_time = delayMillis;
		// Removing first means a restart replaces any pending run instead of adding a second one.
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, this.max_time);
	}

	public void startHandler() {
		startHandler(max_time);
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

	/**
	 * Defaults to 20000 ms.
	 */
	private int max_time = 20 * 1000;// 20秒后执行

	Runnable runnable = new Runnable() {

		@Override
		public void run() {

			// With no callback registered, the run does nothing.
			if (myTaskCallBack != null) {
				myTaskCallBack.taskCallBack();
			}
		}

	};

	public Runnable getRunnable() {
		return runnable;
	}

	public void setRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	private MyTaskCallBack myTaskCallBack;

	public MyTaskCallBack getMyTaskCallBack() {
		return myTaskCallBack;
	}

	public void setMyTaskCallBack(MyTaskCallBack myTaskCallBack) {
		this.myTaskCallBack = myTaskCallBack;
	}

	public interface MyTaskCallBack {
		public void taskCallBack();
	}

}
