package com.lanveria.entity.market.fb;

import java.util.List;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;

/**
 * Callback for the my-props list. reset() reads the props from the market loader and shows them in
 * vipList through a MarketMyGoodsAdapterFb. A null list, remove2, save and saveItem each show the
 * data-failed toast. An empty list shows the empty-data toast and removes the adapter.
 */
public class PropListCallback implements ServiceCallback {
      final MarketActivityFb host;

      public PropListCallback(MarketActivityFb marketactivity) {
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
         host.showToast(LanveriaApp.getInstance().getString(
               R.string.get_data_failed));
      }

      @Override
      public void reset() {
         List list = host.marketLoader.getProps();
         if (list == null) {
            host.showToast(host.getString(R.string.get_data_failed));
            return;
         }
         // The whole list, not just its size, is written to the debug log.
         Logger.d( this, (new StringBuilder("GetUserPaymentCallBack goods_details----------->")).append(list).toString());
         if (list.size() <= 0) {
            host.showToast(host.getString(R.string.emp_data));
            host.vipList.setAdapter(null);
         }else
         {
         // Each adapter is built with a new PropUseCallback bound to the same host.
         MarketMyGoodsAdapterFb adapter = new MarketMyGoodsAdapterFb(host, new PropUseCallback(host));
         host.vipList.setAdapter(adapter);
         }
      }

      @Override
      public void save() {
         host.showToast(LanveriaApp.getInstance().getString(
               R.string.get_data_failed));
      }

      @Override
      public void saveItem(String s) {
         host.showToast(LanveriaApp.getInstance().getString(
               R.string.get_data_failed));
      }

     
   }
