/*
 * Shares one Jackson ObjectMapper, set to skip unknown properties, to turn JSON into objects or
 * lists and objects into JSON. Single fields are read with org.json. Every failure is turned into
 * null or "", and the three mapper methods log it.
 */
package com.braravex.zqmf.branch.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.util.List;

/**
 * JSON 转换(Jackson), 解析失败返回 null 或空串
 */
public class JsonUtility {

	private static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static <T> T convertJS2Obj(String json, Class<T> cls) {
		try {
			return mapper.readValue(json, cls);
		} catch (Exception e) {
			Logger.i("JsonUtility", "convertJS2Obj: " + e.getMessage());
		}
		return null;
	}

	public static <T> List<T> convertJS2List(String json, Class<T> cls) {
		try {
			// A collection type keeps the element class, so entries become instances of cls
			// instead of plain maps.
			return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, cls));
		} catch (Exception e) {
			Logger.i("JsonUtility", "convertJS2List: " + e.getMessage());
		}
		return null;
	}

	public static String obj2JOStr(Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			Logger.i("JsonUtility", "obj2JOStr: " + e.getMessage());
		}
		return "";
	}

	public static String optString(String json, String key) {
		try {
			// Text that is not a JSON object ends up in the catch and yields "". A missing key
			// also yields "" from optString.
			return optString(new JSONObject(json), key);
		} catch (Exception e) {
			return "";
		}
	}

	public static String optString(JSONObject json, String key) {
		return json == null ? "" : json.optString(key);
	}
}
