/*
 * Maps the brightness seek bar onto screen brightness: dragging previews the level on this window
 * only, while releasing writes it to the system setting and switches the sdms mode off.
 */
package com.lanveria.entity.set;

import android.widget.SeekBar;

import com.lanveria.common.utils.PrefsCache;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SetActivity activity;

    BrightnessSeekListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, such as those in SdmsToggleListener and loadSettings,
        // arrive with fromUser false and skip this preview.
        if (fromUser) {
            int i = seekBar.getProgress() + activity.minBrightness; //获取当前seekBar的值
            // Progress 0..200 plus 55 gives 55..255, divided by 255 for a 0..1 window level; e.g.
            // progress 100 gives 155/255, about 0.61.
            activity.layoutParams.screenBrightness = ((float) i) / (activity.maxBrightness+activity.minBrightness);
            activity.getWindow().setAttributes(activity.layoutParams);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int i = seekBar.getProgress() + activity.minBrightness; //获取当前seekBar的值
        activity.setBrightness(activity.getContentResolver(), i);
        activity.sdmsToggle.setChecked(false);
        PrefsCache.putBoolean("sdms", false);
    }
}
