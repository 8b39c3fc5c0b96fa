package com.dorraro.message;

import java.util.HashMap;

/**
 * The tournament (sit-and-go) state of the table: status (0 waiting, 1 running), type, fees,
 * prizes, the local chips, rank and player count. Seats are read from the room's seat registry.
 */
public class MatchManager {
	private static final MatchManager instance = new MatchManager();

	public static MatchManager getInstance() {
		return instance;
	}

	private int matchStatus;
	private int tableId;
	private int type;
	private long entryFee;
	private long serviceFee;
	private int playerCount;
	private long firstPrize;
	private long secondPrize;
	private long thirdPrize;
	private long chips;
	private int rank;
	private int pendingCount;
	private boolean expressionForbidden;
	private final HashMap<Integer, RoomPlayer> places = new HashMap<Integer, RoomPlayer>();

	public RoomPlayer getPlayer(int seat) {
		return MessageCenter.getInstance().getPlayer(seat);
	}

	/** Forgets the match, as when leaving it or entering a plain table. */
	public void clearAll() {
		matchStatus = 0;
		type = 0;
		entryFee = 0;
		serviceFee = 0;
		playerCount = 0;
		firstPrize = 0;
		secondPrize = 0;
		thirdPrize = 0;
		chips = 0;
		rank = 0;
		pendingCount = 0;
		places.clear();
	}

	/** Leaving the match ends it for the local player: the state is cleared. */
	public void leaveMatch() {
		clearAll();
	}

	public int getMatchStatus() {
		return matchStatus;
	}

	public void setMatchStatus(int status) {
		this.matchStatus = status;
	}

	public boolean isMatching() {
		return matchStatus == 1;
	}

	public void setTableId(int tid) {
		this.tableId = tid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getEntranceFee() {
		return entryFee;
	}

	public void setEntryFee(long fee) {
		this.entryFee = fee;
	}

	public long getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(long fee) {
		this.serviceFee = fee;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	public void setPlayerCount(int n) {
		this.playerCount = n;
	}

	/** The players placed first to third (keys 1..3), for the result window. */
	public HashMap<Integer, RoomPlayer> getPlayers() {
		return places;
	}

	public void setPlace(int place, RoomPlayer player) {
		places.put(place, player);
	}

	public long getFirstCoins() {
		return firstPrize;
	}

	public void setFirstPrize(long p) {
		this.firstPrize = p;
	}

	public long getSecondCoins() {
		return secondPrize;
	}

	public void setSecondPrize(long p) {
		this.secondPrize = p;
	}

	public long getThirdCoins() {
		return thirdPrize;
	}

	public void setThirdPrize(long p) {
		this.thirdPrize = p;
	}

	/** The local player's match chips. */
	public long getHoldMoney() {
		return chips;
	}

	public void setChips(long chips) {
		this.chips = chips;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	/** Result entries still to be shown; the match info waits for them. */
	public int getPendingCount() {
		return pendingCount;
	}

	public void setPendingCount(int n) {
		this.pendingCount = n;
	}

	/** Paid expressions are off when the server forbids them, and for a player left without chips in the running match. */
	public boolean isExpressionForbidden() {
		return expressionForbidden || matchStatus == 1 && chips <= 0;
	}
}
