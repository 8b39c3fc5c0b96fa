package com.lanveria.encry;

import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex, used to sign requests.
 */
public class Md5 {
	public static String hash(String text) {
		return Hex.digest("MD5", text);
	}
}

/** Hex digest shared by Md5 and Sha1. */
class Hex {
	static String digest(String algorithm, String text) {
		try {
			byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(bytes.length * 2);
			for (byte b : bytes) {
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
