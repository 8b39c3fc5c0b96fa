/*
 * On delivery, reads the match ranking point and, unless x is 1, shows a toast from
 * match_user_notice formatted with x then y. For example, a ranking of (5, 40) fills the two slots
 * with 5 and 40, while x of 1 shows nothing. The message argument is unused.
 */
package com.dorraro.manager;

import android.graphics.Point;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.lanveria.common.LanveriaApp;
import com.dorraro.message.RoomMessageCenter;

class MatchUserNoticeTask extends AppMessage {

	final RoomResultManager manager;

	MatchUserNoticeTask(RoomResultManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		Point ranking = RoomMessageCenter.getInstance().getMatchRanking();
		if (ranking.x != 1) {
			String notice = String.format(
					this.manager.roomActivity
							.getString(R.string.match_user_notice),
					new Object[] { Integer.valueOf(ranking.x),
							Integer.valueOf(ranking.y) });
			LanveriaApp.getInstance().showToast(notice);
		}
	}
}
