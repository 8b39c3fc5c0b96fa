/*
 * Caches one order row's two text views so recycled rows skip repeated lookups.
 */
package com.solratro;

import android.widget.TextView;

public final class OrderViewHolder2
{
  TextView orderIdView;
  TextView tradeNoView;
  final OrderListAdapter2 adapter;

  public OrderViewHolder2(OrderListAdapter2 adapter)
  {
    this.adapter = adapter;
  }
}
