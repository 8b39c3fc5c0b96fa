/*
 * Switches the expression popup to tab 3 through xianExpressionButton, ignoring fast repeated taps
 * and taps on the tab that is already active. It resets the other tabs, highlights this button
 * with the b_button_over background that the pet tab also uses, and rebuilds the grid adapter for
 * the new currentTab.
 */
package com.solratro;

import android.graphics.Color;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class ExpressionThirdTabListener implements View.OnClickListener {
  ExpressionThirdTabListener(ExpressionPopupWindow window) {
    this.popupWindow = window;
  }

  public void onClick(View view) {
    if(!AccountUtil.isFastClick() && ExpressionPopupWindow.currentTab != 3) {
      ExpressionPopupWindow.currentTab = 3;
      this.popupWindow.resetTabs();
      this.popupWindow.xianExpressionButton.setTextColor(Color.rgb(255, 255, 255));
      this.popupWindow.xianExpressionButton.setBackgroundResource(R.drawable.b_button_over);
      this.popupWindow.expressionGrid.setAdapter(new ExpressionPopupWindow$ImageAdapter(this.popupWindow, this.popupWindow.getActivity()));
    }
  }

  final ExpressionPopupWindow popupWindow;
}
