package com.solratro;

import android.widget.SeekBar;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.login.LoginType;

/**
 * Mirrors the seek bar into giveMoneyText and keeps owner.chipAmount as the amount to give.
 */
class ChipSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final UserInfoPopupWindow owner;

  ChipSeekBarListener(UserInfoPopupWindow owner)
  {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // owner.actionEnabled makes the tracking call fire once, on the first change after the flag is set.
    if (this.owner.actionEnabled)
    {
      com.umeng.analytics.b.g(this.owner.roomActivity, "game_chouma", "送筹码滑动条");
      this.owner.actionEnabled = false;
    }
    Logger.error(this, "onProgressChanged progress:" + progress + " 结果:" + this.owner.chipGiveValue);
    // An amount that truncates to 0 is raised to 1. For example, temp 0.5 at progress 1 gives 0,
    // so 1 is used.
    if ((int)(this.owner.chipGiveValue * progress) == 0)
    {
      this.owner.chipAmount = 1;
      this.owner.giveMoneyText.setText("1");
    }
    else if ((LanveriaApp.getLoginMethod() == LoginType.FB_ID) || (LanveriaApp.getLoginMethod() == LoginType.FB_VN))
    {
      // Facebook logins show amounts above 1000 in thousands
      this.owner.chipAmount = ((int)(this.owner.chipGiveValue * progress));
      String text = String.valueOf(this.owner.chipAmount);
      // For example, 2500 shows "2K" because integer division drops the remainder. Exactly 1000
      // still shows "1000".
      if (this.owner.chipAmount > 1000)
        text = String.valueOf(this.owner.chipAmount / 1000) + "K";
      this.owner.giveMoneyText.setText(text);
    }
    else
    {
      this.owner.chipAmount = ((int)(this.owner.chipGiveValue * progress));
      this.owner.giveMoneyText.setText(String.valueOf((int)(this.owner.chipGiveValue * progress)));
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
