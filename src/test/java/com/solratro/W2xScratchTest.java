package com.solratro;

import com.lanveria.AppDriver;
import com.dorraro.message.ChatController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class W2xScratchTest {
	@Test
	public void explore() {
		AppDriver d = TableFixture.atTable();
		System.out.println("LEVEL " + ChatController.getInstance().getChipCount() + " flag " + ChatController.getInstance().isHandCardAllowed() + " type " + ChatController.getInstance().getRoomType() + " hint " + ChatController.getInstance().hintLevel + " min " + ChatController.getInstance().getMinBuyIn());
		System.out.println(d.screen());
		TableFixture.sit(d, 1);
		d.settle(500);
		try { d.tap("roomgirl"); d.settle(500); System.out.println("AFTER GIRL\n" + d.screen()); d.tap("smallfeebtn"); d.settle(800);} catch (Throwable t) { System.out.println("ERR " + t); }
		System.out.println("RECEIVED " + AppDriver.table.received);
		System.out.println(d.screen());
		d.settle(600);
		try { d.tap("market_but"); d.settle(1500); } catch (Throwable t) { System.out.println("ERR " + t); }
		System.out.println("MARKET\n" + d.screen());
		try { d.tap("market_item_purchase"); d.settle(1500); } catch (Throwable t) { System.out.println("ERR " + t); }
		System.out.println("BUY\n" + d.screen() + "\nORDER " + AppDriver.php.state.get("market.lastOrder"));
	}
}
