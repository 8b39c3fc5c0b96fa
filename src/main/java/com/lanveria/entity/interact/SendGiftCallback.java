/*
 * Reports the result of sending a gift. reset() shows the success message. For sendMode 1 it posts
 * message 2 with -1, and also message 9 with giftId when the dongtai list has items; any other
 * sendMode posts message 8 with giftId. remove2 shows the send-failure message, and onFailure,
 * save and saveItem show the network error.
 */
package com.lanveria.entity.interact;

import android.os.Message;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.ServiceCallback;

class SendGiftCallback implements ServiceCallback
{
	final InteractActivity activity;
	/**
	 * Stays -1 unless the caller sets it; it is sent as obj in messages 8 and 9.
	 */
	int giftId;
	int sendMode;

	SendGiftCallback(InteractActivity activity)
	{
		this.activity = activity;
		this.giftId = -1;
		this.sendMode = 1;
	}

	@Override
	public void onFailure(int code, String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.network_err));
	}

	@Override
	public void reset()
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.sendmoney_info_success));

		Message message = new Message();
		if (this.sendMode == 1)
		{
			message.what = 2;
			message.obj = -1;
			this.activity.handler.sendMessage(message);
			if ((this.activity.replyAdapter != null) && (this.activity.replyAdapter.items.size() > 0))
			{
				// A new Message is made because the first one was already handed to the handler
				// and can't be sent a second time.
				message = new Message();
				message.what = 9;
				message.obj = this.giftId;
				this.activity.handler.sendMessage(message);
			}
		}else{
			message.what = 8;
            message.obj = this.giftId;
            this.activity.handler.sendMessage(message);
		}
	}

	@Override
	public void remove2(String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.sendmoney_info_fail));
	}

	@Override
	public void save()
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.network_err));
	}

	@Override
	public void saveItem(String msg)
	{
		this.activity.showMessage(LanveriaApp.getInstance().getString(R.string.network_err));
	}

	@Override
	public void load(String msg)
	{
	}
}
