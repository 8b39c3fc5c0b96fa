/*
 * Comparator for RoomInfo2 rows that sorts by table id, minimum blind, minimum buy-in or player
 * count, chosen by sortType 1 to 4. Any other type treats all rows as equal.
 */
package com.lanveria.entity.halllist;

import com.lanveria.db.RoomInfo2;

import java.util.Comparator;

class RoomComparator implements Comparator {
	private final boolean ascending;
	private final int sortType;
	final RoomManager roomLoader;

	RoomComparator(RoomManager roomLoader, int type, boolean asc) {
		this.roomLoader = roomLoader;
		sortType = type;
		ascending = asc;
	}

	@Override
	public boolean equals(Object obj) {
		return true;
	}

	@Override
	public int compare(Object o1, Object o2) {
		RoomInfo2 t1 = (RoomInfo2) o1;
		RoomInfo2 t2 = (RoomInfo2) o2;
		int v = 0;
		if (sortType == 1) {
			// v is t2 minus t1, so with ascending true larger values sort first; with ascending
			// false the sign is flipped below.
			v = t2.getTid() - t1.getTid();
		} else if (sortType == 2) {
			v = t2.getTblindmin() - t1.getTblindmin();
		} else if (sortType == 3) {
			// The buy-in difference is clamped to the int range; for example, a difference of
			// 3,000,000,000 becomes Integer.MAX_VALUE.
			if (t2.getTbuymin() - t1.getTbuymin() > 0) {
				if (t2.getTbuymin() - t1.getTbuymin() > Integer.MAX_VALUE) {
					v = Integer.MAX_VALUE;
				} else {
					v = (int) (t2.getTbuymin() - t1.getTbuymin());
				}
			} else if (t2.getTbuymin() - t1.getTbuymin() < 0) {
				if (t2.getTbuymin() - t1.getTbuymin() < Integer.MIN_VALUE) {
					v = Integer.MIN_VALUE;
				} else {
					v = (int) (t2.getTbuymin() - t1.getTbuymin());
				}
			}
		} else if (sortType == 4) {
			v = t2.getPlayerCount() - t1.getPlayerCount();
		}
		if (!ascending) {
			// The two extremes are swapped explicitly, because negating Integer.MIN_VALUE
			// overflows back to itself.
			if (v != Integer.MAX_VALUE) {
				if (v != Integer.MIN_VALUE) {
					v = -v;
				} else {
					v = Integer.MAX_VALUE;
				}
			} else {
				v = Integer.MIN_VALUE;
			}
		}
		return v;
	}
}
