package com.lanveria.pay;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.widget.Gallery;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.solratro.ConfirmPopupWindow;
import com.solratro.OperatorSelectPopup;

/**
 * Easy2Pay SMS payment: two galleries of packs (chips, currency) keyed by price. A pick checks
 * the SIM, then asks for confirmation; the confirmed pick becomes a server order, and the SMS
 * carrying the order id goes to the carrier's short code. The server credits the pack.
 */
public class Easy2PayActivity extends LanveriaActivity {
	/** Prices (RM) of the packs, the same for both galleries. */
	private static final int[] PRICES = { 1, 2, 3, 5, 10 };
	private static final long[] CHIPS = { 10000, 22000, 35000, 60000, 130000 };
	private static final int[] COINS = { 10, 22, 35, 60, 130 };
	/** Server product ids of the packs, by kind (1 chips, 2 currency). */
	private static final int[] CHIP_IDS = { 30301, 30302, 30303, 30304, 30305 };
	private static final int[] COIN_IDS = { 30311, 30312, 30313, 30314, 30315 };

	SparseArray youxiItems = new SparseArray();
	SparseArray lanveriaItems = new SparseArray();
	int youxiSelection = -1;
	int lanveriaSelection = -1;
	int tabIndex;
	String price = "";
	Handler handler = new Handler();
	Gallery youxiGallery;
	Gallery lanveriaGallery;
	MarketPayHelper payManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.easy2pay);
		payManager = new MarketPayHelper(this);
		for (int i = 0; i < PRICES.length; i++) {
			youxiItems.put(PRICES[i], CHIPS[i] + " " + getString(R.string.youxibi) + "#RM" + PRICES[i]);
			lanveriaItems.put(PRICES[i], COINS[i] + " " + getString(R.string.market_lanveria_money) + "#RM" + PRICES[i]);
		}
		youxiGallery = (Gallery) findViewById(R.id.youxibi_gallery);
		PayGoodsAdapter youxiAdapter = new PayGoodsAdapter(this, this, youxiItems, youxiGallery);
		youxiGallery.setAdapter(youxiAdapter);
		youxiGallery.setOnItemClickListener(new CoinGoodsClickListener(this, youxiAdapter));
		lanveriaGallery = (Gallery) findViewById(R.id.boyaabi_gallery);
		PayGoodsAdapter lanveriaAdapter = new PayGoodsAdapter(this, this, lanveriaItems, lanveriaGallery);
		lanveriaGallery.setAdapter(lanveriaAdapter);
		lanveriaGallery.setOnItemClickListener(new LanveriaCoinGoodsClickListener(this, lanveriaAdapter));
		findViewById(R.id.back).setOnClickListener(v -> finish());
	}

	/** The server product id of item idx of a gallery (kind 1 chips, 2 currency). */
	int getItemProductId(int idx, int kind) {
		return kind == 1 ? CHIP_IDS[idx] : COIN_IDS[idx];
	}

	/** The SIM gives no usable operator: the user picks one (mode 1 sends, mode 2 opens the SMS app). */
	public void showPurchaseDialog(int mode) {
		showPopup(OperatorSelectPopup.REQUEST_OPERATOR, new OperatorSelectPopup(this, null, mode));
	}

	/** Asks to confirm the picked pack; a confirmation places the order paid by payType. */
	public void showConfirmOrderDialog(int id, int payType) {
		showPopup(id, new ConfirmPopupWindow(this, getString(R.string.e2p_confirm_order, price),
				new PayChannelCallback(this, payType)));
	}
}
