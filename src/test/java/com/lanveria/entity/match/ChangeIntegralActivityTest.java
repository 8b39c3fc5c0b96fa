/*
 * Tests the points-exchange screen reached from the match list. An exchange needs confirming and
 * then lowers the shown points, and too few points are refused without a dialog. A recycled list
 * row must not take a late icon. The point digits are checked by the drawable resource each
 * background was created from.
 */
package com.lanveria.entity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.lanveria.AppDriver;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeIntegralActivityTest {
	/** From the launcher: login, knockout, then the points icon. */
	static AppDriver openExchange() {
		AppDriver app = MatchActivityTest.openMatches();
		MatchActivityTest.click(app, "jifen_icon");
		app.settle(800);
		assertEquals(app.screen(), ChangeIntegralActivity.class, app.current().getClass());
		return app;
	}

	/** Taps the exchange button of the given row of the goods list. */
	static void exchange(AppDriver app, int row) {
		ListView list = (ListView) app.find("integral_list_view");
		AccountUtil.refreshAccount();
		// The account is refreshed just before the click, as MatchActivityTest.click does.
		list.getChildAt(row).findViewById(R.id.integral_item_change).performClick();
		app.settle(200);
	}

	static int digit(AppDriver app, String id) {
		// Robolectric's shadow tells which drawable resource the background came from, so the
		// shown digit is compared by resource id.
		return shadowOf(app.find(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void exchangeAfterConfirmShowsResultAndRemainingPoints() {
		AppDriver app = openExchange();
		String texts = app.texts();
		assertTrue(texts, texts.contains("integral_item_title: 5,000 chips") && texts.contains("integral_item_title: Gift box"));
		assertEquals(R.drawable.change_integral_num_3, digit(app, "integral_num_3"));
		exchange(app, 0);
		assertTrue(app.texts().contains("Exchange 100 points for 5,000 chips?"));
		MatchActivityTest.click(app, "BtnOK");
		app.settle(800);
		assertEquals("Exchanged!", ShadowToast.getTextOfLatestToast());
		// After the exchange, the third digit view shows the num_2 drawable instead of num_3.
		assertEquals(R.drawable.change_integral_num_2, digit(app, "integral_num_3"));
	}

	/** A row recycled while its icon still downloads shows the new item's icon, not the late download. */
	@Test
	public void aRecycledRowKeepsItsOwnIcon() {
		AppDriver app = openExchange();
		// a card is put in now, so the first row's icon is not cached yet and downloads again
		String card = android.os.Environment.getExternalStorageState();
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		try {
			ListView list = (ListView) app.find("integral_list_view");
			IntegralItemAdapter adapter = (IntegralItemAdapter) list.getAdapter();
			View row = adapter.getView(0, null, list);
			// Reusing the row for position 1 before the settle means the first item's download
			// ends while the row already shows item 1.
			adapter.getView(1, row, list);
			app.settle(800);
			android.widget.ImageView icon = (android.widget.ImageView) row.findViewById(R.id.integral_item_image);
			assertEquals(R.drawable.gift_image, shadowOf(icon.getDrawable()).getCreatedFromResId());
		} finally {
			org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(card);
		}
	}

	@Test
	public void tooFewPointsAreRefusedWithoutAsking() {
		AppDriver app = openExchange();
		exchange(app, 1);
		assertEquals(app.app.getString(R.string.change_integral_not_enough), ShadowToast.getTextOfLatestToast());
		// A single window means no confirm dialog opened, and the digit stays unchanged.
		assertEquals(1, app.windows().size());
		assertEquals(R.drawable.change_integral_num_3, digit(app, "integral_num_3"));
	}
}
