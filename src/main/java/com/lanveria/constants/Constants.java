package com.lanveria.constants;

/**
 * Shared runtime values.
 */
public class Constants {
	/** Time of the last table event seen; reset to 0 when the room is left. */
	public static long lastTimestamp = 0;
}
