// Stand-in for the Umeng analytics SDK's short-named event entry point (not served by any
// registry): records the event through the MobclickAgent stand-in, in memory only.
package com.umeng.analytics;

import android.content.Context;

public class b {
	public static void g(Context context, String eventId, String label) {
		MobclickAgent.onEvent(context, eventId, label);
	}
}
