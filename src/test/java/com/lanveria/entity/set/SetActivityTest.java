/*
 * Drives the settings screen reached from the hall and checks that its switches and sliders act on
 * the device and survive leaving and reopening. Each test reaches the hall through
 * HallActivityTest and taps the settings entry. It then acts on views found by their id names and
 * calls AccountUtil.refreshAccount. Finally it presses back and opens settings again, so the
 * assertions read what the reopened screen restores. dragToTheEnd is the one gesture both sliders
 * share.
 */
package com.lanveria.entity.set;

import static com.lanveria.entity.hall.HallActivityTest.tap;
import static com.lanveria.entity.hall.HallActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanveria.AppDriver;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SlipButton;
import com.lanveria.entity.hall.HallActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
	@Test
	public void togglesAreKeptAndPagesOpen() {
		AppDriver d = HallActivityTest.toHall();
		tap(d, "text_setting");
		// The push switch starts on and the vibrate switch starts off. Each touch flips one of
		// them, and the reopened screen must show both flipped states.
		SlipButton push = (SlipButton) d.find("tuisongButton"), vibrate = (SlipButton) d.find("zd_checkbox");
		assertTrue(push.isChecked());
		assertFalse(vibrate.isChecked());
		touch(push);
		touch(vibrate);
		AccountUtil.refreshAccount();
		d.back();
		d.settle(500);
		tap(d, "text_setting");
		assertFalse(((SlipButton) d.find("tuisongButton")).isChecked());
		assertTrue(((SlipButton) d.find("zd_checkbox")).isChecked());
		tap(d, "down_lay11");
		assertEquals(AboutActivity2.class, d.current().getClass());
		// The terms row opens AboutActivity2 and passes the page to show as the "url" extra.
		assertEquals("http://www.gamestudio.example/termsofservice.html", d.current().getIntent().getStringExtra("url"));
	}

	/** A finger put down at the bar's left end and lifted past its right end. */
	static void dragToTheEnd(SeekBar bar) {
		// The three events carry event times 0, 10 and 20 ms. The move and the up land 50 px past
		// the bar's width, and a SeekBar clamps a touch past its end to its maximum progress.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 5, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() + 50, 5, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth() + 50, 5, 0));
	}

	@Test
	public void slidersSetVolumeAndBrightnessAndNoNewVersionIsSaid() throws Exception {
		AppDriver d = HallActivityTest.toHall();
		// The version check reads this -1 as "no update", so the later check_newVersion tap must
		// produce the latest-version toast.
		LanveriaApp.lastIndex = -1; // the login found no update
		tap(d, "text_setting");
		SetActivity set = (SetActivity) d.current();
		// muted, then the volume slider pulled up: the stream plays at the top, kept, and mute goes off
		touch(d.find("silence_checkbox"));
		assertTrue(((SlipButton) d.find("silence_checkbox")).isChecked());
		dragToTheEnd((SeekBar) d.find("seekbar_volume"));
		AudioManager audio = (AudioManager) set.getSystemService(Context.AUDIO_SERVICE);
		int top = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		assertEquals(top, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(((SlipButton) d.find("silence_checkbox")).isChecked());
		// power saving dims the screen; the brightness slider pulled up lights it fully and ends power saving
		touch(d.find("sdmsButton"));
		// Power saving sets the window brightness to 55/255, which is about 0.216.
		assertEquals(55 / 255f, set.getWindow().getAttributes().screenBrightness, 0.001f);
		dragToTheEnd((SeekBar) d.find("seekbar_yx"));
		// Pulling the brightness slider to its end writes two values: the system setting at 255
		// and the window attribute at 1.0.
		assertEquals(255, Settings.System.getInt(set.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(1f, set.getWindow().getAttributes().screenBrightness, 0.001f);
		assertFalse(((SlipButton) d.find("sdmsButton")).isChecked());
		AccountUtil.refreshAccount();
		d.back();
		d.settle(500);
		tap(d, "text_setting");
		assertEquals(top, ((SeekBar) d.find("seekbar_volume")).getProgress());
		// After reopening, the volume slider matches the stream maximum, while the brightness
		// slider is expected at 200.
		assertEquals(200, ((SeekBar) d.find("seekbar_yx")).getProgress());
		assertFalse(((SlipButton) d.find("sdmsButton")).isChecked());
		tap(d, "check_newVersion");
		// With lastIndex at -1, the check stays on this screen and only shows the latest-version
		// string in a toast. That is why the next tap can still find "about".
		assertEquals(d.app.getString(R.string.latestversion), ((TextView) ShadowToast.getLatestToast().getView()).getText());
		tap(d, "about");
		assertEquals(AboutActivity.class, d.current().getClass());
	}
}
