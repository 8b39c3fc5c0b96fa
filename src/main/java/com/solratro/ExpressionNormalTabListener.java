/*
 * Switches the expression popup to the normal tab (tab 0), ignoring fast repeated taps and taps on
 * the tab that is already active. It resets every tab button, highlights this one with white text
 * and its pressed background, and gives the grid a fresh adapter that reads the new currentTab.
 */
package com.solratro;

import android.graphics.Color;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class ExpressionNormalTabListener implements View.OnClickListener {
  ExpressionNormalTabListener(ExpressionPopupWindow window) {
    this.popupWindow = window;
  }

  public void onClick(View view) {
    if(!AccountUtil.isFastClick() && ExpressionPopupWindow.currentTab != 0) {
      ExpressionPopupWindow.currentTab = 0;
      this.popupWindow.resetTabs();
      this.popupWindow.qExpressionButton.setTextColor(Color.rgb(255, 255, 255));
      this.popupWindow.qExpressionButton.setBackgroundResource(R.drawable.q_button_over);
      this.popupWindow.expressionGrid.setAdapter(new ExpressionPopupWindow$ImageAdapter(this.popupWindow, this.popupWindow.getActivity()));
    }
  }

  final ExpressionPopupWindow popupWindow;
}
