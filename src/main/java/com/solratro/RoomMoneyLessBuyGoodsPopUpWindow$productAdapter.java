/*
 * Backs the goods list of the popup. Each row shows one MarketProduct from MessageCenter's room
 * goods list: its name, its description, its price followed by a currency label, and an icon
 * looked up in the popup's iconMap. Each row's buy button gets a listener bound to that product.
 * The list is read fresh on every call, so the count and the rows follow whatever the list holds
 * at that moment.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.entity.market.MarketProduct;
import com.dorraro.RoomActivity;

public class RoomMoneyLessBuyGoodsPopUpWindow$productAdapter extends BaseAdapter {

	/**
	 * These view fields are reassigned for each row in getView and only describe the row bound
	 * last.
	 */
	private ImageView iconImage;

	private TextView nameText;

	private TextView descText;

	private TextView priceText;

	private Button buyButton;

	private View itemView;

	private Context mContext;

	final RoomMoneyLessBuyGoodsPopUpWindow popupWindow;

	public RoomMoneyLessBuyGoodsPopUpWindow$productAdapter(RoomMoneyLessBuyGoodsPopUpWindow popupWindow, Context mContext) {
		this.popupWindow = popupWindow;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return com.lanveria.message.MessageCenter.getInstance().getRoomGoodsList().size();
	}

	@Override
	public Object getItem(int position) {
		// No real item or id is provided; rows are built from the position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, but its child views are looked up again every time.
		if (convertView == null) {
			itemView = LayoutInflater.from(mContext).inflate(
					R.layout.room_goods_item, null);
		} else {
			itemView = convertView;
		}
		iconImage = (ImageView) itemView.findViewById(R.id.goods_icon);
		nameText = (TextView) itemView.findViewById(R.id.goods_name);
		descText = (TextView) itemView.findViewById(R.id.goods_des);
		priceText = (TextView) itemView.findViewById(R.id.goods_price);
		buyButton = (Button) itemView.findViewById(R.id.buy_goods);
		MarketProduct product = (MarketProduct) com.lanveria.message.MessageCenter.getInstance().getRoomGoodsList()
				.get(position);
		nameText.setText(product.name);
		descText.setText(product.description);
		priceText.setText(product.price
				+ ((RoomActivity) popupWindow.getContext()).getString(R.string.market_lanveria_money));
		// product.iconUrl must be one of the iconMap keys, since the stored Integer is unboxed to
		// a resource id.
		iconImage.setBackgroundResource((Integer) popupWindow.iconMap.get(product.iconUrl));
		// A new listener on each bind keeps a recycled row's button tied to the product that row
		// now shows.
		buyButton.setOnClickListener(new BuyGoodsClickListener(this,product));
		return itemView;
	}

}
