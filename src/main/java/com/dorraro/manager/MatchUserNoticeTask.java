package com.dorraro.manager;

import android.graphics.Point;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.lanveria.common.LanveriaApp;
import com.dorraro.message.RoomMessageCenter;

class MatchUserNoticeTask extends AppMessage {

	final RoomResultManager manager;

	MatchUserNoticeTask(RoomResultManager paramRoomResultManager, int what,
			Object paramObject) {
		super(what, paramObject);
		this.manager = paramRoomResultManager;
	}

	@Override
	public void onMessage(int what, Object message) {
		Point localPoint = RoomMessageCenter.getInstance().getMatchRanking();
		// No toast is shown when x is 1. Otherwise x and y fill the notice's first and second
		// placeholders, in that order.
		if (localPoint.x != 1) {
			String str = String.format(
					this.manager.roomActivity
							.getString(R.string.match_user_notice),
					new Object[] { Integer.valueOf(localPoint.x),
							Integer.valueOf(localPoint.y) });
			LanveriaApp.getInstance().showToast(str);
		}
	}
}
