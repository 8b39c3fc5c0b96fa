/*
 * Reacts to each text change in the market buy popup's count field: it compares the cost of the
 * current count with the coin balance and shows or hides the popup's not-enough-coins text.
 */
package com.solratro;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.message.MessageCenter;

class BuyCountWatcher implements TextWatcher{
    final MarketBuyPopup mPopupWindow;

    BuyCountWatcher(MarketBuyPopup mPopupWindow){
        this.mPopupWindow = mPopupWindow;
    }
    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
        //购买所需金额比余额多时显示提示
        if (MarketBuyPopup.count * 2 > MessageCenter.getInstance().getCoinBalance()) {
            mPopupWindow.coinNotEnoughText.setVisibility(View.VISIBLE);
            mPopupWindow.coinNotEnoughText.setText(LanveriaApp.getInstance().getString(R.string.boyaabibugou)+MarketBuyPopup.count * 2);
        } else {
            mPopupWindow.coinNotEnoughText.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
