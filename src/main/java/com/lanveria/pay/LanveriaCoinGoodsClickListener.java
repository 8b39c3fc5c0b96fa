/*
 * Handles taps on the lanveria goods gallery the same way as the youxi one, but uses lanveriaItems
 * and lanveriaSelection and schedules LanveriaCoinGoodsDelayedCheck.
 */
package com.lanveria.pay;

import android.view.View;
import android.widget.AdapterView;

class LanveriaCoinGoodsClickListener implements AdapterView.OnItemClickListener {
  final Easy2PayActivity activity;
  private final PayGoodsAdapter adapter;

  LanveriaCoinGoodsClickListener(Easy2PayActivity parent, PayGoodsAdapter gda) {
    activity = parent;
    adapter = gda;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Taps that wrap to the blank index-0 placeholder of a looping list are skipped; with 5 items,
    // positions 0 and 5 do nothing.
    if (activity.lanveriaItems.keyAt(0) >= 0 || position % activity.lanveriaItems.size() != 0) {
      // 如果点击的对象不是假值
      activity.lanveriaSelection = position;
      adapter.notifyDataSetChanged();
      // Passes 2 where the youxi listener passes 1, so the two galleries look up product ids
      // separately.
      activity.tabIndex = activity.getItemProductId(position % activity.lanveriaItems.size(), 2);
      activity.price = activity.lanveriaItems.keyAt(position % activity.lanveriaItems.size()) + "";
      // 延时检查sim卡状态并弹出对应对话框
      activity.handler.postDelayed(new LanveriaCoinGoodsDelayedCheck(this), 700L);
    }
  }

}
