/*
 * A message that, when handled, shows a LogoutPopup built with 0 under popup id 200 on the given
 * hall activity.
 */
package com.lanveria.entity.hall;

import com.lanveria.common.AppMessage;
import com.solratro.LogoutPopup;

class ShowEfPopupTask extends AppMessage {

    final HallActivity activity; 
    
    ShowEfPopupTask(HallActivity activity, int number, Object body) {
        super(number, body);
        this.activity = activity;
        
    }

    @Override
    public void onMessage(int number, Object body) {
        LogoutPopup logoutPopup = new LogoutPopup(activity, null, 0);
        activity.showPopup(200, logoutPopup);
    }

}
