package com.solratro;

import android.view.View;
import android.widget.AdapterView;

class PaymentItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ThirdPaymentPopup owner;

  PaymentItemClickListener(ThirdPaymentPopup paramThirdPaymentPopup)
  {
    this.owner = paramThirdPaymentPopup;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The grid position is turned into the adapter's SparseArray key, a drawable id. The grid is
    // redrawn only when that id differs from the current selection.
    int i = this.owner.paymentAdapter.getMethods().keyAt(paramInt);
    if (this.owner.selectedPaymentId != i)
    {
      this.owner.selectedPaymentId = i;
      this.owner.paymentAdapter.notifyDataSetChanged();
    }
  }
}
