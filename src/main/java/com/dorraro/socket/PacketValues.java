package com.dorraro.socket;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

/**
 * Pass-through checks on values read from a packet: each returns its value, logging it with the
 * reader in debug mode. checkShortValue is for card shorts (a negative card becomes 0).
 */
public class PacketValues {
	private static void trace(Object owner, Object v) {
		if (LanveriaApp.getInstance() != null && LanveriaApp.getInstance().isDebugMode()) {
			Logger.logValues(owner, "read", v);
		}
	}

	public static int checkInt(Object owner, int v) {
		trace(owner, v);
		return v;
	}

	public static long checkLong(Object owner, long v) {
		trace(owner, v);
		return v;
	}

	public static int checkShort(Object owner, short v) {
		trace(owner, v);
		return v;
	}

	public static int checkShortValue(Object owner, short v) {
		trace(owner, v);
		return v < 0 ? 0 : v;
	}

	public static String checkString(Object owner, String v) {
		trace(owner, v);
		return v == null ? "" : v;
	}
}
