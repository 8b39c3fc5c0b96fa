/*
 * Typed cache over the one SharedPreferences file named by prefsName, where each key may carry
 * three metadata entries under key plus suffix: a lifetime, the local save time and the server's
 * last-modified string. Reads go through readValue and return the stored value only while the
 * entry is unexpired and its server timestamp agrees with the caller's SyncMeta, else the caller's
 * default. Writes go through getBooleanCached, which writes only when that timestamp is new or
 * unknown, then records metadata via saveMeta. Bitmaps live in BitmapSdCache under a scope
 * switched from the key, all under cacheLock.
 */
package com.lanveria.common.utils;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.php.PhpModel;

public class PrefsCache {
	public static final String debugLoginMethodKey = "debug_login_method";
	public static final String prefsName = "SOUND";
	public static final String gameLocalizeTipKey = "gamelocalzetip";
	public static final String openCardTypeKey = "opencardtype";
	public static final String isNinePeopleKey = "is_nine_peo";
	public static final String hiddenManMatchKey = "hidden_man_match";
	public static final String hiddenKongMatchKey = "hidden_kong_match";
	public static final String isSixPeopleKey = "is_six_peo";
	public static final String hiddenManKey = "hidden_man";
	public static final String hiddenKongKey = "hidden_kong";
	public static final String hiddenPrivateRoomKey = "hidden_privateroom";
	public static final String commonTableKey = "common_table";
	public static final String isFiveRoomKey = "is_five_room";
	public static final String isOtherRoomKey = "is_other_room";
	public static final String sqlDataTimeKey = "sqldatatime";
	public static final String newbieArenaKey = "xinshouchang";
	public static final String primaryArenaKey = "chujichang";
	public static final String middleArenaKey = "zhongjichang";
	public static final String advancedArenaKey = "gaojichang";
	public static final String shopItemKey = "shangchengdaoju";
	public static final String shopItemTimeKey = "shangchengchangetime";
	public static final String shopItemFbKey = "shangchengdaoju_fb";
	public static final String shopItemQqKey = "shangchengdaoju_qq";
	public static final String shopItemYkKey = "shangchengdaoju_YK";
	public static final String shopItemTimeFbKey = "shangchengchangetime_fb";
	public static final String shopItemTimeQqKey = "shangchengchangetime_qq";
	public static final String shopItemTimeYkKey = "shangchengchangetime_yk";
	public static final String activityVersionKey = "huodong_version";
	public static int HUODONG_DUIJIANG = 0;

	public static final int defaultMask = 16777214;
	public static final String zdmsKey = "zdms";
	public static final String sdmsKey = "sdms";
	public static final String jymsKey = "jyms";
	public static final String automaticKey = "automatic";
	public static final String autoPushKey = "autotuisong";
	public static final String marketTipTimeKey = "markettiptime";
	public static final String tomorrowTipsKey = "tomorrowtips";
	public static final String volumeKey = "volume";
	public static final String newGiftBagTomorrowTipsKey = "newGiftBag_tomorrowtips";
	public static final String newGiftBagFirstDayMoneyKey = "newGiftBag_firstday_givemoney";
	public static final String splashScreenTimeKey = "splashscreentime";
	
	/**
	 * Suffixes appended by buildKey to form the metadata keys; remove clears all three together
	 * with the value.
	 */
	private static final String durationSuffix = "___DURATION";
	private static final String clientModifiedSuffix = "___CLIENTLASTMODIFIED";
	private static final String serverModifiedSuffix = "___SERVERLASTMODIFIED";
	public static final String phpPojoPrefix = "prefix_php_pojo_";
	public static final String emptyValue = "";

	public static final String gameResultTipKey = "gameresulttip";
	public static final String handCardTipsKey = "handcard_tips";
	public static final String phoneNumberKey = "phonenumber";
	public static final String sysInfoTimeKey = "sysinfotime";
	public static final String webVersionKey = "webversion";
	public static final String interactiveKey = "interactive";
	public static final String gameLanguageTypeKey = "game_language_type_record";
	public static final String activityMidKey = "huodong_mid";
	public static final String activityWheelKey = "huodong_zhuanpan";
	public static final String userMessageKey = "user_message";
	public static final String sysMessageKey = "sys_message";
	public static final String userMidKey = "usermid";
	public static final String achievementVersionKey = "chengjiu_ver";
	public static final String achievementUrlKey = "chengjiu_url";
	public static final String helpFaqKey = "help_faq";
	public static final String helpHistoryKey = "help_history";
	public static final String marketVipKey = "market_vip";
	public static final String roomFlagDataKey = "room_flag_data";
	public static final String roomFlagVersionKey = "room_flag_ver";
	public static final String pointerArrowKey = "pointer_arrow";
	public static final String roomNoticeKey = "room_notice";
	
	public static final String goldBoxOpenKey = "goldbox_open";
	public static final String goldBoxCloseKey = "goldbox_close";
	public static final String openTimesKey = "open_times";


	public static String lastKey = PrefsCache.emptyValue;

	public static boolean syncing = false;

	public static int cacheMode = 0;
	public static boolean enableReads = true;
	public static boolean enableWrites = true;

	public static int defaultMode = 0;
	public static boolean payEnabled = true;
	public static String shareCode = "";

	public static int cacheVersion = -1;
	/**
	 * Monitor guarding the preference file and the scope set by switchScope; Java monitors are
	 * reentrant, so getBooleanCached can call saveMeta and compareModified while holding it.
	 */
	public static final byte[] cacheLock = new byte[0];

	public static boolean loadedFlag = false;
	public static boolean syncedFlag = false;
	public static boolean readyFlag = false;
	public static boolean savedFlag = false;

	public static String createShortcutKey = "create_shortcut";
	public static String placeholderText = "XXX";
	public static int defaultIndex = 1;

	// Returns the stored sync metadata of a key, or null when its cache has expired.
	public static SyncMeta getMeta(String key) {
		synchronized (PrefsCache.cacheLock) {
			SyncMeta meta;
			// Note the mapping back: clientLastModified receives the stored save time and duration
			// the stored lifetime, whereas saveMeta writes the caller's clientLastModified as the
			// lifetime.
			if (isExpired(key)) {
				meta = null;
			} else {
				PrefsCache.switchScope(key);
				SharedPreferences prefs = LanveriaApp.getInstance()
						.getSharedPreferences(PrefsCache.prefsName, 0);
				meta = new SyncMeta();
				meta.serverLastModified = prefs.getString(
						buildKey(key, serverModifiedSuffix), "");
				meta.clientLastModified = prefs.getLong(
						buildKey(key, clientModifiedSuffix), 0L);
				meta.duration = prefs.getLong(buildKey(key, durationSuffix),
						0L);
			}
			return meta;
		}
	}

	public static boolean isExpired(String key) {
		// The null preferences argument makes the private overload open the default file itself.
		return isExpired(key, (SharedPreferences) null);
	}

	public static Bitmap getBitmapCached(String key) {
		return getBitmapWithMeta(key, null);
	}

	public static Bitmap loadBitmap(String key) {
		// LoadTracker.load gets a BitmapLoader whose getValue calls getBitmapCached for this key.
		return (Bitmap) LoadTracker.load(key, new BitmapLoader(key));
	}

	public static String getFilePath(String key) {
		synchronized (PrefsCache.cacheLock) {
			// switchScope must run before getBitmapPath so the path is resolved in the scope named
			// after '#' in the key.
			PrefsCache.switchScope(key);
			return com.lanveria.common.BitmapSdCache.getBitmapPath(
					LanveriaApp.getInstance(), key);
		}
	}

	// Selects the storage scope from the part after '#', falling back to "public".
	protected static void switchScope(String key) {
		try {
			// Example: "avatar#42" selects scope "42"; a key with no '#' or nothing after it
			// splits into one element, and the index error selects the fallback.
			com.lanveria.common.BitmapSdCache.setUserName(key.split("#")[1]);
		} catch (Exception e) {
			com.lanveria.common.BitmapSdCache.setUserName("public");
		}
	}

	public static int getIntCached(String key, int defValue, SyncMeta modified) {
		return (Integer) readValue(key, Integer.valueOf(defValue), modified,
				new IntPrefReader(key, defValue));
	}

	public static long getLongCached(String key, long defValue,
			SyncMeta modified) {
		return (Long) readValue(key, Long.valueOf(defValue), modified,
				new LongPrefReader(key, defValue));
	}

	public static Bitmap getBitmapSized(String key, int width, int height,
			SyncMeta modified) {
		return (Bitmap) readValue(key, null, modified, new SizedBitmapReader(
				key, width, height));
	}

	public static Bitmap loadBitmapAsync(String key,
			BitmapCallback bitmapCallback) {
		LoadTracker tracker = LoadTracker.getInstance();
		Bitmap bitmap;
		// A key already marked as loading returns null at once and this request's callback is
		// never called.
		if (tracker.isLoading(key)) {
			bitmap = null;
		} else {
			// Marking the key before loading keeps a second call from starting a duplicate load.
			tracker.startLoading(key);
			bitmap = PrefsCache.loadBitmap(key);
			// Found synchronously: the callback runs on the calling thread and the mark is cleared
			// here; on the background path the tracker is handed to the task instead.
			if (bitmap != null) {
				if (bitmapCallback != null) {
					bitmapCallback.onBitmapLoaded(bitmap);
				}
				tracker.finishLoading(key);
			} else {
				// Not available yet: load it in the background
				AsyncExecutor.execute(new BitmapLoadTask(key, bitmapCallback,
						tracker));
			}
		}
		return bitmap;
	}

	public static PhpModel loadModel(Class type, SyncMeta meta) {
		PhpModel item;
		try {
			// The class needs an accessible no-argument constructor; a failure there, or
			// applyValue rejecting the cached string (null when stale or absent), yields null.
			item = (PhpModel) type.newInstance();
			if (!item.applyValue(PrefsCache.getStringCached(item.getKey(),
					(String) null, meta))) {
				item = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			item = null;
		}
		return item;
	}

	public static PhpModel loadModelAsync(Class type, SyncMeta meta,
			PhpCallback callback) {
		PhpModel model = loadModel(type, meta);
		if (callback != null) {
			// The cached model, if any, is delivered at once with ask4Last set to false.
			SyncMeta resultMeta = new SyncMeta();
			if (model != null) {
				resultMeta.ask4Last = false;
				callback.onResult(model, resultMeta);
			}
			// Request from the server when nothing is cached or the latest data is asked for
			if (meta != null && meta.ask4Last || model == null) {
				// With a cached model and ask4Last set, the request runs with an empty tag and
				// cacheEnabled false; otherwise the callback's own tag and cacheEnabled are used.
				// meta is only dereferenced when model is non-null, which by the condition means
				// meta is non-null.
				SyncTaskLauncher.start(callback.activity,
						model != null && meta.ask4Last ? "" : callback.tag,
						model != null && meta.ask4Last ? false
								: callback.cacheEnabled, new PhpRequestTask(
								type, callback, model, resultMeta, meta));
			}
		}
		// Returns the cached model, or null, without waiting for the request.
		return model;
	}

	// Returns null when neither side has a server timestamp, else whether the stored one is missing or differs.
	public static Boolean compareModified(String key, SyncMeta modified,
			SharedPreferences prefs) {
		Boolean result = null;
		if (prefs == null) {
			prefs = LanveriaApp.getInstance().getSharedPreferences(
					PrefsCache.prefsName, 0);
		}
		String storedModified = prefs.getString(
				buildKey(key, serverModifiedSuffix), null);
		// Examples: stored "A" and incoming "A" give false; incoming "B" gives true; stored "A"
		// with no incoming timestamp gives false; nothing stored and incoming "B" gives true.
		if ((modified != null && !TextUtil.isEmpty(modified.serverLastModified))
				|| !TextUtil.isEmpty(storedModified)) {

			result = TextUtil.isEmpty(storedModified) ||
					(modified != null
							&& !TextUtil.isEmpty(modified.serverLastModified) &&
					!modified.serverLastModified.equals(storedModified));
		}
		return result;
	}

	public static Object readValue(String key, Object defValue,
			SyncMeta modified, PrefAccessor reader) {

		Object prefUsable = null;
		// An empty key returns null, not defValue.
		if (TextUtil.isEmpty(key)) {
			return prefUsable;
		}
		synchronized (PrefsCache.cacheLock) {

			PrefsCache.switchScope(key);

			SharedPreferences prefs = LanveriaApp.getInstance()
					.getSharedPreferences(PrefsCache.prefsName, 0);

			// Example: stored timestamp "A" with incoming "B" makes shouldUpdate false, so
			// defValue comes back instead of the stored value.
			prefUsable = PrefsCache.shouldUpdate(prefs, key, modified) ? reader
					.applyTo(prefs) : defValue;
		}
		return prefUsable;

	}

	public static String getStringCached(String key, String defValue,
			SyncMeta modified) {
		return (String) PrefsCache.readValue(key, defValue, modified,
				new StringValueReader(key, defValue));

	}

	public static void saveModel(PhpModel item, SyncMeta meta) {
		if (item != null) {
			// The model is stored as its string form under its own key, under the same timestamp
			// check as putStringCached.
			putStringCached(item.getKey(), item.getStoredValue(), meta);
		}
	}

	public static void removeModel(Class type) {
		// The key is derived from the class through PhpModel.keyForClass, so no instance is
		// created.
		remove(PhpModel.keyForClass(type));
	}

	public static void loadModelAsyncSimple(Class type, PhpCallback callback) {
		loadModelAsync(type, null, callback);
	}

	public static void saveMeta(String key, SyncMeta meta) {
		synchronized (PrefsCache.cacheLock) {
			// Null or empty keys and null meta write nothing.
			if (key != null && !key.equals(PrefsCache.emptyValue)
					&& meta != null) {
				SharedPreferences.Editor editor = LanveriaApp.getInstance()
						.getSharedPreferences(PrefsCache.prefsName, 0).edit();
				// clientLastModified is stored as the lifetime in milliseconds, and the save time
				// is taken from the clock now.
				if (meta.clientLastModified != null) {
					editor.putLong(PrefsCache.buildKey(key, durationSuffix),
							meta.clientLastModified);
					editor.putLong(
							PrefsCache.buildKey(key, clientModifiedSuffix),
							System.currentTimeMillis());
				}
				// A null serverLastModified keeps any previously stored server timestamp.
				if (meta.serverLastModified != null) {
					editor.putString(PrefsCache.buildKey(key,
							serverModifiedSuffix), meta.serverLastModified);
				}
				// commit writes synchronously before returning, inside the lock.
				editor.commit();
			}
		}
	}

	private static boolean shouldUpdate(SharedPreferences prefs, String key,
			SyncMeta newModified) {
		Boolean updated = compareModified(key, newModified, prefs);
		// Reads count as fresh when unexpired and the timestamps agree or neither side has one.
		return !isExpired(key, prefs)
				&& (updated == null || !updated.booleanValue());
	}

	private static boolean isExpired(String key, SharedPreferences prefs) {
		// An empty key always counts as expired.
		if (TextUtil.isEmpty(key)) {
			return true;
		}
		synchronized (PrefsCache.cacheLock) {
			if (prefs == null) {
				prefs = LanveriaApp.getInstance().getSharedPreferences(
						PrefsCache.prefsName, 0);
			}
			long self = System.currentTimeMillis();
			// Keys never saved with metadata get lifetime Long.MAX_VALUE and save time now, so
			// elapsed time is 0 and they never expire.
			long duration = prefs.getLong(
					PrefsCache.buildKey(key, durationSuffix), Long.MAX_VALUE);
			// Example: lifetime 60000 saved at 1000000, checked at 1070000: elapsed 70000 exceeds
			// 60000, so the entry is expired.
			return duration < (self - prefs.getLong(
					PrefsCache.buildKey(key, clientModifiedSuffix), self));
		}
	}

	public static boolean saveBitmap(String key, Bitmap value) {
		return putBitmap(key, value, null);
	}

	public static boolean putBitmap(String key, Bitmap value, SyncMeta meta) {
		return getBooleanCached(key, meta, new BitmapValueWriter(key, value));
	}

	// Runs the accessor and stores the metadata when the server timestamp is new or unknown.
	public static boolean getBooleanCached(String key, SyncMeta newModified,
			PrefAccessor reader) {

		// False is returned for an empty key and whenever the write is skipped.
		boolean rootUsable = false;
		if (TextUtil.isEmpty(key)) {
			return rootUsable;
		}
		synchronized (PrefsCache.cacheLock) {
			PrefsCache.switchScope(key);
			SharedPreferences prefs = LanveriaApp.getInstance()
					.getSharedPreferences(PrefsCache.prefsName, 0);
			// The write runs when the incoming server timestamp differs, nothing is stored, or
			// neither side has one; an equal timestamp skips both the write and saveMeta.
			if (shouldReload(prefs, key, newModified)) {
				rootUsable = (Boolean) reader.applyTo(prefs);
				PrefsCache.saveMeta(key, newModified);
			}
		}
		return rootUsable;
	}

	public static boolean getBoolean(String key, Boolean value) {
		// Goes through readValue via putBooleanCached with value as the default, so value comes
		// back whenever the entry is stale.
		return putBooleanCached(key, value.booleanValue(), null);
	}

	public static boolean saveBooleanCached(String key, boolean value,
			SyncMeta modified) {
		// BooleanPrefSaver runs only when shouldReload allows it, and its result becomes the
		// return value.
		return getBooleanCached(key, modified, new BooleanPrefSaver(key, value));
	}

	public static PhpModel loadModel(Class type) {
		return loadModel(type, (SyncMeta) null);
	}

	public static Boolean compareModified(String key, SyncMeta modified) {
		return compareModified(key, modified, (SharedPreferences) null);
	}

	private static boolean shouldReload(SharedPreferences prefs, String key,
			SyncMeta newModified) {
		Boolean updated = compareModified(key, newModified, prefs);
		// Unlike shouldUpdate, expiry is not consulted here, and a changed or unknown timestamp
		// allows the write.
		return updated == null || updated.booleanValue();
	}

	public static boolean putIntCached(String key, int i, SyncMeta modified) {
		return getBooleanCached(key, modified, new IntPrefSaver(key, i));
	}

	public static boolean putLongCached(String key, long value,
			SyncMeta modified) {
		return getBooleanCached(key, modified, new LongPrefSaver(key, value));
	}

	public static boolean putStringCached(String key, String value,
			SyncMeta modified) {
		return getBooleanCached(key, modified, new StringPrefSaver(key, value));
	}

	public static boolean putBooleanCached(String key, boolean value,
			SyncMeta modified) {
		// Goes through readValue, so value is what comes back when the entry is expired or its
		// timestamp changed.
		return (Boolean) readValue(key, Boolean.valueOf(value), modified,
				new BooleanPrefReader(key, value));
	}

	public static Bitmap getBitmapLazy(String key, int width, int height) {
		return getBitmapSized(key, width, height, null);
	}

	public static Bitmap getBitmapWithMeta(String key, SyncMeta meta) {
		return (Bitmap) readValue(key, null, meta, new BitmapPrefReader(key));
	}

	public static boolean contains(String key) {
		synchronized (PrefsCache.cacheLock) {
			// Checks only the raw key in the default file; expiry, metadata and scope are not
			// considered.
			return LanveriaApp.getInstance()
					.getSharedPreferences(PrefsCache.prefsName, 0)
					.contains(key);
		}
	}

	public static Bitmap loadBitmapSized(String key, int width, int height) {
		// LoadTracker.load gets a SizedBitmapLoader whose getValue calls getBitmapLazy with these
		// dimensions.
		return (Bitmap) LoadTracker.load(key, new SizedBitmapLoader(key,
				width, height));
	}

	private static String buildKey(String key, String suffix) {
		// Plain concatenation: key "usermid" with the duration suffix gives "usermid___DURATION".
		return key + suffix;
	}

	public static int getInt(String key, int defValue) {
		// These wrappers pass null meta: reads then depend only on expiry, while a write is
		// skipped once the key has a stored server timestamp, because compareModified returns
		// false.
		return getIntCached(key, defValue, null);
	}

	public static long getLong(String key, long defValue) {
		return getLongCached(key, defValue, null);
	}

	public static String getString(String key, String defValue) {
		return getStringCached(key, defValue, null);
	}

	public static void putBoolean(String key, boolean value) {
		saveBooleanCached(key, value, null);
	}

	public static void putInt(String key, int value) {
		putIntCached(key, value, null);
	}

	public static void putLong(String key, long value) {
		putLongCached(key, value, null);
	}

	public static void putString(String key, String value) {
		putStringCached(key, value, null);
	}

	public static void remove(String key) {
		synchronized (PrefsCache.cacheLock) {
			// Removes the value and its three metadata entries in one commit; no call into
			// BitmapSdCache is made here.
			if (!TextUtil.isEmpty(key)) {
				SharedPreferences.Editor editor = LanveriaApp.getInstance()
						.getSharedPreferences(PrefsCache.prefsName, 0).edit();
				editor.remove(key);
				editor.remove(buildKey(key, serverModifiedSuffix));
				editor.remove(buildKey(key, durationSuffix));
				editor.remove(buildKey(key, clientModifiedSuffix));
				editor.commit();

			}
		}
	}
}
