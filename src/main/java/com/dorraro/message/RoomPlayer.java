package com.dorraro.message;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One seated player. state: 0 seated and waiting, 22 in the hand, 21 out (folded or knocked
 * out), 2 all-in. Cards are ImageIds codes (suit * 256 + rank), 0 unknown. Callers lock the
 * player while they read several fields.
 */
public class RoomPlayer {
	private int seatId;
	private int uid;
	private int mid;
	private String name = "";
	private long chips;
	private long money;
	private long currentBet;
	private long extraChips;
	private int state;
	private int card1;
	private int card2;
	private boolean showCards;
	private final ArrayList<Integer> maxCards = new ArrayList<Integer>();
	private Bitmap headBitmap;
	private String avatarUrl = "";
	private String icon = "";
	private int vip;
	private int level;
	private int experience;
	private String title = "";
	private String city = "";
	private String sex = "0";
	private int platformType;
	private int accountType;
	private int winCount;
	private int loseCount;
	private String mostWin = "0";
	private String diamondCounts = "";
	private ArrayList<Integer> bestCards = new ArrayList<Integer>();
	private ArrayList itemIds = new ArrayList();
	private String subtitle = "";

	/** The local player's entry, or null while watching. */
	public static RoomPlayer getSelf() {
		int seat = ChatController.getInstance().getSeatId();
		return seat > 0 ? MessageCenter.getInstance().getPlayer(seat) : null;
	}

	/** A seat is drawn as taken when it has a player who is not out. */
	public static boolean isSeated(RoomPlayer player) {
		return player != null && player.seatId > 0;
	}

	/** Reads the profile fields the table server sends as JSON with a sit. */
	public void setUserInfo(JSONObject info) {
		if (info == null) {
			return;
		}
		mid = info.optInt("mid", mid);
		avatarUrl = info.optString("mbig", avatarUrl);
		icon = info.optString("micon", icon);
		vip = info.optInt("vip", vip);
		level = info.optInt("level", level);
		experience = info.optInt("exp", experience);
		title = info.optString("title", title);
		city = info.optString("city", city);
		sex = info.optString("sex", sex);
		accountType = info.optInt("account", accountType);
		winCount = info.optInt("win", winCount);
		loseCount = info.optInt("lose", loseCount);
		mostWin = info.optString("mostwin", mostWin);
		diamondCounts = info.optString("diamonds", diamondCounts);
		JSONArray cards = info.optJSONArray("bestcards");
		if (cards != null) {
			bestCards = new ArrayList<Integer>();
			for (int i = 0; i < cards.length(); i++) {
				bestCards.add(cards.optInt(i));
			}
		}
	}

	/** The profile popup reads the player itself. */
	public RoomPlayer getUserInfo() {
		return this;
	}

	public int getSeatId() {
		return seatId;
	}

	public void setSeatId(int seatId) {
		this.seatId = seatId;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name == null ? "" : name;
	}

	public long getChips() {
		return chips;
	}

	public void setChips(long chips) {
		this.chips = chips;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	/** Chips bet in the current betting round. */
	public long getCurrentBet() {
		return currentBet;
	}

	public void setCurrentBet(long bet) {
		this.currentBet = bet;
	}

	/** Chips bought while in a hand, added to the stack after it. */
	public long getExtraChips() {
		return extraChips;
	}

	public void setExtraChips(long extra) {
		this.extraChips = extra;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getCard1() {
		return card1;
	}

	public int getCard2() {
		return card2;
	}

	public void setFirstCard(int card) {
		this.card1 = card;
	}

	public void setSecondCard(int card) {
		this.card2 = card;
	}

	/** The card code of the left hole card (ImageIds turns it into an image). */
	public int getLeftImageId() {
		return card1;
	}

	public int getRightImageId() {
		return card2;
	}

	public boolean isShowCards() {
		return showCards;
	}

	public void setShowCards(boolean show) {
		this.showCards = show;
	}

	/** True when the card is one of this player's best five at the showdown. */
	public boolean isMaxCard(int card) {
		return card > 0 && maxCards.contains(card);
	}

	public void setMaxCards(int[] cards) {
		maxCards.clear();
		for (int c : cards) {
			maxCards.add(c);
		}
	}

	/** Clears the cards and the round bet for a new hand. */
	public void resetHand() {
		card1 = 0;
		card2 = 0;
		showCards = false;
		maxCards.clear();
		currentBet = 0;
	}

	public Bitmap getHeadBitmap() {
		return headBitmap;
	}

	public void setAvatar(Bitmap bitmap) {
		this.headBitmap = bitmap;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String url) {
		this.avatarUrl = url;
	}

	public void setIcon(String icon) {
		this.icon = icon == null ? "" : icon;
	}

	public String getIcon() {
		return icon;
	}

	public int getVipLevel() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(String level) {
		try {
			this.level = Integer.parseInt(level);
		} catch (NumberFormatException e) {
			this.level = 0;
		}
	}

	public int getExperience() {
		return experience;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSex() {
		return sex;
	}

	public void setGender(Object gender) {
		this.sex = String.valueOf(gender);
	}

	public void setPlatformType(int type) {
		this.platformType = type;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setRecord(int win, int lose) {
		this.winCount = win;
		this.loseCount = lose;
	}

	public int getWinCount() {
		return winCount;
	}

	public int getLoseCount() {
		return loseCount;
	}

	public int getPlayCount() {
		return winCount + loseCount;
	}

	/** Percentage of hands won, or null before any hand. */
	public String getWinRate() {
		int n = getPlayCount();
		return n <= 0 ? null : String.valueOf(winCount * 100 / n);
	}

	public String getMostWin() {
		return mostWin;
	}

	public String getDiamondCounts() {
		return diamondCounts;
	}

	public ArrayList<Integer> getBestCards() {
		return bestCards;
	}

	public void setItemIds(ArrayList ids) {
		this.itemIds = ids;
	}

	/** The second line under the name: the last action text, empty when none. */
	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String text) {
		this.subtitle = text == null ? "" : text;
	}

	/** The bet of the round as shown beside the seat. */
	public String getMoneyText() {
		return com.dorraro.config.MoneyFormat.format(currentBet);
	}

	/** Seat position for the scrolling tip: the display slot and the seat. */
	public int getX() {
		return ChatController.getInstance().getSeatSlot(seatId);
	}

	public int getY() {
		return seatId;
	}
}
