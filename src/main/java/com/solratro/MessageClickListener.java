/*
 * Stores one row index i and, on click, asks the chat popup that owns the adapter to select that
 * quick message.
 */
package com.solratro;

import android.view.View;

/**
 * 快捷输入栏点击ListView item事件
 *
 *
 */
class MessageClickListener implements View.OnClickListener
{
   private final int i;

   final ChatPopupWindow.ChatMessageAdapter adapter;

   MessageClickListener(ChatPopupWindow.ChatMessageAdapter chatMessageAdapter,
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
      //快捷输入栏点击ListView item事件
      adapter.popup.selectMessage(i);
   }

}
