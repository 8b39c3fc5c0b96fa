/*
 * Click handler for the intermediate tab. For non-guest accounts it logs an analytics event, moves
 * the room pager to page 2 and selects the secondary platform.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.common.AccountUtil;

/**
 * 中级场
 */
class IntermediateTabClickListener implements View.OnClickListener {
	final HallListActivity activity;

	IntermediateTabClickListener(HallListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AccountUtil.isGuest()) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "btn_zhongji", "中级场");
			activity.roomPager.setCurrentItem(2);
			activity.selectSecondaryPlatform();
		}
	}
}
