/*
 * Message that closes its TurnOverGestureGuide when it is delivered; finishGuide sends one from
 * the animation thread.
 */
package com.dorraro.popupwindow.port;

import com.lanveria.common.AppMessage;

class CloseTask extends AppMessage {

    final TurnOverGestureGuide guide;

    CloseTask(TurnOverGestureGuide g, int m, Object arg) {
        super(m, arg);
        guide = g;
    }

    @Override
    public void onMessage(int msg, Object arg) {
        guide.close();
    }
}
