/*
 * Copies page-load progress into PaypalPageActivity's progress dialog and cancels the dialog once
 * progress reaches 100.
 */
package com.lanveria.pay;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PaypalChromeClient extends WebChromeClient {
  final PaypalPageActivity activity;

  PaypalChromeClient(PaypalPageActivity activity_) {
    activity = activity_;
  }

  public void onProgressChanged(WebView view, int newProgress) {
    activity.progressDialog.setProgress(newProgress);
    if (newProgress == 100) {
      activity.progressDialog.cancel();
    }
  }
}
