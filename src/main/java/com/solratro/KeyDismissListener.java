/*
 * Forwards key presses on the bet popup to the room activity as command 101, unless
 * AccountUtil.isFastClick reports a repeat that is too quick.
 */
package com.solratro;

import android.view.KeyEvent;
import android.view.View;

import com.lanveria.common.AccountUtil;
import com.dorraro.RoomActivity;

/**
 * 按键时交给房间界面处理
 *
 *
 */
class KeyDismissListener implements View.OnKeyListener 
{
   final ChipInPopupWindow popup;

   KeyDismissListener(ChipInPopupWindow chipInPopupWindow)
   {
      this.popup = chipInPopupWindow;
   }

   /**
    * @see android.view.View.OnKeyListener#onKey(android.view.View, int, android.view.KeyEvent)
    */
   @Override
   public boolean onKey(View v, int keyCode, KeyEvent event)
   {
      if (!AccountUtil.isFastClick())
       {
          RoomActivity ra = (RoomActivity) popup.getActivity();
          ra.sendCommand(101);
       }
      // Returning false leaves the key event unconsumed, so the default key handling still runs.
      return false;
   }
}
