/*
 * File helpers built on the application context and DeviceUtil.getSDPath. They read an asset or a
 * disk file into a UTF-8 string, write bytes or a JPEG under the SD path, ask the media store and
 * scanner to pick up an image, and extract a zip into a folder. The read helpers turn IOException
 * into "". writeFile and saveImageToGallery print the error, and saveImageToGallery returns false.
 * Only upZipFile throws.
 */
package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.braravex.zqmf.branch.app.AppMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * 文件读写
 */
public class FSManager {

	/** 下载的网页js包解压目录(在 files/zqmf 下) */
	public static final String my_js_file = "/myjs";

	/**
	 * Reads to the end of the stream in 4 KB chunks, then closes it. The whole content is decoded
	 * once as UTF-8, so a multi-byte character split across two chunks stays intact.
	 */
	private static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toString("UTF-8");
	}

	/** 读取 assets 下的文件, 失败返回空串 */
	public static String loadFileString(String assetName) {
		try {
			// Returns "" both for a missing asset and for an empty one, so callers cannot tell the
			// two apart.
			return readStream(AppMain.getApp().getAssets().open(assetName));
		} catch (IOException e) {
			Logger.i("FSManager", "loadFileString: " + e.getMessage());
			return "";
		}
	}

	/** 读取磁盘上的文件, 失败返回空串 */
	public static String loadFileToString(String path) {
		try {
			return readStream(new FileInputStream(path));
		} catch (IOException e) {
			Logger.i("FSManager", "loadFileToString: " + e.getMessage());
			return "";
		}
	}

	/** 写到 SD 卡 dir 目录下 */
	public static void writeFile(byte[] bytes, String dir, String name) {
		try {
			File folder = new File(DeviceUtil.getSDPath(), dir);
			// mkdirs returns false when the folder already exists. The result is ignored, and a
			// real failure surfaces as an IOException from FileOutputStream.
			folder.mkdirs();
			OutputStream out = new FileOutputStream(new File(folder, name));
			out.write(bytes);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 保存图片到 SD 卡 zqmf 目录并通知相册 */
	public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return false;
		}
		try {
			File folder = new File(DeviceUtil.getSDPath(), "zqmf");
			folder.mkdirs();
			// The file name is the current time in milliseconds, so saves made in different
			// milliseconds get separate files.
			File file = new File(folder, System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 is the JPEG maximum. Any alpha channel is lost because JPEG has none.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			// Returns true once the file is written. Failures inside noticeImage are caught there
			// and do not change the result.
			noticeImage(context, file);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 通知相册扫描新图片 */
	public static void noticeImage(Context context, File file) {
		try {
			// An exception from insertImage is caught so that the scanner broadcast below is still
			// sent.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
	}

	/** 解压 zip 到 folderPath */
	public static void upZipFile(File zipFile, String folderPath) throws ZipException, IOException {
		ZipFile zf = new ZipFile(zipFile);
		try {
			for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				File target = new File(folderPath, entry.getName());
				// Both paths are canonical, so ".." segments are resolved before the prefix test.
				// For example, folderPath /data/x with entry ../y resolves to /data/y, fails the
				// test, and stops extraction with a ZipException; entries already extracted stay
				// in place.
				String base = new File(folderPath).getCanonicalPath();
				String path = target.getCanonicalPath();
				// The separator suffix stops a sibling folder such as /data/xy from passing as
				// inside /data/x.
				if (!path.equals(base) && !path.startsWith(base + File.separator)) {
					throw new ZipException("entry outside target folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// A file entry can come before its directory entry, or have none, so parent
				// folders are created for each file.
				target.getParentFile().mkdirs();
				InputStream in = zf.getInputStream(entry);
				OutputStream out = new FileOutputStream(target);
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				in.close();
				out.close();
			}
		} finally {
			// Closing in finally releases the zip file even when an entry is rejected or a copy
			// fails.
			zf.close();
		}
	}
}
