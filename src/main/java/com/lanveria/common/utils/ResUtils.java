package com.lanveria.common.utils;

import com.lanveria.common.LanveriaApp;

/**
 * Resource lookups.
 */
public class ResUtils {
	/** A dimension resource in pixels. */
	public static int getDimen(int dimenId) {
		return LanveriaApp.getInstance().getResources().getDimensionPixelSize(dimenId);
	}
}
