// Stand-in for the Umeng analytics SDK (not served by any registry): the members the app calls.
// Events stay in this process: the last 100 are kept in memory, nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
	private static final int MAX_EVENTS = 100;
	/** Recent events as "id:label", oldest first. */
	public static final List<String> events = new ArrayList<String>();

	public static void onEvent(Context context, String eventId, String label) {
		synchronized (events) {
			if (events.size() >= MAX_EVENTS) {
				events.remove(0);
			}
			events.add(eventId + ":" + label);
		}
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
