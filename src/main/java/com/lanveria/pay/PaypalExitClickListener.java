/*
 * Dialog button handler that opens HallActivity and finishes PaypalPageActivity; which button was
 * pressed is ignored.
 */
package com.lanveria.pay;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanveria.entity.hall.HallActivity;

final class PaypalExitClickListener implements DialogInterface.OnClickListener {
  final PaypalPageActivity activity;

  PaypalExitClickListener(PaypalPageActivity activity_) {
    activity = activity_;
  }

  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(activity, HallActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }

}
