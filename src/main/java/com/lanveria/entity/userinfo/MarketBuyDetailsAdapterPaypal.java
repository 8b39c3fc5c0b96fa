/*
 * List adapter for purchase-details rows, each a Map from the goods list of the activity's
 * UserGoodsRepository. getView reuses rows through BuyDetailsViewHolder tags, fills the text views
 * from map keys and shows the icon from ImageCache, or requests it through buyGoods with a
 * BuyDetailsIconCallback. iconLoadState, shared with that callback, stops repeat requests for a
 * URL while one is marked pending.
 */
package com.lanveria.entity.userinfo;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ImageCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketBuyDetailsAdapterPaypal extends BaseAdapter {
	private UserInfoActivity activity;
	private List list;
	/**
	 * One field for every row: getView repoints it at the holder of the row being bound, so it is
	 * valid only during that call.
	 */
	private BuyDetailsViewHolder holder;
	
	/**
	 * Icon URL to Boolean: true once a request is sent, false after BuyDetailsIconCallback.reset
	 * finds no bitmap; an absent or false entry lets getView send a request.
	 */
	HashMap iconLoadState = new HashMap();
	
	
	public MarketBuyDetailsAdapterPaypal(UserInfoActivity activity) {
		super();
		this.activity = activity;
		// The list is read once, here; getCount, getItem and getView all index into this same
		// object.
		this.list = activity.dataManager.getGoodsList();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// A new row gets its views looked up once and stored as its tag; a recycled row takes
			// them back from the tag.
			convertView = LayoutInflater.from(activity).inflate(R.layout.market_buy_details_item,null);
			holder = new BuyDetailsViewHolder(this);
			holder.descText = (TextView) convertView.findViewById(R.id.card_bewrite);
			holder.numText = (TextView) convertView.findViewById(R.id.buy_num);
			holder.timeText = (TextView) convertView.findViewById(R.id.buy_time);
			holder.priceText = (TextView) convertView.findViewById(R.id.money);
			holder.iconView = (ImageView) convertView.findViewById(R.id.vip_102);
			holder.topIcon = (ImageView) convertView.findViewById(R.id.buy_details_102_top);
			convertView.setTag(holder);
		}else{
			holder = (BuyDetailsViewHolder)convertView.getTag();
		}
		// Each value is cast to String, so a value of another type throws ClassCastException; in
		// the lines below, a missing key is concatenated as the text null.
		holder.descText.setText((String)((Map)list.get(position)).get("productName"));
		holder.numText.setText(activity.getString(R.string.market_buy_details_num) + (String)((Map)list.get(position)).get("productNumj"));
		holder.timeText.setText(activity.getString(R.string.market_buy_details_time) + (String)((Map)list.get(position)).get("productTj"));
		holder.priceText.setText(activity.getString(R.string.market_buy_details_money) + (String)((Map)list.get(position)).get("productBj") + activity.getString(R.string.market_paypal_money));
		
		final String imageUrl = (String)((Map)list.get(position)).get("productIcon");
		Bitmap bitmap = ImageCache.getBitmap(imageUrl);
		// The default image goes in first so a recycled row does not keep the icon of the item it
		// showed before.
		holder.iconView.setImageResource(R.drawable.lanveria_moren);
		if(bitmap != null){
			holder.iconView.setImageBitmap(bitmap);
		}else{
			// A URL marked true already has a request outstanding, so nothing more is sent.
			if (iconLoadState.get(imageUrl) != null && (Boolean)iconLoadState.get(imageUrl)) {
			}else {
				iconLoadState.put(imageUrl, true);
				activity.dataManager.buyGoods(new BuyDetailsIconCallback(this, imageUrl, holder.iconView), imageUrl);
			}
		}
		holder.topIcon.setVisibility(View.GONE);
		return convertView;
	}
	
}
