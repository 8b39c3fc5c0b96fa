/*
 * Closes the TelepayPopup that owns the given PayOrderTask whenever the dialog reports a result.
 * It ignores both the id and the result value.
 */
package com.solratro;

import com.lanveria.common.DialogResultListener;

class PayOrderDismissListener
  implements DialogResultListener
{
  final PayOrderTask task;

  PayOrderDismissListener(PayOrderTask task)
  {
    this.task = task;
  }

  @Override
  public void onResult(int id, int result)
  {
    this.task.owner.close();
  }
}
