/*
 * Holds the client's session state in one shared object. Screens read and write the public fields
 * directly and reach the private ones through getters and setters. applySelfInfo fills the player
 * fields from a server user object, and a key missing from the reply leaves the old value in
 * place. Several setters write more than one field: tid is written by setRoomId, setMatchId,
 * setFollowTarget and applySelfInfo, and pendingTid by setTargetRoomId and trackTable, so the last
 * of these calls decides the value. Collections are returned as they are, so callers change the
 * shared state through them.
 */
package com.lanveria.message;

import android.graphics.Bitmap;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.php.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The client's state after login: the player (filled from the PHP aUser replies), the room the
 * player goes to or sits in, the hall counters and the market/payment flags. One instance.
 */
public class MessageCenter {
	/**
	 * The instance is created when the class is loaded, so getInstance never returns null.
	 */
	private static final MessageCenter instance = new MessageCenter();

	public static MessageCenter getInstance() {
		return instance;
	}

	// ---- public flags and values set and read directly by the screens ----
	public String announcement;
	public JSONArray badgeItems;
	public boolean avatarLoaded;
	public long buyinAmount;
	public long boughtAmount;
	public int boughtMultiplier;
	public boolean checkBoxChecked;
	public boolean handCardSelected;
	public long handCardLoseChips;
	public boolean canEvaluate;
	public boolean canGetReward;
	public boolean chipsChanged;
	public boolean guideMode;
	public boolean hasPendingNotice;
	public String pendingNotice;
	public boolean isTeaching;
	/** The level badges, one a level from level 0. */
	public int[] levelIcons = { R.drawable.rank0001, R.drawable.rank0002, R.drawable.rank0003, R.drawable.rank0004, R.drawable.rank0005, R.drawable.rank0006, R.drawable.rank0007, R.drawable.rank0008, R.drawable.rank0009, R.drawable.rank0010, R.drawable.rank0011, R.drawable.rank0012, R.drawable.rank0013, R.drawable.rank0014, R.drawable.rank0015, R.drawable.rank0016, R.drawable.rank0017, R.drawable.rank0018, R.drawable.rank0019, R.drawable.rank0020, R.drawable.rank0021, R.drawable.rank0022, R.drawable.rank0023, R.drawable.rank0024, R.drawable.rank0025 };
	/**
	 * The lottery starts enabled until a screen clears the flag.
	 */
	public boolean lotteryEnabled = true;
	public Object lotteryResult;
	public boolean needRefresh;
	/**
	 * The payment strings start empty rather than null, so callers can compare them without null
	 * checks.
	 */
	public String orderId = "";
	public String payMethodId = "";
	public String pendingPayId = "";
	public String pendingPayInfo = "";
	public String prosecutDesc = "";
	public boolean prosecutDescFlag;
	public int prosecutTimes;
	public int uploadPhoto;
	public boolean refreshUserInfo;
	public boolean rewardUpdated;
	public boolean taskUpdated;
	public boolean roomActive;
	public boolean roomFlag;
	public boolean transitioning;

	// ---- the player ----
	private int mid;
	private String mtkey = "";
	private String sitemid = "";
	private String mnick = "";
	private String iconUrl = "";
	private String mbig = "";
	private boolean iconChanged;
	private String sexId = "0";
	private String city = "";
	/**
	 * level must stay a decimal integer string. applySelfInfo parses it with Integer.parseInt as
	 * the fallback for mlevel, so a value such as "abc" makes that call throw
	 * NumberFormatException.
	 */
	private String level = "1";
	private String diamondNew = "";
	private String token = "";
	private long mmoney;
	private long lastMoney;
	private long coinBalance;
	private int mvip;
	private long vipTime;
	private String vipInfo = "";
	private int experience;
	private int isFirstLogin;
	private int txOr;
	private int everyDayAcca;
	private int winCount;
	private int loseCount;
	private int gameCount;
	private int gameCountToday;
	private int totalCount;
	private int sngAllWinCount;
	private int sngAllLoseCount;
	private int sngSub;
	private int maxOwnChips;
	private long maxWinChips;
	private int bestCardType;
	/**
	 * Stays null until setBestCards is called.
	 */
	private int[] bestCards;
	private String bestCardsRaw = "";
	private String bestCardsText = "";
	private int babyFace;
	private int newYearFace;
	private String toolUnused = "";
	private boolean mpay;
	private int userType;
	private int userStatus;
	private int loginType;
	private int loginStatus;
	private int loginRetryFlag;
	private int platformType;
	private String title = "";
	private int guideFlag;
	private int signState;
	private int tgid;
	private Bitmap headBitmap;
	private Bitmap sourceHeadBitmap;
	/**
	 * The map is returned by getExtraInfo as it is, and callers change it in place.
	 */
	private final Map<String, String> extraInfo = new HashMap<String, String>();
	/**
	 * Replaced as a whole by applySelfInfo whenever a reply holds "props".
	 */
	private final Map<String, Integer> propCounts = new HashMap<String, Integer>();
	private int propCount;
	private int mpamount;
	private int speakerCount;
	private int[] itemIds;

	// ---- room and table ----
	private int tid;
	private int pendingTid;
	private int roomType;
	private String tableName = "";
	private String roomPassword = "";
	private String privateRoomId = "";
	private String sessionId = "";
	private int hasPsd;
	private String ownerName = "";
	private boolean owner;
	private int isAiServer;
	private int platform;
	private int roomLevel;
	private int roomId;
	private int targetRoomId;
	private boolean enterById;
	private int enterMode;
	private boolean autoEnter;
	private int matchId;
	private boolean quickStart;
	private boolean autoSitDown;
	private boolean automatic;
	private int sngMode;
	private int mode;
	private int subMode;
	/**
	 * Starts at -1, not 0, until setSeat is called.
	 */
	private int seat = -1;
	private int seatType;
	private int sitState;
	private int lockState;
	private int standLockState;
	private int watchFlag;
	private final List watchList = new ArrayList();
	private int xianState;
	private boolean open;
	private boolean bought;
	private int moneyThreshold;
	private int bufferSize;
	private int panelSize;
	private int trackedTable;
	private int followTarget;
	private String interactMessage = "";
	private String matchTablesJson;

	// ---- hall ----
	private int playerCount;
	private int messageCount;
	private int userMessageCount;
	private int noticeCount;
	private int unreadCount;
	private int interactCount;
	private int interactTab;
	private int feedbackCount;
	private int mailCount;
	private int eventCount;
	private int regGiftVisible;
	private int roomShopNumber;
	private boolean displayRoomShop;
	private boolean showRoomNotice;
	private String broadcastText = "";
	private String cServer = "";
	private int cServerPort;
	private int rule;

	// ---- tasks, goods and payments ----
	private List<Map<String, String>> missions = new ArrayList<Map<String, String>>();
	private boolean missionChanged;
	private int taskStatus;
	private int awardFlag;
	private boolean taskFlag;
	private final List goodsList = new ArrayList();
	private final List roomGoodsList = new ArrayList();
	private long goodsTime;
	private boolean buyRequested;
	private boolean inPayment;
	private boolean pendingOrder;
	private boolean pendingPayment;
	private boolean openRechargeTab;
	private boolean openAccountTab;
	/**
	 * This starts at 0, so with a real clock the first canSendMoney call passes.
	 */
	private long lastSendMoneyTime;

	/** Minimum time between two gifts of chips to another player, in ms. */
	private static final long SEND_MONEY_INTERVAL = 10000L;
	/** The shop list is fetched again after this time, in ms. */
	private static final long GOODS_LIFETIME = 30 * 60 * 1000L;

	/**
	 * Reads a user object of the PHP API (aUser, or a login ret holding aUser). Returns false when
	 * there is no user or it has no mid.
	 */
	public boolean applySelfInfo(JSONObject json) {
		// Returns false with no field changed.
		if (json == null) {
			return false;
		}
		// Accepts either a wrapper with "aUser" or the user object itself.
		JSONObject user = JsonHelper.getObject(json, "aUser");
		if (user == null) {
			user = json;
		}
		// mid comes from the user object, then from the outer object, then from the current value.
		// A reply with no mid still passes once a mid is known, but before login mid is 0 and the
		// call returns false.
		int newMid = JsonHelper.getInt(user, "mid", JsonHelper.getInt(json, "mid", mid));
		// This returns before any field is written, so a rejected reply leaves all state
		// untouched.
		if (newMid <= 0) {
			return false;
		}
		mid = newMid;
		// Like mid, mtkey is also looked up on the outer object.
		mtkey = JsonHelper.getString(user, "mtkey", JsonHelper.getString(json, "mtkey", mtkey));
		sitemid = JsonHelper.getString(user, "sitemid", sitemid);
		mnick = JsonHelper.getString(user, "mnick", mnick);
		iconUrl = JsonHelper.getString(user, "micon", iconUrl);
		mbig = JsonHelper.getString(user, "mbig", mbig);
		sexId = JsonHelper.getString(user, "mgender", sexId);
		city = JsonHelper.getString(user, "city", city);
		mmoney = JsonHelper.getLong(user, "mmoney", mmoney);
		// Stored as a string but read as an int, with the current level as the fallback.
		level = String.valueOf(JsonHelper.getInt(user, "mlevel", Integer.parseInt(level)));
		experience = JsonHelper.getInt(user, "mexp", experience);
		mvip = JsonHelper.getInt(user, "mvip", mvip);
		coinBalance = JsonHelper.getLong(user, "mbycoins", coinBalance);
		winCount = JsonHelper.getInt(user, "wintimes", winCount);
		loseCount = JsonHelper.getInt(user, "losetimes", loseCount);
		// Recomputed from the two counts, overriding any earlier setGameCount: 12 wins and 8
		// losses give 20.
		gameCount = winCount + loseCount;
		// tid can change here too, replacing a room id set earlier.
		tid = JsonHelper.getInt(user, "tid", tid);
		isFirstLogin = JsonHelper.getInt(user, "isFirstLogin", isFirstLogin);
		token = JsonHelper.getString(user, "token", token);
		speakerCount = JsonHelper.getInt(user, "mspeaker", speakerCount);
		userStatus = JsonHelper.getInt(user, "mstatus", userStatus);
		// mvars is optional; without it everyDayAcca and vipTime keep their values.
		JSONObject mvars = JsonHelper.getObject(user, "mvars");
		if (mvars != null) {
			everyDayAcca = JsonHelper.getInt(mvars, "everyDayAcca", everyDayAcca);
			vipTime = JsonHelper.getLong(mvars, "mviptime", vipTime);
		}
		// the props and cards held, by id (the table reads 64 props to throw, 37 kick card, 33 relief card)
		JSONObject props = JsonHelper.getObject(user, "props");
		// Counts are cleared only when "props" is present. A reply without it keeps the old
		// counts; a reply with it drops ids it no longer lists.
		if (props != null) {
			propCounts.clear();
			for (java.util.Iterator<String> it = props.keys(); it.hasNext();) {
				String id = it.next();
				// optInt gives 0 for a value that is not a number.
				propCounts.put(id, props.optInt(id));
			}
		}
		return true;
	}

	public int getMid() { return mid; }
	public String getMtkey() { return mtkey; }
	public String getSitemid() { return sitemid; }
	public void setSitemid(String sitemid) { this.sitemid = sitemid; }
	public String getMnick() { return mnick; }
	public void setMnick(String nick) { this.mnick = nick; }
	public String getIconUrl() { return iconUrl; }
	/**
	 * Writes the same field that applySelfInfo fills from "micon".
	 */
	public void setPhotoUrl(String url) { this.iconUrl = url; }
	/** Set when the player replaces a default avatar. */
	public void setIconChanged(boolean changed) { this.iconChanged = changed; }
	public void setMbig(String url) { this.mbig = url; }
	public String getSexId() { return sexId; }
	public void setSexId(String sexId) { this.sexId = sexId; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getLevel() { return level; }
	public void setLevel(String level) { this.level = level; }
	public void setDiamondNew(String diamond) { this.diamondNew = diamond; }
	public String getToken() { return token; }
	public long getMmoney() { return mmoney; }
	public void setMmoney(long money) { this.mmoney = money; }
	public long getLastMoney() { return lastMoney; }
	public void setLastMoney(long money) { this.lastMoney = money; }
	public long getCoinBalance() { return coinBalance; }
	/**
	 * Writes the same field that applySelfInfo fills from "mbycoins".
	 */
	public void setMbyCoins(long coins) { this.coinBalance = coins; }
	public int getMvip() { return mvip; }
	public void setVip(int vip) { this.mvip = vip; }
	public String getVipInfo() { return vipInfo; }
	/** VIP expiry, in seconds. */
	public long getVipExpireTime() { return vipTime; }
	public void setVipTime(long vipTime) { this.vipTime = vipTime; }
	public int getExperience() { return experience; }
	public void setSkillExp(int exp) { this.experience = exp; }
	public int getIsFirstLogin() { return isFirstLogin; }
	public void setFirstLogin(int first) { this.isFirstLogin = first; }
	public void setTxOr(int txOr) { this.txOr = txOr; }
	public int getEveryDayAcca() { return everyDayAcca; }
	public void setEveryDayAcca(int acca) { this.everyDayAcca = acca; }
	public int getWinCount() { return winCount; }
	public void setWinCount(int count) { this.winCount = count; }
	public int getLoseCount() { return loseCount; }
	public void setLoseCount(int count) { this.loseCount = count; }
	public int getGameCount() { return gameCount; }
	public void setGameCount(int count) { this.gameCount = count; }
	public void setGameCountToday(int count) { this.gameCountToday = count; }
	public void setTotalCount(int count) { this.totalCount = count; }
	public void setSngAllWinCount(int count) { this.sngAllWinCount = count; }
	public void setSngAllLoseCount(int count) { this.sngAllLoseCount = count; }
	public void setSngSub(int sngSub) { this.sngSub = sngSub; }
	public void setMaxOwnChips(int chips) { this.maxOwnChips = chips; }
	/**
	 * Returns the count boxed as a Long, never null.
	 */
	public Long getMostWinCoins() { return Long.valueOf(maxWinChips); }
	public void setMaxWinChips(long chips) { this.maxWinChips = chips; }
	public int getBestCardType() { return bestCardType; }
	/**
	 * Returns the same value as getBestCardType.
	 */
	public int getBestPattern() { return bestCardType; }
	public void setBestCardType(int type) { this.bestCardType = type; }
	/**
	 * Returns the array itself, so changes the caller makes reach this state.
	 */
	public int[] getBestCards() { return bestCards; }
	public void setBestCards(int[] cards) { this.bestCards = cards; }
	public void setBestCardsRaw(String raw) { this.bestCardsRaw = raw; }
	public void setBestCardsText(String text) { this.bestCardsText = text; }
	public void setBabyFace(int face) { this.babyFace = face; }
	public void setNewYearFace(int face) { this.newYearFace = face; }
	public void setToolUnused(String toolUnused) { this.toolUnused = toolUnused; }
	public void setMpay(boolean mpay) { this.mpay = mpay; }
	public int getUserType() { return userType; }
	public int getUserStatus() { return userStatus; }
	public int getLoginType() { return loginType; }
	/**
	 * Any positive mid counts as logged in (1), whatever loginStatus holds.
	 */
	public int getLoginStatus() { return mid > 0 ? 1 : loginStatus; }
	public int getLoginRetryFlag() { return loginRetryFlag; }
	public void setLoginRetryFlag(int flag) { this.loginRetryFlag = flag; }
	public int getPlatformType() { return platformType; }
	public String getTitle() { return title; }
	public int getGuideFlag() { return guideFlag; }
	public int getSignState() { return signState; }
	public int getTgid() { return tgid; }
	public Bitmap getHeadBitmap() { return headBitmap; }
	public void setHeadBitmap(Bitmap bitmap) { this.headBitmap = bitmap; }
	public void setSourceHeadBitmap(Bitmap bitmap) { this.sourceHeadBitmap = bitmap; }
	/** Keeps the player's photo in the image cache under "UserImage". */
	public void savePhoto(Bitmap bitmap) { ImageCache.saveBitmap("UserImage", bitmap); }
	public Map<String, String> getExtraInfo() { return extraInfo; }
	/** Prop/card id (as a string) to the count the player owns. */
	public Map<String, Integer> getPropCounts() { return propCounts; }
	public int getPropCount() { return propCount; }
	public int getMpamount() { return mpamount; }
	public void setMpamount(int amount) { this.mpamount = amount; }
	public int getSpeakerCount() { return speakerCount; }
	public void setSpeakerCount(int count) { this.speakerCount = count; }
	public int[] getItemIds() { return itemIds; }

	public int getTid() { return tid; }
	public void setTid(int tid) { this.tid = tid; }
	public int getPendingTid() { return pendingTid; }
	public int getRoomType() { return roomType; }
	public String getTableName() { return tableName; }
	/**
	 * Writes tableName, the field getTableName reads.
	 */
	public void setRoomName(String name) { this.tableName = name; }
	public String getRoomPassword() { return roomPassword; }
	public String getPrivateRoomId() { return privateRoomId; }
	public String getSessionId() { return sessionId; }
	public void setHasPsd(int hasPsd) { this.hasPsd = hasPsd; }
	/**
	 * The check uses the current mnick, so the nick must be set first: mnick "Ann" with owner name
	 * "Ann" sets owner; an empty or null name never does.
	 */
	public void setOwnerName(String name) {
		this.ownerName = name;
		this.owner = name != null && name.length() > 0 && name.equals(mnick);
	}
	public boolean isOwner() { return owner; }
	public void setIsAiServer(int ai) { this.isAiServer = ai; }
	public int getPlatform() { return platform; }
	public void setPlatform(int platform) { this.platform = platform; }
	public void setRoomLevel(int level) { this.roomLevel = level; }
	/**
	 * Also sets tid, as setMatchId and setFollowTarget do, so the last of these calls wins.
	 */
	public void setRoomId(int roomId) { this.roomId = roomId; this.tid = roomId; }
	public void setTargetRoomId(int roomId) { this.targetRoomId = roomId; this.pendingTid = roomId; }
	public void setEnterById(boolean byId) { this.enterById = byId; }
	public void setEnterMode(int mode) { this.enterMode = mode; }
	public void setAutoEnter(boolean autoEnter) { this.autoEnter = autoEnter; }
	public void setMatchId(int matchId) { this.matchId = matchId; this.tid = matchId; }
	public void setQuickStart(boolean quickStart) { this.quickStart = quickStart; }
	public void setAutoSitDown(boolean b) { this.autoSitDown = b; }
	public void setAutomatic(boolean b) { this.automatic = b; }
	/**
	 * One mode value is written to sngMode, roomType and sitState together.
	 */
	public void setSngMode(int mode) { this.sngMode = mode; this.roomType = mode; this.sitState = mode; }
	public void setMode(int mode) { this.mode = mode; }
	public void setSubMode(int mode) { this.subMode = mode; }
	public void setSeat(int seat) { this.seat = seat; }
	public int getSeatType() { return seatType; }
	public int getSitState() { return sitState; }
	public int getLockState() { return lockState; }
	public int getStandLockState() { return standLockState; }
	public int getWatchFlag() { return watchFlag; }
	public List getWatchList() { return watchList; }
	public int getXianState() { return xianState; }
	public void setOpen(boolean open) { this.open = open; }
	public boolean isBought() { return bought; }
	public void setBought(boolean bought) { this.bought = bought; }
	/**
	 * Reads the public field handCardSelected, which screens may also set directly.
	 */
	public boolean isHandCardSelected() { return handCardSelected; }
	/** The table's shop button shows (the server's displayRoomShop). */
	public boolean isMarketOpen() { return displayRoomShop; }
	public int getMoneyThreshold() { return moneyThreshold; }
	public void setMoneyThreshold(int v) { this.moneyThreshold = v; }
	public int getBufferSize() { return bufferSize; }
	public void setBufferSize(int v) { this.bufferSize = v; }
	public int getPanelSize() { return panelSize; }
	public void setPanelSize(int v) { this.panelSize = v; }
	/** Remembers the table of a friend the player follows (the hall list goes there). */
	public void trackTable(int tableId) { this.trackedTable = tableId; this.pendingTid = tableId; }
	public void setFollowTarget(int teamId) { this.followTarget = teamId; this.tid = teamId; }
	public void setInteractMessage(String msg) { this.interactMessage = msg; }
	/** Keeps the last match table list reply. */
	public void post(String json) { this.matchTablesJson = json; }

	public int getPlayerCount() { return playerCount; }
	public void setPlayerCount(int count) { this.playerCount = count; }
	public int getMessageCount() { return messageCount; }
	public void setMessageCount(int count) { this.messageCount = count; }
	public void setUserMessageCount(int count) { this.userMessageCount = count; }
	public int getNoticeCount() { return noticeCount; }
	public void setNoticeCount(int count) { this.noticeCount = count; }
	public int getUnreadCount() { return unreadCount; }
	public void setUnreadCount(int count) { this.unreadCount = count; }
	public int getInteractCount() { return interactCount; }
	public int getInteractTab() { return interactTab; }
	public int getFeedbackCount() { return feedbackCount; }
	public int getMailCount() { return mailCount; }
	public int getEventCount() { return eventCount; }
	public void setEventCount(int count) { this.eventCount = count; }
	public void setRegGiftVisible(int flag) { this.regGiftVisible = flag; }
	/** The server's todayContinue (1 once today's sign-in reward was taken) is the sign state the hall reads. */
	public void setTodayContinue(int flag) { this.signState = flag; }
	public void setRoomShopNumber(int number) { this.roomShopNumber = number; }
	public void setDisplayRoomShop(boolean display) { this.displayRoomShop = display; }
	public void setShowRoomNotice(boolean show) { this.showRoomNotice = show; }
	public String getBroadcastText() { return broadcastText; }
	public void setBroadcastText(String text) { this.broadcastText = text; }
	/**
	 * Writes the same field as setBroadcastText.
	 */
	public void setSpkMsg(String msg) { this.broadcastText = msg; }
	public String getCServer() { return cServer; }
	public void setCServer(String addr) { this.cServer = addr; }
	public int getCServerPort() { return cServerPort; }
	public void setCServerPort(int port) { this.cServerPort = port; }
	public void updateRule(int rule) { this.rule = rule; }

	public List<Map<String, String>> getMissions() { return missions; }
	/**
	 * Replaces the list; callers that already hold the old list keep seeing it.
	 */
	public void setMissions(List<Map<String, String>> missions) { this.missions = missions; }
	/**
	 * getTaskList, getTaskRewards and getMissions all return the same list.
	 */
	public List getTaskList() { return missions; }
	public List getTaskRewards() { return missions; }
	/**
	 * True when there are no missions yet or the public taskUpdated flag is set; this class never
	 * clears that flag.
	 */
	public boolean needsTaskReload() { return missions.isEmpty() || taskUpdated; }
	public void setMissionChanged(boolean changed) { this.missionChanged = changed; }
	public void setTaskStatus(int status) { this.taskStatus = status; }
	public void setAwardFlag(int flag) { this.awardFlag = flag; }
	public void setTaskFlag(boolean flag) { this.taskFlag = flag; }
	/** The shop goods; the first add starts their lifetime. */
	public List getGoodsList() {
		// Every call made while the list is empty stamps the time again, so the lifetime runs from
		// the last call before the list first holds goods.
		if (goodsList.isEmpty()) {
			goodsTime = System.currentTimeMillis();
		}
		return goodsList;
	}
	/**
	 * With the stamp at T, this turns true once more than 1,800,000 ms have passed. Before any
	 * stamp goodsTime is 0, so it is already true.
	 */
	public boolean isGoodsOutdated() { return System.currentTimeMillis() - goodsTime > GOODS_LIFETIME; }
	public List getRoomGoodsList() { return roomGoodsList; }
	public void setBuyRequested(boolean b) { this.buyRequested = b; }
	public void setInPayment(boolean b) { this.inPayment = b; }
	public boolean hasPendingOrder() { return pendingOrder; }
	public void setPendingOrder(boolean b) { this.pendingOrder = b; }
	public boolean hasPendingPayment() { return pendingPayment; }
	public void setPendingPayment(boolean b) { this.pendingPayment = b; }
	public boolean shouldOpenRechargeTab() { return openRechargeTab; }
	public void setOpenRechargeTab(boolean b) { this.openRechargeTab = b; }
	public boolean shouldOpenAccountTab() { return openAccountTab; }
	public void setOpenAccountTab(boolean b) { this.openAccountTab = b; }
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	/** Chips may be given again once the interval since the last gift has passed. */
	public boolean canSendMoney(long amount, long now) {
		// A now of 0 or less makes the check use the current clock.
		long time = now > 0 ? now : System.currentTimeMillis();
		// With the last gift at 50,000, a now of 59,999 gives 9,999 and false, while 60,000 gives
		// true. Nothing here records the time, so the caller must call setLastSendMoneyTime after
		// a gift.
		return time - lastSendMoneyTime >= SEND_MONEY_INTERVAL;
	}
	public void setLastSendMoneyTime(long time) { this.lastSendMoneyTime = time; }
}
