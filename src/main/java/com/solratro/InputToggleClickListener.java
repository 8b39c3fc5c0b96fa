/*
 * When the chat input is tapped, gives it focus again, records that the soft keyboard is shown and
 * toggles the keyboard.
 */
package com.solratro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorraro.RoomActivity;

class InputToggleClickListener implements View.OnClickListener
{
   final ChatPopupWindow popup;

   InputToggleClickListener(ChatPopupWindow popupWindow)
   {
      this.popup = popupWindow;
   }

   /**
    * 
    * @see  android.view.View.OnClickListener#onClick(android.view.View)
    * 点击输入框时获取焦点并切换软键盘
    */
   @Override
   public void onClick(View v)
   {
      // Clearing focus before requesting it makes the input go through a fresh focus change even
      // if it already had focus.
      popup.chatInput.clearFocus();
      popup.chatInput.requestFocus();
      popup.softInputShown = true;
      RoomActivity activity = (RoomActivity) popup.getActivity();
      InputMethodManager imm =
         (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

      // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown; the
      // hide flags limit hiding to a keyboard that was shown implicitly.
      imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
         InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
   }
}
