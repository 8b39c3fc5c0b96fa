/*
 * A broadcast receiver whose onReceive body is empty, so any intent it receives triggers no work.
 */
package com.lanveria.texaspoker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 注意：此接收无效果
 */
public class SDKReciver extends BroadcastReceiver
{
	@Override
	public void onReceive( Context context, Intent intent ) {
	}
}
