package com.lanveria.common;

import android.widget.TextView;

/**
 * The dark drop shadow that makes light text readable on the game's backgrounds.
 */
public final class TextEffects {

	public static void apply(TextView view) {
		if (view != null) {
			view.setShadowLayer(2f, 1f, 1f, 0xCC000000);
		}
	}
}
