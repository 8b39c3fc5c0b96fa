/*
 * Shows purchasable PropItem entries as expandable rows. At most one row, the one at the selected
 * position, shows its detail panel and buy button. The constructor chooses the VIP and other prop
 * type ids from the login method and SID. It takes the pending-order and pending-payment flags
 * from MessageCenter and clears them there, so only this adapter instance highlights the matching
 * rows in yellow. Icons come from PrefsCache.loadBitmapAsync with one shared PropImageCallback.
 * Each bind attaches fresh PropItemClickListener and PropBuyClickListener instances carrying the
 * row position.
 */
package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.BitmapCallback;
import com.lanveria.common.utils.FormatUtil;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;

import java.util.List;

public class MarketPropAdapterFb extends BaseAdapter {

	private static int lastSelectedId;
	public static final int NO_SELECTION = -1;
	private int selectedPosition;
	private boolean hasPendingOrder = false;
	private boolean hasPendingPayment = false;
	MarketActivityFb activity;
	MarketManagerFb marketHelper;
	private List propList;
	// VIP道具ID
	private int vipPropTypeId;
	int otherPropTypeId;
	private static final int placeholderId = 22222;

	BitmapCallback iconLoadCallback = new PropImageCallback(this);

	/**
	 * Reads and writes go through the adapter's monitor; NO_SELECTION (-1) matches no row, so
	 * every row is collapsed.
	 */
	synchronized final void setSelectedPosition(int pos) {
		selectedPosition = pos;
	}

	synchronized final int getSelectedPosition() {
		return selectedPosition;
	}

	public com.lanveria.php.pojo.PropItem getProp(int position) {
		return propList == null ? null : (com.lanveria.php.pojo.PropItem) propList
				.get(position);
	}

	public boolean hasPendingOrder() {
		return hasPendingOrder;
	}

	public boolean hasPendingPayment() {
		return hasPendingPayment;
	}

	public MarketPropAdapterFb(MarketActivityFb activity,
			MarketManagerFb marketHelper, List propList) {
		this.activity = activity;
		this.marketHelper = marketHelper;
		this.propList = propList;

		// FB_TL uses VIP type 2 for SID "79" and 5 otherwise, leaving the other type at 0. FANTI
		// uses 7 and 35 for SID "79", or 6 and 36 otherwise. Any other login leaves both at 0.
		if (LanveriaApp.getLoginMethod() == LoginType.FB_TL) {
			if ("79".equals(PHPCMDConstants.CURRENT_SID)) {
				vipPropTypeId = 2;
			} else {
				vipPropTypeId = 5;
			}
		} else if (LanveriaApp.getLoginMethod() == LoginType.FANTI) {
			if ("79".equals(PHPCMDConstants.CURRENT_SID)) {
				vipPropTypeId = 7;
				otherPropTypeId = 35;
			} else {
				vipPropTypeId = 6;
				otherPropTypeId = 36;
			}
		}

		setSelectedPosition(NO_SELECTION);

		// The flags are read once and then cleared in MessageCenter, so a second adapter built
		// later sees them as false.
		hasPendingOrder = MessageCenter.getInstance().hasPendingOrder();
		hasPendingPayment = MessageCenter.getInstance().hasPendingPayment();
		
		if(hasPendingOrder) {
			MessageCenter.getInstance().setPendingOrder(false);
		}
		if(hasPendingPayment){
			MessageCenter.getInstance().setPendingPayment(false);
		}
	}

	/**
	 * Returns the first index whose typeId equals the VIP type; when none matches it returns 1,
	 * not -1.
	 */
	public int findVipPosition() {
		for (int i = 0; i < propList.size(); i++) {
			if (((com.lanveria.php.pojo.PropItem) propList
					.get(i)).typeId == vipPropTypeId) {
				return i;
			}
		}
		return 1;
	}

	/**
	 * Returns the first index whose typeId equals the other type, or 1 when none matches.
	 */
	public int findOtherPosition() {
		for (int i = 0; i < propList.size(); i++) {
			if (((com.lanveria.php.pojo.PropItem) propList
					.get(i)).typeId == otherPropTypeId) {
				return i;
			}
		}
		return 1;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getProp likewise returns null for it.
		return propList == null ? 0 : propList.size();
	}

	@Override
	public Object getItem(int position) {
		return getProp(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final PropViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.market_prop_expand_item, null);
			holder = new PropViewHolder(this);

			holder.sellButton = (Button) convertView
					.findViewById(R.id.market_prop_arrow);
			holder.buyButton = (Button) convertView
					.findViewById(R.id.market_prop_purchase);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.market_prop_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.market_prop_price);
			holder.innerLayout = (RelativeLayout) convertView
					.findViewById(R.id.market_prop_detail);
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.market_prop_intro);
			holder.descView = (TextView) convertView
					.findViewById(R.id.market_prop_desc);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.market_prop_icon_big);
			holder.currencyIcon = (ImageView)convertView.findViewById(R.id.market_prop_icon);
			convertView.setTag(holder);

		} else {
			holder = (PropViewHolder) convertView.getTag();
		}
		final com.lanveria.php.pojo.PropItem targetProp = getProp(position);

		// 如果存在未完成订单，该位置则显示黄色提醒。
		if (hasPendingOrder && targetProp.typeId == vipPropTypeId) {
			// The VIP row turns yellow only while this adapter holds a pending order.
			holder.rootLayout.setBackgroundColor(Color.YELLOW);
		} else {
			// The other prop row turns yellow only when there is a pending payment and no
			// pending-order highlight applies to this row.
			if (hasPendingPayment && targetProp.typeId == otherPropTypeId) {
				holder.rootLayout.setBackgroundColor(Color.YELLOW);
			} else {
				// Clearing the background is needed because a recycled row may still be yellow
				// from an earlier position.
				holder.rootLayout.setBackgroundColor(0);
			}
		}

		holder.nameView.setText(targetProp.name);
		// The price is formatted with FormatUtil's number format, followed by a space and the
		// currency label.
		holder.priceView.setText(FormatUtil.getNumberFormat()
				.format(targetProp.price)
				+ " "
				+ activity.getString(R.string.market_lanveria_money));
		// The description is parsed as HTML, so its markup is rendered rather than shown as text.
		holder.descView.setText(Html.fromHtml(targetProp.description));

		// 道具列表的点击事件
		final PropItemClickListener itemClickListener = new PropItemClickListener(this, position);
		// A new listener is made on every bind so a recycled row acts on its current position; the
		// same instance serves the row and the arrow button.
		holder.rootLayout.setOnClickListener(itemClickListener);
		
		holder.currencyIcon.setOnTouchListener(TouchFeedbackListener.getInstance());
		holder.sellButton.setOnClickListener(itemClickListener);
		holder.sellButton.setOnTouchListener(TouchFeedbackListener.getInstance());
		// A cached bitmap is shown at once in both image views; when none is cached both get the
		// placeholder, and the shared callback receives the async result.
		Bitmap cachedIcon = PrefsCache.loadBitmapAsync(
				targetProp.iconUrl, iconLoadCallback);
		if (cachedIcon != null) {
			holder.currencyIcon.setImageBitmap(cachedIcon);
			holder.iconView.setImageBitmap(cachedIcon);
		} else {
			holder.currencyIcon.setImageResource(R.drawable.lanveria_moren);
			holder.iconView.setImageResource(R.drawable.lanveria_moren);
		}

		// 点开详情
		if (getSelectedPosition() == position) {
			// Only the row at the selected position shows the down arrow and its detail panel;
			// every other row is collapsed with the up arrow.
			holder.sellButton.setBackgroundResource(R.drawable.market_arrow_down);
			holder.innerLayout.setVisibility(View.VISIBLE);
		} else {
			holder.sellButton.setBackgroundResource(R.drawable.market_arrow_up);
			holder.innerLayout.setVisibility(View.GONE);
		}

		// 购买功能
		holder.buyButton.setOnTouchListener(TouchFeedbackListener.getInstance());
		// Like the item listener, the buy listener is rebuilt per bind so it carries the current
		// position.
		holder.buyButton.setOnClickListener(new PropBuyClickListener(this, position));
		return convertView;
	}
}
