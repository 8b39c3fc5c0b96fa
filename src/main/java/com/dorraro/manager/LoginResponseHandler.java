/*
 * Turns the server's room login, bind, logout and kick packets into client state and UI actions
 * for one RoomActivity. Most process methods reset the packet's read cursor, read fields in a
 * fixed order and check for a read error after each one, stopping at the first so a short packet
 * applies nothing past that point. Successful logins and binds funnel into applyLoginData, which
 * fills the ChatController singleton and tells the socket it is logged in; binds with a seat pass
 * through processSitSuccess first. Popups, going back and dismissing are queued as AppMessage
 * tasks that hold this handler and reach the activity through it.
 */
package com.dorraro.manager;

import com.appsflyer.AppsFlyerLib;
import com.lanveria.ad.AdTracker;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.db.DataStore;
import com.lanveria.message.MessageCenter;
import com.mobileapptracker.MobileAppTracker;
import com.dorraro.RoomActivity;
import com.dorraro.animation.AnimationHandle;
import com.dorraro.animation.PointerArrowAnimation;
import com.dorraro.animation.land.LandscapeSitAnimation;
import com.dorraro.animation.port.PortraitSitAnimation;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.RoomPlayer;
import com.dorraro.message.SeatManager;
import com.dorraro.socket.Packet;
import com.dorraro.socket.PacketValues;

import java.util.ArrayList;

public class LoginResponseHandler {
	/**
	 * Package-private so the task and listener classes can reach the activity through their owner
	 * field; only the constructor assigns it here.
	 */
	RoomActivity activity;

	public LoginResponseHandler(RoomActivity roomActivity) {
		this.activity = roomActivity;
	}

	/**
	 * Stores room name, table id and stake limits in ChatController, tells the socket the login is
	 * complete and has the activity speak its hint text before the room flag is stored. Both Sng
	 * paths pass 0 for the two stakes, and every caller passes 9 as loginType.
	 */
	private void applyLoginData(String roomName, int tableId, long minStake, long maxStake, long chips, int roomFlag, int loginType) {
		ChatController.getInstance().setRoomName(roomName);
		ChatController.getInstance().setTableId(tableId);
		ChatController.getInstance().setMaxStake(maxStake);
		ChatController.getInstance().setMinStake(minStake);
		this.activity.getSocket().onLoggedIn();
		this.activity.speakHintText();
		ChatController.getInstance().setRoomFlag(roomFlag);
	}

	/**
	 * Codes 1 to 9 get their own strings and anything else a generic one; the popup task is then
	 * queued with a delay of 300. For unknown codes a login retry flag of 1 swallows the popup
	 * once: with code 12 and the flag at 1, the flag becomes 0 and nothing shows, so the next
	 * unknown failure does show it.
	 */
	private void showLoginFailure(int code) {
		String string;
		switch (code) {
		case 1:
			string = this.activity.getString(R.string.room_login_failed_message1);
			break;
		case 2:
			string = this.activity.getString(R.string.room_login_failed_message2);
			break;
		case 3:
			string = this.activity.getString(R.string.room_login_failed_message3);
			break;
		case 4:
			string = this.activity.getString(R.string.room_login_failed_message4);
			break;
		case 5:
			string = this.activity.getString(R.string.room_login_failed_message5);
			break;
		case 6:
			string = this.activity.getString(R.string.room_login_failed_message6);
			break;
		case 7:
			string = this.activity.getString(R.string.room_login_failed_message7);
			break;
		case 8:
			string = this.activity.getString(R.string.room_login_failed_message8);
			break;
		case 9:
			string = this.activity.getString(R.string.room_login_failed_message9);
			break;
		default:
			string = this.activity.getString(R.string.room_login_failed_messagex);
			if (1 == MessageCenter.getInstance().getLoginRetryFlag()) {
				MessageCenter.getInstance().setLoginRetryFlag(0);
				return;
			}
			break;
		}
		// The code becomes the listener's action, so only code 1 makes button 0 exit to the lobby;
		// every other code goes back.
		new LoginFailedPopupTask(this, 107, string, code).sendDelayed(300);
	}

	/**
	 * Only logs the user id and nickname, and only in debug mode; no state changes.
	 */
	private void notifyUserLogin(int userId, String nickName) {
		if (LanveriaApp.getInstance().isDebugMode()) {
			Logger.logValues(this, "userLoginSucess", Integer.valueOf(userId), nickName);
		}
	}

	/**
	 * Builds the user's own RoomPlayer for the given seat from the profile held by MessageCenter,
	 * marks ChatController as seated there and stores the player in SeatManager. The extra
	 * argument is only logged.
	 */
	public void processSitSuccess(int seatId, String extra, long chips, int firstCard, int secondCard) {
		if (LanveriaApp.getInstance().isDebugMode()) {
			Logger.logValues(this, "ProcessSitSuccess", Integer.valueOf(seatId), extra, Long.valueOf(chips), Integer.valueOf(firstCard), Integer.valueOf(secondCard));
		}
		RoomPlayer roomPlayer = new RoomPlayer();
		roomPlayer.setSeatId(seatId);
		roomPlayer.setFirstCard(firstCard);
		roomPlayer.setSecondCard(secondCard);
		roomPlayer.setPlatformType(MessageCenter.getInstance().getPlatformType());
		roomPlayer.setName(MessageCenter.getInstance().getMnick());
		roomPlayer.setChips(chips);
		roomPlayer.setIcon(MessageCenter.getInstance().getIconUrl());
		roomPlayer.setRecord(MessageCenter.getInstance().getWinCount(), MessageCenter.getInstance().getLoseCount());
		roomPlayer.setCity(MessageCenter.getInstance().getCity());
		roomPlayer.setLevel(String.valueOf(MessageCenter.getInstance().getLevel()));
		roomPlayer.setVip(MessageCenter.getInstance().getMvip());
		roomPlayer.setMid(MessageCenter.getInstance().getMid());
		// Item ids are copied into a new list; a null or empty array from MessageCenter leaves the
		// list empty rather than null.
		ArrayList arrayList = new ArrayList();
		if (!(MessageCenter.getInstance().getItemIds() == null || MessageCenter.getInstance().getItemIds().length <= 0)) {
			for (int itemId : MessageCenter.getInstance().getItemIds()) {
				arrayList.add(Integer.valueOf(itemId));
			}
		}
		roomPlayer.setItemIds(arrayList);
		ChatController.getInstance().setSeated(true);
		ChatController.getInstance().setMySeatId(seatId);
		roomPlayer.setMoney(MessageCenter.getInstance().getMmoney());
		DataStore dataStore = new DataStore();
		// setIcon is called a second time with the icon DataStore holds for this mid, after the
		// one taken from MessageCenter's icon URL above.
		roomPlayer.setIcon(dataStore.getIconByMid(String.valueOf(MessageCenter.getInstance().getMid())));
		roomPlayer.setGender(MessageCenter.getInstance().getSexId());
		// State 22 when firstCard is above 0, otherwise state 0.
		if (firstCard > 0) {
			roomPlayer.setState(22);
		} else {
			roomPlayer.setState(0);
		}
		roomPlayer.setTitle(MessageCenter.getInstance().getTitle());
		// Offset is 5 minus the seat: seatId 2 gives 3, seatId 5 gives 0.
		ChatController.getInstance().setSeatOffset(5 - seatId);
		// The old animation handle is cleared before any new sit or arrow animation is added.
		SeatManager.getInstance().setAnimationHandle((AnimationHandle) null);
		// Animations are added only when SeatManager has no player at this seat yet; an occupied
		// seat just gets its player replaced below.
		if (SeatManager.getInstance().getPlayer(seatId) == null) {
			// Any seat other than 5 hides the seat guide and adds a sit animation for the current
			// orientation; seat 5 may add the pointer arrow instead, only in landscape, while the
			// pointer_arrow count is at most 3 and the guide flag is 0.
			if (seatId != 5) {
				ChatController.getInstance().setSeatGuideVisible(false);
				SeatManager.getInstance().addAnimation(LanveriaApp.getInstance().isPortraitNow() ? new PortraitSitAnimation() : new LandscapeSitAnimation());
			} else if (PrefsCache.getInt("pointer_arrow", 0) <= 3 && MessageCenter.getInstance().getGuideFlag() == 0 && !LanveriaApp.getInstance().isPortraitNow()) {
				ChatController.getInstance().pointerArrowShown = true;
				SeatManager.getInstance().addAnimation(new PointerArrowAnimation());
			}
		}
		// The player is stored whether or not an animation was added.
		SeatManager.getInstance().setPlayer(seatId, roomPlayer);
	}

	/**
	 * Reads one int error code. Codes 16 and 17 get their own strings and a LoginFailedDialogTask
	 * after a delay of 300 with the code as action, so button 0 always goes back, and the activity
	 * is not dismissed for them. Any other code first queues DismissActivityTask with no delay,
	 * then goes through showLoginFailure.
	 */
	public void processLoginFailed(Packet packet) {
		String message = null;
		packet.beginRead();
		int errorCode = PacketValues.checkInt(this, packet.readInt());
		if (LanveriaApp.getInstance().isDebugMode()) {
			Logger.logValues(this, "ProcessLoginFailed", Integer.valueOf(errorCode));
		}
		int messageId;
		if (errorCode == 16 || errorCode == 17) {
			switch (errorCode) {
			case 16:
				messageId = R.string.room_login_failed_message16;
				message = this.activity.getString(messageId);
				break;
			case 17:
				messageId = R.string.room_login_failed_message17;
				message = this.activity.getString(messageId);
				break;
			}
			new LoginFailedDialogTask(this, 107, message, errorCode).sendDelayed(300);
			return;
		}
		new DismissActivityTask(this, 122, null).send();
		showLoginFailure(errorCode);
	}

	/**
	 * Ignores the packet and reports failure code 9, whose popup sends the activity back on button
	 * 0 because the action is not 1.
	 */
	public void processServerLoginFailed(Packet packet) {
		showLoginFailure(9);
	}

	/**
	 * Runs the wanpai tracking when needed, leaves Sng mode and enforces a minimum panel size,
	 * then parses and applies the login fields; the steps before parsing happen even when the
	 * packet is short.
	 */
	public void processLoginSuccess(Packet packet) {
		String wanpai = PrefsCache.getString("", "");
		Logger.info(this, "ProcessLoginSuccess wanpai:" + wanpai);
		// Tracking runs when MessageCenter reports a first login or the value read above equals
		// the empty string; the put below stores wanpai under the same key, so afterwards only the
		// first-login flag can trigger it.
		if (1 == MessageCenter.getInstance().getIsFirstLogin() || "".equals(wanpai)) {
			// The tracker is created on first need and kept in AdTracker.tracker, so later logins
			// reuse it.
			if (AdTracker.tracker == null) {
				AdTracker.tracker = new MobileAppTracker(this.activity, "YOUR_ADVERTISER_ID", "YOUR_CONVERSION_KEY");
			}
			AdTracker.tracker.setEventReferrer(this.activity.getCallingPackage());
			AdTracker.tracker.trackAction("wanpai");
			AppsFlyerLib.sendTrackingWithEvent(this.activity, "wanpai", "");
			PrefsCache.putString("", "wanpai");
		}
		MessageCenter.getInstance().setSngMode(0);
		// Panel size is raised to at least scaleY(260) in portrait or scaleX(330) in landscape; a
		// larger stored size is kept.
		if (LanveriaApp.getInstance().isPortraitNow()) {
			if (MessageCenter.getInstance().getPanelSize() <= ScreenUtils.scaleY(260)) {
				MessageCenter.getInstance().setPanelSize(ScreenUtils.scaleY(260));
			}
		} else if (MessageCenter.getInstance().getPanelSize() <= ScreenUtils.scaleX(330)) {
			MessageCenter.getInstance().setPanelSize(ScreenUtils.scaleX(330));
		}
		// Field order: int table id, int64 min stake, int64 max stake, string room name, int64
		// chips, int room flag; on any read error nothing is applied.
		packet.beginRead();
		int readInt = packet.readInt();
		if (!packet.isReadError()) {
			int tableId = PacketValues.checkInt(this, readInt);
			long readInt64 = packet.readInt64();
			if (!packet.isReadError()) {
				long minStake = PacketValues.checkLong(this, readInt64);
				long readInt642 = packet.readInt64();
				if (!packet.isReadError()) {
					long maxStake = PacketValues.checkLong(this, readInt642);
					String readString = packet.readString();
					if (!packet.isReadError()) {
						String roomName = PacketValues.checkString(this, readString);
						long readInt643 = packet.readInt64();
						if (!packet.isReadError()) {
							long chips = PacketValues.checkLong(this, readInt643);
							int readInt2 = packet.readInt();
							if (!packet.isReadError()) {
								int roomFlag = PacketValues.checkInt(this, readInt2);
								if (LanveriaApp.getInstance().isDebugMode()) {
									Logger.logValues(this, "ProcessLoginSuccess", Integer.valueOf(tableId), Long.valueOf(minStake), Long.valueOf(maxStake), roomName, Long.valueOf(chips), Integer.valueOf(roomFlag));
								}
								applyLoginData(roomName, tableId, minStake, maxStake, chips, roomFlag, 9);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Queues a BackTask with no delay so the activity goes back once logout is confirmed.
	 */
	public void processLogoutSuccess(Packet packet) {
		if (LanveriaApp.getInstance().isDebugMode()) {
			Logger.logValues(Integer.valueOf(0), this, "ProceesLoginOutSuccess");
		}
		new BackTask(this, 113, null).send();
	}

	/**
	 * Enters Sng mode before parsing, so the mode is set even if the packet is short. On a
	 * complete packet the match fields go to MatchManager, the room data goes through
	 * applyLoginData with zero stakes, and only then is DismissActivityTask queued.
	 */
	public void processSngLoginSuccess(Packet packet) {
		MessageCenter.getInstance().setSngMode(1);
		// Layout: byte match status, int match type, int table id, int64 entry and service fees,
		// int rank, int player count, three int64 prizes, four ints for blind level, small blind,
		// big blind and blind interval, string room name, int64 chips, int room flag.
		packet.beginRead();
		byte readByte = packet.readByte();
		if (!packet.isReadError()) {
			int matchStatus = PacketValues.checkInt(this, readByte);
			int readInt = packet.readInt();
			if (!packet.isReadError()) {
				int matchType = PacketValues.checkInt(this, readInt);
				int readInt2 = packet.readInt();
				if (!packet.isReadError()) {
					int tableId = PacketValues.checkInt(this, readInt2);
					long readInt64 = packet.readInt64();
					if (!packet.isReadError()) {
						long entryFee = PacketValues.checkLong(this, readInt64);
						long readInt642 = packet.readInt64();
						if (!packet.isReadError()) {
							long serviceFee = PacketValues.checkLong(this, readInt642);
							int readInt3 = packet.readInt();
							if (!packet.isReadError()) {
								int rank = PacketValues.checkInt(this, readInt3);
								int readInt4 = packet.readInt();
								if (!packet.isReadError()) {
									int playerCount = PacketValues.checkInt(this, readInt4);
									long readInt643 = packet.readInt64();
									if (!packet.isReadError()) {
										long firstPrize = PacketValues.checkLong(this, readInt643);
										long readInt644 = packet.readInt64();
										if (!packet.isReadError()) {
											long secondPrize = PacketValues.checkLong(this, readInt644);
											long readInt645 = packet.readInt64();
											if (!packet.isReadError()) {
												long thirdPrize = PacketValues.checkLong(this, readInt645);
												int readInt5 = packet.readInt();
												if (!packet.isReadError()) {
													int blindLevel = PacketValues.checkInt(this, readInt5);
													int readInt6 = packet.readInt();
													if (!packet.isReadError()) {
														int smallBlind = PacketValues.checkInt(this, readInt6);
														int readInt7 = packet.readInt();
														if (!packet.isReadError()) {
															int bigBlind = PacketValues.checkInt(this, readInt7);
															int readInt8 = packet.readInt();
															if (!packet.isReadError()) {
																int blindInterval = PacketValues.checkInt(this, readInt8);
																String readString = packet.readString();
																if (!packet.isReadError()) {
																	String roomName = PacketValues.checkString(this, readString);
																	long readInt646 = packet.readInt64();
																	if (!packet.isReadError()) {
																		long chips = PacketValues.checkLong(this, readInt646);
																		int readInt9 = packet.readInt();
																		if (!packet.isReadError()) {
																			int roomFlag = PacketValues.checkInt(this, readInt9);
																			if (LanveriaApp.getInstance().isDebugMode()) {
																				Logger.logValues(this, "ProcessSngLoginSuccess", Integer.valueOf(matchStatus), Integer.valueOf(matchType), Integer.valueOf(tableId), Long.valueOf(entryFee), Long.valueOf(serviceFee), Integer.valueOf(rank), Integer.valueOf(playerCount), Long.valueOf(firstPrize), Long.valueOf(secondPrize), Long.valueOf(thirdPrize), Integer.valueOf(blindLevel), Integer.valueOf(smallBlind), Integer.valueOf(bigBlind), Integer.valueOf(blindInterval), roomName, Long.valueOf(chips), Integer.valueOf(roomFlag));
																			}
																			// Rank and the four blind values were read only to
																			// advance the cursor and for the debug log;
																			// MatchManager does not receive them.
																			MatchManager matchManager = MatchManager.getInstance();
																			matchManager.setMatchStatus(matchStatus);
																			matchManager.setTableId(tableId);
																			matchManager.setEntryFee(entryFee);
																			matchManager.setServiceFee(serviceFee);
																			matchManager.setPlayerCount(playerCount);
																			matchManager.setFirstPrize(firstPrize);
																			matchManager.setSecondPrize(secondPrize);
																			matchManager.setThirdPrize(thirdPrize);
																			matchManager.setChips(chips);
																			matchManager.setType(matchType);
																			applyLoginData(roomName, tableId, 0L, 0L, chips, roomFlag, 9);
																			new DismissActivityTask(this, 122, null).send();
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same Sng mode switch and match fields as processSngLoginSuccess, but the surface is cleared
	 * first when present and the packet also carries a seat after chips; no DismissActivityTask is
	 * queued.
	 */
	public void processSngBindSuccess(Packet packet) {
		MessageCenter.getInstance().setSngMode(1);
		if (this.activity.getSurface() != null) {
			this.activity.getSurface().clearAll();
		}
		packet.beginRead();
		byte readByte = packet.readByte();
		if (!packet.isReadError()) {
			int matchStatus = PacketValues.checkInt(this, readByte);
			int readInt = packet.readInt();
			if (!packet.isReadError()) {
				int matchType = PacketValues.checkInt(this, readInt);
				int readInt2 = packet.readInt();
				if (!packet.isReadError()) {
					int tableId = PacketValues.checkInt(this, readInt2);
					long readInt64 = packet.readInt64();
					if (!packet.isReadError()) {
						long entryFee = PacketValues.checkLong(this, readInt64);
						long readInt642 = packet.readInt64();
						if (!packet.isReadError()) {
							long serviceFee = PacketValues.checkLong(this, readInt642);
							int readInt3 = packet.readInt();
							if (!packet.isReadError()) {
								int rank = PacketValues.checkInt(this, readInt3);
								int readInt4 = packet.readInt();
								if (!packet.isReadError()) {
									int playerCount = PacketValues.checkInt(this, readInt4);
									long readInt643 = packet.readInt64();
									if (!packet.isReadError()) {
										long firstPrize = PacketValues.checkLong(this, readInt643);
										long readInt644 = packet.readInt64();
										if (!packet.isReadError()) {
											long secondPrize = PacketValues.checkLong(this, readInt644);
											long readInt645 = packet.readInt64();
											if (!packet.isReadError()) {
												long thirdPrize = PacketValues.checkLong(this, readInt645);
												int readInt5 = packet.readInt();
												if (!packet.isReadError()) {
													int blindLevel = PacketValues.checkInt(this, readInt5);
													int readInt6 = packet.readInt();
													if (!packet.isReadError()) {
														int smallBlind = PacketValues.checkInt(this, readInt6);
														int readInt7 = packet.readInt();
														if (!packet.isReadError()) {
															int bigBlind = PacketValues.checkInt(this, readInt7);
															int readInt8 = packet.readInt();
															if (!packet.isReadError()) {
																int blindInterval = PacketValues.checkInt(this, readInt8);
																String readString = packet.readString();
																if (!packet.isReadError()) {
																	String roomName = PacketValues.checkString(this, readString);
																	long readInt646 = packet.readInt64();
																	if (!packet.isReadError()) {
																		long chips = PacketValues.checkLong(this, readInt646);
																		// A seat of 0 skips both card shorts and
																		// processSitSuccess, so the room flag int then
																		// follows the seat directly.
																		short readShort = packet.readShort();
																		if (!packet.isReadError()) {
																			int seatId = PacketValues.checkShort(this, readShort);
																			int firstCard = 0;
																			int secondCard = 0;
																			if (seatId != 0) {
																				short readShort2 = packet.readShort();
																				if (packet.isReadError()) {
																					return;
																				}
																				firstCard = PacketValues.checkShortValue(this, readShort2);
																				short readShort3 = packet.readShort();
																				if (packet.isReadError()) {
																					return;
																				}
																				secondCard = PacketValues.checkShortValue(this, readShort3);
																			}
																			int readInt9 = packet.readInt();
																			if (!packet.isReadError()) {
																				int roomFlag = PacketValues.checkInt(this, readInt9);
																				if (LanveriaApp.getInstance().isDebugMode()) {
																					Logger.logValues(this, "ProcessSngBindSuccess", roomName, Integer.valueOf(matchType), Integer.valueOf(tableId), Long.valueOf(entryFee), Long.valueOf(serviceFee), Integer.valueOf(rank), Integer.valueOf(playerCount), Long.valueOf(firstPrize), Long.valueOf(secondPrize), Long.valueOf(thirdPrize), Integer.valueOf(blindLevel), Integer.valueOf(smallBlind), Integer.valueOf(bigBlind), Integer.valueOf(blindInterval), Long.valueOf(chips), Integer.valueOf(seatId), Integer.valueOf(firstCard), Integer.valueOf(secondCard), Integer.valueOf(roomFlag));
																				}
																				MatchManager matchManager = MatchManager.getInstance();
																				matchManager.setMatchStatus(matchStatus);
																				matchManager.setTableId(tableId);
																				matchManager.setEntryFee(entryFee);
																				matchManager.setServiceFee(serviceFee);
																				matchManager.setPlayerCount(playerCount);
																				matchManager.setFirstPrize(firstPrize);
																				matchManager.setSecondPrize(secondPrize);
																				matchManager.setThirdPrize(thirdPrize);
																				matchManager.setChips(chips);
																				matchManager.setType(matchType);
																				// Seating is applied before applyLoginData, so
																				// SeatManager and ChatController already hold the
																				// own seat when the socket is told about the login.
																				if (seatId != 0) {
																					processSitSuccess(seatId, "", chips, firstCard, secondCard);
																				}
																				applyLoginData(roomName, tableId, 0L, 0L, chips, roomFlag, 9);
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads a count, then that many id and nickname pairs, passing each to notifyUserLogin; it
	 * returns at the first read error, so pairs read before it are still passed on. A count of 0
	 * or below reads nothing more.
	 */
	public void processUsersLogin(Packet packet) {
		packet.beginRead();
		int count = PacketValues.checkInt(this, packet.readInt());
		if (!packet.isReadError()) {
			for (int i = 0; i < count; i++) {
				int userId = PacketValues.checkInt(this, packet.readInt());
				if (packet.isReadError()) {
					return;
				}
				String nickName = PacketValues.checkString(this, packet.readString());
				if (packet.isReadError()) {
					return;
				}
				notifyUserLogin(userId, nickName);
			}
		}
	}

	/**
	 * Reads a user id and nickname only to log them in debug mode; nothing else changes.
	 */
	public void processUserLogOut(Packet packet) {
		packet.beginRead();
		int userId = PacketValues.checkInt(this, packet.readInt());
		if (!packet.isReadError()) {
			String nickName = PacketValues.checkString(this, packet.readString());
			if (!packet.isReadError() && LanveriaApp.getInstance().isDebugMode()) {
				Logger.logValues(this, "ProcessUserLogOut", Integer.valueOf(userId), nickName);
			}
		}
	}

	/**
	 * Cancels the activity's countdown, leaves Sng mode and, when a surface exists, clears
	 * SeatManager and ChatController before parsing. Layout matches processLoginSuccess up to
	 * chips, then a short seat, two card shorts when the seat is non-zero, and the room flag int.
	 */
	public void processBindSuccess(Packet packet) {
		this.activity.cancelCountdown();
		MessageCenter.getInstance().setSngMode(0);
		if (this.activity.getSurface() != null) {
			SeatManager.getInstance().clearAll();
			ChatController.getInstance().clearAll();
		}
		packet.beginRead();
		int tableId = PacketValues.checkInt(this, packet.readInt());
		if (!packet.isReadError()) {
			long minStake = PacketValues.checkLong(this, packet.readInt64());
			if (!packet.isReadError()) {
				long maxStake = PacketValues.checkLong(this, packet.readInt64());
				if (!packet.isReadError()) {
					String roomName = PacketValues.checkString(this, packet.readString());
					if (!packet.isReadError()) {
						long chips = PacketValues.checkLong(this, packet.readInt64());
						if (!packet.isReadError()) {
							int seatId = PacketValues.checkShort(this, packet.readShort());
							if (!packet.isReadError()) {
								int firstCard = 0;
								int secondCard = 0;
								// A non-zero seat also starts the treasure task with 0, before the
								// room flag is read.
								if (seatId != 0) {
									firstCard = PacketValues.checkShortValue(this, packet.readShort());
									secondCard = PacketValues.checkShortValue(this, packet.readShort());
									this.activity.startTreasureTask(0);
								}
								int readInt = packet.readInt();
								if (LanveriaApp.getInstance().isDebugMode()) {
									Logger.logValues(this, "ProcessBindSuccess", roomName, Integer.valueOf(tableId), Long.valueOf(minStake), Long.valueOf(maxStake), Long.valueOf(chips), Integer.valueOf(seatId), Integer.valueOf(firstCard), Integer.valueOf(secondCard), Integer.valueOf(readInt));
								}
								if (seatId != 0) {
									// The seated player's chips are ten times minStake, not the
									// parsed chips value: minStake 50 gives 500; the parsed chips
									// go only to the log and applyLoginData.
									processSitSuccess(seatId, "", 10L * minStake, firstCard, secondCard);
								}
								applyLoginData(roomName, tableId, minStake, maxStake, chips, readInt, 9);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Queues a BackTask with what 116 after a delay of 300, so the activity goes back shortly
	 * after the kick packet arrives.
	 */
	public void processUserKick(Packet packet) {
		if (LanveriaApp.getInstance().isDebugMode()) {
			Logger.d(this, "ProcessUserKick");
		}
		new BackTask(this, 116, null).sendDelayed(300);
	}
}
