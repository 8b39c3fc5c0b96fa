/*
 * Maps the buy-chip popup's seek bar position to a chip amount, stores it in the popup's
 * selectedChip and shows it formatted in the popup's label.
 */
package com.solratro;

import android.widget.SeekBar;

import com.dorraro.config.MoneyFormat;

class ChipSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
  final BuyChipPopup popup;

  ChipSeekBarListener2(BuyChipPopup buychippopup) {
    popup = buychippopup;
  }

  @Override
  public void onProgressChanged(SeekBar seekbar, int progress, boolean fromuser) {
    // Treats progress as a percentage of the range: min 100 and max 10000 give a step of 99, so
    // progress 50 selects 4950 + 100 = 5050. The step is a float, and the product is truncated
    // when it is cast back to long.
    float chipAdd = (float) (popup.maxChip - popup.minChip) / 100F;
    popup.selectedChip = (long) (chipAdd * (float) progress) + popup.minChip;
    popup.buyChipText.setText("$" + MoneyFormat.format(popup.selectedChip));
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekbar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekbar) {
    com.umeng.analytics.b.g(popup.activity, "btn_autobuy", "\u81ea\u52a8\u4e70\u5165\u989d\u5ea6\u8c03\u6574");
  }
}
