package com.lanveria.entity.match;

import java.util.Comparator;

import com.lanveria.db.RoomInfo;

/**
 * The Class TableComparator.
 */
class TableComparator implements Comparator
{
	private final int sortKey;
	private final boolean ascending;
	final MatchTableManager manager;

	/**
	 * Instantiates a new table comparator.
	 *
	 * @param manager the manager
	 * @param sortKey the sort key
	 * @param ascending the ascending
	 */
	TableComparator(MatchTableManager manager, int sortKey, boolean ascending)
	{
		this.manager = manager;
		this.sortKey = sortKey;
		this.ascending = ascending;
	}

	@Override
	public int compare(Object left, Object right)
	{
		RoomInfo t1 = (RoomInfo)left;
		RoomInfo t2 = (RoomInfo)right;
		int diff = 0;
		// Keys 2 and 3 both compare blinds. Any other key gives 0 and keeps the existing order.
		// With ascending true the larger value comes first, because this is t2 minus t1; false
		// reverses it.
		if (sortKey == 1)
			diff = t2.getTid() - t1.getTid();
		else if (sortKey == 2)
			diff = t2.getBlind() - t1.getBlind();
		else if (sortKey == 3)
			diff = t2.getBlind() - t1.getBlind();
		else if (sortKey == 4)
			diff = t2.getPlayerCount() - t1.getPlayerCount();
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
