/*
 * When handled, copies chips and handType onto the ShareManager. It then walks the players with
 * PlayerNameCollector, which also sets userName, and stores the names of the others as one
 * comma-separated string in otherPlayers.
 */
package com.lanveria.share;

import com.lanveria.common.AppMessage;
import com.dorraro.message.MessageCenter;

class HandQueryTask extends AppMessage
{
  final ShareManager manager;
  private final long chips;
  private final String handType;

  HandQueryTask(ShareManager manager, int what, Object obj, long chips, String handType)
  {
    super(what, obj);
    this.manager=manager;
    this.chips=chips;
    this.handType=handType;
  }

  @Override
  public void onMessage(int what, Object obj)
  {
    manager.chips=chips;
    manager.handType=handType;
    StringBuilder names = new StringBuilder();
    MessageCenter.getInstance().forEachPlayer(new PlayerNameCollector(this, names));
    ShareManager shareManager = manager;
    // Drop the trailing comma of the collected names
    if (names.length() > 0)
    {
      // Every collected name ends with a comma, so cutting one character turns "a,b," into "a,b".
      shareManager.otherPlayers=names.substring(0, -1 + names.length());
    }
    else
    {
      shareManager.otherPlayers="";
    }
  }
}
