/*
 * Walks from the hall to the support screen and checks that the FAQ list has rows. Sending
 * feedback with an empty text stores nothing under the user's "hall.feedback", while a typed text
 * is stored there and then listed in the history.
 */
package com.lanveria.entity.help;

import static com.lanveria.entity.hall.HallActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.lanveria.AppDriver;
import com.lanveria.entity.hall.HallActivityTest;
import com.lanveria.stub.php.PhpStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
	@Test
	public void faqFeedbackAndHistory() {
		AppDriver d = HallActivityTest.toHall();
		tap(d, "text_help");
		tap(d, "apet_btn");
		d.settle(800);
		assertTrue(d.current() instanceof SupportActivity);
		assertTrue(((ListView) d.find("faqlist")).getAdapter().getCount() > 0);
		PhpStub.User u = HallActivityTest.user();
		tap(d, "simit_info_btn");
		d.settle(500);
		assertEquals("[]", String.valueOf(u.extra.getOrDefault("hall.feedback", "[]"))); // empty text: nothing sent
		d.type("editinfo", "My chips vanished");
		tap(d, "simit_info_btn");
		d.settle(1000);
		assertEquals("[My chips vanished]", String.valueOf(u.extra.get("hall.feedback")));
		tap(d, "history_info_btn");
		d.settle(800);
		// The screen texts double as the failure message, so a missing entry shows what was on
		// screen.
		assertTrue(d.texts(), d.texts().contains("My chips vanished"));
	}
}
