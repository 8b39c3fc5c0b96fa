package com.lanveria.pay;

import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class PaymentStatusQueryTask implements Runnable {
  final PaymentStatusReceiver receiver;

  PaymentStatusQueryTask(PaymentStatusReceiver parent) {
    receiver = parent;
  }

  /**
   * Requests System.loadInit with no arguments and a 20000 timeout. The receiver is called only
   * when resultCode is 0.
   */
  public void run() {
    PhpResponse paramPhpResponse = new PhpResponse();
    PhpRequest paramPhpRequest = new PhpRequest();
    TreeMap paramTreeMap = new TreeMap();

    paramPhpRequest.setMode(0);
    paramPhpRequest.send(paramPhpResponse, "System.loadInit", paramTreeMap, 20000);

    if (paramPhpResponse.code != 0) {
      return;
    }
    receiver.handleResponse(paramPhpResponse);

  }

}
