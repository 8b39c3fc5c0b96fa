/*
 * Click handler for medal icons: it shows a toast with the tapped view's content description,
 * which BillboardAdapter sets to "name : description".
 */
package com.lanveria.entity.billboard;

import android.view.View;

import com.lanveria.common.LanveriaApp;

class BillboardItemClickListener implements View.OnClickListener {
    final BillboardAdapter adapter;

    BillboardItemClickListener(BillboardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        LanveriaApp.getInstance().showToast(
                "" + view.getContentDescription());
    }
}
