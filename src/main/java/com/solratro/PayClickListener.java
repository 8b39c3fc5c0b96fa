/*
 * Validates the card fields on a pay click and starts the order only when both are non-empty.
 */
package com.solratro;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

class PayClickListener implements View.OnClickListener {
    final MycardPayPopup popup;

    PayClickListener(MycardPayPopup loghelperpopup) {
        popup = loghelperpopup;
    }

    @Override
    public void onClick(View view) {
        String card_number = popup.cardNumberInput.getText().toString();
        String card_password = popup.cardPasswordInput.getText().toString();
        // The number is checked before the password, so with both empty only the number prompt
        // appears.
        if ("".equals(card_number)) {
            Toast.makeText(popup.activity, "請輸入卡號", Toast.LENGTH_SHORT).show();
        } else if ("".equals(card_password)) {
            Toast.makeText(popup.activity, "請輸入密碼", Toast.LENGTH_SHORT).show();
        } else {
            MobclickAgent.onEvent(popup.activity, "game_pay", "房间内点击mycard储值游戏币按钮");
            // 可以充值
            popup.payButton.setEnabled(false);
            popup.submitCard(card_number, card_password);
        }
    }
}
