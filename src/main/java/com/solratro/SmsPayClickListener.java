/*
 * Opens the SMS payment activity from the in-room shop after logging an analytics event. Fast
 * repeated taps are dropped, so one tap starts only one activity.
 */
package com.solratro;

import android.content.Intent;
import android.view.View;

import com.lanveria.common.AccountUtil;
import com.lanveria.pay.FortumoPayActivity;
import com.umeng.analytics.MobclickAgent;

class SmsPayClickListener implements View.OnClickListener {

  final MarketPopupWindow shopPopup;

  SmsPayClickListener(MarketPopupWindow popup) {
    this.shopPopup = popup;
  }

  public void onClick(View view) {
    if (!AccountUtil.isFastClick()) {
      MobclickAgent.onEvent(shopPopup.activity, "game_SMS_payment", "点击房间内短信支付");
      Intent intent = new Intent(shopPopup.activity, FortumoPayActivity.class);
      shopPopup.activity.startActivity(intent);
    }
  }
}
