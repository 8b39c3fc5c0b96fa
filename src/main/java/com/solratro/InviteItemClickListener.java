/*
 * Opens the invite flow for the tapped grid cell and skips fast repeat clicks. The cell's
 * SparseArray key, which is the drawable id of its icon, chooses the flow. Each of the two known
 * keys shows an InviteFriendPopup with the matching command and closes this window; any other key
 * does nothing.
 */
package com.solratro;

import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class InviteItemClickListener implements AdapterView.OnItemClickListener
{
   final InviteWindow popup;

   InviteItemClickListener(InviteWindow inviteWindow)
   
                                                     
   {
      this.popup = inviteWindow;
   }

   /**
    * （邀请方式）
    * @see         android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
    */
   @Override
   public void onItemClick(AdapterView<?> parent, View view,
      int position, long id)
   {

      if (!AccountUtil.isFastClick())
      {
         SparseArray map = popup.adapter.getItemMap();
         // Matching on the key rather than the position keeps the choice correct when an entry is
         // left out of the map.
         int pos = map.keyAt(position);
         switch (pos)
         {
            case R.drawable.contract_icon:
               com.umeng.analytics.b.g(popup.activity, "Friend-通讯录邀请点击数", "通讯录邀请点击数");
               popup.activity.showPopup(InviteWindow.CMD_CONTRACT_INVITE,
                  new InviteFriendPopup(popup.activity, InviteWindow.CMD_CONTRACT_INVITE, null));
               popup.close();
               break;
            case R.drawable.kakao_invite:
               popup.activity.showPopup(InviteWindow.CMD_KAKAO_INVITE,
                  new InviteFriendPopup(popup.activity, InviteWindow.CMD_KAKAO_INVITE, null));
               popup.close();
               break;
            default:
               break;
         }
      }
   }
}
