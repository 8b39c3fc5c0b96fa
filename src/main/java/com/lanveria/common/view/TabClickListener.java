package com.lanveria.common.view;

import android.view.View;

/**
 * The one click listener of a TabView's buttons; each button's tag holds its index.
 */
class TabClickListener implements View.OnClickListener {
	private final TabView tabView;

	TabClickListener(TabView tabView) {
		this.tabView = tabView;
	}

	@Override
	public void onClick(View view) {
		int index = ((Integer) view.getTag()).intValue();
		TabListener listener = tabView.getListener();
		if (listener != null && listener.onTabClick(view, index)) {
			tabView.setSelectedTab(index);
		}
	}
}
