/*
 * Plays an interactive animation aimed at a seat and posts a matching chat line. showInteractive
 * creates a fresh InteractiveAnimationView on each call and computes the destination from the
 * seat's position in the portrait or landscape layout. Only when a player sits at that seat does
 * it start the animation and call sendInteractiveMessage. That method builds the text with
 * getInteractiveMessage from a '#'-separated resource string and adds it to both the room message
 * list and the chat.
 */
package com.dorraro.manager;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.RoomActivity;
import com.dorraro.animation.InteractiveAnimationView;
import com.dorraro.config.InteractionConfig;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.RoomMessageCenter;
import com.dorraro.message.RoomPlayer;

public class InteractiveManager {
	private RoomActivity roomActivity;
	/**
	 * Fixed start point of every animation path, scaled to the screen once per manager.
	 */
	private int offsetX = ScreenUtils.scaleX(180);
	private int offsetY = ScreenUtils.scaleY(140);

	public InteractiveManager(RoomActivity roomActivity) {
		try {
			this.roomActivity = roomActivity;
		} catch (Exception e) {
			Logger.error("InteractiveManager", e);
		}
	}

	// 获得message
	private String getInteractiveMessage(int type, String name, String msg) {

		// A type outside 1 to 6 matches no case and returns this empty result, which
		// sendInteractiveMessage still posts.
		String result = "";
		// Type N uses the interactive_msgN resource split on '#'. The name goes before piece 1 and
		// msg after it, and piece 0 is never used. With languageType 2 the text ends at msg;
		// otherwise piece 2 is appended. Example: "x#A#B" with name P and msg M gives "PAMB", or
		// "PAM" for language 2. Fewer pieces than needed throw ArrayIndexOutOfBoundsException,
		// which showInteractive logs.
		switch (type) {
		case 1:
			String messages_5 = LanveriaApp.getInstance().getString(
					R.string.interactive_msg1);
			String[] messages_NEW5 = messages_5.split("#");
			if (LocaleUtils.languageType == 2) {
				result = name + messages_NEW5[1] + msg;
			} else {
				result = name + messages_NEW5[1] + msg + messages_NEW5[2];
			}
			break;
		case 2:
			String messages_6 = LanveriaApp.getInstance().getString(
					R.string.interactive_msg2);
			String[] messages_NEW6 = messages_6.split("#");
			if (LocaleUtils.languageType == 2) {
				result = name + messages_NEW6[1] + msg;
			} else {
				result = name + messages_NEW6[1] + msg + messages_NEW6[2];
			}
			break;
		case 3:
			String messages_7 = LanveriaApp.getInstance().getString(
					R.string.interactive_msg3);
			String[] messages_NEW7 = messages_7.split("#");
			if (LocaleUtils.languageType == 2) {
				result = name + messages_NEW7[1] + msg;
			} else {
				result = name + messages_NEW7[1] + msg + messages_NEW7[2];
			}
			break;
		case 4:
			String messages_8 = LanveriaApp.getInstance().getString(
					R.string.interactive_msg4);
			String[] messages_NEW8 = messages_8.split("#");
			if (LocaleUtils.languageType == 2) {
				result = name + messages_NEW8[1] + msg;
			} else {
				result = name + messages_NEW8[1] + msg + messages_NEW8[2];
			}
			break;
		case 5:
			String messages_9 = LanveriaApp.getInstance().getString(
					R.string.interactive_msg5);
			String[] messages_NEW9 = messages_9.split("#");
			if (LocaleUtils.languageType == 2) {
				result = name + messages_NEW9[1] + msg;
			} else {
				result = name + messages_NEW9[1] + msg + messages_NEW9[2];
			}
			break;
		case 6:
			String messages_10 = LanveriaApp.getInstance().getString(
					R.string.interactive_msg6);
			String[] messages_NEW10 = messages_10.split("#");
			if (LocaleUtils.languageType == 2) {
				result = name + messages_NEW10[1] + msg;
			} else {
				result = name + messages_NEW10[1] + msg + messages_NEW10[2];
			}
			break;
		}

		return result;

	}

	private void showToast(String message) {
		LanveriaApp.getInstance().showToast(message);
	}

	/**
	 * 播放互动表情
	 */
	public void showInteractive(int interactiveType, int expressionLevel,

			int targetSeatNum, String name, String msg) {
		try {

			// A new view is created for every call, so concurrent interactions each animate
			// independently.
			InteractiveAnimationView animationView = new InteractiveAnimationView(
					roomActivity);
			animationView.setExpressionId(interactiveType);
			animationView.setLevel(expressionLevel);
			int desX;
			int desY;
			animationView.setTargetSeat(targetSeatNum);
			// In both orientations the destination is the seat position shifted left by a scaled
			// 40 and up by a scaled 10.
			if (LanveriaApp.getInstance().isPortraitNow()) {
				desX = LayoutConfig.seatLayout().getSeatX(
						ChatController.getInstance()
								.getSeatSlot(targetSeatNum))
						- ScreenUtils.scaleX(40);
				desY = LayoutConfig.seatLayout().getSeatY(
						ChatController.getInstance()
								.getSeatSlot(targetSeatNum))
						- ScreenUtils.scaleY(10);
			} else {
				desX = LevelConfig.seatX(ChatController.getInstance()
						.getSeatSlot(targetSeatNum)) - ScreenUtils.scaleX(40);
				desY = LevelConfig.seatY(ChatController.getInstance()
						.getSeatSlot(targetSeatNum)) - ScreenUtils.scaleY(10);
			}
			RoomPlayer mUser = (RoomPlayer) RoomMessageCenter
					.getInstance().getPlayer(targetSeatNum);

			// For an empty seat (no player) nothing starts and no message is posted, although the
			// view was already configured.
			if (mUser != null) {

				animationView.isPlaying = true;
				animationView.setPath(offsetX, offsetY, desX, desY);
				animationView.startAnimation(
						InteractionConfig.getAnimation(interactiveType), 0);
				// The chat line is posted only after the animation has started.
				sendInteractiveMessage(interactiveType, name, msg);
			}
		} catch (Exception e) {
			Logger.error("InteractiveManager", e);
		}
	}

	/**
	 * Public, so a message can be posted without any animation. The same string goes to the room
	 * message list and to the chat with an empty sender.
	 */
	public void sendInteractiveMessage(int interactiveType, String name,
			String msg) {
		String message = getInteractiveMessage(interactiveType, name, msg);
		RoomMessageCenter.getInstance().addMessage(message);
		ChatController.getInstance().appendChat("", message);
	}

	public void setRoomActivity(RoomActivity roomActivity) {
		this.roomActivity = roomActivity;
	}
}
