package com.lanveria.share;

import com.dorraro.message.ChatController;
import com.dorraro.message.MessageListener;
import com.dorraro.message.RoomPlayer;

class PlayerNameCollector
  implements MessageListener
{
  final HandQueryTask task;
  private final StringBuilder names;

  PlayerNameCollector(HandQueryTask task, StringBuilder names)
  {
    this.task=task;
    this.names=names;
  }

  @Override
  public boolean onPlayer(int paramInt, RoomPlayer paramRoomPlayer)
  {
    // The player in the own seat supplies userName. Every other seat with a non-empty name appends
    // "name,".
    if (paramInt != ChatController.getInstance().getSeatId())
    {
      if (!"".equals(paramRoomPlayer.getName()))
        names.append(new StringBuilder(String.valueOf(paramRoomPlayer.getName())).append(",").toString());
    }
    else
      task.manager.userName = paramRoomPlayer.getName();
    return true;
  }
}
