/*
 * Six int string identifiers covering 0x7f0d0000 through 0x7f0d0005 with no gaps, listed by name
 * rather than by value.
 */
package com.lanveria.androidmarket.kakao;

public final class StringRes {

	public static final int dealer_thx_tips = 0x7f0d0003;
	public static final int loading_tips = 0x7f0d0001;
	public static final int newcomer_field_userlose_dealerTalk = 0x7f0d0005;
	public static final int newcomer_field_userwin_dealerTalk = 0x7f0d0004;
	public static final int seeonly = 0x7f0d0000;
	public static final int wait_tips = 0x7f0d0002;
}
