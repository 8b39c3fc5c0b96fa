/*
 * Receives the result of the type 0 confirmation popup and, on result id 0, calls the controller's
 * exchangeGift with no contact details and the adapter's shareCallback as the callback.
 */
package com.lanveria.entity.match;

import com.lanveria.common.DialogResultListener;

class ExchangeConfirmListener implements DialogResultListener
{
    private final MatchInfo item;
    final ExchangeClickListener clickListener;

    ExchangeConfirmListener(ExchangeClickListener clickListener, MatchInfo item)
    {
        this.clickListener = clickListener;
        this.item = item;
    }

    @Override
    public void onResult(int dialogId, int resultId)
    {
        // Any other result id makes no request.
        if (resultId == 0)
        {
            clickListener.adapter.activity.controller.exchangeGift(clickListener.adapter.shareCallback, item.type, item.id, null,
                    null, null);
        }
    }
}
