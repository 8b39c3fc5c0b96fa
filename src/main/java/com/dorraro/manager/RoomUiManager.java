package com.dorraro.manager;

import com.dorraro.RoomActivity;
import com.dorraro.animation.ExpressionGIFView;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;
import com.dorraro.socket.Packet;
import com.dorraro.socket.SocketProtocol;

import android.graphics.BitmapFactory;
import android.text.Html;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.DialogResultListener;
import com.solratro.AddFriendPopupWindow;
import com.solratro.KickVotePopup;
import com.solratro.VoteResultPopup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the message packets of the table (chat, table messages, system texts and chips, match
 * results, bankruptcy) and shows them: chat bubbles, expressions, props, toasts and popups. Runs
 * on the UI thread; a packet cut short is dropped.
 */
public class RoomUiManager {
	final RoomActivity roomActivity;
	private final InteractiveManager interactiveManager;

	public RoomUiManager(RoomActivity roomActivity) {
		this.roomActivity = roomActivity;
		this.interactiveManager = new InteractiveManager(roomActivity);
	}

	public void handle(Packet p) {
		p.beginRead();
		switch (p.getCmd()) {
		case SocketProtocol.RSP_CHAT:
			readChat(p);
			break;
		case SocketProtocol.RSP_TABLE_MSG:
			readTableMessage(p);
			break;
		case SocketProtocol.RSP_SYSTEM_TEXT: {
			int type = p.readInt();
			String text = p.readString();
			if (p.isReadError()) {
				return;
			}
			if (type == 1) {
				// a message the player must leave on
				new PopupMessageTask(this, 100, null, text).send();
			} else {
				MessageCenter.getInstance().addMessage(text);
				roomActivity.showDealerMessage(text);
			}
			break;
		}
		case SocketProtocol.RSP_SYS_CHIPS: {
			int chips = p.readInt();
			if (!p.isReadError()) {
				new SysToUserChipTask(this, 100, Integer.valueOf(chips)).send();
			}
			break;
		}
		case SocketProtocol.RSP_MATCH_RESULT: {
			int rank = p.readInt();
			int players = p.readInt();
			int[] placed = { p.readShort(), p.readShort(), p.readShort() };
			if (p.isReadError()) {
				return;
			}
			for (int i = 0; i < 3; i++) {
				RoomPlayer player = MessageCenter.getInstance().getPlayer(placed[i]);
				if (player != null) {
					MatchManager.getInstance().setPlace(i + 1, player);
				}
			}
			MatchManager.getInstance().setRank(rank);
			MessageCenter.getInstance().setMatchRanking(rank, players);
			if (rank >= 1 && rank <= 3) {
				new ShowDmPopupTask(this, 100, null).send();
			} else {
				new MatchLoseResultTask(this, 100, Integer.valueOf(rank)).send();
			}
			break;
		}
		case SocketProtocol.RSP_BANKRUPT:
			new ShowInfoPopupTask(this, 100, null).send();
			break;
		default:
			break;
		}
	}

	/** short seat, str text. */
	private void readChat(Packet p) {
		int seat = p.readShort();
		String text = p.readString();
		if (p.isReadError()) {
			return;
		}
		RoomPlayer player = MessageCenter.getInstance().getPlayer(seat);
		ChatController.getInstance().appendChat(player != null ? player.getName() : "", text);
		roomActivity.showChatBubble(seat, text);
		if (player != null && player.getHeadBitmap() == null && player.getAvatarUrl().length() > 0) {
			// a seat whose avatar failed to load earlier gets another try
			new AvatarLoadTask(this, 100, null, player, player.getAvatarUrl()).send();
		}
	}

	/**
	 * int subtype, short from seat, short to seat, str payload: 1 chips given ("amount"), 3
	 * expression ("id-cost"), 7 match expression ("seat-id-cost"), 6 prop (JSON), 8 kick vote started
	 * ("seconds"), 9 friend request ("from uid-to uid"), 10 friend accepted ("uid"), 11 dealer tipped,
	 * 12 hand-guess result ("chips", negative lost, 0 cancelled), 13 kick vote result
	 * ("agree-disagree-passed").
	 */
	private void readTableMessage(Packet p) {
		int subtype = p.readInt();
		int from = p.readShort();
		int to = p.readShort();
		String payload = p.readString();
		if (p.isReadError()) {
			return;
		}
		String[] parts = payload.split("-");
		switch (subtype) {
		case 1: {
			long amount = parseLong(parts[0]);
			moveChips(from, to, amount);
			break;
		}
		case 3:
			if (parts.length >= 2) {
				ExpressionGIFView.getInstance(roomActivity).getManager().playExpression((int) parseLong(parts[0]), from, (int) parseLong(parts[1]));
			}
			break;
		case 7:
			if (parts.length >= 3) {
				ExpressionGIFView.getInstance(roomActivity).getManager().playExpression((int) parseLong(parts[1]), (int) parseLong(parts[0]), (int) parseLong(parts[2]));
			}
			break;
		case 6:
			try {
				JSONObject prop = new JSONObject(payload);
				interactiveManager.showInteractive(prop.optInt("type"), 0, prop.optInt("tSeatID"), prop.optString("fname"), prop.optString("tname"));
			} catch (JSONException e) {
				// not a prop
			}
			break;
		case 8:
			showKickVote(from, to, (int) parseLong(parts[0]));
			break;
		case 13:
			showVoteResult(from, to, parts);
			break;
		case 9:
			// "from uid-to uid": the request reaches the player asked
			if (to == ChatController.getInstance().getSeatId() && parts.length >= 2) {
				int fromUid = (int) parseLong(parts[0]), toUid = (int) parseLong(parts[1]);
				roomActivity.showPopup(152, new AddFriendPopupWindow(roomActivity, fromUid, toUid, fromUid, toUid));
			}
			break;
		case 10:
			ChatController.getInstance().updateFriendStatus((int) parseLong(parts[0]), 0, true);
			break;
		case 11:
			roomActivity.showDealerMessage(payload.length() > 0 && !Character.isDigit(payload.charAt(0)) ? payload : "$" + payload);
			break;
		case 12: {
			long chips = parseLong(payload);
			if (chips > 0) {
				new HandcardWinTask(this, 100, null, chips).send();
			} else if (chips < 0) {
				com.lanveria.message.MessageCenter.getInstance().handCardLoseChips = -chips;
				new HandcardLoseTask(this, 100, null).send();
			} else {
				new HandcardUnselTask(this, 100, null).send();
			}
			break;
		}
		default:
			break;
		}
	}

	/** A kick vote on seat to, started at seat from: the other seated players answer it (0 agree, 1 disagree, 2 give up). */
	private void showKickVote(int from, int to, int seconds) {
		int mine = ChatController.getInstance().getSeatId();
		RoomPlayer source = withHead(from), kicked = withHead(to);
		if (!ChatController.getInstance().isSeated() || mine == from || mine == to || source == null || kicked == null) {
			return;
		}
		String text = roomActivity.getString(R.string.kick_vote_ask, source.getName(), kicked.getName());
		roomActivity.showPopup(150, new KickVotePopup(roomActivity, text, seconds, source.getUid(), kicked.getUid(), new DialogResultListener() {
			@Override
			public void onResult(int id, int result) {
				roomActivity.getSocket().sendKickVote(com.lanveria.message.MessageCenter.getInstance().getTid(), result);
			}
		}));
	}

	/** "agree-disagree-passed" of the vote on seat to; everyone sees it. */
	private void showVoteResult(int from, int to, String[] parts) {
		RoomPlayer source = withHead(from), kicked = withHead(to);
		if (source == null || kicked == null || parts.length < 3) {
			return;
		}
		String info = roomActivity.getString(R.string.kick_vote_info, source.getName(), kicked.getName());
		String result = roomActivity.getString(R.string.kick_vote_result, (int) parseLong(parts[0]), (int) parseLong(parts[1]),
				roomActivity.getString("1".equals(parts[2]) ? R.string.kick_vote_passed : R.string.kick_vote_failed));
		roomActivity.showPopup(151, new VoteResultPopup(roomActivity, info, Html.fromHtml(result), source.getUid()));
	}

	/** The vote popups copy the players' heads: a player with none gets the default one. */
	private RoomPlayer withHead(int seat) {
		RoomPlayer p = MessageCenter.getInstance().getPlayer(seat);
		if (p != null && p.getHeadBitmap() == null) {
			p.setAvatar(BitmapFactory.decodeResource(roomActivity.getResources(), R.drawable.men_head));
		}
		return p;
	}

	private void moveChips(int from, int to, long amount) {
		RoomPlayer giver = MessageCenter.getInstance().getPlayer(from);
		RoomPlayer taker = MessageCenter.getInstance().getPlayer(to);
		if (giver != null) {
			synchronized (giver) {
				giver.setChips(Math.max(0, giver.getChips() - amount));
			}
		}
		if (taker != null) {
			synchronized (taker) {
				taker.setChips(taker.getChips() + amount);
			}
		}
		if (giver != null && taker != null) {
			String text = giver.getName() + " -> " + taker.getName() + " $" + amount;
			MessageCenter.getInstance().addMessage(text);
			ChatController.getInstance().appendChat("", text);
		}
	}

	private static long parseLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
