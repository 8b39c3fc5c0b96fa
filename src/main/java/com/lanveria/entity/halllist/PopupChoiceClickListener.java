/*
 * On a tap, picks a popup based on MessageCenter's unread count. With zero unread it shows a
 * BuyTipPopupWindow; otherwise it shows a MessagePopupWindow. Both are centred with zero offsets.
 */
package com.lanveria.entity.halllist;

import android.view.Gravity;
import android.view.View;

import com.lanveria.message.MessageCenter;
import com.solratro.BuyTipPopupWindow;
import com.solratro.MessagePopupWindow;

/**
 * 根据未读消息数显示购买提示或消息弹框的事件监听器
 */
class PopupChoiceClickListener implements View.OnClickListener {

    final HallListActivity activity;

    PopupChoiceClickListener(HallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MessageCenter.getInstance().getUnreadCount() == 0) {
            activity.showPopup(228, new BuyTipPopupWindow(activity, null), Gravity.CENTER, 0, 0,
                    true);
        } else {
            // The static roomListLoaded flag is set only on the message branch, before that popup
            // is shown, and it stays set for every instance.
            HallListActivity.roomListLoaded = true;
            activity.showPopup(199, new MessagePopupWindow(activity, null),
                    Gravity.CENTER, 0, 0, true);
        }
    }
}
