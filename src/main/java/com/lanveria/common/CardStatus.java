package com.lanveria.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The board cards that are part of the local player's best hand so far; the board panel marks
 * them. Filled by ChatController.update.
 */
public class CardStatus {
	public static List<Integer> openedCards = new ArrayList<Integer>();
}
