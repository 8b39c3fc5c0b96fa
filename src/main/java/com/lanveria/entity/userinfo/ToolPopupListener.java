/*
 * Result listener for the popup that VipToolCallback.reset opens. A resultCode of 0 switches the
 * activity to state 2, the state the my-goods button selects, and shows a loading indicator.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.common.DialogResultListener;

class ToolPopupListener implements DialogResultListener {
    final VipToolCallback parent;
    ToolPopupListener(VipToolCallback parent) {
    	this.parent = parent;
    }

    @Override
    public void onResult(int requestCode, int resultCode) {
        if(resultCode == 0) {
        	this.parent.activity.setVisibleState(2);
        	this.parent.activity.showLoading(this.parent.activity, null, false);
        }

    }
}
