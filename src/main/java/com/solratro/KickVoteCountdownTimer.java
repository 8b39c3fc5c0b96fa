/*
 * Drives the kick-vote countdown: each tick writes the whole seconds left into the popup, so
 * 29,400 ms left shows "29", and finishing closes the popup.
 */
package com.solratro;

import android.os.CountDownTimer;

class KickVoteCountdownTimer extends CountDownTimer {
	 final KickVotePopup owner;

	 KickVoteCountdownTimer(KickVotePopup instance, long l, long l1) {
		 super(l, l1);
		 owner = instance;
	 }

	 public void onFinish() {
		 owner.close();
	 }

	 public void onTick(long l) {
		 owner.countdownView.setText((new StringBuilder(String.valueOf(l /1000L))).toString());
	 }
}
