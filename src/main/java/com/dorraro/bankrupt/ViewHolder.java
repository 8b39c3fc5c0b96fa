/*
 * Caches one row's icon, description and button so a recycled row can be rebound without repeating
 * the findViewById lookups.
 */
package com.dorraro.bankrupt;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
    ImageView icon;
    Button button;
    TextView description;
    final BankruptRewardAdapter adapter;
    
    ViewHolder(BankruptRewardAdapter adapter)
    {
        this.adapter = adapter;
    }
}
