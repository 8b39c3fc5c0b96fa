/*
 * Click handler for the advanced tab. For non-guest accounts it logs an analytics event, moves the
 * room pager to page 3 and selects the advanced platform; guests get no response.
 */
package com.lanveria.entity.halllist;

import android.view.View;

import com.lanveria.common.AccountUtil;

/**
 * 高级场
 */
class AdvancedTabClickListener implements View.OnClickListener {
	final HallListActivity activity;

	AdvancedTabClickListener(HallListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AccountUtil.isGuest()) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "btn_gaoji", "高级场");
			activity.roomPager.setCurrentItem(3);
			activity.selectAdvancedPlatform();
		}
	}
}
