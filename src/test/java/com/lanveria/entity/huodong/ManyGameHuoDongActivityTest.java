/*
 * Drives the events screen from the social fixture's hall and checks each tab's reward against the
 * stub server's user. It covers chips added on a claim, the reward button's visibility and enabled
 * state, survey answers stored as JSON, the details form for a points prize, and the free-games
 * list. The events() helper opens a fresh player's screen on one tab, while the state test puts
 * the user's extra values in before opening it so the first load reads them.
 */
package com.lanveria.entity.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanveria.AppDriver;
import com.lanveria.SocialFixture;
import com.lanveria.message.MessageCenter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManyGameHuoDongActivityTest {
	@Test
	public void eventRewardIsClaimedAndTheWheelSpinsToTheServersPrize() {
		AppDriver d = SocialFixture.hall();
		// Baseline before any claim; later checks add to it, first 1000 for the daily bonus and
		// then 200 from the wheel.
		long money = SocialFixture.me().money;
		d.tap("text_activity");
		d.settle(800);
		String tabs = d.texts();
		assertTrue(tabs, tabs.contains("rbutton1: Daily bonus") && tabs.contains("rbutton2: Lucky wheel") && tabs.contains("rbutton3: Survey"));
		d.tap("get_award");
		d.settle(500);
		assertEquals(money + 1000, SocialFixture.me().money);
		assertTrue(d.texts(), d.texts().contains("You got 1000 chips"));
		// After a claim the button is hidden, not just disabled.
		assertEquals(View.GONE, ((ManyGameHuoDongActivity) d.current()).rewardButton.getVisibility());
		d.tap("BtnOK");
		d.settle(400);

		// the wheel: the server draws slot 1 (200 chips); the wheel stops with that slot under the pointer
		d.tap("rbutton2");
		d.settle(600);
		d.tap("get_award");
		d.settle(600);
		d.tap("choujiang_anniu");
		// The long settle lets the spin finish before the balance, the drawn slot and the wheel's
		// angle are read.
		d.settle(3000);
		// 1000 from the daily bonus plus 200 from the wheel gives money + 1200.
		assertEquals(money + 1200, SocialFixture.me().money);
		assertEquals(Integer.valueOf(1), MessageCenter.getInstance().lotteryResult);
		ZhuanPanView wheel = (ZhuanPanView) d.find("choujiang_zhuan");
		// The wheel's final angle for slot 1, compared with a tolerance of 0.01.
		assertEquals(292.5f, wheel.angle, 0.01f);
		assertEquals("You got 200 chips", ShadowToast.getTextOfLatestToast());
	}

	/** Opens the events screen of a fresh player and picks the tab (rbutton1-6). */
	private static AppDriver events(String tab) {
		AppDriver d = SocialFixture.hall();
		d.tap("text_activity");
		d.settle(800);
		d.tap(tab);
		d.settle(600);
		return d;
	}

	/** The reward button by the event's state: 0 grey and disabled, 2 hidden, 1 enabled; the wheel's always enabled. */
	@Test
	public void theRewardButtonFollowsTheRewardState() {
		AppDriver d = SocialFixture.hall();
		// These values go in before the activity opens, so the first tab built already reflects
		// them.
		SocialFixture.me().extra.put("social.canGet.1", 0);
		SocialFixture.me().extra.put("social.act.3", 1);
		SocialFixture.me().extra.put("social.act.2", 3);
		d.tap("text_activity");
		d.settle(800);
		ManyGameHuoDongActivity a = (ManyGameHuoDongActivity) d.current();
		assertTrue(a.rewardButton.isShown() && !a.rewardButton.isEnabled());
		d.tap("rbutton3");
		d.settle(600);
		assertEquals(View.GONE, a.rewardButton.getVisibility());
		d.tap("rbutton2");
		d.settle(600);
		assertTrue(a.rewardButton.isShown() && a.rewardButton.isEnabled());
		// Removing the key and tapping the tab again shows the state is read again on each tab
		// change, not kept from the first load.
		SocialFixture.me().extra.remove("social.canGet.1");
		d.tap("rbutton1");
		d.settle(600);
		assertTrue(a.rewardButton.isShown() && a.rewardButton.isEnabled());
	}

	@Test
	public void theSurveyIsSavedThenItsRewardClaimed() {
		AppDriver d = events("rbutton3");
		long money = SocialFixture.me().money;
		d.tap("get_award");
		d.settle(600);
		// The survey lists two questions.
		assertEquals(2, ((ListView) d.find("listview")).getCount());
		d.settle(600);
		// unanswered: refused (the alert replaces the survey, which is opened again)
		d.tap("submit");
		assertTrue(d.texts(), d.texts().contains("Please answer every question"));
		d.tap("BtnOK");
		d.tap("get_award");
		d.settle(600);
		// back asks before leaving the unfinished survey (the question replaces it, as above)
		d.back();
		assertTrue(d.texts(), d.texts().contains("BtnCancel: Continue"));
		d.tap("BtnCancel");
		d.tap("get_award");
		d.settle(600);
		ListView rows = (ListView) d.find("listview");
		// Picks option b in the first question and c in the second; the stored answers below read
		// 1 and 2.
		rows.getChildAt(0).findViewById(com.lanveria.androidmarket.kakao.R.id.b).performClick();
		rows.getChildAt(1).findViewById(com.lanveria.androidmarket.kakao.R.id.c).performClick();
		d.settle(600);
		d.tap("submit");
		d.settle(800);
		// Answers are saved under "social.answered.3" as a JSON object keyed q1 and q2, together
		// with the 2000-chip reward.
		JSONObject answers = (JSONObject) SocialFixture.me().extra.get("social.answered.3");
		assertEquals(1, answers.optInt("q1"));
		assertEquals(2, answers.optInt("q2"));
		assertEquals(money + 2000, SocialFixture.me().money);
		assertTrue(d.texts(), d.texts().contains("You got 2000 chips"));
	}

	@Test
	public void aPointsPrizeAsksForTheDetailsAndRefusesEmptyOnes() {
		AppDriver d = events("rbutton5");
		d.tap("get_award");
		d.settle(600);
		// The phone number is left empty so the first submit fails the fill-in check.
		d.type("phone_area_code", "82").type("phone_number", "").type("email", "me@example.com");
		d.tap("submit");
		assertEquals("Please fill in every field", ((TextView) d.find("error_hint")).getText().toString());
		d.settle(600);
		d.type("phone_number", "5550101").type("email", "not-mail");
		d.tap("submit");
		assertEquals("Please enter a valid email address", ((TextView) d.find("error_hint")).getText().toString());
		// Neither refused submit stored anything under "social.userInfo".
		assertEquals(null, SocialFixture.me().extra.get("social.userInfo"));
		d.settle(600);
		d.type("email", "me@example.com").type("desc", "Seoul");
		d.tap("submit");
		d.settle(600);
		String saved = (String) SocialFixture.me().extra.get("social.userInfo");
		// The saved details are a JSON string holding the entered number and email.
		assertTrue(saved, saved.contains("\"number\":\"5550101\"") && saved.contains("\"email\":\"me@example.com\""));
		assertEquals("Your details were saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theFreeGamesTabListsPartnerGamesAndClaimsOne() {
		AppDriver.startServers();
		// Clearing this stub state lets the promo be claimed here even if an earlier test claimed
		// it.
		AppDriver.php.state.remove("social.promoClaimed");
		AppDriver d = events("rbutton4");
		long money = SocialFixture.me().money;
		ListView games = (ListView) d.find("list");
		assertEquals(2, games.getCount());
		String texts = d.texts();
		assertTrue(texts, texts.contains("Mahjong Party") && texts.contains("Play") && texts.contains("Slots Night") && texts.contains("Claim"));
		// The second game's button is the "Claim" one; claiming adds 500 chips and disables the
		// button so it can't be used twice.
		View claim = games.getChildAt(1).findViewById(com.lanveria.androidmarket.kakao.R.id.begin_game);
		claim.performClick();
		d.settle(600);
		assertEquals(money + 500, SocialFixture.me().money);
		assertFalse(claim.isEnabled());
	}
}
