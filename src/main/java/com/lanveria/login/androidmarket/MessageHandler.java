/*
 * Handler for the login activity: what 0 carries a notice object whose text showNotice parses, and
 * what 1 shows the update dialog unless updateType is -1; other codes are ignored.
 */
package com.lanveria.login.androidmarket;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

	final LoginAndroidMarketActivity activity;

	MessageHandler(LoginAndroidMarketActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.showNotice(msg.obj.toString());
				break;
			case 1:
				if (activity.loginController != null && activity.loginController.updateType != -1) {
					activity.showUpdateDialog(activity.loginController.updateDesc, activity.loginController.updateType, activity.loginController.updateUrl);
				}
				break;
		}
	}
}
