package com.lanveria.entity.set;

import static com.lanveria.entity.hall.HallActivityTest.tap;
import static com.lanveria.entity.hall.HallActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanveria.AppDriver;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.SlipButton;
import com.lanveria.entity.hall.HallActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
	@Test
	public void togglesAreKeptAndPagesOpen() {
		AppDriver d = HallActivityTest.toHall();
		tap(d, "text_setting");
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
		assertEquals("http://www.gamestudio.example/termsofservice.html", d.current().getIntent().getStringExtra("url"));
	}
}
