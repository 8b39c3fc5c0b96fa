package com.lanveria.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;

import org.json.JSONObject;

/**
 * Told that a payment changed state: reloads the user from the server off the main thread, so
 * the balance shows what the server has credited.
 */
public class PaymentStatusReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		new Thread(new PaymentStatusQueryTask(this)).start();
	}

	/** Applies the user of a System.loadInit reply. */
	void handleResponse(PhpResponse response) {
		JSONObject aUser = JsonHelper.getObject(JsonHelper.getObject(response.data, "ret"), "aUser");
		if (aUser != null) {
			MessageCenter.getInstance().applySelfInfo(aUser);
		}
	}
}
