/*
 * Handles a tap on an interactive item in a player's info popup by animating the item from a fixed
 * start point toward the target player's seat, then opening the chip dialog. The item id comes
 * from the tapped view's content description. Taps on oneself or while not seated only show a
 * toast and close the popup.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.RoomActivity;
import com.dorraro.animation.PropAnimation;
import com.dorraro.config.InteractionConfig;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.PlayerManager;

class InteractiveItemClickListener
  implements View.OnClickListener
{
  final UserInfoPopupWindow owner;

  InteractiveItemClickListener(UserInfoPopupWindow owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View view)
  {
    // The content description must be a decimal integer string; anything else makes
    // Integer.valueOf throw. It is parsed before the fast-click check runs.
    int propId = Integer.valueOf(view.getContentDescription().toString()).intValue();
    if (AccountUtil.isFastClick())
      return;
    // The self check comes before the seated check, so a player who is not seated and taps on
    // themselves sees the self error.
    if (this.owner.isSelf)
    {
      LanveriaApp.getInstance().showToast(((RoomActivity)this.owner.getActivity()).getResources().getString(R.string.useInter_error_2));
      this.owner.close();
    }
    else if (!ChatController.getInstance().isSeated())
    {
      String text = ((RoomActivity)this.owner.getActivity()).getResources().getString(R.string.useInter_error_1);
      LanveriaApp.getInstance().showToast(text);
      this.owner.close();
    }
    else
    {
      if (ChatController.getInstance().isSeated())
      {
        int fromSeat = ChatController.getInstance().getSeatId();
        int toSeat = this.owner.userData.getSeatId();
        PropAnimation animation = new PropAnimation(this.owner.roomActivity);
        animation.setPropId(propId);
        animation.setFromSeat(fromSeat);
        animation.setToSeat(toSeat);
        int endX;
        int endY;
        // Target position of the animation depends on the screen orientation
        if (LanveriaApp.getInstance().isPortraitNow())
        {
          // Portrait takes the seat position from the seat layout; both orientations then move the
          // end point left by scaled 40 and up by scaled 10.
          endX = LayoutConfig.seatLayout().getSeatX(ChatController.getInstance().getSeatSlot(toSeat)) - ScreenUtils.scaleX(40);
          endY = LayoutConfig.seatLayout().getSeatY(ChatController.getInstance().getSeatSlot(toSeat)) - ScreenUtils.scaleY(10);
        }
        else
        {
          // Landscape reads the target seat's x and y from two LevelConfig tables, keyed by the
          // same seat slot.
          endX = LevelConfig.lookupTableB(ChatController.getInstance().getSeatSlot(toSeat)) - ScreenUtils.scaleX(40);
          endY = LevelConfig.lookupTableC(ChatController.getInstance().getSeatSlot(toSeat)) - ScreenUtils.scaleY(10);
        }
        // If the target seat has no player, the click ends here with no animation, no chip dialog
        // and no close.
        if (PlayerManager.getInstance().getPlayer(toSeat) == null)
          return;
        animation.moving = true;
        // The animation always starts at the scaled point (180, 140) and ends at the seat point
        // computed above.
        animation.setPath(ScreenUtils.scaleX(180), ScreenUtils.scaleY(140), endX, endY);
        animation.start(InteractionConfig.getAnimation(propId), 0);
        // The chip dialog is opened with the same item id that was animated.
        this.owner.showChipDialog(this.owner.roomActivity, propId);
      }
      this.owner.close();
    }
  }
}
