/*
 * Static helpers for app-wide needs. They read package details through AppMain.getApp(), log
 * through Logger and Log behind the allowDebug() gate, format file dates and sizes, read the first
 * signing certificate, cache the partner string from "client.sign", and fetch a server timestamp.
 * Most methods catch their own exceptions and return a default ("" or 0) instead of throwing, so
 * callers get a usable value even when a lookup fails.
 */
package com.braravex.zqmf.branch.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class AppUtil {

	/**
	 * Cached partner string. It stays empty until getPartner() loads it from file.
	 */
	private static String mAppPartner = "";

	// 获取app版本号
	public static int appVersionCode() {
		// Stays 0 when the package lookup throws.
		int code = 0;
		try {
			code = AppMain.getApp().getPackageManager()
					.getPackageInfo(AppMain.getApp().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			AppUtil.print(e);
		}
		return code;
	}

	public static String appName() {
		String n = null;
		try {
			// labelRes is a resource id. An app whose label is not a resource has id 0, and the
			// lookup then throws and falls back to "".
			n = AppMain.getApp().getString(AppMain.getApp().getApplicationInfo().labelRes);
		} catch (Exception e) {
			AppUtil.print(e);
		}
		return n == null ? "" : n;
	}

	public static String packageName() {
		String n = null;
		try {
			n = AppMain.getApp().getPackageName();
		} catch (Exception e) {
			AppUtil.print(e);
		}
		return n == null ? "" : n;
	}

	/** 获得当前进程的名字 */
	public static String getCurrentProcessName() {

		try {

			// The process is found by matching this pid against the running-process list. If the
			// list is null, the loop throws, the exception is caught, and the result is "".
			int pid = android.os.Process.myPid();

			ActivityManager manager = (ActivityManager) AppMain.getApp().getSystemService(
					Context.ACTIVITY_SERVICE);

			for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
				if (process.pid == pid) {
					return process.processName == null ? "" : process.processName;
				}

			}

		} catch (Exception e) {
			AppUtil.print(e);
		}

		return "";
	}

	/** 当前进程是否是远端进程 Application 和 服务被当前进程管理 */
	public static boolean currentProcessIsRemoteProcess() {

		String processName = AppUtil.getCurrentProcessName();
		if (processName.length() < 1) {
			return false;
		}
		// For example, "pkg:remote" gives true and "pkg" gives false.
		return processName.endsWith(":remote");
	}

	/** 数组的打乱算法 */
	public static int[] yihuo(int[] cell) {
		// The array is changed in place and the same array is returned. For {8,8,8}: index 0 gives
		// (8^0)>>3=1, then 1<<2=4; index 1 gives (8^1)>>3=1, then 1^8=9; index 2 gives (8^2)>>3=1,
		// then 1^8=9, so the result is {4,9,9}.
		for (int i = 0; i < cell.length; i++) {
			int element = cell[i];
			int random = i % 3;
			int n3 = (element ^ random) >> 3;
			if (random == 0) {
				n3 = n3 << 2;
			} else {
				// cell[i] still holds the original element here, because the overwrite happens
				// only after this step.
				n3 = n3 ^ cell[i];
			}
			cell[i] = n3;
		}
		return cell;
	}

	// 获取app版本名称
	public static String appVersionName() {
		String name = "";
		try {
			name = AppMain.getApp().getPackageManager()
					.getPackageInfo(AppMain.getApp().getPackageName(), 0).versionName;
		} catch (Exception e) {
			AppUtil.print(e);
		}
		return name;
	}

	// 打印信息
	public static void print(Throwable e) {

		if (e == null) {
			return;
		}
		if (e instanceof Throwable) {
			e.printStackTrace();
		}
	}

	public static void print(String content) {
		// allowDebug() always returns true, so every call reaches Logger.i, even for empty
		// content.
		if (!TextUtils.isEmpty(content) || AppUtil.allowDebug()) {
			Logger.i(content);
		}
	}

	public static void loggerLifeCircle(String m1, String m2, Activity activity) {
	}

	// 控制logcat的打印
	public static boolean allowDebug() {

        // Shared gate for the print(String), verbose and error helpers.
        return true;

	}

	// 安卓LOGCAT打印分2个部分，个人调试用
	public static void verbose(String tag, String content) {
		if (content == null || !allowDebug()) {
			return;
		}
		Log.v(tag == null ? "^_^" : tag, content);
	}

	public static void verbose(String content) {
		if (content == null || !allowDebug()) {
			return;
		}
		AppUtil.verbose(null, content);
	}

	public static void error(Object tag, String content) {
		if (content == null || !allowDebug()) {
			return;
		}

		String mTag = "^_^";//自身、类 或 TAG 必须存在一个

		// A String tag is used as is. Any other object is reduced to its simple class name. A null
		// tag keeps "^_^".
		if (tag != null && tag instanceof String) {
			mTag = (String) tag;
		} else if (tag != null) {
			mTag = AppUtil.getClassName(tag);
		}

		Logger.e(mTag, content);
	}

	public static void error(String content) {
		if (content == null || !allowDebug()) {
			return;
		}
		AppUtil.error(null, content);
	}

	/**
	 * 获得类的简单名
	 * 
	 * @param cls
	 *            类或Object对象
	 * @return 名，失败时返回空串
	 */
	public static String getClassName(Object cls) {
		if (cls != null) {
			try {
				String name = "";
				if (cls instanceof Class) {
					name = ((Class<?>) cls).getName();
				} else {
					name = cls.getClass().getName();
				}

				// Keeps the last dotted segment: "a.b.C" gives "C", and a nested class keeps its
				// "$" form, as in "Outer$Inner".
				String[] strItem = name.split("\\.");
				return strItem[strItem.length - 1];
			} catch (Exception e) {
				AppUtil.print(e);
				return "";
			}
		}
		return "";
	}

	/**
	 * 获得app运行路径，files 路径, 如果失败，则返回空串
	 * 
	 * @return app运行路径
	 */
	public static String getAppRunPath() {

		// Failures are swallowed silently, leaving "".
		String result = "";// if not found path, a simple return
		try {
			result = AppMain.getApp().getFilesDir().getAbsolutePath();
		} catch (Exception ex) {

		}

		return result;
	}

	/**
	 * 获得安装文件的本地路径
	 */
	public static String getPackagePath() {
		String result = "";// if not found path, a simple return
		try {
			result = AppMain.getApp().getPackageResourcePath();
		} catch (Exception ex) {

		}

		return result;

	}

	/**
	 * 文件修改日期
	 * 
	 * @param path
	 *            路径
	 * @return 文件修改时间
	 */
	public static String getFileModifyTime(String path) {
		if (path == null || path.length() < 1) {
			return "";
		}
		File file = new File(path);
		if (!file.exists()) {
			return "";
		}
		// The output format is decided by StrUtil.fromDate.
		return StrUtil.fromDate(new Date(file.lastModified()));
	}

	/**
	 * 获得文件大小
	 * 
	 * @param path
	 *            路径
	 * @return 文件大小
	 */
	public static String getFileSize(String path) {
		if (path == null || path.length() < 1) {
			return "";
		}
		File file = new File(path);
		if (!file.exists()) {
			return "";
		}

		return AppUtil.getStringSize(file.length());
	}

	/**
	 * Returns a human-readable version of the file size, where the input
	 * represents a specific number of bytes.
	 * 
	 * @param size
	 *            an input number of bytes
	 * @return a human-readable display value (includes units)
	 */
	public static String getStringSize(long size) {

		// Zero and negative sizes both give "0 Byte".
		if (size < 1) {
			return "0 Byte";
		}

		float newSize;
		String unit;

		// Values are floats, so 500 gives "500.0 Bytes".
		if (size < 1024) {
			newSize = size;
			unit = "Bytes";
		} else if (size < 1024 * 1024) {
			newSize = size / 1024f;
			// Rounds up to two decimals. 1500 bytes gives 1.4648 KB, then ceil(146.48)/100 = 1.47,
			// so the result is "1.47 KB".
			newSize = (float) (Math.ceil(100.0F * newSize) / 100.0);
			unit = "KB";
		} else if (size < 1024 * 1024 * 1024) {
			newSize = size / 1024f / 1024f;
			newSize = (float) (Math.ceil(100.0F * newSize) / 100.0);
			unit = "MB";
		} else {
			newSize = size / 1024f / 1024f / 1024f;
			newSize = (float) (Math.ceil(100.0F * newSize) / 100.0);
			unit = "GB";
		}
		return String.valueOf(newSize) + " " + unit;

	}

	// 获取app安全签名值
	public static String appSignatures() {

		String result = null;
		try {
			// A null result from the lookup becomes "".
			result = GetPackageSignatures(AppUtil.packageName());
		} catch (Exception e) {
			AppUtil.print(e);
		}

		return result == null ? "" : result;
	}

	public static String GetPackageSignatures(String packageName) {

		if (TextUtils.isEmpty(packageName)) {
			return null;
		}

		PackageInfo packageInfo = null;

		try {

			packageInfo = AppMain.getApp().getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

		} catch (Exception e) {
			AppUtil.print(e);
		}

		if (packageInfo == null) {
			return null;
		}

		Signature[] signatures = packageInfo.signatures;

		if (signatures == null || signatures.length == 0) {
			return null;
		}

		// Only the first signature is used, as its hex character form.
		return signatures[0].toCharsString();

	}

	// 获取字串
	public static String getString(int id) {
		String str = "";
		try {
			str = AppMain.getApp().getString(id);
		} catch (Exception e) {
			AppUtil.print(e);
		}
		return str;
	}

	/**
	 * Synchronized, so only one thread loads the file at a time. If the file yields an empty
	 * string, the load is retried on the next call.
	 */
	public static synchronized String getPartner() {

		if (TextUtils.isEmpty(mAppPartner)) {
			mAppPartner = FSManager.loadFileString("client.sign");
			mAppPartner = mAppPartner.trim();
		}

		return mAppPartner;

	}
	
	/**
	 * 获取网络时间（seconds）
	 */
	public static long getNetWorkTime(){
		// Returns seconds from the Date header of an HTTP response. A response with no Date header
		// yields 0. Any failure falls back to the device clock.
		try {
			URL url=new URL("http://www.baidu.com");
			URLConnection connection=url.openConnection();
			connection.connect();
			return (connection.getDate()) / 1000;
		} catch (Exception e) {
			return System.currentTimeMillis() / 1000;
		}
	}
}
