package com.lanveria.db;

/**
 * One tournament table of the match list, built from a Tables.getTablesInfo row and kept in
 * DataStore between visits.
 */
public class RoomInfo {
	private int tid;
	private int tableMoney;
	private int state;
	private int smallBlind;
	private int bigBlind;
	private String tableName;
	private int minBuyIn;
	private int maxBuyIn;
	/** Column 9 of the row: the entrants so far, shown against the seat count. */
	private int level;
	private int roomType;
	private int minMoney;
	private int maxMoney;
	private int seatCount;

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	/** The entry fee: the table money from the zone list. */
	public int getFee() {
		return tableMoney;
	}

	public void setTableMoney(Integer tableMoney) {
		this.tableMoney = tableMoney == null ? 0 : tableMoney.intValue();
	}

	public int getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state == null ? 0 : state.intValue();
	}

	public int getBlind() {
		return smallBlind;
	}

	public void setSmallBlind(int smallBlind) {
		this.smallBlind = smallBlind;
	}

	public void setBigBlind(int bigBlind) {
		this.bigBlind = bigBlind;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public int getBuyIn() {
		return minBuyIn;
	}

	public void setMinBuyIn(int minBuyIn) {
		this.minBuyIn = minBuyIn;
	}

	public void setMaxBuyIn(int maxBuyIn) {
		this.maxBuyIn = maxBuyIn;
	}

	public int getPlayerCount() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getTableType() {
		return roomType;
	}

	public void setRoomType(int roomType) {
		this.roomType = roomType;
	}

	public void setMinMoney(int minMoney) {
		this.minMoney = minMoney;
	}

	public void setMaxMoney(int maxMoney) {
		this.maxMoney = maxMoney;
	}

	public int getMaxPlayers() {
		return seatCount;
	}

	public void setSeatCount(int seatCount) {
		this.seatCount = seatCount;
	}

	/** The row as stored by DataStore: every field in declaration order. */
	Object[] toRow() {
		return new Object[] { tid, tableMoney, state, smallBlind, bigBlind, tableName, minBuyIn, maxBuyIn, level,
				roomType, minMoney, maxMoney, seatCount };
	}

	static RoomInfo fromRow(android.database.Cursor c) {
		RoomInfo t = new RoomInfo();
		t.tid = c.getInt(0);
		t.tableMoney = c.getInt(1);
		t.state = c.getInt(2);
		t.smallBlind = c.getInt(3);
		t.bigBlind = c.getInt(4);
		t.tableName = c.getString(5);
		t.minBuyIn = c.getInt(6);
		t.maxBuyIn = c.getInt(7);
		t.level = c.getInt(8);
		t.roomType = c.getInt(9);
		t.minMoney = c.getInt(10);
		t.maxMoney = c.getInt(11);
		t.seatCount = c.getInt(12);
		return t;
	}
}
