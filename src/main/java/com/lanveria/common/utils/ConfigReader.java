package com.lanveria.common.utils;

import java.lang.reflect.Field;

/**
 * Reads static constants by name, e.g. PHPCMDConstants' per-login "<TYPE>_URL" fields.
 * A missing or unreadable field gives null (or 0).
 */
public class ConfigReader {
	public static String getStaticString(Class type, String name) {
		Object value = getStatic(type, name);
		return value == null ? null : value.toString();
	}

	public static int getStaticInt(Class type, String name) {
		Object value = getStatic(type, name);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	private static Object getStatic(Class type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(null);
		} catch (Exception e) {
			return null;
		}
	}
}
