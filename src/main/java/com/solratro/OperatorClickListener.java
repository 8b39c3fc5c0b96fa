/*
 * Turns a tap on either operator button into a confirm-order dialog, then closes the popup
 * whatever was tapped. The second argument is 2 or 3 in mode 1 and 4 or 5 in mode 2, and any other
 * mode shows no dialog.
 */
package com.solratro;

import android.view.View;

class OperatorClickListener implements View.OnClickListener {
	final OperatorSelectPopup popup;
	OperatorClickListener(OperatorSelectPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		
		if(popup.selectMode == 1){
			if(v.equals(popup.maxisButton)){
				popup.payActivity.showConfirmOrderDialog(101,2);
				
			}else if(v.equals(popup.celcomButton)){
				popup.payActivity.showConfirmOrderDialog(101,3);
			}
			
		}else if(popup.selectMode == 2){
			if(v.equals(popup.maxisButton)){
				popup.payActivity.showConfirmOrderDialog(101,4);
				
			}else if(v.equals(popup.celcomButton)){
				popup.payActivity.showConfirmOrderDialog(101,5);
			}
			
		}
		popup.close();
	}

}
