/*
 * Handles taps on the youxi goods gallery by saving the tapped position, product id and price on
 * the activity, then scheduling a SIM check on the activity's handler 700 ms later.
 */
package com.lanveria.pay;

import android.view.View;
import android.widget.AdapterView;

class CoinGoodsClickListener implements AdapterView.OnItemClickListener {
  final Easy2PayActivity activity;
  private final PayGoodsAdapter adapter;

  CoinGoodsClickListener(Easy2PayActivity parent, PayGoodsAdapter gda) {
    activity = parent;
    adapter = gda;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A negative first key marks a looping list whose index 0 is a blank placeholder, so taps that
    // wrap to index 0 are ignored; with 4 items, positions 0, 4 and 8 do nothing.
    if (activity.youxiItems.keyAt(0) >= 0 || position % activity.youxiItems.size() != 0) {
      // 如果点击的对象不是假值
      activity.youxiSelection = position;
      // Redraws the gallery so the highlight follows the new selection.
      adapter.notifyDataSetChanged();
      activity.tabIndex = activity.getItemProductId(position % activity.youxiItems.size(), 1);
      activity.price = activity.youxiItems.keyAt(position % activity.youxiItems.size()) + "";
      // 延时检查sim卡状态并弹出对应对话框
      activity.handler.postDelayed(new CoinGoodsDelayedCheck(this), 700L);
    }
  }

}
