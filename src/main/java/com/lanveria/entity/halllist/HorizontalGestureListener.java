/*
 * Gesture listener whose onScroll returns true only when the horizontal distance exceeds the
 * vertical distance; equal distances count as vertical.
 */
package com.lanveria.entity.halllist;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return !(Math.abs(distanceY) >= Math.abs(distanceX));
    }
}
