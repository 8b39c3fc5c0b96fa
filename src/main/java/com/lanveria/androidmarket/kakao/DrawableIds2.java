/*
 * Holds fourteen compile-time int ids that all share package byte 0x7f and type byte 0x06. Their
 * low bytes fill entries 0 to 13 once each, declared out of order.
 */
package com.lanveria.androidmarket.kakao;

// Raw resource ids.
public final class DrawableIds2 {
	public static final int fp = 0x7f060003;
	public static final int jz = 0x7f060007;
	public static final int fzphp = 0x7f060005;
	public static final int sdbs = 0x7f06000c;
	public static final int djs = 0x7f060002;
	public static final int qx = 0x7f06000b;
	public static final int gz = 0x7f060006;
	public static final int cmts = 0x7f060001;
	public static final int qp = 0x7f06000a;
	/**
	 * Entry 0: 0x7f060000 splits into package 0x7f, type 0x06 and entry 0x0000.
	 */
	public static final int beep = 0x7f060000;
	public static final int ydcm = 0x7f06000d;
	public static final int kp = 0x7f060009;
	public static final int kdwj = 0x7f060008;
	public static final int fp4 = 0x7f060004;
}
