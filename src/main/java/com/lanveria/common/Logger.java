package com.lanveria.common;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Debug logging. The tag is a String or the object logging (its class name is used). Nothing is
 * printed unless LanveriaApp.loggingEnabled is set; errors are also appended to the log file that
 * the debug menu clears.
 */
public final class Logger {
	private static final String LOG_FILE = "lanveria.log";

	private static String tag(Object tag) {
		if (tag == null) {
			return "Lanveria";
		}
		return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
	}

	private static boolean enabled() {
		LanveriaApp app = LanveriaApp.getInstance();
		return app == null || app.loggingEnabled;
	}

	public static void d(Object tag, Object msg) {
		if (enabled()) {
			Log.d(tag(tag), String.valueOf(msg));
		}
	}

	public static void info(Object tag, Object msg) {
		if (enabled()) {
			Log.i(tag(tag), String.valueOf(msg));
		}
	}

	public static void v(Object tag, Object msg) {
		if (enabled()) {
			Log.v(tag(tag), String.valueOf(msg));
		}
	}

	public static void warn(Object tag, Object msg) {
		if (enabled()) {
			Log.w(tag(tag), String.valueOf(msg));
		}
	}

	/** msg is a String or a Throwable. */
	public static void error(Object tag, Object msg) {
		if (!enabled()) {
			return;
		}
		String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg)
				: String.valueOf(msg);
		Log.e(tag(tag), text);
		writeFile(tag(tag) + ": " + text);
	}

	public static void log(String msg) {
		d(null, msg);
	}

	public static void value(String name, int value) {
		d(null, name + "=" + value);
	}

	/** Logs an event name followed by its values, comma separated. */
	public static void logValues(Object tag, Object event, Object... values) {
		if (!enabled()) {
			return;
		}
		StringBuilder sb = new StringBuilder(String.valueOf(event));
		for (Object value : values) {
			sb.append(", ").append(value);
		}
		Log.d(tag(tag), sb.toString());
	}

	public static void clearLogs() {
		File file = logFile();
		if (file != null && file.exists()) {
			file.delete();
		}
	}

	private static File logFile() {
		LanveriaApp app = LanveriaApp.getInstance();
		return app == null ? null : new File(app.getFilesDir(), LOG_FILE);
	}

	private static synchronized void writeFile(String line) {
		File file = logFile();
		if (file == null) {
			return;
		}
		try (FileWriter writer = new FileWriter(file, true)) {
			writer.write(line + "\n");
		} catch (IOException e) {
			Log.e("Logger", "log file", e);
		}
	}
}
