/*
 * Runs AppMessage callbacks on this handler's thread. For a what code from 100 up to below
 * 0xFFFFFF, msg.obj is cast to AppMessage, its onMessage is called, and then it is cleared.
 */
package com.lanveria.common;

import android.os.Handler;
import android.os.Message;

// 应用消息的处理队列
class AsyncMessageHandler extends Handler {
	final LanveriaApp app;
	
	AsyncMessageHandler(LanveriaApp application) {
		this.app = application;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what >= 100 && msg.what < 0xFFFFFF) {
			AppMessage appmsg = (AppMessage) msg.obj;
			appmsg.onMessage(msg.what, appmsg.obj);
			appmsg.clear();
		}
		super.handleMessage(msg);
	}
}
