package com.dorraro.animation;

/**
 * A running animation as held by the seat registry, which can end it early.
 */
public interface AnimationHandle {
	void finish();
}
