/*
 * Shows text popup 133, with no listener, built from match_result_lose_1, a space, the delivered
 * message cast to Integer, another space, then lose_2 and lose_3 with nothing between them. A
 * message of 12 gives lose_1 + " 12 " + lose_2 + lose_3.
 */
package com.dorraro.manager;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.solratro.TextPopup;

class MatchLoseResultTask extends AppMessage {

	final RoomUiManager manager;

	MatchLoseResultTask(RoomUiManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		String popupMessage = this.manager.roomActivity
				.getString(R.string.match_result_lose_1)
				+ " "
				+ ((Integer) message)
				+ " "
				+ this.manager.roomActivity
						.getString(R.string.match_result_lose_2)
				+ this.manager.roomActivity
						.getString(R.string.match_result_lose_3);

		this.manager.roomActivity.showPopup(133, new TextPopup(
				this.manager.roomActivity, popupMessage, null));
	}
}
