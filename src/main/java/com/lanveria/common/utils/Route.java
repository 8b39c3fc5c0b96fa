package com.lanveria.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanveria.entity.hall.HallActivity;
import com.lanveria.entity.market.fb.MarketActivityFb;
import com.lanveria.login.androidmarket.LoginAndroidMarketActivity;

import java.util.ArrayList;

/**
 * Navigation between the main screens, with a short history of the screens the user came from
 * (used by toPrevious). Starts carrying the extra DO_NOT_RECORD are left out of the history.
 */
public class Route {
	public static final String DO_NOT_RECORD = "com.lanveria.intent.action.do.not.record.me";
	public static final String ACTION_LOGOUT = "com.lanveria.intent.action.LOGOUT";
	private static final String HISTORY_KEY = "route_history";
	private static final ArrayList<String> history = new ArrayList<String>();

	/** The first screen after the splash: the login screen. */
	public static Intent getMainIntent(Activity activity) {
		return new Intent(activity, LoginAndroidMarketActivity.class);
	}

	public static void startActivity(Activity activity, Intent intent) {
		onStartActivity(activity, intent, -1);
		activity.startActivity(intent);
	}

	/** Records the screen being left, unless the intent asks not to. */
	public static synchronized void onStartActivity(Activity activity, Intent intent, int requestCode) {
		if (intent == null || intent.getBooleanExtra(DO_NOT_RECORD, false)) {
			return;
		}
		String name = activity.getClass().getName();
		history.remove(name);
		history.add(name);
	}

	/** Back: with no screen left open under this one (the hall finishes when it opens one), back goes to the hall. */
	public static synchronized void onBack(Activity activity) {
		history.remove(activity.getClass().getName());
		if (history.isEmpty()) {
			toLobby(activity);
		}
	}

	public static synchronized void onFinish(Activity activity) {
		history.remove(activity.getClass().getName());
	}

	public static synchronized void saveState(Bundle outState) {
		outState.putStringArrayList(HISTORY_KEY, new ArrayList<String>(history));
	}

	/** Back to the login screen after a logout; the pre-login check is skipped. */
	public static void toLogin(Activity activity) {
		Intent intent = getMainIntent(activity);
		intent.setAction(ACTION_LOGOUT);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	/** Restarts from the login screen, e.g. after the login type changed. */
	public static void relaunch(Activity activity) {
		Intent intent = getMainIntent(activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void toLobby(Activity activity) {
		activity.startActivity(new Intent(activity, HallActivity.class));
	}

	/** Returns to the last recorded screen other than this one, or to the hall. */
	public static void toPrevious(Activity activity) {
		Class target = HallActivity.class;
		synchronized (Route.class) {
			for (int i = history.size() - 1; i >= 0; i--) {
				String name = history.get(i);
				if (!name.equals(activity.getClass().getName())) {
					try {
						target = Class.forName(name);
					} catch (ClassNotFoundException e) {
						continue;
					}
					break;
				}
			}
		}
		activity.startActivity(new Intent(activity, target));
	}

	public static void openShop(Activity activity) {
		activity.startActivity(new Intent(activity, MarketActivityFb.class));
	}

	/** Opens the shop; key names where it was opened from (an extra set to true). */
	public static void openShop(Activity activity, String key) {
		Intent intent = new Intent(activity, MarketActivityFb.class);
		intent.putExtra(key, true);
		activity.startActivity(intent);
	}
}
