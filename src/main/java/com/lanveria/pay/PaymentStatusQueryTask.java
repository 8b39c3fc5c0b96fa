/*
 * Sends the same System.loadInit request as MarketLoadTask on whatever thread runs it. It passes
 * the response to the receiver's handleResponse only when the code is 0; any other outcome is
 * dropped.
 */
package com.lanveria.pay;

import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class PaymentStatusQueryTask implements Runnable {
  final PaymentStatusReceiver receiver;

  PaymentStatusQueryTask(PaymentStatusReceiver parent) {
    receiver = parent;
  }

  public void run() {
    PhpResponse response = new PhpResponse();
    PhpRequest request = new PhpRequest();
    TreeMap params = new TreeMap();

    request.setMode(0);
    request.send(response, "System.loadInit", params, 20000);

    if (response.code != 0) {
      return;
    }
    receiver.handleResponse(response);

  }

}
