/*
 * Plays the expression tapped in the chat popup's grid and then closes the popup. The popup's
 * expressionType chooses which of three id arrays the tapped position indexes. VIP and pet
 * expressions are gated on the user's status; a blocked choice shows a toast and closes the popup
 * without playing anything.
 */
package com.solratro;

import android.view.View;
import android.widget.AdapterView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.UserData;
import com.dorraro.RoomActivity;
import com.dorraro.animation.ExpressionGIFView;
import com.dorraro.config.ExpressionConfig;

/**
 * 表情格子点击事件
 *
 *
 */
class ExpressionItemClickListener implements AdapterView.OnItemClickListener
{
   final ChatPopupWindow popup;

   ExpressionItemClickListener(ChatPopupWindow popupWindow)
                                                           {
      this.popup = popupWindow;
                                                           }

   /**
    * 
    * @see  android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
    */
   @Override
   public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, final long arg3)
   {
      // A grid page holds 10 items in portrait and 18 in landscape, so the array index is the page
      // times the page size plus the item id; for example, landscape page 2, item 3 gives index
      // 39.
      int mark = LanveriaApp.getInstance().isPortraitNow() ? 10 : 18;
      int id = 0;
      //人物对话表情
      if (popup.expressionType == 0)
      {
         id =
            (int) (popup.normalExpressionIds[popup.currentPage * mark
               + (int) arg3]);
      }
      //VIP表情
      else if (popup.expressionType == 1)
      {
         // A user whose type is not 1 needs a nonzero mvip value for VIP expressions, and a
         // positive mpamount for pet expressions.
         if ((UserData.getInstance().getUserType() != 1)
            && (UserData.getInstance().getMvip() == 0))
         {
            String msg =
               ((RoomActivity) popup.getActivity()).getResources()
                  .getString(R.string.only_vip_expression);
            LanveriaApp.getInstance().showToast(msg);
            popup.close();
            return;
         }
         id =
            (int) (popup.vipExpressionIds[popup.currentPage * mark
               + (int) arg3]);
      }
      //宠物表情
      else if (popup.expressionType == 2)
      {
         if ((UserData.getInstance().getUserType() != 1)
            && (UserData.getInstance().getMpamount() <= 0))
         {
            String msg =
               ((RoomActivity) popup.getActivity()).getResources()
                  .getString(R.string.only_pet_expression);
            LanveriaApp.getInstance().showToast(msg);
            popup.close();
            return;
         }
         id =
            (int) (popup.petExpressionIds[popup.currentPage * mark
               + (int) arg3]);
      }
      // The id stays 0 if expressionType is none of 0, 1 or 2.
      int showId = ExpressionConfig.getExpressionId(id);
      int type = ExpressionConfig.getType(showId);
      //显示表情动画
      ExpressionGIFView.getInstance(
            (RoomActivity) popup.getActivity()).play(
         showId, type);
      // The typed text is kept in a static field before closing, so it outlives this popup
      // instance.
      ChatPopupWindow.savedChatText =
         popup.chatInput.getText().toString();
      popup.close();
   }
}
