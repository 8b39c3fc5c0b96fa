/*
 * Holds twenty-six compile-time style ids, all with package byte 0x7f and type byte 0x09, whose
 * entries fill 0 through 25 once each. Unlike the layout table, declaration order is not entry
 * order.
 */
package com.lanveria.androidmarket.kakao;

public final class StyleIds {
	public static final int story_title = 0x7f090000;
	public static final int edit_content = 0x7f090001;
	public static final int story_dialog = 0x7f090002;
	public static final int com_facebook_loginview_default_style = 0x7f090003;
	public static final int com_facebook_loginview_silver_style = 0x7f090004;
	public static final int Theme_NoBackground = 0x7f090005;
	public static final int mytheme = 0x7f090006;
	public static final int PopupAnimation_td = 0x7f090007;
	public static final int PopupAnimation_tr = 0x7f090008;
	public static final int PopupAnimation_ld = 0x7f090009;
	public static final int PopupAnimation_lr = 0x7f09000a;
	public static final int PopupAnimation_bs = 0x7f09000b;
	public static final int PopupAnimation_point = 0x7f09000d;
	public static final int PopupAnimation_point_01 = 0x7f09000e;
	/**
	 * AnimationPreview holds entry 0x0c even though it is declared after 0x0d and 0x0e. Reading
	 * values by position gives wrong entries, so refer to each field by name.
	 */
	public static final int AnimationPreview = 0x7f09000c;
	/**
	 * From 0x0f the entries climb one at a time to 0x19, which is 25.
	 */
	public static final int CustomWindowTitleBackground = 0x7f09000f;
	public static final int CustomizeTitle = 0x7f090010;
	public static final int RoomMenuPopAni = 0x7f090011;
	public static final int CardTypePopAni = 0x7f090012;
	public static final int RoomSetPopAni = 0x7f090013;
	public static final int NewerCardTypePopAni = 0x7f090014;
	public static final int ThirdPaymentPopAni = 0x7f090015;
	public static final int AnimationActivity = 0x7f090016;
	public static final int ThemeActivity = 0x7f090017;
	public static final int style_transparent = 0x7f090018;
	public static final int dialog_style_transparent = 0x7f090019;
}
