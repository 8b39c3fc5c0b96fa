/*
 * Switches the user info popup to its statistics tab, recorded as pendingValue 2. It swaps the tab
 * backgrounds, text colours and alphas, and shows tongjiLayout in place of the user info view.
 * Clicking the tab that is already active does nothing. It mirrors UserInfoTabListener (value 1)
 * and ThirdTabListener (value 3), which work on the same popup fields.
 */
package com.solratro;

import android.graphics.Color;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class StatsTabListener implements View.OnClickListener {
	
	StatsTabListener(UserInfoPopupWindow userInfoPopupWindow) {
		popup = userInfoPopupWindow;
	}
	
	final UserInfoPopupWindow popup;
	
	@Override
	public void onClick(View view) {
		if (AccountUtil.isFastClick()) {
			return;
		}
		com.umeng.analytics.b.g(popup.roomActivity, "game_tongji", "点击统计信息");
		if (popup.pendingValue != 2) {
			if (popup.isNormalLayout) {
				popup.tongjiBgView.setBackgroundResource(R.drawable.tongjimessagebg_two2);
				popup.tongjiMessageView.setTextColor(Color.parseColor("#0c365e"));
				popup.messageBgView.setBackgroundResource(R.drawable.tongjimessagebg_two);
				popup.userInfoMessageView.setTextColor(0xffffffff);
			}else {
				// The three-tab layout also has to reset the property tab and hide its card panel,
				// or a card panel left open by ThirdTabListener would stay visible.
				popup.tongjiBgView.setBackgroundResource(R.drawable.tongjimessagebg_two2);
				popup.messageBgView.setBackgroundResource(R.drawable.tongjimessagebg_two);
				popup.propertyBgView.setBackgroundResource(R.drawable.tongjimessagebg_two);
				popup.tongjiMessageView.setTextColor(Color.parseColor("#0c365e"));
				popup.userInfoMessageView.setTextColor(0xffffffff);
				popup.usePropertyView.setTextColor(0xffffffff);
				
				popup.cardInfoLayout.setVisibility(View.GONE);
				popup.usePropertyView.getPaint().setAlpha(0x40);
			}
			popup.userInfoMessageView.getPaint().setAlpha(0x40);
			popup.tongjiMessageView.getPaint().setAlpha(0xff);
			popup.userInfoView.setVisibility(View.GONE);
			popup.tongjiLayout.setVisibility(View.VISIBLE);
			popup.pendingValue = 2;
		}
	}

}
