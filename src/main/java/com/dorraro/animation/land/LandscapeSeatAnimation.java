package com.dorraro.animation.land;

import com.dorraro.animation.BaseAnimation;

/**
 * A landscape animation tied to one seat; a seat's newer animation ends the older one
 * (AnimationSlotFilter).
 */
public abstract class LandscapeSeatAnimation extends BaseAnimation {
	public int seatIndex;

	protected LandscapeSeatAnimation(int seatIndex) {
		this.seatIndex = seatIndex;
	}
}
