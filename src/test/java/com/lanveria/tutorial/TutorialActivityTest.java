/*
 * Opens the tutorial from the hall and checks that pressing back asks before leaving, quoting the
 * progress, and that cancelling stays put. Then it taps the table eight times and expects 5000
 * chips. A ninth tap moves on to RoomActivity.
 */
package com.lanveria.tutorial;

import static com.lanveria.entity.hall.HallActivityTest.tap;
import static com.lanveria.entity.hall.HallActivityTest.text;
import static com.lanveria.entity.hall.HallActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dorraro.RoomActivity;
import com.lanveria.AppDriver;
import com.lanveria.common.AccountUtil;
import com.lanveria.entity.hall.HallActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
	@Test
	public void tutorialStepsToTheEndAndQuittingAsksFirst() {
		AppDriver d = HallActivityTest.toHall();
		tap(d, "teaching");
		assertTrue(d.current() instanceof TutorialActivity);
		AccountUtil.refreshAccount();
		d.back();
		assertEquals("You have finished 32% of the tutorial. Leave now?", text(d, "textTest"));
		tap(d, "BtnCancel");
		assertTrue(d.current() instanceof TutorialActivity);
		ViewGroup root = d.current().findViewById(android.R.id.content);
		// The table is found by position, the fourth child of the content root's first child, so
		// reordering that layout breaks this test.
		View table = ((ViewGroup) root.getChildAt(0)).getChildAt(3);
		// Money is read after the cancel, so only the eight taps' reward is measured.
		long before = HallActivityTest.user().money;
		for (int i = 0; i < 8; i++) {
			touch(table);
		}
		d.settle(1000);
		assertEquals(before + 5000, HallActivityTest.user().money);
		touch(table);
		d.settle(300);
		assertEquals(RoomActivity.class, d.current().getClass());
	}
}
