/*
 * Bounces a pointer bitmap up and down at a fixed x position while ChatController's pointerEnabled
 * flag is on. It also counts in preferences how many times one has been created. drawArrow moves
 * the arrow between two scaled y bounds and restarts the sweep timer at each bound, so every sweep
 * takes 600 ms whatever the distance.
 */
package com.dorraro.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.message.ChatController;

public class PointerArrowAnimation extends BaseAnimation {
	private boolean movingDown = true;
	private Bitmap arrowBitmap = null;
	private long time = 0;

	private long cycleStartMillis;

	private int minY, maxY;

	public PointerArrowAnimation() {
		arrowBitmap = BitmapCache.getInstance().getBitmap(R.drawable.pointer,
				0, 0);
		cycleStartMillis = System.currentTimeMillis();
		minY =  ScreenUtils.scaleX(233);
		maxY =  ScreenUtils.scaleX(268);

		// Stores 1 when the stored count is 0 or absent and increments it otherwise, so each
		// construction adds one.
		if (PrefsCache.getInt("pointer_arrow", 0) != 0) {
			PrefsCache.putInt("pointer_arrow",
					PrefsCache.getInt("pointer_arrow", 0) + 1);
		} else {
			PrefsCache.putInt("pointer_arrow", 1);
		}
	}

	@Override
	public void reset() {

	}

	private long nowMillis;

	private void drawArrow(Canvas canvas) {
		nowMillis = System.currentTimeMillis();
		long millisPast = nowMillis - cycleStartMillis;

		if (ChatController.getInstance().pointerEnabled && time < 8000) {

			int length = maxY  - minY;
			long yPosition = 0;
			if (millisPast >= 0) {
				if (movingDown) {
					// If the bounds are 35 px apart, 300 ms into a downward sweep gives minY +
					// 300*35/600 = minY + 17 px.
					yPosition = millisPast * length / 600
							+  ScreenUtils.scaleX(233);
				} else {
					yPosition =  ScreenUtils.scaleX(268)
							- millisPast * length / 600;
				}

				if (yPosition >= ScreenUtils.scaleX(268)) {
					movingDown = false;
					cycleStartMillis = System.currentTimeMillis();
				} else if (yPosition <=  ScreenUtils.scaleX(233)) {
					movingDown = true;
					cycleStartMillis = System.currentTimeMillis();
				}
				if (arrowBitmap != null)
					canvas.drawBitmap(arrowBitmap,
							ScreenUtils.scaleY(388), yPosition, null);

			}

		// This counts frames, not milliseconds: the 8000 limit is reached after 160 drawn frames
		// whatever the frame rate.
		time += 50;
		} else {
			// Once this branch runs, the bitmap reference is dropped and never reloaded, so later
			// frames draw nothing even if pointerEnabled turns back on.
			if (arrowBitmap != null && !arrowBitmap.isRecycled()) {
				arrowBitmap = null;
			}
		}
	}

	@Override
	public void drawFrame(Canvas canvas) {
		drawArrow(canvas);
	}

}
