package com.lanveria.tutorial.animation;

/**
 * One step of the tutorial's pointer animation: it lasts duration ms; type 1 moves the pointer,
 * type 2 fades it out. The listener (may be null) is told when the step ends.
 */
public class AnimationStep {
	public final int duration;
	public final int type;
	public final AnimationListener listener;
	public long startTime;

	public AnimationStep(int duration, int type, AnimationListener listener) {
		this.duration = duration;
		this.type = type;
		this.listener = listener;
	}
}
