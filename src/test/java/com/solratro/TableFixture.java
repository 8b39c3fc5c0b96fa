package com.solratro;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorraro.RoomActivity;
import com.dorraro.manager.land.LandTouchHandler;
import com.lanveria.AppDriver;

import java.lang.reflect.Field;

/** Brings the app to the card table as a user does (login, quick start) and taps its canvas areas. */
class TableFixture {
	static AppDriver atTable() {
		AppDriver d = AppDriver.launch();
		AppDriver.table.reset();
		// a fresh process: no table left over from an earlier test in this JVM
		com.dorraro.message.MessageCenter.getInstance().clearAll();
		com.dorraro.message.ChatController.getInstance().clearAll();
		com.dorraro.message.MatchManager.getInstance().clearAll(); // a match table an earlier test opened
		waitFor(d, "login_kakao");
		d.tap("login_kakao");
		waitFor(d, "quick_start");
		d.tap("quick_start").orient();
		for (int i = 0; i < 40 && !((RoomActivity) d.current()).roomReady; i++) {
			d.settle(100);
		}
		return d;
	}

	/** As atTable(), at a table of this room level (the dealer takes tips from level 500 up). */
	static AppDriver atTable(int level) {
		AppDriver.startServers();
		AppDriver.table.level = level;
		try {
			return atTable();
		} finally {
			AppDriver.table.level = 2;
		}
	}

	static void waitFor(AppDriver d, String id) {
		for (int i = 0; i < 50; i++) {
			try {
				d.find(id);
				return;
			} catch (AssertionError e) {
				d.settle(100);
			}
		}
	}

	/** Taps the table's canvas area n (LandTouchHandler: 1-9 seats, 13 rules, 14 chat, 19 props). */
	static void touch(AppDriver d, int n) {
		d.settle(500); // taps closer than 500 ms are dropped (AccountUtil.isFastClick)
		try {
			Field f = LandTouchHandler.class.getDeclaredField("buttonRects");
			f.setAccessible(true);
			Rect r = ((Rect[]) f.get(null))[n];
			RoomActivity a = (RoomActivity) d.current();
			long t = SystemClock.uptimeMillis();
			a.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
			a.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		d.settle(300);
	}

	/** Another player (a PHP user of that name) enters the table stand-in on a socket of their own and sits at seat n. */
	static java.io.DataOutputStream otherPlayer(String name, int seat) throws java.io.IOException {
		long uid = AppDriver.php.login("other-" + name, name).mid;
		java.net.Socket s = new java.net.Socket("127.0.0.1", AppDriver.table.port());
		java.io.DataOutputStream out = new java.io.DataOutputStream(s.getOutputStream());
		new com.dorraro.socket.Packet(com.dorraro.socket.SocketProtocol.CMD_ENTER).writeInt(1).writeString("").writeString("").writeInt((int) uid)
				.writeInt(2).writeInt(2).writeInt(0).writeString("").writeString(name).writeTo(out);
		new com.dorraro.socket.Packet(com.dorraro.socket.SocketProtocol.CMD_SIT).writeShort(seat).writeInt64(2000).writeInt(0).writeTo(out);
		return out;
	}

	/** Draws one frame of the table as its render thread would (the thread does not run under Robolectric). */
	static void drawFrame(AppDriver d) {
		try {
			Field f = com.lanveria.common.CanvasSurfaceView.class.getDeclaredField("renderer");
			f.setAccessible(true);
			RoomActivity a = (RoomActivity) d.current();
			android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(800, 480, android.graphics.Bitmap.Config.ARGB_8888);
			((com.lanveria.common.CanvasRenderer) f.get(a.surfaceView)).onDraw(new android.graphics.Canvas(bmp), 25, 1, 10);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Calls or checks (button 11) on each turn until the flop is out and the hand type is known. */
	static void playToFlop(AppDriver d) {
		for (int i = 0; i < 100 && com.dorraro.message.ChatController.getInstance().getCardTypeInfo().length() == 0; i++) {
			int mode = com.dorraro.message.ChatController.getInstance().getButtonMode();
			if (mode == 2 || mode == 3 || mode == 5 || mode == 6) {
				touch(d, 11);
			} else {
				d.settle(100);
			}
		}
	}

	/** Sits down at the empty seat n with the offered buy-in. */
	static void sit(AppDriver d, int n) {
		touch(d, n);
		d.settle(500);
		d.tap("buychipOK").settle(800);
	}
}
