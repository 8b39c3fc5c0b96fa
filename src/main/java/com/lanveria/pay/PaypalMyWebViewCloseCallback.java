/*
 * Popup listener for PaypalPageActivity.MyWebViewClient: index 0 returns to the market and any
 * other index is ignored, the same as the alt variant.
 */
package com.lanveria.pay;

import com.lanveria.common.DialogResultListener;

class PaypalMyWebViewCloseCallback implements DialogResultListener {
  final PaypalPageActivity.MyWebViewClient client;

  PaypalMyWebViewCloseCallback(PaypalPageActivity.MyWebViewClient myWebViewClient) {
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
