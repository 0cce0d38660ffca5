/*
 * Runs a repeating countdown that fetches an ad from a server endpoint on every round and shows it
 * in a dialog on the current Activity. The singleton's constructor builds a Handler and posts a
 * runnable 100 ms later. That runnable starts the CountDownUtil timer with the period stored in
 * PersonSharePreference, then sends a message whose handler attaches the finish callback. Each
 * finish calls showAdDialog, which POSTs an empty JSON body and shows or hides the dialog
 * depending on the reply. setCurrentActivity must be called before the first finish, because
 * showAdDialog builds the request and the dialog with currentActivity.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvDialog;

import org.json.JSONObject;

public class AdCountUtil {
	private static AdCountUtil mInst;
	private static Object mLock = new Object();
	private Activity currentActivity = null;
	
	private CountDownUtil mCountDownUtil;
	
	private Handler mHandler;
	
	private AdCountUtil(){
		// initHandler must run first, since initCountDownUtil posts through mHandler and would
		// otherwise hit a null reference.
		initHandler();
		initCountDownUtil();
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that makes the first call, so that
	 * thread needs a Looper.
	 */
	public static AdCountUtil getInst() {
		if (mInst == null) {
			synchronized (mLock) {
				if (mInst == null) {
					mInst = new AdCountUtil();

				}

			}
		}
		return mInst;
	}
	
	public void initCountDownUtil(){
		// Timer creation runs 100 ms later on the Handler's thread.
		mHandler.postDelayed(runnable, 100);
	}
	
	Runnable runnable = new Runnable() {
        @Override
        public void run() {
        	try{
        		Log.i("android_xw", "每次循环时间："+PersonSharePreference.getCountAdsTime());
            	// Passing 0 as the next period makes every finish restart the same duration;
            	// createDownTimer cancels any earlier timer first.
            	if(mCountDownUtil == null){
            		mCountDownUtil = new CountDownUtil();
            		mCountDownUtil.createDownTimer(PersonSharePreference.getCountAdsTime(), 0);
            	}else{
            		mCountDownUtil.createDownTimer(PersonSharePreference.getCountAdsTime(), 0);
            	}
	            // The message makes handleMessage attach the ad callback only after mCountDownUtil
	            // exists.
	            mHandler.sendMessage(mHandler.obtainMessage());
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }
    };
	
	private void initHandler(){
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				mCountDownUtil.setCountDownShowAdBack(new CountDownUtil.CountDownShowAdBack() {
					
					@Override
					public void showAdView() {
						try {
							showAdDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		};
	}
	
	public void setCurrentActivity(Activity currentActivity)
	{
		this.currentActivity = currentActivity;
	}

	private  AdvDialog mAdvDialog;
	private void showAdDialog(){
		JSONObject jobject = new JSONObject();
		new VolleyTask(currentActivity,
				AppIntefaceUrlConfig.specAd_ad).initPOST(jobject, new DataTaskListener() {

					@Override
					public void success(String result) {
						try {
							String txt = JsonUtility.optString(result, "txt");
                            String image = JsonUtility.optString(result, "image");
                            String href = JsonUtility.optString(result, "href");
							if(!TextUtils.isEmpty(image)){
								if(mAdvDialog == null){
									mAdvDialog = new AdvDialog(currentActivity);
								}
								// A dialog built for an earlier Activity is dismissed and replaced
								// so it attaches to the current one.
								if(mAdvDialog.getmCoutext() != currentActivity ){
									mAdvDialog.dismiss();
						    		mAdvDialog = new AdvDialog(currentActivity);
						    	}
						    	
						    	if(!currentActivity.isFinishing()){
						    		mAdvDialog.showDialog(href,txt, image);
						    	}
							}else{
								// An empty image in the reply hides any dialog that is still
								// showing.
								if(mAdvDialog != null && mAdvDialog.isShowing()){
									mAdvDialog.dismiss();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
					}
				});
	}
	
	/**
	 * 计算自动广告弹出时间
	 */
	public void reckonShowAdTime(long currentTimeStamp){
		try {
			long time = PersonSharePreference.getCountAdsTime();
			// If the delayed runnable has not yet created mCountDownUtil, this throws
			// NullPointerException, which the catch prints.
			mCountDownUtil.createDownTimer(time, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void cancel(){
		if(mCountDownUtil != null){
			Log.i("android_xw", "cancel："+this.getClass().getName());
			// Only the timer stops; the callback stays registered for any later restart.
			mCountDownUtil.cancel();
		}
	}
	
	
	
}
