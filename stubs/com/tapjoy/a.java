// Stand-in for the Tapjoy SDK's connect entry point (short-named in the app's copy; not served by
// any registry). Records nothing outside the process: a no-op.
package com.tapjoy;

import android.content.Context;

public class a {
	public static void e(Context context, String appId, String secretKey) {
	}
}
