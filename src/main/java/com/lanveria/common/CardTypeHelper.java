package com.lanveria.common;

import com.lanveria.androidmarket.kakao.R;

/**
 * Hold'em hand evaluation. A card is suit * 256 + rank (suit 1..4, rank 2..14 with 14 the ace);
 * values of 0 or less are empty. The best five of up to seven cards get a score that orders hands
 * (higher wins) and a type from 1 (high card) to 10 (royal flush).
 */
public class CardTypeHelper {
	private static final CardTypeHelper instance = new CardTypeHelper();

	public static CardTypeHelper getInstance() {
		return instance;
	}

	private static final int[] NAMES = { R.string.user_gp, R.string.user_dz, R.string.user_ld, R.string.user_st, R.string.user_sz,
			R.string.user_th, R.string.user_hl, R.string.user_sty, R.string.user_ths, R.string.user_hjths };

	/**
	 * Finds the best five of the cards into best (length 5) and returns the hand type's name, or
	 * null when fewer than five cards are given.
	 */
	public String getCardType(int[] cards, int[] best) {
		long score = evaluate(cards, best);
		if (score < 0) {
			return null;
		}
		return LanveriaApp.getInstance().getString(NAMES[getType(score) - 1]);
	}

	/** The type 1..10 of a score from evaluate. */
	public int getType(long score) {
		return (int) (score >> 20);
	}

	/**
	 * Scores the best five-card hand among the cards (empty ones skipped) and copies it into best
	 * when best is not null. Returns -1 for fewer than five cards.
	 */
	public long evaluate(int[] cards, int[] best) {
		int n = 0;
		int[] c = new int[cards.length];
		for (int card : cards) {
			if (card > 0) {
				c[n++] = card;
			}
		}
		if (n < 5) {
			return -1;
		}
		long top = -1;
		int[] hand = new int[5];
		for (int a = 0; a < n; a++)
			for (int b = a + 1; b < n; b++)
				for (int d = b + 1; d < n; d++)
					for (int e = d + 1; e < n; e++)
						for (int f = e + 1; f < n; f++) {
							hand[0] = c[a];
							hand[1] = c[b];
							hand[2] = c[d];
							hand[3] = c[e];
							hand[4] = c[f];
							long s = scoreFive(hand);
							if (s > top) {
								top = s;
								if (best != null) {
									System.arraycopy(hand, 0, best, 0, 5);
								}
							}
						}
		return top;
	}

	/** type << 20 | five 4-bit ranks in order of importance. */
	private long scoreFive(int[] hand) {
		int[] count = new int[15];
		boolean flush = true;
		for (int i = 0; i < 5; i++) {
			count[hand[i] & 0xff]++;
			if ((hand[i] >> 8) != (hand[0] >> 8)) {
				flush = false;
			}
		}
		// ranks ordered by count, then by rank, both descending
		int[] order = new int[5];
		int k = 0;
		for (int times = 4; times >= 1; times--) {
			for (int r = 14; r >= 2; r--) {
				if (count[r] == times) {
					for (int t = 0; t < times; t++) {
						order[k++] = r;
					}
				}
			}
		}
		int straightHigh = 0;
		if (count[order[0]] == 1) {
			if (order[0] - order[4] == 4) {
				straightHigh = order[0];
			} else if (order[0] == 14 && order[1] == 5) {
				straightHigh = 5;
				order = new int[] { 5, 4, 3, 2, 1 };
			}
		}
		int type;
		if (straightHigh > 0 && flush) {
			type = straightHigh == 14 ? 10 : 9;
		} else if (count[order[0]] == 4) {
			type = 8;
		} else if (count[order[0]] == 3 && count[order[3]] == 2) {
			type = 7;
		} else if (flush) {
			type = 6;
		} else if (straightHigh > 0) {
			type = 5;
		} else if (count[order[0]] == 3) {
			type = 4;
		} else if (count[order[0]] == 2 && count[order[2]] == 2) {
			type = 3;
		} else if (count[order[0]] == 2) {
			type = 2;
		} else {
			type = 1;
		}
		long s = type;
		for (int i = 0; i < 5; i++) {
			s = (s << 4) | order[i];
		}
		return s;
	}
}
