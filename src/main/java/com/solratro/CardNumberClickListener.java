/*
 * Toggles the soft keyboard when the popup's card-number field is tapped; flags 2 and 1 are
 * SHOW_FORCED and HIDE_IMPLICIT_ONLY, so a hidden keyboard is forced open.
 */
package com.solratro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CardNumberClickListener implements View.OnClickListener {
    final MycardPayPopup popup;

    CardNumberClickListener(MycardPayPopup loghelperpopup) {
        popup = loghelperpopup;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputmethodmanager = (InputMethodManager) popup.activity.getSystemService("input_method");
        inputmethodmanager.toggleSoftInput(2, 1);
    }
}
