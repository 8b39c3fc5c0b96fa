/*
 * A message that, when handled, shows a GiftBagPopup built with type 2 under popup id 200 on the
 * given hall activity.
 */
package com.lanveria.entity.hall;

import com.lanveria.common.AppMessage;
import com.solratro.GiftBagPopup;

class ShowEcPopup2Task extends AppMessage {

    final HallActivity activity; 
    
    ShowEcPopup2Task(HallActivity activity, int number, Object body) {
        super(number, body);
        this.activity = activity;
        
    }

    @Override
    public void onMessage(int number, Object body) {
        GiftBagPopup giftBagPopup = new GiftBagPopup(activity, null, 2);
        activity.showPopup(200, giftBagPopup);
    }

}
