/*
 * Copies a tapped chat-history entry into the chat input so it can be edited and sent again.
 */
package com.solratro;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.lanveria.androidmarket.kakao.R;
import com.dorraro.RoomActivity;

import java.util.Map;

class ChatHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final ChatPopupWindow chatPopupWindow;

	ChatHistoryItemClickListener(ChatPopupWindow chatPopupWindow) {
		this.chatPopupWindow = chatPopupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Each history row is a Map whose "content" key holds the message text, which may contain
		// HTML.
		String content = (String) ((Map) chatPopupWindow.chatHistory.get(position)).get("content");
		// replaceAll takes a regular expression, but this marker has no special characters, so
		// every literal occurrence is removed: "hi#lanveria#" becomes "hi".
		if(content != null && content.contains("#lanveria#")){
			content = content.replaceAll("#lanveria#", "");
		}
		// Null, empty and no_chat_story placeholder text are ignored, so tapping the empty-history
		// row leaves the input untouched.
		if(content!=null
				&& !"".equals(content)
				&& !((RoomActivity)chatPopupWindow.getContext()).getResources().getString(R.string.no_chat_story).equals(content)){
			chatPopupWindow.chatInput.setText(Html.fromHtml(content));
			chatPopupWindow.chatInput.requestFocus();
		}
	}
}
