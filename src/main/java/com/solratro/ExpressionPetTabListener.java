/*
 * Switches the expression popup to the pet tab (tab 2), ignoring fast repeated taps and taps on
 * the tab that is already active. After resetTabs clears every button, this button is highlighted
 * and the grid gets a new adapter that reads currentTab.
 */
package com.solratro;

import android.graphics.Color;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

class ExpressionPetTabListener implements View.OnClickListener {
  ExpressionPetTabListener(ExpressionPopupWindow window) {
    this.popupWindow = window;
  }

  public void onClick(View view) {
    if(!AccountUtil.isFastClick() && ExpressionPopupWindow.currentTab != 2) {
      ExpressionPopupWindow.currentTab = 2;
      this.popupWindow.resetTabs();
      this.popupWindow.bExpressionButton.setTextColor(Color.rgb(255, 255, 255));
      // The pressed background depends on xianEnabled: a value of 1 selects the same drawable the
      // VIP tab uses, and any other value selects b_button_over.
      if(this.popupWindow.xianEnabled == 1) {
        this.popupWindow.bExpressionButton.setBackgroundResource(R.drawable.m_button_over);
      } else {
        this.popupWindow.bExpressionButton.setBackgroundResource(R.drawable.b_button_over);
      }

      this.popupWindow.expressionGrid.setAdapter(new ExpressionPopupWindow$ImageAdapter(this.popupWindow, this.popupWindow.getActivity()));
    }
  }

  final ExpressionPopupWindow popupWindow;
}
