/*
 * A message that, when handled, shows a GiftBagPopup built with type 0 under popup id 200 on the
 * given hall activity.
 */
package com.lanveria.entity.hall;

import com.lanveria.common.AppMessage;
import com.solratro.GiftBagPopup;

class ShowEcPopupTask extends AppMessage {

    final HallActivity activity; 
    
    ShowEcPopupTask(HallActivity activity, int number, Object body) {
        super(number, body);
        this.activity = activity;
        
    }

    @Override
    public void onMessage(int number, Object body) {
        GiftBagPopup giftBagPopup = new GiftBagPopup(activity, null, 0);
        activity.showPopup(200, giftBagPopup);
    }

}
