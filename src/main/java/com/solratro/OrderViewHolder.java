/*
 * Caches the five TextViews of one order row, so OrderListAdapter can refill a recycled row
 * without calling findViewById.
 */
package com.solratro;

import android.widget.TextView;

public final class OrderViewHolder {
	final OrderListAdapter adapter;
	public OrderViewHolder(OrderListAdapter orderListAdapter) {
		this.adapter = orderListAdapter;
	}
	TextView firstText;//第１行
	TextView secondText;//第２行
	TextView timeText;//第３行	
	TextView thirdText;//第4行
	TextView statusText;//第5行
}
