/*
 * Visitor that RoomOverlay.draw hands to MessageCenter.forEach: each visited animation draws its
 * current frame onto the canvas captured at construction, and visit returns true for every
 * animation.
 */
package com.dorraro.surface;

import android.graphics.Canvas;

import com.dorraro.animation.BaseAnimation;
import com.dorraro.message.AnimationVisitor;

class CanvasDrawListener
        implements AnimationVisitor {

    private final Canvas canvas;
    final RoomOverlay overlay;

    CanvasDrawListener(RoomOverlay roomoverlay, Canvas targetCanvas) {
        super();
        overlay = roomoverlay;
        canvas = targetCanvas;
    }


    @Override
    public boolean visit(int i, BaseAnimation baseanimation) {
        baseanimation.drawFrame(canvas);
        return true;
    }
}
