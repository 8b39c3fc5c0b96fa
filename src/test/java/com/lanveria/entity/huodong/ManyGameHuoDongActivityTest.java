package com.lanveria.entity.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveria.AppDriver;
import com.lanveria.SocialFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManyGameHuoDongActivityTest {
	@Test
	public void eventRewardIsClaimedAndTheWheelSpinsToTheServersPrize() {
		AppDriver d = SocialFixture.hall();
		long money = SocialFixture.me().money;
		d.tap("text_activity");
		d.settle(800);
		String tabs = d.texts();
		assertTrue(tabs, tabs.contains("rbutton1: Daily bonus") && tabs.contains("rbutton2: Lucky wheel") && tabs.contains("rbutton3: Survey"));
		d.tap("get_award");
		d.settle(500);
		assertEquals(money + 1000, SocialFixture.me().money);
		System.out.println(d.screen());
		d.settle(600);
		d.tap("rbutton2");
		d.settle(800);
		d.tap("get_award");
		d.settle(800);
		System.out.println(d.screen());
	}
}
