package com.dorraro.manager;

import com.dorraro.RoomActivity;
import com.dorraro.animation.SeatTimerAnimation;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;
import com.dorraro.message.RoomStatus;
import com.dorraro.socket.Packet;
import com.dorraro.socket.RoomSocket;
import com.dorraro.socket.SocketProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the table packets (snapshot, sit and stand, hand start, hole cards, turns, actions,
 * board, pots, showdown, money) into the room model and starts the table's tasks: it dismisses
 * the loading view once the snapshot is in, offers the buy-in popup when the local player runs
 * out of chips, loads avatars and answers the turn with a pre-selected action. Runs on the UI
 * thread; a packet cut short is dropped.
 */
public class RoomResultManager {
	final RoomActivity roomActivity;
	/** The seat the buy-in popup is for. */
	int buyChipCallback;
	private final RoomSocket socket;

	public RoomResultManager(RoomActivity roomActivity, RoomSocket socket) {
		this.roomActivity = roomActivity;
		this.socket = socket;
	}

	public void handle(Packet p) {
		p.beginRead();
		switch (p.getCmd()) {
		case SocketProtocol.RSP_TABLE_INFO:
			readTableInfo(p);
			break;
		case SocketProtocol.RSP_SIT:
			readSit(p);
			break;
		case SocketProtocol.RSP_STAND:
			readStand(p);
			break;
		case SocketProtocol.RSP_HAND_START:
			readHandStart(p);
			break;
		case SocketProtocol.RSP_HOLE_CARDS:
			readHoleCards(p);
			break;
		case SocketProtocol.RSP_TURN:
			readTurn(p);
			break;
		case SocketProtocol.RSP_ACTION:
			readAction(p);
			break;
		case SocketProtocol.RSP_BOARD:
			readBoard(p);
			break;
		case SocketProtocol.RSP_POTS:
			readPots(p);
			break;
		case SocketProtocol.RSP_SHOWDOWN:
			readShowdown(p);
			break;
		case SocketProtocol.RSP_MONEY:
			readMoney(p);
			break;
		default:
			break;
		}
	}

	/** The snapshot: table settings, board, then every seated player. */
	private void readTableInfo(Packet p) {
		int layout = p.readByte();
		long sb = p.readInt64();
		long bb = p.readInt64();
		long minBuy = p.readInt64();
		long maxBuy = p.readInt64();
		p.readShort(); // dealer seat
		int seconds = p.readInt();
		int level = p.readInt();
		int[] board = readCards(p, 5);
		int n = p.readInt();
		if (p.isReadError()) {
			return;
		}
		ChatController cc = ChatController.getInstance();
		cc.setMaxPlayers(layout);
		cc.setBlinds(sb, bb);
		cc.setBuyIn(minBuy, maxBuy);
		cc.setTurnSeconds(seconds);
		if (level != cc.getChipCount()) { // the level comes after the login's hint: tell it again
			cc.setRoomLevel(level);
			roomActivity.speakHintText();
		}
		MessageCenter.getInstance().setBoardCards(board);
		for (int i = 0; i < n; i++) {
			if (!readPlayer(p, false)) {
				return;
			}
		}
		cc.setSeatCount(MessageCenter.getInstance().getPlayerCount());
		cc.setRoomActive(true);
		new ReloadRoomTask(this, 100, null).send();
		new DismissPopupTask(this, 100, null).send();
	}

	private int[] readCards(Packet p, int n) {
		int[] cards = new int[n];
		for (int i = 0; i < n; i++) {
			cards[i] = p.readShort();
		}
		return cards;
	}

	/**
	 * One player: short seat, int uid, str name, i64 chips, i64 bet, int state, short card1,
	 * short card2, str info JSON. The local player goes through processSitSuccess.
	 */
	private boolean readPlayer(Packet p, boolean justSat) {
		int seat = p.readShort();
		int uid = p.readInt();
		String name = p.readString();
		long chips = p.readInt64();
		long bet = p.readInt64();
		int state = p.readInt();
		int c1 = p.readShort();
		int c2 = p.readShort();
		String info = p.readString();
		if (p.isReadError() || seat < 1 || seat > 9) {
			return false;
		}
		JSONObject json = null;
		try {
			json = info.length() > 0 ? new JSONObject(info) : null;
		} catch (JSONException e) {
			json = null;
		}
		if (uid == com.lanveria.message.MessageCenter.getInstance().getMid()) {
			socket.getLoginHandler().processSitSuccess(seat, "", chips, Math.max(c1, 0), Math.max(c2, 0));
			RoomStatus.getInstance().setStatus(0);
			RoomPlayer self = MessageCenter.getInstance().getPlayer(seat);
			if (self != null) {
				self.setUid(uid);
				self.setCurrentBet(bet);
				self.setUserInfo(json);
				if (!justSat) {
					self.setState(state);
				} else {
					// seated: the treasure box starts counting, as on a bind with a seat
					roomActivity.startTreasureTask(0);
				}
				if (json != null && json.optString("mbig").length() > 0) {
					new JsonAvatarLoadTask(this, 100, null, json, self).send();
				}
			}
			return true;
		}
		RoomPlayer player = new RoomPlayer();
		player.setSeatId(seat);
		player.setUid(uid);
		player.setName(name);
		player.setChips(chips);
		player.setCurrentBet(bet);
		player.setState(state);
		player.setFirstCard(Math.max(c1, 0));
		player.setSecondCard(Math.max(c2, 0));
		player.setUserInfo(json);
		MessageCenter.getInstance().setPlayer(seat, player);
		String url = player.getAvatarUrl();
		if (url != null && url.length() > 0) {
			if (MessageCenter.getInstance().getCachedAvatar(url) != null) {
				player.setAvatar(MessageCenter.getInstance().getCachedAvatar(url));
			} else {
				new ImageLoadTask(this, 100, null, url, player).send();
			}
		}
		return true;
	}

	private void readSit(Packet p) {
		readPlayer(p, true);
		ChatController.getInstance().setSeatCount(MessageCenter.getInstance().getPlayerCount());
	}

	/** short seat: the seat is empty now. */
	private void readStand(Packet p) {
		int seat = p.readShort();
		if (p.isReadError()) {
			return;
		}
		MessageCenter.getInstance().removePlayer(seat);
		ChatController cc = ChatController.getInstance();
		if (seat == cc.getSeatId()) {
			cc.setSeated(false);
			cc.setMySeatId(0);
			cc.clearHand();
			// Stood up without the money for another buy-in: keep watching or go back.
			if (com.lanveria.message.MessageCenter.getInstance().getMmoney() < cc.getMinBuyIn()) {
				new ContinueWatchTask(this, 100, roomActivity.getString(com.lanveria.androidmarket.kakao.R.string.room_money_less)).send();
			}
		}
		cc.setSeatCount(MessageCenter.getInstance().getPlayerCount());
	}

	/** short dealer, short small blind seat, short big blind seat, i64 sb, i64 bb. */
	private void readHandStart(Packet p) {
		p.readShort();
		int sbSeat = p.readShort();
		int bbSeat = p.readShort();
		long sb = p.readInt64();
		long bb = p.readInt64();
		if (p.isReadError()) {
			return;
		}
		ChatController cc = ChatController.getInstance();
		cc.clearHand();
		cc.setBlinds(sb, bb);
		cc.setStarted(true);
		cc.setWinnings(0);
		cc.dealerState = 1;
		MessageCenter center = MessageCenter.getInstance();
		center.setBoardCards(new int[0]);
		center.setPots(new long[0]);
		center.seatState.set(0);
		for (int seat = 1; seat <= 9; seat++) {
			RoomPlayer player = center.getPlayer(seat);
			if (player != null) {
				synchronized (player) {
					player.resetHand();
					player.setSubtitle("");
					player.setState(player.getChips() > 0 ? 22 : player.getState() == 21 ? 21 : 0); // out of a match stays out
				}
			}
		}
		postBlind(sbSeat, sb);
		postBlind(bbSeat, bb);
		new HandcardUnselResetTask(this, 100, null).send();
	}

	private void postBlind(int seat, long amount) {
		RoomPlayer player = MessageCenter.getInstance().getPlayer(seat);
		if (player != null) {
			synchronized (player) {
				long paid = Math.min(amount, player.getChips());
				player.setChips(player.getChips() - paid);
				player.setCurrentBet(paid);
			}
		}
	}

	/** short card1, short card2: the local player's hole cards. */
	private void readHoleCards(Packet p) {
		int c1 = p.readShort();
		int c2 = p.readShort();
		if (p.isReadError()) {
			return;
		}
		RoomPlayer self = RoomPlayer.getSelf();
		if (self != null) {
			synchronized (self) {
				self.setFirstCard(c1);
				self.setSecondCard(c2);
				self.setState(22);
			}
		}
		ChatController.getInstance().update();
	}

	/**
	 * short seat, int seconds, int button mode, i64 call, i64 min raise, i64 max raise. The timer
	 * starts on the seat; on the local turn a pre-selected button acts at once.
	 */
	private void readTurn(Packet p) {
		int seat = p.readShort();
		int seconds = p.readInt();
		int mode = p.readInt();
		long call = p.readInt64();
		long minRaise = p.readInt64();
		long maxRaise = p.readInt64();
		if (p.isReadError()) {
			return;
		}
		ChatController cc = ChatController.getInstance();
		cc.setTurnSeconds(seconds);
		int preselected = cc.getSelectedButton();
		cc.setTurn(seat, mode, call, minRaise, maxRaise);
		MessageCenter.getInstance().addAnimation(new SeatTimerAnimation(seat));
		if (seat == cc.getSeatId() && preselected != 0) {
			autoAct(preselected, call);
		}
	}

	/** 1 check, or fold when a bet is open; 2 and 3 call (or check when nothing is owed). */
	private void autoAct(int preselected, long call) {
		ChatController cc = ChatController.getInstance();
		String mtkey = com.lanveria.message.MessageCenter.getInstance().getMtkey();
		cc.setSelectedButton(0);
		if (call <= 0) {
			socket.sendAction(2, 0, mtkey);
		} else if (preselected == 1) {
			socket.sendAction(1, 0, mtkey);
		} else {
			socket.sendAction(3, call, mtkey);
		}
		cc.setActionSent(1);
	}

	/** short seat, int type (1 fold, 2 check, 3 call, 4 bet/raise, 5 blind), i64 bet, i64 chips, int state. */
	private void readAction(Packet p) {
		int seat = p.readShort();
		int type = p.readInt();
		long bet = p.readInt64();
		long chips = p.readInt64();
		int state = p.readInt();
		if (p.isReadError()) {
			return;
		}
		RoomPlayer player = MessageCenter.getInstance().getPlayer(seat);
		if (player != null) {
			synchronized (player) {
				player.setCurrentBet(bet);
				player.setChips(chips);
				player.setState(state);
				player.setSubtitle(actionLabel(type));
			}
		}
		ChatController cc = ChatController.getInstance();
		if (seat == cc.getSeatId()) {
			cc.setBet(bet);
		}
		if (bet > cc.getBet() && cc.getSelectedButton() == 2) {
			// a raise voids "call this amount"
			cc.setSelectedButton(0);
		}
		SeatTimerAnimation timer = MessageCenter.getInstance().getSeatTimer();
		if (timer != null && timer.getPlayerIndex() == seat) {
			timer.finish();
		}
	}

	private String actionLabel(int type) {
		int id;
		switch (type) {
		case 1:
			id = com.lanveria.androidmarket.kakao.R.string.fold;
			break;
		case 2:
			id = com.lanveria.androidmarket.kakao.R.string.look;
			break;
		case 3:
			id = com.lanveria.androidmarket.kakao.R.string.goon;
			break;
		case 4:
			id = com.lanveria.androidmarket.kakao.R.string.add;
			break;
		default:
			return "";
		}
		return roomActivity.getString(id);
	}

	/** Five board card shorts, -1 for an empty slot. The round's bets go to the pot. */
	private void readBoard(Packet p) {
		int[] board = readCards(p, 5);
		if (p.isReadError()) {
			return;
		}
		MessageCenter center = MessageCenter.getInstance();
		center.setBoardCards(board);
		for (int seat = 1; seat <= 9; seat++) {
			RoomPlayer player = center.getPlayer(seat);
			if (player != null) {
				synchronized (player) {
					player.setCurrentBet(0);
				}
			}
		}
		ChatController.getInstance().setBet(0);
		ChatController.getInstance().update();
	}

	/** int n, n x i64: main pot, then side pots. */
	private void readPots(Packet p) {
		int n = p.readInt();
		if (p.isReadError() || n < 0 || n > 9) {
			return;
		}
		long[] pots = new long[n];
		for (int i = 0; i < n; i++) {
			pots[i] = p.readInt64();
		}
		if (!p.isReadError()) {
			MessageCenter.getInstance().setPots(pots);
		}
	}

	/**
	 * int n, n x (short seat, short c1, short c2, i64 won, i64 chips, str hand name), then the
	 * winner's best five card shorts. The winners get state 3 and their best cards are marked.
	 */
	private void readShowdown(Packet p) {
		int n = p.readInt();
		if (p.isReadError() || n < 0 || n > 9) {
			return;
		}
		int[] seats = new int[n];
		long[] won = new long[n];
		long[] chips = new long[n];
		int[][] holes = new int[n][];
		for (int i = 0; i < n; i++) {
			seats[i] = p.readShort();
			holes[i] = readCards(p, 2);
			won[i] = p.readInt64();
			chips[i] = p.readInt64();
			p.readString();
		}
		int[] best = readCards(p, 5);
		if (p.isReadError()) {
			return;
		}
		MessageCenter center = MessageCenter.getInstance();
		ChatController cc = ChatController.getInstance();
		long myWin = 0;
		boolean iPlayed = false;
		for (int i = 0; i < n; i++) {
			RoomPlayer player = center.getPlayer(seats[i]);
			if (player == null) {
				continue;
			}
			synchronized (player) {
				long before = player.getChips() + player.getCurrentBet();
				if (holes[i][0] > 0) {
					player.setFirstCard(holes[i][0]);
					player.setSecondCard(holes[i][1]);
					player.setShowCards(true);
				}
				player.setChips(chips[i]);
				player.setCurrentBet(0);
				if (won[i] > 0) {
					player.setState(3);
					player.setMaxCards(best);
				}
				if (seats[i] == cc.getSeatId()) {
					iPlayed = true;
					myWin = won[i] > 0 ? won[i] : chips[i] - before;
				}
			}
		}
		center.setPots(new long[0]);
		center.setPlayedCount(center.getPlayedCount() + 1);
		SeatTimerAnimation timer = center.getSeatTimer();
		if (timer != null) {
			timer.finish();
		}
		cc.clearHand();
		cc.dealerState = 0;
		if (iPlayed) {
			cc.setWinnings(myWin);
		}
		RoomPlayer self = RoomPlayer.getSelf();
		if (self != null && self.getChips() <= 0 && com.lanveria.message.MessageCenter.getInstance().getRoomType() != 1) {
			// Out of chips at a cash table (not a match): offer a new buy-in for the same seat, or the relief when money is short.
			if (com.lanveria.message.MessageCenter.getInstance().getMmoney() >= cc.getMinBuyIn()) {
				buyChipCallback = self.getSeatId();
				new ShowChipsPopupTask(this, 100, null).sendDelayed(1500);
			} else {
				new ShowUserInfoTask(this, 100, null).sendDelayed(1500);
			}
		}
		if (MatchManager.getInstance().isMatching()) {
			new MatchUserNoticeTask(this, 100, null).sendDelayed(2000);
		}
	}

	/** short seat, int uid, i64 money: the player's money outside the table changed. */
	private void readMoney(Packet p) {
		int seat = p.readShort();
		int uid = p.readInt();
		long money = p.readInt64();
		if (p.isReadError()) {
			return;
		}
		RoomPlayer player = seat > 0 ? MessageCenter.getInstance().getPlayer(seat) : null;
		if (player != null) {
			synchronized (player) {
				player.setMoney(money);
			}
		}
		if (uid == com.lanveria.message.MessageCenter.getInstance().getMid()) {
			com.lanveria.message.MessageCenter.getInstance().setMmoney(money);
			new RoomRefreshTask(this, 100, null).send();
		}
	}
}
