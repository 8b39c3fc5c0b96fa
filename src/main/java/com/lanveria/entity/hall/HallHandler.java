package com.lanveria.entity.hall;

import android.os.Handler;
import android.os.Looper;

/**
 * The hall's main-thread handler; the guide pages post their delayed steps on it.
 */
class HallHandler extends Handler {
	final HallActivity activity;

	HallHandler(HallActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
