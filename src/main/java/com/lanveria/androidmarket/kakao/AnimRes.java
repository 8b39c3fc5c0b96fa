/*
 * Thirty int constants used as animation identifiers. The values share the 0x7f04 prefix and run
 * from 0x7f040000 to 0x7f04001d with no gaps or repeats.
 */
package com.lanveria.androidmarket.kakao;

public final class AnimRes {

	/**
	 * Fields are listed alphabetically, and the values rise by one per field in the same order, so
	 * ani_in_from_big holds the lowest value.
	 */
	public static final int ani_in_from_big = 0x7f040000;
	public static final int ani_in_from_left = 0x7f040001;
	public static final int ani_in_from_point = 0x7f040002;
	public static final int ani_in_from_point_01 = 0x7f040003;
	public static final int ani_in_from_top = 0x7f040004;
	public static final int ani_out_to_down = 0x7f040005;
	public static final int ani_out_to_point = 0x7f040006;
	public static final int ani_out_to_point_01 = 0x7f040007;
	public static final int ani_out_to_right = 0x7f040008;
	public static final int ani_out_to_sim = 0x7f040009;
	public static final int ani_start_finger = 0x7f04000a;
	public static final int anim_list_left = 0x7f04000b;
	public static final int anim_list_right = 0x7f04000c;
	public static final int card_type_dismiss = 0x7f04000d;
	public static final int card_type_show = 0x7f04000e;
	/**
	 * fade_in is the sixteenth field, so its value is 0x7f040000 plus 15, which is 0x7f04000f.
	 */
	public static final int fade_in = 0x7f04000f;
	public static final int fade_in_xlb = 0x7f040010;
	public static final int fade_out = 0x7f040011;
	public static final int fade_out_xlb = 0x7f040012;
	public static final int helpbt_ani = 0x7f040013;
	public static final int helpbt_ani_t = 0x7f040014;
	public static final int newer_card_type_dismiss = 0x7f040015;
	public static final int newer_card_type_show = 0x7f040016;
	public static final int room_menu_dismiss = 0x7f040017;
	public static final int room_menu_show = 0x7f040018;
	public static final int room_set_dismiss = 0x7f040019;
	public static final int room_set_show = 0x7f04001a;
	public static final int third_payment_dismiss = 0x7f04001b;
	public static final int zoom_enter = 0x7f04001c;
	/**
	 * zoom_exit closes the run at 0x7f04001d, which is 29, one less than the thirty fields.
	 */
	public static final int zoom_exit = 0x7f04001d;
}
