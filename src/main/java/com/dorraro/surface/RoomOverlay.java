/*
 * Draws the animation layer once per frame. It copies the chip count from MessageCenter into the
 * app, refreshes the queue and draws every animation through CanvasDrawListener, then sorts it.
 * The front animation is drawn before tick() and the back animation after it, each only while it
 * is unfinished.
 */
package com.dorraro.surface;

import android.graphics.Canvas;

import com.lanveria.common.LanveriaApp;
import com.dorraro.animation.BaseAnimation;
import com.dorraro.message.MessageCenter;

public class RoomOverlay {

    public void draw(Canvas canvas) {
        LanveriaApp.getInstance().setChipCount(MessageCenter.getInstance().getChipCount());
        MessageCenter.getInstance().refresh();
        MessageCenter.getInstance().forEach(new CanvasDrawListener(this, canvas));
        MessageCenter.getInstance().sortAnimations();
        BaseAnimation baseanimation = MessageCenter.getInstance().getFrontAnimation();
        if (baseanimation != null && !baseanimation.finished) {
            baseanimation.drawFrame(canvas);
        }
        MessageCenter.getInstance().tick();
        baseanimation = MessageCenter.getInstance().getBackAnimation();
        if (baseanimation != null && !baseanimation.finished) {
            baseanimation.drawFrame(canvas);
        }
    }
}
