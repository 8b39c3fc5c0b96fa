package com.lanveria.php;

import org.json.JSONObject;

/**
 * A PHP API reply that is kept in PrefsCache: a subclass names its method (getApiPath) and reads
 * the reply in parseJson. The raw reply is what gets stored; a stored copy is read back the same way.
 */
public abstract class PhpModel {
	public static final String KEY_PREFIX = "prefix_php_pojo_";

	/** Set by the subclass while parsing, when the reply carries one. */
	protected String version = "";
	private String storedValue;

	public static String keyForClass(Class type) {
		return KEY_PREFIX + type.getName();
	}

	/** The API method, e.g. "Gifts.getGoodsList". */
	public abstract String getApiPath();

	/** Reads the parsed reply; false when it is not usable. */
	protected abstract boolean parseJson(JSONObject json);

	public String getTag() {
		return getClass().getSimpleName();
	}

	public int getApiMode() {
		return 0;
	}

	public boolean parse(String json) {
		JSONObject o = JsonHelper.parse(json);
		if (o == null || !parseJson(o)) {
			return false;
		}
		storedValue = json;
		return true;
	}

	public String getVersion() {
		return version;
	}

	public String getKey() {
		return keyForClass(getClass());
	}

	/** Restores the model from a stored reply (false when there is none or it does not parse). */
	public boolean applyValue(String stored) {
		return stored != null && parse(stored);
	}

	public String getStoredValue() {
		return storedValue;
	}
}
