package com.lanveria.php.pojo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row of a market tab. type 0 is a chip pack, PropType.CURRENCY a pack of the paid currency.
 * attributes maps attribute numbers to values: 56 is the id of the server order, 2 the store
 * product id.
 */
public class GoodsInfo extends ProductInfo {
	public String name = "";
	public float price;
	public long coins;
	public int type;
	public int typeId;
	public String imageUrl = "";
	public Map<Integer, Integer> attributes = new HashMap<Integer, Integer>();

	/** Fills the fields from one goods object of the market list. */
	void read(JSONObject o) {
		id = o.optInt("id");
		name = o.optString("name");
		price = (float) o.optDouble("price", 0);
		coins = o.optLong("coins");
		type = o.optInt("type");
		typeId = o.optInt("typeId");
		imageUrl = o.optString("image");
		JSONObject attrs = o.optJSONObject("attributes");
		if (attrs != null) {
			JSONArray keys = attrs.names();
			for (int i = 0; keys != null && i < keys.length(); i++) {
				attributes.put(Integer.valueOf(keys.optString(i)), attrs.optInt(keys.optString(i)));
			}
		}
	}
}
