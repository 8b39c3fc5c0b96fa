package com.lanveria.entity.match;

import android.view.ViewTreeObserver;

/**
 * Reads the header height of a {@link MatchListView} once it has been laid out.
 */
class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener{
	
	/** The view. */
	final MatchListView listView;
	
	/**
	 * Instantiates a new header height listener.
	 *
	 * @param view the view
	 */
	HeaderHeightListener(MatchListView view) {
		this.listView = view;
	}
	
	/* (non-Javadoc)
	 * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
        // 初始化头部高度
	    listView.maxHeaderOffset = listView.headerContent.getHeight();
	    // Removed after the first call, so maxHeaderOffset keeps the height from the first layout
	    // pass and later layouts never overwrite it.
	    listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
	
}
