/*
 * Tests the honor screens against players set up on the server: the summary with the friends'
 * rank, the big winners' daily tab, the richest list among friends and nationwide, and following a
 * ranked player into his room. It also checks that a server-granted medal and medals stored in the
 * player's record show as owned, and that earning one records it and shows its name.
 */
package com.lanveria.entity.billboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.dorraro.RoomActivity;
import com.lanveria.AppDriver;
import com.lanveria.SocialFixture;
import com.lanveria.common.AchievementEvent;
import com.lanveria.common.MedalManager;
import com.lanveria.db.DataStore;
import com.lanveria.db.MedalRecord;
import com.lanveria.entity.hall.HallActivityTest;
import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.PhpStub;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillboardActivityTest {
	@Test
	public void boardsShowTheSummaryEachTabAndFollowARankedPlayer() {
		AppDriver d = SocialFixture.hall();
		// Rich0 has 900,000,000 chips and sits at table 1, Rich1 has 10. A new player has 20,000,
		// so among friends the order is Rich0, the player, Rich1, giving "No.2".
		List<PhpStub.User> pals = SocialFixture.friends("Rich", 2);
		pals.get(0).money = 900000000L;
		pals.get(0).extra.put("tid", 1);
		pals.get(1).money = 10;
		d.tap("text_honor");
		d.settle(500);
		String summary = d.texts();
		assertTrue(summary, summary.contains("Richest Players") && summary.contains("Big Winners") && summary.contains("Top Players"));
		assertTrue(summary, summary.contains("Among friends: No.2"));

		// the big winners: the daily tab is offered there
		ListView categories = (ListView) d.find("list");
		// Position 1 of the category list is the big winners, whose screen opens with gameType 2.
		categories.performItemClick(null, 1, 1);
		d.settle(600);
		BillboardSubActivity sub = (BillboardSubActivity) d.current();
		assertEquals(2, sub.gameType);
		d.tap("billboard_daily_tap");
		d.settle(400);
		assertEquals(1, sub.dailyType);
		d.back();
		d.settle(500);

		// the richest, friends first (the player and the two friends, richest first), then the nation
		((ListView) d.find("list")).performItemClick(null, 0, 0);
		d.settle(600);
		sub = (BillboardSubActivity) d.current();
		// Rich0 at index 1 and Rich1 at index 3, with the player between them, follows the money
		// order 900,000,000 > 20,000 > 10.
		assertEquals(4, sub.adapter.getCount());
		assertEquals("Rich0", ((RankEntry) sub.adapter.getItem(1)).name);
		assertEquals("Rich1", ((RankEntry) sub.adapter.getItem(3)).name);
		d.tap("sub_tap2");
		d.settle(600);
		// The national tab lists every server user plus one row, capped at 101.
		assertEquals(Math.min(101, AppDriver.php.users().size() + 1), sub.adapter.getCount());

		// Following the row in child 1 enters RoomActivity at tid 1, the table given to Rich0.
		sub.listView.getChildAt(1).findViewById(com.lanveria.androidmarket.kakao.R.id.billboard_follow).performClick();
		d.settle(300);
		assertEquals(RoomActivity.class, d.current().getClass());
		assertEquals(1, MessageCenter.getInstance().getTid());
	}

	@Test
	public void aPlayerWhoseStatusEarnsAMedalSeesItOwned() {
		// a player the server knows, with status 1 (the first title medal), signs in on this device
		AppDriver.startServers();
		// Deriving the id from the user count gives an id no existing user has. Writing it to
		// Kakao's preferences makes the app sign in as that user.
		long kakaoId = 1000000000L + AppDriver.php.users().size();
		RuntimeEnvironment.getApplication().getSharedPreferences(com.kakao.api.Kakao.PREFS, 0).edit().putLong("user_id", kakaoId).commit();
		// The server record is created first so its status can be set before the app signs in.
		PhpStub.User u = AppDriver.php.login(String.valueOf(kakaoId), "Champion");
		u.status = 1;
		AppDriver d = HallActivityTest.toHall();
		assertEquals(1, MessageCenter.getInstance().getUserStatus());
		// The server grants medal 78 when this status signs in.
		assertTrue(String.valueOf(u.extra), ((List<?>) u.extra.get("social.medals")).contains(78));
		HallActivityTest.tap(d, "text_honor");
		d.settle(500);
		HallActivityTest.tap(d, "achievement_tap");
		d.settle(500);
		BoardItem title = (BoardItem) ((List<?>) ((BillboardActivity) d.current()).titleMedalRows.get(0)).get(0);
		assertTrue(title.getId() == 78 && title.isSelected());
	}

	@Test
	public void medalsComeFromTheDataFileAndOwnedOnesAreShown() {
		AppDriver d = SocialFixture.hall();
		List<MedalRecord> medals = new DataStore().getMedals();
		assertEquals(8, medals.size());
		// Medal 1 and medal 78 are owned; medal 10 is not, so it must show unselected.
		SocialFixture.me().extra.put("social.medals", new java.util.ArrayList<Integer>(java.util.Arrays.asList(1, 78)));
		d.tap("text_honor");
		d.settle(500);
		d.tap("achievement_tap");
		d.settle(500);
		BillboardActivity a = (BillboardActivity) d.current();
		assertTrue(d.texts(), d.texts().contains("Hand achievements"));
		BoardItem hand = (BoardItem) ((List<?>) a.handMedalRows.get(0)).get(0);
		BoardItem title = (BoardItem) ((List<?>) a.titleMedalRows.get(0)).get(0);
		BoardItem chip = (BoardItem) ((List<?>) a.chipMedalRows.get(0)).get(0);
		assertTrue(hand.getId() == 1 && hand.isSelected());
		assertTrue(title.getId() == 78 && title.isSelected());
		assertTrue(chip.getId() == 10 && !chip.isSelected());

		// earning a medal: the server records it, and its event shows the medal's name
		MedalManager.earnMedal(a, 79);
		MedalManager.showMedalEvent(MedalManager.getInstance(), new AchievementEvent(79, AchievementEvent.KIND_SHOW));
		d.settle(300);
		assertTrue(((List<?>) SocialFixture.me().extra.get("social.medals")).contains(79));
		assertEquals("Regular", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
	}
}
