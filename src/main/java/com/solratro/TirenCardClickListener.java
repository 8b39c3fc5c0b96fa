/*
 * Handles the kick-card tap in a player's info popup. Used on oneself, it shows the relief-money
 * flow instead. On anyone else, it asks the room socket to kick that player when the user is
 * seated and shows a toast otherwise. The popup closes in both cases.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;

class TirenCardClickListener
  implements View.OnClickListener
{
  final UserInfoPopupWindow owner;

  TirenCardClickListener(UserInfoPopupWindow owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View view)
  {
    if (AccountUtil.isFastClick())
      return;
    // For oneself there is no kick; showRelieveMoney runs first and the popup closes after it.
    if (this.owner.isSelf)
    {
      this.owner.showRelieveMoney();
      this.owner.close();
    }
    else
    {
      Logger.d("DEBUG", "\u4f7f\u7528T\u4eba\u5361");
      // The kick request sends the current table id from MessageCenter and the target's seat id
      // and uid.
      if (ChatController.getInstance().isSeated())
      {
        ((RoomActivity)this.owner.getActivity()).getSocket().kickUser(MessageCenter.getInstance().getTid(), this.owner.userData.getSeatId(), this.owner.userData.getUid());
        com.umeng.analytics.b.g(this.owner.roomActivity, "game_tiren", "使用踢人卡");
      }
      else
      {
        LanveriaApp.getInstance().showToast(this.owner.roomActivity.getString(R.string.nouse_t));
      }
      // Close runs whether the kick was sent or refused.
      this.owner.close();
    }
  }
}
