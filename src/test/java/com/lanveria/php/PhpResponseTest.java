/*
 * Pins how PhpResponse.dispatch routes a result code to a single callback. Seen keeps only the
 * last call it received, and the helper dispatch(int, String) returns that record. Code 0 goes to
 * reset and 2000 goes to onFailure with its code and message. Code -1 goes to saveItem, -2 to
 * remove2 and -3 to save, and each callback that takes a key gets the message as that key.
 */
package com.lanveria.php;

import static org.junit.Assert.assertEquals;

import com.lanveria.ServiceCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhpResponseTest {
	/** Records which callback a result went to. */
	static class Seen implements ServiceCallback {
		String call = "none";

		public void load(String key) {
			call = "load " + key;
		}

		public void save() {
			call = "save";
		}

		public void saveItem(String key) {
			call = "saveItem " + key;
		}

		public void remove2(String key) {
			call = "remove2 " + key;
		}

		public void reset() {
			call = "reset";
		}

		public void onFailure(int status, String message) {
			call = "onFailure " + status + " " + message;
		}
	}

	static String dispatch(int code, String message) {
		PhpResponse response = new PhpResponse();
		response.code = code;
		response.message = message;
		Seen seen = new Seen();
		response.dispatch(seen);
		return seen.call;
	}

	@Test
	public void eachResultCodeGoesToItsCallback() {
		assertEquals("reset", dispatch(0, null));
		assertEquals("onFailure 2000 busy", dispatch(2000, "busy"));
		assertEquals("saveItem timeout", dispatch(-1, "timeout"));
		assertEquals("remove2 not json", dispatch(-2, "not json"));
		assertEquals("save", dispatch(-3, "x"));
		// Dispatching to a null callback must not throw.
		new PhpResponse().dispatch(null);
	}
}
