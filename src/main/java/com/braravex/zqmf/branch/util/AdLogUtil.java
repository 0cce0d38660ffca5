/*
 * Reports an ad event to a logging endpoint: the four strings are packed into a JSON body and
 * POSTed through VolleyTask. On success only a log line is written. The singleton is created
 * lazily without locking.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;

import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

public class AdLogUtil {
	private static AdLogUtil adLogUtil;
	
	public static AdLogUtil getInstance() {
		if(null == adLogUtil){
			adLogUtil = new AdLogUtil();
		}
		return adLogUtil;
	}
	
	public void addAdLog(Activity activity,String keys,String type,String position,String type_id){
		JSONObject jobject = new JSONObject();
		try {
			jobject.put("keys", keys);
			jobject.put("type", type);
			jobject.put("position", position);
			jobject.put("type_id", type_id);
			
			new VolleyTask(activity,
					AppIntefaceUrlConfig.SCORE_SAVEADLOG).initPOST(jobject, true, new DataTaskListener() {
						@Override  
						public void success(String result) {
							try {
								Logger.i("====AdvertView=getTopBanner==");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// Failures are dropped, so a lost log entry leaves no trace.
						@Override
						public void fail(VolleyTaskError error) {

						}
					});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
