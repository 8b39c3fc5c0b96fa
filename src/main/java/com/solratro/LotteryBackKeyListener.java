/*
 * Handles the Back key for the lottery popup by clearing the wheel's running flag, dropping the
 * popup's wheel reference and closing it, and reports the key as handled; other keys pass through.
 */
package com.solratro;

import android.view.KeyEvent;
import android.view.View;

class LotteryBackKeyListener implements View.OnKeyListener {

	private final LotteryPopup popup;

	LotteryBackKeyListener(LotteryPopup navigation) {
		this.popup = navigation;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean isHandled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// stop the wheel thread before closing
			popup.wheelView.running = false;
			popup.wheelView = null;
			popup.close();
			isHandled = true;
		}
		return isHandled;
	}

}
