/*
 * Lets page JavaScript call close() to send the activity back to the market.
 */
package com.lanveria.pay;

final class MoKreditCloseBridge {
  final MoKreditActivity activity;

  MoKreditCloseBridge(MoKreditActivity activity_) {
    activity = activity_;
  }

  @android.webkit.JavascriptInterface
  public void close() {
    activity.returnToMarket();
  }
}
