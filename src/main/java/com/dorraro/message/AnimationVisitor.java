package com.dorraro.message;

import com.dorraro.animation.BaseAnimation;

/**
 * Visits the queued animations (MessageCenter.forEach and the filters): called with the index and
 * the animation; returning false stops the walk.
 */
public interface AnimationVisitor {
	boolean visit(int index, BaseAnimation animation);
}
