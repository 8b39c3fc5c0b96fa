/*
 * Connects the portrait loader to DetailAdapter: each item runs loadPortrait for its position, and
 * completion asks for a refresh unless the adapter is suspended.
 */
package com.lanveria.entity.billboard;

import com.lanveria.concurrent.LoaderCallback;

class PortraitLoadCallback implements LoaderCallback<Integer> {
	final DetailAdapter adapter;
	PortraitLoadCallback(DetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onLoadItem(Integer position) {
		adapter.loadPortrait(position);
	}
	
	@Override
	public void onLoadComplete(Integer position) {
		adapter.scheduleRefresh();
	}
}
