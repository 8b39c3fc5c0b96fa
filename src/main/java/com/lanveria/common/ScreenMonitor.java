package com.lanveria.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanveria.ActivityHooks;

/**
 * Tells its listener when the screen goes on or off and when the user unlocks it.
 */
public class ScreenMonitor {
	private final Context context;
	ActivityHooks screenListener;
	private ScreenReceiver receiver;

	public ScreenMonitor(Context context) {
		this.context = context;
	}

	/** Sets the listener and starts listening. */
	public void setListener(ActivityHooks listener) {
		this.screenListener = listener;
		if (receiver == null) {
			receiver = new ScreenReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			context.registerReceiver(receiver, filter);
		}
	}

	public void stop() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
