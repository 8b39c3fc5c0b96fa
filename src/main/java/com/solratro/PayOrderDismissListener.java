package com.solratro;

import com.lanveria.common.DialogResultListener;

/**
 * Closes the telepay popup when the success alert reports a result, whatever the two ints are.
 */
class PayOrderDismissListener
  implements DialogResultListener
{
  final PayOrderTask task;

  PayOrderDismissListener(PayOrderTask paramPayOrderTask)
  {
    this.task = paramPayOrderTask;
  }

  @Override
  public void onResult(int paramInt1, int paramInt2)
  {
    this.task.owner.close();
  }
}
