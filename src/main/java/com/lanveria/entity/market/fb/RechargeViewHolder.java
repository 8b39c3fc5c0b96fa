package com.lanveria.entity.market.fb;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon, price, count and title views and the buy button of one MarketRechargeAdapter
 * row, plus an int state and the adapter.
 */
final class RechargeViewHolder {
      int state;
      ImageView icon;
      TextView priceText;
      TextView countText;
      TextView titleText;
      Button buyButton;
      final MarketRechargeAdapter adapter;

      RechargeViewHolder(MarketRechargeAdapter adapter) {
         this.adapter = adapter;
      }
   }
