/*
 * Routes a click to one hall-list filter action. It compares the clicked view against the three
 * views of each option, so a tap anywhere on an option acts the same.
 */
package com.lanveria.entity.halllist;

import android.view.View;

/**
 * Clicks inside the filter popup: each option's box, check mark and label toggle the same filter.
 */
class FilterOptionClickListener implements View.OnClickListener {
	final HallListActivity activity;

	FilterOptionClickListener(HallListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity, the first match wins, and a click on any other view does
		// nothing.
		if (v == activity.listCheckbox || v == activity.listCheckboxCheck || v == activity.listCheckboxStr) {
			activity.toggleHideFullRoom();
		} else if (v == activity.listCheckboxKong || v == activity.listCheckboxCheckKong
				|| v == activity.listCheckboxStrKong) {
			activity.toggleHideEmptyRoom();
		} else if (v == activity.quickRadio || v == activity.quickRadioCheck || v == activity.quickRadioStr) {
			// The quick option calls toggleCommonTable and the common option calls
			// selectCommonTable, so the two radios do not act alike.
			activity.toggleCommonTable();
		} else if (v == activity.commonRadio || v == activity.commonRadioCheck || v == activity.commonRadioStr) {
			activity.selectCommonTable();
		} else if (v == activity.fiveCheckbox || v == activity.fiveCheckboxCheck || v == activity.fiveCheckboxStr) {
			activity.toggleFiveRoom();
		} else if (v == activity.otherCheckboxKong || v == activity.otherCheckboxCheckKong
				|| v == activity.otherCheckboxStrKong) {
			activity.toggleOtherRoom();
		} else if (v == activity.privateCheckbox || v == activity.privateCheckboxCheck
				|| v == activity.privateCheckboxStr) {
			activity.togglePrivateRoom();
		}
	}
}
