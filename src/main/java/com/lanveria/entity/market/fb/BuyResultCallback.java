/*
 * Turns the outcome of a market purchase into popups on the adapter's activity. reset reads ddCard
 * and flag from the market helper and picks a recharge prompt, a success alert or a failure alert.
 * onFailure shows a support message. remove2, save and saveItem each show the same failure alert
 * with a different listener. Every popup uses id 121, and each listener keeps a back reference to
 * reach the adapter.
 */
package com.lanveria.entity.market.fb;

import android.content.Context;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.solratro.AlertPopup;
import com.solratro.ConfirmPopupWindow;
import com.dorraro.config.NetworkConfig;

/**
 * @comment 购买物品返回值回调
 */
public class BuyResultCallback implements ServiceCallback {
	final MarketPropAdapterFb adapter;

	/**
	 * 构造函数
	 * 
	 * @param adapter
	 */
	public BuyResultCallback(MarketPropAdapterFb adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onFailure(int status, String msg) {
		// The support dialog is shown only when the activity reports it can display a popup.
		if (adapter.activity.canShowPopup()) {
			showSupportDialog(adapter.activity.getString(R.string.get_data_failed));
		}
	}

	@Override
	public void load(String url) {
	}

	@Override
	public void reset() {
		// This call comes before ddCard and flag are read, so both values are taken from the
		// helper after it returns.
		adapter.marketHelper.fetchUserField(adapter.activity);
		int id = adapter.marketHelper.ddCard;
		int flag = adapter.marketHelper.flag;
		// A flag of -1 leads to the recharge prompt and 1 leads to success; any other value, for
		// example 0, shows the failure alert.
		if (flag == -1) {
			adapter.activity.showPopup(
					121,
					new ConfirmPopupWindow(adapter.activity, LanveriaApp.getInstance().getString(R.string.meney_less_torecharge), new BuyLessRechargeListener(this)));
		} else if (flag == 1) {
			// Card ids 10, 12, 13 and 15 get the prop success text and listener. Any other id, for
			// example 172, goes to the second branch, whose listener keeps the id for its refresh.
			if (id == 12 || id == 13 || id == 15 || id == 10) {
				String alertStr = LanveriaApp.getInstance().getString(R.string.market_buy_success_prop);
				adapter.activity.showPopup(121,
						new AlertPopup(adapter.activity, alertStr, new BuyPropSuccessListener(this)));
			} else {
				String alertStr = LanveriaApp.getInstance().getString(R.string.market_buy_success_press);
				adapter.activity.showPopup(121,
						new AlertPopup(adapter.activity, alertStr, new BuyPressSuccessListener(this, id)));
			}
		} else {
			String alertStr = LanveriaApp.getInstance().getString(R.string.market_buy_failed);
			adapter.activity.showPopup(121, new AlertPopup(adapter.activity, alertStr, new BuyFailedListener(this)));
		}
	}

	/**
	 * 显示支持信息
	 * 
	 * @param message
	 */
	private void showSupportDialog(String message) {
		// The chip count is set to 0 each time this support popup is built.
		LanveriaApp.getInstance().setChipCount(0);
		Context app = LanveriaApp.getInstance().getApplicationContext();
		// The message is followed by two support lines, each on its own line.
		String content = message + "\n" + app.getString(R.string.support_to_us) + "\n" + app.getString(R.string.order_detail_look);
		adapter.activity.showPopup(121, new AlertPopup(adapter.activity, content, NetworkConfig.SUPPORT_PLATFORM_CODES,
				new SupportDialogListener(this)));
	}

	@Override
	public void remove2(String key) {
		adapter.activity.showPopup(
				121,
				new AlertPopup(adapter.activity, LanveriaApp.getInstance().getString(R.string.market_buy_failed), new BuyErrorListener(this)));
	}

	@Override
	public void save() {
		adapter.activity.showPopup(
				121,
				new AlertPopup(adapter.activity, LanveriaApp.getInstance().getString(R.string.market_buy_failed), new BuyGiveUpListener(this)));
	}

	@Override
	public void saveItem(String key) {
		adapter.activity.showPopup(
				121,
				new AlertPopup(adapter.activity, LanveriaApp.getInstance().getString(R.string.market_buy_failed), new BuyRetryListener(this)));
	}
}
