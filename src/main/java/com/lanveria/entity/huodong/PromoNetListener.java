/*
 * Implements ServiceCallback for a ZhuanPanView owner. reset calls the owner's refresh, which is
 * how ImageLoadTask's finished downloads reach the view, and load does nothing. Each of save,
 * onFailure, saveItem and remove2 shows the same network-error alert with id 180 through the
 * owner's activity; the error code and message arguments are ignored.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.solratro.AlertPopup;

// 网络层回调接口实现类
class PromoNetListener implements ServiceCallback {
	final ZhuanPanView owner;

	PromoNetListener(ZhuanPanView owner) {
		this.owner = owner;
	}

	@Override
	public void load(String x) {
	}

	@Override
	public void reset() {
		owner.refresh();
	}

	@Override
	public void save() {
		owner.activity.showPopup(180,
				new AlertPopup(owner.activity, owner.activity.getString(R.string.net_error), null));
	}

	@Override
	public void onFailure(int error, String message) {
		owner.activity.showPopup(180,
				new AlertPopup(owner.activity, owner.activity.getString(R.string.net_error), null));
	}

	@Override
	public void saveItem(String s) {
		owner.activity.showPopup(180,
				new AlertPopup(owner.activity, owner.activity.getString(R.string.net_error), null));
	}

	@Override
	public void remove2(String s) {
		owner.activity.showPopup(180,
				new AlertPopup(owner.activity, owner.activity.getString(R.string.net_error), null));
	}
}
