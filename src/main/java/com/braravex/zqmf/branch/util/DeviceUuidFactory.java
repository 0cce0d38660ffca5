/*
 * Provides a random UUID per install. The first construction reads it from the private
 * device_id.xml preferences, or generates and stores one if none exists. Later constructions reuse
 * the static value whatever context they receive.
 */
package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备唯一标识: 首次生成后保存在本地, 之后不变
 */
public class DeviceUuidFactory {

	private static final String PREFS_FILE = "device_id.xml";
	private static final String PREFS_DEVICE_ID = "device_id";
	private static UUID uuid;

	public DeviceUuidFactory(Context context) {
		if (uuid == null) {
			// The lock and the second null check stop concurrent first constructions from creating
			// two different ids.
			synchronized (DeviceUuidFactory.class) {
				if (uuid == null) {
					SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
					String id = prefs.getString(PREFS_DEVICE_ID, null);
					if (id != null) {
						uuid = UUID.fromString(id);
					} else {
						uuid = UUID.randomUUID();
						// commit writes synchronously, so the id is on disk before the constructor
						// returns. A stored value that is not a UUID string makes fromString
						// throw.
						prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
					}
				}
			}
		}
	}

	public UUID getDeviceUuid() {
		return uuid;
	}
}
