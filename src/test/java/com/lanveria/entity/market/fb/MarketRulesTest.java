/*
 * Checks two payment rules in isolation: how PaymentHelper parses the server's order reply and
 * which store results count as paid. It also checks how ChipComparator orders goods by price.
 */
package com.lanveria.entity.market.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanveria.php.PhpResponse;
import com.lanveria.php.pojo.ChipComparator;
import com.lanveria.php.pojo.GoodsInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketRulesTest {
	@Test
	public void theOrderCheckAndTheStoreAnswer() {
		MarketShop s = new MarketShop(0);
		PaymentHelper pay = ((MarketActivityFb) s.d.current()).paymentHelper;
		PhpResponse r = new PhpResponse();
		// RET 0 stores the order id and leaves the code at 0.
		pay.parseOrder(r, "{\"RET\":0,\"ORDER\":\"O9\"}");
		assertEquals("O9", pay.orderId);
		assertEquals(0, r.code);
		pay.parseOrder(r, "{\"RET\":1,\"ORDER\":\"O10\"}");
		assertEquals(-2, r.code);
		// A non-zero RET sets code -2 and keeps the previous order id.
		assertEquals("O9", pay.orderId);
		// Reset first so the -2 below can only come from the unparsable text.
		r.code = 0;
		pay.parseOrder(r, "not json");
		assertEquals(-2, r.code);
		// A one-element array lets the listener lambda write the status.
		final int[] status = { -1 };
		pay.checkout.setListener(st -> status[0] = st);
		assertTrue(!pay.checkout.isSupported()); // the store stand-in: unpaid
		pay.checkout.onActivityResult(5201314, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 3));
		assertEquals(0, status[0]);
		pay.checkout.onActivityResult(5201314, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 0));
		assertEquals(0, status[0]);
		// only a test says paid: the store screen's RESULT_OK with response code 0
		pay.checkout.onActivityResult(5201314, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0));
		// Only RESULT_OK with response code 0 reports status 1; the two earlier results left it at
		// 0.
		assertEquals(1, status[0]);
	}

	@Test
	public void goodsSortByPrice() {
		List<GoodsInfo> goods = new ArrayList<>();
		for (float p : new float[] { 4.99f, 0.99f, 9.99f }) {
			GoodsInfo g = new GoodsInfo();
			g.price = p;
			goods.add(g);
		}
		// Mode 0 sorts cheapest first; mode 1 puts the dearest, 9.99, first.
		Collections.sort(goods, new ChipComparator(0));
		assertEquals(Arrays.asList(0.99f, 4.99f, 9.99f), Arrays.asList(goods.get(0).price, goods.get(1).price, goods.get(2).price));
		Collections.sort(goods, new ChipComparator(1));
		assertEquals(9.99f, goods.get(0).price, 0f);
	}
}
