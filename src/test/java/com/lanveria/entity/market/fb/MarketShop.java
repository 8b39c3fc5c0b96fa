package com.lanveria.entity.market.fb;

import com.lanveria.AppDriver;
import com.lanveria.common.AccountUtil;
import com.lanveria.stub.php.PhpStub;

/** Test helper: a fresh user logs in (Kakao) and opens the shop from the hall's shop button. */
public class MarketShop {
	public final AppDriver d = AppDriver.launch();
	public PhpStub.User user;

	public MarketShop(long coins) {
		this(coins, 20000);
	}

	public MarketShop(long coins, long money) {
		d.settle(2500);
		d.tap("login_kakao");
		d.settle(2500);
		for (PhpStub.User u : AppDriver.php.users()) {
			user = u;
		}
		user.extra.put("market.coins", coins);
		user.money = money;
		tap("text_market");
		d.settle(800);
	}

	public MarketShop tap(String id) {
		AccountUtil.refreshAccount();
		d.tap(id);
		d.settle(300);
		return this;
	}

	public MarketShop tab(int i) {
		AccountUtil.refreshAccount();
		((MarketActivityFb) d.current()).tabView.getTab(i).performClick();
		d.settle(500);
		return this;
	}

	public long coins() {
		return ((Number) user.extra.get("market.coins")).longValue();
	}

	/** The text of the last banner (LanveriaApp.showBanner: a toast with a TextView). */
	public static String banner() {
		android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
		return t == null ? null : String.valueOf(((android.widget.TextView) t.getView()).getText());
	}

	public org.json.JSONObject lastOrder() {
		return (org.json.JSONObject) AppDriver.php.state.get("market.lastOrder");
	}
}
