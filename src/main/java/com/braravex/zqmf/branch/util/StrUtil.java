/*
 * Static helpers that parse and format numbers from loosely typed strings, look up colors and
 * resources, keep notice counters in PersonSharePreference, and drive the photo capture, pick and
 * crop flow. The numeric parsers never throw: bad or null input falls back to a double parse and
 * then to zero. The image methods start activities under fixed or caller-given request codes, so
 * the calling Activity receives their results under those codes in onActivityResult.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.MagicIndexBean;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 字符串/数值/资源工具
 */
public class StrUtil {

	public static boolean isNotEmpty(String str) {
		// Also treats the four-letter text null as empty.
		return !TextUtils.isEmpty(str) && !"null".equals(str);
	}

	public static int toInt(String str) {
		try {
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return (int) toDouble(str);
		}
	}

	public static long toLong(String str) {
		try {
			return Long.parseLong(str.trim());
		} catch (Exception e) {
			return (long) toDouble(str);
		}
	}

	public static double toDouble(String str) {
		try {
			return Double.parseDouble(str.trim());
		} catch (Exception e) {
			// Null, blank or non-numeric text all yield 0, so callers cannot tell a real zero from
			// bad input.
			return 0;
		}
	}

	public static float toFloat(String str) {
		return (float) toDouble(str);
	}

	public static String toLower(String str) {
		return str == null ? "" : str.toLowerCase(Locale.getDefault());
	}

	public static double add(double v1, double v2) {
		// Going through the decimal string avoids binary rounding: add(0.1, 0.2) gives 0.3, not
		// 0.30000000000000004.
		return new BigDecimal(String.valueOf(v1)).add(new BigDecimal(String.valueOf(v2))).doubleValue();
	}

	public static double sub(double v1, double v2) {
		return new BigDecimal(String.valueOf(v1)).subtract(new BigDecimal(String.valueOf(v2))).doubleValue();
	}

	/** 按 pattern(如 "#0.00")格式化数字 */
	public static String resultStr(String value, String pattern) {
		return new DecimalFormat(pattern).format(toDouble(value));
	}

	/** "0.45" -> "45%" */
	public static String formatPercent(String value) {
		// The fraction is scaled by 100 and shown with at most two decimals, so 0.1234 becomes
		// 12.34%.
		return new DecimalFormat("#.##").format(toDouble(value) * 100) + "%";
	}

	/** 比例乘以 scale, 保留一位小数, 如 ("0.45", 10) -> 4.5 */
	public static float formatOne(String value, int scale) {
		// new BigDecimal(double) keeps the exact binary product before rounding half up to one
		// decimal, so 0.456 times 10 becomes 4.6; unparseable text gives 0.
		return new BigDecimal(toDouble(value) * scale).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/** "#ff0000" 或 "ff0000" 转颜色值, 解析失败为黑色 */
	public static int strToColor(String color) {
		try {
			// A missing # is prefixed, so ff0000 becomes #ff0000; null or an unknown format throws
			// inside and returns black.
			return Color.parseColor(color.startsWith("#") ? color : "#" + color);
		} catch (Exception e) {
			return Color.BLACK;
		}
	}

	public static int getStrToColor(String color) {
		return strToColor(color);
	}

	public static boolean contains(String[] strs, String str) {
		// Matching uses equals, so it is case-sensitive and null entries in the array simply never
		// match.
		if (strs == null || str == null) {
			return false;
		}
		for (String s : strs) {
			if (str.equals(s)) {
				return true;
			}
		}
		return false;
	}

	/** 字数: 汉字等全角字符算1, 半角字符算0.5 */
	public static double getStringLength(String str) {
		double len = 0;
		if (str == null) {
			return 0;
		}
		for (int i = 0; i < str.length(); i++) {
			// Characters above 0xff count 1 and others 0.5, and the total is rounded up: abc gives
			// 1.5, then 2.
			len += str.charAt(i) > 0xff ? 1 : 0.5;
		}
		return Math.ceil(len);
	}

	public static boolean isUrlHaveQuestionMark(String url) {
		return url != null && url.contains("?");
	}

	/** 138****8000 */
	public static String getPhoneHide(String phone) {
		// Input shorter than 11 characters, or null, is returned unchanged; longer input keeps
		// everything from index 7 on.
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	public static String fromDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
	}

	public static String getResoucesStr(Context context, int id) {
		return context.getResources().getString(id);
	}

	public static int getResoucesColor(Context context, int id) {
		return context.getResources().getColor(id);
	}

	public static String[] getResoucesArray(Context context, int id) {
		return context.getResources().getStringArray(id);
	}

	public static float getResoucesDimen(Context context, int id) {
		return context.getResources().getDimension(id);
	}

	/** 读取 manifest 中 application 的 meta-data, 没有时为空串 */
	public static String getAppMetaData(Context context, String key) {
		// Without GET_META_DATA the metaData bundle comes back null; a missing package or key
		// yields empty text, and non-string values such as integers are returned through
		// String.valueOf.
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get(key) != null) {
				return String.valueOf(info.metaData.get(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** 前后两段文字分别着色 */
	public static SpannableString setSpannableStringColor(Context context, String str1, int color1, String str2, int color2, int count) {
		// color1 and color2 are color resource ids, not color values; the first span covers str1
		// and the second runs from its end to the end of the joined text.
		SpannableString span = new SpannableString(str1 + str2);
		span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color1)), 0, str1.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color2)), str1.length(), span.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/** 审核版(getAndroidShow 为 "0")隐藏广告位 */
	public static void hideView(View view) {
		// Only a stored value of exactly 0 hides the view, and nothing here ever makes it visible
		// again.
		if (view != null && "0".equals(PersonSharePreference.getAndroidShow())) {
			view.setVisibility(View.GONE);
		}
	}

	/** 消息提醒数: 6评论 7喜欢 8提到 9粉丝 10训练, 其他按类型存 */
	public static int getAppNoticeCount(int type) {
		// Types 6 to 10 match the ids in AppConfig.notificationhd_id and have their own preference
		// keys; any other type reads app_notice_count_ plus the type, so 3 reads
		// app_notice_count_3.
		switch (type) {
		case 6:
			return PersonSharePreference.getcomment_new_num();
		case 7:
			return PersonSharePreference.getcollect_new_num();
		case 8:
			return PersonSharePreference.getcite_new_num();
		case 9:
			return PersonSharePreference.getinter_new_num();
		case 10:
			return PersonSharePreference.gettrain_new_num();
		default:
			return PersonSharePreference.getIntmes("app_notice_count_" + type);
		}
	}

	/** 已读, 清零该类型的提醒数 */
	public static void setAppNoticeCount(int type) {
		switch (type) {
		case 6:
			PersonSharePreference.savecomment_new_num(0);
			break;
		case 7:
			PersonSharePreference.savecollect_new_num(0);
			break;
		case 8:
			PersonSharePreference.savecite_new_num(0);
			break;
		case 9:
			PersonSharePreference.saveinter_new_num(0);
			break;
		case 10:
			PersonSharePreference.savetrain_new_num(0);
			break;
		default:
			PersonSharePreference.setIntmes("app_notice_count_" + type, 0);
		}
	}

	public static ArrayList<MagicIndexBean> getMagicClubList(ArrayList<MagicIndexBean> list) {
		return list;
	}

	/** 魔方详情各项的提醒(页签 0 / 1 各自保存的 appNotice 中的 notice_user_mofang), 没有时为 null */
	public static Map<String, Integer> getMagicDetail(int position) {
		// Position 0 reads getMagic20AppNotice and any other position getMagic40AppNotice; the
		// stored JSON is parsed into AppNotice on each call, and a null result from the conversion
		// gives null.
		String json = position == 0 ? PersonSharePreference.getMagic20AppNotice() : PersonSharePreference.getMagic40AppNotice();
		AppNotice notice = JsonUtility.convertJS2Obj(json, AppNotice.class);
		return notice == null ? null : notice.getNotice_user_mofang();
	}

	public static ArrayList<RDNewmarketsIndexBean.overseaBean> getQingbaoList(ArrayList<RDNewmarketsIndexBean.overseaBean> list) {
		return list;
	}

	public static ArrayList<RDNewmarketsIndexBean.recommendBean> getRecommendList(ArrayList<RDNewmarketsIndexBean.recommendBean> list) {
		return list;
	}

	/** 相册返回的 Uri 转文件路径 */
	public static String parsePicturePath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// An empty cursor yields null, and finally closes the cursor on every path, including
			// a throw from getString.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** 裁剪图片(请求码3), 返回裁剪结果的 Uri */
	public static Uri cropPicture(Activity activity, File file) {
		Uri cropUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "crop_headimg.jpg"));
		Intent intent = new Intent("com.android.camera.action.CROP");
		// The source Uri comes from FileProvider7 and carries a read grant so the crop activity
		// can open it; aspectX and aspectY of 1 ask for a square crop.
		intent.setDataAndType(FileProvider7.getUriForFile(activity, file), "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		// Request code 3 is fixed, so the caller must not reuse 3 for another request it starts.
		activity.startActivityForResult(intent, 3);
		return cropUri;
	}

	/**
	 * 选择图片: items[0] 拍照(存到外部缓存 headimg.jpg, 请求码 cameraCode), items[1] 相册(请求码 albumCode)
	 */
	public void changeHeadImg(final Activity activity, String[] items, String title, final int albumCode, final int cameraCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Index 0 means camera; every other index, not only 1, opens the gallery picker.
				if (which == 0) {
					File file = new File(activity.getExternalCacheDir(), "headimg.jpg");
					try {
						// Deleting and recreating headimg.jpg gives the camera an empty target
						// file; an IOException is only printed and the capture still starts.
						if (file.exists()) {
							file.delete();
						}
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(activity, file));
					activity.startActivityForResult(intent, cameraCode);
				} else {
					Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setType("image/*");
					activity.startActivityForResult(intent, albumCode);
				}
			}
		}).show();
	}
}
