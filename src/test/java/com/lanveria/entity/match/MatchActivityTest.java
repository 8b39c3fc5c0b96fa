/*
 * Tests the knockout match list: the default list, the seat and checkbox filters in a popup,
 * sorting by column and the help notice. It also covers signing up, filter choices kept across
 * reopening, and search by match number. tids() reads the ids straight from the adapter's rooms,
 * so order and content are checked without going through the views.
 */
package com.lanveria.entity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraro.RoomActivity;
import com.lanveria.AppDriver;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.db.RoomInfo;
import com.lanveria.message.MessageCenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {
	/**
	 * Refreshes the account before each tap; the helpers in ChangeIntegralActivityTest keep the
	 * same order.
	 */
	static void click(AppDriver app, String id) {
		AccountUtil.refreshAccount();
		app.tap(id);
	}

	/** From the launcher: login, then the hall's knockout button. */
	static AppDriver openMatches() {
		AppDriver app = AppDriver.launch();
		app.settle(2500);
		click(app, "login_kakao");
		app.settle(2500);
		click(app, "konckout_match");
		app.settle(800);
		assertEquals(app.screen(), MatchActivity.class, app.current().getClass());
		return app;
	}

	static List<Integer> tids(AppDriver app) {
		List<Integer> ids = new ArrayList<>();
		for (Object room : ((MatchActivity) app.current()).roomAdapter.rooms) {
			ids.add(((RoomInfo) room).getTid());
		}
		return ids;
	}

	@Test
	public void listSortSignUpAndHelp() {
		AppDriver app = openMatches();
		// Six-seat matches by default, each with its prizes, buy-in + fee, players and status.
		assertEquals(Arrays.asList(502, 504), tids(app));
		String texts = app.texts();
		assertTrue(texts, texts.contains("hall_t1: 502") && texts.contains("hall_t3: 1.5k + 5k")
				&& texts.contains("bilie: 0/6") && texts.contains("hall_t5: Waiting"));
		click(app, "filter_but");
		click(app, "nine_peo");
		assertEquals(4, tids(app).size());

		// Every column tap flips the direction and sorts by its column.
		click(app, "numbers");
		assertEquals(Arrays.asList(504, 503, 502, 501), tids(app));
		click(app, "bonus");
		assertEquals(Arrays.asList(501, 504, 502, 503), tids(app));
		click(app, "servicecharge");
		assertEquals(Arrays.asList(503, 502, 501, 504), tids(app));
		click(app, "state");
		assertEquals(Arrays.asList(502, 501, 504, 503), tids(app));
		((MatchActivity) app.current()).filterPopup.dismiss();

		// Help opens the match notice.
		click(app, "match_help_text");
		assertTrue(app.find("alert_bg").isShown());

		// Signing up for a match opens its table.
		MatchActivity screen = (MatchActivity) app.current();
		ListView list = screen.roomList;
		// Item positions in the list count header views, so the row is 501's adapter index plus
		// the headers.
		int row = tids(app).indexOf(501) + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
		Intent started = shadowOf(app.app).peekNextStartedActivity();
		assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());
		// The started RoomActivity gets findroom 3, and MessageCenter holds tid 501.
		assertEquals(3, started.getIntExtra("findroom", 0));
		assertEquals(501, MessageCenter.getInstance().getTid());
	}

	@Test
	public void filtersRefuseAnEmptyChoiceAreKeptAndSearchByNumber() {
		AppDriver app = openMatches();
		click(app, "filter_but");
		click(app, "nine_peo");
		click(app, "list_checkbox");
		// list_checkbox drops 503 and list_checkbox2 then drops 502; turning six seats off leaves
		// only the nine-seat 501.
		assertEquals(Arrays.asList(501, 502, 504), tids(app));
		click(app, "list_checkbox2");
		assertEquals(Arrays.asList(501, 504), tids(app));
		click(app, "six_peo");
		assertEquals(Arrays.asList(501), tids(app));
		// The only seat type left cannot be turned off.
		click(app, "nine_peo");
		app.settle(100);
		assertEquals(app.app.getString(R.string.alert_null_room), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		assertEquals(Arrays.asList(501), tids(app));

		// Kept when the list is opened again.
		AccountUtil.refreshAccount();
		// Leaving and reopening the list keeps both the seat choice and the checkbox filters.
		app.back();
		click(app, "konckout_match");
		app.settle(800);
		assertEquals(Arrays.asList(501), tids(app));
		MatchActivity screen = (MatchActivity) app.current();
		// The nine-seat check is shown and the six-seat one is not.
		assertTrue(screen.ninePeoCheck.getVisibility() == View.VISIBLE && screen.sixPeoCheck.getVisibility() != View.VISIBLE);

		// Search by number: an unknown number empties the list, an empty field shows it all again.
		click(app, "filter_but");
		click(app, "six_peo");
		app.type("edit_search", "504");
		assertEquals(Arrays.asList(504), tids(app));
		app.type("edit_search", "999");
		assertEquals(Arrays.asList(), tids(app));
		app.type("edit_search", "");
		// Clearing the field gives back 501 and 504, not all four, since the two checkbox filters
		// still hold.
		assertEquals(Arrays.asList(501, 504), tids(app));
	}
}
