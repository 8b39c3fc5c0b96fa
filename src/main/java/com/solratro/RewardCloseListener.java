/*
 * Closes the bankrupt reward popup it was built with when the close button is clicked.
 */
package com.solratro;

import android.view.View;

class RewardCloseListener implements View.OnClickListener
{
  final BankruptRewardPopup popup;

  RewardCloseListener(BankruptRewardPopup awardpopup)
  {
    this.popup = awardpopup;
  }

  @Override
  public void onClick(View v) {
    this.popup.close();
  }
}
