/*
 * Runs list updates for a detail adapter on the handler's thread. Message 1 refreshes the list,
 * and 3 adds arg1 to the adapter's loaded row count and then posts 1. Other codes do nothing
 * before reaching the base handler.
 */
package com.lanveria.entity.billboard;

import android.os.Handler;
import android.os.Message;

class DetailHandler extends Handler
{
  final DetailAdapter adapter;

  DetailHandler(DetailAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case 1:
      this.adapter.notifyDataSetChanged();
    case 2:
    default:
      break;
    case 3:
      adapter.loadedCount = (adapter.loadedCount + msg.arg1);
      adapter.handler.sendEmptyMessage(1);
    }
    super.handleMessage(msg);
  }
}
