/*
 * When delivered, resets the hand card button to its unselected image unless a hand card is
 * currently selected. It then inflates the handcard_lose layout and shows it as a custom toast
 * whose text is "-$" followed by the formatted loss amount. Landscape and portrait pass a
 * different first argument (17 or 3) and different scaled values, with the x and y scale calls in
 * swapped order.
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

class HandcardLoseTask extends AppMessage {

	final RoomUiManager manager;

	HandcardLoseTask(RoomUiManager manager, int what,
			Object obj) {
		super(what, obj);
		this.manager = manager;
	}

	@Override
	public void onMessage(int what, Object message) {
		if (!(MessageCenter.getInstance().handCardSelected))
			manager.roomActivity.handCardButton
					.setBackgroundResource(R.drawable.handcard_unsel);
		LayoutInflater inflater = LayoutInflater
				.from(this.manager.roomActivity);
		View toastView = inflater.inflate(R.layout.handcard_lose,
				null);
		// The loss amount is read from the shared MessageCenter when the task runs, not when it is
		// created, and the message argument is unused.
		if (LanveriaApp.isLandscape(manager.roomActivity))
			LanveriaApp.getInstance().showCustomToast(17, toastView,
					"-" + "$"
							+ MoneyFormat.format(MessageCenter.getInstance().handCardLoseChips),
					ScreenUtils.scaleX(257), ScreenUtils.scaleY(90),
					Boolean.valueOf(true));
		else
			LanveriaApp.getInstance().showCustomToast(
					3,
					toastView,
					"-" + "$"
							+ MoneyFormat.format(MessageCenter.getInstance()
									.handCardLoseChips), ScreenUtils.scaleY(67),
					ScreenUtils.scaleX(225), Boolean.valueOf(true));
	}
}
