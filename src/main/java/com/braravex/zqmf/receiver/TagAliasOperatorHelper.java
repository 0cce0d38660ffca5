/*
 * Lazily created singleton that receives the results of push tag, alias and phone-number
 * operations. Each method here only writes the result to the debug log, and none of them reads its
 * Context argument.
 */
package com.braravex.zqmf.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.braravex.zqmf.branch.util.Logger;

/**
 * 极光推送 tag/alias/手机号 操作结果处理, PushMessageReceiver 收到结果后转到这里
 */
public class TagAliasOperatorHelper {
	private static final String TAG = "TagAliasOperatorHelper";

	private static TagAliasOperatorHelper mInstance;

	/**
	 * Creates the instance on the first call, and later calls return that same object.
	 */
	public static TagAliasOperatorHelper getInstance() {
		if (mInstance == null) {
			mInstance = new TagAliasOperatorHelper();
		}
		return mInstance;
	}

	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		Logger.d(TAG, "tag operator result: " + jPushMessage);
	}

	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		Logger.d(TAG, "check tag operator result: " + jPushMessage);
	}

	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		Logger.d(TAG, "alias operator result: " + jPushMessage);
	}

	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		Logger.d(TAG, "mobile number operator result: " + jPushMessage);
	}
}
