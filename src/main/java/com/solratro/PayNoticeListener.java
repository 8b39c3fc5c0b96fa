/*
 * Receives a dialog result on behalf of the web view client it holds, and ignores it because
 * onResult is empty.
 */
package com.solratro;

import com.lanveria.common.DialogResultListener;

class PayNoticeListener
  implements DialogResultListener
{
  final YuanchuanPayPopupWindow$MyWebViewClient client;

  PayNoticeListener(YuanchuanPayPopupWindow$MyWebViewClient client)
  {
    this.client = client;
  }

  @Override
  public void onResult(int which, int value)
  {
  }
}
