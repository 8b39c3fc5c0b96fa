package com.dorraro.animation;

import android.graphics.Canvas;

/**
 * Common base type for the room animations.
 */
public abstract class BaseAnimation implements Comparable, AnimationHandle {
    /**
     * Set once the animation is done.
     */
    public boolean finished = false;
    /**
     * Used to order animations relative to each other.
     */
    public int order = 0;

    /**
     * Compares this Animation with the specified Animation to determine their relative ordering
     *
     * @param other the Animation to be compared.
     * @return responds with <i>-1</i> if the <b>this</b> animation has a lower order, <i>1</i> if <b>other</b>
     *         has a lower order, <i>0</i> if the orders are equal.
     */
    public int compareOrder(BaseAnimation other) {
        // Ascending by order: a lower order sorts first, and equal orders compare as equal.
        int otherOrder = other.order;
        if (otherOrder < order) {
            return 1;
        } else if (otherOrder > order) {
            return -1;
        } else {
            return 0;
        }
    }

    public abstract void drawFrame(Canvas canvas);

    @Override
    public int compareTo(Object o) {
        // The raw Comparable cast throws ClassCastException for anything that is not a
        // BaseAnimation.
        return compareOrder((BaseAnimation) o);
    }

    public abstract void reset();

    /**
     * Subclasses may override this to ignore outside end requests.
     */
    public void finish(){
        finished = true;
    }
}
