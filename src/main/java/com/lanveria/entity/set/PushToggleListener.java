/*
 * Saves the push switch under "autotuisong", which defaults to true in loadSettings; turning it
 * off also shows the R.string.tuosong_set_warn toast, while turning it on shows nothing.
 */
package com.lanveria.entity.set;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.CheckedChangeListener;
import com.lanveria.common.utils.PrefsCache;

class PushToggleListener implements CheckedChangeListener {
    final SetActivity activity;

    PushToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean b) {
        PrefsCache.putBoolean("autotuisong", b);
        if (!b) {
            LanveriaApp.getInstance().showToast(activity.getString(R.string.tuosong_set_warn));
        }
    }
}
