/*
 * Lets page JavaScript call close() to send PaypalPageActivity back to the market.
 */
package com.lanveria.pay;

final class PaypalCloseBridge {
  final PaypalPageActivity activity;

  PaypalCloseBridge(PaypalPageActivity activity_) {
    activity = activity_;
  }

  @android.webkit.JavascriptInterface
  public void close() {
    activity.returnToMarket();
  }
}
