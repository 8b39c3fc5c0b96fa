/*
 * Handler that refreshes a category adapter when it receives message 1; every message, including
 * 1, then reaches the base handler because case 1 falls through.
 */
package com.lanveria.entity.billboard;

import android.os.Handler;
import android.os.Message;

class CategoryHandler extends Handler {
	final CategoryAdapter adapter;

	CategoryHandler(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			this.adapter.notifyDataSetChanged();
		default:
			super.handleMessage(message);
			return;
		}
	}
}
