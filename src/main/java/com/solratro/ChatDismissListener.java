/*
 * Runs when the chat popup is dismissed. It notifies the popup's resultListener, marks chat as no
 * longer showing in ChatController and cancels the app vibrator.
 */
package com.solratro;

import android.widget.PopupWindow;

import com.lanveria.common.LanveriaApp;
import com.dorraro.message.ChatController;

class ChatDismissListener implements PopupWindow.OnDismissListener{
	final ChatPopupWindow chatPopupWindow;

	ChatDismissListener(ChatPopupWindow chatPopupWindow) {
		this.chatPopupWindow = chatPopupWindow;
	}

	@Override
	public void onDismiss() {
		// resultListener must be non-null here, or the two calls after it never run.
		chatPopupWindow.resultListener.onDismiss();
		ChatController.getInstance().setChatShowing(false);
		LanveriaApp.getInstance().vibrator.cancel();
		
	}	
}
