package com.lanveria.php.pojo;

import java.util.Comparator;

/**
 * Orders GoodsInfo rows by price: ascending for sortOrder 0, descending otherwise.
 */
public class ChipComparator implements Comparator<Object> {
	private final int sortOrder;

	public ChipComparator(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	@Override
	public int compare(Object a, Object b) {
		int c = Float.compare(((GoodsInfo) a).price, ((GoodsInfo) b).price);
		return sortOrder == 0 ? c : -c;
	}
}
