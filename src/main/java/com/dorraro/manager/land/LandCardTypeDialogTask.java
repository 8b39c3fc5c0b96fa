/*
 * Shows the card-type popup: when onMessage runs, it ignores uid and data and has RoomActivity
 * display a BoxTaskPopup under popup id 7777, at offsets scaled by ScreenUtils from 645 and 150,
 * with the NewerCardTypePopAni animation style.
 */
package com.dorraro.manager.land;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.lanveria.common.utils.ScreenUtils;
import com.solratro.BoxTaskPopup;
import com.dorraro.RoomActivity;

class LandCardTypeDialogTask extends AppMessage {

	private final RoomActivity roomActivity;

	LandCardTypeDialogTask(int flag, Object waitData, RoomActivity roomActivity) {
		super(flag, waitData);
		this.roomActivity = roomActivity;
	}

	@Override
	public void onMessage(int uid, Object data) {
		roomActivity.showPopup(
				7777,
				new BoxTaskPopup(roomActivity), 0, ScreenUtils.scaleX(645),
				ScreenUtils.scaleY(150),R.style.NewerCardTypePopAni);
	}
}
