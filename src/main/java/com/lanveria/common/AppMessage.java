package com.lanveria.common;

import android.os.Handler;
import android.os.Message;

/**
 * A message handled on the UI thread by LanveriaApp's AsyncMessageHandler. what must be in
 * 100..0xFFFFFF; obj is the payload handed to onMessage.
 */
public abstract class AppMessage {
	public final int what;
	public Object obj;

	public AppMessage(int what, Object obj) {
		this.what = what;
		this.obj = obj;
	}

	public abstract void onMessage(int what, Object obj);

	public void clear() {
		this.obj = null;
	}

	public void send() {
		sendDelayed(0);
	}

	public void sendDelayed(int delayMillis) {
		Handler handler = LanveriaApp.getInstance().messageHandler;
		Message msg = handler.obtainMessage(this.what, this);
		handler.sendMessageDelayed(msg, delayMillis);
	}
}
