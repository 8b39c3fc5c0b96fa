/*
 * Carries VerifyOrdersThread's results back to the thread that created OrderPopupWindow, because
 * the no-argument Handler constructor binds to that thread's Looper.
 */
package com.solratro;

import android.os.Handler;
import android.os.Message;

import com.lanveria.common.LanveriaApp;

class OrderHandler extends Handler
{
  final OrderPopupWindow popup;

  OrderHandler(OrderPopupWindow popup)
  {
    this.popup = popup;
  }

  @Override
  public void handleMessage(Message message)
  {
    // 1 closes the popup, 2 shows the text in message.obj
    if (message.what == 1)
      this.popup.close();
    else if (message.what == 2)
      LanveriaApp.getInstance().showBanner((String)message.obj);
    else
      super.handleMessage(message);
  }
}
