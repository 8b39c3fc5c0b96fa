/*
 * Watches the message box of MessagePopupWindow and, on every edit, sets the send button's enabled
 * state and the warning line's text and colour directly through the popup's package-visible
 * fields.
 */
package com.solratro;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class MessageInputWatcher
  implements TextWatcher
{
  final MessagePopupWindow popup;

  MessageInputWatcher(MessagePopupWindow popup)
  {
    this.popup = popup;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  // Sending is enabled only for 1 to 30 characters
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // An empty or overlong text turns off both clickable and enabled, so the button neither takes
    // clicks nor looks active.
    if (text.length() == 0)
    {
      this.popup.sendButton.setClickable(false);
      this.popup.sendButton.setEnabled(false);
      this.popup.warnText.setText(LanveriaApp.getInstance().getString(R.string.sendmsgpopo_null));
      // -65536 is opaque red (0xFFFF0000) and -1 is opaque white, so the warning shows red in both
      // rejected states and white when the length is accepted.
      this.popup.warnText.setTextColor(-65536);
    }
    else if ((text.length() > 0) && (text.length() <= 30))
    {
      this.popup.sendButton.setClickable(true);
      this.popup.sendButton.setEnabled(true);
      this.popup.warnText.setText(LanveriaApp.getInstance().getString(R.string.sendmsgpopo_z));
      this.popup.warnText.setTextColor(-1);
    }
    else if (text.length() > 30)
    {
      this.popup.sendButton.setClickable(false);
      this.popup.sendButton.setEnabled(false);
      this.popup.warnText.setText(LanveriaApp.getInstance().getString(R.string.sendmsgpopo_over));
      this.popup.warnText.setTextColor(-65536);
    }
  }
}
