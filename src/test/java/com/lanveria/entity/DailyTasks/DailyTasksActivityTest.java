/*
 * Opens the daily rewards screen from a fresh hall, where the login mission already stands at 5/5.
 * It claims that mission and checks that the server credits 500 chips and stores "2" as the
 * mission's state. It then checks that the refreshed list shows the claimed mission as done, below
 * the open one.
 */
package com.lanveria.entity.DailyTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveria.AppDriver;
import com.lanveria.SocialFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyTasksActivityTest {
	@Test
	public void aFinishedMissionIsClaimedAndTheListRefreshed() {
		AppDriver d = SocialFixture.hall();
		// The balance is read from the server record before the claim, so the later assert checks
		// exactly the 500 credited.
		long money = SocialFixture.me().money;
		d.tap("function_rewards");
		d.settle(600);
		DailyTasksActivity a = (DailyTasksActivity) d.current();
		assertEquals(2, a.listView.getAdapter().getCount());
		assertTrue(d.texts(), d.texts().contains("state: 5/5"));
		// Row 0 is the finished login mission, since the claim changes DailyLogin. Every row has a
		// get_award view, so the button is found inside that row's child.
		a.listView.getChildAt(0).findViewById(com.lanveria.androidmarket.kakao.R.id.get_award).performClick();
		d.settle(800);
		assertEquals(money + 500, SocialFixture.me().money);
		assertEquals("2", SocialFixture.me().extra.get("social.mission.DailyLogin"));
		// refreshed: the claimed mission is done and sorted after the open one
		String texts = d.texts();
		assertTrue(texts, texts.indexOf("Play 5 hands") < texts.indexOf("Log in today") && texts.contains("get_award: Done"));
	}
}
