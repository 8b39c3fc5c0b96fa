package com.lanveria.entity.halllist;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The search box of a hall room list: every change of its text becomes the screen's keyword.
 */
class SearchTextWatcher implements TextWatcher {
	final HallListView listView;

	SearchTextWatcher(HallListView listView) {
		this.listView = listView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		listView.activity.setSearchKeyword(s.toString());
	}
}
