/*
 * Turns touches on the room table into actions by testing the point against a fixed table of
 * twenty screen rectangles, built once in the static block. onTouchDown walks the rectangles from
 * index 1 and acts on the first hit: it opens seat, buy-in, user-info, chat, prop or card-type
 * popups, or passes action-button and raise-preset hits to runTableAction. runTableAction reads
 * the shared ChatController button mode to either toggle a preselection or send a socket action.
 * onTouchUp only records which seat or button is pressed, and onTapBottomButtons tests just the
 * first two action buttons; the class keeps no state beyond the rectangles.
 */
package com.dorraro.manager.land;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.AppConfig;
import com.lanveria.common.LanveriaApp;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.solratro.BuyChipPopup;
import com.solratro.BuyChipWindow;
import com.solratro.BuyTipPopupWindow;
import com.solratro.ChatPopupWindow;
import com.solratro.ChipInPopupWindow;
import com.solratro.MessagePopupWindow;
import com.solratro.UserInfoPopupWindow;
import com.dorraro.RoomActivity;
import com.dorraro.config.TableConfig;
import com.dorraro.config.land.LandDimens;
import com.dorraro.config.land.LandLayoutConfig;
import com.dorraro.config.land.LandSlotConfig;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.PlayerManager;
import com.dorraro.message.RoomPlayer;
import com.dorraro.surface.RoomHint;

public class LandTouchHandler {

	// 1-9: seats, 10-12: action buttons, 13: rule, 14: chat, 15-18: raise presets, 19: props
	private static Rect[] buttonRects = new Rect[20];

	static {
		// Index 0 is an empty rectangle that contains no point; both touch loops start at 1 and
		// never test it.
		buttonRects[0] = new Rect(-1, -1, -1, -1);
		// Seats 1 to 9 share one size: each left and top edge comes from the LevelConfig lookup
		// tables indexed by seat number, and getLimitE and getLimitF are added as width and
		// height, so changing those two resizes every seat's hit area.
		buttonRects[1] = new Rect(LevelConfig
				.lookupTableB(1), LevelConfig
				.lookupTableC(1), LevelConfig
				.lookupTableB(1)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(1)
				+ LevelConfig.getLimitF());
		buttonRects[2] = new Rect(LevelConfig
				.lookupTableB(2), LevelConfig
				.lookupTableC(2), LevelConfig
				.lookupTableB(2)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(2)
				+ LevelConfig.getLimitF());
		buttonRects[3] = new Rect(LevelConfig
				.lookupTableB(3), LevelConfig
				.lookupTableC(3), LevelConfig
				.lookupTableB(3)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(3)
				+ LevelConfig.getLimitF());
		buttonRects[4] = new Rect(LevelConfig
				.lookupTableB(4), LevelConfig
				.lookupTableC(4), LevelConfig
				.lookupTableB(4)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(4)
				+ LevelConfig.getLimitF());
		buttonRects[5] = new Rect(LevelConfig
				.lookupTableB(5), LevelConfig
				.lookupTableC(5), LevelConfig
				.lookupTableB(5)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(5)
				+ LevelConfig.getLimitF());
		buttonRects[6] = new Rect(LevelConfig
				.lookupTableB(6), LevelConfig
				.lookupTableC(6), LevelConfig
				.lookupTableB(6)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(6)
				+ LevelConfig.getLimitF());
		buttonRects[7] = new Rect(LevelConfig
				.lookupTableB(7), LevelConfig
				.lookupTableC(7), LevelConfig
				.lookupTableB(7)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(7)
				+ LevelConfig.getLimitF());
		buttonRects[8] = new Rect(LevelConfig
				.lookupTableB(8), LevelConfig
				.lookupTableC(8), LevelConfig
				.lookupTableB(8)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(8)
				+ LevelConfig.getLimitF());
		buttonRects[9] = new Rect(LevelConfig
				.lookupTableB(9), LevelConfig
				.lookupTableC(9), LevelConfig
				.lookupTableB(9)
				+ LevelConfig.getLimitE(), LevelConfig
				.lookupTableC(9)
				+ LevelConfig.getLimitF());
		// Action buttons 10 to 12 sit on one row at getBaseHeight, with left edges from slot
		// positions 0, 1 and 2 and a shared size of landDimen07 by landDimen08.
		buttonRects[10] = new Rect(LandSlotConfig.getSlotPosition(0),
				LandSlotConfig.getBaseHeight(),
				LandSlotConfig.getSlotPosition(0)
						+ LandDimens.landDimen07,
				LandSlotConfig.getBaseHeight()
						+ LandDimens.landDimen08);
		buttonRects[11] = new Rect(LandSlotConfig.getSlotPosition(1),
				LandSlotConfig.getBaseHeight(),
				LandSlotConfig.getSlotPosition(1)
						+ LandDimens.landDimen07,
				LandSlotConfig.getBaseHeight()
						+ LandDimens.landDimen08);
		buttonRects[12] = new Rect(LandSlotConfig.getSlotPosition(2),
				LandSlotConfig.getBaseHeight(),
				LandSlotConfig.getSlotPosition(2)
						+ LandDimens.landDimen07,
				LandSlotConfig.getBaseHeight()
						+ LandDimens.landDimen08);

		// Rect 13, the rule button, and rect 14, chat, take their position and size straight from
		// LandLayoutConfig and LandDimens.
		buttonRects[13] = new Rect(LandLayoutConfig
				.getLayout29(), LandLayoutConfig
				.getLayout30(), LandLayoutConfig
				.getLayout29()
				+ LandLayoutConfig.getLayout31(),
				LandLayoutConfig.getLayout30()
						+ LandLayoutConfig.getLayout32());
		buttonRects[14] = new Rect(LandLayoutConfig.layout35,
				LandLayoutConfig.layout36,
				LandLayoutConfig.layout35
						+ LandDimens.landDimen60,
				LandLayoutConfig.layout36
						+ LandDimens.landDimen61);
		// Raise presets 15 to 18 share the top edge getSlotSpacing and a size of landDimen57 by
		// landDimen58; their left edges come from step offsets 0 to 3, matching the preset index
		// button - 15 used in runTableAction.
		buttonRects[15] = new Rect(LandSlotConfig.getStepOffset(0),
				LandSlotConfig.getSlotSpacing(),
				LandSlotConfig.getStepOffset(0)
						+ LandDimens.landDimen57,
				LandSlotConfig.getSlotSpacing() + LandDimens.landDimen58);
		buttonRects[16] = new Rect(LandSlotConfig.getStepOffset(1),
				LandSlotConfig.getSlotSpacing(),
				LandSlotConfig.getStepOffset(1)
						+ LandDimens.landDimen57,
				LandSlotConfig.getSlotSpacing() + LandDimens.landDimen58);
		buttonRects[17] = new Rect(LandSlotConfig.getStepOffset(2),
				LandSlotConfig.getSlotSpacing(),
				LandSlotConfig.getStepOffset(2)
						+ LandDimens.landDimen57,
				LandSlotConfig.getSlotSpacing() + LandDimens.landDimen58);
		buttonRects[18] = new Rect(LandSlotConfig.getStepOffset(3),
				LandSlotConfig.getSlotSpacing(),
				LandSlotConfig.getStepOffset(3)
						+ LandDimens.landDimen57,
				LandSlotConfig.getSlotSpacing() + LandDimens.landDimen58);
		// Rect 19 is the props button.
		buttonRects[19] = new Rect(LandLayoutConfig.layout40,
				LandLayoutConfig.layout41,
				LandLayoutConfig.layout40 + LandDimens.landDimen63,
				LandLayoutConfig.layout41
						+ LandDimens.landDimen64);
	}
	/**
	 * Android Rect.contains includes the left and top edges, excludes the right and bottom edges,
	 * and is false for an empty rect; only rect 12 is tested here.
	 */
	public static boolean containsSeatRect(int x,int y) {
		return buttonRects[12].contains(x,y);
	}

	// Handles an action button according to the current operate state
	private static void runTableAction(int button, RoomActivity rootActivity) {
		// Mode 1 only preselects: buttons 10, 11 and 12 map to selections 1, 2 and 3 (button - 9),
		// and pressing the one already selected clears it to 0, so a second tap on 11 while 2 is
		// selected turns the preselection off. Buttons 15 to 18 have no case in the switch.
		if (ChatController.getInstance().getButtonMode() == 1) {
			if (ChatController.getInstance().getSelectedButton() == (button - 9)) {
				ChatController.getInstance().setSelectedButton(0);
			} else {
				switch (button) {
				case 10:
					ChatController.getInstance().setSelectedButton(1);
					RoomHint.showHint(1);
					break;
				case 11:
					ChatController.getInstance().setSelectedButton(2);
					RoomHint.showHint(2);
					break;
				case 12:
					ChatController.getInstance().setSelectedButton(3);
					RoomHint.showHint(3);
					break;
				}
			}

		} else if (ChatController.getInstance().getButtonMode() == 2) {
			// Modes 2 to 6 send a real action over the socket with the MessageCenter key; in every
			// one of them button 10 sends code 1 with amount 0 and shows hint 4.
			switch (button) {
			case 10:
				// With no socket, nothing is sent and the selection and sent flag stay unchanged,
				// yet the hint below still shows.
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(1, 0, MessageCenter.getInstance().getMtkey());
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(4);
				break;
			case 11:
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(3, ChatController.getInstance()
							.getCallChips(), MessageCenter.getInstance().getMtkey());
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(5);
				break;
			case 12:
				// Button 12 opens the chip-in popup, bounded by the controller's min and max
				// chip-in; when AccountUtil.isFastClick reports true, the tap is ignored.
				if(!AccountUtil.isFastClick()){
					RoomPlayer player = RoomPlayer.getSelf();
					if (player != null) {
						synchronized (player) {
							player.getChips();
						}
						RoomHint.showHint(6);

						rootActivity
								.showPopup(
										101,// 加入筹码
										new ChipInPopupWindow(
												rootActivity,
												ChatController.getInstance().getMinChipIn(),
												ChatController.getInstance().getMaxChipIn()),
										0,
										LandDimens.landDimen36 + 0,
										LandDimens.landDimen37 + 0);
					}
				}
				break;
			// Raise presets 15 to 18 open the same popup with a preset amount from TableConfig at
			// index button - 15, so 15 picks preset 0 and 18 picks preset 3; no fast-click check
			// applies here.
			case 15:
			case 16:
			case 17:
			case 18:
				RoomPlayer player = RoomPlayer.getSelf();
				if (player != null) {
					synchronized (player) {
						player.getChips();
					}
					rootActivity
							.showPopup(
									101,// 加入筹码
									new ChipInPopupWindow(
											rootActivity,
											ChatController.getInstance().getMinChipIn(),
											ChatController.getInstance().getMaxChipIn(),
											TableConfig
													.getPresetChip(button
															- 15)),
									0,
									LandDimens.landDimen36 + 0,
									LandDimens.landDimen37 + 0);
				}
				break;
			}
		} else if (ChatController.getInstance().getButtonMode() == 3) {
			// Mode 3 differs from mode 2 only in button 11, which sends code 2 with amount 0
			// instead of code 3 with the call amount, and shows hint 7.
			switch (button) {
			case 10:
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(1, 0, MessageCenter.getInstance().getMtkey());
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(4);
				break;
			case 11:
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(2, 0 , MessageCenter.getInstance().getMtkey());// 不跟注
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(7);

				break;
			case 12:
				if(!AccountUtil.isFastClick()){
					RoomPlayer player = RoomPlayer.getSelf();
					if (player != null) {
						synchronized (player) {
							player.getChips();
						}
						RoomHint.showHint(6);

						rootActivity
								.showPopup(
										101,// 加入筹码
										new ChipInPopupWindow(
												rootActivity,
												ChatController.getInstance().getMinChipIn(),
												ChatController.getInstance().getMaxChipIn()),
										0,
										LandDimens.landDimen36 + 0,
										LandDimens.landDimen37 + 0);
					}
				}
				break;
			case 15:
			case 16:
			case 17:
			case 18:
				RoomPlayer player = RoomPlayer.getSelf();
				if (player != null) {
					synchronized (player) {
						player.getChips();
					}

					rootActivity
							.showPopup(
									101,// 加入筹码
									new ChipInPopupWindow(
											rootActivity,
											ChatController.getInstance().getMinChipIn(),
											ChatController.getInstance().getMaxChipIn(),
											TableConfig
													.getPresetChip(button
															- 15)),
									0,
									LandDimens.landDimen36 + 0,
									LandDimens.landDimen37 + 0);
				}
				break;
			}
		} else if (ChatController.getInstance().getButtonMode() == 4) {
			// Mode 4 has no button 12 or preset cases; button 11 sends code 4 with the player's
			// chip total.
			switch (button) {
			case 10:
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(1, 0, MessageCenter.getInstance().getMtkey());
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(4);
				break;
			case 11:
				// With no self player, nothing is sent and no hint shows.
				RoomPlayer player = RoomPlayer.getSelf();
				if (player != null) {
					// The total is chips plus extra chips, read together under the player's lock;
					// an extra of zero or less is ignored, so 500 chips with 200 extra sends 700,
					// and with -50 extra sends 500.
					long money = 0;
					synchronized (player) {
						money = player.getChips();
						if (player.getExtraChips() > 0) {
							money = money + player.getExtraChips();
						}
					}
					if ((rootActivity.getSocket() != null)) {
						rootActivity.getSocket().sendAction(
								4, money, MessageCenter.getInstance().getMtkey());
						ChatController.getInstance().setSelectedButton(0);
						ChatController.getInstance().setActionSent(1);
					}
					RoomHint.showHint(8);
				}
				break;
			}
		} else if (ChatController.getInstance().getButtonMode() == 5) {
			switch (button) {
			case 10:
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(1, 0, MessageCenter.getInstance().getMtkey());
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(4);
				break;
			case 11:
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(3, ChatController.getInstance()
							.getCallChips(), MessageCenter.getInstance().getMtkey());
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(5);

				break;
			case 12:
				// Mode 5 moves the chip-total action to button 12 and keeps button 11 as code 3
				// with the call amount, as in mode 2.
				RoomPlayer player = RoomPlayer.getSelf();
				if (player != null) {
					long money = 0;
					synchronized (player) {
						money = player.getChips();
						if (player.getExtraChips() > 0) {
							money = money + player.getExtraChips();
						}
					}
					if ((rootActivity.getSocket() != null)) {
						rootActivity.getSocket().sendAction(
								4, money, MessageCenter.getInstance().getMtkey());
						ChatController.getInstance().setSelectedButton(0);
						ChatController.getInstance().setActionSent(1);
					}
					RoomHint.showHint(8);
				}
				break;
			}
		} else if (ChatController.getInstance().getButtonMode() == 6) {
			// Mode 6 offers only buttons 10 and 11, with the same effect as in mode 5; any other
			// mode value, including 0, falls through every branch and does nothing.
			switch (button) {
			case 10:
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(1, 0, MessageCenter.getInstance().getMtkey());
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(4);
				break;
			case 11:
				if ((rootActivity.getSocket() != null)) {
					rootActivity.getSocket().sendAction(3, ChatController.getInstance()
							.getCallChips(), MessageCenter.getInstance().getMtkey());
					ChatController.getInstance().setSelectedButton(0);
					ChatController.getInstance().setActionSent(1);
				}
				RoomHint.showHint(5);

				break;
			}
		}
	}


	/**
	 * Runs the tap behaviour for the first rectangle that contains the touch point, reading sit
	 * state, button mode, seat occupancy and money from the shared singletons.
	 */
	public static void onTouchDown(MotionEvent event,
			RoomActivity rootActivity) {
		// Event coordinates are truncated to int before the hit test.
		int mouseX = (int) event.getX();
		int mouseY = (int) event.getY();

		mouseX += 0;
		mouseY += 0;
		// The sit state is read once for the free-seat branches; the occupied-seat branches read
		// it again from MessageCenter.
		final int state =MessageCenter.getInstance().getSitState();
		// The first hit in index order decides. Most cases return, but in button modes 2 and 3 the
		// chat case breaks out of the switch, so the loop goes on to test rectangles 15 to 19 at
		// the same point.
		for (int nIndex = 1; nIndex < buttonRects.length; nIndex++) {
			if (buttonRects[nIndex].contains(mouseX, mouseY)) {
				switch (nIndex) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					
					// tPlayer is looked up by the raw seat index, while the watching branch
					// further down maps the index through mapSeat first.
					boolean isWatching = ChatController.getInstance().isWatching();
					RoomPlayer tPlayer = PlayerManager.getInstance().getPlayer(nIndex);
					// A tap that isFastClick flags skips every seat branch and ends at the return
					// below.
					if(!AccountUtil.isFastClick()) {
						// A free seat while not watching and with sit state 0 leads to one of
						// three outcomes: refusing the seat, the money-less handler, or the buy-in
						// popup.
						if (!isWatching && state == 0 && tPlayer == null) { // 非观战状态,自己没有在牌桌上
							
							// masterFlag gates only the popups; the branch returns either way, so
							// tapping a seat the table size does not use does nothing. By
							// maxPlayers: 2 allows seats 4 and 6; 3 allows 2, 5 and 8; 4 allows 1,
							// 4, 6 and 9; 5 allows 3 to 7; 6 excludes 2, 5 and 8; 7 excludes 1 and
							// 9; 8 excludes 5; 0 allows none; any other value allows all nine.
							boolean masterFlag = true;
							if (ChatController.getInstance().getMaxPlayers() == 5) {
								if (nIndex < 3 || nIndex > 7) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 0) {
								masterFlag = false;
							} else if (ChatController.getInstance().getMaxPlayers() == 2) {
								if (nIndex != 4 && nIndex != 6) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 3) {
								if (nIndex != 2 && nIndex != 5 && nIndex != 8) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 4) {
								if (nIndex != 1 && nIndex != 4 && nIndex != 6
										&& nIndex != 9) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 6) {
								if (nIndex == 2 || nIndex == 5 || nIndex == 8) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 7) {
								if (nIndex == 1 || nIndex == 9) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 8) {
								if (nIndex == 5) {
									masterFlag = false;
								}
							}
							
							// The money cap depends on the login method: FB_VN uses 10000000,
							// FB_TL uses 30000, and every other method uses
							// AppConfig.chipLimitMid.
							long limitMoney;
							if(LanveriaApp.getLoginMethod()==LoginType.FB_VN){
								limitMoney = 10000000;
							}else if(LanveriaApp.getLoginMethod()==LoginType.FB_TL){
								limitMoney = 30000;
							}else{
								limitMoney = AppConfig.chipLimitMid;
							}
							// Money above the cap is refused only when the chip count equals
							// AppConfig.rewardStep; the leave dialog then shows the
							// room_cannot_seat text. For example, with FB_TL, 40000 money is
							// refused in that case; otherwise it falls through to the checks
							// below.
							if(MessageCenter.getInstance().getMmoney() > limitMoney && ChatController.getInstance().getChipCount()==AppConfig.rewardStep){
								if (masterFlag) {
									String loginInfo = rootActivity.getString(R.string.room_cannot_seat);
									LandLeaveDialogTask task = new LandLeaveDialogTask(
											125, loginInfo, rootActivity);
									task.send();
								}
								return;
							}else if (MessageCenter.getInstance().getMmoney() < ChatController.getInstance().getMinBuyIn()) {
								// Money below the minimum buy-in goes to the activity's money-less
								// handling instead of a popup.
								if (masterFlag) {
									rootActivity.handleMoneyLess();
								}
								return;
							} else {
								// Otherwise the buy-in popup gets the min and max buy-in, the
								// current money and the tapped seat index.
								if (masterFlag) {
									rootActivity
											.showPopup(
													102,
													new BuyChipPopup(
															rootActivity,ChatController.getInstance().getMinBuyIn(),ChatController.getInstance().getMaxBuyIn(),MessageCenter.getInstance().getMmoney(),nIndex));
								}
								return;
							}
						} else if (!isWatching && 1 == state && tPlayer == null
								&& MatchManager.getInstance().getMatchStatus() == 0) {
							
							// Sit state 1 on a free seat with match status 0 uses the same seat
							// rules but opens BuyChipWindow for that seat, with no money checks.
							boolean masterFlag = true;
							if (ChatController.getInstance().getMaxPlayers() == 5) {
								if (nIndex < 3 || nIndex > 7) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 0) {
								masterFlag = false;
							} else if (ChatController.getInstance().getMaxPlayers() == 2) {
								if (nIndex != 4 && nIndex != 6) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 3) {
								if (nIndex != 2 && nIndex != 5 && nIndex != 8) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 4) {
								if (nIndex != 1 && nIndex != 4 && nIndex != 6
										&& nIndex != 9) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 6) {
								if (nIndex == 2 || nIndex == 5 || nIndex == 8) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 7) {
								if (nIndex == 1 || nIndex == 9) {
									masterFlag = false;
								}
							} else if (ChatController.getInstance().getMaxPlayers() == 8) {
								if (nIndex == 5) {
									masterFlag = false;
								}
							}							
							if (masterFlag) {
								rootActivity.showPopup(
										111,
										new BuyChipWindow(rootActivity,
												nIndex));
							}
							return;
						} else if (!isWatching && tPlayer != null) {
							// An occupied seat shows that player's info unless the user's sit
							// state is not 0 and the player's state is 21.
							if(MessageCenter.getInstance().getSitState() != 0
									&& tPlayer.getState() == 21){
								return;
							}
							rootActivity.showPopup(
									112,
									new UserInfoPopupWindow(rootActivity,
											tPlayer.getUserInfo()));
							return;
						}else if(isWatching){
							// While watching, the seat index is mapped through mapSeat before the
							// lookup; the same state-21 rule applies, and an empty mapped seat
							// does nothing.
							RoomPlayer player = PlayerManager.getInstance().getPlayer(ChatController.getInstance().mapSeat(nIndex));
							if(player!=null){
								if(MessageCenter.getInstance().getSitState() == 0 || player
										.getState() != 21){
									rootActivity.showPopup(
											112,
											new UserInfoPopupWindow(
													rootActivity, player.getUserInfo()));
								}
							}
							return;
							
						}
					}
					// Reached after a fast click or when no branch fits, such as an empty seat
					// with sit state 2 or with a non-zero match status; the touch ends without
					// action.
					return;
				case 10:
				case 11:
				case 12:
					// Action buttons and raise presets both go to runTableAction, whose effect
					// depends on the current button mode.
					runTableAction(nIndex, rootActivity);
					return;
				case 13:
					// The rule button acts only when the user type is not 1 and the card-type info
					// is neither null nor empty; the task's onMessage then shows the card-type
					// popup.
					if (MessageCenter.getInstance().getUserType() != 1) {
						if (ChatController.getInstance().getCardTypeInfo() != null
								&& !"".equals(ChatController.getInstance().getCardTypeInfo())) {
							LandCardTypeDialogTask task = new LandCardTypeDialogTask(
									1103, null,
									rootActivity);
							task.send();
						}
					}
					return;
				case 14:
					// Chat opens at the bottom unless the button mode is 2 or 3; in those modes
					// the switch breaks and the loop keeps testing later rectangles.
					if (ChatController.getInstance().getButtonMode() != 2 && ChatController.getInstance().getButtonMode() != 3) {
						rootActivity
								.showPopup(
										114,
										new ChatPopupWindow(
												rootActivity),
										Gravity.BOTTOM);
						return;
					}
					break;
				case 15:
				case 16:
				case 17:
				case 18:
					// 加注
					runTableAction(nIndex, rootActivity);
					return;
				// Props follow the same rules: user type 1 ends the touch, and modes 2 and 3 break
				// back to the loop, which has no rectangle after 19.
				case 19:// 道具button
					if (MessageCenter.getInstance().getUserType() != 1) {
						if (ChatController.getInstance().getButtonMode() != 2 && ChatController.getInstance().getButtonMode() != 3) {
							int mmoney = MessageCenter.getInstance().getPropCount();
							// A prop count of 0 shows the message popup; any other count shows the
							// tip-buy popup, both centered.
							if (mmoney == 0) {
								rootActivity
										.showPopup(
												239,
												new MessagePopupWindow(
														rootActivity, null),
												Gravity.CENTER, 0, 0, true);
							} else {
								rootActivity
										.showPopup(
												198,
												new BuyTipPopupWindow(
														rootActivity, null),
												Gravity.CENTER, 0, 0, true);
								// giftPopupOpened is set only on the BuyTipPopupWindow path, not
								// for the zero-count message popup.
								RoomActivity.giftPopupOpened = true;
							}
							return;
						}
						break;
					}
					return;
				}
			}
		}
	}

	public static boolean onTapBottomButtons(int x, int y,
			RoomActivity rootActivity) {
		// Returns true when the point hit action button 10 or 11 and its action ran, and false
		// otherwise; 10 is tested first, so a point in both rects triggers only 10, and button 12
		// is never tested here.
		boolean tagRect = true;
		if (buttonRects[10].contains(x, y)) {
			runTableAction(10, rootActivity);
		} else if (buttonRects[11].contains(x, y)) {
			runTableAction(11, rootActivity);
		} else {
			tagRect = false;
		}
		return tagRect;
	}


	/**
	 * Records pressed state only and sends no action: seats set the pressed seat unless watching;
	 * buttons 10 to 12 set pressed ids 1 to 3, rule sets 7, chat sets 12, presets 15 to 18 set 8
	 * to 11, and props set 15.
	 */
	public static void onTouchUp(MotionEvent event, RoomActivity rootActivity) {
		int mouseX = (int) event.getX();
		int mouseY = (int) event.getY();

		mouseX += 0;
		mouseY += 0;
		int nIndex = 1;
		// Uses the same first-hit order as onTouchDown; a break from the chat or props case
		// advances to the next index.
		while (nIndex < buttonRects.length) {
			if (buttonRects[nIndex].contains(mouseX, mouseY)) {
				switch (nIndex) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					if (!ChatController.getInstance().isWatching()) {
						ChatController.getInstance().setPressedSeat(nIndex);
					}
					return;
				case 10:
					ChatController.getInstance().setPressedButton(1);
					return;
				case 11:
					ChatController.getInstance().setPressedButton(2);
					return;
				case 12:
					ChatController.getInstance().setPressedButton(3);
					return;
				case 13:
					 ChatController.getInstance().setPressedButton(7);
					return;
				case 14:
					if (ChatController.getInstance().getButtonMode() != 2 && ChatController.getInstance().getButtonMode() != 3) {
						ChatController.getInstance().setPressedButton(12);
						return;
					}
					break;
				case 15:
					ChatController.getInstance().setPressedButton(
							8);
					com.umeng.analytics.b.g(rootActivity, "game_integer_btn1", "整数加注1");
					return;
				case 16: 
					ChatController.getInstance().setPressedButton(
							9);
					com.umeng.analytics.b.g(rootActivity, "game_integer_btn2", "整数加注2");
					return;
				case 17: 
					com.umeng.analytics.b.g(rootActivity, "game_integer_btn3", "整数加注3");
					ChatController.getInstance().setPressedButton(
							10);
					return;
				case 18: 
					com.umeng.analytics.b.g(rootActivity, "game_integer_btn4", "整数加注4");
					ChatController.getInstance().setPressedButton(
							11);
					return;
				case 19:// 道具button
					// Props and chat keep the same user-type and mode conditions as in
					// onTouchDown, so the pressed state appears only when the tap will also act.
					if (MessageCenter.getInstance().getUserType() != 1) {
						if (ChatController.getInstance().getButtonMode() != 2 && ChatController.getInstance().getButtonMode() != 3) {
							ChatController.getInstance().setPressedButton(15);
							return;
						}
						break;
					}
					return;
				}
			}
			++nIndex;
		}
	}
}
