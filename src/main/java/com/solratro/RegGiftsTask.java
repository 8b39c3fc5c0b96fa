/*
 * Requests Members.getRegGifts for DailyLoginWindow's gift claim. After a transport success the
 * window parses ret.status into its shared responseResult, and the response reaches the callback
 * only while the hall activity is not finishing.
 */
package com.solratro;

import java.util.TreeMap;

class RegGiftsTask extends com.lanveria.common.BackgroundTask {

	final DailyLoginWindow owner;
	private final com.lanveria.ServiceCallback callback;
	com.lanveria.php.PhpResponse request = new com.lanveria.php.PhpResponse();
	com.lanveria.php.PhpRequest phpClient = new com.lanveria.php.PhpRequest();

	RegGiftsTask(DailyLoginWindow owner, com.lanveria.ServiceCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> pairs = new TreeMap<String, Object>();
		phpClient.setMode(0);
		pairs.put("test", 0);
		phpClient.send(request, "Members.getRegGifts", pairs, 10000);
		if (request.code == 0) {
			owner.parseStatus(request);
		}
	}

	@Override
	public void onPostExecute() {
		if (!owner.hallActivity.isFinishing())
			request.dispatch(callback);
	}

	@Override
	public void onCancelled() {

	}

}
