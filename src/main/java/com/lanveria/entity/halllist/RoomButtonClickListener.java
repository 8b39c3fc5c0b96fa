/*
 * Single click handler for the room list's sort headers, its quick and common table toggles, and
 * its invite entry. Each control is matched by its layout, text or icon view, so tapping any of
 * the three calls the same activity method. The two toggles also log analytics events.
 */
package com.lanveria.entity.halllist;

import android.view.View;

class RoomButtonClickListener implements View.OnClickListener {
	final HallListActivity activity;

	RoomButtonClickListener(HallListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Branches are tested in order, and a view that none of them matches is ignored.
		if (v.equals(activity.sortByIdLayout) || v.equals(activity.sortByIdText)
				|| v.equals(activity.sortByIdArrow)) {
			activity.sortByTableId();
		} else if (v.equals(activity.sortByBlindLayout) || v.equals(activity.sortByBlindText)
				|| v.equals(activity.sortByBlindArrow)) {
			activity.sortByBlind();
		} else if (v.equals(activity.quickTableLayout) || v.equals(activity.quickTableSelected)
				|| v.equals(activity.quickTableText)) {
			// The analytics event is sent after the table switch has been made.
			activity.selectQuickTable();
			com.umeng.analytics.MobclickAgent.onEvent(activity, "btn_radio_quick", "快速场");
		} else if (v.equals(activity.commonTableLayout) || v.equals(activity.commonTableText)
				|| v.equals(activity.commonTableSelected)) {
			activity.selectCommonTable();
			com.umeng.analytics.MobclickAgent.onEvent(activity, "btn_radio_common", "普通场");
		} else if (v.equals(activity.sortByBuyInLayout) || v.equals(activity.sortByBuyInText)
				|| v.equals(activity.sortByBuyInArrow)) {
			activity.sortByBuyIn();
		} else if (v.equals(activity.sortByPlayersLayout) || v.equals(activity.sortByPlayersText)
				|| v.equals(activity.sortByPlayersArrow)) {
			activity.sortByPlayers();
		} else if (v.equals(activity.inviteLayout) || v.equals(activity.inviteText)
				|| v.equals(activity.inviteIcon)) {
			activity.showInvite();
		}
	}
}
