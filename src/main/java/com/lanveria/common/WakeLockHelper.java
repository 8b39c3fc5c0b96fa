/*
 * Holds at most one screen wake lock at a time. acquire first releases any previous lock, then
 * creates and acquires a new one, and release frees it and clears the field.
 */
package com.lanveria.common;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockHelper {
	
	@SuppressWarnings("unused")
	private static final String TAG = "LanveriaTexas";
	private static PowerManager.WakeLock wakeLock = null;
	
	// 更新类型 Wake锁加锁
	public static void acquire(Context context, int lockType) {
		// lockType 0 selects a dim screen and 1 a bright screen; any other value keeps the raw
		// flag value 1.
		int type = 1;
		
		switch (lockType) {
		case 0:
			type = PowerManager.SCREEN_DIM_WAKE_LOCK;
			break;
		case 1:
			type = PowerManager.SCREEN_BRIGHT_WAKE_LOCK;
			break;
		}
		
		release();
		
		Logger.v("acpWakeLock", "Lock_" + Integer.toString(lockType));
		
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		WakeLockHelper.wakeLock = pm.newWakeLock(type
				| PowerManager.ON_AFTER_RELEASE
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, "LanveriaTexas");
		// Without reference counting, a single release call frees the lock however many times it
		// was acquired.
		WakeLockHelper.wakeLock.setReferenceCounted(false);
		WakeLockHelper.wakeLock.acquire();
		
	}
	
	// 实现动态销毁唤醒锁
	public static void release() {
		if (WakeLockHelper.wakeLock != null) {
			
			Logger.v("acpWakeLock", "Release");
			
			WakeLockHelper.wakeLock.release();
			WakeLockHelper.wakeLock = null;
		}
	}
	
}
