package com.lanveria.entity.userinfo;

import static com.lanveria.entity.hall.HallActivityTest.tap;
import static com.lanveria.entity.hall.HallActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.AppDriver;
import com.lanveria.common.CardTypeHelper;
import com.lanveria.common.LanveriaApp;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.entity.hall.HallActivityTest;
import com.lanveria.entity.interact.InteractActivityTest;
import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.PhpStub;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
	@After
	public void platformAgain() {
		PHPCMDConstants.init(LanveriaApp.getLoginMethod()); // the account kind set by the tests
	}

	@Test
	public void profileEditsTheNicknameAndListsTheGoods() {
		AppDriver d = HallActivityTest.toHall();
		PhpStub.User u = HallActivityTest.user();
		PHPCMDConstants.CURRENT_SID = "79"; // the account kind that may edit its profile
		tap(d, "function_head");
		assertEquals(u.nick, text(d, "nickname"));
		assertEquals("Newcomer", text(d, "level_text")); // the title the hall shows (LV0 Newcomer)
		tap(d, "nick_img");
		d.type("nickname_edit", "  ");
		tap(d, "ok_button");
		d.settle(500);
		assertTrue(d.screen(), u.nick.startsWith("Player"));
		d.type("nickname_edit", "Ace King");
		tap(d, "ok_button");
		d.settle(1000);
		assertEquals("Ace King", u.nick);
		u.extra.put("market.unused", new java.util.LinkedHashMap<Integer, Integer>(java.util.Collections.singletonMap(10, 2)));
		tap(d, "user_good");
		d.settle(1500);
		assertTrue(d.texts(), d.texts().contains("Lucky charm"));
	}

	@Test
	public void handsPlayedMakeTheRecordThatTheHallAndTheProfileShow() {
		AppDriver d = HallActivityTest.toHall();
		PhpStub.User u = HallActivityTest.user();
		// two hands at the table server: one won with a flush shown (1,500 more than put in), one lost
		int[] flush = { 0x30E, 0x30C, 0x309, 0x305, 0x302 };
		AppDriver.php.handPlayed((int) u.mid, 2000, 500, flush, CardTypeHelper.getInstance().evaluate(flush, null));
		AppDriver.php.handPlayed((int) u.mid, 0, 300, null, 0);
		tap(d, "text_setting");
		HallActivityTest.backToHall(d);
		assertEquals("Won 1 / Lost 1 (50%)", text(d, "function_winrate"));
		tap(d, "function_head");
		assertEquals("Won 1 / Lost 1 (50%)", text(d, "shenglv_text").trim());
		tap(d, "user_good");
		d.settle(1500);
		assertEquals("Won 1 / Lost 1 (50%)", text(d, "shenglv_text").trim()); // the goods tab loads the user again
		HallActivityTest.backToHall(d);
		assertEquals("1,500 chips", text(d, "most_win_coin"));
		assertEquals("A", text(d, "function_cardvalue1"));
		assertEquals("2", text(d, "function_cardvalue5"));
		tap(d, "function_head");
		assertEquals("Flush", text(d, "bestcard_text"));
		HallActivityTest.backToHall(d);
	}

	@Test
	public void avatarPickedFromThePhotosIsUploaded() throws Exception {
		AppDriver d = HallActivityTest.toHall();
		PhpStub.User u = HallActivityTest.user();
		PHPCMDConstants.CURRENT_SID = "79";
		tap(d, "function_head");
		tap(d, "upload_photo");
		tap(d, "makesure");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // photos
		d.settle(100);
		Intent picker = d.outside.get(d.outside.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
		// a picture from an app that gives no file for it (here a contact's photo) is refused, and the user picks again
		Robolectric.setupContentProvider(InteractActivityTest.Contacts.class, "com.android.contacts");
		shadowOf(d.current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1/photo")));
		d.settle(300);
		assertEquals(d.app.getString(R.string.photo_pick_err), ShadowToast.getTextOfLatestToast());
		tap(d, "upload_photo");
		tap(d, "makesure");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		d.settle(100);
		picker = d.outside.get(d.outside.size() - 1);
		// the gallery hands back the cropped 135x135 picture
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(135, 135, Bitmap.Config.ARGB_8888));
		shadowOf(d.current()).receiveResult(picker, Activity.RESULT_OK, cropped);
		d.settle(1500);
		assertEquals(d.app.getString(R.string.uploadphoto_ok), ((TextView) ShadowToast.getLatestToast().getView()).getText());
		// the stand-in got the file and registered its URL as the player's photo
		assertTrue(u.icon, u.icon.endsWith("/photo/" + u.mid + ".jpg"));
		assertArrayEquals(Files.readAllBytes(new File(ImageCache.getPath("UserImage")).toPath()), new URL(u.icon).openStream().readAllBytes());
		HallActivityTest.backToHall(d); // the profile leaves as the user leaves it (the app keeps a history of screens)
		Bitmap shown = ((BitmapDrawable) ((ImageView) d.find("function_head")).getDrawable()).getBitmap();
		assertSame(MessageCenter.getInstance().getHeadBitmap(), shown);
		// the next login (a new start of the app: no picture in memory) downloads it
		tap(d, "function_out");
		tap(d, "newGiftBag_exit");
		MessageCenter.getInstance().setHeadBitmap(null);
		d.settle(2500);
		tap(d, "login_kakao");
		d.settle(2500);
		assertNotNull(MessageCenter.getInstance().getHeadBitmap());
		shown = ((BitmapDrawable) ((ImageView) d.find("function_head")).getDrawable()).getBitmap();
		assertEquals(MessageCenter.getInstance().getHeadBitmap().getWidth(), shown.getWidth());
	}
}
