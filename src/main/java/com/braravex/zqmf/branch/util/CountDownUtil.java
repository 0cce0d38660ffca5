/*
 * Wraps MfCountDownTimer as a restartable repeating countdown. Each finish either starts the same
 * timer again or switches once to a new period, then fires the registered callback.
 */
package com.braravex.zqmf.branch.util;

/**
 * 倒计时
 */
public class CountDownUtil implements MfCountDownTimer.FinishDelegate {

	private MfCountDownTimer mCountDownTimer;
	private long nextMillisInFuture,millisInFuture;//nextMillisInFuture :下一次循环的时间
	
	public void createDownTimer(long millisInFuture,long nextMillisInFuture){
		// Cancelling the old timer keeps only one countdown running.
		if(mCountDownTimer != null){
			mCountDownTimer.cancel();
		}
		this.millisInFuture = millisInFuture;
		this.nextMillisInFuture = nextMillisInFuture;
		// The tick interval is a tenth of the period, e.g. 60000 ms gives a tick every 6000 ms.
		mCountDownTimer = new MfCountDownTimer(millisInFuture, millisInFuture/10);
		mCountDownTimer.setFinishDelegate(this);
		mCountDownTimer.start();
	}
	
	private CountDownShowAdBack mCountDownShowAdBack;
	
	public void setCountDownShowAdBack(CountDownShowAdBack mCtvBack){
		this.mCountDownShowAdBack = mCtvBack;
	}
	
	public void cancel(){
		if(mCountDownTimer != null){
			mCountDownTimer.cancel();
		}
	}
	
	public interface CountDownShowAdBack{
		public void showAdView();
	}

	@Override
	public void onFinish() {
		// If next is 0 or equals the current period, the timer restarts as is. With 30000 then
		// 60000, a new 60000 timer is built with next 0, so later rounds repeat 60000.
		if(nextMillisInFuture != 0 && millisInFuture != nextMillisInFuture ){
			createDownTimer(nextMillisInFuture, 0);
		}else{
			mCountDownTimer.start();
		}
		
		// The callback runs after the restart, and only if one has been set.
		if(mCountDownShowAdBack != null){
			mCountDownShowAdBack.showAdView();
		}
	}
	
	

}
