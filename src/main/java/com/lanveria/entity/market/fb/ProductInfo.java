package com.lanveria.entity.market.fb;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain holder for a product's title, price, extra values and timestamp.
 */
public class ProductInfo {
	public String title;
	public double price;
	public Map extras = new HashMap();
	public long timestamp;
}
