/*
 * Background task that creates a purchase order for a goods id and, when the order is granted, has
 * the owning manager complete the payment. doInBackground signs the request with an MD5 of
 * nickname, id, count and a key, then calls PhpApi.createSimpleOrder. It stores the returned ORDER
 * in MessageCenter and passes it to requestPayOrder, which fills this task's response.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.encry.Md5;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONObject;

class PayOrderTask extends BackgroundTask {

	final RoomShopManager owner;
	private final int id;
	private final int count;
	private final String name;
	private final ServiceCallback callback;

	PhpResponse response = new PhpResponse();

	PayOrderTask(RoomShopManager owner, int id, int count, String name,
			ServiceCallback callback) {
		this.owner = owner;
		this.id = id;
		this.count = count;
		this.name = name;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		TreeMap<String, Object> args  = new TreeMap<String, Object>();
		args .put("sitemid", MessageCenter.getInstance().getSitemid());
		args .put("id", id);

		args .put("sign", Md5.hash(String.valueOf(LanveriaApp.getInstance().getNickname()) + id + count + //拼接私钥
				"YOUR_PAY_SIGN_KEY"));
		String result = PhpApi.createSimpleOrder(args ,
				id + "");
		if (response.code != 0) {
			response.code = -1;
		} else {
			// The code starts at -2 and only requestPayOrder can change it. A null result, a
			// non-zero RET or an empty ORDER therefore all end as -2.
			response.code = -2;
			if (result != null) {
				JSONObject map = JsonHelper.parse(result);
				int ret = JsonHelper.getInt(map, "RET", 0);
				if (ret == 0) {
					String order = JsonHelper.getString(map, "ORDER", "");
					if (!order.equals("")) {
						MessageCenter.getInstance().setOrderId(order);

						owner.requestPayOrder(id, name, count, order, response);
					}
				}
			}
		}

	}

	@Override
	public void onPostExecute() {
		// Dispatch is skipped once the room activity is finishing, so the callback never runs
		// against a closing screen.
		if(!owner.activity3.isFinishing()){
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {

	}
}
