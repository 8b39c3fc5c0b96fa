package com.lanveria.php.pojo;

import com.lanveria.php.PhpModel;

import org.json.JSONObject;

/**
 * The paid currency's product; productId marks its rows in the payment history.
 */
public class LanveriaCoinModel extends PhpModel {
	public static int productId = 1000;

	@Override
	public String getApiPath() {
		return "Goods.getCoinProduct";
	}

	@Override
	protected boolean parseJson(JSONObject json) {
		JSONObject ret = json.optJSONObject("ret");
		if (ret == null) {
			return false;
		}
		productId = ret.optInt("productId", productId);
		return true;
	}
}
