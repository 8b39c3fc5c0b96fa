/*
 * Dialog callback for standing up: a result of 0 sends a stand-up request through the
 * RoomActivity's socket, skipped when getSocket returns null.
 */
package com.solratro;

import com.lanveria.common.DialogResultListener;
import com.dorraro.RoomActivity;

class StandConfirmCallback implements DialogResultListener{

	final MenuClickListener menuListener;
	
	StandConfirmCallback(MenuClickListener menuListener) {
		this.menuListener=menuListener;
	}
	
	@Override
	public void onResult(int type, int result) {
		if (result == 0
				&& ((RoomActivity) menuListener.menu.getActivity()).getSocket() != null) {
			((RoomActivity) menuListener.menu.getActivity()).getSocket().sendStandUp();
		}
	}
}
