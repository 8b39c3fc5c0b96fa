/*
 * Handles taps on the game result popup. The checkbox image and its label toggle the same
 * checkboxChecked flag and store its inverse in the gameresulttip preference. The share button
 * closes the popup, captures popupView as a bitmap and opens a share dialog whose text includes
 * the chips won.
 */
package com.solratro;

import android.graphics.Bitmap;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ViewCapture;
import com.lanveria.share.ShareManager;
import com.umeng.analytics.MobclickAgent;

class GameResultClickListener implements View.OnClickListener {

	final GameResultPopupWindow resultPopup;

	GameResultClickListener(GameResultPopupWindow popup) {
		this.resultPopup = popup;
	}

	public void onClick(View view) {
		if (view == resultPopup.checkboxImage || view == resultPopup.checkboxText) {
			resultPopup.checkboxChecked = !resultPopup.checkboxChecked;
			if (resultPopup.checkboxChecked) {
				MobclickAgent.onEvent(resultPopup.activity, "button-选中不在提示", "选中不在提示");
				resultPopup.checkboxImage.setBackgroundResource(R.drawable.checkbox_yes);
				// Checked means the tip is turned off, so false is stored; unchecking stores true
				// again.
				PrefsCache.putBoolean("gameresulttip", false);
				LanveriaApp.getInstance().showToast(resultPopup.activity.getString(R.string.game_result_toast_text));
			} else {
				MobclickAgent.onEvent(resultPopup.activity, "button-取消选中不在提示", "取消选中不在提示");
				resultPopup.checkboxImage.setBackgroundResource(R.drawable.checkbox_no);
				PrefsCache.putBoolean("gameresulttip", true);
			}
		} else if (view == resultPopup.shareButton) {
			resultPopup.close();

			Bitmap screenshot = ViewCapture.capture(resultPopup.popupView);
			// The amount is currentMoney minus beforeMoney: for example, 15000 and 12000 give a
			// gain of 3000, which goes through formatWithCommas before being put into the share
			// string.
			String shareText = String.format(resultPopup.activity.getString(R.string.game_result_share), AppConfig.formatWithCommas((resultPopup.currentMoney - resultPopup.beforeMoney)), ShareManager.getShareUrl());
			ShareManager.showShareDialog(resultPopup.activity, shareText, screenshot, shareText, false);
		}
	}
}
