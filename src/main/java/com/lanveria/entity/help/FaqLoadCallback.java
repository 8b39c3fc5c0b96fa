/*
 * Fills the FAQ list from the requester's items when the FAQ load reports success through reset.
 * The other callbacks do nothing.
 */
package com.lanveria.entity.help;

import com.lanveria.ServiceCallback;

/**
 * Shows the loaded FAQ in the FAQ list.
 */
class FaqLoadCallback implements ServiceCallback {
	final SupportActivity activity;

	FaqLoadCallback(SupportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void reset() {
		// Clearing first makes a reload replace the rows instead of appending a second copy.
		activity.faqAdapter.list.clear();
		activity.faqAdapter.list.addAll(activity.requester.items);
		activity.faqAdapter.notifyDataSetChanged();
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
