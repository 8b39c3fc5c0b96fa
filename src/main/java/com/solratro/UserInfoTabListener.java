/*
 * Switches the user info popup back to its user info tab, recorded as pendingValue 1. It
 * highlights that tab, dims the statistics label to alpha 0x40, shows userInfoView and hides
 * tongjiLayout. It is the inverse of StatsTabListener, and in the three-tab layout it also hides
 * the cardInfoLayout that ThirdTabListener shows. A click on the tab that is already active
 * changes nothing.
 */
package com.solratro;

import android.graphics.Color;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class UserInfoTabListener implements View.OnClickListener {
	
	
	UserInfoTabListener(UserInfoPopupWindow userInfoPopupWindow) {
		popup = userInfoPopupWindow;
	}
	
	final UserInfoPopupWindow popup;
	
	@Override
	public void onClick(View view) {
		if (AccountUtil.isFastClick()) {
			return;
		}
		com.umeng.analytics.b.g(popup.roomActivity, "game_userinfo", "点击个人信息");
		if (popup.pendingValue  != 1) {
			if (popup.isNormalLayout) {
				popup.tongjiBgView.setBackgroundResource(R.drawable.tongjimessagebg_two);
				popup.tongjiMessageView.setTextColor(0xffffffff);
				popup.messageBgView.setBackgroundResource(R.drawable.tongjimessagebg_two2);
				popup.userInfoMessageView.setTextColor(Color.parseColor("#0c365e"));
			}else {
				// The three-tab layout also has to reset the property tab, whose label is dimmed
				// here.
				popup.tongjiBgView.setBackgroundResource(R.drawable.tongjimessagebg_two);
				popup.messageBgView.setBackgroundResource(R.drawable.tongjimessagebg_two2);
				popup.propertyBgView.setBackgroundResource(R.drawable.tongjimessagebg_two);
				popup.userInfoMessageView.setTextColor(Color.parseColor("#0c365e"));
				popup.tongjiMessageView.setTextColor(0xffffffff);
				popup.usePropertyView.setTextColor(0xffffffff);
				
				popup.cardInfoLayout.setVisibility(View.GONE);
				popup.usePropertyView.getPaint().setAlpha(0x40);
			}
			popup.userInfoView.setVisibility(View.VISIBLE);
			popup.tongjiLayout.setVisibility(View.GONE);
			popup.userInfoMessageView.getPaint().setAlpha(0xff);
			popup.tongjiMessageView.getPaint().setAlpha(0x40);
			popup.pendingValue = 1;
		}
	}

}
