/*
 * Background task that fills the shop goods list, first from the cached "shangchengdaoju"
 * preference. When that cache is empty, outdated or unparsable, it fills the list from the
 * server's Gifts.getAppleGoods call instead. Server replies are parsed through the owning
 * manager's onGoodsListResponse. The response goes to the callback unless the room activity is
 * finishing.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class ShopGoodsFetchTask extends BackgroundTask {

	final DelayedShopTask parent;
	private final ServiceCallback callback;
	PhpResponse response = new PhpResponse();
	PhpRequest request = new PhpRequest();

	ShopGoodsFetchTask(DelayedShopTask parent, ServiceCallback callback) {
		this.parent = parent;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		String goosdata = PrefsCache.getString("shangchengdaoju", "");
		boolean needRefresh = false;
		if (goosdata == null || goosdata.equals("")) {
			needRefresh = true;
		} else if (MessageCenter.getInstance().isGoodsOutdated()) {
			needRefresh = true;
		} else if (!parent.owner.parseGoodsList(goosdata)) {
			needRefresh = true;
		}
		if (needRefresh) {
			TreeMap<String, Object> args = new TreeMap<String, Object>();
			args.put("changetime", "0");
			request.setMode(0);
			request.send(response, "Gifts.getAppleGoods",
					args, 15000);
			Logger.d(this, "获取商城商品种类");
			if (response.code == 0) {
				parent.owner.onGoodsListResponse(response);

				// Any server list that does not hold exactly 2 goods is reported with code -3.
				if (MessageCenter.getInstance().getGoodsList().size() != 2) {
					response.code = -3;
				}
			} else {
				response.code = -3;
			}
		}
	}

	@Override
	public void onPostExecute() {
		if(!parent.owner.activity3.isFinishing()){
			response.dispatch(callback);
		}
	}

	@Override
	public void onCancelled() {

	}

}
