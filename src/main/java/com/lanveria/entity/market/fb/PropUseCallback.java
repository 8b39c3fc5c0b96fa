package com.lanveria.entity.market.fb;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.solratro.AlertPopup;

/**
 * Result callback for using a prop. onFailure, remove2, save and saveItem each show the use-failed
 * toast. reset() shows the loader's description in an AlertPopup and then calls the loader's
 * showPropDialog.
 */
public class PropUseCallback implements ServiceCallback {
      final MarketActivityFb host;

      public PropUseCallback(MarketActivityFb marketactivity) {
         this.host = marketactivity;
      }

      @Override
      public void load(String s) {
      }

      @Override
      public void onFailure(int i, String s) {
         host.showToast(LanveriaApp.getInstance().getString(R.string.market_use_faled));
      }

      @Override
      public void remove2(String s) {
         host.showToast(LanveriaApp.getInstance().getString(R.string.market_use_faled));
      }

      @Override
      public void reset() {
         
         String s = host.marketLoader.desc;
         // The alert appears only when the activity can show a popup, but showPropDialog runs
         // either way. Closing the alert with result 0 reloads the current sub-tab through
         // UseResultListener.
         if (host.canShowPopup())
         host.showPopup(121, new AlertPopup(host, s, new UseResultListener(this)));

         host.marketLoader.showPropDialog(host, null);
      }

      @Override
      public void save() {
         host.showToast(LanveriaApp.getInstance().getString(R.string.market_use_faled));
      }

      @Override
      public void saveItem(String s) {
         host.showToast(LanveriaApp.getInstance().getString(R.string.market_use_faled));
      }
   }
