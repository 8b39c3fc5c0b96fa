/*
 * Each click starts a new VerifyOrdersThread, which reaches the popup through this listener's
 * popup field.
 */
package com.solratro;

import android.view.View;

class SubmitOrderClickListener
  implements View.OnClickListener
{
  final OrderPopupWindow popup;

  SubmitOrderClickListener(OrderPopupWindow popup)
  {
    this.popup = popup;
  }

  @Override
  public void onClick(View view)
  {
    new VerifyOrdersThread(this).start();
  }
}
