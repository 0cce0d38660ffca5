/*
 * Hashes bytes or a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters;
 * any failure returns an empty string.
 */
package com.braravex.zqmf.branch.util;

import java.security.MessageDigest;

/**
 * MD5 摘要, 输出32位小写十六进制
 */
public class Md5 {

	public static String md5(byte[] bytes) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops sign extension, so byte -1 prints as ff, and %02x pads,
				// so 10 prints as 0a.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String StringToMD5(String str) {
		// getBytes uses the platform default charset.
		return md5(str.getBytes());
	}
}
