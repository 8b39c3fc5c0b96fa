/*
 * Works like the row click handler but passes i + 1 to selectMessage, so the row at index 2
 * selects message 3.
 */
package com.solratro;

import android.view.View;

/**
 * 聊天输入框点击文字自动填充
 *
 *
 */
class MessageOffsetClickListener implements View.OnClickListener
{
   private final int i;

   final ChatPopupWindow.ChatMessageAdapter adapter;

   MessageOffsetClickListener(ChatPopupWindow.ChatMessageAdapter chatMessageAdapter,
      int i)
   {
      this.adapter = chatMessageAdapter;
      this.i = i;
   }

   /**
    * 
    * @see  android.view.View.OnClickListener#onClick(android.view.View)
    */
   @Override
   public void onClick(View v)
   {
      //输入框点击文字后自动填充
      adapter.popup.selectMessage(i + 1);
   }
}
