/*
 * A message that HallNetCallback.reset sends. When handled, it shows a GiftBagPopup built with
 * type 1 under popup id 200 on that callback's activity.
 */
package com.lanveria.entity.hall;

import com.lanveria.common.AppMessage;
import com.solratro.GiftBagPopup;

class ShowEcPopup1Task extends AppMessage {
    final HallNetCallback owner;

    ShowEcPopup1Task(HallNetCallback callback,
            int number, Object body) {
        super(number, body);
        this.owner = callback;
    }

    @Override
    public void onMessage(int number, Object body) {
        GiftBagPopup giftBagPopup = new GiftBagPopup(owner.activity, null, 1);
        owner.activity.showPopup(200, giftBagPopup);
    }
}
