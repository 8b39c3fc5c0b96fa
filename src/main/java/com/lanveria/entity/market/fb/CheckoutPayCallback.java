package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

/**
 * ServiceCallback whose reset() starts a checkout purchase of the product id it was built with;
 * every other callback does nothing.
 */
class CheckoutPayCallback implements ServiceCallback {
      boolean loading;
      private final String productId;
      final PaymentHelper host;

      CheckoutPayCallback(PaymentHelper vipManager, String s) {
         this.host = vipManager;
         productId = s;
         loading = false;
      }

      @Override
      public void load(String s) {
      }

      @Override
      public void onFailure(int i, String s) {
      }

      @Override
      public void remove2(String s) {
      }

      @Override
      public void reset() {
         
         // When checkout is unsupported, the user only gets a toast and no purchase starts.
         // host.orderId is read when reset() runs, not when the callback is built.
         if (!host.checkout.isSupported()) {
            String s = LanveriaApp.getInstance().getString(R.string.not_checkoutpay);
            LanveriaApp.getInstance().showToast(s);
         } else {
            host.checkout.purchase(productId, host.orderId);
         }
      };

      @Override
      public void save() {
      }

      @Override
      public void saveItem(String s) {
      }
   }
