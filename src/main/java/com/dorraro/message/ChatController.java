package com.dorraro.message;

import android.speech.tts.TextToSpeech;

import com.lanveria.common.CardSettings;
import com.lanveria.common.CardStatus;
import com.lanveria.common.CardTypeHelper;
import com.lanveria.common.LanveriaApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The table state of the room (despite its name): the local seat and the seat rotation, the stakes
 * and buy-in limits, the current turn (button mode, call amount, raise range), the hand result,
 * the selected action buttons and the room's flags. The inbound handlers fill it; the surfaces and
 * touch handlers read it.
 */
public class ChatController {
	private static final ChatController instance = new ChatController();

	public static ChatController getInstance() {
		return instance;
	}

	// plain flags other screens set or read directly
	public int hintEnabled = 1;
	public int hintLevel = 0;
	public int hintType = 0;
	public boolean menuShown = false;
	public int platform = 0;
	public boolean pointerArrowShown = false;
	public boolean pointerEnabled = true;
	public int roomState = 0;
	public int roomType = 0;
	public int ttype = 0;
	public int zoneFlag = 0;
	/** 1 while the dealer tip may show for this hand. */
	public int dealerState = 0;

	// the table
	private String roomName = "";
	private int tableId;
	private int roomFlag;
	private long minStake;
	private long maxStake;
	private long smallBlind;
	private long bigBlind;
	private long minBuyIn;
	private long maxBuyIn;
	private int maxPlayers = 9;
	private int roomLevel;
	private int turnSeconds = 15;
	private int seatCount;

	// the local seat
	private boolean seated;
	private int mySeatId;
	private int seatOffset;
	private boolean seatGuideVisible = true;

	// the hand
	private boolean started;
	private int activeSeat;
	private int buttonMode;
	private long callChips;
	private long minChipIn;
	private long maxChipIn;
	private int callCount;
	private int selectedButton;
	private int actionSent;
	private int pressedButton;
	private int pressedSeat;
	private int betAction;
	private long bet;
	private long winnings;
	/** 1 the local player won the last hand, 2 lost it, 0 neither. */
	private int lastResult;
	private String cardTypeInfo = "";
	private boolean roomActive;

	// small things the popups and panels keep here
	private int requestState;
	private int sitStatus;
	private int sitMode;
	private int chipLevel;
	private int viewMode;
	private int titleLevel;
	private int matchCount;
	private int guideStep;
	private int sortOrder;
	private int rotation;
	private boolean rotating;
	private String goldBoxText = "";
	private boolean rewardAvailable;
	private int rewardState;
	private boolean treasureBusy;
	private boolean chatShowing;
	private int touchX;
	private int touchY;
	private final Set<Integer> friends = new HashSet<Integer>();
	private long lastFriendRequestTime;
	private final List<String> chatLines = new ArrayList<String>();
	private TextToSpeech speech;
	private final List<String> pendingSpeech = new ArrayList<String>();
	private boolean speechReady;

	/** Resets the view state when a surface is built. */
	public void init() {
		selectedButton = 0;
		pressedButton = 0;
		pressedSeat = 0;
		actionSent = 0;
		touchX = 0;
		touchY = 0;
	}

	/** Forgets the table: seats, hand and chat, as when entering another table. */
	public void clearAll() {
		seated = false;
		mySeatId = 0;
		seatOffset = 0;
		seatCount = 0;
		clearHand();
		lastResult = 0;
		chatLines.clear();
		roomActive = false;
	}

	/** Clears the turn and the hand, at a new hand and after a showdown. */
	public void clearHand() {
		started = false;
		activeSeat = 0;
		buttonMode = 0;
		callChips = 0;
		minChipIn = 0;
		maxChipIn = 0;
		callCount = 0;
		selectedButton = 0;
		actionSent = 0;
		bet = 0;
		cardTypeInfo = "";
	}

	/**
	 * Recomputes, from the local player's cards and the board, the hand type (text and title
	 * level 1 royal flush .. 10 high card) and which hole and board cards make the best five.
	 */
	public void update() {
		RoomPlayer self = RoomPlayer.getSelf();
		int[] board = MessageCenter.getInstance().getBoardCards();
		if (self == null || self.getCard1() <= 0 || self.getCard2() <= 0 || board.length < 3) {
			cardTypeInfo = "";
			titleLevel = 0;
			CardSettings.maxCardIds = new ArrayList<Integer>();
			CardStatus.openedCards = new ArrayList<Integer>();
			return;
		}
		int[] cards = new int[board.length + 2];
		cards[0] = self.getCard1();
		cards[1] = self.getCard2();
		System.arraycopy(board, 0, cards, 2, board.length);
		int[] best = new int[5];
		long score = CardTypeHelper.getInstance().evaluate(cards, best);
		List<Integer> hole = new ArrayList<Integer>();
		List<Integer> open = new ArrayList<Integer>();
		for (int c : best) {
			if (c == cards[0] || c == cards[1]) {
				hole.add(c);
			} else {
				open.add(c);
			}
		}
		CardSettings.maxCardIds = hole;
		CardStatus.openedCards = open;
		titleLevel = 11 - CardTypeHelper.getInstance().getType(score);
		cardTypeInfo = CardTypeHelper.getInstance().getCardType(cards, best);
	}

	// ---- seats: server seats 1..9; display slots put the local seat at slot 5

	public int getSeatSlot(int serverSeat) {
		if (serverSeat <= 0) {
			return serverSeat;
		}
		return (serverSeat - 1 + seatOffset + 9) % 9 + 1;
	}

	public int mapSeat(int slot) {
		if (slot <= 0) {
			return slot;
		}
		return (slot - 1 - seatOffset + 18) % 9 + 1;
	}

	public void setSeatOffset(int offset) {
		this.seatOffset = offset;
	}

	public int getSeatId() {
		return seated ? mySeatId : 0;
	}

	public void setMySeatId(int seat) {
		this.mySeatId = seat;
	}

	/** The seat chosen for a match sit-down, before the server confirms it. */
	public void setSeat(int seat) {
		this.mySeatId = seat;
	}

	public boolean isSeated() {
		return seated;
	}

	public void setSeated(boolean seated) {
		this.seated = seated;
		if (!seated) {
			seatOffset = 0;
		}
	}

	/** True once the seats are turned around the local player's seat (the touch handlers then map seats). */
	public boolean isWatching() {
		return seated;
	}

	/** True while the local player holds cards in the running hand. */
	public boolean isInGame() {
		RoomPlayer self = RoomPlayer.getSelf();
		return self != null && started && self.getState() == 22;
	}

	/** Seated but not in the running hand (folded, out or waiting). */
	public boolean isOutOfRound() {
		RoomPlayer self = RoomPlayer.getSelf();
		return self != null && self.getState() != 22;
	}

	public boolean canStand() {
		return seated;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void setMaxPlayers(int layout) {
		this.maxPlayers = layout;
	}

	public void setSeatCount(int n) {
		this.seatCount = n;
	}


	public void setSeatGuideVisible(boolean visible) {
		this.seatGuideVisible = visible;
	}


	// ---- the table

	public void setRoomName(String name) {
		this.roomName = name;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setTableId(int tid) {
		this.tableId = tid;
	}


	public void setRoomFlag(int flag) {
		this.roomFlag = flag;
	}

	public void setMinStake(long v) {
		this.minStake = v;
	}

	public void setMaxStake(long v) {
		this.maxStake = v;
	}

	public void setBlinds(long sb, long bb) {
		this.smallBlind = sb;
		this.bigBlind = bb;
	}

	/** The small blind. */
	public long getBlind() {
		return smallBlind;
	}

	/** The big blind. */
	public long getBetLimit() {
		return bigBlind;
	}

	public void setBuyIn(long min, long max) {
		this.minBuyIn = min;
		this.maxBuyIn = max;
	}

	/** Sit buy-in range; before the snapshot arrives the login stakes stand in. */
	public long getMinBuyIn() {
		return minBuyIn > 0 ? minBuyIn : minStake;
	}

	public long getMaxBuyIn() {
		return maxBuyIn > 0 ? maxBuyIn : maxStake;
	}

	/** Room level: 1 is the newcomer level (AppConfig.rewardStep). */
	public int getChipCount() {
		return roomLevel;
	}

	public void setRoomLevel(int level) {
		this.roomLevel = level;
	}

	public int getRoomType() {
		return roomType;
	}

	public int getTurnSeconds() {
		return turnSeconds;
	}

	public void setTurnSeconds(int s) {
		this.turnSeconds = s;
	}

	/** Room flag bit 1: the hand-guess (hand card) game is offered. */
	public boolean isHandCardAllowed() {
		return (roomFlag & 1) != 0;
	}

	/** Room flag bit 2: a special room (the local seat's timer is drawn differently). */
	public boolean isSpecialRoom() {
		return (roomFlag & 2) != 0;
	}

	/** Room flag bit 4 switches friend requests off. */
	public boolean isFriendEnabled() {
		return (roomFlag & 4) == 0;
	}

	/** Room flag bit 8 switches paid expressions off. */
	public boolean canSendExpression() {
		return (roomFlag & 8) == 0;
	}

	/** One expression costs a tenth of the big blind, at least 1. */
	public int getExpressionCost() {
		return (int) Math.max(1, bigBlind / 10);
	}

	public boolean isVipShown() {
		return true;
	}

	public boolean isTipHidden() {
		return !started;
	}

	// ---- the hand and the turn

	public boolean isStarted() {
		return started;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	public boolean isRoomActive() {
		return roomActive;
	}

	public void setRoomActive(boolean active) {
		this.roomActive = active;
	}

	public int getActiveSeat() {
		return activeSeat;
	}

	/** Sets the turn: seat, button mode (1 pre-select ... 6), amount to call and raise range. */
	public void setTurn(int seat, int mode, long call, long minRaise, long maxRaise) {
		this.activeSeat = seat;
		this.buttonMode = seat == getSeatId() ? mode : 1;
		this.callChips = call;
		this.minChipIn = minRaise;
		this.maxChipIn = maxRaise;
		this.actionSent = 0;
	}

	public int getButtonMode() {
		return buttonMode;
	}

	public long getCallChips() {
		return callChips;
	}

	public long getMinChipIn() {
		return minChipIn;
	}

	public long getMaxChipIn() {
		return maxChipIn;
	}

	public int getCallCount() {
		return callCount;
	}

	public void setCallCount(int n) {
		this.callCount = n;
	}

	public int getSelectedButton() {
		return selectedButton;
	}

	public void setSelectedButton(int b) {
		this.selectedButton = b;
	}

	public void setActionSent(int sent) {
		this.actionSent = sent;
		if (sent != 0) {
			buttonMode = 0;
		}
	}


	public int getPressedButton() {
		return pressedButton;
	}

	public void setPressedButton(int b) {
		this.pressedButton = b;
	}

	public void setPressedSeat(int seat) {
		this.pressedSeat = seat;
	}

	public void setBetAction(int a) {
		this.betAction = a;
	}

	public long getBet() {
		return bet;
	}

	public void setBet(long bet) {
		this.bet = bet;
	}

	public long getWinnings() {
		return winnings;
	}

	/** Stores the local player's result of a hand: positive won, negative lost. */
	public void setWinnings(long w) {
		this.winnings = w;
		this.lastResult = w > 0 ? 1 : (w < 0 ? 2 : 0);
	}

	public boolean isWinState() {
		return lastResult == 1;
	}

	public boolean isLoseState() {
		return lastResult == 2;
	}

	public String getCardTypeInfo() {
		return cardTypeInfo;
	}

	// ---- requests the popups mark

	public void setState(int s) {
		this.requestState = s;
	}

	public void setStatus(int s) {
		this.sitStatus = s;
	}

	public void setMode(int m) {
		this.sitMode = m;
	}

	public void setLevel(int l) {
		this.chipLevel = l;
	}

	// ---- panels

	public int getViewMode() {
		return viewMode;
	}

	public int getTitleLevel() {
		return titleLevel;
	}

	public int getMatchCount() {
		return matchCount;
	}

	public void setMatchCount(int n) {
		this.matchCount = n;
	}

	public int getGuideStep() {
		return guideStep;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public int getRotation() {
		return rotation;
	}

	public void setRotation(int r) {
		this.rotation = r;
	}

	/** The dealer swings while the treasure reward is waiting. */
	public boolean isRotating() {
		return rotating || rewardAvailable;
	}

	/** The treasure box text: a countdown "mm:ss", or the get-goldbox label when ready. */
	public String getGoldBoxText() {
		return goldBoxText;
	}

	public void setTimerText(String text) {
		this.goldBoxText = text;
	}

	public void setRewardAvailable(boolean available) {
		this.rewardAvailable = available;
	}

	public void setRewardState(int state) {
		this.rewardState = state;
		// the treasure reply has come: the box may be asked again
		this.treasureBusy = false;
	}

	public boolean isTreasureBusy() {
		return treasureBusy;
	}

	public void setTreasureBusy(boolean busy) {
		this.treasureBusy = busy;
	}

	public void resetTouchX(int x) {
		this.touchX = x;
	}

	public void resetTouchY(int y) {
		this.touchY = y;
	}

	// ---- chat, hints and speech

	public void setChatShowing(boolean showing) {
		this.chatShowing = showing;
	}

	/** Keeps the last 50 chat lines as "name: text" (or just the text without a name). */
	public void appendChat(String name, String text) {
		chatLines.add(name == null || name.length() == 0 ? text : name + ": " + text);
		if (chatLines.size() > 50) {
			chatLines.remove(0);
		}
	}

	public List<String> getChatLines() {
		return chatLines;
	}


	/** Reads the text aloud with the platform speech engine, created on first use. */
	public void speak(String text) {
		if (LanveriaApp.getInstance() == null || LanveriaApp.getInstance().muted) {
			return;
		}
		if (speech == null) {
			pendingSpeech.add(text);
			speech = new TextToSpeech(LanveriaApp.getInstance().getApplicationContext(), new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					synchronized (pendingSpeech) {
						if (status == TextToSpeech.SUCCESS) {
							speech.setLanguage(Locale.getDefault());
							for (String queued : pendingSpeech) {
								speech.speak(queued, TextToSpeech.QUEUE_ADD, null, null);
							}
						}
						pendingSpeech.clear();
						speechReady = true;
					}
				}
			});
			return;
		}
		synchronized (pendingSpeech) {
			if (!speechReady) {
				pendingSpeech.add(text);
				return;
			}
		}
		speech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
	}

	// ---- friends made at the table

	public boolean isFriend(int uid) {
		return friends.contains(uid);
	}

	public void removeFriend(int uid) {
		friends.remove(uid);
	}

	/** status 0 is a request sent or accepted; added marks the pair as friends. */
	public void updateFriendStatus(int uid, int status, boolean added) {
		if (added) {
			friends.add(uid);
		} else {
			friends.remove(uid);
		}
	}

	/** One friend request per 30 seconds. */
	public boolean hasFreeFriendSlot() {
		return System.currentTimeMillis() - lastFriendRequestTime > 30000L;
	}

	public void setLastFriendRequestTime(long t) {
		this.lastFriendRequestTime = t;
	}
}
