package com.dorraro.socket;

import android.os.Handler;
import android.os.Looper;

import com.dorraro.RoomActivity;
import com.dorraro.manager.LoginResponseHandler;
import com.dorraro.manager.RoomResultManager;
import com.dorraro.manager.RoomStateHolder;
import com.dorraro.manager.RoomUiManager;
import com.dorraro.message.ChatController;
import com.lanveria.common.Logger;
import com.lanveria.message.MessageCenter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The room's connection to the table server. It is made before the host is known and connects
 * on the first packet sent (to SocketConfig's host and port, or its proxy for types 1 and 2). A
 * writer thread connects and sends the queued packets; a reader thread reads replies and hands
 * each to the UI thread, where the login replies go to LoginResponseHandler, the table to
 * RoomResultManager and the messages to RoomUiManager. A lost connection goes to
 * RoomStateHolder, which reconnects.
 */
public class RoomSocket {
	private final RoomActivity activity;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final LoginResponseHandler loginHandler;
	private final RoomResultManager resultManager;
	private final RoomUiManager uiManager;
	private final RoomStateHolder stateHolder;
	private LinkedBlockingQueue<Packet> queue = new LinkedBlockingQueue<Packet>();
	private Thread writer;
	private volatile Socket socket;
	private volatile boolean closed;
	private volatile boolean loggedIn;
	/** Counts the connections, so a reader of an old one is ignored. */
	private int generation;

	public RoomSocket(RoomActivity activity) {
		this.activity = activity;
		this.loginHandler = new LoginResponseHandler(activity);
		this.resultManager = new RoomResultManager(activity, this);
		this.uiManager = new RoomUiManager(activity);
		this.stateHolder = new RoomStateHolder(activity, this);
	}

	public LoginResponseHandler getLoginHandler() {
		return loginHandler;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	// ---- the enter request

	/** Enter for login mode 1: the server knows the profile already. */
	public void enterRoom(int tid, String password, String mtkey, String extra) {
		post(enterPacket(tid, password, mtkey, 1).writeString(extra));
	}

	public void enterRoom(int tid, String password, String mtkey, String nick, String level, int vip, String avatar, String extra, String sessionId) {
		post(enterPacket(tid, password, mtkey, 0).writeString(extra).writeString(nick).writeString(level).writeInt(vip).writeString(avatar).writeString(sessionId));
	}

	private Packet enterPacket(int tid, String password, String mtkey, int mode) {
		return new Packet(SocketProtocol.CMD_ENTER).writeInt(tid).writeString(password).writeString(mtkey).writeInt(MessageCenter.getInstance().getMid())
				.writeInt(SocketProtocol.protocolVersion).writeInt(SocketProtocol.protocolSubVersion).writeInt(mode);
	}

	/** A login or bind reply was applied: the table is ours. */
	public void onLoggedIn() {
		loggedIn = true;
		stateHolder.onLoggedIn();
	}

	// ---- table requests

	/** type 1 fold, 2 check, 3 call, 4 bet or raise (amount is the total put in this round). */
	public void sendAction(int type, long amount, String mtkey) {
		post(new Packet(SocketProtocol.CMD_ACTION).writeInt(type).writeInt64(amount).writeString(mtkey));
	}

	public void sendBuyChip(int seat, long amount, int autoBuy) {
		post(new Packet(SocketProtocol.CMD_SIT).writeShort(seat).writeInt64(amount).writeInt(autoBuy));
	}

	/** Match sit-down: the fee is the buy-in. */
	public void sendSitDown(int seat, long fee, int autoBuy) {
		sendBuyChip(seat, fee, autoBuy);
	}

	public void sendStandUp() {
		post(new Packet(SocketProtocol.CMD_STAND));
	}

	public void sendLeaveRequest() {
		post(new Packet(SocketProtocol.CMD_LEAVE));
	}

	/** Leaving a match table: stand and leave. */
	public void sendLeaveTable() {
		post(new Packet(SocketProtocol.CMD_LEAVE));
	}

	public void sendChat(String text) {
		post(new Packet(SocketProtocol.CMD_CHAT).writeString(text));
	}

	// ---- table messages (one packet, told apart by subtype)

	private void sendTableMessage(int tid, int subtype, int seat, String payload) {
		post(new Packet(SocketProtocol.CMD_TABLE_MSG).writeInt(tid).writeInt(subtype).writeShort(seat).writeString(payload));
	}

	/** Subtype 3: the sender's seat, "expression-cost". */
	public void sendExpression(int tid, int seat, int expressionId, long cost, int subtype, String text, int flag) {
		sendTableMessage(tid, subtype, seat, expressionId + "-" + cost);
	}

	/** Subtype 7 in a match: payload "seat-expression-cost". */
	public void sendMatchCommand(int tid, int subtype, String payload) {
		sendTableMessage(tid, subtype, ChatController.getInstance().getSeatId(), payload);
	}

	/** Subtype 1: chips given from the local seat to the target seat. */
	public void sendMoney(int tid, int targetSeat, int fromSeat, long amount, int subtype, String text, int flag) {
		sendTableMessage(tid, subtype, targetSeat, String.valueOf(amount));
	}

	/** Subtype 6: payload is the prop JSON {type, tSeatID, fSeatID, fname, tname}. */
	public void sendInteractiveProp(int tid, int subtype, String json) {
		sendTableMessage(tid, subtype, ChatController.getInstance().getSeatId(), json);
	}

	public void kickUser(int tid, int seat, int uid) {
		sendTableMessage(tid, 8, seat, String.valueOf(uid));
	}

	/** Subtype 8, "vote-N": the answer to a kick vote (KickVotePopup: 0 agree, 1 disagree, 2 give up). */
	public void sendKickVote(int tid, int result) {
		sendTableMessage(tid, 8, 0, "vote-" + result);
	}

	public void sendFriendRequest(int tid, int seat, int pid, int uid, String text) {
		sendTableMessage(tid, 9, seat, pid + "-" + uid);
	}

	public void acceptFriendRequest(int tid, int uid, int money, int time) {
		sendTableMessage(tid, 10, 0, uid + "-" + money + "-" + time);
	}

	/** Tips the dealer. */
	public void sendSmallFee(int cost) {
		sendTableMessage(MessageCenter.getInstance().getTid(), 11, ChatController.getInstance().getSeatId(), String.valueOf(cost));
	}

	// ---- refresh requests

	private void sendRefresh(int what) {
		post(new Packet(SocketProtocol.CMD_REFRESH).writeInt(what));
	}

	public void refreshMoney() {
		sendRefresh(1);
	}

	public void refreshUserInfo() {
		sendRefresh(2);
	}

	public void notifyHandCardExit() {
		sendRefresh(3);
	}

	public void requestUpdate() {
		sendRefresh(4);
	}

	public void requestUserInfo() {
		sendRefresh(2);
	}

	// ---- the connection

	/** Queues the packet; the first one starts the writer, which connects. */
	private synchronized void post(Packet packet) {
		if (closed) {
			return;
		}
		queue.add(packet);
		if (writer == null) {
			final int gen = ++generation;
			final LinkedBlockingQueue<Packet> q = queue;
			writer = new Thread(new Runnable() {
				@Override
				public void run() {
					writeLoop(gen, q);
				}
			}, "room-socket-writer");
			writer.start();
		}
	}

	private void writeLoop(final int gen, LinkedBlockingQueue<Packet> q) {
		Socket s = null;
		try {
			s = open();
			synchronized (this) {
				if (gen != generation) {
					s.close();
					return;
				}
				socket = s;
			}
			final InputStream in = s.getInputStream();
			Thread reader = new Thread(new Runnable() {
				@Override
				public void run() {
					readLoop(gen, in);
				}
			}, "room-socket-reader");
			reader.start();
			OutputStream out = s.getOutputStream();
			while (!closed) {
				q.take().writeTo(out);
			}
		} catch (InterruptedException e) {
			// closed
		} catch (IOException e) {
			Logger.info(this, "room socket: " + e);
			final boolean connected = s != null && s.isConnected();
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					lost(gen, connected);
				}
			});
		}
	}

	private Socket open() throws IOException {
		String host = SocketConfig.getHost();
		int port = SocketConfig.getPort();
		if (SocketConfig.type != 0 && SocketConfig.proxyHost != null && SocketConfig.proxyHost.length() > 0) {
			host = SocketConfig.proxyHost;
			port = SocketConfig.proxyPort;
		}
		Socket s = new Socket();
		s.connect(new InetSocketAddress(host, port), 10000);
		s.setTcpNoDelay(true);
		if (SocketConfig.type == 2) {
			// The tgw gateway forwards to the host named in its header line.
			s.getOutputStream().write(("tgw_l7_forward\r\nHost: " + SocketConfig.getHost() + ":" + SocketConfig.getPort() + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		}
		return s;
	}

	private void readLoop(final int gen, InputStream in) {
		try {
			while (!closed) {
				final Packet packet = Packet.readFrom(in);
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!closed && gen == generation) {
							dispatch(packet);
						}
					}
				});
			}
		} catch (IOException e) {
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					lost(gen, true);
				}
			});
		}
	}

	private void lost(int gen, boolean wasConnected) {
		if (closed || gen != generation) {
			return;
		}
		boolean wasLoggedIn = wasConnected && loggedIn;
		resetConnection();
		stateHolder.onConnectionLost(wasLoggedIn);
	}

	private synchronized void resetConnection() {
		loggedIn = false;
		generation++;
		if (writer != null) {
			writer.interrupt();
			writer = null;
		}
		queue = new LinkedBlockingQueue<Packet>();
		Socket s = socket;
		socket = null;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/** Drops the connection and the queue; nothing is sent or dispatched after this. */
	public void close() {
		closed = true;
		resetConnection();
	}

	/** Runs on the UI thread. */
	void dispatch(Packet packet) {
		try {
			switch (packet.getCmd()) {
			case SocketProtocol.RSP_LOGIN_OK:
				loginHandler.processLoginSuccess(packet);
				break;
			case SocketProtocol.RSP_BIND_OK:
				loginHandler.processBindSuccess(packet);
				break;
			case SocketProtocol.RSP_SNG_LOGIN_OK:
				loginHandler.processSngLoginSuccess(packet);
				break;
			case SocketProtocol.RSP_SNG_BIND_OK:
				loginHandler.processSngBindSuccess(packet);
				break;
			case SocketProtocol.RSP_LOGIN_FAILED:
				loginHandler.processLoginFailed(packet);
				break;
			case SocketProtocol.RSP_SERVER_LOGIN_FAILED:
				loginHandler.processServerLoginFailed(packet);
				break;
			case SocketProtocol.RSP_LOGOUT_OK:
				loginHandler.processLogoutSuccess(packet);
				break;
			case SocketProtocol.RSP_USER_KICK:
				loginHandler.processUserKick(packet);
				break;
			case SocketProtocol.RSP_USERS_LOGIN:
				loginHandler.processUsersLogin(packet);
				break;
			case SocketProtocol.RSP_USER_LOGOUT:
				loginHandler.processUserLogOut(packet);
				break;
			case SocketProtocol.RSP_CHAT:
			case SocketProtocol.RSP_TABLE_MSG:
			case SocketProtocol.RSP_SYSTEM_TEXT:
			case SocketProtocol.RSP_SYS_CHIPS:
			case SocketProtocol.RSP_MATCH_RESULT:
			case SocketProtocol.RSP_BANKRUPT:
				uiManager.handle(packet);
				break;
			default:
				resultManager.handle(packet);
				break;
			}
		} catch (RuntimeException e) {
			Logger.error("RoomSocket", e);
		}
	}
}
