package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.message.MessageCenter;

/**
 * Only reset() acts: it writes MessageCenter's current Lanveria coin count into the host's balance
 * view. Every other callback leaves the view unchanged.
 */
class BalanceCallback implements ServiceCallback {
      final MarketActivityFb host;

      BalanceCallback(MarketActivityFb marketactivity) {
         this.host = marketactivity;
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
        
         host.boyaabiCountView
               .setText(new StringBuilder(String.valueOf(MessageCenter.getInstance()
                     .getCoinBalance())).toString());
      }

      @Override
      public void save() {
      }

      @Override
      public void saveItem(String s) {
      }
   }
