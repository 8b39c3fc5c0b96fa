/*
 * Orders PromoItem objects by ascending rank, and equal ranks compare as 0; any other element type
 * fails the cast with ClassCastException.
 */
package com.lanveria.entity.huodong;

import java.util.Comparator;

class ItemRankComparator implements Comparator {
	final ActivityPage host;

	@Override
	public int compare(Object l, Object r) {
		return compareByRank((PromoItem) l, (PromoItem) r);
	}

	public int compareByRank(PromoItem l, PromoItem r) {
		return l.rank > r.rank ? 1 : (l.rank < r.rank ? -1 : 0);
	}

	ItemRankComparator(ActivityPage host) {
		this.host = host;
	}
}
