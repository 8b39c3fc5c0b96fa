/*
 * Reads and writes the app's SQLite database through one process-wide SQLiteOpenHelper, which
 * every DataStore instance shares and which is created on first construction from the LanveriaApp
 * application context, so that app object must exist first. Each instance picks the readable or
 * writable database through db() by its own flag, and its inner UrlConfig and Config act on that
 * same database. The tables are created on first open and the level and tip tables are filled by
 * seed, which refresh runs again later. Most single-column queries go through strings(), and
 * saveTables replaces the match list inside one transaction.
 */
package com.lanveria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanveria.common.LanveriaApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local SQLite data: fallback server and login addresses, medal definitions, pending
 * store orders, level thresholds and titles, table tips, banned chat words, player icons and the
 * last match table list. Level titles and tips are filled in when the database is created.
 */
public class DataStore {
	/**
	 * Also used by Helper.reset to delete the database file.
	 */
	private static final String DB_NAME = "lanveria.db";
	/**
	 * Passed to SQLiteOpenHelper, where raising it sends existing files to onUpgrade instead of
	 * onCreate.
	 */
	private static final int DB_VERSION = 1;
	/**
	 * Created lazily in the synchronized helper(), so concurrent first constructions still end up
	 * with a single instance.
	 */
	private static Helper sharedHelper;

	/** Level titles from level 0; LEVEL_POINTS[i] is the experience that reaches level i + 1. */
	private static final String[] LEVEL_NAMES = { "Newcomer", "Rookie", "Apprentice", "Amateur", "Regular",
			"Skilled", "Sharp", "Expert", "Veteran", "Pro", "Shark", "Master", "Grandmaster", "Legend",
			"Champion" };
	/**
	 * Must hold exactly one entry fewer than LEVEL_NAMES, since seed reads LEVEL_POINTS[i - 1] for
	 * every name after the first: 15 names and 14 thresholds.
	 */
	private static final int[] LEVEL_POINTS = { 100, 300, 600, 1000, 1500, 2500, 4000, 6000, 9000, 13000, 18000,
			25000, 35000, 50000 };
	/**
	 * Written into the tips table by seed, both on creation and on refresh.
	 */
	private static final String[] TIPS = { "A pair of aces wins more often than any other starting hand.",
			"Position matters: acting last tells you the most.", "Fold weak hands early to save chips.",
			"Watch how others bet before you raise.", "Collect the daily bonus in the hall every day." };

	/**
	 * An inner instance, so its loginNeed flag only affects getServerUrls on this DataStore.
	 */
	public final UrlConfig urlConfig = new UrlConfig();
	public final Config config = new Config();
	public final Helper dbHelper;
	/**
	 * Decides whether db() opens through getWritableDatabase or getReadableDatabase.
	 */
	private final boolean writable;

	public DataStore() {
		this(false);
	}

	public DataStore(boolean writable) {
		this.writable = writable;
		// Every DataStore therefore talks to the same helper and the same open database.
		this.dbHelper = helper();
	}

	private static synchronized Helper helper() {
		if (sharedHelper == null) {
			// The application context lets this process-wide helper outlive any single activity.
			sharedHelper = new Helper(LanveriaApp.getInstance().getApplicationContext());
		}
		return sharedHelper;
	}

	/** Which stored server addresses getServerUrls returns: those for the login step or the others. */
	public class UrlConfig {
		/**
		 * False until set, so getServerUrls returns the rows whose login_need is 0.
		 */
		private boolean loginNeed;

		public void setLoginNeed(boolean loginNeed) {
			this.loginNeed = loginNeed;
		}
	}

	/** Persistent switches. */
	public class Config {
		public void setWebEnabled(boolean enabled) {
			ContentValues values = new ContentValues();
			values.put("name", "web_enabled");
			values.put("value", enabled ? "1" : "0");
			// settings.name is the primary key, so CONFLICT_REPLACE overwrites the earlier
			// web_enabled row instead of adding a second one.
			db().insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	public static class Helper extends SQLiteOpenHelper {
		/**
		 * Kept so that reset can delete the database file by name.
		 */
		private final Context context;

		Helper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Only settings, levels and icons have primary keys, so the other tables accept
			// duplicate rows.
			db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
			db.execSQL("CREATE TABLE server_urls (url TEXT, login_need INTEGER)");
			db.execSQL("CREATE TABLE login_urls (url TEXT)");
			db.execSQL("CREATE TABLE medals (id INTEGER, sub_id INTEGER, type INTEGER, count TEXT, lim TEXT, level INTEGER, name TEXT, quality INTEGER, description TEXT)");
			db.execSQL("CREATE TABLE orders (order_id TEXT, trade_no TEXT, amount TEXT, time TEXT, goods TEXT, state INTEGER, signed_data TEXT, signature TEXT)");
			db.execSQL("CREATE TABLE levels (level INTEGER PRIMARY KEY, points INTEGER, name TEXT)");
			db.execSQL("CREATE TABLE tips (tip TEXT)");
			db.execSQL("CREATE TABLE banned_words (word TEXT)");
			db.execSQL("CREATE TABLE icons (mid TEXT PRIMARY KEY, icon TEXT)");
			db.execSQL("CREATE TABLE match_tables (tid INTEGER, table_money INTEGER, state INTEGER, small_blind INTEGER, big_blind INTEGER, table_name TEXT, min_buy_in INTEGER, max_buy_in INTEGER, level INTEGER, room_type INTEGER, min_money INTEGER, max_money INTEGER, seat_count INTEGER)");
			// SQLiteOpenHelper runs onCreate inside a transaction, so the schema and the seeded
			// rows are committed together.
			seed(db);
		}

		/** (Re)writes the level titles and tips. */
		static void seed(SQLiteDatabase db) {
			// Emptying both tables first lets refresh run seed again without duplicating rows.
			db.delete("levels", null, null);
			db.delete("tips", null, null);
			for (int i = 0; i < LEVEL_NAMES.length; i++) {
				ContentValues values = new ContentValues();
				values.put("level", i);
				// Level 0 needs no experience. For example, i = 3 (Amateur) gets LEVEL_POINTS[2],
				// which is 600.
				values.put("points", i == 0 ? 0 : LEVEL_POINTS[i - 1]);
				values.put("name", LEVEL_NAMES[i]);
				db.insert("levels", null, values);
			}
			for (String tip : TIPS) {
				ContentValues values = new ContentValues();
				values.put("tip", tip);
				db.insert("tips", null, values);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

		/** Deletes the database file; it is created again on next use. */
		public synchronized void reset() {
			// Closing first releases the open connection; the next database access runs onCreate
			// again and seeds fresh rows.
			close();
			context.deleteDatabase(DB_NAME);
		}
	}

	private SQLiteDatabase db() {
		return writable ? dbHelper.getWritableDatabase() : dbHelper.getReadableDatabase();
	}

	/** Opens the database; null when it cannot be opened. */
	public SQLiteDatabase openDatabase(String name) {
		try {
			// Open failures are caught and printed, so callers must handle a null result.
			return dbHelper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the first column of each row as text, binding args to the ? placeholders in order.
	 * An empty result gives an empty list, and the cursor is closed even if reading throws.
	 */
	private List<String> strings(String sql, String... args) {
		List<String> list = new ArrayList<String>();
		Cursor c = db().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				list.add(c.getString(0));
			}
		} finally {
			c.close();
		}
		return list;
	}

	public ArrayList<ServerUrlEntry> getServerUrls() {
		ArrayList<ServerUrlEntry> list = new ArrayList<ServerUrlEntry>();
		// The flag becomes "1" or "0", which is compared against the INTEGER login_need column.
		for (String url : strings("SELECT url FROM server_urls WHERE login_need=?", urlConfig.loginNeed ? "1" : "0")) {
			list.add(new ServerUrlEntry(url));
		}
		return list;
	}

	public ArrayList<LoginUrlEntry> getLoginUrls() {
		ArrayList<LoginUrlEntry> list = new ArrayList<LoginUrlEntry>();
		for (String url : strings("SELECT url FROM login_urls")) {
			list.add(new LoginUrlEntry(url));
		}
		return list;
	}

	public void insertMedal(MedalRecord medal) {
		ContentValues values = new ContentValues();
		values.put("id", medal.id);
		values.put("sub_id", medal.subId);
		values.put("type", medal.type);
		values.put("count", medal.count);
		values.put("lim", medal.limit);
		values.put("level", medal.level);
		values.put("name", medal.name);
		values.put("quality", medal.quality);
		values.put("description", medal.description);
		// medals has no key, so inserting the same medal twice keeps both rows; clearMedals
		// empties the table.
		db().insert("medals", null, values);
	}

	public void clearMedals() {
		db().delete("medals", null, null);
	}

	public boolean hasMedalData() {
		// LIMIT 1 stops the query at the first row, since only existence matters.
		return !strings("SELECT id FROM medals LIMIT 1").isEmpty();
	}

	public List<MedalRecord> getMedals() {
		List<MedalRecord> list = new ArrayList<MedalRecord>();
		// The column order here fixes the cursor indexes 0 to 8 read below.
		Cursor c = db().rawQuery("SELECT id, sub_id, type, count, lim, level, name, quality, description FROM medals", null);
		try {
			while (c.moveToNext()) {
				MedalRecord m = new MedalRecord();
				m.id = c.getInt(0);
				m.subId = c.getInt(1);
				m.type = c.getInt(2);
				m.count = c.getString(3);
				m.limit = c.getString(4);
				m.level = c.getInt(5);
				m.name = c.getString(6);
				m.quality = c.getInt(7);
				m.description = c.getString(8);
				list.add(m);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public List getOrders() {
		List list = new ArrayList();
		Cursor c = db().rawQuery("SELECT order_id, trade_no, amount, time, goods, state, signed_data, signature FROM orders", null);
		try {
			while (c.moveToNext()) {
				OrderRecord o = new OrderRecord();
				o.orderId = c.getString(0);
				o.tradeNo = c.getString(1);
				o.amount = c.getString(2);
				o.time = c.getString(3);
				o.goods = c.getString(4);
				o.state = c.getInt(5);
				o.signedData = c.getString(6);
				o.signature = c.getString(7);
				list.add(o);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public void deleteOrder(OrderRecord order) {
		// Matches on order_id alone, so every row carrying that id is removed.
		db().delete("orders", "order_id=?", new String[] { order.orderId });
	}

	/** Experience needed for levels 1, 2, ... in order. */
	public int[] getLevelPoints() {
		// level>0 drops level 0's zero threshold; with the seeded rows this gives 14 values
		// starting at 100.
		List<String> points = strings("SELECT points FROM levels WHERE level>0 ORDER BY level");
		int[] result = new int[points.size()];
		for (int i = 0; i < result.length; i++) {
			// The points arrive as text from strings() and are parsed back to int.
			result[i] = Integer.parseInt(points.get(i));
		}
		return result;
	}

	/** The title of a level number, or "" when unknown. */
	public String getLevelName(String level) {
		List<String> names = strings("SELECT name FROM levels WHERE level=?", level);
		return names.isEmpty() ? "" : names.get(0);
	}

	/** The title reached with this much experience. */
	public String getGradeName(String experience) {
		// Picks the highest threshold not above the experience. For "1200", the rows with points ≤
		// 1200 are 0, 100, 300, 600 and 1000, and DESC LIMIT 1 returns level 4's title, Regular.
		// Non-numeric input counts as 0.
		List<String> names = strings("SELECT name FROM levels WHERE points<=? ORDER BY points DESC LIMIT 1",
				String.valueOf(parseLong(experience)));
		// No row matches only when the value is below 0, for example negative experience; the
		// level 0 title is then used.
		return names.isEmpty() ? getLevelName("0") : names.get(0);
	}

	private static long parseLong(String s) {
		try {
			// Surrounding spaces are trimmed; null, empty or out-of-range text ends in the catch
			// and yields 0.
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public String[] getTips() {
		List<String> tips = strings("SELECT tip FROM tips");
		// An empty table gives null, not an empty array.
		return tips.isEmpty() ? null : tips.toArray(new String[tips.size()]);
	}

	public List getBannedWords() {
		return strings("SELECT word FROM banned_words");
	}

	/** The stored icon URL of a player, or null. */
	public String getIconByMid(String mid) {
		List<String> icons = strings("SELECT icon FROM icons WHERE mid=?", mid);
		// mid is the primary key, so there is at most one match.
		return icons.isEmpty() ? null : icons.get(0);
	}

	/** Replaces the stored match tables. */
	public void saveTables(List tables) {
		SQLiteDatabase db = db();
		// If any row fails, endTransaction runs without setTransactionSuccessful and rolls back,
		// so the previous table list stays intact.
		db.beginTransaction();
		try {
			db.delete("match_tables", null, null);
			for (Object o : tables) {
				// Every element must be a RoomInfo; anything else throws and triggers that
				// rollback.
				Object[] row = ((RoomInfo) o).toRow();
				// No column list is given, so toRow's 13 values must follow the CREATE TABLE
				// column order exactly.
				db.execSQL("INSERT INTO match_tables VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", row);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public List getTables() {
		List list = new ArrayList();
		// SELECT * returns the columns in table order, which fromRow reads by index.
		Cursor c = db().rawQuery("SELECT * FROM match_tables", null);
		try {
			while (c.moveToNext()) {
				list.add(RoomInfo.fromRow(c));
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** After a language change: writes the level titles and tips again. */
	public void refresh() {
		// Uses the writable database whatever this store's flag, because seed deletes and inserts.
		Helper.seed(dbHelper.getWritableDatabase());
	}
}
