/*
 * Sends the chat popup's message on a click, ignoring clicks that AccountUtil reports as too fast.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;

class ChatSendClickListener implements View.OnClickListener{
	final ChatPopupWindow chatPopupWindow;

	ChatSendClickListener(ChatPopupWindow chatPopupWindow) {
		this.chatPopupWindow = chatPopupWindow;
	}

	@Override
	public void onClick(View v) {
		if(!AccountUtil.isFastClick()) {
			chatPopupWindow.send();
		}
	}
}
