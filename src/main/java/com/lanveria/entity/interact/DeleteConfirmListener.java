/*
 * Gets the answer from the delete confirmation popup. Button 0 starts deleting the record at the
 * adapter's selectedIndex; any other value only logs a cancel event.
 */
package com.lanveria.entity.interact;

import com.lanveria.common.DialogResultListener;

class DeleteConfirmListener implements DialogResultListener {
	final DeleteClickListener owner;

	DeleteConfirmListener(DeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, int i) {
		switch (i) {
		case 0:
			com.umeng.analytics.b.g(owner.adapter.activity, "btn_detete_dongtai_sure",
					"确定删除好友动态");
			// The record id is read as a String from the "id" entry of the selected item.
			owner.adapter.interactManager.deleteRecord(
					(String) owner.adapter.items.get(owner.adapter.selectedIndex).get("id"),
					new DeleteCallback(owner.adapter));
			break;
		default:
			com.umeng.analytics.b.g(owner.adapter.activity, "btn_delete_dongtai_cancel",
					"取消删除好友动态");
			break;
		}
	}
}
