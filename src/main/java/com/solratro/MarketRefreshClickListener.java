/*
 * Re-reads the player's chip balance from the server when the shop's refresh button is tapped,
 * with no fast-click guard.
 */
package com.solratro;

import android.view.View;

class MarketRefreshClickListener implements View.OnClickListener {

  final MarketPopupWindow shopPopup;

  MarketRefreshClickListener(MarketPopupWindow popup) {
    this.shopPopup = popup;
  }

  public void onClick(View view) {
    this.shopPopup.refreshUserMoney();
  }
}
