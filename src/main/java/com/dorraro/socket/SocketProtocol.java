package com.dorraro.socket;

/**
 * Table protocol: the version pair sent with the enter request (Misc.getConfig serverversion,
 * default 2/2) and the packet commands. 0x1xx go to the server, 0x2xx come back from it.
 */
public class SocketProtocol {
	public static int protocolVersion = 2;
	public static int protocolSubVersion = 2;

	// client -> server
	/** int tid, str password, str mtkey, int ver, int subver, int mode, [str nick, str level, int vip, str avatar, str extra, str session] */
	public static final int CMD_ENTER = 0x101;
	/** short seat, i64 buy-in, int auto buy */
	public static final int CMD_SIT = 0x102;
	/** int type (1 fold, 2 check, 3 call, 4 bet/raise), i64 amount, str mtkey */
	public static final int CMD_ACTION = 0x103;
	public static final int CMD_STAND = 0x104;
	public static final int CMD_LEAVE = 0x105;
	/** int tid, int subtype (1 chips, 3 expression, 6 prop, 7 match expression, 8 kick, 9 friend request, 10 friend accept, 11 dealer tip), str payload */
	public static final int CMD_TABLE_MSG = 0x106;
	/** str text */
	public static final int CMD_CHAT = 0x107;
	/** int what (1 money, 2 user info, 3 hand card exit, 4 update, 5 table state) */
	public static final int CMD_REFRESH = 0x108;

	// server -> client: login replies (read by LoginResponseHandler)
	public static final int RSP_LOGIN_OK = 0x201;
	public static final int RSP_BIND_OK = 0x202;
	public static final int RSP_SNG_LOGIN_OK = 0x203;
	public static final int RSP_SNG_BIND_OK = 0x204;
	public static final int RSP_LOGIN_FAILED = 0x205;
	public static final int RSP_SERVER_LOGIN_FAILED = 0x206;
	public static final int RSP_LOGOUT_OK = 0x207;
	public static final int RSP_USER_KICK = 0x208;
	public static final int RSP_USERS_LOGIN = 0x209;
	public static final int RSP_USER_LOGOUT = 0x20A;
	// server -> client: the table (read by RoomResultManager)
	/** byte layout, i64 sb, i64 bb, i64 min buy-in, i64 max buy-in, short dealer, int turn seconds, 5 short board, int n x player */
	public static final int RSP_TABLE_INFO = 0x210;
	/** player: short seat, int uid, str name, i64 chips, i64 money */
	public static final int RSP_SIT = 0x211;
	/** short seat */
	public static final int RSP_STAND = 0x212;
	/** short dealer, short sb seat, short bb seat, i64 sb, i64 bb */
	public static final int RSP_HAND_START = 0x213;
	/** short card1, short card2 */
	public static final int RSP_HOLE_CARDS = 0x214;
	/** short seat, int seconds, int button mode, i64 call, i64 min raise, i64 max raise */
	public static final int RSP_TURN = 0x215;
	/** short seat, int type, i64 bet, i64 chips, int state */
	public static final int RSP_ACTION = 0x216;
	/** 5 short board cards, -1 empty */
	public static final int RSP_BOARD = 0x217;
	/** int n x i64 pot */
	public static final int RSP_POTS = 0x218;
	/** int n x (short seat, short c1, short c2, i64 win, i64 chips, str hand name), 5 short best cards */
	public static final int RSP_SHOWDOWN = 0x219;
	/** short seat, int uid, i64 money */
	public static final int RSP_MONEY = 0x21A;
	// server -> client: messages (read by RoomUiManager)
	/** short seat, str text */
	public static final int RSP_CHAT = 0x220;
	/** int subtype, short seat, str payload (as CMD_TABLE_MSG) */
	public static final int RSP_TABLE_MSG = 0x221;
	/** str text */
	public static final int RSP_SYSTEM_TEXT = 0x222;
	/** int chips given by the system */
	public static final int RSP_SYS_CHIPS = 0x223;
	/** int rank, int players, 3 x short seat placed first to third (0 none) */
	public static final int RSP_MATCH_RESULT = 0x224;
	public static final int RSP_BANKRUPT = 0x225;
}
