/*
 * Declares a flat table of named int constants, one per drawable name, for other code to read by
 * name. The class runs no code, keeps no state besides these values and needs no call order. Each
 * field is public static final with a literal initializer, so Java treats it as a compile-time
 * constant: the number is copied into every class that reads it when that class is compiled, and
 * changing a value here does not reach already compiled readers until they are rebuilt. The 951
 * declared constants cover the 951 integers from 2130837504 to 2130838454, one value each.
 * Declaration order and value order often disagree, so derive one constant from another by
 * arithmetic only where a group comment below shows the offset holds.
 */
package com.lanveria.androidmarket.kakao;

/**
 * Marked final so it can't be subclassed, and it declares no instance members or methods, so
 * callers read the fields through the class name, for example DrawableIds.card_back, and nothing
 * is gained by creating an instance. Because the values are constants they can also serve as case
 * labels in a switch. That compiles only while the labels used stay distinct, which the current
 * table satisfies.
 */
public final class DrawableIds {
	/**
	 * a_1day through a_6days hold six consecutive values, 2130837504 to 2130837509, so for N from
	 * 1 to 6 the constant equals a_1day + (N - 1); for a_4days that is 2130837504 + 3 =
	 * 2130837507. The rule stops at 6: a_1day + 6 is 2130837510, which is a_bg, not a seventh
	 * entry. 2130837504 is also the smallest value in the class.
	 */
	public static final int a_1day = 2130837504;
	public static final int a_2days = 2130837505;
	public static final int a_3days = 2130837506;
	public static final int a_4days = 2130837507;
	public static final int a_5days = 2130837508;
	public static final int a_6days = 2130837509;
	public static final int a_bg = 2130837510;
	public static final int a_gou = 2130837511;
	public static final int a_kuang = 2130837512;
	public static final int a_panel = 2130837513;
	public static final int a_title = 2130837514;
	public static final int achievement_footer = 2130837515;
	public static final int achievement_header = 2130837516;
	public static final int activity_tab_wei = 2130837517;
	public static final int add = 2130837518;
	public static final int add_bg = 2130837519;
	public static final int add_bgz = 2130837520;
	public static final int addfriend_bg = 2130837521;
	public static final int addfriend_but = 2130837522;
	public static final int addfriend_but2 = 2130837523;
	public static final int addfriend_cancel = 2130837524;
	public static final int addfriend_confirm = 2130837525;
	/**
	 * The unsuffixed allapp_list_corner_round (2130837526) comes first, followed by round1
	 * (2130837527) and round2 (2130837528). So roundN = allapp_list_corner_round + N for N of 1
	 * and 2, and there is no round0.
	 */
	public static final int allapp_list_corner_round = 2130837526;
	public static final int allapp_list_corner_round1 = 2130837527;
	public static final int allapp_list_corner_round2 = 2130837528;
	public static final int arrow_down = 2130837529;
	public static final int arrow_right = 2130837530;
	public static final int arrow_right_without_stick = 2130837531;
	public static final int arrow_yellow = 2130837532;
	/**
	 * b_button and b_button_over are adjacent (2130837533 and 2130837534), as are m_button and
	 * m_button_over (2130838145 and 2130838146) and q_button and q_button_over (2130838249 and
	 * 2130838250). In these three pairs the _over value is the plain value plus one; that has not
	 * been shown for any other suffix.
	 */
	public static final int b_button = 2130837533;
	public static final int b_button_over = 2130837534;
	public static final int background = 2130837535;
	public static final int bankrupt_listitem_img_bg = 2130837536;
	public static final int bankrupt_reward_bg = 2130837537;
	public static final int bankrupt_reward_listview_line = 2130837538;
	public static final int banner_bg = 2130837539;
	public static final int below_blue = 2130837540;
	public static final int bg_of_order = 2130837541;
	public static final int billboard_item_roundcorner_top = 2130837542;
	public static final int billboard_item_selector = 2130837543;
	public static final int billboard_listview_frame = 2130837544;
	public static final int billboard_portrait_frame = 2130837545;
	public static final int billboard_portrait_frame_self = 2130837546;
	public static final int billboard_share_chip = 2130837547;
	public static final int billboard_share_coin = 2130837548;
	public static final int billboard_share_hand = 2130837549;
	public static final int billboard_tap = 2130837550;
	public static final int blue_btn = 2130837551;
	public static final int blue_button_9 = 2130837552;
	public static final int blue_dia = 2130837553;
	public static final int bottom_bg = 2130837554;
	/**
	 * The three lanveria_ constants (2130837555 to 2130837557) keep the run unbroken: from a_1day
	 * to card_back, 59 constants take the 59 consecutive values 2130837504 to 2130837562 in
	 * declaration order. In this stretch line order and value order agree from end to end.
	 */
	public static final int lanveria_coin = 2130837555;
	public static final int lanveria_currency = 2130837556;
	public static final int lanveria_moren = 2130837557;
	public static final int btn_blue = 2130837558;
	public static final int button_refresh = 2130837559;
	public static final int buy_goods_bg = 2130837560;
	public static final int cancelbutton = 2130837561;
	/**
	 * card_back (2130837562) sits directly below the lowest card value, card_clubs_10
	 * (2130837563), and card_type_message (2130837667) sits directly above the highest,
	 * card_spades_q (2130837666). The 104 suit constants declared below therefore fill exactly the
	 * values 2130837563 to 2130837666 with nothing else mixed in, even though they are declared
	 * spades first.
	 */
	public static final int card_back = 2130837562;
	// 黑桃A-K
	public static final int card_spades_a = 2130837663;
	public static final int card_spades_2 = 2130837655;
	public static final int card_spades_3 = 2130837656;
	public static final int card_spades_4 = 2130837657;
	public static final int card_spades_5 = 2130837658;
	public static final int card_spades_6 = 2130837659;
	public static final int card_spades_7 = 2130837660;
	public static final int card_spades_8 = 2130837661;
	public static final int card_spades_9 = 2130837662;
	public static final int card_spades_10 = 2130837654;
	public static final int card_spades_j = 2130837664;
	public static final int card_spades_k = 2130837665;
	public static final int card_spades_q = 2130837666;

	// 黑桃标识
	public static final int card_mark_spades_a = 2130837650;
	public static final int card_mark_spades_2 = 2130837642;
	public static final int card_mark_spades_3 = 2130837643;
	public static final int card_mark_spades_4 = 2130837644;
	public static final int card_mark_spades_5 = 2130837645;
	public static final int card_mark_spades_6 = 2130837646;
	public static final int card_mark_spades_7 = 2130837647;
	public static final int card_mark_spades_8 = 2130837648;
	public static final int card_mark_spades_9 = 2130837649;
	public static final int card_mark_spades_10 = 2130837641;
	public static final int card_mark_spades_j = 2130837651;
	public static final int card_mark_spades_k = 2130837652;
	public static final int card_mark_spades_q = 2130837653;

	// 红桃A-K
	public static final int card_hearts_a = 2130837598;
	public static final int card_hearts_2 = 2130837590;
	public static final int card_hearts_3 = 2130837591;
	public static final int card_hearts_4 = 2130837592;
	public static final int card_hearts_5 = 2130837593;
	public static final int card_hearts_6 = 2130837594;
	public static final int card_hearts_7 = 2130837595;
	public static final int card_hearts_8 = 2130837596;
	public static final int card_hearts_9 = 2130837597;
	public static final int card_hearts_10 = 2130837589;
	public static final int card_hearts_j = 2130837599;
	public static final int card_hearts_k = 2130837600;
	public static final int card_hearts_q = 2130837601;

	// 红桃标识
	public static final int card_mark_hearts_a = 2130837637;
	public static final int card_mark_hearts_2 = 2130837629;
	public static final int card_mark_hearts_3 = 2130837630;
	public static final int card_mark_hearts_4 = 2130837631;
	public static final int card_mark_hearts_5 = 2130837632;
	public static final int card_mark_hearts_6 = 2130837633;
	public static final int card_mark_hearts_7 = 2130837634;
	public static final int card_mark_hearts_8 = 2130837635;
	public static final int card_mark_hearts_9 = 2130837636;
	public static final int card_mark_hearts_10 = 2130837628;
	public static final int card_mark_hearts_j = 2130837638;
	public static final int card_mark_hearts_k = 2130837639;
	public static final int card_mark_hearts_q = 2130837640;

	// 梅花A-K
	public static final int card_clubs_a = 2130837572;
	public static final int card_clubs_2 = 2130837564;
	public static final int card_clubs_3 = 2130837565;
	public static final int card_clubs_4 = 2130837566;
	public static final int card_clubs_5 = 2130837567;
	public static final int card_clubs_6 = 2130837568;
	public static final int card_clubs_7 = 2130837569;
	public static final int card_clubs_8 = 2130837570;
	public static final int card_clubs_9 = 2130837571;
	public static final int card_clubs_10 = 2130837563;
	public static final int card_clubs_j = 2130837573;
	public static final int card_clubs_k = 2130837574;
	public static final int card_clubs_q = 2130837575;

	// 梅花标识
	public static final int card_mark_clubs_a = 2130837611;
	public static final int card_mark_clubs_2 = 2130837603;
	public static final int card_mark_clubs_3 = 2130837604;
	public static final int card_mark_clubs_4 = 2130837605;
	public static final int card_mark_clubs_5 = 2130837606;
	public static final int card_mark_clubs_6 = 2130837607;
	public static final int card_mark_clubs_7 = 2130837608;
	public static final int card_mark_clubs_8 = 2130837609;
	public static final int card_mark_clubs_9 = 2130837610;
	public static final int card_mark_clubs_10 = 2130837602;
	public static final int card_mark_clubs_j = 2130837612;
	public static final int card_mark_clubs_k = 2130837613;
	public static final int card_mark_clubs_q = 2130837614;

	// 方块A-K
	public static final int card_diamonds_a = 2130837585;
	public static final int card_diamonds_2 = 2130837577;
	public static final int card_diamonds_3 = 2130837578;
	public static final int card_diamonds_4 = 2130837579;
	public static final int card_diamonds_5 = 2130837580;
	public static final int card_diamonds_6 = 2130837581;
	public static final int card_diamonds_7 = 2130837582;
	public static final int card_diamonds_8 = 2130837583;
	public static final int card_diamonds_9 = 2130837584;
	public static final int card_diamonds_10 = 2130837576;
	public static final int card_diamonds_j = 2130837586;
	public static final int card_diamonds_k = 2130837587;
	public static final int card_diamonds_q = 2130837588;

	// 方块标识
	public static final int card_mark_diamonds_a = 2130837624;
	public static final int card_mark_diamonds_2 = 2130837616;
	public static final int card_mark_diamonds_3 = 2130837617;
	public static final int card_mark_diamonds_4 = 2130837618;
	public static final int card_mark_diamonds_5 = 2130837619;
	public static final int card_mark_diamonds_6 = 2130837620;
	public static final int card_mark_diamonds_7 = 2130837621;
	public static final int card_mark_diamonds_8 = 2130837622;
	public static final int card_mark_diamonds_9 = 2130837623;
	public static final int card_mark_diamonds_10 = 2130837615;
	public static final int card_mark_diamonds_j = 2130837625;
	public static final int card_mark_diamonds_k = 2130837626;
	public static final int card_mark_diamonds_q = 2130837627;

	/**
	 * From here through exp_but5, each line is exactly one above the line before, starting at
	 * 2130837667. In this stretch a neighbour's value can be found by counting lines, which stops
	 * working at the expression groups below.
	 */
	public static final int card_type_message = 2130837667;
	public static final int card_typebg = 2130837668;
	public static final int cardtypejiedu_add = 2130837669;
	public static final int cardtypejiedu_bg = 2130837670;
	public static final int cardtypejiedu_close = 2130837671;
	public static final int cardtypejiedu_content_bg = 2130837672;
	public static final int cardtypejiedu_content_bg2 = 2130837673;
	public static final int cardtypejiedu_notips_gou = 2130837674;
	public static final int cardtypejiedu_notips_kuang = 2130837675;
	public static final int cardtypejiedu_title_bg = 2130837676;
	public static final int change_integral_bg = 2130837677;
	public static final int change_integral_bg_title = 2130837678;
	public static final int change_integral_input_bg = 2130837679;
	public static final int change_integral_itembg = 2130837680;
	/**
	 * change_integral_num_0 to change_integral_num_9 are consecutive, 2130837681 to 2130837690, so
	 * the entry for digit d is change_integral_num_0 + d; digit 5 gives 2130837686. The formula
	 * holds only for d from 0 to 9, because d = 10 lands on change_integral_num_bg (2130837691).
	 */
	public static final int change_integral_num_0 = 2130837681;
	public static final int change_integral_num_1 = 2130837682;
	public static final int change_integral_num_2 = 2130837683;
	public static final int change_integral_num_3 = 2130837684;
	public static final int change_integral_num_4 = 2130837685;
	public static final int change_integral_num_5 = 2130837686;
	public static final int change_integral_num_6 = 2130837687;
	public static final int change_integral_num_7 = 2130837688;
	public static final int change_integral_num_8 = 2130837689;
	public static final int change_integral_num_9 = 2130837690;
	public static final int change_integral_num_bg = 2130837691;
	public static final int change_integral_popwindow_bg = 2130837692;
	public static final int chat_bg = 2130837693;
	public static final int chat_close = 2130837694;
	public static final int chat_tangle = 2130837695;
	public static final int chatclick = 2130837696;
	public static final int chatclick_but = 2130837697;
	public static final int chatitem_bg = 2130837698;
	public static final int chatpop = 2130837699;
	public static final int chatten_simliing_face = 2130837700;
	public static final int chatten_simple_pane = 2130837701;
	/**
	 * checkbox_gou (2130837702), checkbox_no (2130837703), checkbox_white (2130837704) and
	 * checkbox_yes (2130837705) run in suffix spelling order. The no and yes pair is therefore two
	 * apart, with checkbox_white between them, while chose_no and chose_yes further down are
	 * adjacent.
	 */
	public static final int checkbox_gou = 2130837702;
	public static final int checkbox_no = 2130837703;
	public static final int checkbox_white = 2130837704;
	public static final int checkbox_yes = 2130837705;
	/**
	 * The two-digit frame numbers keep these twelve in order: child_loadingNN = 2130837706 + (NN -
	 * 1), so child_loading12 = 2130837717. A thirteenth step would give 2130837718, which is
	 * chip_20.
	 */
	public static final int child_loading01 = 2130837706;
	public static final int child_loading02 = 2130837707;
	public static final int child_loading03 = 2130837708;
	public static final int child_loading04 = 2130837709;
	public static final int child_loading05 = 2130837710;
	public static final int child_loading06 = 2130837711;
	public static final int child_loading07 = 2130837712;
	public static final int child_loading08 = 2130837713;
	public static final int child_loading09 = 2130837714;
	public static final int child_loading10 = 2130837715;
	public static final int child_loading11 = 2130837716;
	public static final int child_loading12 = 2130837717;
	/**
	 * The four chip_ values follow the characters of the suffix, not its number: chip_20 =
	 * 2130837718, chip_200 = 2130837719, chip_4 = 2130837720 and chip_80 = 2130837721. So chip_4
	 * is above chip_200, and any mapping from the number to a constant must be written out name by
	 * name.
	 */
	public static final int chip_20 = 2130837718;
	public static final int chip_200 = 2130837719;
	public static final int chip_4 = 2130837720;
	public static final int chip_80 = 2130837721;
	public static final int chip_match_background = 2130837722;
	public static final int chipin_choose = 2130837723;
	public static final int chipin_no = 2130837724;
	public static final int chipinbackground_01 = 2130837725;
	public static final int chipinbackground_d_down = 2130837726;
	public static final int chipinbackground_tops = 2130837727;
	public static final int chipinbt = 2130837728;
	public static final int chipinpop = 2130837729;
	public static final int choose_btn = 2130837730;
	public static final int choose_invite = 2130837731;
	public static final int choose_item = 2130837732;
	public static final int choose_state = 2130837733;
	public static final int chose_no = 2130837734;
	public static final int chose_yes = 2130837735;
	public static final int choujiang_anniu = 2130837736;
	public static final int choujiang_bg1 = 2130837737;
	public static final int choujiang_bg2 = 2130837738;
	public static final int choujiang_bg3 = 2130837739;
	public static final int choujiang_zhen = 2130837740;
	public static final int close = 2130837741;
	public static final int close_godbox = 2130837742;
	public static final int coin = 2130837743;
	/**
	 * The com_facebook_ prefixed constants form one unbroken run of 31 values, 2130837744 to
	 * 2130837774, declared in value order. com_facebook_button_check (2130837744) comes just
	 * before its _off (2130837745) and _on (2130837746) variants.
	 */
	public static final int com_facebook_button_check = 2130837744;
	public static final int com_facebook_button_check_off = 2130837745;
	public static final int com_facebook_button_check_on = 2130837746;
	public static final int com_facebook_button_grey_focused = 2130837747;
	public static final int com_facebook_button_grey_normal = 2130837748;
	public static final int com_facebook_button_grey_pressed = 2130837749;
	public static final int com_facebook_close = 2130837750;
	public static final int com_facebook_icon = 2130837751;
	public static final int com_facebook_list_divider = 2130837752;
	public static final int com_facebook_list_section_header_background = 2130837753;
	public static final int com_facebook_loginbutton_blue = 2130837754;
	public static final int com_facebook_loginbutton_blue_focused = 2130837755;
	public static final int com_facebook_loginbutton_blue_normal = 2130837756;
	public static final int com_facebook_loginbutton_blue_pressed = 2130837757;
	public static final int com_facebook_loginbutton_silver = 2130837758;
	public static final int com_facebook_logo = 2130837759;
	public static final int com_facebook_picker_item_background = 2130837760;
	public static final int com_facebook_picker_list_focused = 2130837761;
	public static final int com_facebook_picker_list_longpressed = 2130837762;
	public static final int com_facebook_picker_list_pressed = 2130837763;
	public static final int com_facebook_picker_list_selector = 2130837764;
	public static final int com_facebook_picker_list_selector_background_transition = 2130837765;
	public static final int com_facebook_picker_list_selector_disabled = 2130837766;
	public static final int com_facebook_picker_top_button = 2130837767;
	public static final int com_facebook_place_default_icon = 2130837768;
	public static final int com_facebook_profile_default_icon = 2130837769;
	public static final int com_facebook_profile_picture_blank_portrait = 2130837770;
	public static final int com_facebook_profile_picture_blank_square = 2130837771;
	public static final int com_facebook_top_background = 2130837772;
	public static final int com_facebook_top_button = 2130837773;
	public static final int com_facebook_usersettingsfragment_background_gradient = 2130837774;
	public static final int common_banner = 2130837775;
	public static final int common_casing_shadow_up = 2130837776;
	public static final int common_huikuang = 2130837777;
	public static final int common_kuang = 2130837778;
	public static final int common_line = 2130837779;
	public static final int common_shangba_banner = 2130837780;
	public static final int common_shangba_fenge = 2130837781;
	public static final int contract_icon = 2130837782;
	public static final int daily_ward = 2130837783;
	public static final int dailytask_pb = 2130837784;
	public static final int dailytask_pl = 2130837785;
	public static final int dealer = 2130837786;
	public static final int dealerhintbg = 2130837787;
	public static final int deskbackground_logo = 2130837788;
	public static final int display_card_type = 2130837789;
	public static final int dowload = 2130837790;
	public static final int dtht_1 = 2130837791;
	public static final int dtht_2 = 2130837792;
	public static final int duihuanma_et_bg = 2130837793;
	public static final int duijiang_bg = 2130837794;
	public static final int easy2pay_bg = 2130837795;
	public static final int easy2pay_no_selected = 2130837796;
	public static final int easy2pay_selected = 2130837797;
	public static final int easy2pay_tab_bg = 2130837798;
	public static final int enter_duijiang = 2130837799;
	public static final int exit = 2130837800;
	public static final int exit_lb = 2130837801;
	/**
	 * exp_but0 to exp_but5 take 2130837802 to 2130837807, so exp_butN = exp_but0 + N for N from 0
	 * to 5. exp_but5 + 1 is expression1, not a further exp_but entry.
	 */
	public static final int exp_but0 = 2130837802;
	public static final int exp_but1 = 2130837803;
	public static final int exp_but2 = 2130837804;
	public static final int exp_but3 = 2130837805;
	public static final int exp_but4 = 2130837806;
	public static final int exp_but5 = 2130837807;
	/**
	 * expression1 to expression27 fill 2130837808 to 2130837834, but in the order 1, 10 to 19, 2,
	 * 20 to 27, 3 to 9. So expression1 = 2130837808, expression10 = 2130837809, expression2 =
	 * 2130837819 (11 above expression1), expression20 = 2130837820 and expression3 = 2130837828. A
	 * lookup from a number to one of these needs the names listed one by one.
	 */
	public static final int expression1 = 2130837808;
	public static final int expression2 = 2130837819;
	public static final int expression3 = 2130837828;
	public static final int expression4 = 2130837829;
	public static final int expression5 = 2130837830;
	public static final int expression6 = 2130837831;
	public static final int expression7 = 2130837832;
	public static final int expression8 = 2130837833;
	public static final int expression9 = 2130837834;
	public static final int expression10 = 2130837809;
	public static final int expression11 = 2130837810;
	public static final int expression12 = 2130837811;
	public static final int expression13 = 2130837812;
	public static final int expression14 = 2130837813;
	public static final int expression15 = 2130837814;
	public static final int expression16 = 2130837815;
	public static final int expression17 = 2130837816;
	public static final int expression18 = 2130837817;
	public static final int expression19 = 2130837818;
	public static final int expression20 = 2130837820;
	public static final int expression21 = 2130837821;
	public static final int expression22 = 2130837822;
	public static final int expression23 = 2130837823;
	public static final int expression24 = 2130837824;
	public static final int expression25 = 2130837825;
	public static final int expression26 = 2130837826;
	public static final int expression27 = 2130837827;
	/**
	 * Each expression_buttonN is exactly expressionN + 27 for N from 1 to 27, because both
	 * families use the same layout and start 27 values apart. expression2 = 2130837819 gives
	 * 2130837846, and expression9 = 2130837834 gives 2130837861. The highest button value is
	 * therefore expression_button9, not expression_button27 (2130837854).
	 */
	public static final int expression_button1 = 2130837835;
	public static final int expression_button2 = 2130837846;
	public static final int expression_button3 = 2130837855;
	public static final int expression_button4 = 2130837856;
	public static final int expression_button5 = 2130837857;
	public static final int expression_button6 = 2130837858;
	public static final int expression_button7 = 2130837859;
	public static final int expression_button8 = 2130837860;
	public static final int expression_button9 = 2130837861;
	public static final int expression_button10 = 2130837836;
	public static final int expression_button11 = 2130837837;
	public static final int expression_button12 = 2130837838;
	public static final int expression_button13 = 2130837839;
	public static final int expression_button14 = 2130837840;
	public static final int expression_button15 = 2130837841;
	public static final int expression_button16 = 2130837842;
	public static final int expression_button17 = 2130837843;
	public static final int expression_button18 = 2130837844;
	public static final int expression_button19 = 2130837845;
	public static final int expression_button20 = 2130837847;
	public static final int expression_button21 = 2130837848;
	public static final int expression_button22 = 2130837849;
	public static final int expression_button23 = 2130837850;
	public static final int expression_button24 = 2130837851;
	public static final int expression_button25 = 2130837852;
	public static final int expression_button26 = 2130837853;
	public static final int expression_button27 = 2130837854;
	/**
	 * expression_checked (2130837862) and expression_content_bg (2130837863) sit between the
	 * numbered button family and the expression_m family. Nothing in the button family continues
	 * past 2130837861, and expression_m1 starts two values later.
	 */
	public static final int expression_checked = 2130837862;
	public static final int expression_content_bg = 2130837863;
	/**
	 * The eleven expression_m entries use the order 1, 10, 11, 2 to 9: expression_m1 = 2130837864,
	 * expression_m10 = 2130837865, expression_m11 = 2130837866, expression_m2 = 2130837867, and
	 * expression_m3 to expression_m9 = 2130837868 to 2130837874. So expression_m4 = 2130837869.
	 */
	public static final int expression_m1 = 2130837864;
	public static final int expression_m2 = 2130837867;
	public static final int expression_m3 = 2130837868;
	public static final int expression_m4 = 2130837869;
	public static final int expression_m5 = 2130837870;
	public static final int expression_m6 = 2130837871;
	public static final int expression_m7 = 2130837872;
	public static final int expression_m8 = 2130837873;
	public static final int expression_m9 = 2130837874;
	public static final int expression_m10 = 2130837865;
	public static final int expression_m11 = 2130837866;
	/**
	 * expression_m_buttonN = expression_mN + 11 for N from 1 to 11, with the same 1, 10, 11, 2 to
	 * 9 layout. expression_m2 = 2130837867 gives 2130837878, and expression_m9 = 2130837874 gives
	 * 2130837885.
	 */
	public static final int expression_m_button1 = 2130837875;
	public static final int expression_m_button2 = 2130837878;
	public static final int expression_m_button3 = 2130837879;
	public static final int expression_m_button4 = 2130837880;
	public static final int expression_m_button5 = 2130837881;
	public static final int expression_m_button6 = 2130837882;
	public static final int expression_m_button7 = 2130837883;
	public static final int expression_m_button8 = 2130837884;
	public static final int expression_m_button9 = 2130837885;
	public static final int expression_m_button10 = 2130837876;
	public static final int expression_m_button11 = 2130837877;
	public static final int facebook_login = 2130837886;
	public static final int faq_bg = 2130837887;
	public static final int fb = 2130837888;
	public static final int feedback_notice = 2130837889;
	public static final int feetback_answer = 2130837890;
	public static final int feetback_answer_circle = 2130837891;
	public static final int feetback_edit = 2130837892;
	public static final int feetback_question = 2130837893;
	public static final int filter_butbg = 2130837894;
	public static final int first_place = 2130837895;
	public static final int function_activity = 2130837896;
	public static final int function_bg = 2130837897;
	/**
	 * function_button_green (2130837898), function_button_green_down (2130837899) and
	 * function_button_green_normal (2130837900) are three separate values. The unsuffixed name
	 * does not refer to the same entry as _normal.
	 */
	public static final int function_button_green = 2130837898;
	public static final int function_button_green_down = 2130837899;
	public static final int function_button_green_normal = 2130837900;
	public static final int function_button_yellow_normal = 2130837901;
	public static final int function_buttons_bg = 2130837902;
	public static final int function_clubs = 2130837903;
	public static final int function_coin = 2130837904;
	public static final int function_diamonds = 2130837905;
	public static final int function_fenge = 2130837906;
	public static final int function_friends = 2130837907;
	public static final int function_head_setting = 2130837908;
	public static final int function_hearts = 2130837909;
	public static final int function_help = 2130837910;
	public static final int function_helpbg = 2130837911;
	public static final int function_honour = 2130837912;
	public static final int function_hot = 2130837913;
	public static final int function_logo = 2130837914;
	public static final int function_logobg = 2130837915;
	public static final int function_logobg_bottom = 2130837916;
	public static final int function_lv_bg = 2130837917;
	public static final int function_lv_middle = 2130837918;
	public static final int function_market = 2130837919;
	public static final int function_medal = 2130837920;
	public static final int function_message_num = 2130837921;
	public static final int function_messages = 2130837922;
	public static final int function_msgdown = 2130837923;
	public static final int function_new = 2130837924;
	public static final int function_sbutton_blue_normal = 2130837925;
	public static final int function_sbutton_out = 2130837926;
	public static final int function_separator = 2130837927;
	public static final int function_setbg = 2130837928;
	public static final int function_spades = 2130837929;
	public static final int function_userinfo_bg = 2130837930;
	/**
	 * The six function_vip_ constants run from 2130837931 to 2130837936 in the spelling order of
	 * their suffixes: blue, elite, gold, silver, violet, whitegold. Their value order carries no
	 * ranking of its own, so a level number has to be mapped to these names explicitly.
	 */
	public static final int function_vip_blue = 2130837931;
	public static final int function_vip_elite = 2130837932;
	public static final int function_vip_gold = 2130837933;
	public static final int function_vip_silver = 2130837934;
	public static final int function_vip_violet = 2130837935;
	public static final int function_vip_whitegold = 2130837936;
	public static final int functionbg = 2130837937;
	public static final int functionfenge = 2130837938;
	public static final int gallery_selected = 2130837939;
	public static final int gallery_unselected = 2130837940;
	public static final int game_alert = 2130837941;
	public static final int game_bg = 2130837942;
	public static final int game_button = 2130837943;
	public static final int game_input = 2130837944;
	public static final int game_input_bg = 2130837945;
	public static final int game_input_temp = 2130837946;
	/**
	 * The lock2 pair comes before the plain lock pair: game_lock2_all = 2130837947,
	 * game_lock2_friends = 2130837948, game_lock_all = 2130837949 and game_lock_friends =
	 * 2130837950. Each lock2 value is therefore its lock counterpart minus 2.
	 */
	public static final int game_lock2_all = 2130837947;
	public static final int game_lock2_friends = 2130837948;
	public static final int game_lock_all = 2130837949;
	public static final int game_lock_friends = 2130837950;
	public static final int game_photo = 2130837951;
	public static final int game_result_bg = 2130837952;
	public static final int game_result_inner_bg = 2130837953;
	public static final int game_result_rabbit_loss = 2130837954;
	public static final int game_result_rabbit_win = 2130837955;
	/**
	 * game_top_bar_land and game_top_bar_port are adjacent (2130837956 and 2130837957). load_down
	 * and load_down_port, load_room and load_room_port, and xlb_halllist and xlb_halllist_port
	 * follow the same plain-then-_port order, each _port one above its plain name.
	 */
	public static final int game_top_bar_land = 2130837956;
	public static final int game_top_bar_port = 2130837957;
	public static final int game_top_button = 2130837958;
	public static final int getward_bg = 2130837959;
	public static final int gift_image = 2130837960;
	public static final int gray_button_9 = 2130837961;
	public static final int green_button_9 = 2130837962;
	public static final int guanggao = 2130837963;
	public static final int guest = 2130837964;
	public static final int hallist_tipbg = 2130837965;
	public static final int halllist_bbg = 2130837966;
	public static final int halllist_bg = 2130837967;
	public static final int halllist_center = 2130837968;
	public static final int halllist_cont = 2130837969;
	public static final int halllist_fen = 2130837970;
	public static final int halllist_filterbg = 2130837971;
	public static final int halllist_filterbig = 2130837972;
	public static final int halllist_left = 2130837973;
	public static final int halllist_right = 2130837974;
	public static final int halllist_searchbox_bg = 2130837975;
	public static final int hallxlb_bg = 2130837976;
	public static final int hallxlb_msgbg = 2130837977;
	public static final int hanashi = 2130837978;
	public static final int handcard_bg = 2130837979;
	public static final int handcard_blue_bg = 2130837980;
	public static final int handcard_btn = 2130837981;
	public static final int handcard_cup = 2130837982;
	public static final int handcard_darkbg = 2130837983;
	public static final int handcard_divider = 2130837984;
	public static final int handcard_down_arrow = 2130837985;
	public static final int handcard_help = 2130837986;
	public static final int handcard_kuang = 2130837987;
	public static final int handcard_right = 2130837988;
	public static final int handcard_right_arrow = 2130837989;
	public static final int handcard_sel = 2130837990;
	public static final int handcard_slidbg = 2130837991;
	public static final int handcard_tablebg = 2130837992;
	public static final int handcard_unsel = 2130837993;
	public static final int handcard_wrong = 2130837994;
	/**
	 * happybaby1 to happybaby31 fill 2130837995 to 2130838025 in the order 1, 10 to 19, 2, 20 to
	 * 29, 3, 30, 31, 4 to 9. For example, happybaby2 = 2130838006, happybaby30 = 2130838018, and
	 * happybaby4 = 2130838020, which is 25 above happybaby1. Any lookup by number must go through
	 * the names.
	 */
	public static final int happybaby1 = 2130837995;
	public static final int happybaby2 = 2130838006;
	public static final int happybaby3 = 2130838017;
	public static final int happybaby4 = 2130838020;
	public static final int happybaby5 = 2130838021;
	public static final int happybaby6 = 2130838022;
	public static final int happybaby7 = 2130838023;
	public static final int happybaby8 = 2130838024;
	public static final int happybaby9 = 2130838025;
	public static final int happybaby10 = 2130837996;
	public static final int happybaby11 = 2130837997;
	public static final int happybaby12 = 2130837998;
	public static final int happybaby13 = 2130837999;
	public static final int happybaby14 = 2130838000;
	public static final int happybaby15 = 2130838001;
	public static final int happybaby16 = 2130838002;
	public static final int happybaby17 = 2130838003;
	public static final int happybaby18 = 2130838004;
	public static final int happybaby19 = 2130838005;
	public static final int happybaby20 = 2130838007;
	public static final int happybaby21 = 2130838008;
	public static final int happybaby22 = 2130838009;
	public static final int happybaby23 = 2130838010;
	public static final int happybaby24 = 2130838011;
	public static final int happybaby25 = 2130838012;
	public static final int happybaby26 = 2130838013;
	public static final int happybaby27 = 2130838014;
	public static final int happybaby28 = 2130838015;
	public static final int happybaby29 = 2130838016;
	public static final int happybaby30 = 2130838018;
	public static final int happybaby31 = 2130838019;
	/**
	 * happybaby_b_buttonN = happybabyN + 31 for every N from 1 to 31. happybaby3 = 2130838017
	 * gives 2130838048, and happybaby30 = 2130838018 gives 2130838049. The button values run from
	 * 2130838026 to 2130838056 and end at happybaby_b_button9.
	 */
	public static final int happybaby_b_button1 = 2130838026;
	public static final int happybaby_b_button2 = 2130838037;
	public static final int happybaby_b_button3 = 2130838048;
	public static final int happybaby_b_button4 = 2130838051;
	public static final int happybaby_b_button5 = 2130838052;
	public static final int happybaby_b_button6 = 2130838053;
	public static final int happybaby_b_button7 = 2130838054;
	public static final int happybaby_b_button8 = 2130838055;
	public static final int happybaby_b_button9 = 2130838056;
	/**
	 * From here the buttons are declared out of numeric order, but each of 10 to 31 appears
	 * exactly once. A static final field with a literal initializer has its value regardless of
	 * where it sits in the class, so reordering these lines changes nothing for callers.
	 */
	public static final int happybaby_b_button12 = 2130838029;
	public static final int happybaby_b_button10 = 2130838027;
	public static final int happybaby_b_button15 = 2130838032;
	public static final int happybaby_b_button11 = 2130838028;
	public static final int happybaby_b_button14 = 2130838031;
	public static final int happybaby_b_button13 = 2130838030;
	public static final int happybaby_b_button18 = 2130838035;
	public static final int happybaby_b_button16 = 2130838033;
	public static final int happybaby_b_button21 = 2130838039;
	public static final int happybaby_b_button17 = 2130838034;
	public static final int happybaby_b_button24 = 2130838042;
	public static final int happybaby_b_button20 = 2130838038;
	public static final int happybaby_b_button19 = 2130838036;
	public static final int happybaby_b_button27 = 2130838045;
	public static final int happybaby_b_button23 = 2130838041;
	public static final int happybaby_b_button30 = 2130838049;
	public static final int happybaby_b_button26 = 2130838044;
	public static final int happybaby_b_button22 = 2130838040;
	public static final int happybaby_b_button29 = 2130838047;
	public static final int happybaby_b_button25 = 2130838043;
	public static final int happybaby_b_button28 = 2130838046;
	public static final int happybaby_b_button31 = 2130838050;
	public static final int help_abet = 2130838057;
	public static final int help_bg_new = 2130838058;
	public static final int help_card_compare_img02 = 2130838059;
	public static final int helpbg = 2130838060;
	/**
	 * home_index_1 and home_index_2 (2130838061 and 2130838062) are followed by the left set red,
	 * white, yellow (2130838063 to 2130838065) and the right set in the same colour order
	 * (2130838066 to 2130838068). Each right entry is its left entry plus 3:
	 * home_index_left_yellow = 2130838065 gives home_index_right_yellow = 2130838068.
	 */
	public static final int home_index_1 = 2130838061;
	public static final int home_index_2 = 2130838062;
	public static final int home_index_left_red = 2130838063;
	public static final int home_index_left_white = 2130838064;
	public static final int home_index_left_yellow = 2130838065;
	public static final int home_index_right_red = 2130838066;
	public static final int home_index_right_white = 2130838067;
	public static final int home_index_right_yellow = 2130838068;
	public static final int huodong = 2130838069;
	public static final int ic_launcher = 2130838070;
	public static final int ico_new = 2130838071;
	public static final int icon_fb = 2130838072;
	public static final int id_icon = 2130838073;
	public static final int in_market = 2130838074;
	public static final int info_and_market_bg = 2130838075;
	public static final int input = 2130838076;
	public static final int input_bg = 2130838077;
	public static final int integral_icon = 2130838078;
	public static final int interact_bg = 2130838079;
	public static final int interact_del = 2130838080;
	public static final int interact_gaming = 2130838081;
	public static final int interact_gdot = 2130838082;
	public static final int interact_line = 2130838083;
	public static final int interact_line2 = 2130838084;
	public static final int interact_list_bg = 2130838085;
	public static final int interact_listbg = 2130838086;
	public static final int interact_listfs = 2130838087;
	public static final int interact_lists = 2130838088;
	public static final int interact_view = 2130838089;
	/**
	 * The six interactivepro groups alternate _anim and _path: interactiveproN_anim = 2130838090 +
	 * 2 × (N - 1), and the matching _path is one above it. So interactivepro4_anim = 2130838096
	 * and interactivepro4_path = 2130838097.
	 */
	public static final int interactivepro1_anim = 2130838090;
	public static final int interactivepro1_path = 2130838091;
	public static final int interactivepro2_anim = 2130838092;
	public static final int interactivepro2_path = 2130838093;
	public static final int interactivepro3_anim = 2130838094;
	public static final int interactivepro3_path = 2130838095;
	public static final int interactivepro4_anim = 2130838096;
	public static final int interactivepro4_path = 2130838097;
	public static final int interactivepro5_anim = 2130838098;
	public static final int interactivepro5_path = 2130838099;
	public static final int interactivepro6_anim = 2130838100;
	public static final int interactivepro6_path = 2130838101;
	public static final int invite_friend_bottom = 2130838102;
	public static final int invite_friend_down = 2130838103;
	public static final int invite_friend_top = 2130838104;
	public static final int item_roundcorner_top_idle = 2130838105;
	public static final int item_roundcorner_top_not_idle = 2130838106;
	public static final int jifenzhi = 2130838107;
	public static final int kakao_480x800 = 2130838108;
	public static final int kakao_invite = 2130838109;
	public static final int kick_card = 2130838110;
	public static final int launcher_icon = 2130838111;
	public static final int lay_change_but = 2130838112;
	public static final int lay_change_but_pressed = 2130838113;
	public static final int leave_tutorial = 2130838114;
	public static final int left = 2130838115;
	public static final int liangdu_seekbar_style = 2130838116;
	public static final int liebiao_taotai_an = 2130838117;
	public static final int liebiao_taotai_liang = 2130838118;
	public static final int light_bg = 2130838119;
	public static final int list_divider = 2130838120;
	public static final int list_selected = 2130838121;
	public static final int list_selector = 2130838122;
	public static final int load_down = 2130838123;
	public static final int load_down_port = 2130838124;
	public static final int load_room = 2130838125;
	public static final int load_room_port = 2130838126;
	public static final int lock = 2130838127;
	public static final int login_bgp = 2130838128;
	public static final int login_butbg = 2130838129;
	public static final int login_company = 2130838130;
	public static final int login_guest = 2130838131;
	public static final int login_help = 2130838132;
	public static final int login_horn = 2130838133;
	public static final int login_kakao = 2130838134;
	public static final int login_logo = 2130838135;
	public static final int login_notice = 2130838136;
	public static final int login_qiehuan1 = 2130838137;
	public static final int login_qiehuan2 = 2130838138;
	public static final int login_right = 2130838139;
	public static final int login_right2 = 2130838140;
	public static final int login_set = 2130838141;
	public static final int login_virline = 2130838142;
	public static final int logo_fb_transparent = 2130838143;
	public static final int logo_weixin_transparent = 2130838144;
	public static final int m_button = 2130838145;
	public static final int m_button_over = 2130838146;
	public static final int main_bg = 2130838147;
	public static final int main_bg_top = 2130838148;
	public static final int market_arrow_down = 2130838149;
	public static final int market_arrow_up = 2130838150;
	public static final int market_emerald_01 = 2130838151;
	public static final int market_face_10s1 = 2130838152;
	public static final int market_face_30s1 = 2130838153;
	public static final int market_face_70s1 = 2130838154;
	public static final int market_my_account_gray_bg = 2130838155;
	public static final int market_my_account_wihte_bg = 2130838156;
	public static final int market_num_frame = 2130838157;
	public static final int market_pearl_01 = 2130838158;
	public static final int market_selected = 2130838159;
	public static final int market_unselected = 2130838160;
	public static final int match_help = 2130838161;
	public static final int match_helpbg = 2130838162;
	public static final int match_helpdian = 2130838163;
	public static final int match_reward = 2130838164;
	/**
	 * The unsuffixed match_user_info (2130838165) comes just before match_user_info0. The digit
	 * entries are therefore match_user_info0 + d for d from 0 to 9, which is match_user_info + 1 +
	 * d; match_user_info7 = 2130838173.
	 */
	public static final int match_user_info = 2130838165;
	public static final int match_user_info0 = 2130838166;
	public static final int match_user_info1 = 2130838167;
	public static final int match_user_info2 = 2130838168;
	public static final int match_user_info3 = 2130838169;
	public static final int match_user_info4 = 2130838170;
	public static final int match_user_info5 = 2130838171;
	public static final int match_user_info6 = 2130838172;
	public static final int match_user_info7 = 2130838173;
	public static final int match_user_info8 = 2130838174;
	public static final int match_user_info9 = 2130838175;
	public static final int maxcard_tip = 2130838176;
	/**
	 * There is no men_head2, so men_head3 (2130838179) is just one above men_head1 (2130838178).
	 * The numbers in these names can't be used as offsets.
	 */
	public static final int men_head = 2130838177;
	public static final int men_head1 = 2130838178;
	public static final int men_head3 = 2130838179;
	public static final int menu_balloon_none = 2130838180;
	public static final int message = 2130838181;
	public static final int message_icon = 2130838182;
	public static final int mobile_icon = 2130838183;
	/**
	 * The money entries are ordered 0, 1, 10, 1000, then 2 to 9: money0 = 2130838184, money1 =
	 * 2130838185, money10 = 2130838186, money1000 = 2130838187, and money2 to money9 = 2130838188
	 * to 2130838195. Digits 2 to 9 follow money10 + d (money9 = 2130838186 + 9 = 2130838195), but
	 * 0 and 1 do not, so money2 is 3 above money1.
	 */
	public static final int money0 = 2130838184;
	public static final int money1 = 2130838185;
	public static final int money2 = 2130838188;
	public static final int money3 = 2130838189;
	public static final int money4 = 2130838190;
	public static final int money5 = 2130838191;
	public static final int money6 = 2130838192;
	public static final int money7 = 2130838193;
	public static final int money8 = 2130838194;
	public static final int money9 = 2130838195;
	public static final int money10 = 2130838186;
	public static final int money1000 = 2130838187;
	public static final int music = 2130838196;
	public static final int mycard_input = 2130838197;
	public static final int myradio = 2130838198;
	public static final int mystery_gift = 2130838199;
	/**
	 * new_giftbag_10day (2130838200) is below new_giftbag_7day (2130838201). The number in the
	 * suffix does not set the order.
	 */
	public static final int new_giftbag_10day = 2130838200;
	public static final int new_giftbag_7day = 2130838201;
	public static final int new_giftbag_gold = 2130838202;
	public static final int new_giftbag_pro_bg = 2130838203;
	public static final int new_giftbag_vip = 2130838204;
	public static final int nextorpre = 2130838205;
	public static final int nextorpre_gray = 2130838206;
	public static final int nick_edit = 2130838207;
	public static final int no_mygood = 2130838208;
	public static final int no_mygood_bg = 2130838209;
	public static final int no_mygood_but = 2130838210;
	public static final int noitcebg = 2130838211;
	public static final int nullseatbackground = 2130838212;
	public static final int nullseatdown = 2130838213;
	public static final int oh_no = 2130838214;
	public static final int okbutton = 2130838215;
	public static final int opbackground = 2130838216;
	public static final int open_godbox = 2130838217;
	public static final int orange_button_9 = 2130838218;
	public static final int order_asc = 2130838219;
	public static final int order_desc = 2130838220;
	public static final int pay_bg = 2130838221;
	public static final int payment = 2130838222;
	public static final int payment_method_background = 2130838223;
	public static final int payment_method_inner_bg = 2130838224;
	public static final int payment_method_item_unselected = 2130838225;
	public static final int payment_methods_close = 2130838226;
	public static final int payment_right = 2130838227;
	public static final int people_info_bg = 2130838228;
	public static final int pointer = 2130838229;
	public static final int poolbackground = 2130838230;
	public static final int popow_xlb = 2130838231;
	public static final int portrait_wait = 2130838232;
	/**
	 * Each progress_ part has its _blue variant one above it: progress_left is 2130838234 with
	 * blue at 2130838235, progress_middle 2130838236 and 2130838237, progress_right 2130838242 and
	 * 2130838243. The four progress_new_ parts (2130838238 to 2130838241) sit between middle and
	 * right, so progress_right is 6 above progress_middle, not 2.
	 */
	public static final int progress_bar = 2130838233;
	public static final int progress_left = 2130838234;
	public static final int progress_left_blue = 2130838235;
	public static final int progress_middle = 2130838236;
	public static final int progress_middle_blue = 2130838237;
	public static final int progress_new_down = 2130838238;
	public static final int progress_new_left = 2130838239;
	public static final int progress_new_middle = 2130838240;
	public static final int progress_new_right = 2130838241;
	public static final int progress_right = 2130838242;
	public static final int progress_right_blue = 2130838243;
	public static final int progress_yellow_middle = 2130838244;
	public static final int promptbox_background_9 = 2130838245;
	public static final int promptbox_bg = 2130838246;
	public static final int promptbox_edge_9 = 2130838247;
	public static final int purple_dia = 2130838248;
	public static final int q_button = 2130838249;
	public static final int q_button_over = 2130838250;
	public static final int qiu_hui = 2130838251;
	public static final int qiu_white = 2130838252;
	public static final int qq = 2130838253;
	public static final int questionnaire_bg = 2130838254;
	public static final int questionnaire_chose = 2130838255;
	public static final int questionnaire_chose_no = 2130838256;
	public static final int questionnaire_close = 2130838257;
	public static final int questionnaire_clubs = 2130838258;
	public static final int questionnaire_diamonds = 2130838259;
	public static final int questionnaire_hearts = 2130838260;
	public static final int questionnaire_listview_bg = 2130838261;
	public static final int questionnaire_listview_divider = 2130838262;
	public static final int questionnaire_spades = 2130838263;
	public static final int questionnaire_submit = 2130838264;
	public static final int questionnaire_submit_down = 2130838265;
	public static final int questionnaire_top = 2130838266;
	public static final int questionnaire_top_divider = 2130838267;
	public static final int questionnairesubmitbutton = 2130838268;
	/**
	 * radio_click (2130838269) and radio_unclick (2130838272) are three apart, with
	 * radio_hall_blue and radio_hall_quan between them. Their values can't be swapped by adding or
	 * subtracting one.
	 */
	public static final int radio_click = 2130838269;
	public static final int radio_hall_blue = 2130838270;
	public static final int radio_hall_quan = 2130838271;
	public static final int radio_unclick = 2130838272;
	/**
	 * The four-digit zero-padded names keep these 25 in order: rankNNNN = 2130838272 + NNNN. So
	 * rank0001 = 2130838273, rank0013 = 2130838285 and rank0025 = 2130838297.
	 */
	public static final int rank0001 = 2130838273;
	public static final int rank0002 = 2130838274;
	public static final int rank0003 = 2130838275;
	public static final int rank0004 = 2130838276;
	public static final int rank0005 = 2130838277;
	public static final int rank0006 = 2130838278;
	public static final int rank0007 = 2130838279;
	public static final int rank0008 = 2130838280;
	public static final int rank0009 = 2130838281;
	public static final int rank0010 = 2130838282;
	public static final int rank0011 = 2130838283;
	public static final int rank0012 = 2130838284;
	public static final int rank0013 = 2130838285;
	public static final int rank0014 = 2130838286;
	public static final int rank0015 = 2130838287;
	public static final int rank0016 = 2130838288;
	public static final int rank0017 = 2130838289;
	public static final int rank0018 = 2130838290;
	public static final int rank0019 = 2130838291;
	public static final int rank0020 = 2130838292;
	public static final int rank0021 = 2130838293;
	public static final int rank0022 = 2130838294;
	public static final int rank0023 = 2130838295;
	public static final int rank0024 = 2130838296;
	public static final int rank0025 = 2130838297;
	/**
	 * rank_drop follows rank0025 directly at 2130838298. Applying the rank formula to 26 therefore
	 * returns rank_drop rather than a numbered rank entry.
	 */
	public static final int rank_drop = 2130838298;
	public static final int rank_img = 2130838299;
	public static final int rank_img_type3 = 2130838300;
	public static final int rank_rise = 2130838301;
	public static final int rank_still = 2130838302;
	public static final int red_button_9 = 2130838303;
	public static final int red_dia = 2130838304;
	public static final int reduce = 2130838305;
	public static final int relieve_card = 2130838306;
	public static final int room_battary_n_time = 2130838307;
	public static final int room_battery_border = 2130838308;
	public static final int room_battery_n_time_divider = 2130838309;
	public static final int room_bg = 2130838310;
	public static final int room_boxpop = 2130838311;
	public static final int room_hint_arrow = 2130838312;
	public static final int room_hint_arrow_right = 2130838313;
	public static final int room_hint_bg = 2130838314;
	public static final int room_hint_close = 2130838315;
	public static final int room_hint_open = 2130838316;
	public static final int room_manager_sbg = 2130838317;
	public static final int room_market_icon = 2130838318;
	/**
	 * Most room_menu_ entries have their _pressed variant one above them: back is 2130838319 with
	 * pressed at 2130838320, out 2130838324 and 2130838325, up 2130838332 and 2130838333.
	 * room_menu_set breaks this: set = 2130838326, then set_gou, set_kuang and set_moon, and
	 * set_pressed = 2130838330, four above.
	 */
	public static final int room_menu_back = 2130838319;
	public static final int room_menu_back_pressed = 2130838320;
	public static final int room_menu_bg = 2130838321;
	public static final int room_menu_but = 2130838322;
	public static final int room_menu_line = 2130838323;
	public static final int room_menu_out = 2130838324;
	public static final int room_menu_out_pressed = 2130838325;
	public static final int room_menu_set = 2130838326;
	public static final int room_menu_set_gou = 2130838327;
	public static final int room_menu_set_kuang = 2130838328;
	public static final int room_menu_set_moon = 2130838329;
	public static final int room_menu_set_pressed = 2130838330;
	public static final int room_menu_set_ri = 2130838331;
	public static final int room_menu_up = 2130838332;
	public static final int room_menu_up_pressed = 2130838333;
	public static final int room_menu_yuan = 2130838334;
	public static final int room_task_sp = 2130838335;
	public static final int roombg = 2130838336;
	public static final int roomgirl = 2130838337;
	public static final int search_bg = 2130838338;
	public static final int search_icon = 2130838339;
	/**
	 * The place entries are scattered: first_place = 2130837895, second_place = 2130838340 and
	 * third_place = 2130838396. A finishing position must be mapped to them by name.
	 */
	public static final int second_place = 2130838340;
	public static final int seekbar_panelbg = 2130838341;
	public static final int seekbar_style = 2130838342;
	public static final int seekbarbg = 2130838343;
	public static final int seekbarbground = 2130838344;
	public static final int seekbart = 2130838345;
	public static final int seekbarthum = 2130838346;
	public static final int selected_point_red = 2130838347;
	public static final int selected_round = 2130838348;
	public static final int selected_tap = 2130838349;
	public static final int selector_permission = 2130838350;
	public static final int sendbtn = 2130838351;
	public static final int sendchip = 2130838352;
	public static final int set_bg = 2130838353;
	public static final int set_horn = 2130838354;
	public static final int set_horning = 2130838355;
	/**
	 * setting_off (2130838356) comes just before setting_on (2130838357), so on is off plus one
	 * here. setting_thumb follows at 2130838358.
	 */
	public static final int setting_off = 2130838356;
	public static final int setting_on = 2130838357;
	public static final int setting_thumb = 2130838358;
	public static final int sex_man = 2130838359;
	public static final int sex_women = 2130838360;
	public static final int share_via_barcode = 2130838361;
	public static final int shopper_icon = 2130838362;
	public static final int sina = 2130838363;
	public static final int sina_weibo_share_bg = 2130838364;
	public static final int sliddownhand = 2130838365;
	public static final int slip_btn = 2130838366;
	public static final int small_coin = 2130838367;
	public static final int smallfeebtn = 2130838368;
	public static final int spinner_black_48 = 2130838369;
	public static final int start_finger = 2130838370;
	public static final int symbol_480x800 = 2130838371;
	public static final int table = 2130838372;
	public static final int task_icon = 2130838373;
	public static final int teacher = 2130838374;
	/**
	 * The texas_chip values follow the characters of the suffix: 01 at 2130838375, 05 at
	 * 2130838376, 10w at 2130838377, 1k at 2130838378, 50w at 2130838379 and 5k at 2130838380. The
	 * lettered suffixes are not ordered by the number in front of them, so a table from chip size
	 * to constant has to name each one.
	 */
	public static final int texas_chip01 = 2130838375;
	public static final int texas_chip05 = 2130838376;
	public static final int texas_chip10w = 2130838377;
	public static final int texas_chip1k = 2130838378;
	public static final int texas_chip50w = 2130838379;
	public static final int texas_chip5k = 2130838380;
	public static final int text_flower_down = 2130838381;
	public static final int text_flower_left = 2130838382;
	public static final int text_flower_right = 2130838383;
	/**
	 * The third_payment_ run from 2130838384 to 2130838395 contains only third_payment_ names.
	 * item_selected (2130838389) and item_unselected (2130838390) sit inside it, separator
	 * (2130838395) is at its end, and third_place (2130838396) follows.
	 */
	public static final int third_payment_0checkout = 2130838384;
	public static final int third_payment_easy2pay_new = 2130838385;
	public static final int third_payment_fortumo = 2130838386;
	public static final int third_payment_gash = 2130838387;
	public static final int third_payment_gtelepay = 2130838388;
	public static final int third_payment_item_selected = 2130838389;
	public static final int third_payment_item_unselected = 2130838390;
	public static final int third_payment_mokredit = 2130838391;
	public static final int third_payment_mol = 2130838392;
	public static final int third_payment_mycard = 2130838393;
	public static final int third_payment_paypal = 2130838394;
	public static final int third_payment_separator = 2130838395;
	public static final int third_place = 2130838396;
	public static final int toast_message = 2130838397;
	public static final int tongjimessagebg_two = 2130838398;
	public static final int tongjimessagebg_two2 = 2130838399;
	/**
	 * tool1 to tool6 are consecutive, 2130838400 to 2130838405, so toolN = 2130838399 + N. tool6 +
	 * 1 is top_blue.
	 */
	public static final int tool1 = 2130838400;
	public static final int tool2 = 2130838401;
	public static final int tool3 = 2130838402;
	public static final int tool4 = 2130838403;
	public static final int tool5 = 2130838404;
	public static final int tool6 = 2130838405;
	public static final int top_blue = 2130838406;
	public static final int top_button = 2130838407;
	public static final int top_gray = 2130838408;
	public static final int triangle_pointer = 2130838409;
	public static final int turn_over_gesture_guide_arrow = 2130838410;
	public static final int turn_over_gesture_guide_hand = 2130838411;
	public static final int user_else_background_win = 2130838412;
	/**
	 * user_hand_card_backside_1 and user_hand_card_backside_2 (2130838413 and 2130838414) come
	 * just before user_hand_card_bg_1 to user_hand_card_bg_4 (2130838415 to 2130838418). So bg_N =
	 * 2130838414 + N, and backside_2 + 1 is bg_1.
	 */
	public static final int user_hand_card_backside_1 = 2130838413;
	public static final int user_hand_card_backside_2 = 2130838414;
	public static final int user_hand_card_bg_1 = 2130838415;
	public static final int user_hand_card_bg_2 = 2130838416;
	public static final int user_hand_card_bg_3 = 2130838417;
	public static final int user_hand_card_bg_4 = 2130838418;
	public static final int user_icon_frame = 2130838419;
	public static final int user_icon_frame_bak = 2130838420;
	public static final int user_self_backgroud = 2130838421;
	public static final int user_self_background_win = 2130838422;
	public static final int user_win = 2130838423;
	public static final int userinfo_top = 2130838424;
	public static final int userinfobg = 2130838425;
	public static final int userinfosplit = 2130838426;
	public static final int userphoto_bg = 2130838427;
	public static final int userseat = 2130838428;
	public static final int verify_selected = 2130838429;
	public static final int verifybg = 2130838430;
	public static final int vertical_devide_line = 2130838431;
	public static final int vote_kick_result = 2130838432;
	public static final int vote_option = 2130838433;
	public static final int weibomessagebg = 2130838434;
	public static final int weixin_bg = 2130838435;
	public static final int weixin_circle = 2130838436;
	public static final int weixin_flag = 2130838437;
	public static final int weixin_friend = 2130838438;
	public static final int wifi_icon = 2130838439;
	public static final int women_head = 2130838440;
	public static final int xiaolaba_bg = 2130838441;
	public static final int xlb_halllist = 2130838442;
	public static final int xlb_halllist_port = 2130838443;
	public static final int xlb_numbg = 2130838444;
	public static final int xlbnew = 2130838445;
	public static final int yellow_btn = 2130838446;
	public static final int yellow_dia = 2130838447;
	public static final int youwin = 2130838448;
	public static final int zhanji_icon = 2130838449;
	public static final int zuidapai_icon = 2130838450;
	public static final int zuidaying_icon = 2130838451;
	/**
	 * The zxing_ constants end the table, and zxing_pc = 2130838454 is the largest value in the
	 * class, 950 above a_1day. Integer.MAX_VALUE is 2147483647, which leaves 16645193 of headroom,
	 * so adding any of the offsets used in these comments to a constant here cannot overflow int.
	 */
	public static final int zxing_caller_pc_and_phone = 2130838452;
	public static final int zxing_icon = 2130838453;
	public static final int zxing_pc = 2130838454;

}
