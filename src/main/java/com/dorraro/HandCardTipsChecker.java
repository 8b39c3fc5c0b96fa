/*
 * Outside room type 2, reads the handcard_tips preference (default true) into readyToEnter, and
 * when it is true clears the flag and shows the hand-card tip.
 */
package com.dorraro;

import com.lanveria.common.utils.PrefsCache;
import com.lanveria.message.MessageCenter;

class HandCardTipsChecker implements Runnable
{
	final RoomActivity activity;
	
	HandCardTipsChecker(RoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (MessageCenter.getInstance().getRoomType() != 2)
		{
			// 是否显示手牌提示
			activity.readyToEnter = PrefsCache.getBoolean(
					"handcard_tips", true);

			// The flag is cleared before the tip is shown, so later runs skip the tip.
			if (activity.readyToEnter)
			{
				PrefsCache
						.putBoolean("handcard_tips", false);
				activity.showHandCardTip();
			}
		}
	}
}
