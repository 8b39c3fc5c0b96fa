package com.dorraro.message;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.dorraro.animation.BaseAnimation;
import com.dorraro.animation.SeatTimerAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The room's seat registry and animation queue (also reached as RoomMessageCenter, SeatManager,
 * PlayerManager, RoomPlayerManager and AnimationManager): the players by seat 1..9, the board
 * cards (-1 empty), the pots, the queued animations with the seat timer, and the filters that
 * are run over the animations present when they are added.
 */
public class MessageCenter {
	private static final MessageCenter instance = new MessageCenter();

	public static MessageCenter getInstance() {
		return instance;
	}

	public final AtomicInteger seatCard0 = new AtomicInteger(-1);
	public final AtomicInteger seatCard1 = new AtomicInteger(-1);
	public final AtomicInteger seatCard2 = new AtomicInteger(-1);
	public final AtomicInteger seatCard3 = new AtomicInteger(-1);
	public final AtomicInteger seatCard4 = new AtomicInteger(-1);
	/** -1 while no hand is dealt (cards are drawn plainly), 0 during a hand. */
	public final AtomicInteger seatState = new AtomicInteger(-1);

	private final RoomPlayer[] players = new RoomPlayer[10];
	private final List<BaseAnimation> animations = new ArrayList<BaseAnimation>();
	private final List<AnimationVisitor> filters = new ArrayList<AnimationVisitor>();
	private SeatTimerAnimation seatTimer;
	private BaseAnimation backAnimation;
	private Object animationHandle;
	private final List<Long> pots = new ArrayList<Long>();
	private final List<String> messages = new ArrayList<String>();
	private final Map<String, Bitmap> avatars = new HashMap<String, Bitmap>();
	private int playedCount;
	private int matchRank;
	private int matchPlayers;
	private String hintText = "";

	// ---- players

	public synchronized RoomPlayer getPlayer(int seat) {
		return seat >= 1 && seat <= 9 ? players[seat] : null;
	}

	public synchronized void setPlayer(int seat, RoomPlayer player) {
		if (seat >= 1 && seat <= 9) {
			players[seat] = player;
		}
	}

	public synchronized RoomPlayer removePlayer(int seat) {
		RoomPlayer p = getPlayer(seat);
		if (p != null) {
			players[seat] = null;
		}
		return p;
	}

	public synchronized RoomPlayer findPlayer(int uid) {
		for (int i = 1; i <= 9; i++) {
			if (players[i] != null && players[i].getUid() == uid) {
				return players[i];
			}
		}
		return null;
	}

	/** Calls the listener with each taken seat in seat order until it returns false. */
	public void forEachPlayer(MessageListener listener) {
		RoomPlayer[] copy;
		synchronized (this) {
			copy = players.clone();
		}
		for (int i = 1; i <= 9; i++) {
			if (copy[i] != null && !listener.onPlayer(i, copy[i])) {
				return;
			}
		}
	}

	public synchronized int getPlayerCount() {
		int n = 0;
		for (int i = 1; i <= 9; i++) {
			if (players[i] != null) {
				n++;
			}
		}
		return n;
	}

	/** Empties the seats, the board, the pots and the animations. */
	public void clearAll() {
		synchronized (this) {
			for (int i = 0; i < players.length; i++) {
				players[i] = null;
			}
			pots.clear();
		}
		setBoardCards(new int[0]);
		seatState.set(-1);
		synchronized (animations) {
			animations.clear();
			filters.clear();
			seatTimer = null;
			backAnimation = null;
		}
	}

	// ---- board and pots

	public void setBoardCards(int[] cards) {
		AtomicInteger[] slots = { seatCard0, seatCard1, seatCard2, seatCard3, seatCard4 };
		for (int i = 0; i < 5; i++) {
			slots[i].set(i < cards.length && cards[i] > 0 ? cards[i] : -1);
		}
	}

	/** The dealt board cards, 0 to 5 of them. */
	public int[] getBoardCards() {
		int[] all = { seatCard0.get(), seatCard1.get(), seatCard2.get(), seatCard3.get(), seatCard4.get() };
		int n = 0;
		while (n < 5 && all[n] > 0) {
			n++;
		}
		int[] out = new int[n];
		System.arraycopy(all, 0, out, 0, n);
		return out;
	}

	public synchronized void setPots(long[] amounts) {
		pots.clear();
		for (long a : amounts) {
			pots.add(a);
		}
	}

	/**
	 * Copies the pots into the arrays (amount and label: "" for the main pot, "n" for side pot n)
	 * and returns how many were filled, at most max and the array lengths.
	 */
	public synchronized int fillPlayers(long[] amounts, String[] names, int max) {
		int n = Math.min(Math.min(max, pots.size()), Math.min(amounts.length, names.length));
		for (int i = 0; i < n; i++) {
			amounts[i] = pots.get(i);
			names[i] = i == 0 ? "" : String.valueOf(i);
		}
		return n;
	}

	/** The sum of the pots. */
	public synchronized int getChipCount() {
		long sum = 0;
		for (long p : pots) {
			sum += p;
		}
		return (int) Math.min(Integer.MAX_VALUE, sum);
	}

	// ---- animations

	public void addAnimation(BaseAnimation animation) {
		if (animation == null) {
			return;
		}
		synchronized (animations) {
			if (animation instanceof SeatTimerAnimation) {
				if (seatTimer != null) {
					seatTimer.finish();
				}
				seatTimer = (SeatTimerAnimation) animation;
			} else {
				animations.add(animation);
			}
		}
	}

	/** The animation drawn above all others; replaced by the next one. */
	public void setBackAnimation(BaseAnimation animation) {
		synchronized (animations) {
			backAnimation = animation;
		}
	}

	public void setAnimationHandle(Object handle) {
		this.animationHandle = handle;
	}

	/** Runs a visitor over the animations present now (and the seat timer), as the callers expect. */
	public void addFilter(AnimationVisitor filter) {
		synchronized (animations) {
			filters.add(filter);
		}
		dispatchPending();
	}

	/** Runs the queued filters over the animations (each until it returns false), then drops them. */
	public void dispatchPending() {
		List<AnimationVisitor> run;
		synchronized (animations) {
			run = new ArrayList<AnimationVisitor>(filters);
			filters.clear();
		}
		for (AnimationVisitor f : run) {
			forEach(f);
			SeatTimerAnimation t = seatTimer;
			if (t != null) {
				f.visit(-1, t);
			}
		}
	}

	/** Runs the pending filters and removes finished animations; called once per frame. */
	public void refresh() {
		dispatchPending();
		synchronized (animations) {
			for (int i = animations.size() - 1; i >= 0; i--) {
				if (animations.get(i).finished) {
					animations.remove(i);
				}
			}
		}
	}

	public void forEach(AnimationVisitor visitor) {
		List<BaseAnimation> copy;
		synchronized (animations) {
			copy = new ArrayList<BaseAnimation>(animations);
		}
		for (int i = 0; i < copy.size(); i++) {
			if (!visitor.visit(i, copy.get(i))) {
				return;
			}
		}
	}

	public void sortAnimations() {
		synchronized (animations) {
			Collections.sort(animations);
		}
	}

	/** The seat timer of the player to act. */
	public BaseAnimation getFrontAnimation() {
		return seatTimer;
	}

	public BaseAnimation getBackAnimation() {
		return backAnimation;
	}

	/** Drops the front and back animations once they are finished. */
	public void tick() {
		synchronized (animations) {
			if (seatTimer != null && seatTimer.finished) {
				seatTimer = null;
			}
			if (backAnimation != null && backAnimation.finished) {
				backAnimation = null;
			}
		}
	}

	public SeatTimerAnimation getSeatTimer() {
		return seatTimer;
	}

	public void setCurrentAnimation(SeatTimerAnimation animation) {
		synchronized (animations) {
			seatTimer = animation;
		}
	}

	// ---- texts, avatars and the match

	/** Adds a line to the scrolling room messages (the last 20 are kept). */
	public synchronized void addMessage(String message) {
		messages.add(message);
		if (messages.size() > 20) {
			messages.remove(0);
		}
	}

	/** The scrolling text: the newest room message, or "". */
	public synchronized String getTipText() {
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}

	public void setHintText(String text) {
		this.hintText = text == null ? "" : text;
	}


	public synchronized void cacheAvatar(String url, Bitmap bitmap) {
		if (url != null && bitmap != null) {
			avatars.put(url, bitmap);
		}
	}

	public synchronized Bitmap getCachedAvatar(String url) {
		return url == null ? null : avatars.get(url);
	}

	public int getPlayedCount() {
		return playedCount;
	}

	public void setPlayedCount(int n) {
		this.playedCount = n;
	}

	/** x is the local player's rank in the match, y the players left. */
	public Point getMatchRanking() {
		return new Point(matchRank, matchPlayers);
	}

	public void setMatchRanking(int rank, int players) {
		this.matchRank = rank;
		this.matchPlayers = players;
	}
}
