/*
 * Counts down for an AddFriendPopupWindow and closes it when time runs out. On each tick it closes
 * the popup early if the local player is gone, in which case it also clears PopupQueue, or if the
 * requesting player has left or changed name. Otherwise it shows the remaining time.
 */
package com.solratro;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.lanveria.common.Logger;
import com.lanveria.common.PopupQueue;
import com.dorraro.message.RoomMessageCenter;
import com.dorraro.message.RoomPlayer;

class PopupCountdownTimer extends CountDownTimer{
	final AddFriendPopupWindow owner;
	PopupCountdownTimer(AddFriendPopupWindow owner,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	public void onFinish() {
		this.owner.close();
	}
	public void onTick(long millisUntilFinished) {
		if (RoomPlayer.getSelf() == null) {
			PopupQueue.getInstance().clear();
			this.owner.close();
			return;
		}

		final RoomPlayer newPlayer = RoomMessageCenter.getInstance().findPlayer(this.owner.fromUserId);
		if (newPlayer == null || !newPlayer.getName().equals(this.owner.friendName)) {
			this.owner.close();
			return;
		}
		
		String second = null;
		try {
			// This takes the second ":"-separated field of the formatted time. For example, if the
			// format gives "00:08", then "08" parses to 8, which is at most 10, so the text color
			// changes. If the format or split fails, the error is logged and second stays null,
			// which skips the color step.
			second = this.owner.timeFormat.format(Long.valueOf(millisUntilFinished)).split(":")[1];
			
		} catch (Exception e) {
			Logger.error(this, e);
		}
		if (second != null && Integer.parseInt(second) <= 10) {
			this.owner.timeText.setTextColor(Color.rgb(204, 153, 0));
		}
		this.owner.timeText.setText(this.owner.timeFormat.format(Long.valueOf(millisUntilFinished)));
	}
}
