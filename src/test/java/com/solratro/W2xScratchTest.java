package com.solratro;

import com.lanveria.AppDriver;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class W2xScratchTest {
	@Test
	public void explore() throws Exception {
		AppDriver d = TableFixture.atTable();
		System.out.println(d.screen());
		TableFixture.touch(d, 1);
		System.out.println(d.screen());
		d.tap("buychipOK").settle(1000);
		System.out.println("seat=" + ChatController.getInstance().getSeatId() + " seated=" + ChatController.getInstance().isSeated());
		TableFixture.touch(d, 14);
		System.out.println(d.screen());
	}
}
