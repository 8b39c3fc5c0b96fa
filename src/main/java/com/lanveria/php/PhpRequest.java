/*
 * Runs blocking HTTP calls and writes their outcome into a PhpResponse. send takes the signed api
 * JSON from PhpSession and post sends it as a URL-encoded form; executeUrl does a GET, and
 * sendProtobuf posts message bytes and returns the raw reply. Each of these goes through fetch,
 * which retries fetchOnce, and fill or fail then set code 0, -2 or -1. abort, callable from
 * another thread, shares the connection and aborted fields with them.
 */
package com.lanveria.php;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.protobuf.MessageLite;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A blocking call of the PHP API: POST api=<JSON> to PHPCMDConstants.CURRENT_URL (or the URL set
 * with setUrl), filling a PhpResponse. Run it off the UI thread; abort() stops it from another thread.
 */
public class PhpRequest {
	private int mode;
	/**
	 * A retryCount of n allows up to n + 1 attempts, so the default 1 means two.
	 */
	private int retryCount = 1;
	private String tag;
	private String url;
	/**
	 * Held only while fetchOnce runs, so abort can disconnect the live request from another
	 * thread.
	 */
	private volatile HttpURLConnection connection;
	/**
	 * Never cleared: once set, every later fetch on this object makes no attempt and throws.
	 */
	private volatile boolean aborted;

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void abort() {
		aborted = true;
		// Read into a local because fetchOnce may null the field at any moment.
		HttpURLConnection c = connection;
		if (c != null) {
			c.disconnect();
		}
	}

	public void send(PhpResponse response, String method, Map params, int timeout) {
		send(response, method, params, timeout, true, false);
	}

	/** signed: the api value carries its signature; beforeLogin: a call made before the session exists. */
	public void send(PhpResponse response, String method, Map params, int timeout, boolean signed) {
		send(response, method, params, timeout, signed, false);
	}

	public void send(PhpResponse response, String method, Map params, int timeout, boolean signed,
			boolean beforeLogin) {
		String api = PhpSession.getInstance().buildApiParams(params, method, mode);
		java.util.HashMap<String, Object> form = new java.util.HashMap<String, Object>();
		form.put("api", api);
		post(url != null ? url : PHPCMDConstants.CURRENT_URL, response, form, timeout);
	}

	/** Posts the fields as a form to the URL and reads a JSON reply. */
	public void post(String postUrl, PhpResponse response, Map params, int timeout) {
		StringBuilder body = new StringBuilder();
		try {
			if (params != null) {
				for (Object o : params.entrySet()) {
					Map.Entry e = (Map.Entry) o;
					// Pairs are joined by '&' in map iteration order, e.g. {a=1, b=x y} gives
					// a=1&b=x+y.
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
				}
			}
			// With no params the body is empty but not null, so this still goes out as a POST.
			byte[] reply = fetch(postUrl, body.toString().getBytes("UTF-8"),
					"application/x-www-form-urlencoded", timeout);
			fill(response, reply);
		} catch (IOException e) {
			// Encoding errors, non-200 statuses and aborts all end here as code -1.
			fail(response, e);
		}
	}

	/** GETs the URL and reads a JSON reply. */
	public void executeUrl(PhpResponse response, String getUrl, int timeout, boolean signed) {
		try {
			fill(response, fetch(getUrl, null, null, timeout));
		} catch (IOException e) {
			fail(response, e);
		}
	}

	/** A protobuf call: the message goes as the body to CURRENT_URL?method=..&mid=..; returns the reply bytes or null. */
	public byte[] sendProtobuf(MessageLite message, String method, int timeout, boolean beforeLogin) {
		String base = url != null ? url : PHPCMDConstants.CURRENT_URL;
		try {
			// A base without '?' gets ?method=..&mid=.., while one that already has a query gets
			// &method=.. instead.
			String target = base + (base.indexOf('?') < 0 ? "?" : "&") + "method="
					+ URLEncoder.encode(method, "UTF-8") + "&mid=" + MessageCenter.getInstance().getMid();
			return fetch(target, message.toByteArray(), "application/x-protobuf", timeout);
		} catch (IOException e) {
			return null;
		}
	}

	private void fill(PhpResponse response, byte[] reply) throws IOException {
		// The text is kept even when it is not JSON, so the -2 message can quote it.
		response.json = new String(reply, "UTF-8");
		response.data = JsonHelper.parse(response.json);
		if (response.data == null) {
			response.code = -2;
			response.message = "not json: " + response.json;
		} else {
			// 0 only means the reply parsed as JSON; its content is left for the caller to judge.
			response.code = 0;
		}
	}

	private static void fail(PhpResponse response, IOException e) {
		response.code = -1;
		response.message = String.valueOf(e);
		// An earlier reply text is kept; otherwise json becomes empty rather than null.
		if (response.json == null) {
			response.json = "";
		}
	}

	private byte[] fetch(String target, byte[] body, String contentType, int timeout) throws IOException {
		IOException last = null;
		for (int attempt = 0; attempt <= retryCount && !aborted; attempt++) {
			try {
				return fetchOnce(target, body, contentType, timeout);
			} catch (IOException e) {
				last = e;
			}
		}
		// The last attempt's error is rethrown; the aborted exception appears only when no attempt
		// ran at all.
		throw last != null ? last : new IOException("aborted " + tag);
	}

	private byte[] fetchOnce(String target, byte[] body, String contentType, int timeout) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
		connection = c;
		try {
			c.setConnectTimeout(timeout);
			c.setReadTimeout(timeout);
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestMethod("POST");
				c.setRequestProperty("Content-Type", contentType);
				OutputStream out = c.getOutputStream();
				out.write(body);
				out.close();
			}
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + c.getResponseCode());
			}
			return readAll(c.getInputStream());
		} finally {
			// Runs on success and failure alike, so abort never reaches a finished connection.
			c.disconnect();
			connection = null;
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		in.close();
		return bos.toByteArray();
	}

	/** Downloads and decodes an image; null on any failure. */
	public static Bitmap downloadBitmap(String imageUrl) {
		if (imageUrl == null || imageUrl.length() == 0) {
			return null;
		}
		try {
			// A fresh request making one attempt with a 15-second timeout, unaffected by any abort
			// on another request.
			byte[] bytes = new PhpRequest().fetchOnce(imageUrl, null, null, 15000);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}
}
