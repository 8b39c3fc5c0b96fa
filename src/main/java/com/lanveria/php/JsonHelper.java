package com.lanveria.php;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe JSON reads. The source is a JSONObject or the JSON text of one; a missing key, a null
 * source or text that does not parse gives the default (null for objects and arrays).
 */
public final class JsonHelper {

	private JsonHelper() {
	}

	private static JSONObject asObject(Object source) {
		if (source instanceof JSONObject) {
			return (JSONObject) source;
		}
		if (source instanceof String) {
			return parse((String) source);
		}
		return null;
	}

	public static JSONObject parse(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}

	public static JSONArray parseArray(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new JSONArray(text);
		} catch (JSONException e) {
			return null;
		}
	}

	public static JSONObject getObject(Object source, String key) {
		JSONObject o = asObject(source);
		return o == null ? null : o.optJSONObject(key);
	}

	public static JSONArray getArray(Object source, String key) {
		JSONObject o = asObject(source);
		return o == null ? null : o.optJSONArray(key);
	}

	public static int getInt(Object source, String key, int def) {
		JSONObject o = asObject(source);
		return o == null ? def : o.optInt(key, def);
	}

	public static long getLong(Object source, String key, long def) {
		JSONObject o = asObject(source);
		return o == null ? def : o.optLong(key, def);
	}

	public static JSONObject getObject(JSONArray array, int index) {
		return array == null ? null : array.optJSONObject(index);
	}

	public static int getInt(JSONArray array, int index, int def) {
		return array == null ? def : array.optInt(index, def);
	}

	public static String getString(JSONArray array, int index, String def) {
		return array == null ? def : array.optString(index, def);
	}

	public static String getString(Object source, String key, String def) {
		JSONObject o = asObject(source);
		if (o == null || !o.has(key) || o.isNull(key)) {
			return def;
		}
		return o.optString(key, def);
	}
}
