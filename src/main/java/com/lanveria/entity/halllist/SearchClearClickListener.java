/*
 * Clear-button handler that empties the search field, which fires its text watcher, and then drops
 * its focus.
 */
package com.lanveria.entity.halllist;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
	final HallListView listView;

	SearchClearClickListener(HallListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View arg0) {
		listView.searchEdit.setText("");
		listView.searchEdit.clearFocus();
	}
}
