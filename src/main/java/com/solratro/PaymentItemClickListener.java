/*
 * Maps a tapped grid position to the payment id at that index of the adapter's methods and stores
 * it as the popup's selection. It asks the adapter to redraw only when the selection actually
 * changed, so tapping the selected cell again does nothing.
 */
package com.solratro;

import android.view.View;
import android.widget.AdapterView;

class PaymentItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ThirdPaymentPopup owner;

  PaymentItemClickListener(ThirdPaymentPopup popup)
  {
    this.owner = popup;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    int paymentId = this.owner.paymentAdapter.getMethods().keyAt(position);
    if (this.owner.selectedPaymentId != paymentId)
    {
      this.owner.selectedPaymentId = paymentId;
      this.owner.paymentAdapter.notifyDataSetChanged();
    }
  }
}
