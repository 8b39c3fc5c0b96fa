package com.lanveria.common.utils;

/**
 * Emptiness checks for arrays and strings (the market code passes both).
 */
public class ArrayUtils {
	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
