/*
 * Exercises the friends and messages screens against the stub server. Friends load ten per page
 * through a footer, and gifts are sent, received, returned and deleted. A friend is removed or
 * followed to their table, and invites go out by SMS from a provided contacts list and through the
 * Kakao stub. Each test builds its users through SocialFixture before the screen opens, then
 * checks results on the stub users' extra maps and money.
 */
package com.lanveria.entity.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;
import android.widget.Button;
import android.widget.TextView;

import com.dorraro.RoomActivity;
import com.lanveria.AppDriver;
import com.lanveria.SocialFixture;
import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.PhpStub;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InteractActivityTest {
	@Test
	public void friendsArePagedByTenAndGetAGiftAreDeletedAndFollowed() {
		AppDriver d = SocialFixture.hall();
		List<PhpStub.User> pals = SocialFixture.friends("Pal", 12);
		// Only the first friend sits at a table, so following them later must lead to table 1.
		pals.get(0).extra.put("tid", 1);
		d.tap("text_friends");
		d.settle(800);
		InteractActivity a = (InteractActivity) d.current();
		// Twelve friends give a first page of ten; the footer click loads the last two.
		assertEquals(10, a.friendAdapter.getCount());
		a.friendFooter.performClick();
		d.settle(500);
		assertEquals(12, a.friendAdapter.getCount());
		assertEquals(d.screen(), "No more entries", ((TextView) a.friendFooter.findViewById(com.lanveria.androidmarket.kakao.R.id.cardfriend_footer_desc)).getText().toString());

		// the first friend is shown; a gift of chips reaches the friend, once a day
		assertTrue(d.texts(), d.texts().contains("usermoney: 20,000"));
		d.tap("givemoney");
		d.settle(500);
		assertEquals(1, ((List<?>) pals.get(0).extra.get("social.gifts")).size());
		// After a gift the send button stops taking clicks, which is how the once-a-day rule
		// shows.
		assertFalse(a.sendButton.isClickable());

		// deleting the second friend after the confirmation
		a.friendListView.performItemClick(null, 1, 1);
		d.settle(300);
		d.tap("right_btn");
		d.tap("BtnOK");
		d.settle(500);
		// Removing one of twelve leaves eleven, and that friend's mid is gone from the user's
		// "social.friends".
		assertEquals(11, a.friendAdapter.getCount());
		assertFalse(((List<?>) SocialFixture.me().extra.get("social.friends")).contains(pals.get(1).mid));

		// following the first friend, who sits at table 1
		a.friendListView.performItemClick(null, 0, 0);
		d.settle(800);
		d.tap("left_btn");
		assertEquals(RoomActivity.class, d.current().getClass());
		// The table to join is handed over through MessageCenter's pending tid.
		assertEquals(1, MessageCenter.getInstance().getPendingTid());
	}

	/** Ten friends fill the first page exactly: it is the last one, so no more is offered. */
	@Test
	public void aFullFirstPageIsTheLast() {
		AppDriver d = SocialFixture.hall();
		// Exactly one page's worth: with no eleventh friend, the footer is final from the start.
		SocialFixture.friends("Ten", 10);
		d.tap("text_friends");
		d.settle(800);
		InteractActivity a = (InteractActivity) d.current();
		assertEquals(10, a.friendAdapter.getCount());
		assertEquals("No more entries", ((TextView) a.friendFooter.findViewById(com.lanveria.androidmarket.kakao.R.id.cardfriend_footer_desc)).getText().toString());
		// The footer takes no clicks, so no empty second page is asked for.
		assertFalse(a.friendFooter.isClickable());
	}

	@Test
	public void giftsAreClaimedSentBackAndDeleted() {
		AppDriver d = SocialFixture.hall();
		List<PhpStub.User> pals = SocialFixture.friends("Giver", 2);
		SocialFixture.giftFrom(pals.get(0));
		SocialFixture.giftFrom(pals.get(1));
		long money = SocialFixture.me().money;
		d.tap("text_friends");
		d.tap("text_messages");
		d.settle(500);
		InteractActivity a = (InteractActivity) d.current();
		// One row per gift.
		assertEquals(2, a.replyAdapter.getCount());
		assertTrue(d.texts(), d.texts().contains("Giver1"));

		// Row 1 holds the second giver's gift; claiming it adds 500 chips and turns its button
		// into "Send gift", while row 0 still says "Receive".
		SocialFixture.inRow(d, a.dongtaiListView, "get_award", 1).performClick();
		d.settle(500);
		assertEquals(money + 500, SocialFixture.me().money);
		Button back = (Button) SocialFixture.inRow(d, a.dongtaiListView, "get_award", 1);
		assertEquals("Send gift", back.getText().toString());
		assertEquals("Receive", ((Button) SocialFixture.inRow(d, a.dongtaiListView, "get_award", 0)).getText().toString());
		back.performClick();
		d.settle(500);
		// Sending back from row 1 reaches pals.get(1), and the button is then disabled so the gift
		// goes only once.
		assertEquals(1, ((List<?>) pals.get(1).extra.get("social.gifts")).size());
		assertFalse(SocialFixture.inRow(d, a.dongtaiListView, "get_award", 1).isEnabled());

		// Closing row 0 and confirming deletes the other gift: one claimed and one deleted leave 0
		// gifts on the user and one row in the list.
		SocialFixture.inRow(d, a.dongtaiListView, "close", 0).performClick();
		d.tap("BtnOK");
		d.settle(500);
		assertEquals(1, a.replyAdapter.getCount());
		assertEquals(0, ((List<?>) SocialFixture.me().extra.get("social.gifts")).size());
	}

	/** The phone's contacts: one person with one number and a photo. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			if (uri.getPath().contains("photo")) {
				MatrixCursor photo = new MatrixCursor(new String[] { "data15" });
				photo.addRow(new Object[] { new byte[] { 1 } });
				return photo;
			}
			MatrixCursor c = new MatrixCursor(new String[] { "display_name", "data1", "contact_id" });
			c.addRow(new Object[] { "Mum", "5550101", "1" });
			return c;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void friendsAreInvitedBySmsAndThroughKakao() {
		// Registers Contacts under the "com.android.contacts" authority before the hall opens, so
		// the contact reads go to it.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setSimState(TelephonyManager.SIM_STATE_READY);
		AppDriver d = SocialFixture.hall();
		long money = SocialFixture.me().money;
		d.tap("text_friends");
		d.tap("text_messages");
		d.settle(400);
		d.tap("invite_friend");
		GridView methods = (GridView) d.find("choose_invite_grid");
		assertEquals(2, methods.getCount());
		// The first method lists the contacts, and its invite sends an smsto intent to the
		// contact's data1 number.
		methods.performItemClick(null, 0, 0);
		d.settle(500);
		assertTrue(d.texts(), d.texts().contains("Mum"));
		d.tap("invite_friend");
		Intent sms = d.outside.get(d.outside.size() - 1);
		assertEquals("smsto:5550101", sms.getDataString());
		assertEquals("Come and play cards with me!http://127.0.0.1/invite", sms.getStringExtra("sms_body"));
		// The SMS invite pays 100 chips.
		assertEquals(money + 100, SocialFixture.me().money);

		d.tap("close");
		d.settle(500);
		d.tap("invite_friend");
		((GridView) d.find("choose_invite_grid")).performItemClick(null, 1, 1);
		d.settle(500);
		assertTrue(d.texts(), d.texts().contains("Friend One") && d.texts().contains("Friend Two"));
		// the first friend is left out: the invite reaches the second one only
		d.tap("relative_layout1");
		// Cleared just before the invite so only the recipients of this tap are checked.
		com.kakao.api.Kakao.delivered.clear();
		d.tap("invite_friend");
		d.settle(300);
		assertEquals(java.util.Arrays.asList("200000002"), com.kakao.api.Kakao.delivered);
		// The Kakao invite adds another 100 on top of the SMS one, 200 in all.
		assertEquals(money + 200, SocialFixture.me().money);
	}
}
