/*
 * Handles the OK button of the buy-chip popup. It ignores fast repeat clicks, then either leaves
 * the room when the player cannot afford the minimum or sends the chosen amount through the room's
 * socket.
 */
package com.solratro;

import android.view.View;

import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaApp;
import com.lanveria.constants.GameConstants;
import com.lanveria.login.LoginType;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;

class BuyClickListener implements View.OnClickListener {
  final BuyChipPopup popup;

  BuyClickListener(BuyChipPopup buychippopup) {
    popup = buychippopup;
  }

  @Override
  public void onClick(View view) {
    if (AccountUtil.isFastClick()) {
      return;
    }
    // roomMode is set to 2 before leaving; SINA logins go back directly and every other login asks
    // to leave the room.
    if (!popup.canBuy) {
      ((RoomActivity) popup.getActivity()).roomMode = 2;
      if (LanveriaApp.getLoginMethod().equals(LoginType.SINA)) {
        ((RoomActivity) popup.getActivity()).back();
      } else {
        ((RoomActivity) popup.getActivity()).requestLeaveRoom();
      }
      popup.close();
      return;
    } else {
      // With no socket, nothing is sent and the popup stays open. Otherwise the table, amount and
      // auto-buy flag are sent, the amount is kept in GameConstants.buyChip, and the chat
      // controller gets the table id and status 2.
      if(((RoomActivity) popup.getActivity()).getSocket()!=null){
      ((RoomActivity) popup.getActivity()).getSocket().sendBuyChip(
          popup.tableId, popup.selectedChip, BuyChipPopup.autoBuyEnabled);
      GameConstants.buyChip = popup.selectedChip;
      ChatController.getInstance().setTableId(popup.tableId);
      ChatController.getInstance().setStatus(2);
      popup.close();}
      return;
    }
  }
}
