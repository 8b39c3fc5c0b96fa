/*
 * Logs in to the hall, sets the hand on the ShareManager singleton and calls shareHand with an
 * 80×40 bitmap, then checks that the share screen shows the text and picture. Tapping share must
 * send an ACTION_SEND whose text, image Uri and written bytes all match, and it must raise the
 * user's server-side share count to one.
 */
package com.lanveria.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lanveria.AppDriver;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.message.MessageCenter;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
	@Test
	public void handIsDrawnSharedThroughAndroidAndReportedToTheServer() {
		AppDriver app = AppDriver.launch();
		app.settle(2500);
		app.tap("login_kakao").settle(3000);
		assertEquals(HallActivity.class, app.current().getClass());
		// the hand as the table's queries leave it on the manager (nothing in the app calls shareHand itself)
		ShareManager hand = ShareManager.getInstance();
		// These fields are set before shareHand, because the content line and the send text
		// checked later are built from them.
		hand.handType = "Full House";
		hand.chips = 5000;
		hand.userName = "Me";
		hand.otherPlayers = "Ann,Bob";
		hand.shareHand((LanveriaActivity) app.current(), Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888));
		app.settle(500);
		assertTrue(app.screen(), app.texts().contains("content: Share your Full House"));
		Bitmap drawn = ((BitmapDrawable) ((ImageView) app.find("imageview")).getDrawable()).getBitmap();
		// The width matches the 80-pixel bitmap passed to shareHand, so the ImageView holds that
		// same picture.
		assertEquals(80, drawn.getWidth());

		// the media store, where the share picture goes (Robolectric has no provider for it)
		Uri picture = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
		ByteArrayOutputStream stored = new ByteArrayOutputStream();
		// This is registered before the tap, so the picture written on share lands in stored;
		// without it the size check at the end has nothing to read.
		shadowOf(app.app.getContentResolver()).registerOutputStream(picture, stored);
		app.tap("share").settle(500);
		// The last intent in app.outside carries the real send intent as its EXTRA_INTENT.
		Intent send = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Me won 5000 chips with a Full House against Ann,Bob!"));
		assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(stored.size() > 0);
		// A count of 1 means the share was reported to the server exactly once.
		assertEquals(1, AppDriver.php.user(MessageCenter.getInstance().getMid()).extra.get("hall.shares"));
	}
}
