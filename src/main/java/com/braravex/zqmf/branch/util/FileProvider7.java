/*
 * Returns a Uri for a file. On Android 7.0 and later it is a content Uri from FileProvider with
 * the authority package name plus .fileprovider, which must match a provider declared in the
 * manifest. On earlier versions it is a plain file Uri.
 */
package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 7.0 及以上用 FileProvider 提供文件 Uri(authority: 包名.fileprovider)
 */
public class FileProvider7 {

	public static Uri getUriForFile(Context context, File file) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		}
		return Uri.fromFile(file);
	}
}
