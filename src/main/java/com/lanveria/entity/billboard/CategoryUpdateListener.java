/*
 * Job that loads one category item by position in doWork and then posts message 1 to the adapter's
 * handler in onDone, so the list refresh runs on the handler's thread rather than on the worker's.
 */
package com.lanveria.entity.billboard;

import com.lanveria.concurrent.Job;

class CategoryUpdateListener implements Job {
	final CategoryAdapter adapter;

	CategoryUpdateListener(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	public void selectCategory(Integer position) {
		this.adapter.loadItem(position);
	}

	public void refreshList(Integer code) {
		this.adapter.handler.sendEmptyMessage(1);
	}

	@Override
	public void doWork(Object value) {
		selectCategory((Integer) value);
	}

	@Override
	public void onDone(Object value) {
		refreshList((Integer) value);
	}
}
