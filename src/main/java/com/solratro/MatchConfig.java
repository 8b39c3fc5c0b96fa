/*
 * Holds the interval, base and multiple lists that parseConfig fills; a list stays null when its
 * array is absent.
 */
package com.solratro;

import java.util.List;

public class MatchConfig {
	public MatchConfig(BuyChipWindow owner) {
		this.owner = owner;
	}

	final BuyChipWindow owner;
	List intervals;
	List baseChips;
	List multiples;
}
