/*
 * Feeds the order popup's list, one row per OrderRecord in the owner's orders list. Each row shows
 * the order id, amount, formatted time and goods, plus a status text chosen from the record's
 * state. Rows are recycled through an OrderViewHolder kept as the view tag, so the five TextViews
 * are looked up only when a view is first inflated.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.db.OrderRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class OrderListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final OrderListPopup owner;
	/**
	 * One formatter and one Date are shared by all rows. The Date is reset with setTime for each
	 * row before formatting instead of allocating a new one.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private Date date = new Date();
	public OrderListAdapter(OrderListPopup owner, Context ctx) {
		super();
		this.owner = owner;
		this.inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		// The row count is the size of the owner's orders list, read at call time.
		return owner.orders.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}
	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		String status = "";
		// A fresh view is inflated and its five text views are cached in a new holder. A recycled
		// view reuses the holder stored in its tag.
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = inflater.inflate(R.layout.order_list, null);

			convertView.setBackgroundResource(R.drawable.dtht_1);
			
			holder.firstText =(TextView)convertView.findViewById(R.id.hall_t1);
			holder.secondText = (TextView)convertView.findViewById(R.id.hall_t2);
			holder.timeText = (TextView)convertView.findViewById(R.id.hall_t3);
			holder.thirdText = (TextView)convertView.findViewById(R.id.hall_t4);
			holder.statusText = (TextView)convertView.findViewById(R.id.hall_t5);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		holder.firstText.setText(String.valueOf(((OrderRecord) owner.orders.get(position)).getOrderId()));
		holder.secondText.setText(String.valueOf(((OrderRecord) owner.orders.get(position)).getAmount()));
		// Date.setTime takes milliseconds since the epoch, so the record's time, converted by
		// ScreenUtils.getLong, is read in that unit.
		date.setTime(ScreenUtils.getLong(((OrderRecord) owner.orders.get(position)).getTime()));
		holder.timeText.setText(dateFormat.format(date));
		holder.thirdText.setText(String.valueOf(((OrderRecord) owner.orders.get(position)).getGoods()));
		
		// State -1 gives the timeout text, 5 and 6 give need_confirm, and 7 gives
		// lanveria_cach_less. Every other state, including 0, falls to pay_failed; for example,
		// state 6 shows need_confirm.
		switch (((OrderRecord) owner.orders.get(position)).getState()) {
		case -1:
			status = LanveriaApp.getInstance().getApplicationContext().getString(R.string.out_time_failed);
			break;
		case 5:
		case 6:
			status = LanveriaApp.getInstance().getApplicationContext().getString(R.string.need_confirm);
			break;
		case 7:
			status = LanveriaApp.getInstance().getApplicationContext().getString(R.string.lanveria_cach_less);
			break;
		default:
			status = LanveriaApp.getInstance().getApplicationContext().getString(R.string.pay_failed);
			break;
		}
		holder.statusText.setText(status);
		
		return convertView;
	}
}
