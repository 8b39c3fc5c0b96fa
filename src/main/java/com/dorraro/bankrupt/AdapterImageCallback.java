/*
 * Redraws the reward list when an icon finishes loading, so getView can now pick up the cached
 * bitmap; a failed load leaves the placeholder icon in place.
 */
package com.dorraro.bankrupt;

import android.graphics.Bitmap;

import com.lanveria.common.utils.BitmapCallback;

class AdapterImageCallback implements BitmapCallback
{
    final BankruptRewardAdapter adapter;
    
    AdapterImageCallback(BankruptRewardAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onBitmapLoaded(Bitmap bitmap)
    {
        this.adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onLoadFailed()
    {
    }
}
