package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.dorraro.RoomActivity;
import com.dorraro.animation.ExpressionGIFView;
import com.dorraro.message.ChatController;
import com.dorraro.socket.Packet;
import com.dorraro.socket.SocketProtocol;
import com.lanveria.AppDriver;
import com.lanveria.message.MessageCenter;

import java.io.DataOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExpressionItemClickListenerTest {
	/** No hand starts: the chat window is closed while it is the player's turn. */
	@Before
	public void noHand() {
		AppDriver.startServers();
		AppDriver.table.nextHandDelay = 60000;
	}

	@After
	public void restore() {
		AppDriver.table.nextHandDelay = 3000;
	}

	/** A face picked in the chat window is paid for, sent, and played at the sender's seat; another player's plays at theirs. */
	@Test
	public void expressionPlayedAtTheSeat() throws Exception {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		int seat = ChatController.getInstance().getSeatId();
		ExpressionGIFView gif = ExpressionGIFView.getInstance((RoomActivity) d.current());
		pick(d, "exp_but1", 2);
		String sent = "msg 3 " + seat + " 3-" + ChatController.getInstance().getExpressionCost();
		assertTrue(AppDriver.table.received.toString(), AppDriver.table.received.contains(sent));
		assertTrue(ChatController.getInstance().getExpressionCost() > 0);
		assertTrue(gif.isPlaying);
		assertEquals(seat, target(gif));
		d.settle(2600);
		TableFixture.drawFrame(d);
		assertFalse("played out", gif.isPlaying);
		DataOutputStream bob = TableFixture.otherPlayer("Bob", 4);
		d.settle(500);
		new Packet(SocketProtocol.CMD_TABLE_MSG).writeInt(1).writeInt(3).writeShort(4).writeString("5-2").writeTo(bob);
		d.settle(500);
		assertTrue(gif.isPlaying);
		assertEquals(4, target(gif));
	}

	/** A non-VIP player may not use the VIP or pet faces, nor any face without twice its cost (nothing is sent); a VIP sends every face free. */
	@Test
	public void whoMayUseWhichFaces() throws Exception {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		int seat = ChatController.getInstance().getSeatId();
		pick(d, "exp_but2", 0);
		assertEquals(d.current().getString(com.lanveria.androidmarket.kakao.R.string.only_vip_expression), ShadowToast.getTextOfLatestToast());
		pick(d, "exp_but3", 0);
		assertEquals(d.current().getString(com.lanveria.androidmarket.kakao.R.string.only_pet_expression), ShadowToast.getTextOfLatestToast());
		// a face costs a tenth of the big blind, and a player must have twice that
		com.dorraro.message.RoomMessageCenter.getInstance().getPlayer(seat).setChips(2L * ChatController.getInstance().getExpressionCost() - 1);
		pick(d, "exp_but1", 0);
		assertEquals(d.current().getString(com.lanveria.androidmarket.kakao.R.string.send_expression_error_2), ShadowToast.getTextOfLatestToast());
		assertFalse(AppDriver.table.received.toString(), AppDriver.table.received.toString().contains("msg 3"));
		MessageCenter.getInstance().setVip(1);
		try {
			pick(d, "exp_but2", 0);
		} finally {
			MessageCenter.getInstance().setVip(0);
		}
		assertTrue(AppDriver.table.received.toString(), AppDriver.table.received.contains("msg 3 " + seat + " 101-0"));
	}

	/** Opens the chat window, picks the expression tab and taps face n of its first page. */
	private static void pick(AppDriver d, String tab, int n) {
		TableFixture.touch(d, 14);
		d.tap(tab);
		GridView grid = (GridView) ((ViewPager) d.find("viewFlipper")).getChildAt(0);
		grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, n);
		d.settle(500);
	}

	private static int target(ExpressionGIFView gif) throws ReflectiveOperationException {
		Field f = ExpressionGIFView.class.getDeclaredField("targetSeat");
		f.setAccessible(true);
		return f.getInt(gif);
	}
}
