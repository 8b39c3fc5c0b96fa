/*
 * Stores the localize switch under the "gamelocalzetip" key, which loadSettings reads with a
 * default of false; each state change also reaches b.g with its own label.
 */
package com.lanveria.entity.set;

import com.lanveria.common.CheckedChangeListener;
import com.lanveria.common.utils.PrefsCache;

class LocalizeToggleListener implements CheckedChangeListener {
    final SetActivity activity;

    LocalizeToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean b) {
        if (b) {
            com.umeng.analytics.b.g(activity, "btn_本地化开启", "本地化开启");
        } else {
            com.umeng.analytics.b.g(activity, "btn_本地化关闭", "本地化关闭");
        }
        PrefsCache.putBoolean("gamelocalzetip", b);
    }
}
