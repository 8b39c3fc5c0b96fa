/*
 * Closes the invite window when its exit button is clicked, ignoring clicks that
 * AccountUtil.isFastClick reports as too quick.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;

class InviteCloseClickListener implements View.OnClickListener
{
   final InviteWindow popup;

   InviteCloseClickListener(InviteWindow inviteWindow)
   
                                                      
   {
      this.popup = inviteWindow;
   }

   @Override
   public void onClick(View v)
   {
      if (!AccountUtil.isFastClick())
       {
          popup.close();
       }
   }
}
