package com.lanveria.common.utils;

/**
 * String checks used by the caches.
 */
public class TextUtil {
	/** True for null and for the empty string. */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
