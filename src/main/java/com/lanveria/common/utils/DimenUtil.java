/*
 * Returns a dimension resource in whole pixels, read through the application's resources.
 */
package com.lanveria.common.utils;

import com.lanveria.common.LanveriaApp;

/**
 * Dimension resources in pixels.
 */
public class DimenUtil {
	public static int getSize(int dimenId) {
		return LanveriaApp.getInstance().getResources().getDimensionPixelSize(dimenId);
	}
}
