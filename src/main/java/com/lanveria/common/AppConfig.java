/*
 * Holds app-wide static settings: punctuation strings, a channel name, four chip limit tiers, four
 * reward values, a record cap and a thousands-separator formatter. The static block runs once when
 * the class is first loaded and replaces the field initializers with values chosen from
 * LanveriaApp.getLoginMethod(). The initial values match the FB_ID group.
 */
package com.lanveria.common;

import com.lanveria.login.LoginType;

public class AppConfig {
	
	public static final String DOLLAR_SIGN = "$";
	public static final String SLASH = "/";
	public static final String DASH = "-";
	public static final String HASH = "#";
	public static final String SPACE = " ";
	public static final String COLON = ":";
	public static final String NEWLINE = "\n";

	/**
	 * channel
	 */
	public static String channel = "tencent";
	
	public static long chipLimitLow = 20000;
	public static long chipLimitMid = 5000000;
	public static long chipLimitHigh = 25000000;
	public static long chipLimitMax = 300000000;
	public static long rewardBase = 500000;
	public static long rewardStep = 1000;
	public static long rewardBonus = 10000;
	public static long rewardCap = 200000;
	
	public static int maxRecords = 500;
	
	static {
		// The login method is read only here, so a later change of login type does not change
		// these fields.
		LoginType _loginType = LanveriaApp.getLoginMethod();

		switch (_loginType) {
		case FB_VN:
			// This is not final: the else branch below resets maxRecords to 500 and the FB_ID
			// check sets 500000, so only FB_VN and FB_ID end with 500000.
			maxRecords = 500000;	
		break;

		default:
			
			maxRecords = 500;
		break;
		}		
		
		LoginType _loginMethod = LanveriaApp.getLoginMethod();
		
		if (_loginMethod == LoginType.FB_ID
				|| _loginMethod == LoginType.GREE_JP	// GREE_JP与FB_ID使用同样的筹码下限
				|| _loginMethod == LoginType.GREE_EN
				|| _loginMethod == LoginType.FB_VN)
		{
			chipLimitLow = 20000;
			chipLimitMid = 5000000;
			chipLimitHigh = 25000000;
			chipLimitMax = 300000000;
			rewardBase = 500000;
			rewardStep = 1000;
			rewardBonus = 10000;
			rewardCap = 200000;
		}
		else if (_loginMethod == LoginType.FB_TR)
		{
			// FB_TR uses the first group's values divided by 100, e.g. 20000 becomes 200.
			chipLimitLow = 200;
			chipLimitMid = 50000;
			chipLimitHigh = 250000;
			chipLimitMax = 3000000;
			rewardBase = 5000;
			rewardStep = 10;
			rewardBonus = 100;
			rewardCap = 2000;
		}
		else if (_loginMethod == LoginType.FB_IT)
		{
			chipLimitLow = 20;
			chipLimitMid = 100000;
			chipLimitHigh = 25000;
			chipLimitMax = 300000;
			rewardBase = 500;
			rewardStep = 5;
			rewardBonus = 10;
			rewardCap = 200;
		}
		else
		{
			chipLimitLow = 20;
			chipLimitMid = 5000;
			chipLimitHigh = 25000;
			chipLimitMax = 300000;
			rewardBase = 500;
			rewardStep = 1;
			rewardBonus = 50;
			rewardCap = 500;
			
			maxRecords = 500;
		}
		
		if (_loginMethod == LoginType.FB_ID) {
			
			maxRecords = 500000;
		}

		// Both branches assign androidmarket, so channel ends the same for every login type.
		if (_loginMethod == LoginType.FANTI) {
			channel = "androidmarket";
		} else {
			channel = "androidmarket";
		}
	}
	/**
	 * 将参数价值格式化（每三位加逗号）
	 * @param value  参数值
	 */
	public static String formatWithCommas(long value) {
		// Commas are placed by length: _n is the number of full three-digit groups and _m the
		// leftover digits. For example, 1234567 has length 7, so _n is 2 and _m is 1. A comma goes
		// at index 4, giving 1234,567, and then at 8-7=1, giving 1,234,567. Strings of 15 or more
		// characters match no branch and come back unchanged.
		StringBuilder sb = new StringBuilder(value + "");
		int _n = sb.length() / 3;
		int _m = sb.length() % 3;

		if (_n == 1 && _m != 0) {
			sb = sb.insert(sb.length() - 3, ",");
		} else if (_n == 2) {
			sb = sb.insert(sb.length() - 3, ",");

			if (_m != 0) {
				sb = sb.insert(sb.length() - 7, ",");
			}
		} else if (_n == 3) {
			sb = sb.insert(sb.length() - 3, ",");
			sb = sb.insert(sb.length() - 7, ",");

			if (_m != 0) {
				sb = sb.insert(sb.length() - 11, ",");
			}
		} else if (_n == 4) {
			sb = sb.insert(sb.length() - 3, ",");
			sb = sb.insert(sb.length() - 7, ",");
			sb = sb.insert(sb.length() - 11, ",");

			if (_m != 0) {
				sb = sb.insert(sb.length() - 15, ",");
			}
		}

		return sb.toString();
	}
}
