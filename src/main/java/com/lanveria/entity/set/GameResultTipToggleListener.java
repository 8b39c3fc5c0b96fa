/*
 * Saves the game-result tip switch under the "gameresulttip" key, which loadSettings reads with a
 * default of true, after b.g gets a separate label for the on and off states.
 */
package com.lanveria.entity.set;

import com.lanveria.common.CheckedChangeListener;
import com.lanveria.common.utils.PrefsCache;

class GameResultTipToggleListener implements CheckedChangeListener {
    final SetActivity activity;

    GameResultTipToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean b) {
        if (b) {
            com.umeng.analytics.b.g(activity, "button-游戏币结算开启",
                    "提醒开启");
        } else {
            com.umeng.analytics.b.g(activity, "button-游戏币结算关闭",
                    "提醒关闭");
        }
        PrefsCache.putBoolean("gameresulttip", b);
    }
}
