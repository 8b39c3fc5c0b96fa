/*
 * A message that HallNetCallback.reset sends when continueState is 0. When handled, it shows a
 * DailyLoginWindow under popup id 133 on the callback's activity, then calls b.g with the
 * reward-tip label.
 */
package com.lanveria.entity.hall;

import com.lanveria.common.AppMessage;
import com.solratro.DailyLoginWindow;
import com.umeng.analytics.b;

class ShowRewardTipTask extends AppMessage {
    final HallNetCallback owner;

    ShowRewardTipTask(HallNetCallback callback,
            int number, Object body) {
        super(number, body);
        this.owner = callback;
    }

    @Override
    public void onMessage(int number, Object body) {
        DailyLoginWindow dailyLoginPopup = new DailyLoginWindow(owner.activity,
                null);
        owner.activity.showPopup(133, dailyLoginPopup);
        b.g(owner.activity, "进入游戏弹出奖励提示", "进入游戏弹出奖励提示");
    }
}
