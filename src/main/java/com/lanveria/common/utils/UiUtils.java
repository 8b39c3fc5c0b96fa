package com.lanveria.common.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.lanveria.common.LanveriaApp;

/**
 * View helpers for popups.
 */
public class UiUtils {
	public static int getDimen(int dimenId) {
		return LanveriaApp.getInstance().getResources().getDimensionPixelSize(dimenId);
	}

	/** What the view shows now, as a bitmap (for sharing). */
	public static Bitmap captureBitmap(View view) {
		return ViewCapture.capture(view);
	}
}
