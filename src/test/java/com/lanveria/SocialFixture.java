package com.lanveria;

import com.lanveria.message.MessageCenter;
import com.lanveria.stub.php.PhpStub;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Paths of the social screens' tests: a fresh player in the hall, with friends made for the test. */
public class SocialFixture {
	/** Signs a fresh player in through Kakao and closes the registration gift window (shown over the daily reward): back, then "keep playing". */
	public static AppDriver hall() {
		AppDriver d = AppDriver.launch();
		d.settle(2500);
		d.tap("login_kakao");
		d.settle(2500);
		com.lanveria.entity.hall.HallActivityTest.backToHall(d);
		com.lanveria.entity.hall.HallActivityTest.tap(d, "newGiftBag_backGame");
		d.settle(500);
		return d;
	}

	/** The signed-in player in the PHP stand-in. */
	public static PhpStub.User me() {
		return AppDriver.php.user(MessageCenter.getInstance().getMid());
	}

	/** Makes n new players (nick prefix + index) and sets them as the signed-in player's friends. */
	public static List<PhpStub.User> friends(String prefix, int n) {
		List<PhpStub.User> made = new ArrayList<PhpStub.User>();
		List<Long> ids = new ArrayList<Long>();
		for (int i = 0; i < n; i++) {
			PhpStub.User u = AppDriver.php.login(prefix + System.nanoTime() + "-" + i, prefix + i);
			made.add(u);
			ids.add(u.mid);
		}
		me().extra.put("social.friends", ids);
		return made;
	}

	/** Puts an unclaimed gift of 500 chips from this player in the signed-in player's gift feed. */
	@SuppressWarnings("unchecked")
	public static void giftFrom(PhpStub.User from) {
		Map<String, Object> gift = new HashMap<String, Object>();
		gift.put("id", "t" + System.nanoTime());
		gift.put("from", from.mid);
		gift.put("fromNick", from.nick);
		gift.put("fromIcon", "");
		gift.put("money", 500);
		gift.put("time", System.currentTimeMillis() / 1000);
		gift.put("receivable", 1);
		gift.put("isReply", 0);
		((List<Map<String, Object>>) me().extra.computeIfAbsent("social.gifts", k -> new ArrayList<Map<String, Object>>())).add(gift);
	}

	/** The view with this id name inside the child of the list whose tag (row position) matches. */
	public static View inRow(AppDriver d, ListView list, String idName, int position) {
		int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i).findViewById(id);
			if (v != null && Integer.valueOf(position).equals(v.getTag())) {
				return v;
			}
		}
		throw new AssertionError("no row " + position + " with " + idName + ":\n" + d.screen());
	}
}
