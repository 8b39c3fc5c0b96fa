/*
 * Callback that MarketBuyDetailsAdapterPaypal passes to buyGoods for one row's icon, holding that
 * adapter, the icon URL and the row's ImageView. Of its ServiceCallback methods only reset has a
 * body: it looks the URL up in ImageCache and either shows the bitmap and rebinds the list, or
 * marks the URL as not pending.
 */
package com.lanveria.entity.userinfo;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.ImageCache;

/**
 * 道具图标下载回调
 * */
class BuyDetailsIconCallback implements ServiceCallback {
	final MarketBuyDetailsAdapterPaypal adapter;
	private ImageView iconView;
	private String iconUrl;
	
	public BuyDetailsIconCallback(MarketBuyDetailsAdapterPaypal mergedAdapter, String iconUrl, ImageView iconView){
		this.adapter = mergedAdapter;
		this.iconUrl = iconUrl; 
		this.iconView = iconView;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		
	}

	@Override
	public void reset() {
		Bitmap bitmap = ImageCache.getBitmap(iconUrl);
		if(bitmap != null){
			iconView.setImageBitmap(bitmap);
			// notifyDataSetChanged makes the list bind its visible rows again, and those rows then
			// find the icon in ImageCache.
			adapter.notifyDataSetChanged();
		}else{
			adapter.iconLoadState.put(iconUrl, false);  //没下载成功，可再次下载
		}
	}

	@Override
	public void load(String jsonString) {
		
	}

	@Override
	public void save() {
		
	}

	@Override
	public void saveItem(String jsonString) {
		
	}

	@Override
	public void remove2(String jsonString) {
		
	}

}
