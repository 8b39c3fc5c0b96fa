package com.solratro;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.lanveria.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class W2exprScratchTest {
	@Test
	public void scratch() {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		TableFixture.touch(d, 14);
		System.out.println(d.screen());
		ViewPager pager = (ViewPager) d.find("viewFlipper");
		System.out.println("pages " + pager.getAdapter().getCount() + " children " + pager.getChildCount());
		GridView g = (GridView) pager.getChildAt(0);
		System.out.println("grid " + g + " count " + g.getAdapter().getCount());
		g.performItemClick(g.getAdapter().getView(2, null, g), 2, 2);
		d.settle(800);
		System.out.println(d.screen());
		System.out.println(AppDriver.table.received);
		System.out.println("anims:");
		com.dorraro.message.RoomMessageCenter.getInstance().forEach((i, a) -> { System.out.println(" " + a); return true; });
		com.dorraro.animation.ExpressionGIFView v = com.dorraro.animation.ExpressionGIFView.getInstance((com.dorraro.RoomActivity) d.current());
		System.out.println("playing " + v.isPlaying);
		d.settle(3000);
		System.out.println("playing after 3s " + v.isPlaying);
		try {
			java.io.DataOutputStream out = TableFixture.otherPlayer("Bob", 4);
			d.settle(1000);
			new com.dorraro.socket.Packet(com.dorraro.socket.SocketProtocol.CMD_TABLE_MSG).writeInt(1).writeInt(3).writeShort(4).writeString("5-2").writeTo(out);
			d.settle(800);
		} catch (java.io.IOException e) { throw new RuntimeException(e); }
		System.out.println(AppDriver.table.received);
		System.out.println("playing " + v.isPlaying);
		com.dorraro.message.RoomMessageCenter.getInstance().forEach((i, a) -> { System.out.println(" " + a); return true; });
	}
}
