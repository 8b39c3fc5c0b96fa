/*
 * Shows a message icon rising above two seats at once for 800 ms, then marks itself finished. The
 * constructor finds both seat positions once: it maps each index through ChatController's seat
 * slot, then through the portrait seat layout or the landscape lookup tables. It also records the
 * start time. drawFrame works out every position from the wall-clock time since construction, so
 * it keeps no other per-frame state.
 */
package com.dorraro.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.BitmapCache;
import com.dorraro.config.NetworkConfig;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;

public class FlyingMessageAnimation extends BaseAnimation {
	private int  fromX, fromY, toX, toY;
	private long startMillis, nowMillis;
	boolean started = false;

	public FlyingMessageAnimation(int wSeatSlot, int pSeatSlot) {
		if (LanveriaApp.getInstance().isDebugMode()) {
			Logger.info(this, "进入AddFriendSuccess");
		}

		if (LanveriaApp.getInstance().isPortraitNow()) {

			fromX = LayoutConfig.seatLayout().getSeatX(
					ChatController.getInstance().getSeatSlot(wSeatSlot));
			toX = LayoutConfig.seatLayout().getSeatX(
					ChatController.getInstance().getSeatSlot(pSeatSlot));
			fromY = LayoutConfig.seatLayout().getSeatY(
					ChatController.getInstance().getSeatSlot(wSeatSlot));
			toY = LayoutConfig.seatLayout().getSeatY(
					ChatController.getInstance().getSeatSlot(pSeatSlot));
		} else {

			fromX = LevelConfig.lookupTableB(ChatController.getInstance()
					.getSeatSlot(wSeatSlot));
			toX = LevelConfig.lookupTableB(ChatController.getInstance()
					.getSeatSlot(pSeatSlot));
			fromY = LevelConfig.lookupTableC(ChatController.getInstance()
					.getSeatSlot(wSeatSlot));
			toY = LevelConfig.lookupTableC(ChatController.getInstance()
					.getSeatSlot(pSeatSlot));
		}
		// The 800 ms window starts here, at construction, not at the first drawn frame.
		startMillis = System.currentTimeMillis();
	}

	@Override
	public void drawFrame(Canvas canvas) {
		if (LanveriaApp.getInstance().isDebugMode()) {
			Logger.info(this, "进入exec");
		}
		Bitmap mesageBitmap = BitmapCache.getInstance().getBitmap(
				R.drawable.message, NetworkConfig.messageWidth,
				NetworkConfig.messageHeight);
		nowMillis = System.currentTimeMillis();
		long time = nowMillis - startMillis;

		// Multiplying before dividing keeps the rise smooth in long arithmetic. At 400 ms both
		// icons sit 20*400/800 = 10 px above their seats, and they are almost 20 px up at 799 ms.
		// A negative elapsed time draws nothing and does not finish the animation.
		if (time >= 0 && time < 800) {
			long from = fromX;
			long y = fromY - 20 * time / 800;
			long to = toX;
			long tooy = toY - 20 * time / 800;

			if (mesageBitmap != null) {

				canvas.drawBitmap(mesageBitmap, from, y, null);
				canvas.drawBitmap(mesageBitmap, to, tooy, null);
			}
		}

		if (time >= 800) {
			finished = true;
		}
	}

	@Override
	public void reset() {

	}

}
