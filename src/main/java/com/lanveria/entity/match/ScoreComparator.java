package com.lanveria.entity.match;

import java.util.Comparator;

import com.lanveria.db.RoomInfo;

/**
 * The Class ScoreComparator.
 */
class ScoreComparator implements Comparator
{
	private final boolean ascending;
	final MatchTableManager manager;

	/**
	 * Instantiates a new score comparator.
	 *
	 * @param manager the manager
	 * @param ascending the ascending
	 */
	ScoreComparator(MatchTableManager manager, boolean ascending)
	{
		this.manager = manager;
		this.ascending = ascending;
	}

	@Override
	public int compare(Object left, Object right)
	{
		RoomInfo t1 = (RoomInfo)left;
		RoomInfo t2 = (RoomInfo)right;
		// With ascending true, higher player counts come first; false reverses it. The subtraction
		// relies on counts small enough not to overflow an int.
		int diff = t2.getPlayerCount() - t1.getPlayerCount();
		if (!ascending)
			diff = -diff;
		return diff;
	}

	@Override
	public boolean equals(Object obj)
	{
		return true;
	}
}
