/*
 * Time-zone helpers built on the JVM default TimeZone: a UTC+8 check, a shift of a Date between
 * zones, a short zone name, and a check that two millisecond timestamps are more than one whole
 * day apart.
 */
package com.braravex.zqmf.branch.util;

import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

	public static boolean isInEasternEightZones() {
		// hasSameRules compares raw offset and daylight-saving rules rather than IDs, so any fixed
		// +8 hour zone without DST matches.
		return TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone("GMT+08")) ? true
				: false;
	}

	/**
	 * 转换当前时间的时区，当前日期默认是跟北京时区一样的
	 * @param currentTime
	 * 待转换的时间
	 * @param localTimeZone
	 * 本地时区
	 * @param timeZone
	 * 待转换的时区
	 * @return Date
	 * 已转换时区的日期
	 */
	public static Date transformTime(Date currentTime,TimeZone localTimeZone,
			TimeZone timeZone) {
		Date returnCurrentTime = null;
		if (currentTime!=null) {
			// Example: local GMT+8 and target GMT give offset 8h, so the result is 8h earlier.
			// Formatted in the local zone, it shows the target zone's wall-clock time.
			int timeOffset = localTimeZone.getOffset(currentTime.getTime()) -
					timeZone.getOffset(currentTime.getTime());
			returnCurrentTime = new Date(currentTime.getTime() - timeOffset);
		}
		return returnCurrentTime;
	}

	public static String getNowTimeZone() {
		TimeZone tz = TimeZone.getDefault();
		System.out.println("TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT)
				+ " Timezon id :: " + tz.getID());
		return tz.getDisplayName(false, TimeZone.SHORT);

	}

    /**
     * 比较相差多少天 上次登录的时间跟这次登录的时间相差超过1天则返回true，否则返回false
     */
	public static boolean getDiffDay(long firstTime, long lastTime) {
		long diff = firstTime - lastTime;
		int day = 0;
		try {
			// Integer division truncates to whole days: 47 hours gives 1 and returns false, so at
			// least 48 hours is needed. A negative diff, where lastTime is later, also returns
			// false.
			day = StrUtil.toInt(diff / (24 * 60 * 60 * 1000) + "");
			Logger.i("----login_btn---day---->" + day);
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
            return day > 1;
        }
	}
}
