/*
 * Adapts the popup's order list for a ListView, showing each order's id and trade number in a
 * recycled row.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.db.OrderRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class OrderListAdapter2 extends BaseAdapter
{
  final OrderPopupWindow popup;
  private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private Date date = new Date();
  private LayoutInflater inflater;

  public OrderListAdapter2(OrderPopupWindow popup, Context context)
  {
    this.popup = popup;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount()
  {
    // The count is read from popup.orders on each call, so it reflects whatever list the popup
    // holds at that moment.
    return this.popup.orders.size();
  }

  @Override
  public Object getItem(int position)
  {
    // Items and ids are not exposed: getItem always returns null and getItemId always returns 0.
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    OrderViewHolder2 holder;
    // A new row is inflated and given its background only when there is nothing to recycle;
    // recycled rows reuse the holder stored in their tag.
    if (convertView == null)
    {
      holder = new OrderViewHolder2(this);
      convertView = this.inflater.inflate(R.layout.user_order_item, null);
      convertView.setBackgroundResource(R.drawable.dtht_1);
      holder.orderIdView = ((TextView)convertView.findViewById(R.id.order_id));
      holder.tradeNoView = ((TextView)convertView.findViewById(R.id.trade_no));
      convertView.setTag(holder);
    }
    else
    {
      holder = (OrderViewHolder2)convertView.getTag();
    }
    // Both values go through String.valueOf, so a null field shows as the text "null".
    holder.orderIdView.setText(String.valueOf(((OrderRecord)this.popup.orders.get(position)).orderId));
    holder.tradeNoView.setText(String.valueOf(((OrderRecord)this.popup.orders.get(position)).tradeNo));
    return convertView;
  }
}
