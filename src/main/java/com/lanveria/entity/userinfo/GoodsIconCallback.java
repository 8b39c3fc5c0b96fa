/*
 * Callback that MarketMyGoodsAdapterPaypal hands to buyGoods for one row's icon; only reset does
 * work. It shows the cached bitmap and rebinds the list when ImageCache has the URL, and otherwise
 * clears the URL's pending mark.
 */
package com.lanveria.entity.userinfo;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.ImageCache;

class GoodsIconCallback implements ServiceCallback {
	final MarketMyGoodsAdapterPaypal adapter;
	private ImageView iconView;
	private String iconUrl;

	public GoodsIconCallback(MarketMyGoodsAdapterPaypal mergedAdapter, String iconUrl, ImageView iconView){
		this.adapter = mergedAdapter;
		this.iconUrl = iconUrl; 
		this.iconView = iconView;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {}

	@Override
	public void reset() {
		Bitmap bitmap = ImageCache.getBitmap(iconUrl);
		if(bitmap != null){
			iconView.setImageBitmap(bitmap);
			// A rebind runs getView again for the visible rows, which now take the icon from
			// ImageCache.
			adapter.notifyDataSetChanged();
		}else{
			adapter.iconLoadState.put(iconUrl, false);  //没下载成功，可再次下载
		}
	}

	@Override
	public void load(String jsonString) {}

	@Override
	public void save() {}

	@Override
	public void saveItem(String jsonString) {}

	@Override
	public void remove2(String jsonString) {}


}
