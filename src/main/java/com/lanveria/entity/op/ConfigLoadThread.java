/*
 * Runs the opening screen's server URL lookup on its own thread, away from the UI thread.
 */
package com.lanveria.entity.op;

class ConfigLoadThread extends Thread {

	final OpeningShowActivity activity;

	ConfigLoadThread(OpeningShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadServerUrls();
	}

}
