package com.lanveria.db;

/**
 * A store purchase waiting for server verification.
 */
public class OrderRecord {
	public String orderId;
	public String tradeNo;
	public String amount;
	/** Purchase time in ms, as a string. */
	public String time;
	public String goods;
	public int state;
	public String signedData;
	public String signature;

	public String getOrderId() {
		return orderId;
	}

	public String getAmount() {
		return amount;
	}

	public String getTime() {
		return time;
	}

	public String getGoods() {
		return goods;
	}

	public int getState() {
		return state;
	}
}
