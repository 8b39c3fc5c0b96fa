/*
 * Runs after a successful exchange, when RewardRequestTask calls reset. It refreshes the screen's
 * content view, formats a share message from the selected item and the share URL, then asks the
 * controller to reload data with the activity's callback. The other ServiceCallback methods do
 * nothing, so a failed exchange shows only RewardRequestTask's toast.
 */
package com.lanveria.entity.match;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ViewUtil;
import com.lanveria.share.ShareManager;

class ShareCallback implements ServiceCallback
{
    final IntegralItemAdapter adapter;

    ShareCallback(IntegralItemAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(int i, String s)
    {
    }

    @Override
    public void reset()
    {
        ViewUtil.refresh((View) adapter.activity.activity.getContentView2());

        // Reads adapter.selectedItem, which ExchangeClickListener sets before opening either
        // popup.
        String msg = String.format(
                adapter.lanveriaActivity.getString(R.string.change_integral_share_status),
                adapter.selectedItem.minPlayers, adapter.selectedItem.title, ShareManager.getShareUrl());

        // The mask combines 1, 2 and 8 into 11 and is passed with true to load.
        adapter.activity.controller.load(adapter.activity.callback,
                1L | 2L | 8L, true);
    }

    @Override
    public void remove2(String json)
    {

    }

    @Override
    public void save()
    {

    }

    @Override
    public void saveItem(String desc)
    {

    }

    @Override
    public void load(String desc)
    {

    }
}
