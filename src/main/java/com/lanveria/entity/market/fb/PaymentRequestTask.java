package com.lanveria.entity.market.fb;

import java.util.TreeMap;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpResponse;

/**
 * Background task that creates an order from the given parameters and URL through
 * PhpApi.createSimpleOrder. The PaymentHelper parses the reply into request, and the result is
 * then dispatched to the callback.
 */
class PaymentRequestTask extends BackgroundTask {
      PhpResponse request = new PhpResponse();
      private final String url;
      private final ServiceCallback callback;
      final PaymentHelper host;
      private final TreeMap payParams;
      
      PaymentRequestTask(PaymentHelper vipManager,
            TreeMap treemap, String s,
            ServiceCallback servicecallback) {
         this.host = vipManager;
         payParams = treemap;
         url = s;
         callback = servicecallback;
      }

      @Override
      public void doInBackground() {
         String s = PhpApi.createSimpleOrder(payParams, url);
         host.parseOrder(request, s);
      }

      @Override
      public void onPostExecute() {
        // When the host activity cannot show a popup, the callback receives nothing at all.
        if(host.activity.canShowPopup())
         request.dispatch(callback);
      }

      @Override
      public void onCancelled() {
      }
   }
