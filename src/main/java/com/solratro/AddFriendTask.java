/*
 * Sends an add-friend request for the user held by the owning vote dialog's friend popup, then
 * reports the outcome on the UI side. doInBackground folds the server's reply into request.code,
 * so onPostExecute only has to test for code 0 to choose between updating the chat friend status
 * with a success toast and a failure toast.
 */
package com.solratro;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.php.JsonHelper;
import com.dorraro.message.ChatController;

import java.util.TreeMap;

import org.json.JSONObject;

class AddFriendTask extends
		com.lanveria.common.BackgroundTask {
	/**
	 * The vote dialog task that started this one; its owner's friendPopup supplies the target user
	 * id both for the request and for the chat status update.
	 */
	final VoteDialogTask owner;
	/**
	 * Result holder shared by both phases: send fills it on the background thread and
	 * onPostExecute reads its code, which is the only success signal passed between them.
	 */
	com.lanveria.php.PhpResponse request = new com.lanveria.php.PhpResponse();
	com.lanveria.php.PhpRequest phpClient = new com.lanveria.php.PhpRequest();

	AddFriendTask(VoteDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public void onCancelled() {

	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> pairs = new TreeMap<String, Object>();
		pairs.put("ftoid", owner.owner.friendPopup.fromUserId);
		phpClient.setMode(0);
		phpClient.send(request, "Members.addFriend", pairs, 5000,
				false);
		Logger.d("Friend", "json=" + request.json);
		// A transport success only counts if ret.result is the string "1"; any other value,
		// including a missing field read as "", is rewritten to -2 so onPostExecute shows the
		// failure toast.
		if (request.code == 0) {
			JSONObject retdata = JsonHelper.getObject(request.data, "ret");
			String result = JsonHelper
					.getString(retdata, "result", "");
			if (result.equals("1")) {
				request.code = 0;
			} else {
				request.code = -2;
			}
		}
	}

	@Override
	public void onPostExecute() {
		// Any non-zero code, whether from the transport or the -2 set above, takes the failure
		// branch.
		if (request.code == 0) {
			ChatController.getInstance()
					.updateFriendStatus(owner.owner.friendPopup.fromUserId, 0,
							true);
			LanveriaApp.getInstance().showToast(
					LanveriaApp.getInstance()
							.getString(R.string.friend_addsuccess));
			if (LanveriaApp.getInstance().isDebugMode()) {
				Logger.d("Friend", "添加好友成功");
			}
		} else {
			LanveriaApp.getInstance()
					.showToast(
							LanveriaApp.getInstance()
									.getString(R.string.friend_addfail));
			if (LanveriaApp.getInstance().isDebugMode()) {
				Logger.d("Friend", "添加牌友失败");
			}
		}
	}

}
