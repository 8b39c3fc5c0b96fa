/*
 * Drives the sdms switch: turning it on pins brightness to the lowest level and turns zdms off,
 * and turning it off raises brightness to a fixed middle level.
 */
package com.lanveria.entity.set;

import com.lanveria.common.CheckedChangeListener;
import com.lanveria.common.utils.PrefsCache;

class SdmsToggleListener implements CheckedChangeListener {
    final SetActivity activity;

    SdmsToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean b) {
        activity.sdmsToggle.setChecked(b);
        PrefsCache.putBoolean("sdms", b);
        if (activity.sdmsToggle.isChecked()) {
            activity.zdmsToggle.setChecked(false);
            activity.brightnessSeekBar.setProgress(0);
            // Progress 0 matches brightness 55, so the window gets 55/255, about 0.22; it is
            // applied here because programmatic setProgress skips the seek listener's preview.
            activity.layoutParams.screenBrightness = ((float) activity.minBrightness) / (activity.maxBrightness+activity.minBrightness);
            activity.getWindow().setAttributes(activity.layoutParams);
        } else { //关闭省电模式后，拉动seekBar为某个固定值
            activity.brightnessSeekBar.setProgress(activity.minBrightness);
            // Progress 55 means brightness 55+55=110, so the window gets 110/255, about 0.43,
            // which keeps the bar and the screen in step.
            activity.layoutParams.screenBrightness =  ((float) (2*activity.minBrightness)) / (activity.maxBrightness+activity.minBrightness);
            activity.getWindow().setAttributes(activity.layoutParams);
        }
    }
}
