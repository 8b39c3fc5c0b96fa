/*
 * Handles touches on the bet popup. A press on a seat sends the current amount as a bet. A press
 * on the bottom buttons, or outside the slider strip, closes the popup. A press inside the strip
 * starts a drag, and later move events pass the position to moveSlider.
 */
package com.solratro;

import android.view.MotionEvent;
import android.view.View;

import com.lanveria.common.Logger;
import com.lanveria.message.UserData;
import com.dorraro.RoomActivity;
import com.dorraro.config.land.LandDimens;
import com.dorraro.manager.land.LandTouchHandler;
import com.dorraro.message.ChatController;

class ChipInTouchListener implements View.OnTouchListener 
{
   final ChipInPopupWindow popup;

   ChipInTouchListener(ChipInPopupWindow chipInPopupWindow)
   
                                                           
   {
      this.popup = chipInPopupWindow;
   }

   /**
    * 下注滑条触摸事件
    * @see  android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
    */
   @Override
   public boolean onTouch(View v, MotionEvent event)
   {

      float tx = event.getX();
      float ty = event.getY();
      int x = (int) tx;
      int y = (int) ty;
      // Only the seat and button hit tests use the shifted x and y; the slider-strip checks and
      // moveSlider use the raw event coordinates.
      x = x + LandDimens.landDimen36;
      y = y + LandDimens.landDimen37;
      Logger.logValues(this, "coord", tx, ty, x, y);
      switch (event.getAction()) 
      {
         case MotionEvent.ACTION_DOWN:
            // 在座位点击
            if (LandTouchHandler.containsSeatRect(x, y))
            {
               // The bet is sent and the controller state reset only when the socket exists, but
               // the popup closes in either case.
               if (((RoomActivity) popup.getActivity()).getSocket() != null)   //socket监听是否连接
               {
                  ((RoomActivity) popup.getActivity()).getSocket().sendAction(4, popup.currentAmount, UserData
                     .getInstance().getMtkey());   //向socket发送下注钱数
                  ChatController.getInstance().setState(0);
                  ChatController.getInstance().setLevel(1);
               }
               popup.close();   //关闭弹出窗口
               
            }
            else if (LandTouchHandler.onTapBottomButtons(x, y, (RoomActivity) popup.getActivity()))
            {
               popup.close();
            }

            else if (tx >= 0 && tx < LandDimens.landDimen38 && ty >= 0 && ty < LandDimens.landDimen33 )
            {
               // A press above landDimen33 also moves the slider at once; a press lower in the
               // strip only starts dragging.
               popup.dragging = true;
               popup.moveSlider(event.getX(), event.getY());
            }
            else if (tx >= 0 && tx < LandDimens.landDimen38 && ty >= 0) 
            {
               popup.dragging = true;
            }
            else 
            {
               popup.close();
            }
            break;
            // 取消
         case MotionEvent.ACTION_CANCEL:
         case MotionEvent.ACTION_UP:
            popup.dragging = false;
            break;
            // 移动
         case MotionEvent.ACTION_MOVE:
            if (popup.dragging)
            {
               popup.moveSlider(event.getX(), event.getY());
            }
            break;
      }
      // Returning true for the down event keeps the later move and up events of the same gesture
      // coming to this listener.
      return true;
   }
}
