/*
 * Accepts a pending friend request shown in AddFriendPopupWindow. It logs an analytics event, then
 * sends the acceptance over the room socket with the table id and the popup's fromUserId,
 * moneyValue and timeValue, and finally closes the popup.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;
import com.lanveria.common.Logger;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.umeng.analytics.MobclickAgent;

class FriendAcceptClickListener implements View.OnClickListener {

  final AddFriendPopupWindow friendPopup;

  FriendAcceptClickListener(AddFriendPopupWindow popup) {
    this.friendPopup = popup;
  }

  public void onClick(View view) {
    // The isFastClick guard keeps a double tap from sending the acceptance twice.
    if(!AccountUtil.isFastClick()) {
      MobclickAgent.onEvent(this.friendPopup.getActivity(), "game-接受好友申请", "接受好友申请");
      ((RoomActivity)this.friendPopup.getActivity()).getSocket().acceptFriendRequest(MessageCenter.getInstance().getTid(), this.friendPopup.fromUserId, this.friendPopup.moneyValue, this.friendPopup.timeValue);

      new VoteDialogTask(this, 245, null).send();
      Logger.d("SOCKET", "sid:" + this.friendPopup.fromUserId + " fuid:" + this.friendPopup.moneyValue + " tuid:" + this.friendPopup.timeValue);
      this.friendPopup.close();
    }
  }
}
