/*
 * Binds each of a long list of names to a fixed int literal through public static final fields of
 * one final class, so that other classes can use the number by its name. The class has no methods
 * and keeps no instance state, and every value is fixed when the class is compiled. Each
 * initializer is a constant expression, so javac copies the literal into any class that reads the
 * field, and a changed value reaches a caller only once that caller is recompiled. Fields are
 * listed roughly by name, not by value. Many related fields hold consecutive or evenly spaced
 * numbers, as traced below.
 */
package com.lanveria.androidmarket.kakao;

/**
 * Being final, the class can't be extended. Since it declares no constructor, Java gives it a
 * public no-argument one, and an instance adds nothing beyond the shared static fields. The
 * numeric order of the values differs from the order of declaration, so neighbours in the file are
 * not neighbours in value: the first field, BtnCancel, holds 2131427379, while small, declared
 * much later, holds 2131427328.
 */
public final class ResourceIds2
{
  /**
   * BtnOK, though declared after BtnCancel, holds the lower number. BtnOK 2131427376, textwarn
   * 2131427377, texttips 2131427378 and BtnCancel 2131427379 form one unbroken run, so BtnCancel
   * minus BtnOK is 3.
   */
  public static final int BtnCancel = 2131427379;
  public static final int BtnOK = 2131427376;
  public static final int Btn_marketbuy = 2131428570;
  /**
   * Button01 and Button02 each sit one above a RelativeLayout field: RelativeLayout01 2131428120,
   * Button01 2131428121, RelativeLayout02 2131428122, Button02 2131428123. The second pair is
   * therefore the first pair plus 2.
   */
  public static final int Button01 = 2131428121;
  public static final int Button02 = 2131428123;
  /**
   * ID_BT_NEXT_ACTION (2131428041) and ID_TV_TITLE (2131428042) are adjacent in value. The other
   * upper-case ID_ fields fall in two separate runs at higher values, so the shared prefix does
   * not mean one contiguous block.
   */
  public static final int ID_BT_NEXT_ACTION = 2131428041;
  public static final int ID_CB_PERMISSION = 2131428085;
  public static final int ID_ET_CONTENT = 2131428083;
  public static final int ID_IV_ICON = 2131428550;
  public static final int ID_IV_THUMBNAIL = 2131428078;
  public static final int ID_IV_THUMB_MASK = 2131428084;
  public static final int ID_RL_CONTENT = 2131428082;
  public static final int ID_RL_TITLE = 2131428080;
  public static final int ID_RL_WRITEARTICLE = 2131428079;
  public static final int ID_SV_SCROLLVIEW = 2131428081;
  public static final int ID_TV_NOTI = 2131428551;
  public static final int ID_TV_TITLE = 2131428042;
  /**
   * ID_VIEW_CUSTOM_TOAST, ID_IV_ICON and ID_TV_NOTI take the consecutive values 2131428549,
   * 2131428550 and 2131428551, in that order rather than the alphabetical order of their
   * declarations.
   */
  public static final int ID_VIEW_CUSTOM_TOAST = 2131428549;
  /**
   * LAYOUT_THUMBNAIL_DETAIL_DIALOG (2131428077) opens an unbroken run up to 2131428085:
   * ID_IV_THUMBNAIL 078, ID_RL_WRITEARTICLE 079, ID_RL_TITLE 080, ID_SV_SCROLLVIEW 081,
   * ID_RL_CONTENT 082, ID_ET_CONTENT 083, ID_IV_THUMB_MASK 084 and ID_CB_PERMISSION 085. For
   * example, ID_ET_CONTENT is this field plus 6.
   */
  public static final int LAYOUT_THUMBNAIL_DETAIL_DIALOG = 2131428077;
  public static final int RelativeLayout01 = 2131428120;
  public static final int RelativeLayout02 = 2131428122;
  public static final int a = 2131428287;
  /**
   * The fields from 2131428287 to 2131428298 come in trios whose second and third members are an
   * ImageView and a TextView name. aImageView is 2131428288, bImageView 2131428291, cImageView
   * 2131428294 and dImageView 2131428297, so the same member of the next trio is three higher each
   * time, and each TextView is its ImageView plus one.
   */
  public static final int aImageView = 2131428288;
  public static final int aTextView = 2131428289;
  /**
   * about, about2 and about3 step by two (2131427849, 2131427851, 2131427853) because down_lay10
   * (2131427850) and down_lay11 (2131427852) sit between them. So about + 2 gives about2.
   */
  public static final int about = 2131427849;
  public static final int about2 = 2131427851;
  public static final int about3 = 2131427853;
  public static final int about_web = 2131427347;
  public static final int acb = 2131427571;
  public static final int account_point = 2131427987;
  public static final int account_question = 2131427986;
  public static final int account_tab = 2131428116;
  /**
   * achievement_head_title 2131427349, achievement_flower_left 2131427350 and
   * achievement_flower_right 2131427351 are consecutive. progress_lay sits just below at
   * 2131427348 and imageview1 just above at 2131427352.
   */
  public static final int achievement_flower_left = 2131427350;
  public static final int achievement_flower_right = 2131427351;
  public static final int achievement_head_title = 2131427349;
  public static final int achievement_tap = 2131427399;
  public static final int add = 2131428563;
  /**
   * add_image 2131428562 and add 2131428563 mirror reduce_image 2131428565 and reduce 2131428566.
   * In each pair the plain name is its image field plus one, and each reduce field is its add
   * counterpart plus three, with in_put (2131428564) between the pairs.
   */
  public static final int add_image = 2131428562;
  public static final int add_result = 2131427844;
  public static final int addication = 2131427843;
  public static final int alert_bg = 2131427372;
  public static final int alert_lay = 2131427371;
  public static final int all_lay = 2131427474;
  public static final int anim_huodong = 2131427786;
  public static final int apet_btn = 2131428043;
  public static final int app_button = 2131428380;
  public static final int area1 = 2131428413;
  public static final int area2 = 2131428427;
  public static final int auth_code = 2131428430;
  public static final int auth_code_text = 2131428429;
  public static final int auto_focus = 2131427331;
  /**
   * Each setting name here is followed by its Button field at plus one: automaticsatdown
   * 2131427828 and automaticsatdownButton 2131427829. The same holds for sdms (825/826), tuisong
   * (831/832), jiesuan (834/835), localize (837/838) and paixing (840/841).
   */
  public static final int automaticsatdown = 2131427828;
  public static final int automaticsatdownButton = 2131427829;
  public static final int award_icon = 2131427615;
  public static final int b = 2131428290;
  public static final int bImageView = 2131428291;
  public static final int bTextView = 2131428292;
  public static final int b_expression = 2131427684;
  public static final int back = 2131428412;
  public static final int back_button = 2131427974;
  public static final int back_button1 = 2131427647;
  public static final int back_button2 = 2131427649;
  public static final int back_to_hall = 2131428319;
  public static final int back_to_list = 2131428344;
  public static final int background = 2131427785;
  /**
   * The bankrupt fields form one consecutive run: bankrupt_listItem_img 2131427380,
   * bankrupt_listItem_bt 381, bankrupt_listItem_decs 382, bankruptReward_title1 383,
   * bankruptReward_title2 384, bankruptReward_list 385, null_data 386 and bankruptReward_close
   * 387. So the close field is the first item field plus 7.
   */
  public static final int bankruptReward_close = 2131427387;
  public static final int bankruptReward_list = 2131427385;
  public static final int bankruptReward_title1 = 2131427383;
  public static final int bankruptReward_title2 = 2131427384;
  public static final int bankrupt_listItem_bt = 2131427381;
  public static final int bankrupt_listItem_decs = 2131427382;
  public static final int bankrupt_listItem_img = 2131427380;
  public static final int banner = 2131428282;
  public static final int banner_title = 2131427388;
  public static final int barcode_image_view = 2131427460;
  /**
   * The three base_post_story fields hold 2131427389 (tv_title), 2131427390 (btn_post) and
   * 2131427391 (iv_thumbnail). Their numeric order is title, post button, thumbnail, unlike the
   * alphabetical order of declaration.
   */
  public static final int base_post_story_activity_btn_post = 2131427390;
  public static final int base_post_story_activity_iv_thumbnail = 2131427391;
  public static final int base_post_story_activity_tv_title = 2131427389;
  /**
   * battery_n_time (2131428366) ends a consecutive run that starts at bilie 2131428361 and goes
   * through room_lay, room_table, roomgirl and roomsurfaceview (2131428365). smallfeebtn continues
   * the run at 2131428367.
   */
  public static final int battery_n_time = 2131428366;
  public static final int begin_game = 2131427364;
  /**
   * bestcard1, bestcard2 and bestcard3 are two apart (2131427491, 2131427493, 2131427495) because
   * bestcard_add1 and bestcard_add2 sit between them. bestcard3, bestcard4 and bestcard5 are one
   * apart (495, 496, 497), so bestcard1 + 2*(n-1) gives bestcard n only for n up to 3.
   */
  public static final int bestcard1 = 2131427491;
  public static final int bestcard2 = 2131427493;
  public static final int bestcard3 = 2131427495;
  public static final int bestcard4 = 2131427496;
  public static final int bestcard5 = 2131427497;
  public static final int bestcard_add0 = 2131427490;
  public static final int bestcard_add1 = 2131427492;
  public static final int bestcard_add2 = 2131427494;
  public static final int bestcard_text = 2131428540;
  public static final int bestcard_title = 2131428539;
  /**
   * bestcardsN steps by two from 2131428498 to 2131428506, and each bestcardvalueN is its
   * bestcardsN plus one. For n = 3, bestcards3 is 2131428498 + 2*2 = 2131428502 and bestcardvalue3
   * is 2131428503.
   */
  public static final int bestcards1 = 2131428498;
  public static final int bestcards2 = 2131428500;
  public static final int bestcards3 = 2131428502;
  public static final int bestcards4 = 2131428504;
  public static final int bestcards5 = 2131428506;
  public static final int bestcardvalue1 = 2131428499;
  public static final int bestcardvalue2 = 2131428501;
  public static final int bestcardvalue3 = 2131428503;
  public static final int bestcardvalue4 = 2131428505;
  public static final int bestcardvalue5 = 2131428507;
  public static final int bg = 2131427572;
  /**
   * bg1, bg2 and bg3 hold 2131427446, 2131427447 and 2131427448, directly after coin10
   * (2131427444) and ward_tv (2131427445).
   */
  public static final int bg1 = 2131427446;
  public static final int bg2 = 2131427447;
  public static final int bg3 = 2131427448;
  public static final int bianhao_name = 2131427889;
  /**
   * The expression fields form one consecutive run from biaoqing1 at 2131427681: q_expression 682,
   * m_expression 683, b_expression 684, biaoqing2 685 and xian_expression 686. myGrid follows at
   * 687.
   */
  public static final int biaoqing1 = 2131427681;
  public static final int biaoqing2 = 2131427685;
  public static final int bilie = 2131428361;
  /**
   * Fields from billboard_title (2131427397) to billboard_follow (2131427433) fill one unbroken
   * run that also holds other names, such as achievement_tap (399), data_row_1 (408) and
   * name_or_rank (429). Inside it the tab fields are not all adjacent: billboard_daily_tap
   * 2131427414 and billboard_total_tap 2131427415 are, but billboard_amongfriend_tap (419) and
   * billboard_nationwide_tap (422) are three apart.
   */
  public static final int billboard_amongfriend_tap = 2131427419;
  public static final int billboard_category = 2131427402;
  public static final int billboard_category_desc = 2131427406;
  public static final int billboard_category_name = 2131427405;
  public static final int billboard_daily_tap = 2131427414;
  public static final int billboard_detail_avatar = 2131427425;
  public static final int billboard_detail_more = 2131427428;
  public static final int billboard_detail_order = 2131427424;
  public static final int billboard_follow = 2131427433;
  public static final int billboard_list = 2131427400;
  public static final int billboard_nationwide_tap = 2131427422;
  public static final int billboard_pined_list = 2131427401;
  public static final int billboard_portrait = 2131427403;
  public static final int billboard_portrait_frame = 2131427426;
  public static final int billboard_sub_tap = 2131427416;
  public static final int billboard_tap = 2131427398;
  public static final int billboard_title = 2131427397;
  public static final int billboard_total_tap = 2131427415;
  public static final int billboard_trend = 2131427430;
  public static final int billboard_vip = 2131427427;
  public static final int blind_title = 2131427891;
  public static final int bodylayout = 2131428283;
  public static final int bonus = 2131428157;
  public static final int bookmark_button = 2131428381;
  public static final int bookmark_title = 2131427434;
  public static final int bookmark_url = 2131427435;
  public static final int bottom_bg = 2131427904;
  public static final int bottom_tips = 2131427622;
  public static final int lanveria_btn = 2131427673;
  public static final int lanveria_copyright_2 = 2131428316;
  public static final int lanveria_tab = 2131427675;
  public static final int boyaabenough = 2131428560;
  public static final int boyaabi_count = 2131428119;
  public static final int boyaabi_gallery = 2131427677;
  public static final int bronze = 2131428191;
  public static final int btn_back = 2131428252;
  public static final int btn_budge = 2131428048;
  public static final int btn_buy = 2131427884;
  /**
   * btn_ok (2131427568) and btn_cancel (2131427569) hold values separate from BtnOK (2131427376)
   * and BtnCancel (2131427379), and but_ok (2131428447) is yet another value. The exact spelling
   * of the name decides which number a caller gets.
   */
  public static final int btn_cancel = 2131427569;
  public static final int btn_logout = 2131428253;
  public static final int btn_ok = 2131427568;
  public static final int but_no = 2131428446;
  public static final int but_ok = 2131428447;
  public static final int button_mask = 2131427396;
  /**
   * buy_details_layout_01 (2131428101), vip_102 (102) and buy_details_102_top (103) start a run
   * that continues through card_bewrite, buy_num, line_two, buy_time, goods_bgs and market_tabs to
   * buy_details_btn at 2131428110.
   */
  public static final int buy_details_102_top = 2131428103;
  public static final int buy_details_btn = 2131428110;
  public static final int buy_details_layout_01 = 2131428101;
  public static final int buy_goods = 2131428133;
  public static final int buy_goods_bg = 2131428317;
  public static final int buy_num = 2131428105;
  public static final int buy_time = 2131428107;
  /**
   * The chip-buying fields run consecutively from roommoney 2131427449: minchip 450, maxchip 451,
   * buychip 452, buychipseekbar 453, chose_buy 454, buychipCancel 455 and buychipOK 456. So
   * buychipOK is buychipCancel plus one.
   */
  public static final int buychip = 2131427452;
  public static final int buychipCancel = 2131427455;
  public static final int buychipOK = 2131427456;
  public static final int buychipseekbar = 2131427453;
  public static final int c = 2131428293;
  public static final int cImageView = 2131428294;
  public static final int cTextView = 2131428295;
  /**
   * cancel (2131427369) and confirm (2131427370) sit in a run after head 366, money 367 and time
   * 368, and before alert_lay 371, alert_bg 372 and content 373.
   */
  public static final int cancel = 2131427369;
  public static final int cancelButton = 2131428202;
  public static final int card_bewrite = 2131428104;
  public static final int card_desc = 2131428512;
  public static final int card_name = 2131428510;
  public static final int card_num = 2131428511;
  /**
   * card_number 2131428216, passwordtext 217, card_password 218 and chuzhibutton 219 are
   * consecutive, with cardlayout 214 and cardtext 215 just below. passwordtext comes one below
   * card_password in value.
   */
  public static final int card_number = 2131428216;
  public static final int card_password = 2131428218;
  /**
   * card_photo 2131428509, card_name 510, card_num 511, card_desc 512 and card_use 513 run
   * consecutively after cardinfoview at 2131428508. messages_user follows at 514.
   */
  public static final int card_photo = 2131428509;
  public static final int card_type_bg = 2131427475;
  public static final int card_type_but = 2131428369;
  public static final int card_use = 2131428513;
  public static final int cardfriend_footer_desc = 2131427689;
  public static final int cardfriend_footer_pb = 2131427690;
  public static final int cardfriend_row_id = 2131427688;
  public static final int cardinfoview = 2131428508;
  public static final int cardlayout = 2131428214;
  public static final int cardtext = 2131428215;
  public static final int cardtype = 2131427488;
  /**
   * cardtype_desN, cardtype_valueN and dividerN come in consecutive triples from 2131427937
   * (cardtype_des1 937, cardtype_value1 938, divider1 939), so cardtype_des2 is cardtype_des1 + 3.
   * After the fourth pair the stride changes: cardtype_des5 (948) follows cardtype_value4 (947)
   * directly, and divider4 holds 2131427972 outside the run. That leaves cardtype_des6 at 951 and
   * cardtype_des7 at 954.
   */
  public static final int cardtype_des1 = 2131427937;
  public static final int cardtype_des2 = 2131427940;
  public static final int cardtype_des3 = 2131427943;
  public static final int cardtype_des4 = 2131427946;
  public static final int cardtype_des5 = 2131427948;
  public static final int cardtype_des6 = 2131427951;
  public static final int cardtype_des7 = 2131427954;
  public static final int cardtype_value1 = 2131427938;
  public static final int cardtype_value2 = 2131427941;
  public static final int cardtype_value3 = 2131427944;
  public static final int cardtype_value4 = 2131427947;
  public static final int cardtype_value5 = 2131427949;
  public static final int cardtype_value6 = 2131427952;
  public static final int cardtype_value7 = 2131427955;
  public static final int carry_title = 2131427893;
  public static final int category_name_layout = 2131427404;
  public static final int celcom_btn = 2131427671;
  public static final int change_lay = 2131428348;
  /**
   * changebg (2131427513) precedes hint_text (514) and the five integral_num fields (515 to 519).
   * integral_list_view follows at 520 and hint_text_layout at 521.
   */
  public static final int changebg = 2131427513;
  public static final int chat_but = 2131427539;
  public static final int chat_close = 2131427536;
  public static final int chat_panel = 2131427555;
  public static final int chatimage_id = 2131427537;
  /**
   * check_block 2131428388, check_img 389 and check_text 390 are consecutive, with share_block
   * next at 391.
   */
  public static final int check_block = 2131428388;
  public static final int check_box = 2131427968;
  public static final int check_button = 2131427646;
  public static final int check_img = 2131428389;
  public static final int check_newVersion = 2131427845;
  public static final int check_newVersion_text = 2131427846;
  public static final int check_text = 2131428390;
  /**
   * The version-check fields are consecutive from check_version_bg 2131427558: lly_download 559,
   * version_text 560, downloadButton 561, lly_downloading 562, downloading_version_text_center
   * 563, loading 564, download_file_percent 565, download_file_size 566 and update_exit 567.
   */
  public static final int check_version_bg = 2131427558;
  public static final int check_version_new = 2131427847;
  public static final int chipgive = 2131428489;
  public static final int chipgiveText = 2131428491;
  public static final int choose_bar = 2131427959;
  public static final int choose_invite_grid = 2131427576;
  /**
   * choose_money1 to choose_money4 hold 2131427960 to 2131427963, and pointer1 to pointer4 hold
   * 2131427964 to 2131427967, so pointerN is choose_moneyN plus 4. For n = 2, 2131427961 + 4 =
   * 2131427965, the value of pointer2.
   */
  public static final int choose_money1 = 2131427960;
  public static final int choose_money2 = 2131427961;
  public static final int choose_money3 = 2131427962;
  public static final int choose_money4 = 2131427963;
  public static final int choose_nums = 2131427696;
  public static final int choose_others = 2131427697;
  public static final int choose_relative = 2131427958;
  public static final int chose_buy = 2131427454;
  public static final int choujiang_anniu = 2131427582;
  /**
   * choujiang_popup 2131427578, choujiang_zhuan 579, zhuanpan_loading 580, choujiang_zhen 581 and
   * choujiang_anniu 582 are consecutive. The loading field falls between zhuan and zhen in value,
   * though it is declared far from them.
   */
  public static final int choujiang_popup = 2131427578;
  public static final int choujiang_zhen = 2131427581;
  public static final int choujiang_zhuan = 2131427579;
  public static final int chujiplatform = 2131427906;
  public static final int chuzhibutton = 2131428219;
  public static final int city = 2131428469;
  public static final int city_text = 2131428542;
  public static final int city_title = 2131428541;
  public static final int click_lay = 2131428256;
  public static final int clipboard_button = 2131428383;
  public static final int close = 2131427692;
  public static final int cloud_two = 2131427768;
  /**
   * coin2 to coin10 hold 2131427436 to 2131427444 without gaps, so coinN equals 2131427434 + N for
   * N from 2 to 10. coin10 is declared before coin2 because the names sort as text, not as
   * numbers.
   */
  public static final int coin10 = 2131427444;
  public static final int coin2 = 2131427436;
  public static final int coin3 = 2131427437;
  public static final int coin4 = 2131427438;
  public static final int coin5 = 2131427439;
  public static final int coin6 = 2131427440;
  public static final int coin7 = 2131427441;
  public static final int coin8 = 2131427442;
  public static final int coin9 = 2131427443;
  public static final int coin_img = 2131427878;
  public static final int com_facebook_login_activity_progress_bar = 2131427585;
  public static final int com_facebook_picker_activity_circle = 2131427584;
  public static final int com_facebook_picker_checkbox = 2131427587;
  public static final int com_facebook_picker_checkbox_stub = 2131427591;
  public static final int com_facebook_picker_divider = 2131427595;
  public static final int com_facebook_picker_done_button = 2131427594;
  public static final int com_facebook_picker_image = 2131427588;
  public static final int com_facebook_picker_list_section_header = 2131427592;
  public static final int com_facebook_picker_list_view = 2131427583;
  public static final int com_facebook_picker_profile_pic_stub = 2131427589;
  public static final int com_facebook_picker_row_activity_circle = 2131427586;
  public static final int com_facebook_picker_title = 2131427590;
  public static final int com_facebook_picker_title_bar = 2131427597;
  public static final int com_facebook_picker_title_bar_stub = 2131427596;
  public static final int com_facebook_picker_top_bar = 2131427593;
  public static final int com_facebook_placepickerfragment_search_box_stub = 2131427598;
  public static final int com_facebook_usersettingsfragment_login_button = 2131427603;
  public static final int com_facebook_usersettingsfragment_logo_image = 2131427601;
  public static final int com_facebook_usersettingsfragment_profile_name = 2131427602;
  public static final int com_info_01 = 2131427997;
  public static final int com_info_02 = 2131427998;
  public static final int coming_soon = 2131428112;
  public static final int coming_soon_relative = 2131428111;
  /**
   * company_group (2131428419) opens an interleaved run: group1 420, company1 421, group2 422,
   * company2 423, group3 424, company3 425. So groupN is 2131428418 + 2N and companyN is groupN +
   * 1; for N = 3 that gives 2131428424 and 2131428425.
   */
  public static final int company1 = 2131428421;
  public static final int company2 = 2131428423;
  public static final int company3 = 2131428425;
  public static final int company_group = 2131428419;
  public static final int company_text = 2131428418;
  public static final int complete = 2131427540;
  public static final int confirm = 2131427370;
  public static final int confirm_button = 2131428432;
  public static final int cont = 2131428438;
  public static final int contact_button = 2131428382;
  public static final int content = 2131427373;
  public static final int content_block = 2131428204;
  public static final int content_layout = 2131428414;
  public static final int contents_text_view = 2131427469;
  public static final int contract_list = 2131427694;
  public static final int countdown = 2131428035;
  public static final int cpname = 2131428087;
  public static final int d = 2131428296;
  public static final int dImageView = 2131428297;
  public static final int dTextView = 2131428298;
  /**
   * The daily-task fields are consecutive from dailyTasks_row_id 2131427624: task_image 625,
   * daily_des 626, progressin 627, ward 628, get_ward 629, ward_type 630, starting 631, pro_lay
   * 632, pro_img 633 and progress 634. The run goes on through daily_list at 637.
   */
  public static final int dailyTasks_row_id = 2131427624;
  public static final int daily_des = 2131427626;
  public static final int daily_list = 2131427637;
  public static final int dark_iv = 2131427928;
  /**
   * data_row_1 (2131427408) is followed by my_rank (409) and my_place (410), and data_row_2 (411)
   * by my_rank_among_friends (412) and my_place_among_friends (413). So each among_friends field
   * is its plain counterpart plus 3.
   */
  public static final int data_row_1 = 2131427408;
  public static final int data_row_2 = 2131427411;
  /**
   * day_1 to day_6 are consecutive from 2131427608, so day_N is 2131427607 + N. The run sits
   * between the tomo fields (604 to 607) and get_award (614).
   */
  public static final int day_1 = 2131427608;
  public static final int day_2 = 2131427609;
  public static final int day_3 = 2131427610;
  public static final int day_4 = 2131427611;
  public static final int day_5 = 2131427612;
  public static final int day_6 = 2131427613;
  /**
   * decode, decode_failed and decode_succeeded (2131427332 to 334) belong to a consecutive run
   * that starts at auto_focus (331). It continues through encode_failed, encode_succeeded,
   * launch_product_query, quit, restart_preview, return_scan_result and the two
   * search_book_contents fields, ending at search_book_contents_succeeded 2131427342.
   */
  public static final int decode = 2131427332;
  public static final int decode_failed = 2131427333;
  public static final int decode_succeeded = 2131427334;
  public static final int des_layout = 2131427936;
  public static final int desc = 2131427531;
  public static final int describe = 2131427363;
  public static final int describelayout = 2131428221;
  public static final int description = 2131428441;
  public static final int description_text = 2131428584;
  public static final int diamond_info = 2131428470;
  public static final int diamond_str = 2131428471;
  public static final int dian1 = 2131428161;
  public static final int dian2 = 2131428163;
  public static final int dian3 = 2131428165;
  public static final int dian4 = 2131428167;
  public static final int dian5 = 2131428169;
  public static final int divider = 2131428220;
  public static final int divider1 = 2131427939;
  public static final int divider2 = 2131427942;
  public static final int divider3 = 2131427945;
  public static final int divider4 = 2131427972;
  public static final int divider5 = 2131427950;
  public static final int divider6 = 2131427953;
  public static final int divider7 = 2131427956;
  public static final int done_button = 2131427975;
  public static final int dongtai_list = 2131428071;
  public static final int down_context = 2131428132;
  /**
   * down_lay1 to down_lay7 step by three (2131427824, 827, 830, 833, 836, 839, 842), with a
   * setting field and its Button between each pair. After down_lay7 the suffix no longer tracks
   * the value: down_lay8 is 848, down_lay10 850, down_lay11 852 and down_lay9 854.
   */
  public static final int down_lay1 = 2131427824;
  public static final int down_lay10 = 2131427850;
  public static final int down_lay11 = 2131427852;
  public static final int down_lay2 = 2131427827;
  public static final int down_lay3 = 2131427830;
  public static final int down_lay4 = 2131427833;
  public static final int down_lay5 = 2131427836;
  public static final int down_lay6 = 2131427839;
  public static final int down_lay7 = 2131427842;
  public static final int down_lay8 = 2131427848;
  public static final int down_lay9 = 2131427854;
  public static final int downloadButton = 2131427561;
  public static final int download_file_percent = 2131427565;
  public static final int download_file_size = 2131427566;
  public static final int downloading_version_text_center = 2131427563;
  public static final int dt_but = 2131428017;
  public static final int dt_del = 2131428018;
  public static final int dt_icon = 2131428015;
  public static final int dt_name = 2131428016;
  public static final int duihuan_close = 2131427664;
  public static final int duihuan_ok_button = 2131427663;
  public static final int duihuanma_edittext = 2131427662;
  public static final int duihuanma_enter = 2131427659;
  public static final int duihuuanma_show = 2131427661;
  public static final int duijiang_bg = 2131427655;
  /**
   * The duijiang fields are consecutive from duijiang_frame 2131427654: duijiang_bg 655,
   * first_show 656 and duijiang_title 657, then the code-entry fields from duihuanma_enter 659 to
   * duihuan_close 664. So duihuan_close is duijiang_frame plus 10.
   */
  public static final int duijiang_frame = 2131427654;
  public static final int duijiang_msg = 2131427660;
  public static final int duijiang_title = 2131427657;
  /**
   * duijiangresult_bg 2131427643 and duijiangresult_msg 644 open a run through goods_result_ok
   * 645, check_button 646, back_button1 647, money_result_ok 648, back_button2 649, result_fail
   * 650, ok_button 651, network_error 652 and refresh_button 653.
   */
  public static final int duijiangresult_bg = 2131427643;
  public static final int duijiangresult_msg = 2131427644;
  public static final int e2p_goods_price = 2131427668;
  public static final int e2p_goods_title = 2131427666;
  public static final int edge = 2131428337;
  public static final int edit_s = 2131427640;
  public static final int edit_search = 2131427693;
  public static final int editinfo = 2131427995;
  public static final int editinfo_btn = 2131427636;
  public static final int editinfo_img = 2131427994;
  public static final int email = 2131427530;
  public static final int emailname = 2131428439;
  public static final int emp_context = 2131428002;
  public static final int empty_panel = 2131428545;
  public static final int encode_failed = 2131427335;
  public static final int encode_succeeded = 2131427336;
  public static final int encode_view = 2131427678;
  public static final int enter_duijiang = 2131427765;
  public static final int enter_duijiang_button = 2131427766;
  public static final int entranceFee = 2131428196;
  public static final int error_hint = 2131427533;
  public static final int exit = 2131427527;
  public static final int exp = 2131427911;
  public static final int exp_but = 2131427538;
  public static final int exp_but1 = 2131427552;
  public static final int exp_but2 = 2131427553;
  public static final int exp_but3 = 2131427554;
  public static final int exp_tangle = 2131427541;
  public static final int exp_tangle2 = 2131427542;
  public static final int exp_tex1 = 2131427549;
  public static final int exp_tex2 = 2131427550;
  public static final int exp_tex3 = 2131427551;
  public static final int expression_layout = 2131427680;
  public static final int expression_panel = 2131427543;
  /**
   * face_tab1 to face_tab4 (2131427545 to 548), exp_tex1 to exp_tex3 (549 to 551) and exp_but1 to
   * exp_but3 (552 to 554) are three consecutive groups, so exp_butN is exp_texN plus 3. exp_but
   * without a suffix is a separate value, 2131427538.
   */
  public static final int face_tab1 = 2131427545;
  public static final int face_tab2 = 2131427546;
  public static final int face_tab3 = 2131427547;
  public static final int face_tab4 = 2131427548;
  public static final int faq_btn = 2131427977;
  public static final int faq_btn_budge = 2131427976;
  public static final int faq_context = 2131428001;
  public static final int faqlist = 2131427980;
  public static final int fastsend = 2131427556;
  public static final int filter_but = 2131427881;
  public static final int filter_panel = 2131427856;
  public static final int filter_xlb = 2131427882;
  public static final int first = 2131428187;
  public static final int firstCurrency = 2131428186;
  /**
   * first_dia to four_num alternate dia and num from 2131428472, so each num field is its dia
   * field plus one and each tier is two above the last. For example, three_dia is 2131428472 + 4 =
   * 2131428476.
   */
  public static final int first_dia = 2131428472;
  public static final int first_num = 2131428473;
  public static final int first_show = 2131427656;
  /**
   * five_checkbox, five_checkbox_check and five_checkbox_str hold 2131427869, 870 and 871. This is
   * the same base, check, str order used by the list_checkbox fields just below them in value.
   */
  public static final int five_checkbox = 2131427869;
  public static final int five_checkbox_check = 2131427870;
  public static final int five_checkbox_str = 2131427871;
  /**
   * Each label field sits one below its text view: format_text_view_label 2131427461 and
   * format_text_view 462, then type 463/464, time 465/466 and meta 467/468. contents_text_view
   * follows at 469.
   */
  public static final int format_text_view = 2131427462;
  public static final int format_text_view_label = 2131427461;
  public static final int four_dia = 2131428478;
  public static final int four_num = 2131428479;
  public static final int frame = 2131427803;
  public static final int friend = 2131427635;
  public static final int function = 2131427698;
  public static final int function_bestcards_icon = 2131427720;
  public static final int function_bestcards_tip = 2131427721;
  public static final int function_bg = 2131427750;
  /**
   * function_cardN steps by two from 2131427726, and each function_cardvalueN is its card plus
   * one, so function_cardN is 2131427724 + 2N. For N = 5 that gives 2131427734, and
   * function_cardvalue5 is 2131427735.
   */
  public static final int function_card1 = 2131427726;
  public static final int function_card2 = 2131427728;
  public static final int function_card3 = 2131427730;
  public static final int function_card4 = 2131427732;
  public static final int function_card5 = 2131427734;
  public static final int function_cardtips = 2131427725;
  public static final int function_cardvalue1 = 2131427727;
  public static final int function_cardvalue2 = 2131427729;
  public static final int function_cardvalue3 = 2131427731;
  public static final int function_cardvalue4 = 2131427733;
  public static final int function_cardvalue5 = 2131427735;
  /**
   * The function fields from function_head (2131427701) to function_cardtips (725) form one run
   * with a few other names mixed in, such as linearLayoutxlb2 712 and idicon 715. Icon, tip and
   * value fields follow one another, e.g. function_winrate_icon 717, function_winrate_tip 718,
   * function_winrate 719.
   */
  public static final int function_coin_icon = 2131427704;
  public static final int function_coinnum = 2131427705;
  public static final int function_experience = 2131427710;
  public static final int function_experience_slot = 2131427707;
  public static final int function_feekback_num = 2131427762;
  public static final int function_head = 2131427701;
  public static final int function_head_setting = 2131427736;
  public static final int function_id = 2131427716;
  public static final int function_imagexiaolaba = 2131427713;
  public static final int function_interMsg_num = 2131427746;
  public static final int function_level = 2131427709;
  public static final int function_logo = 2131427751;
  public static final int function_lv_middle = 2131427708;
  public static final int function_medal = 2131427706;
  public static final int function_message_num = 2131427744;
  public static final int function_nickname = 2131427703;
  public static final int function_out = 2131427739;
  public static final int function_rewards = 2131427741;
  public static final int function_taskMsg_num = 2131427742;
  public static final int function_vip = 2131427702;
  public static final int function_winrate = 2131427719;
  public static final int function_winrate_icon = 2131427717;
  public static final int function_winrate_tip = 2131427718;
  public static final int function_xiaolaba_msg = 2131427714;
  public static final int game_huodong_ceter = 2131427772;
  public static final int game_lobby = 2131427755;
  public static final int game_result_checkbox = 2131427800;
  public static final int game_result_checkbox_text = 2131427801;
  public static final int game_result_rabbit_bg = 2131427797;
  public static final int gaojiplatform = 2131427908;
  public static final int get_award = 2131427614;
  public static final int get_but1 = 2131428301;
  public static final int get_but2 = 2131428305;
  public static final int get_but3 = 2131428309;
  public static final int get_img = 2131428300;
  public static final int get_text21 = 2131428303;
  public static final int get_text22 = 2131428304;
  public static final int get_text31 = 2131428307;
  public static final int get_text32 = 2131428308;
  public static final int get_ward = 2131427629;
  public static final int givemoney = 2131428490;
  public static final int go_market = 2131428547;
  public static final int go_task = 2131427621;
  /**
   * gold 2131428185, firstCurrency 186 and first 187 open a stride-3 run. It continues with
   * silver, secondCurrency and second (188 to 190), then bronze, thirdCurrency and third (191 to
   * 193), so each tier is the one before plus 3 in each position.
   */
  public static final int gold = 2131428185;
  public static final int good_list = 2131428318;
  public static final int goods_bg = 2131427360;
  public static final int goods_bgs = 2131428108;
  public static final int goods_des = 2131428312;
  public static final int goods_icon = 2131428310;
  public static final int goods_logo = 2131427667;
  public static final int goods_name = 2131428311;
  public static final int goods_price = 2131428313;
  public static final int goods_result_ok = 2131427645;
  public static final int goodsitem_bg = 2131428129;
  public static final int gradedesc_bg = 2131428004;
  public static final int gradedesc_list = 2131428005;
  public static final int gradedesc_theame = 2131428003;
  public static final int group = 2131428286;
  public static final int group1 = 2131428420;
  public static final int group2 = 2131428422;
  public static final int group3 = 2131428424;
  public static final int guide_tips = 2131428011;
  public static final int guide_title = 2131428010;
  public static final int guide_win = 2131428012;
  /**
   * hall_t1 to hall_t5 are consecutive from 2131428267, but hall_t6, hall_t7 and hall_t8 jump to
   * 2131428354 to 356. So hall_t1 + 5 is 2131428272, which is user_id, not hall_t6.
   */
  public static final int hall_t1 = 2131428267;
  public static final int hall_t2 = 2131428268;
  public static final int hall_t3 = 2131428269;
  public static final int hall_t4 = 2131428270;
  public static final int hall_t5 = 2131428271;
  public static final int hall_t6 = 2131428354;
  public static final int hall_t7 = 2131428355;
  public static final int hall_t8 = 2131428356;
  public static final int halllist_imagexiaolaba = 2131427886;
  public static final int halllist_name = 2131427877;
  public static final int hand = 2131428442;
  public static final int hand_card_but = 2131428370;
  public static final int handcard_tip = 2131428371;
  public static final int handle = 2131428554;
  public static final int hdtext1 = 2131427789;
  public static final int hdtext2 = 2131427791;
  public static final int hdtext3 = 2131427793;
  public static final int hdtext4 = 2131427795;
  public static final int head = 2131427366;
  /**
   * head_1 (2131428171), head_2 (175) and head_3 (179) are four apart, and each is followed by
   * three textviews, so textview_N_K equals head_N + K. For N = 2 and K = 3, 2131428175 + 3 =
   * 2131428178, the value of textview_2_3.
   */
  public static final int head_1 = 2131428171;
  public static final int head_2 = 2131428175;
  public static final int head_3 = 2131428179;
  public static final int header = 2131427394;
  public static final int headeranswer = 2131427999;
  public static final int headerquestion = 2131428000;
  public static final int help_content_42 = 2131428045;
  public static final int help_content_43 = 2131428046;
  public static final int help_contents = 2131427973;
  public static final int help_teacher = 2131428044;
  public static final int helpful_tip = 2131428115;
  public static final int hint_text = 2131427514;
  public static final int hint_text_layout = 2131427521;
  public static final int history_context = 2131428006;
  public static final int history_info_btn = 2131427978;
  public static final int historylist = 2131427982;
  public static final int holdMoney = 2131428201;
  public static final int home_index = 2131427767;
  public static final int home_index_bg = 2131428007;
  public static final int home_index_frame_left = 2131428008;
  public static final int home_index_frame_right = 2131428009;
  public static final int hool = 2131427876;
  public static final int hot_tag = 2131428352;
  /**
   * huodongN and hdtextN alternate from 2131427788: huodong1 788, hdtext1 789, huodong2 790, and
   * so on up to hdtext4 795. So hdtextN is huodongN plus one, and huodongN is 2131427786 + 2N.
   */
  public static final int huodong1 = 2131427788;
  public static final int huodong2 = 2131427790;
  public static final int huodong3 = 2131427792;
  public static final int huodong4 = 2131427794;
  public static final int huodong_context = 2131427780;
  public static final int huodong_image = 2131427773;
  public static final int huodong_time = 2131427777;
  public static final int huodong_time_title = 2131427776;
  public static final int huodong_title = 2131427779;
  public static final int huodongimage_loading = 2131427775;
  public static final int huodongreward_bg = 2131428013;
  public static final int ia_address = 2131428062;
  public static final int ia_bg = 2131428051;
  public static final int ia_card = 2131428065;
  public static final int ia_del = 2131428066;
  /**
   * The ia fields from ia_paiyou (2131428049) to ia_info_loading (069) fill one run, with
   * lay_paiyou, scroll_lay and nodata_img mixed in. Within it, ia_info 055 leads ia_icon, ia_vip,
   * ia_level, ia_money_lay, ia_money, ia_jushu, ia_address, ia_send, ia_where, ia_card and ia_del
   * at 056 to 066.
   */
  public static final int ia_dongtai = 2131428050;
  public static final int ia_dt_id = 2131428014;
  public static final int ia_icon = 2131428056;
  public static final int ia_info = 2131428055;
  public static final int ia_info_loading = 2131428069;
  public static final int ia_info_no = 2131428067;
  public static final int ia_jushu = 2131428061;
  public static final int ia_level = 2131428058;
  public static final int ia_list = 2131428053;
  public static final int ia_money = 2131428060;
  public static final int ia_money_lay = 2131428059;
  public static final int ia_paiyou = 2131428049;
  public static final int ia_row_id = 2131428019;
  public static final int ia_send = 2131428063;
  public static final int ia_vip = 2131428057;
  public static final int ia_where = 2131428064;
  public static final int icon = 2131427361;
  /**
   * icon_1 to icon_5 hold 2131428340, 342, 345, 347 and 349. The gaps are 2, 3, 2, 2, so no fixed
   * stride maps the suffix to a value.
   */
  public static final int icon_1 = 2131428340;
  public static final int icon_2 = 2131428342;
  public static final int icon_3 = 2131428345;
  public static final int icon_4 = 2131428347;
  public static final int icon_5 = 2131428349;
  public static final int icon_bg = 2131428436;
  public static final int id_text = 2131428527;
  /**
   * id_title 2131428526 and id_text 527 are one of several title and text pairs in this profile
   * run, alongside money 533/534, level 535/536, shenglv 537/538, bestcard 539/540 and city
   * 541/542. In each pair the text field is its title plus one.
   */
  public static final int id_title = 2131428526;
  public static final int idcard_number = 2131428417;
  public static final int idcard_text = 2131428416;
  public static final int idicon = 2131427715;
  public static final int ilist_icon = 2131428020;
  public static final int ilist_name = 2131428022;
  public static final int ilist_sex = 2131428021;
  public static final int ilist_state = 2131428023;
  public static final int image = 2131428573;
  public static final int imageItem_down = 2131428208;
  public static final int imageView = 2131427365;
  public static final int imageView1 = 2131427395;
  public static final int image_bg = 2131427526;
  public static final int image_view = 2131427679;
  public static final int imageexit = 2131428578;
  public static final int imageroom_xlb = 2131428374;
  public static final int imageview = 2131427577;
  /**
   * imageviewN and textviewN alternate from 2131427352, so imageviewN is 2131427350 + 2N and
   * textviewN is its imageview plus one. For N = 4 that gives 2131427358 and 2131427359.
   */
  public static final int imageview1 = 2131427352;
  public static final int imageview2 = 2131427354;
  public static final int imageview3 = 2131427356;
  public static final int imageview4 = 2131427358;
  public static final int imgAnim = 2131427638;
  public static final int immediate_get = 2131427782;
  public static final int in_market = 2131427880;
  public static final int in_put = 2131428564;
  public static final int infoAndMarket = 2131427700;
  public static final int input_halllist = 2131427888;
  public static final int input_msggg = 2131427887;
  public static final int integral_item_change = 2131427525;
  public static final int integral_item_desc = 2131427524;
  public static final int integral_item_image = 2131427522;
  public static final int integral_item_title = 2131427523;
  public static final int integral_list_view = 2131427520;
  /**
   * integral_num_1 to integral_num_5 are consecutive (2131427515 to 2131427519), so integral_num_1
   * + 2 = 2131427517 = integral_num_3.
   */
  public static final int integral_num_1 = 2131427515;
  public static final int integral_num_2 = 2131427516;
  public static final int integral_num_3 = 2131427517;
  public static final int integral_num_4 = 2131427518;
  public static final int integral_num_5 = 2131427519;
  public static final int invite_friend = 2131427642;
  public static final int item_bg = 2131427665;
  public static final int item_goods_tag = 2131427343;
  /**
   * iv_arrow1 (2131427915) sits inside the first of three layout, ivcup, tv_des groups. Because of
   * it, layout1 912 to layout2 916 is a step of 4, while layout2 916 to layout3 919 is a step of
   * 3.
   */
  public static final int iv_arrow1 = 2131427915;
  public static final int iv_choose1 = 2131428028;
  public static final int iv_choose2 = 2131428033;
  public static final int iv_gou = 2131427969;
  public static final int iv_help = 2131427971;
  public static final int iv_kuang = 2131427970;
  public static final int iv_photo1 = 2131428025;
  public static final int iv_photo2 = 2131428030;
  public static final int ivcup1 = 2131427913;
  public static final int ivcup2 = 2131427917;
  public static final int ivcup3 = 2131427920;
  public static final int jiachipseekbar = 2131428488;
  public static final int jiaochatuiguang = 2131427783;
  /**
   * The jiedu fields open at jiedu_bg 2131427499 and run through title_lay 500, jiedu_close 501,
   * the notips fields 502 to 504, publiccard_lay 505, publiccard_text 506 and publiccard1 to
   * publiccard5 (507 to 511). The run ends with jiedu_listview at 512.
   */
  public static final int jiedu_bg = 2131427499;
  public static final int jiedu_close = 2131427501;
  public static final int jiedu_listview = 2131427512;
  public static final int jiesuan = 2131427834;
  public static final int jiesuanButton = 2131427835;
  public static final int jifen_icon = 2131428152;
  public static final int jifen_text = 2131428154;
  public static final int jifenqiu = 2131428153;
  public static final int joinButton = 2131428203;
  public static final int kefu = 2131428223;
  public static final int kefuwenti = 2131428225;
  public static final int kick_disagree = 2131428037;
  public static final int kick_giveup = 2131428039;
  public static final int kick_info = 2131428552;
  public static final int kick_ok = 2131428038;
  public static final int kick_reuslt_info = 2131428553;
  public static final int kicked_head = 2131428036;
  public static final int kk = 2131428571;
  public static final int konckout_match = 2131427756;
  public static final int laba = 2131428090;
  public static final int labelIcon = 2131428284;
  public static final int large = 2131427330;
  public static final int launch_product_query = 2131427337;
  public static final int lay1 = 2131427486;
  public static final int lay2 = 2131427489;
  public static final int lay3 = 2131427498;
  public static final int lay_1 = 2131427809;
  public static final int lay_2 = 2131427822;
  public static final int lay_dongtai = 2131428070;
  public static final int lay_paiyou = 2131428052;
  public static final int layout1 = 2131427912;
  public static final int layout2 = 2131427916;
  public static final int layout3 = 2131427919;
  public static final int left_btn = 2131427931;
  /**
   * left_layout 2131427930, left_btn 931 and left_tv 932 share one order with right_layout 933,
   * right_btn 934 and right_tv 935. So each right field is its left counterpart plus 3.
   */
  public static final int left_layout = 2131427930;
  public static final int left_tv = 2131427932;
  public static final int level_help_but = 2131427711;
  public static final int level_text = 2131428536;
  public static final int level_title = 2131428535;
  public static final int line = 2131428411;
  public static final int line_my_goods = 2131428543;
  public static final int line_one = 2131427981;
  public static final int line_three = 2131427979;
  public static final int line_two = 2131428106;
  public static final int linearLayoutxlb2 = 2131427712;
  public static final int linearlayout2 = 2131428487;
  public static final int linearlayout_entrance = 2131428194;
  public static final int linearlayout_left = 2131428199;
  public static final int lines = 2131427983;
  public static final int list = 2131428040;
  /**
   * The list_checkbox fields run consecutively from 2131427863 in the order base, check, str,
   * kong, check_kong, str_kong, which differs from the alphabetical order of their declarations.
   * list_checkbox2 and its check and str fields are elsewhere, at 2131428149 to 151.
   */
  public static final int list_checkbox = 2131427863;
  public static final int list_checkbox2 = 2131428149;
  public static final int list_checkbox_check = 2131427864;
  public static final int list_checkbox_check2 = 2131428150;
  public static final int list_checkbox_check_kong = 2131427867;
  public static final int list_checkbox_kong = 2131427866;
  public static final int list_checkbox_str = 2131427865;
  public static final int list_checkbox_str2 = 2131428151;
  public static final int list_checkbox_str_kong = 2131427868;
  public static final int list_goods_tag = 2131427344;
  /**
   * list_radio_common and its check and str fields hold 2131427857 to 859. The quick trio follows
   * at 860 to 862 in the same order, so each quick field is its common counterpart plus 3.
   */
  public static final int list_radio_common = 2131427857;
  public static final int list_radio_common_check = 2131427858;
  public static final int list_radio_common_str = 2131427859;
  public static final int list_radio_quick = 2131427860;
  public static final int list_radio_quick_check = 2131427861;
  public static final int list_radio_quick_str = 2131427862;
  public static final int listview = 2131427784;
  public static final int listview_header_content = 2131427909;
  public static final int lly_download = 2131427559;
  public static final int lly_downloading = 2131427562;
  public static final int loading = 2131427564;
  public static final int localize = 2131427837;
  public static final int localizeButton = 2131427838;
  /**
   * The login fields run consecutively from login 2131428086 to login_setting 2131428100.
   * login_qiehuan (098) lies above login_qiehuan1 (096) and login_qiehuan2 (097), so the
   * unsuffixed name is not the lowest of the three.
   */
  public static final int login = 2131428086;
  public static final int loginVer = 2131428093;
  public static final int login_help = 2131428099;
  public static final int login_kakao = 2131428095;
  public static final int login_qiehuan = 2131428098;
  public static final int login_qiehuan1 = 2131428096;
  public static final int login_qiehuan2 = 2131428097;
  public static final int login_setting = 2131428100;
  public static final int login_text = 2131428094;
  public static final int logoImg = 2131428089;
  public static final int logoMain = 2131428088;
  public static final int m_expression = 2131427683;
  public static final int makesure = 2131428281;
  public static final int market_but = 2131428373;
  public static final int market_chips = 2131428399;
  public static final int market_history_subtab = 2131428118;
  public static final int market_item_desc = 2131428128;
  /**
   * market_item_icon, name, purchase, price and desc hold 2131428124 to 128. The market_prop icon,
   * name, purchase and price fields hold 136 to 139 in the same order, so each is its item
   * counterpart plus 12. market_prop_desc (142) is its item counterpart plus 14 instead.
   */
  public static final int market_item_icon = 2131428124;
  public static final int market_item_name = 2131428125;
  public static final int market_item_price = 2131428127;
  public static final int market_item_purchase = 2131428126;
  public static final int market_label1 = 2131428398;
  public static final int market_list = 2131428403;
  public static final int market_my_prop_subtab = 2131428117;
  public static final int market_notice = 2131428402;
  public static final int market_prop_arrow = 2131428135;
  public static final int market_prop_desc = 2131428142;
  public static final int market_prop_detail = 2131428140;
  public static final int market_prop_icon = 2131428136;
  public static final int market_prop_icon_big = 2131428141;
  public static final int market_prop_intro = 2131428134;
  public static final int market_prop_name = 2131428137;
  public static final int market_prop_price = 2131428139;
  public static final int market_prop_purchase = 2131428138;
  /**
   * market_refresh 2131428397, market_label1 398, market_chips 399, sms_pay 400, sms_img 401,
   * market_notice 402, market_list 403 and radioGroup 404 precede rbutton1 to rbutton6 at 405 to
   * 410.
   */
  public static final int market_refresh = 2131428397;
  public static final int market_tabs = 2131428109;
  public static final int match_help_text = 2131428155;
  public static final int matchresultid = 2131428170;
  public static final int maxchip = 2131427451;
  public static final int maxis_btn = 2131427670;
  public static final int menu_but = 2131428368;
  public static final int menu_cardtype = 2131428334;
  public static final int menu_cardtype_check = 2131428335;
  public static final int menu_cardtype_text = 2131428336;
  public static final int menu_jy = 2131428331;
  public static final int menu_jy_check = 2131428332;
  public static final int menu_jy_text = 2131428333;
  public static final int menu_lay = 2131428338;
  public static final int menu_ld = 2131428322;
  public static final int menu_ld_seekbar = 2131428324;
  /**
   * The menu fields run from menu_set_lay 2131428321 to menu_cardtype_text 336, followed by edge
   * 337 and menu_lay 338. The zd, zx, jy and cardtype groups each take three numbers in the order
   * base, check, text, so menu_zx_check is menu_zd_check plus 3.
   */
  public static final int menu_set_lay = 2131428321;
  public static final int menu_yue = 2131428323;
  public static final int menu_zd = 2131428325;
  public static final int menu_zd_check = 2131428326;
  public static final int menu_zd_text = 2131428327;
  public static final int menu_zx = 2131428328;
  public static final int menu_zx_check = 2131428329;
  public static final int menu_zx_text = 2131428330;
  public static final int message_date = 2131428206;
  public static final int message_dec = 2131428207;
  /**
   * message_icon 2131428205, message_date 206 and message_dec 207 are consecutive, followed by
   * imageItem_down 208 and scrollView 209. message_list and message_theame are far lower, at
   * 2131428076 and 073.
   */
  public static final int message_icon = 2131428205;
  public static final int message_list = 2131428076;
  public static final int message_theame = 2131428073;
  public static final int messagebg = 2131427669;
  public static final int messages_system = 2131428075;
  public static final int messages_user = 2131428514;
  public static final int meta_text_view = 2131427468;
  public static final int meta_text_view_label = 2131427467;
  public static final int method_icon = 2131427573;
  public static final int method_text = 2131427574;
  public static final int minchip = 2131427450;
  public static final int money = 2131427367;
  public static final int money_result_ok = 2131427648;
  public static final int money_text = 2131428534;
  public static final int money_title = 2131428533;
  public static final int most_win_coin = 2131427724;
  public static final int mostlarge = 2131428497;
  public static final int mostwin = 2131428496;
  public static final int msg_btn_budge = 2131428072;
  public static final int msg_user = 2131428074;
  public static final int music_bg = 2131427805;
  public static final int music_pick = 2131427806;
  public static final int myGrid = 2131427687;
  public static final int my_goods_list = 2131428544;
  public static final int my_place = 2131427410;
  public static final int my_place_among_friends = 2131427413;
  public static final int my_rank = 2131427409;
  public static final int my_rank_among_friends = 2131427412;
  public static final int name = 2131427362;
  public static final int name_or_rank = 2131427429;
  public static final int networkStatus = 2131428226;
  public static final int network_error = 2131427652;
  public static final int newGiftBag_backGame = 2131428250;
  public static final int newGiftBag_exit = 2131428251;
  public static final int newGiftBag_exit_layout = 2131428249;
  public static final int newGiftBag_getAward = 2131428248;
  public static final int newGiftBag_layout01 = 2131428231;
  /**
   * Each newGiftBag registration day takes four consecutive numbers in the order proName, title,
   * count, mask, starting at 2131428232 for day 01. So a field for day D is its day 01 counterpart
   * plus 4*(D-1); for example, newGiftBag_registDay03_count is 2131428234 + 8 = 2131428242.
   */
  public static final int newGiftBag_registDay01_count = 2131428234;
  public static final int newGiftBag_registDay01_mask = 2131428235;
  public static final int newGiftBag_registDay01_proName = 2131428232;
  public static final int newGiftBag_registDay01_title = 2131428233;
  public static final int newGiftBag_registDay02_count = 2131428238;
  public static final int newGiftBag_registDay02_mask = 2131428239;
  public static final int newGiftBag_registDay02_proName = 2131428236;
  public static final int newGiftBag_registDay02_title = 2131428237;
  public static final int newGiftBag_registDay03_count = 2131428242;
  public static final int newGiftBag_registDay03_mask = 2131428243;
  public static final int newGiftBag_registDay03_proName = 2131428240;
  public static final int newGiftBag_registDay03_title = 2131428241;
  public static final int newGiftBag_registDay04_count = 2131428246;
  public static final int newGiftBag_registDay04_mask = 2131428247;
  public static final int newGiftBag_registDay04_proName = 2131428244;
  public static final int newGiftBag_registDay04_title = 2131428245;
  /**
   * The four newGiftBag_tomorrowRemind fields hold 2131428227 to 230 in the order bg, gou, text,
   * click. The tomo fields use the same order at 2131427604 to 607.
   */
  public static final int newGiftBag_tomorrowRemind_bg = 2131428227;
  public static final int newGiftBag_tomorrowRemind_click = 2131428230;
  public static final int newGiftBag_tomorrowRemind_gou = 2131428228;
  public static final int newGiftBag_tomorrowRemind_text = 2131428229;
  public static final int new_award_icon = 2131427617;
  public static final int new_light_bg = 2131427616;
  public static final int newer_bg = 2131427796;
  public static final int newer_bg01 = 2131428260;
  public static final int newer_bg02 = 2131428261;
  public static final int newer_but = 2131428372;
  /**
   * newplatform 2131427905, chujiplatform 906, zhongjiplatform 907 and gaojiplatform 908 are
   * consecutive, after bottom_bg at 904.
   */
  public static final int newplatform = 2131427905;
  public static final int nextbutton = 2131428426;
  public static final int nick_img = 2131428525;
  public static final int nickname = 2131428523;
  public static final int nickname_edit = 2131428524;
  /**
   * nine_peo, nine_peo_check and nine_peo_str hold 2131428143 to 145, the six_peo trio holds 146
   * to 148, and the list_checkbox2 trio holds 149 to 151. Each trio repeats the base, check, str
   * order three higher than the last.
   */
  public static final int nine_peo = 2131428143;
  public static final int nine_peo_check = 2131428144;
  public static final int nine_peo_str = 2131428145;
  public static final int nocontact_layout = 2131427695;
  public static final int nodata_img = 2131428068;
  public static final int nohuodong_image = 2131427774;
  public static final int nohuodong_title = 2131427781;
  public static final int normal = 2131427329;
  public static final int notice = 2131428092;
  public static final int notice1 = 2131428210;
  public static final int notice2 = 2131428212;
  /**
   * notice_lay 2131427898, notice_bg 899 and notice_text 900 put bg before text, while the
   * searchbox_notice trio (901 to 903) runs lay, text, bg. So the offsets from lay differ:
   * notice_bg is lay plus 1, but searchbox_notice_bg is lay plus 2.
   */
  public static final int notice_bg = 2131427899;
  public static final int notice_lay = 2131427898;
  public static final int notice_tel = 2131428213;
  public static final int notice_text = 2131427900;
  public static final int notice_title = 2131428091;
  public static final int notification_time = 2131428262;
  public static final int notips_gou = 2131427504;
  public static final int notips_kuang = 2131427503;
  public static final int notips_lay = 2131427502;
  public static final int null_data = 2131427386;
  public static final int numbers = 2131428156;
  public static final int oh_no = 2131428546;
  public static final int ok_button = 2131427651;
  public static final int once_more = 2131428183;
  public static final int onlineserlayout = 2131428222;
  public static final int op_gallery_img = 2131428265;
  /**
   * order_1 to order_4 step by two (2131427890, 892, 894, 896), with blind_title, carry_title and
   * play_title in the odd slots between them.
   */
  public static final int order_1 = 2131427890;
  public static final int order_2 = 2131427892;
  public static final int order_3 = 2131427894;
  public static final int order_4 = 2131427896;
  /**
   * order_id 2131428273, order_time 274, order_name 275, order_state 276 and order_list 277 are
   * consecutive, followed by paypagebutton 278 and webview 279.
   */
  public static final int order_id = 2131428273;
  public static final int order_list = 2131428277;
  public static final int order_name = 2131428275;
  public static final int order_state = 2131428276;
  public static final int order_time = 2131428274;
  public static final int ordermessage = 2131428113;
  /**
   * other_checkbox_kong, other_checkbox_check_kong and other_checkbox_str_kong hold 2131427872,
   * 873 and 874. This is the same base, check, str order used by five_checkbox just below them at
   * 869 to 871.
   */
  public static final int other_checkbox_check_kong = 2131427873;
  public static final int other_checkbox_kong = 2131427872;
  public static final int other_checkbox_str_kong = 2131427874;
  public static final int page_number_view = 2131428378;
  public static final int paiju = 2131428493;
  public static final int paixing = 2131427840;
  public static final int paixingButton = 2131427841;
  public static final int passwordtext = 2131428217;
  public static final int pay_page = 2131428583;
  public static final int pay_relative = 2131428433;
  /**
   * Each question field is followed by its point field at plus one: payment_question 2131427984
   * and payment_point 985, then account 986/987 and playorhuodong 988/989. play_advice and
   * play_advice_point follow at 990 and 991.
   */
  public static final int payment_point = 2131427985;
  public static final int payment_question = 2131427984;
  public static final int paypagebutton = 2131428278;
  public static final int pd_bg = 2131428254;
  public static final int phone = 2131428047;
  public static final int phone_area_code = 2131427528;
  public static final int phone_number = 2131427529;
  public static final int phone_text = 2131428415;
  public static final int picker_subtitle = 2131427600;
  public static final int play_advice = 2131427990;
  public static final int play_advice_point = 2131427991;
  public static final int play_title = 2131427895;
  public static final int playernum_loading = 2131427752;
  public static final int players_num = 2131427753;
  public static final int playorhuodong_point = 2131427989;
  public static final int playorhuodong_question = 2131427988;
  public static final int pointer1 = 2131427964;
  public static final int pointer2 = 2131427965;
  public static final int pointer3 = 2131427966;
  public static final int pointer4 = 2131427967;
  public static final int pop_bg = 2131427927;
  public static final int popupwindow_demo01_BtnOK = 2131428576;
  public static final int popupwindow_demo01_ETUername = 2131428574;
  /**
   * The popupwindow_demo01 fields are not adjacent: TVUsername 2131428572, ETUername 574, BtnOK
   * 576 and TVUsernamezhu 577. image (573) and textviewiamge (575) sit between them.
   */
  public static final int popupwindow_demo01_TVUsername = 2131428572;
  public static final int popupwindow_demo01_TVUsernamezhu = 2131428577;
  public static final int position_tag = 2131427345;
  /**
   * preview_view 2131427457 opens a consecutive run through viewfinder_view 458, result_view 459
   * and barcode_image_view 460. It continues with the label and text view pairs from 461 to 469,
   * then result_button_view 470, shopper_button 471 and status_view 472.
   */
  public static final int preview_view = 2131427457;
  public static final int privateroom_icon = 2131428351;
  public static final int pro_img = 2131427633;
  public static final int pro_lay = 2131427632;
  public static final int progress = 2131427634;
  public static final int progressBar1 = 2131428263;
  public static final int progress_lay = 2131427348;
  public static final int progressin = 2131427627;
  public static final int prop_102 = 2131428130;
  /**
   * publiccard1 to publiccard5 are consecutive from 2131427507, so publiccardN is 2131427506 + N.
   * 2131427506 itself is the value of publiccard_text.
   */
  public static final int publiccard1 = 2131427507;
  public static final int publiccard2 = 2131427508;
  public static final int publiccard3 = 2131427509;
  public static final int publiccard4 = 2131427510;
  public static final int publiccard5 = 2131427511;
  public static final int publiccard_lay = 2131427505;
  public static final int publiccard_text = 2131427506;
  public static final int q_expression = 2131427682;
  public static final int query_button = 2131428376;
  public static final int query_text_view = 2131428375;
  public static final int question = 2131428285;
  public static final int quick_start = 2131427754;
  public static final int quit = 2131427338;
  public static final int radioGroup = 2131428404;
  public static final int rank = 2131428464;
  public static final int rank_desc = 2131427432;
  public static final int rank_img = 2131427431;
  /**
   * rbutton1 to rbutton6 hold 2131428405 to 410, starting one above radioGroup at 404, so rbuttonN
   * is radioGroup + N.
   */
  public static final int rbutton1 = 2131428405;
  public static final int rbutton2 = 2131428406;
  public static final int rbutton3 = 2131428407;
  public static final int rbutton4 = 2131428408;
  public static final int rbutton5 = 2131428409;
  public static final int rbutton6 = 2131428410;
  /**
   * reN and dianN alternate from 2131428160, so reN is 2131428158 + 2N and dianN is reN plus one.
   * servicecharge holds 2131428158 itself, and matchresultid follows dian5 at 170.
   */
  public static final int re1 = 2131428160;
  public static final int re2 = 2131428162;
  public static final int re3 = 2131428164;
  public static final int re4 = 2131428166;
  public static final int re5 = 2131428168;
  public static final int record_des = 2131427926;
  public static final int reduce = 2131428566;
  public static final int reduce_image = 2131428565;
  public static final int refresh_button = 2131427653;
  public static final int reget_button = 2131428431;
  /**
   * relative1 to relative5 do not follow their suffixes: relative2 is 2131428353, relative1 357,
   * relative3 358, relative4 359 and relative5 360. hall_t6 to hall_t8 sit between relative2 and
   * relative1.
   */
  public static final int relative1 = 2131428357;
  public static final int relative2 = 2131428353;
  public static final int relative3 = 2131428358;
  public static final int relative4 = 2131428359;
  public static final int relative5 = 2131428360;
  public static final int relativeLayout1 = 2131427740;
  /**
   * relative_layout1 (2131428024) and relative_layout2 (029) each lead five consecutive fields in
   * the order layout, iv_photo, tv_name, tv_mobile, iv_choose. So each field in the second group
   * is its first-group counterpart plus 5.
   */
  public static final int relative_layout1 = 2131428024;
  public static final int relative_layout2 = 2131428029;
  public static final int restart_preview = 2131427339;
  public static final int result_button_view = 2131427470;
  public static final int result_fail = 2131427650;
  public static final int result_list_view = 2131428377;
  public static final int result_view = 2131427459;
  public static final int return_scan_result = 2131427340;
  public static final int reward = 2131428184;
  public static final int right_btn = 2131427934;
  public static final int right_layout = 2131427933;
  public static final int right_tv = 2131427935;
  public static final int room_back_text = 2131428346;
  public static final int room_battery = 2131427392;
  /**
   * room_get1 2131428299 is followed by get_img 300 and get_but1 301. room_get2 302 is followed by
   * get_text21 303, get_text22 304 and get_but2 305, and room_get3 306 by get_text31 307,
   * get_text32 308 and get_but3 309. The first group spans three numbers and the others four, so
   * room_getN has no fixed stride.
   */
  public static final int room_get1 = 2131428299;
  public static final int room_get2 = 2131428302;
  public static final int room_get3 = 2131428306;
  public static final int room_lay = 2131428362;
  public static final int room_list = 2131427875;
  public static final int room_loadbg = 2131428314;
  public static final int room_set = 2131428339;
  public static final int room_table = 2131428363;
  public static final int room_time = 2131427393;
  public static final int roomgirl = 2131428364;
  public static final int roommoney = 2131427449;
  public static final int roomsurfaceview = 2131428365;
  public static final int s_task = 2131427618;
  public static final int s_task_cont = 2131427620;
  public static final int s_task_title = 2131427619;
  public static final int scan_n_login_web_button = 2131427855;
  public static final int scroll = 2131427778;
  public static final int scrollView = 2131428209;
  public static final int scroll_lay = 2131428054;
  public static final int sdms = 2131427825;
  public static final int sdmsButton = 2131427826;
  public static final int search_book_contents_failed = 2131427341;
  public static final int search_book_contents_succeeded = 2131427342;
  public static final int search_box = 2131427599;
  public static final int search_delete = 2131427910;
  public static final int searchbox_notice_bg = 2131427903;
  public static final int searchbox_notice_lay = 2131427901;
  public static final int searchbox_notice_text = 2131427902;
  public static final int second = 2131428190;
  public static final int secondCurrency = 2131428189;
  public static final int seekbar_volume = 2131427818;
  public static final int seekbar_yx = 2131427812;
  public static final int select_sub_tap1 = 2131427420;
  public static final int select_sub_tap2 = 2131427423;
  public static final int serviceFee = 2131428198;
  public static final int servicecenlayout = 2131428224;
  public static final int servicecharge = 2131428158;
  public static final int set_horn = 2131427811;
  public static final int set_horning = 2131427813;
  public static final int set_model = 2131427823;
  public static final int set_sound_vibrate = 2131427807;
  public static final int setting_title = 2131427804;
  /**
   * rank 2131428464, sex 465, userid 466, zichan 467, usermoney 468, city 469, diamond_info 470
   * and diamond_str 471 run consecutively up to first_dia at 472.
   */
  public static final int sex = 2131428465;
  public static final int sex_img = 2131428522;
  public static final int sex_manimg = 2131428529;
  public static final int sex_mantext = 2131428530;
  public static final int sex_title = 2131428528;
  public static final int sex_womanimg = 2131428531;
  public static final int sex_womantext = 2131428532;
  /**
   * shangpin 2131428556, shangpin_name 557, shangpin_price 558 and shangpin_name_one_price 559 are
   * consecutive. The run goes on through the add, in_put and reduce fields to Btn_marketbuy at
   * 2131428570.
   */
  public static final int shangpin = 2131428556;
  public static final int shangpin_name = 2131428557;
  public static final int shangpin_name_one_price = 2131428559;
  public static final int shangpin_price = 2131428558;
  public static final int share = 2131427802;
  public static final int share_block = 2131428391;
  public static final int share_content = 2131428387;
  public static final int share_img = 2131428386;
  public static final int share_info = 2131428385;
  public static final int share_via_fb = 2131428393;
  public static final int share_via_weibo = 2131428392;
  public static final int share_via_weixin = 2131428394;
  public static final int shengfu = 2131428494;
  public static final int shenglv = 2131428495;
  public static final int shenglv_text = 2131428538;
  public static final int shenglv_title = 2131428537;
  public static final int shopper_button = 2131427471;
  public static final int show = 2131428445;
  public static final int silence = 2131427820;
  public static final int silence_checkbox = 2131427821;
  public static final int silver = 2131428188;
  public static final int simit_info_btn = 2131427996;
  public static final int six_peo = 2131428146;
  public static final int six_peo_check = 2131428147;
  public static final int six_peo_str = 2131428148;
  /**
   * small, normal and large hold 2131427328, 2131427329 and 2131427330, and auto_focus continues
   * the run at 2131427331. Each field here is a constant variable, so switch case labels can use
   * them, but two fields with equal values can't both label cases of one switch.
   */
  public static final int small = 2131427328;
  public static final int smallfeebtn = 2131428367;
  public static final int sms_img = 2131428401;
  public static final int sms_pay = 2131428400;
  public static final int snippet_view = 2131428379;
  public static final int source_head = 2131428034;
  public static final int splash_activity_iv_symbol = 2131428266;
  public static final int sss = 2131428200;
  public static final int stand = 2131428341;
  public static final int start = 2131427769;
  public static final int start_finger = 2131427770;
  /**
   * start_scanning (2131428585) lies 16055062 below Integer.MAX_VALUE (2147483647). Adding small
   * offsets such as those traced in these comments therefore stays inside int range.
   */
  public static final int start_scanning = 2131428585;
  public static final int starting = 2131427631;
  public static final int state = 2131428159;
  public static final int status_view = 2131427472;
  public static final int sub_billboard_btn = 2131427407;
  /**
   * sub_tap_header 2131427417 leads sub_tap1 418, billboard_amongfriend_tap 419, select_sub_tap1
   * 420, sub_tap2 421, billboard_nationwide_tap 422 and select_sub_tap2 423. So each
   * select_sub_tapN is its sub_tapN plus 2, and the second trio is the first plus 3.
   */
  public static final int sub_tap1 = 2131427418;
  public static final int sub_tap2 = 2131427421;
  public static final int sub_tap_header = 2131427417;
  public static final int submit = 2131427532;
  public static final int ta_bg = 2131428437;
  public static final int tab_iv = 2131427929;
  public static final int tagLinearLayout = 2131427787;
  public static final int tail = 2131428440;
  public static final int task_close = 2131427623;
  public static final int task_image = 2131427625;
  public static final int teach_table = 2131428443;
  public static final int teacher = 2131428444;
  public static final int teaching = 2131427757;
  public static final int tellayout = 2131428211;
  public static final int text = 2131427641;
  public static final int text1 = 2131427534;
  public static final int text2 = 2131427557;
  public static final int textDownload = 2131428264;
  public static final int textTest = 2131427374;
  public static final int textTest2 = 2131427375;
  public static final int textTest3 = 2131427798;
  public static final int textTest4 = 2131427799;
  public static final int textView1 = 2131427738;
  public static final int text_activity = 2131427748;
  public static final int text_activity_num = 2131427749;
  public static final int text_friends = 2131427745;
  public static final int text_help = 2131427759;
  /**
   * Each text layout field here is one below its text field: text_help_layout 2131427758 and
   * text_help 759, text_setting_layout 760 and text_setting 761, text_music_layout 763 and
   * text_music 764. function_feekback_num takes the 762 slot between them.
   */
  public static final int text_help_layout = 2131427758;
  public static final int text_honor = 2131427747;
  public static final int text_market = 2131427737;
  public static final int text_messages = 2131427743;
  public static final int text_music = 2131427764;
  public static final int text_music_layout = 2131427763;
  public static final int text_setting = 2131427761;
  public static final int text_setting_layout = 2131427760;
  public static final int texttips = 2131427378;
  public static final int textview = 2131428315;
  public static final int textview1 = 2131427353;
  public static final int textview2 = 2131427355;
  public static final int textview3 = 2131427357;
  public static final int textview4 = 2131427359;
  public static final int textview_1_1 = 2131428172;
  public static final int textview_1_2 = 2131428173;
  public static final int textview_1_3 = 2131428174;
  public static final int textview_2_1 = 2131428176;
  public static final int textview_2_2 = 2131428177;
  public static final int textview_2_3 = 2131428178;
  public static final int textview_3_1 = 2131428180;
  public static final int textview_3_2 = 2131428181;
  public static final int textview_3_3 = 2131428182;
  public static final int textview_entrance = 2131428195;
  public static final int textview_service = 2131428197;
  public static final int textviewiamge = 2131428575;
  public static final int textwarn = 2131427377;
  public static final int theame = 2131427346;
  public static final int third = 2131428193;
  public static final int thirdCurrency = 2131428192;
  public static final int third_payment_confirm = 2131428435;
  public static final int third_payment_grid = 2131428434;
  public static final int three = 2131428460;
  public static final int three_dia = 2131428476;
  public static final int three_num = 2131428477;
  public static final int threebg = 2131428454;
  public static final int time = 2131427368;
  public static final int time_text_view = 2131427466;
  public static final int time_text_view_label = 2131427465;
  public static final int tips = 2131427639;
  public static final int tips_text = 2131428428;
  public static final int title = 2131427473;
  public static final int title_lay = 2131427500;
  public static final int to_market = 2131428320;
  public static final int toast_tips = 2131427883;
  public static final int tomo_bg = 2131427604;
  public static final int tomo_click = 2131427607;
  public static final int tomo_gou = 2131427605;
  public static final int tomo_text = 2131427606;
  public static final int tongjilayout = 2131428492;
  public static final int tongjimessage = 2131428459;
  public static final int tongjimessagebg = 2131428453;
  /**
   * tool_layout 2131428480 is followed by tool1 to tool6 at 481 to 486, so toolN is tool_layout +
   * N.
   */
  public static final int tool1 = 2131428481;
  public static final int tool2 = 2131428482;
  public static final int tool3 = 2131428483;
  public static final int tool4 = 2131428484;
  public static final int tool5 = 2131428485;
  public static final int tool6 = 2131428486;
  public static final int tool_layout = 2131428480;
  public static final int toplayout = 2131427771;
  /**
   * show 2131428445, but_no 446, but_ok 447 and trade_no 448 are consecutive, with teacher at 444
   * and userinfoviewid at 449 on either side.
   */
  public static final int trade_no = 2131428448;
  public static final int ts_imageexit = 2131428582;
  public static final int tuisong = 2131427831;
  public static final int tuisongButton = 2131427832;
  public static final int tv = 2131427570;
  public static final int tv_des1 = 2131427914;
  public static final int tv_des2 = 2131427918;
  public static final int tv_des3 = 2131427921;
  public static final int tv_mobile1 = 2131428027;
  public static final int tv_mobile2 = 2131428032;
  public static final int tv_name1 = 2131428026;
  public static final int tv_name2 = 2131428031;
  public static final int tv_tips = 2131427691;
  public static final int tv_title = 2131427575;
  public static final int two = 2131428457;
  public static final int two_dia = 2131428474;
  public static final int two_num = 2131428475;
  public static final int twobg = 2131428451;
  /**
   * type1_icon 2131427922, type1_text 923, type2_icon 924 and type2_text 925 are consecutive, so
   * each type2 field is its type1 counterpart plus 2.
   */
  public static final int type1_icon = 2131427922;
  public static final int type1_text = 2131427923;
  public static final int type2_icon = 2131427924;
  public static final int type2_text = 2131427925;
  public static final int type_text_view = 2131427464;
  public static final int type_text_view_label = 2131427463;
  public static final int up_context = 2131428131;
  /**
   * up_lay2 (2131427808), up_lay3 (816) and up_lay4 (819) are spaced 8 and then 3 apart, with
   * other fields in the gaps. silence (820) and silence_checkbox (821) follow up_lay4.
   */
  public static final int up_lay2 = 2131427808;
  public static final int up_lay3 = 2131427816;
  public static final int up_lay4 = 2131427819;
  public static final int up_text = 2131428343;
  public static final int update_exit = 2131427567;
  public static final int uploadPhoto = 2131427993;
  public static final int uploadScreen = 2131427992;
  public static final int upload_photo = 2131428518;
  public static final int useage = 2131427535;
  public static final int useproperty = 2131428461;
  public static final int usepropertybg = 2131428455;
  public static final int user_dz_card = 2131427484;
  public static final int user_good = 2131428515;
  public static final int user_hjths_card = 2131427476;
  public static final int user_hl_card = 2131427479;
  public static final int user_id = 2131428272;
  public static final int user_ld_card = 2131427483;
  public static final int user_money = 2131427879;
  public static final int user_order_id = 2131428548;
  public static final int user_photo = 2131428517;
  public static final int user_photo_bg = 2131428516;
  public static final int user_st_card = 2131427482;
  public static final int user_sty_card = 2131427478;
  public static final int user_sz_card = 2131427481;
  public static final int user_th_card = 2131427480;
  public static final int user_th_cards = 2131427485;
  public static final int user_ths_card = 2131427477;
  public static final int userid = 2131428466;
  public static final int userinfo_bg = 2131427699;
  public static final int userinfolayout = 2131428456;
  public static final int userinfomessage = 2131428458;
  /**
   * Each bg field here is six below its counterpart: twobg 2131428451 and two 457,
   * userinfomessagebg 452 and userinfomessage 458, tongjimessagebg 453 and tongjimessage 459,
   * threebg 454 and three 460, usepropertybg 455 and useproperty 461.
   */
  public static final int userinfomessagebg = 2131428452;
  public static final int userinfotop = 2131428450;
  public static final int userinfoview = 2131428462;
  /**
   * userinfoviewid 2131428449 and userinfotop 450 open the run that holds the bg fields and their
   * counterparts. userinfoview 462 and userphoto 463 close it, before rank at 464.
   */
  public static final int userinfoviewid = 2131428449;
  public static final int usermoney = 2131428468;
  public static final int username = 2131427487;
  public static final int userphoto = 2131428463;
  /**
   * verify_image 2131428255, click_lay 256, verify_loading 257, verify_refresh 258 and
   * verify_commit 259 are consecutive after pd_bg at 254, so verify_commit is verify_image plus 4.
   */
  public static final int verify_commit = 2131428259;
  public static final int verify_image = 2131428255;
  public static final int verify_loading = 2131428257;
  public static final int verify_refresh = 2131428258;
  public static final int version_text = 2131427560;
  public static final int viewFlipper = 2131427544;
  public static final int viewfinder_view = 2131427458;
  public static final int viewpager = 2131427897;
  public static final int vip_102 = 2131428102;
  public static final int vip_icon = 2131428350;
  public static final int vip_img = 2131428520;
  public static final int vip_list = 2131428114;
  public static final int viptext = 2131428521;
  public static final int viptimelayout = 2131428519;
  public static final int volume = 2131427817;
  public static final int ward = 2131427628;
  /**
   * ward_tv (2131427445) fills the single slot between coin10 (444) and bg1 (446). ward
   * (2131427628) and ward_type (630) sit elsewhere, in the daily-task run.
   */
  public static final int ward_tv = 2131427445;
  public static final int ward_type = 2131427630;
  public static final int warn = 2131428280;
  public static final int webview = 2131428279;
  public static final int weiboinfoviewid = 2131428384;
  public static final int weixin_circle = 2131428395;
  public static final int weixin_friend = 2131428396;
  /**
   * win_coin_icon 2131427722, win_coin_tip 723 and most_win_coin 724 repeat the icon, tip, value
   * order of the function_winrate and function_bestcards fields just below them (717 to 721).
   */
  public static final int win_coin_icon = 2131427722;
  public static final int win_coin_tip = 2131427723;
  public static final int win_record_list = 2131427957;
  public static final int xian_expression = 2131427686;
  public static final int xlb_RelativeLayout = 2131427885;
  public static final int xlb_acontent = 2131428581;
  public static final int xlb_atitle = 2131428580;
  public static final int xlb_num = 2131428561;
  public static final int xlb_pp = 2131428555;
  /**
   * xlb_tatol 2131428567 and xlb_tatolnum 568 are consecutive with the field that follows at 569,
   * which in turn sits one below Btn_marketbuy (570).
   */
  public static final int xlb_tatol = 2131428567;
  public static final int xlb_tatolboyaa = 2131428569;
  public static final int xlb_tatolnum = 2131428568;
  public static final int xlb_tishi = 2131428579;
  public static final int youxi_btn = 2131427672;
  public static final int youxi_tab = 2131427674;
  public static final int youxibi_gallery = 2131427676;
  public static final int yx = 2131427810;
  public static final int yy = 2131427814;
  public static final int zd_checkbox = 2131427815;
  public static final int zhongjiplatform = 2131427907;
  public static final int zhuanpan_loading = 2131427580;
  public static final int zichan = 2131428467;
  public static final int zxing_enter = 2131427658;
}
