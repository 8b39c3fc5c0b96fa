/*
 * Handles the delete button of a feed row. It stores the row index from the view tag in the
 * adapter, then opens a confirmation popup whose answer goes to DeleteConfirmListener.
 */
package com.lanveria.entity.interact;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.solratro.ConfirmPopupWindow;

class DeleteClickListener implements View.OnClickListener {
	final InteractDongtaiAdapter adapter;

	DeleteClickListener(InteractDongtaiAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		com.umeng.analytics.b.g(adapter.activity, "btn_delete_dongtai", "删除好友动态");
		// If the view has no tag, the earlier selectedIndex stays in effect.
		if (view.getTag() != null) {
			adapter.selectedIndex = ((Integer) (Integer) view.getTag()).intValue();
		}
		adapter.activity.showPopup(1003, new ConfirmPopupWindow(adapter.activity,
				String.format(LanveriaApp.getInstance().getString(R.string.del_info_conf)), new DeleteConfirmListener(this)));
	}
}
