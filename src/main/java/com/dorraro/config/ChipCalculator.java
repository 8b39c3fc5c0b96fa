package com.dorraro.config;

import com.lanveria.androidmarket.kakao.R;

/**
 * Turns an amount into a short stack of chip images for drawing: the largest chip values first,
 * at most max chips.
 */
public class ChipCalculator {
	private static final ChipCalculator instance = new ChipCalculator();
	private static final long[] VALUES = { 1000000L, 10000L, 1000L, 100L, 1L };
	private static final int[] IMAGES = { R.drawable.chip_200, R.drawable.chip_80, R.drawable.chip_20, R.drawable.chip_4, R.drawable.chip };

	public static ChipCalculator getInstance() {
		return instance;
	}

	/**
	 * Fills ids with chip drawables for the amount and returns how many were filled (at most max
	 * and ids.length). With oneOfEach, a value appears once however often it fits.
	 */
	public int split(long amount, boolean oneOfEach, int[] ids, int max) {
		int n = 0;
		int limit = Math.min(max, ids.length);
		long rest = amount;
		for (int i = 0; i < VALUES.length && n < limit && rest > 0; i++) {
			long times = rest / VALUES[i];
			if (times <= 0) {
				continue;
			}
			rest -= times * VALUES[i];
			for (long t = 0; t < (oneOfEach ? 1 : times) && n < limit; t++) {
				ids[n++] = IMAGES[i];
			}
		}
		return n;
	}
}
