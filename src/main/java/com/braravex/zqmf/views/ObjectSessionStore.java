/*
 * Keeps objects in a static map under random UUID keys so that only the string key has to travel.
 * A null or unknown key reads as null.
 */
package com.braravex.zqmf.views;

import java.util.HashMap;
import java.util.UUID;

/**
 * 在进程内按 key 存放对象（如登录回调），以便经 Intent 传递 key
 */
public class ObjectSessionStore {
	private static final HashMap<String, Object> objects = new HashMap<String, Object>();

	public static synchronized String insertObject(Object obj) {
		String key = UUID.randomUUID().toString();
		objects.put(key, obj);
		return key;
	}

	public static synchronized Object getObject(String key) {
		return key == null ? null : objects.get(key);
	}
}
