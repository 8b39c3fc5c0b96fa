/*
 * Message carrying an offset in dp as an Integer. On delivery it converts the offset to pixels and
 * sets it as the hand icon's top margin. run sends one per step while the offset rises.
 */
package com.dorraro.popupwindow.port;

import com.lanveria.common.AppMessage;
import com.lanveria.common.utils.ScreenUtils;

/**
 * 手图标移动消息
 */
class CountUpTask extends AppMessage {
    final TurnOverGestureGuide guide;

    CountUpTask(TurnOverGestureGuide g, int m, Object arg) {
        super(m, arg);
        guide = g;
    }

    @Override
    public void onMessage(int msg, Object arg) {
        guide.setHandTopMargin(ScreenUtils.dpToPx((Integer) arg));
    }
}
