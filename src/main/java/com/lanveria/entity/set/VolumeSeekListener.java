/*
 * Applies volume only when the drag ends: the progress is saved as "volume", restoreVolume sets
 * the music stream from it, and a level above zero turns the silence switch and "jyms" off.
 */
package com.lanveria.entity.set;

import android.widget.SeekBar;

import com.lanveria.common.utils.PrefsCache;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SetActivity activity;

    VolumeSeekListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Nothing happens mid-drag, so the stream keeps its old level until release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PrefsCache.putInt("volume", seekBar.getProgress()); // 滑动停下后保存音量
        activity.restoreVolume();

        if (activity.getVolume() > 0) {
            activity.silenceToggle.setChecked(false);
            PrefsCache.putBoolean("jyms", false);
        }

    }
}
