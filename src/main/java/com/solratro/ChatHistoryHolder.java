/*
 * Holds the text view of one chat-history row together with the history adapter that created it.
 */
package com.solratro;

import android.widget.TextView;

/**
 * 聊天记录布局 TextView初始化
 *
 *
 */
final class ChatHistoryHolder
{
   ChatHistoryHolder(ChatPopupWindow.ChatHistoryAdapter chatHistoryAdapter)
   {
      this.adapter = chatHistoryAdapter;
   }

   TextView text;

   final ChatPopupWindow.ChatHistoryAdapter adapter;
}
