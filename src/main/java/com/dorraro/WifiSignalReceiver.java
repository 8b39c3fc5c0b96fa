/*
 * Broadcast receiver that, on any intent it receives, reads the current Wi-Fi RSSI and maps it to
 * a NetworkConfig.signalLevel of 1 to 3.
 */
package com.dorraro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;

import com.dorraro.config.NetworkConfig;

class WifiSignalReceiver extends BroadcastReceiver
{
	final RoomNetworkMonitor gameActivity;
	
	WifiSignalReceiver(RoomNetworkMonitor gameActivity)
	{
		this.gameActivity = gameActivity;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1)
	{
		WifiInfo info=gameActivity.wifiManager.getConnectionInfo();
		final int rssi = info.getRssi(); 
		NetworkConfig.signalLevel = 1;
		// Thresholds are in dBm: -55 or stronger gives 3, -56 to -70 gives 2, and anything weaker
		// gives 1, e.g. -62 gives 2.
		if (rssi >= -55) {
			NetworkConfig.signalLevel = 3;
		}else if(rssi >= -70){
			NetworkConfig.signalLevel = 2;
		}else{
			NetworkConfig.signalLevel = 1;
		}
	}
}
