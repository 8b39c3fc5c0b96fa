/*
 * Drives the app to a card table, flips four switches in the table menu's settings window, checks
 * that music is muted at once, then goes back to the hall and checks that the settings screen's
 * slip buttons show the flipped values.
 */
package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.widget.CheckBox;

import com.lanveria.AppDriver;
import com.lanveria.common.SlipButton;
import com.lanveria.entity.set.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomSetPopUpWindowTest {
	/** Switches set from the table menu mute the sound at once and are the ones the hall's settings show. */
	@Test
	public void tableSettingsAreTheHallSettings() {
		AppDriver d = TableFixture.atTable();
		d.settle(500); // taps closer than 500 ms are dropped
		d.tap("menu_but").settle(300);
		d.tap("room_set").settle(300);
		// menu_zd_check starts off and menu_cardtype_check starts on, so after one tap each the
		// hall must show zd_checkbox on and paixingButton off, which defaults alone would not
		// give.
		assertFalse(((CheckBox) d.find("menu_zd_check")).isChecked());
		assertTrue(((CheckBox) d.find("menu_cardtype_check")).isChecked());
		d.tap("menu_zd_check").tap("menu_cardtype_check").tap("menu_jy_check").tap("menu_zx_check");
		AudioManager audio = (AudioManager) d.current().getSystemService(Context.AUDIO_SERVICE);
		// The music stream reads 0 right after the taps, before the window is closed, so the mute
		// takes effect without any later save step.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		d.settle(500);
		d.tap("menu_but").settle(300);
		d.tap("back_to_hall").settle(300);
		// BtnOK confirms leaving the table; the 1500 ms settle lets the hall open before
		// text_setting is tapped.
		d.tap("BtnOK").settle(1500);
		d.tap("text_setting").settle(500);
		assertEquals(d.screen(), SetActivity.class, d.current().getClass());
		assertTrue(((SlipButton) d.find("zd_checkbox")).isChecked());
		assertTrue(((SlipButton) d.find("silence_checkbox")).isChecked());
		assertFalse(((SlipButton) d.find("paixingButton")).isChecked());
		assertFalse(((SlipButton) d.find("automaticsatdownButton")).isChecked());
	}
}
