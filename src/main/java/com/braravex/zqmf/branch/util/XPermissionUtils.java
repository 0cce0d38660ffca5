/*
 * Requests Android runtime permissions and routes the outcome to a listener kept in a static
 * SparseArray under its request code. requestPermissions answers at once when every permission is
 * already held; otherwise it stores the listener and asks the system. onRequestPermissionsResult,
 * which the hosting Activity must forward to, looks the listener up, removes it and reports
 * granted only if every result was granted.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * 运行时权限申请; 结果由 BasicActivity.onRequestPermissionsResult 转到 onRequestPermissionsResult
 */
public class XPermissionUtils {

	private static final SparseArray<OnPermissionListener> listeners = new SparseArray<OnPermissionListener>();

	public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
		// One missing permission is enough to send the whole array to the system.
		boolean granted = true;
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				granted = false;
			}
		}
		if (granted) {
			listener.onPermissionGranted();
			return;
		}
		// A second request with the same code replaces the earlier listener, which then never
		// hears back.
		listeners.put(requestCode, listener);
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		OnPermissionListener listener = listeners.get(requestCode);
		if (listener == null) {
			return;
		}
		// Removed before calling back, so each listener fires at most once per request.
		listeners.remove(requestCode);
		// An empty result array, as when the request is interrupted, counts as denied.
		if (grantResults.length == 0) {
			listener.onPermissionDenied();
			return;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				listener.onPermissionDenied();
				return;
			}
		}
		listener.onPermissionGranted();
	}

	/** 权限被拒绝后提示去设置里打开 */
	public static void showAlertDialog(final Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setNegativeButton("取消", null)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
						activity.startActivity(intent);
					}
				}).show();
	}

	public interface OnPermissionListener {
		void onPermissionGranted();

		void onPermissionDenied();
	}
}
