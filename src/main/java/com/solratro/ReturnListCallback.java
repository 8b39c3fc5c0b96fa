/*
 * Dialog callback for returning to the room list: a result of 0 prepares the RoomActivity and asks
 * it to leave the room, and any other result does nothing.
 */
package com.solratro;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;

class ReturnListCallback implements DialogResultListener{

	final MenuClickListener menuListener;
	
	ReturnListCallback(MenuClickListener menuListener) {
		this.menuListener=menuListener;
	}
	
	@Override
	public void onResult(int type, int result) {
		// roomMode is set before requestLeaveRoom: 3 for room type 1, otherwise 1.
		// LanveriaApp.counter is also set to 3 first.
		if (result == 0) {
			// Room type 1 is the type for which RoomMenuPopup labels this row back_to_buypage
			// instead of back_to_halllist.
			if (MessageCenter.getInstance().getRoomType() == 1) {
				((RoomActivity)menuListener.menu.getActivity()).roomMode = 3;
			} else {
				((RoomActivity)menuListener.menu.getActivity()).roomMode = 1;
			}
			LanveriaApp.counter = 3;
			((RoomActivity)menuListener.menu.getActivity()).requestLeaveRoom();
		}
	}
}
