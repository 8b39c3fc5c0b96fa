/*
 * Reads and writes typed values in a list whose elements are maps, addressed by list index and map
 * key, for use by list adapters. Each getter returns a default when the key is absent, and also
 * when any exception occurs, such as an index out of range, an element that is not a Map, or a
 * value of another type. Such exceptions are logged under the "ChangeValue" tag. Update methods
 * act only when the key already exists. The UI variants follow the write with notifyDataSetChanged
 * so the adapter redraws.
 */
package com.lanveria.entity.market;

import android.widget.BaseAdapter;

import com.lanveria.common.Logger;

import java.util.List;
import java.util.Map;

public class MarketMapUtils {
	public static boolean getBoolean(List mLists, int index, String key) {
		boolean sts = false;

		try {

			// A key that exists but holds null fails when unboxed into the primitive, so the catch
			// leaves the result false.
			if (((Map) mLists.get(index)).containsKey(key)) {
				sts = (Boolean) (((Map) mLists.get(index)).get(key));
			}

		} catch (Exception e) {
			Logger.error("ChangeValue", e);
		}
		return sts;
	}

	public static void updateBoolean(List mLists, int index, String key) {

		try {

			// Stores the negation of what getBoolean reads; when getBoolean falls back to false,
			// for example for a non-Boolean value, the key ends up holding true.
			if (((Map) mLists.get(index)).containsKey(key)) {
				((Map) mLists.get(index)).put(key, !getBoolean(mLists, index,
						key));
			}

		} catch (Exception e) {
			Logger.error("ChangeValue", e);
		}
	}

	public static void updateBooleanUI(List mLists, BaseAdapter adapter,
			int index, String key) {

		updateBoolean(mLists, index, key);
		// Runs after the write so the redraw reads the toggled value.
		adapter.notifyDataSetChanged();

	}
      
	
	//String
	   public static String getStringValue(List mLists, int index, String key) {
	    	// An absent key or a failed cast yields the empty string.
	    	String str="";

			try {

				if (((Map) mLists.get(index)).containsKey(key)) {
					str = (String) (((Map) mLists.get(index)).get(key));
				}

			} catch (Exception e) {
				Logger.error("ChangeValue", e);
			}
			return str;
		}

		public static void updateString(List mLists, int index, String key) {

			try {

				if (((Map) mLists.get(index)).containsKey(key)) {
					((Map) mLists.get(index)).put(key, getStringValue(mLists, index,
							key));
				}

			} catch (Exception e) {
				Logger.error("ChangeValue", e);
			}
		}

		public static void updateStringUI(List mLists, BaseAdapter adapter,
				int index, String key, int resid) {

			updateString(mLists, index, key);
			adapter.notifyDataSetChanged();

		}
 // Long
      
      
  	public static Long getLong(List mLists, int index, String key) {
	    	// An absent key or a failed cast yields 1, not null or zero.
	    	Long val=1l;

			try {

				if (((Map) mLists.get(index)).containsKey(key)) {
					val = (Long) (((Map) mLists.get(index)).get(key));
				}

			} catch (Exception e) {
				Logger.error("ChangeValue", e);
			}
			return val;
		}

		public static void updateLong(List mLists, int index, String key) {

			try {

				if (((Map) mLists.get(index)).containsKey(key)) {
					((Map) mLists.get(index)).put(key, getLong(mLists, index,
							key));
				}

			} catch (Exception e) {
				Logger.error("ChangeValue", e);
			}
		}
      
		// Integer
		
	    public static Integer getInteger(List mLists, int index, String key) {
	    	// An absent key or a failed cast yields 1, not null or zero.
	    	Integer val=1;

			try {

				if (((Map) mLists.get(index)).containsKey(key)) {
					val = (Integer) (((Map) mLists.get(index)).get(key));
				}

			} catch (Exception e) {
				Logger.error("ChangeValue", e);
			}
			return val;
		}

		public static void updateInteger(List mLists, int index, String key) {

			try {

				if (((Map) mLists.get(index)).containsKey(key)) {
					((Map) mLists.get(index)).put(key, getInteger(mLists, index,
							key));
				}

			} catch (Exception e) {
				Logger.error("ChangeValue", e);
			}
		}

		public static void updateIntegerUI(List mLists, BaseAdapter adapter,
				int index, String key, int resid) {

			updateInteger(mLists, index, key);
			adapter.notifyDataSetChanged();

		}

		public static void refreshIntegerUI(List mLists, BaseAdapter adapter,
				int index, String key, int resid) {

			updateInteger(mLists, index, key);
			adapter.notifyDataSetChanged();

		}
}
