/*
 * Persists the updater's resume state in a SQLite database of three tables, each keyed by URL.
 * Blocks hold each thread's byte range and progress: saveBlocks inserts them in one transaction
 * and updateBlockProgress moves them forward. Segments and files each hold one number per URL,
 * kept by saveComplete and saveProgress as update-or-insert. delete clears all three tables for a
 * URL, and every database access runs inside a method synchronized on this object.
 */
package com.lanveria.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanveria.entity.BlockRecord;
import com.lanveria.entity.FileRecord;
import com.lanveria.entity.SegmentRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Resume data of the updater's download, by URL: the byte range of each thread (blocks), the
 * progress bar width (segments) and the percentage (files). The has*() checks answer "nothing
 * stored yet": true when there are no rows, as Downloader expects.
 */
public class DownloadDao {
	private static final String DB_NAME = "download.db";
	private final Helper helper;

	public DownloadDao(Context context) {
		// The application context, when present, keeps the helper from holding on to an activity.
		helper = new Helper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			// Version 1 with an empty onUpgrade: a schema change needs a version bump and upgrade
			// code, or existing databases keep the old tables.
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE blocks (thread_id INTEGER, start_pos INTEGER, end_pos INTEGER, downloaded INTEGER, url TEXT)");
			db.execSQL("CREATE TABLE segments (downloaded INTEGER, url TEXT)");
			db.execSQL("CREATE TABLE files (downloaded INTEGER, url TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private synchronized boolean isEmpty(String table, String url) {
		// The url is bound as a parameter; the table name comes from this class's own literals.
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table + " WHERE url=?", new String[] { url });
		try {
			// An empty result or a zero count both mean no rows, so true means nothing is stored
			// for the url.
			return !c.moveToFirst() || c.getInt(0) == 0;
		} finally {
			c.close();
		}
	}

	public boolean hasBlocks(String url) {
		return isEmpty("blocks", url);
	}

	public boolean hasSegments(String url) {
		return isEmpty("segments", url);
	}

	public boolean hasFiles(String url) {
		return isEmpty("files", url);
	}

	public synchronized List loadBlocks(String url) {
		List list = new ArrayList();
		Cursor c = helper.getReadableDatabase().rawQuery(
				"SELECT thread_id, start_pos, end_pos, downloaded, url FROM blocks WHERE url=?", new String[] { url });
		try {
			while (c.moveToNext()) {
				// Columns are read by position, in the SELECT's order: thread id, start, end,
				// downloaded, url.
				list.add(new BlockRecord(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getString(4)));
			}
		} finally {
			c.close();
		}
		return list;
	}

	public synchronized void saveBlocks(List blocks) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// endTransaction rolls back unless setTransactionSuccessful was reached, so a failure
		// part-way leaves none of these blocks inserted.
		db.beginTransaction();
		try {
			// Rows are only inserted, never replaced: saving the same blocks twice stores them
			// twice.
			for (Object o : blocks) {
				BlockRecord block = (BlockRecord) o;
				ContentValues values = new ContentValues();
				values.put("thread_id", block.getThreadId());
				values.put("start_pos", block.getRangeStart());
				values.put("end_pos", block.getRangeEnd());
				values.put("downloaded", block.getDownloaded());
				values.put("url", block.getUrl());
				db.insert("blocks", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public synchronized void updateBlockProgress(int threadId, int downloaded, String url) {
		ContentValues values = new ContentValues();
		values.put("downloaded", downloaded);
		// Matching on both thread id and url keeps threads of different downloads apart; when no
		// row matches, nothing changes.
		helper.getWritableDatabase().update("blocks", values, "thread_id=? AND url=?",
				new String[] { String.valueOf(threadId), url });
	}

	private synchronized List<int[]> loadValues(String table, String url) {
		List<int[]> list = new ArrayList<int[]>();
		// Each row's downloaded value is wrapped in a one-element array for the record builders
		// below.
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT downloaded FROM " + table + " WHERE url=?", new String[] { url });
		try {
			while (c.moveToNext()) {
				list.add(new int[] { c.getInt(0) });
			}
		} finally {
			c.close();
		}
		return list;
	}

	private synchronized void insertValue(String table, int downloaded, String url) {
		ContentValues values = new ContentValues();
		values.put("downloaded", downloaded);
		values.put("url", url);
		helper.getWritableDatabase().insert(table, null, values);
	}

	/** Stores one table's value for url: updates the row, or inserts it when there is none. */
	private synchronized void saveValue(String table, int downloaded, String url) {
		ContentValues values = new ContentValues();
		values.put("downloaded", downloaded);
		// update returns the number of rows changed; 0 means no row for the url yet, so one is
		// inserted, while several rows all receive the value.
		if (helper.getWritableDatabase().update(table, values, "url=?", new String[] { url }) == 0) {
			insertValue(table, downloaded, url);
		}
	}

	public List loadSegmentRecords(String url) {
		List list = new ArrayList();
		for (int[] v : loadValues("segments", url)) {
			list.add(new SegmentRecord(v[0], url));
		}
		return list;
	}

	public void saveSegmentRecords(List records) {
		for (Object o : records) {
			SegmentRecord r = (SegmentRecord) o;
			// Appends rows without looking for existing ones, unlike saveComplete, which updates
			// in place.
			insertValue("segments", r.getDownloaded(), r.getUrl());
		}
	}

	public List loadFileRecords(String url) {
		List list = new ArrayList();
		for (int[] v : loadValues("files", url)) {
			list.add(new FileRecord(v[0], url));
		}
		return list;
	}

	public void saveFileRecords(List records) {
		for (Object o : records) {
			FileRecord r = (FileRecord) o;
			insertValue("files", r.getDownloaded(), r.getUrl());
		}
	}

	/** The download percentage. */
	public void saveProgress(int progress, String url) {
		// For example, saveProgress(40, url) then saveProgress(75, url) leaves one files row
		// holding 75.
		saveValue("files", progress, url);
	}

	/** The progress bar width in pixels. */
	public void saveComplete(int complete, String url) {
		saveValue("segments", complete, url);
	}

	public synchronized void delete(String url) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String[] args = new String[] { url };
		// All three tables are cleared for the url, so has*() report nothing stored afterwards.
		db.delete("blocks", "url=?", args);
		db.delete("segments", "url=?", args);
		db.delete("files", "url=?", args);
	}
}
