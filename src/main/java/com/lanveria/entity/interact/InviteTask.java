/*
 * Sends an invite to the server on a background thread and reports the result on completion.
 * doInBackground calls Invite.sendInvite with a 15-second timeout and lets the host parse the
 * user's money when the code is 0. onPostExecute hands the response to callback if one was given;
 * otherwise it shows a reward toast, except for types 4 and 5. Nothing is shown once the activity
 * is finishing.
 */
package com.lanveria.entity.interact;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.ServiceCallback;

import java.util.TreeMap;

class InviteTask extends BackgroundTask {
	PhpResponse response=new PhpResponse();
	PhpRequest client = new PhpRequest();
	final InviteShareManager host;
	private final int count;
	private final int type;
	private final String[] ids;
	private final ServiceCallback callback;
	
	InviteTask(InviteShareManager host, int type, String[] ids,
			int count, ServiceCallback callback) {
		this.host = host;
		this.type = type;
		this.ids = ids;
		this.count = count;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap params = new TreeMap();
		// Types 1, 2 and 3 send the ids under sitemids; any other type sends only type and count.
		switch(this.type) {
		case 1:
			params.put("sitemids", this.ids);
			break;
		case 2:
			params.put("sitemids", this.ids);
			break;
		case 3:
			params.put("sitemids", this.ids);
			break;
		default:
			break;
		}

		params.put("type", this.type);
		params.put("count", this.count);
		this.client.setMode(0);
		// The response is filled in place here and read again in onPostExecute.
		this.client.send(this.response, "Invite.sendInvite", params, 15000);
		if(this.response.code == 0) {
			this.host.parseUserMoney(this.response);
		}

	}

	@Override
	public void onPostExecute() {
		if(!this.host.activity.isFinishing()) {
			if(this.callback != null) {
				this.response.dispatch(this.callback);
			} else if(this.type != 5 && this.type != 4) {
				// An empty userMoney shows nothing, "0" shows tip7, and any other amount is put
				// into tip5; for example, 500 lands between the text before and after the '#'.
				if(!this.host.userMoney.equals("")) {
					if(this.host.userMoney.equals("0")) {
						LanveriaApp.getInstance().showToast(this.host.activity.getResources().getString(R.string.invite_friend_tip7));
					} else {
						// the tip text holds a '#' placeholder for the reward amount
						String[] parts = this.host.activity.getResources().getString(R.string.invite_friend_tip5).split("#");
						// The tip must contain a '#'; without one, parts[1] does not exist.
						LanveriaApp.getInstance().showToast(parts[0] + this.host.userMoney + parts[1]);
					}
				}
			}
		}

	}

	@Override
	public void onCancelled() {
	}
}
