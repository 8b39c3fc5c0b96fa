package com.lanveria.constants;

/**
 * Values passed between the table's popups.
 */
public class GameConstants {
	/** The buy-in amount chosen in the buy-chips popup. */
	public static long buyChip = 0;
}
