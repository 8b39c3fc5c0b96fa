package com.lanveria.common.utils;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtil {
	/** Lays the view out again and redraws it. */
	public static void refresh(View view) {
		if (view != null) {
			view.requestLayout();
			view.invalidate();
		}
	}
}
