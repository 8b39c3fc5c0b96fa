/*
 * Shows a win toast inflated from the handcard_win layout, with the text "+$" and the formatted
 * gold passed at construction. Before that, it resets the hand card button image if no hand card
 * is selected. Orientation chooses the first argument (17 or 3) and the scaled values.
 */
package com.dorraro.manager;

import android.view.LayoutInflater;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.dorraro.config.MoneyFormat;

class HandcardWinTask extends AppMessage {

	final RoomUiManager manager;
	/**
	 * Fixed at construction, unlike the lose task, which reads its amount from MessageCenter at
	 * delivery. For example, gold 1500 shows "+$" followed by MoneyFormat's rendering of 1500.
	 */
	private final long gold;

	HandcardWinTask(RoomUiManager manager, int what,
			Object obj, long gold) {
		super(what, obj);
		this.manager = manager;
		this.gold = gold;
	}

	@Override
	public void onMessage(int what, Object message) {
		LayoutInflater inflater = LayoutInflater
				.from(this.manager.roomActivity);

		View toastView = inflater.inflate(R.layout.handcard_win,
				null);
		if (!(MessageCenter.getInstance().handCardSelected))
			manager.roomActivity.handCardButton
					.setBackgroundResource(R.drawable.handcard_unsel);
		if (LanveriaApp.isLandscape(manager.roomActivity))
			LanveriaApp.getInstance().showCustomToast(17, toastView,
					"+" + "$" + MoneyFormat.format(this.gold),
					ScreenUtils.scaleX(270), ScreenUtils.scaleY(90),
					Boolean.valueOf(true));
		else
			LanveriaApp.getInstance().showCustomToast(3, toastView,
					"+" + "$" + MoneyFormat.format(this.gold),
					ScreenUtils.scaleY(67), ScreenUtils.scaleX(225),
					Boolean.valueOf(true));
	}
}
