package com.dorraro.animation.land;

import android.graphics.Canvas;

import com.dorraro.animation.ChatBubbleAnimation;

/**
 * A player's chat bubble at (x, y) next to the seat, in landscape.
 */
public class LandChatAnimation extends LandscapeSeatAnimation {
	private final ChatBubbleAnimation bubble;

	public LandChatAnimation(int seat, int backgroundRes, String msg, int x, int y) {
		super(seat);
		bubble = new ChatBubbleAnimation(backgroundRes, msg, x, y);
	}

	@Override
	public void drawFrame(Canvas canvas) {
		if (!bubble.draw(canvas)) {
			finished = true;
		}
	}

	@Override
	public void reset() {
	}
}
