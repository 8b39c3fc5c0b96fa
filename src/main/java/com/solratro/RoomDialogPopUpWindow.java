package com.solratro;

import com.lanveria.common.DialogResultListener;
import com.lanveria.common.LanveriaActivity;

/**
 * A two-button confirm dialog: the first label is button 0 (keep), the second button 1 (act),
 * as ConfirmPopupWindow numbers its OK and cancel buttons.
 */
public class RoomDialogPopUpWindow extends ConfirmPopupWindow {
	public RoomDialogPopUpWindow(LanveriaActivity activity, String msg, String firstText, String secondText,
			DialogResultListener listener) {
		super(activity, msg, firstText, secondText, listener);
	}
}
