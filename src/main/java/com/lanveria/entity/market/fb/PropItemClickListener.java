/*
 * Toggles selection in the prop list. Tapping an unselected row selects it, tapping the selected
 * row sets -1 to clear the selection, and the list is refreshed in both cases.
 */
package com.lanveria.entity.market.fb;

import android.view.View;

class PropItemClickListener implements View.OnClickListener {
	final MarketPropAdapterFb adapter;
	private final int position;

	PropItemClickListener(MarketPropAdapterFb adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		int cur = adapter.getSelectedPosition();
		if ((cur == -1) || (cur != position)) {
			adapter.setSelectedPosition(position);
		} else {
			adapter.setSelectedPosition(-1);
		}
		adapter.notifyDataSetChanged();
	}
}
