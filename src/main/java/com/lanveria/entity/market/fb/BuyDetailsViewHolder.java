/*
 * Holds the count, title, price and name text views and two image views of one
 * MarketBuyDetailsAdapterFb row, along with that adapter.
 */
package com.lanveria.entity.market.fb;

import android.widget.ImageView;
import android.widget.TextView;

final class BuyDetailsViewHolder {
      TextView countText;
      TextView titleText;
      ImageView imageView;
      ImageView icon;
      TextView priceText;
      TextView nameText;
      final MarketBuyDetailsAdapterFb adapter;

      BuyDetailsViewHolder( MarketBuyDetailsAdapterFb marketbuydetailsadapter) {
         this.adapter = marketbuydetailsadapter;
      }
   }
