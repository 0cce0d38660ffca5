/*
 * Wraps android.util.Log so every info, debug and error call is dropped while isDebug is false;
 * the one-argument forms log under the fixed TAG.
 */
package com.braravex.zqmf.branch.util;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

	private static final String TAG = "zqmf";

	/** 是否输出日志 */
	public static boolean isDebug = true;

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (isDebug) {
			// String.valueOf turns a null message into the text null before it reaches Log.
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void d(String tag, String msg) {
		if (isDebug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		if (isDebug) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
