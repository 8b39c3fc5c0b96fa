package com.lanveria.db;

/**
 * One cash table of the hall's room list. Filled by the room manager from the zone table lists.
 */
public class RoomInfo2 {
	public int tid;
	public String roomName;
	/** Small blind; the big blind is twice this. */
	public int tblindmin;
	public long tbuymin;
	public long tbuymax;
	public int playerCount;
	public int maxPlayers;
	/** 1 when the table needs a password. */
	public int hasPassword;
	public int vipLevel;
	public int tableType;

	public int getTid() {
		return tid;
	}

	public String getRoomName() {
		return roomName;
	}

	public int getTblindmin() {
		return tblindmin;
	}

	public long getTbuymin() {
		return tbuymin;
	}

	public long getTbuymax() {
		return tbuymax;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public int hasPassword() {
		return hasPassword;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public int getTableType() {
		return tableType;
	}
}
