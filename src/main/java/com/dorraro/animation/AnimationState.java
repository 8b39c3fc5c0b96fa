package com.dorraro.animation;

/**
 * Phases of an ExpressionGIFView: flying to the seat, playing its frames, and waiting (idle or
 * finished).
 */
public enum AnimationState {
	MOVING, PLAYING, WAIT_FINISH
}
