package com.lanveria.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The local player's hole cards that are part of the best hand so far; the seat renderer marks
 * them. Filled by ChatController.update.
 */
public class CardSettings {
	public static List<Integer> maxCardIds = new ArrayList<Integer>();
}
