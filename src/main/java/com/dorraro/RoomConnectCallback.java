/*
 * Service callback for connecting to a room. reset raises MessageCenter's buffer size to a scaled
 * minimum for the current orientation and then calls connect. onFailure, remove2, save and load
 * each show a banner and send the activity back, while saveItem does nothing.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;

class RoomConnectCallback implements ServiceCallback
{
	final RoomActivity activity;
	
	RoomConnectCallback(RoomActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int what, String obj)
	{
		// onFailure shows the text it receives; the other failure hooks show the generic fail
		// string.
		LanveriaApp.getInstance().showBanner(obj);
		activity.back();
	}

	@Override
	public void reset()
	{
		if(LanveriaApp.getInstance().isPortraitNow()){
			// The size is only ever raised: with a scaled minimum of 130, a buffer of 100 becomes
			// 130 and a buffer of 200 is left as it is.
			if (MessageCenter.getInstance().getBufferSize() <= ScreenUtils.scaleY(130)) {
				MessageCenter.getInstance().setBufferSize(ScreenUtils.scaleY(130));
			}
		}else{
			if (MessageCenter.getInstance().getBufferSize() <= ScreenUtils.scaleX(180)) {
				MessageCenter.getInstance().setBufferSize(ScreenUtils.scaleX(180));
			}
		}
		// The size is adjusted before connect is called.
		activity.connect();
	}

	@Override
	public void remove2(String obj)
	{
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.fail));
		activity.back();
	}

	@Override
	public void save()
	{
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.fail));
		activity.back();
	}

	@Override
	public void load(String obj)
	{
		LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.fail));
		activity.back();
	}

	@Override
	public void saveItem(String obj)
	{
	}
}
