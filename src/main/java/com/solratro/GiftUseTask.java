/*
 * Uses an interactive gift prop on another seated player. The background step calls
 * Gifts.useInterProp on the server and, when the server reports success, stores the remaining
 * count and broadcasts the gift to the room over the socket as JSON. The caller's seat, table id
 * and nickname and the target's seat and name are all captured when the task is built, so later
 * changes to the popup or controller do not reach a running task.
 */
package com.solratro;

import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

class GiftUseTask extends BackgroundTask {

	private final int giftType;
	final UserInfoPopupWindow popup;
	PhpResponse response = new PhpResponse();
	PhpRequest client = new PhpRequest();
	int seatId = ChatController.getInstance().getSeatId();
	int tid = MessageCenter.getInstance().getTid();
	String nickname = MessageCenter.getInstance().getMnick();
	int targetSeatId;
	String targetName;
	GiftUseTask(UserInfoPopupWindow userInfoPopupWindow, int giftType) {
		super();
		this.popup = userInfoPopupWindow;
		this.giftType = giftType;
		targetSeatId = popup.userData.getSeatId();
		targetName = popup.userData.getName();
	}

	@Override
	public void doInBackground() {
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("ptype", "" + giftType);
		params.put("seatId", "" + seatId);
		params.put("tomid", "" + targetSeatId);
		client.setMode(0);
		client.send(response, "Gifts.useInterProp", params, 10000);
		// Only a response code of 0 is parsed; any other code leaves the prop count and the room
		// untouched.
		int result = response.code;
		try {
			if (result == 0) {
				JSONObject json = new JSONObject(response.json);
				json = json.getJSONObject("ret");
				int ret= json.getInt("result");
				// A ret.result other than 1 skips both the count update and the socket message.
				if (ret==1) {
					int count = 0;
					count =  json.getInt("iCount");
					// A zero or negative iCount is stored as 0, so the count under key 64 never
					// goes below zero.
					if (count>0) {
						MessageCenter.getInstance().getPropCounts().put("64", count);
					}else {
						MessageCenter.getInstance().getPropCounts().put("64", 0);
					}
					if (((RoomActivity) popup.getActivity()).getSocket() != null) {
						// 昵称可能含引号等字符，由 JSONObject 负责转义
						JSONObject socketJson = new JSONObject();
						socketJson.put("type", "" + giftType);
						socketJson.put("tSeatID", "" + targetSeatId);
						socketJson.put("fSeatID", "" + seatId);
						socketJson.put("fname", "" + nickname);
						socketJson.put("tname", "" + targetName);
						String socketData = socketJson.toString();
						((RoomActivity) popup.getActivity()).getSocket().sendInteractiveProp(tid, 6,socketData);
					}
				}
			}
		} catch (JSONException e) {
			// A missing key or a malformed body ends up here and is only printed, so no socket
			// message goes out.
			e.printStackTrace();
		}

	}

	@Override
	public void onPreExecute() {
		// Each gift type from 1 to 6 makes its own call with a distinct event name; any other type
		// makes none.
		switch (giftType) {
		case 1:
			com.umeng.analytics.b.g(popup.roomActivity, "game_egg", "互动道具鸡蛋");
			break;
		case 2:
			com.umeng.analytics.b.g(popup.roomActivity, "game_shoulei", "互动道具手雷");
			break;
		case 3:
			com.umeng.analytics.b.g(popup.roomActivity, "game_flower", "互动道具鲜花");
			break;
		case 4:
			com.umeng.analytics.b.g(popup.roomActivity, "game_shake_hand", "互动道具握手");
			break;
		case 5:
			com.umeng.analytics.b.g(popup.roomActivity, "game_beer", "互动道具啤酒");
			break;
		case 6:
			com.umeng.analytics.b.g(popup.roomActivity, "game_tomato", "互动道具番茄");
			break;
		default:
			break;
		}
	}

	@Override
	public void onPostExecute() {

	}

}
