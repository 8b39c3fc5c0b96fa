/*
 * Runs 700 ms after a youxi tap, upper-cases the SIM operator string and picks a dialog or a toast
 * by which marker text the string contains.
 */
package com.lanveria.pay;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.SimUtils;

class CoinGoodsDelayedCheck implements Runnable {
  final CoinGoodsClickListener itemListener;

  CoinGoodsDelayedCheck(CoinGoodsClickListener itemListener2) {
    itemListener = itemListener2;
  }

  @Override
  public void run() {
    String str = SimUtils.getSimOperator().toUpperCase();
    // Markers are checked in order, so a string holding several takes the first match; any string
    // with no marker goes on to the confirm-order dialog.
    if (str.contains("BE LOCKED")) {
      itemListener.activity.showPurchaseDialog(1);
    } else if (str.contains("NO SIM CARD")) {
      LanveriaApp.getInstance().showAnimatedToast(itemListener.activity.getString(R.string.hava_no_sim), 3000);
    } else if (str.contains("UNKNOW REASON")) {
      itemListener.activity.showPurchaseDialog(2);
    } else {
      itemListener.activity.showConfirmOrderDialog(101, 1);
    }
  }

}
