/*
 * Fills the history list with the player's questions and replies from the requester's items when
 * reset is called. The other callbacks do nothing.
 */
package com.lanveria.entity.help;

import com.lanveria.ServiceCallback;

/**
 * Shows the player's questions and the replies in the history list.
 */
class HistoryLoadCallback implements ServiceCallback {
	final SupportActivity activity;

	HistoryLoadCallback(SupportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void reset() {
		// Cleared first so each load replaces the rows. The adapter gets each question and its
		// answer as two consecutive entries.
		activity.historyAdapter.list.clear();
		activity.historyAdapter.list.addAll(activity.requester.items);
		activity.historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void load(String key) {
	}

	@Override
	public void save() {
	}

	@Override
	public void saveItem(String key) {
	}

	@Override
	public void remove2(String key) {
	}

	@Override
	public void onFailure(int status, String message) {
	}
}
