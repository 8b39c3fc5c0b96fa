package com.lanveria.tutorial.animation;

/**
 * Told when a tutorial animation step has run its time.
 */
public interface AnimationListener {
	void finish();
}
