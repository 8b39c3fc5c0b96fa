/*
 * Turns screen-on, screen-off and user-present broadcasts into calls on the screenListener of the
 * ScreenMonitor it was built with.
 */
package com.lanveria.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收锁屏广播
 */
class ScreenReceiver extends BroadcastReceiver {
	final ScreenMonitor monitor;
	/** 上次接收到锁屏/开屏Intent */
	private String lastAction = null;
	
	ScreenReceiver(ScreenMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every action is recorded, including ones matching no branch below, which are otherwise
		// ignored.
		lastAction = intent.getAction();
		if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
			monitor.screenListener.onScreenOn();
		} else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
			monitor.screenListener.onScreenOff();
		} else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
			monitor.screenListener.onUserPresent();
		}
	}
}
