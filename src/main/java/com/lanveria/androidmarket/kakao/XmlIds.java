/*
 * Holds one compile-time resource id, with type byte 0x05 and entry 0.
 */
package com.lanveria.androidmarket.kakao;

public final class XmlIds {
	public static final int preferences = 0x7f050000;
}
