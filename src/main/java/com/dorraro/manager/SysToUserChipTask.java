/*
 * Shows text popup 133, with no listener, whose text is sys_to_user_chip followed by "$" and the
 * delivered message cast to Integer, unformatted. For example, 500 gives the resource text plus
 * "$500". A non-Integer message throws ClassCastException.
 */
package com.dorraro.manager;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.lanveria.common.LanveriaApp;
import com.solratro.TextPopup;

class SysToUserChipTask extends AppMessage {

	final RoomUiManager manager;

	SysToUserChipTask(RoomUiManager manager2, int what, Object message) {
		super(what, message);
		this.manager = manager2;
	}

	@Override
	public void onMessage(int what, Object message) {
		String chips = "$" + (Integer) message;
		String popupMessage = LanveriaApp.getInstance().getString(
				R.string.sys_to_user_chip)
				+ chips;
		this.manager.roomActivity.showPopup(133, new TextPopup(
				this.manager.roomActivity, popupMessage, null));
	}
}
