// Stand-in for the Tapjoy SDK's logging switch (short-named in the app's copy; not served by any
// registry): a no-op.
package com.tapjoy;

public class h {
	public static void as(boolean enable) {
	}
}
