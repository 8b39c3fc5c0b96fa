/*
 * Run from the opening screen's delayed handler: calls LaunchUtils.prepare, opens the main screen
 * with the do-not-record extra set to true, then finishes the opening screen.
 */
package com.lanveria.entity.op;

import android.content.Intent;

import com.lanveria.common.utils.LaunchUtils;
import com.lanveria.common.utils.Route;

class LaunchMainTask implements Runnable {

	final OpeningShowActivity activity;

	LaunchMainTask(OpeningShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LaunchUtils.prepare();
		Intent intent = Route.getMainIntent(activity);
		intent.putExtra("com.lanveria.intent.action.do.not.record.me", true);
		Route.startActivity(activity, intent);
		activity.finish();
	}

}
