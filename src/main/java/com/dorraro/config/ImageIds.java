/*
 * Turns a card code into the drawable of its face, or the card back when it is out of range, and
 * into a text name. Both methods read the suit from the bits above the low byte and the rank from
 * the low byte.
 */
package com.dorraro.config;

import com.lanveria.androidmarket.kakao.R;

/**
 * Card images. A card code is suit * 256 + rank: suit 1 diamonds, 2 clubs, 3 hearts, 4 spades;
 * rank 2..14 with 14 the ace. Anything else gets the card back.
 */
public class ImageIds {
	/**
	 * Rows follow suit codes 1..4 and columns ranks 2..14, so a card sits at [suit - 1][rank - 2].
	 * For example, 3 * 256 + 12 = 780 gives suit 3 and rank 12, which is FACES[2][10], the queen
	 * of hearts.
	 */
	private static final int[][] FACES = {
			{ R.drawable.card_diamonds_2, R.drawable.card_diamonds_3, R.drawable.card_diamonds_4, R.drawable.card_diamonds_5, R.drawable.card_diamonds_6, R.drawable.card_diamonds_7, R.drawable.card_diamonds_8, R.drawable.card_diamonds_9, R.drawable.card_diamonds_10, R.drawable.card_diamonds_j, R.drawable.card_diamonds_q, R.drawable.card_diamonds_k, R.drawable.card_diamonds_a },
			{ R.drawable.card_clubs_2, R.drawable.card_clubs_3, R.drawable.card_clubs_4, R.drawable.card_clubs_5, R.drawable.card_clubs_6, R.drawable.card_clubs_7, R.drawable.card_clubs_8, R.drawable.card_clubs_9, R.drawable.card_clubs_10, R.drawable.card_clubs_j, R.drawable.card_clubs_q, R.drawable.card_clubs_k, R.drawable.card_clubs_a },
			{ R.drawable.card_hearts_2, R.drawable.card_hearts_3, R.drawable.card_hearts_4, R.drawable.card_hearts_5, R.drawable.card_hearts_6, R.drawable.card_hearts_7, R.drawable.card_hearts_8, R.drawable.card_hearts_9, R.drawable.card_hearts_10, R.drawable.card_hearts_j, R.drawable.card_hearts_q, R.drawable.card_hearts_k, R.drawable.card_hearts_a },
			{ R.drawable.card_spades_2, R.drawable.card_spades_3, R.drawable.card_spades_4, R.drawable.card_spades_5, R.drawable.card_spades_6, R.drawable.card_spades_7, R.drawable.card_spades_8, R.drawable.card_spades_9, R.drawable.card_spades_10, R.drawable.card_spades_j, R.drawable.card_spades_q, R.drawable.card_spades_k, R.drawable.card_spades_a } };

	public static int getCardResId(int card) {
		// A negative code shifts to a negative suit, which the range check sends to the card back.
		int suit = card >> 8;
		int rank = card & 0xff;
		if (suit < 1 || suit > 4 || rank < 2 || rank > 14) {
			return R.drawable.card_back;
		}
		return FACES[suit - 1][rank - 2];
	}

	/**
	 * Index 0 is empty so a suit code indexes this array directly.
	 */
	private static final String[] SUITS = { "", "diamonds", "clubs", "hearts", "spades" };

	/** The card as "suit#rank" (e.g. "hearts#12"), as the hand record list reads it. */
	public static String getCardImage(int card) {
		// Only the suit is checked here, so the rank is written as it stands. An unknown suit
		// gives an empty name, so card 12 gives "#12".
		int suit = card >> 8;
		return (suit >= 1 && suit <= 4 ? SUITS[suit] : "") + "#" + (card & 0xff);
	}
}
