/*
 * Exercises each third-party payment channel from a MarketShop fixture. pick opens the buy
 * details, selects a method by its drawable in the payment grid and confirms it. Each test then
 * checks which screen opens, which order fields reach the server stub through lastOrder, and that
 * refused or failed payments add no coins.
 */
package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.entity.market.MarketUrls;
import com.lanveria.entity.market.fb.MarketActivityFb;
import com.lanveria.entity.market.fb.MarketShop;
import com.lanveria.entity.market.telepay.TelepayActivity;
import com.lanveria.pay.PaypalPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThirdPaymentPopupTest {
	static void pick(MarketShop s, int drawable) {
		s.tab(0).tap("buy_details_btn");
		GridView grid = (GridView) s.d.find("third_payment_grid");
		// The grid position comes from indexOfKey on the adapter's methods, which are keyed by
		// drawable, so tests name a method by its icon. performItemClick gets a null view, so only
		// the position selects the method.
		int pos = ((PaymentMethodAdapter) grid.getAdapter()).getMethods().indexOfKey(drawable);
		grid.performItemClick(null, pos, 0);
		s.tap("third_payment_confirm");
	}

	@Test
	public void eachChannelOpensAndSendsItsOrder() throws Exception {
		MarketShop s = new MarketShop(0);
		pick(s, R.drawable.third_payment_mycard);
		s.tap("chuzhibutton");
		// The first tap, with both fields empty, only shows the card-number prompt. The second
		// tap, after typing, sends the typed code as mycardcode.
		assertEquals("請輸入卡號", ShadowToast.getTextOfLatestToast());
		s.d.type("card_number", "MC123").type("card_password", "secret");
		s.tap("chuzhibutton");
		s.d.settle(500);
		assertEquals("MC123", s.lastOrder().getJSONObject("pcenterData").getString("mycardcode"));
		// The stub answers this order as failed, and BtnOK dismisses the failure before the next
		// channel is picked.
		assertTrue(s.d.texts(), s.d.texts().contains("textTest: 儲值失敗"));
		s.tap("BtnOK");
		pick(s, R.drawable.third_payment_gtelepay);
		assertEquals(TelepayActivity.class, s.d.current().getClass());
		assertTrue(s.d.texts(), s.d.texts().contains("rbutton1: 50") && s.d.texts().contains("rbutton6: 2000"));
		s.tap("rbutton1").tap("BtnOK");
		s.tap("company1").tap("nextbutton");
		assertEquals("請輸入您的手機號碼", ShadowToast.getTextOfLatestToast()); // no request without a phone
		s.d.type("phone_number", "0912345678").type("idcard_number", "A123456789");
		s.tap("nextbutton");
		s.d.settle(500);
		// The phone step creates the order through create_order.php and carries the number as
		// u_min; the later code step sends otp.
		assertEquals("create_order.php", s.lastOrder().getString("requestTo"));
		assertEquals("0912345678", s.lastOrder().getJSONObject("pcenterData").getString("u_min"));
		s.d.type("auth_code", "1234");
		s.tap("confirm_button");
		s.d.settle(500);
		assertEquals("1234", s.lastOrder().getJSONObject("pcenterData").getString("otp"));
		assertTrue(s.d.texts(), s.d.texts().contains("The verification code was not accepted."));
		s.tap("BtnOK");
		// BtnOK closes the rejection and BtnCancel leaves this flow, so pick can start again from
		// the shop.
		s.tap("BtnCancel");
		pick(s, R.drawable.third_payment_paypal);
		assertEquals(PaypalPageActivity.class, s.d.current().getClass());
		// The page URL is built for this user and ends with the user's sitemid.
		assertTrue(s.d.current().getIntent().getStringExtra("URL").endsWith("sitemid=" + s.user.sitemid));
	}

	@Test
	public void easy2PayTextsTheServerOrderToTheOperatorsShortCode() throws Exception {
		MarketShop s = new MarketShop(0);
		pick(s, R.drawable.third_payment_easy2pay_new);
		TelephonyManager tm = (TelephonyManager) s.d.app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperatorName("Digi"); // an operator with no short code
		Gallery chips = (Gallery) s.d.find("youxibi_gallery");
		chips.performItemClick(null, 3, 0); // the RM5 chip pack
		s.d.settle(800);
		// The last order object is kept so that assertSame can prove the refusal made no new
		// request.
		Object before = s.lastOrder();
		s.tap("BtnOK");
		assertEquals("SMS payment does not support your mobile operator.", ShadowToast.getTextOfLatestToast());
		assertSame(before, s.lastOrder()); // refused before any request
		shadowOf(tm).setSimOperatorName(""); // the SIM names no operator: the user picks one
		chips.performItemClick(null, 3, 0);
		s.d.settle(800);
		s.tap("maxis_btn").tap("BtnOK");
		s.d.settle(500);
		// With no operator named by the SIM, choosing maxis_btn lets the flow go on: the server
		// order id is 30304, and its reference then appears in the SMS body.
		assertEquals("30304", s.lastOrder().getString("id"));
		Intent sms = s.d.outside.get(s.d.outside.size() - 1); // the compose screen, for the user to send
		assertEquals("smsto:26770", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").matches("505 7006 O" + s.user.mid + "-\\d+"));
		// Coins stay 0 because the app only opens the compose screen and never sends the message
		// itself.
		assertEquals(0, s.coins());
	}

	@Test
	public void fortumoIsUnavailableAndSendsNothing() throws Exception {
		MarketShop s = new MarketShop(0);
		// If lastOrder is still the same object after the pick, this channel sent nothing and left
		// the user on the shop screen.
		Object before = s.lastOrder();
		pick(s, R.drawable.third_payment_fortumo);
		assertEquals("This payment method is not available.", ShadowToast.getTextOfLatestToast());
		assertEquals(MarketActivityFb.class, s.d.current().getClass());
		assertSame(before, s.lastOrder());
	}

	@Test
	public void gashAndMoKreditLoadTheBuiltPageAndShowItsAnswer() throws Exception {
		MarketShop s = new MarketShop(0);
		for (int method : new int[] { R.drawable.third_payment_gash, R.drawable.third_payment_mokredit }) {
			pick(s, method);
			WebView page = (WebView) s.d.find("webview");
			assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("sitemid=" + s.user.sitemid));
			// Calling onPageFinished with payFailUrl makes the page report a failed payment
			// without any network.
			shadowOf(page).getWebViewClient().onPageFinished(page, MarketUrls.payFailUrl); // the page answers: not paid
			s.d.settle(200);
			assertTrue(s.d.texts(), s.d.texts().contains("Sorry, the purchase failed."));
			s.tap("BtnOK");
			// The loop needs the shop screen back after each failed payment, so the next method is
			// picked from the same place.
			assertEquals(MarketActivityFb.class, s.d.current().getClass());
		}
		assertEquals(0, s.coins());
	}
}
