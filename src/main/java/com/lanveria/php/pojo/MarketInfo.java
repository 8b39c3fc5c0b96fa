package com.lanveria.php.pojo;

import com.lanveria.php.PhpModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The market's goods, one list per tab (0 chip packs, 1 props, 2 currency packs), with the tab
 * titles and the tip line. Reply: {"ret":{"version","tabs":[..],"tip","lists":[[goods..],..]}}.
 */
public class MarketInfo extends PhpModel {
	public String version = "";
	public String[] tabTitles;
	public String tip = "";
	/** Index = tab; tab 1 holds PropItem, the others GoodsInfo. */
	public List goodsLists = new ArrayList();

	@Override
	public String getApiPath() {
		return "Goods.getMarketList";
	}

	@Override
	protected boolean parseJson(JSONObject json) {
		JSONObject ret = json.optJSONObject("ret");
		if (ret == null) {
			return false;
		}
		version = ret.optString("version");
		super.version = version;
		tip = ret.optString("tip");
		JSONArray tabs = ret.optJSONArray("tabs");
		if (tabs != null) {
			tabTitles = new String[tabs.length()];
			for (int i = 0; i < tabs.length(); i++) {
				tabTitles[i] = tabs.optString(i);
			}
		}
		JSONArray lists = ret.optJSONArray("lists");
		for (int t = 0; lists != null && t < lists.length(); t++) {
			List goods = new ArrayList();
			JSONArray rows = lists.optJSONArray(t);
			for (int i = 0; rows != null && i < rows.length(); i++) {
				GoodsInfo item = t == 1 ? new PropItem() : new GoodsInfo();
				item.read(rows.optJSONObject(i));
				goods.add(item);
			}
			goodsLists.add(goods);
		}
		return true;
	}
}
