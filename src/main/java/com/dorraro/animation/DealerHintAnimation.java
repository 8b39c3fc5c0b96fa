package com.dorraro.animation;

import android.graphics.Canvas;

/**
 * The dealer's speech bubble: the message on the given background, centred horizontally on
 * (centerX, centerY) with its top edge there (the caller's anchor lies near the screen's top,
 * see RoomActivity.showDealerHint), shown for three seconds and fading out.
 */
public class DealerHintAnimation extends BaseAnimation {
	private static final long duration = 3000;
	private final int backgroundRes;
	private final String msg;
	private final int centerX, centerY;
	private final long startMillis;
	private int width;

	public DealerHintAnimation(int backgroundRes, String msg, int centerX, int centerY) {
		this.backgroundRes = backgroundRes;
		this.msg = msg;
		this.centerX = centerX;
		this.centerY = centerY;
		this.startMillis = System.currentTimeMillis();
	}

	@Override
	public void drawFrame(Canvas canvas) {
		long elapsed = System.currentTimeMillis() - startMillis;
		if (elapsed >= duration) {
			finished = true;
			return;
		}
		// The width of the previous frame centres this one; the first frame starts at centerX.
		width = TextBubble.draw(canvas, backgroundRes, msg, centerX - width / 2, centerY,
				TextBubble.fadeAlpha(elapsed, duration, 500));
	}

	@Override
	public void reset() {
	}
}
