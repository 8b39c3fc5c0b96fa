/*
 * Popup listener for PaypalPageActivity.MyWebViewClient: index 0 returns to the market and other
 * indexes are ignored, matching PaypalMyWebViewCloseCallback.
 */
package com.lanveria.pay;

import com.lanveria.common.DialogResultListener;

class PaypalMyWebViewAltCloseCallback implements DialogResultListener {
  final PaypalPageActivity.MyWebViewClient client;

  PaypalMyWebViewAltCloseCallback(PaypalPageActivity.MyWebViewClient myWebViewClient) {
    client = myWebViewClient;
  }

  @Override
  public void onResult(int code, int index) {
    switch (index) {
      case 0:
        client.activity.returnToMarket();
        break;
    }

  }

}
