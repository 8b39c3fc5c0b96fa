/*
 * Background task started by AddFriendListener that posts the target user's uid as tmid to the
 * Members.friendRequest server call. The response is received into a field but never read, and the
 * pre- and post-execute hooks do nothing.
 */
package com.solratro;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class FriendRequestTask extends BackgroundTask {
	final AddFriendListener listener;
	PhpResponse response = new PhpResponse();
	PhpRequest client = new PhpRequest();

	FriendRequestTask(AddFriendListener friendListener) {
		super();
		this.listener = friendListener;
	}

	@Override
	public void doInBackground() {
		TreeMap params = new TreeMap();
		params.put("tmid", listener.popup.userData.getUid());
		client.setMode(0);
		client.send(response, "Members.friendRequest", params, 10000);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onPostExecute() {
	}

}
