// A stand-in for the game's table server (not the real server): a plain socket server on
// 127.0.0.1 keeping the hold'em tables the PHP stand-in hands out, speaking the client's packet format (com.dorraro.socket).
package com.lanveria.stub.table;

import com.dorraro.socket.Packet;
import com.dorraro.socket.SocketProtocol;
import com.lanveria.common.CardTypeHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The tables: table 1 (the quick start: blinds 10/20, buy-in 200..4000, 9 seats), each cash table
 * the PHP stand-in lists (its seats, blinds and buy-ins through lookup) and the match tables
 * 501..599; each keeps its own seats and hand. Two stand-in players sit at seats 2 (3 at a five-seat
 * table) and 7 and act by a plain rule (check when free, call up to four big blinds, else fold). With
 * two or more seated a hand is dealt: blinds, two hole cards each, betting rounds with the
 * buttons the stack allows, flop, turn, river, showdown where the best hand (CardTypeHelper)
 * takes each pot, then the next hand. Chat and table messages are relayed to everyone at the table. A turn
 * not taken in time folds (or checks). All state changes run under the server's lock.
 */
public class TableServer {
	static final int TID = 1;
	static final long SB = 10, BB = 20, MIN_BUY = 200, MAX_BUY = 4000;
	static final int TURN_SECONDS = 15;

	/** Delays in milliseconds; tests may shorten them. */
	public long botDelay = 800, nextHandDelay = 3000, turnTimeout = TURN_SECONDS * 1000L;
	/** The room level sent in the snapshot (the client tips the dealer from 500 up); tests may raise it. */
	public int level = 2;

	/** The shuffle; tests may seed it for a known deal. */
	public java.util.Random random = new java.util.Random();
	/** When above 0, the chips a player sits down with at the cash table (tests make a player go broke with it). */
	public long sitChips;

	/** Seconds a kick vote lasts; tests may shorten it. */
	public int voteSeconds = 30;
	/** Players of a match: four stand-in players signed up, the one seat left is the client's. */
	static final int SNG_PLAYERS = 5;
	/** The chips each match player starts with; tests may lower them. */
	public long sngChips = 1500;
	/** Milliseconds between two blind rises; tests may shorten them. */
	public long blindInterval = 60000;

	/** Told of each hand a player (not a stand-in player) played to its end; the PHP stand-in keeps records from it. */
	public interface HandListener {
		/** won: what the pots paid the player; put: what the player put in; best: the five best cards, or null when not shown. */
		void played(int uid, long won, long put, int[] best, long score);
	}

	public HandListener hands;

	/** The requests received, one line each ("enter 1", "sit 4 2000", "action 3 20", "stand", "leave"), for tests. */
	public final List<String> received = new CopyOnWriteArrayList<String>();

	private ServerSocket server;
	private final List<Client> clients = new CopyOnWriteArrayList<Client>();
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	private int nextBotUid = 900001;
	/** The tables open now, by id; each is made when first entered (reset() clears them). */
	private final java.util.Map<Integer, Table> tables = new java.util.HashMap<Integer, Table>();

	/** The tables the PHP stand-in lists: {seats, small blind, big blind, min buy-in, max buy-in} of a tid, or null. */
	public interface TableLookup {
		long[] table(int tid);
	}

	public TableLookup lookup;

	/** One seated player; client is null for a stand-in player. */
	static class Seat {
		int seat, uid;
		String name;
		long chips, bet, total;
		int state; // 0 waiting, 22 in hand, 21 folded (in a match: out), 2 all-in, 3 won
		int rank; // the place in a match (1 first), 0 while still in
		int c1, c2;
		boolean acted;
		Client client;
	}

	public TableServer start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				acceptLoop();
			}
		}, "table-stand-in");
		t.setDaemon(true);
		t.start();
		return this;
	}

	public int port() {
		return server.getLocalPort();
	}

	public void stop() {
		timer.shutdownNow();
		try {
			server.close();
		} catch (IOException e) {
			// closed
		}
		for (Client c : clients) {
			c.close();
		}
	}

	/**
	 * Clears every table (each is made anew, with its two stand-in players, when next entered). The
	 * open connections are left open but forgotten: nothing more is sent to them or taken from them.
	 */
	public synchronized void reset() {
		for (Table t : tables.values()) {
			if (t.pending != null) {
				t.pending.cancel(false);
			}
		}
		tables.clear();
		clients.clear();
		received.clear();
	}

	/** Cuts every connection as a network loss would; the seats stay for a reconnect. */
	public void drop() {
		for (Client c : clients) {
			c.close();
		}
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				final Client c = new Client(server.accept());
				clients.add(c);
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						c.readLoop();
					}
				}, "table-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** One connection. */
	class Client {
		final Socket socket;
		final OutputStream out;
		int uid;
		String name = "";
		boolean entered;
		/** The table entered. */
		Table table;

		Client(Socket socket) throws IOException {
			this.socket = socket;
			this.out = socket.getOutputStream();
		}

		void readLoop() {
			try {
				InputStream in = socket.getInputStream();
				while (true) {
					Packet p = Packet.readFrom(in);
					p.beginRead();
					synchronized (TableServer.this) {
						if (clients.contains(this)) {
							onPacket(this, p);
						}
					}
				}
			} catch (IOException e) {
				synchronized (TableServer.this) {
					if (table != null) {
						table.gone(this);
					} else {
						clients.remove(this);
					}
				}
			}
		}

		synchronized void send(Packet p) {
			try {
				p.writeTo(out);
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// closed
			}
		}
	}

	// ---- requests

	private void onPacket(Client c, Packet p) {
		if (p.getCmd() == SocketProtocol.CMD_ENTER) {
			enter(c, p);
		} else if (c.table != null) {
			c.table.onPacket(c, p);
		}
	}

	private void enter(Client c, Packet p) {
		int tid = p.readInt();
		p.readString();
		p.readString();
		c.uid = p.readInt();
		p.readInt();
		p.readInt();
		int mode = p.readInt();
		p.readString();
		if (mode == 0) {
			c.name = p.readString();
		}
		received.add("enter " + tid);
		Table t = table(tid == 0 ? TID : tid);
		if (t == null) {
			c.send(new Packet(SocketProtocol.RSP_LOGIN_FAILED).writeInt(1));
			return;
		}
		c.table = t;
		if (t.sngTid != 0) {
			t.enterSng(c);
		} else {
			t.enter(c);
		}
	}

	/** The table of this id, made when first asked: table 1, a table the PHP stand-in lists, a match table; else null. */
	private Table table(int tid) {
		Table t = tables.get(tid);
		long[] listed = tid == TID ? new long[] { 9, SB, BB, MIN_BUY, MAX_BUY } : lookup != null ? lookup.table(tid) : null;
		if (t == null && (listed != null || tid > 500 && tid < 600)) {
			t = listed != null ? new Table(tid, (int) listed[0], listed[1], listed[2], listed[3], listed[4]) : new Table(tid, 9, SB, BB, MIN_BUY, MAX_BUY);
			tables.put(tid, t);
		}
		return t;
	}

	/** A kick vote at table 1 (see Table.kick). */
	public synchronized void kick(int from, int to) {
		table(TID).kick(from, to);
	}

	/** One table: its seats, its hand, its kick vote and, for a match table, the match. */
	class Table {
		final int tid, seatCount;
		final long baseSb, baseBb, minBuy, maxBuy;
		/** The blinds of the hand (the table's, or the match's rising ones). */
		private long sb, bb;
		private final Seat[] seats = new Seat[10];
		private ScheduledFuture<?> pending;

		// the hand
		private boolean running;
		private int dealer;
		private int toAct;
		private long currentBet;
		private long minRaise;
		private int[] board = new int[0];
		private List<Integer> deck = new ArrayList<Integer>();
		private int street;
		private long pot;
		/** Chips put in by players who left during the hand; they go to the first pot. */
		private long deadMoney;

		Table(int tid, int seatCount, long sb, long bb, long minBuy, long maxBuy) {
			this.tid = tid;
			this.seatCount = seatCount;
			this.baseSb = this.sb = sb;
			this.baseBb = this.bb = bb;
			this.minBuy = minBuy;
			this.maxBuy = maxBuy;
			if (tid > 500 && tid < 600) {
				sngTid = tid;
				String[] names = { "Alice", "Carol", "Bob", "Dave" };
				int[] at = { 2, 3, 7, 8 };
				for (int i = 0; i < at.length; i++) {
					addBot(at[i], names[i]);
					seats[at[i]].chips = sngChips;
				}
			} else {
				addBot(open(2) ? 2 : 3, "Alice");
				addBot(7, "Bob");
			}
		}

		/** The seats of the table's layout, as the client has them: a five-seat table uses 3..7. */
		boolean open(int seat) {
			return seat >= 1 && seat <= 9 && (seatCount != 5 || seat >= 3 && seat <= 7);
		}

		private void addBot(int seat, String name) {
			Seat s = new Seat();
			s.seat = seat;
			s.uid = nextBotUid++;
			s.name = name;
			s.chips = 2000;
			seats[seat] = s;
		}

		// ---- requests at the table

		private void onPacket(Client c, Packet p) {
			switch (p.getCmd()) {
			case SocketProtocol.CMD_SIT: {
				int seat = p.readShort();
				long amount = p.readInt64();
				received.add("sit " + seat + " " + amount);
				sit(c, seat, amount);
				break;
			}
			case SocketProtocol.CMD_ACTION: {
				int type = p.readInt();
				long amount = p.readInt64();
				received.add("action " + type + " " + amount);
				Seat s = seatOf(c);
				if (s != null && running && s.seat == toAct) {
					act(s, type, amount);
				}
				break;
			}
			case SocketProtocol.CMD_STAND: {
				received.add("stand");
				Seat s = seatOf(c);
				if (s != null) {
					standUp(s);
				}
				break;
			}
			case SocketProtocol.CMD_LEAVE: {
				received.add("leave");
				Seat s = seatOf(c);
				if (s != null) {
					standUp(s);
				}
				c.send(new Packet(SocketProtocol.RSP_LOGOUT_OK));
				clients.remove(c);
				c.close();
				break;
			}
			case SocketProtocol.CMD_CHAT: {
				String text = p.readString();
				Seat s = seatOf(c);
				broadcast(new Packet(SocketProtocol.RSP_CHAT).writeShort(s == null ? 0 : s.seat).writeString(text));
				break;
			}
			case SocketProtocol.CMD_TABLE_MSG:
				tableMessage(c, p);
				break;
			default:
				break;
			}
		}

		/** The cash table login: bound to the seat left by a lost connection, or watching; then the snapshot. */
		private void enter(Client c) {
			c.entered = true;
			Seat mine = null;
			for (Seat s : seats) {
				if (s != null && s.client == null && s.uid == c.uid && s.uid < 900001) {
					mine = s;
				}
			}
			if (mine != null) {
				// back after a lost connection: bind to the seat
				mine.client = c;
				c.send(new Packet(SocketProtocol.RSP_BIND_OK).writeInt(tid).writeInt64(bb).writeInt64(maxBuy).writeString("Table " + tid)
						.writeInt64(mine.chips).writeShort(mine.seat).writeShort(mine.c1).writeShort(mine.c2).writeInt(1));
			} else {
				c.send(new Packet(SocketProtocol.RSP_LOGIN_OK).writeInt(tid).writeInt64(bb).writeInt64(maxBuy).writeString("Table " + tid).writeInt64(0).writeInt(1));
			}
			c.send(snapshot(c));
			startHandLater();
		}

		private Packet snapshot(Client c) {
			Packet p = new Packet(SocketProtocol.RSP_TABLE_INFO).writeByte(seatCount).writeInt64(sb).writeInt64(bb).writeInt64(minBuy).writeInt64(maxBuy)
					.writeShort(dealer).writeInt(TURN_SECONDS).writeInt(level);
			for (int i = 0; i < 5; i++) {
				p.writeShort(i < board.length ? board[i] : -1);
			}
			int n = 0;
			for (Seat s : seats) {
				if (s != null) {
					n++;
				}
			}
			p.writeInt(n);
			for (Seat s : seats) {
				if (s != null) {
					writePlayer(p, s, s.client == c);
				}
			}
			return p;
		}

		private void writePlayer(Packet p, Seat s, boolean own) {
			p.writeShort(s.seat).writeInt(s.uid).writeString(s.name).writeInt64(s.chips).writeInt64(s.bet).writeInt(s.state)
					.writeShort(own ? s.c1 : 0).writeShort(own ? s.c2 : 0).writeString("{\"level\":1,\"vip\":0}");
		}

		private void sit(Client c, int seat, long amount) {
			if (!c.entered || !open(seat) || seats[seat] != null || seatOf(c) != null
					|| (sngTid == 0 ? amount < minBuy || amount > maxBuy : sngRunning || amount != sngFee() + sngFee() / 10)) {
				return;
			}
			Seat s = new Seat();
			s.seat = seat;
			s.uid = c.uid;
			s.name = c.name.length() > 0 ? c.name : "Player" + c.uid;
			s.chips = sngTid != 0 ? sngChips : sitChips > 0 ? sitChips : amount;
			s.client = c;
			seats[seat] = s;
			for (Client to : clients) {
				if (to.table != this) {
					continue;
				}
				Packet p = new Packet(SocketProtocol.RSP_SIT);
				writePlayer(p, s, to == c);
				to.send(p);
			}
			if (sngTid != 0) {
				// the last seat of the match is taken: it starts
				sngRunning = true;
				sngHands = 0;
				blindsDue = System.currentTimeMillis() + blindInterval;
				broadcast(new Packet(SocketProtocol.RSP_SYSTEM_TEXT).writeInt(0).writeString("The match begins"));
			}
			startHandLater();
		}

		private void standUp(Seat s) {
			if (running && (s.state == 22 || s.state == 2)) {
				fold(s);
			}
			if (running) {
				deadMoney += s.total;
			}
			seats[s.seat] = null;
			broadcast(new Packet(SocketProtocol.RSP_STAND).writeShort(s.seat));
			if (running && s.seat == toAct) {
				nextTurn();
			}
		}

		private void gone(Client c) {
			clients.remove(c);
			Seat s = seatOf(c);
			if (s != null) {
				s.client = null;
				if (!running) {
					standUp(s);
				}
			}
		}

		/** Relays the message; given chips move between the seats. */
		private void tableMessage(Client c, Packet p) {
			p.readInt();
			int subtype = p.readInt();
			int seat = p.readShort();
			String payload = p.readString();
			received.add("msg " + subtype + " " + seat + " " + payload);
			Seat from = seatOf(c);
			if (subtype == 8 && from != null) {
				if (payload.startsWith("vote-")) {
					vote(from.seat, (int) parse(payload.substring(5)));
				} else {
					kick(from.seat, seat);
				}
				return;
			}
			if (subtype == 9 || subtype == 10) {
				friend(from, subtype, seat, payload.split("-"));
				return;
			}
			int fromSeat = from == null ? 0 : from.seat;
			int toSeat = seat;
			if (subtype == 3 || subtype == 6 || subtype == 7 || subtype == 11) {
				fromSeat = seat;
				toSeat = 0;
			}
			if (subtype == 1) {
				long amount = parse(payload);
				Seat to = seat >= 1 && seat <= 9 ? seats[seat] : null;
				// the client offers at most the stack above two blinds, in a hand or not (UserInfoPopupWindow)
				if (from == null || to == null || amount <= 0 || amount > from.chips) {
					return;
				}
				from.chips -= amount;
				to.chips += amount;
			}
			if (subtype == 11) {
				payload = "Thank you for the tip!";
			}
			broadcast(new Packet(SocketProtocol.RSP_TABLE_MSG).writeInt(subtype).writeShort(fromSeat).writeShort(toSeat).writeString(payload));
		}

		// ---- kick votes and friend requests

		private int kickFrom, kickTo;
		private final java.util.Map<Integer, Integer> votes = new java.util.HashMap<Integer, Integer>();
		private ScheduledFuture<?> voteEnd;

		/**
		 * Seat from (a kick card) starts a vote on seat to: the other seated players are asked, the
		 * stand-in players agree at once, and the vote ends when all have answered or the time is up.
		 */
		void kick(int from, int to) {
			if (kickTo != 0 || to < 1 || to > 9 || seats[to] == null || from == to) {
				return;
			}
			kickFrom = from;
			kickTo = to;
			votes.clear();
			votes.put(from, 0);
			for (Seat s : seats) {
				if (s != null && s.seat != from && s.seat != to) {
					if (s.client != null) {
						s.client.send(new Packet(SocketProtocol.RSP_TABLE_MSG).writeInt(8).writeShort(from).writeShort(to).writeString(String.valueOf(voteSeconds)));
					} else {
						votes.put(s.seat, 0);
					}
				}
			}
			voteEnd = timer.schedule(new Runnable() {
				@Override
				public void run() {
					synchronized (TableServer.this) {
						endVote();
					}
				}
			}, voteSeconds * 1000L, TimeUnit.MILLISECONDS);
			vote(from, 0);
		}

		private void vote(int seat, int result) {
			if (kickTo == 0 || seat == kickTo) {
				return;
			}
			votes.put(seat, result);
			for (Seat s : seats) {
				if (s != null && s.seat != kickTo && !votes.containsKey(s.seat)) {
					return;
				}
			}
			endVote();
		}

		/** The kick passes when more than half of the seated players asked (the starter counts) agree. */
		private void endVote() {
			if (kickTo == 0) {
				return;
			}
			voteEnd.cancel(false);
			int voters = 0, agree = 0, disagree = 0;
			for (Seat s : seats) {
				if (s != null && s.seat != kickTo) {
					voters++;
					Integer v = votes.get(s.seat);
					agree += v != null && v == 0 ? 1 : 0;
					disagree += v != null && v == 1 ? 1 : 0;
				}
			}
			boolean passed = agree * 2 > voters;
			int to = kickTo;
			broadcast(new Packet(SocketProtocol.RSP_TABLE_MSG).writeInt(13).writeShort(kickFrom).writeShort(to).writeString(agree + "-" + disagree + "-" + (passed ? 1 : 0)));
			kickTo = 0;
			if (passed && seats[to] != null) {
				standUp(seats[to]);
			}
		}

		/**
		 * 9 (request, "from uid-to uid") goes to the seat asked; a stand-in player accepts at once. 10
		 * (accepted, "from uid-...") tells the requester the acceptor's uid.
		 */
		private void friend(Seat from, int subtype, int seat, String[] parts) {
			if (from == null) {
				return;
			}
			if (subtype == 9) {
				Seat to = seat >= 1 && seat <= 9 ? seats[seat] : null;
				if (to != null && to.client != null) {
					to.client.send(new Packet(SocketProtocol.RSP_TABLE_MSG).writeInt(9).writeShort(from.seat).writeShort(seat).writeString(from.uid + "-" + to.uid));
				} else if (to != null) {
					from.client.send(new Packet(SocketProtocol.RSP_TABLE_MSG).writeInt(10).writeShort(seat).writeShort(from.seat).writeString(String.valueOf(to.uid)));
				}
				return;
			}
			for (Seat s : seats) {
				if (s != null && s.client != null && String.valueOf(s.uid).equals(parts[0])) {
					s.client.send(new Packet(SocketProtocol.RSP_TABLE_MSG).writeInt(10).writeShort(from.seat).writeShort(s.seat).writeString(String.valueOf(from.uid)));
				}
			}
		}

		private static long parse(String s) {
			try {
				return Long.parseLong(s.trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		private Seat seatOf(Client c) {
			for (Seat s : seats) {
				if (s != null && s.client == c) {
					return s;
				}
			}
			return null;
		}

		private void broadcast(Packet p) {
			for (Client c : clients) {
				if (c.entered && c.table == this) {
					c.send(p);
				}
			}
		}

		// ---- the hand

		private void schedule(Runnable r, long delay) {
			if (pending != null) {
				pending.cancel(false);
			}
			final Runnable task = r;
			pending = timer.schedule(new Runnable() {
				@Override
				public void run() {
					synchronized (TableServer.this) {
						task.run();
					}
				}
			}, delay, TimeUnit.MILLISECONDS);
		}

		private void startHandLater() {
			if (!running && countWithChips() >= 2 && hasHuman() && (sngTid == 0 || sngRunning)) {
				schedule(new Runnable() {
					@Override
					public void run() {
						startHand();
					}
				}, nextHandDelay);
			}
		}

		private boolean hasHuman() {
			for (Client c : clients) {
				if (c.entered && c.table == this) {
					return true;
				}
			}
			return false;
		}

		private int countWithChips() {
			int n = 0;
			for (Seat s : seats) {
				if (s != null && s.chips > 0) {
					n++;
				}
			}
			return n;
		}

		private int nextSeat(int from, boolean inHandOnly) {
			for (int i = 1; i <= 9; i++) {
				int k = (from + i - 1) % 9 + 1;
				Seat s = seats[k];
				if (s != null && (inHandOnly ? s.state == 22 : s.chips > 0)) {
					return k;
				}
			}
			return 0;
		}

		private void startHand() {
			if (running || countWithChips() < 2 || !hasHuman() || sngTid != 0 && !sngRunning) {
				return;
			}
			if (sngTid != 0 && sngHands++ > 0 && System.currentTimeMillis() >= blindsDue) {
				// the blinds double on the interval
				sb *= 2;
				bb *= 2;
				blindsDue = System.currentTimeMillis() + blindInterval;
				broadcast(new Packet(SocketProtocol.RSP_SYSTEM_TEXT).writeInt(0).writeString("Blinds up: " + sb + "/" + bb));
			}
			running = true;
			deck = new ArrayList<Integer>();
			for (int suit = 1; suit <= 4; suit++) {
				for (int rank = 2; rank <= 14; rank++) {
					deck.add(suit * 256 + rank);
				}
			}
			Collections.shuffle(deck, random);
			board = new int[0];
			pot = 0;
			street = 0;
			for (Seat s : seats) {
				if (s != null) {
					s.bet = 0;
					s.total = 0;
					s.acted = false;
					s.c1 = 0;
					s.c2 = 0;
					s.state = s.chips > 0 ? 22 : s.state == 21 ? 21 : 0;
				}
			}
			dealer = nextSeat(dealer, true);
			int n = 0;
			for (Seat s : seats) {
				if (s != null && s.state == 22) {
					n++;
				}
			}
			int sbSeat = n == 2 ? dealer : nextSeat(dealer, true);
			int bbSeat = nextSeat(sbSeat, true);
			broadcast(new Packet(SocketProtocol.RSP_HAND_START).writeShort(dealer).writeShort(sbSeat).writeShort(bbSeat).writeInt64(sb).writeInt64(bb));
			put(seats[sbSeat], sb);
			put(seats[bbSeat], bb);
			currentBet = bb;
			minRaise = bb;
			for (Seat s : seats) {
				if (s != null && (s.state == 22 || s.state == 2)) { // a blind may have put a player all-in
					s.c1 = deck.remove(0);
					s.c2 = deck.remove(0);
					if (s.client != null) {
						s.client.send(new Packet(SocketProtocol.RSP_HOLE_CARDS).writeShort(s.c1).writeShort(s.c2));
					}
				}
			}
			toAct = nextSeat(bbSeat, true);
			turn();
		}

		/** Moves chips from the stack to the bet; a stack emptied is all-in. */
		private void put(Seat s, long amount) {
			long paid = Math.min(amount, s.chips);
			s.chips -= paid;
			s.bet += paid;
			s.total += paid;
			if (s.chips == 0) {
				s.state = 2;
			}
		}

		private void turn() {
			final Seat s = seats[toAct];
			if (s == null) {
				nextTurn();
				return;
			}
			long toCall = Math.max(0, currentBet - s.bet);
			long minTotal = toCall + minRaise;
			int mode;
			if (toCall == 0) {
				mode = 3;
			} else if (s.chips <= toCall) {
				mode = 4;
			} else if (s.chips < minTotal) {
				mode = 5;
			} else {
				mode = 2;
			}
			broadcast(new Packet(SocketProtocol.RSP_TURN).writeShort(s.seat).writeInt(TURN_SECONDS).writeInt(mode).writeInt64(toCall)
					.writeInt64(Math.min(minTotal, s.chips)).writeInt64(s.chips));
			final int seat = s.seat;
			final int st = street;
			if (s.client == null && s.uid >= 900001) {
				schedule(new Runnable() {
					@Override
					public void run() {
						if (running && toAct == seat && street == st) {
							long call = Math.max(0, currentBet - s.bet);
							act(s, call == 0 ? 2 : (call <= 4 * bb ? 3 : 1), 0);
						}
					}
				}, botDelay);
			} else {
				schedule(new Runnable() {
					@Override
					public void run() {
						if (running && toAct == seat && street == st) {
							act(s, currentBet - s.bet == 0 ? 2 : 1, 0);
						}
					}
				}, s.client == null ? botDelay : turnTimeout);
			}
		}

		/** type 1 fold, 2 check, 3 call, 4 bet/raise by amount (chips added now). */
		private void act(Seat s, int type, long amount) {
			long toCall = Math.max(0, currentBet - s.bet);
			if (type == 2 && toCall > 0) {
				type = 3;
			}
			if (type == 1) {
				fold(s);
				nextTurn();
				return;
			} else if (type == 3) {
				put(s, toCall);
			} else if (type == 4) {
				long add = Math.max(amount, Math.min(toCall + minRaise, s.chips));
				add = Math.min(add, s.chips);
				put(s, add);
				if (s.bet > currentBet) {
					minRaise = Math.max(minRaise, s.bet - currentBet);
					currentBet = s.bet;
					for (Seat o : seats) {
						if (o != null && o != s) {
							o.acted = false;
						}
					}
				}
			}
			s.acted = true;
			broadcast(new Packet(SocketProtocol.RSP_ACTION).writeShort(s.seat).writeInt(type).writeInt64(s.bet).writeInt64(s.chips).writeInt(s.state));
			nextTurn();
		}

		private void fold(Seat s) {
			s.state = 21;
			s.acted = true;
			broadcast(new Packet(SocketProtocol.RSP_ACTION).writeShort(s.seat).writeInt(1).writeInt64(s.bet).writeInt64(s.chips).writeInt(21));
		}

		private void nextTurn() {
			if (!running) {
				return;
			}
			List<Seat> live = new ArrayList<Seat>();
			int canAct = 0;
			for (Seat s : seats) {
				if (s != null && (s.state == 22 || s.state == 2)) {
					live.add(s);
					if (s.state == 22) {
						canAct++;
					}
				}
			}
			if (live.size() <= 1) {
				showdown(live);
				return;
			}
			boolean roundOver = true;
			for (Seat s : live) {
				if (s.state == 22 && (!s.acted || s.bet < currentBet)) {
					roundOver = false;
				}
			}
			if (roundOver || canAct == 0 || (canAct == 1 && betsSettled(live))) {
				nextStreet(live);
				return;
			}
			toAct = nextSeat(toAct, true);
			turn();
		}

		private boolean betsSettled(List<Seat> live) {
			for (Seat s : live) {
				if (s.state == 22 && s.bet < currentBet) {
					return false;
				}
			}
			return true;
		}

		private void nextStreet(List<Seat> live) {
			for (Seat s : seats) {
				if (s != null) {
					pot += s.bet;
					s.bet = 0;
					s.acted = false;
				}
			}
			currentBet = 0;
			minRaise = bb;
			broadcast(new Packet(SocketProtocol.RSP_POTS).writeInt(1).writeInt64(pot));
			if (street == 3) {
				showdown(live);
				return;
			}
			street++;
			int n = street == 1 ? 3 : 1;
			int[] nb = new int[board.length + n];
			System.arraycopy(board, 0, nb, 0, board.length);
			for (int i = board.length; i < nb.length; i++) {
				nb[i] = deck.remove(0);
			}
			board = nb;
			Packet p = new Packet(SocketProtocol.RSP_BOARD);
			for (int i = 0; i < 5; i++) {
				p.writeShort(i < board.length ? board[i] : -1);
			}
			broadcast(p);
			int canAct = 0;
			for (Seat s : live) {
				if (s.state == 22) {
					canAct++;
				}
			}
			if (canAct <= 1) {
				// nobody left to bet: run out the board
				schedule(new Runnable() {
					@Override
					public void run() {
						nextStreet(liveSeats());
					}
				}, botDelay);
				return;
			}
			toAct = nextSeat(dealer, true);
			turn();
		}

		private List<Seat> liveSeats() {
			List<Seat> live = new ArrayList<Seat>();
			for (Seat s : seats) {
				if (s != null && (s.state == 22 || s.state == 2)) {
					live.add(s);
				}
			}
			return live;
		}

		/** Pays each pot level to the best hand(s) among the players who put in that much. */
		private void showdown(List<Seat> live) {
			List<Seat> all = new ArrayList<Seat>();
			for (Seat s : seats) {
				if (s != null && (s.total > 0 || s.bet > 0)) {
					s.total = Math.max(s.total, 0);
					all.add(s);
				}
			}
			int[] holeBoard = new int[7];
			long[] score = new long[10];
			int[][] best = new int[10][5];
			for (Seat s : live) {
				holeBoard[0] = s.c1;
				holeBoard[1] = s.c2;
				for (int i = 0; i < 5; i++) {
					holeBoard[2 + i] = i < board.length ? board[i] : 0;
				}
				score[s.seat] = live.size() > 1 ? CardTypeHelper.getInstance().evaluate(holeBoard, best[s.seat]) : 0;
			}
			long[] won = new long[10];
			List<Long> levels = new ArrayList<Long>();
			for (Seat s : all) {
				if (!levels.contains(s.total)) {
					levels.add(s.total);
				}
			}
			Collections.sort(levels);
			long prev = 0;
			int topSeat = 0;
			for (long level : levels) {
				long part = prev == 0 ? deadMoney : 0;
				for (Seat s : all) {
					part += Math.min(s.total, level) - Math.min(s.total, prev);
				}
				List<Seat> winners = new ArrayList<Seat>();
				long top = Long.MIN_VALUE;
				for (Seat s : live) {
					if (s.total >= level) {
						if (score[s.seat] > top) {
							top = score[s.seat];
							winners.clear();
						}
						if (score[s.seat] == top) {
							winners.add(s);
						}
					}
				}
				if (winners.isEmpty()) {
					winners.addAll(live);
				}
				for (int i = 0; i < winners.size(); i++) {
					long share = part / winners.size() + (i == 0 ? part % winners.size() : 0);
					won[winners.get(i).seat] += share;
				}
				if (topSeat == 0 && !winners.isEmpty()) {
					topSeat = winners.get(0).seat;
				}
				prev = level;
			}
			Packet p = new Packet(SocketProtocol.RSP_SHOWDOWN).writeInt(all.size());
			for (Seat s : all) {
				s.chips += won[s.seat];
				s.bet = 0;
				boolean show = live.size() > 1 && live.contains(s);
				p.writeShort(s.seat).writeShort(show ? s.c1 : 0).writeShort(show ? s.c2 : 0).writeInt64(won[s.seat]).writeInt64(s.chips)
						.writeString(show ? String.valueOf(CardTypeHelper.getInstance().getType(score[s.seat])) : "");
				s.state = won[s.seat] > 0 ? 3 : 0;
				if (hands != null && s.uid < 900001) {
					hands.played(s.uid, won[s.seat], s.total, show ? best[s.seat] : null, score[s.seat]);
				}
			}
			for (int i = 0; i < 5; i++) {
				p.writeShort(live.size() > 1 && topSeat > 0 ? best[topSeat][i] : 0);
			}
			broadcast(p);
			running = false;
			pot = 0;
			deadMoney = 0;
			board = new int[0];
			schedule(new Runnable() {
				@Override
				public void run() {
					afterHand();
				}
			}, nextHandDelay);
		}

		/** Stand-in players buy in again; broke or gone humans stand up; the next hand starts. */
		private void afterHand() {
			if (sngTid != 0) {
				afterSngHand();
				return;
			}
			for (Seat s : seats) {
				if (s == null) {
					continue;
				}
				s.state = 0;
				if (s.uid >= 900001 && s.chips <= 0) {
					s.chips = 2000;
					for (Client c : clients) {
						if (c.table != this) {
							continue;
						}
						Packet p = new Packet(SocketProtocol.RSP_SIT);
						writePlayer(p, s, false);
						c.send(p);
					}
				} else if (s.uid < 900001 && (s.chips <= 0 || s.client == null)) {
					if (s.chips <= 0 && s.client != null) {
						// broke: the client offers the bankrupt relief
						s.client.send(new Packet(SocketProtocol.RSP_BANKRUPT));
					}
					standUp(s);
				}
			}
			startHandLater();
		}

		// ---- sit-and-go (tids 501..599, the PHP stand-in's match list)

		private int sngTid, sngHands;
		private boolean sngRunning;
		private long blindsDue;
		/** The seats in the order their players went out. */
		private final List<Integer> sngOut = new ArrayList<Integer>();

		/** The entry fee of the match table (as in the match list); the service fee is a tenth of it. */
		private long sngFee() {
			return sngTid == 502 ? 5000 : sngTid == 503 ? 20000 : 1000;
		}

		/** The match login: the table's fees and prizes, then the snapshot. */
		private void enterSng(Client c) {
			int tid = sngTid;
			c.entered = true;
			long fee = sngFee(), pool = fee * SNG_PLAYERS;
			c.send(new Packet(SocketProtocol.RSP_SNG_LOGIN_OK).writeByte(sngRunning ? 1 : 0).writeInt(4).writeInt(tid).writeInt64(fee).writeInt64(fee / 10)
					.writeInt(0).writeInt(SNG_PLAYERS).writeInt64(pool / 2).writeInt64(pool * 3 / 10).writeInt64(pool / 5).writeInt(1)
					.writeInt((int) sb).writeInt((int) bb).writeInt((int) (blindInterval / 1000)).writeString("Sit and go " + tid).writeInt64(sngChips).writeInt(1));
			c.send(snapshot(c));
		}

		/**
		 * After a match hand the players left with no chips are out (state 21), placed behind those
		 * still in; a client placed below third is told at once. With one player left the top three
		 * are told their places, and the table waits for the next match.
		 */
		private void afterSngHand() {
			int left = countWithChips();
			List<Seat> busted = new ArrayList<Seat>();
			for (Seat s : seats) {
				if (s != null && s.chips <= 0 && s.state != 21) {
					busted.add(s);
				}
			}
			int rank = left + busted.size();
			for (Seat s : busted) {
				s.state = 21;
				s.rank = rank;
				sngOut.add(s.seat);
				broadcast(new Packet(SocketProtocol.RSP_ACTION).writeShort(s.seat).writeInt(0).writeInt64(0).writeInt64(0).writeInt(21));
				broadcast(new Packet(SocketProtocol.RSP_SYSTEM_TEXT).writeInt(0).writeString(s.name + " is out in place " + rank));
				if (s.client != null && rank > 3) {
					s.client.send(new Packet(SocketProtocol.RSP_MATCH_RESULT).writeInt(rank).writeInt(SNG_PLAYERS).writeShort(0).writeShort(0).writeShort(0));
				}
				rank--;
			}
			if (left > 1) {
				startHandLater();
				return;
			}
			int first = nextSeat(0, false), n = sngOut.size();
			seats[first].rank = 1;
			int second = n > 0 ? sngOut.get(n - 1) : 0, third = n > 1 ? sngOut.get(n - 2) : 0;
			for (Seat s : seats) {
				if (s != null && s.client != null && s.rank >= 1 && s.rank <= 3) {
					s.client.send(new Packet(SocketProtocol.RSP_MATCH_RESULT).writeInt(s.rank).writeInt(SNG_PLAYERS).writeShort(first).writeShort(second).writeShort(third));
				}
			}
			// the next match: the clients' seats are free again, the stand-in players sign up anew
			sngRunning = false;
			sngOut.clear();
			sb = baseSb;
			bb = baseBb;
			for (Seat s : seats) {
				if (s != null && s.uid < 900001) {
					seats[s.seat] = null;
					broadcast(new Packet(SocketProtocol.RSP_STAND).writeShort(s.seat));
				} else if (s != null) {
					s.chips = sngChips;
					s.state = 0;
					s.rank = 0;
					Packet p = new Packet(SocketProtocol.RSP_SIT);
					writePlayer(p, s, false);
					broadcast(p);
				}
			}
		}
	}

	/** Runs a table on the given port (0 picks one) until the process ends. */
	public static void main(String[] args) throws Exception {
		TableServer t = new TableServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("table stand-in on 127.0.0.1:" + t.port());
		Thread.currentThread().join();
	}
}
