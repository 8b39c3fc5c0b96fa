/*
 * Shows a two-choice room dialog whose body text arrives as the message data, labelled with the
 * continue-watch and back-to-hall-list strings; the choice goes to LandLeaveCallback, which leaves
 * the room on result 1.
 */
package com.dorraro.manager.land;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.solratro.RoomDialogPopUpWindow;
import com.dorraro.RoomActivity;

class LandLeaveDialogTask extends AppMessage {
	private final RoomActivity roomActivity;

	LandLeaveDialogTask(int flag, Object waitData, RoomActivity roomActivity) {
		super(flag, waitData);
		this.roomActivity = roomActivity;
	}

	@Override
	public void onMessage(int uid, Object data) {
		// The data must be a String, or this cast throws ClassCastException; a null passes through
		// as null content.
		String content = (String) data;
		roomActivity
				.showPopup(
						133,
						new RoomDialogPopUpWindow(roomActivity,
								content,
								roomActivity
										.getString(R.string.continue_watch),
								roomActivity
										.getString(R.string.back_to_halllist),
								new LandLeaveCallback(this, roomActivity)));
	}
}
