/*
 * Handles every click inside TelepayPopup by comparing the clicked view with the popup's fields.
 * Next validates and saves the phone and ID inputs, then starts an order. The carrier radios set
 * selectedCarrier and keep exactly one radio checked. Back returns to step one. Resend requests a
 * new code and confirm submits the entered code; both are throttled by AccountUtil.isFastClick.
 */
package com.solratro;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanveria.common.AccountUtil;
import com.lanveria.common.utils.ImageCache;

class TelepayClickListener
  implements View.OnClickListener
{
  final TelepayPopup owner;

  TelepayClickListener(TelepayPopup owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View view)
  {
    if (view == this.owner.nextButton)
    {
      this.owner.phoneNumber = this.owner.phoneNumberInput.getText().toString();
      this.owner.idCardNumber = this.owner.idCardInput.getText().toString();
      // Checks run in order and stop at the first failure, showing one short toast each: empty
      // phone, then empty ID, then no carrier chosen.
      if ("".equals(this.owner.phoneNumber))
      {
        Toast.makeText(this.owner.activity, "請輸入您的手機號碼", 0).show();
      }
      else if ("".equals(this.owner.idCardNumber))
      {
        Toast.makeText(this.owner.activity, "請輸入您的身份證號碼", 0).show();
      }
      else if (TextUtils.isEmpty(this.owner.selectedCarrier))
      {
        Toast.makeText(this.owner.activity, "請選擇運營商", 0).show();
      }
      else
      {
        // Inputs are saved before the request starts, so fillSavedInputs prefills them next time
        // even if the order fails.
        ImageCache.putString("telepay_phone_number", this.owner.phoneNumber);
        ImageCache.putString("telepay_idcard_number", this.owner.idCardNumber);
        this.owner.requestOrder(this.owner.phoneNumber, this.owner.idCardNumber, this.owner.selectedCarrier);
      }
    }
    else if (view == this.owner.company1Radio)
    {
      this.owner.selectedCarrier = "FET";
      // Clearing all three radios before checking the chosen one leaves exactly one checked.
      this.owner.clearCompanySelection();
      this.owner.company1Radio.setChecked(true);
    }
    else if (view == this.owner.company2Radio)
    {
      this.owner.selectedCarrier = "APBW";
      this.owner.clearCompanySelection();
      this.owner.company2Radio.setChecked(true);
    }
    else if (view == this.owner.company3Radio)
    {
      this.owner.selectedCarrier = "VIBO";
      this.owner.clearCompanySelection();
      this.owner.company3Radio.setChecked(true);
    }
    else if (view == this.owner.backButton)
    {
      // 8 is GONE and 0 is VISIBLE. This reverses what a successful CreateOrderTask does.
      this.owner.stepTwoLayout.setVisibility(8);
      this.owner.stepOneLayout.setVisibility(0);
      this.owner.backButton.setVisibility(8);
    }
    else if (view == this.owner.closeButton)
    {
      this.owner.close();
    }
    else if (view == this.owner.regetButton)
    {
      if (!AccountUtil.isFastClick())
      {
        // Resetting to -1 means the new CreateOrderTask moves to step two only if its own reply
        // sets the code to 0.
        this.owner.createOrderErrorCode = -1;
        this.owner.authCodeInput.setText("");
        // Reuses the values captured by the last Next click, not the current contents of the
        // fields.
        this.owner.requestOrder(this.owner.phoneNumber, this.owner.idCardNumber, this.owner.selectedCarrier);
      }
    }
    else if ((view == this.owner.confirmButton) && (!AccountUtil.isFastClick()))
    {
      // The order id comes from the last successful create-order reply; confirmOrder ignores the
      // click if it is still empty.
      String authCode = this.owner.authCodeInput.getText().toString();
      if (TextUtils.isEmpty(authCode))
        Toast.makeText(this.owner.activity, "請輸入驗證碼", 0).show();
      else
        this.owner.confirmOrder(this.owner.orderId, authCode);
    }
  }
}
