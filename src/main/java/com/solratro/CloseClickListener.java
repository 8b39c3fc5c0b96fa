/*
 * Closes the payment popup when its close control is clicked.
 */
package com.solratro;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MycardPayPopup popup;

    CloseClickListener(MycardPayPopup loghelperpopup) {
        popup = loghelperpopup;
    }

    @Override
    public void onClick(View view) {
        popup.close();
    }
}
