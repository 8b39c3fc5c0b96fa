package com.lanveria.entity.market.fb;

import java.util.List;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.Logger;

/**
 * Purchase-history callback for MarketActivityFb. reset() reads the records from the market loader
 * and shows them through a MarketBuyDetailsAdapterFb, or clears the list when there are none.
 * remove2, save and saveItem each show the data-failed toast, while load and onFailure do nothing.
 */
class HistoryCallback implements ServiceCallback {
      final MarketActivityFb host;

      HistoryCallback(MarketActivityFb marketactivity) {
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
         host.showToast(host.getString(R.string.get_data_failed));
      }

      @Override
      public void reset() {
       
         List list = host.marketLoader.getRecords();
         // A null record list counts as a failed load, not as an empty one.
         if (list == null) {
            host.showToast(host.getString(R.string.get_data_failed));
            return;
         }
         Logger.d(this,
               new StringBuilder(
                     "GetUserPaymentCallBack goods_details----------->")
                     .append(list.size()).toString());
         // An empty list shows the empty-data toast and detaches the adapter, so rows left by
         // another tab or load do not stay on the shared vipList.
         if (list.size() <= 0) {
            host.showToast(host.getString(R.string.emp_data));
            host.vipList.setAdapter(null);
         }else
         {
        
         // The adapter gets only the host; the record list is not passed to it.
         MarketBuyDetailsAdapterFb adapter = new MarketBuyDetailsAdapterFb(host);
         host.vipList.setAdapter(adapter);
         }
         
      }

      @Override
      public void save() {
         host.showToast(host.getString(R.string.get_data_failed));
      }

      @Override
      public void saveItem(String s) {
         host.showToast(host.getString(R.string.get_data_failed));
      }

     
   }
