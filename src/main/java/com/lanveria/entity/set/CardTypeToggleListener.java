/*
 * Records the card type hint switch under the "opencardtype" key, which loadSettings reads with a
 * default of true; the on and off states each reach b.g with their own label.
 */
package com.lanveria.entity.set;

import com.lanveria.common.CheckedChangeListener;
import com.lanveria.common.utils.PrefsCache;

class CardTypeToggleListener implements CheckedChangeListener {
    final SetActivity activity;

    CardTypeToggleListener(SetActivity activity){
        this.activity = activity;
    }


    @Override
    public void onToggle(boolean b) {
        if (b) {
            com.umeng.analytics.b.g(activity, "Button-开启牌型提示",
                    "Button-开启牌型提示");
        } else {
            com.umeng.analytics.b.g(activity, "Button-关闭牌型提示",
                    "Button-关闭牌型提示");
        }
        PrefsCache.putBoolean("opencardtype", b);
    }
}
