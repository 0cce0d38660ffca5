/*
 * Runs an Android CountDownTimer that ignores ticks and, when the time runs out, forwards onFinish
 * to an optional FinishDelegate set beforehand.
 */
package com.braravex.zqmf.branch.util;

import android.os.CountDownTimer;

/**
 * 倒计时, 结束时通知 FinishDelegate
 */
public class MfCountDownTimer extends CountDownTimer {

	private FinishDelegate mFinishDelegate;

	public MfCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public void setFinishDelegate(FinishDelegate finishDelegate) {
		this.mFinishDelegate = finishDelegate;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// With no delegate set, finishing does nothing.
		if (mFinishDelegate != null) {
			mFinishDelegate.onFinish();
		}
	}

	public interface FinishDelegate {
		void onFinish();
	}
}
