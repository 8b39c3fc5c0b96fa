package com.dorraro.surface;

import android.graphics.Canvas;

import com.lanveria.common.LanveriaApp;
import com.dorraro.animation.BaseAnimation;
import com.dorraro.message.MessageCenter;

public class RoomOverlay {

    /**
     * Drawing order sets stacking: listed animations first, then the front animation, then tick,
     * then the back animation, which is drawn last and covers the rest.
     */
    public void draw(Canvas canvas) {
        LanveriaApp.getInstance().setChipCount(MessageCenter.get().getChipCount());
        MessageCenter.get().refresh();
        MessageCenter.get().forEach(new CanvasDrawListener(this, canvas));
        MessageCenter.get().sortAnimations();
        BaseAnimation baseanimation = MessageCenter.get().getFrontAnimation();
        if (baseanimation != null && !baseanimation.finished) {
            baseanimation.drawFrame(canvas);
        }
        MessageCenter.get().tick();
        baseanimation = MessageCenter.get().getBackAnimation();
        if (baseanimation != null && !baseanimation.finished) {
            baseanimation.drawFrame(canvas);
        }
    }
}
