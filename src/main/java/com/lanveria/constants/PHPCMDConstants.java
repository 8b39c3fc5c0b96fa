/*
 * Holds the client's server-call settings: request method names written as "Module.method"
 * strings, timeout values paired with them by naming, per-platform endpoint groups, and bit flags
 * for user fields. It also keeps the mutable CURRENT_* fields that say which platform endpoint the
 * client uses. The static block at the end calls init with the app's login method when the class
 * is first initialized. init copies one platform's _URL, _DATA, _SID, _API, _UNID, _KEY and
 * _FAQ_APPID constants into CURRENT_* by field name, lets a system property replace the URL, and
 * reads VERSION. For the SINA login method, changeLoginType can later rewrite CURRENT_URL,
 * CURRENT_SID, CURRENT_API and CURRENT_UNID and stores the count on LanveriaApp.
 */
package com.lanveria.constants;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ConfigReader;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.login.LoginType;

/**
 * Every member is static, so the class is used without instances. The CURRENT_* fields, LOGIN_URL,
 * VERSION, CURRENT_PAY_ID and Tables_getOneGameZone_TIMEOUT are plain shared statics with no
 * synchronization, so readers see whatever the last writer stored.
 */
public class PHPCMDConstants {
	/**
	 * init sets this only when LanveriaApp reports the FANTI login method. Under any other method
	 * it keeps its default null unless code outside this class assigns it.
	 */
	public static String LOGIN_URL;
	public static final String GAME = "tx";
	public static final String MNick_Prefix = "Guest: ";
	/**
	 * changeLoginType swaps this value with SINA_URL, and TENCENT_URL_NO3 with SINA_URL_NO3, in
	 * both directions. No SID, API or UNID constants with this prefix exist, so the branch for 2
	 * writes literal values instead.
	 */
	public static final String TENCENT_URL = "http://app-qzone.pokergame.example/api/api.php";
	public static final String TENCENT_URL_NO3 = "http://203.0.113.40/pengyou/api/api.php";

	public static final int FTYPE = 1;

	public static final String CURRENT_GET_KEY = "YOUR_GET_KEY";

	// qq_get_timeout
	public static final int QQ_get_Message = 20000;

	public static final int APPID_FAQ = 4000;
	public static final int CONFIG_SERVER_VERSION = 2;
	public static final int CONFIG_WEBPAY = 1;

	public static final int CURRENT_TAG = 1000;
	public static final int SENDFEETBACK_TAG = 1001;
	public static final int GETUSERPAYMENT_TAG = 1002;
	public static final int HUODONG_DUIJIANG = 32;
	public static final String SENDFEETBACK_URL = "http://feedback.pokergame.example/api/api.php";
	public static final String SENDFEETBACK_URL2 = "http://feedback.pokergame.example/api2/api.php";
	public static final String GETUSERPAYMENT_URL = "http://local38.pokergame.example/texas/api/api.php";
	public static final String LOCAL_146_URL = "http://local146.pokergame.example/texas/api/api.php";
	public static final String PAYMENT_URL = "http://pay.pokergame.example/pay_order.php";
	public static final String SINA_PAYMENT_URL = "http://pay.pokergame.example/pay_order_alipay.php";
	public static final String E2PAY_URL = "http://pay.pokergame.example/card_create_order.php";


	/**
	 * From here on, String constants are method names of the form Module.method, and an int named
	 * <name>_TIMEOUT pairs with its name only by spelling. Nothing in this class links the two. A
	 * few values differ from their constant names, so search by the string value when tracing a
	 * request.
	 */
	public static final String CAN_USE_INTERRPROP = "Gifts.useInterProp";
	public static final String Act_getNowAct = "Act.getNowAct";
	public static final int Act_getNowAct_TIMEOUT = 10000;
	public static final String Act_getLotteryInfo = "Act.getLotteryInfo";
	public static final int Act_getLotteryInfo_TIMEOUT = 10000;
	public static final String Act_lotteryStart = "Act.lotteryStart";
	public static final int Act_lotteryStart_TIMEOUT = 10000;
	public static final String Act_saveAnswer = "Act.saveAnswer";
	public static final int Act_saveAnswer_TIMEOUT = 10000;
	public static final String Act_getHancardList = "Act.getHancardList";
	/**
	 * The value is "Act.getBuyHancard", not a spelling of this constant's name.
	 */
	public static final String Act_buyhandCard = "Act.getBuyHancard";
	public static final String Act_getAward = "Act.getAward";
	public static final int Act_getAward_TIMEOUT = 10000;
	public static final String Members_Create = "Members.Create";
	public static final int Members_Create_TIMEOUT = 15000;

	/**
	 * This timeout has no method-name constant with a matching prefix. Any method that uses it
	 * must pick it explicitly.
	 */
	public static final int Members_TIMEOUT = 10000;
	public static final String Members_OneKeyLogin = "Members.oneKeyLogin";
	public static final int Members_OneKeyLogin_TIMEOUT = 10000;
	public static final String Members_PhotoUpload = "Members.PhotoUpload";
	public static final int Members_PhotoUpload_TIMEOUT = 10000;
	public static final String Table_getTableConf = "Tables.getTableConf";

	// 游戏专区接口
	public static final String Tables_getOneGameZone = "Tables.getOneGameZone";
	// 游戏专区的信息列表接口
	public static final String Tables_getGameZoneInfo = "Tables.getGameZoneInfo";
	public static final String Tables_getGameZoneTables = "Tables.getGameZoneTables";
	public static final String Topboard_getSummary = "Topboard.getSummary";
	public static final String Members_setCols = "Members.setCols";
	public static final int Members_setCols_TIMEOUT = 10000;
	public static final String Tables_getServersInfoByTid = "Tables.getServersInfoByTid";
	public static final String Tables_getOneGameZoneSng = "Tables.getOneGameZoneSng";
	public static final String Tables_getSngtablesInfo = "Tables.getSngtablesInfo";

	public static final String Members_getNoticeNum = "Members.getNoticeNum";
	public static final String Members_friendRequest = "Members.friendRequest";
	public static final String Members_addFriend = "Members.addFriend";
	public static final int Members_addFriend_TIMEOUT = 5000;
	public static final String System_loadInit = "System.loadInit";
	public static final int System_loadInit_TIMEOUT = 20000;
	public static final String Members_getRegGifts = "Members.getRegGifts";
	public static final String Goods_get = "Goods.get";

	public static final String Tables_getMatchZoneTables = "Tables.getMatchZoneTables";
	public static final int Tables_getMatchZoneTables_TIMEOUT = 10000;

	public static final String Goods_getCoinGoods = "Goods.getCoinGoods";
	public static final String Gifts_getCardList = "Gifts.getCardList";
	public static final String Gifts_buyCard = "Gifts.buyCard";
	public static final int Gifts_getTencet_TIMEOUT = 20000;
	// 背包道具列表接口
	public static final String Gifts_getUserPropList = "Gifts.getUserPropList";

	// 背包道具使用接口
	public static final String Gifts_useProperty = "Gifts.useProperty";
	public static final int Gifts_useProperty_TIMEOUT = 10000;

	/**
	 * Gifts_getUserPropList_pg and Gifts_getUserPropList_useing_type both equal 1, so comparing a
	 * received value against one of them also matches the other.
	 */
	public static final int Gifts_getUserPropList_pg = 1;
	public static final int Gifts_getUserPropList_unuse_type = 0;
	public static final int Gifts_getUserPropList_useing_type = 1;

	// 道具专区表情道具接口
	public static final String Gifts_getUserFaces = "Gifts.getUserFaces";
	public static final String Missions_getById = "Missions.getById";
	// 分享到SNS
	public static final String Missions_shareForPhone = "Missions.shareForPhone";

	public static final String Members_getNoticeForPhone = "Members.getNoticeForPhone";

	// 领取时间福利
	public static final String OnlineReward = "Members.onlineReward";
	
	//领取经验奖励
	public static final String RewardExp = "Members.rewardExp";

	// 排行榜相关
	public static final String Topboard_get = "Topboard.get";

	public static final String Members_getUserNewInfo = "Members.getUserNewInfo";

	public static final String Members_getContinuousConf = "Members.getContinuousConf";
	public static final int Members_getCon_TIMEOUT = 10000;

	public static final String Members_phoneContinuous = "Members.phoneContinuous";
	public static final int Members_phone_TIMEOUT = 10000;

	public static final String Members_getFriendList = "Members.getFriendList";

	public static final String Tables_getOnlineInfo = "Tables.getOnlineInfo";

	public static final String Icon_getProsecut = "Icon.getProsecut";

	public static final String Icon_prosecutImg = "Icon.prosecutImg";

	public static final String Members_earnMedal = "Members.earnMedal";
	public static final String Members_medalCount = "Members.medalCount";
	
	public static final String Members_getMedal = "Members.getMedal";


	public static final String Presents_post = "Presents.post";
	public static final String Presents_get = "Presents.get";
	public static final String Presents_del = "Presents.del";
	public static final String Presents_receivable = "Presents.receivable";
	public static final String Presents_count = "Presents.count";
	public static final String Presents_lists = "Presents.lists";

	/**
	 * init reads SINA_KEY, SINA_SID, SINA_API, SINA_UNID, SINA_URL, SINA_DATA and SINA_FAQ_APPID
	 * when the login type's name is SINA. changeLoginType reads SINA_SID, SINA_API and SINA_UNID
	 * again when it switches back from the branch for 2.
	 */
	public static final String SINA_KEY = "W";
	public static final String SINA_SID = "117";
	public static final String SINA_URL_NO3 = "http://demo-sina.pokergame.example/api/api.php";
	public static final String SINA_URL = "http://api-cn.pokergame.example/api/api.php";

	public static final String SINA_API = "36";

	public static final String SINA_UNID = "157";
	public static final int SINA_FAQ_APPID = 4005;
	/**
	 * This int looks like a method-name or timeout entry, but init reads the FAQ id only from
	 * SINA_FAQ_APPID, so this value plays no part in init.
	 */
	public static final int Sina_createOrder = 10000;

	public static final String SINA_DATA = "http://api-cn.pokergame.example/data/system_zh.gz";
	/**
	 * The KAIXIN, RENREN and QQ groups declare only _URL, _URL_NO3 and _DATA. For those login
	 * types, init still asks ConfigReader for _SID, _API, _UNID, _KEY and _FAQ_APPID under the
	 * same prefix.
	 */
	public static final String KAIXIN_URL_NO3 = "http://demo-xn.pokergame.example/demo/api/api.php";
	public static final String KAIXIN_URL = "http://api-91.pokergame.example/api/api.php";
	public static final String KAIXIN_DATA = "http://api-91.pokergame.example/data/system_zh.gz";

	public static final String RENREN_URL_NO3 = "http://demo-xn.pokergame.example/demo/api/api.php";
	public static final String RENREN_URL = "http://api-92.pokergame.example/api/api.php";
	public static final String RENREN_DATA = "http://api-92.pokergame.example/data/system_zh.gz";
	public static final String QQ_URL_NO3 = "http://203.0.113.30:8080/demo/api/api.php";
	public static final String QQ_URL = "http://api-tc.pokergame.example:8080/texas/api/api.php";
	public static final String QQ_DATA = "http://api-tc.pokergame.example:8080/texas/data/system_zh.gz";

	/**
	 * This field is not final and starts at 114 before the static block runs. Nothing in this
	 * class writes it afterwards.
	 */
	public static int CURRENT_PAY_ID = 114;
	/**
	 * init looks these up as name + "_FAQ_APPID". For example, LoginType FB_VN reads
	 * FB_VN_FAQ_APPID, which is 4017.
	 */
	public static final int FB_ID_FAQ_APPID = 4006;
	public static final int FB_EN_FAQ_APPID = 4018;
	public static final int FB_VN_FAQ_APPID = 4017;
	public static final int FB_IT_FAQ_APPID = 4016;
	public static final int FB_TR_FAQ_APPID = 4015;
	public static final int FB_FR_FAQ_APPID = 4014;
	public static final int FB_RU_FAQ_APPID = 4019;
	public static final int FB_TL_FAQ_APPID = 4004;
	public static final int FB_DE_FAQ_APPID = 4012;
	public static final int FB_PT_FAQ_APPID = 4013;
	public static final int FB_SP_FAQ_APPID = 4011;
	public static final int FB_AR_FAQ_APPID = 4020;
	
	
	// idbtn
	public static final String FB_ID_URL_NO3 = "http://demo-id.pokergame.example/demo/api/api.php";
	/**
	 * Each FB_xx group below declares _URL, _URL_NO3, _KEY, _SID, _API, _UNID and _DATA. init
	 * reads the group whose prefix equals the LoginType name and never reads _URL_NO3. Key letters
	 * repeat across groups, for example "I" for FB_ID and FB_TR, so a key alone does not identify
	 * a platform.
	 */
	public static final String FB_ID_URL = "http://api-id.pokergame.example/texas/api/api.php";
	public static final String FB_ID_KEY = "I";
	public static final String FB_ID_SID = "67";
	public static final String FB_ID_API = "32";
	public static final String FB_ID_UNID = "149";
	public static final String FB_ID_DATA = "http://api-id.pokergame.example/texas/data/system_en.gz";
	// vnbtn
	public static final String FB_VN_URL = "http://api-vn.pokergame.example/texas/api/api.php";
	public static final String FB_VN_URL_NO3 = "http://demo-vn.pokergame.example/demo/api/api.php";
	public static final String FB_VN_KEY = "V";
	public static final String FB_VN_SID = "110";
	public static final String FB_VN_API = "62";
	public static final String FB_VN_UNID = "193";
	public static final String FB_VN_DATA = "http://api-vn.pokergame.example/texas/data/system_vn.gz";
	// enbtn
	public static final String FB_EN_URL = "http://api-en.pokergame.example/texas/api/api.php";
	public static final String FB_EN_URL_NO3 = "http://demo-en.pokergame.example/demo/api/api.php";
	public static final String FB_EN_KEY = "E";
	public static final String FB_EN_SID = "55";
	public static final String FB_EN_API = "26";
	public static final String FB_EN_UNID = "141";
	public static final String FB_EN_DATA = "http://api-en.pokergame.example/texas/data/system_en.gz";
	// DEbtn
	public static final String FB_DE_URL = "http://api-de.pokergame.example/texas/api/api.php";
	public static final String FB_DE_URL_NO3 = "http://demo-de.pokergame.example/demo/api/api.php";
	public static final String FB_DE_KEY = "A";
	public static final String FB_DE_SID = "101";
	public static final String FB_DE_API = "44";
	public static final String FB_DE_UNID = "168";
	public static final String FB_DE_DATA = "http://api-de.pokergame.example/texas/data/system_de.gz";
	// es40btn
	public static final String FB_SP_URL = "http://api-sp.pokergame.example/texas/api/api.php";
	/**
	 * This value equals FB_RU_URL_NO3, so a comparison against one of the two cannot tell them
	 * apart.
	 */
	public static final String FB_SP_URL_NO3 = "http://203.0.113.10/demo/api/api.php";
	public static final String FB_SP_KEY = "S";
	public static final String FB_SP_SID = "59";
	public static final String FB_SP_API = "42";
	public static final String FB_SP_UNID = "165";
	public static final String FB_SP_DATA = "http://api-sp.pokergame.example/texas/data/system_sp.gz";
	// arbtn
	public static final String FB_AR_URL = "http://api-ar.pokergame.example/texas/api/api.php";
	public static final String FB_AR_URL_NO3 = "http://demo-ar.pokergame.example/demo/api/api.php";
	public static final String FB_AR_KEY = "A";
	public static final String FB_AR_SID = "124";
	public static final String FB_AR_API = "64";
	public static final String FB_AR_UNID = "195";
	public static final String FB_AR_DATA = "http://api-ar.pokergame.example/texas/data/system_ar.gz";
	// ptbtn
	public static final String FB_PT_URL = "http://api-pt.pokergame.example/texas/api/api.php";
	public static final String FB_PT_URL_NO3 = "http://demo-pt.pokergame.example/demo/api/api.php";
	public static final String FB_PT_KEY = "G";
	public static final String FB_PT_SID = "60";
	public static final String FB_PT_API = "50";
	public static final String FB_PT_UNID = "174";
	public static final String FB_PT_DATA = "http://api-pt.pokergame.example/texas/data/system_pt.gz";
	// trbtn
	public static final String FB_TR_URL = "http://api-tr.pokergame.example/texas/api/api.php";
	public static final String FB_TR_URL_NO3 = "http://demo-tr.pokergame.example/demo/api/api.php";
	public static final String FB_TR_KEY = "I";
	public static final String FB_TR_SID = "103";
	public static final String FB_TR_API = "52";
	public static final String FB_TR_UNID = "176";
	public static final String FB_TR_DATA = "http://api-tr.pokergame.example/texas/data/system_tr.gz";
	// frbtn
	public static final String FB_FR_URL = "http://api-fr.pokergame.example/texas/api/api.php";
	public static final String FB_FR_URL_NO3 = "http://demo-fr.pokergame.example/demo/api/api.php";
	public static final String FB_FR_KEY = "E";
	public static final String FB_FR_SID = "104";
	public static final String FB_FR_API = "48";
	public static final String FB_FR_UNID = "172";
	public static final String FB_FR_DATA = "http://api-fr.pokergame.example/texas/data/system_fr.gz";

	// jpGREE
	public static final String GREE_JP_URL = "http://gree-jp.pokergame.example/texas/api/api.php";
	public static final String GREE_JP_URL_NO3 = "http://203.0.113.20/demo/api/api.php";
	/**
	 * This data file ends in .xml, while every other _DATA constant here ends in .gz. Code that
	 * loads CURRENT_DATA sees whichever format the chosen group names.
	 */
	public static final String GREE_JP_DATA = "http://gree-jp.pokergame.example/texas/data/system_jp.xml";
	// enGREE
	public static final String GREE_EN_URL = "http://gree-en.pokergame.example/texas/api/api.php";
	/**
	 * This has the same value as GREE_JP_URL_NO3. The GREE groups declare no _KEY, _SID, _API,
	 * _UNID or _FAQ_APPID constants of their own.
	 */
	public static final String GREE_EN_URL_NO3 = "http://203.0.113.20/demo/api/api.php";
	public static final String GREE_EN_DATA = "http://gree-en.pokergame.example/texas/data/system_en.gz";
	// rubtn
	public static final String FB_RU_URL = "http://api-ru.pokergame.example/texas/api/api.php";
	public static final String FB_RU_URL_NO3 = "http://203.0.113.10/demo/api/api.php";
	public static final String FB_RU_KEY = "E";
	public static final String FB_RU_SID = "185";
	public static final String FB_RU_API = "63";
	public static final String FB_RU_UNID = "194";
	public static final String FB_RU_DATA = "http://api-ru.pokergame.example/texas/data/system_ru.gz";
	// tlbtn
	public static final String FB_TL_URL = "http://api-th.pokergame.example/texas/api/api.php";
	public static final String FB_TL_URL_NO3 = "http://demo-tl.pokergame.example/demo/api/api.php";
	public static final String FB_TL_KEY = "T";
	public static final String FB_TL_SID = "57";
	public static final String FB_TL_API = "29";
	public static final String FB_TL_UNID = "146";
	public static final String FB_TL_DATA = "http://api-th.pokergame.example/texas/data/system_tl.gz";
	// ITbtn
	public static final String FB_IT_URL = "http://api-it.pokergame.example/texas/api/api.php";
	public static final String FB_IT_URL_NO3 = "http://demo-it.pokergame.example/demo/api/api.php";
	public static final String FB_IT_KEY = "L";
	public static final String FB_IT_SID = "143";
	public static final String FB_IT_API = "55";
	public static final String FB_IT_UNID = "179";
	public static final String FB_IT_DATA = "http://api-it.pokergame.example/texas/data/system_it.gz";
	
	/**
	 * Unlike the FB_xx groups, this group keeps its FAQ id inline as FANTI_FAQ_APPID. FANTI is
	 * also the only login method for which init sets LOGIN_URL.
	 */
	public static final String FANTI_URL = "http://api-tw.pokergame.example/texas/api/api.php";
	public static final String FANTI_URL_NO3 = "http://demo-tw.pokergame.example/demo/api/api.php";
	public static final String FANTI_KEY = "A";
	public static final String FANTI_SID = "260";
	public static final String FANTI_API = "114";
	public static final String FANTI_UNID = "260";
	public static final String FANTI_DATA = "http://api-tw.pokergame.example/texas/data/system_zh.gz";
	public static final int FANTI_FAQ_APPID = 4041;

	public static final int FB_MARKET_THIRD_PAY = 4;

	/**
	 * This and the other CURRENT_* fields hold null, or 0 for CURRENT_FAQ_APPID, until the static
	 * block's init runs. init overwrites them on every call.
	 */
	public static String CURRENT_KEY;

	public static String CURRENT_SID;

	/**
	 * init sets this from <name>_URL, or from the lanveria.php.url property when that is
	 * non-empty. changeLoginType may swap it between the SINA and TENCENT values.
	 */
	public static String CURRENT_URL;

	public static String CURRENT_API;

	public static String CURRENT_UNID;
	/**
	 * Only init writes CURRENT_DATA, CURRENT_KEY and CURRENT_FAQ_APPID. A platform switch through
	 * changeLoginType leaves them at the values of the type init was given.
	 */
	public static String CURRENT_DATA;
	public static int CURRENT_FAQ_APPID;
	/**
	 * The last step of init sets this from DeviceInfo, so VERSION is null until the class is
	 * initialized.
	 */
	public static String VERSION;
	public static final int VERSION_INT = 30;

	public static final String Members_setMoney = "Members.setMoney"; // 设置金币接口
	public static final int Members_setMoney_TIMEOUT = 15000;

	public static final int Goods_getCoinGoods_TIMEOUT = 15000;

	public static final String Misc_saveErrorLogs = "Misc.saveErrorLogs"; // 上传异常日志接口
	public static final int Misc_saveErrorLogs_TIMEOUT = 10000;

	public static final String Stats_countStartInfo = "Stats.countStartInfo"; // 统计接口
	public static final int Stats_countStartInfo_TIMEOUT = 10000;

	public static final String Stats_countInstallInfo = "Stats.countInstallInfo"; // 设备安装上传接口
	public static final int Stats_countInstallInfo_TIMEOUT = 10000;

	public static final int Tables_getSngtablesInfo_TIMEOUT = 15000;

	public static final int Tables_getGameZoneTables_TIMEOUT = 15000;

	/**
	 * This field is not final, unlike its 15000 siblings. A runtime write here affects every later
	 * reader. Reading it initializes the class and runs the static block, which reading a final
	 * constant does not do.
	 */
	public static int Tables_getOneGameZone_TIMEOUT = 15000;

	public static final int Tables_getOneGameZoneSng_TIMEOUT = 15000;

	public static final int Tables_getGameZoneInfo_TIMEOUT = 15000;

	public static final String Members_prelogin = "Members.prelogin";
	public static final int Members_prelogin_TIMEOUT = 5000;

	public static final int Members_getUserNewInfo_TIMEOUT = 15000;

	public static final int Tables_getServersInfoByTid_TIMEOUT = 15000;

	public static final int Members_getNoticeNum_TIMEOUT = 15000;

	// rankings_timeout
	public static final int Topboard_get_TIMEOUT = 5000;

	public static final int Members_getNoticeForPhone_TIMEOUT = 15000;

	// gift_timeout
	public static final int Gifts_getCardList_TIMEOUT = 15000;

	// props_timeout
	public static final int Gifts_getUserPropList_TIMEOUT = 15000;

	// buy_timeout
	public static final int Goods_get_TIMEOUT = 15000;

	// 连接服务器之后请求专区人数超时
	public static final int Tables_getOnlineInfo_TIMEOUT = 10000;

	public static final String Tables_getTablesInfo = "Tables.getTablesInfo";
	public static final int Tables_getTablesInfo_TIMEOUT = 10000;

	public static final String Members_getWin = "Members.getWin";
	public static final int Members_getWin_TIMEOUT = 15000;

	public static final String Invite_getConfig = "Invite.getConfig";
	public static final String Invite_sendInvite = "Invite.sendInvite";

	public static final String Feedback_replyCount = "Feedback.replyCount"; // 评论类接口
	public static final int Feedback_replyCount_TIMEOUT = 5000;

	public static final String SENDFEEDBACKMETHOD = "Feedback.sendFeedBack"; // 评论发送信息接口
	public static final int SENDFEEDBACKMETHOD_TIMEOUT = 10000;

	public static final String Feedback_sendFeedBackPicture = "Feedback.mSendFeedBackPicture"; // 发送评论反馈图片接口

	public static final String MGETFEEDBACKMETHOD = "Feedback.mGetFeedback";
	public static final int MGETFEEDBACKMETHOD_TIMEOUT = 15000;
    
    public static final int XLB_SOCKETIPPORT = 128;

    public static final int XLB_DEFAULTMSG = 256;
    
    public static final int OnlineReward_TIMEOUT = 15000;      	//领取在线时间奖励的请求超时时间
    
    public static final int RewardExp_TIMEOUT = 15000;
    
    public static final String Misc_setUserField = "Misc.setUserField";
    
    public static final String Misc_getUserField = "Misc.getUserField";
    
    public static final int Misc_setUserField_TIMEOUT = 10000;
    
    public static final int Misc_getUserField_TIMEOUT = 10000;
    
    public static final String Payment_getUserPayment = "Payment.getUserPayment";
    public static final int Payment_getUserPayment_TIMEOUT = 15000;
    
    public static final String Bankrupt_getSavechannel = "Bankrupt.getSavechannel";
    public static final int Bankrupt_getSavechannel_TIMEOUT = 15000;
    
    public static final String Bankrupt_useSave = "Bankrupt.useSave";
    public static final int Bankrupt_useSave_TIMEOUT = 15000;
    
    public static final String Bankrupt_save = "Bankrupt.save";
    public static final int Bankrupt_save_TIMEOUT = 15000;
    
    /**
     * The value is "Gifts.playTask", so requests sent with this name use the Gifts module, not a
     * Tutorial one.
     */
    public static final String Tutorial_getReward = "Gifts.playTask";
    public static final int Tutorial_getReward_TIMEOUT = 15000;
    
    
    // 记录当前使用的TypeField
    public static final int USER_FIELD_MID = 1;
    /**
     * Apart from USER_FIELD_CONTINUE, each USER_FIELD_* value is a single bit. Combine them with |
     * and test them with &. For example, NICK | MONEY = 2 | 4 = 6, and 6 & USER_FIELD_ICON (8) =
     * 0. The highest bit used, 1<<27 = 134217728, still fits a positive int.
     */
    public static final int USER_FIELD_VIP = 1<<11;
    public static final int USER_FIELD_MONEY = 1<<2;
    public static final int USER_FIELD_GENDER = 1<<14;
    public static final int USER_FIELD_NEW_YEAR_FACE = 1<<15;
    public static final int USER_FIELD_SKILL_EXP = 1<<10;
    public static final int USER_FIELD_PLAY_STATUS = 1<<7;
    public static final int USER_FIELD_TABLE_TYPE = 1<<8;
    public static final int USER_FIELD_TABLE_ID = 1<<9;
    public static final int USER_FIELD_PAY = 1<<27;
    /**
     * 1<<22 = 4194304. USER_FIELD_CONTINUE also contains this bit.
     */
    public static final int USER_FIELD_VIP_TIME = 1<<22;
    public static final int USER_FIELD_TOOL_UNUSED = 1<<16;
    public static final int USER_FIELD_BABY_FACE = 1<<12;
    /**
     * Because << binds tighter than |, this is (1<<22) | (1<<2) = 4194304 + 4 = 4194308, the same
     * bits as USER_FIELD_VIP_TIME | USER_FIELD_MONEY. A test with & and this mask is non-zero when
     * either bit is set. Requiring both bits needs (x & USER_FIELD_CONTINUE) ==
     * USER_FIELD_CONTINUE.
     */
    public static final int USER_FIELD_CONTINUE = 1<<22 | 1<<2;
    public static final int USER_FIELD_GAME_COUNT = 1<<5;
    public static final int USER_FIELD_XMAS_FACE = 1<<13;
    public static final int USER_FIELD_NICK = 1<<1;
    public static final int USER_FIELD_ICON = 1<<3;
    public static final int USER_FIELD_OTHER_BIG = 1<<6;
    public static final int USER_FIELD_WIN_COUNT = 1<<4;
    
    /**
     * Most timeouts here are one or one and a half of this unit: 10000, or 15000.
     */
    public static final int TIMEOUT_UNIT = 10000;        //超时时间的1个单位时间
    
    /**
     * Only the branch for 0 in changeLoginType writes this into CURRENT_SID. That branch otherwise
     * matches the branch for 1.
     */
    public static final String CURRENT_SID_GUEST = "79";

    // Only for Sina builds: 2 switches to the Tencent server, 1 to Sina, 0 to the Sina guest account.
    public static void changeLoginType(int streakCount) {
        // Under any other login method the call does nothing, and streakCount is not stored
        // either.
        if (LanveriaApp.getLoginMethod() == LoginType.SINA) {
            // Example: with CURRENT_URL equal to SINA_URL, a count of 2 sets CURRENT_URL to
            // TENCENT_URL, and CURRENT_SID, CURRENT_API and CURRENT_UNID to "93", "65" and "196".
            if (streakCount == 2) {
                // The URL changes only on an exact match with one of the two known values. A URL
                // taken from the lanveria.php.url property matches neither and is kept, while SID,
                // API and UNID still change below.
                if (PHPCMDConstants.SINA_URL.equals(CURRENT_URL)) {
                    CURRENT_URL = TENCENT_URL;
                } else if (SINA_URL_NO3.equals(CURRENT_URL)) {
                    CURRENT_URL = TENCENT_URL_NO3;
                }
                // These are literals with no named constant in this class. Switching back with 1
                // or 0 restores the SINA_* values, so repeated calls with the same count give the
                // same fields.
                CURRENT_SID = "93";
                CURRENT_API = "65";
                CURRENT_UNID = "196";
                
            } else if (streakCount == 1) {
                // This is the reverse of the swap for 2. If CURRENT_URL is already SINA_URL,
                // neither test matches and the URL stays as it is.
                if (PHPCMDConstants.TENCENT_URL.equals(CURRENT_URL)) {
                    CURRENT_URL = SINA_URL;
                } else if (TENCENT_URL_NO3.equals(CURRENT_URL)) {
                    CURRENT_URL = SINA_URL_NO3;
                }
                // The SINA_* values written here are the same ones init reads for the SINA login
                // type, so this branch returns the fields to what init chose, apart from the URL
                // when it was overridden.
                CURRENT_SID = SINA_SID;
                CURRENT_API = SINA_API;
                CURRENT_UNID = SINA_UNID;
            } else if (streakCount == 0) {
                // The URL handling is identical to the branch for 1.
                if (PHPCMDConstants.TENCENT_URL.equals(CURRENT_URL)) {
                    CURRENT_URL = SINA_URL;
                } else if (TENCENT_URL_NO3.equals(CURRENT_URL)) {
                    CURRENT_URL = SINA_URL_NO3;
                }
                // Using CURRENT_SID_GUEST instead of SINA_SID is the only difference from the
                // branch for 1.
                CURRENT_SID = CURRENT_SID_GUEST;
                CURRENT_API = SINA_API;
                CURRENT_UNID = SINA_UNID;
            }
            // This runs for any count under SINA. A value such as 3 matches no branch and leaves
            // CURRENT_* unchanged, but 3 is still stored.
            LanveriaApp.getInstance().streakCount = streakCount;
        }
    }

    // Picks the settings of the given platform from the constants named <platform>_URL, <platform>_SID and so on.
    public static void init(LoginType loginType) {
        // name() returns the enum constant's declared name. For example, FB_EN builds "FB_EN_URL",
        // "FB_EN_SID" and so on, so renaming an enum value or a prefixed constant breaks the
        // match.
        String name = loginType.name();
        // This tests the app's login method, not the loginType argument, so LOGIN_URL follows
        // LanveriaApp even when init is called with another type. This method never clears LOGIN_URL
        // for other types.
        if(LanveriaApp.getLoginMethod() == LoginType.FANTI){
        	LOGIN_URL = "http://cdn.pokergame.example/mobile_xml/mobilewebcfg_22.xml";
        }
        // Each field is looked up by the name built here. What comes back when no field of that
        // name exists depends on ConfigReader.
        CURRENT_URL = ConfigReader.getStaticString(PHPCMDConstants.class, name + "_URL");
        CURRENT_DATA = ConfigReader.getStaticString(PHPCMDConstants.class, name + "_DATA");
        CURRENT_SID = ConfigReader.getStaticString(PHPCMDConstants.class, name + "_SID");
        CURRENT_API = ConfigReader.getStaticString(PHPCMDConstants.class, name + "_API");
        CURRENT_UNID = ConfigReader.getStaticString(PHPCMDConstants.class, name + "_UNID");
        CURRENT_KEY = ConfigReader.getStaticString(PHPCMDConstants.class, name + "_KEY");
        // This is the only int read. It uses getStaticInt, so a <name>_FAQ_APPID constant must be
        // an int to be picked up this way.
        CURRENT_FAQ_APPID = ConfigReader.getStaticInt(PHPCMDConstants.class, name + "_FAQ_APPID");
        // Local runs and tests: -Dlanveria.php.url=http://127.0.0.1:PORT/api/api.php points the client at the stand-in.
        String localUrl = System.getProperty("lanveria.php.url");
        // A null or empty property leaves the platform values read above in place. The check must
        // follow those reads, or they would overwrite the override.
        if (localUrl != null && localUrl.length() > 0) {
            CURRENT_URL = localUrl;
            // String.replace swaps every occurrence of the exact text "api/api.php", so
            // "x/api/api.php" becomes "x/data/system_zh.gz". A value without that text is copied
            // unchanged into CURRENT_DATA.
            CURRENT_DATA = localUrl.replace("api/api.php", "data/system_zh.gz");
        }
        // Set last and independent of the login type, so every init call refreshes it.
        VERSION = DeviceInfo.getAdjustedVersionName();
    }

    static {
        // Runs once, when this class is first initialized, so the CURRENT_* fields are filled
        // before any outside code reads them. LanveriaApp must already return the real login method
        // by then. Reading only a compile-time constant such as GAME does not run this block,
        // because Java copies such values into the caller without initializing this class.
        init(LanveriaApp.getLoginMethod());
    }

}
