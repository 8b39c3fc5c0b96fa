/*
 * One-shot layout listener that copies the header content's measured height into the list view and
 * then removes itself from the list view's observer.
 */
package com.lanveria.entity.halllist;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final HallListView listView;

	HeaderLayoutListener(HallListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.headerContentHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
