/*
 * Handles taps on an item of the dongtai list. When the tapped view has a tag, it becomes the
 * adapter's currentPosition. An item with isReply 3 triggers activity.sendGift to the item's from
 * user with mode 0. Otherwise an item whose hasGot is 0 asks interactManager.getGifts for the
 * item's id, with a GetGiftCallback.
 */
package com.lanveria.entity.interact;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

class DongtaiItemClickListener implements View.OnClickListener
{
	final InteractDongtaiAdapter adapter;

	DongtaiItemClickListener(InteractDongtaiAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		// A view without a tag keeps the previous currentPosition, so the tap acts on the item
		// that was last tapped.
		if (view.getTag() != null)
			adapter.currentPosition = (Integer)view.getTag();
		// Guards against a stale position after items shrink; for example, currentPosition 5 with
		// 5 items does nothing.
		if (adapter.currentPosition < adapter.items.size())
		{
			if (((Integer)((Map)adapter.items.get(this.adapter.currentPosition)).get("isReply")).intValue() == 3)
			{
				MobclickAgent.onEvent(this.adapter.activity, "btn_send_back", "回赠礼物");
				this.adapter.activity.sendGift("" + (Integer)((Map)this.adapter.items.get(this.adapter.currentPosition)).get("from"), this.adapter.currentPosition, 0);
			}else{
				// Items with a hasGot other than 0 fall through with no action.
				if (((Integer)((Map)adapter.items.get(this.adapter.currentPosition)).get("hasGot")).intValue() == 0)
	            {
					MobclickAgent.onEvent(adapter.activity, "btn_receive_gift", "接收礼物");
	                adapter.interactManager.getGifts((String)((Map)adapter.items.get(adapter.currentPosition)).get("id"), new GetGiftCallback(adapter));
	            }
			}
		}
	}
}
