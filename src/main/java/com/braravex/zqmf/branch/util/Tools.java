/*
 * Static helpers shared across screens: click throttling, turning timestamps (in seconds or
 * milliseconds) into date text or relative text, number and money formatting, view measuring and
 * bitmap capture or compression, device and package checks, page navigation, and analytics events.
 * The only mutable state in the class is lastClickTime. Everything else works on its arguments or
 * goes through PersonSharePreference. Most time helpers funnel through the private format and
 * toMillis, so a seconds value is scaled before formatting. Several methods catch failures and
 * return a fallback (0, the input text, "", null or false) instead of throwing.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具: 时间, 金额, 图片, 页面跳转与统计上报
 */
public class Tools {

	/** 两次点击的最小间隔(毫秒) */
	private static final long CLICK_SPACE = 1000;
	/** 比赛日从中午12点开始 */
	private static final int GAME_DAY_START_HOUR = 12;
	/**
	 * Shared by every isClickAllowed caller in the app, so a click accepted on one screen also
	 * blocks clicks on another for the interval. It starts at 0, so the first check passes.
	 */
	private static long lastClickTime;

	// ---------- 点击 ----------

	/** 距上次点击超过间隔返回 true(可以处理本次点击) */
	public static boolean isClickAllowed() {
		// Narrows the 1000 ms constant to int so that this overload can reuse the general one.
		return isClickAllowed((int) CLICK_SPACE);
	}

	/**
	 * The interval is in milliseconds and is measured from the last accepted click, not from the
	 * last attempt.
	 */
	public static boolean isClickAllowed(int space) {
		long time = System.currentTimeMillis();
		// A rejected click leaves lastClickTime unchanged. Example: after a click is accepted at
		// 10 000 ms, taps at 10 400 and 10 900 are rejected, and a tap at 11 000 passes because
		// 1000 is not below 1000.
		if (time - lastClickTime < space) {
			return false;
		}
		lastClickTime = time;
		return true;
	}

	/** now 与 last 相隔超过间隔 */
	public static boolean LongSpace(long now, long last) {
		// Uses a strict comparison, so a gap of exactly 1000 ms returns false here, while
		// isClickAllowed accepts it. Reads and writes no shared state.
		return now - last > CLICK_SPACE;
	}

	// ---------- 时间 ----------

	private static String format(long millis, String pattern) {
		// Builds a new SimpleDateFormat on every call, using the device's default locale and time
		// zone. SimpleDateFormat instances are not thread-safe, so not sharing one lets these
		// static helpers be called from any thread.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	/** 秒或毫秒统一成毫秒 */
	private static long toMillis(long time) {
		// Values below 100 000 000 000 are taken as seconds and multiplied by 1000; larger values
		// are treated as milliseconds already. Example: 1 500 000 000 becomes 1 500 000 000 000,
		// and 1 500 000 000 000 passes through unchanged. Zero and negative values count as
		// seconds.
		return time < 100000000000L ? time * 1000 : time;
	}

	public static long getStringToLong(String date, String pattern) {
		try {
			// Any failure, including unparseable text or a null date or pattern, yields 0 instead
			// of an exception. Callers cannot tell that 0 apart from a real epoch value.
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getStringToStr(String date, String fromPattern, String toPattern) {
		try {
			// Parses with fromPattern and reformats with toPattern. On any failure the input text
			// comes back unchanged, so the caller shows the raw value rather than a blank.
			return format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date).getTime(), toPattern);
		} catch (Exception e) {
			return date;
		}
	}

	public static String getNowTime(String pattern) {
		return format(System.currentTimeMillis(), pattern);
	}

	public static String mathLongTimeToFormat(long millis, String pattern) {
		return format(millis, pattern);
	}

	public static String mathTimeToFormat(long time, String pattern) {
		// Accepts seconds or milliseconds through toMillis, while mathLongTimeToFormat takes
		// milliseconds only.
		return format(toMillis(time), pattern);
	}

	/** 时间戳(秒)字符串按 pattern 格式化, pattern 为 null 时 yyyy-MM-dd HH:mm:ss */
	public static String timeStamp2Date(String seconds, String pattern) {
		// The literal text "null" is handled like an empty value and produces an empty string.
		if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
			return "";
		}
		// The parsed number still goes through toMillis, so a millisecond string formats correctly
		// despite the parameter name. What unparseable text turns into is decided by
		// StrUtil.toLong.
		return format(toMillis(StrUtil.toLong(seconds)), pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern);
	}

	public static String timeStampSDate(String seconds, String pattern) {
		return timeStamp2Date(seconds, pattern);
	}

	/** 日期字符串转毫秒时间戳字符串 */
	public static String date2TimeStamp(String date, String pattern) {
		// The result is in milliseconds. It is "0" when the date does not match the pattern.
		return String.valueOf(getStringToLong(date, pattern));
	}

	/** "yyyy-MM-dd HH:mm:ss" 日期改为 pattern 格式 */
	public static String mathTime_s(String date, String pattern) {
		// The source pattern is fixed. Text in any other layout is returned as it was given.
		return getStringToStr(date, "yyyy-MM-dd HH:mm:ss", pattern);
	}

	public static String mathTimes(String date, String pattern) {
		return mathTime_s(date, pattern);
	}

	/** 时间加一天后按 toPattern 格式化 */
	public static String getDateString11Addone(String date, String fromPattern, String toPattern) {
		long time = getStringToLong(date, fromPattern);
		// Adds exactly 86 400 000 ms (24 × 3600 × 1000) to the parsed time before formatting it
		// with toPattern.
		return format(time + 24 * 3600 * 1000L, toPattern);
	}

	/** 今天/明天/昨天, 否则 MM月dd日 */
	public static String mathTimeToWeekdays(long millis) {
		Calendar today = Calendar.getInstance();
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(millis);
		// The day-of-year difference is used only when both times fall in the same year. The last
		// day of one year compared with the first day of the next therefore falls through to the
		// month-day form, not 明天.
		int diff = day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
		if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
			if (diff == 0) {
				return "今天";
			} else if (diff == 1) {
				return "明天";
			} else if (diff == -1) {
				return "昨天";
			}
		}
		// Every other day, including any day in a different year, shows month and day only,
		// without the year.
		return format(millis, "MM月dd日");
	}

	public static String getWeekStr(long millis) {
		String[] weeks = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes this
		// array, which starts with 周日.
		return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/** 相对时间: 刚刚, x分钟前, x小时前, x天前, 再早显示日期 */
	public static String CountTime(long millis) {
		// The difference is in whole seconds. A time in the future gives a negative diff, which is
		// below 60 and so reads 刚刚.
		long diff = (System.currentTimeMillis() - millis) / 1000;
		if (diff < 60) {
			return "刚刚";
		} else if (diff < 3600) {
			// Integer division truncates the value. Example: 3 599 s gives 59分钟前, and 3 600 s
			// moves to the next branch and gives 1小时前.
			return diff / 60 + "分钟前";
		} else if (diff < 24 * 3600) {
			return diff / 3600 + "小时前";
		} else if (diff < 7 * 24 * 3600) {
			// 2 days and 23 hours shows 2天前. From 7 days on, the plain yyyy-MM-dd date is shown
			// instead.
			return diff / (24 * 3600) + "天前";
		}
		return format(millis, "yyyy-MM-dd");
	}

	/** 时间戳(秒)或 "yyyy-MM-dd HH:mm:ss" 转相对时间 */
	public static String CountTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		// Text made only of digits is a timestamp, which toMillis reads as seconds or
		// milliseconds. Any other text is parsed with the fixed yyyy-MM-dd HH:mm:ss pattern.
		if (time.matches("\\d+")) {
			return CountTime(toMillis(Long.parseLong(time)));
		}
		return CountTime(getStringToLong(time, "yyyy-MM-dd HH:mm:ss"));
	}

	/** 赔率变化时间: 开赛前显示 MM-dd HH:mm, 开赛后显示第几分钟 */
	public static String getTimeForOdds(long matchTime, long time) {
		// Each argument may be in seconds or milliseconds independently of the other.
		long match = toMillis(matchTime);
		long t = toMillis(time);
		if (t < match) {
			return format(t, "MM-dd HH:mm");
		}
		// Minutes since kickoff, truncated and followed by an apostrophe. Example: 150 000 ms
		// after the start gives 2'. A time exactly at kickoff gives 0'.
		return (t - match) / 60000 + "'";
	}

	/** 截止时间: 今天/明天 HH:mm 截止 */
	public static String headLineTime(long millis) {
		// 已过截止时间返回空串, 调用处据此显示"已截止"
		if (millis <= System.currentTimeMillis()) {
			return "";
		}
		// Reuses the 今天/明天 wording of mathTimeToWeekdays. A deadline further away shows MM月dd日
		// followed by HH:mm.
		return mathTimeToWeekdays(millis) + " " + format(millis, "HH:mm");
	}

	/** 距 start+offset 的剩余 [天, 时, 分, 秒] */
	public static String[] getCloseTime(long start, long offset) {
		// The remaining time is clamped at 0 before dividing, so a deadline that has passed gives
		// all zeros rather than negative parts. Example: 90 061 s gives 1 day; 90 061 % 86 400 = 3
		// 661 gives 1 hour; 3 661 % 3 600 = 61 gives 1 minute and 1 second.
		long left = Math.max(0, start + offset - System.currentTimeMillis()) / 1000;
		return new String[] { String.valueOf(left / 86400), String.valueOf(left % 86400 / 3600),
				String.valueOf(left % 3600 / 60), String.valueOf(left % 60) };
	}

	/** 上次记录的时间是否已不在当前比赛日 */
	public static boolean changeGameDay() {
		long last = PersonSharePreference.getLong(PersonSharePreference.long_time_change_game_day);
		long shift = GAME_DAY_START_HOUR * 3600 * 1000L;
		// A game day runs from 12:00 to 12:00 the next day, so both times are moved back 12 hours
		// before their calendar days are compared. Example: a stored 11:00 and a current 13:00 on
		// the same day shift to 23:00 of the day before and 01:00 of that day, so the result is
		// true.
		return !format(last - shift, "yyyyMMdd").equals(format(System.currentTimeMillis() - shift, "yyyyMMdd"));
	}

	// ---------- 数字/字符串 ----------

	public static String reserve2f(double value) {
		// Always two decimals, using DecimalFormat's default half-even rounding. Examples: 1 gives
		// "1.00", and 0.125 gives "0.12".
		return new DecimalFormat("0.00").format(value);
	}

	/** 比例转百分数, 0.3 -> 30% */
	/** 金额显示, 整数不带小数 */
	public static String resultMinToStr(double value) {
		// Drops trailing zeros and keeps at most two decimals. Examples: 12.0 gives "12", 12.5
		// gives "12.5", and 12.346 gives "12.35".
		return new DecimalFormat("0.##").format(value);
	}

	public static String reserve2fPor(double value) {
		// Multiplies by 100 before formatting. Examples: 0.3 gives "30%", and 0.1234 gives
		// "12.34%".
		return new DecimalFormat("0.##").format(value * 100) + "%";
	}

	public static String isNullReturnLine(String str) {
		// Empty or missing text is shown as a single dash placeholder.
		return StrUtil.isNotEmpty(str) ? str : "-";
	}

	public static String replace(String target, String replacement, String str) {
		// A null source returns "" instead of throwing. Note that the source string is the last
		// argument, not the first.
		return str == null ? "" : str.replace(target, replacement);
	}

	public static StringBuffer returnColorText(String text, String color) {
		// Wraps the text in an HTML font tag. Example: ("3", "#ff0000") gives <font
		// color='#ff0000'>3</font>.
		return new StringBuffer("<font color='" + color + "'>" + text + "</font>");
	}

	public static boolean isMObilehone(String mobile) {
		// Matches exactly 11 digits starting with 1. Spaces, dashes or a country prefix make it
		// fail.
		return mobile != null && mobile.matches("^1\\d{10}$");
	}

	public static boolean matchNumber(String str) {
		// Requires plain digits with an optional fraction, and the value must also be above zero.
		// "0", "0.00", "-1", ".5" and "1e3" all return false.
		return str != null && str.matches("^\\d+(\\.\\d+)?$") && StrUtil.toDouble(str) > 0;
	}

	public static boolean isTrueHttpUrl(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://"));
	}

	/** 本应用自己的页面: 与接口地址或服务端下发的论坛 H5 地址同一主机 */
	public static boolean isAppUrl(String url) {
		String host = isTrueHttpUrl(url) ? Uri.parse(url).getHost() : null;
		String forumUrl = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
		// Because && binds tighter than ||, the forum host is compared only when the stored forum
		// address is itself an http(s) url. Host matching ignores case. A non-http url, or one Uri
		// cannot take a host from, never counts.
		return host != null && (host.equalsIgnoreCase(Uri.parse(AppIntefaceUrlConfig.ZQMFURL_HOST).getHost())
				|| isTrueHttpUrl(forumUrl) && host.equalsIgnoreCase(Uri.parse(forumUrl).getHost()));
	}

	/** "2:1" -> ["2","1"] */
	public static String[] getScores(String score) {
		if (TextUtils.isEmpty(score)) {
			return null;
		}
		// Splits on a colon or a hyphen, so "2-1" works as well. Empty input returns null rather
		// than an empty array, and text with no separator gives a one-element array.
		return score.split("[:\\-]");
	}

	/** 球队名最大宽度: 显示vs时可宽些, 有排名时留出排名位置 */
	public static int getIndexNameWidth(String rank, boolean isVs, boolean isAway) {
		// Widths are in dp: 110 with vs and 90 without, minus 20 when a rank is shown. Example: vs
		// with a rank gives 90 dp, which DeviceUtil.dip2px converts to pixels.
		int width = isVs ? 110 : 90;
		if (StrUtil.isNotEmpty(rank)) {
			width -= 20;
		}
		return DeviceUtil.dip2px(width);
	}

	/** 各公司即时盘中 o1(type 1)或 o2(type 2)最高的一项 */
	public static SizeBean.ChildBean getSizeMax(ArrayList<SizeBean> list, int type) {
		SizeBean.ChildBean max = null;
		for (SizeBean bean : list) {
			SizeBean.ChildBean c = bean.getImmediate();
			// Only each entry's immediate data is compared, and entries without it are skipped. A
			// type other than 1 compares o2. Ties keep the earlier entry because the comparison is
			// strict. An empty list, or one with no immediate data, returns null.
			if (c != null && (max == null || (type == 1 ? c.getO1() > max.getO1() : c.getO2() > max.getO2()))) {
				max = c;
			}
		}
		return max;
	}

	/**
	 * Uses the same selection rule as getSizeMax, applied to AsianBean entries.
	 */
	public static AsianBean.ChildBean getMax(ArrayList<AsianBean> list, int type) {
		AsianBean.ChildBean max = null;
		for (AsianBean bean : list) {
			AsianBean.ChildBean c = bean.getImmediate();
			if (c != null && (max == null || (type == 1 ? c.getO1() > max.getO1() : c.getO2() > max.getO2()))) {
				max = c;
			}
		}
		return max;
	}

	public static ObjectMapper getMapper() {
		// Creates a new mapper on each call. It ignores JSON fields that the target class does not
		// declare instead of failing on them.
		return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public static String beanToJson(Object bean) {
		try {
			return getMapper().writeValueAsString(bean);
		} catch (Exception e) {
			// Any serialization error gives "" rather than null or an exception.
			return "";
		}
	}

	// ---------- 金额 ----------

	/** 实付 = 原价 - 会员优惠 - 活动优惠 - 优惠券, 不小于0 */
	public static double computeCouponPrice(double price, double vipPrice, double activityPrice, double couponPrice) {
		// All deductions are taken off together and the result is clamped at zero. Example: 10 - 3
		// - 2 - 8 = -3, which becomes 0.
		return Math.max(0, price - vipPrice - activityPrice - couponPrice);
	}

	/** 余额 + 钱包, 参数可为数字或数字字符串 */
	public static String getUserMoneyaddWalletMoney(Object money, Object walletMoney) {
		return reserve2f(StrUtil.toDouble(String.valueOf(money)) + StrUtil.toDouble(String.valueOf(walletMoney)));
	}

	/** 本地更新余额: add 为 true 加上金额, 否则扣除 */
	public static void computeUserMoney(String price, boolean add) {
		double money = StrUtil.toDouble(PersonSharePreference.getUserMoney());
		double p = StrUtil.toDouble(price);
		// Reads the stored balance, adjusts it, and writes it back with two decimals. A deduction
		// larger than the balance stores "0.00". Example: "12.50" minus "20" stores "0.00".
		PersonSharePreference.saveUserMoney(reserve2f(add ? money + p : Math.max(0, money - p)));
	}

	// ---------- 视图/图片 ----------

	/** 按子项高度设置 ListView 高度(嵌在 ScrollView 中时) */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each item gets a newly created view, with no recycled view passed in. measure(0, 0)
			// passes UNSPECIFIED specs for both width and height.
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of neighbouring items. Example: three 50 px items
		// with a 2 px divider give 150 + 2 × 2 = 154. The list must already have layout params.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** 高 = 屏宽 * ratio */
	public static void setViewToImageRatio(View view, float ratio) {
		setViewToImageRatio(view, ratio, 0);
	}

	/** 高 = (屏宽 - 左右边距) * ratio */
	public static void setViewToImageRatio(View view, float ratio, int margin) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Uses the screen width rather than the view's own width, so it works before the view has
		// been laid out. margin is the total horizontal margin in pixels. Example: a 1080 px
		// screen, margin 60 and ratio 0.5 give a height of 510.
		int width = view.getResources().getDisplayMetrics().widthPixels - margin;
		if (params == null) {
			// A view without layout params gets new ones with MATCH_PARENT width.
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width * ratio));
		} else {
			params.height = (int) (width * ratio);
		}
		view.setLayoutParams(params);
	}

	public static int dpToPx(Resources res, int dp) {
		// The int cast truncates the result. Example: 3 dp at a density of 2.75 is 8.25, which
		// becomes 8.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}

	public static int getStatusBarHeight(Context context) {
		// Looks up the platform dimension by name and returns 0 when the resource is not there.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/** [x, y, 宽, 高] */
	public static int[] getLocation(View view) {
		int[] location = new int[2];
		// The position is in screen coordinates, not relative to the parent view.
		view.getLocationOnScreen(location);
		return new int[] { location[0], location[1], view.getWidth(), view.getHeight() };
	}

	public static Bitmap textview2bitmap(View view) {
		// Measures with no constraints, so text lays out at its natural width on one line.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// Each side is at least 1 pixel, because createBitmap rejects a size of zero.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** 按给定宽度(px)绘制 */
	public static Bitmap textview2bitmap(View view, int width) {
		// The width is fixed so that text wraps to it; the height is whatever the wrapped content
		// needs.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** 截取 view, 去掉顶部 top 像素(标题栏+状态栏) */
	public static Bitmap getViewBitmap(View view, int top) {
		int width = Math.max(1, view.getWidth());
		int height = Math.max(1, view.getHeight() - top);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Shifting the canvas up by top cuts off the strip above. Example: a 1920 px view with top
		// 200 gives a 1720 px bitmap that starts at view y 200. If top is as large as the view,
		// the height is clamped to 1.
		canvas.translate(0, -top);
		view.draw(canvas);
		return bitmap;
	}

	public static boolean savePic(Bitmap bitmap, String path) {
		if (bitmap == null) {
			return false;
		}
		try {
			File file = new File(path);
			// Creates any missing parent directories before the file is opened.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect here. Any exception is
			// printed and reported as false.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 压缩图片到约 100KB 以内, 宽高不超过 800 */
	public static Bitmap comp(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The image is first encoded as a full-quality JPEG and then decoded with a sample size
		// based on its longest side. The decoder rounds the sample size down to a power of two, so
		// 800 is approximate. Examples: 2000 px gives 2000 / 800 = 2, about 1000 px; 1700 px also
		// gives 2, about 850 px.
		options.inSampleSize = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 800);
		Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
		// If decoding fails, the original bitmap is returned without compression.
		if (bitmap == null) {
			return image;
		}
		int quality = 100;
		baos.reset();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Quality drops by 10 while the JPEG exceeds 100 KB in whole kilobytes, which means up to
		// 100 KB plus 1023 bytes still passes. The loop stops at quality 10, so a very detailed
		// image can still end up larger.
		while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
			baos.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		// The final bitmap is decoded from the compressed bytes, so it carries the JPEG loss. If
		// that decode fails, the resampled bitmap is returned.
		Bitmap result = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
		return result == null ? bitmap : result;
	}

	public static String bitmapToBase64(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Encodes as JPEG at quality 100, which drops any transparency. Base64.DEFAULT inserts
		// line breaks into the output.
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	public static Bitmap base64ToBitmap(String base64) {
		// Malformed Base64 makes decode throw IllegalArgumentException. Bytes that are not an
		// image make decodeByteArray return null.
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	// ---------- 系统 ----------

	public static String getAppVersionName() {
		try {
			// Reads this app's own package info through the application instance. A missing
			// versionName gives "".
			PackageInfo info = AppMain.getApp().getPackageManager().getPackageInfo(AppMain.getApp().getPackageName(), 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static int getAppVersionCode() {
		try {
			// Any lookup failure gives 0.
			return AppMain.getApp().getPackageManager().getPackageInfo(AppMain.getApp().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/** MIUI 版本名, 如 "V8"; 非 MIUI 为 null */
	public static String getMiuiStr() {
		try {
			// Runs the getprop command and reads only its first output line. Empty output and any
			// exception both give null.
			Process p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
			BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = reader.readLine();
			reader.close();
			return TextUtils.isEmpty(line) ? null : line.trim();
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isCameraEnable() {
		Camera camera = null;
		try {
			// Camera.open() with no id opens the first back-facing camera. It returns null when
			// there is none and throws when the camera cannot be opened.
			camera = Camera.open();
			return camera != null;
		} catch (Exception e) {
			return false;
		} finally {
			if (camera != null) {
				// Releasing the camera in finally means this check never keeps it open, whether
				// the open succeeded or threw.
				camera.release();
			}
		}
	}

	public static boolean isInstallWeiXin(Activity activity) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, and
			// that exception is caught and turned into false.
			return activity.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
		} catch (Exception e) {
			return false;
		}
	}

	/** 用系统应用打开媒体链接, type 如 "video/*", 为 null 时按链接打开 */
	public static void actionViewActivity(Activity activity, String url, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (type == null) {
			intent.setData(Uri.parse(url));
		} else {
			intent.setDataAndType(Uri.parse(url), type);
		}
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// When no installed app can handle the intent, a tip is shown instead of letting the
			// exception crash the activity.
			Tips.showTips(activity, "没有可以打开的应用");
		}
	}

	// ---------- 页面跳转 ----------

	/** 客服页面 */
	public static void skipCustomerWebView(Activity activity) {
		String url = PersonSharePreference.getStringMes(PersonSharePreference.BAIDU_CHAT);
		// Does nothing when the stored address is missing or is not http(s).
		if (isTrueHttpUrl(url)) {
			CommonWebViewActivity.show(activity, url);
		}
	}

	/** 会员页面 */
	public static void skipToWebMemberPage(Activity activity, String type, int proUserId, boolean isShowClose) {
		String url = PersonSharePreference.getStringMes(PersonSharePreference.VIP_URL);
		if (!isTrueHttpUrl(url)) {
			return;
		}
		// Appends & when the stored address already has a query string, and ? otherwise. Example:
		// an address ending in ?a=1 with type "2" and id 5 ends in ?a=1&type=2&pro_user_id=5.
		url = url + (StrUtil.isUrlHaveQuestionMark(url) ? "&" : "?") + "type=" + type + "&pro_user_id=" + proUserId;
		CommonWebViewActivity.show(activity, url, isShowClose);
	}

	/** 点击会员专享内容: 先查会员权限, 无权限时弹出会员购买框 */
	public static void clickVipMember(Activity activity, MemberPayParamsModel model, MemberClickDialog.PayBackListener listener) {
		MemberClickDialog dialog = new MemberClickDialog(activity, model);
		dialog.setPayListener(listener);
		// Only builds the dialog, attaches the listener and starts getMemberInfo. Whether anything
		// is shown is decided inside MemberClickDialog.
		dialog.getMemberInfo();
	}

	/** 打开情报详情: 帖子去帖子详情(同 CircleMarketAdapter), 其余去情报详情 */
	public static void intelligenceSkip(Activity activity, CircleIntelligenceMsgBean msgBean, CircleIntelligenceBean bean) {
		String postId = msgBean.getPost_id();
		// An empty post id or "0" means there is no post, so the detail page is opened by message
		// id instead. Otherwise the mode argument is "1" when a real match id is present and "0"
		// when it is empty or "0".
		if (!TextUtils.isEmpty(postId) && !"0".equals(postId)) {
			String matchId = msgBean.getMatch_id();
			ClutterFunction.jumpToIntellDetail(activity, TextUtils.isEmpty(matchId) || "0".equals(matchId) ? "0" : "1", matchId, postId, true);
		} else {
			IntelligenceDetailActivity3.show(activity, msgBean.getId());
		}
	}

	/** 我的页面顶部温馨提示: 登录且有提示内容时显示 */
	public static void warmTip(Activity activity, RelativeLayout layout, TextView textView, boolean isLogin) {
		String warning = PersonSharePreference.getWarning();
		// The bar is hidden both when the user is logged out and when no warning text is stored.
		if (isLogin && StrUtil.isNotEmpty(warning)) {
			textView.setText(warning);
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	/** 第三方授权失效: 清除保存的授权信息 */
	public static void deletAuthorize(Activity activity, String platform) {
		// Writes empty strings over the stored auth type, open id and token.
		PersonSharePreference.saveOauthType("");
		PersonSharePreference.saveOpenId("");
		PersonSharePreference.saveToken("");
	}

	// ---------- 统计上报 ----------

	private static void event(Context context, String eventId, String detail) {
		Logger.i("event", eventId + ": " + detail);
		// The message is logged with its detail text, but only the event id is passed to
		// MobclickAgent.onEvent.
		MobclickAgent.onEvent(context, eventId);
	}

	public static void loginEvent(Activity activity, boolean isRegister, String account) {
		// The detail is the flag and the account joined by a comma, for example "true,user1".
		event(activity, "login", isRegister + "," + account);
	}

	public static void signupEvent(Activity activity, String account) {
		event(activity, "signup", account);
	}

	public static void logoutEvent(Context context) {
		event(context, "logout", "");
	}

	public static void analysisScore(Context context, String page, String status, String matchTime, String score,
			String league, String matchId, String teams) {
		// Fields are joined with commas in argument order, with page first and teams last.
		event(context, "score_click", page + "," + status + "," + matchTime + "," + score + "," + league + "," + matchId + "," + teams);
	}

	public static void consum(Context context, double price, String name, boolean isUseCoupon, double couponMoney) {
		// The name comes first, then price. Example: consum(ctx, 9.9, "x", true, 2.0) gives the
		// detail "x,9.9,true,2.0".
		event(context, "consume", name + "," + price + "," + isUseCoupon + "," + couponMoney);
	}

	public static void rechargePay(Context context, String money, boolean isSuccess, String payType) {
		// The detail is amount, success flag and pay type, in that order.
		event(context, "recharge", money + "," + isSuccess + "," + payType);
	}

	public static void mofangPay(Context context, String matchId, boolean isSuccess, double price, boolean isUseCoupon,
			String source, String league, String teams, double couponMoney) {
		// The match id comes first and the coupon money last. Doubles print in Java's default
		// form, such as 2.0.
		event(context, "pay_mofang", matchId + "," + isSuccess + "," + price + "," + isUseCoupon + "," + source + ","
				+ league + "," + teams + "," + couponMoney);
	}

	public static void boxPay(Context context, String boxId, boolean isSuccess, double price, boolean isUseCoupon,
			String type, String matchId, String league, String teams, double couponMoney) {
		// Starts with the box id, and puts type before matchId.
		event(context, "pay_box", boxId + "," + isSuccess + "," + price + "," + isUseCoupon + "," + type + "," + matchId
				+ "," + league + "," + teams + "," + couponMoney);
	}

	public static void intelligencePay(Context context, String id, String name, boolean isSuccess, double price,
			boolean isUseCoupon, String source, double couponMoney) {
		// The detail order is id, name, success flag, price, coupon flag, source, coupon money.
		event(context, "pay_intelligence", id + "," + name + "," + isSuccess + "," + price + "," + isUseCoupon + ","
				+ source + "," + couponMoney);
	}

	public static void expertPay(Context context, String expertId, boolean isSuccess, double price, boolean isUseCoupon,
			String expertName, String league, String teams, String id, double couponMoney, double blockNum) {
		// blockNum is a double, so a whole number prints with a decimal, for example 3.0.
		event(context, "pay_expert", expertId + "," + isSuccess + "," + price + "," + isUseCoupon + "," + expertName + ","
				+ league + "," + teams + "," + id + "," + couponMoney + "," + blockNum);
	}
}
