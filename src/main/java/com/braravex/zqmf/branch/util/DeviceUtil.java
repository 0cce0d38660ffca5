package com.braravex.zqmf.branch.util;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;

import com.braravex.zqmf.branch.app.AppActivities;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.app.AppUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device Utilities
 *
 */
public class DeviceUtil {
    
    private static String mDeviceUDID = null;
    private static String mDeviceUUID = null;

    /**
     * Detect if the current device is simulator 
     * @return
     */
	public static boolean isSimulator(){ 
		// Both parts must hold: BRAND must contain "generic" and MODEL must contain "sdk". The
		// check ignores case.
		if( StrUtil.toLower( Build.BRAND ).indexOf( "generic" ) == -1 ){
			return false;
		}		
		return ( StrUtil.toLower( Build.MODEL ).indexOf( "sdk" ) != -1 ); 
	} 
	
	/**
	 * Detect if the device has an arm cpu
	 * @return
	 */
	public static boolean isArmCPU(){
		String cpuABI = StrUtil.toLower( Build.CPU_ABI );
		return ( cpuABI.contains( "armeabi" ) );
	}
	
	/**
	 * Return the device model name
	 * 
	 * @return
	 */
	public static String getDeviceModel() {
		if (Build.MODEL == null)
			return "";
		return Build.MODEL;
	}

	/**
	 * Return the device manufacturer
	 * 
	 * @return
	 */
	public static String getDeviceManufacturer() {
		if (Build.MANUFACTURER == null)
			return "";
		return Build.MANUFACTURER;
	}

	/**
	 * Return the android main version
	 * 
	 * @return
	 */
	public static String getOSMainVersion() {

		// Fixed names are used for API levels 1 to 9; from level 10 on, the value is
		// Build.VERSION.RELEASE as the system reports it.
		switch (Build.VERSION.SDK_INT) {

		case 1:
			return "1.0";
		case 2:
			return "1.1";
		case 3:
			return "1.5";
		case 4:
			return "1.6";
		case 5:
			return "2.0";
		case 6:
			return "2.0.1";
		case 7:
			return "2.1";
		case 8:
			return "2.2";
		case 9:
			return "2.3";

		default:
			return Build.VERSION.RELEASE;
		}
	}

	/**
	 * Return the device IMEI, or an empty string if it is not available.
	 * 
	 * @return device IMEI
	 */
	public static String getImeiID() {
		String szImei = "";
		try {
			TelephonyManager tm = (TelephonyManager) AppMain.getApp()
					.getSystemService(Context.TELEPHONY_SERVICE);
			szImei = tm.getDeviceId();

		} catch (Exception Err) {
			AppUtil.print(Err);
		}

		return szImei == null ? "" : szImei;
	}

	/**
	 * Return the wifi mac address
	 * 
	 * @return
	 */
	public static String getMacAddr() {
		String szAdr = "";

		try {
			WifiManager wifi = (WifiManager) AppMain.getApp()
					.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			if (wifi == null) {
				return "";
			}
			WifiInfo info = wifi.getConnectionInfo();
			if (info != null) {
				szAdr = info.getMacAddress();
			}

		} catch (Exception Err) {
			AppUtil.print(Err);
		}

		return szAdr == null ? "" : szAdr;
	}

	/**
	 * Return the UUID assigned from the phone sim card operator.
	 * 
	 * @return
	 */
	public static String getSubscriberId() {

		String subscriberId = "";

		try {
			TelephonyManager phoneMgr = (TelephonyManager) AppMain.getApp()
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (phoneMgr == null) {
				return "";
			}
			subscriberId = phoneMgr.getSubscriberId();
			// Both null and "" are turned into "", the same as when the service is missing or the
			// call throws.
			if (subscriberId == null || "".equals(subscriberId)) {
				return "";
			}

		} catch (Exception err) {
			AppUtil.print(err);
		}

		return subscriberId;
	}

	/**
	 * Return android ID
	 * 
	 * @return
	 */
	public static String getAndroidID() {
		String Android_ID = "";
		try {
			Android_ID = Settings.Secure.getString(AppMain.getApp()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception Err) {
			AppUtil.print(Err);
		}
		return Android_ID == null ? "" : Android_ID;
	}

	/**
	 * Return the UDID.<br />
	 * This UDID is similar to the UUID of iOS devices. The UDID is the IMEI
	 * of the phone; if it is not existing, the android Id, the subscriber id
	 * or the mac address is used instead;<br />
	 * 
	 * @return
	 */
	public final static synchronized String getUDID() {

		// Built once per process and cached; even an empty result is cached, so later calls never
		// retry the sources. Sources are tried in order IMEI, Android ID, subscriber id, MAC, and
		// each one only runs while the value so far is empty.
		if (mDeviceUDID == null) {

			mDeviceUDID = getImeiID();
			// return android id if no IMEI
			if (mDeviceUDID.length() < 1) {
				mDeviceUDID = getAndroidID();
			}
			// return subscriber id if no android id
			if (mDeviceUDID.length() < 1) {
				mDeviceUDID = getSubscriberId();
			}

			// If maybe some problems with the sim card with the device. so
			// return the mac address
			if (mDeviceUDID.length() < 1) {
				mDeviceUDID = getMacAddr();
			}
			// Trimming happens before the all-zero check, so a value like " 000 " is reduced to
			// "000" and then cleared to "".
			mDeviceUDID = mDeviceUDID.trim();
			if (mDeviceUDID.length() > 0) {
				// A value made only of zeros, such as "000000000000000", is treated as no
				// identifier at all and becomes "". This check runs after the fallback chain, so
				// an all-zero IMEI does not fall through to the Android ID.
				String pattern = "^0+$";
				Pattern r = Pattern.compile(pattern);
				Matcher m = r.matcher(mDeviceUDID);
				if (m.find()) {
					// If the IMEI is "00000000 ..."
					mDeviceUDID = "";
				}
			}
		}
		return mDeviceUDID;
	}

	/**
	 * Return the UUId.<br />
	 * This UUID is similar to the UUID of iOS devices. The UUID is in fact
	 * getUDID();<br />
	 * 
	 * @return
	 */
	public final static synchronized String getUUID() {
		// Copies getUDID() on first use and keeps that result, so it always matches the cached
		// UDID.
		if (mDeviceUUID == null) {

			mDeviceUUID = getUDID();
		}
		return mDeviceUUID;
	}

	/**
	 * get screen scale
	 * 
	 * @return
	 */

	public static float getScreenScale() {
		try {
			return AppMain.getApp().getResources()
					.getDisplayMetrics().density;
		} catch (Exception Err) {

		}
		return 1.0f;
	}

	// 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	public static int dip2px(float dpValue) {
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values, for
		// example 10 dp at density 1.5 gives 15.5, which becomes 15. Negative inputs round toward
		// zero instead.
		return (int) (dpValue * DeviceUtil.getScreenScale() + 0.5f);
	}

	// 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	public static int px2dip(float pxValue) {
		return (int) (pxValue / DeviceUtil.getScreenDensity() + 0.5f);
	}

	// 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * Get the screen Px width
	 * 
	 * @return
	 */
	public static int getScreenPixelsWidth() {
		return AppMain.getApp().getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenDpHeight() {
		float fDensity = AppMain.getApp().getResources().getDisplayMetrics().density;
		// Divides pixels by density and rounds up, for example 1920 px / 3.0 = 640 dp, and 1921 px
		// gives 641.
		return (int) Math.ceil(AppMain.getApp().getResources()
				.getDisplayMetrics().heightPixels
				/ fDensity);
	}

	public static int getScreenDpWidth() {
		float fDensity = AppMain.getApp().getResources().getDisplayMetrics().density;
		return (int) Math.ceil(AppMain.getApp().getResources()
				.getDisplayMetrics().widthPixels
				/ fDensity);
	}

	/**
	 * Get the screen Px height
	 * 
	 * @return
	 */
	public static int getScreenPixelsHeight() {
		return AppMain.getApp().getResources().getDisplayMetrics().heightPixels;
	}

	public static int getDimenHeight() {
		int result = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			// Reflection reads the internal status_bar_height resource id; any failure leaves the
			// result at 0.
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");

			int x = StrUtil.toInt(field.get(o).toString());

			result = AppMain.getApp().getResources().getDimensionPixelSize(x);

		} catch (Exception e) {

		}

		return result;
	}

	/**
	 * Screen density
	 * 
	 * @return
	 */
	public static float getScreenDensity() {
		try {
			DisplayMetrics dm = AppMain.getApp().getResources()
					.getDisplayMetrics();
			return dm.density;

		} catch (Exception err) {

		}
		return 1.0f;
	}

	/**
	 * Screen DPI
	 * 
	 * @return
	 */
	public static int getScreenDpi() {

		try {
			DisplayMetrics dm = AppMain.getApp().getResources()
					.getDisplayMetrics();
			return dm.densityDpi; // -------screen dpi
		} catch (Exception Err) {

		}
		return DisplayMetrics.DENSITY_DEFAULT;
	}

	/**
	 * Return the status bar height
	 * 
	 * @return
	 */
	public static int getStatusBarHeight() {
		// The value 48 is never returned: success returns frame.top and any failure returns 0.
		// frame.top can also be 0 before the window has been laid out.
		int statusBarHeight = 48;
		try {
			Rect frame = new Rect();
			AppActivities.getCurrentActivity().getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(frame);
			statusBarHeight = frame.top;
		} catch (Exception Err) {
			// Any exception here, including having no current activity, gives 0.
			return 0;
		}
		return statusBarHeight;

	}

	/**
	 * Get running program names
	 * 
	 * @return
	 */
	public static List<String> getRunningPrograms() {
		List<String> list = new ArrayList<String>();
		try {
			ActivityManager am = (ActivityManager) AppMain.getApp()
					.getSystemService(Context.ACTIVITY_SERVICE);

			List<ActivityManager.RunningAppProcessInfo> localList = am
					.getRunningAppProcesses();

			for (int i = 0; i < localList.size(); i++) {
				ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo = localList
						.get(i);
				String procName = localRunningAppProcessInfo.processName;
				list.add(procName);
			}

		} catch (Exception err) {
			AppUtil.print(err);
		}
		return list;
	}

	/**
	 * get top activity's package name
	 * 
	 * @return
	 */
	public static String getTopPackageName() {
		try {
			ActivityManager manager = ((ActivityManager) AppMain.getApp()
					.getSystemService(Context.ACTIVITY_SERVICE));
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager
					.getRunningTasks(1);
			// Asks for just one task; an empty list throws and "" is returned.
			ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
			// package name of the top activity
			return componentInfo.getPackageName();
		} catch (Exception err) {
		}
		return "";
	}

	/**
	 * Get CPU Core Count
	 * 
	 * @return
	 */
	public static int getCpuCoreCount() {

		// Private Class to display only CPU devices in the directory listing
		class CpuFilter implements FileFilter {
			@Override
			public boolean accept(File pathname) {
				// Check if filename is "cpu", followed by a single digit
				// number
				if (Pattern.matches("^cpu[0-9]$", pathname.getName())) {
					return true;
				}
				return false;
			}
		}

		try {
			// Get directory containing CPU info
			File dir = new File("/sys/devices/system/cpu/");
			// Filter to only list the devices we care about
			File[] files = dir.listFiles(new CpuFilter());
			return files.length;

		} catch (Exception Err) {
			AppUtil.print(Err);
		}
		return 0;
	}

	/**
	 * Get CPU maximum frequency
	 * 
	 * @return
	 */
	public static String getCpuFrequency() {
		String result = "";
		try {
			String Path = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
			String[] ProcFreq = { "/system/bin/cat", Path };
			ProcessBuilder cmd = new ProcessBuilder(ProcFreq);
			Process pro = cmd.start();
			InputStream is = pro.getInputStream();
			byte[] b = new byte[24];

			// read up to and including the first line break
			while (true) {
				int readSize = is.read(b);
				if (readSize == -1) {
					break;
				}
				boolean isEOF = false;
				for (int i = 0; i < readSize; i++) {
					if (b[i] == '\r' || b[i] == '\n') {
						isEOF = true;
						readSize = i + 1;
						break;
					}
				}
				String s = new String(b, 0, readSize);
				result += s;
				if (isEOF) {
					break;
				}
			}
			is.close();

			// The file holds the value in kHz, and getStringFrequency divides by 1024 for each
			// unit step. For example, "1512000" gives 1512000 / 1024 / 1024 = 1.4419..., which is
			// rounded up to "1.45 G Hz". Empty or non-numeric output makes parseDouble throw, and
			// the method then returns "".
			return getStringFrequency(Double.parseDouble(result));
		} catch (Exception err) {
			AppUtil.print(err);
			return "";
		}

	}

	public static long getAvailMemory() {// 获取android当前可用内存大小

		try {
			ActivityManager am = (ActivityManager) AppMain.getApp()
					.getSystemService(Context.ACTIVITY_SERVICE);
			MemoryInfo mi = new MemoryInfo();

			am.getMemoryInfo(mi);
			return mi.availMem;

		} catch (Exception err) {
			AppUtil.print(err);
		}

		return -1;

	}

	public static long getTotalMemory() {// 获取全部内存大小
		try {
			String result = "";
			String Path = "/proc/meminfo";
			String[] ProcFreq = { "/system/bin/cat", Path };
			ProcessBuilder cmd = new ProcessBuilder(ProcFreq);
			Process pro = cmd.start();
			InputStream is = pro.getInputStream();
			byte[] b = new byte[24];

			// read up to and including the first line break
			while (true) {
				int readSize = is.read(b);
				if (readSize == -1) {
					break;
				}
				boolean isEOF = false;
				for (int i = 0; i < readSize; i++) {
					if (b[i] == '\r' || b[i] == '\n') {
						isEOF = true;
						readSize = i + 1;
						break;
					}
				}
				String s = new String(b, 0, readSize);
				result += s;
				if (isEOF) {
					break;
				}
			}
			is.close();

			// Only the first line of /proc/meminfo is read, for example "MemTotal:  2048000 kB".
			// Splitting on whitespace gives ["MemTotal:", "2048000", "kB"], and the kB value times
			// 1024 is the byte count.
			String[] p = result.split("\\s+");
			if (p.length < 2)
				return -1;
			return Long.parseLong(p[1]) * 1024;
		} catch (Exception err) {
			AppUtil.print(err);
		}
		return -1;
	}

	/**
	 * get mobile network type
	 * 
	 * @return
	 */
	public static String getMobileNetworkTypeName() {
		try {
			TelephonyManager phoneMgr = (TelephonyManager) AppMain.getApp()
					.getSystemService(Context.TELEPHONY_SERVICE);
			String typeName = "";
			int networkType = phoneMgr.getNetworkType();

			switch (networkType) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				typeName = "1xRTT";
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				typeName = "CDMA";
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				typeName = "EDGE";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				typeName = "EVDO_0";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				typeName = "EVDO_A";
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				typeName = "GPRS";
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				typeName = "HSDPA";
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				typeName = "HSPA";
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				typeName = "HSUPA";
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				typeName = "UMTS";
				break;
			default:
				// Any network type not listed here is shown with its raw number, for example
				// "UNKOWN(13)".
				typeName = "UNKOWN(" + networkType + ")";
			}
			return typeName;
		} catch (Exception err) {
			AppUtil.print(err);
		}
		return "";
	}

	/**
	 * Get frequency description<br />
	 * 
	 * @param nFreq
	 * @return
	 */
	public static String getStringFrequency(double nFreq) {

		double ns = 0;
		String sTag = "";
		// Any input below 1, including 0 and negatives, returns early with the fixed string "0
		// Hz".
		if (nFreq < 1) {
			// 少于1HZ直接返回
			return "0 Hz";
		} else if (nFreq < 1024) {
			// 大于 1Hz 小于 1KHz
			ns = nFreq;
			sTag = "Hz";
		} else if (nFreq < 1024 * 1024) {
			// 大于 1KHz 小于 1M Hz
			ns = nFreq;
			ns /= 1024;
			sTag = "M Hz";
			// Rounds up to two decimals, for example 1.001 becomes 1.01. Values between 1024 and
			// 1048575 are divided by 1024 once.
			ns = Math.ceil(ns * 100) / 100;
		} else {
			// 大于 1M Hz ,小于 1G
			ns = nFreq / 1024 / 1024;
			ns = Math.ceil(ns * 100) / 100;
			sTag = "G Hz";
		}

		return ns + " " + sTag;
	}

	/**
	 * Get all device usage info of the external storage.<br/>
	 * 
	 * @return
	 */
	public static DeviceUsageInfo getExternalStorageUsageInfo() {
		return DeviceUsageInfo.getDeviceUsageInfo(Environment
				.getExternalStorageDirectory());
	}

	/**
	 * Get all device usage info of the internal storage.<br/>
	 * 
	 * @return
	 */
	public static DeviceUsageInfo getInternalStorageUsageInfo() {
		return DeviceUsageInfo.getDeviceUsageInfo(Environment
				.getDataDirectory());
	}

	/**
	 * Get all device usage info of the memory.<br/>
	 * 
	 * @return
	 */
	public static DeviceUsageInfo getMemoryUsageInfo() {

		DeviceUsageInfo info = new DeviceUsageInfo(null);

		long availBytes = getAvailMemory();
		long totalBytes = getTotalMemory();
		// Either probe returns -1 on failure; the info is then returned with valid left unset.
		if (availBytes < 0 || totalBytes < 0) {
			return info;
		}
		info.setValid(true);
		// A block size of 1 makes the block counts equal to byte counts.
		info.setBlockSize(1);
		info.setTotalBlockCount(totalBytes);
		info.setAvailableBlockCount(availBytes);

		return info;
	}

	/**
	 * Get the additional storage usage info of device
	 * 
	 * @return
	 */
	public static List<DeviceUsageInfo> getAdditionalStorageUsageInfo() {
		List<DeviceUsageInfo> list = new ArrayList<DeviceUsageInfo>();
		try {
			Map<String, String> mountPoints = new HashMap<String, String>();

			String strEtc = Environment.getRootDirectory().getPath();
			if (!strEtc.endsWith(File.separator)) {
				strEtc += File.separator;
			}
			strEtc += "etc";
			strEtc += File.separator;
			strEtc += "vold.fstab";

			File vf = new File(strEtc);
			if (vf.exists()) {
			BufferedReader br = new BufferedReader(new FileReader(vf));
			String line;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				if (!line.startsWith("dev_mount")) {
					continue;
				}
				// Only lines that split on single spaces into exactly 5 fields are used; field 1
				// is the label and field 2 is the mount path. Tab-separated lines or lines with
				// repeated spaces are skipped.
				String[] sNames = line.split(" ");
				if (sNames.length != 5) {
					continue;
				}
				mountPoints.put(sNames[1], sNames[2]);
			}

			br.close();
			}

			// multiple additional sdcards support
			String sdcards = System.getenv("SECONDARY_STORAGE");

			if (sdcards != null && sdcards.length() > 0) {
				// The whole SECONDARY_STORAGE value is stored under the single label "sdcard2",
				// and it replaces any vold.fstab entry with that label.
				mountPoints.put("sdcard2", sdcards);
			}

			// The map is a HashMap, so the order of the returned list is not defined.
			for (String key : mountPoints.keySet()) {
				String path = mountPoints.get(key);
				DeviceUsageInfo info = DeviceUsageInfo
						.getDeviceUsageInfo(path);
				if (info.isValid()) {
					info.setLabel(key);
					list.add(info);
				}
			}

		} catch (Exception e) {
			AppUtil.print(e);
		}

		return list;

	}

	/**
	 * get operator name
	 * 
	 * @return
	 */
	public static String getSimOperatorName() {

		try {
			TelephonyManager phoneMgr = (TelephonyManager) AppMain.getApp()
					.getSystemService(Context.TELEPHONY_SERVICE);
			// The operator name is only read when the SIM is ready; otherwise the result is "".
			if (TelephonyManager.SIM_STATE_READY != phoneMgr.getSimState()) {
				return "";
			}

			String retStr = phoneMgr.getSimOperatorName();
			if (retStr != null) {
				return retStr;
			}
		} catch (Exception err) {

		}

		return "";
	}

	/**
	 * Get wifi connected info, wifi ssid and signal strength
	 * 
	 * @return
	 */
	public static String getConnectedWifiInfo() {
		StringBuffer sb = new StringBuffer();
		WifiManager wifiMgr = (WifiManager) AppMain.getApp()
				.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		// Returns "" when Wi-Fi is not enabled. Unlike the other probes here, it has no catch, so
		// an exception reaches the caller.
		if (WifiManager.WIFI_STATE_ENABLED == wifiMgr.getWifiState()) {
			WifiInfo info = wifiMgr.getConnectionInfo();
			if (info != null) {
				String wifiSSID = info.getSSID();
				sb.append("Wifi-SSID:\t");
				sb.append(wifiSSID);
				sb.append("\t\t\t");

				String wifiLevel = "" + info.getRssi();

				sb.append("Wifi-Level:\t");
				sb.append(wifiLevel);
				sb.append("\r\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Get connected mobile communication info
	 * 
	 * @return
	 */
	public static String getConnectedMobileInfo() {

		StringBuffer sb = new StringBuffer();

		try {
			TelephonyManager phoneMgr = (TelephonyManager) AppMain.getApp()
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (TelephonyManager.PHONE_TYPE_GSM == phoneMgr.getPhoneType()) {

				GsmCellLocation gsmCell = (GsmCellLocation) phoneMgr
						.getCellLocation();
				String operator = phoneMgr.getNetworkOperator();
				if (gsmCell == null) {
					// Returns null rather than "" when the cell location or operator is missing.
					// Callers have to handle both results, and a phone that is neither GSM nor
					// CDMA gets "".
					return null;
				}
				// The operator string must have at least 5 characters: the first 3 are the country
				// code and the next 2 are the network code. For "46000", that gives "460" and
				// "00".
				if (phoneMgr.getNetworkOperator() == null
						|| operator.length() < 5) {
					return null;
				}

				String countrycode = operator.substring(0, 3);
				String networkcode = operator.substring(3, 5);

				sb = sb.append(String.format("communicationType: %s\r\n",
						getMobileNetworkTypeName()));
				sb = sb.append(String.format("radiotype: %s\r\n", "GSM"));
				sb = sb.append(String.format("countrycode: %s\r\n", countrycode));
				sb = sb.append(String.format("networkcode: %s\r\n", networkcode));
				sb = sb.append(String.format("cellid: %s\r\n", gsmCell.getCid()));
				sb = sb.append(String.format("areacode: %s\r\n",
						gsmCell.getLac()));

			} else if (TelephonyManager.PHONE_TYPE_CDMA == phoneMgr
					.getPhoneType()) {
				CdmaCellLocation cdmaCell = (CdmaCellLocation) phoneMgr
						.getCellLocation();
				if (cdmaCell == null) {
					return null;
				}

				sb = sb.append(String.format("communicationType: %s\r\n",
						getMobileNetworkTypeName()));
				sb = sb.append(String.format("communicationoperator: %s\r\n",
						getSimOperatorName()));
				sb = sb.append(String.format("radiotype: %s\r\n", "CDMA"));
				sb = sb.append(String.format("cellid: %s\r\n",
						cdmaCell.getBaseStationId()));
				sb = sb.append(String.format("systemid: %s\r\n",
						cdmaCell.getSystemId()));
				sb = sb.append(String.format("networkid: %s\r\n",
						cdmaCell.getNetworkId()));

				float stationLat = 0;
				float stationLong = 0;
				// Integer.MAX_VALUE marks an unknown coordinate, which is then reported as 0.
				// Known values are divided by 14400, for example 576000 / 14400 = 40.0.
				if (Integer.MAX_VALUE != cdmaCell.getBaseStationLatitude()) {
					stationLat = cdmaCell.getBaseStationLatitude() / 14400.0f;
				}
				if (Integer.MAX_VALUE != cdmaCell.getBaseStationLongitude()) {
					stationLong = cdmaCell.getBaseStationLongitude() / 14400.0f;
				}

				sb = sb.append(String.format("stationlatitude: %s\r\n",
						stationLat));
				sb = sb.append(String.format("stationlongitude: %s\r\n",
						stationLong));
			}

		} catch (Exception err) {

		}

		return sb.toString();

	}

	/**
	 * get SD Path
	 * 
	 * @return
	 */
	public static String getSDPath() {
		File sdDir = null;

		try {
			if (isExternalStorageAvaliable()) { // 如果SD卡存在
				sdDir = Environment.getExternalStorageDirectory();// 获取根目录
			}
			// If storage is not mounted, sdDir stays null, so toString throws and the catch
			// returns "".
			return sdDir.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Detect if sd card is avaliable
	 * 
	 * @return
	 */
	public static boolean isExternalStorageAvaliable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {

			return true;
		}
		return false;
	}

	/**
	 * dp convert to px
	 * 
	 * @param r
	 * @param dp
	 * @return
	 */
	public static float dp2px(Resources r, float dp) {
		float scale = r.getDisplayMetrics().density;
		// Unlike dip2px, the 0.5 is added but the result stays a float, so it is 0.5 larger than
		// the exact product.
		return dp * scale + 0.5f;
	}

	/**
	 * sp convert to px
	 * 
	 * @param r
	 * @param sp
	 * @return
	 */
	public static float sp2px(Resources r, float sp) {
		float scale = r.getDisplayMetrics().scaledDensity;
		return sp * scale;
	}
	
	/**
	 * Return the path of the app files directory
	 * 
	 * @return
	 */
	public static String getFileDirData() {
		File f=AppMain.getApp().getFilesDir();
		Logger.i("----file----->"+f.getName()+"----->"+f.getAbsolutePath()+"--->"+f.getPath());
		return f.getPath();
	}

	/**
	 * 获取设备信息
	 * 
	 * @return
	 */
	public static String getDeviceInfo() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("主板：" + android.os.Build.BOARD);
			sb.append("系统启动程序版本号：" + android.os.Build.BOOTLOADER);
			sb.append("系统定制商：" + android.os.Build.BRAND);
			sb.append("cpu指令集：" + android.os.Build.CPU_ABI);
			sb.append("cpu指令集2" + android.os.Build.CPU_ABI2);
			sb.append("设置参数：" + android.os.Build.DEVICE);
			sb.append("显示屏参数：" + android.os.Build.DISPLAY);
			sb.append("无线电固件版本：");
			sb.append("硬件识别码： " + android.os.Build.FINGERPRINT);
			sb.append("硬件名称：" + android.os.Build.HARDWARE);
			sb.append(" HOST:" + android.os.Build.HOST);
			sb.append("修订版本列表：" + android.os.Build.ID);
			sb.append(" 硬件制造商：" + android.os.Build.MANUFACTURER);
			sb.append(" 版本：" + android.os.Build.MODEL);
			sb.append("硬件序列号：" + android.os.Build.SERIAL);
			sb.append(" 手机制造商：" + android.os.Build.PRODUCT);
			sb.append("描述Build的标签：" + android.os.Build.TAGS);
			sb.append(" TIME:" + android.os.Build.TIME);
			sb.append("builder类型：" + android.os.Build.TYPE);
			sb.append("USER: " + android.os.Build.USER);
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null only if building the string throws, so callers have to handle null.
		return null;

	}

}
