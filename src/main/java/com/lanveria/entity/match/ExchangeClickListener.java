/*
 * Handles a tap on an exchange button in the integral item list. It reads the row position from
 * the button's tag and rejects the tap with a toast when the user's integral is below the item's
 * minPlayers or its maxPlayers is zero or less. Otherwise it stores the item as the adapter's
 * selectedItem and opens a popup. Type 0 gets a confirmation handled by ExchangeConfirmListener,
 * and type 1 gets a details form handled by ExchangeDetailsListener.
 */
package com.lanveria.entity.match;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.solratro.ConfirmPopupWindow;
import com.solratro.IntegralChangePopup;

class ExchangeClickListener implements View.OnClickListener
{
    final IntegralItemAdapter adapter;

    ExchangeClickListener(IntegralItemAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // The tag is the Integer position written by IntegralItemAdapter.getView on each bind, so
        // it indexes the adapter's item list.
        int index = (Integer) v.getTag();
        MatchInfo item = adapter.getItemAt(index);
        // These are the same two checks the adapter uses to gray the button; a gray button still
        // has this listener, so the checks are repeated here.
        if (adapter.userIntegral < item.minPlayers)
        {
            LanveriaApp.getInstance().showToast(adapter.activity.getString(R.string.change_integral_not_enough));
            return;
        }

        if (item.maxPlayers <= 0)
        {
            LanveriaApp.getInstance().showToast(adapter.activity.getString(R.string.change_integral_not_product));
            return;
        }

        // Set before any popup opens because ShareCallback reads selectedItem after a successful
        // exchange.
        adapter.selectedItem = item;

        // Any other type passes both checks and sets selectedItem but opens no popup.
        if (item.type == 0)
        {
            String msg = String.format(
                    adapter.lanveriaActivity.getString(R.string.change_integral_confirm),
                    item.minPlayers, item.title);

            ConfirmPopupWindow popupWindow = new ConfirmPopupWindow(
                    adapter.lanveriaActivity, msg, new ExchangeConfirmListener(this, item));

            adapter.lanveriaActivity.showPopup(1234, popupWindow);
        }
        else if (item.type == 1)
        {
            IntegralChangePopup integralChange = new IntegralChangePopup(
                adapter.lanveriaActivity, new ExchangeDetailsListener(this, item));

            adapter.lanveriaActivity.showPopup(1234, integralChange);
        }
    }
}
