/*
 * Lists the player's owned goods. Each row has a use button whose text, background, colour,
 * enabled state and touch feedback depend on the row's "productisuse" flag. Rows come from a copy
 * of the loader's prop maps and are read through MarketMapUtils, so a missing key yields an empty
 * string or false instead of an exception. Clicks go to a UseGoodsClickListener bound to the row
 * position. Icons load as in the purchase adapter, with one request per URL while it is marked as
 * loading.
 */
package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.entity.market.MarketMapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的道具的listview的适配器
 * 
 */
public class MarketMyGoodsAdapterFb extends BaseAdapter {

	MarketActivityFb activity;
	private GoodsViewHolder holder;
	List list;

	HashMap loadingIcons = new HashMap();

	public MarketMyGoodsAdapterFb(MarketActivityFb activity,
			PropUseCallback listener) {
		this.activity = activity;
		// Wraps the loader's props in a new ArrayList, so later changes to that list's membership
		// do not alter the rows shown here.
		list = new ArrayList(activity.marketLoader.getProps());
		itemListener = listener;
	}

	PropUseCallback itemListener;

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

		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.market_my_goods_item, null);
			holder = new GoodsViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.up_context);
			holder.useButton = (Button) convertView.findViewById(R.id.buy_goods);
			holder.expireView = (TextView) convertView.findViewById(R.id.down_context);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.prop_102);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		holder.nameView.setText(MarketMapUtils.getStringValue(list, position, "productName"));
		String productId = MarketMapUtils.getStringValue(list, position, "productId");
		// isUsing is an adapter field overwritten on each bind and holds only the most recent
		// row's value.
		isUsing = MarketMapUtils.getBoolean(list, position, "productisuse");
		holder.useButton.setText(isUsing ? activity
				.getString(R.string.market_useing) : activity
				.getString(R.string.market_unuse));
		holder.useButton.setBackgroundResource(isUsing ? 0
				: R.drawable.blue_button_9);
		// An in-use item shows productSycs; an unused one shows productBj.
		holder.expireView.setText(isUsing ? String.valueOf(MarketMapUtils.getStringValue(list, position, "productSycs"))
				: String.valueOf(MarketMapUtils.getStringValue(list, position, "productBj")));
		// The product id is stored as the button tag, where click handling can read it.
		holder.useButton.setTag(MarketMapUtils.getStringValue(list, position, "productId"));
		holder.useButton.setTextColor(isUsing ? Color.BLUE : Color.WHITE);
		// An in-use item's button is disabled and drawn without a background or touch feedback.
		holder.useButton.setEnabled(!isUsing);
		holder.useButton.setOnTouchListener(isUsing ? null
				: new TouchFeedbackListener());
		// 是否可以使用
		setUnusableState(productId);
		holder.useButton
				.setOnClickListener(new UseGoodsClickListener(this,position));
		// 获取图片
		String imageUrl = MarketMapUtils.getStringValue(list, position, "productIcon");
		Bitmap map = PrefsCache.loadBitmap(imageUrl);
		// The placeholder is set first, so a recycled row never shows the previous row's icon
		// while its own is loading.
		holder.iconView.setImageResource(R.drawable.lanveria_moren);
		if (map != null) {
			holder.iconView.setImageBitmap(map);
		} else {
			// Starts a load only when the URL has no entry or a false one; marking it true first
			// blocks duplicate requests while rows rebind.
			if (loadingIcons.get(imageUrl) == null
					|| !(Boolean) loadingIcons.get(imageUrl)) {
				loadingIcons.put(imageUrl, true);
				activity.marketLoader.payOrder(new GoodsImageCallback(this,
						imageUrl, holder.iconView), imageUrl);
			}
		}

		return convertView;
	}

	private boolean isUsing;

	private void setUnusableState(String id) {
		// Runs after the isUsing styling so it overrides it: ids "37" and "170" always show the
		// unuse text in blue and stay disabled. A missing productId arrives as the empty string
		// and leaves the styling unchanged.
		if (id.equals("37") || id.equals("170")) {
			// 变为 不可使用
			holder.useButton.setText(activity
					.getString(R.string.market_unuse));
			holder.useButton.setBackgroundResource(0);
			holder.useButton.setTextColor(Color.BLUE);
			holder.useButton.setEnabled(false);
		}
	}
}
