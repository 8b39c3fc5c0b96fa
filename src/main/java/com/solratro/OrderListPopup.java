/*
 * Shows the stored orders in a popup list. The constructor loads the orders from a new DataStore.
 * createPopupWindow builds the window from the orderpopupwindow layout, sized by the messagebg
 * view's layout params, and then attaches an OrderListAdapter that reads this popup's orders
 * field. buildWindow must run before bindAdapter, because buildWindow is what sets orderList.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.db.DataStore;

import java.util.ArrayList;
import java.util.List;

public class OrderListPopup extends BasePopup{
	
	public boolean loaded = false;
	/**
	 * The constructor replaces this with the DataStore result. The adapter reads it through the
	 * owner reference on every getCount and getView.
	 */
	List orders = new ArrayList();
	private ListView orderList;
	
	@Override
	public void release() {
		
		
	}
	
	public OrderListPopup(LanveriaActivity activity) {
		super(activity,null);
		DataStore tDataStore = new DataStore();
		orders = tDataStore.getOrders();
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow result = buildWindow();
		bindAdapter();
		bindListeners();
		return result;
	}
	public PopupWindow buildWindow() {
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.orderpopupwindow,
				null, false);
		view.setFocusableInTouchMode(true);
					// 布局文件
			View layout = view.findViewById(R.id.messagebg);
					// 窗口的高度
			int height = layout.getLayoutParams().height;
					// 窗口的宽度
			int width = layout.getLayoutParams().width;
					// 创建PopupWindow对象
			PopupWindow pWindow = new PopupWindow(view, width, height, false);
			
			// This assignment is the only place orderList is set, which is why createPopupWindow
			// calls buildWindow first.
			orderList = (ListView)view.findViewById(R.id.order_list);
			pWindow.setBackgroundDrawable(new BitmapDrawable());
		return pWindow;
	}

	public void bindAdapter() {
		orderList.setAdapter(new OrderListAdapter(this,getActivity()));
		
	}

	public void bindListeners() {
		
	}

}
