/*
 * Popup that shows the given message as its title, a list of room goods to buy, and two buttons:
 * one to the market and one back to the hall. The goods come from MessageCenter through the
 * adapter, which resolves each product's icon through iconMap.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.DialogResultListener;
import com.dorraro.RoomActivity;
import com.dorraro.RoomShopManager;

import java.util.HashMap;
import java.util.Map;

public class RoomMoneyLessBuyGoodsPopUpWindow extends BasePopup {
	private TextView titleText;
	private Button backToHallButton;
	private Button toMarketButton;
	private String msg;
	private ListView goodsList;
	public RoomShopManager goodsHelper;
	/**
	 * Keys are the string iconUrl values of products and values are drawable resource ids. The map
	 * is built in the constructor so it exists before the adapter reads it.
	 */
	public Map iconMap;

	/**
	 * goodsHelper and iconMap are created here, once per popup.
	 */
	public RoomMoneyLessBuyGoodsPopUpWindow(RoomActivity context,String msg,DialogResultListener dialogResultListener) {
		super(context, dialogResultListener);
		this.msg = msg;
		this.goodsHelper = new RoomShopManager(context);
		initIconMap();
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow popupWindow = null;
		LayoutInflater inflater = (LayoutInflater) ((RoomActivity) getContext())
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = inflater.inflate(R.layout.room_money_less_buy_goods, null, false);
		// 此处为popupWindow设置内容和长宽
		content.setFocusableInTouchMode(true);
		View imageView = (View) content.findViewById(R.id.buy_goods_bg);
		int popup_height = imageView.getLayoutParams().height;
		int popup_width = imageView.getLayoutParams().width;
		// The size comes from the layout params of buy_goods_bg. The window is non-focusable and
		// gets an empty BitmapDrawable background.
		popupWindow = new PopupWindow(content, popup_width, popup_height, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.toMarketButton = (Button) content.findViewById(R.id.to_market);
		toMarketButton.setText(R.string.room_less_money_to_market);
		this.backToHallButton = (Button) content
				.findViewById(R.id.back_to_hall);
		backToHallButton.setText(R.string.back_to_hall);

		// The market button is bound with 0 and the back-to-hall button with 1 through
		// BasePopup.bindButton.
		bindButton(toMarketButton, true,
				0);
		bindButton(backToHallButton, true,
				1);
		titleText = (TextView) content.findViewById(R.id.title);
		titleText.setText(msg);

		goodsList = (ListView) content.findViewById(R.id.good_list);
		// The adapter reads iconMap and the context from this popup, so both must be ready at this
		// point.
		goodsList.setAdapter(new RoomMoneyLessBuyGoodsPopUpWindow$productAdapter(this, getContext()));
		return popupWindow;
	}

	public void initIconMap() {
		iconMap = new HashMap();
		// The map has five entries; a product whose iconUrl is not listed has no icon resource.
		iconMap.put("61", R.drawable.market_face_10s1);
		iconMap.put("62", R.drawable.market_face_30s1);
		iconMap.put("63", R.drawable.market_face_70s1);
		iconMap.put("69", R.drawable.market_pearl_01);
		iconMap.put("70", R.drawable.market_emerald_01);
	}

	@Override
	public void release() {

	}

}
