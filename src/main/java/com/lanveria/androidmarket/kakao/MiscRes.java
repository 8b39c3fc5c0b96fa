/*
 * Two int identifiers in the 0x7f0c block: 0x7f0c0000 and the next value up.
 */
package com.lanveria.androidmarket.kakao;

public final class MiscRes {

	public static final int animxsub100 = 0x7f0c0000;
	public static final int animy450 = 0x7f0c0001;
}
