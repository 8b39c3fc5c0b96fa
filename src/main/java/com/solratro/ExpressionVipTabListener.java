/*
 * Switches the expression popup to the VIP tab (tab 1), ignoring fast repeated taps and taps on
 * the tab that is already active. It resets every tab button, highlights the VIP one and installs
 * a new grid adapter. VIP entitlement is checked later, in the item click handler, not here.
 */
package com.solratro;

import android.graphics.Color;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class ExpressionVipTabListener implements View.OnClickListener {
  ExpressionVipTabListener(ExpressionPopupWindow window) {
    this.popupWindow = window;
  }

  public void onClick(View view) {
    if(!AccountUtil.isFastClick() && ExpressionPopupWindow.currentTab != 1) {
      ExpressionPopupWindow.currentTab = 1;
      this.popupWindow.resetTabs();
      this.popupWindow.mExpressionButton.setTextColor(Color.rgb(255, 255, 255));
      this.popupWindow.mExpressionButton.setBackgroundResource(R.drawable.m_button_over);
      this.popupWindow.expressionGrid.setAdapter(new ExpressionPopupWindow$ImageAdapter(this.popupWindow, this.popupWindow.getActivity()));
    }
  }

  final ExpressionPopupWindow popupWindow;
}
