/*
 * Holds a message whose onMessage opens a BoxTaskPopup under popup id 7777, sized
 * ScreenUtils.scaleX(330) by ScreenUtils.scaleY(426) with the NewerCardTypePopAni style;
 * RoomTouchHandler sends one when the card-type area is tapped.
 */
package com.dorraro.manager.port;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.lanveria.common.utils.ScreenUtils;
import com.solratro.BoxTaskPopup;
import com.dorraro.RoomActivity;

/**
 * 牌型提示对话框
 */
class CardTypeDialog extends AppMessage {
    final RoomTouchHandler manager;
    private final RoomActivity activity;

    CardTypeDialog(RoomTouchHandler manager, int msgId, Object obj, RoomActivity activity) {
        super(msgId, obj);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onMessage(int what, Object msg) {
        // The what and msg arguments are ignored, so every delivery shows the same popup.
        activity.showPopup(7777,
                new BoxTaskPopup(activity), 0,
                ScreenUtils.scaleX(330), ScreenUtils.scaleY(426),
                R.style.NewerCardTypePopAni);
    }
}
