package com.dorraro;

import android.os.CountDownTimer;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.dorraro.message.ChatController;

/**
 * Counts down to the next treasure-box reward, showing the time left as "MM SS" (or "HH MM SS"
 * from one hour up), and turns the box label into the get_goldbox text when it ends.
 */
class RewardCountDownTimer extends CountDownTimer {
	final RoomActivity activity;

	RewardCountDownTimer(RoomActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	private static String twoDigits(long value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000;
		long hours = seconds / 3600;
		long minutes = seconds % 3600 / 60;
		String text = twoDigits(minutes) + " " + twoDigits(seconds % 60);
		if (hours > 0) {
			text = twoDigits(hours) + " " + text;
		}
		ChatController.getInstance().setTimerText(text);
	}

	@Override
	public void onFinish() {
		// The box label turns into the get_goldbox text, which draws the box open and lets a tap
		// claim it.
		ChatController.getInstance().setTimerText(LanveriaApp.getInstance().getString(R.string.get_goldbox));
		ChatController.getInstance().setRewardAvailable(true);
		ChatController.getInstance().setRewardState(1);
		activity.countdownTimer = null;
	}
}
