/*
 * Toggles the static auto-buy flag shared by every buy-chip popup when its checkbox image is
 * tapped, and swaps the image to chose_yes or chose_no to match the new value.
 */
package com.solratro;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;

class AutoBuyClickListener implements View.OnClickListener {
  final BuyChipPopup popup;

  AutoBuyClickListener(BuyChipPopup buychippopup) {
    popup = buychippopup;
  }

  @Override
  public void onClick(View view) {
    // Any value other than 0 counts as on, so each tap leaves the flag at exactly 0 or 1.
    if (0 == BuyChipPopup.autoBuyEnabled) {
		BuyChipPopup.autoBuyEnabled = 1;
      popup.autoBuyCheck.setImageResource(R.drawable.chose_yes);
      com.umeng.analytics.b.g(popup.activity, "game_autobuy_yes", "\u9009\u4e2d\u81ea\u52a8\u4e70\u5165");
    } else {
		BuyChipPopup.autoBuyEnabled = 0;
      popup.autoBuyCheck.setImageResource(R.drawable.chose_no);
      com.umeng.analytics.b.g(popup.activity, "game_autobuy_no", "\u53d6\u6d88\u81ea\u52a8\u4e70\u5165");
    }
  }
}
