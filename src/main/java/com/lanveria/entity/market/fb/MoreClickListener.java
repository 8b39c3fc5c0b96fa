package com.lanveria.entity.market.fb;

import android.view.View;

/**
 * Forwards a click to tab 4 of the host's tab view, so it acts like tapping that tab.
 */
class MoreClickListener implements View.OnClickListener {
      final MarketActivityFb host;

      MoreClickListener(MarketActivityFb marketactivity) {
         this.host = marketactivity;
         
      }

      public void onClick(View v) {
         host.tabView.getTab(4).performClick();
      }
   }
