package com.lanveria.entity.market.fb;

import com.lanveria.common.DialogResultListener;

/**
 * Alert result listener for PropUseCallback. When the second argument is 0, it reloads the current
 * sub-tab through resetTab(); any other value does nothing.
 */
class UseResultListener implements DialogResultListener {
      final PropUseCallback parent;

      UseResultListener(PropUseCallback callback) {
         this.parent = callback;
      }
      @Override
      public void onResult(int i, int j) {
         
         if (j == 0) {
           
           parent.host.subTabListener.resetTab();
         }
      }
   }
