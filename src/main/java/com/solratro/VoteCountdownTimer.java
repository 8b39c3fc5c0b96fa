/*
 * Closes its vote result popup when the countdown ends; ticks do nothing, so only the total
 * duration matters.
 */
package com.solratro;

import android.os.CountDownTimer;

class VoteCountdownTimer extends CountDownTimer {
	 final VoteResultPopup owner;

	 VoteCountdownTimer(VoteResultPopup instance, long l, long l1) {
		 super(l, l1);
		 owner = instance;
	 }

	 public void onFinish() {
		 owner.close();
	 }

	 public void onTick(long l) {
	 }
}
