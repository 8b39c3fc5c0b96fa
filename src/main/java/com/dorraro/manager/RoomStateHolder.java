package com.dorraro.manager;

import android.text.SpannedString;

import com.dorraro.RoomActivity;
import com.dorraro.socket.RoomSocket;
import com.dorraro.socket.SocketState;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

/**
 * The connection state of the room: loginState and connectState are 1 once logged in to the
 * table. A connection lost after login is retried up to three times (the enter request goes out
 * again in login mode 1); a first connection that fails, or a fourth loss, shows the banner and
 * leaves the room.
 */
public class RoomStateHolder {
	private static final int MAX_RETRIES = 3;
	final RoomActivity activity;
	private final RoomSocket socket;
	int loginState;
	int connectState;
	int retryCount;

	public RoomStateHolder(RoomActivity activity, RoomSocket socket) {
		this.activity = activity;
		this.socket = socket;
	}

	/** A login or bind reply was applied. */
	public void onLoggedIn() {
		if (retryCount > 0) {
			new LoginMessageTask(this, 100, null, new SpannedString(activity.getString(R.string.room_reconnected))).send();
		} else {
			loginState = 1;
			connectState = 1;
		}
	}

	/** The socket broke; wasLoggedIn tells a table connection from a first attempt. */
	public void onConnectionLost(boolean wasLoggedIn) {
		connectState = 0;
		loginState = 0;
		if (activity.isFinishing()) {
			return;
		}
		if (wasLoggedIn || retryCount > 0) {
			if (retryCount < MAX_RETRIES) {
				retryCount++;
				new TextMessageTask(this, 100, null, activity.getString(R.string.room_reconnecting)).send();
				reconnect();
				return;
			}
		}
		LanveriaApp.getInstance().showBanner(activity.getString(R.string.network_err));
		activity.back();
	}

	/** Enters the table again on a new connection. */
	void reconnect() {
		SocketState.setLoginMode(1);
		MessageCenter mc = MessageCenter.getInstance();
		socket.enterRoom(mc.getTid(), mc.getRoomPassword(), mc.getMtkey(), "");
	}
}
