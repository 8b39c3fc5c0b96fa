/*
 * Handles keys in the chat input. Back must be pressed twice to save the text and close the popup,
 * and Enter clears focus and sends the message.
 */
package com.solratro;

import android.view.KeyEvent;
import android.view.View;

class ChatKeyListener implements View.OnKeyListener {
	final ChatPopupWindow chatPopupWindow;

	ChatKeyListener(ChatPopupWindow chatPopupWindow) {
		this.chatPopupWindow = chatPopupWindow;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// The flag toggles on each Back key-down. Starting from false, the first press
				// only sets it to true; the second sets it back to false and closes.
				chatPopupWindow.backPressedOnce = !chatPopupWindow.backPressedOnce;
				if (!chatPopupWindow.backPressedOnce) {
					ChatPopupWindow.savedChatText = chatPopupWindow.chatInput.getText()
							.toString();
					chatPopupWindow.chatInput.clearFocus();// 让输入栏失去焦点
					chatPopupWindow.close();
				}
			}
		}

		// 点击Enter后输入框失去焦点 等待聊天输入框内容发送
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			chatPopupWindow.chatInput.clearFocus();
			chatPopupWindow.send();
		}
		// Returning false lets the view's default key handling still run.
		return false;
	}

}
