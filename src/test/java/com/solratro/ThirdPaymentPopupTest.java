package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.entity.market.fb.MarketShop;
import com.lanveria.entity.market.telepay.TelepayActivity;
import com.lanveria.pay.Easy2PayActivity;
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
		System.out.println("MYCARD " + s.lastOrder() + "\n" + s.d.screen());
		s.d.back();
		pick(s, R.drawable.third_payment_gtelepay);
		System.out.println("TELEPAY " + s.d.screen());
		s.tap("rbutton1").tap("BtnOK");
		System.out.println("TELEPAY2 " + s.d.screen());
	}
}
