/*
 * Drives the zdms switch: it saves the state in zdmsEnabled and "zdms", vibrates for 500 ms when
 * turned on except on the first call, and while the switch is checked it turns sdms off and saves
 * it as false.
 */
package com.lanveria.entity.set;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.CheckedChangeListener;
import com.lanveria.common.utils.PrefsCache;

class ZdmsToggleListener implements CheckedChangeListener {
    final SetActivity activity;

    ZdmsToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean b) {
        activity.zdmsEnabled = b;
        PrefsCache.putBoolean("zdms", activity.zdmsEnabled);
        if (b && !activity.firstZdmsChange) {
            LanveriaApp.getInstance().vibrator.vibrate(500);
        }
        activity.firstZdmsChange = false;
        if (activity.zdmsToggle.isChecked()) {
            activity.sdmsToggle.setChecked(false);
            PrefsCache.putBoolean("sdms", false);
        }
    }
}
