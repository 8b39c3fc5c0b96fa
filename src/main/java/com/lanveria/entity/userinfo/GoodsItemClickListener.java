/*
 * Item-click listener that GoodsCallback installs on the goods list; it keeps that callback but
 * takes no action on a click.
 */
package com.lanveria.entity.userinfo;

import android.view.View;
import android.widget.AdapterView;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsCallback callback;
    GoodsItemClickListener(GoodsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    }
}
