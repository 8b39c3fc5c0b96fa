/*
 * Uses property 33 through PhpApi on the background step and afterwards refreshes user info and
 * reports the outcome. A null or empty reply counts as failure; any other reply text is shown as a
 * banner.
 */
package com.solratro;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.php.PhpApi;
import com.dorraro.RoomActivity;

class RescueCardTask extends BackgroundTask
{
  final UserInfoPopupWindow owner;
  String rescueCardId;

  RescueCardTask(UserInfoPopupWindow owner)
  {
    this.owner = owner;
    this.rescueCardId = "";
  }

  @Override
  public void doInBackground()
  {
    // The field starts as "" so that, if this call does not run, the result counts as a failure.
    this.rescueCardId = PhpApi.useProperty(33);
  }

  @Override
  public void onPostExecute()
  {
    ((RoomActivity)this.owner.getActivity()).getSocket().requestUserInfo();
    // User info has already been requested by this point, whether the use succeeded or failed.
    if ((this.rescueCardId == null) || (this.rescueCardId.equals("")))
    {
      LanveriaApp.getInstance().showToast(((RoomActivity)this.owner.getActivity()).getString(R.string.fail));
    }
    else
    {
      LanveriaApp.getInstance().showBanner(this.rescueCardId);
      com.umeng.analytics.b.g(this.owner.roomActivity, "game_jiuji_card", "房间内使用救济卡");
    }
  }

  @Override
  public void onCancelled()
  {
  }
}
