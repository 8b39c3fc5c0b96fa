/*
 * Opens the dialer prefilled with a fixed service number, without placing the call, then clears
 * focus from the popup's root view.
 */
package com.solratro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ServiceCallListener implements View.OnClickListener {
    final MycardPayPopup popup;

    ServiceCallListener(MycardPayPopup loghelperpopup) {
        popup = loghelperpopup;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("tel:0255501234");
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        popup.activity.startActivity(intent);
        popup.view.clearFocus();
    }
}
