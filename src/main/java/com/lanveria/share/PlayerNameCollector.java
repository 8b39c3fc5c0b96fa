/*
 * Visits each player passed by forEachPlayer. The player in the local seat becomes
 * ShareManager.userName. Every other non-empty name is appended, followed by a comma, to the
 * builder owned by HandQueryTask.
 */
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
  public boolean onPlayer(int seat, RoomPlayer player)
  {
    if (seat != ChatController.getInstance().getSeatId())
    {
      // Empty names are skipped, so no blank entries sit between the commas.
      if (!"".equals(player.getName()))
        names.append(new StringBuilder(String.valueOf(player.getName())).append(",").toString());
    }
    else
      task.manager.userName = player.getName();
    return true;
  }
}
