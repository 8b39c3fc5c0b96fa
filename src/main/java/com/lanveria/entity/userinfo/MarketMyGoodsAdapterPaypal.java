/*
 * List adapter for the user's goods, each row a Map from the repository's goods list showing a
 * name, a status button and an icon. An item in use gets a disabled button and its productSycs
 * value; an unused one gets a clickable button showing productBj that calls useTool through a
 * GoodsBuyClickListener. Icons come from ImageCache or are requested through buyGoods with a
 * GoodsIconCallback, with iconLoadState stopping repeat requests for a pending URL.
 */
package com.lanveria.entity.userinfo;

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
import com.lanveria.common.utils.ImageCache;
import com.lanveria.entity.market.MarketMapUtils;

import java.util.HashMap;
import java.util.List;

public class MarketMyGoodsAdapterPaypal extends BaseAdapter {
	UserInfoActivity activity;
	private List list;
	/**
	 * Shared by all rows and repointed in each getView; updateUnusedState relies on it still
	 * holding the row just bound.
	 */
	private GoodsViewHolder holder;
	/**
	 * Status of the row being bound, overwritten in each getView.
	 */
	private boolean inUse;
	
	/**
	 * Handed to useTool by each GoodsBuyClickListener created here.
	 */
	VipToolCallback shopPanel;
	
	/**
	 * Icon URL to Boolean: true after a request is sent, false after GoodsIconCallback.reset finds
	 * no bitmap.
	 */
	HashMap iconLoadState = new HashMap();
	
	public MarketMyGoodsAdapterPaypal(UserInfoActivity activity, VipToolCallback v) {
		super();
		this.activity = activity;
		shopPanel = v;
		this.list = activity.dataManager.getGoodsList();
	}
	
	/**
	* 指定道具显示为不可使用
	* */
	private void updateUnusedState(String productID) {
		// Products 37 and 170 get the unused text on a disabled button with no background and the
		// in-use text color, whatever their productisuse value.
		if (productID.equals("37") || productID.equals("170")) {
			holder.buyButton.setText(activity.getString(R.string.market_unuse));
			holder.buyButton.setBackgroundResource(0);
			holder.buyButton.setTextColor(0xff0000ff);
			holder.buyButton.setEnabled(false);
		}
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
			convertView = LayoutInflater.from(activity).inflate(R.layout.market_my_goods_item,null);
			holder = new GoodsViewHolder(this);
			holder.upText = (TextView) convertView.findViewById(R.id.up_context);
			holder.buyButton = (Button) convertView.findViewById(R.id.buy_goods);
			holder.downText = (TextView) convertView.findViewById(R.id.down_context);
			holder.propIcon = (ImageView) convertView.findViewById(R.id.prop_102);
			convertView.setTag(holder);
		}else{
			holder = (GoodsViewHolder)convertView.getTag();
		}
		holder.upText.setText(MarketMapUtils.getStringValue(list,position,"productName"));
		
		final String propId = MarketMapUtils.getStringValue(list,position,"productId");
		
		inUse = MarketMapUtils.getBoolean(list,position,"productisuse");
		// Button state follows productisuse: in use gives the in-use text, no background, the
		// 0xff0000ff text color, a disabled button and no touch feedback; otherwise the unused
		// text, the blue_button_9 background, white text, an enabled button and a
		// TouchFeedbackListener.
		holder.buyButton.setText(inUse ? activity.getString(R.string.market_useing) : activity.getString(R.string.market_unuse));
		holder.buyButton.setBackgroundResource(inUse ? 0 : R.drawable.blue_button_9);
			
		// Example: an item in use shows its productSycs value here, an unused one its productBj
		// value.
		holder.downText.setText(inUse ? String.valueOf(MarketMapUtils.getStringValue(list,position,"productSycs"))
				: String.valueOf(MarketMapUtils.getStringValue(list, position, "productBj")));
		// The tag carries productId to GoodsBuyClickListener, which reads it at click time, so a
		// recycled button acts on the item it now shows.
		holder.buyButton.setTag(MarketMapUtils.getStringValue(list,position,"productId"));
		holder.buyButton.setTextColor(inUse ? 0xff0000ff : Color.WHITE);
		holder.buyButton.setEnabled(inUse ? false : true);
		holder.buyButton.setOnTouchListener(inUse ? null : new TouchFeedbackListener());
		
		// This has to follow the setup above, or the normal state would overwrite the override.
		updateUnusedState(propId);
		
		holder.buyButton.setOnClickListener(new GoodsBuyClickListener(this));
		// Reset to the default image so a recycled row does not show the previous item's icon.
		holder.propIcon.setImageResource(R.drawable.lanveria_moren);
		final String imageUrl = MarketMapUtils.getStringValue(list,position,"productIcon");
		Bitmap bitmap = ImageCache.getBitmap(imageUrl);
		if(bitmap != null){
			holder.propIcon.setImageBitmap(bitmap);
		}else{
			// A URL marked true has a request outstanding, so no second one is sent.
			if (iconLoadState.get(imageUrl) != null && (Boolean)iconLoadState.get(imageUrl)) {
			}else {
				iconLoadState.put(imageUrl, true);
				activity.dataManager.buyGoods(new GoodsIconCallback(this, imageUrl, holder.propIcon), imageUrl);
			}
		}
		
		return convertView;
	}
}
