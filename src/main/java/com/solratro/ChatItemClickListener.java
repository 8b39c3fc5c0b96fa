/*
 * Item-click listener whose handler does nothing, so taps on the list it is attached to have no
 * effect.
 */
package com.solratro;

import android.view.View;
import android.widget.AdapterView;

class ChatItemClickListener implements AdapterView.OnItemClickListener{
	final ChatPopupWindow chatPopupWindow;

	ChatItemClickListener(ChatPopupWindow chatPopupWindow) {
		this.chatPopupWindow = chatPopupWindow;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}
}
