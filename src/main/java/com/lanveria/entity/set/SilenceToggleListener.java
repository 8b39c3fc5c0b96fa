/*
 * Drives the silence switch: on sets the music stream to 0, off restores the saved "volume" level,
 * and either way the volume bar is re-read from the stream.
 */
package com.lanveria.entity.set;

import android.media.AudioManager;

import com.lanveria.common.CheckedChangeListener;
import com.lanveria.common.utils.PrefsCache;

class SilenceToggleListener implements CheckedChangeListener {
    final SetActivity activity;

    SilenceToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean b) {
        activity.silenceToggle.setChecked(b);
        PrefsCache.putBoolean("jyms", b);
        if (activity.silenceToggle.isChecked()) { //静音时，拉动seekBar为静音
            activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
                    AudioManager.FLAG_PLAY_SOUND);
            activity.volumeSeekBar.setProgress(activity.getVolume());
        } else {//恢复静音时，拉动seekBar为上次保存的音乐值
            // A saved level of 0 would restore silence, so 5 is stored first; e.g. muted from 0,
            // turning silence off plays at 5.
            if (PrefsCache.getInt("volume", 0) == 0) {
                PrefsCache.putInt("volume", 5);
            }
            activity.restoreVolume();
            activity.volumeSeekBar.setProgress(activity.getVolume());
        }
    }
}
