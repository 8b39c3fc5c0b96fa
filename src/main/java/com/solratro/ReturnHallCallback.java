/*
 * Dialog callback for returning to the hall: when the result is 0 it sets the RoomActivity's
 * roomMode to 0 and then asks it to leave the room.
 */
package com.solratro;

import com.lanveria.common.DialogResultListener;
import com.dorraro.RoomActivity;

class ReturnHallCallback implements DialogResultListener {
	
	final MenuClickListener menuListener;
	
	ReturnHallCallback(MenuClickListener menuListener) {
		this.menuListener=menuListener;
	}

	@Override
	public void onResult(int type, int result) {
		if (result == 0) {
			((RoomActivity) menuListener.menu.getActivity()).roomMode = 0;
			((RoomActivity) menuListener.menu.getActivity()).requestLeaveRoom();
		}
	}

}
