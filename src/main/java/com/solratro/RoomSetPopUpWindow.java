/*
 * Builds the table's settings popup over two shared stores, the music stream of AudioManager and
 * boolean or int values in PrefsCache. createPopupWindow sets the seekbar from the current stream
 * level and each checkbox from its key, and only then attaches this object as their listener.
 * Checkbox changes write their key back, and the mute box also drives the stream volume. The
 * seekbar sets the volume while it is dragged and saves the level when released. The mute box and
 * the seekbar update each other: unmuting moves the bar, and a drag above 0 clears the mute box.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.utils.PrefsCache;
import com.dorraro.RoomActivity;

/**
 * The table menu's settings (popup 137): music volume, and the vibrate, auto sit-down, mute and
 * card-type hint switches, kept under the same preference keys as the hall's SetActivity.
 */
public class RoomSetPopUpWindow extends BasePopup implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Obtained in createPopupWindow; every listener method uses it, so they depend on the window
	 * having been built first.
	 */
	private AudioManager audioManager;
	private SeekBar volumeSeekBar;
	private CheckBox vibrateCheck;
	private CheckBox autoSitCheck;
	private CheckBox muteCheck;
	private CheckBox cardTypeCheck;

	public RoomSetPopUpWindow(RoomActivity activity) {
		super(activity, null);
	}

	@Override
	public PopupWindow createPopupWindow() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.room_set_popupwindow, null);
		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		volumeSeekBar = (SeekBar) view.findViewById(R.id.menu_ld_seekbar);
		// The bar's range equals the stream's, so progress is the volume level itself.
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setOnSeekBarChangeListener(this);
		// Each switch is bound to a preference key and a default used when that key is unset; auto
		// sit-down and the card-type hint default to on.
		vibrateCheck = bind(view, R.id.menu_zd_check, "zdms", false);
		autoSitCheck = bind(view, R.id.menu_zx_check, "automatic", true);
		muteCheck = bind(view, R.id.menu_jy_check, "jyms", false);
		cardTypeCheck = bind(view, R.id.menu_cardtype_check, PrefsCache.openCardTypeKey, true);
		return popupWindow;
	}

	private CheckBox bind(View view, int id, String key, boolean def) {
		CheckBox box = (CheckBox) view.findViewById(id);
		// The box is checked before its listener is attached, so setting the initial state writes
		// nothing back.
		box.setChecked(PrefsCache.getBoolean(key, def));
		box.setOnCheckedChangeListener(this);
		return box;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The buttons are told apart by identity with the boxes stored by bind.
		if (button == vibrateCheck) {
			PrefsCache.putBoolean("zdms", checked);
		} else if (button == autoSitCheck) {
			PrefsCache.putBoolean("automatic", checked);
		} else if (button == cardTypeCheck) {
			PrefsCache.putBoolean(PrefsCache.openCardTypeKey, checked);
		} else if (button == muteCheck) {
			PrefsCache.putBoolean("jyms", checked);
			if (checked) {
				// Muting sets only the stream to 0 and leaves the saved "volume", so unmuting can
				// return to it.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			} else {
				// Unmuting with a saved 0 uses level 5, as in the hall settings.
				if (PrefsCache.getInt("volume", 0) == 0) {
					PrefsCache.putInt("volume", 5);
				}
				// A saved level of 7 restores 7, and a saved 0 has just been raised to 5.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, PrefsCache.getInt("volume", 0), 0);
			}
			// This programmatic change reaches onProgressChanged with fromUser false, so it sets
			// no volume itself.
			volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only drags change the stream, which keeps programmatic bar updates from feeding back
		// into it.
		if (fromUser) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/** Saves the level; a level above 0 clears the mute switch. */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		PrefsCache.putInt("volume", seekBar.getProgress());
		// Unchecking the box runs onCheckedChanged's unmute branch, which applies the level just
		// saved. Dragging to 3 while muted saves 3 and plays at 3; dragging to 0 leaves the mute
		// box as it is.
		if (seekBar.getProgress() > 0 && muteCheck.isChecked()) {
			muteCheck.setChecked(false);
		}
	}
}
