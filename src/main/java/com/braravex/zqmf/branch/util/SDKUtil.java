/*
 * Compares the running API level against KitKat (19), Lollipop (21) and Marshmallow (23); each
 * check is true on that release and every later one.
 */
package com.braravex.zqmf.branch.util;

import android.os.Build;

/**
 * 系统版本判断
 */
public class SDKUtil {

	public static boolean hasKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean hasLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/** 6.0 (Marshmallow) 及以上 */
	public static boolean hasMarshmallow() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}
}
