/*
 * Lists the player's purchase records as rows showing name, quantity, time, price and icon.
 * Records come from the activity's MarketManagerFb as maps of string values, sorted once in the
 * constructor. Missing icons are requested through the loader's payOrder with an
 * ImageLoadCallback. A URL is requested once per adapter while its loadingIcons entry is true.
 */
package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.login.LoginType;
import com.lanveria.pay.ProductTjComparator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买详情listview适配器
 * 
 */
public class MarketBuyDetailsAdapterFb extends BaseAdapter {

	private MarketActivityFb activity;
	private List list;
	private BuyDetailsViewHolder holder;

	HashMap loadingIcons = new HashMap();

	public MarketBuyDetailsAdapterFb(MarketActivityFb activity) {
		this.activity = activity;
		list = activity.marketLoader.getRecords();
		// Sorts the list returned by getRecords in place with ProductTjComparator, so the rows
		// appear in that order.
		Collections.sort(list, new ProductTjComparator());
	}

	@Override
	public int getCount() {
		return list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String pmode;
		// Inflates a row only when no recycled view is given; otherwise the holder is taken from
		// the view's tag. The holder field always points at the row being bound.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.market_buy_details_item, null);
			holder = new BuyDetailsViewHolder(this);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.card_bewrite);
			holder.countText = (TextView) convertView
					.findViewById(R.id.buy_num);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.buy_time);
			holder.titleText = (TextView) convertView.findViewById(R.id.money);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.vip_102);
			holder.icon = (ImageView) convertView.findViewById(R.id.buy_details_102_top);
			convertView.setTag(holder);
		} else {
			holder = (BuyDetailsViewHolder) convertView.getTag();
		}
		holder.nameText.setText((String) ((Map) list.get(position))
				.get("productName"));

		holder.countText.setText(activity
				.getString(R.string.market_buy_details_num)
				+ ((String) ((Map) list.get(position)).get("productNumj")));
		holder.priceText.setText(activity
				.getString(R.string.market_buy_details_time)
				+ ((String) ((Map) list.get(position)).get("productTj")));

		pmode = (String) ((Map) list.get(position)).get("pmode");

		// Only FANTI logins vary the price suffix by pmode. "0" appends the market_paypal_money
		// text, while "146", any other value or null shows productBj alone. For example, a FANTI
		// row with pmode "146" and productBj "30" shows the money label followed by 30. Every
		// other login appends the suffix.
		if (LanveriaApp.getLoginMethod() == LoginType.FANTI) {
			if (pmode != null && pmode.equals("0")) {
				holder.titleText.setText(activity
						.getString(R.string.market_buy_details_money)
						+ ((String) ((Map) list.get(position)).get("productBj"))
						+ activity.getString(R.string.market_paypal_money));

			} else if (pmode != null
					&& pmode.equals("146")) {
				holder.titleText.setText(activity
						.getString(R.string.market_buy_details_money)
						+ ((String) ((Map) list.get(position)).get("productBj")));
			} else {
				holder.titleText.setText(activity
						.getString(R.string.market_buy_details_money)
						+ ((String) ((Map) list.get(position)).get("productBj")));
			}
		} else {
			holder.titleText.setText(activity
					.getString(R.string.market_buy_details_money)
					+ ((String) ((Map) list.get(position)).get("productBj"))
					+ activity.getString(R.string.market_paypal_money));
		}

		String imageUrl = (String) ((Map) list.get(position)).get("productIcon");
		// The coin product is matched by comparing LanveriaCoinModel.productId, turned into a
		// string, with the row's productId string; a match gets the fixed currency drawable and
		// skips loading.
		if((com.lanveria.php.pojo.LanveriaCoinModel.productId+"").equals((String) ((Map) list.get(position)).get("productId"))){
			holder.imageView.setImageResource(R.drawable.lanveria_currency);
		}else{
			Bitmap map = PrefsCache.loadBitmap(imageUrl);
			// The placeholder is set before the cached bitmap is applied, so a recycled row never
			// keeps the previous row's image.
			holder.imageView.setImageResource(R.drawable.lanveria_moren);
			if (map != null) {
				holder.imageView.setImageBitmap(map);
			} else {
				// Starts a load only when the URL has no true entry; marking it first stops
				// repeated getView calls from issuing duplicate requests for the same URL.
				if(!(loadingIcons.get(imageUrl) != null
						&& (Boolean) loadingIcons.get(imageUrl))){
					loadingIcons.put(imageUrl, true);
					activity.marketLoader.payOrder(new ImageLoadCallback(this, imageUrl, holder.imageView), imageUrl);
				}
			}
		}
		// The top icon is hidden for every row.
		holder.icon.setVisibility(View.GONE);
		return convertView;
	}
}
