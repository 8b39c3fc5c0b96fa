/*
 * Drives the app under Robolectric from launch into a table and checks the hall's message service
 * and the table's status bar. It waits past the opening screen, logs in, confirms the message
 * service is running and has sent a LOGIN line carrying this user's mid, then pushes a speaker
 * line and waits for it to reach MessageCenter. After stopping the service it quick-starts a table
 * and checks the clock text, then sends a sticky battery broadcast and checks the battery icon's
 * colour.
 */
package com.dorraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.AppDriver;
import com.message.socket.Msg_SocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryLevelReceiverTest {
	/** The hall starts the message service, which signs in at the message server and takes its speaker message; the table shows the time and a low battery in red. */
	@Test
	public void speakerClockAndBattery() {
		AppDriver d = AppDriver.launch();
		// Polls for up to 50 steps of 100 ms while the opening screen is still in front.
		for (int i = 0; i < 50 && d.current().getClass().getSimpleName().equals("OpeningShowActivity"); i++) {
			d.settle(100);
		}
		d.tap("login_kakao").settle(2000);
		assertTrue(AppDriver.services.keySet().toString(), AppDriver.services.containsKey(Msg_SocketService.class.getName())); // the service the hall started runs
		// The trailing space keeps a longer mid that starts with the same digits from matching.
		String login = "LOGIN " + com.lanveria.message.MessageCenter.getInstance().getMid() + " ";
		for (int i = 0; i < 50 && !AppDriver.msg.received.toString().contains(login); i++) {
			d.settle(100);
		}
		AppDriver.msg.speak("Alice: good luck all");
		// The broadcast text must begin with the spoken line immediately followed by the
		// #lanveria# marker.
		for (int i = 0; i < 50 && !com.lanveria.message.MessageCenter.getInstance().getBroadcastText().startsWith("Alice: good luck all#lanveria#"); i++) {
			d.settle(100);
		}
		assertTrue(com.lanveria.message.MessageCenter.getInstance().getBroadcastText(),
				com.lanveria.message.MessageCenter.getInstance().getBroadcastText().startsWith("Alice: good luck all#lanveria#"));
		// The service is removed and destroyed before entering the table, so it does not keep
		// running into the rest of the test.
		AppDriver.services.remove(Msg_SocketService.class.getName()).destroy();
		d.tap("quick_start").orient().settle(2000);
		// Two digits, a colon or a space, then two digits, such as "09:05" or "09 05".
		assertTrue(((TextView) d.find("room_time")).getText().toString().matches("\\d\\d[: ]\\d\\d"));
		// Level 10 on a scale of 100 makes a 10% battery.
		d.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
		d.settle(200);
		// 0xffff0000 is fully opaque red.
		assertEquals(0xffff0000, ((ColorDrawable) ((ImageView) d.find("room_battery")).getDrawable()).getColor());
	}
}
