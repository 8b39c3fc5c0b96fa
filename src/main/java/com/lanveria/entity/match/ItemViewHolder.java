/*
 * Caches the four child views of one exchange row so IntegralItemAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package com.lanveria.entity.match;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
    ImageView icon;
    TextView title;
    TextView description;
    Button exchangeButton;
    final IntegralItemAdapter adapter;

    ItemViewHolder(IntegralItemAdapter adapter)
    {
        this.adapter = adapter;
    }
}
