/*
 * Phone-state listener that turns GSM signal readings into NetworkConfig.signalLevel values 4 to
 * 8.
 */
package com.dorraro;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.dorraro.config.NetworkConfig;

class SignalStrengthListener extends PhoneStateListener
{
	final RoomNetworkMonitor gameActivity;
	
	SignalStrengthListener(RoomNetworkMonitor gameActivity)
	{
		this.gameActivity = gameActivity;
	}
	
	@Override
	public void onSignalStrengthChanged(int asu) 
	{	
		super.onSignalStrengthChanged(asu);
	}

	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength)
	{
		super.onSignalStrengthsChanged(signalStrength);
		int asu = signalStrength.getGsmSignalStrength();
		// Converts the ASU reading to a positive dBm magnitude, e.g. asu 20 gives 113 - 40 = 73,
		// which falls in the 75 to 65 band and sets level 7.
		int rssi = 113-2*asu;
		// Magnitudes of 110 and above match no branch and leave signalLevel as it was.
		if(rssi<110&&rssi>95){
			NetworkConfig.signalLevel = 4;
		}else if(rssi<=95&&rssi>85){
			NetworkConfig.signalLevel = 5;
		}else if(rssi<=85&&rssi>75){
			NetworkConfig.signalLevel = 6;
		}else if(rssi<=75&&rssi>65){
			NetworkConfig.signalLevel = 7;
		}else if(rssi<=65){
			NetworkConfig.signalLevel = 8;
		}
	}
	
}
