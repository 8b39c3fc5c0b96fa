package com.solratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;
import com.dorraro.socket.Packet;
import com.dorraro.socket.SocketProtocol;
import com.lanveria.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddFriendPopupWindowTest {
	/** In a hand: chips given to another player reach the server and come back to the table; a friend request is sent and the stand-in player's acceptance makes them a friend. */
	@Test
	public void giftAndFriendRequestInAHand() {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		for (int i = 0; i < 60 && !ChatController.getInstance().isInGame(); i++) {
			d.settle(100);
		}
		RoomPlayer other = tapOther(d);
		d.tap("chipgive");
		waitFor(d, "msg 1 " + other.getSeatId() + " ");
		for (int i = 0; i < 20 && !String.valueOf(ChatController.getInstance().getChatLines()).contains(" -> " + other.getName()); i++) {
			d.settle(100);
		}
		assertTrue(String.valueOf(ChatController.getInstance().getChatLines()), String.valueOf(ChatController.getInstance().getChatLines()).contains(" -> " + other.getName()));
		tapOther(d);
		d.tap("friend");
		waitFor(d, "msg 9 " + other.getSeatId() + " ");
		for (int i = 0; i < 20 && !ChatController.getInstance().isFriend(other.getUid()); i++) {
			d.settle(100);
		}
		assertTrue(ChatController.getInstance().isFriend(other.getUid()));
	}

	/** Another player's request opens the popup with their name; accepting it answers the table and adds the friend at the PHP server. */
	@Test
	public void acceptRequestFromAnotherPlayer() throws Exception {
		AppDriver d = TableFixture.atTable();
		TableFixture.sit(d, 1);
		java.io.DataOutputStream carol = TableFixture.otherPlayer("Carol", 5);
		RoomPlayer c = null;
		for (int i = 0; i < 30 && (c = MessageCenter.getInstance().getPlayer(5)) == null; i++) {
			d.settle(100);
		}
		int me = com.lanveria.message.MessageCenter.getInstance().getMid();
		new Packet(SocketProtocol.CMD_TABLE_MSG).writeInt(1).writeInt(9).writeShort(ChatController.getInstance().getSeatId())
				.writeString(c.getUid() + "-" + me).writeTo(carol);
		TableFixture.waitFor(d, "confirm");
		assertEquals("Carol", ((android.widget.TextView) d.find("name")).getText().toString());
		d.settle(500);
		d.tap("confirm");
		waitFor(d, "msg 10 0 " + c.getUid());
		for (int i = 0; i < 30 && !ChatController.getInstance().isFriend(c.getUid()); i++) {
			d.settle(100);
		}
		assertTrue(ChatController.getInstance().isFriend(c.getUid()));
	}

	/** Taps the player shown at the next seat and returns them. */
	static RoomPlayer tapOther(AppDriver d) {
		TableFixture.touch(d, 2);
		String name = ((android.widget.TextView) d.find("name")).getText().toString();
		d.settle(500); // taps closer than 500 ms are dropped
		for (int i = 1; i <= 9; i++) {
			RoomPlayer p = MessageCenter.getInstance().getPlayer(i);
			if (p != null && p.getName().equals(name) && i != ChatController.getInstance().getSeatId()) {
				return p;
			}
		}
		throw new AssertionError(d.screen());
	}

	static void waitFor(AppDriver d, String received) {
		for (int i = 0; i < 30; i++) {
			for (String r : AppDriver.table.received) {
				if (r.startsWith(received)) {
					return;
				}
			}
			d.settle(100);
		}
		throw new AssertionError(received + " not in " + AppDriver.table.received + "\n" + d.screen());
	}
}
