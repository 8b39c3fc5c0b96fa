/*
 * Sends and plays animated expressions for seated players. sendExpression checks, in order, the
 * match ban, chat permission, match VIP status and the sender's chips. It then picks a cost, zero
 * for exempt users, and sends the request over the room socket in the format for the room type.
 * playExpression computes the target seat's screen position for the current orientation. It
 * deducts the cost locally from the player at that seat when the expression is unpaid and below id
 * 100, then flies the GIF from a fixed start point. Both methods share gifView, and its isPlaying
 * flag blocks a new send or play while one is running.
 */
package com.dorraro.manager;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.animation.AnimationState;
import com.dorraro.animation.ExpressionGIFView;
import com.dorraro.config.ExpressionConfig;
import com.dorraro.config.NetworkConfig;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.RoomMessageCenter;
import com.dorraro.message.RoomPlayer;

public class ExpressionManager {
	// 表情是否空闲闲置（当前没在播放表情）
	public static boolean expressionIdle = true;
	public static int expressionMargin = ScreenUtils.scaleX(30);
	private ExpressionGIFView gifView;
	/**
	 * Start of every flight path, read from NetworkConfig when the object is constructed and
	 * passed unchanged to setMovePath.
	 */
	private int offsetX = NetworkConfig.expressionStartX;
	private int offsetY = NetworkConfig.expressionStartY;
	private RoomActivity roomActivity;
	// 表情id
	public int expressionId;

	public ExpressionManager(ExpressionGIFView expressionView,
			RoomActivity roomActivity) {
		this.gifView = expressionView;
		this.roomActivity = roomActivity;
	}

	private void showToast(String toastMsg) {
		LanveriaApp.getInstance().showToast(toastMsg);
	}

	/**
	 * 发送动态表情
	 */
	public void sendExpression(int expressionType, int chips) {
		try {
			boolean canShowGift = ChatController.getInstance().canSendExpression();
			// A match room (type 1) with expressions forbidden is rejected before the
			// chat-permission check, so that user sees error_4 rather than error_1.
			if (MessageCenter.getInstance().getRoomType() == 1
					&& MatchManager.getInstance().isExpressionForbidden()) {
				showToast(roomActivity.getResources().getString(
						R.string.send_expression_error_4));
			} else if (!canShowGift) {
				showToast(roomActivity.getResources().getString(
						R.string.send_expression_error_1));
			} else {
				int seatNum = ChatController.getInstance().getSeatId();
				RoomPlayer message = RoomMessageCenter.getInstance().getPlayer(seatNum);
				if (message != null) {
					long mChip;
					// Chips are read under the player's monitor, the same lock playExpression
					// holds when it writes them.
					synchronized (message) {
						mChip = message.getChips();
					}
					// In a match room only users with a non-zero Mvip may send; everyone else gets
					// the VIP-only toast.
					if ((MessageCenter.getInstance().getRoomType() == 1)
							&& MessageCenter.getInstance().getMvip() == 0) {
						showToast(roomActivity.getResources().getString(
								R.string.match_only_vip_expression));
					} else {
						long costChips = ChatController.getInstance().getExpressionCost();

						// Rejection needs all four conditions: user type is not 1, chips are below
						// twice the cost, Mvip is 0, and the chips argument is under 100 and not
						// 30. Example: cost 50, held chips 80, chips argument 10 gives error_2.
						if ((MessageCenter.getInstance().getUserType() != 1) && (mChip < costChips * 2) // 普通用户筹码不够
								&& (MessageCenter.getInstance().getMvip() == 0) // 不是比赛场VIP用户
								&& chips < 100 && chips != 30)
							showToast(roomActivity.getResources().getString(
									R.string.send_expression_error_2));
						else if (!gifView.isPlaying && canShowGift) {
							// The same exemptions as the rejection test send a cost of 0. Example:
							// with a chips argument of 30 and a cost of 50, the server receives 0.
							if (MessageCenter.getInstance().getUserType() == 1
									|| MessageCenter.getInstance().getMvip() != 0
									|| chips >= 100 || chips == 30) {
								costChips = 0l;
							}
							int expressionid = ExpressionConfig.getExpressionCode(expressionType);
							int tid = MessageCenter.getInstance().getTid();
							// Room type 0 sends a dedicated expression packet. Type 1 sends match
							// command 7 with content "seat-code-cost", so seat 2, code 5 and cost
							// 0 give "2-5-0". Any other room type sends nothing.
							if (MessageCenter.getInstance().getRoomType() == 0) {
								roomActivity.getSocket().sendExpression(tid, seatNum,
										expressionid, costChips,
										3, "", 0);
							} else if (MessageCenter.getInstance().getRoomType() == 1) {
								String content = seatNum + "-" + expressionid
										+ "-" + costChips;
								roomActivity.getSocket().sendMatchCommand(tid,
										7, content);
							}
						}

					}
				}
			}
		} catch (Exception e) {
			// Every exception, including socket failures, is logged and swallowed, so callers
			// never see it.
			Logger.error("ExpressionManager", e);

		}
	}

	public void setExpressionId(int expressionId) {
		this.expressionId = expressionId;
	}

	/**
	 * 播放动态表情
	 */
	public void playExpression(int expressionId, int targetSeatNum,
			int xPayChips) {
		// The id is stored on the view even when the view is busy and nothing is played.
		gifView.setExpressionId(expressionId);

		try {
			if (!gifView.isPlaying) {
				int desX;
				int desY;
				// In portrait, 30 and 10 are subtracted here and added back in setMovePath, so the
				// path ends at the raw layout point. In landscape the path ends 30 right of and 10
				// below the LevelConfig point; for example, an x of 200 ends at 230.
				if (LanveriaApp.getInstance().isPortraitNow()) {
					desX = LayoutConfig.getInstance()
							.getExpressionX(ChatController.getInstance().getSeatSlot(targetSeatNum))
							- 30;
					desY = LayoutConfig.getInstance()
							.getExpressionY(ChatController.getInstance().getSeatSlot(targetSeatNum))
							- 10;
				} else {
					desX = LevelConfig.getExpressionX(ChatController.getInstance()
							.getSeatSlot(targetSeatNum));
					desY = LevelConfig.getExpressionY(ChatController.getInstance()
							.getSeatSlot(targetSeatNum));
				}
				RoomPlayer message = RoomMessageCenter.getInstance().getPlayer(targetSeatNum);

				if (message != null) {
					long chip;
					synchronized (message) {
						chip = message.getChips();
					}
					int costChips = ChatController.getInstance().getExpressionCost();
					// Plays when the target player holds at least twice the cost, or when
					// xPayChips is positive. With a cost of 50, 100 chips plays, while 99 chips
					// with xPayChips 0 does not.
					if ((chip >= costChips * 2) || (xPayChips > 0)) {
						// Chips are deducted locally only for an unpaid expression with an id
						// below 100. For example, 100 chips and a cost of 50 leave 50.
						if (xPayChips == 0 && expressionId < 100) {
							synchronized (message) {
								message.setChips(chip - costChips);
							}
						}
						gifView.isPlaying = true;
						expressionIdle = false;
						gifView.setState(AnimationState.WAIT_FINISH);
						gifView.setMovePath(offsetX, offsetY, desX + 30,
								desY + 10, targetSeatNum);
						gifView.isPlaying = true;
						expressionIdle = false;
						// Converts the expression id into the animation type that play() expects;
						// the pay flag is set on the view before play starts.
						int expressionType = ExpressionConfig.getExpressionAnimation(expressionId);
						gifView.setPayFlag(xPayChips);
						gifView.play(expressionType);
					}
				}
			}
		} catch (Exception e) {
			Logger.error("ExpressionManager", e);
		}
	}

	public void setRoomActivity(RoomActivity roomActivity) {
		this.roomActivity = roomActivity;
	}

	public int getExpressionId() {
		return expressionId;
	}
}
