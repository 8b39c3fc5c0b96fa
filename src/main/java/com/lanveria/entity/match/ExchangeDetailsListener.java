/*
 * Receives the contact form submitted for a type 1 item and passes the joined phone, the email and
 * the description to the controller's exchangeGift, reporting to the adapter's shareCallback.
 */
package com.lanveria.entity.match;

import com.solratro.IntegralSubmitCallback;

class ExchangeDetailsListener implements IntegralSubmitCallback
{
    private final MatchInfo item;
    final ExchangeClickListener clickListener;

    ExchangeDetailsListener(ExchangeClickListener clickListener, MatchInfo item)
    {
        this.clickListener = clickListener;
        this.item = item;
    }

    @Override
    public void onSubmit(String phoneProv, String phone, String email, String desc)
    {
        // Joined with a dash, so "1" and "234" give "1-234"; a null part becomes the text "null".
        String phoneStr = phoneProv + "-" + phone;
        clickListener.adapter.activity.controller.exchangeGift(clickListener.adapter.shareCallback, item.type, item.id, phoneStr,
                email, desc);
    }
}
