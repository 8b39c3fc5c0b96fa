package com.lanveria.entity.match;

import android.view.View;

/**
 * Clears the search box of a {@link MatchListView} when clicked.
 */
class SearchClearListener implements View.OnClickListener{
	
	/** The view. */
	final MatchListView listView;
	
	/**
	 * Instantiates a new search clear listener.
	 *
	 * @param view the view
	 */
	SearchClearListener(MatchListView view) {
		this.listView = view;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The text is emptied first and focus is then dropped, so the box ends up empty and
		// unfocused.
		listView.searchEdit.setText("");
		listView.searchEdit.clearFocus();
	}
	
}
