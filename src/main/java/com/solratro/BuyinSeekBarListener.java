/*
 * Keeps the hand-card popup's buy-in slider on four fixed stops (2, 35, 67 and 98). While
 * dragging, it records the raw progress and shows the pointer for whichever stop is hit exactly.
 * On release, it snaps to the nearest stop, picks the matching multiplier and has the popup
 * recompute the amount, button and payout texts.
 */
package com.solratro;

import android.view.View;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.dorraro.config.MoneyFormat;

class BuyinSeekBarListener implements OnSeekBarChangeListener {

	final HandcardPopup popup;

	BuyinSeekBarListener(HandcardPopup popupwindow) {
		popup = popupwindow;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		// The popup's applyBuyinAmount and this listener's release handler both read this field,
		// so it must always hold the latest progress.
		popup.selectedProgress = i;
		// Only exact stop values switch pointers; any in-between value leaves the previous pointer
		// showing.
		switch (i) {
		case 2:
			popup.firstPointer.setVisibility(View.VISIBLE);
			popup.secondPointer.setVisibility(View.GONE);
			popup.thirdPointer.setVisibility(View.GONE);
			popup.fourthPointer.setVisibility(View.GONE);
			break;
		case 35:
			popup.firstPointer.setVisibility(View.GONE);
			popup.secondPointer.setVisibility(View.VISIBLE);
			popup.thirdPointer.setVisibility(View.GONE);
			popup.fourthPointer.setVisibility(View.GONE);
			break;
		case 67:
			popup.firstPointer.setVisibility(View.GONE);
			popup.secondPointer.setVisibility(View.GONE);
			popup.thirdPointer.setVisibility(View.VISIBLE);
			popup.fourthPointer.setVisibility(View.GONE);
			break;
		case 98:
			popup.firstPointer.setVisibility(View.GONE);
			popup.secondPointer.setVisibility(View.GONE);
			popup.thirdPointer.setVisibility(View.GONE);
			popup.fourthPointer.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
		// Releasing the slider clears the purchased state and resets the room's hand-card button,
		// so the player must buy again at the new level.
		MessageCenter.getInstance().setBought(false);
		popup.roomActivity.handCardButton
				.setBackgroundResource(R.drawable.handcard_unsel);
		// Snap to the nearest of the four stops
		int i = popup.selectedProgress;
		// Ranges split midway between stops; for example, releasing at 40 falls in 18–50, snaps to
		// 35 and takes buyinMultipliers[1]. SeekBar.setProgress calls onProgressChanged again when
		// the value changes, so selectedProgress already holds the snapped stop when
		// applyBuyinAmount reads it.
		if (i >= 0 && i <= 17) {
			popup.chooseBar.setProgress(2);
			popup.selectedMultiplier = popup.buyinMultipliers[0];
		} else if (i > 17 && i <= 50) {
			popup.chooseBar.setProgress(35);
			popup.selectedMultiplier = popup.buyinMultipliers[1];
		} else if (i > 50 && i <= 84) {
			popup.chooseBar.setProgress(67);
			popup.selectedMultiplier = popup.buyinMultipliers[2];
		} else {
			popup.chooseBar.setProgress(98);
			popup.selectedMultiplier = popup.buyinMultipliers[3];
		}
		// The amount must be applied first, because the button and payout texts below read
		// MessageCenter.buyinAmount.
		popup.applyBuyinAmount();
		popup.updateBuyButton();
		popup.updateCardTypeTexts();
		// FB_ID and FB_VN logins show the amount through MoneyFormat; all other logins show the
		// raw number in place of the '#'.
		if(LanveriaApp.getLoginMethod() == LoginType.FB_ID || LanveriaApp.getLoginMethod() == LoginType.FB_VN){
			popup.buyButton.setText(popup.buyButtonFormat.replace("#", MoneyFormat
					.format(MessageCenter.getInstance().buyinAmount)));
		}else{
			popup.buyButton.setText(popup.buyButtonFormat.replace("#", MessageCenter
				.getInstance().buyinAmount + ""));
		}
	}
}
