/*
 * Forty-four int color identifiers sharing the 0x7f07 prefix. Together they cover every low value
 * from 0x00 to 0x2b exactly once, but the fields are in name order, not value order.
 */
package com.lanveria.androidmarket.kakao;

public final class ColorRes {

	/**
	 * banner_white (0x7f07002a) and message_red (0x7f07002b) hold the two highest values, even
	 * though they sit far apart in the list.
	 */
	public static final int banner_white = 0x7f07002a;
	public static final int black = 0x7f070002;
	public static final int blue = 0x7f070005;
	/**
	 * The five com_facebook_ fields take the contiguous range 0x25 to 0x29, in an order that
	 * differs from their names.
	 */
	public static final int com_facebook_blue = 0x7f070025;
	public static final int com_facebook_loginview_text_color = 0x7f070029;
	public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f070027;
	public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f070026;
	public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f070028;
	public static final int contents_text = 0x7f07000b;
	public static final int encode_view = 0x7f07000c;
	public static final int help_button_view = 0x7f07000d;
	public static final int help_view = 0x7f07000e;
	public static final int item_idle = 0x7f070007;
	public static final int item_idle_brigter = 0x7f070008;
	/**
	 * item_selected is 0x0a while item_selected_brigter is 0x09, the reverse of the idle pair
	 * above, so a value cannot be inferred from a neighbour's name.
	 */
	public static final int item_selected = 0x7f07000a;
	public static final int item_selected_brigter = 0x7f070009;
	public static final int message_red = 0x7f07002b;
	public static final int no_selected_text = 0x7f070024;
	public static final int possible_result_points = 0x7f07000f;
	public static final int red = 0x7f070006;
	public static final int regist_back = 0x7f070004;
	public static final int result_image_border = 0x7f070010;
	public static final int result_minor_text = 0x7f070011;
	public static final int result_points = 0x7f070012;
	public static final int result_text = 0x7f070013;
	public static final int result_view = 0x7f070014;
	public static final int sbc_header_text = 0x7f070015;
	public static final int sbc_header_view = 0x7f070016;
	public static final int sbc_layout_view = 0x7f070018;
	public static final int sbc_list_item = 0x7f070017;
	public static final int sbc_page_number_text = 0x7f070019;
	public static final int sbc_snippet_text = 0x7f07001a;
	public static final int selected_text = 0x7f070023;
	public static final int share_text = 0x7f07001b;
	public static final int share_view = 0x7f07001c;
	/**
	 * status_text (0x1e) and status_view (0x1d) are likewise swapped relative to name order.
	 */
	public static final int status_text = 0x7f07001e;
	public static final int status_view = 0x7f07001d;
	public static final int touming = 0x7f070003;
	/**
	 * transparent holds the lowest value, 0x7f070000.
	 */
	public static final int transparent = 0x7f070000;
	public static final int transparent_style = 0x7f070022;
	public static final int viewfinder_frame = 0x7f07001f;
	public static final int viewfinder_laser = 0x7f070020;
	public static final int viewfinder_mask = 0x7f070021;
	public static final int white = 0x7f070001;
}
