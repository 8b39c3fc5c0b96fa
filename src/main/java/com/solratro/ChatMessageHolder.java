/*
 * Holds the two text views of one quick-message row, the message text and its number, plus the
 * adapter that created that row.
 */
package com.solratro;

import android.widget.TextView;

/**
 * 快捷输入栏布局 TextView初始化
 *
 *
 */
final class ChatMessageHolder
{
   ChatMessageHolder(ChatPopupWindow.ChatMessageAdapter chatMessageAdapter)
                                                                           {
      adapter = chatMessageAdapter;
                                                                           }

   
   TextView text;

   /**
    * 快捷输入栏数字
    */
   TextView time;

   final ChatPopupWindow.ChatMessageAdapter adapter;
}
