package com.lanveria.php.pojo;

import org.json.JSONObject;

/**
 * A prop of the prop tab: a GoodsInfo priced in the paid currency, with an HTML description.
 */
public class PropItem extends GoodsInfo {
	public String description = "";
	public String iconUrl = "";

	@Override
	void read(JSONObject o) {
		super.read(o);
		description = o.optString("desc");
		iconUrl = o.optString("icon");
	}
}
