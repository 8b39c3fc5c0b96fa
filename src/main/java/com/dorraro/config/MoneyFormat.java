package com.dorraro.config;

import android.graphics.Color;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;

import java.text.DecimalFormat;

/**
 * Money text and the paints of the seat texts. format shows amounts below 100,000 in full with
 * thousands separators, larger ones as K, M or B with up to one decimal (1,250,000 gives 1.2M).
 * Player states: 0 waiting, 22 in the hand, 21 folded or out, 2 all-in, 3 won the hand.
 */
public class MoneyFormat {
	private static final DecimalFormat FULL = new DecimalFormat("#,###");
	private static final DecimalFormat SHORT = new DecimalFormat("0.#");

	public static String format(long amount) {
		long abs = Math.abs(amount);
		String sign = amount < 0 ? "-" : "";
		if (abs < 100000L) {
			return sign + FULL.format(abs);
		}
		if (abs < 1000000L) {
			return sign + SHORT.format(Math.floor(abs / 100.0) / 10.0) + "K";
		}
		if (abs < 1000000000L) {
			return sign + SHORT.format(Math.floor(abs / 100000.0) / 10.0) + "M";
		}
		return sign + SHORT.format(Math.floor(abs / 100000000.0) / 10.0) + "B";
	}

	/** The label on an empty seat. */
	public static String getDisplayText() {
		return LanveriaApp.getInstance().getString(R.string.room_sit_here);
	}

	public static boolean isWinState(int state) {
		return state == 3;
	}

	/** The text under a player who is not in the hand. */
	public static String getStateLabel(int state) {
		switch (state) {
		case 21:
			return LanveriaApp.getInstance().getString(R.string.fold);
		case 2:
			return LanveriaApp.getInstance().getString(R.string.allin);
		case 3:
			return LanveriaApp.getInstance().getString(R.string.room_state_win);
		default:
			return LanveriaApp.getInstance().getString(R.string.room_state_wait);
		}
	}

	/** Seat label text: white, centred, small. */
	public static void setPaint(Paint paint) {
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(ScreenUtils.scaleX(18));
	}

	/** Bet amounts: gold, bold. */
	public static void applyMoneyPaint(Paint paint) {
		paint.setAntiAlias(true);
		paint.setColor(Color.rgb(0xFF, 0xD7, 0x00));
		paint.setFakeBoldText(true);
		paint.setTextSize(ScreenUtils.scaleX(18));
	}

	/** Images of a player out of the hand are dimmed. */
	public static void applyLight(Paint paint) {
		paint.setAlpha(128);
	}

	/** Texts of a player in the hand. */
	public static void applyDark(Paint paint) {
		paint.setAntiAlias(true);
		paint.setAlpha(255);
		paint.setColor(Color.WHITE);
	}

	/** Texts of a player out of the hand: grey. */
	public static void applySpecialDark(Paint paint) {
		paint.setAntiAlias(true);
		paint.setAlpha(255);
		paint.setColor(Color.GRAY);
	}
}
