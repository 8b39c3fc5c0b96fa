package com.dorraro.animation;

import android.graphics.Canvas;

/**
 * A chat message shown in a bubble at a seat for four seconds, fading out at the end. Shared by
 * the landscape and portrait chat animations.
 */
public class ChatBubbleAnimation {
	private static final long duration = 4000;
	private final int backgroundRes;
	private final String msg;
	private final int x, y;
	private final long startMillis = System.currentTimeMillis();

	public ChatBubbleAnimation(int backgroundRes, String msg, int x, int y) {
		this.backgroundRes = backgroundRes;
		this.msg = msg;
		this.x = x;
		this.y = y;
	}

	/** Draws the bubble; returns false once its time is over. */
	public boolean draw(Canvas canvas) {
		long elapsed = System.currentTimeMillis() - startMillis;
		if (elapsed >= duration) {
			return false;
		}
		TextBubble.draw(canvas, backgroundRes, msg, x, y, TextBubble.fadeAlpha(elapsed, duration, 600));
		return true;
	}
}
