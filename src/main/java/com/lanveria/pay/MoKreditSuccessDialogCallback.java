/*
 * Handles the close of the purchase-success popup: index 0 returns to the market and any other
 * index does nothing.
 */
package com.lanveria.pay;

import com.lanveria.common.DialogResultListener;

final class MoKreditSuccessDialogCallback implements DialogResultListener {
  final MoKreditWebViewClient webClient;

  MoKreditSuccessDialogCallback(MoKreditWebViewClient parent) {
    webClient = parent;
  }

  @Override
  public void onResult(int code, int index) {
    switch (index) {
      case 0:
        webClient.activity.returnToMarket();
        break;
    }
  }

}
