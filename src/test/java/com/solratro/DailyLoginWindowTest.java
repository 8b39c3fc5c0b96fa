/*
 * Logs in and marks registration-gift days 2 to 4 as collected, then leaves the hall and comes
 * back. It checks that the daily reward window lists its amounts and that claiming it adds the
 * day-1 amount and relabels the button.
 */
package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.lanveria.AppDriver;
import com.lanveria.SocialFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyLoginWindowTest {
	/**
	 * Launches, waits, taps the login button and waits again, returning the driver in the hall.
	 */
	static AppDriver login() {
		AppDriver d = AppDriver.launch();
		d.settle(2500);
		d.tap("login_kakao");
		d.settle(2500);
		return d;
	}

	@Test
	public void hallShowsTheDailyRewardAndClaimsIt() {
		AppDriver d = login();
		for (int day = 2; day <= 4; day++) { // a player who has collected the registration gifts: the daily reward shows alone
			SocialFixture.me().extra.put("hall.regGift" + day, 1);
		}
		com.lanveria.entity.hall.HallActivityTest.tap(d, "text_setting");
		// Coming back to the hall shows it with the gift flags set just above.
		com.lanveria.entity.hall.HallActivityTest.backToHall(d);
		String shown = d.texts();
		assertTrue(shown, shown.contains("day_1: +1000") && shown.contains("day_6: +6000"));
		long money = SocialFixture.me().money;
		d.tap("get_award");
		d.settle(600);
		// The day-1 reward is 1000, as the list at 492 shows.
		assertEquals(money + 1000, SocialFixture.me().money);
		assertEquals("Claimed", ((Button) d.find("get_award")).getText().toString());
	}
}
