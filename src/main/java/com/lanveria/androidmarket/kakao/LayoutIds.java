/*
 * Maps each layout name to a packed Android resource id, an int read as 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x03 shared by every field, then a 16-bit entry index. Entries run 0 through 175
 * with no gap or repeat. They rise in the same order as the names sorted by character code, so a
 * field's zero-based position in the list equals its entry index. Callers pass these ints to
 * resource lookups such as inflating a layout, and the class holds no state and needs no setup.
 */
package com.lanveria.androidmarket.kakao;

/**
 * Each field is a static final int set from a constant expression, so it is a compile-time
 * constant that javac copies into every class that uses it. A changed value takes effect in those
 * classes only after they are rebuilt too.
 */
public final class LayoutIds {
	/**
	 * Entry 0 starts the run, and each later field is exactly one higher than the one above it.
	 * Adding a name in its sorted place keeps that rule only if every later value moves up by one.
	 */
	public static final int about_layout = 0x7f030000;
	public static final int about_layout2 = 0x7f030001;
	public static final int achievement_header = 0x7f030002;
	public static final int achievement_shelf_chip = 0x7f030003;
	public static final int achievement_shelf_hand = 0x7f030004;
	public static final int achievement_shelf_title = 0x7f030005;
	public static final int activetuiguang = 0x7f030006;
	public static final int addfriend_popuwindow = 0x7f030007;
	public static final int alertdialog = 0x7f030008;
	public static final int alertphoto = 0x7f030009;
	/**
	 * Hex 0x0a is decimal 10 and follows alertphoto at 0x09. The low four hex digits are the
	 * entry, so 0x7f03000a is package 0x7f, type 0x03, entry 10.
	 */
	public static final int bankrupt_reward_listview_item = 0x7f03000a;
	public static final int bankrupt_reward_popwindow = 0x7f03000b;
	public static final int banner = 0x7f03000c;
	public static final int base_post_story_activity = 0x7f03000d;
	public static final int battery_n_time = 0x7f03000e;
	public static final int billboard = 0x7f03000f;
	/**
	 * Worked check: 0x7f030010 gives entry 16, and this is the seventeenth field, matching the
	 * rule that entry equals zero-based position.
	 */
	public static final int billboard_category_item = 0x7f030010;
	public static final int billboard_detail = 0x7f030011;
	public static final int billboard_detail_item = 0x7f030012;
	public static final int bookmark_picker_list_item = 0x7f030013;
	public static final int burst_toast = 0x7f030014;
	public static final int buychipwindow = 0x7f030015;
	public static final int capture = 0x7f030016;
	public static final int cards_type_tip = 0x7f030017;
	public static final int cardtype_popupwindow = 0x7f030018;
	public static final int cardtypejiedu_item = 0x7f030019;
	public static final int cardtypejiedu_popupwindow = 0x7f03001a;
	public static final int change_integral = 0x7f03001b;
	public static final int change_integral_item = 0x7f03001c;
	public static final int change_integral_popup_window = 0x7f03001d;
	public static final int chat_history_row = 0x7f03001e;
	public static final int chat_layout = 0x7f03001f;
	public static final int chat_row = 0x7f030020;
	public static final int check_version = 0x7f030021;
	public static final int check_version_exit = 0x7f030022;
	public static final int chipinpopup = 0x7f030023;
	public static final int choose_invite_item = 0x7f030024;
	public static final int choose_invite_window = 0x7f030025;
	public static final int choujiang_popupwindow = 0x7f030026;
	/**
	 * The com_facebook_ block takes entries 0x27 to 0x33, thirteen in a row. It sits here only
	 * because "com" sorts between "choujiang" and "dailylogin".
	 */
	public static final int com_facebook_friendpickerfragment = 0x7f030027;
	public static final int com_facebook_login_activity_layout = 0x7f030028;
	public static final int com_facebook_picker_activity_circle_row = 0x7f030029;
	public static final int com_facebook_picker_checkbox = 0x7f03002a;
	public static final int com_facebook_picker_image = 0x7f03002b;
	public static final int com_facebook_picker_list_row = 0x7f03002c;
	public static final int com_facebook_picker_list_section_header = 0x7f03002d;
	public static final int com_facebook_picker_search_box = 0x7f03002e;
	public static final int com_facebook_picker_title_bar = 0x7f03002f;
	public static final int com_facebook_picker_title_bar_stub = 0x7f030030;
	public static final int com_facebook_placepickerfragment = 0x7f030031;
	public static final int com_facebook_placepickerfragment_list_row = 0x7f030032;
	public static final int com_facebook_usersettingsfragment = 0x7f030033;
	public static final int dailylogin_new = 0x7f030034;
	public static final int dailytasks_item = 0x7f030035;
	public static final int dailytasks_layout = 0x7f030036;
	public static final int dialog_progress = 0x7f030037;
	public static final int dialog_view = 0x7f030038;
	public static final int dongtai_friend_header = 0x7f030039;
	public static final int duijiang_result = 0x7f03003a;
	public static final int duijianglist = 0x7f03003b;
	/**
	 * e2p_item_page comes before easy2pay because the digit '2' (code 50) sorts below the letter
	 * 'a' (code 97). The order is by character code, not by dictionary sense.
	 */
	public static final int e2p_item_page = 0x7f03003c;
	public static final int e2p_operator_select = 0x7f03003d;
	public static final int easy2pay = 0x7f03003e;
	public static final int encode = 0x7f03003f;
	public static final int expression = 0x7f030040;
	public static final int expression_grid = 0x7f030041;
	public static final int fortumo = 0x7f030042;
	public static final int friend_card_item_footer = 0x7f030043;
	public static final int friend_invite_layout = 0x7f030044;
	public static final int function = 0x7f030045;
	public static final int function_pointer = 0x7f030046;
	public static final int game_huodong_many = 0x7f030047;
	public static final int gameresult_popupwindow = 0x7f030048;
	public static final int gamesettingactivity = 0x7f030049;
	public static final int halllist_filter = 0x7f03004a;
	public static final int halllist_list = 0x7f03004b;
	public static final int halllist_new = 0x7f03004c;
	public static final int halllist_search_headerview = 0x7f03004d;
	/**
	 * Underscore has code 95, below every lowercase letter, so handcard_lose through handcard_win
	 * (entries 0x4e to 0x51) come before handcardpopupwindow at 0x52.
	 */
	public static final int handcard_lose = 0x7f03004e;
	public static final int handcard_record_head = 0x7f03004f;
	public static final int handcard_record_item1 = 0x7f030050;
	public static final int handcard_win = 0x7f030051;
	public static final int handcardpopupwindow = 0x7f030052;
	public static final int help = 0x7f030053;
	public static final int help_abet_feedback = 0x7f030054;
	public static final int help_faq_item = 0x7f030055;
	public static final int help_gradedesc = 0x7f030056;
	public static final int help_gradedesc_item = 0x7f030057;
	public static final int home_index_1 = 0x7f030058;
	public static final int home_index_2 = 0x7f030059;
	public static final int huodongreward_popuwindow = 0x7f03005a;
	public static final int interact_dongtai_item = 0x7f03005b;
	public static final int interact_item_footer = 0x7f03005c;
	public static final int interact_list_item = 0x7f03005d;
	/**
	 * A name that is a prefix of another sorts first, so invite_list_item (0x5e) comes just before
	 * invite_list_item2 (0x5f).
	 */
	public static final int invite_list_item = 0x7f03005e;
	public static final int invite_list_item2 = 0x7f03005f;
	public static final int kick_vote = 0x7f030060;
	public static final int language_check = 0x7f030061;
	public static final int layout_header_subpage_with_button = 0x7f030062;
	public static final int layout_help = 0x7f030063;
	public static final int layout_interact = 0x7f030064;
	public static final int layout_message = 0x7f030065;
	public static final int layout_thumbnail_detail = 0x7f030066;
	public static final int layout_write_article = 0x7f030067;
	/**
	 * Worked check: this is field 105, zero-based position 104, and 0x68 is 6×16+8 = 104.
	 */
	public static final int login_market = 0x7f030068;
	public static final int market_buy_details_item = 0x7f030069;
	public static final int market_fb = 0x7f03006a;
	public static final int market_game_chips_item = 0x7f03006b;
	public static final int market_my_goods_item = 0x7f03006c;
	public static final int market_prop_expand_item = 0x7f03006d;
	public static final int match_filter = 0x7f03006e;
	public static final int match_new = 0x7f03006f;
	public static final int match_notice = 0x7f030070;
	public static final int match_result_window = 0x7f030071;
	public static final int matchroombuychipwindow_new = 0x7f030072;
	public static final int message_row = 0x7f030073;
	public static final int mycard_popupwindow = 0x7f030074;
	public static final int network = 0x7f030075;
	public static final int new_register_giftbag_popuwindow = 0x7f030076;
	public static final int new_register_out = 0x7f030077;
	public static final int new_verify = 0x7f030078;
	/**
	 * newdialog follows new_verify because '_' (95) is below 'd' (100). no_tool_row then follows
	 * because 'e' sorts before 'o'.
	 */
	public static final int newdialog = 0x7f030079;
	public static final int no_tool_row = 0x7f03007a;
	public static final int notification = 0x7f03007b;
	public static final int op_gallery_item = 0x7f03007c;
	public static final int op_gallery_view = 0x7f03007d;
	public static final int order_list = 0x7f03007e;
	public static final int orderpopupwindow = 0x7f03007f;
	/**
	 * An id with no matching entry in the app's packaged resource table makes Resources lookups
	 * throw Resources.NotFoundException. An id that matches a different entry quietly loads that
	 * other layout instead.
	 */
	public static final int paypage_layout = 0x7f030080;
	public static final int photowarn = 0x7f030081;
	public static final int popupexit = 0x7f030082;
	public static final int port_chipinpopup = 0x7f030083;
	public static final int questionnaire = 0x7f030084;
	public static final int questionnaire_row = 0x7f030085;
	public static final int questionnaire_row2 = 0x7f030086;
	public static final int room_boxtask_pop = 0x7f030087;
	public static final int room_goods_item = 0x7f030088;
	public static final int room_loading = 0x7f030089;
	public static final int room_manager_selector = 0x7f03008a;
	public static final int room_money_less_buy_goods = 0x7f03008b;
	public static final int room_popupwindow = 0x7f03008c;
	public static final int room_set_popupwindow = 0x7f03008d;
	/**
	 * The room_ names come ahead of this field for the same reason: '_' sorts below 'a'.
	 */
	public static final int roomalertdialog = 0x7f03008e;
	public static final int roommanager_popupwindow = 0x7f03008f;
	public static final int rooms_row = 0x7f030090;
	public static final int rooms_row_match = 0x7f030091;
	/**
	 * roomsurfaceview at 0x92 follows rooms_row_match because '_' sorts below 'u', the same
	 * underscore-before-letter rule as above.
	 */
	public static final int roomsurfaceview = 0x7f030092;
	public static final int search_book_contents = 0x7f030093;
	public static final int search_book_contents_header = 0x7f030094;
	public static final int search_book_contents_list_item = 0x7f030095;
	public static final int share = 0x7f030096;
	public static final int share_popupwindow = 0x7f030097;
	public static final int share_weixin = 0x7f030098;
	public static final int shop_anywhere = 0x7f030099;
	public static final int shortcut = 0x7f03009a;
	public static final int telepay_layout = 0x7f03009b;
	public static final int telepay_popupwindow = 0x7f03009c;
	public static final int third_payment = 0x7f03009d;
	public static final int third_payment_item = 0x7f03009e;
	public static final int tip_more_message = 0x7f03009f;
	/**
	 * 0x9f is 159 and 0xa0 is 160, so the step from tip_more_message to this field is a single
	 * increment like every other, despite the change in hex digits.
	 */
	public static final int toast_message_layout = 0x7f0300a0;
	public static final int toast_popupwindow = 0x7f0300a1;
	public static final int turn_over_gesture_guide = 0x7f0300a2;
	public static final int tutorialview = 0x7f0300a3;
	public static final int update_notice = 0x7f0300a4;
	public static final int user_order_item = 0x7f0300a5;
	public static final int userinfopopupwindow = 0x7f0300a6;
	public static final int usermessage = 0x7f0300a7;
	public static final int userorderpopupwindow = 0x7f0300a8;
	public static final int view_custom_toast = 0x7f0300a9;
	public static final int votedisplaypopupwindow = 0x7f0300aa;
	/**
	 * Worked check: 0xab is 10×16+11 = 171, and this field sits at zero-based position 171.
	 */
	public static final int xlb_market_buy = 0x7f0300ab;
	public static final int xlb_send_message = 0x7f0300ac;
	public static final int xlb_tishi = 0x7f0300ad;
	public static final int yuanchuanpay = 0x7f0300ae;
	/**
	 * Last entry: 0xaf = 175, one less than the 176 fields declared. Together with the steady
	 * one-step rise, this shows no index is skipped or used twice.
	 */
	public static final int zxing_caller = 0x7f0300af;
}
