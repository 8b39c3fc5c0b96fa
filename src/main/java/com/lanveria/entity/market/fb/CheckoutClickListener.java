/*
 * Click handler for one MarketRechargeAdapter row. After the fast-click guard and the b.g calls,
 * it reads the row's GoodsInfo and starts a payment through the adapter's payment helper, passing
 * a sorted map of sitemid and goods id.
 */
package com.lanveria.entity.market.fb;

import android.view.View;

import com.lanveria.common.AccountUtil;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.pojo.GoodsInfo;
import com.dorraro.RoomActivity;

import java.util.TreeMap;

class CheckoutClickListener implements View.OnClickListener {
      private final int position;
      final MarketRechargeAdapter adapter;
      CheckoutClickListener(MarketRechargeAdapter adapter2, int i) {
         this.adapter = adapter2;
         this.position = i;
      }
      
      public void onClick(View view) {
         
         // Taps inside the fast-click window are dropped, so a double tap does not start two
         // payments.
         if (AccountUtil.isFastClick())
            return;
           com.umeng.analytics.b.g(adapter.activity,  "game_checkout_payment","checkout点击购买");
           
           // The label passed to b.g depends on whether the host activity is a RoomActivity.
           if(adapter.activity instanceof RoomActivity)
           {
        	   
               com.umeng.analytics.b.g(adapter.activity,  "房间内商城checkout下单次数","房间内商城checkout下单次数");
           }else
           {    
        	   com.umeng.analytics.b.g(adapter.activity,  "大厅商城checkout下单次数","大厅商城checkout下单次数");
           }

         GoodsInfo goods = adapter.getChip(position);
         float f = goods.price;
         TreeMap treemap = new TreeMap();
         // Attribute 56 supplies the id put in the map, and attribute 2, as a string, becomes the
         // second startPay argument.
         int i = goods.attributes.get(56);
         treemap.put("sitemid", MessageCenter.getInstance().getSitemid());
         treemap.put("id", Integer.valueOf(i));
         adapter.payment.startPay( treemap,
               new StringBuilder(String.valueOf(goods.attributes.get(2))).toString());
         
      }
   };
