/*
 * Formats whole numbers with US grouping rules, so the thousands separator is a comma whatever
 * locale the device uses.
 */
package com.lanveria.common.utils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number formatting with thousands separators.
 */
public class FormatUtil {
	public static NumberFormat getNumberFormat() {
		return NumberFormat.getNumberInstance(Locale.US);
	}

	/** 1234567 gives "1,234,567". */
	public static String formatWithCommas(long value) {
		return getNumberFormat().format(value);
	}
}
