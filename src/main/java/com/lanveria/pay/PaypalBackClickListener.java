/*
 * Click handler that sends PaypalPageActivity back to the market through returnToMarket.
 */
package com.lanveria.pay;

import android.view.View;

final class PaypalBackClickListener implements View.OnClickListener {
  final PaypalPageActivity activity;

  PaypalBackClickListener(PaypalPageActivity activity_) {
    activity = activity_;
  }

  public void onClick(View view) {
    activity.returnToMarket();
  }

}
