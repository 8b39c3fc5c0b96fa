/*
 * Writes the shared connectivity flag on each broadcast it receives, reading the current active
 * network rather than the intent's extras.
 */
package com.lanveria.entity.checkversion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanveria.common.LanveriaApp;

/**
 * Keeps LanveriaApp.networkConnected up to date while the updater is open; the updater's back
 * handling reads it.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
	final CheckVersionActivity activity;

	NetworkChangeReceiver(CheckVersionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no connectivity service or no active network, the flag becomes false.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		LanveriaApp.getInstance().networkConnected = info != null && info.isConnected();
	}
}
