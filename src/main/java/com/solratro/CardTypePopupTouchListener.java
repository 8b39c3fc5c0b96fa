/*
 * Touch handler for CardTypePopup that closes its owner on any touch event and reports the event
 * as consumed.
 */
package com.solratro;

import android.view.MotionEvent;
import android.view.View;

class CardTypePopupTouchListener implements View.OnTouchListener {
	
	final CardTypePopup owner;

	CardTypePopupTouchListener(CardTypePopup cardtypepopup) {
		owner = cardtypepopup;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		owner.close();
		return true;
	}
}
