/*
 * Orders rank entries by ascending rank, so rank 1 comes before rank 3, and treats equal ranks as
 * equal; any other object type throws ClassCastException.
 */
package com.lanveria.entity.billboard;

import java.util.Comparator;

class RankComparator implements Comparator {
	final BillboardManager adapter;

	RankComparator(BillboardManager adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Object first, Object second) {
		RankEntry firstEntry = (RankEntry) first;
		RankEntry secondEntry = (RankEntry) second;
		if (firstEntry.rank > secondEntry.rank)
			return 1;
		if (firstEntry.rank < secondEntry.rank)
			return -1;
		return 0;
	}
}
