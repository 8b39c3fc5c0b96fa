/*
 * Handles a tap on the interaction notice entry. It checks seating before self, the reverse of the
 * item listener's order.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;

class InteractiveNoticeClickListener
  implements View.OnClickListener
{
  final UserInfoPopupWindow owner;

  InteractiveNoticeClickListener(UserInfoPopupWindow owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View view)
  {
    if (AccountUtil.isFastClick())
      return;
    // These two error cases close the popup after their toast.
    if (!ChatController.getInstance().isSeated())
    {
      String text = ((RoomActivity)this.owner.getActivity()).getResources().getString(R.string.useInter_error_1);
      LanveriaApp.getInstance().showToast(text);
      this.owner.close();
    }
    else if (this.owner.isSelf)
    {
      LanveriaApp.getInstance().showToast(((RoomActivity)this.owner.getActivity()).getResources().getString(R.string.useInter_error_2));
      this.owner.close();
    }
    else
    {
      // When the player is seated and the target is someone else, only a toast is shown and the
      // popup stays open.
      LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.noInteractive));
    }
  }
}
