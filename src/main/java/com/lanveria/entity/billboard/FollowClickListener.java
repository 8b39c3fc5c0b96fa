/*
 * Click handler for a ranking row's follow button. It logs an analytics event, sets the row's team
 * id as the follow target and sets the app's shared counter to 2. It then opens RoomActivity with
 * "findroom" set to 1 and closes the board screen.
 */
package com.lanveria.entity.billboard;

import android.content.Intent;
import android.view.View;

import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.umeng.analytics.MobclickAgent;

class FollowClickListener
  implements View.OnClickListener
{
  final DetailAdapter adapter;
  private final RankEntry item;

  FollowClickListener(DetailAdapter adapter, RankEntry item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    MobclickAgent.onEvent(this.adapter.activity, "btn_board_follow", "排行榜追踪");
    MessageCenter.getInstance().setFollowTarget(this.item.teamId);
    LanveriaApp.counter = 2;
    Intent intent = new Intent(this.adapter.activity, RoomActivity.class);
    intent.putExtra("findroom", 1);
    this.adapter.activity.startActivity(intent);
    this.adapter.activity.finish();
  }
}
