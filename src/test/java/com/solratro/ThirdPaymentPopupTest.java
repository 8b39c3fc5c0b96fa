package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.lanveria.androidmarket.kakao.R;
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
		int pos = ((PaymentMethodAdapter) grid.getAdapter()).getMethods().indexOfKey(drawable);
		grid.performItemClick(null, pos, 0);
		s.tap("third_payment_confirm");
	}

	@Test
	public void eachChannelOpensAndSendsItsOrder() throws Exception {
		MarketShop s = new MarketShop(0);
		pick(s, R.drawable.third_payment_mycard);
		s.tap("chuzhibutton");
		assertEquals("請輸入卡號", ShadowToast.getTextOfLatestToast());
		s.d.type("card_number", "MC123").type("card_password", "secret");
		s.tap("chuzhibutton");
		s.d.settle(500);
		assertEquals("MC123", s.lastOrder().getJSONObject("pcenterData").getString("mycardcode"));
		assertTrue(s.d.texts(), s.d.texts().contains("textTest: 儲值失敗"));
		s.tap("BtnOK");
		pick(s, R.drawable.third_payment_gtelepay);
		assertEquals(TelepayActivity.class, s.d.current().getClass());
		s.tap("rbutton1").tap("BtnOK");
		s.tap("company1").tap("nextbutton");
		assertEquals("請輸入您的手機號碼", ShadowToast.getTextOfLatestToast()); // no request without a phone
		s.d.type("phone_number", "0912345678").type("idcard_number", "A123456789");
		s.tap("nextbutton");
		s.d.settle(500);
		assertEquals("create_order.php", s.lastOrder().getString("requestTo"));
		assertEquals("0912345678", s.lastOrder().getJSONObject("pcenterData").getString("u_min"));
		s.d.type("auth_code", "1234");
		s.tap("confirm_button");
		s.d.settle(500);
		assertEquals("1234", s.lastOrder().getJSONObject("pcenterData").getString("otp"));
		assertTrue(s.d.texts(), s.d.texts().contains("The verification code was not accepted."));
		s.tap("BtnOK");
		s.tap("BtnCancel");
		pick(s, R.drawable.third_payment_paypal);
		assertEquals(PaypalPageActivity.class, s.d.current().getClass());
		assertTrue(s.d.current().getIntent().getStringExtra("URL").endsWith("sitemid=" + s.user.sitemid));
	}
}
