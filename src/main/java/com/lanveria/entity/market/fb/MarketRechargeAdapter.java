/*
 * List adapter for the recharge packages. Each row shows an icon, name and dollar price, plus a
 * coins-per-dollar rate for type-0 items, and a buy button wired to CheckoutClickListener. A
 * recycled row view is reused only when its holder was built for the current orientation, which is
 * tracked in cachedUid. Icons load asynchronously from PrefsCache, and RechargeImageCallback
 * refreshes the list when one arrives.
 */
package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.LoadTracker;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.php.pojo.ChipComparator;
import com.lanveria.php.pojo.GoodsInfo;
import com.lanveria.php.pojo.PropType;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;

import java.util.Collections;
import java.util.List;

/**
 * 
 * @Description 充值界面（栏目名称游戏币）adapter
 * 
 */
public class MarketRechargeAdapter extends BaseAdapter {
	/**
	 * Raw list of items; getChip casts each entry to GoodsInfo, so every element must be one.
	 */
	private List chips;
	LanveriaActivity activity;
	PaymentHelper payment;
	/**
	 * The orientation value the rows were last built for. It starts at -1, so the first getView
	 * resets convertView unless getOrientation returns -1.
	 */
	int cachedUid = -1;
	private MarketManagerFb helper;

	/**
	 * 构造函数
	 */
	public MarketRechargeAdapter(LanveriaActivity activity, PaymentHelper paper, List listItems) {
		LoadTracker.getInstance().track();

		this.activity = activity;
		payment = paper;
		chips = listItems;

		// In a RoomActivity the given list is sorted in place by the chat controller's sort order.
		// In a MarketActivityFb the activity's marketLoader is reused as the helper.
		if (this.activity instanceof RoomActivity) {
			Collections.sort(chips, new ChipComparator(ChatController.getInstance().getSortOrder()));
		} else if (this.activity instanceof MarketActivityFb) {

			helper = ((MarketActivityFb) this.activity).marketLoader;
		}
		// Any other activity, or a MarketActivityFb whose marketLoader is null, gets a new
		// MarketManagerFb.
		if (helper == null) {
			helper = new MarketManagerFb(this.activity);
		}
	}

	/**
	 * 单个Item的数据
	 * 
	 * @param position
	 * @return
	 */
	public GoodsInfo getChip(int position) {
		return (GoodsInfo) chips.get(position);
	}

	/**
	 * 获取总数
	 */
	@Override
	public int getCount() {
		// A null list counts as empty.
		return chips != null ? chips.size() : 0;
	}

	/**
	 * 获取单个Item的数据
	 */
	@Override
	public Object getItem(int position) {
		return getChip(position);
	}

	/**
	 * 获取单个Item的id
	 */
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * 获取当前界面
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargeViewHolder holder;
		// When the orientation changes, the recycled view is dropped so a fresh layout is
		// inflated.
		if (cachedUid != LanveriaApp.getInstance().getOrientation()) {
			cachedUid = LanveriaApp.getInstance().getOrientation();
			convertView = null;
		}
		// A view is also inflated again when the holder of a recycled view was built under another
		// orientation value, so rows from before a change are never reused.
		if (convertView == null || (convertView != null && (((RechargeViewHolder) convertView.getTag()).state != cachedUid))) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.market_game_chips_item, null);
			holder = new RechargeViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.market_item_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.market_item_name);
			holder.countText = (TextView) convertView.findViewById(R.id.market_item_price);
			holder.priceText = (TextView) convertView.findViewById(R.id.market_item_desc);
			holder.buyButton = (Button) convertView.findViewById(R.id.market_item_purchase);
			holder.state = cachedUid;
			convertView.setTag(holder);
		} else {
			holder = (RechargeViewHolder) convertView.getTag();
		}

		GoodsInfo chip = getChip(position);
		if (chip.type == 0) {
			Bitmap bitmap = PrefsCache.loadBitmapAsync(chip.imageUrl, imageCallback);
			if (bitmap != null) {
				holder.icon.setImageBitmap(bitmap);
			} else {
				holder.icon.setImageResource(R.drawable.lanveria_moren);
			}
			holder.priceText.setVisibility(View.VISIBLE);
			// The int cast truncates the rate to a whole number; for example, 1000 coins at price
			// 3 shows $1=333.
			int num = (int) (chip.coins / chip.price);
			holder.priceText.setText("$1=" + num + activity.getString(R.string.youxibi));
		} else if (chip.type == PropType.CURRENCY) {
			holder.icon.setImageResource(R.drawable.lanveria_currency);
			holder.priceText.setVisibility(View.GONE);
		}

		holder.titleText.setText(chip.name);
		String price = String.valueOf(chip.price);
		holder.countText.setText("$" + price);

		holder.buyButton.setText(R.string.buy);
		holder.buyButton.setOnTouchListener(TouchFeedbackListener.getInstance());
		// Each bind creates a new listener that carries the current position, so a recycled button
		// acts on the row it now shows.
		holder.buyButton.setOnClickListener(new CheckoutClickListener(this, position));
		return convertView;
	}

	/**
	 * Every row's async icon load shares this callback, which calls notifyDataSetChanged when a
	 * bitmap arrives.
	 */
	com.lanveria.common.utils.BitmapCallback imageCallback = new RechargeImageCallback(this);
}
