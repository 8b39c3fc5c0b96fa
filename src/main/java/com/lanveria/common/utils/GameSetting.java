package com.lanveria.common.utils;

/**
 * Settings from Misc.getConfig (PhpApi.fetchConfig).
 */
public class GameSetting {
	public static String webPayUrl = "";
	public static boolean thirdPay = false;
	/** Prize-exchange switch: 1 shows the exchange entry. */
	public static int HUODONG_DUIJIANG = 0;
	public static String duijiangDesc = "";
}
