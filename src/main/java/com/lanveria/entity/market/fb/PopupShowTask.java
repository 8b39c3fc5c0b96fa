package com.lanveria.entity.market.fb;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppMessage;
import com.lanveria.common.utils.ScreenUtils;
import com.solratro.ThirdPaymentPopup;

/**
 * AppMessage sent by TabSelectListener. When it is delivered, it creates a ThirdPaymentPopup for
 * the market activity, stores it in popupHelper, and shows it with id 227 and the scaled values
 * 427 and 68.
 */
class PopupShowTask extends AppMessage {
      final TabSelectListener parent;

      PopupShowTask(TabSelectListener tabselectlistener, int i, Object obj) {
         super(i, obj);
         this.parent = tabselectlistener;
      }

      @Override
      public void onMessage(int i, Object obj) {
         parent.host.popupHelper = new ThirdPaymentPopup(parent.host, null);
         parent.host.showPopup(227, parent.host.popupHelper, 0,
               ScreenUtils.scaleX(427), ScreenUtils.scaleY(68),
               R.style.ThirdPaymentPopAni);
      }
   }
