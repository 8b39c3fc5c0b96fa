/*
 * Switches the user info popup to its third tab, recorded as pendingValue 3, which shows
 * cardInfoLayout and dims the other two tab labels to alpha 0x40. The tab exists only in the
 * layout where isNormalLayout is false, so clicks in the normal layout are ignored, as are clicks
 * on the tab that is already active.
 */
package com.solratro;

import android.graphics.Color;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class ThirdTabListener implements View.OnClickListener {

	ThirdTabListener(UserInfoPopupWindow userInfoPopupWindow) {
		popup  = userInfoPopupWindow;
	}
	
	final UserInfoPopupWindow popup;
		
	@Override
	public void onClick(View view) {
		if (AccountUtil.isFastClick()) {
			return;
		}
		if (popup.isNormalLayout) {
			return;
		}
		if (popup.pendingValue != 3) {
			popup.tongjiLayout.setVisibility(View.GONE);
			popup.propertyBgView.setBackgroundResource(R.drawable.tongjimessagebg_two2);
			popup.messageBgView.setBackgroundResource(R.drawable.tongjimessagebg_two);
			popup.tongjiBgView.setBackgroundResource(R.drawable.tongjimessagebg_two);
			popup.usePropertyView.setTextColor(Color.parseColor("#0c365e"));
			popup.userInfoMessageView.setTextColor(0xffffffff);
			popup.tongjiMessageView.setTextColor(0xffffffff);
			popup.userInfoMessageView.getPaint().setAlpha(0x40);
			popup.tongjiMessageView.getPaint().setAlpha(0x40);
			popup.userInfoView.setVisibility(View.GONE);
			popup.cardInfoLayout.setVisibility(View.VISIBLE);
			popup.usePropertyView.getPaint().setAlpha(255);
			popup.pendingValue = 3;
		}
	}

}
