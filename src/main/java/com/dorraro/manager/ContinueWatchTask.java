/*
 * Shows popup 104 on the room activity. Its text is the delivered message cast to String, and its
 * two button labels come from the continue_watch and back_to_halllist resources.
 * BackToHallListener handles the answer, so result 1 leaves the room. A message that is not a
 * String throws ClassCastException.
 */
package com.dorraro.manager;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.solratro.RoomDialogPopUpWindow;

class ContinueWatchTask extends AppMessage {
	final RoomResultManager manager;

	ContinueWatchTask(RoomResultManager manager,
			int what, Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		String content = (String) message;
		this.manager.roomActivity.showPopup(
				104,
				new RoomDialogPopUpWindow(this.manager.roomActivity,
						content, this.manager.roomActivity
								.getString(R.string.continue_watch),
						this.manager.roomActivity.getString(R.string.back_to_halllist),
						new BackToHallListener(ContinueWatchTask.this)));
	}
}
