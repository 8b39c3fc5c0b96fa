package com.lanveria.entity.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveria.AppDriver;
import com.lanveria.SocialFixture;
import com.lanveria.message.MessageCenter;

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
		assertTrue(d.texts(), d.texts().contains("You got 1000 chips"));
		d.tap("BtnOK");
		d.settle(400);

		// the wheel: the server draws slot 1 (200 chips); the wheel stops with that slot under the pointer
		d.tap("rbutton2");
		d.settle(600);
		d.tap("get_award");
		d.settle(600);
		d.tap("choujiang_anniu");
		d.settle(3000);
		assertEquals(money + 1200, SocialFixture.me().money);
		assertEquals(Integer.valueOf(1), MessageCenter.getInstance().lotteryResult);
		ZhuanPanView wheel = (ZhuanPanView) d.find("choujiang_zhuan");
		assertEquals(292.5f, wheel.angle, 0.01f);
	}
}
