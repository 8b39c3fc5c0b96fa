/*
 * On a long press of the chat input, appends the clipboard text to whatever the input already
 * holds; a null clipboard adds nothing.
 */
package com.solratro;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.dorraro.RoomActivity;

class ClipboardPasteListener implements View.OnLongClickListener
{
   final ChatPopupWindow popup;

   ClipboardPasteListener(ChatPopupWindow popupWindow)
   {
      this.popup = popupWindow;
   }

   /**
    *
    * @see  android.view.View.OnLongClickListener#onLongClick(android.view.View)
    * 输入框上添加长按事件
    */
   @Override
   public boolean onLongClick(View v)
   {
      RoomActivity activity = (RoomActivity) popup.getActivity();
      RoomActivity context = (RoomActivity) popup.getActivity();
      ClipboardManager cmb =
         (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      //粘贴
      popup.chatInput.setText(popup.chatInput.getText() + "" + (cmb.getText() == null ? "" : cmb.getText()));
      // Returning false leaves the long click unconsumed, so other long-click handling on the view
      // still runs.
      return false;
   }
}
