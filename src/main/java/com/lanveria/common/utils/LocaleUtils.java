/*
 * Maps the login type to a Locale and to a short language code, compares locales loosely, and
 * classifies the device default locale into a numeric type kept in languageType. getLocale and
 * getLanguageCode are separate switches over the same LoginType values, so a new login type needs
 * a case in both to get a non-default result. getLanguageCode reads the current login type from
 * LanveriaApp itself, while getLocale takes it as an argument.
 */
package com.lanveria.common.utils;

import android.content.Context;

import com.lanveria.common.LanveriaApp;
import com.lanveria.login.LoginType;

import java.util.Locale;

public class LocaleUtils {
	public static String languageCode = null;

	public static int languageType;

	public static boolean isSameLocale(Locale aLocale, Locale bLocale) {
		// Identical references match. Otherwise the languages must be equal, and a missing country
		// on either side acts as a wildcard: "en" matches "en_US", but "en_GB" does not match
		// "en_US".
		if (aLocale != bLocale) {
			if (aLocale.getLanguage().equals(bLocale.getLanguage())) {
				if ("".equals(aLocale.getCountry())
						|| "".equals(bLocale.getCountry())) {
					return true;
				}
				if (aLocale.getCountry().equals(bLocale.getCountry())) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public static Locale getLocale(LoginType type) {
		Locale locale = null;
		// Any login type without a case falls back to simplified Chinese.
		switch (type) {
		case FB_EN:
			locale = Locale.ENGLISH;
			break;
		case FB_ID:
			locale = new Locale("id");
			break;
		case FB_TL:
			locale = new Locale("th");
			break;
		case FANTI:
			locale = Locale.TRADITIONAL_CHINESE;
			break;
		case SINA:
			locale = Locale.SIMPLIFIED_CHINESE;
			break;
		case GREE_JP:
			locale = Locale.JAPANESE;
			break;
		case GREE_EN:
			locale = Locale.ENGLISH;
			break;
		case FB_SP:
			locale = new Locale("es");
			break;
		case FB_IT:
			locale = Locale.ITALIAN;
			break;
		case FB_PT:
			locale = new Locale("pt");
			break;
		case FB_DE:
			locale = Locale.GERMAN;
			break;
		case FB_TR:
			locale = new Locale("tr");
			break;
		case FB_RU:
			locale = new Locale("ru");
			break;
		case FB_FR:
			locale = Locale.FRENCH;
			break;
		case FB_AR:
			locale = new Locale("ar");
			break;
		case FB_VN:
			locale = new Locale("vi");
			break;
		default:
			locale = Locale.SIMPLIFIED_CHINESE;
			break;
		}
		return locale;
	}

	public static String getLanguageCode() {
		// Login types with no case return the empty string.
		String languageCode = "";
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
			languageCode = "tw";
			break;
		case GREE_JP:
			languageCode = "jp";
			break;
		case GREE_EN:
			languageCode = "en";
			break;
		case FB_EN:
			languageCode = "en";
			break;
		case FB_ID:
			languageCode = "id";
			break;
		case FB_TL:
			languageCode = "tl";
			break;
		case FB_SP:
			languageCode = "sp";
			break;
		case SINA:
			languageCode = "cn";
			break;
		case FB_IT:
			languageCode = "it";
			break;
		case FB_PT:
			languageCode = "pt";
			break;
		case FB_DE:
			languageCode = "de";
			break;
		case FB_TR:
			languageCode = "tr";
			break;
		case FB_RU:
			languageCode = "ru";
			break;
		case FB_FR:
			languageCode = "fr";
			break;
		case FB_AR:
			languageCode = "ar";
			break;
		case FB_VN:
			languageCode = "vn";
			break;
		}
		return languageCode;
	}

	public static int detectLanguage(Context appContext) {
		String locale = Locale.getDefault().toString();
		int type = 0;
		// zh_TW is tested first and keeps type 0; otherwise zh_CN gives 1 and any locale string
		// containing "en" gives 2, so "en_US" gives 2 and "fr_FR" gives 0.
		if (locale != null && !locale.contains("zh_TW")) {
			if (locale.contains("zh_CN")) {
				type = 1;
			} else if (locale.contains("en")) {
				type = 2;
			}
		}
		// The result is also kept in the static languageType for later readers.
		languageType = type;
		return type;
	}

	public static void refreshLanguage(Context appContext) {
		if (!LanveriaApp.getInstance().isDebugMode()) {
		}
	}

}
