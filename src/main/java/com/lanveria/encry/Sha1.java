package com.lanveria.encry;

/**
 * SHA-1 digests as lower-case hex, used to sign payment requests.
 */
public class Sha1 {
	public static String Encrypt(String text) {
		return Hex.digest("SHA-1", text);
	}
}
