package com.lanveria.common.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats for the updater and the chip displays.
 */
public class FormatUtils {
	/** A byte count as "12.34MB" (or "KB" below one megabyte). */
	public static String formatFileSize(long bytes) {
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		if (bytes >= 1024L * 1024L) {
			return df.format(bytes / (1024.0 * 1024.0)) + "MB";
		}
		return df.format(bytes / 1024.0) + "KB";
	}

	/** The time of day, "HH:mm". */
	public static String getCurrentTime() {
		return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
	}

	/** Chip amounts with thousands separators. */
	public static DecimalFormat getMoneyFormat() {
		return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
	}
}
