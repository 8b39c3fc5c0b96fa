/*
 * Closes the market popup when its close view is tapped, with no fast-click guard.
 */
package com.solratro;

import android.view.View;

class MarketCloseListener implements View.OnClickListener {

  final MarketPopupWindow shopPopup;

  MarketCloseListener(MarketPopupWindow popup) {
    this.shopPopup = popup;
  }

  public void onClick(View view) {
    this.shopPopup.close();
  }
}
