package com.lanveria.php.pojo;

/**
 * Goods types of the market lists; also the cache key of the prop list (PrefsCache.removeModel).
 */
public class PropType {
	/** Goods paid in, and giving, the paid currency. */
	public static final int CURRENCY = 1;
}
