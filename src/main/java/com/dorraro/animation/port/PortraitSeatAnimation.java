package com.dorraro.animation.port;

import com.dorraro.animation.BaseAnimation;

/**
 * A portrait animation tied to one seat; a seat's newer animation ends the older one
 * (AnimationSlotFilter).
 */
public abstract class PortraitSeatAnimation extends BaseAnimation {
	public int seatIndex;

	protected PortraitSeatAnimation(int seatIndex) {
		this.seatIndex = seatIndex;
	}
}
