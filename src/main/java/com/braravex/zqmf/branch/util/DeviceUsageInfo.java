/*
 * Reads block size, total block count and available block count for a filesystem path through
 * StatFs, and flags whether the read worked. The class also holds a separate helper that, when
 * notifications are off, offers a dialog leading to this app's system settings page.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import java.io.File;

/**
 * 存储/内存使用信息(按块计)
 */
public class DeviceUsageInfo {

	private String path;
	private String label;
	private boolean valid;
	private long blockSize;
	private long totalBlockCount;
	private long availableBlockCount;

	public DeviceUsageInfo(String path) {
		this.path = path;
	}

	public static DeviceUsageInfo getDeviceUsageInfo(File file) {
		return getDeviceUsageInfo(file == null ? null : file.getPath());
	}

	public static DeviceUsageInfo getDeviceUsageInfo(String path) {
		DeviceUsageInfo info = new DeviceUsageInfo(path);
		// Any exception from StatFs, such as for a path that does not exist, leaves valid false
		// and the size fields at 0.
		try {
			StatFs stat = new StatFs(path);
			info.setBlockSize(stat.getBlockSizeLong());
			info.setTotalBlockCount(stat.getBlockCountLong());
			info.setAvailableBlockCount(stat.getAvailableBlocksLong());
			// Set only after all three reads succeed, so valid true means every count is filled. A
			// byte total is block size times count; for example, 4096 × 1000 = 4,096,000 bytes.
			info.setValid(true);
		} catch (Exception e) {
			info.setValid(false);
		}
		return info;
	}

	/** 通知被关闭时提示去设置里打开 */
	public static void openNotificationSet(final Activity activity) {
		// Nothing is shown while notifications are enabled.
		if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
			return;
		}
		// Cancel has no listener, so it only dismisses the dialog.
		new AlertDialog.Builder(activity).setMessage("通知已关闭，是否去设置中打开？")
				.setNegativeButton("取消", null)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						// A package-scheme Uri selects this app's details page instead of the
						// general settings list.
						intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
						activity.startActivity(intent);
					}
				}).show();
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setBlockSize(long blockSize) {
		this.blockSize = blockSize;
	}

	public void setTotalBlockCount(long totalBlockCount) {
		this.totalBlockCount = totalBlockCount;
	}

	public void setAvailableBlockCount(long availableBlockCount) {
		this.availableBlockCount = availableBlockCount;
	}
}
