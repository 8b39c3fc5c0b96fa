/*
 * Closes the chat popup on a click. It first saves the typed text into the static
 * ChatPopupWindow.savedChatText so the text outlives the window.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;

class ChatCloseClickListener implements View.OnClickListener{
	final ChatPopupWindow chatPopupWindow;

	ChatCloseClickListener(ChatPopupWindow chatPopupWindow) {
		this.chatPopupWindow = chatPopupWindow;
	}

	@Override
	public void onClick(View v) {
		// Clicks that AccountUtil reports as too fast are ignored.
		if(!AccountUtil.isFastClick()) {
			ChatPopupWindow.savedChatText = chatPopupWindow.chatInput.getText().toString();
			chatPopupWindow.close();
		}
	}
}
