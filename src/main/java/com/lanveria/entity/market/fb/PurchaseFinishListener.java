package com.lanveria.entity.market.fb;

import android.text.TextUtils;

import com.lanveria.common.Logger;
import com.lanveria.message.MessageCenter;
import com.lanveria.pay.checkout.v3.PurchaseCallback;
import com.dorraro.RoomActivity;

/**
 * Handles the end of a checkout purchase for a PaymentHelper. Status 1 makes the b.g calls,
 * reports the order stored in MessageCenter, and calls showLoading(false); any other status is
 * only logged.
 */
class PurchaseFinishListener implements PurchaseCallback {
      final PaymentHelper host;

      PurchaseFinishListener(PaymentHelper vipManager) {
         host = vipManager;
      }

      @Override
      public void onPurchaseFinish(int status) {
         
        // A host that is neither a RoomActivity nor a MarketActivityFb gets no location-specific
        // b.g call.
        if (status == 1 && host.activity instanceof RoomActivity) {
           com.umeng.analytics.b.g(host.activity, "game_checkout_payment", "checkout房间内成功购买");
        }else if(status == 1 && host.activity instanceof MarketActivityFb){
           com.umeng.analytics.b.g(host.activity, "game_checkout_payment", "checkout大厅商城成功购买");
        }
         
        
         
         Logger.d("Checkout", "PurchaseFinish status:"+status);
         if (status == 1) {
            String orderId = MessageCenter.getInstance().orderId;
            String paymethodid = MessageCenter.getInstance().payMethodId;
            // The order is reported only when both orderId and payMethodId are non-empty.
            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(paymethodid)) {
               com.umeng.analytics.b.g(host.activity, String.valueOf(orderId) + "支付成功", paymethodid);
               // Both values are cleared after reporting, so a later success with no new order
               // reports nothing.
               MessageCenter.getInstance().orderId = "";
               MessageCenter.getInstance().payMethodId = "";
            }
            host.showLoading(false);
         }
      }
   }
