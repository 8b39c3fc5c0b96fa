/*
 * Loads the invite configuration from Invite.getConfig with an empty parameter map. On code 0,
 * InviteShareManager.applyInviteConfig copies the section for the stored platform into its fields.
 * The callback is called only for code 0, and cancelling neither aborts the request nor notifies
 * anyone.
 */
package com.lanveria.entity.interact;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class GetInviteConfigTask extends BackgroundTask {
	final InviteShareManager invite;
	private final int position;
	private final ServiceCallback target;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	GetInviteConfigTask(final InviteShareManager invite, final int platform, final ServiceCallback callback) {
		this.invite = invite;
		// The platform number picks the config section in applyInviteConfig: 0 text, 1 to 3
		// platform, 4 wx, 5 qq, 6 qzone.
		this.position = platform;
		target = callback;
	}

	@Override
	public void doInBackground() {
		final TreeMap params = new TreeMap();
		request.setRetryCount(0);
		request.send(response, "Invite.getConfig", params, 15000);
		
		if (response.code == 0) {
			invite.applyInviteConfig(response, position);
		}
	}

	@Override
	public void onPostExecute() {
		// With a failed request the callback receives nothing at all, not even an empty load.
		if (response.code == 0) {
			response.dispatch(target);
		}
	}

	@Override
	public void onCancelled() {
		
	}

}
