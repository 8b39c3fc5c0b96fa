/*
 * Watches signal strength for the room screen. It uses a Wi-Fi broadcast receiver when the network
 * type is 2 and a telephony signal-strength listener otherwise. The constructor picks the mode and
 * calls init. onPause and onResume stop and restart listening. onResume re-detects the network
 * type, so the mode can switch between a pause and the next resume.
 */
package com.dorraro;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.NetworkUtils;
import com.dorraro.config.NetworkConfig;

public class RoomNetworkMonitor {

	private IntentFilter wifiFilter;
	WifiManager wifiManager;
	private WifiSignalReceiver wifiReceiver;
	private TelephonyManager telephonyManager;
	private SignalStrengthListener phoneListener;
	private boolean isWifi = false;// Wifi或3G
	LanveriaActivity activity;

	public RoomNetworkMonitor(LanveriaActivity activity) {
		this.activity = activity;
		if (NetworkUtils.getNetworkType(LanveriaApp.getInstance()) == 2) {
			isWifi = true;
		} else {
			isWifi = false;
		}
		init();
	}

	/**
	 * Only the objects for the current mode are created, and the other mode's fields keep their
	 * previous values. This is why onResume re-runs init when the object it needs is still null.
	 */
	private void init() {
		if (isWifi) {
			wifiManager = (WifiManager) LanveriaApp.getInstance().getSystemService(
					Context.WIFI_SERVICE);
			wifiFilter = new IntentFilter();
			wifiFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
			wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
			wifiReceiver = new WifiSignalReceiver(this);
		} else {
			phoneListener = new SignalStrengthListener(this);
			telephonyManager = (TelephonyManager) LanveriaApp.getInstance()
					.getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(phoneListener,
					PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		}

	}

	/**
	 * onPause的时候调用
	 */
	public void onPause() {
		if (isWifi) {
			try {
				activity.unregisterReceiver(wifiReceiver);
			} catch (IllegalArgumentException e) {
				// 广播未注册时忽略
			}
		} else {
			telephonyManager.listen(phoneListener,
					PhoneStateListener.LISTEN_NONE);
		}
	}

	/**
	 * onResume的时候调用
	 */
	public void onResume() {
		// Network type 128 registers neither listener here. The check is left to
		// DelayedResumeTask, sent after 5000 ms.
		if (NetworkUtils.getNetworkType(LanveriaApp.getInstance()) == 128) {
			// 网络类型为128时重置信号强度，并延时再检查
			NetworkConfig.signalLevel = 0;
			new DelayedResumeTask(this, 3423, null).sendDelayed(5000);
		} else {
			if (NetworkUtils.getNetworkType(LanveriaApp.getInstance()) == 2) {
				isWifi = true;
			} else {
				isWifi = false;
			}
			if (isWifi) {
				if (wifiReceiver == null) {
					init();
				}
				// The receiver is registered on the activity, which is why onPause unregisters it
				// from the same activity.
				activity.registerReceiver(wifiReceiver, wifiFilter);
			} else {
				if (telephonyManager == null) {
					init();
				}
				telephonyManager.listen(phoneListener,
						PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
			}
		}
	}

	/**
	 * Drops the references only and unregisters nothing. A later onResume rebuilds them through
	 * init, because it finds them null.
	 */
	public void release() {
		telephonyManager = null;
		phoneListener = null;
		wifiManager = null;
		wifiReceiver = null;
	}

}
